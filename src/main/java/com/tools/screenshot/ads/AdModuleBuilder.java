package com.tools.screenshot.ads;

import com.tools.screenshot.ads.admob.AdmobAdFactory;
import com.tools.screenshot.ads.facebook.FacebookAdFactory;
import com.tools.screenshot.injection.AppComponent;

/**
 * Collects what the ad-screen component needs. The ad factories have defaults; the app component
 * does not.
 */
public final class AdModuleBuilder {
    AppComponent display;

    AdmobAdFactory adFactory;

    FacebookAdFactory views;

    AdModuleBuilder() {
    }

    public AdModuleBuilder display(AppComponent display) {
        this.display = display;
        return this;
    }

    public AdModuleBuilder adFactory(AdmobAdFactory adFactory) {
        this.adFactory = adFactory;
        return this;
    }

    public AdModuleBuilder views(FacebookAdFactory views) {
        this.views = views;
        return this;
    }

    public ScreenshotInjector build() {
        if (adFactory == null) {
            this.adFactory = new AdmobAdFactory();
        }
        if (views == null) {
            this.views = new FacebookAdFactory();
        }
        if (display == null) {
            throw new IllegalStateException(
                    AppComponent.class.getCanonicalName() + " must be set");
        }
        return new ScreenshotComponentImpl(this);
    }
}
