/*
 * Base for background tasks that first ask the user to confirm: the constructor at once builds and
 * shows a yes/no dialog, unless the task is already cancelled. Subclasses set title and message
 * through configureDialog; yes runs onConfirmed, while no posts a ConfirmEvent on the default
 * EventBus.
 */
package ab.galtarex.ui.async;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

public abstract class ConfirmDialogTask<Params, Progress, Result>
        extends ProgressTask<Params, Progress, Result> {

    public ConfirmDialogTask(Context context, View view) {
        super(context, view);
        showConfirmation();
    }

    private void showConfirmation() {
        if (isCancelled()) {
            logger().debug("showConfirmationDialog(): async task has been cancelled...");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        configureDialog(builder);
        builder.setPositiveButton(getContext().getString(android.R.string.yes), new ConfirmCallbackListener(this))
                .setNegativeButton(getContext().getString(android.R.string.no), new EventPostListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    protected abstract void configureDialog(AlertDialog.Builder builder);

    protected abstract void onConfirmed();
}
