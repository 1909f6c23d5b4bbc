/*
 * Negative-button handler of the confirmation dialog: each click posts a fresh ConfirmEvent to the
 * default EventBus, telling subscribers it was declined.
 */
package ab.galtarex.ui.async;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

class EventPostListener implements DialogInterface.OnClickListener {

    final ConfirmDialogTask task;

    EventPostListener(ConfirmDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EventBus.getDefault().post(new ConfirmEvent());
    }
}
