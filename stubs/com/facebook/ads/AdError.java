// Stand-in for the Audience Network SDK (an ad service, not served here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdError {
    public static final int NETWORK_ERROR_CODE = 1000;

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    // An ad loads only over a connected network: null when it can, the error otherwise.
    static AdError checkNetwork(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only network state fails a load here; the SDK also reports other errors, such as no
        // fill.
        return info != null && info.isConnected() ? null : new AdError(NETWORK_ERROR_CODE, "Network Error");
    }

    // Tells the listener the outcome of a load: loaded when error is null.
    static void report(Ad ad, AdListener listener, AdError error) {
        if (listener == null) {
            return;
        }
        if (error == null) {
            listener.onAdLoaded(ad);
        } else {
            listener.onError(ad, error);
        }
    }
}
