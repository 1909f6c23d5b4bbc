/*
 * SwitchCompat that sets the regular typeface from FontUtils outside the layout editor.
 */
package ab.galtarex.ui.widgets;

import ab.galtarex.utils.FontUtils;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

public class RobotoRegularSwitchCompat extends SwitchCompat {

    public RobotoRegularSwitchCompat(final Context context, final AttributeSet attrs) {
        // Passes AppCompat's switchStyle theme attribute as the default style, so the switch keeps
        // the theme's switch look.
        this(context, attrs, android.support.v7.appcompat.R.attr.switchStyle);
    }

    public RobotoRegularSwitchCompat(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            applyTypeface();
        }
    }

    private void applyTypeface() {
        setTypeface(FontUtils.getRegularTypeface(this.getContext()));
    }

}
