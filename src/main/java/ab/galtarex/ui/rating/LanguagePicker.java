package ab.galtarex.ui.rating;

import app.galtarex.StringResources;
import ab.galtarex.preferences.PreferenceHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.Arrays;
import java.util.Locale;

/**
 * Single-choice language dialog. `localeCodes` and `languageNames` are parallel arrays, so the same
 * index pairs a code with its display name. Both arrays must be non-empty and the same length.
 */
public class LanguagePicker {

    /**
     * Read once, when the class loads. A later change to the device locale is not picked up here.
     */
    private static final String defaultLanguage = Locale.getDefault().getLanguage();
    /**
     * The choice currently made in the open dialog. It is shared statically by the select and
     * confirm listeners.
     */
    static String selectedLanguage;

    /**
     * Get the saved locale for the application
     *
     * @param context the context
     * @return the saved locale for the application
     */
    public static String getSavedLocale(Context context) {
        PreferenceHelper preferences = new PreferenceHelper(context);
        return preferences.getString("PREF_SEL_LOCALE", defaultLanguage);
    }

    /**
     * Get the saved language for the application
     *
     * @param context       the context
     * @param localeCodes   the locale codes, in the same order as the language names
     * @param languageNames the language names shown to the user in a list
     * @return the saved language for the application
     */
    public static String getSavedLanguage(Context context, String[] localeCodes,
                                          String[] languageNames) {
        PreferenceHelper preferences = new PreferenceHelper(context);
        return preferences.getString("PREF_SEL_LANGUAGE",
                toDisplayValue(localeCodes, languageNames));
    }

    private static String toLanguageCode(String value, String[] localeCodes, String[] languageNames) {
        // An unknown name falls back to index 0, so the first code is stored.
        int index = Arrays.asList(languageNames).indexOf(value);
        index = index == -1 ? 0 : index;
        return localeCodes[index];
    }

    private static String toDisplayValue(String[] localeCodes, String[] languageNames) {
        // If the device language is not in the list, the first display name is used.
        int index = Arrays.asList(localeCodes).indexOf(Locale.getDefault().getLanguage());
        index = index == -1 ? 0 : index;
        return languageNames[index];
    }

    /**
     * Show the select language dialog so that the application locale changes as per the user choice
     *
     * @param context       the context
     * @param localeCodes   the locale codes, in the same order as the language names
     * @param languageNames the language names shown to the user in a list
     * @param listener      callback called when the language is changed
     */
    public static void showLanguageDialog(Context context, String[] localeCodes,
                                          String[] languageNames, final DialogInterface.OnClickListener listener) {

        String savedLanguage = getSavedLanguage(context, localeCodes, languageNames);
        int languageIndex = Arrays.asList(languageNames).indexOf(savedLanguage);
        // A saved name that no longer appears in the list falls back to the first entry.
        languageIndex = languageIndex < 0 ? 0 : languageIndex;
        selectedLanguage = languageNames[languageIndex];

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        // Snapshot of the selection when the dialog opens. The confirm listener compares against
        // it to detect a change.
        final String initialLanguage = LanguagePicker.selectedLanguage;

        dialogBuilder.setTitle(StringResources.select)
                .setSingleChoiceItems(languageNames, languageIndex, new LanguageSelectListener(languageNames))
                .setPositiveButton(context.getString(android.R.string.ok),
                        new LanguageConfirmListener(initialLanguage, context, localeCodes,
                                languageNames, listener))
                .setNegativeButton(context.getString(android.R.string.cancel), null).create().show();
    }

    /**
     * Stores the display name and its matching code together, so getSavedLocale and
     * getSavedLanguage stay consistent.
     */
    static void saveLanguage(Context context, String savedLanguage, String[] localeCodes,
                             String[] languageNames) {
        PreferenceHelper preferences = new PreferenceHelper(context);
        preferences.putString("PREF_SEL_LANGUAGE", savedLanguage);
        preferences.putString("PREF_SEL_LOCALE",
                toLanguageCode(savedLanguage, localeCodes, languageNames));
    }
}
