/*
 * Dagger factory that hands out the Context returned by the AppComponent held in module.display.
 */
package com.tools.screenshot.ads;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;

class ContextProvider
  implements Factory<Context>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  ContextProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    // The component is captured at construction; a null module.display here only fails later, when
    // get is called.
    this.appComponent = module.display;
  }
  
  @Override
  public Context get()
  {
    // A null Context from the component throws here instead of being injected.
    return Preconditions.checkNotNull(this.appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }
}
