/*
 * Adapts ScreenModule's DeviceRootedPreference method to the Factory interface. get forwards to
 * provideInstance, so both return whatever the module builds for the Context current at that
 * moment, and the factory itself caches nothing.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a DeviceRootedPreference through the module's provideDeviceRootedPreference, resolving the Context
 * from its provider on every call.
 */
public final class DeviceRootedPreferenceFactory implements Factory<DeviceRootedPreference> {
  
  private final ScreenModule module;

  private final Provider<Context> contextProvider;
  
  public DeviceRootedPreferenceFactory(ScreenModule module, Provider<Context> contextProvider) {
    // These null checks depend on assertions being enabled at runtime; without them a null module
    // or provider surfaces only on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public DeviceRootedPreference provideInstance() {
    return Preconditions.checkNotNull(module.provideDeviceRootedPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equal to calling the constructor with the same arguments.
   */
  public static Factory<DeviceRootedPreference> create(ScreenModule module, Provider<Context> contextProvider) {  
    return new DeviceRootedPreferenceFactory(module, contextProvider);
  }

  @Override
  public DeviceRootedPreference get() {
    return provideInstance();
  }
}
