package com.tools.screenshot.util;

/**
 * Callback called when triggers state is changed
 */
public interface TriggerCallback {
    /**
     * Called when triggers are set
     * @param isRunning true if the triggers are running, false otherwise
     */
    void onResult(boolean isRunning);
}
