// Stand-in for the Pubnative library (not served here): a native ad request. It keeps its
// parameters, but no ad server is reachable, so start(...) always reports a "no fill" failure to
// the listener on the main looper.
package net.pubnative.library.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.pubnative.library.request.model.PubnativeAdModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PubnativeRequest {

    public enum Endpoint {
        NATIVE
    }

    public interface Listener {
        void onPubnativeRequestSuccess(PubnativeRequest request, List<PubnativeAdModel> ads);

        void onPubnativeRequestFailed(PubnativeRequest request, Exception ex);
    }

    private final Map<String, String> parameters = new HashMap<>();

    public void setParameter(String key, String value) {
        if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
    }

    /**
     * The context is ignored and no request is sent, unlike the real library.
     */
    public void start(Context context, final Endpoint endpoint, final Listener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPubnativeRequestFailed(PubnativeRequest.this,
                        new Exception("no fill: no ad server is reachable for " + endpoint
                                + " request with parameters " + parameters.keySet()));
            }
        });
    }
}
