/*
 * Dagger factory that hands out the ServiceToggle returned by the AppComponent held in
 * module.display.
 */
package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.injection.ServiceToggle;

class StorageProvider
  implements Factory<ServiceToggle>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  StorageProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    // The component is captured once at construction, so a later change to module.display is not
    // seen.
    this.appComponent = module.display;
  }
  
  @Override
  public ServiceToggle get()
  {
    // Each call asks the component again; a null ServiceToggle throws here instead of being
    // injected.
    return Preconditions.checkNotNull(this.appComponent.getServiceToggle(), "Cannot return null from a non-@Nullable component method");
  }
}
