/*
 * Wraps ServicesModule's shake method as a Factory for the graph. get forwards to provideInstance,
 * and since the module constructs a new ShakePreference per call, nothing is shared between
 * requests.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ShakePreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a ShakePreference via provideShakePreference, resolving the Context on every call.
 */
public final class ShakePreferenceFactory implements Factory<ShakePreference> {
  
  private final ServicesModule module;

  private final Provider<Context> contextProvider;
  
  public ShakePreferenceFactory(ServicesModule module, Provider<Context> contextProvider) {
    // These checks only run with assertions enabled; otherwise a null argument fails on the first
    // get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public ShakePreference provideInstance() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideShakePreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShakePreference> create(ServicesModule module, Provider<Context> contextProvider) {  
    return new ShakePreferenceFactory(module, contextProvider);
  }

  @Override
  public ShakePreference get() {
    return provideInstance();
  }
}
