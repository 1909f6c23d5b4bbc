/*
 * Exposes ServicesModule's button-combo method as a Factory so the graph can request the
 * preference. get simply forwards to provideInstance, and because the module builds a new object
 * on each call, two requests yield two distinct preferences.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ButtonsComboPreference;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a ButtonsComboPreference via provideButtonsComboPreference, resolving the Context on every call.
 */
public final class ButtonsComboPreferenceFactory implements Factory<ButtonsComboPreference> {
  
  private final ServicesModule module;

  private final Provider<Context> contextProvider;
  
  public ButtonsComboPreferenceFactory(ServicesModule module, Provider<Context> contextProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored and
    // fails later, inside provideInstance.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }
  
  public ButtonsComboPreference provideInstance() {
    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null.
    return Preconditions.checkNotNull(module.provideButtonsComboPreference(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ButtonsComboPreference> create(ServicesModule module, Provider<Context> contextProvider) {  
    return new ButtonsComboPreferenceFactory(module, contextProvider);
  }

  @Override
  public ButtonsComboPreference get() {
    return provideInstance();
  }
}
