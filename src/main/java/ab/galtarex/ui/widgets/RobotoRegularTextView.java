/*
 * TextView that replaces its font with the regular typeface from FontUtils after the superclass
 * constructor has run. Each constructor checks isInEditMode, so the layout editor preview keeps
 * the default font. The one-argument form delegates to the two-argument one with null attributes.
 */
package ab.galtarex.ui.widgets;

import ab.galtarex.utils.FontUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoRegularTextView extends TextView {
    public RobotoRegularTextView(final Context context) {
        this(context, null);
    }

    public RobotoRegularTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyTypeface();
        }
    }

    public RobotoRegularTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            applyTypeface();
        }
    }

    public RobotoRegularTextView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            applyTypeface();
        }
    }

    private void applyTypeface() {
        setTypeface(FontUtils.getRegularTypeface(this.getContext()));
    }
}
