/*
 * Lets the user paint the sharp photo back over a blurred copy of it. onCreate takes the photo
 * from Activity_FirstScreen1.bitmap, blurs it, and builds working: a mutable, blurred bitmap of
 * the photo's size that BrushView shows and canvas draws into. Each touch maps the finger from
 * view coordinates to bitmap pixels through the inverse of BrushView's image matrix, then paints
 * with sharpPaint, whose shader holds the sharp photo. The buttons either choose BrushView's mode
 * or save. Saving writes working as a JPEG, stores its path in imagePath and opens
 * Activity_ShareImgae1.
 */
package com.Classic.DSLRCamera.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.Classic.DSLRCamera.R;
import com.Classic.DSLRCamera.View.BrushView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AdBaseActivity;

public class Activity_Main1 extends AdBaseActivity implements View.OnClickListener, View.OnTouchListener {
    // Absolute path of the last saved photo; Activity_ShareImgae1 reads it.
    public static String imagePath;
    public BrushView brushView;
    /**
     * The sharp source as handed over by the home screen; sharpPaint's shader samples it, so every
     * stroke copies these pixels.
     */
    public Bitmap photo;
    // The blurred photo, mutable, into which the sharp photo is painted back.
    public Bitmap working;
    /**
     * Draws into working, so each paint changes both the bitmap BrushView shows and the one
     * saveImage writes.
     */
    public Canvas canvas;
    public Paint sharpPaint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        brushView = findViewById(R.id.brushView);
        // Read only here, so it must be set before this screen starts; AdOpenListener sets it just
        // before starting this screen for a result.
        photo = Activity_FirstScreen1.bitmap;
        Bitmap blurred = Activity_ShareImgae1.BitmapBlur.blurBitmap(getApplicationContext(), photo);
        // Scaling back to the photo's width and height keeps working aligned pixel for pixel with
        // photo, whatever size the blur returns. The copy is mutable because a Canvas can only
        // draw into a mutable bitmap.
        working = Bitmap.createScaledBitmap(blurred, photo.getWidth(), photo.getHeight(), true)
                .copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(working);
        // working has the photo's size, so the shader paints each pixel back in its own place.
        sharpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sharpPaint.setShader(new BitmapShader(photo, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        brushView.setImageBitmap(working);
        brushView.setOnTouchListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.btnNone).setOnClickListener(this);
        findViewById(R.id.btnCircle).setOnClickListener(this);
        findViewById(R.id.btnPoint).setOnClickListener(this);
        findViewById(R.id.btnCross).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSave:
                saveImage();
                break;
            case R.id.btnNone:
                brushView.setMode(brushView.modeNone);
                break;
            case R.id.btnCircle:
                brushView.setMode(brushView.modeCircle);
                break;
            case R.id.btnPoint:
                brushView.setMode(brushView.modePoint);
                break;
            case R.id.btnCross:
                brushView.setMode(brushView.modeCross);
                break;
        }
        // Redraws after every button, so a newly chosen mode shows at once.
        brushView.invalidate();
    }

    /**
     * Every event moves BrushView's centre to the finger. DOWN starts BrushView's stroke and MOVE
     * extends it; the current mode then decides what is painted into working.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        brushView.centerX = x;
        brushView.centerY = y;
        if (action == MotionEvent.ACTION_DOWN) {
            brushView.startStroke(x, y);
        } else if (action == MotionEvent.ACTION_MOVE) {
            brushView.addStrokePoint(x, y);
        }
        // Maps view points to the photo's pixels.
        Matrix inverse = new Matrix();
        // Recomputed on each event, so it follows any change to the image matrix. If that matrix
        // can't be inverted, invert returns false and inverse stays the identity.
        brushView.getImageMatrix().invert(inverse);
        // Circle mode paints a disc on every event alike (down, move and up), centred lineOffset
        // above the touch and sized by circleRadius. Point mode does the same with crossOffset and
        // dotRadius.
        if (brushView.currentMode == brushView.modeCircle) {
            paintDisc(inverse, x, y - brushView.lineOffset, brushView.circleRadius);
        } else if (brushView.currentMode == brushView.modePoint) {
            paintDisc(inverse, x, y - brushView.crossOffset, brushView.dotRadius);
        } else if (brushView.currentMode == brushView.modeCross && action == MotionEvent.ACTION_UP) {
            Path path = new Path();
            brushView.strokePath.transform(inverse, path);
            canvas.drawPath(path, sharpPaint);
        }
        brushView.invalidate();
        // Returning true keeps this listener receiving the MOVE and UP events of the gesture.
        return true;
    }

    /**
     * Maps the centre as a point and the radius by the inverse matrix's scale. Example: with the
     * photo shown at half size the inverse scales by 2, so a 40-pixel view radius paints an
     * 80-pixel disc in working.
     */
    public void paintDisc(Matrix inverse, float x, float y, float radius) {
        float[] p = {x, y};
        inverse.mapPoints(p);
        canvas.drawCircle(p[0], p[1], inverse.mapRadius(radius), sharpPaint);
    }

    // The folder and the yyyyMMdd_HHmmss name are the ones Activity_MyCreation1 lists and parses.
    public void saveImage() {
        File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        // If the folder can't be made, opening the stream below throws and the save ends in the
        // catch.
        dir.mkdirs();
        // The name has one-second resolution; FileOutputStream overwrites, so two saves within one
        // second leave only the later image.
        File file = new File(dir, new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is JPEG's maximum, and working is written at the photo's full size.
            working.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            // On a failed write nothing else happens: imagePath keeps its old value and the share
            // screen does not open.
            return;
        }
        imagePath = file.getAbsolutePath();
        startActivity(new Intent(getApplicationContext(), Activity_ShareImgae1.class));
    }
}
