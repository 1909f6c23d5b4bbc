package ab.galtarex.log;

import android.util.Log;

import com.google.firebase.crash.FirebaseCrash;

/**
 * Tagged logger; subclasses decide through isLoggable whether output goes to logcat.
 */
public abstract class Logger {
    private String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /**
     * The message is formatted with its params first; the exception message is passed as an
     * argument, so a % in it is printed as is.
     */
    public void logException(Exception e, String message, Object...params) {
        error("error(): %s %s", e.getMessage(), String.format(message, params));
    }

    public void debug(String message, Object...params) {
        if(isLoggable())
            Log.d(tag, String.format(message, params));
    }

    protected abstract boolean isLoggable();

    /**
     * Logs locally first, then reports to crash reporting only when local logging is off.
     */
    public void reportException(Exception e, String message, Object...params) {
        logException(e, message, params);

        // crashes are reported only where local logging is off
        if(!isLoggable())
            FirebaseCrash.report(new RuntimeException(String.format(message, params), e));
    }

    public void error(String message, Object...params) {
        if(isLoggable())
            Log.e(tag, String.format(message, params));
    }
}
