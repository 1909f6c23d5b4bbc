// Stand-in for Google Mobile Ads (AdMob, part of Play services; not served here): a banner size.
// Only the smart banner (full screen width, height chosen by the screen) is used.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize("SMART_BANNER");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
