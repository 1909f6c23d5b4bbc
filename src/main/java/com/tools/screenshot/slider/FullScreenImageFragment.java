/*
 * Shows one image file full screen inside the image slider and offers its per-image actions from
 * the options menu. newInstance packs the path and folder-item flag into arguments; onCreate
 * injects them back into imagePath and hideFolderMenuItem, onViewCreated binds mScreenshot, and
 * onActivityCreated loads the file and registers for EventBus events. Most menu actions read
 * imagePath, and onFileRenamed rewrites it so later actions follow a rename. Edited images come
 * back through onActivityResult and go to the host ImageSliderActivity; onDestroyView unregisters
 * from the bus and clears the image.
 */
package com.tools.screenshot.slider;

import ab.galtarex.analytics.EventLogger;
import ab.galtarex.analytics.EventParam;
import ab.galtarex.utils.ToastUtils;
import ab.a.strings.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.f2prateek.dart.Dart;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.EntypoIcons;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;
import com.tools.screenshot.event.DeleteImagesTask;
import com.tools.screenshot.event.RenameResult;
import com.tools.screenshot.images.ImageManager;
import com.tools.screenshot.log.DebugLogger;
import com.tools.screenshot.ui.activities.ImagesActivity;
import com.tools.screenshot.ui.dialogs.ImageDetailsDialog;
import com.tools.screenshot.util.FileUtils;
import com.tools.screenshot.util.ImageUtils;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullScreenImageFragment extends Fragment {

    private static final DebugLogger logger =
            new DebugLogger(FullScreenImageFragment.class.getSimpleName());
    /**
     * One listener instance is reused for every load of this fragment.
     */
    private final ImageLoadListener loadListener = new ImageLoadListener(this);
    /**
     * Package-private rather than private so the injector in this package can assign these two
     * fields.
     */
    String imagePath;
    boolean hideFolderMenuItem;
    /**
     * Null until onViewCreated binds it, so refreshView has to run after that.
     */
    @BindView(R.id.iv_screenshot)
    ImageView mScreenshot;

    /**
     * hideFolderMenuItem must not be null, because putBoolean unboxes it.
     */
    public static FullScreenImageFragment
    newInstance(String filePath, Boolean hideFolderMenuItem) {
        FullScreenImageFragment fragment = new FullScreenImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_IMAGE", filePath);
        bundle.putBoolean("EXTRA_HIDE_FOLDER_MENU_ITEM", hideFolderMenuItem);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void refreshView(File imageFile) {
        Activity activity = getActivity();
        if (activity == null) {
            logger.error("refreshView(): activity is null");
            return;
        }

        // A null or missing file finishes the whole host activity after a toast, rather than
        // leaving an empty page.
        if (imageFile != null && imageFile.exists()) {
            Glide.with(this)
                    .load(imageFile) // Load the screenshot image
                    .asBitmap()
                    .dontAnimate()
                    .listener(loadListener)
                    .into(mScreenshot);
        } else {
            logger.error(String.format("refreshView(): imageFile=%s", imageFile == null ? "null" : "does not exist"));
            ToastUtils.showToast(activity, getString(R.string.file_does_not_exist));
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_image_details, container, false);
    }

    /**
     * The task shows its confirmation dialog as soon as it is built.
     */
    public void showDeleteDialog() {
        new DeleteImagesTask(getContext(),new File(imagePath));
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        logger.debug(String.format(Locale.getDefault(), "onActivityResult(): reqCode=%d, resultCode=%d, data=%s",
                reqCode, resultCode, data == null ? "null" : data.toString()));
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Results only reach super when the host is ImageSliderActivity and resultCode is
        // RESULT_OK; any other host ignores the result.
        if (activity instanceof ImageSliderActivity) {
            if (resultCode != Activity.RESULT_OK) {
                logger.debug("reqCode=%d onAcitivityResult(): resultCode=%d", reqCode, resultCode);
                return;
            }
            // requests that return the path of a new image file
            if (reqCode == ImageSliderActivity.REQUEST_CROP
                    || reqCode == ImageSliderActivity.REQUEST_DRAW
                    || reqCode == ImageSliderActivity.REQUEST_FILTERS) {
                if (data != null) {
                    String filePath = data.getStringExtra("EXTRA_FILE_NAME");
                    if (!StringUtils.isNullOrEmpty(filePath)) {
                        ((ImageSliderActivity) activity).showNewImage(new File(filePath));
                        // Marks the host's own result as OK, so whoever started it sees that the
                        // image set changed.
                        activity.setResult(Activity.RESULT_OK);
                    } else {
                        logger.debug("reqCode=%d, filePath is empty", reqCode);
                    }
                } else {
                    logger.debug("reqCode=%d, data is null", reqCode);
                }
            }
            super.onActivityResult(reqCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // Fills imagePath and hideFolderMenuItem from the arguments, and throws if EXTRA_IMAGE is
        // missing; the menu and view code below read imagePath, so this has to run first.
        Dart.inject(this, getArguments());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.image_details, menu);
        FragmentActivity activity = getActivity();
        // With no activity, the menu keeps its inflated items but gets none of the icons or folder
        // settings below.
        if (activity == null) {
            return;
        }
        menu.findItem(R.id.action_edit)
                .setIcon(
                        new IconDrawable(activity, MaterialIcons.md_edit).colorRes(R.color.white).actionBarSize());
        menu.findItem(R.id.action_share)
                .setIcon(
                        new IconDrawable(activity, MaterialIcons.md_share).colorRes(R.color.white).actionBarSize());
        menu.findItem(R.id.action_delete)
                .setIcon(
                        new IconDrawable(activity, MaterialIcons.md_delete)
                                .colorRes(R.color.white)
                                .actionBarSize());
        menu.findItem(R.id.action_print)
                .setIcon(
                        new IconDrawable(activity, MaterialIcons.md_print).colorRes(R.color.white).actionBarSize());
        menu.findItem(R.id.action_info)
                .setIcon(new IconDrawable(activity, MaterialIcons.md_info).colorRes(R.color.white)
                        .actionBarSize());
        MenuItem folderMenuItem = menu.findItem(R.id.action_folder);
        folderMenuItem.setIcon(new IconDrawable(activity, EntypoIcons.entypo_images).colorRes(R.color.white).actionBarSize());
        // getParentFile returns null for a bare name such as "a.png", which hides the folder item.
        File parentFile = new File(imagePath).getParentFile();
        // For example, with the flag false and "/x/Screens/a.png", the item is shown with the
        // title "Screens".
        boolean showFolderMenuItem = !hideFolderMenuItem && parentFile != null;
        folderMenuItem.setVisible(showFolderMenuItem);
        if (showFolderMenuItem) {
            folderMenuItem.setTitle(parentFile.getName());
        }
        menu.findItem(R.id.action_rename)
                .setIcon(
                        new IconDrawable(activity, MaterialCommunityIcons.mdi_rename_box)
                                .colorRes(R.color.white)
                                .actionBarSize());

        menu.findItem(R.id.action_set_as).
                setIcon(new IconDrawable(activity, MaterialIcons.md_wallpaper).colorRes(R.color.white).actionBarSize());

        IconDrawable favoriteIcon;
        // Picks a filled or outlined heart from the stored favorite state; redrawing the menu
        // re-runs this check.
        if(new ImageManager(activity).
                isFavorite(imagePath))
            favoriteIcon = new IconDrawable(activity, MaterialIcons.md_favorite);
        else favoriteIcon = new IconDrawable(activity, MaterialIcons.md_favorite_border);
        menu.findItem(R.id.action_favorite).setIcon(favoriteIcon.colorRes(R.color.white).actionBarSize());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        ButterKnife.bind(this, view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The host must be an AppCompatActivity, or this cast throws.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return false;
        }
        EventLogger eventLogger = EventLogger.getInstance(getContext());
        boolean consumed = true;
        int id = item.getItemId();
        if (id == R.id.action_rename) {
            FileUtils.showRenameDialog(activity, new File(imagePath));
            eventLogger.logViewItem("rename_image_dialog", "rename_image_dialog", "image_options");
            consumed = true;
        } else if (id == R.id.action_folder) {
            // The fully qualified helper is used here because the name FileUtils already refers to
            // the imported class.
            File parentFile = app.file.FileUtils.parentOf(imagePath);
            if (parentFile != null) {
                ImagesActivity.startForFolder(getContext(), parentFile.getAbsolutePath());
                // Finishes the slider only when a parent folder exists; otherwise the slider stays
                // open and "null" is logged as the folder.
                activity.finish();
            }
            eventLogger.logViewItemList("images",
                    EventParam.create("folder", parentFile != null ? parentFile.getAbsolutePath() : "null"));
            consumed = true;
        } else if (id == R.id.action_share) {
            ImageUtils.shareImage(getActivity(), imagePath);
            eventLogger.logShare("image", imagePath);
            consumed = true;
        } else if (id == R.id.action_delete) {
            showDeleteDialog();
            eventLogger.logViewItem("delete_image_confirmation_dialog",
                    "delete_image_confirmation_dialog", "image_options");
            consumed = true;
        } else if(id == R.id.action_set_as) {
            ImageUtils.setImageAs(activity,imagePath,2);
            eventLogger.logViewItemList("set_as_profile_picture",
                    EventParam.create("image",imagePath));
            consumed = true;
        } else if (id == R.id.action_print) {
            ImageUtils.printImage(activity, imagePath);
            eventLogger.logEvent("print", EventParam.create("image", imagePath));
            consumed = true;
        } else if(id == R.id.action_edit) {
            ((ImageSliderActivity) activity).showActionMenu();
            consumed = true;
        } else if (id == R.id.action_info) {
            ImageDetailsDialog dialog = new ImageDetailsDialog(activity, new File(imagePath));
            dialog.show();
            eventLogger.logViewItemList("details", EventParam.create("image", imagePath));
            consumed = true;
        } else if(id == R.id.action_favorite) {
            ImageManager imageManager = new ImageManager(getContext());
            // The result reports whether the toggle succeeded; isFavorite is read afterwards, so
            // it holds the new state on success and the unchanged state on failure.
            boolean result = imageManager.toggleFavorite(imagePath);
            boolean isFavorite = imageManager.isFavorite(imagePath);
            String toastMessage;
            if(result) {
                // Invalidating makes onCreateOptionsMenu run again, which swaps the heart icon to
                // match.
                activity.supportInvalidateOptionsMenu();
                if(isFavorite)
                    toastMessage = activity.getString(R.string.marked_favorite);
                else toastMessage = activity.getString(R.string.unmarked_favorite);
            } else {
                toastMessage = getString(R.string.failed_to_mark_favorites);
            }
            ToastUtils.showToast(activity, toastMessage);
            // The event name follows isFavorite, so a failed toggle logs the current, unchanged
            // state.
            eventLogger.logEvent(isFavorite ? "mark_favorite" : "remove_from_favorites", EventParam.create("image", imagePath));
            return true;
        } else {
            // Ids not handled above go to the default handler, which decides whether the click is
            // consumed.
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // Runs after onViewCreated, so mScreenshot is already bound when the image loads.
        refreshView(new File(imagePath));
        // EventBus throws if a subscriber registers twice; the check keeps repeated calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRenamed(RenameResult result) {
        // Only the page showing the renamed file follows it, so later menu actions use the new path.
        if (result.success && result.source.getAbsolutePath().equals(imagePath)) {
            // The path is updated before the host is told, so the menu uses the new file right
            // away.
            imagePath = result.target.getAbsolutePath();
            ImageSliderActivity activity = (ImageSliderActivity) getActivity();
            if (activity != null) {
                // The host is handed both the old and the new file, so it can swap the renamed
                // image in.
                activity.replaceImage(result.source, result.target);
                activity.setResult(Activity.RESULT_OK);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the registration in onActivityCreated, so renames are not delivered while there
        // is no view.
        EventBus.getDefault().unregister(this);
        // Clearing the drawable lets the image view release the loaded bitmap before the view goes
        // away.
        mScreenshot.setImageDrawable(null);
        super.onDestroyView();
    }
}
