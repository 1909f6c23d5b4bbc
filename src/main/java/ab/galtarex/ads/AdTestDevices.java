/*
 * Builds ad requests that mark the emulator and a fixed list of device IDs as test devices, so ads
 * served to them are test ads.
 */
package ab.galtarex.ads;

import com.google.android.gms.ads.AdRequest;

public class AdTestDevices {
    private static final String[] testDeviceIds = {
            AdRequest.DEVICE_ID_EMULATOR
            , "1C5F7A39D7EC2069FFFE2486E95C722B"
            , "6D1642B88155430EDE4B4863011A2673"
            , "8250446611D279C8A80A0A12DE09BD8A"

    };

    public static AdRequest.Builder createRequestBuilder() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        // Each ID in the array is registered on a fresh builder, and the builder is returned
        // unbuilt so the caller can add more before building.
        for (String testDeviceId : testDeviceIds) { adRequestBuilder.addTestDevice(testDeviceId); }
        return adRequestBuilder;
    }
}
