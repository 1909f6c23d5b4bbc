// Stand-in for CanvasView (Korilakkuma/CanvasView, MIT; not served here): a View to draw on over a
// base bitmap. Every stroke, shape or text is kept in a history with a snapshot of the paint it was
// made with, so it can be undone and redone; getBitmap() renders the base bitmap and the history
// into a new bitmap. A touch draws by the mode (DRAW: the drawer's shape, TEXT: the text at the touch
// point, ERASER: erases strokes along the finger) and, in DRAW mode, by the drawer type. Bezier
// curves take more than one touch: the first drag sets the end points, the next drag(s) the control
// point(s).
package com.android.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CanvasView extends View {

    /** One drawn item: a path, or a text at a point, with the paint it was made with. */
    private static final class Item {
        final Paint paint;
        final Path path;
        final String text;
        float x;
        float y;

        Item(Paint paint, Path path, String text) {
            this.paint = paint;
            this.path = path;
            this.text = text;
        }

        void draw(Canvas canvas) {
            if (text != null) {
                canvas.drawText(text, x, y, paint);
            } else {
                canvas.drawPath(path, paint);
            }
        }
    }

    private final List<Item> history = new ArrayList<>();
    /** Items below this index are shown; the ones from it on are undone and can be redone. */
    private int historyPointer = 0;
    private Bitmap baseBitmap;

    private DrawMode mode = DrawMode.DRAW;
    private DrawerType drawer = DrawerType.PEN;
    private int paintStrokeColor = Color.BLACK;
    private int paintFillColor = Color.BLACK;
    private float paintStrokeWidth = 3F;
    private float blur = 0F;
    private int opacity = 255;
    private float fontSize = 32F;
    private String text = "";

    // The item being drawn, and the points of the gesture.
    private Item current;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    private float control1X;
    private float control1Y;
    /** How many drags of the current bezier curve are done: 0 when no curve is pending. */
    private int bezierStep = 0;

    public CanvasView(Context context) {
        this(context, null);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Blur mask filters are drawn only in software on older devices.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /** Draws the base bitmap and the shown history; erasing clears only the drawings, not the base. */
    private void drawContent(Canvas canvas) {
        if (baseBitmap != null) {
            canvas.drawBitmap(baseBitmap, 0, 0, null);
        }
        int count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        for (int i = 0; i < historyPointer; i++) {
            history.get(i).draw(canvas);
        }
        canvas.restoreToCount(count);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    private Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (mode == DrawMode.TEXT) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(paintFillColor);
            paint.setTextSize(fontSize);
        } else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(paintStrokeColor);
            paint.setStrokeWidth(paintStrokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }
        if (mode == DrawMode.ERASER) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setAlpha(opacity);
            if (blur > 0) {
                paint.setMaskFilter(new BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL));
            }
        }
        return paint;
    }

    /** Adds an item to the shown history, dropping the undone items after it. */
    private void addItem(Item item) {
        while (history.size() > historyPointer) {
            history.remove(history.size() - 1);
        }
        history.add(item);
        historyPointer = history.size();
    }

    private boolean isBezier() {
        return mode == DrawMode.DRAW
                && (drawer == DrawerType.QUADRATIC_BEZIER || drawer == DrawerType.QUBIC_BEZIER);
    }

    /** Reshapes the current item for the finger at (x, y). */
    private void shape(float x, float y) {
        if (mode == DrawMode.TEXT) {
            current.x = x;
            current.y = y;
            return;
        }
        Path path = current.path;
        DrawerType type = mode == DrawMode.ERASER ? DrawerType.PEN : drawer;
        switch (type) {
            case PEN:
                path.lineTo(x, y);
                break;
            case LINE:
                path.reset();
                path.moveTo(startX, startY);
                path.lineTo(x, y);
                break;
            case RECTANGLE:
                path.reset();
                path.addRect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y),
                        Path.Direction.CW);
                break;
            case CIRCLE:
                path.reset();
                path.addCircle(startX, startY, (float) Math.hypot(x - startX, y - startY), Path.Direction.CW);
                break;
            case ELLIPSE:
                path.reset();
                path.addOval(new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y)),
                        Path.Direction.CW);
                break;
            case QUADRATIC_BEZIER:
            case QUBIC_BEZIER:
                path.reset();
                path.moveTo(startX, startY);
                if (bezierStep == 0) {
                    endX = x;
                    endY = y;
                    path.lineTo(x, y);
                } else if (type == DrawerType.QUADRATIC_BEZIER) {
                    path.quadTo(x, y, endX, endY);
                } else if (bezierStep == 1) {
                    control1X = x;
                    control1Y = y;
                    path.cubicTo(x, y, endX, endY, endX, endY);
                } else {
                    path.cubicTo(control1X, control1Y, x, y, endX, endY);
                }
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!(isBezier() && bezierStep > 0 && current != null)) {
                    bezierStep = 0;
                    startX = x;
                    startY = y;
                    if (mode == DrawMode.TEXT) {
                        current = new Item(createPaint(), null, text);
                    } else {
                        current = new Item(createPaint(), new Path(), null);
                        current.path.moveTo(x, y);
                    }
                    addItem(current);
                }
                shape(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                shape(x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (current == null) {
                    return false;
                }
                shape(x, y);
                if (isBezier()) {
                    bezierStep++;
                    int steps = drawer == DrawerType.QUADRATIC_BEZIER ? 2 : 3;
                    if (bezierStep >= steps) {
                        bezierStep = 0;
                        current = null;
                    }
                } else {
                    current = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                bezierStep = 0;
                current = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** Hides the last shown item; it can be redone until something new is drawn. */
    public void undo() {
        endGesture();
        if (historyPointer > 0) {
            historyPointer--;
            invalidate();
        }
    }

    /** Shows again the last undone item. */
    public void redo() {
        endGesture();
        if (historyPointer < history.size()) {
            historyPointer++;
            invalidate();
        }
    }

    /** Drops every drawn item; the base bitmap stays. */
    public void clear() {
        endGesture();
        history.clear();
        historyPointer = 0;
        invalidate();
    }

    private void endGesture() {
        bezierStep = 0;
        current = null;
    }

    /** True once anything has been drawn (the history is not empty). */
    public boolean isModified() {
        return !history.isEmpty();
    }

    /** Sets the bitmap drawn under the drawings, at the view's top left. */
    public void drawBitmap(Bitmap bitmap) {
        baseBitmap = bitmap;
        invalidate();
    }

    /** A new bitmap of the base bitmap's size (or the view's, without one) holding base and drawings. */
    public Bitmap getBitmap() {
        int width = baseBitmap != null ? baseBitmap.getWidth() : getWidth();
        int height = baseBitmap != null ? baseBitmap.getHeight() : getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(bitmap));
        return bitmap;
    }

    public DrawMode getMode() {
        return mode;
    }

    public void setMode(DrawMode mode) {
        endGesture();
        this.mode = mode;
    }

    public DrawerType getDrawer() {
        return drawer;
    }

    public void setDrawer(DrawerType drawer) {
        endGesture();
        this.drawer = drawer;
    }

    public int getPaintStrokeColor() {
        return paintStrokeColor;
    }

    public void setPaintStrokeColor(int color) {
        paintStrokeColor = color;
    }

    public int getPaintFillColor() {
        return paintFillColor;
    }

    public void setPaintFillColor(int color) {
        paintFillColor = color;
    }

    public float getPaintStrokeWidth() {
        return paintStrokeWidth;
    }

    public void setPaintStrokeWidth(float width) {
        paintStrokeWidth = width;
    }

    public float getBlur() {
        return blur;
    }

    public void setBlur(float blur) {
        this.blur = blur;
    }

    /** Alpha of new drawings, 0 (clear) to 255 (opaque). */
    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = Math.max(0, Math.min(255, opacity));
    }

    public float getFontSize() {
        return fontSize;
    }

    public void setFontSize(float size) {
        fontSize = size;
    }

    /** Never null. */
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
    }
}
