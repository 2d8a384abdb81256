/*
 * Robolectric tests of saving from the editor. The first test picks item 0 in the grid opened with
 * argument 2 and presses next. It expects a dialog holding a DotsProgressBar_torvalix, then a
 * single JPEG in the save folder that is as large as the photo drawn in its view, and a
 * media-store insert of that file's path. It also expects the editor to finish and no task to be
 * left on the looper. The second test puts a file where the save folder should be and expects the
 * editor to stay open with a Not saved toast.
 */
package com.torvalix.editor.allgirlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.GridActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.MyStickerActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.DotsProgressBar_torvalix;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {
    @Test
    public void savesTheDrawnPictureAsJpegAndLeaves() throws Exception {
        File folder = Screens.savedFolder();
        MyStickerActivity_torvalix editor = Screens.openEditor(Screens.photo(Color.BLUE));
        GridActivity_torvalix grid = Screens.openGrid(editor, 2);
        ((GridView) grid.findViewById(R.id.tattooGrid)).performItemClick(null, 0, 0);
        Screens.leaveGrid(editor, grid);

        editor.findViewById(R.id.btn_next).performClick();
        Dialog ads = ShadowDialog.getLatestDialog();
        assertTrue(ads.isShowing());
        ViewGroup shown = (ViewGroup) ((ViewGroup) ads.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shown.getChildAt(1) instanceof DotsProgressBar_torvalix);
        // Idling 800 ms and then until the editor finishes lets the save run to its end whatever
        // its timing.
        Screens.idle(800);
        Screens.idleUntil(editor::isFinishing);

        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        // The name must be eight digits, an underscore, six digits and .jpg.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.jpg"));
        Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
        ImageView photoView = editor.findViewById(R.id.img_gallary);
        // Maps the 200 by 100 photo through the view's image matrix to get its drawn size; a
        // matrix scaling by 2 gives 400 by 200. The JPEG must match within one pixel, so only the
        // drawn picture is saved and the view's empty margins are not.
        RectF drawn = new RectF(0, 0, 200, 100);
        photoView.getImageMatrix().mapRect(drawn);
        assertEquals(Math.round(drawn.width()), jpeg.getWidth(), 1);
        assertEquals(Math.round(drawn.height()), jpeg.getHeight(), 1);
        // A height below the view's confirms that the bands above and below the wide photo were
        // cut off.
        assertTrue(jpeg.getHeight() < photoView.getHeight());
        // The first recorded insert must carry the saved file's path in the DATA column.
        assertEquals(saved[0].getPath(), shadowOf(editor.getContentResolver()).getInsertStatements()
                .get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA));
        // Five seconds later nothing may be scheduled on the main looper, so no animation, such as
        // the progress dots, keeps running after the editor closes.
        Screens.idle(5000);
        assertEquals("no animation runs on", Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void failedWriteKeepsTheEditorOpen() throws Exception {
        File folder = Screens.savedFolder();
        // delete removes the folder only if it is empty; createNewFile would then fail the
        // assertion if the folder were still there.
        folder.delete();
        // A file where the folder should be, so the JPEG can't be written.
        assertTrue(folder.createNewFile());
        MyStickerActivity_torvalix editor = Screens.openEditor(Screens.photo(Color.BLUE));
        editor.findViewById(R.id.btn_next).performClick();
        Screens.idle(800);
        Dialog saving = ShadowDialog.getLatestDialog();
        // Waits on the dialog shown by now rather than on the editor, because the editor is
        // expected not to finish.
        Screens.idleUntil(() -> !saving.isShowing());
        assertFalse(editor.isFinishing());
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        // The success toast must never have been shown, not merely be missing as the latest toast.
        assertFalse(ShadowToast.showedToast("Image saved Successfully..."));
    }
}
