/*
 * Shows image folders in a swipe-to-refresh list and lets the user delete one. Views are bound in
 * onViewCreated. onActivityCreated then injects dependencies, builds the adapter, registers on the
 * default EventBus and starts the first load. loadFolders either asks for storage permission and
 * shows the grant view, or scans folders on a background task that posts a FolderList event, which
 * onFoldersFound hands to the adapter on the main thread. A DeleteLists event or a granted
 * permission triggers a fresh load, and the bus registration is dropped in onDestroy.
 */
package com.tools.screenshot.home;

import ab.galtarex.utils.FragmentUtils;
import ab.galtarex.utils.OverlayPermissions;
import ab.galtarex.utils.ThemeUtils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tools.screenshot.R;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import com.tools.screenshot.di.ComponentFactory;
import com.tools.screenshot.event.DeleteLists;
import com.tools.screenshot.images.ImageFolder;
import com.tools.screenshot.images.ImageManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FoldersFragment
        extends Fragment {

    @BindView(R.id.view_grant_permission)
    View mGrantPermissions;
    @BindView(R.id.view_no_images)
    View mNoImagesFound;
    @BindView(R.id.rv_folders)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Set in onActivityCreated before the bus registration, so the event handlers that use it
     * never run while it is still null.
     */
    FoldersAdapter adapter;

    FacebookNativeAd nativeAd;

    public static FoldersFragment newInstance() {
        return new FoldersFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folders, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // This must follow bind, since mRecyclerView is null until then.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        int primaryAccent = ThemeUtils.getPrimaryColor(getContext());
        int secondaryAccent = ThemeUtils.getAccentColor(getContext());
        mSwipeRefreshLayout.setColorSchemeColors(primaryAccent, secondaryAccent);
        // Sets how far, in pixels, the user must pull before a refresh fires.
        mSwipeRefreshLayout.setDistanceToTriggerSync(320);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFolders();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection comes before adapter creation so any field it sets is in place when passed to
        // the adapter.
        new ComponentFactory().createScreenComponent(getActivity(), null).inject(this);

        adapter = new FoldersAdapter(this);
        adapter.setNativeAd(nativeAd);
        adapter.setEmptyView(mNoImagesFound);
        mRecyclerView.setAdapter(adapter);
        // The check keeps a repeated call from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadFolders();
    }

    private void requestStoragePermission() {
        // Request code 1 must match the case handled in onRequestPermissionsResult, or a grant
        // never triggers a load.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    final void loadFolders() {
        if (!OverlayPermissions.hasPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestStoragePermission();
            mGrantPermissions.setVisibility(View.VISIBLE);
            // A swipe may have started the spinner; nothing loads until the permission is granted.
            mSwipeRefreshLayout.setRefreshing(false);
        } else {
            mGrantPermissions.setVisibility(View.GONE);
            // The spinner is switched on in onPreExecute and off in onPostExecute only while the
            // fragment is still active. Results reach the list through the FolderList event, not
            // through the task's return value.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    mSwipeRefreshLayout.setRefreshing(true);
                }

                @Override
                protected Void doInBackground(Void... voids) {
                    ImageManager imageManager = new ImageManager(getContext());
                    // Posting from the worker thread works because onFoldersFound subscribes with
                    // ThreadMode.MAIN, so the adapter is updated on the UI thread.
                    EventBus.getDefault().post(new FolderList(imageManager.getFolders()));
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    if (FragmentUtils.isFragmentActive(FoldersFragment.this)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }.execute();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // A cancelled dialog gives an empty grantResults array, which the length check
                // covers. A denial leaves the grant view showing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadFolders();
                }
                return;
            }
        }
    }

    @OnClick(R.id.btn_grant_permissions)
    public void onGrantPermission() {
        requestStoragePermission();
    }

    public void deleteFolder(final ImageFolder folder) {
        // Deletes the folder's images off the main thread, then drops the folder from the adapter.
        // If the fragment is no longer active, the list is left untouched.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                mSwipeRefreshLayout.setRefreshing(true);
            }

            @Override
            protected Void doInBackground(Void... args) {
                ImageManager imageManager = new ImageManager(getContext());
                imageManager.deleteImages(folder);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                if (FragmentUtils.isFragmentActive(FoldersFragment.this)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    adapter.removeFolder(folder);
                }
            }
        }.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoldersFound(FolderList msg) {
        adapter.setFolders(msg.items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesDeletedEvent(DeleteLists msg) {
        // Reloads the whole folder list rather than patching it, since the event's contents are
        // not read.
        loadFolders();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onActivityCreated so the bus stops delivering to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
