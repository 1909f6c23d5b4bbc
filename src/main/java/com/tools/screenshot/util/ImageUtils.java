package com.tools.screenshot.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.Toast;

import com.tools.screenshot.R;
import com.tools.screenshot.images.Image2;
import com.tools.screenshot.images.ImageManager;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.activities.PrintDialogActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import ab.galtarex.utils.IntentHelper;
import ab.galtarex.utils.ToastUtils;

public class ImageUtils {

    private static final DebugLogger LOG = new DebugLogger(ImageUtils.class.getSimpleName());

    /**
     * Returns "width x height". Only the header is decoded, so no pixel memory is allocated.
     */
    public static String getImageResolution(File imageFile) {
        if (imageFile == null) {
            throw new IllegalArgumentException("imageFile is required");
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without loading the bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

        return options.outWidth + " x " + options.outHeight;
    }

    /**
     * Opens an intent to edit image
     * @param activity the activity which starts the intent
     * @param imageFile the image to edit
     * @param requestCode the requestCode
     */
    public static void editImage(Activity activity, File imageFile, int requestCode) {
        Intent editIntent = new Intent(Intent.ACTION_EDIT);
        editIntent.setDataAndType(Uri.fromFile(imageFile),"image/*");
        // Lets the chosen editor read the file URI.
        editIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            activity.startActivityForResult(Intent.createChooser(editIntent,null), requestCode);
        }
        catch (ActivityNotFoundException e){
            // If no editor app exists, the user sees a toast instead of a crash.
            Toast.makeText(activity, e.toString(),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a chooser to set the image at the given path as wallpaper, contact image etc.
     * @param activity the activity which starts the intent
     * @param imagePath the path of the image
     * @param requestCode the requestCode
     */
    public static void setImageAs(Activity activity, String imagePath, int requestCode) {
        File file = new File(imagePath);
        setImageAs(activity, file, requestCode);
    }

    /**
     * Saves the bitmap to the given file.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, File file, Bitmap.CompressFormat compressFormat) throws IOException {
        // Parent folders are created first so the stream can open. A file without a parent is
        // logged and written relative to the working directory.
        File outputFolder = file.getParentFile();
        if (outputFolder != null) {
            outputFolder.mkdirs();
        } else {
            LOG.error("file=%s parent file is null", file.getAbsolutePath());
        }
        FileOutputStream outputStream = null;
        try {
            File originalImage = new File(outputFolder,file.getName());
            outputStream = new FileOutputStream(originalImage);
            // Quality 100 is the highest quality; PNG ignores this value.
            bitmap.compress(compressFormat, 100, outputStream);

            // Asks the image manager for a URI for the saved file.
            new ImageManager(context).getUri(new Image2(file));

        } finally {
            // The stream is closed even when compressing throws; the IOException from close still
            // propagates.
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Prints the given image file.
     * @param imageFile The image to print
     */
    public static void printImage(Context context,File imageFile) {
        if (context == null) {
            throw new IllegalArgumentException("context is required");
        }

        if (imageFile == null) {
            throw new IllegalArgumentException("imageFile is required");
        }

        Intent i = new Intent(context, PrintDialogActivity.class);
        i.setDataAndType(Uri.fromFile(imageFile), "image/*");
        i.putExtra("title", FileUtils.getFileName(imageFile));
        context.startActivity(i);
    }

    /**
     * Prints the image at the given path.
     * @param context The context.
     * @param imageFilePath The path to the image you want to print.
     */
    public static void printImage(Context context,String imageFilePath) {
        File image = new File(imageFilePath);
        printImage(context, image);
    }

    /**
     * Shares an ArrayList of image Uris.
     * @param context Context.
     * @param imageUris ArrayList of content Uris of images.
     */
    public static void shareImages(Context context, ArrayList<Uri> imageUris) {
        // A null or empty list does nothing, so no empty chooser is shown.
        if (imageUris == null || imageUris.isEmpty()) {
            return;
        }

        // The toast covers the delay before the chooser appears.
        ToastUtils.show(context, context.getString(R.string.loading));

        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share));
        shareIntent.setType("image/*");
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);

        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
    }

    /**
     * Sets an Image as the wallpaper, contact image etc.
     * @param act Activity
     * @param imageFile The image to set.
     * @param requestCode Request code to use for onActivityResult
     */
    public static void setImageAs(Activity act, File imageFile, int requestCode) {

        if (act == null) {
            throw new IllegalArgumentException("act is required");
        }

        if (imageFile == null) {
            throw new IllegalArgumentException("imageFile is required");
        }

        // ATTACH_DATA lets the user choose a target such as wallpaper or a contact photo.
        Intent setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
        setAsIntent.setDataAndType(Uri.fromFile(imageFile), "image/*");

        act.startActivityForResult(Intent.createChooser(setAsIntent, act.getString(R.string.set_as)), requestCode);
    }

    /**
     * Shares an image.
     * @param context The context.
     * @param imageFile The image to share.
     */
    public static void shareImage(Context context, File imageFile) {
        Intent i = IntentHelper.createShareImageIntent(imageFile,null);
        // A null intent means no app can share the file; this is only logged.
        if (i != null) {
            // Needed because the context may not be an activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else {
            LOG.error("ImageUtils.share(): no activities to share file=%s",imageFile.getAbsolutePath());
        }
    }

    /**
     * Shares an image.
     * @param context The context.
     * @param imageFilePath The path to the image to share.
     */
    public static void shareImage(Context context,String imageFilePath) {
        File imageFile = new File(imageFilePath);
        shareImage(context, imageFile);
    }
}
