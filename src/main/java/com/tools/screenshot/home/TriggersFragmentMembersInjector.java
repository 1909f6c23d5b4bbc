/*
 * Dagger members injector for TriggersFragment: each injectMembers() call asks both providers
 * once, writing the interstitial ad to interstitialAd and the native ad value to adLoader.
 * create() is a static shortcut for the constructor, and the target must not be null.
 */
package com.tools.screenshot.home;

import com.tools.screenshot.ads.admob.InterstitialAd2;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TriggersFragmentMembersInjector implements MembersInjector<TriggersFragment> {
    private final Provider<InterstitialAd2> interstitialAdProvider;

    private final Provider<FacebookNativeAd> nativeAdProvider;

    public TriggersFragmentMembersInjector(
            Provider<InterstitialAd2> interstitialAdProvider,
            Provider<FacebookNativeAd> nativeAdProvider) {
        // Both checks run only when Java assertions are enabled.
        assert interstitialAdProvider != null;
        this.interstitialAdProvider = interstitialAdProvider;
        assert nativeAdProvider != null;
        this.nativeAdProvider = nativeAdProvider;
    }

    public static MembersInjector<TriggersFragment> create(
            Provider<InterstitialAd2> interstitialAdProvider,
            Provider<FacebookNativeAd> nativeAdProvider) {
        return new TriggersFragmentMembersInjector(interstitialAdProvider, nativeAdProvider);
    }

    @Override
    public void injectMembers(TriggersFragment instance) {
        // A null target is rejected before either provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.interstitialAd = interstitialAdProvider.get();
        instance.adLoader = nativeAdProvider.get();
    }
}
