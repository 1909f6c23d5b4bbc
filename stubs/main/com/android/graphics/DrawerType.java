// Stand-in for CanvasView's drawer types (Korilakkuma/CanvasView, MIT; not served here): the shape a
// touch draws in DRAW mode.
package com.android.graphics;

public enum DrawerType {
    PEN, LINE, RECTANGLE, CIRCLE, ELLIPSE, QUADRATIC_BEZIER, QUBIC_BEZIER
}
