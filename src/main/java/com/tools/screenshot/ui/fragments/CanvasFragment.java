/*
 * Shows an image file on a drawing canvas, lets the user draw or place text over it, and hands the
 * edited bitmap to a save bottom sheet. newInstance puts the path in the arguments, and onCreate
 * turns it into mFileImage. onViewCreated waits for the canvas's first layout pass, records its
 * size and calls loadImage. loadImage first asks for write-storage permission if it is missing and
 * is called again from onRequestPermissionsResult once granted. Menu actions open dialogs whose OK
 * buttons push settings into the canvas and switch its mode, which rebuilds the menu so the
 * inactive mode icons are dimmed. An EventBus FileHolder event, received between onActivityCreated
 * and onDestroy, closes the activity.
 */
package com.tools.screenshot.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.content.DialogInterface;

import com.android.graphics.CanvasView;
import com.android.graphics.DrawMode;
import com.android.graphics.DrawerType;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.event.FileHolder;
import com.tools.screenshot.images.Image2;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.bottomsheet.SaveActionsBottomSheet;
import com.tools.screenshot.ui.bottomsheet.ScreenshotResult;
import com.tools.screenshot.ui.widgets.ColorPickerView;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.image.ImageTarget;
import ab.galtarex.utils.OverlayPermissions;
import ab.galtarex.utils.ToastUtils;
import ab.galtarex.utils.ViewUtils;
import ab.a.strings.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @brief {@link Fragment} that displays a draw canvas
 * It shows an image in a {@link CanvasView} over which the user can edit and draw
 *
 */
public class CanvasFragment extends Fragment {
    /**
     * Request code that ties the permission request made in loadImage to the branch in
     * onRequestPermissionsResult that handles its answer.
     */
    private static final int RC_EXTERNAL_STORAGE = 0x01;

    static final DebugLogger LOG = new DebugLogger(CanvasFragment.class.getSimpleName());

    /**
     * Assigned in onViewCreated; every method that touches the canvas, hasChanges included, may
     * only run after the view has been created.
     */
    CanvasView canvas;
    /**
     * Stays null when no path was passed; loadImage then shows the file-does-not-exist toast and
     * finishes the activity.
     */
    File mFileImage;    // image source file
    /**
     * Written once by the global layout callback just before it calls loadImage, so the size is
     * already known when Glide is given it as the target size.
     */
    int canvasWidth;     // canvas real width
    int canvasHeight;     // canvas real height

    /**
     * A null or empty path leaves the fragment without arguments, so onCreate never sets
     * mFileImage.
     */
    public static CanvasFragment newInstance(String imagePath) {
        CanvasFragment fragment = new CanvasFragment();

        if (!StringUtils.isNullOrEmpty(imagePath)) {
            Bundle args = new Bundle();
            // This key must match the one read back in onCreate.
            args.putString("EXTRA_FILE_NAME", imagePath);
            fragment.setArguments(args);
        }

        return fragment;
    }

    /**
     * Reports whether the user has drawn anything, taken from the canvas's own modified flag;
     * callers must wait until the view exists.
     */
    public boolean hasChanges() {
        return canvas.isModified();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_canvas, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case RC_EXTERNAL_STORAGE:
                // Only the first result is read, since loadImage asks for the single write-storage
                // permission. A denial, or an interrupted request with no results, closes the whole
                // activity, because the screen has nothing to show without the image.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImage();
                } else {
                    Activity activity = getActivity();

                    if (activity != null) activity.finish();
                    else LOG.error("activity is null");
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // Without this call the fragment would never get onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

        final Bundle extra = getArguments();

        if (extra != null) {
            final String imagePath = extra.getString("EXTRA_FILE_NAME");

            if (!StringUtils.isNullOrEmpty(imagePath)) {
                mFileImage = new File(imagePath);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The icons are rebuilt each time the menu is recreated, including after changeMode
        // invalidates it, so their dimming always follows the current canvas mode.
        inflater.inflate(R.menu.draw, menu);

        Activity activity = getActivity();

        if (activity != null) {
            updateMenuIcons(activity, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        canvas = (CanvasView) view.findViewById(R.id.view_canvas);
        // Before the first layout the canvas width and height are still zero, so the image load
        // waits for this callback.
        canvas.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once makes the size capture and image load run once,
                // not on every later layout pass.
                ViewUtils.removeOnGlobalLayoutListener(canvas, this);

                canvasWidth = canvas.getWidth();
                canvasHeight = canvas.getHeight();

                loadImage();
            }
        });
        // Default text that text mode places; the clear dialog restores the same string.
        canvas.setText(getString(R.string.draw));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known item runs its action and then logs an analytics event; unknown ids go to the
        // superclass, whose answer is returned.
        EventLogger logger = EventLogger.getInstance(getContext());
        boolean result = true;
        int itemId = item.getItemId();

        if (itemId == R.id.action_save) {
            showSaveSheet();

            logger.logSelectContent("draw_screen_menu_item", "save_changes");
        } else if (itemId == R.id.action_brush) {
            showBrushOptions();

            logger.logSelectContent("draw_screen_menu_item", "open_brush_settings");
        } else if (itemId == R.id.action_undo) {
            // Undo and redo act on the canvas directly, with no confirmation.
            canvas.undo();

            logger.logSelectContent("draw_screen_menu_item", "undo_last_draw");
        } else if (itemId == R.id.action_redo) {
            canvas.redo();

            logger.logSelectContent("draw_screen_menu_item", "redo_last_draw");
        } else if (itemId == R.id.action_clear) {
            showClearDialog();

            logger.logSelectContent("draw_screen_menu_item", "clear_canvas");
        } else if (itemId == R.id.action_text_mode) {
            showTextOptions();

            logger.logSelectContent("draw_screen_menu_item", "open_text_settings");
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    private void showSaveSheet() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        SaveActionsBottomSheet fragment = new SaveActionsBottomSheet();
        // Pairs the canvas's current bitmap with the source file, so the sheet has both the edited
        // pixels and the original location.
        ScreenshotResult result = new ScreenshotResult(canvas.getBitmap(), new Image2(mFileImage));

        fragment.setSaveData(result);
        // Shown through a new transaction with no tag.
        fragment.show(activity.getSupportFragmentManager().beginTransaction(), null);
    }

    private void showClearDialog() {
        final Activity activity = getActivity();

        if (activity == null) {
            LOG.error("activity is null");
            return;
        }

        Drawable icon = new IconDrawable(activity, MaterialIcons.md_clear).colorRes(R.color.black);

        // Confirmation before wiping the canvas; the cancel button has no listener, so it only
        // dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle(getString(R.string.clear))
                .setMessage(String.format("%s?", activity.getString(R.string.all_changes_will_be_lost)))
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        canvas.clear();
                        // Clearing also throws away any custom text and puts back the default draw
                        // string.
                        canvas.setText(getString(R.string.draw));
                    }
                })
                .setNegativeButton(getString(android.R.string.cancel), null)
                .create()
                .show();
    }

    private void showTextOptions() {
        final Activity activity = getActivity();

        if (activity == null) {
            LOG.error("activity is null");
            return;
        }

        // Every field starts from the canvas's current values, so pressing OK without edits passes
        // identical values and setTextSettings changes and logs nothing.
        final View view = View.inflate(getContext(), R.layout.dialog_draw_text_settings, null);
        final ColorPickerView colorPicker = (ColorPickerView) view.findViewById(R.id.color_picker);
        colorPicker.setInitialColor(canvas.getPaintStrokeColor());

        final EditText textField = (EditText) view.findViewById(R.id.et_text);
        textField.setText(canvas.getText());

        final SeekBar seekBarTextSize = (SeekBar) view.findViewById(R.id.seek_bar_text_size);
        // The canvas font size is a float while the seek bar takes an int, so it is rounded, e.g.
        // 17.6 becomes 18.
        seekBarTextSize.setProgress(Math.round(canvas.getFontSize()));

        final SeekBar seekBarOpacity = (SeekBar) view.findViewById(R.id.seek_bar_opacity);
        // Opacity is edited as an 8-bit alpha value from 0 to 255.
        seekBarOpacity.setMax(255);
        seekBarOpacity.setProgress(canvas.getOpacity());

        Drawable icon = new IconDrawable(activity, MaterialIcons.md_format_color_text).colorRes(R.color.black);

        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle(activity.getString(R.string.text_mode_settings))
                .setView(view)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The widgets are read only when OK is pressed; cancelling leaves the
                        // canvas untouched.
                        setTextSettings(
                                colorPicker.getSelectedColor(),
                                textField.getText().toString(),
                                seekBarTextSize.getProgress(),
                                seekBarOpacity.getProgress());
                        // Applied after the settings; if the canvas is already in text mode
                        // changeMode returns early, with no toast and no menu refresh.
                        changeMode(DrawMode.TEXT);
                    }
                })
                .setNegativeButton(getString(android.R.string.cancel), null)
                .create()
                .show();
    }

    private void updateMenuIcons(Activity activity, Menu menu) {
        // Half-transparent alpha for inactive mode icons: 255 × 0.5 = 127.5, which Math.round
        // turns into 128.
        final int alpha = Math.round(255 * .5f);

        // Brush item
        MenuItem brushItem = menu.findItem(R.id.action_brush);
        IconDrawable icon =
                new IconDrawable(activity, MaterialIcons.md_brush)
                        .colorRes(R.color.white)
                        .actionBarSize();

        // The brush icon is full strength only in DRAW mode; in ERASER mode both the brush and
        // text icons are dimmed.
        if (canvas.getMode() != DrawMode.DRAW) {
            icon.setAlpha(alpha);
        }

        brushItem.setIcon(icon);

        // Text mode item
        MenuItem textItem = menu.findItem(R.id.action_text_mode);
        icon = new IconDrawable(activity, MaterialIcons.md_format_color_text)
                .colorRes(R.color.white)
                .actionBarSize();

        if (canvas.getMode() != DrawMode.TEXT) {
            icon.setAlpha(alpha);
        }

        textItem.setIcon(icon);

        // Undo item
        MenuItem undoItem = menu.findItem(R.id.action_undo);
        icon = new IconDrawable(activity, MaterialIcons.md_undo)
                .colorRes(R.color.white)
                .actionBarSize();

        // Undo, redo, save and clear icons never depend on the mode and are always drawn at full
        // strength.
        undoItem.setIcon(icon);

        // Redo item
        MenuItem redoItem = menu.findItem(R.id.action_redo);
        icon = new IconDrawable(activity, MaterialIcons.md_redo)
                .colorRes(R.color.white)
                .actionBarSize();

        redoItem.setIcon(icon);

        // Save icon
        MenuItem saveItem = menu.findItem(R.id.action_save);
        icon = new IconDrawable(activity, MaterialIcons.md_done).colorRes(R.color.white).actionBarSize();
        saveItem.setIcon(icon);

        // Clear icon
        MenuItem clear = menu.findItem(R.id.action_clear);
        icon = new IconDrawable(activity, MaterialIcons.md_clear).colorRes(R.color.white).actionBarSize();
        clear.setIcon(icon);
    }

    private void changeMode(DrawMode mode) {
        // Skipping an unchanged mode avoids a repeated toast and a needless menu rebuild.
        if (canvas.getMode() == mode) {
            LOG.debug(String.format("changeMode(): mode already set to %s", mode.toString()));
            return;
        }

        // The mode is set before the activity check, so the canvas switches even when detached;
        // only the toast and menu refresh are skipped then.
        canvas.setMode(mode);

        Activity activity = getActivity();

        if (activity == null) {
            LOG.error("activity is null");
            return;
        }

        String message = null;

        switch (mode) {
            case DRAW:
                message = getString(R.string.drawing_mode_enabled);
                break;

            case TEXT:
                message = activity.getString(R.string.text_mode_enabled);
                break;

            case ERASER:
                message = activity.getString(R.string.erasure_mode_enabled);
                break;
        }

        ToastUtils.show(activity, message);

        // Invalidating the menu makes the framework call onCreateOptionsMenu again, which redraws
        // the icons with the new mode's dimming.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).supportInvalidateOptionsMenu();
        }
    }

    /**
     * Applies brush settings from the brush dialog; each property is written and logged only when
     * it differs from the canvas's current value, so unchanged values send no analytics.
     */
    final void setPaintOptions(
            Integer color, Integer width, DrawerType type, Integer blur, Integer opacity) {

        LOG.debug(String.format(Locale.getDefault(),
                "setPaintOptions(): color=%d, size=%d, drawer=%s, blur=%d, opacity=%d",
                color, width, type.toString(), blur, opacity));

        EventLogger logger = EventLogger.getInstance(getContext());

        // One color is given to both fill and stroke, so filled shapes and their outlines match.
        if (canvas.getPaintFillColor() != color) {
            canvas.setPaintFillColor(color);
            canvas.setPaintStrokeColor(color);

            logger.logSelectContent("paint_brush_color", String.valueOf(color));
        }

        if (canvas.getPaintStrokeWidth() != width) {
            canvas.setPaintStrokeWidth(width);

            logger.logSelectContent("paint_brush_stroke_width", String.valueOf(width));
        }

        if (canvas.getDrawer() != type) {
            canvas.setDrawer(type);

            logger.logSelectContent("canvas_drawer_type", type.toString());
        }

        if (canvas.getBlur() != blur) {
            canvas.setBlur(blur);

            logger.logSelectContent("paint_brush_blur", String.valueOf(blur));
        }

        if (canvas.getOpacity() != opacity) {
            canvas.setOpacity(opacity);

            logger.logSelectContent("paint_brush_opacity", String.valueOf(opacity));
        }
    }

    private void showBrushOptions() {
        final Activity activity = getActivity();

        if (activity == null) {
            LOG.error("activity is null");
            return;
        }

        final View v = View.inflate(getContext(), R.layout.dialog_draw_settings, null);
        final ColorPickerView colorPickerView = (ColorPickerView) v.findViewById(R.id.color_picker);
        // The color picker starts from the fill color, which setPaintOptions and setTextSettings
        // keep equal to the stroke color.
        colorPickerView.setInitialColor(canvas.getPaintFillColor());

        LOG.debug(String.format(Locale.getDefault(),
                "showBrushOptions(): intialColor=%d",
                canvas.getPaintStrokeColor()));

        final SeekBar seekBarBrushSize = (SeekBar) v.findViewById(R.id.seek_bar_brush_size);
        int brushSize = Math.round(canvas.getPaintStrokeWidth());
        // The brush size range is 0 to 30; a stroke width of 12.6 is shown as 13.
        seekBarBrushSize.setMax(30);
        seekBarBrushSize.setProgress(brushSize);

        LOG.debug(String.format(Locale.getDefault(),
                "showBrushOptions(): initial paintBrushSize=%d",
                brushSize));

        final Spinner spinner = (Spinner) v.findViewById(R.id.spinner_drawers);
        // The spinner tag holds an index into DrawerType.values(), starting at the current
        // drawer's position and read back when OK is pressed.
        final int initialValueIndex = Arrays.asList(DrawerType.values()).indexOf(canvas.getDrawer());
        spinner.setTag(initialValueIndex);

        List<String> labels = new ArrayList<>();
        String label = null;

        // Labels are added in DrawerType.values() order, so spinner position N stands for
        // DrawerType.values()[N].
        for (DrawerType val : DrawerType.values()) {
            switch (val) {
                case PEN:
                    label = activity.getString(R.string.pen);
                    break;

                case LINE:
                    label = activity.getString(R.string.line);
                    break;

                case RECTANGLE:
                    label = activity.getString(R.string.rectangle);
                    break;

                case CIRCLE:
                    label = activity.getString(R.string.circle);
                    break;

                case ELLIPSE:
                    label = activity.getString(R.string.ellipse);
                    break;

                case QUADRATIC_BEZIER:
                    label = activity.getString(R.string.quadratic_arc);
                    break;

                case QUBIC_BEZIER:
                    label = activity.getString(R.string.cubic_arc);
                    break;

                default:
                    label = null;
                    break;
            }

            // A null label is still added so the list length and positions stay aligned with the
            // enum values.
            labels.add(label);
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(
                activity,
                android.R.layout.simple_spinner_dropdown_item,
                android.R.id.text1,
                labels);

        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(initialValueIndex);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                LOG.debug(String.format(Locale.getDefault(),
                        "onItemSelected(): pos=%d, id=%d",
                        position,
                        id));

                // The chosen position is kept in the tag so the OK handler can read it without
                // asking the spinner.
                spinner.setTag(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final SeekBar seekBarBlur = (SeekBar) v.findViewById(R.id.seek_bar_blur);
        // Blur comes back from the canvas as a number that is rounded to fit the int seek bar.
        seekBarBlur.setProgress(Math.round(canvas.getBlur()));

        final SeekBar seekBarOpacity = (SeekBar) v.findViewById(R.id.seek_bar_opacity);
        seekBarOpacity.setMax(255);
        seekBarOpacity.setProgress(canvas.getOpacity());

        Drawable icon = new IconDrawable(activity, MaterialIcons.md_brush).colorRes(R.color.black);

        new AlertDialog.Builder(activity)
                .setIcon(icon)
                .setTitle(activity.getString(R.string.draw_settings))
                .setView(v)
                .setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tag is turned back into an index: picking the third label gives
                        // position 2, tag 2, and DrawerType.values()[2].
                        setPaintOptions(
                                colorPickerView.getSelectedColor(),
                                seekBarBrushSize.getProgress(),
                                DrawerType.values()[Integer.parseInt(spinner.getTag().toString())],
                                seekBarBlur.getProgress(),
                                seekBarOpacity.getProgress());

                        // Confirming brush settings also switches the canvas to drawing mode.
                        changeMode(DrawMode.DRAW);
                    }
                })
                .setNegativeButton(getString(android.R.string.cancel), null)
                .create()
                .show();
    }

    /**
     * Applies text dialog settings with the same rule as setPaintOptions: only changed values are
     * written and logged, and the color goes to both stroke and fill.
     */
    private void setTextSettings(int color, String text, int textSize, int opacity) {
        LOG.debug(String.format(Locale.getDefault(),
                "setTextSettings(): color=%d, text=%s, textSize=%d, opacity=%d",
                color, text, textSize, opacity));

        EventLogger logger = EventLogger.getInstance(getContext());

        if (canvas.getPaintStrokeColor() != color) {
            canvas.setPaintStrokeColor(color);
            canvas.setPaintFillColor(color);

            logger.logSelectContent("draw_text_color", String.valueOf(color));
        }

        // Text is compared by content, so retyping the same string logs nothing.
        if (!canvas.getText().equals(text)) {
            canvas.setText(text);

            logger.logSelectContent("draw_text", text);
        }

        // The float font size is compared with the int slider value, so 24.0 and 24 count as equal
        // and nothing is written.
        if (canvas.getFontSize() != textSize) {
            canvas.setFontSize(textSize);

            logger.logSelectContent("draw_text_font_size", String.valueOf(textSize));
        }

        if (canvas.getOpacity() != opacity) {
            canvas.setOpacity(opacity);

            logger.logSelectContent("draw_text_opacity", String.valueOf(opacity));
        }
    }

    /**
     * Load full image stored in external path {@link CanvasFragment#mFileImage} to show it
     * in {@link CanvasView}
     */
    public void loadImage() {
        // Permission is checked on every call; when it is missing the request is sent and this
        // call stops, to be repeated from onRequestPermissionsResult once granted.
        if (!OverlayPermissions.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            LOG.debug("do not have write external storage permission");

            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

            requestPermissions(perms, RC_EXTERNAL_STORAGE);
        } else {
            final Activity activity = getActivity();

            if (activity == null) {
                LOG.error("activity is null");
            } else if (mFileImage != null && mFileImage.exists()) {
                // Glide is bound to this fragment, so the request follows the fragment's
                // lifecycle.
                Glide.with(this)
                        .load(mFileImage)
                        .asBitmap()
                        .dontAnimate()
                        .into(new ImageTarget<Bitmap>(activity, canvasWidth, canvasHeight) {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
                                super.onResourceReady(resource, transition);

                                // A null bitmap leaves nothing to edit, so the activity is closed.
                                if (resource == null) {
                                    activity.finish();
                                } else {
                                    // Set canvas size and center it vertically and horizontally
                                    RelativeLayout.LayoutParams params =
                                            new RelativeLayout.LayoutParams(resource.getWidth(), resource.getHeight());
                                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    canvas.setLayoutParams(params);
                                    canvas.drawBitmap(resource);
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                // The failure is wrapped with the file path before it goes to the
                                // superclass, so the reported error names the image that could not
                                // load.
                                super.onLoadFailed(
                                        new RuntimeException(
                                                String.format(
                                                        "CanvasFragment.onLoadFailed(): mFileImage=%s",
                                                        mFileImage == null ? "null" : mFileImage.getAbsolutePath()),
                                                e),
                                        errorDrawable);

                                // A failed load closes the screen, as a missing file does.
                                activity.finish();
                            }
                        });
            } else {
                // Covers both a null mFileImage and a path that no longer exists on disk.
                ToastUtils.show(activity, getString(R.string.file_does_not_exist));
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // Registration here is paired with unregistration in onDestroy, so events reach the
        // fragment only between those two callbacks.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the activity is finished from
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitmapSaved(FileHolder savedImage) {
        final Activity activity = getActivity();

        if (activity != null) activity.finish();
        else LOG.error("CanvasFragment.onBitmapSaved(): activity is null");
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
