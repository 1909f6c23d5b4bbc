/*
 * Butter Knife unbinder that keeps a reference to the PubnativeAdBottomSheet it was created for.
 */
package com.tools.screenshot.home;

import butterknife.Unbinder;

public class PubnativeAdBottomSheetUnbinder<T extends PubnativeAdBottomSheet> implements Unbinder {
    private T target;

    protected PubnativeAdBottomSheetUnbinder(T target) {
        this.target = target;
    }

    @Override
    public void unbind() {
    }
}
