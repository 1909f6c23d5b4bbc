/*
 * Follows theme and language choices from the settings screens into screens opened afterwards. The
 * theme test chains activities by hand: each startActivityForResult is read from the shadow, the
 * target is started, and its result is fed back with receiveResult. That keeps the hub →
 * appearance → chooser order and its way back. The language test checks that a label on the
 * settings hub is rebuilt in the chosen locale.
 */
package com.tools.screenshot.settings;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.activities.AppearanceSettingsActivity;
import com.tools.screenshot.ui.activities.SaveSettingsActivity;
import com.tools.screenshot.ui.activities.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import ab.galtarex.ui.activities.SelectThemeActivity;
import ab.galtarex.utils.ThemeUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppearanceTest extends ScreenTest {

    @Test
    public void pickedThemeIsSavedAndUsedByScreensStartedAfter() throws Exception {
        SettingsActivity hub = open(SettingsActivity.class);
        click(hub, R.id.appearance);
        ShadowActivity.IntentForResult toAppearance = shadowOf(hub).getNextStartedActivityForResult();
        Activity appearance = start(toAppearance.intent);
        assertEquals(appearance.getString(R.string.teal), text(appearance, R.id.theme_value));

        click(appearance, R.id.theme);
        ShadowActivity.IntentForResult toChooser = shadowOf(appearance).getNextStartedActivityForResult();
        Activity chooser = start(toChooser.intent);
        assertEquals(SelectThemeActivity.class, chooser.getClass());
        RecyclerView list = (RecyclerView) chooser.findViewById(R.id.recycler_view);
        // RecyclerView creates child rows only after measure and layout. A height of 4000 leaves
        // room for all 13 rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(13, list.getChildCount());
        for (int i = 0; i < 13; i++) {
            RadioButton radio = (RadioButton) list.getChildAt(i).findViewById(R.id.rb_theme);
            // Only row 12 starts checked, and every other row is unchecked.
            assertEquals("row " + i, i == 12, radio.isChecked());
        }
        assertEquals(chooser.getString(R.string.blue),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_theme)).getText().toString());

        // Picking the first row (blue) finishes the chooser with its result.
        click(list.getChildAt(0));
        assertTrue(chooser.isFinishing());
        // The chooser's result is passed back by hand. Appearance then shows blue and finishes
        // itself.
        shadowOf(appearance).receiveResult(toChooser.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals(appearance.getString(R.string.blue), text(appearance, R.id.theme_value));
        assertTrue(appearance.isFinishing());
        // The hub, given appearance's result code, finishes with RESULT_OK.
        shadowOf(hub).receiveResult(toAppearance.intent, shadowOf(appearance).getResultCode(), null);
        assertTrue(hub.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());

        Activity next = open(SaveSettingsActivity.class);
        // A screen opened after the change uses blue as its primary colour.
        assertEquals(ContextCompat.getColor(next, R.color.blue), ThemeUtils.getPrimaryColor(next));
    }

    @Test
    public void pickedLanguageIsSavedAndScreensStartedAfterUseItsLocale() throws Exception {
        Activity appearance = open(AppearanceSettingsActivity.class);
        assertEquals("English", text(appearance, R.id.language_value));

        click(appearance, R.id.language);
        // Option 2 is French here. Choosing it finishes the screen, and the hub opened next reads
        // its labels in French.
        assertEquals(4, choose(2));

        assertEquals("Français", text(appearance, R.id.language_value));
        assertTrue(appearance.isFinishing());
        assertEquals("Paramètres d'enregistrement", saveSettingsLabel(open(SettingsActivity.class)));

        appearance = open(AppearanceSettingsActivity.class);
        click(appearance, R.id.language);
        // Option 0 brings back English, and the hub label follows.
        choose(0);
        assertEquals("English", text(appearance, R.id.language_value));
        assertEquals("Save settings", saveSettingsLabel(open(SettingsActivity.class)));
    }

    /**
     * The label is the second child of the save_settings row.
     */
    private static String saveSettingsLabel(Activity hub) {
        return ((TextView) ((ViewGroup) hub.findViewById(R.id.save_settings)).getChildAt(1)).getText().toString();
    }
}
