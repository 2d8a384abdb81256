package com.torvalix.editor.allgirlphotoeditor.View_torvalix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.TextStickerHelper;

import java.util.ArrayList;

/**
 * Shows the photo and draws the text overlays over it. A touch selects the overlay under the
 * finger and drags it; the selected one is framed. TextStickerHelper.stickerCount follows the
 * number of overlays.
 */
public class DraggableImageView_torvalix extends ImageView {
    private final ArrayList<BitmapOverlay> overlays = new ArrayList<>();
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BitmapOverlay selected;
    private float lastX, lastY;

    public DraggableImageView_torvalix(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3);
        markPaint.setColor(Color.CYAN);
    }

    /**
     * Puts the overlay in the middle of the view, drawn at scale times its size, and selects it.
     */
    public void addOverlay(BitmapOverlay overlay, float scale) {
        // getWidth and getHeight are 0 before layout, so an overlay added then is centred on the
        // view's top left corner.
        overlay.place(getWidth() / 2f, getHeight() / 2f, scale);
        overlays.add(overlay);
        selected = overlay;
        TextStickerHelper.stickerCount = overlays.size();
        invalidate();
    }

    /**
     * Removes the selected overlay and selects the topmost one left.
     */
    public void deleteSelected() {
        // If selected is null or no longer in the list, nothing is removed, but the topmost
        // overlay is still selected.
        overlays.remove(selected);
        selected = overlays.isEmpty() ? null : overlays.get(overlays.size() - 1);
        TextStickerHelper.stickerCount = overlays.size();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // List order is drawing order: the last added is drawn on top, which is why the touch loop
        // keeps the last match.
        for (BitmapOverlay overlay : overlays) {
            overlay.draw(canvas);
        }
        if (selected != null) {
            canvas.drawRect(selected.bounds, markPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            BitmapOverlay touched = null;
            // The topmost overlay under the finger wins.
            for (BitmapOverlay overlay : overlays) {
                if (overlay.bounds.contains(x, y)) {
                    touched = overlay;
                }
            }
            if (touched == null) {
                // Returning false on a down outside every overlay keeps the selection and lets the
                // gesture go to the views beneath; no move of it reaches this view.
                return false;
            }
            selected = touched;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && selected != null) {
            // Moves by the finger's shift since the previous event, so the spot grabbed stays
            // under the finger.
            selected.bounds.offset(x - lastX, y - lastY);
        }
        // Stored on the down as well, so the first move measures from where the finger landed.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
