/*
 * Scan callback for the album screen that logs the scanned path and the resulting Uri under the
 * ExternalStorage tag; a null uri is logged as it is.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity_MyCreation1 activity;

    public MediaScanListener(final Activity_MyCreation1 cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> uri=" + uri);
    }
}
