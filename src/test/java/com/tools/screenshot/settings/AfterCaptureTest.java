/*
 * Checks that after-capture settings change what happens once a screenshot is saved: vibration,
 * sound, a toast, the screen the image slider opens, and a silent save that posts a notification
 * instead. setUp gives every media source a 200 ms length, keeps each MediaPlayer as it is
 * created, and writes a real 40×80 PNG into Pictures/Screenshots. capture() hands that file to
 * SettingsFragment.saveScreenshot and returns the activity this start opened, or null when none
 * was started.
 */
package com.tools.screenshot.settings;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Vibrator;
import android.widget.CheckBox;

import com.tools.screenshot.R;
import com.tools.screenshot.slider.ImageSliderActivity;
import com.tools.screenshot.ui.activities.AfterCaptureSettingsActivity;
import com.tools.screenshot.ui.activities.CropActivity;
import com.tools.screenshot.ui.fragments.SettingsFragment;
import com.tools.screenshot.ui.settings.SaveSilentlyPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AfterCaptureTest extends ScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener in creation order, so the last entry is the player from the
     * latest capture.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Written fresh in setUp for each test.
     */
    private File shot;

    @Before
    public void setUp() throws Exception {
        // MediaInfo(200, 0) gives every data source a 200 ms duration and no preparation delay, so
        // idling 300 ms lets a started sound run to its end.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(200, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                players.add(player);
            }
        });
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        // The result of mkdirs is ignored because the folder may already exist.
        folder.mkdirs();
        shot = new File(folder, "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** What the capture service does with a new screenshot. */
    private Intent capture() {
        // The activity is started from the application context, so it needs
        // FLAG_ACTIVITY_NEW_TASK.
        SettingsFragment.saveScreenshot(app, shot, Intent.FLAG_ACTIVITY_NEW_TASK);
        // Runs posted work so the started activity and side effects are recorded before they are
        // read.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private boolean soundPlayed() {
        // Counts as played only when the newest player is in STARTED. With no player created yet,
        // the answer is false.
        return !players.isEmpty() && shadowOf(players.get(players.size() - 1)).getState() == ShadowMediaPlayer.State.STARTED;
    }

    @Test
    public void afterCaptureRowsToggleVibrationSoundAndMessage() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        Activity settings = open(AfterCaptureSettingsActivity.class);
        assertTrue(((CheckBox) settings.findViewById(R.id.vibrate_value)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.play_sound_value)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.display_message_value)).isChecked());

        Intent slider = capture();
        // By default a capture vibrates for 100 ms, plays no sound, shows no toast and opens the
        // slider.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertFalse(soundPlayed());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(ImageSliderActivity.class.getName(), slider.getComponent().getClassName());

        // Each row click flips its checkbox, which is checked right below.
        click(settings, R.id.vibrate);
        click(settings, R.id.play_sound);
        click(settings, R.id.display_message);
        assertFalse(((CheckBox) settings.findViewById(R.id.vibrate_value)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.play_sound_value)).isChecked());
        assertTrue(((CheckBox) settings.findViewById(R.id.display_message_value)).isChecked());
        // Clears the vibration recorded by the first capture, so the next check sees only the
        // second one.
        ShadowVibrator.reset();

        capture();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(soundPlayed());
        assertEquals(app.getString(R.string.screenshot_saved), ShadowToast.getTextOfLatestToast());
        // Running the looper past the 200 ms duration lets the player finish, and it ends in END.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
    }

    @Test
    public void openAfterCaptureChoiceIsWhatTheSliderOpens() {
        Activity settings = open(AfterCaptureSettingsActivity.class);
        click(settings, R.id.open_after_capture);
        assertEquals(6, choose(1));
        assertEquals(app.getString(R.string.crop),
                text(settings, R.id.open_after_capture_value));

        // The slider is opened with the intent that capture returned. With crop chosen, it starts
        // CropActivity at once with the shot's path.
        Activity slider = open(ImageSliderActivity.class, capture());
        Intent opened = shadowOf(slider).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(shot.getAbsolutePath(), opened.getStringExtra("EXTRA_FILE_NAME"));
    }

    @Test
    public void savedSilentlyShotIsANotificationInsteadOfTheSlider() throws Exception {
        // Turns on silent saving before the capture.
        new SaveSilentlyPreference(app).save(true);

        // A silent save starts no activity.
        assertNull(capture());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously. This polls up to 100 times, 20 ms apart
        // (about 2 s in all), for notification id 2 and idles the looper between tries.
        for (int i = 0; i < 100 && shadowOf(manager).getNotification(2) == null; i++) {
            Thread.sleep(20);
            idle();
        }
        Notification saved = shadowOf(manager).getNotification(2);
        assertEquals(app.getString(R.string.screenshot_saved), shadowOf(saved).getContentTitle().toString());
        assertEquals(shot.getName(), shadowOf(saved).getContentText().toString());
    }
}
