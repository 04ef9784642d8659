/*
 * Camera button of the home screen; it opens the photo options dialog, whose choices
 * PhotoOptionsListener handles.
 */
package unnamed;

import android.view.View;

import com.Classic.DSLRCamera.Activity.Activity_FirstScreen1;

public class CameraClickListener implements View.OnClickListener {
    public final Activity_FirstScreen1 activity;

    public CameraClickListener(final Activity_FirstScreen1 fActivity) {
        this.activity = fActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showPhotoOptions();
    }
}
