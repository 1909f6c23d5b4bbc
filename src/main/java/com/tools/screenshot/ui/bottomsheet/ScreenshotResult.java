package com.tools.screenshot.ui.bottomsheet;

import android.graphics.Bitmap;

import com.tools.screenshot.images.Image2;

/**
 * Screenshot bitmap paired with the image it is saved to.
 */
public class ScreenshotResult {
    public Bitmap bitmap;
    public Image2 destination;

    public ScreenshotResult(Bitmap bitmap, Image2 image) {
        this.bitmap = bitmap;
        this.destination = image;
    }
}
