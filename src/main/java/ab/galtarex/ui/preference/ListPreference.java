/*
 * Setting that stores the index of one getEntries item as decimal text and edits it in a
 * single-choice dialog. The TextView shows the entry text for the stored index, and opening the
 * dialog logs a list-view event.
 */
package ab.galtarex.ui.preference;

import ab.galtarex.analytics.EventLogger;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public abstract class ListPreference extends DialogPreference<Integer> {
    /**
     * Pending choice while the dialog is open. It is set to the stored index on open, moved by
     * each row tap, and committed only on OK.
     */
    int selectedIndex;

    public ListPreference(final Context context) {
        super(context);
    }

    public Integer parseIndex(final String text) {
        // Integer.parseInt throws NumberFormatException on non-decimal text, so the stored text
        // and getDefaultValue must be decimal integers.
        return Integer.parseInt(text);
    }

    public String formatIndex(final Integer index) {
        return String.valueOf(index);
    }


    public void showDialog(final DialogInterface.OnClickListener listener) {
        final String[] entries = getEntries();
        this.selectedIndex = getValue();
        AlertDialog.Builder dialog = buildDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Example: with 1 stored, the user taps row 3 and presses OK. 3 differs from 1, so
                // save(3) stores "3" and the listener runs. Tapping row 1 and pressing OK saves
                // nothing.
                if (selectedIndex != getValue()) {
                    save(selectedIndex);
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            }
        });

        dialog.setSingleChoiceItems(entries, selectedIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                selectedIndex = which;
            }
        });
        dialog.create().show();
        EventLogger.getInstance(getContext()).logViewItemList(getPreferenceKey());
    }

    @Override protected void updateView(final Integer value) {
        showValue(value);
    }

    protected abstract String[] getEntries();

    @Override
    public Integer fromString(final String stringValue) {
        return parseIndex(stringValue);
    }

    @Override
    public String toText(final Integer value) {
        return formatIndex(value);
    }

    public void show() {
        showDialog(null);
    }

    protected void showValue(final Integer newValue) {
        // Reads the text for the stored value, not its argument. textView is used without a null
        // check, so a view must be attached before anything saves or refreshes.
        textView.setText(getSelectedText());
    }

    protected String getSelectedText() {
        String[] entries = getEntries();
        Integer selected = getValue();
        // The stored index must lie within entries, or the array access throws.
        return entries[selected];
    }
}
