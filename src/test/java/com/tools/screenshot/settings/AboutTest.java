/*
 * Drives the about screen under Robolectric and checks what its share, feedback, licence and rate
 * rows start or show. setUp registers a resolvable handler for each of three intents the screen
 * can fire. chosen() unwraps the chooser the activity started. star() and stars() turn the five
 * rating icons into one comparable string. The rating test reuses one dialog across several
 * clicks, so each assertion depends on the stars and dialogs left by the step before it.
 */
package com.tools.screenshot.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.activities.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutTest extends ScreenTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // apps that take a shared text, an e-mail and a store link
        handle(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        // The shadow package manager matches on the whole intent, type included, so "plain/text"
        // needs its own entry besides "text/plain".
        handle(new Intent(Intent.ACTION_SEND).setType("plain/text"));
        // The store link is built from the package name at test time, so it resolves whatever the
        // application id is.
        handle(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
    }

    /**
     * Makes a lookup for this intent return this one entry instead of nothing. The package and
     * class names point at no class that these tests start.
     */
    private void handle(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "some.app";
        info.activityInfo.name = "some.app.Handler";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Takes the next activity the shadow recorded, asserts it is a chooser, and returns the target
     * intent wrapped in EXTRA_INTENT. If nothing was started, the call on a null chooser throws.
     */
    private static Intent chosen(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** "md_star ffd32f2f": which star icon, in which colour. */
    private static String star(Dialog dialog, int id) {
        // The casts require an ImageView holding an IconDrawable. Any other view or drawable fails
        // with a ClassCastException.
        IconDrawable drawable = (IconDrawable) ((ImageView) dialog.findViewById(id)).getDrawable();
        // "icon" and "paint" are private fields of the drawable, read by reflection. A rename
        // inside the icon library breaks this helper.
        Icon icon = ReflectionHelpers.getField(drawable, "icon");
        int color = ((android.graphics.Paint) ReflectionHelpers.getField(drawable, "paint")).getColor();
        // The colour is the ARGB int in hex, for example ffd32f2f for an opaque colour. stars(int,
        // int) formats with the same call, so the two strings compare directly.
        return icon.key() + " " + Integer.toHexString(color);
    }

    /**
     * Reads the stars in order one to five. Arrays.toString gives "[a, b, c, d, e]", so a failed
     * assertion shows every star at once.
     */
    private String stars(Dialog dialog) {
        return Arrays.toString(new String[]{star(dialog, R.id.iv_rating_1), star(dialog, R.id.iv_rating_2),
                star(dialog, R.id.iv_rating_3), star(dialog, R.id.iv_rating_4), star(dialog, R.id.iv_rating_5)});
    }

    /**
     * Expected row: the first `filled` entries use md_star, the rest use md_star_border, all in
     * one colour. For example, filled=2 with red_dark gives two md_star entries, then three
     * md_star_border entries.
     */
    private String stars(int filled, int colorRes) {
        String[] expected = new String[5];
        String color = Integer.toHexString(ContextCompat.getColor(app, colorRes));
        for (int i = 0; i < 5; i++) {
            expected[i] = (i < filled ? MaterialIcons.md_star : MaterialIcons.md_star_border).key() + " " + color;
        }
        return Arrays.toString(expected);
    }

    /**
     * Depth-first search for the first WebView. The loop condition checks for ViewGroup on each
     * pass, so a plain non-WebView leaf returns null at once.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void shareFeedbackLicencesAndNoPlusOneWithoutPlayServices() {
        Activity about = open(AboutActivity.class);
        // Robolectric has no Play services, so the +1 button must be gone.
        assertEquals(View.GONE, about.findViewById(R.id.plus_one_button).getVisibility());

        click(about, R.id.share);
        // The shared text is read from the target intent inside the chooser, not from the chooser
        // itself.
        String shared = chosen(about).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(about.getString(R.string.best_screenshot_app)
                + "\nhttps://play.google.com/store/apps/details?id=com.tools.screenshot", shared);

        click(about, R.id.feedback);
        assertEquals("feedback@studio.example", chosen(about).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(about, R.id.licenses);
        Dialog licences = ShadowDialog.getLatestDialog();
        assertTrue(licences.isShowing());
        // The licence dialog's WebView is found under its decor view. The shadow keeps the last
        // loadDataWithBaseURL call, whose data is the licence HTML.
        String html = shadowOf(webView(licences.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Simple Crop View"));
        assertTrue(html.contains("EventBus"));
        assertTrue(html.contains("LicensesDialog"));
    }

    @Test
    public void rateDialogColoursStarsByRatingAndSendsLowRatingsToFeedbackAndHighOnesToTheStore() {
        Activity about = open(AboutActivity.class);
        click(about, R.id.rate);
        AlertDialog rating = dialog();
        // A fresh rating dialog starts with all five stars filled in green_dark, and it hides the
        // "later" button when opened from this screen.
        assertEquals(stars(5, R.color.green_dark), stars(rating));
        assertEquals(View.GONE, rating.findViewById(R.id.btn_later).getVisibility());

        click(rating.findViewById(R.id.iv_rating_2));
        // Tapping star 2 fills two stars in red_dark. Star 3 then gives deep_orange_dark, so the
        // colour follows the rating tapped last.
        assertEquals(stars(2, R.color.red_dark), stars(rating));
        click(rating.findViewById(R.id.iv_rating_3));
        assertEquals(stars(3, R.color.deep_orange_dark), stars(rating));

        // With three stars chosen, rating closes the dialog and opens a separate feedback question
        // instead of the store.
        click(rating.findViewById(R.id.btn_rate));
        assertFalse(rating.isShowing());
        AlertDialog feedback = dialog();
        assertNotSame(rating, feedback);
        assertEquals(about.getString(R.string.wish_to_provide_feedback),
                ((TextView) feedback.findViewById(android.R.id.message)).getText().toString());
        // Accepting feedback shows a thank-you toast and starts the e-mail chooser.
        click(feedback.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(about.getString(R.string.thank_you), ShadowToast.getTextOfLatestToast());
        assertEquals("feedback@studio.example", chosen(about).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(about, R.id.rate);
        rating = dialog();
        // Four stars are green, and rating now starts the market details link directly, with no
        // chooser.
        click(rating.findViewById(R.id.iv_rating_4));
        assertEquals(stars(4, R.color.green_dark), stars(rating));
        click(rating.findViewById(R.id.btn_rate));
        assertEquals(Uri.parse("market://details?id=com.tools.screenshot"),
                shadowOf(about).getNextStartedActivity().getData());
    }
}
