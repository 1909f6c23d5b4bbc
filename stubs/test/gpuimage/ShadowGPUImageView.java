package gpuimage;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands for the capture step of GPUImage 1.4.0's {@link GPUImageView#capture()}: on a device it waits for the GL
 * thread to draw the filtered frame and reads its pixels back. Robolectric has no OpenGL, so no frame is ever drawn
 * and the real call blocks for good. This capture() returns a copy of the image the view was given (the library's
 * own current bitmap), that is the frame without the shaders' effect. The rest of the library runs unchanged; use
 * with {@code @Config(instrumentedPackages = "jp.co.cyberagent.android.gpuimage", shadows = ShadowGPUImageView.class)}.
 */
@Implements(GPUImageView.class)
public class ShadowGPUImageView extends ShadowViewGroup {

    @RealObject
    private GPUImageView realView;

    @Implementation
    protected Bitmap capture() throws InterruptedException {
        Bitmap image = ReflectionHelpers.getField(realView.getGPUImage(), "mCurrentBitmap");
        return image.copy(Bitmap.Config.ARGB_8888, false);
    }
}
