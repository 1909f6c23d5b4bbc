/*
 * Builds native ad wrappers for three fixed placement id strings, returning null instead of an ad
 * when the premium flag is set. The three public methods differ only in the placement id they pass
 * to the shared private helper.
 */
package com.tools.screenshot.ads.facebook;

import android.content.Context;

public class FacebookAdFactory {

    /**
     * Premium callers get null, so every caller of the public methods must handle a missing ad.
     */
    private FacebookNativeAd createAd(Context context, String placementId, boolean premium) {
        if (premium) {
            return null;
        } else {
            return new FacebookNativeAd(context, placementId);
        }
    }

    public FacebookNativeAd createPrimaryAd(Context context, boolean premium) {
        return createAd(context,
                "YOUR_FACEBOOK_PLACEMENT_ID_PRIMARY",
                premium);
    }

    public FacebookNativeAd createSecondaryAd(Context context, boolean premium) {
        return createAd(context,
                "YOUR_FACEBOOK_PLACEMENT_ID_SECONDARY",
                premium);
    }

    public FacebookNativeAd createTertiaryAd(Context context, boolean premium) {
        return createAd(context,
                "YOUR_FACEBOOK_PLACEMENT_ID_TERTIARY",
                premium);
    }
}
