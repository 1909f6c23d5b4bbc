/*
 * Dagger factory that exposes whether the service is enabled, as reported by the AppComponent
 * taken from module.display.
 */
package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;

class BooleanProvider
  implements Factory<Boolean>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  BooleanProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    // The component is read from module.display once, so a later change to that field is not seen.
    this.appComponent = module.display;
  }
  
  @Override
  public Boolean get()
  {
    // Each get re-reads isServiceEnabled, so callers get the current value rather than a cached
    // one.
    return Preconditions.checkNotNull(Boolean.valueOf(this.appComponent.isServiceEnabled()), "Cannot return null from a non-@Nullable component method");
  }
}
