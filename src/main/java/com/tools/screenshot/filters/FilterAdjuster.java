package com.tools.screenshot.filters;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

/**
 * Maps a seek bar percentage (0 to 100) onto the range of the filter's main value.
 */
public class FilterAdjuster {
    private final GPUImageFilter filter;
    private final TitleFormatter type;

    public FilterAdjuster(GPUImageFilter filter) {
        this.filter = filter;
        this.type = filter != null ? FilterNames.typeOf(filter) : null;
    }

    /**
     * Grayscale, invert and sketch have no value to adjust.
     */
    public boolean isAdjustable() {
        if (type == null) {
            return false;
        }
        switch (type) {
            case GRAYSCALE:
            case INVERT:
            case SKETCH:
                return false;
            default:
                return true;
        }
    }

    public void adjust(int percentage) {
        if (!isAdjustable()) {
            return;
        }
        switch (type) {
            case CONTRAST:
                ((GPUImageContrastFilter) filter).setContrast(range(percentage, 0.0f, 2.0f));
                break;
            case BRIGHTNESS:
                ((GPUImageBrightnessFilter) filter).setBrightness(range(percentage, -1.0f, 1.0f));
                break;
            case SATURATION:
                ((GPUImageSaturationFilter) filter).setSaturation(range(percentage, 0.0f, 2.0f));
                break;
            case EXPOSURE:
                ((GPUImageExposureFilter) filter).setExposure(range(percentage, -10.0f, 10.0f));
                break;
            case GAMMA:
                ((GPUImageGammaFilter) filter).setGamma(range(percentage, 0.0f, 3.0f));
                break;
            case HUE:
                ((GPUImageHueFilter) filter).setHue(range(percentage, 0.0f, 360.0f));
                break;
            case SHARPEN:
                ((GPUImageSharpenFilter) filter).setSharpness(range(percentage, -4.0f, 4.0f));
                break;
            case SEPIA:
                ((GPUImageSepiaFilter) filter).setIntensity(range(percentage, 0.0f, 2.0f));
                break;
            case POSTERIZE:
                ((GPUImagePosterizeFilter) filter).setColorLevels(range(percentage, 1, 50));
                break;
            case PIXELATION:
                ((GPUImagePixelationFilter) filter).setPixel(range(percentage, 1.0f, 100.0f));
                break;
            case EMBOSS:
                ((GPUImageEmbossFilter) filter).setIntensity(range(percentage, 0.0f, 4.0f));
                break;
            case SOBEL_EDGE_DETECTION:
                ((GPUImageSobelEdgeDetection) filter).setLineSize(range(percentage, 0.0f, 5.0f));
                break;
            case TOON:
                ((GPUImageToonFilter) filter).setThreshold(range(percentage, 0.0f, 1.0f));
                break;
            case SWIRL:
                ((GPUImageSwirlFilter) filter).setAngle(range(percentage, 0.0f, 2.0f));
                break;
            case VIGNETTE:
                ((GPUImageVignetteFilter) filter).setVignetteStart(range(percentage, 0.0f, 1.0f));
                break;
            default:
                break;
        }
    }

    private static float range(int percentage, float start, float end) {
        return (end - start) * percentage / 100.0f + start;
    }

    private static int range(int percentage, int start, int end) {
        return (end - start) * percentage / 100 + start;
    }
}
