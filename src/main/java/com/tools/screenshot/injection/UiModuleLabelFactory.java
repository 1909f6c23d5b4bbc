package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ImageOutputDirectoryPreference;

/**
 * Builds an ImageOutputDirectoryPreference via provideLabelView, resolving the Context on every
 * call.
 */
public final class UiModuleLabelFactory implements a.a.a_2 {
  
  private final UiModule module;

  private final b.a.a_2<Context> contextProvider;
  
  public UiModuleLabelFactory(UiModule module, b.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public ImageOutputDirectoryPreference provideInstance() {
    // A null from the module is rejected with the given message.
    return a.a.b_2.a(module.provideLabelView(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<ImageOutputDirectoryPreference> create(UiModule module, b.a.a_2<Context> contextProvider) {  
    return new UiModuleLabelFactory(module, contextProvider);
  }

  @Override
  public Object b() {
    return provideInstance();
  }
}
