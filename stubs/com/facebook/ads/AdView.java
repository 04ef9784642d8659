// Stand-in for the Audience Network SDK (an ad service, not served here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private AdListener listener;

    /**
     * Shows a fixed grey Test ad label; placementId is ignored and nothing is fetched.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setText("Test ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (adSize.height * getResources().getDisplayMetrics().density)));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError.report(this, listener, AdError.checkNetwork(getContext()));
    }

    public void destroy() {
        listener = null;
    }
}
