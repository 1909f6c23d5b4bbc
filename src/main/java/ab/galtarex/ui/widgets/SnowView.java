/*
 * View that animates 80 white circles falling across its area. Flakes are rebuilt only when the
 * size changes. Each onDraw moves and paints every flake, then posts redrawTask 5 ms later; its
 * invalidate triggers the next onDraw, so the drawing keeps repeating.
 */
package ab.galtarex.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SnowView extends View {
    private Snowflake[] flakes;

    public SnowView(final Context context, final AttributeSet attributes) {
        this(context, attributes, 0);
    }

    public SnowView(final Context context, final AttributeSet attributes, final int defaultStyle) {
        super(context, attributes, defaultStyle);
    }

    protected void createFlakes(final int width, final int height) {
        Paint flakePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // All flakes share this one Paint, so changing it changes every flake.
        flakePaint.setColor(Color.WHITE);
        flakePaint.setStyle(Paint.Style.FILL);
        flakes = new Snowflake[80];
        for (int flakeIndex = 0; flakeIndex < flakes.length; flakeIndex++) {
            flakes[flakeIndex] = Snowflake.create(width, height, flakePaint);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        for (Snowflake flake : flakes) {
            flake.draw(canvas);
        }
        getHandler().postDelayed(redrawTask, 5);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A call with an unchanged size keeps the existing flakes and their positions.
        if ((w != oldw) || (h != oldh)) {
            createFlakes(w, h);
        }
    }

    private Runnable redrawTask = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };
}
