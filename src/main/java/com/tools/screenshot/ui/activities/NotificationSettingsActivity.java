/*
 * Settings screen whose base class hosts the NotificationSettingsFragment returned by
 * createFragment; the title joins the localized notification and settings strings with one space.
 */
package com.tools.screenshot.ui.activities;

import android.support.v4.app.Fragment;

import app.galtarex.ui.activities.BaseFragmentActivity;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.fragments.NotificationSettingsFragment;

public class NotificationSettingsActivity extends BaseFragmentActivity {

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    actionBar.setTitle(String.format("%s %s", getString(R.string.notification), getString(R.string
        .settings)));
  }

  @Override
  protected Fragment createFragment() {
    return new NotificationSettingsFragment();
  }
}
