/*
 * Holds the context passed at construction and supplies it, together with the paid-user check, to
 * the factories in this package.
 */
package com.tools.screenshot.application;

import android.content.Context;

public class ApplicationModule {

    private Context context;

    public ApplicationModule(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    boolean isPaidUser(Context context) {
        return ScreenshotCaptureApplication.isPaidUser(context);
    }
}
