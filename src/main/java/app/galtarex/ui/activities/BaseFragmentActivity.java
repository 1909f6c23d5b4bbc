package app.galtarex.ui.activities;

import app.galtarex.IdResources;
import app.galtarex.LayoutResources;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

/**
 * Hosts the single fragment made by createFragment in the content_fragment slot of
 * activity_fragment.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_fragment);
        // After a restore the fragment manager has already put the old fragment back.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(IdResources.content_fragment, createFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
