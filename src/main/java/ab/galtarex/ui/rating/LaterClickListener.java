/*
 * Later button: closes the rating dialog and schedules the next showing one stored interval from
 * now.
 */
package ab.galtarex.ui.rating;

import android.view.View;

class LaterClickListener implements View.OnClickListener {

    final RatingDialog dialog;

    LaterClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
        dialog.storeShowTimeFromInterval();
    }
}
