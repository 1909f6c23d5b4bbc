package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.ui.settings.AutoStartPreference;

/**
 * Supplies the AutoStartPreference that module.display returns from getAutoStartPreference.
 */
class NavigatorProvider
  implements Factory<AutoStartPreference>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  NavigatorProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    this.appComponent = module.display;
  }
  
  @Override
  public AutoStartPreference get()
  {
    // A null from getAutoStartPreference throws here instead of being injected as a null dependency.
    return Preconditions.checkNotNull(this.appComponent.getAutoStartPreference(), "Cannot return null from a non-@Nullable component method");
  }
}
