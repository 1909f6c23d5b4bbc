/*
 * Wraps an image file with a favorite flag and provides six comparators that sort by name,
 * last-modified time or size, ascending or descending. Each comparator class below takes the two
 * files out and passes them to the matching FileUtils comparator, so null handling and ties follow
 * FileUtils. Equality covers both the file and the flag, so the same file flagged and unflagged
 * gives two unequal values.
 */
package com.tools.screenshot.images;

import app.file.FileUtils;

import java.io.File;
import java.util.Comparator;

public class Image2 {
    public static final Comparator<Image2> BY_NAME_ASC = new ByNameAsc();
    public static final Comparator<Image2> BY_NAME_DESC = new ByNameDesc();
    public static final Comparator<Image2> BY_LAST_MODIFIED_ASC = new ByLastModifiedAsc();
    public static final Comparator<Image2> BY_LAST_MODIFIED_DESC = new ByLastModifiedDesc();
    public static final Comparator<Image2> BY_SIZE_ASC = new BySizeAsc();
    public static final Comparator<Image2> BY_SIZE_DESC = new BySizeDesc();

    private File file;
    /**
     * Boxed, but every constructor and the setter store a primitive boolean, so this class never
     * sets it to null.
     */
    private Boolean favorite;

    public Image2(File file) {
        this(file, false);
    }

    public Image2(File file, boolean isFavorite) {
        this.file = file;
        this.favorite = isFavorite;
    }

    /**
     * The string becomes a File as given, without being resolved to an absolute path.
     */
    public Image2(String path) {
        this(new File(path));
    }

    public File getFile() {
        return file;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public boolean equals(Object o) {
        boolean eq = false;
        if (o != null) {
            if (o instanceof Image2) {
                Image2 that = (Image2) o;
                if ((this.file == null ? that.file == null : this.file.equals(that.file))
                        && (this.favorite == null ? that.favorite == null : this.favorite.equals(that.favorite))) {
                    eq = true;
                }
            }
        }
        return eq;
    }

    @Override
    public int hashCode() {
        // Comes to 38 * (fileHash + 38) + flagHash. For a null file and a false flag (Boolean hash
        // 1237) that is 38 * 38 + 1237 = 2681. It uses the same two fields that equals compares,
        // so equal images get equal hashes.
        int hash = this.file == null ? 0 : this.file.hashCode();
        hash += 37;
        hash += 1;
        return hash + (hash * 37 + (this.favorite == null ? 0 : this.favorite.hashCode()));
    }

    @Override
    public String toString() {
        // Needs a non-null file, because it prints the absolute path.
        return String.format("Image=[file=%s fav=%b]", this.file.getAbsolutePath(), favorite);
    }

}

final class ByNameAsc implements Comparator<Image2> {

    public int compare(Image2 image1, Image2 image2) {
        File file1 = image1.getFile();
        File file2 = image2.getFile();
        return FileUtils.nameOrder.compare(file1, file2);
    }

}

final class ByNameDesc implements Comparator<Image2> {

    public int compare(Image2 image1, Image2 image2) {
        File file1 = image1.getFile();
        File file2 = image2.getFile();
        return FileUtils.reverseNameOrder.compare(file1, file2);
    }

}

final class ByLastModifiedAsc implements Comparator<Image2> {

    public int compare(Image2 image1, Image2 image2) {
        File file1 = image1.getFile();
        File file2 = image2.getFile();
        return FileUtils.lastModifiedOrder.compare(file1, file2);
    }

}

final class ByLastModifiedDesc implements Comparator<Image2> {

    public int compare(Image2 image1, Image2 image2) {
        File file1 = image1.getFile();
        File file2 = image2.getFile();
        return FileUtils.reverseLastModifiedOrder.compare(file1, file2);
    }

}

final class BySizeAsc implements Comparator<Image2> {

    public int compare(Image2 image1, Image2 image2) {
        File file1 = image1.getFile();
        File file2 = image2.getFile();
        return FileUtils.sizeOrder.compare(file1, file2);
    }

}

final class BySizeDesc implements Comparator<Image2> {

    public int compare(Image2 image1, Image2 image2) {
        File file1 = image1.getFile();
        File file2 = image2.getFile();
        return FileUtils.reverseSizeOrder.compare(file1, file2);
    }

}
