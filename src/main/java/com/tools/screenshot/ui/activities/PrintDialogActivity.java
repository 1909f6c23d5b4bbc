/*
 * Loads a cloud print dialog page in a WebView with JavaScript on and exposes a PrintDialogBridge
 * as "AndroidPrintDialog". The page reads the document's type, title and content through it from
 * the launching intent. A result for request code 65743 carrying a SCAN_RESULT string is loaded
 * only when it matches the dialog URL's origin.
 */
package com.tools.screenshot.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.app.Activity;
import android.webkit.WebView;

import com.tools.screenshot.R;

public class PrintDialogActivity extends Activity {

  static final String PRINT_DIALOG_URL = "https://www.google.com/cloudprint/dialog.html";

  private WebView webView;
  Intent intent;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode != 65743) {
      return;
    }

    if(resultCode == RESULT_OK && data != null){
      String response=data.getStringExtra("SCAN_RESULT");
      if (isPrintDialogOrigin(response)) {
        webView.loadUrl(response);
      }
    }
  }

  /**
   * Path and query are ignored: another https path on the same host passes, while http or another
   * host fails. Absent ports compare as -1 on both sides.
   */
  private static boolean isPrintDialogOrigin(String url) {
    if (url == null) {
      return false;
    }
    Uri uri = Uri.parse(url);
    Uri base = Uri.parse(PRINT_DIALOG_URL);
    return base.getScheme().equalsIgnoreCase(uri.getScheme())
        && base.getHost().equalsIgnoreCase(uri.getHost())
        && base.getPort() == uri.getPort();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_print);
    webView = (WebView) findViewById(R.id.webview);
    // Stored before the page loads because the bridge reads it from this field.
    intent = getIntent();
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new PrintDialogWebViewClient(this));
    PrintDialogBridge bridge = new PrintDialogBridge(this);
    webView.addJavascriptInterface(bridge, "AndroidPrintDialog");
    webView.loadUrl(PRINT_DIALOG_URL);
  }
}
