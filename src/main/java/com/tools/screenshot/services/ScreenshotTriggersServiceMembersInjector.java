/*
 * Dagger MembersInjector that fills the trigger service's five settings fields and its toggle from
 * six separately supplied Providers. create() wraps the constructor, and injectMembers writes
 * every field on each call.
 */
package com.tools.screenshot.services;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.tools.screenshot.injection.ServiceToggle;
import com.tools.screenshot.ui.settings.ButtonsComboPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.OverlayButtonPreference;
import com.tools.screenshot.ui.settings.ShakePreference;

public final class ScreenshotTriggersServiceMembersInjector implements MembersInjector<ScreenshotTriggersService> {
  private final Provider<DeviceRootedPreference> devRootedProvider;
  private final Provider<NotificationPreference> notificationProvider;
  private final Provider<OverlayButtonPreference> overlayButtonProvider;
  private final Provider<ShakePreference> shakeProvider;
  private final Provider<ServiceToggle> stateProvider;
  private final Provider<ButtonsComboPreference> comboButtonProvider;

  /**
   * Each assert checks one provider, but only when assertions are enabled; otherwise a null
   * provider is stored and fails on first injection.
   */
  public ScreenshotTriggersServiceMembersInjector(Provider<DeviceRootedPreference> devRootedProvider, Provider<NotificationPreference> notificationProvider, Provider<OverlayButtonPreference> overlayButtonProvider, Provider<ShakePreference> shakeProvider, Provider<ServiceToggle> stateProvider, Provider<ButtonsComboPreference> comboButtonProvider) {  
    assert devRootedProvider != null;
    this.devRootedProvider = devRootedProvider;
    assert notificationProvider != null;
    this.notificationProvider = notificationProvider;
    assert overlayButtonProvider != null;
    this.overlayButtonProvider = overlayButtonProvider;
    assert shakeProvider != null;
    this.shakeProvider = shakeProvider;
    assert stateProvider != null;
    this.stateProvider = stateProvider;
    assert comboButtonProvider != null;
    this.comboButtonProvider = comboButtonProvider;
  }

  public static MembersInjector<ScreenshotTriggersService> create(Provider<DeviceRootedPreference> devRootedProvider, Provider<NotificationPreference> notificationProvider, Provider<OverlayButtonPreference> overlayButtonProvider, Provider<ShakePreference> shakeProvider, Provider<ServiceToggle> stateProvider, Provider<ButtonsComboPreference> comboButtonProvider) {  
      return new ScreenshotTriggersServiceMembersInjector(devRootedProvider, notificationProvider, overlayButtonProvider, shakeProvider, stateProvider, comboButtonProvider);
  }

  @Override
  public void injectMembers(ScreenshotTriggersService instance) {  
    // A null target fails fast here, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // startTriggers calls this on every run, so all six fields are replaced each time with
    // whatever the providers return at that moment.
    instance.devRootedSetting = devRootedProvider.get();
    instance.notificationSetting = notificationProvider.get();
    instance.overlayButtonSetting = overlayButtonProvider.get();
    instance.shakeSetting = shakeProvider.get();
    // This toggle is the one startTriggers turns off when every trigger is disabled.
    instance.serviceToggle = stateProvider.get();
    instance.comboButtonSetting = comboButtonProvider.get();
  }
}
