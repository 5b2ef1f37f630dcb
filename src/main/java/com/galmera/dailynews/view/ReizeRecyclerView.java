/*
 * A RecyclerView that sizes its own width from its children and controls whether its parent may
 * intercept touches. After the normal measure, the width becomes the sum of the children's current
 * widths, capped at the screen width less 230, and the height is taken from the height spec.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ellalin.widget.popmenu.utils.ScreenUtils;

public class ReizeRecyclerView extends MySwipeRecyclerView{

    public ReizeRecyclerView(Context context) {
        this(context,null);
        Log.v("onMeasure","000");
    }

    public ReizeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
        Log.v("onMeasure","111");
    }

    /**
     * Kept only for the screen-width lookups in onMeasure.
     */
    private Context context;
    public ReizeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Log.v("onMeasure","222"+context);
        this.context = context;
    }

    /**
     * True by default, so unless setIntercept(false) is called, every dispatched event asks the
     * parent not to intercept.
     */
    boolean isIntercept = true;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(isIntercept);//通知上级父容器，不要拦截滑动事件
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setIntercept(boolean isIntercept){
        this.isIntercept = isIntercept;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Widths come from the last layout, so children not yet laid out add 0, and with no
        // children the width is 0. For example, a 1080 screen gives a cap of 850, and children of
        // 300, 300 and 300 sum to 900, which is cut to 850.
        int cuWidth = 0;
        //动态设置RecyclerView宽度
        for (int i = 0;i < getChildCount();i++){
            cuWidth = cuWidth + getChildAt(i).getWidth();
            if(cuWidth >= (ScreenUtils.getScreenWidth(context)-230)){
                cuWidth = ScreenUtils.getScreenWidth(context)-230;
            }
        }
        setMeasuredDimension(cuWidth,View.MeasureSpec.getSize(heightSpec));
    }


}
