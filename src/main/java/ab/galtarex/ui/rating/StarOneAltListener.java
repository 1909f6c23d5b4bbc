/*
 * First star: a tap sets a one-star rating, tinting the stars and the icon background red.
 */
package ab.galtarex.ui.rating;

import android.view.View;

class StarOneAltListener implements View.OnClickListener {

    final RatingDialog dialog;

    StarOneAltListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.setRating(1);
    }
}
