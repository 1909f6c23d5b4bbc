/*
 * Feeds a RecyclerView with image folders plus at most one native ad row, placed after the last
 * folder. setFolders() copies folders into the adapter's own list and decides whether to start an
 * ad load, while removeFolder() drops a folder and then moves or hides the ad. The ad takes a row
 * only while hasAd() holds, meaning an ad object was given through setNativeAd() and has finished
 * loading; getItemCount() and getItemViewType() both key off that check, and adPosition records
 * where the row sits. An ad object must be set before a setFolders() call for that call to request
 * an ad.
 */
package com.tools.screenshot.home;

import ab.galtarex.ui.adapters.BaseRecyclerAdapter;
import ab.galtarex.utils.DensityUtils;
import ab.galtarex.utils.FontUtils;
import ab.galtarex.utils.FragmentUtils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.tools.screenshot.R;
import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.ads.facebook.FacebookNativeAd;
import com.tools.screenshot.images.ImageFolder;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.widgets.FolderView;

import java.util.LinkedList;

class FoldersAdapter extends BaseRecyclerAdapter {

    private static final DebugLogger LOG = new DebugLogger(FoldersAdapter.class.getSimpleName());

    /**
     * The adapter's own copy; folder rows map one-to-one to its indices because the ad row always
     * comes after them.
     */
    final LinkedList<ImageFolder> folders = new LinkedList<>();

    /**
     * Handed to every FolderViewHolder and checked before a finished ad load is announced.
     */
    FoldersFragment fragment;

    /**
     * Null means nothing is loaded or shown; hideAd() sets it back to null, and only setNativeAd()
     * supplies a new one.
     */
    private FacebookNativeAd nativeAd;

    /**
     * The single inflated ad view; every AdViewHolder wraps this same object, and each loadAd()
     * call replaces it.
     */
    RelativeLayout adContainer;

    /**
     * Stays -1 until a position is computed; getItemViewType() only uses it while hasAd() is true.
     */
    int adPosition = -1;

    public FoldersAdapter(FoldersFragment fragment) {
        super(fragment.getActivity());

        this.fragment = fragment;
    }

    /**
     * Runs after a removal: with no folders left the ad is dropped instead of being shown alone,
     * otherwise it moves to the new end, e.g. 3 folders left give adPosition 3.
     */
    private void refreshAdPosition() {
        if (folders.isEmpty()) {
            hideAd();
        } else {
            adPosition = folders.size();
        }
    }

    /**
     * Runs after setFolders(): a loaded ad only moves to the end, while an ad object that has not
     * loaded starts a load if folders exist, so each such call inflates a new container and
     * requests again.
     */
    private void refreshAdAfterChange() {
        if (hasAd()) {
            adPosition = folders.size();
        } else if (!folders.isEmpty()) {
            loadAd();
        }
    }

    private void loadAd() {
        // Without an ad object the call only logs and inflates nothing.
        if (nativeAd == null) {
            LOG.debug("premium user not loading ad");
        } else {
            // Inflated with no parent, so the layout's own root params are not applied and are set
            // by hand below.
            adContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.view_native_ad_folder, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );
            // 16 dp converted to pixels for the current screen; used on the left, top and right,
            // with no bottom margin.
            int margin = (int) DensityUtils.dpToPx(16F, context);
            layoutParams.setMargins(margin, margin, margin, 0);
            adContainer.setLayoutParams(layoutParams);
            // The binder reads child views from adContainer at call time, so the container has to
            // be assigned before this line.
            nativeAd.setViewProvider(createAdBinder());
            nativeAd.setAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Only moves the position and announces the inserted row while the fragment is
                    // still active.
                    if (FragmentUtils.isFragmentActive(fragment)) {
                        adPosition = folders.size();

                        // adPosition equals folders.size(), the slot just past the last folder,
                        // e.g. 5 folders put the ad at position 5.
                        notifyItemInserted(adPosition);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Clicking the ad drops it and its row.
                    hideAd();
                    // A full refresh, because the item count just fell by one.
                    notifyDataSetChanged();
                }
            });
            // The result arrives later through the listener set above.
            nativeAd.loadAd();
        }
    }

    /**
     * Maps each part of the ad onto a view inside adContainer; every getter looks its view up each
     * time it is called.
     */
    private NativeAdBase createAdBinder() {
        return new NativeAdBase() {
            @Override
            public TextView getHeadlineView() {
                return (TextView) adContainer.findViewById(R.id.tv_title);
            }

            @Override
            public TextView getBodyView() {
                // Each call also applies the button typeface to the tv_cta view before returning
                // it.
                TextView cta = (TextView) adContainer.findViewById(R.id.tv_cta);
                cta.setTypeface(FontUtils.getButtonTypeface(context));
                return cta;
            }

            @Override
            public View getCallToActionView() {
                // The whole ad row is returned as the call-to-action view.
                return adContainer;
            }

            @Override
            public ImageView getIconView() {
                return (ImageView) adContainer.findViewById(R.id.icon_ad);
            }

            @Override
            public TextView getSocialContextView() {
                return (TextView) adContainer.findViewById(R.id.tv_body);
            }

            @Override
            public MediaView getMediaView() {
                return (MediaView) adContainer.findViewById(R.id.media_view);
            }

            @Override
            public ImageView getCoverImageView() {
                return (ImageView) adContainer.findViewById(R.id.native_ad_choices_icon);
            }
        };
    }

    /**
     * Clearing the reference makes hasAd() false, so getItemCount() and getItemViewType() stop counting and typing the ad
     * row.
     */
    final void hideAd() {
        nativeAd = null;
    }

    private boolean hasAd() {
        // Needs both an ad object and a finished load, so a pending load adds no row.
        return nativeAd != null && nativeAd.isAdLoaded();
    }

    @Override
    public int getItemCount() {
        // Folders plus one for a loaded ad, e.g. 4 folders and a loaded ad give 5 rows.
        int count = folders.size();
        if (hasAd()) {
            count++;
        }
        return count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 1:
                // Wraps the shared adContainer instead of inflating a new view.
                viewHolder = new AdViewHolder(adContainer);
                break;
            case 2:
                // attachToRoot is false because RecyclerView attaches row views itself.
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_folder, parent, false);

                viewHolder = new FolderViewHolder(this, (FolderView) view);
                break;
            default:
                // Only types 1 and 2 come from getItemViewType(); any other value is rejected.
                throw new UnsupportedOperationException(String.format("Unsupported viewType value=%s",
                        viewType));
        }
        return viewHolder;
    }

    @Override
    public Object getItem(int position) {
        // Goes through getFolder(), so the same position range applies.
        return getFolder(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are skipped, their content comes from the native ad; a folder row's position is
        // its index in folders since the ad sits after them.
        if (!folders.isEmpty() && holder instanceof FolderViewHolder) {
            ((FolderViewHolder) holder).folderView.setImageFolder(folders.get(position));
        }
    }

    /**
     * Only stores the ad; loading starts on the next setFolders() call that brings folders.
     */
    public void setNativeAd(FacebookNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void removeFolder(ImageFolder folder) {
        // Matched with equals(); a folder not in the list leaves the adapter unchanged.
        int pos = folders.indexOf(folder);
        if (pos != -1) {
            folders.remove(pos);

            // Also passes the folder to the base class's removeItem().
            super.removeItem(folder);

            // Must follow the removal so the ad position uses the new size.
            refreshAdPosition();

            notifyDataSetChanged();
        }
    }

    @Override
    public void removeItem(Object folder) {
        // The cast throws ClassCastException for anything that is not an ImageFolder.
        removeFolder((ImageFolder) folder);
    }

    public void setFolders(LinkedList<ImageFolder> folders) {
        // Clear then copy, so later changes to the caller's list do not reach the adapter.
        this.folders.clear();
        this.folders.addAll(folders);
        refreshAdAfterChange();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. 3 folders and a loaded ad: position 3 gives type 1, positions 0 to 2 give type 2.
        if (hasAd() && position == adPosition) {
            return 1;
        } else {
            return 2;
        }
    }

    public int indexOfFolder(ImageFolder folder) {
        // Returns -1 when the folder is not in the list.
        return folders.indexOf(folder);
    }

    public ImageFolder getFolder(int position) {
        // The position must be a folder index; the ad row's position equals folders.size(), where
        // LinkedList.get() throws IndexOutOfBoundsException.
        return folders.get(position);
    }

    @Override
    public int indexOfItem(Object folder) {
        return indexOfFolder((ImageFolder)folder);
    }
}
