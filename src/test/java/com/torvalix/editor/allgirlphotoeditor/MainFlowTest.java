/*
 * Robolectric tests of the way into the editor. The splash must hand over to the main screen
 * exactly at its delay and finish. The pick button must send ACTION_PICK, and a file URI fed back
 * as the result must open the editor showing that photo. The saved button must start the
 * saved-pictures screen. Results are delivered through the shadow activity instead of a real
 * picker.
 */
package com.torvalix.editor.allgirlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.MainActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.MyStickerActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.Save_Images_ShowActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.SplashActivity_torvalix;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainFlowTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void splashOpensTheMainScreenAfterItsDelay() {
        SplashActivity_torvalix splash = Robolectric.buildActivity(SplashActivity_torvalix.class).setup().get();
        // 4900 ms is just short of the delay, so nothing may have started yet; 100 ms more reaches
        // 5000 ms.
        Screens.idle(4900);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Screens.idle(100);
        Screens.next(splash, MainActivity_torvalix.class);
        // The splash must be finishing once it has started the main screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pickedPhotoOpensTheEditorShowingIt() throws Exception {
        MainActivity_torvalix main = Robolectric.buildActivity(MainActivity_torvalix.class).setup().get();
        main.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A blue photo is written to a temporary JPEG; a file URI is enough for openInputStream in
        // the main screen's onActivityResult.
        File photo = Screens.writeJpeg(temp.newFile("photo.jpg"), Screens.photo(Color.BLUE));
        // The result carries the pick intent's request code, RESULT_OK and data, so it passes the
        // guard in onActivityResult and is decoded into TextStickerHelper.bitmap.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        MyStickerActivity_torvalix editor = Screens.next(main, MyStickerActivity_torvalix.class);

        ImageView shown = editor.findViewById(R.id.img_gallary);
        Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The shown bitmap must be 200 by 100, so decoding must not shrink it.
        assertEquals(200, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
        int pixel = bitmap.getPixel(100, 50);
        // JPEG compression shifts colours slightly, so the centre pixel at (100, 50) is checked
        // within bounds rather than for equality with Color.BLUE.
        assertTrue(Color.blue(pixel) > 240 && Color.red(pixel) < 16 && Color.green(pixel) < 16);
    }

    @Test
    public void otherButtonOpensTheSavedPictures() {
        MainActivity_torvalix main = Robolectric.buildActivity(MainActivity_torvalix.class).setup().get();
        main.findViewById(R.id.btn_saved).performClick();
        // Only the class name in the started intent is checked; the saved-pictures screen itself
        // is not built.
        assertEquals(Save_Images_ShowActivity_torvalix.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
