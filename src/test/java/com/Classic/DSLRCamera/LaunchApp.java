/*
 * The loop handles one activity at a time: it builds each started intent, saves a screenshot at
 * once, and then gives the main looper five seconds so that timed screen changes can fire. The
 * next recorded intent that names a component becomes the next screen, and the run ends when none
 * is left. MediaStoreProvider is registered under the authority media before anything starts.
 */
package com.Classic.DSLRCamera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import mediastore.MediaStoreProvider;

/**
 * The start: does what a launcher and the device do. It starts the manifest's MAIN/LAUNCHER
 * activity, lets time pass, follows each activity the app opens, prints its name and writes a PNG
 * of its screen under target/screens/. Run with `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // getLaunchIntentForPackage returns null when no MAIN/LAUNCHER activity exists, and then
        // the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        while (intent != null) {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> shown = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed on, so its extras reach the built activity.
            Activity activity = Robolectric.buildActivity(shown, intent).setup().get();
            System.out.println(shown.getSimpleName());
            // The screenshot is taken before idling, so it shows the screen as first set up,
            // before any delayed work.
            screenshot(activity, new File(screens, shown.getSimpleName() + ".png"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            // Only the app's own screens are followed; the system's (the permission request) are not.
            do {
                intent = shadowOf(app).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View view = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly the display size, so that drawing
        // fills a bitmap of the same size.
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
