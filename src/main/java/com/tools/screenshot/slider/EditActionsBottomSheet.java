/*
 * Supplies a grid sheet of four edit actions and routes a tap, by its position, to the
 * ImageSliderActivity that shows the sheet, which then starts the matching editor for the image on
 * screen. The order of the items returned by getActions and the cases of the selection switch must
 * stay in step. Position 0 crops, 1 draws, 2 applies filters and 3 opens the image with other
 * apps. Adding, removing or reordering an item means changing both places.
 */
package com.tools.screenshot.slider;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.bottomsheet.BottomSheetItem;
import com.tools.screenshot.ui.bottomsheet.GridBottomSheet;
import com.tools.screenshot.ui.bottomsheet.OnItemSelectedListener;

/**
 * The slider's edit sheet: crop, draw, filters and open with, in the order of the open after
 * capture setting.
 */
public class EditActionsBottomSheet extends GridBottomSheet {

    @Override
    protected BottomSheetItem[] getActions() {
        Context context = getContext();
        // The colour is resolved once from the colour resource, and all four icons are tinted with
        // it.
        int iconColor = ContextCompat.getColor(context, R.color.secondary_text);

        return new BottomSheetItem[]{
                new BottomSheetItem(new IconDrawable(context, MaterialIcons.md_crop).color(iconColor),
                        getString(R.string.crop)),
                new BottomSheetItem(new IconDrawable(context, MaterialIcons.md_brush).color(iconColor),
                        getString(R.string.draw)),
                new BottomSheetItem(new IconDrawable(context, MaterialIcons.md_filter).color(iconColor),
                        getString(R.string.image_filters)),
                new BottomSheetItem(new IconDrawable(context, MaterialIcons.md_open_in_new).color(iconColor),
                        getString(R.string.open_with))
        };
    }

    @Override
    protected OnItemSelectedListener getSelectionListener() {
        return new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // getActivity returns null once the sheet is detached, so a late tap does nothing.
                // The cast assumes the sheet is shown only from ImageSliderActivity, as
                // showActionMenu does; any other host throws ClassCastException here.
                ImageSliderActivity activity = (ImageSliderActivity) getActivity();
                if (activity == null) {
                    return;
                }
                // A position outside 0 to 3 matches no case and is ignored.
                switch (position) {
                    case 0:
                        activity.cropImage();
                        break;
                    case 1:
                        activity.drawImage();
                        break;
                    case 2:
                        activity.applyFilter();
                        break;
                    case 3:
                        activity.openWithOtherApps();
                        break;
                }
            }
        };
    }
}
