/*
 * Turns a throwable's printed stack trace into a String, giving an empty string for null, by
 * printing through a PrintWriter wrapped around a StringWriter buffer.
 */
package app.trace;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraces {

    public static String stackTraceToString(Throwable throwable) {
        if (throwable == null)
            return "";

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        // Closing the PrintWriter flushes it, so the buffer holds the whole trace before toString
        // reads it.
        printWriter.close();
        String stackTraceString = stringWriter.toString();
        try {
            stringWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stackTraceString;
    }

}
