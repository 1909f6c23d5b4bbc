package com.tools.screenshot.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;

import com.tools.screenshot.services.ScreenCaptureLollipopService;

/**
 * Asks the user for screen capture consent and hands a granted result to the capture service.
 * It has no layout and always finishes.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class StartMediaProjectionActivity extends Activity {
    private static final String EXTRA_SOURCE = "EXTRA_SOURCE";
    private static final int REQUEST_MEDIA_PROJECTION = 1;

    /**
     * @param source where the capture request came from (e.g. "Shortcut")
     */
    public static void start(Context context, String source) {
        context.startActivity(createIntent(context, source));
    }

    /**
     * Callers are services, receivers and PendingIntents, so the activity starts in a new task.
     */
    public static Intent createIntent(Context context, String source) {
        Intent intent = new Intent(context, StartMediaProjectionActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaProjectionManager projectionManager =
                (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(projectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEDIA_PROJECTION && resultCode == RESULT_OK) {
            ScreenCaptureLollipopService.launch(this, resultCode, data, getIntent().getStringExtra(EXTRA_SOURCE));
        }
        finish();
    }
}
