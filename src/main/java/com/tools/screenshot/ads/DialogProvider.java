package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.ui.settings.DelayPreference;

/**
 * Supplies the DelayPreference that module.display returns from getDelayPreference.
 */
class DialogProvider
  implements Factory<DelayPreference>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  DialogProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    this.appComponent = module.display;
  }
  
  @Override
  public DelayPreference get()
  {
    // A null from getDelayPreference throws here instead of being injected as a null dependency.
    return Preconditions.checkNotNull(this.appComponent.getDelayPreference(), "Cannot return null from a non-@Nullable component method");
  }
}
