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
        // The content Uri from the media store replaces the plain path, so other apps can read it.
        activity.imgUri = uri;
    }
}
