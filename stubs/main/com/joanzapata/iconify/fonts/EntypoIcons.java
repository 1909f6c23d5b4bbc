// Stand-in for the Iconify Entypo icons (android-iconify-entypo, not served here): only the icon
// the app uses. Its code is that of FontAwesome's picture glyph, since the module's font file is a
// copy of the FontAwesome font.
package com.joanzapata.iconify.fonts;

import com.joanzapata.iconify.Icon;

public enum EntypoIcons implements Icon {
    entypo_images('\uf03e');

    private final char character;

    EntypoIcons(char character) {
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
