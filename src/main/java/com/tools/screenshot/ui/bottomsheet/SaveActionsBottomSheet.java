/*
 * Offers two ways to save a screenshot bitmap: as a new image, or in place of the original.
 * setSaveData must be called before the user picks an action. The listener reads the bitmap and
 * destination from saveData when the sheet hides, then starts a SaveBitmapTask.
 */
package com.tools.screenshot.ui.bottomsheet;

import android.support.v4.content.ContextCompat;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.event.SaveBitmapTask;

public class SaveActionsBottomSheet extends ListBottomSheet {
    ScreenshotResult saveData;

    @Override
    protected BottomSheetItem[] getActions() {
        int iconColor = ContextCompat.getColor(getContext(), R.color.secondary_text);

        IconDrawable createIcon = new IconDrawable(getContext(),  MaterialIcons.md_add)
                .color(iconColor);

        IconDrawable overwriteIcon = new IconDrawable(getContext(), MaterialIcons.md_find_replace)
                .color(iconColor);

        // Array order sets the positions: 0 is save as new and 1 is save and delete original. The
        // listener relies on this order.
        return new BottomSheetItem[]{
                new BottomSheetItem(createIcon, getString(R.string.save_as_new)),
                new BottomSheetItem(overwriteIcon, getString(R.string.save_and_del_original))
        };
    }

    @Override
    protected OnItemSelectedListener getSelectionListener() {
        return new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // If setSaveData was never called, saveData is null and this throws
                // NullPointerException.
                SaveBitmapTask task = new SaveBitmapTask(getContext(), saveData.bitmap, saveData.destination);

                // The second action replaces the original image
                if (position == 1) {
                    task.withOverwrite();
                }

                task.execute();
            }
        };
    }

    public void setSaveData(ScreenshotResult screenshotResult) {
        saveData = screenshotResult;
    }
}
