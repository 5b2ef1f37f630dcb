/*
 * Lays out tag chips left to right, wrapping to new rows, followed by one EditText that always
 * stays the last child. addTag inserts a chip before the input and appends to mTags, and removeTag
 * drops both at the same index, so chip i and mTags.get(i) always match. onMeasure and onLayout
 * walk the children with the same wrapping rule. Typed text is only reported through
 * onTagEditComplete; a caller that wants it shown must call addTag itself. A chip click reports
 * the tag and, when deletion is on, removes it and reports onTagDeleted.
 */
package com.galmera.dailynews.group.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 标签流式排列：点击标签回调；可删除时点击标签即删除；可编辑时末尾有输入框，输完按完成报告新标签
 */
public class FOTagEditor extends ViewGroup {

    /**
     * Callbacks for tag list changes and input events; every call site checks for a null listener
     * first, so leaving it unset is allowed.
     */
    public interface OnTagChangedListener {
        void onTagDeleted(FOTag tag, int position);

        void onTagAdded(FOTag tag);

        /** 输入框里输完的标签（尚未加入） */
        void onTagEditComplete(List<FOTag> tags);

        /** 输入框为空时按了删除键 */
        void onKeyDown();
    }

    public interface OnTagClickListener {
        void onTagClick(FOTag tag, int index);
    }

    /**
     * Kept in the same order as the chip views, which occupy child indices 0 to size minus one.
     */
    private final List<FOTag> mTags = new ArrayList<>();
    private final EditText mInput;
    /**
     * Gap between chips and between rows, and the unit for chip padding and corners: 8dp, e.g.
     * 16px at density 2.
     */
    private final int mSpacing;
    private boolean mTagDeleteable = true;
    private OnTagChangedListener mOnTagChangedListener;
    private OnTagClickListener mOnTagClickListener;

    public FOTagEditor(Context context) {
        this(context, null);
    }

    public FOTagEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
        mInput = new EditText(context);
        mInput.setSingleLine(true);
        mInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mInput.setMinWidth((int) (100 * getResources().getDisplayMetrics().density));
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Trimmed, so "  ab " is reported as "ab" and whitespace-only input reports
                // nothing.
                String text = mInput.getText().toString().trim();
                if (!TextUtils.isEmpty(text) && mOnTagChangedListener != null) {
                    mOnTagChangedListener.onTagEditComplete(Collections.singletonList(new FOTag(text)));
                }
                // The box is cleared even when nothing was reported; returning true marks the
                // action handled, so the default Done handling is skipped.
                mInput.setText("");
                return true;
            }
        });
        mInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Fires once per press (down only, not up) and only when the box is already empty,
                // so deleting the last typed character does not trigger it.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && mInput.getText().length() == 0 && mOnTagChangedListener != null) {
                    mOnTagChangedListener.onKeyDown();
                }
                // Returning false lets the EditText still process the key.
                return false;
            }
        });
        // Added first so it is the last child; later chips are inserted in front of it.
        addView(mInput);
    }

    public void setOnTagChangedListener(OnTagChangedListener listener) {
        this.mOnTagChangedListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mOnTagClickListener = listener;
    }

    public void setTagDeleteable(boolean deleteable) {
        this.mTagDeleteable = deleteable;
    }

    /** 是否显示末尾的输入框 */
    public void setTagEditable(boolean editable) {
        // GONE also removes it from measuring and layout, since both passes skip GONE children.
        mInput.setVisibility(editable ? VISIBLE : GONE);
    }

    /** 输入框为空时的提示 */
    public void setEditEmptyHint() {
        mInput.setHint("添加标签");
    }

    public List<FOTag> getTags() {
        // A copy, so callers cannot change mTags without the chip views following.
        return new ArrayList<>(mTags);
    }

    /**
     * Matches by text only, so a different FOTag with equal text counts as contained; two null
     * texts also match.
     */
    public boolean isContainerTag(FOTag tag) {
        for (FOTag t : mTags) {
            if (TextUtils.equals(t.text, tag.text)) {
                return true;
            }
        }
        return false;
    }

    public void addTag(final FOTag tag) {
        // Adds without any duplicate check; callers can use isContainerTag first.
        mTags.add(tag);
        TextView chip = new TextView(getContext());
        chip.setText(tag.text);
        chip.setTextColor(Color.DKGRAY);
        // Horizontal padding is 1.5 spacings and vertical 0.5; at density 2 that is 24px and 8px,
        // with a 32px corner radius.
        chip.setPadding(mSpacing * 3 / 2, mSpacing / 2, mSpacing * 3 / 2, mSpacing / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(mSpacing * 2);
        bg.setStroke(1, Color.GRAY);
        chip.setBackground(bg);
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time because earlier deletions shift positions; FOTag does
                // not override equals, so this finds this exact instance.
                int index = mTags.indexOf(tag);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tag, index);
                }
                // The click callback gets the index before the tag is removed.
                if (mTagDeleteable) {
                    removeTag(index, true);
                }
            }
        });
        // getChildCount() - 1 is the input's index, so the chip lands just before it; with two
        // chips already shown it goes in at index 2.
        addView(chip, getChildCount() - 1);
        if (mOnTagChangedListener != null) {
            mOnTagChangedListener.onTagAdded(tag);
        }
    }

    private void removeTag(int index, boolean notify) {
        // Out-of-range indexes, such as -1 for a tag no longer in the list, are ignored.
        if (index < 0 || index >= mTags.size()) {
            return;
        }
        FOTag tag = mTags.remove(index);
        // The same index works for the view because chips line up with mTags.
        removeViewAt(index);
        if (notify && mOnTagChangedListener != null) {
            mOnTagChangedListener.onTagDeleted(tag, index);
        }
    }

    /**
     * @param notify 是否对每个被删的标签回调 onTagDeleted
     */
    public void removeAllTags(boolean notify) {
        // Removing from the end keeps the remaining indexes valid and leaves the input in place.
        while (!mTags.isEmpty()) {
            removeTag(mTags.size() - 1, notify);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width available to children; a child that does not fit in what is left of a row starts a
        // new one.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 keeps at least one child on every row, so a child wider than maxWidth gets its
            // own row rather than leaving an empty one. Example: maxWidth 300, spacing 8, widths
            // 100 each: x goes 0, 108, 216, and the third would end at 316 > 300, so it wraps.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Rows add their tallest child plus one spacing between rows; no spacing follows the last
        // row.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // Width always takes the size from the spec, while resolveSize caps the height at an
        // AT_MOST limit or replaces it with an EXACTLY size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must repeat onMeasure's wrapping rule exactly; otherwise children would be placed on
        // rows the measured height did not account for.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
