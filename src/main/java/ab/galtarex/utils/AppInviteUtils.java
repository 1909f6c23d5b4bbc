/*
 * Starts the Play Services app-invite screen for a link and reports whether it could.
 * createAppInviteIntent yields null unless Play Services is available and an activity resolves the
 * built intent. startAppInvite turns that null into false, so callers can fall back to another
 * share path.
 */
package ab.galtarex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.galtarex.StringResources;

public final class AppInviteUtils {
    /**
     * Creates an Android Intent that will start the invitation screen in the official
     * Google Play Services client, or null if it is not available.
     */
    private static Intent createAppInviteIntent(Context context, String link) {
        if (isPlayServicesAvailable(context)) {
            Intent appInviteIntent = new AppInviteInvitation.IntentBuilder(context.getString(StringResources.invite_friends))
                    .setMessage(link)
                    .setCallToActionText(context.getString(StringResources.install))
                    .build();
            // Resolving first avoids an ActivityNotFoundException from startActivityForResult when
            // no activity handles the invite.
            if (appInviteIntent.resolveActivity(context.getPackageManager()) != null) {
                return appInviteIntent;
            }
        }
        return null;
    }

    public static boolean startAppInvite(Activity activity, String link, int requestCode) {
        final Intent intent = createAppInviteIntent(activity, link);
        if (intent == null) {
            return false;
        }
        activity.startActivityForResult(intent, requestCode);

        return true;
    }

    public static boolean isPlayServicesAvailable(Context context) {
        // A null context counts as unavailable, and so does any status other than SUCCESS, such as
        // an update being required.
        return context != null && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

}
