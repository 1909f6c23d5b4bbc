/*
 * Shows the pre-capture settings screen: a screenshot delay row and an auto-start toggle, each
 * driven by an injected preference object, plus a native ad for users who have not paid. Views are
 * bound first, then the preferences are injected, and only after both does the code attach the
 * text view and checkbox to their preferences, since those calls need both the bound views and the
 * injected objects. Row clicks arrive through the generated binder, which calls setScreenshotDelay
 * and toggleAutoStart.
 */
package com.tools.screenshot.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import ab.galtarex.utils.ThemeUtils;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.joanzapata.iconify.fonts.SimpleLineIconsIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import com.tools.screenshot.application.ScreenshotCaptureApplication;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.ui.settings.AutoStartPreference;
import com.tools.screenshot.ui.settings.DelayPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;

public class BeforeCaptureSettingsFragment extends Fragment {

    @BindView(R.id.screenshot_delay)
    View mScreenshotDelay;

    @BindView(R.id.icon_screenshot_delay)
    ImageView mIconDelay;

    @BindView(R.id.screenshot_delay_value)
    TextView mValueScreenshotDelay;

    @BindView(R.id.icon_auto_start)
    ImageView mIconAutoStart;

    @BindView(R.id.auto_start_value)
    CheckBox mValueAutoStart;

    /**
     * Filled by the app component's inject call in onViewCreated and null until then, so the click
     * handlers assume the view has already been created.
     */
    @Inject
    DelayPreference screenshotDelaySetting;

    @Inject
    AutoStartPreference autoStartSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_before_capture_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before any field use below; it assigns the @BindView fields and the click
        // listeners.
        ButterKnife.bind(this, view);

        // Builds a new app component each time the view is created and injects both preference
        // fields.
        new ComponentFactory().createAppComponent(getContext()).inject(this);

        final int primaryColor = ThemeUtils.getPrimaryColor(getContext());
        {
            mIconDelay.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_timer).color(primaryColor));

            final DeviceRootedPreference deviceRootedSetting = new DeviceRootedPreference(getContext());
            // The delay row is shown only when the device-rooted preference reads true; GONE
            // removes it from the layout so it takes no space.
            mScreenshotDelay.setVisibility(deviceRootedSetting.getValue() ? View.VISIBLE : View.GONE);
            screenshotDelaySetting.attachTextView(mValueScreenshotDelay);
        }

        {
            autoStartSetting.attachCheckBox(mValueAutoStart);

            mIconAutoStart.setImageDrawable(new IconDrawable(getContext(), SimpleLineIconsIcons.icon_control_start).color(primaryColor));
        }

        loadNativeAd(view);
    }

    private void loadNativeAd(final View view) {
        // Paid users trigger no ad request, and the native_ad view is left as it was inflated.
        if(!ScreenshotCaptureApplication.isPaidUser(getContext())) {
            final View adView = view.findViewById(R.id.native_ad);

            final FacebookNativeAd nativeAd = new FacebookNativeAd(getContext(), getNativeAdPlacementId());
            // Each getter looks its child up inside the native_ad container on every call, so the
            // ad receives whichever view is present when it asks.
            nativeAd.setViewProvider(new NativeAdBase() {
                @Override
                public TextView getHeadlineView() {
                    return (TextView) adView.findViewById(R.id.native_ad_title);
                }

                @Override
                public TextView getCallToActionView() {
                    return (TextView) adView.findViewById(R.id.native_ad_call_to_action);
                }

                @Override
                public View getAdView() {
                    return adView;
                }

                @Override
                public ImageView getIconView() {
                    return (ImageView) adView.findViewById(R.id.native_ad_icon);
                }

                @Override
                public ImageView getCoverImageView() {
                    return (ImageView) adView.findViewById(R.id.native_ad_choices_icon);
                }
            });
            nativeAd.loadAd();
        }
    }

    private String getNativeAdPlacementId(){
        // Reads the ad placement id from the string resources.
        return getString(R.string.facebook_native_ad_settings);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.screenshot_delay)
    public void setScreenshotDelay(){
        screenshotDelaySetting.showDialog();
    }

    @OnClick(R.id.auto_start)
    public void toggleAutoStart(){
        autoStartSetting.toggle();
    }

}
