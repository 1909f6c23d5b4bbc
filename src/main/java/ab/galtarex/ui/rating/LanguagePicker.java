package ab.galtarex.ui.rating;

import app.galtarex.StringResources2;
import ab.galtarex.preferences.PreferenceHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.Arrays;
import java.util.Locale;

/**
 * Single-choice language dialog. `languages` and `localeCodeMap` are parallel arrays, so the same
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
    static String selectedLocale;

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
     * @param languages     the locale codes, in the same order as the language names
     * @param localeCodeMap the language names shown to the user in a list
     * @return the saved language for the application
     */
    public static String getSavedLanguage(Context context, String[] languages,
                                          String[] localeCodeMap) {
        PreferenceHelper preferences = new PreferenceHelper(context);
        return preferences.getString("PREF_SEL_LANGUAGE",
                toDisplayValue(languages, localeCodeMap));
    }

    private static String toLanguageCode(String value, String[] languages, String[] localeCodeMap) {
        // An unknown name falls back to index 0, so the first code is stored.
        int indexOf = Arrays.asList(localeCodeMap).indexOf(value);
        indexOf = indexOf == -1 ? 0 : indexOf;
        return languages[indexOf];
    }

    private static String toDisplayValue(String[] languages, String[] localeCodeMap) {
        // If the device language is not in the list, the first display name is used.
        int indexOf = Arrays.asList(languages).indexOf(Locale.getDefault().getLanguage());
        indexOf = indexOf == -1 ? 0 : indexOf;
        return localeCodeMap[indexOf];
    }

    /**
     * Show the select language dialog so that the application locale changes as per the user choice
     *
     * @param context       the context
     * @param languages     the locale codes, in the same order as the language names
     * @param localeCodeMap the language names shown to the user in a list
     * @param listener      callback called when the language is changed
     */
    public static void showLanguageDialog(Context context, String[] languages,
                                          String[] localeCodeMap, final DialogInterface.OnClickListener listener) {

        String savedLanguage = getSavedLanguage(context, languages, localeCodeMap);
        int languageIndex = Arrays.asList(localeCodeMap).indexOf(savedLanguage);
        // A saved name that no longer appears in the list falls back to the first entry.
        languageIndex = languageIndex < 0 ? 0 : languageIndex;
        selectedLocale = localeCodeMap[languageIndex];

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        // Snapshot of the selection when the dialog opens. The confirm listener compares against
        // it to detect a change.
        final String selectedLocale = LanguagePicker.selectedLocale;

        dialogBuilder.setTitle(StringResources2.select)
                .setSingleChoiceItems(localeCodeMap, languageIndex, new LanguageSelectListener(localeCodeMap))
                .setPositiveButton(context.getString(android.R.string.ok),
                        new LanguageConfirmListener(selectedLocale, context, languages,
                                localeCodeMap, listener))
                .setNegativeButton(context.getString(android.R.string.cancel), null).create().show();
    }

    /**
     * Stores the display name and its matching code together, so getSavedLocale and
     * getSavedLanguage stay consistent.
     */
    static void saveLanguage(Context context, String savedLanguage, String[] languages,
                             String[] localeCodeMap) {
        PreferenceHelper preferences = new PreferenceHelper(context);
        preferences.putString2("PREF_SEL_LANGUAGE", savedLanguage);
        preferences.putString2("PREF_SEL_LOCALE",
                toLanguageCode(savedLanguage, languages, localeCodeMap));
    }
}
