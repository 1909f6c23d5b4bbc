/*
 * Layout that lists in-house apps in a vertical RecyclerView. Each constructor fills apps through
 * loadApps before inflation finishes, so the adapter attached in onFinishInflate already sees the
 * entries.
 */
package ab.galtarex.ui.widgets;

import app.galtarex.IdResources;
import app.galtarex.StringResources;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

import java.util.LinkedList;
import java.util.List;

public class InHouseApps extends RelativeLayout {
    final List<AppEntry> apps = new LinkedList<AppEntry>();

    public InHouseApps(final Context context) {
        super(context);
        loadApps();
    }

    public InHouseApps(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        loadApps();
    }

    public InHouseApps(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadApps();
    }

    public InHouseApps(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr);
        loadApps();
    }

    private void loadApps() {
        // In the layout editor the list stays empty, so the preview loads no strings or icon
        // drawables.
        if (isInEditMode()) {
            return;
        }

        AppEntry audioApp = new AppEntry(this);
        audioApp.name = getContext().getString(StringResources.ab_voice_recorder);
        audioApp.description = getContext().getString(StringResources.high_quality_recorder);
        IconDrawable icon = new IconDrawable(getContext(), MaterialIcons.md_keyboard_voice);
        // The icon is an Iconify material-font drawable sized to 40 dp.
        icon.sizeDp(40);
        audioApp.icon = icon;
        apps.add(audioApp);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The inflated children must include a RecyclerView with this id; otherwise the cast or
        // the next call throws.
        RecyclerView rv = (RecyclerView) findViewById(IdResources.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(new AppListAdapter(this));
    }
}
