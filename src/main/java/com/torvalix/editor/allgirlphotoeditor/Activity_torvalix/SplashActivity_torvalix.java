/*
 * Runs a timed splash screen: onCreate keeps the screen awake, goes fullscreen and posts a delayed
 * launch through a Handler, and onBackPressed cancels that post before ending the process. The
 * handler and launchRunnable fields are set in onCreate and read in onBackPressed, which ties the
 * two together.
 */
package com.torvalix.editor.allgirlphotoeditor.Activity_torvalix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.torvalix.editor.allgirlphotoeditor.R;

/**
 * Shows the splash layout for splashDelayMs, then opens MainActivity_torvalix and finishes itself
 * so back does not return here.
 */
public class SplashActivity_torvalix extends Activity {
    Runnable launchRunnable;
    Handler handler;

    /**
     * 5000 ms, so the main screen opens five seconds after onCreate unless back is pressed first.
     */
    private static int splashDelayMs = 5000;


    @Override
    public void onBackPressed()
    {
        try {
            // Removes the pending launch so MainActivity_torvalix cannot open after the user has
            // chosen to leave.
            this.handler.removeCallbacks(this.launchRunnable);
        } catch (Exception e) {
        }
        finish();
        // Ends the whole process, not only this activity, so no other activity of the app stays
        // alive.
        System.exit(0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the display awake while the splash shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.handler = new Handler();
        this.launchRunnable = new Runnable() {
            public void run() {
                SplashActivity_torvalix.this.startActivity(new Intent(SplashActivity_torvalix.this, MainActivity_torvalix.class));
                SplashActivity_torvalix.this.overridePendingTransition(R.anim.alpha, R.anim.alpha);
                SplashActivity_torvalix.this.finish();
            }
        };
        this.handler.postDelayed(this.launchRunnable, splashDelayMs);
    }

    @Override
    protected void onDestroy() {
        System.gc();
        // Clears the keep-awake flag once the splash is gone; onStop does the same when it merely
        // leaves the screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }
}
