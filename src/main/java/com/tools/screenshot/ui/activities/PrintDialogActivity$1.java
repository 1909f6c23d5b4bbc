package com.tools.screenshot.ui.activities;

/**
 * Empty class with no members.
 */
class PrintDialogActivity$1 {
}
