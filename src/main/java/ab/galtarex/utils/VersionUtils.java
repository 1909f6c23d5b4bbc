/*
 * Reports whether the device's SDK level is Lollipop or newer, using a general at-least check.
 */
package ab.galtarex.utils;

import android.os.Build;

public class VersionUtils {

    public static boolean isAtLeastLollipop() {
        return isAtLeastSdk(Build.VERSION_CODES.LOLLIPOP);
    }

    private static boolean isAtLeastSdk(final int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }
}
