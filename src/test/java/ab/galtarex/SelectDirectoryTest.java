/*
 * Drives the folder picker activity. It must open at the parent of the folder passed in, refuse
 * empty or blank folder names, and create a named folder. Each step idles the main looper so that
 * posted work, such as dialogs and snackbars, has run before the asserts.
 */
package ab.galtarex;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.TestSupport;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import ab.galtarex.ui.activities.SelectDirectoryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectDirectoryTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * The picker gets its path in EXTRA_DIR_NAME. setup runs the activity through create, start
     * and resume.
     */
    private SelectDirectoryActivity open(File dir) {
        Intent intent = new Intent().putExtra("EXTRA_DIR_NAME", dir.getAbsolutePath());
        SelectDirectoryActivity activity =
                Robolectric.buildActivity(SelectDirectoryActivity.class, intent).setup().get();
        // Runs the work the activity posted while starting, so its list and title are in place.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String createFolder(SelectDirectoryActivity activity, String name) {
        shadowOf(activity).clickMenuItem(R.id.action_add_folder);
        // The add-folder menu item opens a dialog with an edit_text field, and the latest dialog
        // is that one.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The outcome is read from the snackbar text: either the prompt for a name or the success
        // message.
        TextView message = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        return message.getText().toString();
    }

    @Test
    public void opensAtTheParentOfTheGivenFolder() throws Exception {
        File current = tmp.newFolder("Pictures", "Screenshots");
        SelectDirectoryActivity activity = open(current);

        TextView title = (TextView) activity.findViewById(R.id.tv_cur_dir);
        // Given Pictures/Screenshots, the title shows the Pictures path.
        assertEquals(current.getParentFile().getAbsolutePath(), title.getText().toString());
    }

    @Test
    public void createFolderRefusesAnEmptyNameAndMakesANamedOne() throws Exception {
        File current = tmp.newFolder("Pictures", "Screenshots");
        File parent = current.getParentFile();
        SelectDirectoryActivity activity = open(current);

        assertEquals(activity.getString(R.string.enter_folder_name), createFolder(activity, ""));
        assertEquals(activity.getString(R.string.enter_folder_name), createFolder(activity, "   "));
        // Only the Screenshots folder is in Pictures, so neither blank name created anything.
        assertEquals(1, parent.listFiles().length);

        assertEquals(activity.getString(R.string.folder_created_successfully), createFolder(activity, "My Shots"));
        // The name My Shots becomes a folder named MyShots, without the space.
        assertTrue(new File(parent, "MyShots").isDirectory());
    }
}
