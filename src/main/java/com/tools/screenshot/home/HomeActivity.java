package com.tools.screenshot.home;

import ab.galtarex.ui.rating.RatingDialogFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import app.galtarex.ui.activities.BaseActivity;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.activities.ImagesActivity;
import com.tools.screenshot.ui.activities.SettingsActivity;
import com.tools.screenshot.ui.settings.DeviceRootedPreference;
import com.tools.screenshot.util.ScreenshotHelper;

import java.io.File;

/**
 * Launcher screen: the triggers page and the folders page in tabs, with favorites and settings in
 * the toolbar.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Folders where a root tool installs the su binary.
     */
    private static final String[] SU_DIRECTORIES = {
            "/system/bin", "/system/xbin", "/sbin", "/system/sbin", "/vendor/bin", "/su/bin"
    };

    /**
     * Callers may be receivers or services, so the activity always starts in a new task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done before the pages are built: the triggers page reads the rooted flag for its
        // rooted-only rows.
        if (savedInstanceState == null) {
            new DeviceRootedPreference(this).save(isDeviceRooted());
            // Restarts an enabled trigger service, e.g. after a reboot left it stopped.
            ScreenshotHelper.refreshCaptureState(this);
            RatingDialogFactory.create(this, MaterialIcons.md_camera).showIfDue();
        }
        setContentView(R.layout.activity_home);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));

        // The pager adapter has no page titles, so the tabs are labelled here, in page order.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.triggers));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.folders));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /**
     * True when an executable su is found in one of the usual system binary folders.
     */
    private static boolean isDeviceRooted() {
        for (String directory : SU_DIRECTORIES) {
            File su = new File(directory, "su");
            if (su.isFile() && su.canExecute()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        menu.findItem(R.id.action_favorites).setIcon(new IconDrawable(this, MaterialIcons.md_favorite)
                .colorRes(R.color.white)
                .actionBarSize());
        menu.findItem(R.id.action_settings).setIcon(new IconDrawable(this, MaterialIcons.md_settings)
                .colorRes(R.color.white)
                .actionBarSize());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_favorites) {
            ImagesActivity.start(this);
            return true;
        } else if (id == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
