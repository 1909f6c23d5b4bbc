/*
 * Logger bound to a named context whose isLoggable check always answers false.
 */
package com.tools.screenshot.log;

import ab.galtarex.log.Logger;

public class DebugLogger
        extends Logger {

    public DebugLogger(String context) {
        super(context);
    }

    @Override
    protected boolean isLoggable() {
        return false;
    }
}
