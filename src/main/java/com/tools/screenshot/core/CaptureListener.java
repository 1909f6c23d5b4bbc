package com.tools.screenshot.core;

import java.io.File;

/**
 * Told, on the main thread, when a captured screenshot has been written to its file.
 */
public interface CaptureListener {
    void onCaptured(File file);
}
