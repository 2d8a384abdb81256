package com.torvalix.editor.allgirlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.GridActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.MyStickerActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.TextStickerHelper;
import com.torvalix.editor.allgirlphotoeditor.View_torvalix.HorizontalListView_torvalix;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Steps through the app's screens as a user would, for the tests.
 */
final class Screens {
    private Screens() {
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task that falls due in that
     * span.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until work on other threads has made done true.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Allows up to 1000 rounds, about 10 s of looper time. The real sleep gives background
        // threads time to finish and post their results.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            idle(10);
            Thread.sleep(10);
        }
        // Fails with "timed out" if done is still false after the last round.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Opens the activity that from started last, checking that it is of the expected class.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Takes the start off the queue, so each started activity can be opened only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Runs the new activity through create, start and resume with the intent it was started
        // with.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static Bitmap draw(View view) {
        // Throws if the view has not been laid out, because a zero width or height is not a valid
        // bitmap size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static Bitmap photo(int color) {
        // A solid 200 by 100 picture of the given color.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        return photo;
    }

    static File writeJpeg(File file, Bitmap picture) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG is lossy even at quality 100, so pixels read back may differ a little from the
            // color written.
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /**
     * The app's folder of saved pictures, emptied.
     */
    static File savedFolder() {
        File folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        // Null when the folder does not exist yet, so the loop is skipped.
        File[] files = folder.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
        return folder;
    }

    static MyStickerActivity_torvalix openEditor(Bitmap photo) {
        // The editor takes its photo from this static field, so it must be set before the editor
        // is built.
        TextStickerHelper.bitmap = photo;
        MyStickerActivity_torvalix editor = Robolectric.buildActivity(MyStickerActivity_torvalix.class).setup().get();
        // The editor reads its canvas size 500 ms after it starts.
        idle(600);
        return editor;
    }

    /**
     * Taps the item of the editor's strip and opens the grid that it starts.
     */
    static GridActivity_torvalix openGrid(MyStickerActivity_torvalix editor, int stripItem) {
        HorizontalListView_torvalix strip = editor.findViewById(R.id.hlvSimpleList);
        // The position and the id are both stripItem, and no child view is passed.
        strip.performItemClick(null, stripItem, stripItem);
        return next(editor, GridActivity_torvalix.class);
    }

    /**
     * Hands the result that the finished grid set back to the editor.
     */
    static void leaveGrid(MyStickerActivity_torvalix editor, GridActivity_torvalix grid) {
        assertTrue(grid.isFinishing());
        // The grid's starting intent identifies the request the editor made. No data intent is
        // passed, so only the result code reaches the editor.
        shadowOf(editor).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), null);
        // Lets work that the editor posts while handling the result run.
        idle(100);
    }
}
