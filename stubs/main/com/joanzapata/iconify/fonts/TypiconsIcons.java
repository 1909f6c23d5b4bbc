// Stand-in for the Iconify Typicons icons (android-iconify-typicons, not served here): the app uses
// no Typicons icon, so the enum has no constants.
package com.joanzapata.iconify.fonts;

import com.joanzapata.iconify.Icon;

public enum TypiconsIcons implements Icon {
    ;

    @Override
    public String key() {
        return name().replace('_', '-');
    }

    @Override
    public char character() {
        return 0;
    }
}
