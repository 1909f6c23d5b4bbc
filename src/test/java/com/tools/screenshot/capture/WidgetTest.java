/*
 * A Robolectric test that places the capture widget, taps it twice and checks that each tap
 * toggles the service through AppWidgetUpdateHandlerActivity. The label goes from off to on and
 * back to off. In the end exactly one service start and one service stop have been recorded.
 */
package com.tools.screenshot.capture;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.TestSupport;
import com.tools.screenshot.services.ScreenshotTriggersService;
import com.tools.screenshot.widget.AppWidgetUpdateHandlerActivity;
import com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void widgetTapTogglesServiceAndShowsItsState() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget inflates the widget layout for the provider and returns the id used to
        // fetch its current view.
        int id = widgets.createWidget(ScreenshotCaptureAppWidgetProvider.class, R.layout.widget_screenshot);
        TextView label = (TextView) widgets.getViewFor(id).findViewById(R.id.widget_label);
        assertEquals(app.getString(R.string.off), label.getText().toString());

        String[] states = {app.getString(R.string.on), app.getString(R.string.off)};
        for (String state : states) {
            // A click on the widget's root view sends its pending intent, which queues the handler
            // activity's start.
            widgets.getViewFor(id).performClick();
            Intent tap = shadowOf(app).getNextStartedActivity();
            assertEquals(AppWidgetUpdateHandlerActivity.class.getName(), tap.getComponent().getClassName());
            // The toggle happens only when the handler activity runs its lifecycle; the tap by
            // itself only records the start.
            Robolectric.buildActivity(AppWidgetUpdateHandlerActivity.class, tap).setup();
            shadowOf(Looper.getMainLooper()).idle();
            // The label is looked up again after each update instead of reusing the reference
            // taken before the tap.
            label = (TextView) widgets.getViewFor(id).findViewById(R.id.widget_label);
            assertEquals(state, label.getText().toString());
        }
        // The first tap started the service and the second stopped it, one intent in each queue.
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(ScreenshotTriggersService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
