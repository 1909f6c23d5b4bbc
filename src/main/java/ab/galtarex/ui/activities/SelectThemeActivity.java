package ab.galtarex.ui.activities;

import ab.galtarex.ui.chooser.RecyclerFragment;
import app.galtarex.StringResources;
import app.galtarex.ui.activities.BaseFragmentActivity;

import android.support.v4.app.Fragment;

/**
 * Lists the colour themes; a tap saves the theme and finishes with RESULT_OK (see
 * ColorThemeAdapter).
 */
public class SelectThemeActivity extends BaseFragmentActivity {

    @Override
    protected void setupActionBar() {
        super.setupActionBar();
        actionBar.setTitle(getString(StringResources.select));
    }

    @Override
    protected Fragment createFragment() {
        return new RecyclerFragment();
    }
}
