package com.tools.screenshot.ads.nativead;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.MediaView;

/**
 * Supplies the views a native ad is drawn into. Every view is optional: a screen overrides only
 * the getters for the views its layout has, and the rest stay null.
 */
public abstract class NativeAdBase {

    public TextView getHeadlineView() {
        return null;
    }

    public TextView getTitleView() {
        return null;
    }

    public TextView getBodyView() {
        return null;
    }

    public TextView getSocialContextView() {
        return null;
    }

    public TextView getAdvertiserView() {
        return null;
    }

    public ImageView getIconView() {
        return null;
    }

    public ImageView getAdChoicesIconView() {
        return null;
    }

    public ImageView getCoverImageView() {
        return null;
    }

    public MediaView getMediaView() {
        return null;
    }

    public AppCompatRatingBar getRatingBar() {
        return null;
    }

    /**
     * Either a TextView holding the call-to-action text or the whole ad container.
     */
    public View getCallToActionView() {
        return null;
    }

    public View getAdView() {
        return null;
    }

    public View getNativeAdView() {
        return null;
    }

    /**
     * The view registered for clicks: the ad view, else the native ad view, else the
     * call-to-action view.
     */
    public View getClickableView() {
        View view = getAdView();
        if (view == null) {
            view = getNativeAdView();
        }
        if (view == null) {
            view = getCallToActionView();
        }
        return view;
    }
}
