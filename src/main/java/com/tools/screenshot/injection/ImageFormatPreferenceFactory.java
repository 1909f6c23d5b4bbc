/*
 * Lets the graph obtain ImageFormatPreference objects from UiModule. Each get forwards to
 * provideInstance, which builds a new preference because the module method constructs one per
 * call.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ImageFormatPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an ImageFormatPreference via provideImageFormatPreference, resolving the Context on every call.
 */
public final class ImageFormatPreferenceFactory implements Factory<ImageFormatPreference> {
  
  private final UiModule module;

  private final Provider<Context> contextProvider;
  
  public ImageFormatPreferenceFactory(UiModule module, Provider<Context> contextProvider) {
    // Assertions are usually off at runtime, so a null argument is caught only on the first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public ImageFormatPreference provideInstance() {
    // provideImageFormatPreference is package-private in UiModule, so this factory has to stay in
    // the same package to compile; a null result throws NullPointerException with the message.
    return Preconditions.checkNotNull(module.provideImageFormatPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageFormatPreference> create(UiModule module, Provider<Context> contextProvider) {  
    return new ImageFormatPreferenceFactory(module, contextProvider);
  }

  @Override
  public ImageFormatPreference get() {
    return provideInstance();
  }
}
