/*
 * Second star: a tap sets a two-star rating, tinted red; Rate then opens the feedback dialog.
 */
package ab.galtarex.ui.rating;

import android.view.View;

class StarTwoListener implements View.OnClickListener {

    final RatingDialog dialog;

    StarTwoListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.setRating(2);
    }
}
