/*
 * Shows and changes the app's theme and language. The language names and locale codes are loaded
 * once as two arrays in matching order, and they are used both to show the saved language and to
 * fill the picker dialog. A theme is chosen in SelectThemeActivity, started with request code 1
 * and handled in onActivityResult. A language is chosen in a dialog. After a theme is confirmed or
 * a language is picked, finishWithResult sets RESULT_OK on the host activity and closes it.
 */
package com.tools.screenshot.ui.fragments;

import ab.galtarex.ui.activities.SelectThemeActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.ui.rating.LanguagePicker;
import ab.galtarex.utils.ThemeUtils;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import com.tools.screenshot.application.ScreenshotCaptureApplication;

public class AppearanceSettingsFragment extends Fragment {

    @BindView(R.id.icon_theme)
    ImageView mIconTheme;
    @BindView(R.id.theme_value)
    TextView mValueTheme;

    @BindView(R.id.icon_language)
    ImageView mIconLanguage;
    @BindView(R.id.language_value)
    TextView mValueLanguage;

    /**
     * These arrays are filled in onViewCreated, and chooseLanguage reads them, so a language click
     * depends on the view having been created.
     */
    String[] localeCodes;
    String[] languageNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_appearance_settings, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the code chooseTheme passes to startActivityForResult. Any other code
        // is ignored.
        switch (requestCode) {
            case 1:
                // A cancelled theme pick leaves the shown theme and the activity as they are.
                if (resultCode == Activity.RESULT_OK) {
                    mValueTheme.setText(ThemeUtils.getCurrentThemeName(getContext()));
                    finishWithResult();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arrays are loaded before the saved language is looked up below, because that lookup
        // takes them as arguments.
        localeCodes = getContext().getResources().getStringArray(R.array.locales);
        languageNames = getContext().getResources().getStringArray(R.array.languages);

        ButterKnife.bind(this, view);

        mValueLanguage.setText(LanguagePicker.getSavedLanguage(getContext(), localeCodes, languageNames));
        mValueTheme.setText(ThemeUtils.getCurrentThemeName(getContext()));

        int color = ThemeUtils.getPrimaryColor(getContext());
        mIconLanguage.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_language).color(color));
        mIconTheme.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_style).color(color));

        loadNativeAd(view);
    }

    private String getNativeAdPlacementId() {
        return getString(R.string.facebook_native_ad_settings);
    }

    private void loadNativeAd(View rootView) {
        if (!ScreenshotCaptureApplication.isPaidUser(getContext())) {
            final View nativeAdContainer = rootView.findViewById(R.id.native_ad);
            final FacebookNativeAd fbNativeAd = new FacebookNativeAd(getContext(), getNativeAdPlacementId());
            fbNativeAd.setViewProvider(new NativeAdBase() {
                @Override
                public TextView getHeadlineView() {
                    return (TextView) nativeAdContainer.findViewById(R.id.native_ad_title);
                }

                @Override
                public TextView getBodyView() {
                    return (TextView) nativeAdContainer.findViewById(R.id.native_ad_call_to_action);
                }

                @Override
                public View getCallToActionView() {
                    return nativeAdContainer;
                }

                @Override
                public ImageView getIconView() {
                    return (ImageView) nativeAdContainer.findViewById(R.id.native_ad_icon);
                }

                @Override
                public ImageView getCoverImageView() {
                    return (ImageView) nativeAdContainer.findViewById(R.id.native_ad_choices_icon);
                }
            });
            fbNativeAd.loadAd();
        }
    }

    @OnClick(R.id.language)
    public void chooseLanguage() {
        LanguagePicker.showLanguageDialog(getContext(),
                                          localeCodes,
                                          languageNames,
                                          new DialogInterface.OnClickListener() {
                                              @Override
                                              public void onClick(DialogInterface dialogInterface, int i) {
                                                  // The label is refreshed by reading the saved
                                                  // language again, not from the clicked index i, so
                                                  // it shows whatever LanguagePicker stored.
                                                  mValueLanguage.setText(LanguagePicker.getSavedLanguage(getContext(), localeCodes, languageNames));
                                                  finishWithResult();
                                              }
                                          });
        // The event is logged when the dialog opens, whether or not a language is then picked.
        EventLogger.getInstance(getContext()).logViewItemList("languages");
    }

    @OnClick(R.id.theme)
    public void chooseTheme() {
        // The result comes back to onActivityResult with request code 1.
        startActivityForResult(new Intent(getContext(),
                                          SelectThemeActivity.class),
                               1);
        EventLogger.getInstance(getContext()).logViewItemList("themes");
    }

    /**
     * The host activity is closed with RESULT_OK, so the screen that started it is told that a
     * setting changed.
     */
    final void finishWithResult() {
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
