/*
 * Creates the delay and auto-start preferences, each call building a new object from the given
 * context; DelayPreferenceFactory and AutoStartPreferenceFactory call them on every get().
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.AutoStartPreference;
import com.tools.screenshot.ui.settings.DelayPreference;

public class SettingsModule {
  public SettingsModule() {
  }

  DelayPreference provideDelayPreference(Context context) {
    return new DelayPreference(context);
  }

  AutoStartPreference provideAutoStartPreference(Context context) {
    return new AutoStartPreference(context);
  }
}
