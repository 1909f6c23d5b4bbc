package mediaprojection;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for a granted screen capture (MediaProjection), which Robolectric lacks: its virtual display is a
 * Robolectric virtual display, and the "screen" it mirrors is one frame filled with {@link #SCREEN_COLOR}, drawn
 * into the given Surface (e.g. an ImageReader's) as the display is created.
 */
@Implements(MediaProjection.class)
public class ShadowMediaProjection {

    /** The colour of every pixel of the mirrored screen. */
    public static final int SCREEN_COLOR = Color.rgb(0x20, 0x80, 0xC0);

    private DisplayManager displayManager;

    @Implementation
    protected void __constructor__(Context context, IMediaProjection impl, DisplayManager displayManager) {
        this.displayManager = displayManager;
    }

    @Implementation
    protected VirtualDisplay createVirtualDisplay(String name, int width, int height, int dpi, int flags,
                                                  Surface surface, VirtualDisplay.Callback callback,
                                                  Handler handler) {
        VirtualDisplay display =
                displayManager.createVirtualDisplay(name, width, height, dpi, surface, flags, callback, handler);
        // The surface must be non-null here, though the real call accepts null.
        Canvas canvas = surface.lockCanvas(null);
        canvas.drawColor(SCREEN_COLOR);
        surface.unlockCanvasAndPost(canvas);
        return display;
    }

    /** Nothing to tell a device's projection service. */
    @Implementation
    protected void stop() {
    }
}
