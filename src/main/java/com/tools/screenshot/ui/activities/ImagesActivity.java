/*
 * Shows an ImagesFragment for either favorites or one folder, chosen from the optional
 * "EXTRA_IMAGE_FOLDER" extra. onCreate binds the toolbar, builds the fragment and title in
 * initFragment, then installs it with showFragment; the overridden setTitle needs mToolbar bound.
 * Back first lets the fragment clear a selection, and a successful result for request code 1
 * reloads the fragment's images.
 */
package com.tools.screenshot.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import ab.a.strings.StringUtils;
import app.galtarex.ui.activities.BaseActivity;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.fragments.ImagesFragment;

import java.io.File;
import java.util.Locale;

public class ImagesActivity extends BaseActivity {
  private static final DebugLogger LOG = new DebugLogger(ImagesActivity.class.getSimpleName());

  @BindView(R.id.toolbar) Toolbar mToolbar;

  /**
   * Set by initFragment; showFragment needs it non-null.
   */
  private Fragment contentFragment;

  public static void start(Context context) {
    Intent intent = new Intent(context, ImagesActivity.class);
    context.startActivity(intent);
  }

  public static void startForFolder(Context context, String imageFolder) {
    Intent intent = new Intent(context, ImagesActivity.class);
    intent.putExtra("EXTRA_IMAGE_FOLDER", imageFolder);
    context.startActivity(intent);
  }

  private void initFragment() {
    Intent intent = getIntent();
    String imageFolder = intent.getStringExtra("EXTRA_IMAGE_FOLDER");
    String actionBarTitle;

    // A null or empty folder gives favorites; otherwise the title is the last path segment, so
    // "/sdcard/Pictures/Screens" shows "Screens".
    if (StringUtils.isNullOrEmpty(imageFolder)) {
      actionBarTitle = getString(R.string.favorites);
      contentFragment = ImagesFragment.newFavoritesInstance();
    } else {
      File folder = new File(imageFolder);
      actionBarTitle = folder.getName();
      contentFragment = ImagesFragment.newFolderInstance(imageFolder);
    }
    // Goes through the overridden setTitle, so the toolbar is retitled too.
    setTitle(actionBarTitle);
  }

  private void refreshFragment() {
    // Reads the fragment from the container rather than contentFragment, so a restored instance is
    // reloaded.
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    if (fragment instanceof ImagesFragment) {
      ((ImagesFragment) fragment).loadImages();
    }
  }

  private void showFragment() {
    getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, contentFragment).commit();
  }

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setDisplayHomeAsUpEnabled(true);
    }
  }

  @Override
  protected void onActivityResult(int reqCode, int resultCode, Intent data) {
    LOG.debug(String.format(Locale.getDefault(), "onActivityResult(): reqCode=%d, resultCode=" +
        "%d, data=%s", reqCode, resultCode, data == null ? "null" : data.toString()));
    // Only code 1 with RESULT_OK reloads; cancelled or other results just pass to super.
    if (reqCode == 1 && resultCode == RESULT_OK) {
      refreshFragment();
    }
    super.onActivityResult(reqCode, resultCode, data);
  }

  @Override
  public void onBackPressed() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    // A true clearSelection means the fragment used the press to drop a selection, so the activity
    // stays open.
    if (fragment instanceof ImagesFragment && ((ImagesFragment) fragment).clearSelection()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_images);
    // Must run before initFragment, whose setTitle call writes to mToolbar.
    ButterKnife.bind(this);
    initFragment();
    showFragment();
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem menuItem) {
    int id = menuItem.getItemId();
    if (id == android.R.id.home) {
      Intent upIntent = NavUtils.getParentActivityIntent(this);
      // When the parent is not in this task, the back stack is rebuilt from the parent chain;
      // otherwise up navigation stays within the task.
      if (NavUtils.shouldUpRecreateTask(this, upIntent)) {
        TaskStackBuilder.create(this)
            .addNextIntentWithParentStack(upIntent)
            .startActivities();
      } else {
        NavUtils.navigateUpTo(this, upIntent);
      }
      return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    // Keeps the toolbar in step with the window title; mToolbar must already be bound.
    mToolbar.setTitle(title);
  }
}
