/*
 * Plain row data for one listed app, with a reference to the InHouseApps view that holds it.
 */
package ab.galtarex.ui.widgets;

import android.graphics.drawable.Drawable;

class AppEntry {
    final InHouseApps owner;
    public Drawable icon;
    public String name;
    public String description;

    AppEntry(final InHouseApps owner) {
        this.owner = owner;
    }
}
