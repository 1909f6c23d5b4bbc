/*
 * Undoes a row binding: clears the holder's three view fields and the frame view's click and
 * long-click listeners, and the binder must set view before unbind is called.
 */
package com.tools.screenshot.ui.adapters;

import android.view.View;

import butterknife.Unbinder;

public class ImageDirectoryUnbinder<T extends ImagesAdapter.ImageDirectoryViewHolder> implements Unbinder {
    View view;
    private T target;

    protected ImageDirectoryUnbinder(T target) {
        this.target = target;
    }

    @Override
    public void unbind() {
        target.imageView = null;
        target.selected = null;
        view.setOnClickListener(null);
        view.setOnLongClickListener(null);
        view = null;
        target.view = null;
        target = null;
    }
}
