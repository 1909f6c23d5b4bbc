package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;

import ab.galtarex.ui.preference.CustomViewPreference;

/**
 * Delay in milliseconds before a screenshot is taken, entered as a number in a dialog. Text that
 * does not parse as a number is read as no change.
 */
public class DelayPreference extends CustomViewPreference<Integer> {

    public DelayPreference(Context context) {
        super(context);
    }

    public void showDialog() {
        showDialog(R.layout.dialog_edit_text, null);
    }

    /**
     * The stored delay in milliseconds.
     */
    public long getDelay() {
        // The stored Integer is widened to long; 300 stays 300 ms.
        return getValue();
    }

    @Override
    protected void bindView(final View view) {
        EditText editText = (EditText) view.findViewById(R.id.edit_text);
        // The layout is shared with the folder name dialog, so the number keyboard is set here.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Shows the stored value as text, for example 300 becomes "300".
        editText.setText(toText(getValue()));
    }

    @Override
    protected Integer readValue(View view) {
        EditText editText = (EditText) view.findViewById(R.id.edit_text);
        // Spaces around the number are trimmed, so " 500 " reads as 500. Empty text or a number
        // beyond the int range fails to parse and gives null.
        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    protected Drawable getIcon() {
        return new IconDrawable(getContext(), MaterialIcons.md_timer);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.screenshot_delay);
    }

    @Override
    protected String getPreferenceKey() {
        // Saved delays are stored under this key, so renaming it makes them unreadable.
        return "PREF_SCREENSHOT_DELAY";
    }

    @Override
    public String getDefaultValue() {
        // The default value as text: 300 ms, the same fallback the capture service uses.
        return String.valueOf(300);
    }

    @Override
    public Integer fromString(String stringValue) {
        // Unlike readValue, this does not catch a bad number: text that does not parse throws.
        return Integer.parseInt(stringValue);
    }

    @Override
    public String toText(Integer value) {
        return String.valueOf(value);
    }
}
