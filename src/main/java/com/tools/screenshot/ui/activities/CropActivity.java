/*
 * Hosts the crop fragment for an image path passed in through the intent extra written by start,
 * injects the banner field after the base set-up, and shows a back arrow with the crop title.
 */
package com.tools.screenshot.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import app.galtarex.ui.activities.BaseFragmentActivity;

import com.tools.screenshot.R;
import com.tools.screenshot.ads.admob.SmartBannerView;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.ui.fragments.CropFragment;

/**
 * Hosts the crop screen for the image whose path arrives as the "EXTRA_FILE_NAME" extra.
 */
public class CropActivity extends BaseFragmentActivity {

  /**
   * Set by the inject call in onCreate, after super.onCreate has run.
   */
  SmartBannerView bannerView;

  /**
   * The result comes back to the caller with this request code; ImageSliderActivity uses
   * REQUEST_CROP.
   */
  public static void start(Activity activity, String imagePath, int requestCode) {
    Intent intent = new Intent(activity, CropActivity.class);
    intent.putExtra("EXTRA_FILE_NAME", imagePath);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new ComponentFactory().createScreenComponent(this, null).inject(this);
  }

  @Override
  protected Fragment createFragment() {
    // A missing extra gives a null path to the fragment.
    return CropFragment.newInstance(getIntent().getStringExtra("EXTRA_FILE_NAME"));
  }

  @Override
  protected void setupActionBar() {
    super.setupActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setTitle(getString(R.string.crop));
    }
  }
}
