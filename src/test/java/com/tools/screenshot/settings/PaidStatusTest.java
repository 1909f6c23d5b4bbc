/*
 * Compares an unpaid user with a paid one. Without a purchase, analytics start and the ad slot is
 * filled. After a purchase, a fresh application start skips analytics and no ad is requested. The
 * purchase is kept in BillingStore's static state, so tearDown clears the one recorded in
 * purchaseId. The analytics and ad SDKs run through the shadows in @Config, which record starts
 * and ad requests.
 */
package com.tools.screenshot.settings;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.BillingStore;
import com.facebook.ads.ShadowNativeAd;
import com.flurry.android.ShadowFlurryAgentBuilder;
import com.tools.screenshot.R;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.application.ScreenshotCaptureApplication;
import com.tools.screenshot.ui.activities.BillingActivity;
import com.tools.screenshot.ui.activities.SettingsActivity;
import com.tools.screenshot.util.LicenseKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowFlurryAgentBuilder.class, ShadowNativeAd.class})
public class PaidStatusTest extends ScreenTest {

    // Set only by the purchase test. Null means there is nothing to undo.
    private String purchaseId;

    @After
    public void tearDown() {
        if (purchaseId != null) {
            BillingStore.setPurchased(purchaseId, false);
        }
    }

    @Test
    public void unpaidUserGetsAnalyticsAndAds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(BillingActivity.isPremium(app));
        assertTrue(ShadowFlurryAgentBuilder.wasStartedBy(app));

        Activity home = StartApp.launch();

        // the ad is asked for; with no fill the slot shows the house promo
        assertFalse(ShadowNativeAd.getRequests().isEmpty());
        View ad = home.findViewById(R.id.native_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // With no ad fill, the slot shows the high_quality_recorder promo title.
        assertEquals(home.getString(R.string.high_quality_recorder),
                ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void purchaseKeepsAnalyticsOffAtTheNextStartAndShowsNoAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The purchase id comes from LicenseKeys for this app.
        purchaseId = LicenseKeys.getPurchaseId(app);
        BillingStore.setPurchased(purchaseId, true);

        // the app's next start, as the system makes it
        Application restarted = new ScreenshotCaptureApplication();
        // attach is not public, so it is called by reflection, giving the new instance the real
        // base context before onCreate reads the purchase.
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, app.getBaseContext()));
        restarted.onCreate();
        assertFalse(ShadowFlurryAgentBuilder.wasStartedBy(restarted));

        Activity home = StartApp.launch();

        // Once bought, home reports premium and hides the ad slot.
        assertTrue(BillingActivity.isPremium(home));
        assertEquals(View.GONE, home.findViewById(R.id.native_ad).getVisibility());
        Robolectric.buildActivity(SettingsActivity.class).setup();
        // Neither home nor settings has asked for an ad.
        assertTrue(ShadowNativeAd.getRequests().isEmpty());
    }
}
