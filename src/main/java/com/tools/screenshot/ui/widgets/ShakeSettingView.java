/*
 * Settings panel with one slider for the shake threshold, ranging 0..3000 with a stored default of
 * 1500; releasing the slider stores the value and refreshes the capture state.
 */
package com.tools.screenshot.ui.widgets;

import ab.galtarex.preferences.PreferenceHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.tools.screenshot.R;
import com.tools.screenshot.util.ScreenshotHelper;

public class ShakeSettingView extends BaseRootedSettingView implements SeekBar.OnSeekBarChangeListener {
    public ShakeSettingView(Context context) {
        super(context);
    }

    public ShakeSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShakeSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShakeSettingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        SeekBar shakeBar = (SeekBar) findViewById(R.id.sb_shake_threshold);
        shakeBar.setMax(3000);
        // The max is set before the progress, so a stored value above the SeekBar default maximum
        // of 100 is not cut down.
        shakeBar.setProgress(new PreferenceHelper(getContext()).getInteger("PREF_SHAKE_THRESHOLD", 1500));
        shakeBar.setOnSeekBarChangeListener(this);
    }

    @Override protected void onDeviceRooted() {

    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override public void onStopTrackingTouch(SeekBar seekBar) {
        // Values below 500 are raised on release, so dropping the thumb at 320 moves it to 500 and
        // 500 is stored.
        if (seekBar.getProgress() < 500) {
            seekBar.setProgress(500);
        }
        new PreferenceHelper(getContext()).putInteger("PREF_SHAKE_THRESHOLD", seekBar.getProgress());
        // Runs after the new threshold is stored.
        ScreenshotHelper.refreshCaptureState(getContext());
    }
}
