package unnamed;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.Classic.DSLRCamera.Activity.Activity_FirstScreen1;
import com.Classic.DSLRCamera.Activity.Activity_Main1;

import java.io.FileOutputStream;
import java.io.InputStream;

public class AdResultListener implements Runnable {
    public final Activity_FirstScreen1 activity;
    public final Intent data;

    public AdResultListener(final Activity_FirstScreen1 fActivity, final Intent fData) {
        this.activity = fActivity;
        this.data = fData;
    }

    @Override
    public void run() {
        activity.dialog.dismiss();
        Activity_FirstScreen1.getInterstitialAd(activity).show();
        try {
            InputStream inputStream = activity.getContentResolver().openInputStream(data.getData());
            FileOutputStream fileOutputStream = new FileOutputStream(activity.photoFile);
            Activity_FirstScreen1.copyStream(inputStream, fileOutputStream);
            fileOutputStream.close();
            inputStream.close();
            Activity_FirstScreen1.bitmap = BitmapFactory.decodeFile(activity.photoFile.getAbsolutePath());
            activity.startActivity(new Intent(activity.getApplicationContext(), Activity_Main1.class));
        } catch (Exception e) {
        }
    }
}
