/*
 * Formats millisecond timestamps since the epoch as date-only or time-only text in the default
 * locale and style.
 */
package com.tools.screenshot.util;

import java.text.DateFormat;
import java.util.Date;

public class DateFormats {

    public static String formatDate(long date) {
        return DateFormat.getDateInstance().format(new Date(date));
    }

    public static String formatTime(long time) {
        return DateFormat.getTimeInstance().format(new Date(time));
    }
}
