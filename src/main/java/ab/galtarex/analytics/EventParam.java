/*
 * Holds one string key/value pair that EventLogger copies into an analytics bundle.
 */
package ab.galtarex.analytics;

public class EventParam {
    /**
     * Package-private so that EventLogger.putParams can read the fields directly.
     */
    String key;
    String value;

    private EventParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static EventParam create(String key, String value) {
        return new EventParam(key, value);
    }
}
