/*
 * Padding in pixels. The constructor order is top, left, bottom, right.
 */
package com.tools.screenshot.ui.bottomsheet;

class Insets {
    int top;
    int left;
    int bottom;
    int right;

    Insets(int top, int left, int bottom, int right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
