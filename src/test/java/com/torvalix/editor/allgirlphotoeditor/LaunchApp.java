/*
 * Lets the Robolectric launch be run as a plain program: main runs the one test through JUnitCore,
 * prints each failure trace and exits with a status. The test takes its first picture before any
 * looper time passes, then advances five seconds so the splash's delayed start fires. It takes its
 * second picture after building the next activity from that intent.
 */
package com.torvalix.editor.allgirlphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.SplashActivity_torvalix;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Starts the app from its launcher in Robolectric: the splash, its delay, then the main screen it
 * opens. Writes a PNG of each screen to target/ and prints its path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    public static void main(String[] args) {
        // Set before JUnitCore starts, so that the Robolectric runner it creates sees the
        // property.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(LaunchApp.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit status is 0 only when every test passed, so a calling script can test it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity_torvalix.class).setup().get();
        screenshot(splash, "splash");
        // Five seconds of looper time covers the splash delay; MainFlowTest shows that nothing has
        // started at 4.9 s and that the next screen starts at 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is not fixed in the test. Its class comes from the started intent, so a
        // change of target is followed.
        Class<? extends Activity> opened = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Building with the same intent gives the new activity whatever extras the splash put in
        // it.
        Activity main = Robolectric.buildActivity(opened, next).setup().get();
        screenshot(main, "main");
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // setup() has laid out the decor view, so its size is the window's. A width or height of
        // zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. If target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File file = new File("target", name + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + ": " + file);
    }
}
