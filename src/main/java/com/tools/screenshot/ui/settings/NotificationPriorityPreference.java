/*
 * Lets the user pick a notification priority from five levels, storing the chosen index. values
 * and labels are parallel arrays in the same order, maximum to minimum, and getPriority maps the
 * stored index to the matching Notification priority constant.
 */
package com.tools.screenshot.ui.settings;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;

import java.util.Arrays;

import ab.galtarex.ui.preference.ListPreference;

public class NotificationPriorityPreference extends ListPreference {

    private static final Integer[] values = new Integer[]{
            Notification.PRIORITY_MAX
            , Notification.PRIORITY_HIGH
            , Notification.PRIORITY_DEFAULT
            , Notification.PRIORITY_LOW
            , Notification.PRIORITY_MIN
    };

    /**
     * Looks up PRIORITY_MAX instead of hard-coding its position, and with the current order it is
     * 0, so the default is maximum.
     */
    private static final int defaultIndex = Arrays.asList(values).indexOf(Notification.PRIORITY_MAX);

    private String[] labels;

    public NotificationPriorityPreference(Context context) {
        super(context);

        // Must stay in the same order as values, since the shown label and the stored priority
        // share one index.
        this.labels = new String[]{
                context.getString(R.string.maximum)
                , context.getString(R.string.high)
                , context.getString(R.string.default_str)
                , context.getString(R.string.low)
                , context.getString(R.string.minimum)
        };
    }

    @Override
    protected String[] getEntries() {
        return labels;
    }

    @Override
    protected Drawable getIcon() {
        return new IconDrawable(getContext(), MaterialIcons.md_notifications);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.not_priority);
    }

    @Override
    protected String getPreferenceKey() {
        return "not_priority_setting";
    }

    @Override
    public String getDefaultValue() {
        return formatIndex(defaultIndex);
    }

    /**
     * An index outside 0..4 would throw ArrayIndexOutOfBoundsException here.
     */
    public int getPriority() {
        return values[getValue()];
    }
}
