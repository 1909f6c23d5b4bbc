/*
 * Wraps one SDK native ad. It registers itself as the SDK's listener, loads the ad on request,
 * and, when the SDK reports a load, fills the views of the stored view provider and passes the
 * event on to an optional outside listener. Every view that is filled, or hidden for lack of
 * content, is collected and registered for click handling against the provider's clickable view.
 * Callers should set the view provider before the load finishes, since onAdLoaded renders into
 * whatever provider is stored at that moment.
 */
package com.tools.screenshot.ads.facebook;

import android.content.Context;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.log.DebugLogger;

import ab.a.strings.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAd implements AdListener {
    private static final DebugLogger logger = new DebugLogger(FacebookNativeAd.class.getSimpleName());

    private NativeAd nativeAd;
    /**
     * Read only in onAdLoaded; renderAd also accepts a provider directly, so this field matters
     * just for rendering automatically on load.
     */
    private NativeAdBase viewProvider;
    /**
     * Optional; each SDK callback is forwarded to it only when it is non-null.
     */
    private AdListener listener;

    public FacebookNativeAd(Context context, String placementId) {
        nativeAd = new NativeAd(context, placementId);
        // The wrapper itself receives SDK callbacks; outside code is reached only through the
        // listener field.
        nativeAd.setAdListener(this);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setViewProvider(NativeAdBase viewProvider) {
        this.viewProvider = viewProvider;
    }

    public boolean isAdLoaded() {
        return nativeAd.isAdLoaded();
    }

    public void loadAd() {
        // A second loadAd on an already loaded ad is only logged, so the SDK request is not
        // repeated.
        if (nativeAd.isAdLoaded()) {
            logger.debug("loadAd(): ad already loaded");
        } else {
            // The test device is registered on every actual load, just before the request is made.
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            nativeAd.loadAd();
        }
    }

    public void renderAd(NativeAdBase viewProvider) {
        if (viewProvider == null) {
            logger.debug("native ad view provider is null");
            return;
        }

        // Collects each non-null view handled below, including ones hidden for missing content,
        // for the interaction registration at the end.
        List<View> clickableViews = new ArrayList<>();

        fillIcon(viewProvider.getIconView(), nativeAd.getAdIcon(), clickableViews);
        fillText(viewProvider.getHeadlineView(), nativeAd.getAdTitle(), clickableViews);
        fillText(viewProvider.getTitleView(), nativeAd.getAdSubtitle(), clickableViews);
        fillText(viewProvider.getSocialContextView(), nativeAd.getAdBody(), clickableViews);

        // The media view takes the whole ad object rather than a single asset, and it is clickable
        // whenever it is present.
        MediaView mediaView = viewProvider.getMediaView();
        if (mediaView != null) {
            mediaView.setNativeAd(nativeAd);
            clickableViews.add(mediaView);
        }

        fillText(viewProvider.getAdvertiserView(), nativeAd.getAdSocialContext(), clickableViews);
        // The call-to-action view is either a TextView or the whole ad container; only a TextView
        // gets the text, and any non-null view is made clickable.
        View callToActionView = viewProvider.getCallToActionView();
        if (callToActionView instanceof TextView) {
            fillText((TextView) callToActionView, nativeAd.getAdCallToAction(), clickableViews);
        } else if (callToActionView != null) {
            clickableViews.add(callToActionView);
        }
        fillRating(viewProvider.getRatingBar(), nativeAd.getAdStarRating(), clickableViews);
        fillIcon(viewProvider.getCoverImageView(), nativeAd.getAdChoicesIcon(), clickableViews);

        // register click able views
        nativeAd.registerViewForInteraction(viewProvider.getClickableView(), clickableViews);
    }

    /**
     * A null image view is skipped entirely; a null icon hides the view but still adds it to the
     * clickable list.
     */
    private void fillIcon(ImageView imageView, NativeAd.Image icon, List<View> clickableViews) {
        if (imageView != null) {
            if (icon != null) {
                NativeAd.downloadAndDisplayImage(icon, imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
            clickableViews.add(imageView);
        }
    }

    /**
     * Null or empty text hides the view instead of clearing it; either way a non-null view joins
     * the clickable list.
     */
    private void fillText(TextView textView, String text, List<View> clickableViews) {
        if (textView != null) {
            if (StringUtils.isNullOrEmpty(text)) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(text);
            }
            clickableViews.add(textView);
        }
    }

    private void fillRating(AppCompatRatingBar ratingBar, NativeAd.Rating rating, List<View> clickableViews) {
        if (ratingBar != null) {
            if (rating != null) {
                // Scales to the bar's stars, e.g. 4.5 on a scale of 5 gives 4.5 of 5 stars.
                float approRating = (float) (rating.getValue() / rating.getScale() * ratingBar.getNumStars());
                ratingBar.setRating(approRating);
            } else {
                ratingBar.setVisibility(View.GONE);
            }
            clickableViews.add(ratingBar);
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Rendering runs before the outside listener is told, so listeners see views that are
        // already filled; with no stored provider, rendering only logs.
        renderAd(this.viewProvider);
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        logger.error("FacebookNativeAd.onError(): errorCode=%d errorMessage=%s", adError.getErrorCode(), adError.getErrorMessage());
        if (listener != null) {
            listener.onError(ad, adError);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        if (listener != null) {
            listener.onAdClicked(ad);
        }
    }
}
