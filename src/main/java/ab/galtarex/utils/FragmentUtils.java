package ab.galtarex.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentUtils {
    /**
     * True only when attached to an activity that is not finishing and the o() check is false.
     */
    public static boolean isFragmentActive(Fragment fragment) {
        final Activity activity = fragment.j();

        return activity != null && !activity.isFinishing() && !fragment.o();
    }
}
