/*
 * Shows a floating camera button over other apps from a Service, lets the user drag it, and starts
 * a capture on a tap. The constructor runs in a fixed order: it loads the stored offset into
 * position, builds layout params from it, inflates the view with its gesture handling, and adds
 * the view to the window. Taps and drags arrive as GestureDetector callbacks. A drag moves the
 * window through updateViewTo, which keeps position, layoutParams and the stored PREF_X_POS and
 * PREF_Y_POS in step.
 */
package com.tools.screenshot.ui.widgets;

import ab.galtarex.preferences.PreferenceHelper;
import ab.galtarex.utils.DensityUtils;
import ab.galtarex.utils.ThemeUtils;
import ab.galtarex.utils.ViewUtils;

import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.trace.StackTraces;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.util.ScreenshotHelper;

public class OverlayButton implements GestureDetector.OnGestureListener {

    private static final DebugLogger LOG = new DebugLogger(OverlayButton.class.getSimpleName());
    private View overlayView;
    private Service service;
    private WindowManager.LayoutParams layoutParams;
    private OverlayPosition position;

    public OverlayButton(Service service) {
        this.service = service;
        position = new OverlayPosition();

        // Must run before createLayoutParams, which copies position.posX and posY into the params;
        // with nothing stored both default to 200.
        loadPosition();

        layoutParams = createLayoutParams();

        initView();

        // Once the add succeeds, the loaded offset is also saved back, so the stored values exist
        // even on first run.
        addViewToWindow(position.posX, position.posY);
    }

    /**
     * Moves the window, and stores the new offset only when the layout update did not throw.
     */
    private void updateViewTo(int x, int y) {
        try {
            layoutParams.x = x;
            layoutParams.y = y;
            WindowManager wm = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
            wm.updateViewLayout(overlayView, layoutParams);
            savePosition(x, y);
        } catch (IllegalArgumentException e) {
            // WindowManager throws IllegalArgumentException when the view is not attached to it,
            // for example after removeOverlay; that case is only logged, not reported.
            LOG.error(String.format("updateViewTo(): failed err=%s", StackTraces.stackTraceToString(e)));
        } catch (Exception e) {
            LOG.reportException(e, "updateViewTo() failed, x=%d, y=%d, err = %s", x, y, StackTraces.stackTraceToString(e));
        }
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(service);
        // No parent is passed because the view becomes the root of its own overlay window; the
        // layout's root must be an ImageView for the cast below.
        overlayView = inflater.inflate(R.layout.view_overlay_button, null);

        PreferenceHelper pref = PreferenceHelper.getInstance(service);
        int opacity = pref.getInteger("PREF_OVERLAY_BUTTON_OPACITY", 100);
        // Opacity is a 0..100 percentage mapped to a 0..255 alpha; for example 50 gives
        // Math.round(127.5) = 128.
        int alpha = Math.round((opacity/100f) * 255f);

        ImageView imageView = (ImageView) overlayView;
        imageView.setImageDrawable(new IconDrawable(service, MaterialIcons.md_camera).colorRes(R.color.white));
        ViewUtils.applyColor(
                imageView,
                android.support.v4.graphics.ColorUtils.setAlphaComponent(ThemeUtils.getPrimaryColor(imageView.getContext()), alpha));

        // The detector is created before the touch listener is set, so every forwarded touch finds
        // it.
        gestureDetector = new GestureDetector(service, this);
        overlayView.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
    }

    private void addViewToWindow(int x, int y) {
        try {
            WindowManager wm = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
            wm.addView(overlayView, layoutParams);
            savePosition(x, y);
        } catch (Exception e) {
            LOG.reportException(e, "addViewToWindow(): failed to add view x=%d, y=%d, err=%s",
                    x, y, StackTraces.stackTraceToString(e));
        }
    }

    private WindowManager.LayoutParams createLayoutParams() {
        int size = PreferenceHelper.getInstance(service).getInteger("PREF_OVERLAY_BUTTON_SIZE", 48);
        // The stored size is in dp; it is converted to pixels and used for both width and height.
        size = (int) DensityUtils.dpToPx(size, service);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                size,
                size,
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);

        // With START and TOP gravity, x and y are offsets from the top-left corner of the screen.
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = position.posX;
        params.y = position.posY;

        return params;
    }

    /**
     * Keeps the in-memory position and the stored preferences equal; callers set layoutParams
     * themselves.
     */
    private void savePosition(int x, int y) {
        position.posX = x;
        position.posY = y;

        PreferenceHelper pref = PreferenceHelper.getInstance(service);
        pref.putInteger("PREF_X_POS", x);
        pref.putInteger("PREF_Y_POS", y);
    }

    private void loadPosition() {
        PreferenceHelper pref = PreferenceHelper.getInstance(service);
        position.posX = pref.getInteger("PREF_X_POS", 200);
        position.posY = pref.getInteger("PREF_Y_POS", 200);
    }

    public void removeOverlay() {
        WindowManager wm = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // A view that was never added, for example after addViewToWindow failed, has no parent
        // and is not removed.
        if (wm != null && overlayView.getParent() != null) {
            wm.removeView(overlayView);
        }
    }

    GestureDetector gestureDetector;

    @Override public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override public void onShowPress(MotionEvent e) {

    }

    @Override public boolean onSingleTapUp(MotionEvent e) {
        LOG.debug("onSingleTapUp");
        ScreenshotHelper.startCapture(service, "Overlay Button");
        return false;
    }

    @Override public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        LOG.debug("onScroll");
        int h = overlayView.getTop() + overlayView.getHeight();
        int w = overlayView.getLeft() + overlayView.getWidth();
        // The new offset is the finger's raw screen position minus the view's right and bottom
        // edges inside its window; for a view at left 0, top 0, sized 96 px, a finger at 500, 800
        // gives 404, 704.
        updateViewTo((int) (e2.getRawX() - w), (int) (e2.getRawY() - h));
        return false;
    }

    @Override public void onLongPress(MotionEvent e) {

    }

    @Override public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
