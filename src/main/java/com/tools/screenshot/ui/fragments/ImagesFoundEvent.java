/*
 * Holds a list of Image2 objects in a public field set by the constructor.
 */
package com.tools.screenshot.ui.fragments;

import java.util.List;

import com.tools.screenshot.images.Image2;

class ImagesFoundEvent {
    public List<Image2> images;

    public ImagesFoundEvent(List<Image2> images) {
        this.images = images;
    }
}
