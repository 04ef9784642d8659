// Stand-in for the Audience Network SDK (an ad service, not served here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdChoicesView extends TextView {
    /**
     * Fixed text; nativeAd and expandable ignored.
     */
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
