/*
 * Lets the user choose the image format for saving, offering the names in formats as list entries
 * and storing the chosen index. getCompressFormat turns that index back into a
 * Bitmap.CompressFormat, so formats and its switch must list the same names, and the default is
 * index 0, png.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;
import com.tools.screenshot.R;

import java.util.Locale;

import ab.galtarex.ui.preference.ListPreference;

public class ImageFormatPreference extends ListPreference {

    /**
     * Order matters here, because stored values are indexes into this array and reordering changes
     * what saved choices mean.
     */
    public static final String[] formats = new String[]{"png", "jpeg"};

    public ImageFormatPreference(Context context) {
        super(context);
    }

    @Override
    protected String[] getEntries() {
        return formats;
    }

    @Override
    protected Drawable getIcon() {
        return new IconDrawable(getContext(), MaterialCommunityIcons.mdi_file_image);
    }

    @Override
    protected String getTitle() {
        return getContext().getString(R.string.save_as);
    }

    @Override
    protected String getPreferenceKey() {
        return "pref_image_format_setting";
    }

    @Override
    public String getDefaultValue() {
        return formatIndex(0);
    }

    public Bitmap.CompressFormat getCompressFormat() {
        final String format = formats[getValue()];
        final Bitmap.CompressFormat compressFormat;

        switch (format) {
            case "png":
                compressFormat = Bitmap.CompressFormat.PNG;
                break;
            case "jpeg":
                compressFormat = Bitmap.CompressFormat.JPEG;
                break;
            default:
                // Reached only if formats gains a name with no case here, so adding "webp" without
                // a case would make getCompressFormat throw once it is chosen.
                throw new IllegalArgumentException(
                        String.format(Locale.getDefault(), "illegal image type=%s", format));
        }

        return compressFormat;
    }

    public String getSelectedLabel() {
        return getSelectedText();
    }
}
