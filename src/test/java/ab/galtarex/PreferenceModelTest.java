/*
 * Checks that preference objects persist their values. A fresh instance reads back what another
 * instance stored, and a list preference keeps an index that maps to an image format and its
 * label.
 */
package ab.galtarex;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.tools.screenshot.TestSupport;
import com.tools.screenshot.ui.settings.ImageFormatPreference;
import com.tools.screenshot.ui.settings.VibratePreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PreferenceModelTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // Preference and event singletons outlive a test inside the sandbox, so they are cleared
        // after each one.
        TestSupport.reset();
    }

    @Test
    public void checkBoxValueStartsAtItsDefaultAndToggleIsReadBackByANewInstance() {
        VibratePreference vibrate = new VibratePreference(context);
        // With nothing stored, the vibrate value reads as its default, true.
        assertTrue(vibrate.getValue());

        vibrate.toggle();

        assertFalse(new VibratePreference(context).getValue());
        // loadRaw shows that the boolean is kept as the text false.
        assertEquals("false", new VibratePreference(context).loadRaw());
    }

    @Test
    public void listValueIsStoredAsAnIndexAndNamesTheFormat() {
        ImageFormatPreference format = new ImageFormatPreference(context);
        TextView label = new TextView(context);
        format.attachTextView(label);
        assertEquals("png", label.getText().toString());
        assertEquals(Bitmap.CompressFormat.PNG, format.getCompressFormat());

        // Index 1 is jpeg. The label attached earlier updates on save without being attached
        // again.
        format.save(1);

        assertEquals("jpeg", label.getText().toString());
        assertEquals(Bitmap.CompressFormat.JPEG, new ImageFormatPreference(context).getCompressFormat());
        assertEquals("jpeg", new ImageFormatPreference(context).getSelectedLabel());
    }
}
