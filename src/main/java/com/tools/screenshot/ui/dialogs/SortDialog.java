/*
 * Shows the sorting techniques as single-choice labels and passes the tapped one to the listener.
 * The choice is remembered in this instance, so showing the same dialog again marks the previous
 * pick.
 */
package com.tools.screenshot.ui.dialogs;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;

/**
 * Single-choice dialog over the sorting techniques; a pick goes to the listener and closes it.
 */
public class SortDialog {
    private final FragmentActivity activity;
    private final SortListener listener;
    // Lists start newest first, so that is the choice marked the first time.
    private int selectedIndex = SortingTechnique.LAST_MODIFIED_DESC.ordinal();

    public SortDialog(FragmentActivity activity, SortListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        // Labels are built in enum order, so the tapped index maps straight to techniques[which].
        final SortingTechnique[] techniques = SortingTechnique.values();
        String[] labels = new String[techniques.length];
        for (int i = 0; i < techniques.length; i++) {
            labels[i] = techniques[i].getLabel(activity);
        }

        new AlertDialog.Builder(activity)
                .setIcon(new IconDrawable(activity, MaterialIcons.md_sort).colorRes(R.color.black))
                .setTitle(activity.getString(R.string.sort))
                .setSingleChoiceItems(labels, selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a tap changes the marked choice; cancelling the dialog keeps the
                        // previous one.
                        selectedIndex = which;
                        // The dialog is dismissed before the listener runs.
                        dialog.dismiss();
                        listener.onSortingSelected(techniques[which]);
                    }
                })
                .create()
                .show();
    }
}
