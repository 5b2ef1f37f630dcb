/*
 * Vertical letter index. initpaint supplies the letters, onMeasure sizes the view, onDraw splits
 * the height into equal cells, and onTouchEvent maps the finger's y position to one of those
 * cells. The callback fires once each time the pressed cell changes. pressIndex is shared between
 * touch handling and drawing, so that cell stays highlighted until the finger lifts.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母索引条：竖排画出字母，按下或滑动到某个字母时回调该字母
 */
public class IndexWord extends View {

    public interface IndexPressWord {
        void setIndexPressWord(String word);
    }

    private List<String> words = new ArrayList<>();
    private Paint paint;
    /**
     * -1 means no letter is pressed, so no cell is highlighted.
     */
    private int pressIndex = -1;
    private IndexPressWord indexPressWord;

    public IndexWord(Context context) {
        this(context, null);
    }

    public IndexWord(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexWord(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void initpaint(List<String> words) {
        // Takes a copy, so later changes to the caller's list do not affect drawing; a null list
        // becomes an empty index.
        this.words = words == null ? new ArrayList<String>() : new ArrayList<>(words);
        pressIndex = -1;
        invalidate();
    }

    public void setIndexPressWord(IndexPressWord indexPressWord) {
        this.indexPressWord = indexPressWord;
    }

    /**
     * 自适应大小时宽 24dp，高为每个字母 18dp
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (24 * density), widthMeasureSpec);
        // An empty index still asks for one cell. For example, 26 letters at density 2 ask for 26
        // × 18 × 2 = 936 px when the parent allows it.
        int height = resolveSize((int) (Math.max(1, words.size()) * 18 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (words.isEmpty()) {
            return;
        }
        float cellHeight = (float) getHeight() / words.size();
        // Text takes 70% of the smaller of the cell height and the view width, so the letters fit
        // both narrow and short views.
        paint.setTextSize(Math.min(cellHeight * 0.7f, getWidth() * 0.7f));
        for (int i = 0; i < words.size(); i++) {
            paint.setColor(i == pressIndex ? Color.parseColor("#FF4081") : Color.GRAY);
            // Subtracting half of descent plus ascent shifts the baseline so each glyph is centred
            // vertically in its cell.
            float y = cellHeight * i + cellHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(words.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (words.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, with height 936, 26 letters and y = 100: 100 / 936 × 26 ≈ 2.78,
                // which is cast to 2, the third letter. A y below the bottom gives an index past
                // the end, which is ignored.
                int index = (int) (event.getY() / getHeight() * words.size());
                // Repeated moves within one cell do not trigger the callback again.
                if (index >= 0 && index < words.size() && index != pressIndex) {
                    pressIndex = index;
                    if (indexPressWord != null) {
                        indexPressWord.setIndexPressWord(words.get(index));
                    }
                    invalidate();
                }
                // Consuming DOWN keeps the MOVE and UP events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting clears the highlight but does not trigger the callback.
                pressIndex = -1;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
