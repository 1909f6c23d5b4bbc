/*
 * Redraws the home screen widgets with the service state as an on or off label, plus a tap target
 * that toggles the service.
 */
package com.tools.screenshot.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.tools.screenshot.R;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.util.NotificationIntents;

/**
 * Home screen widget that shows whether the screenshot service is on; a tap toggles it.
 */
public class ScreenshotCaptureAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        boolean enabled = new ComponentFactory().createAppComponent(context).getServiceToggle().isEnabled();

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_screenshot);
        views.setTextViewText(R.id.widget_label, context.getString(enabled ? R.string.on : R.string.off));
        views.setOnClickPendingIntent(R.id.widget_root, NotificationIntents.getWidgetPendingIntent(context));

        // One RemoteViews is pushed to every id in appWidgetIds, so all widget instances show the
        // same label and tap target.
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
