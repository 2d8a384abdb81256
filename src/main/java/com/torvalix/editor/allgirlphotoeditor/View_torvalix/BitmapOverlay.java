package com.torvalix.editor.allgirlphotoeditor.View_torvalix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A bitmap laid over the picture of DraggableImageView_torvalix; bounds is where it stands, in the
 * view's coordinates.
 */
public class BitmapOverlay {
    protected Bitmap bitmap;
    final RectF bounds = new RectF();

    public BitmapOverlay(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Centres the overlay on (centerX, centerY), drawn at scale times its bitmap's size.
     */
    void place(float centerX, float centerY, float scale) {
        // Example: a 200 by 100 bitmap at scale 0.5 centred on (300, 400) gets bounds 250,375 to
        // 350,425.
        float halfWidth = bitmap.getWidth() * scale / 2;
        float halfHeight = bitmap.getHeight() * scale / 2;
        bounds.set(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    void draw(Canvas canvas) {
        // A null source rectangle takes the whole bitmap, stretched to bounds.
        canvas.drawBitmap(bitmap, null, bounds, null);
    }
}
