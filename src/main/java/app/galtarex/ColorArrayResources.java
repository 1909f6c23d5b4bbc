/*
 * Exposes R.array.colors as a public int under the same name.
 */
package app.galtarex;

public final class ColorArrayResources {
    public static final int colors = R.array.colors;
}
