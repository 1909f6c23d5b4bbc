/*
 * Boolean setting stored as "true" or "false" and shown on an optional CompoundButton and an
 * optional TextView. The TextView shows one of two labels rather than the raw text. updateView is
 * routed to showState, so every save and every refresh updates both views.
 */
package ab.galtarex.ui.preference;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public abstract class CheckBoxPreference extends BasePreference<Boolean> {
    private final Map<Boolean, String> labels = new HashMap<Boolean, String>(2);
    private CompoundButton checkBox;

    public CheckBoxPreference(final Context context) {
        super(context);
    }

    public Boolean parseValue(final String text) {
        // Boolean.parseBoolean gives true only for "true", ignoring case. Null and any other text
        // give false.
        return Boolean.parseBoolean(text);
    }

    public String formatValue(final Boolean value) {
        return String.valueOf(value);
    }

    public void toggle() {
        // Reads the stored value and saves its negation, which also updates the views and logs the
        // change.
        save(!getValue());
    }

    public void attachCheckBox(final CompoundButton checkBox) {
        this.checkBox = checkBox;
        Boolean value = getValue();
        showState(value);
    }

    public void setLabels(final TextView textView, final String onText, final String offText) {
        labels.put(true, onText);
        labels.put(false, offText);
        // The labels are put in first because attachTextView refreshes at once, and showState
        // looks the text up in this map.
        super.attachTextView(textView);
    }

    @Override protected void updateView(final Boolean value) {
        showState(value);
    }

    @Override
    public Boolean fromString(final String stringValue) {
        return parseValue(stringValue);
    }

    @Override
    public String toText(final Boolean value) {
        return formatValue(value);
    }

    protected void showState(final Boolean value) {
        if (getTextView() != null) {
            getTextView().setText(labels.get(value));
        }
        if (checkBox != null) {
            checkBox.setChecked(value);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        showState(getValue());
    }
}
