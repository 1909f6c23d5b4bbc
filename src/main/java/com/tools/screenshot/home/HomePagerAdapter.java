/*
 * Supplies the two home pages to a ViewPager: position 0 builds a TriggersFragment and position 1
 * a FoldersFragment, each through its newInstance() method. getCount() fixes the page count at
 * two, and getItem() throws for any other position.
 */
package com.tools.screenshot.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import java.util.Locale;

class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;

        // FragmentPagerAdapter calls this only when it must create a page's fragment, not on every
        // display.
        switch (position) {
            case 0:
                fragment = TriggersFragment.newInstance();
                break;
            case 1:
                fragment = FoldersFragment.newInstance();
                break;
            default:
                // Any position outside 0..1 is rejected; getCount() reports two pages.
                throw new IllegalArgumentException(String.format(Locale.getDefault(),
                        "illegal pos=%d",
                        position));
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
