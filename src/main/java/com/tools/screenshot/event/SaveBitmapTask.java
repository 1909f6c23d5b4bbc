package com.tools.screenshot.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import ab.galtarex.utils.ToastUtils;
import app.galtarex.StringResources;

import com.tools.screenshot.R;
import com.tools.screenshot.images.Image2;
import com.tools.screenshot.images.ImageManager;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.util.ImageUtils;
import com.tools.screenshot.util.ScreenshotHelper;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves an edited bitmap as a new file next to the destination image; with overwrite the
 * destination is deleted afterwards. Posts {@link FileHolder} on success.
 */
public class SaveBitmapTask extends AsyncTask<Void, Void, File> {
    private static final DebugLogger LOG = new DebugLogger(SaveBitmapTask.class.getSimpleName());

    private final Context context;
    private final Bitmap bitmap;
    private final Image2 destination;
    private boolean overwrite;

    public SaveBitmapTask(Context context, Bitmap bitmap, Image2 destination) {
        this.context = context;
        this.bitmap = bitmap;
        this.destination = destination;
    }

    public SaveBitmapTask withOverwrite() {
        overwrite = true;
        return this;
    }

    @Override
    protected File doInBackground(Void... params) {
        File file = new File(destination.getFile().getParentFile(), ScreenshotHelper.getNewFileName(context));
        Bitmap.CompressFormat format = file.getName().toLowerCase(Locale.US).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try {
            ImageUtils.saveBitmap(context, bitmap, file, format);
        } catch (IOException e) {
            LOG.logException(e, "doInBackground(): failed to save file=%s", file.getAbsolutePath());
            return null;
        }
        if (overwrite) {
            new ImageManager(context).deleteImage(destination);
        }
        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            ToastUtils.show(context, context.getString(R.string.failed_to_save_image));
            return;
        }
        if (context instanceof Activity) {
            // Read by the slider for the editor request codes.
            ((Activity) context).setResult(Activity.RESULT_OK,
                    new Intent().putExtra("EXTRA_FILE_NAME", file.getAbsolutePath()));
        }
        ToastUtils.show(context, context.getString(StringResources.saved_successfully));
        EventBus.getDefault().post(new FileHolder(file));
    }
}
