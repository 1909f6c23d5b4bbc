package com.tools.screenshot.slider;

import android.content.Context;

/**
 * Entry point returned by {@link Henson#with}; one method per screen it can build intents for.
 */
public class ImageSliderIntentFactory {
    private final Context context;

    public ImageSliderIntentFactory(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new builder bound to the context given to this factory.
     */
    public ImageSliderActivity$$IntentBuilder gotoImageSliderActivity() {
        return new ImageSliderActivity$$IntentBuilder(context);
    }
}
