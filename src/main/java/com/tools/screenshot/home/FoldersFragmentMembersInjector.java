/*
 * Dagger members injector that fills a FoldersFragment's nativeAd field, asking its provider once
 * on every injectMembers() call; create() is a static shortcut for the constructor.
 */
package com.tools.screenshot.home;

import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FoldersFragmentMembersInjector implements MembersInjector<FoldersFragment> {
    private final Provider<FacebookNativeAd> nativeAdProvider;

    public FoldersFragmentMembersInjector(Provider<FacebookNativeAd>
                                                  nativeAdProvider) {
        // This check runs only when Java assertions are enabled.
        assert nativeAdProvider != null;
        this.nativeAdProvider = nativeAdProvider;
    }

    public static MembersInjector<FoldersFragment> create(
            Provider<FacebookNativeAd> nativeAdProvider) {
        return new FoldersFragmentMembersInjector(nativeAdProvider);
    }

    @Override
    public void injectMembers(FoldersFragment instance) {
        // A null target is rejected before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider's value is stored in nativeAd.
        instance.nativeAd = nativeAdProvider.get();
    }
}
