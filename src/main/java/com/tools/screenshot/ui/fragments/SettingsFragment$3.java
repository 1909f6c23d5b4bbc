package com.tools.screenshot.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ads.nativead.NativeAdBase;

/**
 * Maps the ad listener's views onto children of the settings screen's ad container.
 */
class SettingsFragment$3 extends NativeAdBase {
    final SettingsFragment fragment;
    final View nativeAdContainer;

    SettingsFragment$3(SettingsFragment fragment, View view) {
        this.fragment = fragment;
        this.nativeAdContainer = view;
    }

    @Override
    public TextView getHeadlineView() {
        return (TextView) this.nativeAdContainer.findViewById(R.id.native_ad_title);
    }

    @Override
    public TextView getBodyView() {
        // The body text goes into the call-to-action text view.
        return (TextView) this.nativeAdContainer.findViewById(R.id.native_ad_call_to_action);
    }

    @Override
    public View getCallToActionView() {
        // The whole container is returned, so a tap anywhere on it counts as the call to action.
        return this.nativeAdContainer;
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) this.nativeAdContainer.findViewById(R.id.native_ad_icon);
    }

    @Override
    public ImageView getCoverImageView() {
        // The cover image goes into the ad-choices icon view.
        return (ImageView) this.nativeAdContainer.findViewById(R.id.native_ad_choices_icon);
    }
}
