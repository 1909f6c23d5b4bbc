/*
 * Shows the save settings screen, which has two rows, output directory and image format, each with
 * a theme-tinted icon and a value text view handed to a preference object, plus a native ad for
 * users who have not paid. Tapping the location row starts the directory chooser activity with
 * request code 1. Its result arrives in onActivityResult, which stores the returned directory name
 * through the same location preference. Tapping the format row calls show() on the injected format
 * preference. onViewCreated must run before either tap, because it creates the location
 * preference, binds the views and performs injection.
 */
package com.tools.screenshot.ui.fragments;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.ui.activities.SelectDirectoryActivity;
import ab.galtarex.utils.ThemeUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import com.tools.screenshot.application.ScreenshotCaptureApplication;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.ImageFormatPreference;
import com.tools.screenshot.ui.settings.ImageOutputDirectoryPreference;

public class SaveSettingsFragment extends Fragment {

    /**
     * Tagged with the simple class name, and used here only when a directory pick does not return
     * OK.
     */
    private static final DebugLogger logger = new DebugLogger(SaveSettingsFragment.class.getSimpleName());
    @BindView(R.id.icon_save_location) ImageView mIconSaveLocation;
    @BindView(R.id.icon_image_format) ImageView mIconImageFormat;
    @BindView(R.id.save_location_value) TextView mValueSaveLocation;
    /**
     * The whole image format row, kept so that its visibility can be switched.
     */
    @BindView(R.id.image_format) View mImageFormat;
    @BindView(R.id.image_format_value) TextView mValueImageFormat;
    
    /**
     * Injected, unlike saveLocationPresenter, which onViewCreated builds directly from the
     * context.
     */
    @Inject ImageFormatPreference imageFormatPresenter;
    private ImageOutputDirectoryPreference saveLocationPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_save_settings, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
        // Request code 1 matches the one passed to SelectDirectoryActivity.startForResult in
        // selectSaveLocation, and other codes are ignored.
        case 1:
            if (resultCode == Activity.RESULT_OK) {
                // The chosen directory comes back in the EXTRA_DIR_NAME extra and is stored
                // through the location preference.
                this.saveLocationPresenter.saveString(data.getStringExtra("EXTRA_DIR_NAME"));
            } else {
                // A cancelled or failed pick is only logged, and the stored directory stays as it
                // was.
                logger.debug("select directory returned not ok result");
            }
            break;
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated with the current context each time the view is created, before the attach call
        // that uses it.
        this.saveLocationPresenter = new ImageOutputDirectoryPreference(getContext());
        ButterKnife.bind(this, view);
        new ComponentFactory().create(getContext()).inject(this);

        DeviceRootedPreference deviceRootedPreference = new DeviceRootedPreference(getContext());
        // The format row shows only when the stored rooted-device flag is true. Otherwise GONE
        // hides it and also removes its space from the layout.
        mImageFormat.setVisibility((deviceRootedPreference.getValue() ? View.VISIBLE : View.GONE));
        // Both attach calls need the bound text views, so they must follow ButterKnife.bind. The
        // format call must also follow inject.
        this.saveLocationPresenter.attachTextView(mValueSaveLocation);
        this.imageFormatPresenter.attachTextView(mValueImageFormat);

        int color = ThemeUtils.getPrimaryColor(getContext());
        // Both icons share one primary color lookup, and each is drawn from an icon font glyph.
        mIconImageFormat.setImageDrawable(new IconDrawable(getContext(), MaterialCommunityIcons.mdi_file_image).color(color));
        mIconSaveLocation.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_folder).color(color));

        loadNativeAd(view);
    }
    
    @OnClick(R.id.save_location) public void selectSaveLocation() {
        // The current directory is passed as the chooser's starting point, and the result returns
        // to onActivityResult under request code 1.
        SelectDirectoryActivity.startForResult(this, this.saveLocationPresenter.getDirectory(), 1);
        // Records an analytics event naming the output directory list being viewed.
        EventLogger.getInstance(getContext()).logViewItemList("output_directories");
    }
    
    @OnClick(R.id.image_format) public void chooseImageFormat() {
        this.imageFormatPresenter.show();
    }
    
    private void loadNativeAd(View view) {
        // Paid users skip the ad entirely.
        if (ScreenshotCaptureApplication.isPaidUser(getContext())) {
            return;
        }
        final View nativeAdView = view.findViewById(R.id.native_ad);
        FacebookNativeAd ad = new FacebookNativeAd(getContext(), getNativeAdPlacementId());
        // Uses the same mapping as the notification settings screen, in which every getter
        // resolves a child of native_ad when it is called.
        ad.setViewProvider(new NativeAdBase() {

            @Override
            public TextView getTitleView() {
                return (TextView) nativeAdView.findViewById(R.id.native_ad_title);
            }

            @Override
            public TextView getCallToActionView() {
                return (TextView) nativeAdView.findViewById(R.id.native_ad_call_to_action);
            }

            @Override
            public View getAdView() {
                return nativeAdView;
            }

            @Override
            public ImageView getIconView() {
                return (ImageView) nativeAdView.findViewById(R.id.native_ad_icon);
            }

            @Override
            public ImageView getAdChoicesIconView() {
                return (ImageView) nativeAdView.findViewById(R.id.native_ad_choices_icon);
            }
        });
        ad.loadAd();
    }

    private String getNativeAdPlacementId() {
        return getString(R.string.facebook_native_ad_settings);
    }
}
