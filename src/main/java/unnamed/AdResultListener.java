/*
 * Ends the wait before a picked image opens. It closes the dialog, shows the interstitial, then
 * hands the stored result Intent to openPickedImage.
 */
package unnamed;

import android.content.Intent;

import com.Classic.DSLRCamera.Activity.Activity_FirstScreen1;

public class AdResultListener implements Runnable {
    public final Activity_FirstScreen1 activity;
    public final Intent data;

    public AdResultListener(final Activity_FirstScreen1 fActivity, final Intent fData) {
        this.activity = fActivity;
        this.data = fData;
    }

    @Override
    public void run() {
        activity.dialog.dismiss();
        Activity_FirstScreen1.getInterstitialAd(activity).show();
        activity.openPickedImage(data);
    }
}
