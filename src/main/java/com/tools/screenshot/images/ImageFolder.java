/*
 * Groups images under a parent directory. The folder holds one list for its whole life; setImages
 * refills that list in place and getImages returns it directly, so callers can add to it. Equality
 * depends only on the directory, which lets indexOf find an existing folder for the same parent.
 */
package com.tools.screenshot.images;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class ImageFolder {
    private File directory;
    private final LinkedList<Image2> images;

    public ImageFolder(File directory) {
        images = new LinkedList<Image2>();
        this.directory = directory;
    }

    public ImageFolder(String path) {
        this(new File(path));
    }

    public File getDirectory() {
        return directory;
    }

    /**
     * Copies the elements into the existing list instead of keeping the one passed in, so a list
     * obtained earlier from getImages shows the new contents.
     */
    public void setImages(List<Image2> images) {
        this.images.clear();
        this.images.addAll(images);
    }

    public LinkedList<Image2> getImages() {
        return this.images;
    }

    /**
     * @return true if both have the same directory objects.
     */
    @Override
    public boolean equals(Object o) {
        boolean eq = false;
        if (o != null) {
            if (o instanceof ImageFolder) {
                ImageFolder that = (ImageFolder) o;
                eq = (this.directory == null ? that.directory == null
                        : this.directory.equals(that.directory));
            }
        }
        return eq;
    }

    @Override
    public int hashCode() {
        int code = this.directory != null ? this.directory.hashCode() : 0;
        code += 37;
        code += 1;
        return code + (code * 37 + this.images.hashCode());
    }

}
