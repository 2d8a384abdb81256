/*
 * Renders a string, possibly several lines, into a new ARGB bitmap sized to fit it, for
 * BitmapOverlay to hold. The constructor sets up the paint first because measureLines measures
 * with it. It then creates the bitmap at the measured size, and drawLines paints each line on rows
 * textSize + 16 px apart.
 */
package com.torvalix.editor.allgirlphotoeditor.Others_torvalix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.torvalix.editor.allgirlphotoeditor.View_torvalix.BitmapOverlay;

public class TextBitmap extends BitmapOverlay {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textSize = 80;
    private String text;
    private int textY;
    private int textX;

    public TextBitmap(Bitmap baseBitmap, String text, int color, Typeface typeface) {
        super(baseBitmap);
        this.text = text;
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        // Must follow the paint setup, since measureText depends on the text size and typeface.
        int[] size = measureLines(text);
        int height = size[1];
        int width = size[0];
        textX = 10;
        // Baseline of the first line sits 15 px above the bottom of its (textSize + 16) px row.
        textY = textSize + 16 - 15;
        // Assigns the inherited bitmap field after super has run, so this text image takes the
        // place of baseBitmap.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawLines(canvas, paint, text);
    }

    private void drawLines(Canvas canvas, Paint paint, String text) {
        // Runs of newlines count as one break and trailing ones are dropped, so "a\n\nb\n" yields
        // two rows.
        String[] lines = text.split("\\n+");

        // first line of text
        canvas.drawText(lines[0], textX, textY, paint);

        // rest of the lines
        for (int i=0; i<lines.length; i++) {
            if (i == 0)
                continue;

            // Each later line stands one (textSize + 16) px row below the one before it.
            canvas.drawText(lines[i], textX, textY + i * (textSize + 16), paint);
        }
    }

    private int[] measureLines(String text) {
        int[] measurement = new int[2];
        String[] lines = text.split("\\n+");
        // Two lines at size 80 give 2 * 96 = 192 px; an empty string still splits to one row, 96
        // px high and 16 px wide.
        int bitmapHeight = lines.length * (textSize + 16);
        int bitmapWidth = 0;
        for (String line : lines) {
            int lineWidth = (int) paint.measureText(line);
            // Adds a 16 px margin, part of which the left offset textX of 10 uses.
            lineWidth += 16;
            if (lineWidth > bitmapWidth) {
                bitmapWidth = lineWidth;
            }
        }
        measurement[0] = bitmapWidth;
        measurement[1] = bitmapHeight;
        return measurement;
    }
}
