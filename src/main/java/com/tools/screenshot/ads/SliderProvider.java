package com.tools.screenshot.ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.tools.screenshot.injection.AppComponent;
import com.tools.screenshot.ui.settings.NotificationPriorityPreference;

/**
 * Supplies the NotificationPriorityPreference that module.display returns from getNotificationPriorityPreference.
 */
class SliderProvider
  implements Factory<NotificationPriorityPreference>
{
  private final AppComponent appComponent;
  final AdModuleBuilder module;
  final ScreenshotComponentImpl owner;
  
  SliderProvider(ScreenshotComponentImpl owner, AdModuleBuilder module)
  {
    this.owner = owner;
    this.module = module;
    this.appComponent = module.display;
  }
  
  @Override
  public NotificationPriorityPreference get()
  {
    // A null from getNotificationPriorityPreference throws here instead of being injected as a null dependency.
    return Preconditions.checkNotNull(this.appComponent.getNotificationPriorityPreference(), "Cannot return null from a non-@Nullable component method");
  }
}
