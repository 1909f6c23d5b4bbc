/*
 * Hosts a GpuImageFiltersFragment for one image path passed under "EXTRA_IMAGE" and relays UI
 * actions to it. The floating button and the snackbar's undo both look up the fragment in
 * content_fragment at call time and forward to it, doing nothing if another fragment sits there.
 * The fragment reports back through showFilterApplied and setFilterTitle, which retitle the action
 * bar. Back presses go through confirmExit, which asks before discarding applied filters.
 */
package com.tools.screenshot.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.analytics.EventParam;
import app.galtarex.ui.activities.BaseActivity;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.filters.FilterNames;
import com.tools.screenshot.filters.TitleFormatter;
import com.tools.screenshot.ui.fragments.GpuImageFiltersFragment;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class GpuImageFiltersActivity extends BaseActivity {

  /**
   * A null flags value adds no flags; the path goes under the same key onCreate reads.
   */
  private static Intent createIntent(Context context, String imagePath, Integer flags) {
    Intent intent = new Intent(context, GpuImageFiltersActivity.class);
    intent.putExtra("EXTRA_IMAGE", imagePath);
    if (flags != null) {
      intent.addFlags(flags);
    }
    return intent;
  }

  /**
   * A non-null requestCode starts the activity for result so the caller's onActivityResult hears
   * back; null starts it plainly.
   */
  public static void start(Activity context, String imagePath, Integer flags, Integer requestCode) {
    Intent intent = createIntent(context, imagePath, flags);
    if (requestCode != null) {
      context.startActivityForResult(intent, requestCode);
    } else {
      context.startActivity(intent);
    }
  }

  /**
   * Uses the inherited actionBar, so it must already be set up before a filter is shown.
   */
  private void showFilterName(GPUImageFilter filter) {
    String filterName = FilterNames.getName(filter);
    actionBar.setTitle(TitleFormatter.format(this, filterName));
  }

  private void setupFab() {
    FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.action);
    // If the layout has no action button, no picker shortcut is wired.
    if (fab != null) {
      IconDrawable icon = new IconDrawable(this, MaterialIcons.md_filter).colorRes(R.color
          .white);
      fab.setImageDrawable(icon);
      fab.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          showFilterPicker();
          // Each tap also records a view of the image_filters list, with no extra parameters.
          EventLogger.getInstance(GpuImageFiltersActivity.this)
              .logViewItemList("image_filters", new EventParam[0]);
        }
      });
    }
  }

  /**
   * Looks the fragment up on each call instead of keeping a reference, so it acts on whatever the
   * container holds now; a missing or other fragment makes it a no-op.
   */
  final void undoChanges() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    if (fragment instanceof GpuImageFiltersFragment) {
      GpuImageFiltersFragment filtersFragment = (GpuImageFiltersFragment) fragment;
      filtersFragment.undoLastFilter();
    }
  }

  final void showFilterPicker() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    if (fragment instanceof GpuImageFiltersFragment) {
      GpuImageFiltersFragment filtersFragment = (GpuImageFiltersFragment) fragment;
      filtersFragment.showFilterPicker();
    }
  }

  /**
   * A null filter changes nothing; otherwise the title shows the filter's name and a long snackbar
   * offers an undo.
   */
  public void showFilterApplied(GPUImageFilter filter) {
    if (filter == null) {
      return;
    }
    showFilterName(filter);
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator_layout);
    // Without the coordinator layout the title still updates, but no undo is offered.
    if (coordinatorLayout != null) {
      Snackbar.make(coordinatorLayout, getString(R.string.filters_applied), Snackbar.LENGTH_LONG)
          .setAction(getString(R.string.undo), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              undoChanges();
            }
          })
          .show();
    }
  }

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    IconDrawable filterIcon = new IconDrawable(this, MaterialIcons.md_filter).colorRes(R.color.white);
    actionBar.setLogo(filterIcon);
    // This is the title before any filter has been named.
    actionBar.setTitle(getString(R.string.filters_applied));
  }

  public void setFilterTitle(GPUImageFilter filter) {
    showFilterName(filter);
  }

  /**
   * Returns true when it has taken over the back action by showing the dialog: only OK finishes
   * the activity, Cancel just closes the dialog. Returns false when there is no filters fragment
   * or nothing is applied.
   */
  public boolean confirmExit() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_fragment);
    if (fragment instanceof GpuImageFiltersFragment) {
      GpuImageFiltersFragment filtersFragment = (GpuImageFiltersFragment) fragment;
      if (filtersFragment.hasAppliedFilters()) {
        IconDrawable quit = new IconDrawable(this, MaterialIcons.md_fullscreen_exit).colorRes(R
            .color.black);
        new AlertDialog.Builder(this)
            .setIcon(quit)
            .setTitle(getString(R.string.exit))
            .setMessage(getString(R.string.all_changes_will_be_lost))
            .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                finish();
              }
            })
            .setNegativeButton(getString(android.R.string.cancel), null)
            .create()
            .show();
        return true;
      }
    }
    return false;
  }

  @Override
  public void onBackPressed() {
    // Default back handling runs only when no confirmation dialog was shown.
    if (!confirmExit()) {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before setupFab, since it searches it for the button.
    setContentView(R.layout.activity_gpuimage_filters);
    setupFab();
    String image = getIntent().getStringExtra("EXTRA_IMAGE");
    // If the intent lacks the extra, a null path is passed on as is.
    GpuImageFiltersFragment fragment = GpuImageFiltersFragment.newInstance(image);
    // Runs on every creation, including recreation, so a new fragment for the extra's path
    // replaces whatever the manager restored.
    getSupportFragmentManager().beginTransaction().replace(R.id.content_fragment, fragment).commit();
  }
}
