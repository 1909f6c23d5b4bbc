/*
 * Requests one native ad through the Pubnative library and keeps the first ad model from a
 * successful response. It later fills a view provider from that model and starts click and
 * impression tracking. The class acts as both the request listener and the model listener, logging
 * failures and passing each event on to the matching outside listener when one is set. Calls must
 * go load, then bindView after success, then stop to end tracking.
 */
package com.tools.screenshot.ads.pubnative;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.log.DebugLogger;

import java.util.List;

import ab.galtarex.analytics.EventLogger;

import net.pubnative.library.request.PubnativeRequest;
import net.pubnative.library.request.model.PubnativeAdModel;

public class PubnativeAdRequester implements PubnativeRequest.Listener,
                                            PubnativeAdModel.Listener {

    private static final DebugLogger logger = new DebugLogger(PubnativeAdRequester.class.getSimpleName());

    private Context context;
    private PubnativeRequest request;
    /**
     * Set only in onPubnativeRequestSuccess, so bindView needs a completed successful load; stop
     * does nothing before that.
     */
    private PubnativeAdModel adModel;

    private PubnativeAdModel.Listener modelListener;
    private PubnativeRequest.Listener requestListener;

    public PubnativeAdRequester(Context context, String appToken) {
        this.context = context;
        this.request = new PubnativeRequest();
        this.request.setParameter("app_token", appToken);
    }

    public void stop() {
        if (adModel != null) {
            adModel.stopTracking();
        }
    }

    /**
     * Images load asynchronously through Glide: the icon URL goes into the icon view and the
     * banner URL into the ad choices icon view.
     */
    public void bindView(NativeAdBase viewProvider) {
        Glide.with(context)
                .load(adModel.getIconUrl())
                .into(viewProvider.getIconView());

        Glide.with(context)
                .load(adModel.getBannerUrl())
                .into(viewProvider.getAdChoicesIconView());

        viewProvider.getHeadlineView().setText(adModel.getTitle());
        viewProvider.getTitleView().setText(adModel.getDescription());
        // Only a TextView call-to-action view can show the text; a container view is left as is.
        View callToActionView = viewProvider.getCallToActionView();
        if (callToActionView instanceof TextView) {
            ((TextView) callToActionView).setText(adModel.getCtaText());
        }

        // Tracking reports clicks and impressions back to this object, which relays them to
        // modelListener.
        adModel.startTracking(viewProvider.getClickableView(), this);
    }

    public void load(PubnativeRequest.Listener listener) {
        // The outside listener is stored before the request starts so that it is in place for
        // either result callback.
        this.requestListener = listener;
        request.start(context, PubnativeRequest.Endpoint.NATIVE, this);
    }

    public void setModelListener(PubnativeAdModel.Listener listener) {
        this.modelListener = listener;
    }

    @Override
    public void onPubnativeAdModelClick(PubnativeAdModel adModel, View clickedView) {
        if (modelListener != null) {
            modelListener.onPubnativeAdModelClick(adModel, clickedView);
        }
    }

    @Override
    public void onPubnativeAdModelImpression(PubnativeAdModel adModel, View view) {
        if (modelListener != null) {
            modelListener.onPubnativeAdModelImpression(adModel, view);
        }
    }

    @Override
    public void onPubnativeAdModelOpenOffer(PubnativeAdModel adModel) {
        if (modelListener != null) {
            modelListener.onPubnativeAdModelOpenOffer(adModel);
        }
    }

    @Override
    public void onPubnativeRequestFailed(PubnativeRequest pubnativeRequest, Exception e) {
        logger.logException(e, "pub native ad request failed");

        if (requestListener != null) {
            requestListener.onPubnativeRequestFailed(pubnativeRequest, e);
        }
    }

    @Override
    public void onPubnativeRequestSuccess(PubnativeRequest pubnativeRequest, List<PubnativeAdModel> adModels) {
        // A null or empty list is logged as a crash event and the outside listener is not called,
        // so a load can end with no callback at all.
        if (adModels == null || adModels.isEmpty()) {
            EventLogger.logCrash("adModels list is empty");
            return;
        }

        // Only the first model is kept, but the outside listener still receives the full list.
        this.adModel = adModels.get(0);
        if (this.adModel == null) {
            EventLogger.logCrash("adModel from list is null");
            return;
        }

        if (requestListener != null) {
            requestListener.onPubnativeRequestSuccess(pubnativeRequest, adModels);
        }
    }
}
