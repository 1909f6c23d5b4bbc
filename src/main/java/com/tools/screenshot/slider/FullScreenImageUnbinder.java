/*
 * Clears the screenshot view field of the bound fragment and then drops the fragment reference, so
 * neither is held after unbinding.
 */
package com.tools.screenshot.slider;

import butterknife.Unbinder;

/**
 * Releases the screenshot view bound into a FullScreenImageFragment.
 */
public class FullScreenImageUnbinder<T extends FullScreenImageFragment> implements Unbinder {
    private T target;

    protected FullScreenImageUnbinder(T target) {
        this.target = target;
    }

    @Override
    public void unbind() {
        target.mScreenshot = null;
        target = null;
    }
}
