/*
 * Rate button: closes the dialog, then passes a positive star rating to finishRating, which stops
 * further prompts; a rating of zero only shows a not-rated toast.
 */
package ab.galtarex.ui.rating;

import app.galtarex.StringResources;
import ab.galtarex.utils.ToastUtils;

import android.view.View;

class RateClickListener implements View.OnClickListener {

    final RatingDialog dialog;

    RateClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dialog.dismiss();
        if (this.dialog.rating > 0) {
            this.dialog.finishRating(this.dialog.rating);
        } else {
            ToastUtils.showMessage(this.dialog.context, dialog.context.getString(StringResources.not_rated));
        }
    }
}
