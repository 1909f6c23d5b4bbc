/*
 * Settings screen whose base class hosts the SettingsFragment returned by createFragment, titled
 * with the settings string. Unlike the save and notification screens, it also shows the up arrow
 * when a support action bar exists.
 */
package com.tools.screenshot.ui.activities;

import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import app.galtarex.ui.activities.BaseFragmentActivity;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.fragments.SettingsFragment;

public class SettingsActivity extends BaseFragmentActivity {

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    actionBar.setTitle(getString(R.string.settings));
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  protected Fragment createFragment() {
    return new SettingsFragment();
  }
}
