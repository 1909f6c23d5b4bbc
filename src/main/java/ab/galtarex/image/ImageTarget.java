/*
 * Glide target of a fixed size that shows a toast with a failed-to-load message when loading fails
 * or yields a null resource.
 */
package ab.galtarex.image;

import app.galtarex.StringResources;
import ab.galtarex.utils.ToastUtils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public abstract class ImageTarget<T> extends SimpleTarget<T> {

    protected Activity activity;

    public ImageTarget(Activity activity, int width, int height) {
        super(width, height);
        this.activity = activity;
    }

    /**
     * The throwable is not used; the user sees the same message for every failure.
     */
    private void showLoadError(Throwable e) {
        ToastUtils.show(activity, activity.getString(StringResources.failed_loading_image));
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // The superclass runs first, and the toast is shown after it.
        super.onLoadFailed(e, errorDrawable);
        showLoadError(e);
    }

    @Override
    public void onResourceReady(T bitmap, GlideAnimation<? super T> transition) {
        // A non-null result takes no action at this level; only a null result triggers the error
        // toast.
        if(bitmap == null) {
            showLoadError(new RuntimeException("bitmap is null"));
        }
    }
}
