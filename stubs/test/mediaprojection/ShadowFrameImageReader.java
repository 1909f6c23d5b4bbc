/*
 * Queues one bitmap for each frame drawn into its surface and hands out the newest as an RGBA
 * Image. After each frame, the listener is posted on its handler. close drops pending frames
 * before closing the native reader.
 */
package mediaprojection;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNativeImageReader;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Stands for the device's ImageReader buffer queue (RGBA_8888), which Robolectric's ImageReader shadows don't
 * carry pixels through: each frame drawn into {@link #getSurface()} with lockCanvas/unlockCanvasAndPost is queued
 * as a bitmap, the listener hears of it on its handler, and the acquired Image has one RGBA plane with its pixels.
 * The reader itself stays Robolectric's native one (so it is set up and closed as usual); use GraphicsMode NATIVE.
 */
@Implements(ImageReader.class)
public class ShadowFrameImageReader extends ShadowNativeImageReader {

    @RealObject
    private ImageReader reader;
    private final ArrayDeque<Bitmap> frames = new ArrayDeque<>();
    private Surface surface;
    private ImageReader.OnImageAvailableListener listener;
    private Handler handler;

    @Implementation
    protected Surface getSurface() {
        if (surface == null) {
            surface = new FrameSurface();
        }
        return surface;
    }

    @Implementation
    protected void setOnImageAvailableListener(ImageReader.OnImageAvailableListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    /**
     * There is no maxImages limit here, whereas a device reader throws IllegalStateException once
     * that many images are held unclosed.
     */
    @Implementation
    protected Image acquireLatestImage() {
        Bitmap frame = frames.pollLast();
        frames.clear();
        return frame == null ? null : new FrameImage(frame);
    }

    @Implementation
    protected void close() {
        frames.clear();
        listener = null;
        reflector(ImageReaderReflector.class, reader).close();
    }

    @ForType(ImageReader.class)
    interface ImageReaderReflector {
        @Direct
        void close();
    }

    private class FrameSurface extends Surface {
        private Bitmap bitmap;

        @Override
        public Canvas lockCanvas(Rect dirty) {
            bitmap = Bitmap.createBitmap(reader.getWidth(), reader.getHeight(), Bitmap.Config.ARGB_8888);
            return new Canvas(bitmap);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            frames.addLast(bitmap);
            final ImageReader.OnImageAvailableListener current = listener;
            if (current != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        current.onImageAvailable(reader);
                    }
                });
            }
        }
    }

    private static class FrameImage extends Image {
        private final Bitmap frame;

        FrameImage(Bitmap frame) {
            this.frame = frame;
        }

        @Override
        public int getFormat() {
            return PixelFormat.RGBA_8888;
        }

        @Override
        public int getWidth() {
            return frame.getWidth();
        }

        @Override
        public int getHeight() {
            return frame.getHeight();
        }

        /**
         * Always 0 here, whereas a device image carries its frame's timestamp.
         */
        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            final ByteBuffer buffer = ByteBuffer.allocate(frame.getByteCount());
            frame.copyPixelsToBuffer(buffer);
            buffer.rewind();
            return new Plane[] {new Plane() {
                @Override
                public int getRowStride() {
                    return frame.getRowBytes();
                }

                @Override
                public int getPixelStride() {
                    return 4;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        @Override
        public void close() {
        }
    }
}
