package ab.galtarex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import ab.a.strings.StringUtils;

import java.io.File;

/**
 * Factory helpers for share and view intents, plus a guarded link opener.
 */
public class IntentHelper {
    /**
     * Utility method for creating a share image intent
     *
     * @param imageFile    image file to share
     * @param shareCaption caption to be shared with the image
     * @return the corresponding intent to share the image
     */
    public static Intent createShareImageIntent(File imageFile, String shareCaption) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // A null or empty caption leaves EXTRA_TEXT unset rather than sending a blank line.
        if (!StringUtils.isNullOrEmpty(shareCaption)) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareCaption);
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(String.format("%s%s", "file://", imageFile.getAbsolutePath())));
        return shareIntent;
    }

    public static Intent createViewIntent(String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        return intent;
    }

    /**
     * Silently does nothing when no installed app can handle the URL.
     */
    public static void openLink(Context context, String url) {
        final Intent intent = createViewIntent(url);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    public static void openInMarket(Context context, String appPackageName) {
        final String link = String.format("%s%s", "market://details?id=", appPackageName);
        openLink(context, link);
    }
}
