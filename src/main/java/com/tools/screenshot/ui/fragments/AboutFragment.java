/*
 * Shows the about screen. It inflates its layout, tints four row icons with the theme's primary
 * color and lets ButterKnife assign the +1 button and the four click handlers. Each handler opens
 * a rating dialog, feedback email, share or license list through helper classes and then logs an
 * analytics event. onResume initializes and shows the +1 button only where Play Services is
 * available, and onActivityResult logs the result that button returns.
 */
package com.tools.screenshot.ui.fragments;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.analytics.EventParam;
import ab.galtarex.ui.rating.RatingDialogFactory;
import ab.galtarex.utils.AppInviteUtils;
import ab.galtarex.utils.LicenseDialogs;
import ab.galtarex.utils.SocialActions;
import ab.galtarex.utils.ThemeUtils;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.plus.PlusOneButton;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.FontAwesomeIcons;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;

import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;
import de.psdev.licensesdialog.licenses.MITLicense;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

public class AboutFragment extends Fragment {

  @BindView(R.id.plus_one_button) PlusOneButton mPlusOneButton;

  /**
   * Builds a new list on each call with five third-party notices, each under an MIT or Apache 2.0
   * license, shown in the order they are added.
   */
  private Notices buildNotices() {
    final Notices notices = new Notices();
    notices.addNotice(new Notice("Simple Crop View",
        "https://github.com/alexsample/SimpleCropView", "Copyright (c) 2015 Alex Sample",
        new MITLicense()));

    notices.addNotice(
        new Notice("GPUImage for Android", "https://github.com/CyberAgent/android-gpuimage",
            "Copyright 2012 CyberAgent, Inc.", new ApacheSoftwareLicense20()));

    notices.addNotice(new Notice("Photo View", "https://github.com/jordansample/PhotoView",
        "Copyright 2011, 2012 Jordan Sample", new ApacheSoftwareLicense20()));

    notices.addNotice(new Notice("Canvas View", "https://github.com/caseysample/CanvasView",
        "Copyright (c) 2014 Casey Sample (caseysample)", new MITLicense()));

    notices.addNotice(new Notice("Butter Knife", "http://morgansample.example/butterknife/",
        "Copyright 2013 Morgan Sample", new ApacheSoftwareLicense20()));
    return notices;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.fragment_about, container, false);
  }

  /**
   * Only request code 1 is handled, which is the same code passed to mPlusOneButton.initialize in
   * onResume(). Changing one without the other stops the event from being logged.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The event is logged whatever resultCode is; other request codes fall through and nothing
    // happens.
    switch (requestCode) {
      // request code handed to the +1 button
      case 1:
        EventLogger.getInstance(getContext())
            .logEvent("plus_one", EventParam.create("screen", "about"));
        break;
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((ImageView) view.findViewById(R.id.icon_share)).setImageDrawable(
        new IconDrawable(getContext(), MaterialIcons.md_share).color(ThemeUtils.getPrimaryColor(getContext())));
    ((ImageView) view.findViewById(R.id.icon_rate)).setImageDrawable(
        new IconDrawable(getContext(), MaterialIcons.md_rate_review).color(
            ThemeUtils.getPrimaryColor(getContext())));
    ((ImageView) view.findViewById(R.id.icon_feedback)).setImageDrawable(
        new IconDrawable(getContext(), MaterialIcons.md_feedback).color(
            ThemeUtils.getPrimaryColor(getContext())));
    ((ImageView) view.findViewById(R.id.icon_licenses)).setImageDrawable(
        new IconDrawable(getContext(), FontAwesomeIcons.fa_legal).color(
            ThemeUtils.getPrimaryColor(getContext())));
    // Binding here, before onResume runs, means mPlusOneButton is assigned by the time onResume
    // uses it.
    ButterKnife.bind(this, view);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

  }

  @OnClick(R.id.rate) public void rate() {
    // Shows the rating dialog first, then logs a view of it tagged with the about screen.
    RatingDialogFactory.create(getContext(), MaterialIcons.md_camera).display();
    EventLogger.getInstance(getContext()).logViewItem("rate_app_dialog", "rate_app_dialog",
        "about");
  }

  @Override public void onResume() {
    super.onResume();
    // Without Play Services the +1 button is hidden instead of initialized. Because this runs in
    // onResume(), availability is checked again each time the method runs, not only once at creation.
    if (AppInviteUtils.isPlayServicesAvailable(getContext())) {
      // The store listing URL is built from this app's package name, so the button points at
      // whichever package is installed.
      mPlusOneButton.initialize(
          "https://play.google.com/store/apps/details?id=" + getContext().getPackageName(),
          1);
      mPlusOneButton.setVisibility(View.VISIBLE);
    } else {
      mPlusOneButton.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.feedback) public void sendFeedback() {
    // Opens the feedback email, then logs a view with the about screen as its source.
    SocialActions.sendFeedbackEmail(getContext());
    EventLogger.getInstance(getContext())
        .logViewItem("send_feedback_dialog", "send_feedback_dialog",
            "about");
  }

  @OnClick(R.id.share) public void share() {
    // Shares the app's promotional string resource, then logs a share-list event with the screen
    // parameter set to about.
    SocialActions.shareText(getContext(), getString(R.string.best_screenshot_app), null);
    EventLogger.getInstance(getContext())
        .logViewItemList("share_app", EventParam.create("screen", "about"));
  }

  @OnClick(R.id.licenses) public void showLicenses() {
    // Each tap builds a fresh Notices list for the dialog before logging the licenses event.
    LicenseDialogs.showLicenses(getContext(), buildNotices());
    EventLogger.getInstance(getContext()).logViewItemList("licenses");
  }
}
