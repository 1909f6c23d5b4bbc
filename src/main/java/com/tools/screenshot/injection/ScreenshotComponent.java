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

/**
 * Component that wires each preference provider to the modules and application component held by
 * the builder. No provider here caches, so every getter and injection builds new objects.
 */
public final class ScreenshotComponent implements AppComponent {
    private b.a.a_2<Context> contextProvider;

    private b.a.a_2<DelayPreference> settingsNProvider;

    private b.a.a_2<AutoStartPreference> settingsAProvider;

    private b.a.a_2<OpenAfterCapturePreference> widgetIProvider;

    private b.a.a_2<VibratePreference> widgetPProvider;

    private b.a.a_2<PlaySoundPreference> widgetKProvider;

    private b.a.a_2<DisplayMessagePreference> widgetDProvider;

    private b.a.a_2<ImageFormatPreference> triggersProvider;

    private b.a.a_2<NotificationPriorityPreference> screenProvider;

    private b.a.a_2<DeviceRootedPreference> folderProvider;

    private b.a.a_2<ServiceToggle> screenSettingsProvider;

    private b.a.a_2<ImageOutputDirectoryPreference> previewProvider;

    private a.a_2<BeforeCaptureSettingsFragment> beforeCaptureSettingsInjector;

    private a.a_2<AfterCaptureSettingsFragment> afterCaptureSettingsInjector;

    private a.a_2<SaveSettingsFragment> saveSettingsInjector;

    private a.a_2<NotificationSettingsFragment> notificationSettingsInjector;

    private a.a_2<ScreenCaptureLollipopService> screenCaptureServiceInjector;

    private a.a_2<ScreenshotNotificationRequestActivity> screenshotActivityInjector;

    private b.a.a_2<Boolean> premiumProvider;

    private a.a_2<ScreenshotTriggersService> screenshotTriggersServiceInjector;

    /**
     * The builder must already hold every module; build() fills in defaults before this runs.
     */
    ScreenshotComponent(ScreenshotComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static ScreenshotComponentBuilder builder() {
        return new ScreenshotComponentBuilder();
    }

    /**
     * Providers are created in dependency order. Each one captures the providers before it, so a
     * provider must be assigned before anything that is given it.
     */
    private void initialize(final ScreenshotComponentBuilder builder) {
        // Context comes from the application component on every call; a null from it is rejected.
        this.contextProvider =
                new a.a.a_2() {
                    private final ApplicationComponent applicationModule =
                            builder.applicationModule;

                    public Context get() {
                        return a.a.b_2.a(
                                applicationModule.getContext(),
                                "Cannot return null from a non-@Nullable component method");
                    }

                    @Override
                    public Object b() {
                        return get();
                    }
                };
        // Asks the application component for the pro flag on every call, so a change shows up on
        // the next call.
        this.premiumProvider =
                new a.a.a_2() {
                    private final ApplicationComponent applicationModule =
                            builder.applicationModule;

                    public Boolean get() {
                        return a.a.b_2.a(
                                applicationModule.isPro(),
                                "Cannot return null from a non-@Nullable component method");
                    }

                    @Override
                    public Object b() {
                        return get();
                    }
                };
        this.settingsNProvider = SettingsNProvider.create(builder.settingsModule, contextProvider);
        this.settingsAProvider = SettingsAProvider.create(builder.settingsModule, contextProvider);
        this.widgetIProvider = WidgetIProvider.create(builder.widgetModule, contextProvider);
        this.widgetPProvider = WidgetPProvider.create(builder.widgetModule, contextProvider);
        this.widgetKProvider = WidgetKProvider.create(builder.widgetModule, contextProvider);
        this.widgetDProvider = WidgetDProvider.create(builder.widgetModule, contextProvider);
        this.triggersProvider = UiModuleViewFactory.create(builder.folderModule, contextProvider);
        this.screenProvider = ScreenModuleFactory.create(builder.notificationModule, contextProvider);
        // These four feed both ServiceToggle and the triggers-service injector, so they must be
        // assigned before either is made.
        this.triggerProvider = ServicesModuleHandlerFactory.create(builder.triggersModule, contextProvider);
        this.foldersProvider = ServicesModuleTriggerFactory.create(builder.triggersModule, contextProvider);
        this.notificationProvider =
                ServicesModuleOverlayFactory.create(builder.triggersModule, contextProvider);
        this.dialogProvider = ServicesModuleCaptureFactory.create(builder.triggersModule, contextProvider);
        // The field named folderProvider holds DeviceRootedPreference, which ServiceToggle needs,
        // so it is created first.
        this.folderProvider = ViewProviderFactory.create(builder.screenModule, contextProvider);
        // The argument order has to match the factory's parameters; the types alone don't catch a
        // swap of same-typed providers.
        this.screenSettingsProvider =
                ServiceToggleFactory.create(
                        builder.screenModule, contextProvider, folderProvider, dialogProvider, foldersProvider, triggerProvider, notificationProvider);
        this.previewProvider = UiModuleLabelFactory.create(builder.folderModule, contextProvider);
        // Injectors come last because each one takes providers assigned above.
        this.beforeCaptureSettingsInjector =
                BeforeCaptureSettingsFragmentMembersInjector.create(settingsNProvider, settingsAProvider);
        this.afterCaptureSettingsInjector =
                AfterCaptureSettingsFragmentMembersInjector.create(widgetPProvider, widgetKProvider, widgetDProvider, widgetIProvider);
        this.saveSettingsInjector = SaveSettingsMembersInjector.create(triggersProvider);
        this.notificationSettingsInjector = NotificationSettingsMembersInjector.create(screenProvider);
        this.screenCaptureServiceInjector =
                ScreenCaptureLollipopServiceMembersInjector.create(screenSettingsProvider);
        this.screenshotActivityInjector =
                ScreenshotActivityMembersInjector.create(screenSettingsProvider);
        this.screenshotTriggersServiceInjector =
                ScreenshotTriggersServiceMembersInjector.create(folderProvider, triggerProvider, foldersProvider, notificationProvider,
                        screenSettingsProvider, dialogProvider);
    }

    /**
     * These fields are declared after initialize() but are assigned inside it; placing them here
     * changes nothing at runtime.
     */
    private b.a.a_2<NotificationPreference> triggerProvider;

    private b.a.a_2<OverlayButtonPreference> foldersProvider;

    private b.a.a_2<ShakePreference> notificationProvider;

    private b.a.a_2<ButtonsComboPreference> dialogProvider;

    /**
     * Each inject method hands its target to the matching injector.
     */
    @Override
    public void inject(ScreenshotNotificationRequestActivity activity) {
        screenshotActivityInjector.a(activity);
    }

    @Override
    public void inject(ScreenCaptureLollipopService screenCaptureLollipopService) {
        screenCaptureServiceInjector.a(screenCaptureLollipopService);
    }

    @Override
    public void inject(ScreenshotTriggersService screenshotTriggersService) {
        screenshotTriggersServiceInjector.a(screenshotTriggersService);
    }

    @Override
    public void inject(AfterCaptureSettingsFragment afterCaptureSettingsFragment) {
        afterCaptureSettingsInjector.a(afterCaptureSettingsFragment);
    }

    @Override
    public void inject(BeforeCaptureSettingsFragment beforeCaptureSettingsFragment) {
        beforeCaptureSettingsInjector.a(beforeCaptureSettingsFragment);
    }

    @Override
    public void inject(NotificationSettingsFragment notificationSettingsFragment) {
        notificationSettingsInjector.a(notificationSettingsFragment);
    }

    @Override
    public void inject(SaveSettingsFragment saveSettingsFragment) {
        saveSettingsInjector.a(saveSettingsFragment);
    }

    /**
     * The getters below each call their provider, so every call returns a newly built object.
     */
    @Override
    public Context getContext() {
        return contextProvider.b();
    }

    /**
     * Gets the pro flag from the application component through the provider; a null is rejected,
     * not unboxed.
     */
    @Override
    public boolean isServiceEnabled() {
        return premiumProvider.b();
    }

    @Override
    public DelayPreference getNotifier() {
        return settingsNProvider.b();
    }

    @Override
    public AutoStartPreference getFileSaver() {
        return settingsAProvider.b();
    }

    @Override
    public OpenAfterCapturePreference getHandler() {
        return widgetIProvider.b();
    }

    @Override
    public VibratePreference getPermissions() {
        return widgetPProvider.b();
    }

    @Override
    public PlaySoundPreference getDialog() {
        return widgetKProvider.b();
    }

    @Override
    public DisplayMessagePreference getOverlay() {
        return widgetDProvider.b();
    }

    @Override
    public ImageFormatPreference getTriggerView() {
        return triggersProvider.b();
    }

    @Override
    public NotificationPriorityPreference getHandlerView() {
        return screenProvider.b();
    }

    @Override
    public DeviceRootedPreference getViewProvider() {
        return folderProvider.b();
    }

    /**
     * Builds a new ServiceToggle with new dependencies on every call.
     */
    @Override
    public ServiceToggle getServiceToggle() {
        return screenSettingsProvider.b();
    }

    @Override
    public ImageOutputDirectoryPreference getLabelView() {
        return previewProvider.b();
    }

}
