/*
 * Shows a bitmap scaled to fit and centred in the view, and can overlay a draggable square crop
 * frame that stays inside the image. layoutRects recomputes the image's on-screen rectangle
 * whenever the bitmap or view size changes, and resets the frame to a centred square. onDraw
 * paints the image, then the dimmed surround and the frame, and touch moves the frame.
 * getCroppedImage maps the frame back to source pixels with the same fit scale. Both rectangles
 * are in view coordinates and stay empty until the view has a size.
 */
package com.ellalin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪图片：图片居中缩放显示，上面一个可拖动的正方形裁剪框
 */
public class CropImageView extends View {

    /**
     * Nullable; while null nothing is drawn, touches go to View and getCroppedImage returns null.
     */
    private Bitmap bitmap;
    /**
     * Controls whether the mask and frame are drawn, whether the frame can be dragged, and whether
     * getCroppedImage crops at all.
     */
    private boolean showCrop;
    //图片在视图中的显示区域
    private final RectF imageRect = new RectF();
    //裁剪框（视图坐标）
    private final RectF cropRect = new RectF();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pointer position from the previous event, so each move applies only the change since then.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Recomputing here also resets the crop frame to the centre; before the view is measured
        // it does nothing, and onSizeChanged does it later.
        layoutRects();
        invalidate();
    }

    public void showCrop(boolean show) {
        this.showCrop = show;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutRects();
    }

    private void layoutRects() {
        // Without a size the scale would be zero, so the rects are left as they are until both a
        // bitmap and a size exist.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Fit-inside scale: a 2000x1000 bitmap in a 1000x1000 view gives min(0.5, 1.0) = 0.5, so a
        // 1000x500 image at left 0, top 250.
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        imageRect.set(left, top, left + w, top + h);
        // The frame is 80% of the image's shorter side; for the 1000x500 example it is a 400x400
        // square centred at (500, 500).
        float side = Math.min(w, h) * 0.8f;
        cropRect.set(imageRect.centerX() - side / 2, imageRect.centerY() - side / 2,
                imageRect.centerX() + side / 2, imageRect.centerY() + side / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        if (showCrop) {
            // Four bands around the frame: full width above and below, then left and right strips
            // only as tall as the frame, so no area is darkened twice.
            canvas.drawRect(0, 0, getWidth(), cropRect.top, maskPaint);
            canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), maskPaint);
            canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, maskPaint);
            canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, maskPaint);
            canvas.drawRect(cropRect, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!showCrop || bitmap == null) {
            return super.onTouchEvent(event);
        }
        // Other actions fall through and are still consumed, so this view keeps the gesture while
        // cropping is on.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                // 裁剪框只在图片范围内移动
                dx = Math.max(imageRect.left - cropRect.left, Math.min(dx, imageRect.right - cropRect.right));
                // Each step is clamped so the frame's edges stay inside the image's: with 10 px of
                // room below, a dy of 30 becomes 10. The frame is always smaller than the image,
                // so the lower bound never exceeds the upper.
                dy = Math.max(imageRect.top - cropRect.top, Math.min(dy, imageRect.bottom - cropRect.bottom));
                cropRect.offset(dx, dy);
                invalidate();
                return true;
        }
        return true;
    }

    /**
     * 裁剪框内的图片（原图像素）
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        // Before layout, or with cropping off, the whole source bitmap is returned.
        if (imageRect.width() == 0 || !showCrop) {
            return bitmap;
        }
        // Source pixels per view pixel; the fit scale is uniform, so one factor serves both axes,
        // e.g. 2000 px shown as 1000 px gives 2.
        float scale = bitmap.getWidth() / imageRect.width();
        // Offsets are taken from the image's top-left and truncated; the max here and the mins
        // below keep the region inside the bitmap despite float rounding.
        int x = Math.max(0, (int) ((cropRect.left - imageRect.left) * scale));
        int y = Math.max(0, (int) ((cropRect.top - imageRect.top) * scale));
        int w = Math.min(bitmap.getWidth() - x, (int) (cropRect.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, (int) (cropRect.height() * scale));
        // If the computed region is empty, the whole bitmap is returned instead.
        if (w <= 0 || h <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
