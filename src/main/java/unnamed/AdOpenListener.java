/*
 * Runs when the wait before the editor ends. It closes the dialog, shows the interstitial, decodes
 * the captured photo and opens Activity_Main1 for a result.
 */
package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.Classic.DSLRCamera.Activity.Activity_FirstScreen1;
import com.Classic.DSLRCamera.Activity.Activity_Main1;

public class AdOpenListener implements Runnable {
    public final Activity_FirstScreen1 activity;

    public AdOpenListener(final Activity_FirstScreen1 fActivity) {
        this.activity = fActivity;
    }

    @Override
    public void run() {
        activity.dialog.dismiss();
        Activity_FirstScreen1.getInterstitialAd(activity).show();
        // Must come before the start, because Activity_Main1.onCreate reads this static; the test
        // checks both this width and request code 300.
        Activity_FirstScreen1.bitmap = BitmapFactory.decodeFile(activity.photoFile.getAbsolutePath());
        activity.startActivityForResult(new Intent(activity.getApplicationContext(), Activity_Main1.class), 300);
    }
}
