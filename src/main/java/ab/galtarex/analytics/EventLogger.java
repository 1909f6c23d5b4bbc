/*
 * Wraps Firebase Analytics and crash reporting behind one shared instance. Each public log method
 * builds a Bundle from the caller's key/value params and then adds the event's own fields before
 * handing the bundle to Firebase. Required fields are checked first, and a missing one throws
 * instead of being logged. The crash helper is static and does not need the shared instance.
 */
package ab.galtarex.analytics;

import ab.a.strings.StringUtils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;

public class EventLogger {

    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static EventLogger sInstance;

    private EventLogger(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Only the context from the first call is used to get the Firebase instance; contexts passed
     * on later calls are ignored.
     */
    public static EventLogger getInstance(Context context) {
        if(sInstance == null) {
            sInstance = new EventLogger(FirebaseAnalytics.getInstance(context));
        }
        return sInstance;
    }

    /**
     * Params are written in order, so a repeated key keeps the value of its last occurrence.
     */
    private void putParams(Bundle bundle, EventParam...params) {
        for (EventParam param : params) {
            bundle.putString(param.key, param.value);
        }
    }

    private void logRawEvent(String name, Bundle bundle) {
        firebaseAnalytics.logEvent(name, bundle);
    }

    /**
     * The message is thrown and then caught in place, so the reported exception carries a stack
     * trace from this call site. For example, ("id %s", 7) reports "id 7".
     */
    public static void logCrash(String message, Object...params) {
        try {
            throw new RuntimeException(String.format(message, params));
        } catch (RuntimeException e) {
            FirebaseCrash.report(e);
        }
    }

    private Bundle createBundle(EventParam...params) {
        Bundle bundle = new Bundle();
        putParams(bundle, params);
        return bundle;
    }

    private void logEventWithContent(String event, String contentType, String id, EventParam...params) {
        logRawEvent(event, createContentBundle(contentType, id, params));
    }

    /**
     * The item ID and content type are written after the caller's params, so they replace any
     * param that uses the same keys.
     */
    private Bundle createContentBundle(String contentType, String id, EventParam...params) {
        Bundle bundle = createBundle(params);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        return bundle;
    }

    /**
     * Sets a user property to a given value
     */
    public void setUserProperty(String name, String value) {
        firebaseAnalytics.setUserProperty(name, value);
    }

    /**
     *
     * This event signifies that some content was shown to the user.
     * It is logged with the content type and content ID
     */
    public void logSelectContent(String contentType, String id, EventParam...params) {
        logEventWithContent(FirebaseAnalytics.Event.SELECT_CONTENT, contentType, id, params);
    }

    /**
     * This event signifies that an item was viewed as part of a list.
     * The item category is required
     */
    public void logViewItemList(String category, EventParam...params) {
        // A null or empty category is rejected before anything is logged.
        if(StringUtils.isNullOrEmpty(category))
            throw new IllegalArgumentException("item category is required");
        Bundle bundle = createBundle(params);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        logRawEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    /**
     * This event signifies that tutorial has begun
     */
    public void logTutorialBegin(EventParam...params) {
        logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, params);
    }

    /**
     * Log the content type and content id that has been shared
     */
    public void logShare(String contentType, String id, EventParam... params) {
        logEventWithContent(FirebaseAnalytics.Event.SHARE, contentType, id, params);
    }

    public void logViewItem(String id, String name, String category, EventParam...params) {
        // All three values must be non-empty; the exception message shows each one, so a null
        // prints as "null".
        if(StringUtils.isNullOrEmpty(id) || StringUtils.isNullOrEmpty(name) || StringUtils.isNullOrEmpty(category))
            throw new IllegalArgumentException(String.format("id=%s name=%s category=%s are required", id, name, category));
        // The caller's params go in first, so the ID, name and category written next take
        // precedence over them.
        Bundle bundle = createBundle(params);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        logRawEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    /**
     * Logs any event name with only the caller's params and adds no checks or extra fields.
     */
    public void logEvent(String event, EventParam...params) {
        logRawEvent(event, createBundle(params));
    }

}
