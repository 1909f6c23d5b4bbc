/*
 * Carries the new on/off state that ServiceToggle posts on the default EventBus after saving it.
 */
package com.tools.screenshot.injection;

public class ServiceToggleEvent {

    public boolean enabled;

    public ServiceToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
