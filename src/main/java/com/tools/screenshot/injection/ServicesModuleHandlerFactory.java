package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.NotificationPreference;

/**
 * Builds a NotificationPreference via provideHandlerView, resolving the Context on every call.
 */
public final class ServicesModuleHandlerFactory implements a.a.a_2 {
  
  private final ServicesModule module;

  private final b.a.a_2<Context> contextProvider;
  
  public ServicesModuleHandlerFactory(ServicesModule module, b.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public NotificationPreference provideInstance() {
    // A null from the module is rejected with the given message.
    return a.a.b_2.a(module.provideHandlerView(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<NotificationPreference> create(ServicesModule module, b.a.a_2<Context> contextProvider) {  
    return new ServicesModuleHandlerFactory(module, contextProvider);
  }

  @Override
  public Object b() {
    return provideInstance();
  }
}
