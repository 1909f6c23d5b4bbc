package com.tools.screenshot.filters;

import android.content.Context;

import com.tools.screenshot.R;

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
 * The filters offered in the picker, in picker order, each with its title and GPUImage filter class.
 */
public enum TitleFormatter {
    CONTRAST(R.string.filter_contrast, GPUImageContrastFilter.class),
    BRIGHTNESS(R.string.filter_brightness, GPUImageBrightnessFilter.class),
    SATURATION(R.string.filter_saturation, GPUImageSaturationFilter.class),
    EXPOSURE(R.string.filter_exposure, GPUImageExposureFilter.class),
    GAMMA(R.string.filter_gamma, GPUImageGammaFilter.class),
    HUE(R.string.filter_hue, GPUImageHueFilter.class),
    SHARPEN(R.string.filter_sharpen, GPUImageSharpenFilter.class),
    GRAYSCALE(R.string.filter_grayscale, GPUImageGrayscaleFilter.class),
    SEPIA(R.string.filter_sepia, GPUImageSepiaFilter.class),
    INVERT(R.string.filter_invert, GPUImageColorInvertFilter.class),
    POSTERIZE(R.string.filter_posterize, GPUImagePosterizeFilter.class),
    PIXELATION(R.string.filter_pixelation, GPUImagePixelationFilter.class),
    EMBOSS(R.string.filter_emboss, GPUImageEmbossFilter.class),
    SOBEL_EDGE_DETECTION(R.string.filter_sobel_edge_detection, GPUImageSobelEdgeDetection.class),
    SKETCH(R.string.filter_sketch, GPUImageSketchFilter.class),
    TOON(R.string.filter_toon, GPUImageToonFilter.class),
    SWIRL(R.string.filter_swirl, GPUImageSwirlFilter.class),
    VIGNETTE(R.string.filter_vignette, GPUImageVignetteFilter.class);

    private final int titleId;
    final Class<? extends GPUImageFilter> filterClass;

    TitleFormatter(int titleId, Class<? extends GPUImageFilter> filterClass) {
        this.titleId = titleId;
        this.filterClass = filterClass;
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
