package unnamed;

import android.app.Activity;

/**
 * Parent of the screens that show ads.
 */
public class AdBaseActivity extends Activity {
}
