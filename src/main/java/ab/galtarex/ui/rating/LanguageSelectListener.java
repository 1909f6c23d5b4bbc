package ab.galtarex.ui.rating;

import android.content.DialogInterface;

/**
 * Tracks the row the user tapped. Nothing is saved until OK is pressed.
 */
final class LanguageSelectListener implements DialogInterface.OnClickListener {

    final String[] localeCodeMap;

    LanguageSelectListener(String[] localeCodeMap) {
        this.localeCodeMap = localeCodeMap;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // `which` is the row index in the shown list, which is the same index in localeCodeMap.
        LanguagePicker.selectedLocale = localeCodeMap[which];
    }
}
