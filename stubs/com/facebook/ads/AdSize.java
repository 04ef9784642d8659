// Stand-in for the Audience Network SDK (an ad service, not served here): only the members the app calls.
package com.facebook.ads;

/**
 * Only two sizes here.
 */
public enum AdSize {
    BANNER_HEIGHT_50(50),
    RECTANGLE_HEIGHT_250(250);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
