/*
 * Splash screen that shows activity_splash_screen1 and, after SPLASH_TIME_OUT milliseconds, runs
 * SplashTimeoutRunnable.
 */
package com.Classic.DSLRCamera.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.Classic.DSLRCamera.R;

import unnamed.SplashTimeoutRunnable;

public class Activity_Splash1 extends Activity {
    // Splash screen timer
    public static int SPLASH_TIME_OUT = 1500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen1);

        // The no-argument Handler posts to this thread's looper, with a 1500 ms delay.
        new Handler().postDelayed(new SplashTimeoutRunnable(this), SPLASH_TIME_OUT);


    }

}
