/*
 * Settings screen whose base class hosts the SaveSettingsFragment returned by createFragment; the
 * title joins the localized save and settings strings with one space.
 */
package com.tools.screenshot.ui.activities;

import android.support.v4.app.Fragment;

import app.galtarex.ui.activities.BaseFragmentActivity;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.fragments.SaveSettingsFragment;

public class SaveSettingsActivity extends BaseFragmentActivity {

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    actionBar.setTitle(String.format("%s %s", getString(R.string.save), getString(R.string
        .settings)));
  }

  @Override
  protected Fragment createFragment() {
    return new SaveSettingsFragment();
  }
}
