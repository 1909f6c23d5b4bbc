// Stand-in for an unidentified, obfuscated third-party library (its package and class names are
// obfuscated, so it can't be named): the Application calls a(Context) first thing in onCreate.
// What it started is unknown, so the stand-in does nothing.
package com.b.a;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
    }
}
