/*
 * Wraps the default SharedPreferences with typed getters, apply-based setters and change-listener
 * registration. getInstance creates one shared wrapper on its first call and returns it after
 * that, while the public constructor builds a separate wrapper over the same preferences. Writes
 * through apply update the in-memory values at once and are saved to disk in the background.
 */
package ab.galtarex.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    /**
     * Set on the first getInstance call; later calls ignore their context argument.
     */
    private static PreferenceHelper instance;
    private SharedPreferences prefs;

    public PreferenceHelper(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private PreferenceHelper(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(PreferenceManager.getDefaultSharedPreferences(context));
        }
        return instance;
    }

    public Boolean getBoolean(String key, Boolean defValue) {
        return this.prefs.getBoolean(key, defValue);
    }

    public Integer getInteger(String key, Integer defValue) {
        // The boxed default is unboxed, so a null defValue throws NullPointerException;
        // getBoolean, getLong and the boxed put methods behave the same way with null.
        return prefs.getInt(key, defValue);
    }

    public Long getLong(final String key, final Long defValue) {
        return prefs.getLong(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * The platform holds preference listeners weakly, so callers must keep a strong reference or
     * callbacks may stop arriving.
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener prefListener) {
        prefs.registerOnSharedPreferenceChangeListener(prefListener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener prefListener) {
        prefs.unregisterOnSharedPreferenceChangeListener(prefListener);
    }

    public void putBoolean(String key, Boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public void putInteger(String key, Integer value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(final String key, final Long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

}
