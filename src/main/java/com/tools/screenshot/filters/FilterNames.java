package com.tools.screenshot.filters;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Maps each {@link TitleFormatter} to its GPUImage filter class and back.
 */
public class FilterNames {
    private static final Map<TitleFormatter, Class<? extends GPUImageFilter>> FILTERS =
            new EnumMap<>(TitleFormatter.class);

    static {
        FILTERS.put(TitleFormatter.CONTRAST, GPUImageContrastFilter.class);
        FILTERS.put(TitleFormatter.BRIGHTNESS, GPUImageBrightnessFilter.class);
        FILTERS.put(TitleFormatter.SATURATION, GPUImageSaturationFilter.class);
        FILTERS.put(TitleFormatter.EXPOSURE, GPUImageExposureFilter.class);
        FILTERS.put(TitleFormatter.GAMMA, GPUImageGammaFilter.class);
        FILTERS.put(TitleFormatter.HUE, GPUImageHueFilter.class);
        FILTERS.put(TitleFormatter.SHARPEN, GPUImageSharpenFilter.class);
        FILTERS.put(TitleFormatter.GRAYSCALE, GPUImageGrayscaleFilter.class);
        FILTERS.put(TitleFormatter.SEPIA, GPUImageSepiaFilter.class);
        FILTERS.put(TitleFormatter.INVERT, GPUImageColorInvertFilter.class);
        FILTERS.put(TitleFormatter.POSTERIZE, GPUImagePosterizeFilter.class);
        FILTERS.put(TitleFormatter.PIXELATION, GPUImagePixelationFilter.class);
        FILTERS.put(TitleFormatter.EMBOSS, GPUImageEmbossFilter.class);
        FILTERS.put(TitleFormatter.SOBEL_EDGE_DETECTION, GPUImageSobelEdgeDetection.class);
        FILTERS.put(TitleFormatter.SKETCH, GPUImageSketchFilter.class);
        FILTERS.put(TitleFormatter.TOON, GPUImageToonFilter.class);
        FILTERS.put(TitleFormatter.SWIRL, GPUImageSwirlFilter.class);
        FILTERS.put(TitleFormatter.VIGNETTE, GPUImageVignetteFilter.class);
    }

    /**
     * A new filter of the type with the library's default values.
     */
    public static GPUImageFilter createFilter(Context context, TitleFormatter type) {
        try {
            return FILTERS.get(type).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create filter " + type, e);
        }
    }

    /**
     * Matches the exact class, so a subclass such as sepia is not taken for its parent.
     * Returns null for a filter this list does not offer.
     */
    public static TitleFormatter typeOf(GPUImageFilter filter) {
        for (Map.Entry<TitleFormatter, Class<? extends GPUImageFilter>> entry : FILTERS.entrySet()) {
            if (entry.getValue() == filter.getClass()) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static String getName(GPUImageFilter filter) {
        return typeOf(filter).name();
    }
}
