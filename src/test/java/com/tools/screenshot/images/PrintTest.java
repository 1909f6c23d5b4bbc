/*
 * Opens the slider on one PNG, picks print, and builds the print dialog activity from the intent
 * that starts, then checks its WebView through Robolectric's shadow. One test calls the JavaScript
 * interface named AndroidPrintDialog by reflection to check the image it hands the page and how
 * page messages end the activity. The other checks that a link from a scan result is loaded only
 * when it shares the dialog page's origin.
 */
package com.tools.screenshot.images;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.webkit.WebView;

import com.tools.screenshot.R;
import com.tools.screenshot.TestSupport;
import com.tools.screenshot.slider.Henson;
import com.tools.screenshot.ui.activities.PrintDialogActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;

import static com.tools.screenshot.images.ImagesTestSupport.dir;
import static com.tools.screenshot.images.ImagesTestSupport.idle;
import static com.tools.screenshot.images.ImagesTestSupport.image;
import static com.tools.screenshot.images.ImagesTestSupport.open;
import static com.tools.screenshot.images.ImagesTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: printing from the slider through the print dialog page (the print service itself is not reached). */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

    /**
     * The page the print activity loads first, and the origin that scanned links must match.
     */
    private static final String DIALOG = "https://www.google.com/cloudprint/dialog.html";

    private File shot;
    private Activity print;
    /**
     * Shadow of the activity's WebView, which records the loaded URLs, the WebViewClient and the
     * registered JavaScript interfaces.
     */
    private ShadowWebView web;

    @Before
    public void setUp() throws Exception {
        ImagesTestSupport.setUp();
        shot = image(dir("Shots"), "shot.png", 20, 1000);
        Activity slider = open(Henson.with(RuntimeEnvironment.getApplication()).gotoImageSliderActivity()
                .path(shot.getAbsolutePath()).hideFolderMenuItem(true).build());
        pick(slider, R.id.action_print);
        print = Robolectric.buildActivity(PrintDialogActivity.class, shadowOf(slider).getNextStartedActivity())
                .setup().get();
        web = shadowOf((WebView) print.findViewById(R.id.webview));
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Calls the first public method with that name, without telling overloads apart. setAccessible
     * lets the call through even when the bridge's class is not public, and a name with no match
     * throws NoSuchMethodException.
     */
    private Object bridge(String member, Object... args) throws Exception {
        Object bridge = web.getJavascriptInterface("AndroidPrintDialog");
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(member)) {
                method.setAccessible(true);
                return method.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(member);
    }

    @Test
    public void theDialogPageGetsTheImageThroughTheBridgeAndItsCloseMessageFinishes() throws Exception {
        assertEquals(DIALOG, web.getLastLoadedUrl());
        assertEquals("image/*", bridge("getType"));
        assertEquals("shot.png", bridge("getTitle"));
        assertEquals("base64", bridge("getEncoding"));
        // The bridge serves the file as Base64 text, and decoding it must give back the file's
        // exact bytes.
        byte[] content = Base64.decode((String) bridge("getContent"), Base64.DEFAULT);
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(shot.toPath()), content));

        // as the WebView reports the loaded page
        web.getWebViewClient().onPageFinished((WebView) print.findViewById(R.id.webview), DIALOG);
        // Once the dialog page has finished loading, the activity loads a javascript: URL that
        // forwards page messages to onPostMessage.
        assertTrue(web.getLastLoadedUrl(), web.getLastLoadedUrl().startsWith("javascript:")
                && web.getLastLoadedUrl().contains("AndroidPrintDialog.onPostMessage"));

        // Only the close message finishes the activity; any other message is ignored.
        bridge("onPostMessage", "some-other-message");
        assertFalse(print.isFinishing());
        bridge("onPostMessage", "cp-dialog-on-close");
        assertTrue(print.isFinishing());
    }

    @Test
    public void aScannedLinkIsLoadedOnlyWhenItHasTheDialogsOrigin() {
        WebView view = (WebView) print.findViewById(R.id.webview);
        // Returning true means the WebView does not load the scan link itself; the activity starts
        // a scan for result instead.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://zxing.appspot.com/scan"));
        ShadowActivity.IntentForResult scan = shadowOf(print).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());

        // A result on another host leaves the dialog page as the last load.
        shadowOf(print).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://evil.example.com/cloudprint/dialog.html"));
        idle();
        assertEquals(DIALOG, web.getLastLoadedUrl());
        // A host that differs only in letter case is the same origin, so the scanned link is
        // loaded.
        shadowOf(print).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://WWW.google.com/cloudprint/client/123"));
        idle();
        assertEquals("https://WWW.google.com/cloudprint/client/123", web.getLastLoadedUrl());
    }
}
