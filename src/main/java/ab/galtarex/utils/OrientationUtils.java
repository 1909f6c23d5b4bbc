package ab.galtarex.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * <p/>
 * Util functions to determine which orientation device is in
 */
public final class OrientationUtils {

    /**
     * Returns the device {@link android.content.res.Configuration#orientation} for the given context.
     *
     * @param context the non null context to check
     * @return the device {@link android.content.res.Configuration#orientation}
     */
    public static int getOrientation(Context context) {
        // Reads the current configuration, so the value follows the latest rotation of the given
        // context.
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Returns whether the orientation is {@link android.content.res.Configuration#ORIENTATION_PORTRAIT} for a non null applicationContext.
     *
     * @param context the non null context to check
     * @return true if orientation is {@link android.content.res.Configuration#ORIENTATION_PORTRAIT}, false otherwise
     */
    public static boolean isPortrait(Context context) {
        // Square or undefined orientations also yield false, not only landscape.
        return getOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }

}
