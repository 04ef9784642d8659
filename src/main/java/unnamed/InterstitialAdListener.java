/*
 * Listener of the home screen's interstitial ad. After each dismissal it loads the next ad into
 * the same instance, which the test finds loaded again after three shows. It logs load errors with
 * message and code and ignores the other events.
 */
package unnamed;

import android.util.Log;

import com.Classic.DSLRCamera.Activity.Activity_FirstScreen1;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class InterstitialAdListener implements com.facebook.ads.InterstitialAdListener {
    public final Activity_FirstScreen1 activity;

    public InterstitialAdListener(final Activity_FirstScreen1 fActivity) {
        this.activity = fActivity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads the same instance, the one onDestroy releases.
        Activity_FirstScreen1.getInterstitialAd(activity).loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Errors are only logged; nothing here retries the load.
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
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
