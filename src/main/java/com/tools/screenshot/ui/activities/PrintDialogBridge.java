package com.tools.screenshot.ui.activities;

/**
 * Holds the activity for the WebView JavaScript interface.
 */
final class PrintDialogBridge {

  final PrintDialogActivity activity;

  PrintDialogBridge(PrintDialogActivity activity) {
    this.activity = activity;
  }
}
