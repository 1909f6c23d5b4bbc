// Stand-in for Google Play services App Invites (not served here): builds the Intent that opens the
// invitation screen, carrying the title, message and call-to-action text. Only Play services could
// answer it; AppInviteUtils checks that an activity resolves it before starting it.
package com.google.android.gms.appinvite;

import android.content.Intent;

public final class AppInviteInvitation {
    private static final String ACTION_INVITE = "com.google.android.gms.appinvite.INVITE";
    private static final String EXTRA_TITLE = "com.google.android.gms.appinvite.extra.title";
    private static final String EXTRA_MESSAGE = "com.google.android.gms.appinvite.extra.message";
    private static final String EXTRA_CALL_TO_ACTION_TEXT = "com.google.android.gms.appinvite.extra.call_to_action_text";

    private AppInviteInvitation() {
    }

    public static final class IntentBuilder {
        private final Intent intent = new Intent(ACTION_INVITE);

        public IntentBuilder(CharSequence title) {
            intent.putExtra(EXTRA_TITLE, title);
        }

        public IntentBuilder setMessage(CharSequence message) {
            intent.putExtra(EXTRA_MESSAGE, message);
            return this;
        }

        public IntentBuilder setCallToActionText(CharSequence callToActionText) {
            intent.putExtra(EXTRA_CALL_TO_ACTION_TEXT, callToActionText);
            return this;
        }

        public Intent build() {
            return new Intent(intent);
        }
    }
}
