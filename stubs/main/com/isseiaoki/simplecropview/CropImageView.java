// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served here): an
// ImageView that keeps the bitmap it is given, rotates it, and crops it to a frame the user moves and
// resizes. A new mode or rotation sets the frame to the largest centred rectangle of the mode's ratio
// (free and fit-image the whole image, the circle a square, custom the custom ratio). Dragging inside
// the frame moves it within the image; dragging a corner resizes it, freely in free mode and keeping
// the ratio in the others, down to a minimum size. The circle crop is transparent outside the circle.
// The frame with its corner handles, and the guide lines as the guide show mode says, are drawn over
// the image.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** The shapes of the crop frame, in the order the crop mode dialog lists them. */
    public enum CropMode {
        RATIO_FIT_IMAGE, RATIO_4_3, RATIO_3_4, RATIO_1_1, RATIO_16_9, RATIO_9_16, RATIO_FREE, RATIO_CUSTOM, CIRCLE
    }

    /** Clockwise rotations; the M values turn the other way. */
    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270), ROTATE_M90D(-90);

        private final int value;

        RotateDegrees(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** When the guide lines are drawn. */
    public enum ShowMode {
        SHOW_ALWAYS, SHOW_ON_TOUCH, NOT_SHOW
    }

    /** The radius of the corner handles, and the least side of the frame, in dp (the library's defaults). */
    private static final int HANDLE_DP = 14;
    private static final int MIN_FRAME_DP = 50;
    /** What a finger holds. */
    private static final int NOTHING = 0, FRAME = 1, CORNER = 2;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap source;
    /** The crop frame in source bitmap pixels. */
    private final Rect frame = new Rect();
    private CropMode cropMode = CropMode.RATIO_FREE;
    private ShowMode guideShowMode = ShowMode.SHOW_ALWAYS;
    private int customRatioX = 1;
    private int customRatioY = 1;
    /** The ratio the frame keeps in the current mode. */
    private int ratioX = 1;
    private int ratioY = 1;
    private boolean touching;
    private int held = NOTHING;
    /** The sides of the held corner. */
    private boolean heldLeft;
    private boolean heldTop;
    /** The frame and the finger, in source pixels, when the finger went down. */
    private final Rect downFrame = new Rect();
    private final float[] downPoint = new float[2];
    private final Matrix toImage = new Matrix();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0xAAFFFFFF);
        guidePaint.setStrokeWidth(density);
        overlayPaint.setStyle(Paint.Style.FILL);
        overlayPaint.setColor(0x99000000);
    }

    /**
     * Only a bitmap given here is cropped: setImageResource, setImageDrawable and setImageURI
     * leave source as it was, whereas SimpleCropView also takes the image from those.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        source = bm;
        updateFrame();
        super.setImageBitmap(bm);
    }

    public CropMode getCropMode() {
        return cropMode;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        updateFrame();
        invalidate();
    }

    /** Switches to the custom mode with the ratio x:y. */
    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        setCropMode(CropMode.RATIO_CUSTOM);
    }

    public ShowMode getGuideShowMode() {
        return guideShowMode;
    }

    public void setGuideShowMode(ShowMode mode) {
        guideShowMode = mode;
        invalidate();
    }

    /** Replaces the image by itself turned by the given degrees; the frame is fitted anew. */
    public void rotateImage(RotateDegrees degrees) {
        if (source == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees.getValue());
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true));
    }

    /** The part of the image inside the frame (in circle mode, of its circle), or null when there is no image. */
    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        Bitmap cropped = Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height());
        if (cropMode != CropMode.CIRCLE) {
            return cropped;
        }
        Bitmap circle = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, circle.getWidth(), circle.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(cropped, 0, 0, paint);
        return circle;
    }

    private void updateFrame() {
        if (source == null) {
            frame.setEmpty();
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        switch (cropMode) {
            case RATIO_4_3:
                ratioX = 4;
                ratioY = 3;
                break;
            case RATIO_3_4:
                ratioX = 3;
                ratioY = 4;
                break;
            case RATIO_1_1:
            case CIRCLE:
                ratioX = 1;
                ratioY = 1;
                break;
            case RATIO_16_9:
                ratioX = 16;
                ratioY = 9;
                break;
            case RATIO_9_16:
                ratioX = 9;
                ratioY = 16;
                break;
            case RATIO_CUSTOM:
                ratioX = customRatioX;
                ratioY = customRatioY;
                break;
            default: // RATIO_FIT_IMAGE, RATIO_FREE: the whole image
                ratioX = width;
                ratioY = height;
                break;
        }
        int frameWidth;
        int frameHeight;
        if ((long) width * ratioY >= (long) height * ratioX) {
            // The image is wider than the ratio: full height.
            frameHeight = height;
            frameWidth = (int) Math.max(1, Math.min(width, Math.round((double) height * ratioX / ratioY)));
        } else {
            frameWidth = width;
            frameHeight = (int) Math.max(1, Math.min(height, Math.round((double) width * ratioY / ratioX)));
        }
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    /**
     * Touches move the frame even while the view is disabled, unlike SimpleCropView, which ignores
     * them then.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                held = hold(event.getX(), event.getY());
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (held != NOTHING) {
                    drag(event.getX(), event.getY());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                held = NOTHING;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** What a finger going down at the view point holds: a corner handle, else the frame, else nothing. */
    private int hold(float x, float y) {
        Matrix toView = toView();
        if (toView == null) {
            return NOTHING;
        }
        RectF box = new RectF(frame);
        toView.mapRect(box);
        toView.invert(toImage);
        downFrame.set(frame);
        downPoint[0] = x;
        downPoint[1] = y;
        toImage.mapPoints(downPoint);
        float radius = HANDLE_DP * getResources().getDisplayMetrics().density;
        for (int corner = 0; corner < 4; corner++) {
            heldLeft = corner % 2 == 0;
            heldTop = corner < 2;
            if (Math.hypot(x - (heldLeft ? box.left : box.right), y - (heldTop ? box.top : box.bottom)) <= radius) {
                return CORNER;
            }
        }
        return box.contains(x, y) ? FRAME : NOTHING;
    }

    /** Moves or resizes the frame as the finger held it, from where it went down to the view point. */
    private void drag(float x, float y) {
        float[] point = {x, y};
        toImage.mapPoints(point);
        int dx = Math.round(point[0] - downPoint[0]);
        int dy = Math.round(point[1] - downPoint[1]);
        int width = source.getWidth();
        int height = source.getHeight();
        if (held == FRAME) {
            frame.offsetTo(clamp(downFrame.left + dx, 0, width - downFrame.width()),
                    clamp(downFrame.top + dy, 0, height - downFrame.height()));
            return;
        }
        // The opposite corner stays; the held one follows the finger within the image.
        int anchorX = heldLeft ? downFrame.right : downFrame.left;
        int anchorY = heldTop ? downFrame.bottom : downFrame.top;
        int maxWidth = heldLeft ? anchorX : width - anchorX;
        int maxHeight = heldTop ? anchorY : height - anchorY;
        int frameWidth = downFrame.width() + (heldLeft ? -dx : dx);
        int frameHeight = downFrame.height() + (heldTop ? -dy : dy);
        int min = Math.round(toImage.mapRadius(MIN_FRAME_DP * getResources().getDisplayMetrics().density));
        if (cropMode == CropMode.RATIO_FREE) {
            frameWidth = clamp(frameWidth, Math.min(min, maxWidth), maxWidth);
            frameHeight = clamp(frameHeight, Math.min(min, maxHeight), maxHeight);
        } else {
            // The width follows the finger and the height the ratio, both sides at least the minimum.
            maxWidth = (int) Math.min(maxWidth, (long) maxHeight * ratioX / ratioY);
            int minWidth = (int) Math.max(min, ((long) min * ratioX + ratioY - 1) / ratioY);
            frameWidth = Math.max(1, clamp(frameWidth, Math.min(minWidth, maxWidth), maxWidth));
            frameHeight = (int) Math.max(1, Math.round((double) frameWidth * ratioY / ratioX));
        }
        int left = heldLeft ? anchorX - frameWidth : anchorX;
        int top = heldTop ? anchorY - frameHeight : anchorY;
        frame.set(left, top, left + frameWidth, top + frameHeight);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Source pixels -> drawable units -> view, as ImageView draws the drawable; null while nothing is drawn. */
    private Matrix toView() {
        Drawable drawable = getDrawable();
        if (source == null || drawable == null || frame.isEmpty()
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Matrix toView = new Matrix();
        toView.setScale((float) drawable.getIntrinsicWidth() / source.getWidth(),
                (float) drawable.getIntrinsicHeight() / source.getHeight());
        toView.postConcat(getImageMatrix());
        toView.postTranslate(getPaddingLeft(), getPaddingTop());
        return toView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix toView = toView();
        if (toView == null) {
            return;
        }

        RectF image = new RectF(0, 0, source.getWidth(), source.getHeight());
        toView.mapRect(image);
        RectF box = new RectF(frame);
        toView.mapRect(box);

        // Dim the image outside the frame.
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(image, Path.Direction.CW);
        if (cropMode == CropMode.CIRCLE) {
            outside.addOval(box, Path.Direction.CW);
        } else {
            outside.addRect(box, Path.Direction.CW);
        }
        canvas.drawPath(outside, overlayPaint);

        canvas.drawRect(box, framePaint);
        if (cropMode == CropMode.CIRCLE) {
            canvas.drawOval(box, framePaint);
        }
        float radius = HANDLE_DP * getResources().getDisplayMetrics().density;
        for (int corner = 0; corner < 4; corner++) {
            canvas.drawCircle(corner % 2 == 0 ? box.left : box.right, corner < 2 ? box.top : box.bottom, radius,
                    framePaint);
        }

        boolean showGuides = guideShowMode == ShowMode.SHOW_ALWAYS
                || (guideShowMode == ShowMode.SHOW_ON_TOUCH && touching);
        if (showGuides) {
            float thirdX = box.width() / 3;
            float thirdY = box.height() / 3;
            for (int i = 1; i <= 2; i++) {
                canvas.drawLine(box.left + thirdX * i, box.top, box.left + thirdX * i, box.bottom, guidePaint);
                canvas.drawLine(box.left, box.top + thirdY * i, box.right, box.top + thirdY * i, guidePaint);
            }
        }
    }
}
