// Stand-in for the Iconify Simple Line Icons (android-iconify-simplelineicons, not served here):
// only the icon the app uses. Its code is that of FontAwesome's step-backward glyph, since the
// module's font file is a copy of the FontAwesome font.
package com.joanzapata.iconify.fonts;

import com.joanzapata.iconify.Icon;

public enum SimpleLineIconsIcons implements Icon {
    icon_control_start('\uf048');

    private final char character;

    SimpleLineIconsIcons(char character) {
        this.character = character;
    }

    @Override
    public String key() {
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return character;
    }
}
