// Stand-in for Google Mobile Ads (AdMob, part of Play services; not served here): a banner view.
// No ad server is reachable, so nothing ever fills the view.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Does nothing; AdMob starts loading an ad here.
     */
    public void loadAd(AdRequest request) {
    }
}
