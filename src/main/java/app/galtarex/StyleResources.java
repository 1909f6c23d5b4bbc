package app.galtarex;

/**
 * Exposes the 13 colour theme style ids, in ThemeColor order.
 */
public final class StyleResources {
    public static final int BlueTheme = R.style.BlueTheme;
    public static final int BlueGreyTheme = R.style.BlueGreyTheme;
    public static final int BrownTheme = R.style.BrownTheme;
    public static final int CyanTheme = R.style.CyanTheme;
    public static final int DeepOrangeTheme = R.style.DeepOrangeTheme;
    public static final int DeepPurpleTheme = R.style.DeepPurpleTheme;
    public static final int GreenTheme = R.style.GreenTheme;
    public static final int IndigoTheme = R.style.IndigoTheme;
    public static final int LightBlueTheme = R.style.LightBlueTheme;
    public static final int PinkTheme = R.style.PinkTheme;
    public static final int PurpleTheme = R.style.PurpleTheme;
    public static final int RedTheme = R.style.RedTheme;
    public static final int TealTheme = R.style.TealTheme;
}
