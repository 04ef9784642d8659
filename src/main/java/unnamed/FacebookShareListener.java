/*
 * One of the details view's share buttons; every click calls the activity's shareToApp with the
 * fixed code 3.
 */
package unnamed;

import android.view.View;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class FacebookShareListener implements View.OnClickListener {
    public final Activity_MyCreation1 activity;

    public FacebookShareListener(final Activity_MyCreation1 cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onClick(View v) {
        activity.shareToApp(3);
    }
}
