/*
 * Serves one in-memory SQLite table of images for the authority media: insert fills date_added and
 * date_modified when absent, and each insert, or each update or delete that changes rows, notifies
 * observers of its Uri. Unlike the device's provider, only the images collection and its
 * single-row Uris are matched, and other Uris throw IllegalArgumentException.
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the device's MediaStore images provider (authority {@code media}), which Robolectric lacks
 * (its FakeMediaProvider refuses {@code _data}). One SQLite table of images, served at
 * content://media/external/images/media and .../#.
 */
public class MediaStoreProvider extends ContentProvider {
    private static final int IMAGES = 1;
    private static final int IMAGE_ID = 2;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase db;

    /** Registers the provider for the authority {@code media}; one already registered (and its rows) is kept. */
    public static void register() {
        ContentProviderClient client = RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("media");
        if (client == null || !(client.getLocalContentProvider() instanceof MediaStoreProvider)) {
            Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        }
        if (client != null) {
            client.close();
        }
    }

    @Override
    public boolean onCreate() {
        matcher.addURI("media", "external/images/media", IMAGES);
        matcher.addURI("media", "external/images/media/#", IMAGE_ID);
        // The database is held only in memory, so unlike on a device its rows last only as long as
        // this provider instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " date_added INTEGER, date_modified INTEGER, mime_type TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor cursor = db.query("images", projection, where(uri, selection), args(uri, selectionArgs),
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return matcher.match(uri) == IMAGE_ID ? "vnd.android.cursor.item/image" : "vnd.android.cursor.dir/image";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        // As the device's provider: seconds since the epoch, and the file's last-modified time.
        if (!values.containsKey("date_added")) {
            values.put("date_added", System.currentTimeMillis() / 1000);
        }
        if (!values.containsKey("date_modified") && values.getAsString("_data") != null) {
            values.put("date_modified", new File(values.getAsString("_data")).lastModified() / 1000);
        }
        long id = db.insert("images", null, values);
        if (id == -1) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(uri, id);
        getContext().getContentResolver().notifyChange(row, null);
        return row;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = db.delete("images", where(uri, selection), args(uri, selectionArgs));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = db.update("images", values, where(uri, selection), args(uri, selectionArgs));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /** The selection, narrowed to the row's id for .../#; throws for a Uri the provider doesn't serve. */
    private String where(Uri uri, String selection) {
        switch (matcher.match(uri)) {
            case IMAGES:
                return selection;
            case IMAGE_ID:
                return selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    /** The selection args, with the row's id first for .../#. */
    private String[] args(Uri uri, String[] selectionArgs) {
        if (matcher.match(uri) != IMAGE_ID) {
            return selectionArgs;
        }
        int n = selectionArgs == null ? 0 : selectionArgs.length;
        String[] all = new String[n + 1];
        all[0] = uri.getLastPathSegment();
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, all, 1, n);
        }
        return all;
    }
}
