/*
 * Records a finger's strokes into one Path that both onDraw and getSignatureBitmap paint with the
 * same paint, so the exported image matches the screen. onTouchEvent adds points to the path and
 * flips mIsEmpty on the first movement, firing onSigned once; clear resets path and flag and fires
 * onClear.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad to sign on with a finger: strokes are drawn in black; the listener hears when the pad first
 * holds a stroke and when it is cleared; the signature comes out as a bitmap on white.
 */
public class SignatureView extends View {

    public interface OnSignedListener {
        void onSigned();

        void onClear();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * True until the first move after creation or a clear; it guards onSigned so it fires once per
     * signature.
     */
    private boolean mIsEmpty = true;
    private OnSignedListener mOnSignedListener;

    public SignatureView(Context context) {
        this(context, null);
    }

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // A 4 dp line: on a density 3 screen the stroke is 12 px wide.
        mPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        mOnSignedListener = listener;
    }

    public void clear() {
        mPath.reset();
        mIsEmpty = true;
        invalidate();
        if (mOnSignedListener != null) {
            mOnSignedListener.onClear();
        }
    }

    public Bitmap getSignatureBitmap() {
        // Math.max keeps each side at least 1 px, since createBitmap rejects a zero size, as a
        // view not yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill is needed because a fresh ARGB bitmap is transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(mPath, mPaint);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled pad returns false so the touch goes to the views behind it.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the stroke; released again on ACTION_UP.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(x, y);
                // A tap with no movement adds only a moveTo and leaves the pad counted as empty.
                if (mIsEmpty) {
                    mIsEmpty = false;
                    if (mOnSignedListener != null) {
                        mOnSignedListener.onSigned();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mPath.lineTo(x, y);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            // Other actions, cancel included, return false and add nothing to the path.
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mPath, mPaint);
    }
}
