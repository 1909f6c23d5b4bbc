/*
 * Supplies the image format and output directory settings; each call builds a new instance for the
 * given Context.
 */
package com.tools.screenshot.injection;

import android.content.Context;

import com.tools.screenshot.ui.settings.ImageFormatPreference;
import com.tools.screenshot.ui.settings.ImageOutputDirectoryPreference;

public class UiModule {

    public UiModule() {
    }

    /**
     * Package-private, so only code in this package, such as the factories, can call these.
     */
    ImageFormatPreference provideImageFormatPreference(Context context) {
        return new ImageFormatPreference(context);
    }

    ImageOutputDirectoryPreference provideImageOutputDirectoryPreference(Context context) {
        return new ImageOutputDirectoryPreference(context);
    }
}
