/*
 * Groups sharing, social-page, promo and feedback actions around Android intents. shareLink tries
 * the app-invite flow first and falls back to shareText, and each page opener delegates to
 * IntentHelper.openLink. shareText and sendFeedbackEmail resolve their intent before starting a
 * chooser, so nothing happens when no app can handle it. showFeedbackDialog ties the feedback
 * email to analytics logging.
 */
package ab.galtarex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.app.AlertDialog;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

import app.galtarex.StringResources;
import ab.galtarex.analytics.EventLogger;

/**
 * An util to perform social actions
 */
public class SocialActions {
    /**
     * Shares a link through an app invite, falling back to a plain text share
     *
     * @param activity non-null activity
     */
    public static void shareLink(Activity activity, String link, int requestCode) {
        // False when Play Services is unavailable or no activity resolves the invite intent.
        boolean startAppInvite = AppInviteUtils.startAppInvite(activity, link, requestCode);
        if (!startAppInvite) {
            // The link becomes the description and the link argument is null, so the shared text
            // is the link, a newline, then this app's store page.
            shareText(activity, link, null);
        }
    }

    public static void openFacebookPage(Context context) {
        final String pageUrl = "https://www.facebook.com/sample.studio";
        openLink(context, pageUrl);
    }

    public static void openLink(Context context, String url) {
        IntentHelper.openLink(context, url);
    }

    public static void shareText(final Context context, String description, String link) {
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(StringResources.app_name));
        // A null link falls back to getPlayStoreUrl, while any non-null link is used as is, even
        // when empty. For example, "Try it" with a null link yields "Try it", a newline, then the
        // store URL.
        sendIntent.putExtra(Intent.EXTRA_TEXT, description + "\n" + (link == null ? getPlayStoreUrl(context) : link));
        if (sendIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(sendIntent, context.getString(StringResources.share)));
        }
    }

    public static void openTwitterPage(Context context) {
        final String pageUrl = "https://twitter.com/SampleStudio";
        openLink(context, pageUrl);
    }

    public static void openGooglePlusPage(Context context) {
        final String pageUrl = "https://plus.google.com/+SampleStudio";
        openLink(context, pageUrl);
    }

    /**
     * True only on Jelly Bean or newer when the recorder package is absent. PackageUtils returns
     * false for a null context, so on those versions a null context also gives true.
     */
    public static boolean shouldShowRecorderPromo(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && !PackageUtils.isPackageInstalled(context, "com.appdoodle.tools.callandvoicerecorder");
    }

    public static void sendFeedbackEmail(Context context) {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@studio.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("%s : %s"
                , context.getString(StringResources.send_feedback)
                , context.getString(StringResources.app_name)));
        // The body starts with the device manufacturer and model, as in "Maker (Model)".
        emailIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s (%s)", Build.MANUFACTURER, Build.MODEL));

        if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(emailIntent, context.getString(StringResources.send_feedback)));
        }
    }

    /**
     * Yes shows a thank-you toast, opens the feedback email chooser and logs "yes". No only logs
     * "no". Both choices are logged under the same feedback_dialog_action key.
     */
    public static void showFeedbackDialog(final Context context) {
        new AlertDialog.Builder(context).setIcon(new IconDrawable(context, MaterialIcons.md_feedback))
                .setTitle(context.getString(StringResources.send_feedback))
                .setMessage(context.getString(StringResources.wish_to_provide_feedback))
                .setPositiveButton(context.getString(android.R.string.yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ToastUtils.showToast(context, context.getString(StringResources.thank_you));
                        SocialActions.sendFeedbackEmail(context);
                        EventLogger.getInstance(context).logSelectContent("feedback_dialog_action", "yes");
                    }
                })
                .setNegativeButton(context.getString(android.R.string.no), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventLogger.getInstance(context).logSelectContent("feedback_dialog_action", "no");
                    }
                })
                .create()
                .show();
    }

    /**
     * Builds the web store URL from this app's package name. shareText uses it when it receives no
     * link.
     */
    private static String getPlayStoreUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
