// Stand-in for Google Play services Plus (not served here): the +1 button, inflated from layouts.
// initialize(...) puts in the button view made by the project's PlusOneButtonCreatorLoader, which
// falls back to PlusOneDummyView when Play services can't make it.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.plus.internal.PlusOneButtonCreatorLoader;

public class PlusOneButton extends FrameLayout {
    // The layout sets neither a size nor an annotation, so 0 is passed for both.
    private final int size = 0;
    private final int annotation = 0;

    public PlusOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String url, int requestCode) {
        removeAllViews();
        addView(PlusOneButtonCreatorLoader.createPlusOneButton(getContext(), size, annotation, url, requestCode));
    }
}
