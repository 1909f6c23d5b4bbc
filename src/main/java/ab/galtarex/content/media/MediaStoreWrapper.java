package ab.galtarex.content.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * Queries and updates the images table of the external media store, keyed by file path.
 */
public class MediaStoreWrapper {
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    private final ContentResolver resolver;

    public MediaStoreWrapper(Context context) {
        resolver = context.getContentResolver();
    }

    /**
     * May return null, as ContentResolver.query does.
     */
    public Cursor query(String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return resolver.query(IMAGES_URI, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * @return true when at least one row for the path was removed
     */
    public boolean delete(String path) {
        return resolver.delete(IMAGES_URI, "_data=?", new String[]{path}) > 0;
    }

    /**
     * The content Uri of the image at the path; a row is inserted when the store has none yet
     * (the store fills in its dates).
     */
    public Uri getUri(String path) {
        Cursor cursor = resolver.query(IMAGES_URI, new String[]{"_id"}, "_data=?", new String[]{path}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return ContentUris.withAppendedId(IMAGES_URI, cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }

        File file = new File(path);
        ContentValues values = new ContentValues();
        values.put("_data", path);
        String mimeType = getMimeType(file.getName());
        if (mimeType != null) {
            values.put("mime_type", mimeType);
        }
        return resolver.insert(IMAGES_URI, values);
    }

    /**
     * The file path stored for the Uri, or null when the store has no such row.
     */
    public String getPath(Uri uri) {
        String path = null;
        Cursor cursor = resolver.query(uri, new String[]{"_data"}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    private static String getMimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        if (dot == -1) {
            return null;
        }
        String extension = fileName.substring(dot + 1).toLowerCase(Locale.US);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
