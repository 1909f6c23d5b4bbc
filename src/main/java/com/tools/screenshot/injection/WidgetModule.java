/*
 * Creates four capture preferences, for opening after capture, vibrating, playing a sound and
 * displaying a message, each built from the context passed in and new on every call. Each has its
 * own factory in this package that calls the matching method on every get(), and the builder
 * supplies a default WidgetModule when none is set.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.DisplayMessagePreference;
import com.tools.screenshot.ui.settings.OpenAfterCapturePreference;
import com.tools.screenshot.ui.settings.PlaySoundPreference;
import com.tools.screenshot.ui.settings.VibratePreference;

public class WidgetModule {

    public WidgetModule() {
    }

    OpenAfterCapturePreference provideOpenAfterCapturePreference(Context context) {
        return new OpenAfterCapturePreference(context);
    }

    VibratePreference provideVibratePreference(Context context) {
        return new VibratePreference(context);
    }

    PlaySoundPreference providePlaySoundPreference(Context context) {
        return new PlaySoundPreference(context);
    }

    DisplayMessagePreference provideDisplayMessagePreference(Context context) {
        return new DisplayMessagePreference(context);
    }
}
