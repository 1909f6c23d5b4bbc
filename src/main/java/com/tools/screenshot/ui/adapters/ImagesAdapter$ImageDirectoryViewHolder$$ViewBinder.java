/*
 * Wires an ImageDirectoryViewHolder to its row layout by finding the image, selection and frame
 * views and storing them in the holder. Taps and long presses on the frame go to the holder's
 * onClick and onLongClick, and the returned ImageDirectoryUnbinder can undo all of this.
 */
package com.tools.screenshot.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tools.screenshot.R;

public class ImagesAdapter$ImageDirectoryViewHolder$$ViewBinder<T extends ImagesAdapter.ImageDirectoryViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        ImageDirectoryUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.imageView = finder.castView(view = finder.findRequiredView(source, R.id.iv_image, "field 'imageView'"), R.id.iv_image, "field 'imageView'");
        target.selected = finder.findRequiredView(source, R.id.selected, "field 'selected'");
        // The frame view is also kept on the unbinder, which needs it to clear these listeners in
        // unbind.
        unbinder.view = view = finder.findRequiredView(source, R.id.fl_image, "field 'view', method 'onClick', and method 'onLongClick'");
        target.view = view;
        // DebouncingOnClickListener drops a click that comes right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick();
            }
        });
        return unbinder;
    }

    protected ImageDirectoryUnbinder<T> createUnbinder(T target) {
        return new ImageDirectoryUnbinder<>(target);
    }
}
