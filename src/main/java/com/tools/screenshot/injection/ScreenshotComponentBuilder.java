/*
 * Collects the modules and the application component for ScreenshotComponent. Setters reject null
 * and return the builder for chaining; build() puts a new default into each module left unset,
 * requires that the application component was set, then hands itself to the component constructor,
 * which reads these fields directly. A second build() reuses the modules already filled in.
 */
package com.tools.screenshot.injection;

import com.tools.screenshot.application.ApplicationComponent;
import dagger.internal.Preconditions;

public final class ScreenshotComponentBuilder {
    SettingsModule settingsModule;

    WidgetModule widgetModule;

    UiModule folderModule;

    ScreenshotModule notificationModule;

    ServicesModule triggersModule;

    ScreenModule screenModule;

    /**
     * The one required dependency: the context and the pro flag both come from it.
     */
    ApplicationComponent applicationModule;

    /**
     * Package-private; ScreenshotComponent.builder() is the way in.
     */
    ScreenshotComponentBuilder() {
    }

    public ScreenshotComponentBuilder setApplicationModule(
            ApplicationComponent applicationModule) {
        // Preconditions.checkNotNull throws NullPointerException on null, so a field can only stay
        // null until build() fills it.
        this.applicationModule = Preconditions.checkNotNull(applicationModule);
        return this;
    }

    public ScreenshotComponentBuilder setWidgetModule(WidgetModule widgetModule) {
        this.widgetModule = Preconditions.checkNotNull(widgetModule);
        return this;
    }

    public ScreenshotComponentBuilder setSettingsModule(
            SettingsModule settingsModule) {
        this.settingsModule = Preconditions.checkNotNull(settingsModule);
        return this;
    }

    public ScreenshotComponentBuilder setScreenModule(ScreenModule screenModule) {
        this.screenModule = Preconditions.checkNotNull(screenModule);
        return this;
    }

    public ScreenshotComponentBuilder setNotificationModule(
            ScreenshotModule notificationModule) {
        this.notificationModule = Preconditions.checkNotNull(notificationModule);
        return this;
    }

    public ScreenshotComponentBuilder setFolderModule(UiModule folderModule) {
        this.folderModule = Preconditions.checkNotNull(folderModule);
        return this;
    }

    public AppComponent build() {
        // Defaults are written into the builder's own fields rather than local copies.
        if (settingsModule == null) {
            this.settingsModule = new SettingsModule();
        }
        if (widgetModule == null) {
            this.widgetModule = new WidgetModule();
        }
        if (folderModule == null) {
            this.folderModule = new UiModule();
        }
        if (notificationModule == null) {
            this.notificationModule = new ScreenshotModule();
        }
        if (triggersModule == null) {
            this.triggersModule = new ServicesModule();
        }
        if (screenModule == null) {
            this.screenModule = new ScreenModule();
        }
        // Checked after the defaults, so a missing application component fails with an
        // IllegalStateException naming ApplicationComponent.
        if (applicationModule == null) {
            throw new IllegalStateException(
                    ApplicationComponent.class.getCanonicalName()
                            + " must be set");
        }
        return new ScreenshotComponent(this);
    }
}
