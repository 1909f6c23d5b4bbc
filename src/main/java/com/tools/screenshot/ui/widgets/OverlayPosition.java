/*
 * Mutable holder for the overlay window's x and y offset, shared within OverlayButton.
 */
package com.tools.screenshot.ui.widgets;

class OverlayPosition {
    public int posX;
    public int posY;
}
