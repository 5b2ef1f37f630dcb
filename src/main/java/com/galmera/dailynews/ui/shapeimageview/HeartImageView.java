/*
 * Clips the ImageView's drawing to a heart built from two cubic curves, rebuilt on each draw from
 * the current width and height.
 */
package com.galmera.dailynews.ui.shapeimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose picture is clipped to a heart shape filling the view.
 */
public class HeartImageView extends ImageView {
    private final Path clipPath = new Path();

    public HeartImageView(Context context) {
        super(context);
    }

    public HeartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        clipPath.reset();
        clipPath.moveTo(w / 2f, h * 0.25f);
        // Left lobe: in a 100×100 view it runs from the notch at (50, 25) to the tip at (50, 100),
        // with control points (15, -10) and (-25, 45), so it bulges out to the left.
        clipPath.cubicTo(w * 0.15f, -h * 0.1f, -w * 0.25f, h * 0.45f, w / 2f, h);
        clipPath.moveTo(w / 2f, h * 0.25f);
        // The mirror of the left lobe. A second moveTo starts it at the same notch.
        clipPath.cubicTo(w * 0.85f, -h * 0.1f, w * 1.25f, h * 0.45f, w / 2f, h);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
