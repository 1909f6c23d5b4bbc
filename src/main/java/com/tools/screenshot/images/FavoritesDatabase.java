/*
 * Keeps favorite images in a SQLite table, imagemetadata, keyed by file path, where a row with
 * favoritestatus 1 marks the image as a favorite. Most public methods open the writable database,
 * hand it to private helpers that each run one insert, delete or query, and close it in a finally
 * block. Toggling first queries the current status and then either deletes the row or inserts a
 * new one. Errors from individual statements are logged and turned into false results or empty
 * lists, while bad path arguments throw IllegalArgumentException.
 */
package com.tools.screenshot.images;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ab.a.strings.StringUtils;
import com.tools.screenshot.log.DebugLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

class FavoritesDatabase extends SQLiteOpenHelper {
    private static final DebugLogger log = new DebugLogger(
            FavoritesDatabase.class.getSimpleName());

    /**
     * Database file Images.db at schema version 1; onCreate builds the table the first time the
     * database is opened.
     */
    public FavoritesDatabase(Context context) {
        super(context, "Images.db", null, 1);
    }

    /**
     * The cursor must already be positioned on a row whose columns include favoritestatus.
     */
    private int getFavoriteStatus(Cursor c) {
        return c.getInt(c.getColumnIndex("favoritestatus"));
    }

    /**
     * Turns an exception from delete into a logged false, so one bad path does not stop a loop
     * such as deleteAll or the pruning in getFavorites.
     */
    private boolean deleteSafely(SQLiteDatabase db, String path) {
        boolean deleted = false;
        try {
            deleted = delete(db, path);
        } catch (Exception e) {
            log.logException(e, "failed to delete image=%s from db", path);
        }
        return deleted;
    }

    /**
     * True if at least one row with this uri was removed; exceptions reach the caller.
     */
    private boolean delete(SQLiteDatabase db, String path) {
        boolean deleted = false;
        String table = "imagemetadata";
        String whereClause = String.format("%s=?", "uri");
        String[] whereArgs = new String[]{path};
        int deleteCount = db.delete(table, whereClause, whereArgs);
        if (deleteCount > 0) {
            deleted = true;
        }
        return deleted;
    }

    /**
     * Success is any row id other than -1. Because rowid starts at -1, an exception from insert
     * also counts as failure.
     */
    private boolean addFavorite(SQLiteDatabase db, String path) {
        boolean added = true;
        String table = "imagemetadata";
        String nullColumnHack = null;
        ContentValues values = new ContentValues();
        values.put("uri", path);
        values.put("favoritestatus", 1);
        long rowid = -1;
        try {
            rowid = db.insert(table, nullColumnHack, values);
        } catch (Exception e) {
            log.logException(e, "addToFavorites failed for path=%s", path);
        }
        if (rowid == -1) {
            added = false;
        }
        return added;
    }

    /**
     * Unfavoriting deletes the row instead of writing status 0. Success means exactly one row was
     * deleted, which the uri primary key caps at one, so a missing row or an exception gives
     * false.
     */
    private boolean removeFavorite(SQLiteDatabase db, String path) {
        boolean removed = true;
        String table = "imagemetadata";
        String whereClause = String.format("%s=?", "uri");
        String[] whereArgs = new String[]{path};
        int deleteCount = 0;
        try {
            deleteCount = db.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            log.logException(e, "removeFromFavorites failed for path=%s", path);
        }
        if (deleteCount != 1) {
            removed = false;
        }
        return removed;
    }

    /**
     * The result is the success of whichever add or remove ran.
     */
    private boolean toggleFavorite(SQLiteDatabase db, String path) {
        boolean toggled = false;
        // A favorite (status 1) is removed; anything else, including no row at all, leads to an
        // insert.
        if (queryFavorite(db, path)) {
            toggled = removeFavorite(db, path);
        } else {
            toggled = addFavorite(db, path);
        }
        return toggled;
    }

    /**
     * Only a first row with favoritestatus exactly 1 counts, so no row or any other value gives
     * false. The cursor is closed in finally even if reading throws.
     */
    private boolean queryFavorite(SQLiteDatabase db, String image) {
        boolean isFavorite = false;
        String table = "imagemetadata";
        String[] columns = new String[]{"uri", "favoritestatus"};
        String where = "uri=?";
        String[] args = new String[]{image};
        String groupBy = null;
        String having = null;
        String orderBy = null;
        Cursor cursor = db.query(table, columns, where, args, groupBy,
                having, orderBy);
        try {
            if (cursor.moveToFirst()) {
                isFavorite = getFavoriteStatus(cursor) == 1;
            }
        } finally {
            cursor.close();
        }
        return isFavorite;
    }

    /**
     * Removes the row for each image's absolute path and returns how many deletes removed a row;
     * images with no row are not counted.
     */
    public int deleteAll(Collection<Image2> images) {
        SQLiteDatabase db = getWritableDatabase();
        int deleted = 0;
        for (Image2 image : images) {
            if (deleteSafely(db, image.getFile().getAbsolutePath())) {
                deleted++;
            }
        }
        return deleted;
    }

    /**
     * Treats every row as a favorite, whatever its favoritestatus, and builds Image2 objects
     * flagged as favorite. Rows whose file no longer exists are deleted during the loop, so the
     * table prunes itself when it is read. Any exception discards the partial results and returns
     * an empty list.
     */
    public LinkedList<Image2> getFavorites() {
        LinkedList<Image2> favorites;
        SQLiteDatabase db = null;
        Cursor cursor = null;
        String sql = String.format("select * from %s", "imagemetadata");
        try {
            favorites = new LinkedList<Image2>();
            db = getWritableDatabase();
            cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst() && cursor.getCount() != 0) {
                do {
                    String imagePath = cursor.getString(cursor
                            .getColumnIndex("uri"));
                    File image = new File(imagePath);
                    if (image.exists()) {
                        favorites.add(new Image2(image, true));
                    } else {
                        deleteSafely(db, imagePath);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            log.logException(e, "getFavorites(): failed query=%s", sql);
            favorites = new LinkedList<Image2>();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) db.close();
        }
        return favorites;
    }

    /**
     * Toggles each path over one shared connection and returns the paths that did not toggle.
     * failed starts as a copy of all paths and loses one matching entry per success, so paths not
     * reached before an exception stay in the result. A path listed twice is toggled twice and
     * ends in its starting state.
     */
    public List<String> toggleFavorites(List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            throw new IllegalArgumentException("path is required");
        }
        SQLiteDatabase db = null;
        List<String> failed = new ArrayList<String>(paths);
        try {
            db = getWritableDatabase();
            for (String path : paths) {
                if (toggleFavorite(db, path)) {
                    failed.remove(path);
                }
            }
        } catch (Exception e) {
            log.logException(e, "toggle favorite status failed for paths=%s", paths);
        } finally {
            if (db != null) db.close();
        }
        return failed;
    }

    /**
     * A database error is logged and reported as not favorite.
     */
    public boolean isFavorite(String path) {
        if (StringUtils.isNullOrEmpty(path)) {
            throw new IllegalArgumentException(String.format(
                    "illegal path=%s", path));
        }
        SQLiteDatabase db = null;
        boolean isFavorite = false;
        try {
            db = getWritableDatabase();
            isFavorite = queryFavorite(db, path);
        } catch (Exception e) {
            log.logException(e, "failed to find if path=%s is favorite", path);
        } finally {
            if (db != null) db.close();
        }
        return isFavorite;
    }

    /**
     * True when the single path is not in the failed list that toggleFavorites returns.
     */
    public boolean toggleFavorite(String path) {
        List<String> paths = new ArrayList<String>();
        paths.add(path);
        List<String> failed = toggleFavorites(paths);
        return failed.isEmpty();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With uri as the primary key, each path has at most one row.
        String sql = "CREATE TABLE " +
                "imagemetadata" + "(" +
                "uri TEXT PRIMARY KEY, " +
                "favoritestatus INTEGER" +
                ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
    }
}
