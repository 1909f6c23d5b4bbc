package com.tools.screenshot.event;

import java.io.File;

/**
 * Posted when an edited bitmap has been saved, with the new file.
 */
public class FileHolder {
    public final File file;

    public FileHolder(File file) {
        this.file = file;
    }
}
