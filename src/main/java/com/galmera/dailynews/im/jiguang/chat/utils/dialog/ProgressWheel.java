/*
 * Draws a grey 270-degree arc that rotates while spinning is true. spin and stopSpinning only flip
 * the flag and redraw. Each drawn frame advances the angle and schedules the next frame, so the
 * animation continues only while the view keeps being drawn.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 发送中的转圈：spin 开始转，stopSpinning 停下
 */
public class ProgressWheel extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean spinning;
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        // The stroke is 3dp, converted to pixels with the display density.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        // Resetting the angle makes the next spin start from the same position.
        angle = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!spinning) {
            return;
        }
        float inset = paint.getStrokeWidth();
        // The rectangle is inset by the stroke width so the thick edge of the arc stays inside the
        // view.
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(rect, angle, 270, false, paint);
        // Turns 10 degrees per frame and wraps at 360; at 60 frames per second, one full turn
        // takes 0.6 s.
        angle = (angle + 10) % 360;
        postInvalidateOnAnimation();
    }
}
