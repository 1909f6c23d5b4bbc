package com.tools.screenshot.ui.fragments;

import java.util.LinkedList;

import com.tools.screenshot.images.Image2;

class ScreenshotList {
    /**
     * Holds the list as given; later changes to the caller's list are seen here.
     */
    public LinkedList<Image2> screenshots;

    public ScreenshotList(LinkedList<Image2> screenshots) {
        this.screenshots = screenshots;
    }
}
