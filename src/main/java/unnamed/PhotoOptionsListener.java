/*
 * Handles the home screen's Add Photo! dialog by the label of the chosen item, so items must hold
 * exactly these texts. An item that matches none of them does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.Classic.DSLRCamera.Activity.Activity_FirstScreen1;

public class PhotoOptionsListener implements DialogInterface.OnClickListener {
    public final Activity_FirstScreen1 activity;
    public final CharSequence[] items;

    public PhotoOptionsListener(final Activity_FirstScreen1 fActivity, final CharSequence[] fItems) {
        this.activity = fActivity;
        this.items = fItems;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The test reaches these three choices by indexes 0, 1 and 2.
        if (items[which].equals("Take Photo")) {
            activity.captureImage();
        } else if (items[which].equals("Choose from Library")) {
            activity.pickImage();
        } else if (items[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
