/*
 * Dagger members injector that sets the banner field of an ImageSliderActivity to a new value from
 * the provider each time it injects.
 */
package com.tools.screenshot.slider;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.tools.screenshot.ads.admob.SmartBannerView;

/**
 * Fills the banner field of an ImageSliderActivity from the given provider.
 */
public final class ImageSliderActivityMembersInjector implements MembersInjector<ImageSliderActivity> {
  private final Provider<SmartBannerView> provider;

  public ImageSliderActivityMembersInjector(Provider<SmartBannerView> provider) {
    // The assert is checked only when assertions are enabled, so a null provider normally fails
    // later, in injectMembers.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ImageSliderActivity> create(Provider<SmartBannerView> provider) {
    return new ImageSliderActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ImageSliderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // provider.get is called for every injection, so each activity receives whatever the provider
    // returns at that moment.
    instance.bannerView = provider.get();
  }
}
