/*
 * Fourth star: a tap sets the rating to four, with four filled stars, all tinted green.
 */
package ab.galtarex.ui.rating;

import android.view.View;

class StarFourListener implements View.OnClickListener {

    final RatingDialog dialog;

    StarFourListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.setRating(4);
    }
}
