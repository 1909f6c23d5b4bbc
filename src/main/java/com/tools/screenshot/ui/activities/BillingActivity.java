package com.tools.screenshot.ui.activities;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.android.vending.billing.BillingStore;
import com.tools.screenshot.util.LicenseKeys;

/**
 * Purchase screen of the ad-removal item.
 */
public class BillingActivity extends AppCompatActivity {

    /**
     * True only when billing reports the ad-removal item of this package as purchased. A package
     * without a purchase item is never premium.
     */
    public static boolean isPremium(Context context) {
        String purchaseId;
        // Only an IllegalArgumentException counts as "no purchase item"; any other exception from
        // the lookup propagates.
        try {
            purchaseId = LicenseKeys.getPurchaseId(context);
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Reached only when a purchase id was found.
        return BillingStore.isPurchased(context, purchaseId);
    }
}
