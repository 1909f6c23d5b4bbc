package com.tools.screenshot.di;

import android.app.Activity;
import android.content.Context;

import com.tools.screenshot.ads.ScreenshotComponentImpl;
import com.tools.screenshot.ads.ScreenshotInjector;
import com.tools.screenshot.ads.admob.AdmobAdFactory;
import com.tools.screenshot.ads.facebook.FacebookAdFactory;
import com.tools.screenshot.application.ScreenshotCaptureApplication;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.injection.ScreenshotComponent;

/**
 * Single entry point to the object graph. Every call builds a new graph around the given context,
 * which is passed on unchanged (dialogs shown through it need an activity context).
 */
public class ComponentFactory {

    public AppComponent createAppComponent(Context context) {
        return ScreenshotComponent.builder()
                .setApplicationModule(ScreenshotCaptureApplication.getApplicationComponent(context))
                .build();
    }

    public AppComponent create(Context context) {
        return createAppComponent(context);
    }

    /**
     * A null ad factory falls back to the default one.
     */
    public ScreenshotInjector createScreenComponent(Activity activity, AdmobAdFactory adFactory) {
        return ScreenshotComponentImpl.builder()
                .display(createAppComponent(activity))
                .adFactory(adFactory)
                .views(new FacebookAdFactory())
                .build();
    }
}
