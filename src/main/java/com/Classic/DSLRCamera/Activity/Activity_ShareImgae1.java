/*
 * Shows the image whose path is in the static Activity_Main1.imagePath over a blurred copy of
 * itself, and lets the user send it to other apps. onCreate finds the views first, then turns the
 * path into a FileProvider content Uri and starts a media scan, then decodes and blurs the image.
 * A banner ad loads only when a network is up. Each share button rebuilds shareText and then sends
 * an ACTION_SEND carrying shareText and imgUri, most of them pinned to one app's package.
 * imagePath must be set before this screen starts.
 */
package com.Classic.DSLRCamera.Activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.Classic.DSLRCamera.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;

import unnamed.AdBaseActivity;
import unnamed.AdLoadListener;
import unnamed.AnimatorUpdateHandler;
import unnamed.BackClickListener;
import unnamed.MediaScanCompletionListener;

@SuppressLint("WrongConstant")
public class Activity_ShareImgae1 extends AdBaseActivity implements View.OnClickListener {

    /**
     * Held so buildShareText can read the package name; it is the same object as this.
     */
    public Activity activity = this;
    public String appName;

    public ImageView btnShare, btnInstagram, btnWhatsapp, btnFb, imgShare;
    public LinearLayout imgBackLayout, imgHome;
    public RelativeLayout blur;
    public TextView txtPath;
    /**
     * Content Uri built in setupImageData; every share intent sends it as EXTRA_STREAM.
     */
    public Uri imgUri;
    public LinearLayout baannnerbottom;
    public AdView adView;
    public ValueAnimator mAnimator;
    public int state = 0;
    /**
     * Stays empty until a share button is pressed; each share click rebuilds it through
     * buildShareText.
     */
    public String shareText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shareimage1);


        baannnerbottom = findViewById(R.id.baannnerbottom);
        // With no active or connecting network the container is hidden and no AdView is created,
        // which leaves adView null for onDestroy.
        if (isNetworkAvailable()) {
            loadBannerAd();
            baannnerbottom.setVisibility(View.VISIBLE);
        } else {
            baannnerbottom.setVisibility(View.GONE);
        }
        // initViews must run first: setupImageData writes txtPath, and the lines below use
        // imgShare and blur, all of which are found there.
        initViews();
        setupImageData();
        setupBackClick();
        // Runs from 0 to 1 every 9 seconds at constant speed, repeating until onDestroy cancels it.
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(9000L);
        mAnimator.addUpdateListener(new AnimatorUpdateHandler(this));
        mAnimator.start();

        // imgUri is the provider's content Uri, so the file is decoded from its plain path.
        imgShare.setImageBitmap(BitmapFactory.decodeFile(Activity_Main1.imagePath));
        // Decoded again for the blur; imagePath has to name a decodable image, since blurBitmap
        // reads the width of whatever it gets.
        Bitmap src = BitmapFactory.decodeFile(Activity_Main1.imagePath);
        Bitmap dst = BitmapBlur.blurBitmap(getApplicationContext(), src);
        // setBackground needs API 16; below that level the blurred bitmap is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            blur.setBackground(new BitmapDrawable(getResources(), dst));
        }

    }

    @Override
    public void onDestroy() {
        // adView exists only if loadBannerAd ran, meaning the network was up during onCreate.
        if (adView != null) {
            adView.destroy();
        }
        // The animator repeats forever and its update handler is given this activity, so it is
        // stopped here.
        mAnimator.cancel();
        super.onDestroy();
    }

    public final void loadBannerAd() {
        // Creates the banner with the unit id from R.string.banner_fb at the library's 250-high
        // rectangle size, adds it to banner_container, then starts loading with AdLoadListener
        // attached.
        adView = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.RECTANGLE_HEIGHT_250);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.setAdListener(new AdLoadListener(this));
        adView.loadAd();
    }

    public final void setupImageData() {

        // Reads the static Activity_Main1.imagePath, shown in txtPath; the provider's content Uri
        // for it is what other apps can open.
        imgUri = FileProvider.getUriForFile(this, getPackageName() + ".my.package.name.provider", new File(Activity_Main1.imagePath));
        // Runs after imgUri is assigned, because scanImage does nothing while imgUri is null.
        scanImage();
        txtPath.setText(Activity_Main1.imagePath);
        appName = getString(R.string.app_name);
    }

    public final void setupBackClick() {
        imgBackLayout.setOnClickListener(new BackClickListener(this));
    }

    public final void initViews() {
        btnShare = findViewById(R.id.sharebtn);
        btnInstagram = findViewById(R.id.instagram_btn);
        btnWhatsapp = findViewById(R.id.whatsapp_btn);
        btnFb = findViewById(R.id.fb_btn);
        imgShare = findViewById(R.id.shareImg);
        imgBackLayout = findViewById(R.id.imgBack);
        imgHome = findViewById(R.id.imgHome);
        txtPath = findViewById(R.id.txtPath);
        blur = findViewById(R.id.blurview);
        btnShare.setOnClickListener(this);
        btnInstagram.setOnClickListener(this);
        btnWhatsapp.setOnClickListener(this);
        btnFb.setOnClickListener(this);
        findViewById(R.id.twitbtn).setOnClickListener(this);
        imgHome.setOnClickListener(this);
    }

    /**
     * Blurs a shrunken copy, which keeps the blur cheap; stretched back out as a background, the
     * result looks more strongly blurred.
     */
    static class BitmapBlur {


        public static Bitmap blurBitmap(Context context, Bitmap image) {
            float BITMAP_SCALE = 0.4f;
            float BLUR_RADIUS = 7.5f;

            // Example: a 1000 x 750 image becomes 400 x 300 before blurring, and the 7.5 px radius
            // applies at that smaller size.
            int width = Math.round(image.getWidth() * BITMAP_SCALE);
            int height = Math.round(image.getHeight() * BITMAP_SCALE);

            Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
            // A second bitmap of the input's size gives the output allocation its shape; below API
            // 17 it is returned as it is, scaled but not blurred.
            Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

            RenderScript rs = RenderScript.create(context);

            // ScriptIntrinsicBlur requires API 17.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
                Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
                theIntrinsic.setRadius(BLUR_RADIUS);
                theIntrinsic.setInput(tmpIn);
                theIntrinsic.forEach(tmpOut);
                // forEach writes only into the allocation; copyTo moves the blurred pixels back
                // into outputBitmap before the native resources are destroyed.
                tmpOut.copyTo(outputBitmap);
                tmpIn.destroy();
                tmpOut.destroy();
                theIntrinsic.destroy();
            }

            rs.destroy();
            return outputBitmap;
        }
    }

    /**
     * Asks the media scanner to index the saved file by its plain path;
     * MediaScanCompletionListener receives the callback.
     */
    public void scanImage() {
        if (imgUri != null) {
            File imageFile = new File(Activity_Main1.imagePath);
            MediaScannerConnection.scanFile(this, new String[]{imageFile.toString()}, null, new MediaScanCompletionListener(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Every share branch calls buildShareText before sending, so the intent carries current
        // text. The home branch opens Activity_FirstScreen1 and finishes this screen.
        switch (v.getId()) {
            case R.id.fb_btn:
                buildShareText();
                shareToFacebook();
                break;
            case R.id.imgHome:
                startActivity(new Intent(getApplicationContext(), Activity_FirstScreen1.class));
                finish();
                break;
            case R.id.instagram_btn:
                buildShareText();
                shareToInstagram();
                break;

            case R.id.sharebtn:
                buildShareText();
                shareGeneric();
                break;

            case R.id.twitbtn:
                buildShareText();
                shareToTwitter();
                break;

            case R.id.whatsapp_btn:
                buildShareText();
                shareToWhatsapp();
                break;
        }
    }

    public final void shareToInstagram() {

        // Checks for the package up front and shows a toast instead of sending; the WhatsApp and
        // Twitter paths instead catch ActivityNotFoundException.
        if (!isInstagramInstalled()) {
            Toast.makeText(getApplicationContext(), "Instagram is not installed in device.", Toast.LENGTH_LONG).show();
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/text");
        // On API 23 and up this flag lets the receiving app read imgUri, which points into this
        // app's FileProvider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        share.putExtra(Intent.EXTRA_STREAM, imgUri);
        // setPackage limits the intent to that one app, so no chooser appears.
        share.setPackage("com.instagram.android");
        startActivity(share);

    }

    public final void shareToWhatsapp() {
        Intent share = new Intent(Intent.ACTION_SEND);

        share.setType("image/text");
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        share.putExtra(Intent.EXTRA_STREAM, imgUri);

        // When no installed app matches the pinned package, startActivity throws
        // ActivityNotFoundException and the toast is shown instead.
        try {
            startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "WhatsApp is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    public final void shareToFacebook() {

        if (isFacebookInstalled()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/text");
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
            startActivity(shareIntent);
        } else {
            Toast.makeText(getApplicationContext(), "Facebook is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    public final void shareToTwitter() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/text");
        share.setPackage("com.twitter.android");
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        share.putExtra(Intent.EXTRA_STREAM, imgUri);
        try {
            startActivity(share);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Twitter is not installed in device.", Toast.LENGTH_LONG).show();
        }
    }

    public final boolean isFacebookInstalled() {

        // getApplicationInfo throws NameNotFoundException when the package is absent, so result
        // stays false.
        boolean result = false;
        try {
            getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return result;
    }

    public final boolean isInstagramInstalled() {

        // Same check as isFacebookInstalled, for the Instagram package.
        boolean result = false;
        try {
            getPackageManager().getApplicationInfo("com.instagram.android", 0);
            result = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return result;
    }

    public final void shareGeneric() {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);

        // appName is set in setupImageData, so both extras are present once that method has run.
        if (appName != null) {
            shareIntent.putExtra("sms_body", appName);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        }

        shareIntent.setType("image/text");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);

        // This intent is not pinned to a package; the chooser titled "Share image by..." lets the
        // user pick the target.
        startActivity(Intent.createChooser(shareIntent, "Share image by..."));
    }

    public final String getPathFromUri(Uri contentUri) {

        // Falls back to the Uri's own path when the resolver returns no cursor; otherwise it reads
        // the _data column of the first row.
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);

        if (cursor == null) {
            return contentUri.getPath();
        }
        cursor.moveToFirst();

        String fileSrc = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return fileSrc;
    }

    public void buildShareText() {

        String link = "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
        // Example: an app name X gives "Created by :- X", a newline, then the store details link
        // built from this package name.
        shareText = "Created by :- " + getResources().getString(R.string.app_name) + "\n" + link;
    }
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager= (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        // A connecting network counts as available, so the banner may start loading before the
        // connection is up.
        return networkInfo!=null && networkInfo.isConnectedOrConnecting();
    }
}
