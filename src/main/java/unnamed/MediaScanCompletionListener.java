/*
 * Scan callback of the share screen; when the scan of the saved image completes, imgUri switches
 * to the Uri the scanner returns.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.Classic.DSLRCamera.Activity.Activity_ShareImgae1;

public class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity_ShareImgae1 activity;

    public MediaScanCompletionListener(final Activity_ShareImgae1 cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The media store's content Uri replaces the provider's; a failed scan (null) keeps it.
        if (uri != null) {
            activity.imgUri = uri;
        }
    }
}
