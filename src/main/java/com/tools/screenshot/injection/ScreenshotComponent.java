/*
 * Wires the screenshot app's object graph by hand in the shape Dagger components use. The
 * constructor runs initialize() once, which turns the builder's modules into providers: the
 * context and pro flag come from the ApplicationComponent, each preference provider is a factory
 * over one module and the context provider, and each members injector is built over those
 * providers. After that, each inject() call passes its target to the matching injector and each
 * getter calls get() on its provider with no caching here, so the shown preference factories
 * return a new object per call.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.application.ApplicationComponent;
import com.tools.screenshot.core.ScreenshotActivityMembersInjector;
import com.tools.screenshot.core.ScreenshotNotificationRequestActivity;
import com.tools.screenshot.services.ScreenCaptureLollipopService;
import com.tools.screenshot.services.ScreenCaptureLollipopServiceMembersInjector;
import com.tools.screenshot.services.ScreenshotTriggersService;
import com.tools.screenshot.services.ScreenshotTriggersServiceMembersInjector;
import com.tools.screenshot.ui.fragments.AfterCaptureSettingsFragment;
import com.tools.screenshot.ui.fragments.AfterCaptureSettingsFragmentMembersInjector;
import com.tools.screenshot.ui.fragments.BeforeCaptureSettingsFragment;
import com.tools.screenshot.ui.fragments.BeforeCaptureSettingsFragmentMembersInjector;
import com.tools.screenshot.ui.fragments.NotificationSettingsFragment;
import com.tools.screenshot.ui.fragments.NotificationSettingsMembersInjector;
import com.tools.screenshot.ui.fragments.SaveSettingsFragment;
import com.tools.screenshot.ui.fragments.SaveSettingsMembersInjector;
import com.tools.screenshot.ui.settings.AutoStartPreference;
import com.tools.screenshot.ui.settings.ButtonsComboPreference;
import com.tools.screenshot.ui.settings.DelayPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.DisplayMessagePreference;
import com.tools.screenshot.ui.settings.ImageFormatPreference;
import com.tools.screenshot.ui.settings.ImageOutputDirectoryPreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.NotificationPriorityPreference;
import com.tools.screenshot.ui.settings.OpenAfterCapturePreference;
import com.tools.screenshot.ui.settings.OverlayButtonPreference;
import com.tools.screenshot.ui.settings.PlaySoundPreference;
import com.tools.screenshot.ui.settings.ShakePreference;
import com.tools.screenshot.ui.settings.VibratePreference;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenshotComponent implements AppComponent {
    /**
     * Every factory below reads the context through this provider.
     */
    private Provider<Context> contextProvider;

    private Provider<DelayPreference> delayPreferenceProvider;

    private Provider<AutoStartPreference> autoStartPreferenceProvider;

    private Provider<OpenAfterCapturePreference> openAfterCapturePreferenceProvider;

    private Provider<VibratePreference> vibratePreferenceProvider;

    private Provider<PlaySoundPreference> playSoundPreferenceProvider;

    private Provider<DisplayMessagePreference> displayMessagePreferenceProvider;

    private Provider<ImageFormatPreference> imageFormatPreferenceProvider;

    private Provider<NotificationPriorityPreference> notificationPriorityPreferenceProvider;

    private Provider<DeviceRootedPreference> deviceRootedPreferenceProvider;

    private Provider<ServiceToggle> serviceToggleProvider;

    private Provider<ImageOutputDirectoryPreference> imageOutputDirectoryPreferenceProvider;

    /**
     * Injectors keep the providers handed to them at creation, so they are created after those
     * providers.
     */
    private MembersInjector<BeforeCaptureSettingsFragment> beforeCaptureSettingsInjector;

    private MembersInjector<AfterCaptureSettingsFragment> afterCaptureSettingsInjector;

    private MembersInjector<SaveSettingsFragment> saveSettingsInjector;

    private MembersInjector<NotificationSettingsFragment> notificationSettingsInjector;

    private MembersInjector<ScreenCaptureLollipopService> screenCaptureServiceInjector;

    private MembersInjector<ScreenshotNotificationRequestActivity> screenshotActivityInjector;

    /**
     * Returns the application component's isPro() value; read by isServiceEnabled().
     */
    private Provider<Boolean> premiumProvider;

    private MembersInjector<ScreenshotTriggersService> screenshotTriggersServiceInjector;

    /**
     * Package-private, so it is reached through ScreenshotComponentBuilder.build(), which fills
     * every module first; the assert runs only with assertions enabled.
     */
    ScreenshotComponent(ScreenshotComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a new, empty builder on each call.
     */
    public static ScreenshotComponentBuilder builder() {
        return new ScreenshotComponentBuilder();
    }

    /**
     * Order matters: each create() stores the provider reference it receives at that moment, so
     * every provider must be assigned before the factory or injector that takes it, or a null
     * would be stored in its place.
     */
    private void initialize(final ScreenshotComponentBuilder builder) {
        this.contextProvider =
                new Factory<Context>() {
                    // Captured when this factory object is built, so later changes to the
                    // builder's field do not reach it.
                    private final ApplicationComponent applicationModule =
                            builder.applicationModule;

                    public Context get() {
                        // Asks the application component on each call; a null context throws
                        // NullPointerException.
                        return Preconditions.checkNotNull(
                                applicationModule.getContext(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.premiumProvider =
                new Factory<Boolean>() {
                    private final ApplicationComponent applicationModule =
                            builder.applicationModule;

                    public Boolean get() {
                        // The flag is read again from the application component on every get().
                        return Preconditions.checkNotNull(
                                applicationModule.isPro(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // The settings module supplies delay and auto-start; the widget module supplies the next
        // four.
        this.delayPreferenceProvider = DelayPreferenceFactory.create(builder.settingsModule, contextProvider);
        this.autoStartPreferenceProvider = AutoStartPreferenceFactory.create(builder.settingsModule, contextProvider);
        this.openAfterCapturePreferenceProvider = OpenAfterCapturePreferenceFactory.create(builder.widgetModule, contextProvider);
        this.vibratePreferenceProvider = VibratePreferenceFactory.create(builder.widgetModule, contextProvider);
        this.playSoundPreferenceProvider = PlaySoundPreferenceFactory.create(builder.widgetModule, contextProvider);
        this.displayMessagePreferenceProvider = DisplayMessagePreferenceFactory.create(builder.widgetModule, contextProvider);
        // folderModule, notificationModule and triggersModule are the builder's fields holding the
        // UiModule, ScreenshotModule and ServicesModule instances.
        this.imageFormatPreferenceProvider = ImageFormatPreferenceFactory.create(builder.folderModule, contextProvider);
        this.notificationPriorityPreferenceProvider = NotificationPriorityPreferenceFactory.create(builder.notificationModule, contextProvider);
        // These four trigger preference providers must exist before serviceToggleProvider, which
        // takes them as arguments.
        this.notificationPreferenceProvider = NotificationPreferenceFactory.create(builder.triggersModule, contextProvider);
        this.overlayButtonPreferenceProvider = OverlayButtonPreferenceFactory.create(builder.triggersModule, contextProvider);
        this.shakePreferenceProvider =
                ShakePreferenceFactory.create(builder.triggersModule, contextProvider);
        this.buttonsComboPreferenceProvider = ButtonsComboPreferenceFactory.create(builder.triggersModule, contextProvider);
        // ServiceToggle needs the DeviceRootedPreference, so it is created first.
        this.deviceRootedPreferenceProvider = DeviceRootedPreferenceFactory.create(builder.screenModule, contextProvider);
        // The provider order matches the parameters of ScreenModule.provideServiceToggle():
        // context, rooted, buttons combo, overlay button, notification, shake.
        this.serviceToggleProvider =
                ServiceToggleFactory.create(
                        builder.screenModule, contextProvider, deviceRootedPreferenceProvider, buttonsComboPreferenceProvider, overlayButtonPreferenceProvider, notificationPreferenceProvider, shakePreferenceProvider);
        this.imageOutputDirectoryPreferenceProvider = ImageOutputDirectoryPreferenceFactory.create(builder.folderModule, contextProvider);
        // The settings fragments' injectors take only preference providers assigned above.
        this.beforeCaptureSettingsInjector =
                BeforeCaptureSettingsFragmentMembersInjector.create(delayPreferenceProvider, autoStartPreferenceProvider);
        this.afterCaptureSettingsInjector =
                AfterCaptureSettingsFragmentMembersInjector.create(vibratePreferenceProvider, playSoundPreferenceProvider, displayMessagePreferenceProvider, openAfterCapturePreferenceProvider);
        this.saveSettingsInjector = SaveSettingsMembersInjector.create(imageFormatPreferenceProvider);
        this.notificationSettingsInjector = NotificationSettingsMembersInjector.create(notificationPriorityPreferenceProvider);
        // The capture service and the notification request activity are built over the same
        // ServiceToggle provider.
        this.screenCaptureServiceInjector =
                ScreenCaptureLollipopServiceMembersInjector.create(serviceToggleProvider);
        this.screenshotActivityInjector =
                ScreenshotActivityMembersInjector.create(serviceToggleProvider);
        // The triggers service gets the rooted preference, all four trigger preferences and the
        // toggle.
        this.screenshotTriggersServiceInjector =
                ScreenshotTriggersServiceMembersInjector.create(deviceRootedPreferenceProvider, notificationPreferenceProvider, overlayButtonPreferenceProvider, shakePreferenceProvider,
                        serviceToggleProvider, buttonsComboPreferenceProvider);
    }

    /**
     * Declared after initialize() but still assigned there; field position in the class does not
     * affect that.
     */
    private Provider<NotificationPreference> notificationPreferenceProvider;

    private Provider<OverlayButtonPreference> overlayButtonPreferenceProvider;

    private Provider<ShakePreference> shakePreferenceProvider;

    private Provider<ButtonsComboPreference> buttonsComboPreferenceProvider;

    @Override
    public void inject(ScreenshotNotificationRequestActivity activity) {
        // Each inject() overload only forwards its target to the injector created for that type in
        // initialize().
        screenshotActivityInjector.injectMembers(activity);
    }

    @Override
    public void inject(ScreenCaptureLollipopService screenCaptureLollipopService) {
        screenCaptureServiceInjector.injectMembers(screenCaptureLollipopService);
    }

    @Override
    public void inject(ScreenshotTriggersService screenshotTriggersService) {
        screenshotTriggersServiceInjector.injectMembers(screenshotTriggersService);
    }

    @Override
    public void inject(AfterCaptureSettingsFragment afterCaptureSettingsFragment) {
        afterCaptureSettingsInjector.injectMembers(afterCaptureSettingsFragment);
    }

    @Override
    public void inject(BeforeCaptureSettingsFragment beforeCaptureSettingsFragment) {
        beforeCaptureSettingsInjector.injectMembers(beforeCaptureSettingsFragment);
    }

    @Override
    public void inject(NotificationSettingsFragment notificationSettingsFragment) {
        notificationSettingsInjector.injectMembers(notificationSettingsFragment);
    }

    @Override
    public void inject(SaveSettingsFragment saveSettingsFragment) {
        saveSettingsInjector.injectMembers(saveSettingsFragment);
    }

    @Override
    public Context getContext() {
        // Uses the same provider as the factories, so it also throws when the application
        // component returns null.
        return contextProvider.get();
    }

    @Override
    public boolean isServiceEnabled() {
        // Unboxes the provider's Boolean, which is the application component's isPro() value.
        return premiumProvider.get();
    }

    @Override
    public DelayPreference getDelayPreference() {
        // Each getter delegates to its provider; with the shown preference factories that means a
        // new preference object per call.
        return delayPreferenceProvider.get();
    }

    @Override
    public AutoStartPreference getAutoStartPreference() {
        return autoStartPreferenceProvider.get();
    }

    @Override
    public OpenAfterCapturePreference getOpenAfterCapturePreference() {
        return openAfterCapturePreferenceProvider.get();
    }

    @Override
    public VibratePreference getVibratePreference() {
        return vibratePreferenceProvider.get();
    }

    @Override
    public PlaySoundPreference getPlaySoundPreference() {
        return playSoundPreferenceProvider.get();
    }

    @Override
    public DisplayMessagePreference getDisplayMessagePreference() {
        return displayMessagePreferenceProvider.get();
    }

    @Override
    public ImageFormatPreference getImageFormatPreference() {
        return imageFormatPreferenceProvider.get();
    }

    @Override
    public NotificationPriorityPreference getNotificationPriorityPreference() {
        return notificationPriorityPreferenceProvider.get();
    }

    @Override
    public DeviceRootedPreference getDeviceRootedPreference() {
        return deviceRootedPreferenceProvider.get();
    }

    @Override
    public ServiceToggle getServiceToggle() {
        // This provider was built over the rooted preference and the four trigger preference
        // providers in initialize().
        return serviceToggleProvider.get();
    }

    @Override
    public ImageOutputDirectoryPreference getImageOutputDirectoryPreference() {
        // Built from the folder module, as the image format preference is.
        return imageOutputDirectoryPreferenceProvider.get();
    }

}
