package com.tools.screenshot.ui.widgets;

import ab.galtarex.utils.DensityUtils;
import ab.galtarex.utils.ThemeColor;
import ab.galtarex.utils.ThemeUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

/**
 * Grid of round colour swatches: the theme colours plus black and white. A tap selects a swatch;
 * the selected one is ringed.
 */
public class ColorPickerView extends GridLayout implements View.OnClickListener {

    /**
     * Five swatches per row; black, white and the theme colours wrap onto further rows.
     */
    private static final int COLUMNS = 5;

    /**
     * Black is selected until setInitialColor or a tap changes it.
     */
    private int selectedColor = Color.BLACK;

    public ColorPickerView(Context context) {
        super(context);
        init();
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setColumnCount(COLUMNS);
        addSwatch(Color.BLACK);
        addSwatch(Color.WHITE);
        for (ThemeColor themeColor : ThemeColor.values()) {
            addSwatch(ContextCompat.getColor(getContext(), ThemeUtils.getColorForTheme(themeColor)));
        }
        // Needed because addSwatch gives a swatch no background; this draws every circle.
        updateSwatches();
    }

    private void addSwatch(int color) {
        // A 36 dp circle plus a 6 dp margin on each side makes a cell 48 dp wide.
        int size = (int) DensityUtils.dpToPx(36, getContext());
        int margin = (int) DensityUtils.dpToPx(6, getContext());
        View swatch = new View(getContext());
        LayoutParams params = new LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(margin, margin, margin, margin);
        swatch.setLayoutParams(params);
        // The tag holds the colour as an Integer. onClick and updateSwatches cast it back, and
        // setInitialColor looks a swatch up by it.
        swatch.setTag(color);
        swatch.setOnClickListener(this);
        addView(swatch);
    }

    /**
     * Selects the colour's swatch, adding one for it when it is not among the swatches yet.
     */
    public void setInitialColor(int color) {
        // findViewWithTag compares tags with equals, so an Integer of the same colour finds the
        // existing swatch.
        if (findViewWithTag(color) == null) {
            addSwatch(color);
        }
        selectedColor = color;
        updateSwatches();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    public void onClick(View v) {
        selectedColor = (Integer) v.getTag();
        updateSwatches();
    }

    private void updateSwatches() {
        // The selected swatch gets a 3 dp ring and the others a 1 px edge.
        int ring = (int) DensityUtils.dpToPx(3, getContext());
        for (int i = 0; i < getChildCount(); i++) {
            View swatch = getChildAt(i);
            int color = (Integer) swatch.getTag();
            // Each swatch gets a new drawable every time, because each circle has its own colour
            // and stroke.
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(color);
            // A thin grey edge keeps the white swatch visible; the selected one gets a thick ring.
            circle.setStroke(color == selectedColor ? ring : 1, Color.GRAY);
            swatch.setBackground(circle);
        }
    }
}
