package com.tools.screenshot.event;

import android.content.Context;
import android.os.AsyncTask;

import ab.galtarex.content.media.MediaStoreWrapper;
import com.tools.screenshot.images.ImageManager;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Renames params[0] to params[1] off the main thread, moves its media store entry and favorite
 * along and posts the {@link RenameResult}.
 */
public class RenameFileTask extends AsyncTask<File, Void, RenameResult> {
    private final Context context;

    public RenameFileTask(Context context) {
        this.context = context;
    }

    @Override
    protected RenameResult doInBackground(File... files) {
        File source = files[0];
        File target = files[1];
        // An existing target is never overwritten.
        boolean success = !target.exists() && source.renameTo(target);
        if (success) {
            MediaStoreWrapper store = new MediaStoreWrapper(context);
            store.delete(source.getAbsolutePath());
            store.getUri(target.getAbsolutePath());
            ImageManager imageManager = new ImageManager(context);
            if (imageManager.isFavorite(source.getAbsolutePath())) {
                imageManager.toggleFavorite(source.getAbsolutePath());
                imageManager.toggleFavorite(target.getAbsolutePath());
            }
        }
        return new RenameResult(source, target, success);
    }

    @Override
    protected void onPostExecute(RenameResult result) {
        EventBus.getDefault().post(result);
    }
}
