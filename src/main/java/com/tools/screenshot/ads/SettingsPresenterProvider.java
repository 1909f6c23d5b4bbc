package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.ui.settings.OpenAfterCapturePreference;

/**
 * Supplies the OpenAfterCapturePreference that module.display returns from getOpenAfterCapturePreference.
 */
class SettingsPresenterProvider
  implements Factory<OpenAfterCapturePreference>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  SettingsPresenterProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    this.appComponent = module.display;
  }
  
  @Override
  public OpenAfterCapturePreference get()
  {
    // A null from getOpenAfterCapturePreference throws here instead of being injected as a null dependency.
    return Preconditions.checkNotNull(this.appComponent.getOpenAfterCapturePreference(), "Cannot return null from a non-@Nullable component method");
  }
}
