/*
 * Contract for a header that shows a title and subtitle and carries labelled click actions.
 */
package ab.galtarex.ui.widgets;

import android.view.View;

public interface ActionHeader {
    void setTitle(String title);

    void setSubTitle(String subTitle);

    void addAction(String actionLabel, View.OnClickListener listener);

    void setAction(String actionLabel, View.OnClickListener listener);
}
