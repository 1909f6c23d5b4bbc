/*
 * Turns each content change into a wake-up by calling notifyAll on the shared lock, so every
 * thread waiting there resumes.
 */
package com.tools.screenshot.watcher;

import android.database.ContentObserver;
import android.os.Handler;

class ImageChangeObserver extends ContentObserver {

    private final Object lock;

    public ImageChangeObserver(Handler handler, Object lock) {
        super(handler);
        this.lock = lock;
    }

    @Override
    public void onChange(boolean selfChange) {
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
