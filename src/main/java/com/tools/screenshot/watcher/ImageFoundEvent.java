/*
 * Carries one found image's path to EventBus subscribers.
 */
package com.tools.screenshot.watcher;

public class ImageFoundEvent {

    public String path;

    public ImageFoundEvent(String path) {
        this.path = path;
    }
}
