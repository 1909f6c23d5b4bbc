/*
 * Static helpers shared by the images tests. setUp prepares the media store provider and inline
 * AsyncTask execution. dir and image create image files under external storage Pictures with
 * matching media store rows. The other helpers drive or read activities. cells and cell force a
 * layout first and menu idles the main looper first, so what they return reflects the work posted
 * before the call.
 */
package com.tools.screenshot.images;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.android.providers.media.MediaStoreProvider;
import com.tools.screenshot.R;
import com.tools.screenshot.slider.ImageSliderActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared setup of the images tests: the media store stand-in, image files and their rows. */
final class ImagesTestSupport {

    private ImagesTestSupport() {
    }

    /** Registers the media store and runs AsyncTasks in place (their results still go through the main looper). */
    static void setUp() {
        MediaStoreProvider.register();
        // The executor calls each task on the calling thread, so a load's background part is done
        // before the call that started it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void idle() {
        // Runs the tasks that are due on the main looper; tasks scheduled for later need a clock
        // advance such as idleMainLooper(100, ...).
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File dir(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        // mkdirs also creates Pictures on first use and does nothing to an existing folder, so
        // calling dir twice with one name returns the same folder.
        dir.mkdirs();
        return dir;
    }

    /** Writes a width x 10 PNG modified at the given second after mid-July 2017 and indexes it in the media store. */
    static File image(File dir, String name, int width, long second) throws Exception {
        // For second 1000 this gives 1500001000 seconds. The file gets 1500001000000 ms and both
        // media store dates get the seconds value, so the file and its row agree on the time.
        long modifiedSeconds = 1500000000L + second;
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Height is fixed at 10, so a width of 40 reads back as a 40 x 10 resolution.
            Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        file.setLastModified(modifiedSeconds * 1000);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("date_added", modifiedSeconds);
        values.put("date_modified", modifiedSeconds);
        values.put("mime_type", "image/png");
        // The row is inserted after the file is closed, so its _data points at a complete file.
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** The paths the media store lists. */
    static List<String> storedPaths() {
        List<String> paths = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{"_data"}, null, null, "_id")) {
            while (c.moveToNext()) {
                paths.add(c.getString(0));
            }
        }
        return paths;
    }

    /** Starts the slider with the intent. */
    static AppCompatActivity open(Intent intent) {
        // setup() takes the slider to resumed; the idle lets work posted during startup finish
        // before the caller reads the activity.
        AppCompatActivity activity = Robolectric.buildActivity(ImageSliderActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    static RecyclerView list(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Exact 480 x 4000 specs and a layout make the RecyclerView bind a holder for each cell
        // these tests create, since nothing draws it.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** The cells' file names in grid order. */
    static List<String> cells(Activity activity) {
        RecyclerView list = list(activity);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each cell's tag holds its Image2, and the file name is read from that.
            names.add(((Image2) cell(activity, i).getTag()).getFile().getName());
        }
        return names;
    }

    /** The cell shown at the position (not one that an item animation is still fading out). */
    static View cell(Activity activity, int position) {
        // Looks the cell up by adapter position rather than child index; the holder is null, and
        // this throws, if that position is not laid out.
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fl_image);
    }

    static Menu menu(Activity activity) {
        // Idling first lets queued menu updates land before the items are read.
        idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    static void pick(Activity activity, int itemId) {
        // Hidden items are refused, since a user could not pick them.
        assertTrue(menu(activity).findItem(itemId).isVisible());
        menu(activity).performIdentifierAction(itemId, 0);
        idle();
    }

    /** What a pull on the list's SwipeRefreshLayout calls. */
    static void pullToRefresh(Activity activity) {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idle();
    }
}
