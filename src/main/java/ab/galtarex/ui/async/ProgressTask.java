/*
 * AsyncTask base that ties an optional indicator view to the task lifecycle: the view is made
 * visible in onPreExecute and hidden again when the task finishes or is cancelled. The context and
 * view come from the constructor, and setView can swap the view before execution. Subclasses
 * supply a logger.
 */
package ab.galtarex.ui.async;

import ab.galtarex.log.Logger;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

public abstract class ProgressTask<Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> {

    protected ProgressListener<Progress> progressListener;
    private Context context;

    private View view;

    public ProgressTask(Context context) {
        this(context, null);
    }

    public ProgressTask(Context context, View view) {
        this.context = context;
        setView(view);
    }

    protected abstract Logger logger();

    public void setProgressListener(ProgressListener<Progress> progressListener) {
        this.progressListener = progressListener;
    }

    public void setView(View view) {
        this.view = view;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // A null view means no indicator, so all three lifecycle hooks check for it.
        if (view != null)
            view.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(Result result) {
        if (view != null)
            view.setVisibility(View.GONE);
    }

    @Override
    protected void onPreExecute() {
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }
}
