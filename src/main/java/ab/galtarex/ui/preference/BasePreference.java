/*
 * Keeps one typed setting as text in a PreferenceHelper store under the subclass's key and mirrors
 * it into an optional TextView. A write runs save, then saveString, then storeValue: storeValue
 * stores the text, parses it back and updates the view, and only then does saveString log a
 * "setting_changed" event with the key and text. A read runs getValue through loadRaw, which falls
 * back to getDefaultValue, then fromString. refresh and attachTextView show the stored value.
 */
package ab.galtarex.ui.preference;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.analytics.EventParam;
import ab.galtarex.preferences.PreferenceHelper;

import android.content.Context;
import android.widget.TextView;

public abstract class BasePreference<T> implements PreferenceConverter<T> {
    private Context context;
    private PreferenceHelper store;
    /**
     * Protected so subclasses can use it directly. It may stay null, and updateText then does
     * nothing.
     */
    protected TextView textView;

    public BasePreference(final Context context) {
        this.context = context;
        this.store = new PreferenceHelper(context);
    }

    private void updateText(final String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void attachTextView(final TextView textView) {
        this.textView = textView;
        refresh();
    }

    protected void updateView(final T value) {
        updateText(toText(value));
    }

    public void save(final T value) {
        saveString(toText(value));
    }

    public void saveString(final String value) {
        storeValue(value);
        EventLogger.getInstance(getContext()).logEvent("setting_changed", EventParam.create(getPreferenceKey(), value));
    }

    protected void storeValue(final String value) {
        // The view is updated from the parsed stored string, so it shows the value as it comes
        // back from storage. For example, save(true) stores "true" and then shows
        // fromString("true").
        store.putString(getPreferenceKey(), value);
        updateView(fromString(value));
    }

    protected abstract String getPreferenceKey();

    /**
     * Read and parse value from store
     *
     * @return parsed value
     */
    public T getValue() {
        return fromString(loadRaw());
    }

    /**
     * Read value directly from store
     *
     * @return raw value
     */
    public String loadRaw() {
        // getDefaultValue() supplies the fallback used when nothing is stored yet.
        return store.getString(getPreferenceKey(), getDefaultValue());
    }

    public void refresh() {
        updateView(getValue());
    }

    protected Context getContext() {
        return context;
    }

    protected TextView getTextView() {
        return textView;
    }
}
