/*
 * Home screen that gets a photo either from the camera or from the gallery, stores it in a single
 * temp_photo.jpg file, and hands the decoded image to Activity_Main1 through the static bitmap
 * field. onCreate does several things in order: it requests a native ad (only when online) and an
 * interstitial, asks for storage and camera permissions, decides where photoFile lives, and wires
 * the three buttons to listener classes built with this activity. Camera and picker results return
 * to onActivityResult, and so does the ad gate. When the interstitial has loaded, a non-cancelable
 * ad dialog is shown and a listener is posted to run 3000 ms later instead of opening the next
 * screen at once. The same gate is used for opening the creations screen.
 */
package com.Classic.DSLRCamera.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.Classic.DSLRCamera.R;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lal.adhish.gifprogressbar.GifView;

import unnamed.AdBaseActivity;
import unnamed.UriHolder;
import unnamed.CameraClickListener;
import unnamed.CreationClickListener;
import unnamed.RateClickListener;
import unnamed.PhotoOptionsListener;
import unnamed.AdResultListener;
import unnamed.AdOpenListener;
import unnamed.AdCreationListener;
import unnamed.InterstitialAdListener;
import unnamed.FirstScreenAdListener;

@SuppressLint({"WrongConstant"})
public class Activity_FirstScreen1 extends AdBaseActivity {
    // Shared with Activity_Main1, which is started right after each assignment. It holds only the
    // latest photo and is null when BitmapFactory cannot decode the file.
    public static Bitmap bitmap;
    public LinearLayout adLayout1;
    public LinearLayout adLayout2;
    public LinearLayout bottomLayout;
    public AlertDialog dialog;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public int pendingAction = 0;
    // One fixed path is reused for every capture and pick, so each new photo overwrites the
    // previous one. It is chosen in onCreate and must be set before captureImage or
    // onActivityResult use it.
    public File photoFile;
    public String photoName;
    // Holds the FileProvider URI of photoFile. captureImage sets it only when external storage is
    // mounted.
    public Uri photoUri;

    // Accessors used by the listener classes.
    public static void callOpenMyCreation(Activity_FirstScreen1 screen) {
        screen.openMyCreation();
    }

    public static InterstitialAd getInterstitialAd(Activity_FirstScreen1 screen) {
        return screen.interstitialAd;
    }

    public static NativeAd getNativeAd(Activity_FirstScreen1 screen) {
        return screen.nativeAd;
    }

    public static LinearLayout getAdLayout1(Activity_FirstScreen1 screen) {
        return screen.adLayout1;
    }

    public static LinearLayout getAdLayout2(Activity_FirstScreen1 screen) {
        return screen.adLayout2;
    }

    // A network that is still connecting counts as available. No active network returns false.
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the screen unchanged.
        if (resultCode == RESULT_OK) {
            // Request code 2 comes from pickImage and 3 from captureImage. Any other code,
            // including 300, is ignored.
            switch (requestCode) {
                case 2:
                    // Without a loaded interstitial the picked image opens at once. Otherwise the
                    // ad dialog is shown and AdResultListener runs 3000 ms later with the same
                    // result Intent.
                    if (!this.interstitialAd.isAdLoaded()) {
                        openPickedImage(data);
                        return;
                    } else {
                        showAdDialog();
                        new Handler().postDelayed(new AdResultListener(this, data), 3000L);
                        return;
                    }
                case 3:
                    if (!this.interstitialAd.isAdLoaded()) {
                        Intent i = new Intent(getApplicationContext(), Activity_Main1.class);
                        // The camera wrote straight into photoFile through EXTRA_OUTPUT, so the
                        // image is decoded from disk, not from the result Intent. It must be
                        // decoded before Activity_Main1 starts.
                        bitmap = BitmapFactory.decodeFile(this.photoFile.getAbsolutePath());
                        startActivityForResult(i, 300);
                        return;
                    } else {
                        showAdDialog();
                        new Handler().postDelayed(new AdOpenListener(this), 3000L);
                        return;
                    }
                default:
                    return;
            }
        }
    }

    // Copies the picked content into photoFile, decodes it and opens the editor; a failed copy
    // leaves the screen unchanged. AdResultListener does the same once the interstitial is shown.
    public void openPickedImage(Intent data) {
        try {
            // The picked URI is usually a content URI with no file path that decodeFile could use.
            // So the bytes are copied through the content resolver into photoFile first.
            InputStream inputStream = getContentResolver().openInputStream(data.getData());
            FileOutputStream fileOutputStream = new FileOutputStream(this.photoFile);
            copyStream(inputStream, fileOutputStream);
            fileOutputStream.close();
            inputStream.close();
            bitmap = BitmapFactory.decodeFile(this.photoFile.getAbsolutePath());
            startActivity(new Intent(getApplicationContext(), Activity_Main1.class));
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstscreen1);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        bottomLayout = findViewById(R.id.bottom);
        // Offline, the bottom ad area is hidden and no native ad is requested. The interstitial is
        // requested either way.
        if (isNetworkAvailable()) {
            loadNativeAd();
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
        loadInterstitialAd();
        requestPermissions();
        // When external storage is mounted, photoFile sits at the storage root and its URI is
        // built later in captureImage. Otherwise it sits in internal files, and its FileProvider
        // URI is built now and kept in UriHolder.fallbackUri. The authority string must match the
        // manifest's provider, or getUriForFile throws.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            this.photoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.photoFile = new File(getFilesDir(), "temp_photo.jpg");
            UriHolder.fallbackUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", this.photoFile);
        }
        findViewById(R.id.camera).setOnClickListener(new CameraClickListener(this));
        findViewById(R.id.creation).setOnClickListener(new CreationClickListener(this));
        findViewById(R.id.rate).setOnClickListener(new RateClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Destroys the interstitial so the ad SDK can release it. The null check covers a destroy
        // before loadInterstitialAd ran.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request 1 is the storage-plus-camera request from requestPermissions.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // grantResults follows the order of the array in requestPermissions: index 0
                    // is storage and index 1 is camera. Both must be granted for this toast.
                    Toast.makeText(this, "Permission Granted.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this, "Permission Denied.", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }

    public final void loadInterstitialAd() {
        // Loading is asynchronous. Until the SDK reports a load, isAdLoaded is false and every
        // ad-gated path opens its screen directly.
        this.interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        this.interstitialAd.setAdListener(new InterstitialAdListener(this));
        this.interstitialAd.loadAd();
    }

    public final void loadNativeAd() {
        // The network is checked again here. Offline, the native ad container is hidden and
        // nothing is requested.
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        if (isNetworkAvailable()) {
            this.nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
            this.nativeAd.setAdListener(new FirstScreenAdListener(this));
            this.nativeAd.loadAd();
            return;
        }
        adContainer.setVisibility(View.GONE);
    }

    public void rateApp() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The pick result comes back to onActivityResult as request code 2.
        startActivityForResult(intent, 2);
    }

    public void captureImage() {
        // In both branches the output URI points at photoFile, so the camera writes the full-size
        // image there. The result returns as request code 3.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri outputUri;
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                this.photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", this.photoFile);
                outputUri = this.photoUri;
            } else {
                outputUri = UriHolder.fallbackUri;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra("return-data", true);
            // If no app handles the capture intent, startActivityForResult throws
            // ActivityNotFoundException. The catch below drops it, so the tap does nothing.
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
        }
    }

    public void showPhotoOptions() {
        // The dialog reports taps as indexes 0, 1 and 2 in this array's order, and the same array
        // is handed to PhotoOptionsListener.
        final CharSequence[] items = new CharSequence[]{"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");

        builder.setItems(items, new PhotoOptionsListener(this, items));
        builder.show();
    }

    public final void requestPermissions() {
        // Request code 1 is the code matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
    }

    public final void openMyCreation() {
        // This is the same ad gate as onActivityResult. With a loaded interstitial, the dialog
        // covers the screen and AdCreationListener runs 3000 ms later; otherwise
        // Activity_MyCreation1 opens immediately.
        if (!this.interstitialAd.isAdLoaded()) {
            startActivity(new Intent(getApplicationContext(), Activity_MyCreation1.class));
        } else {
            showAdDialog();
            new Handler().postDelayed(new AdCreationListener(this), 3000L);
        }
    }

    public void showAdDialog() {
        // Builds a non-cancelable dialog showing a GIF on a transparent window. Back presses and
        // outside touches cannot close it, so only code holding the dialog field can. Each call
        // builds a new dialog and replaces the field.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        ((GifView) dialogView.findViewById(R.id.gifView)).setImageResource(R.mipmap.ad);
        this.dialog = builder.create();
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.dialog.setCancelable(false);
        this.dialog.show();
    }

    // Returns the stored layout, so a caller can assign it and use it in one expression.
    public static LinearLayout setAdLayout1(Activity_FirstScreen1 screen, LinearLayout layout) {
        screen.adLayout1 = layout;
        return layout;
    }

    public static LinearLayout setAdLayout2(Activity_FirstScreen1 screen, LinearLayout layout) {
        screen.adLayout2 = layout;
        return layout;
    }

    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Copies in 1024-byte chunks until read returns -1, writing only the count actually read.
        // For example, a 1324-byte input becomes one full chunk plus one 300-byte write. Neither
        // stream is closed here; the caller closes both.
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return;
            }
            outputStream.write(buffer, 0, read);
        }
    }
}
