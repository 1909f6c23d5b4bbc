package com.tools.screenshot.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the QR scanner for links of the ZXing site and hands the document to the print dialog
 * page once it has loaded.
 */
final class PrintDialogWebViewClient extends WebViewClient {

  private static final String ZXING_URL = "http://zxing.appspot.com";
  /**
   * The injected scripts expect an object with this name on window that provides the document and
   * receives post messages.
   */
  private static final String JS_INTERFACE = "AndroidPrintDialog";

  private final PrintDialogActivity activity;

  PrintDialogWebViewClient(PrintDialogActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    // This is a prefix match, so any URL that starts with this address is taken over.
    if (url.startsWith(ZXING_URL)) {
      Intent intentScan = new Intent("com.google.zxing.client.android.SCAN");
      intentScan.putExtra("SCAN_MODE", "QR_CODE_MODE");
      try {
        // The scan result comes back to PrintDialogActivity.onActivityResult.
        activity.startActivityForResult(intentScan, 65743);
        return true;
      } catch (ActivityNotFoundException e) {
        // Without an app that handles the scan intent, returning false lets the WebView load the
        // link itself.
        return false;
      }
    }
    return false;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    // Only an exact match with the print dialog URL gets the scripts; other pages load untouched.
    if (PrintDialogActivity.PRINT_DIALOG_URL.equals(url)) {
      // Submit the print document.
      view.loadUrl("javascript:printDialog.setPrintDocument(printDialog.createPrintDocument("
          + "window." + JS_INTERFACE + ".getType(),window." + JS_INTERFACE + ".getTitle(),"
          + "window." + JS_INTERFACE + ".getContent(),window." + JS_INTERFACE + ".getEncoding()))");
      // Pass the page's post messages on, so the close message finishes the activity.
      view.loadUrl("javascript:window.addEventListener('message',"
          + "function(evt){window." + JS_INTERFACE + ".onPostMessage(evt.data)}, false)");
    }
  }
}
