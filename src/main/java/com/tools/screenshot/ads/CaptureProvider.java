package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;

/**
 * Supplies the DeviceRootedPreference that module.display returns from getDeviceRootedPreference.
 */
class CaptureProvider
  implements Factory<DeviceRootedPreference>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  CaptureProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    this.appComponent = module.display;
  }
  
  @Override
  public DeviceRootedPreference get()
  {
    // A null from getDeviceRootedPreference throws here instead of being injected as a null dependency.
    return Preconditions.checkNotNull(this.appComponent.getDeviceRootedPreference(), "Cannot return null from a non-@Nullable component method");
  }
}
