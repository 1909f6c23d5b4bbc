package ab.galtarex.ui.rating;

import android.content.Context;

import com.joanzapata.iconify.Icon;

public class RatingDialogFactory {

    /**
     * Create the {@link RatingDialog} with a custom icon
     *
     * @param context the context of the rating dialog
     * @param icon    the icon to be shown
     * @return the rating dialog instance to customize
     */
    public static RatingDialog create(Context context, final Icon icon) {
        // The icon is passed straight through; a null icon hides the icon area.
        return new RatingDialog(context, icon);
    }
}
