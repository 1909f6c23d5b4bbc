// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served here): an
// ImageView that keeps the bitmap it is given, rotates it, and crops it to a frame. The frame is the
// largest centred rectangle of the crop mode's ratio (free and fit-image take the whole image, the
// circle a square, custom the custom ratio). The frame, and the guide lines as the guide show mode
// says, are drawn over the image.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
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
    private boolean touching;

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

    /** The part of the image inside the frame, or null when there is no image. */
    public Bitmap getCroppedBitmap() {
        if (source == null) {
            return null;
        }
        return Bitmap.createBitmap(source, frame.left, frame.top, frame.width(), frame.height());
    }

    private void updateFrame() {
        if (source == null) {
            frame.setEmpty();
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int ratioX;
        int ratioY;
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (source == null || drawable == null || frame.isEmpty()
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // Source pixels -> drawable units -> view, as ImageView draws the drawable.
        Matrix toView = new Matrix();
        toView.setScale((float) drawable.getIntrinsicWidth() / source.getWidth(),
                (float) drawable.getIntrinsicHeight() / source.getHeight());
        toView.postConcat(getImageMatrix());
        toView.postTranslate(getPaddingLeft(), getPaddingTop());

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
