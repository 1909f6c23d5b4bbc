package ab.galtarex.ui.rating;

import android.content.DialogInterface;

/**
 * Tracks the row the user tapped. Nothing is saved until OK is pressed.
 */
final class LanguageSelectListener implements DialogInterface.OnClickListener {

    final String[] languageNames;

    LanguageSelectListener(String[] languageNames) {
        this.languageNames = languageNames;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // `which` is the row index in the shown list, which is the same index in languageNames.
        LanguagePicker.selectedLanguage = languageNames[which];
    }
}
