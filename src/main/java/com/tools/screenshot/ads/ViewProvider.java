package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.ui.settings.VibratePreference;

/**
 * Supplies the VibratePreference that module.display returns from getPermissions.
 */
class ViewProvider
  implements Factory<VibratePreference>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  ViewProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    this.appComponent = module.display;
  }
  
  @Override
  public VibratePreference get()
  {
    // A null from getPermissions throws here instead of being injected as a null dependency.
    return Preconditions.checkNotNull(this.appComponent.getPermissions(), "Cannot return null from a non-@Nullable component method");
  }
}
