package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.NotificationPriorityPreference;

/**
 * Builds a NotificationPriorityPreference via provideFileView, resolving the Context on every
 * call.
 */
public final class ScreenshotModuleFactory implements a.a.a_2 {
  
  private final ScreenshotModule module;

  private final b.a.a_2<Context> contextProvider;
  
  public ScreenshotModuleFactory(ScreenshotModule module, b.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public NotificationPriorityPreference provideInstance() {
    // A null from the module is rejected with the given message instead of being returned.
    return a.a.b_2.a(module.provideFileView(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<NotificationPriorityPreference> create(ScreenshotModule module, b.a.a_2<Context> contextProvider) {  
    return new ScreenshotModuleFactory(module, contextProvider);
  }

  @Override
  public Object b() {
    return provideInstance();
  }
}
