package com.tools.screenshot.ui.activities;

import android.support.v4.app.Fragment;

import app.galtarex.ui.activities.BaseFragmentActivity;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.fragments.AppearanceSettingsFragment;

/**
 * Appearance settings screen: colour theme and language. The fragment finishes this activity
 * with RESULT_OK after a change.
 */
public class AppearanceSettingsActivity extends BaseFragmentActivity {

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    // Same "<appearance> <settings>" pattern as the other settings screens.
    actionBar.setTitle(String.format("%s %s", getString(R.string.appearance), getString(R.string
        .settings)));
  }

  @Override
  protected Fragment createFragment() {
    // The fragment finishes this activity with RESULT_OK after a change.
    return new AppearanceSettingsFragment();
  }
}
