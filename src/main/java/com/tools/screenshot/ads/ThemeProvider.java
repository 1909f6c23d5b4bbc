package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.ui.settings.PlaySoundPreference;

/**
 * Supplies the PlaySoundPreference that module.display returns from getPlaySoundPreference.
 */
class ThemeProvider
  implements Factory<PlaySoundPreference>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  ThemeProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    this.appComponent = module.display;
  }
  
  @Override
  public PlaySoundPreference get()
  {
    // A null from getPlaySoundPreference throws here instead of being injected as a null dependency.
    return Preconditions.checkNotNull(this.appComponent.getPlaySoundPreference(), "Cannot return null from a non-@Nullable component method");
  }
}
