/*
 * Album button of the home screen. It goes through callOpenMyCreation, which the test shows
 * opening the album at once offline and after an interstitial online.
 */
package unnamed;

import android.view.View;

import com.Classic.DSLRCamera.Activity.Activity_FirstScreen1;

public class CreationClickListener implements View.OnClickListener {
    public final Activity_FirstScreen1 activity;

    public CreationClickListener(final Activity_FirstScreen1 fActivity) {
        this.activity = fActivity;
    }

    @Override
    public void onClick(View v) {
        Activity_FirstScreen1.callOpenMyCreation(activity);
    }
}
