package com.tools.screenshot.slider;

/**
 * Returned once the required image path is set; keeps the builder it came from.
 */
public class FullScreenImageBuilderHolder {
    private final FullScreenImageFragment$$IntentBuilder builder;

    /**
     * The builder is stored as given, without a null check.
     */
    public FullScreenImageBuilderHolder(FullScreenImageFragment$$IntentBuilder builder) {
        this.builder = builder;
    }
}
