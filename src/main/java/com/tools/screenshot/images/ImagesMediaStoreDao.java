/*
 * Reads and deletes image entries through MediaStoreWrapper, using the _data column that holds
 * each image's file path. Listing folders and listing one folder both query every image, newest
 * modified first, and group or filter the rows in memory by parent directory. Images are therefore
 * newest first, and folders are ordered by their newest image. findLatestPath looks for the newest
 * image added after a given time within a set of directories. Failures on single rows are logged
 * and skipped, so one bad path does not end a whole listing.
 */
package com.tools.screenshot.images;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.content.media.MediaStoreWrapper;
import ab.a.strings.StringUtils;
import app.file.FileUtils;
import com.tools.screenshot.log.DebugLogger;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;

class ImagesMediaStoreDao {
    private DebugLogger log;
    private MediaStoreWrapper store;

    public ImagesMediaStoreDao(Context context) {
        log = new DebugLogger(MediaStoreWrapper.class.getSimpleName());
        store = new MediaStoreWrapper(context);
    }

    private String getDataPath(Cursor c) {
        return c.getString(c.getColumnIndex("_data"));
    }

    /**
     * Keeps only paths whose direct parent equals directoryAbsPath exactly as a string, so images
     * in subfolders and paths spelled differently are left out.
     */
    private LinkedList<Image2> collectImages(String directoryAbsPath,
                                             Cursor cursor) {
        LinkedList<Image2> images = new LinkedList<Image2>();
        int dataColumnIndex = cursor.getColumnIndex("_data");
        if (cursor.moveToFirst()) {
            do {
                String imagePath = cursor.getString(dataColumnIndex);
                addIfPathMatches(images, imagePath, directoryAbsPath);
            } while (cursor.moveToNext());
        }
        return images;
    }

    /**
     * Puts the image into the folder for its parent, creating and appending that folder the first
     * time it appears; indexOf finds an existing folder through ImageFolder equality on the
     * directory. Example: a/sc-1.png creates folder a, and a later a/sc-3.png joins it. Empty
     * paths and paths without a parent throw, and readFolders catches and logs them.
     */
    private void addToFolders(LinkedList<ImageFolder> folders,
                              String imagePath) {
        if (StringUtils.isNullOrEmpty(imagePath)) {
            throw new NullPointerException("imagePath is null");
        }
        File parent = FileUtils.parentOf(imagePath);
        if (parent == null) {
            throw new IllegalStateException(String.format(
                    "parent dir is null for path=%s", imagePath));
        }
        Image2 image = new Image2(imagePath);
        ImageFolder folder = new ImageFolder(parent);
        int index = folders.indexOf(folder);
        if (index == -1) {
            folder.getImages().add(image);
            folders.add(folder);
        } else {
            ImageFolder cachedFolder = folders.get(index);
            cachedFolder.getImages().add(image);
        }
    }

    private void addIfPathMatches(LinkedList<Image2> images,
                                  String path,
                                  String directoryPath) {
        try {
            // Only the folder's own files, as the Folders tab groups them by parent. A null path
            // throws and is logged and skipped.
            if (new File(path).getParent().equals(directoryPath)) {
                images.add(new Image2(path));
            }
        } catch (Exception e) {
            log.logException(e, "failed to add image=%s to the list for directory=%s", path, directoryPath);
        }
    }

    /**
     * Store errors are logged and counted as not deleted.
     */
    private boolean deleteFromStore(String path) {
        boolean deleted = false;
        try {
            deleted = store.delete(path);
        } catch (Exception e) {
            log.logException(e, "failed to image=%s from images media store", path);
        }
        return deleted;
    }

    /**
     * True only when the absolute path of the parent equals one of the given strings exactly. A
     * path with no parent is logged as a crash event and treated as absent.
     */
    private boolean isPresentIn(String path, String[] parents) {
        boolean present = true;
        File parent = FileUtils.parentOf(path);
        if (parent != null) {
            String stringParent = parent.getAbsolutePath();
            int index = Arrays.asList(parents).indexOf(stringParent);
            if (index == -1) {
                present = false;
            }
        } else {
            EventLogger.logCrash("ImagesMediaStoreDao.isPresentIn(): getParent() returned null for file=%s", path);
            present = false;
        }
        return present;
    }

    /**
     * <pre>
     * [a/sc-1.png], [b/sc-2.png], [a/sc-3.png]
     * -------------------------------------------------
     * [
     * -------------------------------------------------
     * a
     * -
     * [a/sc-1.png, a/sc-3.png]
     * -------------------------------------------------
     * b
     * -
     * [b/sc-2.png]
     * ]
     * </pre>
     */
    private LinkedList<ImageFolder> readFolders(Cursor cursor) {
        LinkedList<ImageFolder> folders = new LinkedList<ImageFolder>();
        if (cursor.moveToFirst()) {
            do {
                String path = null;
                // A missing _data column or a bad path is logged and only that row is skipped, so
                // the remaining rows are still grouped.
                try {
                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    addToFolders(folders, path);
                } catch (Exception e) {
                    log.logException(e,
                            "ImagesMediaStoreDao.getFolders(): failed to add image=%s to result", path);
                }
            } while (cursor.moveToNext());
        }
        return folders;
    }

    /**
     * Counts the entries the store reports as removed; each image must have a non-null file.
     */
    public int deleteImages(Collection<Image2> images) {
        int deleted = 0;
        for (Image2 image : images) {
            if (deleteFromStore(image.getFile().getAbsolutePath())) {
                deleted++;
            }
        }
        return deleted;
    }

    public Uri getUri(Image2 image) {
        return store.getUri(image.getFile().getAbsolutePath());
    }

    /**
     * Null when the store returns no path for the uri or an empty one.
     */
    public Image2 getImage(Uri uri) {
        Image2 image = null;
        String path = store.getPath(uri);
        if (!StringUtils.isNullOrEmpty(path)) {
            image = new Image2(path);
        }
        return image;
    }

    /**
     * Returns the path of the newest image added after lastCreated whose parent is in parents, or
     * null. Rows come newest first, so the first match is the answer and the loop stops there.
     */
    public String findLatestPath(long lastCreated, String[] parents) {
        String latestPath = null;
        String[] columns = new String[]{"_data", "date_added"};
        String where = "date_added>?";
        // lastCreated is in milliseconds while date_added is in seconds; for example
        // 1500000000123 becomes "1500000000".
        String[] args = new String[]{String.valueOf(lastCreated / 1000)};
        String order = "date_added DESC";
        Cursor cursor = null;
        try {
            cursor = store.query(columns, where, args, order);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String imagePath = getDataPath(cursor);
                        if (isPresentIn(imagePath, parents)) {
                            latestPath = imagePath;
                            break;
                        }
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return latestPath;
    }

    public LinkedList<ImageFolder> getFolders() {
        LinkedList<ImageFolder> imageFolders = new LinkedList<ImageFolder>();
        String[] projection = new String[]{"_data"};
        String where = null;
        String whereArgs[] = null;
        String sortOrder = "date_modified DESC";
        // A null cursor gives an empty list; otherwise the cursor is closed once the folders are
        // read.
        Cursor cursor = store.query(projection, where, whereArgs, sortOrder);
        if (cursor != null) {
            imageFolders = readFolders(cursor);
            cursor.close();
        }
        return imageFolders;
    }

    public LinkedList<Image2> getImages(ImageFolder folder) {
        LinkedList<Image2> images = new LinkedList<Image2>();
        String[] columns = new String[]{"_data"};
        String where = null;
        String[] args = null;
        String order = "date_modified DESC";
        // Queries the whole store and filters by parent directory in memory, keeping the
        // newest-modified first order.
        Cursor cursor = store.query(columns, where, args, order);
        if (cursor != null) {
            // The folder must have a non-null directory, because its absolute path is the filter.
            String directory = folder.getDirectory().getAbsolutePath();
            images = collectImages(directory, cursor);
            cursor.close();
        }
        return images;
    }

}
