/*
 * Shows a grid of screenshot images, either favorites or one folder's contents, with
 * pull-to-refresh, multi-selection, sorting, sharing and deletion. Loading runs in an AsyncTask
 * that queries the image manager off the main thread and posts an ImagesFoundEvent on the default
 * EventBus. The fragment, registered as subscriber, receives it on the main thread, hands the list
 * to its ImageFolder and refreshes the adapter. The ImageFolder's list is shared state: the
 * adapter is built over it, sorting reorders it in place, and onDestroy clears it.
 */
package com.tools.screenshot.ui.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.analytics.EventParam;
import ab.galtarex.ui.async.ProgressListener;
import ab.galtarex.utils.FragmentUtils;
import ab.galtarex.utils.OrientationUtils;
import ab.galtarex.utils.ThemeUtils;
import ab.a.strings.StringUtils;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.images.Image2;
import com.tools.screenshot.images.ImageFolder;
import com.tools.screenshot.images.ImageManager;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.event.DeleteImagesTask;
import com.tools.screenshot.ui.adapters.ImagesAdapter;
import com.tools.screenshot.ui.dialogs.SortDialog;
import com.tools.screenshot.ui.dialogs.SortListener;
import com.tools.screenshot.ui.dialogs.SortingTechnique;
import com.tools.screenshot.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImagesFragment extends Fragment {

    private static final DebugLogger logger = new DebugLogger(ImagesFragment.class.getSimpleName());

    /**
     * Argument keys; the factory methods write them and onCreate reads them.
     */
    private static final String EXTRA_FOLDER = "EXTRA_FOLDER";
    private static final String EXTRA_FAVORITES = "EXTRA_FAVORITES";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.view_no_images)
    View mEmptyView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * When true, loading takes the image manager's favorites and ignores the folder.
     */
    boolean favoritesOnly;
    ImageFolder imageRepository;
    ImagesAdapter adapter;
    /**
     * Created on the first sort request and reused for later ones.
     */
    private SortDialog sortMenu;

    public ImagesFragment(){
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_images, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // getArguments is dereferenced without a check, so the fragment must be created through
        // newFavoritesInstance or newFolderInstance; a bare constructor leaves arguments null and
        // this line throws.
        final Bundle arguments = getArguments();
        favoritesOnly = arguments.getBoolean(EXTRA_FAVORITES, false);
        final String folder = arguments.getString(EXTRA_FOLDER);

        if (StringUtils.isNullOrEmpty(folder)) {
            // The cast picks the File constructor, since a bare null would be ambiguous between
            // the File and String overloads. A favorites instance carries no folder and always
            // takes this branch.
            imageRepository = new ImageFolder((File) null);
        } else {
            imageRepository = new ImageFolder(folder);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        final FragmentActivity activity = getActivity();
        if (activity== null){
            logger.debug("onCreateOptionsMenu(): activity is null");
        } else {
            inflater.inflate(R.menu.main, menu);

            // Before onActivityCreated the adapter is null, so the menu starts in the no-selection
            // state: select-all, delete and share hidden, sort shown. With a selection the
            // visibility flips.
            final boolean imageSelected = adapter != null && adapter.hasSelection();

            {
                final MenuItem menuItem = menu.findItem(R.id.action_select_all);

                menuItem.setIcon(new IconDrawable(activity, MaterialIcons.md_done_all).colorRes(R.color.white).actionBarSize());
                menuItem.setVisible(imageSelected);
            }

            {
                final MenuItem menuItem = menu.findItem(R.id.action_delete);

                final IconDrawable icon = new IconDrawable(activity, MaterialIcons.md_delete).colorRes(R.color.white).actionBarSize();
                menuItem.setVisible(imageSelected);
                menuItem.setIcon(icon);
            }

            {
                final MenuItem menuItem = menu.findItem(R.id.action_share);

                final IconDrawable icon = new IconDrawable(activity, MaterialIcons.md_share).colorRes(R.color.white).actionBarSize();
                menuItem.setVisible(imageSelected);
                menuItem.setIcon(icon);
            }

            {
                final MenuItem menuItem = menu.findItem(R.id.action_sort);

                final IconDrawable icon = new IconDrawable(activity, MaterialIcons.md_sort).colorRes(R.color.white).actionBarSize();
                menuItem.setVisible(!imageSelected);
                menuItem.setIcon(icon);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        // Tells the RecyclerView its size does not depend on its contents, so it can skip
        // re-measuring when items change.
        mRecyclerView.setHasFixedSize(true);

        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(itemAnimator);

        setupLayoutManager();

        mSwipeRefreshLayout.setColorSchemeColors(ThemeUtils.getAccentColor(getContext()));
        mSwipeRefreshLayout.setDistanceToTriggerSync(320);
        // A pull gesture reloads the whole list through the same path as the first load.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadImages();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        final int id = menuItem.getItemId();

        // Handled before the logger is fetched, so select-all logs nothing.
        if(id == R.id.action_select_all){
            toggleSelectAll();
            return true;
        }

        final EventLogger eventLogger = EventLogger.getInstance(getContext());

        if (id == R.id.action_share) {
            final ArrayList imageUris = adapter != null ? adapter.getSelectedUris() : new ArrayList<>();

            ImageUtils.shareImages(getActivity(), adapter.getSelectedUris());
            // Logs the number of shared images as a string, for example "3" for three selected
            // images.
            eventLogger.logShare("images", String.valueOf(imageUris.size()));

            return true;

        } else if (id == R.id.action_sort) {

            if(sortMenu == null){
                sortMenu = new SortDialog(getActivity(), new SortListener() {
                    @Override
                    public void onSortingSelected(final SortingTechnique sortingTechnique) {
                        // The sort runs 100 ms after the choice, on a Handler created on the main
                        // thread, so both the sort and the adapter update run there.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sortImages(sortingTechnique);
                            }
                        }, 100);

                        EventLogger.getInstance(getContext()).logSelectContent("images_menu_item", "sort",
                                EventParam.create("technique", sortingTechnique.toString()));
                    }
                });
            }
            sortMenu.show();

            return true;

        } else if (id == R.id.action_delete){
            deleteSelected();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    public void deleteSelected(){
        // Only a non-empty selection builds a task; with nothing selected the method does nothing.
        final Collection<Image2> selectedImages = adapter.getSelectedItems();

        if(selectedImages != null && !selectedImages.isEmpty()) {
            final DeleteImagesTask asyncTask = new DeleteImagesTask(getActivity(), toFiles(selectedImages));
            // Each file the task reports is removed from the adapter one at a time; the null check
            // covers reports arriving after onDestroy has cleared the adapter.
            asyncTask.setProgressListener(new ProgressListener<File>() {
                @Override
                public void onProgress(File progress) {
                    if (adapter != null) {
                        adapter.removeFile(progress);
                    }
                }
            });

            EventLogger.getInstance(getContext()).logViewItem("delete_image_confirmation_dialog", "delete_image_confirmation_dialog", "image_options");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built with the repository's current images; the empty view is handed to the adapter
        // along with the list.
        adapter = new ImagesAdapter(getActivity(), imageRepository.getImages());
        adapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(adapter);

        final EventBus eventBus = EventBus.getDefault();
        // EventBus throws on a second register of the same subscriber, so the check keeps a
        // repeated onActivityCreated from failing.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        loadImages();
    }

    /**
     * The event is posted from the loader's background thread; MAIN delivery moves this call onto
     * the UI thread before any view is touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImagesFound(final ImagesFoundEvent event) {
        mSwipeRefreshLayout.setRefreshing(false);
        showImages(event.images);
    }

    @Override
    public void onDestroy() {

        // Unregistering first means no late ImagesFoundEvent reaches showImages after the
        // repository below is set to null.
        EventBus.getDefault().unregister(this);

        imageRepository.getImages().clear();
        imageRepository = null;
        adapter = null;

        super.onDestroy();
    }

    private void setupLayoutManager(){
        final boolean portrait = OrientationUtils.isPortrait(getContext());
        // Two columns in portrait, four otherwise.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), portrait ? 2 : 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void refreshAdapter(){
        // Runs after a new list replaces the old one: the selection is dropped and every item is
        // rebound, since positions no longer match.
        adapter.clearSelection();
        adapter.notifyDataSetChanged();
    }

    public static ImagesFragment newFavoritesInstance(){
        final Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_FAVORITES, true);

        final ImagesFragment instance = new ImagesFragment();
        instance.setArguments(extras);
        return instance;
    }

    /**
     * An empty or null folder falls back in onCreate to an ImageFolder built from a null File.
     */
    public static ImagesFragment newFolderInstance(String folder){
        final Bundle extras = new Bundle();
        extras.putString(EXTRA_FOLDER, folder);

        final ImagesFragment instance = new ImagesFragment();
        instance.setArguments(extras);
        return instance;
    }

    private Collection<File> toFiles(final Collection<Image2> images){
        final List<File> files = new ArrayList<>();

        for(Image2 image2: images){
            files.add(image2.getFile());
        }

        return files;
    }

    private void sortImages(final SortingTechnique sortingTechnique){
        // An empty list is left as it is and no adapter update is sent.
        if(!imageRepository.getImages().isEmpty()) {

            final Comparator comparator;

            switch (sortingTechnique){
                case LAST_MODIFIED_DESC:
                    comparator = Image2.BY_LAST_MODIFIED_DESC;
                    break;
                case LAST_MODIFIED_ASC:
                    comparator = Image2.BY_LAST_MODIFIED_ASC;
                    break;
                case NAME_DESC:
                    comparator = Image2.BY_NAME_DESC;
                    break;
                case NAME_ASC:
                    comparator = Image2.BY_NAME_ASC;
                    break;
                case SIZE_DESC:
                    comparator = Image2.BY_SIZE_DESC;
                    break;
                case SIZE_ASC:
                    comparator = Image2.BY_SIZE_ASC;
                    break;
                default:
                    // Reached for any technique not mapped above; the message uses the technique's
                    // label for the current context.
                    throw new IllegalArgumentException(String.format("invalid sortingTechnique=%s", sortingTechnique.getLabel(getContext())));
            }

            Collections.sort(imageRepository.getImages(), comparator);

            // Sorting changes the content at each position but not the count, so one range change
            // covers all items; with 5 images, positions 0 to 4 are rebound.
            adapter.notifyItemRangeChanged(0, imageRepository.getImages().size());
        }
    }

    private void showImages(final List<Image2> images){
        // The repository takes the new list, and the adapter refresh follows so that selection
        // state and rows match it.
        imageRepository.setImages(images);
        images.clear();
        refreshAdapter();
    }

    public void toggleSelectAll(){
        if(adapter != null){
            // A fully selected grid is cleared; anything less, including no selection, becomes
            // select-all. With no adapter nothing happens.
            if(adapter.isAllSelected()) {
                adapter.clearSelection();
            } else {
                adapter.selectAll();
            }
        }
    }

    /**
     * Returns true only when there was a selection to clear, so the caller can tell whether the
     * call did anything.
     */
    public boolean clearSelection(){
        if(adapter != null && adapter.hasSelection()){
            adapter.clearSelection();
            return true;
        }

        return false;
    }

    public void loadImages(){
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                // onPreExecute runs on the main thread, so the spinner shows before the background
                // query starts.
                mSwipeRefreshLayout.setRefreshing(true);
            }

            @Override
            protected Void doInBackground(Void... params) {
                // If the fragment is no longer active, no query runs and no event is posted.
                if(FragmentUtils.isFragmentActive(ImagesFragment.this)) {
                    final ImageManager imageManager = new ImageManager(getContext());

                    final List<Image2> images;

                    if (favoritesOnly) {
                        images = imageManager.getFavorites();
                    } else {
                        images = imageManager.getImages(imageRepository);
                    }

                    // Posted from the background thread; onImagesFound receives it on the main
                    // thread.
                    EventBus.getDefault().post(new ImagesFoundEvent(images));
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Stops the spinner even when no event was posted; onImagesFound also stops it,
                // and the order between the two does not matter. The check skips this for a
                // fragment that is no longer active.
                if(FragmentUtils.isFragmentActive(ImagesFragment.this)) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        }.execute();
    }
}
