package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.ui.settings.DisplayMessagePreference;

/**
 * Supplies the DisplayMessagePreference that module.display returns from getDisplayMessagePreference.
 */
class ColorProvider
  implements Factory<DisplayMessagePreference>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  ColorProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    this.appComponent = module.display;
  }
  
  @Override
  public DisplayMessagePreference get()
  {
    // A null from getDisplayMessagePreference throws here instead of being injected as a null dependency.
    return Preconditions.checkNotNull(this.appComponent.getDisplayMessagePreference(), "Cannot return null from a non-@Nullable component method");
  }
}
