package app.file;

import ab.a.strings.StringUtils;
import java.io.File;
import java.io.FileFilter;
import java.util.Collections;
import java.util.Comparator;

/**
 * Static comparators and filters for sorting and selecting files, plus null-tolerant parent
 * lookups.
 */
public class FileUtils {

    /**
     * A comparator that compare files by their names in ascending order.
     */
    public static final Comparator<File> nameOrder = new Comparator<File>() {
        @Override
        public int compare(File file1, File file2) {
            String file1Name = file1.getName();
            String file2Name = file2.getName();
            return file1Name.compareToIgnoreCase(file2Name);
        }
    };

    /**
     * A comparator that compare files by their names in descending order.
     */
    public static final Comparator<File> reverseNameOrder = Collections.reverseOrder(nameOrder);

    /**
     * A comparator that compare files by their modifies date and time in ascending order.
     */
    public static final Comparator<File> lastModifiedOrder = new Comparator<File>() {
        // Files that do not exist or cannot be read report 0 from lastModified, so they sort first
        // in ascending order.
        @Override
        public int compare(File file1, File file2) {
            long file1LastModified = file1.lastModified();
            long file2LastModified = file2.lastModified();
            return Long.compare(file1LastModified, file2LastModified);
        }
    };

    /**
     * A comparator that compare files by their modifies date and time in descending order.
     */
    public static final Comparator<File> reverseLastModifiedOrder = Collections.reverseOrder(lastModifiedOrder);

    /**
     * A comparator that compare files by their sizes in ascending order.
     */
    public static final Comparator<File> sizeOrder = new Comparator<File>() {
        // A missing file or a directory may report a length of 0, so it ties with empty files.
        @Override
        public int compare(File file1, File file2) {
            long file1Length = file1.length();
            long file2Length = file2.length();
            return Long.compare(file1Length, file2Length);
        }
    };

    /**
     * A comparator that compare files by their sizes in descending order.
     */
    public static final Comparator<File> reverseSizeOrder = Collections.reverseOrder(sizeOrder);

    /**
     * A FileFilter to filter the given File array to process only Directory.
     */
    public static final FileFilter directoryFilter = new FileFilter() {
        // Only directories are accepted; plain files and paths that do not exist are rejected.
        @Override
        public boolean accept(File file) {
            return file.isDirectory();
        }
    };

    /**
     * Returns null for a null file and for a file with no parent, such as a bare name or a root.
     */
    public static File parentOf(File file) {
        return file != null ? file.getParentFile() : null;
    }

    /**
     * A null or empty name gives null instead of building a File from it.
     */
    public static File parentOf(String fileName) {
        return StringUtils.isNullOrEmpty(fileName) ? null : parentOf(new File(fileName));
    }

}
