/*
 * Shows the screenshot triggers screen: a start/stop button for the screenshot service, one row
 * per trigger setting, and a native ad slot. Each trigger row is an ActionHeader bound to a stored
 * preference, with an on/off subtitle, a turn on/off action that flips the preference, and a
 * tutorial action. The lifecycle order matters: onViewCreated binds views and reads preferences,
 * and onActivityCreated then obtains the service toggle, injects the ad objects, loads the ads and
 * registers for EventBus service events. onDestroy unregisters from EventBus. Permission results
 * come back through onRequestPermissionsResult for storage and through onActivityResult for
 * drawing overlays, and both refresh the related part of the UI.
 */
package com.tools.screenshot.home;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.analytics.EventParam;
import ab.galtarex.ui.preference.CheckBoxPreference;
import ab.galtarex.ui.widgets.ActionHeader;
import ab.galtarex.utils.FontUtils;
import ab.galtarex.utils.FragmentUtils;
import ab.galtarex.utils.IntentHelper;
import ab.galtarex.utils.OverlayPermissions;
import ab.galtarex.utils.SocialActions;
import ab.galtarex.utils.ThemeUtils;
import ab.galtarex.utils.ViewUtils;

import android.Manifest.permission;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.IoniconsIcons;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.admob.InterstitialAd2;
import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.injection.ServiceToggle;
import com.tools.screenshot.injection.ServiceToggleEvent;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.settings.ButtonsComboPreference;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.ui.settings.NotificationPreference;
import com.tools.screenshot.ui.settings.OverlayButtonPreference;
import com.tools.screenshot.ui.settings.SaveSilentlyPreference;
import com.tools.screenshot.ui.settings.ShakePreference;
import com.tools.screenshot.util.ScreenshotHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TriggersFragment extends Fragment {
    static final DebugLogger LOG = new DebugLogger(TriggersFragment.class.getSimpleName());

    /**
     * Two separate codes let the two result callbacks tell this fragment's requests apart; each
     * callback checks for its own code.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;
    private static final int REQUEST_CODE_DRAW_OVERLAYS = 2;

    /**
     * ButterKnife.bind in onViewCreated fills these fields, so they are null before that call.
     */
    @BindView(R.id.btn_container) CardView mButtonContainer;
    @BindView(R.id.overlay_button) ActionHeader mOverlayButton;
    @BindView(R.id.btn_service_toggle) Button mServiceToggleButton;

    @BindView(R.id.native_ad) View mNativeAd;
    @BindView(R.id.native_ad_title) TextView mNativeAdTitle;
    @BindView(R.id.native_ad_call_to_action) TextView mNativeAdCallToAction;
    @BindView(R.id.native_ad_choices_icon) ImageView mNativeAdChoicesIcon;

    @BindView(R.id.scroll_view) NestedScrollView mScrollView;
    @BindView(R.id.main_container) LinearLayoutCompat mContainer;

    /**
     * This stays null until onActivityCreated, so updateCardColor, toggleService and the EventBus
     * handler must not run before then.
     */
    private ServiceToggle serviceManager;
    /**
     * Both objects are filled by the screen component's inject call. A null adLoader makes
     * loadNativeAd hide the ad slot instead of loading an ad.
     */
    FacebookNativeAd adLoader;
    InterstitialAd2 interstitialAd;

    /**
     * Requires serviceManager to be set, which happens in onActivityCreated(), so this must not
     * run before it.
     */
    private void updateCardColor() {
        int buttonColor;
        // An enabled service gives the card the accent colour, and a disabled one gives it the
        // primary colour.
        if (serviceManager.isEnabled()) {
            buttonColor = ThemeUtils.getAccentColor(getContext());
        } else {
            buttonColor = ThemeUtils.getPrimaryColor(getContext());
        }

        mButtonContainer.setCardBackgroundColor(buttonColor);
    }

    /**
     * This is assigned only in bindOverlayButton, which runs only when the rooted preference is
     * true.
     */
    OverlayButtonPreference overlaySetting;
    /**
     * This listener is kept in a field so that onActivityResult can attach the same listener again
     * after the overlay permission screen returns.
     */
    private OnClickListener overlayClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // This reads the state before bindToggleSetting flips it. A false value here means the
            // user is turning the overlay on, which is the only case that checks the
            // draw-over-apps permission.
            boolean viewEnabled = overlaySetting.isOverlayEnabled();
            bindToggleSetting(overlaySetting, mOverlayButton, this);

            if (!viewEnabled) {
                if (!OverlayPermissions.canDrawOverlays(getContext())) {
                    //show alert dialog
                    showOverlayPermissionDialog();
                }
            } else{
                LOG.debug("turned off overlay setting");
            }
        }
    };

    /**
     * The permission dialog's positive button asks for the overlay permission with
     * REQUEST_CODE_DRAW_OVERLAYS, so the outcome arrives in onActivityResult. The negative button
     * has no listener and only dismisses the dialog.
     */
    final void showOverlayPermissionDialog() {
        View v = View.inflate(getContext(), R.layout.dialog_need_permission, null);
        ((TextView) v.findViewById(R.id.tv_permission))
                .setText(getString(R.string.draw_over_other_apps));
        ((TextView) v.findViewById(R.id.tv_reason)).setText(R.string.enabling_overlay_button_trigger);

        new AlertDialog.Builder(getContext())
                .setIcon(new IconDrawable(getContext(), IoniconsIcons.ion_pull_request))
                .setTitle(getString(R.string.need_permission))
                .setView(v)
                .setPositiveButton(getString(R.string.give_permission), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OverlayPermissions.requestOverlayPermission(
                                TriggersFragment.this, REQUEST_CODE_DRAW_OVERLAYS);
                    }
                })
                .setNegativeButton(getString(R.string.ignore), null).create()
                .show();
    }

    /**
     * When adLoader is null the slot is hidden. Otherwise the loader receives the slot's views and
     * a listener before loadAd starts the request.
     */
    private void loadNativeAd() {
        if (adLoader == null) {
            //no Ad for premium users
            LOG.debug("premium user removing ad");
            ViewUtils.hide(mNativeAd);
        } else {
            // The provider hands the ad loader this fragment's existing title, call-to-action,
            // container and choices-icon views to fill.
            adLoader.setViewProvider(new NativeAdBase() {
                @Override
                public TextView getTitleView() {
                    return mNativeAdTitle;
                }

                @Override
                public TextView getCallToActionView() {
                    return mNativeAdCallToAction;
                }

                @Override
                public View getNativeAdView() {
                    return mNativeAd;
                }

                @Override
                public ImageView getAdChoicesIconView() {
                    return mNativeAdChoicesIcon;
                }
            });
            adLoader.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    // Ad callbacks can arrive after the fragment has left the screen, so the views
                    // are touched only while FragmentUtils reports it active. On an error the slot
                    // falls back to bindNativeAd.
                    if (FragmentUtils.isFragmentActive(TriggersFragment.this)) {
                        bindNativeAd();
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (FragmentUtils.isFragmentActive(TriggersFragment.this)) {
                        // The slot is made visible only once an ad has actually loaded.
                        mNativeAd.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    EventLogger.getInstance(getContext())
                            .logEvent("ad_click", EventParam.create("native_ad", "triggers"));
                }
            });
            adLoader.loadAd();
        }
    }

    /**
     * This reuses the native ad slot for an in-house promotion when SocialActions allows one, and
     * hides the slot otherwise. Clicking the promotion opens the store page and logs a house_ad
     * click.
     */
    final void bindNativeAd() {
        if (SocialActions.shouldShowRecorderPromo(getContext())) {
            mNativeAd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openSisterApp();
                    EventLogger.getInstance(getContext())
                            .logEvent("ad_click", EventParam.create("house_ad", "ab_call_and_voice_recorder"));
                }
            });

            mNativeAdTitle.setText(getString(R.string.high_quality_recorder));
            mNativeAdCallToAction.setText(getString(R.string.install));

            // The choices-icon view shows a microphone icon tinted with the accent colour at 32dp,
            // in place of an ad network icon.
            mNativeAdChoicesIcon.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_keyboard_voice)
                    .color(ThemeUtils.getAccentColor(getContext()))
                    .sizeDp(32));

            mNativeAd.setVisibility(View.VISIBLE);
        } else {
            ViewUtils.hide(mNativeAd);
        }
    }

    final void openSisterApp() {
        IntentHelper.openInMarket(getContext(), "com.appdoodle.tools.callandvoicerecorder");
    }

    public static TriggersFragment newInstance() {
        return new TriggersFragment();
    }

    /**
     * This flips the stored value first and then derives the subtitle and the action label from
     * the new value. For example, a value of false becomes true, so the subtitle shows "on" and
     * the action reads "turn off". The given listener is passed back to addAction so later clicks
     * keep toggling.
     */
    private void bindToggleSetting(final CheckBoxPreference preference, final ActionHeader header,
                                   OnClickListener listener) {
        preference.toggle();
        setSettingSubtitle(header, preference.getValue());
        header.addAction(preference.getValue()
                        ? getString(R.string.turn_off)
                        : getString(R.string.turn_on),
                listener);
    }

    private void bindToggleButton(final ActionHeader header, final CheckBoxPreference preference) {
        // The initial label reflects the current value. The click handler passes itself as the
        // listener, so every later click flips the preference again through the same path.
        header.addAction(preference.getValue()
                        ? getString(R.string.turn_off)
                        : getString(R.string.turn_on),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindToggleSetting(preference, header, this);
                    }
                });
    }

    private void setSettingSubtitle(final ActionHeader header, final boolean on) {
        header.setSubTitle(on ? getString(R.string.on) : getString(R.string.off));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_triggers, container, false);
    }

    private void bindButtonsCombo(View view) {
        TextView mTriggerSteps = (TextView) view.findViewById(R.id.trigger_steps);
        mTriggerSteps.setText(ScreenshotHelper.buildTriggerSteps(getContext()));

        //setting
        final ButtonsComboPreference buttonsCombo = new ButtonsComboPreference(getContext());
        ActionHeader mButtonsCombo = (ActionHeader) view.findViewById(R.id.buttons_combo);
        mButtonsCombo.setTitle(getString(R.string.buttons_combo));
        // The subtitle shows the stored value before any click, and bindToggleButton then adds the
        // matching turn on/off action.
        setSettingSubtitle(mButtonsCombo, buttonsCombo.getValue());
        bindToggleButton(mButtonsCombo, buttonsCombo);

        // setAction holds the tutorial link, separate from the toggle action added through
        // addAction. A click opens the video and logs a tutorial-begin event tagged with this
        // trigger's name.
        mButtonsCombo.setAction(getString(R.string.watch_video_tutorial), new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openLink(getContext(), "https://youtu.be/krvT85kYHY8");
                EventLogger.getInstance(getContext()).logTutorialBegin(
                        EventParam.create("trigger", "buttons_combo"));
            }
        });
    }

    private void bindOverlayButton(View view) {
        ActionHeader mOverlayTrigger = (ActionHeader) view.findViewById(R.id.overlay_button);
        mOverlayTrigger.setTitle(getString(R.string.overlay_button));

        //setting
        overlaySetting = new OverlayButtonPreference(getContext());
        // The overlay row reads isOverlayEnabled instead of getValue and uses the shared
        // overlayClickListener rather than bindToggleButton, so turning the overlay on can check
        // for the overlay permission.
        setSettingSubtitle(mOverlayTrigger, overlaySetting.isOverlayEnabled());
        mOverlayTrigger.addAction(overlaySetting.isOverlayEnabled()
                        ? getString(R.string.turn_off)
                        : getString(R.string.turn_on),
                overlayClickListener);

        mOverlayTrigger.setAction(getString(R.string.watch_video_tutorial), new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openLink(getContext(), "https://youtu.be/xvOHWvo49nE");
                EventLogger.getInstance(getContext()).logTutorialBegin(
                        EventParam.create("trigger", "overlay_button"));
            }
        });
    }

    private void bindNotification(View view) {
        ActionHeader mNotification = (ActionHeader) view.findViewById(R.id.notification);
        mNotification.setTitle(getString(R.string.notification));

        //setting
        final NotificationPreference notificationSetting = new NotificationPreference(getContext());
        setSettingSubtitle(mNotification, notificationSetting.getValue());
        bindToggleButton(mNotification, notificationSetting);

        mNotification.setAction(getString(R.string.watch_video_tutorial), new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openLink(getContext(), "https://youtu.be/WiNcAc5xbnc");
                EventLogger.getInstance(getContext()).logTutorialBegin(
                        EventParam.create("trigger", "notification"));
            }
        });
    }

    private void bindShakeDevice(View view) {
        ActionHeader mShakeDevice = (ActionHeader) view.findViewById(R.id.shake_device);
        mShakeDevice.setTitle(getString(R.string.shake_device));

        //setting
        final ShakePreference shakeSetting = new ShakePreference(getContext());
        setSettingSubtitle(mShakeDevice, shakeSetting.getValue());
        bindToggleButton(mShakeDevice, shakeSetting);
        mShakeDevice.setAction(getString(R.string.watch_video_tutorial), new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openLink(getContext(), "https://youtu.be/GjGUE6bYUIM");
                EventLogger.getInstance(getContext()).logTutorialBegin(
                        EventParam.create("trigger", "shake_device"));
            }
        });
    }

    private void bindSaveSilently(View view) {
        //setting
        final SaveSilentlyPreference saveSilently = new SaveSilentlyPreference(getContext());
        final TextView saveSilentlyHint = (TextView) view.findViewById(R.id.save_silently_hint);
        // The hint mirrors the stored value: on means the screenshot will not open after capture.
        // The click handler below keeps it in sync.
        saveSilentlyHint.setText(saveSilently.getValue()
                ? getString(R.string.screenshot_will_not_open)
                : getString(R.string.screenshot_will_open));

        final ActionHeader mSaveSilently = (ActionHeader) view.findViewById(R.id.save_silently);
        mSaveSilently.setTitle(getString(R.string.save_silently));
        setSettingSubtitle(mSaveSilently, saveSilently.getValue());

        mSaveSilently.addAction(saveSilently.getValue()
                        ? getString(R.string.turn_off)
                        : getString(R.string.turn_on),
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle runs first so that the hint below reads the newly flipped
                        // value.
                        bindToggleSetting(saveSilently, mSaveSilently, this);
                        saveSilentlyHint.setText(saveSilently.getValue()
                                ? getString(R.string.screenshot_will_not_open)
                                : getString(R.string.screenshot_will_open));
                    }
                });
        mSaveSilently.setAction(getString(R.string.watch_video_tutorial), new OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openLink(getContext(), "https://youtu.be/CcNFxPc9fTI");
                // This event is tagged as a setting rather than a trigger, unlike the other rows.
                EventLogger.getInstance(getContext()).logTutorialBegin(
                        EventParam.create("setting", "save_silently"));
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of the bound fields, beginning with the typeface call
        // just below.
        ButterKnife.bind(this, view);
        mServiceToggleButton.setTypeface(FontUtils.getTypeface(getContext()));

        bindButtonsCombo(view);
        bindSaveSilently(view);

        // The overlay, notification and shake rows are bound only when DeviceRootedPreference is
        // true. Otherwise they are hidden, and overlaySetting is left unassigned.
        if (!new DeviceRootedPreference(getContext()).getValue()) {
            ViewUtils.hide(view.findViewById(R.id.overlay_button));
            ViewUtils.hide(view.findViewById(R.id.notification));
            ViewUtils.hide(view.findViewById(R.id.shake_device));
        } else {
            bindOverlayButton(view);
            bindNotification(view);
            bindShakeDevice(view);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ComponentFactory componentFactory = new ComponentFactory();
        serviceManager = componentFactory.createAppComponent(getContext())
                .getServiceToggle();
        // The button receives both the stop and the start label from the service toggle object.
        serviceManager.setLabels(mServiceToggleButton,
                getString(R.string.stop_service), getString(R.string.start_service));
        // serviceManager was assigned just above, which updateCardColor requires.
        updateCardColor();

        // Injection fills adLoader and interstitialAd, so it must come before interstitialAd.load()
        // and loadNativeAd().
        componentFactory.createScreenComponent(getActivity(), null)
                .inject(this);
        // The interstitial is loaded here so that toggleService can show it when the service is
        // turned off.
        interstitialAd.load();
        loadNativeAd();
        // onActivityCreated can run more than once for the same instance, and EventBus throws if
        // an object registers twice, so the subscription is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay request is handled here. The row is rebuilt from isOverlayEnabled,
        // because the user may or may not have granted the permission on the system screen.
        switch (requestCode) {
            case REQUEST_CODE_DRAW_OVERLAYS :
                setSettingSubtitle(mOverlayButton, overlaySetting.isOverlayEnabled());
                mOverlayButton.addAction(overlaySetting.isOverlayEnabled()
                                ? getString(R.string.turn_off)
                                : getString(R.string.turn_on),
                        overlayClickListener);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_WRITE_EXTERNAL_STORAGE : {
                // grantResults is empty when the request is cancelled, which is then treated like
                // a denial. On a grant, toggleService runs again and now passes its permission
                // check.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toggleService();
                } else {
                    LOG.debug("storage permission not granted");
                }
            }
        }
    }

    /**
     * Keeps the card colour and the button's label in sync when the service state changes
     * elsewhere; it is delivered on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenshotServiceSettingChanged(final ServiceToggleEvent event) {
        // The service toggle re-reads its state before the card is recoloured from it.
        serviceManager.refresh();
        updateCardColor();
    }

    @OnClick(R.id.btn_service_toggle) public void toggleService() {
        // Without the storage permission nothing is toggled. The permission is requested, and
        // onRequestPermissionsResult calls back into this method if it is granted.
        if (!OverlayPermissions.hasPermission(getContext(), permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[] { permission.WRITE_EXTERNAL_STORAGE },
                    REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
            return;
        }

        // Turning the service off also shows the interstitial loaded in onActivityCreated. Turning
        // it on chains withForceStart and withDeferred before calling turnOn.
        if (serviceManager.isEnabled()) {
            serviceManager.turnOff();

            interstitialAd.show();
        } else {
            serviceManager.withForceStart()
                    .withDeferred()
                    .turnOn();
        }

        // The card is recoloured right away rather than waiting for a ServiceToggleEvent.
        updateCardColor();
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in onActivityCreated, so events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
