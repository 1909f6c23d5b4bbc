/*
 * Dependency graph for the ad-bearing screens, built once in the constructor. It wraps getters of
 * the builder's app component in small provider objects. Those providers are fed, with the
 * builder's adFactory and views modules, into banner, interstitial and native-ad factories. The ad
 * providers and settings-preference providers are then passed into members injectors. Each inject
 * method hands its target to the injector built for its type.
 */
package com.tools.screenshot.ads;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.tools.screenshot.ads.admob.AlternateBannerViewFactory;
import com.tools.screenshot.ads.admob.BannerViewFactory;
import com.tools.screenshot.ads.admob.InterstitialAd2;
import com.tools.screenshot.ads.admob.InterstitialFactory;
import com.tools.screenshot.ads.admob.SmartBannerView;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import com.tools.screenshot.ads.facebook.FacebookPrimaryAdProvider;
import com.tools.screenshot.ads.facebook.FacebookSecondaryAdProvider;
import com.tools.screenshot.ads.facebook.FacebookTertiaryAdProvider;
import com.tools.screenshot.home.FoldersFragment;
import com.tools.screenshot.home.FoldersFragmentMembersInjector;
import com.tools.screenshot.home.TriggersFragment;
import com.tools.screenshot.home.TriggersFragmentMembersInjector;
import com.tools.screenshot.injection.ServiceToggle;
import com.tools.screenshot.slider.ImageSliderActivity;
import com.tools.screenshot.slider.ImageSliderActivityMembersInjector;
import com.tools.screenshot.ui.activities.CropActivity;
import com.tools.screenshot.ui.activities.CropActivity_MembersInjector;
import com.tools.screenshot.ui.fragments.AfterCaptureSettingsFragment;
import com.tools.screenshot.ui.fragments.AfterCaptureSettingsFragmentMembersInjector;
import com.tools.screenshot.ui.fragments.BeforeCaptureSettingsFragment;
import com.tools.screenshot.ui.fragments.BeforeCaptureSettingsFragmentMembersInjector;
import com.tools.screenshot.ui.fragments.NotificationSettingsFragment;
import com.tools.screenshot.ui.fragments.NotificationSettingsMembersInjector;
import com.tools.screenshot.ui.fragments.SaveSettingsFragment;
import com.tools.screenshot.ui.fragments.SaveSettingsMembersInjector;
import com.tools.screenshot.ui.settings.AutoStartPreference;
import com.tools.screenshot.ui.settings.DelayPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.DisplayMessagePreference;
import com.tools.screenshot.ui.settings.ImageFormatPreference;
import com.tools.screenshot.ui.settings.NotificationPriorityPreference;
import com.tools.screenshot.ui.settings.OpenAfterCapturePreference;
import com.tools.screenshot.ui.settings.PlaySoundPreference;
import com.tools.screenshot.ui.settings.VibratePreference;

public final class ScreenshotComponentImpl
  implements ScreenshotInjector
{
  private MembersInjector<AfterCaptureSettingsFragment> afterCaptureSettingsFragmentMembersInjector;
  private Provider<DeviceRootedPreference> captureManagerProvider;
  private Provider<Context> contextProvider;
  private MembersInjector<CropActivity> cropActivityMembersInjector;
  private Provider<ImageFormatPreference> enablerProvider;
  private MembersInjector<FoldersFragment> foldersFragmentMembersInjector;
  /**
   * Banner from BannerViewFactory; it reaches only CropActivity.
   */
  private Provider<SmartBannerView> foldersRepositoryProvider;
  /**
   * Native ad from FacebookPrimaryAdProvider; it reaches only FoldersFragment.
   */
  private Provider<FacebookNativeAd> foldersStorageProvider;
  private MembersInjector<ImageSliderActivity> imageSliderActivityMembersInjector;
  private Provider<AutoStartPreference> navigatorProvider;
  private MembersInjector<NotificationSettingsFragment> notificationSettingsFragmentMembersInjector;
  private Provider<DisplayMessagePreference> panelProvider;
  private MembersInjector<BeforeCaptureSettingsFragment> quickSettingsFragmentMembersInjector;
  private MembersInjector<SaveSettingsFragment> saveSettingsFragmentMembersInjector;
  private Provider<OpenAfterCapturePreference> settingsPresenterProvider;
  private Provider<NotificationPriorityPreference> sliderProvider;
  /**
   * Banner from AlternateBannerViewFactory; it reaches only ImageSliderActivity.
   */
  private Provider<SmartBannerView> sliderRepositoryProvider;
  private Provider<FacebookNativeAd> sliderStorageProvider;
  private Provider<PlaySoundPreference> themeProvider;
  private Provider<DelayPreference> triggerControllerProvider;
  private MembersInjector<TriggersFragment> triggersFragmentMembersInjector;
  /**
   * Interstitial from InterstitialFactory; TriggersFragment receives it.
   */
  private Provider<InterstitialAd2> triggersRepositoryProvider;
  /**
   * Native ad from FacebookSecondaryAdProvider, which TriggersFragment receives together with the
   * interstitial.
   */
  private Provider<FacebookNativeAd> triggersStorageProvider;
  /**
   * Yields isServiceEnabled from the app component and is passed to every ad factory built in
   * initialize.
   */
  private Provider<Boolean> triggersToggleProvider;
  private Provider<VibratePreference> viewProvider;
  private Provider<ServiceToggle> virtualRootProvider;
  
  ScreenshotComponentImpl(AdModuleBuilder builder)
  {
    // With assertions off, a null builder instead fails with a NullPointerException when the first
    // provider reads builder.display.
    assert (builder != null);
    initialize(builder);
  }
  
  /**
   * Each call returns a new, independent AdModuleBuilder.
   */
  public static AdModuleBuilder builder()
  {
    return new AdModuleBuilder();
  }
  
  /**
   * Order matters: each provider must be assigned before any factory or injector that receives it,
   * because the field value is captured at the time of the call. For example, contextProvider and
   * triggersToggleProvider must be set before the banner factories below.
   */
  private void initialize(AdModuleBuilder builder)
  {
    // The app-component providers come first because the ad factories below take them as
    // arguments.
    this.captureManagerProvider = new CaptureProvider(this, builder);
    this.virtualRootProvider = new StorageProvider(this, builder);
    this.contextProvider = new ContextProvider(this, builder);
    this.triggersToggleProvider = new BooleanProvider(this, builder);
    // Both banner factories share the adFactory module, the context and the enabled flag, and
    // differ only in the factory class used.
    this.sliderRepositoryProvider = AlternateBannerViewFactory.create(builder.adFactory, this.contextProvider, this.triggersToggleProvider);
    this.foldersRepositoryProvider = BannerViewFactory.create(builder.adFactory, this.contextProvider, this.triggersToggleProvider);
    // The interstitial also needs the rooted-device preference and the ServiceToggle, which no
    // other ad factory takes.
    this.triggersRepositoryProvider = InterstitialFactory.create(builder.adFactory, this.contextProvider, this.captureManagerProvider, this.virtualRootProvider, this.triggersToggleProvider);
    // The three native-ad providers are built from builder.views rather than builder.adFactory.
    this.sliderStorageProvider = FacebookTertiaryAdProvider.create(builder.views, this.contextProvider, this.triggersToggleProvider);
    this.triggersStorageProvider = FacebookSecondaryAdProvider.create(builder.views, this.contextProvider, this.triggersToggleProvider);
    this.foldersStorageProvider = FacebookPrimaryAdProvider.create(builder.views, this.contextProvider, this.triggersToggleProvider);
    // This injector needs both the interstitial and the secondary native-ad provider, so both must
    // be assigned above.
    this.triggersFragmentMembersInjector = TriggersFragmentMembersInjector.create(this.triggersRepositoryProvider, this.triggersStorageProvider);
    this.foldersFragmentMembersInjector = FoldersFragmentMembersInjector.create(this.foldersStorageProvider);
    // From here, each settings-preference provider is created just before the injector that
    // consumes it.
    this.triggerControllerProvider = new DialogProvider(this, builder);
    this.navigatorProvider = new NavigatorProvider(this, builder);
    this.quickSettingsFragmentMembersInjector = BeforeCaptureSettingsFragmentMembersInjector.create(this.triggerControllerProvider, this.navigatorProvider);
    this.viewProvider = new ViewProvider(this, builder);
    this.themeProvider = new ThemeProvider(this, builder);
    this.panelProvider = new ColorProvider(this, builder);
    this.settingsPresenterProvider = new SettingsPresenterProvider(this, builder);
    // All four preference providers above must already be set, since their current field values
    // are passed in.
    this.afterCaptureSettingsFragmentMembersInjector = AfterCaptureSettingsFragmentMembersInjector.create(this.viewProvider, this.themeProvider, this.panelProvider, this.settingsPresenterProvider);
    this.enablerProvider = new AdapterProvider(this, builder);
    this.saveSettingsFragmentMembersInjector = SaveSettingsMembersInjector.create(this.enablerProvider);
    this.sliderProvider = new SliderProvider(this, builder);
    this.notificationSettingsFragmentMembersInjector = NotificationSettingsMembersInjector.create(this.sliderProvider);
    // The last two injectors depend on banner providers built near the top, which are already
    // assigned by this point.
    this.cropActivityMembersInjector = CropActivity_MembersInjector.create(this.foldersRepositoryProvider);
    this.imageSliderActivityMembersInjector = ImageSliderActivityMembersInjector.create(this.sliderRepositoryProvider);
  }
  
  @Override
  public void inject(CropActivity activity)
  {
    // The injector is built once in initialize and reused for every activity passed in.
    this.cropActivityMembersInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(FoldersFragment fragment)
  {
    this.foldersFragmentMembersInjector.injectMembers(fragment);
  }
  
  @Override
  public void inject(ImageSliderActivity activity)
  {
    this.imageSliderActivityMembersInjector.injectMembers(activity);
  }
  
  @Override
  public void inject(TriggersFragment fragment)
  {
    this.triggersFragmentMembersInjector.injectMembers(fragment);
  }
}
