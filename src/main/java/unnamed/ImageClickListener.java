/*
 * Tapping an album cell opens its details. The values captured when the cell was bound (Uri, date
 * text, position and path) go to showDetails on the adapter's context, which must be the
 * Activity_MyCreation1.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class ImageClickListener implements View.OnClickListener {
    public final Activity_MyCreation1.ImageAdapter adapter;
    public final Uri uri;
    public final String date;
    public final int position;
    public final String path;

    public ImageClickListener(final Activity_MyCreation1.ImageAdapter adapter, Uri uri, String date, int position, String path) {
        this.adapter = adapter;
        this.uri = uri;
        this.date = date;
        this.position = position;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        ((Activity_MyCreation1) adapter.context).showDetails(uri, date, position, path);
    }
}
