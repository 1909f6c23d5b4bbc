/*
 * Base for settings edited in an AlertDialog. buildDialog returns a builder with the subclass's
 * icon and title, an OK button wired to the given listener, and a Cancel button with no listener
 * that only dismisses.
 */
package ab.galtarex.ui.preference;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;

public abstract class DialogPreference<T> extends BasePreference<T> {
    public DialogPreference(final Context context) {
        super(context);
    }

    protected AlertDialog.Builder buildDialog(final DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(getContext()).setIcon(getIcon()).setTitle(getTitle()).setPositiveButton(getContext().getString(android.R.string.ok),
                listener).setNegativeButton(getContext().getString(android.R.string.cancel), null);
    }

    protected abstract Drawable getIcon();

    protected abstract String getTitle();
}
