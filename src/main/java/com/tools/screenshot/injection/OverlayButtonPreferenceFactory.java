/*
 * Wraps ServicesModule's overlay-button method as a Factory for the graph. get forwards to
 * provideInstance, and because the module constructs a fresh object each time, every request gets
 * its own OverlayButtonPreference.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.OverlayButtonPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an OverlayButtonPreference via provideOverlayButtonPreference, resolving the Context on every call.
 */
public final class OverlayButtonPreferenceFactory implements Factory<OverlayButtonPreference> {
  
  private final ServicesModule module;

  private final Provider<Context> contextProvider;
  
  public OverlayButtonPreferenceFactory(ServicesModule module, Provider<Context> contextProvider) {
    // These checks only run with assertions enabled; otherwise a null argument fails later, in
    // provideInstance.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public OverlayButtonPreference provideInstance() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideOverlayButtonPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverlayButtonPreference> create(ServicesModule module, Provider<Context> contextProvider) {  
    return new OverlayButtonPreferenceFactory(module, contextProvider);
  }

  @Override
  public OverlayButtonPreference get() {
    return provideInstance();
  }
}
