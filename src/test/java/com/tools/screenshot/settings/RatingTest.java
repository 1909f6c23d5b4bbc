/*
 * Checks when home shows the rating prompt, using the PREF_SHOW_AFTER time read through
 * PreferenceHelper. The first start only schedules the prompt ten days ahead. makeDue moves that
 * time into the past so the next start shows the prompt. "Later" pushes it ten days again, and a
 * five-star rating sets it to Long.MAX_VALUE. The steps share one test because each depends on the
 * stored time left by the step before.
 */
package com.tools.screenshot.settings;

import android.app.Dialog;
import android.view.View;

import com.tools.screenshot.R;
import com.tools.screenshot.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import ab.galtarex.preferences.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RatingTest extends ScreenTest {

    private static final long TEN_DAYS = TimeUnit.DAYS.toMillis(10);
    private final PreferenceHelper preferences = new PreferenceHelper(RuntimeEnvironment.getApplication());

    /** Starts home as the launcher does; answers the rating prompt it showed, or null. */
    private static Dialog startHome() throws Exception {
        // Clears earlier dialogs so a prompt from a previous start is not taken as new.
        ShadowDialog.reset();
        StartApp.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog with a rate button counts as the prompt.
        return dialog != null && dialog.findViewById(R.id.btn_rate) != null ? dialog : null;
    }

    private long showAfter() {
        // Reads 0 when nothing is stored yet.
        return preferences.getLong("PREF_SHOW_AFTER", 0L);
    }

    private void makeDue() {
        // One millisecond in the past, so the prompt is due on the next start.
        preferences.putLong("PREF_SHOW_AFTER", System.currentTimeMillis() - 1);
    }

    /**
     * The time was written at some moment between `before` and now, so it must lie within those
     * two bounds plus ten days.
     */
    private void assertDueInTenDays(long before) {
        assertTrue(showAfter() >= before + TEN_DAYS);
        assertTrue(showAfter() <= System.currentTimeMillis() + TEN_DAYS);
    }

    @Test
    public void homeSchedulesThePromptShowsItWhenDueLaterPutsItOffAndARatingStopsIt() throws Exception {
        long start = System.currentTimeMillis();
        assertNull(startHome());
        assertDueInTenDays(start);
        assertNull(startHome());

        makeDue();
        Dialog prompt = startHome();
        assertTrue(prompt.isShowing());
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.btn_later).getVisibility());
        long later = System.currentTimeMillis();
        click(prompt.findViewById(R.id.btn_later));
        assertFalse(prompt.isShowing());
        assertDueInTenDays(later);
        assertNull(startHome());

        makeDue();
        prompt = startHome();
        click(prompt.findViewById(R.id.iv_rating_5));
        click(prompt.findViewById(R.id.btn_rate));
        // A rating stores Long.MAX_VALUE, so the prompt is never due again.
        assertEquals(Long.MAX_VALUE, showAfter());
        assertNull(startHome());
    }
}
