package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ButtonsComboPreference;

/**
 * Builds a ButtonsComboPreference via provideCaptureView, resolving the Context on every call.
 */
public final class ServicesModuleCaptureFactory implements a.a.a_2 {
  
  private final ServicesModule module;

  private final b.a.a_2<Context> contextProvider;
  
  public ServicesModuleCaptureFactory(ServicesModule module, b.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public ButtonsComboPreference provideInstance() {
    // A null from the module is rejected with the given message.
    return a.a.b_2.a(module.provideCaptureView(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<ButtonsComboPreference> create(ServicesModule module, b.a.a_2<Context> contextProvider) {  
    return new ServicesModuleCaptureFactory(module, contextProvider);
  }

  @Override
  public Object b() {
    return provideInstance();
  }
}
