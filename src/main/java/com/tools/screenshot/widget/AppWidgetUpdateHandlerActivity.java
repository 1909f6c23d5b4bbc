package com.tools.screenshot.widget;

import android.app.Activity;
import android.os.Bundle;

import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.injection.ServiceToggle;

/**
 * Target of a widget tap: turns the screenshot service off when it is on, and on otherwise, then
 * finishes. No steps dialog is shown; the status toast is.
 */
public class AppWidgetUpdateHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceToggle serviceToggle = new ComponentFactory().createAppComponent(this).getServiceToggle();
        // Each tap flips the state: on goes off, and off goes on.
        if (serviceToggle.isEnabled()) {
            serviceToggle.turnOff();
        } else {
            serviceToggle.withForceStart().turnOn();
        }
        // Finishes at once; the activity never sets a screen of its own.
        finish();
    }
}
