package mediaprojection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands for the device's screen-capture consent service (MediaProjectionManager), which Robolectric lacks: a
 * consent result of RESULT_OK with data yields a projection (see {@link ShadowMediaProjection}); anything else,
 * as on a device, yields none.
 */
@Implements(MediaProjectionManager.class)
public class ShadowMediaProjectionManager {

    @Implementation
    protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
        if (resultCode != Activity.RESULT_OK || resultData == null) {
            return null;
        }
        // Any Intent works; a device's must carry the granted projection token.
        Context context = RuntimeEnvironment.getApplication();
        return new MediaProjection(context, (IMediaProjection) null, context.getSystemService(DisplayManager.class));
    }
}
