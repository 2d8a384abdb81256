/*
 * Robolectric tests of the saved-pictures screens. The first test writes two JPEGs into the save
 * folder and waits until both grid cells show pictures. It opens the second in the viewer and
 * checks that the path arrives as the imageID extra, that share sends the file through a chooser,
 * and that delete removes the file and starts the main screen. The second test checks that
 * media-store deletion returns for a path that cannot be made canonical. The third checks that an
 * empty folder leaves the grid without an adapter.
 */
package com.torvalix.editor.allgirlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.Image_Activity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.MainActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.Save_Images_ShowActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.adapter.GridImageAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedPicturesTest {
    @Test
    public void gridOpensTheViewerThatSharesAndDeletes() throws Exception {
        File folder = Screens.savedFolder();
        Screens.writeJpeg(new File(folder, "a.jpg"), Screens.photo(Color.RED));
        Screens.writeJpeg(new File(folder, "b.jpg"), Screens.photo(Color.GREEN));
        Save_Images_ShowActivity_torvalix saved = Robolectric.buildActivity(Save_Images_ShowActivity_torvalix.class).setup().get();
        GridView grid = saved.findViewById(R.id.gridView1);
        // The image loader fills cells asynchronously, so the test waits for two cells with
        // drawables instead of for a fixed time.
        Screens.idleUntil(() -> grid.getChildCount() == 2
                && ((ImageView) grid.getChildAt(0)).getDrawable() != null
                && ((ImageView) grid.getChildAt(1)).getDrawable() != null);

        // The path is read from the adapter, so the test does not depend on which of a.jpg and
        // b.jpg comes second.
        String path = ((GridImageAdapter) grid.getAdapter()).getItemPath(1);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Image_Activity_torvalix viewer = Screens.next(saved, Image_Activity_torvalix.class);
        assertEquals(path, viewer.getIntent().getStringExtra("imageID"));

        viewer.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and its stream must be the
        // file URI of the same path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        viewer.findViewById(R.id.btn_delete).performClick();
        // Exactly one file must remain, so delete removed only the picture shown.
        assertFalse(new File(path).exists());
        assertEquals(1, folder.listFiles().length);
        assertEquals(MainActivity_torvalix.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deleteReturnsWhenThePathCannotBeMadeCanonical() throws Exception {
        // One slash followed by 5000 letters, a path the test expects cannot be made canonical.
        File tooLong = new File("/" + "a".repeat(5000));
        // Running on its own thread lets a hang fail the alive check after 5 s instead of blocking
        // the run. The daemon flag keeps a stuck thread from holding the JVM open.
        Thread delete = new Thread(() -> Image_Activity_torvalix.deleteFromMediaStore(
                RuntimeEnvironment.getApplication().getContentResolver(), tooLong));
        delete.setDaemon(true);
        delete.start();
        delete.join(5000);
        assertFalse(delete.isAlive());
    }

    @Test
    public void emptyFolderLeavesTheGridEmpty() throws Exception {
        Screens.savedFolder();
        Save_Images_ShowActivity_torvalix saved = Robolectric.buildActivity(Save_Images_ShowActivity_torvalix.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits until the loading dialog closes before checking the grid.
        Screens.idleUntil(() -> !loading.isShowing());
        // With no files no adapter may be set, so getAdapter must return null rather than an empty
        // adapter.
        assertNull(((GridView) saved.findViewById(R.id.gridView1)).getAdapter());
    }
}
