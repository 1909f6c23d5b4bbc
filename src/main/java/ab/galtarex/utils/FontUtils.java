package ab.galtarex.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * System Roboto typefaces (no font assets), created once and cached.
 */
public final class FontUtils {
    private static Typeface regular;
    private static Typeface bold;
    private static Typeface medium;

    public static Typeface getRegularTypeface(Context context) {
        if (regular == null) {
            regular = Typeface.create("sans-serif", Typeface.NORMAL);
        }
        return regular;
    }

    public static Typeface getBoldTypeface(Context context) {
        if (bold == null) {
            bold = Typeface.create("sans-serif", Typeface.BOLD);
        }
        return bold;
    }

    private static Typeface getMediumTypeface(Context context) {
        if (medium == null) {
            medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        }
        return medium;
    }

    public static Typeface getTypeface(Context context) {
        return getRegularTypeface(context);
    }

    public static Typeface getButtonTypeface(Context context) {
        return getMediumTypeface(context);
    }

    public static Typeface primaryTypeface(Context context) {
        return getMediumTypeface(context);
    }

    public static Typeface secondaryTypeface(Context context) {
        return getRegularTypeface(context);
    }
}
