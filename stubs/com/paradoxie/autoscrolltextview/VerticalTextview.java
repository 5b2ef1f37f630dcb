// Stand-in for AutoScrollTextView (com.paradoxie.autoscrolltextview.VerticalTextview): only what the app
// calls. A TextSwitcher that shows the texts of its list one after another, each sliding up into place,
// and reports which one was clicked.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float mTextSize = 16;
    private int mPadding = 5;
    private int mTextColor = 0xff000000;
    private long mStillTime = 3000;
    private final List<String> mTextList = new ArrayList<>();
    private int mCurrentId = -1;
    private OnItemClickListener mOnItemClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mScrolling;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (!mScrolling || mTextList.isEmpty()) {
                return;
            }
            mCurrentId = (mCurrentId + 1) % mTextList.size();
            setText(mTextList.get(mCurrentId));
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setAnimTime(300);
    }

    /** Text size (px), padding (px) and colour of the texts. */
    public void setText(float textSize, int padding, int textColor) {
        mTextSize = textSize;
        mPadding = padding;
        mTextColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i));
        }
    }

    /** How long each text stays, in ms. */
    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    /** How long a text takes to slide in or out, in ms. */
    public void setAnimTime(long animDuration) {
        // The stub slides each text by one view height; the library's TranslateAnimation moves it
        // by animDuration pixels instead.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setTextList(List<String> titles) {
        mTextList.clear();
        // A null list leaves this stub's list empty, while the library passes it straight to
        // addAll, which throws NullPointerException.
        if (titles != null) {
            mTextList.addAll(titles);
        }
        mCurrentId = -1;
    }

    public void startAutoScroll() {
        mScrolling = true;
        mHandler.removeCallbacks(mNext);
        mHandler.post(mNext);
    }

    public void stopAutoScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mNext);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        style(t);
        t.setClickable(true);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && !mTextList.isEmpty() && mCurrentId != -1) {
                    mOnItemClickListener.onItemClick(mCurrentId % mTextList.size());
                }
            }
        });
        return t;
    }

    private void style(TextView t) {
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(mTextColor);
        // The stub takes the size in pixels, while the library's setTextSize(float) call reads the
        // same number as sp.
        t.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
