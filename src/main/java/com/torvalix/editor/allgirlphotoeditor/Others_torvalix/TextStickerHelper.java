/*
 * Keeps static state for the sticker screen and offers two steps for adding a text sticker.
 * showTextDialog asks for text in an AlertDialog and passes it to a TextInputListener when Ok is
 * pressed. addTextSticker renders text into a TextBitmap and adds it to the activity's image view.
 * Nothing here calls addTextSticker from the dialog, so a caller must link the two.
 */
package com.torvalix.editor.allgirlphotoeditor.Others_torvalix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.EditText;

import com.torvalix.editor.allgirlphotoeditor.Activity_torvalix.MyStickerActivity_torvalix;
import com.torvalix.editor.allgirlphotoeditor.R;
import com.torvalix.editor.allgirlphotoeditor.View_torvalix.BitmapOverlay;
import com.torvalix.editor.allgirlphotoeditor.sticker.StickerItem;

import java.io.File;
import java.util.ArrayList;

public class TextStickerHelper {
    /**
     * 16 colors in decimal int form; paletteIndex starts at 0, and nothing here keeps it within
     * bounds.
     */
    public static int[] colorPalette = {-15616, -43213, -3735495, -7336897, -11003835, -15177157, -15383712, -11918502,
            -34902, -16744320, -8934657, -4437173, -11368319, -7838639, -7843495, -1618884};
    public static int paletteIndex = 0;
    /**
     * 16 names, unlike EditorResources.fontFiles, which has 33; the two lists share only the first
     * nine names.
     */
    public static String[] fontFiles = new String[]{
            "1.ttf", "2.ttf","3.ttf","4.ttf","5.ttf","6.ttf","7.ttf",
            "8.ttf", "9.ttf","a1.ttf","a2.ttf","a3.ttf","a4.ttf","a5.ttf","a6.ttf","a7.ttf"};
    /**
     * Static, so these values outlive any single activity; each stays null until some caller
     * assigns it.
     */
    public static ArrayList<StickerItem> stickerItems;
    public static Bitmap bitmap;
    public static String imageName;
    public static File imageFile;
    public static Uri imageUri;
    /**
     * Holds a resource id, not a color value; it must be resolved through the context's resources
     * before it can be used as a color.
     */
    public static int defaultColor = R.color.colorPrimary;
    public static String currentText;
    public static String currentFontPath;
    public static int stickerWidth;
    public static int stickerHeight;
    public static int stickerIndex;
    /**
     * The number of text overlays on the editor's picture.
     */
    public static int stickerCount;

    @SuppressLint("NewApi")
    public static void showTextDialog(final TextStickerHelper.TextInputListener listener, Context context) {
        // The theme-taking Builder constructor is the newer-API call that the NewApi suppression
        // covers.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(R.string.addtext);
        final EditText input = new EditText(context);
        builder.setView(input);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes the raw text, which may be empty; nothing here trims or checks it.
                listener.onTextEntered(input.getText().toString());
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel only closes the dialog, so the listener is not called.
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
        builder.show();
    }
    /**
     * Passes a null base bitmap, since TextBitmap creates its own image sized to the text.
     */
    public static void addTextSticker(final String text, int color, Typeface typeface, Context context) {
        // Context must be a MyStickerActivity_torvalix, or the cast throws ClassCastException.
        BitmapOverlay overlay = new TextBitmap(null, text, color, typeface);
        ((MyStickerActivity_torvalix) (context)).getImageView().addOverlay(overlay, 1.0F);
    }

    /**
     * Callback for showTextDialog, invoked once for each press of Ok, on the UI thread where
     * dialog clicks run.
     */
    public static interface TextInputListener {
        public void onTextEntered(String text);
    }
}
