/*
 * Settings panel that previews the overlay button and lets the user change its size and opacity
 * with two sliders. On inflation it reads the stored values, applies them to the preview and
 * positions both sliders. Each slider release stores the new value, logs an analytics event and
 * asks ScreenshotHelper to refresh the capture state.
 */
package com.tools.screenshot.ui.widgets;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.analytics.EventParam;
import ab.galtarex.preferences.PreferenceHelper;
import ab.galtarex.utils.DensityUtils;
import ab.galtarex.utils.ThemeUtils;
import ab.galtarex.utils.ViewUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.util.ScreenshotHelper;

public class OverlaySettingView extends BaseRootedSettingView implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.iv_overlay) ImageView mImageView;

    public OverlaySettingView(Context context) {
        super(context);
    }

    public OverlaySettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverlaySettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OverlaySettingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);

        mImageView = (ImageView) findViewById(R.id.iv_overlay);
        mImageView.setImageDrawable(new IconDrawable(getContext(), MaterialIcons.md_camera).colorRes(R.color.white));

        PreferenceHelper pref = new PreferenceHelper(getContext());
        int size = pref.getInteger("PREF_OVERLAY_BUTTON_SIZE", 48);
        setOverlaySize(size);
        int opacity = pref.getInteger("PREF_OVERLAY_BUTTON_OPACITY", 100);
        // Calling the setters here also writes their clamped values back to the preferences, so a
        // stored opacity below 20 or a size below 24 is raised on inflation.
        setOverlayOpacity(opacity);

        SeekBar sb = (SeekBar) findViewById(R.id.sb_opacity);
        sb.setProgress(opacity);
        sb.setOnSeekBarChangeListener(this);
        // the size bar's 0..100 progress spans 0..80 dp
        sb = (SeekBar) findViewById(R.id.sb_size);
        sb.setProgress(Math.round((size / 80f) * 100f));
        sb.setOnSeekBarChangeListener(this);
    }

    @Override protected void onDeviceRooted() {

    }

    private void setOverlayOpacity(int val) {
        // Opacity under 20 percent is raised to 20, so the preview never gets an alpha below
        // Math.round(0.2 × 255) = 51.
        if (val < 20) val = 20;

        ViewUtils.applyColor(
                mImageView,
                android.support.v4.graphics.ColorUtils.setAlphaComponent(ThemeUtils.getPrimaryColor(getContext()), Math.round((val/100f) * 255f)));

        new PreferenceHelper(getContext()).putInteger("PREF_OVERLAY_BUTTON_OPACITY", val);
    }

    private void setOverlaySize(float dp) {
        // Sizes under 24 dp are raised to 24; the float is truncated to an int when stored, so
        // 47.2 dp is saved as 47.
        if (dp < 24) {
            dp = 24;
        }

        ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
        layoutParams.width = layoutParams.height = (int) DensityUtils.dpToPx(dp, getContext());
        mImageView.setLayoutParams(layoutParams);

        new PreferenceHelper(getContext()).putInteger("PREF_OVERLAY_BUTTON_SIZE", (int) dp);
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Work happens only on release, not on every progress change, so each drag writes preferences
     * and logs one event.
     */
    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        int id = seekBar.getId();
        EventLogger log = EventLogger.getInstance(getContext());

        if (id == R.id.sb_size) {
            // Maps progress back to dp: progress 60 gives 48 dp, while progress 10 gives 8 dp,
            // which setOverlaySize raises to 24 though the event still logs 8.0.
            float size = (progress/100f) * 80f;
            setOverlaySize(size);
            log.logEvent("setting_changed",
                    EventParam.create("setting", "overlay_button_size"),
                    EventParam.create("new_size", String.valueOf(size)));
        } else if (id == R.id.sb_opacity) {
            setOverlayOpacity(progress);
            log.logEvent("setting_changed",
                    EventParam.create("setting", "overlay_button_opacity"),
                    EventParam.create("new_value", String.valueOf(progress)));
        }

        // Runs for either slider, after the new value is stored.
        ScreenshotHelper.refreshCaptureState(getContext());
    }
}
