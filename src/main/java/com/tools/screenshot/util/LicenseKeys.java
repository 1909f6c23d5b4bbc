/*
 * Picks licensing values from the running app's package name: a license key for either of two
 * packages, and a purchase id for only one of them. Any other package name throws
 * IllegalArgumentException, as does the pro package when asking for the purchase id.
 */
package com.tools.screenshot.util;

import android.content.Context;

public class LicenseKeys {

    public static String getLicenseKey(Context context) {
        String pkg = context.getPackageName();
        switch (pkg) {
            case "com.tools.screenshot_pro":
                return "YOUR_PRO_LICENSE_PUBLIC_KEY";
            case "com.tools.screenshot":
                return "YOUR_LICENSE_PUBLIC_KEY";
        }
        throw new IllegalArgumentException(String.format("Unsupported pkg=%s", pkg));
    }


    public static String getPurchaseId(Context context) {
        String pkg = context.getPackageName();
        switch (pkg) {
            case "com.tools.screenshot":
                return "com.tools.screenshot.removeads.lifetime";
        }
        throw new IllegalArgumentException(String.format("Unsupported pkg=%s", pkg));
    }

}
