/*
 * Maps the stored theme choice to a style, a color resource and a display name, and reads theme
 * color attributes. The choice is an index into ThemeColor.values(), kept in preferences under
 * pref_current_theme_value and defaulting to TEAL's position. getCurrentTheme, getCurrentThemeName
 * and getThemeResId all read it through getCurrentThemeIndex. The primary, primary-dark and accent
 * getters read an attribute from the context's theme and fall back to a fixed color if the lookup
 * fails. applyTheme sets the style and then tints the status bar from it.
 */
package ab.galtarex.utils;

import app.galtarex.AttrResources;
import app.galtarex.ColorArrayResources;
import app.galtarex.ColorResources;
import app.galtarex.StyleResources;
import ab.galtarex.preferences.PreferenceHelper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;

import com.google.firebase.crash.FirebaseCrash;

import java.util.Arrays;

public final class ThemeUtils {
    /**
     * TEAL is the last of the thirteen constants, so this is 12. Reordering ThemeColor changes
     * both this default and the meaning of every stored index.
     */
    private static final int defaultThemeIndex = Arrays.asList(ThemeColor.values())
            .indexOf(ThemeColor.TEAL);

    /**
     * Returns a color resource id, not an ARGB value. A null themeColor throws
     * NullPointerException at the switch.
     */
    public static int getColorForTheme(ThemeColor themeColor) {
        final int color;
        switch (themeColor) {
            case BLUE:
                color = ColorResources.blue;
                break;
            case BLUE_GREY:
                color = ColorResources.blue_grey;
                break;
            case BROWN:
                color = ColorResources.brown;
                break;
            case CYAN:
                color = ColorResources.cyan;
                break;
            case DEEP_ORANGE:
                color = ColorResources.deep_orange;
                break;
            case DEEP_PURPLE:
                color = ColorResources.deep_purple;
                break;
            case GREEN:
                color = ColorResources.green;
                break;
            case INDIGO:
                color = ColorResources.indigo;
                break;
            case LIGHT_BLUE:
                color = ColorResources.light_blue;
                break;
            case PINK:
                color = ColorResources.pink;
                break;
            case PURPLE:
                color = ColorResources.purple;
                break;
            case TEAL:
                color = ColorResources.teal;
                break;
            case RED:
                color = ColorResources.red;
                break;
            default:
                color = ColorResources.indigo;
                break;
        }

        return color;
    }

    public static int getPrimaryColor(Context context) {
        // Starting from the indigo resource color means a failed lookup, or a theme without
        // colorPrimary, still returns a usable color.
        int primaryColor = ContextCompat.getColor(context, ColorResources.indigo);
        TypedArray style;
        try {
            style = context.obtainStyledAttributes(new TypedValue().data, new int[]{AttrResources.colorPrimary});
            primaryColor = style.getColor(0, primaryColor);
            style.recycle();
        } catch (Throwable t) {
            FirebaseCrash.report(new RuntimeException("getPrimaryColor(): failed to get primary color", t));
        }

        return primaryColor;
    }

    public static void setThemeIndex(Context context, int themeIndex) {
        // The index must lie in 0..12, matching ThemeColor positions, because getCurrentTheme and
        // getCurrentThemeName use it as an array index. The new theme applies on the next
        // applyTheme call.
        PreferenceHelper.getInstance(context).putInteger("pref_current_theme_value", themeIndex);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void applyStatusBarColor(AppCompatActivity activity) {
        // Reads colorPrimaryDark from the activity's current theme, so the color only reflects a
        // new theme after setTheme has run.
        ThemeUtils.setStatusBarColor(activity, ThemeUtils.getPrimaryDarkColor(activity));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void setStatusBarColor(AppCompatActivity activity, int color) {
        // The SDK check keeps older devices from calling Window.setStatusBarColor, which exists
        // only from Lollipop. A null activity is ignored.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Same lookup as getPrimaryColor but for colorPrimaryDark, with indigo_dark as fallback.
     */
    public static int getPrimaryDarkColor(Context context) {
        int primaryDarkColor = ContextCompat.getColor(context, ColorResources.indigo_dark);
        TypedArray style;
        try {
            style = context.obtainStyledAttributes(new TypedValue().data, new int[]{AttrResources.colorPrimaryDark});
            primaryDarkColor = style.getColor(0, primaryDarkColor);
            style.recycle();
        } catch (Throwable t) {
            FirebaseCrash.report(new RuntimeException("getPrimaryColor(): failed to get primary dark color", t));
        }

        return primaryDarkColor;
    }

    public static void applyTheme(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }

        // setTheme must come before the activity inflates its views. The status bar step runs
        // second so that it reads the theme just set.
        activity.setTheme(ThemeUtils.getThemeResId(activity));
        ThemeUtils.applyStatusBarColor(activity);
    }

    public static int getAccentColor(Context context) {
        // Falls back to the pink resource color when colorAccent cannot be read. Failures are
        // reported, not thrown.
        int accentColor = ContextCompat.getColor(context, ColorResources.pink);
        TypedArray style;
        try {
            style = context.obtainStyledAttributes(new TypedValue().data, new int[]{AttrResources.colorAccent});
            accentColor = style.getColor(0, accentColor);
            style.recycle();
        } catch (Throwable t) {
            FirebaseCrash.report(new RuntimeException("getPrimaryColor(): failed to get accent color", t));
        }

        return accentColor;
    }

    public static ThemeColor getCurrentTheme(Context context) {
        // For example, a stored 9 gives PINK. An index outside 0..12 throws
        // ArrayIndexOutOfBoundsException.
        return ThemeColor.values()[getCurrentThemeIndex(context)];
    }

    public static String getCurrentThemeName(Context context) {
        // Relies on the colors string array listing names in ThemeColor order, with an entry at
        // every index that can be stored.
        return context.getResources()
                .getStringArray(ColorArrayResources.colors)[getCurrentThemeIndex(context)];
    }

    private static int getThemeResId(Context context) {
        final int theme;
        // Each constant has its own style, and the TealTheme default matches the default TEAL
        // index.
        switch (getCurrentTheme(context)) {
            case BLUE:
                theme = StyleResources.BlueTheme;
                break;
            case BLUE_GREY:
                theme = StyleResources.BlueGreyTheme;
                break;
            case BROWN:
                theme = StyleResources.BrownTheme;
                break;
            case CYAN:
                theme = StyleResources.CyanTheme;
                break;
            case DEEP_ORANGE:
                theme = StyleResources.DeepOrangeTheme;
                break;
            case DEEP_PURPLE:
                theme = StyleResources.DeepPurpleTheme;
                break;
            case GREEN:
                theme = StyleResources.GreenTheme;
                break;
            case INDIGO:
                theme = StyleResources.IndigoTheme;
                break;
            case LIGHT_BLUE:
                theme = StyleResources.LightBlueTheme;
                break;
            case PINK:
                theme = StyleResources.PinkTheme;
                break;
            case PURPLE:
                theme = StyleResources.PurpleTheme;
                break;
            case TEAL:
                theme = StyleResources.TealTheme;
                break;
            case RED:
                theme = StyleResources.RedTheme;
                break;
            default:
                theme = StyleResources.TealTheme;
                break;
        }
        return theme;
    }

    private static int getCurrentThemeIndex(Context context) {
        // With no stored value this returns defaultThemeIndex, which is 12 for TEAL.
        return PreferenceHelper.getInstance(context).getInteger("pref_current_theme_value", defaultThemeIndex);
    }
}
