/*
 * Starts the app through its launcher intent and checks the home screen. It expects two tabs,
 * triggers then folders, backed by a pager whose first two items are the matching fragments.
 */
package com.tools.screenshot;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.tools.screenshot.home.FoldersFragment;
import com.tools.screenshot.home.HomeActivity;
import com.tools.screenshot.home.TriggersFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void launcherIntentOpensHomeWithTriggersAndFoldersTabs() throws Exception {
        // StartApp.launch resolves the launcher intent from the package manager, so this also
        // checks that the manifest's launcher entry is HomeActivity.
        Activity activity = StartApp.launch();

        assertTrue(activity instanceof HomeActivity);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(activity.getString(R.string.triggers), tabs.getTabAt(0).getText().toString());
        assertEquals(activity.getString(R.string.folders), tabs.getTabAt(1).getText().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // The adapter is cast to FragmentPagerAdapter to call getItem. The position order must
        // match the tab order checked above.
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof TriggersFragment);
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof FoldersFragment);
    }
}
