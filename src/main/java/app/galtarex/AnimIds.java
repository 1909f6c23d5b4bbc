package app.galtarex;

/**
 * Exposes the scale-and-fade animation resource ids as constants.
 */
public final class AnimIds {
    public static final int scale_alpha_in = R.anim.scale_alpha_in;
    public static final int scale_alpha_out = R.anim.scale_alpha_out;
}
