package com.tools.screenshot.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.ShadowNativeAd;
import com.flurry.android.ShadowFlurryAgentBuilder;
import com.tools.screenshot.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** What the settings tests do on screens: start them, tap them, read them. */
abstract class ScreenTest {

    /**
     * ButterKnife lets one click through per frame: a click turns its static switch off until a
     * posted runnable turns it on again. A test that ends before that runnable runs leaves it off
     * for the next test in the JVM.
     */
    @Before
    public void allowClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The recording stand-ins keep what they saw in statics, which Robolectric doesn't reset. */
    @After
    public void resetStatics() {
        TestSupport.reset();
        ShadowNativeAd.reset();
        ShadowFlurryAgentBuilder.reset();
    }

    static void idle() {
        // Runs what is queued on the main looper, such as handlers posted by clicks, snackbars and
        // ad callbacks. Without it, the test would read the screen before they run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** Starts the activity an intent names, as the system does. */
    static Activity start(Intent intent) throws Exception {
        // Throws ClassCastException if the named class is not an Activity.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        // The listener runs at once; idle() then runs whatever it posted.
        view.performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String snackbar(Activity activity) {
        return text(activity, android.support.design.R.id.snackbar_text);
    }

    static AlertDialog dialog() {
        // The last dialog shown since ShadowDialog was reset. The cast fails if it is not a
        // support AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks an entry of the open list dialog, then OK. Answers how many entries it lists. */
    static int choose(int index) {
        AlertDialog dialog = dialog();
        shadowOf(dialog.getListView()).performItemClick(index);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The count is read after OK, from the same dialog.
        return dialog.getListView().getCount();
    }
}
