/*
 * Lets the graph obtain ImageOutputDirectoryPreference objects from UiModule. get forwards to
 * provideInstance, and since the module constructs a new preference per call, nothing is shared
 * between requests.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ImageOutputDirectoryPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an ImageOutputDirectoryPreference via provideImageOutputDirectoryPreference, resolving the Context on every
 * call.
 */
public final class ImageOutputDirectoryPreferenceFactory implements Factory<ImageOutputDirectoryPreference> {
  
  private final UiModule module;

  private final Provider<Context> contextProvider;
  
  public ImageOutputDirectoryPreferenceFactory(UiModule module, Provider<Context> contextProvider) {
    // Assertions are usually off at runtime, so a null argument is not caught here but on the
    // first get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public ImageOutputDirectoryPreference provideInstance() {
    // Relies on the package-private provide method in UiModule, which ties this class to the same
    // package; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideImageOutputDirectoryPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageOutputDirectoryPreference> create(UiModule module, Provider<Context> contextProvider) {  
    return new ImageOutputDirectoryPreferenceFactory(module, contextProvider);
  }

  @Override
  public ImageOutputDirectoryPreference get() {
    return provideInstance();
  }
}
