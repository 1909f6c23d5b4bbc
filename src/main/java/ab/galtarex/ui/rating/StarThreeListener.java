/*
 * Third star: a tap sets a three-star rating, the only value tinted deep orange.
 */
package ab.galtarex.ui.rating;

import android.view.View;

class StarThreeListener implements View.OnClickListener {

    final RatingDialog dialog;

    StarThreeListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.setRating(3);
    }
}
