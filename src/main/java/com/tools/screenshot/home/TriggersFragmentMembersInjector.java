package com.tools.screenshot.home;

import com.tools.screenshot.ads.admob.InterstitialAd2;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets two members of a TriggersFragment from its providers.
 */
public final class TriggersFragmentMembersInjector implements MembersInjector<TriggersFragment> {
    private final Provider<InterstitialAd2> triggerManagerProvider;

    private final Provider<FacebookNativeAd> nativeAdProvider;

    public TriggersFragmentMembersInjector(
            Provider<InterstitialAd2> triggerManagerProvider,
            Provider<FacebookNativeAd> nativeAdProvider) {
        // Null checks run only when assertions are enabled.
        assert triggerManagerProvider != null;
        this.triggerManagerProvider = triggerManagerProvider;
        assert nativeAdProvider != null;
        this.nativeAdProvider = nativeAdProvider;
    }

    public static MembersInjector<TriggersFragment> create(
            Provider<InterstitialAd2> triggerManagerProvider,
            Provider<FacebookNativeAd> nativeAdProvider) {
        return new TriggersFragmentMembersInjector(triggerManagerProvider, nativeAdProvider);
    }

    @Override
    public void injectMembers(TriggersFragment instance) {
        // A null fragment fails right away instead of partway through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets a fresh call to its provider; the order of these two calls is the order
        // the values are fetched.
        instance.recorder = triggerManagerProvider.get();
        instance.adLoader = nativeAdProvider.get();
    }
}
