/*
 * Runs when the home screen's wait before the album ends. It closes the waiting dialog, shows the
 * shared interstitial ad, then starts Activity_MyCreation1.
 */
package unnamed;

import android.content.Intent;

import com.Classic.DSLRCamera.Activity.Activity_FirstScreen1;
import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class AdCreationListener implements Runnable {
    public final Activity_FirstScreen1 activity;

    public AdCreationListener(final Activity_FirstScreen1 fActivity) {
        this.activity = fActivity;
    }

    @Override
    public void run() {
        activity.dialog.dismiss();
        Activity_FirstScreen1.getInterstitialAd(activity).show();
        activity.startActivity(new Intent(activity.getApplicationContext(), Activity_MyCreation1.class));
    }
}
