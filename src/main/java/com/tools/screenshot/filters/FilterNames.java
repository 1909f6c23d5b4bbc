package com.tools.screenshot.filters;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Makes the GPUImage filter of each {@link TitleFormatter} and tells the type of a filter.
 */
public class FilterNames {
    /**
     * A new filter of the type with the library's default values.
     */
    public static GPUImageFilter createFilter(Context context, TitleFormatter type) {
        try {
            return type.filterClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create filter " + type, e);
        }
    }

    /**
     * Matches the exact class, so a subclass such as sepia is not taken for its parent.
     * Returns null for a filter this list does not offer.
     */
    public static TitleFormatter typeOf(GPUImageFilter filter) {
        for (TitleFormatter type : TitleFormatter.values()) {
            if (type.filterClass == filter.getClass()) {
                return type;
            }
        }
        return null;
    }

    public static String getName(GPUImageFilter filter) {
        return typeOf(filter).name();
    }
}
