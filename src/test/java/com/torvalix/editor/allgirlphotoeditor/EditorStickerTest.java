/*
 * Robolectric tests of picture stickers, run with native graphics so that pixel colours are real.
 * Each test opens the editor on a dark grey photo, then opens the grid screen with argument 1 and
 * leaves it. The first test picks item 1 and checks where the sticker is drawn, the red delete
 * handle, tinting from the colour strip and deletion through the handle. The second test leaves
 * with back and expects no new child on the canvas.
 */
package com.torvalix.editor.allgirlphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.GridActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.MyStickerActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.EditorResources;
import com.torvalix.editor.allgirlphotoeditor.View_torvalix.HorizontalListView_torvalix;
import com.torvalix.editor.allgirlphotoeditor.sticker.StickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorStickerTest {
    @Test
    public void pickedStickerStandsOnTheCanvasAndIsTintedAndDeleted() throws Exception {
        MyStickerActivity_torvalix editor = Screens.openEditor(Screens.photo(Color.DKGRAY));
        FrameLayout canvas = editor.findViewById(R.id.frm_img);
        GridActivity_torvalix grid = Screens.openGrid(editor, 1);
        ((GridView) grid.findViewById(R.id.tattooGrid)).performItemClick(null, 1, 1);
        Screens.leaveGrid(editor, grid);

        // The canvas already holds one child before any pick, as the back test shows, so the
        // picked sticker is the second child, at index 1.
        assertEquals(2, canvas.getChildCount());
        StickerItem sticker = (StickerItem) canvas.getChildAt(1);
        Bitmap image;
        // The test expects item 1 to show cap/image/2.png, and uses that asset's own pixels as the
        // reference for what the sticker draws.
        try (InputStream in = editor.getAssets().open("cap/image/2.png")) {
            image = BitmapFactory.decodeStream(in);
        }
        int centerX = sticker.getWidth() / 2;
        int centerY = sticker.getHeight() / 2;
        // setBitmap centres the bitmap, so its top left corner, where the handle is drawn, lies
        // half the image's size left of and above the view's centre. In a 400 by 300 view with a
        // 100 by 60 image the centre is (200, 150) and the handle is at (150, 120).
        int handleX = centerX - image.getWidth() / 2;
        int handleY = centerY - image.getHeight() / 2;
        // The centre pixel of the rendered sticker must equal the asset's centre pixel, which
        // shows the bitmap is drawn at its own size and untinted.
        assertEquals(image.getPixel(image.getWidth() / 2, image.getHeight() / 2), Screens.draw(sticker).getPixel(centerX, centerY));
        assertEquals("edit mode shows the delete handle", Color.RED, Screens.draw(sticker).getPixel(handleX, handleY));

        HorizontalListView_torvalix colors = editor.findViewById(R.id.hlvSimpleList1);
        assertEquals(View.VISIBLE, colors.getVisibility());
        // The assertion expects strip item 3 to tint the sticker. Under a SRC_IN colour filter
        // every opaque pixel takes exactly that colour, so the centre pixel must equal
        // hexColors[3] once parsed.
        colors.performItemClick(null, 3, 3);
        assertEquals(Color.parseColor(EditorResources.hexColors[3]), Screens.draw(sticker).getPixel(centerX, centerY));

        // A down event at the handle point reaches the sticker through the canvas. Because the
        // sticker is in edit mode, onTouchEvent calls onDelete, and the sticker must then be gone
        // from the canvas.
        assertTrue(canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, handleX, handleY, 0)));
        assertEquals(1, canvas.getChildCount());
    }

    @Test
    public void leavingTheGridWithBackAddsNothing() {
        MyStickerActivity_torvalix editor = Screens.openEditor(Screens.photo(Color.DKGRAY));
        GridActivity_torvalix grid = Screens.openGrid(editor, 1);
        // Back leaves the grid without a pick, so only the original child stays on the canvas.
        grid.findViewById(R.id.btnBack).performClick();
        Screens.leaveGrid(editor, grid);
        assertEquals(1, ((FrameLayout) editor.findViewById(R.id.frm_img)).getChildCount());
    }
}
