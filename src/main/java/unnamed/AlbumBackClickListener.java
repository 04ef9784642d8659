/*
 * Back button of the album screen; it routes through onBackPressed, so the activity's own back
 * handling runs.
 */
package unnamed;

import android.view.View;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class AlbumBackClickListener implements View.OnClickListener {
    public final Activity_MyCreation1 activity;

    public AlbumBackClickListener(final Activity_MyCreation1 cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
