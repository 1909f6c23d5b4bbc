/*
 * Sets a one-star rating on click; ratings of one or two use the red tint.
 */
package ab.galtarex.ui.rating;

import android.view.View;

class StarOneListener implements View.OnClickListener {

    final RatingDialog dialog;

    StarOneListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.setRating(1);
    }
}
