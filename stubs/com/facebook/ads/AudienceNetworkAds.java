// Stand-in for the Audience Network SDK (an ad service, not served here): only the members the app calls.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here.
     */
    public static void initialize(Context context) {
    }
}
