/*
 * Supplies the zoom-out ViewPager page transformer, a new instance on each call.
 */
package ab.galtarex.utils;

import android.support.v4.view.ViewPager;

public class PageTransformerFactory {
    public static ViewPager.PageTransformer createPageTransformer() {
        return new ZoomOutPageTransformer();
    }
}
