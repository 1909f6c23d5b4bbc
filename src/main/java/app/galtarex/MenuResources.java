package app.galtarex;

/**
 * Exposes the select_directory menu resource id as a constant.
 */
public final class MenuResources {
    public static final int select_directory = R.menu.select_directory;
}
