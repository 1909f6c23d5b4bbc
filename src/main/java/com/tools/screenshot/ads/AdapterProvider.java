package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.ui.settings.ImageFormatPreference;

/**
 * Supplies the ImageFormatPreference that module.display returns from getImageFormatPreference.
 */
class AdapterProvider
  implements Factory<ImageFormatPreference>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  AdapterProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    this.appComponent = module.display;
  }
  
  @Override
  public ImageFormatPreference get()
  {
    // A null from getImageFormatPreference throws here instead of being injected as a null dependency.
    return Preconditions.checkNotNull(this.appComponent.getImageFormatPreference(), "Cannot return null from a non-@Nullable component method");
  }
}
