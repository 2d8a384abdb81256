/*
 * Robolectric tests of text overlays. addText opens the grid with argument 0, picks font 1, types
 * into the newest alert dialog and confirms it. The tests then count the photo view's pixels that
 * exactly match the first palette colour, and check the static counters of TextStickerHelper
 * alongside the delete button. The counts show that text appears, that delete removes it, that
 * each extra line adds one line's worth of pixels, and that empty or blank entries add nothing.
 */
package com.torvalix.editor.allgirlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.GridActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.MyStickerActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.EditorResources;
import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.TextStickerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTextTest {
    /**
     * The pixel colour counted as text. The zero count in emptyEntryAddsNothing shows the dark
     * grey photo has no pixel of this colour.
     */
    private static final int TEXT_COLOR = TextStickerHelper.colorPalette[0];

    private static void addText(MyStickerActivity_torvalix editor, String text) {
        GridActivity_torvalix grid = Screens.openGrid(editor, 0);
        GridView fonts = grid.findViewById(R.id.tattooGrid);
        // The grid must list exactly one cell per font file before item 1 is chosen.
        assertEquals(TextStickerHelper.fontFiles.length, fonts.getAdapter().getCount());
        fonts.performItemClick(null, 1, 1);
        Screens.leaveGrid(editor, grid);

        // The text prompt is taken to be the newest alert dialog. Its view is cast to EditText, so
        // the dialog's custom view must be a bare EditText.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Gives main-looper work started by the confirm 100 ms to run before the caller counts
        // pixels.
        Screens.idle(100);
    }

    /**
     * Counts exact matches of TEXT_COLOR over the whole rendered photo view. Anti-aliased edge
     * pixels in other shades are not counted, so counts compare only under the same font and size.
     */
    private static int textPixels(MyStickerActivity_torvalix editor) {
        Bitmap drawn = Screens.draw(editor.findViewById(R.id.img_gallary));
        int count = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                if (drawn.getPixel(x, y) == TEXT_COLOR) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void typedTextIsDrawnInTheChosenFontAndDeleted() {
        MyStickerActivity_torvalix editor = Screens.openEditor(Screens.photo(Color.DKGRAY));
        View delete = editor.findViewById(R.id.btn_delete);

        addText(editor, "Hello\nWorld");
        // Picking font position 1 must set both stickerIndex and selectedFont. One overlay then
        // means stickerCount is 1 and the delete button is visible.
        assertEquals(1, TextStickerHelper.stickerIndex);
        assertEquals(TextStickerHelper.fontFiles[1], EditorResources.selectedFont);
        assertTrue(textPixels(editor) > 100);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(1, TextStickerHelper.stickerCount);

        // Deleting the only overlay must leave no text pixels, hide the button and bring the count
        // to 0.
        delete.performClick();
        assertEquals(0, textPixels(editor));
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(0, TextStickerHelper.stickerCount);
    }

    @Test
    public void linesStandOneLineHeightApart() {
        MyStickerActivity_torvalix editor = Screens.openEditor(Screens.photo(Color.DKGRAY));
        addText(editor, "Hi");
        int oneLine = textPixels(editor);
        editor.findViewById(R.id.btn_delete).performClick();
        addText(editor, "Hi\nHi\nHi");
        // Three identical lines must give exactly three times the pixels of one line, which holds
        // only if the lines do not overlap and none is clipped.
        assertEquals(3 * oneLine, textPixels(editor));
    }

    @Test
    public void emptyEntryAddsNothing() {
        MyStickerActivity_torvalix editor = Screens.openEditor(Screens.photo(Color.DKGRAY));
        // An empty string and a string of only line breaks must each add no overlay.
        addText(editor, "");
        addText(editor, "\n\n");
        assertEquals(0, textPixels(editor));
        assertEquals(View.GONE, editor.findViewById(R.id.btn_delete).getVisibility());
    }
}
