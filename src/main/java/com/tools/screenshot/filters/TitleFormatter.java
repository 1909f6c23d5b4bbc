package com.tools.screenshot.filters;

import android.content.Context;

import com.tools.screenshot.R;

/**
 * The filters offered in the picker, in picker order, each with its title.
 */
public enum TitleFormatter {
    CONTRAST(R.string.filter_contrast),
    BRIGHTNESS(R.string.filter_brightness),
    SATURATION(R.string.filter_saturation),
    EXPOSURE(R.string.filter_exposure),
    GAMMA(R.string.filter_gamma),
    HUE(R.string.filter_hue),
    SHARPEN(R.string.filter_sharpen),
    GRAYSCALE(R.string.filter_grayscale),
    SEPIA(R.string.filter_sepia),
    INVERT(R.string.filter_invert),
    POSTERIZE(R.string.filter_posterize),
    PIXELATION(R.string.filter_pixelation),
    EMBOSS(R.string.filter_emboss),
    SOBEL_EDGE_DETECTION(R.string.filter_sobel_edge_detection),
    SKETCH(R.string.filter_sketch),
    TOON(R.string.filter_toon),
    SWIRL(R.string.filter_swirl),
    VIGNETTE(R.string.filter_vignette);

    private final int titleId;

    TitleFormatter(int titleId) {
        this.titleId = titleId;
    }

    /**
     * Titles in the order of values(), so a picker position indexes values() directly.
     */
    public static String[] getTitles(Context context) {
        TitleFormatter[] types = values();
        String[] titles = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            titles[i] = getTitle(context, types[i]);
        }
        return titles;
    }

    public static String getTitle(Context context, TitleFormatter type) {
        return context.getString(type.titleId);
    }

    /**
     * @param name a constant name, as given by {@link FilterNames#getName}
     */
    public static CharSequence format(Context context, String name) {
        return getTitle(context, valueOf(name));
    }
}
