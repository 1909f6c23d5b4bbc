/*
 * Supplies a CropActivity's bannerView from a Provider; create only wraps the constructor.
 */
package com.tools.screenshot.ui.activities;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.tools.screenshot.ads.admob.SmartBannerView;

public final class CropActivity_MembersInjector implements MembersInjector<CropActivity> {
  private final Provider<SmartBannerView> provider;

  public CropActivity_MembersInjector(Provider<SmartBannerView> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<CropActivity> create(Provider<SmartBannerView> provider) {
    return new CropActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(CropActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null instance is rejected with NullPointerException above; otherwise each call asks the
    // provider again, so whether activities share one banner depends on that provider.
    instance.bannerView = provider.get();
  }
}
