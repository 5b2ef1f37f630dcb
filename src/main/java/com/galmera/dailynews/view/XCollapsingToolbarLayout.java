/*
 * Collapsing toolbar that remembers whether its scrim is shown and calls an OnScrimsListener only
 * when that state changes. Callers can react to collapse and expand without getting duplicate
 * calls.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

/**
 * 
* @ClassName: XCollapsingToolbarLayout
* @Description: 记录 setScrimsShown 的状态，状态变化时回调
 */
public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {
    
    private boolean isScrimsShown;
    
    public XCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    
    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        // The animate argument is replaced with true, so every scrim change is animated.
        super.setScrimsShown(shown, true);
        // Repeated calls with the same value are filtered out here. Because the field starts
        // false, a first call with false reports nothing.
        if (isScrimsShown != shown) {
            this.isScrimsShown = shown;
            if (mListener != null) {
                //状态改变了
                mListener.onScrimsStateChange(this, isScrimsShown);
            }
        }
    }

    public boolean isScrimsShown() {
        return isScrimsShown;
    }
    
    /**
     * CTL幕色变化状态回调
     */
    public static interface OnScrimsListener {
        void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown);
    }
    
    
    private OnScrimsListener mListener;
    /**
     * @Description: 设置幕色变化状态回调
     */
    public void setOnScrimsListener(OnScrimsListener listener) {
        this.mListener = listener;
    }

}
