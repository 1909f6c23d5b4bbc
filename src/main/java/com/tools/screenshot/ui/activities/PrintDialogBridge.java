/*
 * Methods the print dialog page calls through the JavaScript interface, each reading the owning
 * activity's intent field, so that field must be set before the page loads. getContent streams the
 * intent's data URI through the content resolver into memory and returns it base64 encoded,
 * matching getEncoding's fixed "base64". onPostMessage finishes the activity when the page sends
 * the close message.
 */
package com.tools.screenshot.ui.activities;

import android.util.Base64;
import android.webkit.JavascriptInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

final class PrintDialogBridge {

  private static final String CLOSE_POST_MESSAGE_NAME = "cp-dialog-on-close";

  final PrintDialogActivity activity;

  PrintDialogBridge(PrintDialogActivity activity) {
    this.activity = activity;
  }

  /**
   * Only methods marked with this annotation are callable from the page's script.
   */
  @JavascriptInterface
  public String getType() {
    return activity.intent.getType();
  }

  @JavascriptInterface
  public String getTitle() {
    return activity.intent.getStringExtra("title");
  }

  /**
   * The document bytes read from the intent data, base64 encoded; empty when they cannot be read.
   */
  @JavascriptInterface
  public String getContent() {
    InputStream in = null;
    try {
      in = activity.getContentResolver().openInputStream(activity.intent.getData());
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer)) != -1) {
        out.write(buffer, 0, n);
      }
      return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    } catch (IOException e) {
      return "";
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException ignored) {
        }
      }
    }
  }

  @JavascriptInterface
  public String getEncoding() {
    return "base64";
  }

  @JavascriptInterface
  public void onPostMessage(String message) {
    // A prefix match, so text after the name still closes the activity; null is ignored.
    if (message != null && message.startsWith(CLOSE_POST_MESSAGE_NAME)) {
      activity.finish();
    }
  }
}
