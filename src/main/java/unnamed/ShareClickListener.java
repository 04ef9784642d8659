/*
 * Share button of one album cell; it keeps the cell's Uri from bind time and passes it to the
 * adapter's shareImage.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class ShareClickListener implements View.OnClickListener {
    public final Activity_MyCreation1.ImageAdapter adapter;
    public final Uri uri;

    public ShareClickListener(final Activity_MyCreation1.ImageAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override
    public void onClick(View v) {
        adapter.shareImage(uri);
    }
}
