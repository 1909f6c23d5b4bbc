/*
 * Setting edited in an OK/Cancel dialog built around a custom layout. showDialog inflates the
 * layout and lets the subclass fill it in bindView. On OK, readValue extracts the edited value,
 * and an event is logged each time the dialog opens.
 */
package ab.galtarex.ui.preference;

import ab.galtarex.analytics.EventLogger;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

public abstract class CustomViewPreference<T> extends DialogPreference<T> {

    public CustomViewPreference(final Context context) {
        super(context);
    }

    private View inflateView(final int resource) {
        // Inflated without a parent; setView later places it in the dialog.
        View view = LayoutInflater.from(getContext()).inflate(resource, null);
        bindView(view);
        return view;
    }

    protected abstract T readValue(View view);

    protected void showDialog(final int resource, final DialogInterface.OnClickListener listener) {
        final View view = inflateView(resource);

        AlertDialog.Builder dialog = buildDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                T currentValue = getValue();
                T newValue = readValue(view);
                // Saves only a non-null value that differs by equals from the stored one. The
                // caller's listener therefore runs only on a real change, and Cancel never reaches
                // this handler.
                if ((newValue != null) && !newValue.equals(currentValue)) {
                    save(newValue);
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            }
        }).setView(view);

        dialog.create().show();
        EventLogger.getInstance(getContext()).logViewItem(getPreferenceKey(), "settings_dialog", "settings");
    }

    protected abstract void bindView(final View view);
}
