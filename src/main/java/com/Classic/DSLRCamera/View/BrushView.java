/*
 * Draws a yellow guide shape chosen by currentMode: a circle (1), a crosshair plus a freehand
 * stroke (3), a crosshair at a fixed offset (2), or nothing (0). The circle and cross shapes sit
 * lineOffset above a red dot at (centerX, centerY). startStroke and addStrokePoint build
 * strokePath shifted up by that same offset. Neither setMode nor the stroke methods call
 * invalidate, so callers must do so for changes to appear.
 */
package com.Classic.DSLRCamera.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class BrushView extends ImageView {
    public int alpha = 200;
    public DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    /**
     * Truncated to an int: a density of 2.75 gives 2, so every size below is a whole multiple of
     * the dp value and comes out slightly smaller on such screens.
     */
    public int density = (int) displayMetrics.density;
    // Circle
    public float centerX;
    public float centerY;
    // Cross
    public float crossHalfSize;
    public Path strokePath;
    public float lineOffset;
    public float dotRadius;
    /**
     * Used only by point mode, which draws its crosshair 66 x density above the centre instead of
     * lineOffset.
     */
    public final float crossOffset;
    public float circleRadius;
    // mode
    public int modeCircle;
    public int modeCross;
    public int currentMode;
    public int modeNone;
    public int modePoint;

    /**
     * With density 2 this gives a centre of (332, 400), a circle of radius 66 centred at (332,
     * 200) and a dot of radius 6. Both constructors set the same values and start in circle mode.
     */
    public BrushView(Context context) {
        super(context);
        centerX = 166 * density;
        centerY = 200 * density;
        crossHalfSize = 33 * density;
        strokePath = new Path();
        lineOffset = 100 * density;
        dotRadius = 3 * density;
        crossOffset = 66 * density;
        circleRadius = 33 * density;
        modeCircle = 1;
        modeCross = 3;
        currentMode = modeCircle;
        modeNone = 0;
        modePoint = 2;
    }

    public void startStroke(float x, float y) {
        strokePath.reset();
        // Each point is raised by lineOffset so the stroke lines up with the raised crosshair.
        strokePath.moveTo(x, y - lineOffset);
    }

    public void addStrokePoint(float x, float y) {
        strokePath.lineTo(x, y - lineOffset);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        if (currentMode == modeNone) {
            canvas.drawColor(Color.TRANSPARENT);
        } else {
            // The stroke path is drawn only in cross mode; in other modes it is still recorded but
            // stays hidden.
            if (currentMode == modeCross) {
                Paint strokePaint = new Paint();
                strokePaint.setColor(Color.argb(alpha, 255, 255, 0));
                strokePaint.setStrokeWidth(3 * density);
                strokePaint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(strokePath, strokePaint);
            }
            // lineOffset is positive after construction, so the red dot at the true centre is
            // drawn in every mode except none.
            if (lineOffset > 0 || currentMode == modePoint)// buttom center
            {
                Paint p = new Paint();
                p.setColor(Color.argb(255, 255, 0, 0));
                p.setAntiAlias(true);
                canvas.drawCircle(centerX, centerY, dotRadius, p);
            }
            if (currentMode == modeCircle) {
                Paint p = new Paint();
                p.setColor(Color.argb(alpha, 255, 255, 0));
                p.setAntiAlias(true);
                p.setStrokeWidth(3 * density);
                p.setStyle(Paint.Style.STROKE);
                canvas.drawCircle(centerX, centerY - lineOffset, circleRadius, p);
            } else if (currentMode == modeCross) {
                Paint p = new Paint();
                p.setColor(Color.argb(alpha, 255, 255, 0));
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(4 * density);
                p.setAntiAlias(true);
                // Width 1 x density replaces the 4 x density set above, so the lines end up thin.
                p.setStrokeWidth(1 * density);
                canvas.drawLine(centerX - crossHalfSize, centerY - lineOffset, centerX + crossHalfSize,
                        centerY - lineOffset, p);
                canvas.drawLine(centerX, centerY - crossHalfSize - lineOffset, centerX, centerY + crossHalfSize
                        - lineOffset, p);
            } else if (currentMode == modePoint) {
                Paint p = new Paint();
                p.setColor(Color.argb(alpha, 255, 255, 0));
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(4 * density);
                p.setAntiAlias(true);
                p.setStrokeWidth(1 * density);
                // Example with density 2: the horizontal line runs from (266, 268) to (398, 268).
                canvas.drawLine(centerX - crossHalfSize, centerY - crossOffset, centerX + crossHalfSize, centerY
                        - crossOffset, p);
                canvas.drawLine(centerX, centerY - crossHalfSize - crossOffset, centerX, centerY + crossHalfSize
                        - crossOffset, p);
            }
        }
    }

    /**
     * Takes the raw mode number; any value other than 0 to 3 draws only the red dot.
     */
    public void setMode(int mode) {
        currentMode = mode;
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerX = 166 * density;
        centerY = 200 * density;
        crossHalfSize = 33 * density;
        strokePath = new Path();
        lineOffset = 100 * density;
        dotRadius = 3 * density;
        crossOffset = 66 * density;
        circleRadius = 33 * density;
        modeCircle = 1;
        modeCross = 3;
        currentMode = modeCircle;
        modeNone = 0;
        modePoint = 2;
    }

}
