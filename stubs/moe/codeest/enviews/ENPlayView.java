// Stand-in for ENViews (not served): the play/pause button of the video player. It draws a play
// triangle while paused and two bars while playing.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private boolean mPlaying;
    private int mDuration = 1200;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xffffffff);
        mPaint.setStyle(Paint.Style.FILL);
        setMinimumWidth((int) (48 * getResources().getDisplayMetrics().density));
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    public void setDuration(int duration) {
        // Only stored; the button here switches shape at once, where the library animates between
        // play and pause over this many ms.
        mDuration = duration;
    }

    public void play() {
        if (!mPlaying) {
            mPlaying = true;
            invalidate();
        }
    }

    public void pause() {
        if (mPlaying) {
            mPlaying = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float size = Math.min(w, h) / 2f;
        float cx = w / 2f;
        float cy = h / 2f;
        if (mPlaying) {
            float bar = size / 3f;
            canvas.drawRect(cx - size / 2f, cy - size / 2f, cx - size / 2f + bar, cy + size / 2f, mPaint);
            canvas.drawRect(cx + size / 2f - bar, cy - size / 2f, cx + size / 2f, cy + size / 2f, mPaint);
        } else {
            mPath.reset();
            mPath.moveTo(cx - size / 2f, cy - size / 2f);
            mPath.lineTo(cx + size / 2f, cy);
            mPath.lineTo(cx - size / 2f, cy + size / 2f);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
