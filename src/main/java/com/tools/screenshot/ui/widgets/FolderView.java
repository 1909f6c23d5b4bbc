/*
 * Row view for one image folder. init adds the row layout to this view, styles its icons, and
 * sends both the row tap and the delete button tap to onClick. setImageFolder then fills in the
 * name and image count. The hosting fragment and the folder must both be set before any tap,
 * because onClick reads both fields.
 */
package com.tools.screenshot.ui.widgets;

import ab.galtarex.utils.ThemeUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.home.FoldersFragment;
import com.tools.screenshot.images.ImageFolder;
import com.tools.screenshot.ui.activities.ImagesActivity;

/**
 * One row of the folders list: the folder's name and image count. A tap opens the folder's
 * images; the delete button deletes the folder's images through the hosting fragment.
 */
public class FolderView extends LinearLayout implements View.OnClickListener {

    private FoldersFragment foldersFragment;
    private ImageFolder imageFolder;

    private TextView nameView;
    private TextView countView;

    public FolderView(Context context) {
        super(context);
        init();
    }

    public FolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        // The row shows the usual touch feedback of the theme.
        TypedValue background = new TypedValue();
        // Resolves the theme's selectable background attribute to a resource id. The third
        // argument follows references, so resourceId holds the final drawable.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, background, true);
        setBackgroundResource(background.resourceId);
        // The layout is added to this view first, so the findViewById calls below find its
        // children.
        inflate(getContext(), R.layout.view_folder, this);
        nameView = (TextView) findViewById(R.id.folder_name);
        countView = (TextView) findViewById(R.id.folder_image_count);
        ((ImageView) findViewById(R.id.folder_icon)).setImageDrawable(
                new IconDrawable(getContext(), MaterialIcons.md_folder)
                        .color(ThemeUtils.getPrimaryColor(getContext())));
        ((ImageView) findViewById(R.id.folder_delete)).setImageDrawable(
                new IconDrawable(getContext(), MaterialIcons.md_delete)
                        .colorRes(R.color.secondary_text));
        findViewById(R.id.folder_delete).setOnClickListener(this);
        setOnClickListener(this);
    }

    public void setFoldersFragment(FoldersFragment foldersFragment) {
        this.foldersFragment = foldersFragment;
    }

    public void setImageFolder(ImageFolder imageFolder) {
        this.imageFolder = imageFolder;
        nameView.setText(imageFolder.getDirectory().getName());
        // The count is the size of the folder's image list right now. It changes only when
        // setImageFolder is called again.
        countView.setText(String.valueOf(imageFolder.getImages().size()));
    }

    @Override
    public void onClick(View v) {
        // The delete button has its own listener, so its taps arrive here with its id. Any other
        // view reaching this method, which is the row itself, opens the folder by its absolute
        // path.
        if (v.getId() == R.id.folder_delete) {
            foldersFragment.deleteFolder(imageFolder);
        } else {
            ImagesActivity.startForFolder(getContext(), imageFolder.getDirectory().getAbsolutePath());
        }
    }
}
