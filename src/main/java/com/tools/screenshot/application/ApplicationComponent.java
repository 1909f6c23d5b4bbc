/*
 * Exposes the application context and whether the user has the paid version.
 */
package com.tools.screenshot.application;

import android.content.Context;

public interface ApplicationComponent {
    Context getContext();

    boolean isPro();
}
