/*
 * Feeds a RecyclerView with Image2 items, where each row shows its file through Glide, or a
 * broken-image icon, plus a check mark when selected. The row's frame view carries its Image2 as a
 * tag, set in onBindViewHolder and read back by the holder's click handlers, which forward to the
 * adapter. A long press toggles selection, and a tap toggles it in selection mode or else opens
 * the image slider. The list given to the constructor is kept as is and shrunk in place by
 * removals.
 */
package com.tools.screenshot.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ab.galtarex.ui.adapter.SelectableAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.images.Image2;
import com.tools.screenshot.slider.Henson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends SelectableAdapter<Image2> {
    private RequestManager glide;

    private List<Image2> items;

    /**
     * model to view holder
     */
    class ImageDirectoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_image)
        public View view;
        @BindView(R.id.selected)
        public View selected;
        @BindView(R.id.iv_image)
        public ImageView imageView;

        final ImagesAdapter adapter;

        public ImageDirectoryViewHolder(ImagesAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;

            // Binding must come first, because selected is null until ButterKnife fills it and the
            // check mark is found inside it.
            ButterKnife.bind(this, itemView);
            ImageView checkMarkImageView = (ImageView) selected.findViewById(R.id.image_select);
            checkMarkImageView.setImageDrawable(new IconDrawable(adapter.activity, MaterialIcons.md_done).colorRes(R.color.white));
        }

        @OnClick(R.id.fl_image)
        public void onClick() {
            adapter.onItemClick(view);
        }

        @OnLongClick(R.id.fl_image)
        public boolean onLongClick() {
            adapter.onItemLongClick(view);
            // Returning true consumes the long press, so no click is delivered for it.
            return true;
        }
    }

    public ImagesAdapter(Activity activity, List<Image2> items) {
        super(activity);

        // Glide.with on the activity ties image loads to that activity's lifecycle.
        glide = Glide.with(this.activity);

        this.items = items;
    }

    /**
     * Linear search by File.equals, which compares paths, and it returns -1 when no item has that
     * file.
     */
    private int indexOfFile(File file) {
        for (int i = 0, size = items.size(); i < size; i++) {
            Image2 image = items.get(i);

            if (image.getFile().equals(file)) {
                return i;
            }
        }

        return -1;
    }

    private boolean onItemLongClick(View view) {
        toggleSelection((Image2) view.getTag());

        return true;
    }

    private void onItemClick(View view) {
        final Image2 image = (Image2) view.getTag();

        // In selection mode a tap toggles the item instead of opening it.
        if (isSelectionMode()) {
            toggleSelection(image);
        } else {
            // Opens the slider on this file with its folder menu item hidden, and the activity's
            // result arrives with request code 1.
            Intent intent = Henson.with(activity)
                    .gotoImageSliderActivity()
                    .path(image.getFile().getAbsolutePath())
                    .hideFolderMenuItem(true)
                    .build();

            activity.startActivityForResult(intent, 1);
        }
    }

    //*** Adapter methods ***//

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ImageDirectoryViewHolder(this, view);
    }

    @Override
    public Object getItemAt(int i) {
        return getItem(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ImageDirectoryViewHolder viewHolder = (ImageDirectoryViewHolder) holder;
        final Image2 item = items.get(i);
        final File file = items.get(i).getFile();

        // A null path or a file deleted since the list was built shows a broken-image icon
        // instead.
        if (file != null && file.exists()) {
            glide.load(file)
                    .dontTransform()
                    .into(viewHolder.imageView);
        } else {
            //file is missing, show a broken image icon
            viewHolder.imageView.setImageDrawable(new IconDrawable(activity, MaterialIcons.md_broken_image));
        }

        // Holders are recycled, so the tag and the check-mark visibility are reset on every bind,
        // and the click handlers read the item back from this tag.
        viewHolder.view.setTag(item);
        viewHolder.selected.setVisibility(isSelected(item) ? View.VISIBLE : View.GONE);
    }

    //*** Custom methods ***//

    public void removeItem(Image2 item) {
        // Found by Image2.equals, and the RecyclerView is told the exact position so only that row
        // animates out.
        final int index = items.indexOf(item);

        if (index != -1) {
            items.remove(index);

            notifyItemRemoved(index);
        }

        // Passed to the base class whether or not it was in the list.
        super.remove(item);
    }

    public void removeFile(File file) {
        final int position = indexOfFile(file);

        if (position != -1) {
            removeItem(items.get(position));
        }
    }

    @Override
    public void remove(Object item) {
        removeItem((Image2) item);
    }

    public int indexOfItem(Image2 item) {
        return items.indexOf(item);
    }

    public Image2 getItem(int position) {
        return items.get(position);
    }

    @Override
    public int indexOf(Object item) {
        return indexOfItem((Image2) item);
    }

    public ArrayList<Uri> getSelectedUris() {
        final ArrayList<Uri> uris = new ArrayList<>();

        // Files deleted since selection are left out, so three selected with one deleted gives two
        // Uris.
        for (final Image2 image : getSelectedItems()) {
            File f = image.getFile();

            if (f.exists()) {
                uris.add(Uri.fromFile(f));
            }
        }

        return uris;
    }
}
