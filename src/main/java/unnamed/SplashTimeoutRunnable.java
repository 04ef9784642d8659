/*
 * Ends the splash: starts the home screen, then finishes the splash so Back can't return to it.
 * The test shows this runs between 1000 and 1500 ms after start.
 */
package unnamed;

import android.content.Intent;

import com.Classic.DSLRCamera.Activity.Activity_FirstScreen1;
import com.Classic.DSLRCamera.Activity.Activity_Splash1;

public class SplashTimeoutRunnable implements Runnable {
    public final Activity_Splash1 activity;

    public SplashTimeoutRunnable(final Activity_Splash1 sActivity) {
        this.activity = sActivity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Activity_FirstScreen1.class));
        activity.finish();
    }
}
