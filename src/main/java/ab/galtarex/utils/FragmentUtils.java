package ab.galtarex.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentUtils {
    /**
     * True only when attached to an activity that is not finishing and the fragment is not being removed.
     */
    public static boolean isFragmentActive(Fragment fragment) {
        final Activity activity = fragment.getActivity();

        return activity != null && !activity.isFinishing() && !fragment.isRemoving();
    }
}
