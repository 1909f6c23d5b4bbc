package com.tools.screenshot.ads.admob;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ab.galtarex.ads.AdTestDevices;

/**
 * A smart-size AdMob banner, requested as soon as it is made.
 */
public class SmartBannerView {
    public SmartBannerView(Context context, String adUnitId) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adUnitId);
        adView.loadAd(AdTestDevices.createRequestBuilder().build());
    }
}
