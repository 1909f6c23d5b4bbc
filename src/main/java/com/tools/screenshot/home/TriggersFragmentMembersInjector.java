package com.tools.screenshot.home;

import com.tools.screenshot.ads.admob.InterstitialAd2;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;

/**
 * Sets two members of a TriggersFragment from its providers.
 */
public final class TriggersFragmentMembersInjector implements a.a_2<TriggersFragment> {
    private final b.a.a_2<InterstitialAd2> triggerManagerProvider;

    private final b.a.a_2<FacebookNativeAd> nativeAdProvider;

    public TriggersFragmentMembersInjector(
            b.a.a_2<InterstitialAd2> triggerManagerProvider,
            b.a.a_2<FacebookNativeAd> nativeAdProvider) {
        // Null checks run only when assertions are enabled.
        assert triggerManagerProvider != null;
        this.triggerManagerProvider = triggerManagerProvider;
        assert nativeAdProvider != null;
        this.nativeAdProvider = nativeAdProvider;
    }

    public static a.a_2<TriggersFragment> create(
            b.a.a_2<InterstitialAd2> triggerManagerProvider,
            b.a.a_2<FacebookNativeAd> nativeAdProvider) {
        return new TriggersFragmentMembersInjector(triggerManagerProvider, nativeAdProvider);
    }

    @Override
    public void a(TriggersFragment instance) {
        // A null fragment fails right away instead of partway through injection.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each field gets a fresh call to its provider; the order of these two calls is the order
        // the values are fetched.
        instance.recorder = triggerManagerProvider.b();
        instance.adLoader = nativeAdProvider.b();
    }
}
