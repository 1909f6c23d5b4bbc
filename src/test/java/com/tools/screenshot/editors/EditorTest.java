package com.tools.screenshot.editors;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.media.MediaStoreProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.google.common.util.concurrent.MoreExecutors;
import com.tools.screenshot.R;
import com.tools.screenshot.TestSupport;
import com.tools.screenshot.images.Image2;
import com.tools.screenshot.images.ImageManager;
import com.tools.screenshot.slider.Henson;
import com.tools.screenshot.slider.ImageSliderActivity;
import com.tools.screenshot.ui.bottomsheet.SaveActionsBottomSheet;
import com.tools.screenshot.ui.bottomsheet.ScreenshotResult;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common start of the editor jobs: a 40x30 blue PNG on the device, indexed in the MediaStore, the slider
 * showing it, and the slider's edit sheet starting an editor for a result. Real pixels (NATIVE graphics).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorTest {
    protected Application app;
    protected File original;
    protected ImageSliderActivity slider;
    /**
     * Set by openEditor and read by returnResult, which needs the editor's controller and the
     * intent the slider started it with.
     */
    protected ActivityController<? extends Activity> editor;
    protected ShadowActivity.IntentForResult started;

    @Before
    public void openSlider() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Registered before the image is indexed below, so the MediaStore inserts and queries in
        // these tests resolve.
        MediaStoreProvider.register();
        // Storage is granted by default; assertClosesWithoutStorageOrImage denies it for its first
        // case.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // AsyncTasks run on the calling thread; what they post back still waits for the main
        // looper to be idled.
        ShadowPausedAsyncTask.overrideExecutor(MoreExecutors.directExecutor());
        // Glide decodes on the calling thread and delivers on the main looper.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        ExecutorService direct = MoreExecutors.newDirectExecutorService();
        Glide.setup(new GlideBuilder(app).setResizeService(direct).setDiskCacheService(direct));

        // The folder must hold only this file at the start, because SaveSheetTest finds a save as
        // the one other file in it.
        original = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots/shot.png");
        original.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Tests check for its width of 40 and its blue pixels.
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(original)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Asking for the uri indexes the file before the slider opens on it.
        new ImageManager(app).getUri(new Image2(original));
        Intent intent = Henson.with(app).gotoImageSliderActivity().path(original.getAbsolutePath()).build();
        slider = Robolectric.buildActivity(ImageSliderActivity.class, intent).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
        // Later tests get Glide's own executors again.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
    }

    protected static void idle() {
        // Runs tasks posted up to a second ahead as well, not only those due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Picks the item at the position in the edit sheet and starts the editor the slider asked for. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T openEditor(int position, Class<T> type) {
        // Positions in the edit sheet used by the tests: 0 crop, 1 draw, 2 filters.
        shadowOf(slider).clickMenuItem(R.id.action_edit);
        idle();
        pickSheetItem(slider, position);
        ShadowActivity.IntentForResult started = shadowOf(slider).getNextStartedActivityForResult();
        // Checked before the build, so the unchecked cast below matches type.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        // Kept for returnResult; the local of the same name hides the field.
        this.started = started;
        editor = Robolectric.buildActivity(type, started.intent).setup();
        idle();
        return (T) editor.get();
    }

    /** The dialog shown last. */
    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The title of the dialog shown last. */
    protected static String dialogTitle() {
        return ((TextView) latestDialog().findViewById(R.id.alertTitle)).getText().toString();
    }

    /** Taps the item at the position in the list of the dialog shown last. */
    protected static void pickDialogItem(int position) {
        ListView list = latestDialog().getListView();
        // performItemClick needs a row view; the adapter builds one with no view to reuse, and the
        // position doubles as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Presses a button (DialogInterface.BUTTON_*) of the dialog shown last. */
    protected static void pressDialogButton(int which) {
        latestDialog().getButton(which).performClick();
        idle();
    }

    /** Taps the item at the position in the bottom sheet the activity shows. */
    protected static void pickSheetItem(FragmentActivity activity, int position) {
        RecyclerView list = (RecyclerView) shownSheet(activity).getDialog().findViewById(R.id.rv_actions);
        // Only rows already laid out have a holder, hence the idles before the sheet is read.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The bottom sheet the activity shows. */
    protected static BottomSheetDialogFragment shownSheet(FragmentActivity activity) {
        BottomSheetDialogFragment sheet = null;
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last sheet in the manager's list is taken; with none, sheet stays null and the check
        // below throws.
        for (Fragment fragment : fragments) {
            if (fragment instanceof BottomSheetDialogFragment) {
                sheet = (BottomSheetDialogFragment) fragment;
            }
        }
        assertTrue(sheet.getDialog().isShowing());
        return sheet;
    }

    /** The bitmap the editor handed to the save sheet it shows. */
    protected static Bitmap savedBitmap(FragmentActivity activity) {
        SaveActionsBottomSheet sheet = (SaveActionsBottomSheet) shownSheet(activity);
        // saveData is private to the sheet and read by reflection, so renaming it breaks every
        // save check.
        ScreenshotResult data = ReflectionHelpers.getField(sheet, "saveData");
        return data.bitmap;
    }

    /**
     * The editor at the position of the edit sheet closes when storage is denied, and with its toast when the
     * image is gone by the time it opens.
     */
    protected void assertClosesWithoutStorageOrImage(int position, Class<? extends Activity> type) {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity denied = openEditor(position, type);
        ShadowActivity.PermissionsRequest request = shadowOf(denied).getLastRequestedPermission();
        // Answers the editor's own request with a denial, as the system would after the user
        // refuses.
        denied.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Deleting the original after the slider opened leaves the sheet pointing at a file that
        // is gone.
        assertTrue(original.delete());
        Activity missing = openEditor(position, type);
        assertEquals("File does not exist", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.isFinishing());
    }

    /** Hands the editor's result back to the slider, as the system does when the editor finishes. */
    protected void returnResult() {
        // Taken first: the result code and intent the editor set are read from its shadow.
        ShadowActivity shadow = shadowOf(editor.get());
        // Paused before the slider receives the result and stopped after, in the order the system
        // follows.
        editor.pause();
        shadowOf(slider).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        editor.stop().destroy();
        idle();
    }
}
