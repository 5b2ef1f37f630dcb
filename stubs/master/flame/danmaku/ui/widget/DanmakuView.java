// Stand-in for DanmakuFlameMaster (not served): the view that shows danmakus over a video. It keeps
// its danmakus and its time (started, paused, resumed), reports to its callback and draws each
// danmaku as a line of text that crosses the view from right to left.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {

    /** How long a danmaku takes to cross the view, in ms. */
    private static final long CROSS_TIME = 4000;
    private static final int LINES = 5;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private DrawHandler.Callback mCallback;
    private DanmakuContext mContext;
    private IDanmakus mDanmakus = new Danmakus();
    private boolean mDrawingCache;
    private boolean mPrepared;
    private boolean mStarted;
    private boolean mPaused;
    /** time before the last start or resume, in ms */
    private long mTimeBefore;
    /** when the time last started running, in uptime ms */
    private long mRunningSince;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // Only stored; drawing here never uses a cache.
        mDrawingCache = enable;
    }

    public void setCallback(DrawHandler.Callback callback) {
        mCallback = callback;
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        mContext = context;
        IDanmakus danmakus = parser.getDanmakus();
        mDanmakus = danmakus != null ? danmakus : new Danmakus();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mPrepared = true;
                if (mCallback != null) {
                    mCallback.prepared();
                }
            }
        });
    }

    public boolean isPrepared() {
        return mPrepared;
    }

    public void start() {
        mStarted = true;
        mPaused = false;
        mTimeBefore = 0;
        mRunningSince = SystemClock.uptimeMillis();
        invalidate();
    }

    public void pause() {
        if (mStarted && !mPaused) {
            mTimeBefore = getCurrentTime();
            mPaused = true;
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    public void resume() {
        if (mStarted && mPaused) {
            mPaused = false;
            mRunningSince = SystemClock.uptimeMillis();
            invalidate();
        }
    }

    /** Stops the view, drops its danmakus and the pending prepare. */
    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mStarted = false;
        mPrepared = false;
        mDanmakus = new Danmakus();
        invalidate();
    }

    /** The view's time in ms since start, without the paused spans. */
    public long getCurrentTime() {
        if (!mStarted) {
            return 0;
        }
        if (mPaused) {
            return mTimeBefore;
        }
        return mTimeBefore + SystemClock.uptimeMillis() - mRunningSince;
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        mDanmakus.addItem(danmaku);
        // Reports the danmaku as shown as soon as it is added, even when its time is still ahead;
        // the library reports it when it first appears on screen.
        if (mStarted && !mPaused && mCallback != null) {
            mCallback.danmakuShown(danmaku);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mStarted) {
            return;
        }
        long now = getCurrentTime();
        mTimer.update(now);
        if (mCallback != null && !mPaused) {
            mCallback.updateTimer(mTimer);
        }
        boolean moving = false;
        int line = 0;
        // Every danmaku scrolls right to left whatever its type, and each visible one takes the
        // next of five rows in list order, not the library's layout that keeps danmakus from
        // overlapping.
        for (BaseDanmaku danmaku : mDanmakus.items()) {
            long age = now - danmaku.getTime();
            if (age < 0 || age > CROSS_TIME || danmaku.text == null) {
                continue;
            }
            mPaint.setTextSize(danmaku.textSize > 0 ? danmaku.textSize : 40);
            mPaint.setColor(danmaku.textColor);
            String text = danmaku.text.toString();
            float width = mPaint.measureText(text) + danmaku.padding * 2;
            float x = getWidth() - (getWidth() + width) * age / CROSS_TIME;
            float y = (line % LINES + 1) * (mPaint.getTextSize() + danmaku.padding * 2);
            canvas.drawText(text, x + danmaku.padding, y, mPaint);
            if (danmaku.borderColor != 0) {
                mPaint.setColor(danmaku.borderColor);
                mPaint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(x, y - mPaint.getTextSize() - danmaku.padding, x + width, y + danmaku.padding, mPaint);
                mPaint.setStyle(Paint.Style.FILL);
            }
            line++;
            moving = true;
        }
        if (moving && !mPaused) {
            postInvalidateOnAnimation();
        }
    }
}
