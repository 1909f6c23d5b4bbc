/*
 * OK-button handler of the language dialog: it compares the shared LanguagePicker.selectedLanguage
 * with the language shown when the dialog opened. Only when they differ does it save the new name
 * and its locale code, then call the caller's listener.
 */
package ab.galtarex.ui.rating;

import android.content.Context;
import android.content.DialogInterface;

final class LanguageConfirmListener implements DialogInterface.OnClickListener {

    final String initialLanguage;
    final Context context;
    final String[] localeCodes;
    final String[] languageNames;
    final DialogInterface.OnClickListener listener;

    LanguageConfirmListener(String initialLanguage, Context context, String[] localeCodes,
                            String[] languageNames, DialogInterface.OnClickListener listener) {
        this.initialLanguage = initialLanguage;
        this.context = context;
        this.localeCodes = localeCodes;
        this.languageNames = languageNames;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Confirming the same language again skips both the save and the callback.
        if (!LanguagePicker.selectedLanguage.equals(initialLanguage)) {
            LanguagePicker.saveLanguage(context, LanguagePicker.selectedLanguage, localeCodes, languageNames);
            listener.onClick(dialog, which);
        }
    }
}
