/*
 * Builds a Dagger MembersInjector around a single Provider. create() only wraps the constructor,
 * and injectMembers rejects a null target before writing the field.
 */
package com.tools.screenshot.services;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.tools.screenshot.injection.ServiceToggle;

/**
 * Sets the service's serviceToggle field from the provider each time members are injected.
 */
public final class ScreenCaptureLollipopServiceMembersInjector implements MembersInjector<ScreenCaptureLollipopService> {
  private final Provider<ServiceToggle> stateProvider;

  public ScreenCaptureLollipopServiceMembersInjector(Provider<ServiceToggle> stateProvider) {  
    // Asserts run only when assertions are enabled, so otherwise a null provider is stored and
    // fails later in injectMembers.
    assert stateProvider != null;
    this.stateProvider = stateProvider;
  }

  public static MembersInjector<ScreenCaptureLollipopService> create(Provider<ServiceToggle> stateProvider) {  
      return new ScreenCaptureLollipopServiceMembersInjector(stateProvider);
  }

  @Override
  public void injectMembers(ScreenCaptureLollipopService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this is a new or a shared toggle depends on the provider's binding.
    instance.serviceToggle = stateProvider.get();
  }
}
