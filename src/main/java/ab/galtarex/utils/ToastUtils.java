package ab.galtarex.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short plain toasts. The three names are used by different callers and do the same thing.
 */
public final class ToastUtils {

    public static void show(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(Context context, CharSequence message) {
        show(context, message);
    }
}
