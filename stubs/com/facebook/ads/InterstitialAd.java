// Stand-in for the Audience Network SDK (an ad service, not served here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * placementId is ignored; loading succeeds whenever a network is connected.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = AdError.checkNetwork(context);
        loaded = error == null;
        AdError.report(this, listener, error);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    // The shown ad is closed at once: displayed, then dismissed.
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
