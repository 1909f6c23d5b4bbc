// Stand-in for the Iconify Simple Line Icons font module (android-iconify-simplelineicons, not
// served here). Its font file in the app's assets is a copy of the served FontAwesome font, so its
// icons carry the codes of equivalent FontAwesome glyphs.
package com.joanzapata.iconify.fonts;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

public class SimpleLineIconsModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "iconify/android-iconify-simplelineicons.ttf";
    }

    @Override
    public Icon[] characters() {
        return SimpleLineIconsIcons.values();
    }
}
