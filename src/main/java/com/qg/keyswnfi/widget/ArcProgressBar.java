/*
 * setProgress clamps the value and requests a redraw; onDraw paints the full track, then the
 * filled part on top of it.
 */
package com.qg.keyswnfi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 240-degree gauge arc, filled in proportion to a progress of 0 to 100.
 */
public class ArcProgressBar extends View {
    public int progress;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF oval = new RectF();

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        // Clamped, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        // A 240 by 240 view gives a stroke of 20 and an oval from 20 to 220, which keeps the thick
        // rounded line inside the bounds.
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.parseColor("#FFE0E0E0"));
        canvas.drawArc(oval, 150, 240, false, paint);
        paint.setColor(Color.parseColor("#FF004CFF"));
        // The arc starts at 150 degrees, measured clockwise from three o'clock, and ends at 30
        // degrees when full; progress 50 sweeps 120 degrees.
        canvas.drawArc(oval, 150, 240 * progress / 100f, false, paint);
    }
}
