/*
 * Back button of the share screen; finishing the activity returns to the screen beneath it.
 */
package unnamed;

import android.view.View;

import com.Classic.DSLRCamera.Activity.Activity_ShareImgae1;

public class BackClickListener implements View.OnClickListener {
    public final Activity_ShareImgae1 activity;

    public BackClickListener(final Activity_ShareImgae1 cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
