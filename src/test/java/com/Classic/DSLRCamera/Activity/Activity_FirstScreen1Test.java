/*
 * Robolectric tests of the home screen's flows. They cover splash timing, the Add Photo! dialog's
 * camera, picker and cancel items, the album and rate buttons, permission answers, and the online
 * path where a dialog waits, an interstitial shows and only then the next screen starts. Each test
 * writes a small PNG whose width identifies it, then checks Activity_FirstScreen1.bitmap's width
 * to prove which image reached the editor. Native graphics mode encodes and decodes the PNG for
 * real, so the width survives the round trip.
 */
package com.Classic.DSLRCamera.Activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.Classic.DSLRCamera.R;
import com.facebook.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import unnamed.InterstitialAdListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_FirstScreen1Test {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Counts show() calls on the counting interstitial in the online test.
     */
    private int shown;

    @Before
    public void setUp() throws Exception {
        // bitmap is static, so a value left by one test could satisfy the next test's width
        // checks.
        Activity_FirstScreen1.bitmap = null;
        // FileProvider caches its roots statically, but each test has new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    // Robolectric's default network is connected; offline means no active network.
    private Activity_FirstScreen1 home(boolean online) {
        // Set before the activity is built so its setup sees this network state; null leaves no
        // active network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        // setup() runs the create, start and resume steps, so the layout and ad views are ready on
        // return.
        Activity_FirstScreen1 a = Robolectric.buildActivity(Activity_FirstScreen1.class).setup().get();
        // Drops anything started during setup, so getNextStartedActivity sees only what the test
        // itself caused.
        shadowOf(a).clearNextStartedActivities();
        return a;
    }

    /**
     * Writes a w by 10 PNG; the width alone tells the images apart, 20 for the camera and 30 for
     * the picker.
     */
    private static void writeImage(OutputStream out, int w) throws Exception {
        Bitmap.createBitmap(w, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    // Opens the camera button's dialog, picks the item, and returns the intent it started.
    private static Intent choose(Activity_FirstScreen1 a, int item) {
        a.findViewById(R.id.camera).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add Photo!", shadowOf(d).getTitle().toString());
        // Item 0 is Take Photo, 1 Choose from Library and 2 Cancel, matching
        // PhotoOptionsListener's labels.
        shadowOf(d).clickOnItem(item);
        return shadowOf(a).getNextStartedActivity();
    }

    private void capture(Activity_FirstScreen1 a, int w) throws Exception {
        Intent camera = choose(a, 0);
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The camera app writes to the output Uri it was given.
        writeImage(app.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra("output")), w);
        // The camera returns no data intent, yet the editor gets the 20-wide image, so the screen
        // reads the file behind the output Uri itself.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private Intent pick(Activity_FirstScreen1 a, int w) throws Exception {
        Intent picker = choose(a, 1);
        assertEquals("android.intent.action.PICK", picker.getAction());
        // The picked file sits in the cache folder and comes back as a file Uri in the result's
        // data.
        File img = new File(app.getCacheDir(), "picked.png");
        writeImage(new FileOutputStream(img), w);
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        return picker;
    }

    private static void assertStarted(Class<?> cls, Intent i) {
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }

    /**
     * The camera path opens the editor for a result with code 300, while the picker path uses a
     * plain start.
     */
    private static void assertEditorForResult(Activity_FirstScreen1 a) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertStarted(Activity_Main1.class, r.intent);
        assertEquals(300, r.requestCode);
    }

    @Test
    public void splashOpensHomeAfterItsTime() {
        Activity_Splash1 splash = Robolectric.buildActivity(Activity_Splash1.class).setup().get();
        // Nothing has started by 1000 ms, but the home screen has by 1500 ms, which bounds the
        // splash delay between the two.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        assertStarted(Activity_FirstScreen1.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineCaptureAndPickOpenEditorWithPhoto() throws Exception {
        // Storage not mounted: the camera writes temp_photo.jpg in the app's files folder.
        Activity_FirstScreen1 a = home(false);
        // Offline, the bottom ad area is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.bottom).getVisibility());
        capture(a, 20);
        // Offline there is no wait: the editor starts straight after the result.
        assertEditorForResult(a);
        assertEquals(20, Activity_FirstScreen1.bitmap.getWidth());

        Activity_FirstScreen1.bitmap = null;
        Intent picker = pick(a, 30);
        assertStarted(Activity_Main1.class, shadowOf(a).getNextStartedActivity());
        assertEquals(30, Activity_FirstScreen1.bitmap.getWidth());

        Activity_FirstScreen1.bitmap = null;
        shadowOf(a).clearNextStartedActivities();
        // A cancelled pick starts nothing and decodes nothing.
        shadowOf(a).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(Activity_FirstScreen1.bitmap);

        // Cancel only closes the dialog.
        choose(a, 2);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void offlineAlbumRateAndPermissionAnswers() {
        Activity_FirstScreen1 a = home(false);
        a.findViewById(R.id.creation).performClick();
        assertStarted(Activity_MyCreation1.class, shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.rate).performClick();
        // The rate link names the app's package.
        assertEquals(Uri.parse("market://details?id=com.Classic.DSLRCamera"), shadowOf(a).getNextStartedActivity().getData());

        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; a single denial among the results
        // gives the denied toast.
        a.onRequestPermissionsResult(1, perms, new int[]{0, 0});
        assertEquals("Permission Granted.", ShadowToast.getTextOfLatestToast());
        a.onRequestPermissionsResult(1, perms, new int[]{0, -1});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineShowsNativeAdAndInterstitialBeforeEachScreen() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity_FirstScreen1 a = home(true);
        // Online, the bottom area shows the native ad's title and body.
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottom).getVisibility());
        LinearLayout container = a.findViewById(R.id.native_ad_container);
        assertEquals("Test ad", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("This is a test ad.", ((TextView) container.findViewById(R.id.native_ad_body)).getText().toString());

        // Counts the interstitials shown; the app's listener reloads this instance after each.
        a.interstitialAd = new InterstitialAd(app, "x") {
            @Override
            public boolean show() {
                shown++;
                return super.show();
            }
        };
        // The app's own listener is attached, so each dismissal reloads this instance.
        a.interstitialAd.setAdListener(new InterstitialAdListener(a));
        a.interstitialAd.loadAd();

        pick(a, 30);
        // Online, a pick first shows the waiting dialog and starts nothing.
        assertTrue(a.dialog.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // After 3000 ms the dialog is gone, one interstitial has shown and the editor has started
        // with the 30-wide image.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(a.dialog.isShowing());
        assertEquals(1, shown);
        assertStarted(Activity_Main1.class, shadowOf(a).getNextStartedActivity());
        assertEquals(30, Activity_FirstScreen1.bitmap.getWidth());

        // Capture waits the same way and adds the second show.
        capture(a, 20);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(2, shown);
        assertEditorForResult(a);
        assertEquals(20, Activity_FirstScreen1.bitmap.getWidth());

        // The album button waits too and adds the third show.
        a.findViewById(R.id.creation).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(3, shown);
        // The ad is loaded again at the end, ready for a further show.
        assertTrue(a.interstitialAd.isAdLoaded());
        assertStarted(Activity_MyCreation1.class, shadowOf(a).getNextStartedActivity());
    }
}
