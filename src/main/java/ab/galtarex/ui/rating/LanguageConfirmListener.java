package ab.galtarex.ui.rating;

import android.content.Context;
import android.content.DialogInterface;

/**
 * OK handler. It saves the selection and calls the caller's listener only when the choice differs
 * from the one shown when the dialog opened.
 */
final class LanguageConfirmListener implements DialogInterface.OnClickListener {

    final String selectedLocale;
    final Context context;
    final String[] languages;
    final String[] localeCodeMap;
    final DialogInterface.OnClickListener listener;

    LanguageConfirmListener(String selectedLocale, Context context, String[] languages,
                            String[] localeCodeMap, DialogInterface.OnClickListener listener) {
        this.selectedLocale = selectedLocale;
        this.context = context;
        this.languages = languages;
        this.localeCodeMap = localeCodeMap;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If nothing changed, nothing is saved and the listener is not called.
        if (!LanguagePicker.selectedLocale.equals(selectedLocale)) {
            LanguagePicker.saveLanguage(context, LanguagePicker.selectedLocale, languages, localeCodeMap);
            listener.onClick(dialog, which);
        }
    }
}
