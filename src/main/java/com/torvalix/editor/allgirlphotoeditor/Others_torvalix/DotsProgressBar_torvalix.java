/*
 * Draws a row of dots with one highlighted dot that sweeps back and forth, one step every 300 ms.
 * A Handler-posted Runnable moves activeDot by animStep, turns it around at either end, then calls
 * invalidate so onDraw repaints. start resets the sweep and is called from init and again on
 * attach; it removes any pending post first, so only one loop runs. onMeasure takes the full
 * offered width and a height of one dot plus vertical padding.
 */
package com.torvalix.editor.allgirlphotoeditor.Others_torvalix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DotsProgressBar_torvalix extends View {


    private int dotsCount = 6;
    private Handler handler = new Handler();
    private Runnable animator = new Runnable() {
        @Override
        public void run() {
            activeDot += animStep;
            // Past the left end: jump to dot 1 and head right, so dot 0 is not shown twice in a
            // row; 0 then -1 becomes 1.
            if (activeDot < 0) {
                activeDot = 1;
                animStep = 1;
            } else if (activeDot > dotsCount-1) {
                // With fewer than two dots there is no second-to-last dot, so the highlight stays
                // on dot 0 and keeps moving right.
                if (dotsCount-2>=0) {
                    activeDot = dotsCount-2;
                    animStep = -1;
                } else {
                    activeDot = 0;
                    animStep = 1;
                }
            }
            invalidate();
            // Reposts itself while the view is attached to a window; onAttachedToWindow starts it
            // again.
            if (isAttachedToWindow())
                handler.postDelayed(animator, 300);
        }
    };
    private int dotSpacing = 7;
    private float dotRadius;
    private int measuredHeight;
    private int measuredWidth;
    private int animStep = 1;
    private int activeDot = 0;
    private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotsProgressBar_torvalix(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public DotsProgressBar_torvalix(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DotsProgressBar_torvalix(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        dotRadius = 8;
        activePaint.setStyle(Paint.Style.FILL);
        activePaint.setColor(0xffffffff);
        inactivePaint.setStyle(Paint.Style.FILL);
        inactivePaint.setColor(0x33ffffff);
        start();
    }

    public void start() {
        // With animStep at 1, the first run moves this to dot 0.
        activeDot = -1;
        // Drops any queued run so that a repeat call does not start a second loop alongside the
        // first.
        handler.removeCallbacks(animator);
        handler.post(animator);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the width left after the diameters and gaps: a 300 px view with six 16 px dots and
        // five 7 px gaps gives (300 - 96 - 35) / 2 = 84.5.
        float cx = (measuredWidth - dotRadius * 2 * dotsCount - (dotsCount - 1) * dotSpacing) / 2;
        float cy = measuredHeight/2;
        for (int i=0; i<dotsCount; i++) {
            // Only the paint marks the active dot; the radius is the same either way.
            canvas.drawCircle(cx, cy, i==activeDot?dotRadius:dotRadius, i==activeDot?activePaint:inactivePaint);
            cx += dotRadius*2 + dotSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The cast binds to dotRadius, so 8 becomes 16 px plus top and bottom padding; the offered
        // height spec is ignored.
        measuredHeight = (int) dotRadius * 2+ getPaddingBottom() + getPaddingTop();
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * The count is not checked and activeDot is not reset; the next step's bounds check pulls an
     * out-of-range activeDot back into the row.
     */
    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
    }

}
