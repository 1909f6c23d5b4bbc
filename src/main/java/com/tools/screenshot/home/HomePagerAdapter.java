package com.tools.screenshot.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.ad;
import android.support.v4.app.y;

import java.util.Locale;

/**
 * Pager with two fixed pages: triggers first, then folders.
 */
class HomePagerAdapter extends ad {

    public HomePagerAdapter(y supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment a(int position) {
        Fragment fragment;

        // Each call makes a new fragment instance for the page.
        switch (position) {
            case 0:
                fragment = TriggersFragment.newInstance();
                break;
            case 1:
                fragment = FoldersFragment.newInstance();
                break;
            default:
                // Any position outside 0..1 is rejected; b() reports two pages.
                throw new IllegalArgumentException(String.format(Locale.getDefault(),
                        "illegal pos=%d",
                        position));
        }

        return fragment;
    }

    @Override
    public int b() {
        return 2;
    }
}
