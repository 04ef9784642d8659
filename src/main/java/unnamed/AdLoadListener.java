/*
 * Banner ad listener that only logs load errors, with the ad library's message and code; load,
 * click and impression events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class AdLoadListener implements AdListener {
    public final Activity activity;

    // The banner listener of both Activity_ShareImgae1 and Activity_MyCreation1.
    public AdLoadListener(final Activity cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
