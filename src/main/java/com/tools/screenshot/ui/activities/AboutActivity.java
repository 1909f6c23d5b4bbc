/*
 * Hosts the about fragment in the base single-fragment activity and sets the action bar title to
 * the about string.
 */
package com.tools.screenshot.ui.activities;

import android.support.v4.app.Fragment;

import app.galtarex.ui.activities.BaseFragmentActivity;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.fragments.AboutFragment;

/**
 * About screen: share, rate, feedback and licences.
 */
public class AboutActivity extends BaseFragmentActivity {

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    // The title is set after super.setupActionBar, once the base class has set up the action bar.
    actionBar.setTitle(getString(R.string.about));
  }

  @Override
  protected Fragment createFragment() {
    return new AboutFragment();
  }
}
