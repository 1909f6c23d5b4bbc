package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ImageFormatPreference;

/**
 * Builds an ImageFormatPreference via provideEditorView, resolving the Context on every call.
 */
public final class UiModuleViewFactory implements a.a.a_2 {
  
  private final UiModule module;

  private final b.a.a_2<Context> contextProvider;
  
  public UiModuleViewFactory(UiModule module, b.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public ImageFormatPreference provideInstance() {
    // A null from the module is rejected with the given message.
    return a.a.b_2.a(module.provideEditorView(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.a_2<ImageFormatPreference> create(UiModule module, b.a.a_2<Context> contextProvider) {  
    return new UiModuleViewFactory(module, contextProvider);
  }

  @Override
  public Object b() {
    return provideInstance();
  }
}
