/*
 * Listens to a Glide request that loads a File into a Bitmap. On failure it logs the file and the
 * message and, when possible, shows a failure toast on the fragment's activity. Both callbacks
 * return false, so Glide's own handling of each outcome goes ahead.
 */
package com.tools.screenshot.slider;

import android.graphics.Bitmap;

import ab.galtarex.utils.ToastUtils;
import app.galtarex.StringResources;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tools.screenshot.log.DebugLogger;

import java.io.File;

/**
 * Tells the user when the full screen image cannot be loaded; Glide still handles both outcomes.
 */
public class ImageLoadListener implements RequestListener<File, Bitmap> {
    private static final DebugLogger logger = new DebugLogger(ImageLoadListener.class.getSimpleName());

    private final FullScreenImageFragment fragment;

    public ImageLoadListener(FullScreenImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onException(Exception e, File model, Target<Bitmap> target, boolean isFirstResource) {
        // The exception may be null, so its message is read only when one is present.
        logger.error("onException(): failed to load file=%s, err=%s", model, e == null ? "null" : e.getMessage());
        // getActivity and getString need an attached fragment; a load that fails after the page
        // was removed is only logged.
        if (fragment.isAdded()) {
            ToastUtils.show(fragment.getActivity(), fragment.getString(StringResources.failed_loading_image));
        }
        // Returning false leaves the target to Glide, which then shows its error drawable as
        // usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, File model, Target<Bitmap> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
