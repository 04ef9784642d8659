/*
 * Share button handler that forwards each click to the album activity's shareToApp.
 */
package unnamed;

import android.view.View;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class TwitterShareListener implements View.OnClickListener {
    public final Activity_MyCreation1 activity;

    public TwitterShareListener(final Activity_MyCreation1 cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onClick(View v) {
        // Every click passes the fixed value 7 to shareToApp, whichever view was clicked.
        activity.shareToApp(7);
    }
}
