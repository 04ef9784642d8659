/*
 * Deletes one album image from its cell. It removes the file, asks the media scanner to rescan the
 * path, then removes the cell through the adapter.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

import java.io.File;

public class DeleteClickListener implements View.OnClickListener {
    public final Activity_MyCreation1.ImageAdapter adapter;
    public final Uri uri;

    public DeleteClickListener(final Activity_MyCreation1.ImageAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        // The Uri is a listed path; its index is the cell's current position.
        String path = uri.getPath();
        new File(path).delete();
        MediaScannerConnection.scanFile(adapter.context, new String[]{path}, null, null);
        // The index is looked up at click time rather than kept from binding, so it follows
        // earlier removals.
        adapter.removeImage(path, adapter.paths.indexOf(uri.toString()));
    }
}
