/*
 * Deletes each image's file from disk and returns how many deletions succeeded; images with a null
 * file are skipped and not counted.
 */
package com.tools.screenshot.images;

import java.io.File;
import java.util.Collection;

public class FileDeleter {

    public int deleteFiles(Collection<Image2> images) {
        File file;
        int count = 0;
        for (Image2 image : images) {
            file = image.getFile();
            if (file != null) {
                if (file.delete()) {
                    count++;
                }
            }
        }
        return count;
    }

}
