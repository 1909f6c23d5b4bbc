// Stand-in for the Pubnative library (not served here): one native ad of a request's answer.
// Requests here always fail, so no model is ever handed out and none carries content (the getters
// answer null); tracking reports impressions and taps on the view given to startTracking.
package net.pubnative.library.request.model;

import android.view.View;

public class PubnativeAdModel {

    public interface Listener {
        void onPubnativeAdModelImpression(PubnativeAdModel model, View view);

        void onPubnativeAdModelClick(PubnativeAdModel model, View view);

        void onPubnativeAdModelOpenOffer(PubnativeAdModel model);
    }

    private View trackedView;

    public String getIconUrl() {
        return null;
    }

    public String getBannerUrl() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getCtaText() {
        return null;
    }

    /** Reports an impression once the view is shown, and a click plus an offer opening on a tap. */
    public void startTracking(final View view, final Listener listener) {
        stopTracking();
        trackedView = view;
        view.post(new Runnable() {
            @Override
            public void run() {
                if (trackedView == view && view.isShown()) {
                    listener.onPubnativeAdModelImpression(PubnativeAdModel.this, view);
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPubnativeAdModelClick(PubnativeAdModel.this, v);
                listener.onPubnativeAdModelOpenOffer(PubnativeAdModel.this);
            }
        });
    }

    public void stopTracking() {
        if (trackedView != null) {
            trackedView.setOnClickListener(null);
            trackedView = null;
        }
    }
}
