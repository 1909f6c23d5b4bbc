// Stand-in for Google Mobile Ads (AdMob, part of Play services; not served here): an ad request and
// its builder. No ad server is reachable, so the test device ids it is given go nowhere.
package com.google.android.gms.ads;

public class AdRequest {
    /** Stands for "any emulator" in the list of test devices. */
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    public static final class Builder {

        /**
         * Drops the id; AdMob's builder records it.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
