/*
 * Reads this app's version name and tests whether another package is installed, both through the
 * PackageManager, turning lookup failures into fallback values.
 */
package ab.galtarex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ab.a.strings.StringUtils;

public final class PackageUtils {
    public static String getVersionName(Context context) {
        // Stays empty if the app's own package cannot be found.
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // No-op
        }
        return versionName;
    }

    public static boolean isPackageInstalled(Context context, String packagename) {
        // A null context or a null or empty name returns false without any lookup.
        if (context != null && !StringUtils.isNullOrEmpty(packagename)) {
            try {
                context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_META_DATA);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
        return false;
    }
}
