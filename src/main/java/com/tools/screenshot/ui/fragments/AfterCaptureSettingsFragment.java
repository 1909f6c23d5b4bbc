/*
 * Shows the settings that apply after a capture: vibrate, play sound, display message and
 * open-after-capture. Each setting has an injected preference object that gets its checkbox or
 * text view in onViewCreated. A click on a row toggles that preference or, for open-after-capture,
 * shows its options. onViewCreated binds the views, injects the preferences and attaches each
 * widget, in that order. It then tints the four icons with the theme's primary color and loads a
 * native ad for users who have not paid. The click handlers use the injected fields, so they
 * depend on onViewCreated having run first.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ab.galtarex.utils.ThemeUtils;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import com.tools.screenshot.application.ScreenshotCaptureApplication;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.ui.settings.DisplayMessagePreference;
import com.tools.screenshot.ui.settings.OpenAfterCapturePreference;
import com.tools.screenshot.ui.settings.PlaySoundPreference;
import com.tools.screenshot.ui.settings.VibratePreference;

public class AfterCaptureSettingsFragment extends Fragment {

    @BindView(R.id.icon_vibrate)
    ImageView mIconVibrate;
    @BindView(R.id.vibrate_value)
    CheckBox mValueVibrate;

    @BindView(R.id.icon_play_sound)
    ImageView mIconPlaySound;
    @BindView(R.id.play_sound_value)
    CheckBox mValuePlaySound;

    @BindView(R.id.icon_display_message)
    ImageView mIconDisplayMessage;
    @BindView(R.id.display_message_value)
    CheckBox mValueDisplayMessage;

    @BindView(R.id.open_after_capture_value)
    TextView mOpenAfterCapture;
    @BindView(R.id.icon_open_after_capture)
    ImageView mIconOpenAfterCapture;

    /**
     * These preference fields stay null until the inject call in onViewCreated fills them.
     */
    @Inject
    PlaySoundPreference playSoundSetting;
    @Inject
    VibratePreference vibrateSetting;
    @Inject
    DisplayMessagePreference displayMessageSetting;

    @Inject
    OpenAfterCapturePreference openAfterCaptureSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_after_capture_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before injection and attachment, because each attach call receives a
        // field that this bind sets.
        ButterKnife.bind(this, view);
        // A new app component is built from the context each time the view is created, and it
        // fills the @Inject fields of this fragment.
        new ComponentFactory().createAppComponent(getContext()).inject(this);

        vibrateSetting.attachCheckBox(mValueVibrate);
        playSoundSetting.attachCheckBox(mValuePlaySound);
        displayMessageSetting.attachCheckBox(mValueDisplayMessage);
        openAfterCaptureSetting.attachTextView(mOpenAfterCapture);

        // The primary color is read once and shared by all four icon drawables.
        final int color = ThemeUtils.getPrimaryColor(getContext());
        mIconVibrate.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_vibration).color(color));
        mIconPlaySound.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_speaker).color(color));
        mIconDisplayMessage.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_message).color(color));
        mIconOpenAfterCapture.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_open_in_new).color(color));

        loadNativeAd(view);
    }

    private String getNativeAdPlacementId() {
        return getString(R.string.facebook_native_ad_settings);
    }

    /**
     * For a paid user nothing is loaded and the native_ad container is left as the layout defines
     * it.
     */
    private void loadNativeAd(View rootView) {
        if (!ScreenshotCaptureApplication.isPaidUser(getContext())) {
            // The getters below look up their child views in this container each time they are
            // called, not once here.
            final View nativeAdContainer = rootView.findViewById(R.id.native_ad);
            final FacebookNativeAd fbNativeAd = new FacebookNativeAd(getContext(), getNativeAdPlacementId());
            fbNativeAd.setViewProvider(new NativeAdBase() {
                @Override
                public TextView getHeadlineView() {
                    return (TextView) nativeAdContainer.findViewById(R.id.native_ad_title);
                }

                @Override
                public TextView getBodyView() {
                    // The body view is the call-to-action text view, not a separate body text.
                    return (TextView) nativeAdContainer.findViewById(R.id.native_ad_call_to_action);
                }

                @Override
                public View getCallToActionView() {
                    // The whole ad container is returned as the call-to-action view, not a single
                    // button inside it.
                    return nativeAdContainer;
                }

                @Override
                public ImageView getIconView() {
                    return (ImageView) nativeAdContainer.findViewById(R.id.native_ad_icon);
                }

                @Override
                public ImageView getCoverImageView() {
                    // The cover image slot is filled by the ad-choices icon view.
                    return (ImageView) nativeAdContainer.findViewById(R.id.native_ad_choices_icon);
                }
            });
            fbNativeAd.loadAd();
        }
    }

    /**
     * Open-after-capture shows a choice instead of toggling, because its value appears in a text
     * view, not a checkbox.
     */
    @OnClick(R.id.open_after_capture)
    public void showOpenAfterCaptureOptions() {
        openAfterCaptureSetting.show();
    }

    @OnClick(R.id.display_message)
    public void toggleDisplayMessageSetting() {
        displayMessageSetting.toggle();
    }

    @OnClick(R.id.play_sound)
    public void togglePlaySoundSetting() {
        playSoundSetting.toggle();
    }

    @OnClick(R.id.vibrate)
    public void toggleVibrateSetting() {
        vibrateSetting.toggle();
    }

}
