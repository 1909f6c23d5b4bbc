/*
 * Positive-button handler of the confirmation dialog: any click forwards to the owning task's
 * onConfirmed(), whatever the button index.
 */
package ab.galtarex.ui.async;

import android.content.DialogInterface;

class ConfirmCallbackListener implements DialogInterface.OnClickListener {

    final ConfirmDialogTask task;

    ConfirmCallbackListener(ConfirmDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.onConfirmed();
    }
}
