package app.galtarex;

/**
 * Exposes the theme colour attribute ids (from appcompat) as constants.
 */
public final class AttrResources {
    public static final int colorAccent = R.attr.colorAccent;
    public static final int colorPrimary = R.attr.colorPrimary;
    public static final int colorPrimaryDark = R.attr.colorPrimaryDark;
}
