package com.tools.screenshot.event;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import ab.galtarex.log.Logger;
import ab.galtarex.ui.async.ConfirmDialogTask;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.images.Image2;
import com.tools.screenshot.images.ImageManager;
import com.tools.screenshot.log.DebugLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for confirmation as soon as it is built; on yes it deletes the files with their favorites
 * and media store rows, reports each deleted file as progress and then posts {@link DeleteLists}.
 */
public class DeleteImagesTask extends ConfirmDialogTask<Void, File, DeleteLists> {
    private static final DebugLogger LOG = new DebugLogger(DeleteImagesTask.class.getSimpleName());

    private final Collection<File> files;

    public DeleteImagesTask(Context context, File file) {
        this(context, Collections.singletonList(file));
    }

    public DeleteImagesTask(Context context, Collection<File> files) {
        super(context, null);
        this.files = files;
    }

    @Override
    protected Logger logger() {
        return LOG;
    }

    /**
     * Runs inside the super constructor, before the files are set.
     */
    @Override
    protected void configureDialog(AlertDialog.Builder builder) {
        builder.setIcon(new IconDrawable(getContext(), MaterialIcons.md_delete).colorRes(R.color.black))
                .setTitle(getContext().getString(R.string.delete));
    }

    @Override
    protected void onConfirmed() {
        execute();
    }

    @Override
    protected DeleteLists doInBackground(Void... params) {
        ImageManager imageManager = new ImageManager(getContext());
        List<File> deleted = new ArrayList<>();
        List<File> failed = new ArrayList<>();
        for (File file : files) {
            if (imageManager.deleteImage(new Image2(file)) > 0) {
                deleted.add(file);
                publishProgress(file);
            } else {
                failed.add(file);
            }
        }
        return new DeleteLists(deleted, failed);
    }

    @Override
    protected void onProgressUpdate(File... values) {
        if (progressListener != null) {
            for (File file : values) {
                progressListener.onProgress(file);
            }
        }
    }

    @Override
    protected void onPostExecute(DeleteLists result) {
        super.onPostExecute(result);
        EventBus.getDefault().post(result);
    }
}
