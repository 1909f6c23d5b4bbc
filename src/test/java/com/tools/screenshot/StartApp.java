package com.tools.screenshot;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.providers.media.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import mediaprojection.ShadowFrameImageReader;
import mediaprojection.ShadowMediaProjection;
import mediaprojection.ShadowMediaProjectionManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part and no more. It registers the device stand-ins from stubs/, starts the
 * activity that the manifest names MAIN/LAUNCHER, through that intent, with the real Application, and writes a
 * PNG of the screen to target/screens/.
 * Not a test (surefire's patterns don't match it): run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowMediaProjectionManager.class, ShadowMediaProjection.class, ShadowFrameImageReader.class})
public class StartApp {

    /** Starts the launcher activity the way the launcher does. */
    public static Activity launch() throws Exception {
        // Registered before the app starts, so code that queries the media store at launch finds a
        // provider.
        MediaStoreProvider.register();
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry. With no such entry this is null, and the
        // next line throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume, as a real launch does.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains the posted main-thread work, so the returned activity has settled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** Draws the activity's window into a PNG file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measured and laid out at exactly 1080 by 1920 pixels before drawing, so the PNG size
        // does not depend on the device configuration.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // ARGB_8888 uses 4 bytes per pixel: 1080 × 1920 × 4 = 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; mkdirs creates target/screens
        // when it is missing.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getName() + "; screen: "
                + screenshot(activity, "start").getAbsolutePath());
    }
}
