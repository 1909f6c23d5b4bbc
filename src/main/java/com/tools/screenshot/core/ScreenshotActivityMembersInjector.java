/*
 * Dagger members injector that fills the screenshotController field of a
 * ScreenshotNotificationRequestActivity with a value from the ServiceToggle provider.
 */
package com.tools.screenshot.core;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.tools.screenshot.injection.ServiceToggle;

public final class ScreenshotActivityMembersInjector implements MembersInjector<ScreenshotNotificationRequestActivity> {
  private final Provider<ServiceToggle> provider;

  public ScreenshotActivityMembersInjector(Provider<ServiceToggle> provider) {
    // A Java assert runs only when assertions are enabled, so a null provider may otherwise be
    // stored here and fail later, at injection.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ScreenshotNotificationRequestActivity> create(Provider<ServiceToggle> provider) {
    return new ScreenshotActivityMembersInjector(provider);
  }

  @Override public void injectMembers(ScreenshotNotificationRequestActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so whether activities share one ServiceToggle
    // depends on the provider's scope.
    instance.screenshotController = provider.get();
  }
}
