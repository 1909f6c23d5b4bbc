// Stand-in for CanvasView's drawing modes (Korilakkuma/CanvasView, MIT; not served here): what a
// touch does on a CanvasView.
package com.android.graphics;

public enum DrawMode {
    DRAW, TEXT, ERASER
}
