// Stand-in for the Facebook Audience Network SDK (not served here): a native ad for one placement.
// No ad network is reachable, so loadAd() reports "no fill" to the listener (on the main looper),
// isAdLoaded() stays false and the content getters return null.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {

    /** An image of an ad (icon, AdChoices icon), by its url. */
    public static class Image {
        private final String url;

        public Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /** A star rating: value out of scale. */
    public static class Rating {
        private final double value;
        private final double scale;

        public Rating(double value, double scale) {
            this.value = value;
            this.scale = scale;
        }

        public double getValue() {
            return value;
        }

        public double getScale() {
            return scale;
        }
    }

    private final String placementId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Always false: no ad ever loads here. */
    public boolean isAdLoaded() {
        return false;
    }

    /** Asks for an ad; with no network to ask, the answer is always "no fill". */
    public void loadAd() {
        // Unlike the SDK, which calls onAdLoaded when an ad is served, this stub always reports
        // onError. The call is posted, so it runs only after the main looper is idled.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onError(NativeAd.this, new AdError(AdError.NO_FILL_ERROR_CODE,
                            "No fill: no ad network is reachable for placement " + placementId));
                }
            }
        });
    }

    // The content getters answer null: no ad is ever loaded, so there is no content.

    public Image getAdIcon() {
        return null;
    }

    public Image getAdChoicesIcon() {
        return null;
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdSubtitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Rating getAdStarRating() {
        return null;
    }

    /** Makes the given views report clicks on this ad to the listener. */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
        unregisterView();
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) {
                    adListener.onAdClicked(NativeAd.this);
                }
            }
        };
        if (clickableViews != null) {
            for (View clickable : clickableViews) {
                clickable.setOnClickListener(clickListener);
                this.clickableViews.add(clickable);
            }
        }
        if (view != null && !this.clickableViews.contains(view)) {
            view.setOnClickListener(clickListener);
            this.clickableViews.add(view);
        }
    }

    private void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews.clear();
    }

    /** Shows the image in the view; an image with no url clears the view. */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        if (image == null || image.getUrl() == null) {
            imageView.setImageDrawable(null);
        } else {
            com.bumptech.glide.Glide.with(imageView.getContext()).load(image.getUrl()).into(imageView);
        }
    }
}
