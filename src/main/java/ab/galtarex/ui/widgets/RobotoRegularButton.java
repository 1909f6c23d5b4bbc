/*
 * Button that switches to the regular typeface from FontUtils once the superclass constructor has
 * applied attributes and style. Each constructor checks isInEditMode first, so the layout editor
 * preview keeps the default font. The one-argument form delegates to the two-argument one with
 * null attributes.
 */
package ab.galtarex.ui.widgets;

import ab.galtarex.utils.FontUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class RobotoRegularButton extends Button {
    public RobotoRegularButton(final Context context) {
        this(context, null);
    }

    public RobotoRegularButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyTypeface();
        }
    }

    public RobotoRegularButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            applyTypeface();
        }
    }

    public RobotoRegularButton(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyTypeface();
        }
    }

    private void applyTypeface() {
        setTypeface(FontUtils.getRegularTypeface(this.getContext()));
    }
}
