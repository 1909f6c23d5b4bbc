package ab.galtarex.ui.activities;

import ab.galtarex.ui.chooser.SelectDirectoryFragment;
import app.galtarex.StringResources;
import app.galtarex.ui.activities.BaseFragmentActivity;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.io.File;

/**
 * Lets the user pick a writable directory. The chosen path comes back to the starting fragment as
 * the "EXTRA_DIR_NAME" extra of a RESULT_OK result.
 */
public class SelectDirectoryActivity extends BaseFragmentActivity {

    private static final String EXTRA_DIR_NAME = "EXTRA_DIR_NAME";

    /**
     * Started from the fragment, so the result reaches the fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment, File dir, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SelectDirectoryActivity.class);
        intent.putExtra(EXTRA_DIR_NAME, dir.getAbsolutePath());
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        actionBar.setTitle(getString(StringResources.select_directory));
    }

    @Override
    protected Fragment createFragment() {
        return SelectDirectoryFragment.newInstance(getIntent().getStringExtra(EXTRA_DIR_NAME));
    }
}
