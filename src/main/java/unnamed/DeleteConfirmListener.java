/*
 * Positive answer of the delete dialog in the details view. It deletes the file at selected_name,
 * rescans that path, removes the cell at selected_position and closes the details; other buttons
 * only dismiss.
 */
package unnamed;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_MyCreation1 activity;

    public DeleteConfirmListener(final Activity_MyCreation1 cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // selected_name is the shown photo's path.
            new File(activity.selected_name).delete();
            // The rescan lets the media store drop the deleted file; MediaScanDeleteListener only
            // logs the result.
            MediaScannerConnection.scanFile(activity, new String[]{activity.selected_name}, null, new MediaScanDeleteListener(activity));
            activity.adapter.removeImage(activity.selected_name, activity.selected_position);
            activity.hideDetails();
        } else {
            dialog.dismiss();
        }
    }
}
