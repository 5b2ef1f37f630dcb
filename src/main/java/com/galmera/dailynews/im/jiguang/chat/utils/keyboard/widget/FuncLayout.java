/*
 * Holds several function panels under integer keys and shows at most one at a time; the layout
 * itself is gone when none is shown. toggleFuncView swaps between a panel and the soft keyboard:
 * it closes the keyboard before a panel appears and can reopen it when the same panel is toggled
 * off. Show and hide events go to one OnFuncChangeListener and to every OnFuncKeyBoardListener,
 * with the height from updateHeight if set, otherwise the current measured height.
 */
package com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框下方的功能面板（表情、更多功能…），每种面板按 key 登记，同一时间只显示一个
 */
public class FuncLayout extends LinearLayout {

    /**
     * Sentinel meaning no panel; a panel registered under Integer.MIN_VALUE would make isShowing
     * report false.
     */
    public static final int DEF_KEY = Integer.MIN_VALUE;

    public interface OnFuncChangeListener {
        void onFuncChange(int key);
    }

    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    /**
     * Key to panel; each panel is also a child of this layout.
     */
    private final SparseArray<View> mFuncViewArrayMap = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> mListenerList = new ArrayList<>();
    private OnFuncChangeListener onFuncChangeListener;
    private int mCurrentFuncKey = DEF_KEY;
    /**
     * Height last passed to updateHeight; 0 until then.
     */
    private int mHeight;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addFuncView(int key, View view) {
        // First registration wins: a repeated key is ignored and the new view is not added.
        if (mFuncViewArrayMap.get(key) != null) {
            return;
        }
        mFuncViewArrayMap.put(key, view);
        // Added as gone, so nothing shows until showFuncView picks it.
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setVisibility(GONE);
    }

    public void updateHeight(int height) {
        mHeight = height;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the layout has params, only mHeight is stored, and it is still what OnFuncPop
        // reports.
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /**
     * 切换到 key 对应的面板；该面板正在显示时收起它并弹出软键盘
     */
    public void toggleFuncView(int key, boolean isSoftKeyboardPop, EditText editText) {
        // Same key while visible means toggle off.
        if (getCurrentFuncKey() == key && getVisibility() == VISIBLE) {
            hideAllFuncView();
            // The keyboard comes back only when isSoftKeyboardPop is true and a field is given.
            if (isSoftKeyboardPop && editText != null) {
                EmoticonsKeyboardUtils.openSoftKeyboard(editText);
            }
        } else {
            if (editText != null) {
                EmoticonsKeyboardUtils.closeSoftKeyboard(editText);
            }
            showFuncView(key);
        }
    }

    public void showFuncView(int key) {
        // An unregistered key does nothing and leaves the current state unchanged.
        if (mFuncViewArrayMap.get(key) == null) {
            return;
        }
        for (int i = 0; i < mFuncViewArrayMap.size(); i++) {
            int k = mFuncViewArrayMap.keyAt(i);
            // Shows the chosen panel and sets every other panel to gone.
            mFuncViewArrayMap.get(k).setVisibility(k == key ? VISIBLE : GONE);
        }
        mCurrentFuncKey = key;
        setVisibility(VISIBLE);
        if (onFuncChangeListener != null) {
            onFuncChangeListener.onFuncChange(key);
        }
        for (OnFuncKeyBoardListener l : mListenerList) {
            // E.g. after updateHeight(800) listeners get 800; without it they get getHeight(),
            // which is 0 before the first layout.
            l.OnFuncPop(mHeight > 0 ? mHeight : getHeight());
        }
    }

    public void hideAllFuncView() {
        for (int i = 0; i < mFuncViewArrayMap.size(); i++) {
            mFuncViewArrayMap.valueAt(i).setVisibility(GONE);
        }
        // Reset before listeners are told, so they see no current key.
        mCurrentFuncKey = DEF_KEY;
        setVisibility(GONE);
        for (OnFuncKeyBoardListener l : mListenerList) {
            l.OnFuncClose();
        }
    }

    public int getCurrentFuncKey() {
        return mCurrentFuncKey;
    }

    public boolean isShowing() {
        // Requires both visibility and a real key.
        return getVisibility() == VISIBLE && mCurrentFuncKey != DEF_KEY;
    }

    public void setOnFuncChangeListener(OnFuncChangeListener listener) {
        this.onFuncChangeListener = listener;
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener l) {
        mListenerList.add(l);
    }
}
