/*
 * Tests the screen shown after saving. setUp writes a 40-by-30 JPEG into the app's files folder,
 * puts its path in the static Activity_Main1.imagePath and builds the activity. click presses a
 * view and returns the intent it started, or null when none was started. Robolectric records any
 * started intent unless activity checks are turned on, so the not-installed toasts are reached
 * either through checkActivities or through buttons that look the package up first. Further tests
 * cover the pulse animator and the media-scan callback that replaces the shared URI.
 */
package com.Classic.DSLRCamera.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.Classic.DSLRCamera.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import unnamed.MediaScanCompletionListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_ShareImgae1Test {
    String path;
    Activity_ShareImgae1 activity;

    @Before
    public void setUp() throws Exception {
        // FileProvider caches its roots statically, but each test has new folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.jpg");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        path = f.getPath();
        // The screen takes the path of the photo to share from this static field.
        Activity_Main1.imagePath = path;
        activity = Robolectric.buildActivity(Activity_ShareImgae1.class).setup().get();
    }

    Intent click(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, which the not-installed checks rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithPathAndPhoto() {
        assertEquals(path, ((TextView) activity.findViewById(R.id.txtPath)).getText().toString());
        assertEquals(40, ((BitmapDrawable) activity.imgShare.getDrawable()).getBitmap().getWidth());
        // The screen asks the media scanner to scan the saved path as it opens.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
    }

    @Test
    public void shareButtonSendsChooserWithTextAndLink() {
        Intent chooser = click(R.id.sharebtn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped in a chooser and travels as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Created by :- DSLR Camera\nhttp://play.google.com/store/apps/details?id=com.Classic.DSLRCamera",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI from the FileProvider authority, not as a file
        // path.
        assertEquals("content", stream.getScheme());
        assertEquals("com.Classic.DSLRCamera.my.package.name.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/saved.jpg"));
    }

    @Test
    public void whatsappAndTwitterTargetTheirAppOrToastWhenMissing() {
        // By default Robolectric records an intent even when no app could take it, so the targeted
        // package can be read back.
        assertEquals("com.whatsapp", click(R.id.whatsapp_btn).getPackage());
        assertEquals("com.twitter.android", click(R.id.twitbtn).getPackage());
        // From here on, an intent that no activity resolves throws ActivityNotFoundException
        // instead of being recorded, so click returns null and only the toast remains.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(click(R.id.whatsapp_btn));
        assertEquals("WhatsApp is not installed in device.", ShadowToast.getTextOfLatestToast());
        assertNull(click(R.id.twitbtn));
        assertEquals("Twitter is not installed in device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instagramAndFacebookSendOnlyWhenInstalled() {
        // These toasts appear even without activity checks, so these two buttons look the package
        // up before sending.
        assertNull(click(R.id.instagram_btn));
        assertEquals("Instagram is not installed in device.", ShadowToast.getTextOfLatestToast());
        assertNull(click(R.id.fb_btn));
        assertEquals("Facebook is not installed in device.", ShadowToast.getTextOfLatestToast());
        for (String pkg : new String[]{"com.instagram.android", "com.facebook.katana"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            // Registering a bare PackageInfo with the shadow package manager is enough for the
            // lookup to find the app.
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        assertEquals("com.instagram.android", click(R.id.instagram_btn).getPackage());
        assertEquals("com.facebook.katana", click(R.id.fb_btn).getPackage());
    }

    @Test
    public void homeOpensFirstScreenAndBackFinishes() {
        assertEquals(Activity_FirstScreen1.class.getName(), click(R.id.imgHome).getComponent().getClassName());
        // Home opens the first screen and also finishes this one.
        assertTrue(activity.isFinishing());
        // A new activity is built because the previous one is already finishing.
        activity = Robolectric.buildActivity(Activity_ShareImgae1.class).setup().get();
        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingStopsThePulse() {
        // Frames wait for the test, so the pulse is still running when it is looked at.
        ShadowChoreographer.setPaused(true);
        ActivityController<Activity_ShareImgae1> shown = Robolectric.buildActivity(Activity_ShareImgae1.class).setup();
        assertTrue(shown.get().mAnimator.isRunning());
        // Destroying the activity stops the animator that was running while it was shown.
        assertFalse(shown.destroy().get().mAnimator.isRunning());
    }

    @Test
    public void scanCompletionGivesSharesTheContentUri() {
        Uri content = Uri.parse("content://media/external/images/media/7");
        new MediaScanCompletionListener(activity).onScanCompleted(path, content);
        // A scan that yields a content URI replaces the file URI used by later shares.
        assertEquals(content, click(R.id.whatsapp_btn).getParcelableExtra(Intent.EXTRA_STREAM));
        new MediaScanCompletionListener(activity).onScanCompleted(path, null);
        // A null URI from a later scan keeps the earlier content URI.
        assertEquals(content, click(R.id.whatsapp_btn).getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
