/*
 * Front for image operations that forwards media-store queries to the DAO and favorite state to
 * the SQLite favorites store, and uses both together with the file deleter when deleting.
 */
package com.tools.screenshot.images;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.LinkedList;

public class ImageManager {
    private ImagesMediaStoreDao mediaStore;
    private FavoritesDatabase favorites;
    private FileDeleter deleter;

    public ImageManager(Context context) {
        mediaStore = new ImagesMediaStoreDao(context);
        favorites = new FavoritesDatabase(context);
        deleter = new FileDeleter();
    }

    public Uri getUri(Image2 image) {
        return mediaStore.getUri(image);
    }

    public Image2 getImage(Uri uri) {
        return mediaStore.getImage(uri);
    }

    public String findLatestPath(long lastCreated, String[] dirs) {
        return mediaStore.findLatestPath(lastCreated, dirs);
    }

    public LinkedList<ImageFolder> getFolders() {
        return mediaStore.getFolders();
    }

    public LinkedList<Image2> getImages(ImageFolder folder) {
        return mediaStore.getImages(folder);
    }

    public boolean isFavorite(String path) {
        return favorites.isFavorite(path);
    }

    /**
     * Wraps the single image in a temporary folder with no directory so it can go through
     * deleteImages; only that folder's image list is read.
     */
    public int deleteImage(Image2 image) {
        ImageFolder dummy = new ImageFolder((File) null);
        LinkedList<Image2> images = new LinkedList<Image2>();
        images.add(image);
        dummy.setImages(images);
        return deleteImages(dummy);
    }

    /**
     * Removes favorite rows first, then media-store entries, then the files on disk. The counts
     * from the first two steps are dropped, and the result is only the number of files deleted.
     */
    public int deleteImages(ImageFolder folder) {
        favorites.deleteAll(folder.getImages());
        mediaStore.deleteImages(folder.getImages());
        return deleter.deleteFiles(folder.getImages());
    }

    public LinkedList<Image2> getFavorites() {
        return favorites.getFavorites();
    }

    public boolean toggleFavorite(String path) {
        return favorites.toggleFavorite(path);
    }

}
