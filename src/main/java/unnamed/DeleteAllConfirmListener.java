/*
 * Answer handler of the delete-all dialog: the positive button deletes every image through
 * deleteAllImages, and any other button only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.Classic.DSLRCamera.Activity.Activity_MyCreation1;

public class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_MyCreation1 activity;

    public DeleteAllConfirmListener(final Activity_MyCreation1 cActivity) {
        this.activity = cActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.deleteAllImages();
        } else {
            dialog.dismiss();
        }
    }
}
