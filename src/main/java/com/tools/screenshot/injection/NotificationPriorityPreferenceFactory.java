/*
 * Supplies NotificationPriorityPreference objects from ScreenshotModule. get delegates to
 * provideInstance, and each call returns a newly constructed preference because the module keeps
 * no instance.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.NotificationPriorityPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a NotificationPriorityPreference via provideNotificationPriorityPreference, resolving the Context on every
 * call.
 */
public final class NotificationPriorityPreferenceFactory implements Factory<NotificationPriorityPreference> {
  
  private final ScreenshotModule module;

  private final Provider<Context> contextProvider;
  
  public NotificationPriorityPreferenceFactory(ScreenshotModule module, Provider<Context> contextProvider) {
    // These checks only run with assertions enabled; without them a null argument fails on the
    // first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public NotificationPriorityPreference provideInstance() {
    // provideNotificationPriorityPreference is package-private, so this factory must remain in
    // ScreenshotModule's package; a null result throws NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideNotificationPriorityPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationPriorityPreference> create(ScreenshotModule module, Provider<Context> contextProvider) {  
    return new NotificationPriorityPreferenceFactory(module, contextProvider);
  }

  @Override
  public NotificationPriorityPreference get() {
    return provideInstance();
  }
}
