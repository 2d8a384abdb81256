package com.torvalix.editor.allgirlphotoeditor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A picture sticker on the editor's canvas. The view spans the canvas and draws its bitmap, first
 * in the middle, then where it is dragged. In edit mode a frame and a delete handle (at the
 * frame's top left corner) show.
 */
public class StickerItem extends View {
    /**
     * In pixels, not dp; used both to draw the handle and to catch touches on it.
     */
    private static final float HANDLE_RADIUS = 24;
    private final RectF bounds = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private boolean inEdit;
    private StickerOperationListener operationListener;
    private float lastX, lastY;

    public StickerItem(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.RED);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Centres the bitmap at its own size. Before layout the view is 0 by 0, so a 100 by 50
        // bitmap lands at -50,-25 to 50,25; when the view grows to 400 by 300, onSizeChanged
        // shifts it by 200,150 to 150,125 to 250,175, the middle.
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        bounds.offset((getWidth() - bounds.width()) / 2, (getHeight() - bounds.height()) / 2);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /**
     * Paints every opaque pixel of the bitmap in this colour.
     */
    public void setColor(int color) {
        // SRC_IN keeps each pixel's alpha and replaces its colour, so transparent parts stay
        // transparent and partly transparent ones get the colour at their own alpha.
        bitmapPaint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        invalidate();
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Keeps the bitmap where it stood relative to the middle of the view.
        bounds.offset((w - oldw) / 2f, (h - oldh) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, bounds, bitmapPaint);
        if (inEdit) {
            canvas.drawRect(bounds, framePaint);
            // The handle is centred on the frame's corner, so part of it lies outside the bitmap.
            canvas.drawCircle(bounds.left, bounds.top, HANDLE_RADIUS, handlePaint);
        }
    }

    /**
     * A touch on the handle deletes, a touch on the bitmap selects, brings to front and drags; a
     * touch elsewhere is left to the views beneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no bitmap every touch goes on to the views beneath.
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The handle is tested before the bounds so that its part outside the bitmap still
            // deletes; it counts only in edit mode.
            if (inEdit && Math.hypot(x - bounds.left, y - bounds.top) <= HANDLE_RADIUS) {
                // operationListener must be set before a touch can land on the handle or the
                // bitmap.
                operationListener.onDelete();
                return true;
            }
            if (!bounds.contains(x, y)) {
                // Returning false on the down means no later event of this gesture reaches this
                // view, so a sticker beneath can take it.
                return false;
            }
            operationListener.onSelected(this);
            operationListener.onBringToFront(this);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Moves apply whether or not edit mode is on; the shift since the previous event keeps
            // the grabbed spot under the finger.
            bounds.offset(x - lastX, y - lastY);
            invalidate();
        }
        // Stored on the down too, so the first move measures from where the finger landed.
        lastX = x;
        lastY = y;
        return true;
    }

    public interface StickerOperationListener {
        void onDelete();

        void onSelected(StickerItem sticker);

        void onBringToFront(StickerItem sticker);
    }
}
