/*
 * Shows the notification settings screen, which has one row whose value text and click action are
 * driven by an injected NotificationPriorityPreference, a theme-tinted bell icon, and a native ad
 * for users who have not paid. onCreateView inflates the layout. onViewCreated then binds the
 * views, injects dependencies, attaches the value text to the preference and loads the ad. Tapping
 * the row calls the preference's show().
 */
package com.tools.screenshot.ui.fragments;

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
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import com.tools.screenshot.application.ScreenshotCaptureApplication;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.ui.settings.NotificationPriorityPreference;
import ab.galtarex.utils.ThemeUtils;

public class NotificationSettingsFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onViewCreated and null before that call.
     */
    @BindView(R.id.icon_notification_priority) ImageView mIconNotificationPriority;
    @BindView(R.id.notification_priority_value) TextView mValueNotificationPriority;
    /**
     * Supplied by inject(this) in onViewCreated, so nothing may use it before the view has been
     * created.
     */
    @Inject NotificationPriorityPreference notificationPriorityPresenter;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_notification_settings, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the preference is bound, since attachTextView() below receives the
        // ButterKnife field, which is null until this call.
        ButterKnife.bind(this, view);
        // Injection must come before the next line, which dereferences the injected preference.
        new ComponentFactory().create(getContext()).inject(this);
        notificationPriorityPresenter.attachTextView(mValueNotificationPriority);

        // The icon is a Material Icons font glyph tinted with the theme's primary color, not a
        // bitmap resource.
        int color = ThemeUtils.getPrimaryColor(getContext());
        mIconNotificationPriority.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_notifications).color(color));

        loadNativeAd(view);
    }
    
    /**
     * Reached through the binder's debouncing click listener on the notification_priority row.
     */
    @OnClick(R.id.notification_priority) public void chooseNotificationPriority() {
        notificationPriorityPresenter.show();
    }
    
    private void loadNativeAd(View view) {
        // Paid users get no ad, and the native_ad view is left as inflated.
        if (ScreenshotCaptureApplication.isPaidUser(getContext())) {
            return;
        }
        final View nativeAdView = view.findViewById(R.id.native_ad);
        FacebookNativeAd ad = new FacebookNativeAd(getContext(), getNativeAdPlacementId());
        // The anonymous NativeAdBase maps each ad element to a child of the native_ad container,
        // and each getter repeats its lookup every time it is called.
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

    /**
     * The placement id comes from a string resource that SaveSettingsFragment uses too.
     */
    private String getNativeAdPlacementId() {
        return getString(R.string.facebook_native_ad_settings);
    }

}
