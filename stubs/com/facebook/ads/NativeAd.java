// Stand-in for the Audience Network SDK (an ad service, not served here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private final Context context;
    private NativeAdListener listener;
    private final List<View> clickableViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.report(this, listener, AdError.checkNetwork(context));
    }

    /**
     * Fixed texts whatever the placement, unlike the SDK's loaded ad content.
     */
    public String getAdvertiserName() {
        return "Test ad";
    }

    public String getAdBodyText() {
        return "This is a test ad.";
    }

    public String getAdSocialContext() {
        return "Test ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Test";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
        unregisterView();
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            this.clickableViews.add(clickable);
        }
        // Impression is reported on registering; the SDK waits until the ad shows on screen.
        if (listener != null) {
            listener.onLoggingImpression(this);
        }
    }

    public void unregisterView() {
        for (View clickable : clickableViews) {
            clickable.setOnClickListener(null);
        }
        clickableViews.clear();
    }
}
