/*
 * Fifth star: a tap sets the rating to five, filling every star and tinting it green.
 */
package ab.galtarex.ui.rating;

import android.view.View;

class StarFiveListener implements View.OnClickListener {

    final RatingDialog dialog;

    StarFiveListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.setRating(5);
    }
}
