// Stand-in for ImagePicker's cropper (com.linchaolong.android.imagepicker.cropper.CropImageView): only what
// the app calls (its Guidelines and CropShape), and the view of the crop screen: the picture fitted in
// the view with a crop window that moves when dragged inside and resizes when dragged by a corner.
package com.linchaolong.android.imagepicker.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    /** When the rule-of-thirds lines show in the crop window. */
    public enum Guidelines {
        /**
         * Only ON_TOUCH exists here, and it is also the default. The library's Guidelines also has
         * OFF and ON.
         */
        ON_TOUCH
    }

    /** The shape of the crop window. */
    public enum CropShape {
        /**
         * Only RECTANGLE exists here; the library's CropShape also has OVAL.
         */
        RECTANGLE
    }

    private Bitmap mBitmap;
    private final RectF mImageRect = new RectF();
    private final RectF mCropRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private final float mTouchRadius;
    private Guidelines mGuidelines = Guidelines.ON_TOUCH;
    private int mDragCorner = -1;
    private float mLastX;
    private float mLastY;
    private boolean mTouching;

    public CropImageView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2 * density);
        mShadePaint.setColor(0x99000000);
    }

    void setGuidelines(Guidelines guidelines) {
        mGuidelines = guidelines;
    }

    void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        layoutImage();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (mBitmap == null || getWidth() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight());
        float w = mBitmap.getWidth() * scale;
        float h = mBitmap.getHeight() * scale;
        mImageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        mCropRect.set(mImageRect);
        mCropRect.inset(w / 10, h / 10);
    }

    /** The part of the picture inside the crop window, at the picture's own resolution. */
    Bitmap getCroppedImage() {
        if (mBitmap == null || mImageRect.width() == 0) {
            return null;
        }
        float scale = mBitmap.getWidth() / mImageRect.width();
        int left = Math.max(0, Math.round((mCropRect.left - mImageRect.left) * scale));
        int top = Math.max(0, Math.round((mCropRect.top - mImageRect.top) * scale));
        int width = Math.min(mBitmap.getWidth() - left, Math.round(mCropRect.width() * scale));
        int height = Math.min(mBitmap.getHeight() - top, Math.round(mCropRect.height() * scale));
        return Bitmap.createBitmap(mBitmap, left, top, Math.max(1, width), Math.max(1, height));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight()), mImageRect, Matrix.ScaleToFit.FILL);
        canvas.drawBitmap(mBitmap, matrix, null);
        Path shade = new Path();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(mImageRect, Path.Direction.CW);
        shade.addRect(mCropRect, Path.Direction.CW);
        canvas.drawPath(shade, mShadePaint);
        canvas.drawRect(mCropRect, mBorderPaint);
        if (mGuidelines == Guidelines.ON_TOUCH && mTouching) {
            for (int i = 1; i < 3; i++) {
                float x = mCropRect.left + mCropRect.width() * i / 3;
                float y = mCropRect.top + mCropRect.height() * i / 3;
                canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, mBorderPaint);
                canvas.drawLine(mCropRect.left, y, mCropRect.right, y, mBorderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouching = true;
                // Only a corner or the inside of the window can be grabbed. In the library, an
                // edge can be dragged too, which resizes that one side.
                mDragCorner = cornerAt(x, y);
                if (mDragCorner < 0 && !mCropRect.contains(x, y)) {
                    mTouching = false;
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX;
                float dy = y - mLastY;
                if (mDragCorner < 0) {
                    dx = Math.max(mImageRect.left - mCropRect.left, Math.min(mImageRect.right - mCropRect.right, dx));
                    dy = Math.max(mImageRect.top - mCropRect.top, Math.min(mImageRect.bottom - mCropRect.bottom, dy));
                    mCropRect.offset(dx, dy);
                } else {
                    float min = mTouchRadius * 2;
                    if (mDragCorner == 0 || mDragCorner == 2) {
                        mCropRect.left = Math.max(mImageRect.left, Math.min(mCropRect.right - min, x));
                    } else {
                        mCropRect.right = Math.min(mImageRect.right, Math.max(mCropRect.left + min, x));
                    }
                    if (mDragCorner < 2) {
                        mCropRect.top = Math.max(mImageRect.top, Math.min(mCropRect.bottom - min, y));
                    } else {
                        mCropRect.bottom = Math.min(mImageRect.bottom, Math.max(mCropRect.top + min, y));
                    }
                }
                break;
            default:
                mTouching = false;
                break;
        }
        mLastX = x;
        mLastY = y;
        invalidate();
        return true;
    }

    /** 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, -1 none. */
    private int cornerAt(float x, float y) {
        float[][] corners = {{mCropRect.left, mCropRect.top}, {mCropRect.right, mCropRect.top},
                {mCropRect.left, mCropRect.bottom}, {mCropRect.right, mCropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) < mTouchRadius) {
                return i;
            }
        }
        return -1;
    }
}
