package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.DeviceRootedPreference;

/**
 * Builds a DeviceRootedPreference through the module's provideScreenPreview, resolving the Context
 * from its provider on every call.
 */
public final class ViewProviderFactory implements a.a.a_2 {
  
  private final ScreenModule module;

  private final b.a.a_2<Context> contextProvider;
  
  public ViewProviderFactory(ScreenModule module, b.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public DeviceRootedPreference provideInstance() {
    // A null result from the module is rejected here with the given message rather than handed to
    // callers.
    return a.a.b_2.a(module.provideScreenPreview(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<DeviceRootedPreference> create(ScreenModule module, b.a.a_2<Context> contextProvider) {  
    return new ViewProviderFactory(module, contextProvider);
  }

  @Override
  public Object b() {
    return provideInstance();
  }
}
