// Stand-in for the Facebook Audience Network SDK (not served here): an error reported to
// AdListener.onError, carrying a code and a message.
package com.facebook.ads;

public class AdError {
    /** Reported when no ad can be served; here always, since no ad network is reachable. */
    public static final int NO_FILL_ERROR_CODE = 1001;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
