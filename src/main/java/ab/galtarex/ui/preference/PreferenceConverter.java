/*
 * Converts a setting between its typed form and stored text, and supplies a default text.
 */
package ab.galtarex.ui.preference;

public interface PreferenceConverter<T> {
    String getDefaultValue();

    String toText(final T value);

    T fromString(final String stringValue);
}
