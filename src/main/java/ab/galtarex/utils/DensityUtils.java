/*
 * Scales dp by densityDpi over the 160 dpi baseline, so 10 dp at 320 dpi gives 20 px.
 */
package ab.galtarex.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityUtils {
    public static float dpToPx(float dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
