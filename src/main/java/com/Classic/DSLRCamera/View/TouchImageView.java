/*
 * An ImageView driven by its own matrix. fit() scales the drawable to fit the view and centres it.
 * Pinches rescale about the fingers' focus, with scale clamped to 1..4 relative to that fit, and
 * one-finger moves pan the image while zoomed in. After every change, keepInView() translates the
 * matrix so the image stays centred or covers the view, then hands it to setImageMatrix.
 */
package com.Classic.DSLRCamera.View;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

// Shows the image fitted; a pinch zooms it (up to 4x), one finger drags it while zoomed.
public class TouchImageView extends ImageView {
    public final Matrix matrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted size, where 1 means fitted; the matrix itself carries the fit's
     * scale as well.
     */
    public float scale = 1f;
    public float lastX, lastY;
    public boolean dragging;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new zoom, then scales the matrix by the ratio so it stays in step
                // with scale. Example: at 3.5 with a factor of 1.5, next clamps to 4 and the
                // matrix scales by 4/3.5. At 1 with a factor of 0.8, the ratio is 1 and nothing
                // changes.
                float next = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                matrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                keepInView();
                return true;
            }
        });
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        fit();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, including those that also pan.
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Panning needs a drag begun by ACTION_DOWN and a zoom above 1. Because lastX and lastY
        // update on every event, each move pans by the distance since the previous event.
        if (action == MotionEvent.ACTION_MOVE && dragging && scale > 1f) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            keepInView();
        }
        // A second finger ends the drag until the next touch begins.
        dragging = action == MotionEvent.ACTION_DOWN || (dragging && event.getPointerCount() == 1);
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /**
     * Resets the zoom to 1. It runs when the image URI or the view size changes, so either one
     * discards any zoom and pan. Until a drawable is set, it does nothing.
     */
    public void fit() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        matrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        scale = 1f;
        setImageMatrix(matrix);
    }

    // Centres a side smaller than the view; a larger side leaves no gap at its edges.
    public void keepInView() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        matrix.postTranslate(shift(r.left, r.right, getWidth()), shift(r.top, r.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    /**
     * Returns the shift along one axis. Smaller side: 20..220 in a 300 view gives (300-20-220)/2 =
     * 30, so 50..250. Larger side from 10 to 410: returns -10, moving the start edge to 0. Larger
     * side from -300 to 100: returns 300-100 = 200, closing the gap at the end.
     */
    public static float shift(float start, float end, float size) {
        if (end - start <= size) {
            return (size - start - end) / 2;
        }
        return start > 0 ? -start : Math.max(0, size - end);
    }
}
