/*
 * Tests the editing screen by giving it a red 100-by-100 photo, painting its working bitmap blue,
 * and checking which pixels touches on the BrushView turn back to red. touch turns a photo pixel
 * into a view point through the image matrix, shifts it by lineOffset and dispatches it. pixel
 * then reads the outcome from the working bitmap. The save test follows the file that is written
 * and the share screen that opens.
 */
package com.Classic.DSLRCamera.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.Classic.DSLRCamera.R;
import com.Classic.DSLRCamera.View.BrushView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_Main1Test {
    Activity_Main1 activity;
    BrushView brush;

    @Before
    public void setUp() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The photo reaches the activity through this static field, so it is assigned before the
        // activity is built.
        Activity_FirstScreen1.bitmap = photo;
        activity = Robolectric.buildActivity(Activity_Main1.class).setup().get();
        brush = activity.brushView;
        // Stands in for the blur, which does nothing here.
        activity.working.eraseColor(Color.BLUE);
    }

    // Touches with the marker (lineOffset above the finger) over photo pixel (px, py).
    void touch(int action, float px, float py) {
        float[] p = {px, py};
        // mapPoints rewrites the array in place from photo pixels to view coordinates, so the
        // touch follows whatever scale and offset the view applied.
        brush.getImageMatrix().mapPoints(p);
        long t = SystemClock.uptimeMillis();
        // Screen y grows downward, so adding lineOffset puts the finger that far below the mapped
        // point; down time and event time are the same instant.
        brush.dispatchTouchEvent(MotionEvent.obtain(t, t, action, p[0], p[1] + brush.lineOffset, 0));
    }

    int pixel(int x, int y) {
        return activity.working.getPixel(x, y);
    }

    @Test
    public void noneChangesNothingAndCircleRestoresUnderMarker() {
        activity.findViewById(R.id.btnNone).performClick();
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_UP, 50, 50);
        // With the none tool a tap leaves the working copy blue.
        assertEquals(Color.BLUE, pixel(50, 50));

        activity.findViewById(R.id.btnCircle).performClick();
        touch(MotionEvent.ACTION_DOWN, 50, 50);
        touch(MotionEvent.ACTION_MOVE, 60, 50);
        touch(MotionEvent.ACTION_UP, 60, 50);
        // The circle tool restores the photo under every marker position of the stroke, here both
        // ends of a 10-pixel drag, while far corners such as (5, 5) and (95, 95) stay blue.
        assertEquals(Color.RED, pixel(50, 50));
        assertEquals(Color.RED, pixel(60, 50));
        assertEquals(Color.BLUE, pixel(5, 5));
        assertEquals(Color.BLUE, pixel(95, 95));
    }

    @Test
    public void crossFillsTracedAreaOnLift() {
        activity.findViewById(R.id.btnCross).performClick();
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 90, 10);
        touch(MotionEvent.ACTION_MOVE, 90, 90);
        touch(MotionEvent.ACTION_MOVE, 10, 90);
        // Nothing is filled while the path is still being traced.
        assertEquals(Color.BLUE, pixel(50, 50));
        touch(MotionEvent.ACTION_UP, 10, 90);
        // Lifting closes the traced square from 10 to 90 and fills it: the centre turns red, while
        // (5, 50), just left of the square's edge, stays blue.
        assertEquals(Color.RED, pixel(50, 50));
        assertEquals(Color.BLUE, pixel(5, 50));
        assertEquals(Color.BLUE, pixel(95, 95));
    }

    @Test
    public void saveWritesJpegAndOpensShareScreen() {
        activity.findViewById(R.id.btnSave).performClick();
        File file = new File(Activity_Main1.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DSLR Camera"), file.getParentFile());
        // The name is eight digits, an underscore, six digits and .jpg.
        assertTrue(file.getName().matches("\\d{8}_\\d{6}\\.jpg"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(100, saved.getWidth());
        int p = saved.getPixel(50, 50);
        // JPEG is lossy, so the saved pixel is only checked as nearly pure blue rather than
        // compared exactly.
        assertTrue(Color.blue(p) > 240 && Color.red(p) < 16);
        assertEquals(Activity_ShareImgae1.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
