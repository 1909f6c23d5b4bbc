/*
 * Application class that sets up third-party libraries at process start and offers static helpers
 * for the paid status and for building the dependency component. A user counts as paid if the app
 * runs under the pro package name or the billing screen reports premium. Paid users skip the
 * analytics setup.
 */
package com.tools.screenshot.application;

import android.content.Context;

import ab.galtarex.app.BaseApplication;

import com.flurry.android.FlurryAgent;
import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.EntypoModule;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.joanzapata.iconify.fonts.IoniconsModule;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;
import com.joanzapata.iconify.fonts.MaterialModule;
import com.joanzapata.iconify.fonts.MeteoconsModule;
import com.joanzapata.iconify.fonts.SimpleLineIconsModule;
import com.joanzapata.iconify.fonts.TypiconsModule;
import com.joanzapata.iconify.fonts.WeathericonsModule;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.activities.BillingActivity;

public class ScreenshotCaptureApplication extends BaseApplication {

    private String getFlurryApiKey() {
        return getString(R.string.flurry_api_key);
    }

    public static boolean isPaidUser(Context context) {
        return isProPackage(context) || BillingActivity.isPremium(context);
    }

    public static boolean isProPackage(Context context) {
        String packageName = context.getPackageName();
        // Only an exact package name match counts, so any other package name relies on the billing
        // check in isPaidUser.
        return packageName.equals("com.tools.screenshot_pro");
    }

    /**
     * Builds a new component around a new module for the given context on every call; nothing is
     * cached.
     */
    public static ApplicationComponent getApplicationComponent(Context context) {
        return DaggerAppComponent.builder()
                .module(new ApplicationModule(context))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        com.b.a.a_2.a(this);

        // Flurry analytics starts, with its logging off, only for users who are not paid at
        // launch.
        if (!isPaidUser(this)) {
            //Analytics
            new FlurryAgent.Builder()
                    .withLogEnabled(false)
                    .build(this, getFlurryApiKey());
        }

        // Registers the icon font modules once at startup so views can later draw icons from any
        // of these font sets.
        Iconify.with(new FontAwesomeModule())
                .with(new EntypoModule())
                .with(new TypiconsModule())
                .with(new MaterialModule())
                .with(new MaterialCommunityModule())
                .with(new MeteoconsModule())
                .with(new WeathericonsModule())
                .with(new SimpleLineIconsModule())
                .with(new IoniconsModule());
    }
}
