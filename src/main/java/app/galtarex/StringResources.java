package app.galtarex;

/**
 * Exposes the select_directory string resource id as a constant.
 */
public final class StringResources {
    public static final int select_directory = R.string.select_directory;
}
