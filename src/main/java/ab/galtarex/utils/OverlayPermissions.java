/*
 * Checks overlay and runtime permissions and opens the system overlay settings for this app.
 * hasPermission and hasPermissions both reduce to getMissingPermissions, which checks each
 * permission through ContextCompat and collects the ones not granted.
 */
package ab.galtarex.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * An util class to deal with overlay and runtime permissions regardless of the sdk.
 */
public class OverlayPermissions {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void requestOverlayPermission(Fragment fragment, int requestCode) {
        // The package URI limits the settings screen to this app; the outcome returns to the
        // fragment's onActivityResult with requestCode.
        final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + fragment.getContext()
                        .getPackageName()));
        fragment.startActivityForResult(intent, requestCode);
    }

    public static boolean canDrawOverlays(Context context) {
        // Before Marshmallow, overlays need no runtime grant. Short-circuiting here also skips
        // Settings.canDrawOverlays, which exists only from that level.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean hasPermission(Context context, String permission) {
        return hasPermissions(context, new String[]{permission});
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        return getMissingPermissions(context, permissions).isEmpty();
    }

    public static List<String> getMissingPermissions(Context context, String[] permissions) {
        // Keeps the input order. An empty array gives an empty list, so hasPermissions then
        // returns true.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        return missing;
    }
}
