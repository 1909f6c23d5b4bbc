/*
 * Shows the settings menu, where each of six rows opens a settings screen and logs which one was
 * opened. The row icons are tinted with the theme's primary color, and a native ad is loaded for
 * users who have not paid. The appearance row is started for a result, and an OK result closes the
 * host activity with OK as well. The static methods run after a screenshot file is saved:
 * saveScreenshot scans the file, applies the after-capture preferences (a toast, vibration, then
 * either a notification in silent mode or the image slider), plays a click sound if enabled and
 * posts an ImageFoundEvent. Each preference is read fresh at the moment it is used.
 */
package com.tools.screenshot.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationManagerCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.application.ScreenshotCaptureApplication;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.notification.ScreenshotNotification;
import com.tools.screenshot.slider.Henson;
import com.tools.screenshot.ui.activities.AboutActivity;
import com.tools.screenshot.ui.activities.AfterCaptureSettingsActivity;
import com.tools.screenshot.ui.activities.AppearanceSettingsActivity;
import com.tools.screenshot.ui.activities.BeforeCaptureSettingsActivity;
import com.tools.screenshot.ui.activities.NotificationSettingsActivity;
import com.tools.screenshot.ui.activities.SaveSettingsActivity;
import com.tools.screenshot.ui.settings.DisplayMessagePreference;
import com.tools.screenshot.ui.settings.PlaySoundPreference;
import com.tools.screenshot.ui.settings.SaveSilentlyPreference;
import com.tools.screenshot.ui.settings.VibratePreference;
import com.tools.screenshot.watcher.ImageFoundEvent;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.media.SoundPlayer;
import ab.galtarex.utils.ThemeUtils;
import ab.galtarex.utils.files.FileScanner;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class SettingsFragment extends Fragment {

    /**
     * Tagged with the simple class name; only applySettings logs through it.
     */
    private static final DebugLogger LOG = new DebugLogger(SettingsFragment.class.getSimpleName());

    /**
     * Request code for the appearance screen, matched in onActivityResult.
     */
    private static final int REQUEST_CHANGE_THEME = 0x1;

    /**
     * These six icon fields are filled by ButterKnife.bind in onViewCreated and stay null before
     * that call.
     */
    @BindView(R.id.icon_save_settings)
    ImageView mIconSaveSettings;

    @BindView(R.id.icon_before_capture)
    ImageView mIconBeforeCapture;

    @BindView(R.id.icon_after_capture)
    ImageView mIconAfterCapture;

    @BindView(R.id.icon_appearance)
    ImageView mIconAppearance;

    @BindView(R.id.icon_notification)
    ImageView mIconNotification;

    @BindView(R.id.icon_about)
    ImageView mIconAbout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code are ignored, and the super method is not called.
        switch (requestCode) {
            case REQUEST_CHANGE_THEME:
                // appearance was changed: pass the result on and close this screen
                if (resultCode == Activity.RESULT_OK) {
                    finishWithResult();
                }
                break;
        }
    }

    /**
     * Reports RESULT_OK to whoever started the host activity and then closes it; getActivity must
     * still return the host at this point.
     */
    private void finishWithResult() {
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must come before the icon setup below, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        // The color comes from the theme of the view's context, so the icons follow the current
        // theme.
        int primaryColor = ThemeUtils.getPrimaryColor(view.getContext());

        mIconSaveSettings.setImageDrawable(new IconDrawable(getContext(),
                MaterialIcons.md_save).color(primaryColor));
        mIconBeforeCapture.setImageDrawable(new IconDrawable(getContext(),
                MaterialIcons.md_navigate_before).color(primaryColor));
        mIconAfterCapture.setImageDrawable(new IconDrawable(getContext(),
                MaterialIcons.md_navigate_next).color(primaryColor));
        mIconAppearance.setImageDrawable(new IconDrawable(getContext(),
                MaterialIcons.md_style).color(primaryColor));
        mIconNotification.setImageDrawable(new IconDrawable(getContext(),
                MaterialIcons.md_notifications).color(primaryColor));
        mIconAbout.setImageDrawable(new IconDrawable(getContext(),
                MaterialIcons.md_info).color(primaryColor));

        setupNativeAd(view);
    }

    private void setupNativeAd(View view) {
        // Paid users get no ad: the method returns without touching the native_ad container.
        if (!ScreenshotCaptureApplication.isPaidUser(getContext())) {
            final View nativeAdContainer = view.findViewById(R.id.native_ad);

            final FacebookNativeAd nativeAd =
                    new FacebookNativeAd(getContext(), getNativeAdPlacementId());
            // Each getter looks up its view inside the ad container on every call, and the whole
            // container serves as the call-to-action view, so a tap anywhere in it counts.
            nativeAd.setViewProvider(new NativeAdBase() {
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
            nativeAd.loadAd();
        }
    }

    private String getNativeAdPlacementId() {
        return getString(R.string.facebook_native_ad_settings);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.save_settings)
    public void showSaveSettings() {
        startActivity(new Intent(getContext(), SaveSettingsActivity.class));
        EventLogger.getInstance(getContext()).logViewItemList("save_settings");
    }

    @OnClick(R.id.before_capture)
    public void showBeforeCaptureSettings() {
        startActivity(new Intent(getContext(), BeforeCaptureSettingsActivity.class));
        EventLogger.getInstance(getContext()).logViewItemList("before_capture_settings");
    }

    @OnClick(R.id.after_capture)
    public void showAfterCaptureSettings() {
        startActivity(new Intent(getContext(), AfterCaptureSettingsActivity.class));
        EventLogger.getInstance(getContext()).logViewItemList("after_capture_settings");
    }

    /**
     * Started for a result under REQUEST_CHANGE_THEME so that onActivityResult receives the
     * appearance screen's outcome.
     */
    @OnClick(R.id.appearance)
    public void showAppearanceSettings() {
        startActivityForResult(new Intent(getContext(), AppearanceSettingsActivity.class)
                ,REQUEST_CHANGE_THEME);
        EventLogger.getInstance(getContext()).logViewItemList("appearance_settings");
    }

    @OnClick(R.id.notification)
    public void showNotificationSettings() {
        startActivity(new Intent(getContext(), NotificationSettingsActivity.class));
        EventLogger.getInstance(getContext()).logViewItemList("notification_settings");
    }

    @OnClick(R.id.about)
    public void showAboutScreen() {
        startActivity(new Intent(getContext(), AboutActivity.class));
        EventLogger.getInstance(getContext()).logViewItemList("about");
    }

    /**
     * Runs the after-save steps in a fixed order: scan the file, apply the after-capture settings,
     * play the click sound, then post an ImageFoundEvent carrying the absolute path on the default
     * EventBus. Every step reads its own preference, so saveScreenshot itself takes no settings.
     */
    public static void saveScreenshot(Context context, File file, Integer intentFlag) {
        (new FileScanner(context)).scan(file);
        applySettings(context, file, intentFlag);
        playClickSound(context);
        EventBus.getDefault().post(new ImageFoundEvent(file.getAbsolutePath()));
    }


    /**
     * Plays R.raw.click only while the play-sound preference is on; the preference is read on
     * every call.
     */
    private static void playClickSound(Context context) {
        boolean playSoundState = new PlaySoundPreference(context).getValue();
        if (playSoundState) {
            SoundPlayer.play(context, R.raw.click);
        }
    }

    /**
     * Shows the saved toast and vibrates in both modes. The save-silently preference then chooses
     * between posting a notification and opening the image slider on the saved path with the
     * after-capture settings applied. intentFlag is unboxed by addFlags, so it must be non-null
     * whenever save-silently is off.
     */
    public static void applySettings(Context context, File savedFile,
                                     Integer intentFlag) {
        // A null context or file skips every effect here, including the toast and the vibration.
        if (context == null || savedFile == null) {
            LOG.debug("applySettings(): either context is null or screenshot is empty");
            return;
        }
        showSavedToast(context);
        vibrateDevice(context);

        boolean saveSilentlyState = new SaveSilentlyPreference(context).getValue();
        if (saveSilentlyState) {
            showScreenshotNotification(context, savedFile);
        }else {
            Intent intent = Henson.with(context).gotoImageSliderActivity()
                    .path(savedFile.getAbsolutePath())
                    .applyAfterCaptureSetting(true)
                    .build();
            // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called on a context
            // that is not an activity, so intentFlag is where a caller supplies it.
            intent.addFlags(intentFlag);
            context.startActivity(intent);
        }
    }

    /**
     * Vibrates for 100 ms when the vibrate preference is on; otherwise nothing happens.
     */
    private static void vibrateDevice(Context context) {
        boolean vibrateDeviceState = new VibratePreference(context).getValue();
        if (vibrateDeviceState) {
            Vibrator vibrator = ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
            vibrator.vibrate(100);
        }
    }

    /**
     * Posting to the main looper lets this be called from any thread, since a Toast must be shown
     * from a looper thread. The display-message preference is read when the runnable runs, not
     * when it is posted.
     */
    public static void showSavedToast(final Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean displayMessageState = new DisplayMessagePreference(context).getValue();
                if (displayMessageState) {
                    Toast.makeText(context, context.getString(R.string.screenshot_saved), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Posted to the main thread because Glide's into() must be called there.
     */
    private static void showScreenshotNotification(final Context context, final File file) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // The bitmap is requested at full screen width and half screen height; on a 1080 x
                // 1920 display that is 1080 x 960.
                Glide.with(context).load(file).asBitmap().into(new SimpleTarget<Bitmap>(metrics.widthPixels, metrics.heightPixels / 2) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                        // The fixed id 2 means each new screenshot notification replaces the
                        // previous one instead of stacking.
                        NotificationManagerCompat.from(context).notify(2, new ScreenshotNotification(context).setScreenshot(true, file, resource).build());
                    }
                });
            }
        });
    }

}
