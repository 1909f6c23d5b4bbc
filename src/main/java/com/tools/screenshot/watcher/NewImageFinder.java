/*
 * Reports images newly added to external MediaStore images, searched in the given folders. start
 * launches a worker that waits on lock, then registers an ImageChangeObserver that wakes it on
 * each change. On each wake-up the worker looks for the latest path after lastFoundTime and posts
 * new paths once. release unregisters the observer, stops the worker and drops the search state,
 * so start must come first.
 */
package com.tools.screenshot.watcher;

import android.content.Context;
import android.provider.MediaStore;

import com.tools.screenshot.images.ImageManager;
import com.tools.screenshot.log.DebugLogger;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ab.a.strings.StringUtils;

public class NewImageFinder {

    static final DebugLogger LOG = new DebugLogger(NewImageFinder.class.getSimpleName());

    final Object lock = new Object();

    private Context context;

    private String[] folders;

    private long lastFoundTime;

    private ImageManager imageSearcher;

    private ImageChangeObserver observer;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    boolean stopped = false;

    /**
     * Paths already posted, guarded by lock. It keeps repeated changes for the same image from
     * posting twice.
     */
    private final Set<String> foundPaths = new HashSet<>();

    public NewImageFinder(Context context, String[] folders, ImageManager imageSearcher) {
        this.context = context;
        this.folders = folders;
        this.imageSearcher = imageSearcher;
    }

    /**
     * Null or empty results are ignored. A repeated path is not posted again but still moves
     * lastFoundTime to now, so the next search looks only past this moment.
     */
    final void notifyImageFound(String foundPath) {
        if (!StringUtils.isNullOrEmpty(foundPath)) {
            if (!foundPaths.contains(foundPath)) {
                EventBus.getDefault().post(new ImageFoundEvent(foundPath));
                foundPaths.add(foundPath);
            }
            lastFoundTime = System.currentTimeMillis();
        }
    }

    private void unregisterObserver() {
        context.getContentResolver().unregisterContentObserver(observer);
        observer = null;
    }

    private void stopThread() {
        stopped = true;
        notifyWaiters();
        executor.shutdownNow();
        executor = null;
    }

    private void notifyWaiters() {
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    private void startWaitingThread() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                while(!stopped) {
                    synchronized (lock) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            LOG.logException(e, "thread interrupted while waiting");
                            Thread.currentThread().interrupt();
                        }
                        // A search follows every wake-up, including the last one from stopThread.
                        // After that search the loop sees stopped and ends.
                        notifyImageFound(findNewImage());
                    }
                }
            }
        });
    }

    private void registerObserver() {
        // A null handler makes onChange run on the thread that delivers the change. That thread
        // only wakes the worker, which does the search.
        observer = new ImageChangeObserver(null, lock);
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    final String findNewImage() {
        LOG.debug("findImage(): searching for images added after %s", new Date(lastFoundTime));
        return imageSearcher != null ? imageSearcher.findLatestPath(lastFoundTime, folders) : null;
    }

    public void start() {
        // Setting the clock to now means only images added after start are reported.
        lastFoundTime = System.currentTimeMillis();
        startWaitingThread();
        registerObserver();
    }

    public void release() {
        // Unregistering first stops new wake-ups before the worker is told to stop.
        unregisterObserver();
        stopThread();
        // Under the lock, so a search the worker is running finishes first.
        synchronized (lock) {
            foundPaths.clear();
            imageSearcher = null;
        }
        context = null;
    }
}
