/*
 * Turns ServicesModule's notification method into a Factory the graph can call. get delegates to
 * provideInstance, which returns a new NotificationPreference each time because the module does
 * not cache.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.NotificationPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a NotificationPreference via provideNotificationPreference, resolving the Context on every call.
 */
public final class NotificationPreferenceFactory implements Factory<NotificationPreference> {
  
  private final ServicesModule module;

  private final Provider<Context> contextProvider;
  
  public NotificationPreferenceFactory(ServicesModule module, Provider<Context> contextProvider) {
    // These checks only run with assertions enabled; otherwise a null argument fails later, in
    // provideInstance.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public NotificationPreference provideInstance() {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideNotificationPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationPreference> create(ServicesModule module, Provider<Context> contextProvider) {  
    return new NotificationPreferenceFactory(module, contextProvider);
  }

  @Override
  public NotificationPreference get() {
    return provideInstance();
  }
}
