package com.tools.screenshot.ads.admob;

import android.content.Context;

import com.tools.screenshot.injection.ServiceToggle;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;

/**
 * Makes the AdMob ads of the ad screens. Premium users get no banner (null) and an interstitial
 * that never loads or shows.
 */
public class AdmobAdFactory {

    public SmartBannerView createBanner(Context context, boolean premium) {
        return createBanner(context, "YOUR_ADMOB_BANNER_UNIT_ID", premium);
    }

    public SmartBannerView createAlternateBanner(Context context, boolean premium) {
        return createBanner(context, "YOUR_ADMOB_ALTERNATE_BANNER_UNIT_ID", premium);
    }

    private SmartBannerView createBanner(Context context, String adUnitId, boolean premium) {
        if (premium) {
            return null;
        } else {
            return new SmartBannerView(context, adUnitId);
        }
    }

    public InterstitialAd2 createInterstitial(Context context, DeviceRootedPreference rootedPreference,
                                              ServiceToggle serviceToggle, boolean premium) {
        return new InterstitialAd2(context, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID", premium);
    }
}
