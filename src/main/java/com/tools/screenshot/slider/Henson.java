package com.tools.screenshot.slider;

import android.content.Context;

/**
 * Hands out an ImageSliderIntentFactory for a context; it cannot be instantiated.
 */
public class Henson {
    private Henson() {
    }

    public static ImageSliderIntentFactory with(Context context) {
        return new ImageSliderIntentFactory(context);
    }
}
