// Stand-in for Google Play in-app billing (not served here): no store is reachable here, so nothing
// is ever purchased. Purchases live only in memory, and the only way to record one is
// setPurchased, which only a test calls.
package com.android.vending.billing;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class BillingStore {
    private static final Set<String> purchased = new HashSet<>();

    private BillingStore() {
    }

    public static boolean isPurchased(Context context, String productId) {
        synchronized (purchased) {
            return purchased.contains(productId);
        }
    }

    /** Called only by tests, to stand in for a purchase made in the store. */
    public static void setPurchased(String productId, boolean purchased) {
        synchronized (BillingStore.purchased) {
            if (purchased) {
                BillingStore.purchased.add(productId);
            } else {
                BillingStore.purchased.remove(productId);
            }
        }
    }
}
