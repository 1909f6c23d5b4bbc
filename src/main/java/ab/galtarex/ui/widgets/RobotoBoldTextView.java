/*
 * TextView that takes the bold typeface from FontUtils after construction. Each constructor ends
 * in applyTypeface, and the one-argument form delegates with null attributes.
 */
package ab.galtarex.ui.widgets;

import ab.galtarex.utils.FontUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoBoldTextView extends TextView {
    public RobotoBoldTextView(final Context context) {
        this(context, null);
    }

    public RobotoBoldTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    public RobotoBoldTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    public RobotoBoldTextView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        // Skipped in the layout editor, so the preview renders in the default font without calling
        // FontUtils.
        if (!isInEditMode()) {
            setTypeface(FontUtils.getBoldTypeface(getContext()));
        }
    }
}
