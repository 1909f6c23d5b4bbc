package com.tools.screenshot.ads.admob;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

import ab.galtarex.ads.AdTestDevices;

/**
 * A full-screen AdMob ad. Never null for callers: for premium users load() and show() do nothing.
 */
public class InterstitialAd2 {
    private final InterstitialAd interstitialAd;

    public InterstitialAd2(Context context, String adUnitId, boolean premium) {
        if (premium) {
            interstitialAd = null;
        } else {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(adUnitId);
        }
    }

    public void load() {
        if (interstitialAd != null && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(AdTestDevices.createRequestBuilder().build());
        }
    }

    /**
     * Shows the ad only once it has loaded.
     */
    public void show() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
