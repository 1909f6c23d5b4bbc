package com.tools.screenshot.core;

import java.io.File;

/**
 * Told, on the main thread, when a captured screenshot has been written to its file; the file is
 * null when the frame could not be saved.
 */
public interface CaptureListener {
    void onCaptured(File file);
}
