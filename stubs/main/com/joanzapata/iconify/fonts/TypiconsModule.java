// Stand-in for the Iconify Typicons font module (android-iconify-typicons, not served here). The
// app uses no Typicons icon, so it declares none; its font file in the app's assets is a copy of the
// served FontAwesome font.
package com.joanzapata.iconify.fonts;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

public class TypiconsModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "iconify/android-iconify-typicons.ttf";
    }

    @Override
    public Icon[] characters() {
        return TypiconsIcons.values();
    }
}
