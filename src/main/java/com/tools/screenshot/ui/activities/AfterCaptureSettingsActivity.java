/*
 * Hosts the after capture settings fragment and titles the screen by joining two strings, such as
 * "After capture" and "Settings", with a space.
 */
package com.tools.screenshot.ui.activities;

import android.support.v4.app.Fragment;

import app.galtarex.ui.activities.BaseFragmentActivity;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.fragments.AfterCaptureSettingsFragment;

/**
 * After capture settings screen: vibrate, sound, message and what opens after a capture.
 */
public class AfterCaptureSettingsActivity extends BaseFragmentActivity {

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    // The format puts one space between the two resource strings and adds nothing else.
    actionBar.setTitle(String.format("%s %s", getString(R.string.after_capture), getString(R.string
        .settings)));
  }

  @Override
  protected Fragment createFragment() {
    return new AfterCaptureSettingsFragment();
  }
}
