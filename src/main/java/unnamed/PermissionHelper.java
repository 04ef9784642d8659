package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class PermissionHelper {
    public static void requestPermissions(final Activity activity, final String[] permissions, final int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
