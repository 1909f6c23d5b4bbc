/*
 * Stores the action to run after a capture as an index into six labels and, through performAction,
 * calls the matching ImageSliderActivity method. Index 0, the plain screenshot entry, is also the
 * default and runs nothing.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.slider.ImageSliderActivity;

import ab.galtarex.ui.preference.ListPreference;

public class OpenAfterCapturePreference extends ListPreference {

    private String[] labels;

    public OpenAfterCapturePreference(Context context) {
        super(context);

        // Label order defines the stored indexes used by the switch in performAction, so moving an
        // entry changes which action an existing choice runs.
        this.labels = new String[]{
                context.getString(R.string.screenshot)
                , context.getString(R.string.crop)
                , context.getString(R.string.draw)
                , context.getString(R.string.image_filters)
                , context.getString(R.string.open_with)
                , context.getString(R.string.ask_me)
        };
    }

    public void performAction(ImageSliderActivity activity) {
        // There is no case for 0 or for values past 5, so those leave the activity as it is, while
        // 3, image filters, calls applyFilter.
        switch (getValue()) {
            case 1:
                activity.cropImage();
                break;
            case 2:
                activity.drawImage();
                break;
            case 3:
                activity.applyFilter();
                break;
            case 4:
                activity.openWithOtherApps();
                break;
            case 5:
                activity.showActionMenu();
                break;
        }
    }

    @Override
    protected String[] getEntries() {
        return labels;
    }

    @Override
    protected Drawable getIcon() {
        return new IconDrawable(getContext(), MaterialIcons.md_open_in_new);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.open_after_capture);
    }

    @Override
    protected String getPreferenceKey() {
        return "pref_open_screen_after_capture";
    }

    @Override
    public String getDefaultValue() {
        return formatIndex(0);
    }
}
