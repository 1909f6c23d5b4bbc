// Stand-in for the Facebook Audience Network SDK (not served here): process-wide ad settings. No ad
// server is reachable, so the test device hashes go nowhere.
package com.facebook.ads;

public class AdSettings {

    public static void addTestDevice(String deviceIdHash) {
    }
}
