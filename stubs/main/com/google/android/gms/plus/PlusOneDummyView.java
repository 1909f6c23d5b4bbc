// Stand-in for Google Play services Plus (not served here): the placeholder shown when the real +1
// button cannot be created. It shows a disabled "+1" button.
package com.google.android.gms.plus;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

public class PlusOneDummyView extends FrameLayout {

    public PlusOneDummyView(Context context, int size) {
        super(context);
        Button button = new Button(context);
        button.setText("+1");
        button.setEnabled(false);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
