package com.tools.screenshot.home;

import com.tools.screenshot.ads.facebook.FacebookNativeAd;

/**
 * Sets the injected member of a FoldersFragment from the native-ad provider.
 */
public final class FoldersFragmentMembersInjector implements a.a_2<FoldersFragment> {
    private final b.a.a_2<FacebookNativeAd> nativeAdProvider;

    public FoldersFragmentMembersInjector(b.a.a_2<FacebookNativeAd>
                                                  nativeAdProvider) {
        // Checked only when assertions are enabled.
        assert nativeAdProvider != null;
        this.nativeAdProvider = nativeAdProvider;
    }

    public static a.a_2<FoldersFragment> create(
            b.a.a_2<FacebookNativeAd> nativeAdProvider) {
        return new FoldersFragmentMembersInjector(nativeAdProvider);
    }

    @Override
    public void a(FoldersFragment instance) {
        // A null fragment fails right away instead of failing later on field access.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider's value is stored in folderRepository.
        instance.folderRepository = nativeAdProvider.b();
    }
}
