/*
 * Hosts the draw fragment for an image path passed in through the intent extra written by start.
 * Back checks the fragment for unsaved changes and asks for confirmation before closing.
 */
package com.tools.screenshot.ui.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import app.galtarex.ui.activities.BaseFragmentActivity;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.fragments.CanvasFragment;

/**
 * Hosts the draw screen for the image whose path arrives as the "EXTRA_FILE_NAME" extra; back
 * asks before unsaved drawing is lost.
 */
public class CanvasActivity extends BaseFragmentActivity {

  /**
   * The result comes back to the calling activity's onActivityResult with this request code;
   * ImageSliderActivity uses REQUEST_DRAW.
   */
  public static void start(Activity activity, String imagePath, int requestCode) {
    Intent intent = new Intent(activity, CanvasActivity.class);
    intent.putExtra("EXTRA_FILE_NAME", imagePath);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected Fragment createFragment() {
    // Reads the same extra key that start writes; a missing extra gives null.
    return CanvasFragment.newInstance(getIntent().getStringExtra("EXTRA_FILE_NAME"));
  }

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(getString(R.string.draw));
    }
  }

  @Override
  public void onBackPressed() {
    // The fragment is looked up in the content container on every back press, so it reflects the
    // fragment shown now.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    // Without changes, or with another fragment in the container, back behaves as usual.
    if (fragment instanceof CanvasFragment && ((CanvasFragment) fragment).hasChanges()) {
      IconDrawable quit = new IconDrawable(this, MaterialIcons.md_fullscreen_exit).colorRes(R.color.black);
      new AlertDialog.Builder(this)
          .setIcon(quit)
          .setTitle(getString(R.string.exit))
          .setMessage(getString(R.string.all_changes_will_be_lost))
          .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              // OK finishes the activity directly, which skips super.onBackPressed; Cancel only
              // closes the dialog and keeps the drawing.
              finish();
            }
          })
          .setNegativeButton(getString(android.R.string.cancel), null)
          .create()
          .show();
      // Returning here stops the default back handling from closing the screen while the dialog is
      // open.
      return;
    }
    super.onBackPressed();
  }
}
