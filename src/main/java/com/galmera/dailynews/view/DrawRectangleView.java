/*
 * Draws each polygon from a list of vertex lists as a filled path, tints the one under the finger,
 * and reports a tap on a polygon to a listener. setmIndexDatas supplies the polygons and a
 * parallel PressBean list, and resets the shared touch point to (-1,-1). onTouchEvent moves that
 * point and invalidates. onDraw rebuilds every path, tests the point against it, and stores the
 * hit index, which onTouchEvent reads when the gesture ends. A tap is only reported if a draw pass
 * ran while the finger was down.
 */
package com.galmera.dailynews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.galmera.dailynews.R;
import com.galmera.dailynews.newspaper.entity.CoordinateBean;
import com.galmera.dailynews.newspaper.entity.PressBean;

import java.util.List;

public class DrawRectangleView extends View {
    /**
     * Polygon index hit by the last onDraw, or -1 for none; cleared at the end of each gesture.
     */
    private int index = -1;
    /**
     * Each inner list holds one polygon's vertices in drawing order; position i pairs with
     * beanList entry i.
     */
    private List<List<CoordinateBean>> mIndexDatas;
    private List<PressBean> beanList;
    /**
     * Touch point shared by onDraw and onTouchEvent; (-1,-1) means no active touch.
     */
    private CoordinateBean bean;
    private float startX;
    private float startY;
    /**
     * True only on ACTION_UP when the finger moved under 20 px on each axis since ACTION_DOWN.
     */
    private boolean isClick;

    /**
     * beanList must have an entry for every polygon index that can be hit, since the tap callback
     * looks it up by the same index.
     */
    public void setmIndexDatas(List<List<CoordinateBean>> mIndexDatas, List<PressBean> beanList) {
        this.mIndexDatas = mIndexDatas;
        this.beanList = beanList;
        // New point at (-1,-1) so no earlier touch carries over to the new data.
        bean = new CoordinateBean();
        bean.setX(-1f);
        bean.setY(-1f);
        invalidate();
    }

    public DrawRectangleView(Context context) {
        this(context, null);
    }

    public DrawRectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawRectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //字体大小 16
        int mIndexTextSize = (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                        getResources().getDisplayMetrics());
        setmOnIndexPressedListener(new onIndexPressedListener() {

            @Override
            public void onIndexPressed(int index, List<CoordinateBean> ds, PressBean bean) {

            }

            @Override
            public void onMotionEventEnd() {

            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //绘制各个多边形区域，触摸点所在的区域高亮
    @Override
    protected void onDraw(Canvas canvas) {
        // One Paint reused for all polygons; reset each pass so the previous fill color does not
        // leak.
        Paint mPaintRight = new Paint();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            //重置画笔
            mPaintRight.reset();
            mPaintRight.setStyle(Paint.Style.FILL);
            mPaintRight.setTextSize(16);
            Path path = new Path();
            List<CoordinateBean> list = mIndexDatas.get(i);
            for (int y = 0; y < list.size(); y++) {
                CoordinateBean coordinate = list.get(y);
                // The first vertex starts the contour, later ones add straight edges, and close
                // joins the last back to the first.
                if (y == 0) {
                    path.moveTo(Float.valueOf(coordinate.getX()), Float.valueOf(coordinate.getY()));
                } else {
                    path.lineTo(Float.valueOf(coordinate.getX()), Float.valueOf(coordinate.getY()));
                }
            }
            path.close();
            if (pointInPath(path, bean)) {
                mPaintRight.setColor(getResources().getColor(R.color.news_transparent));
                // With overlapping polygons the loop keeps going, so the last matching index wins.
                index = i;
            } else {
                mPaintRight.setColor(getResources().getColor(android.R.color.transparent));
            }
            canvas.drawPath(path, mPaintRight); // 再绘制图形
        }
    }

    //记录触摸坐标，抬起时判断是否为点击
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN has no break and falls into ACTION_MOVE, which stores the same point again.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //记录按下的坐标
                isClick = false;
                startX = event.getX();
                startY = event.getY();
                bean.setX(event.getX());
                bean.setY(event.getY());
                invalidate();
            case MotionEvent.ACTION_MOVE:
                bean.setX(event.getX());
                bean.setY(event.getY());
                isClick = false;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            // Cancel and any other action also end the gesture here, but only ACTION_UP can count
            // as a click.
            default:
                // Example: down at (100,100), up at (115,90) gives differences 15 and 10, both
                // under 20, so it is a click.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(event.getX() - startX) < 20 && Math.abs(event.getY() - startY) < 20) {
                    isClick = true;
                }
                invalidate();
                if (mOnIndexPressedListener != null) {
                    mOnIndexPressedListener.onMotionEventEnd();
                }
                //回调
                if (null != mOnIndexPressedListener) {
                    if (isClick && index != -1) {
                        mOnIndexPressedListener.onIndexPressed(index, mIndexDatas.get(index), beanList.get(index));
                    }
                }
                // Clear the hit and the touch point so the next draw highlights nothing.
                index = -1;
                bean.setX(-1f);
                bean.setY(-1f);
                break;
        }
        return true;
    }


    //判断坐标是否在list构成的多边形中（会移除list的第一个元素）
    public boolean check(CoordinateBean cb, List<CoordinateBean> list) {
        Path path = new Path();
        CoordinateBean cb_first = list.get(0);
        path.moveTo(cb_first.getX(), cb_first.getY());
        list.remove(0);
        for (CoordinateBean cb_2 : list) {
            path.lineTo(cb_2.getX(), cb_2.getY());
        }
        // The explicit line back to the first vertex duplicates what close already adds.
        path.lineTo(cb_first.getX(), cb_first.getY());
        path.close();
        return pointInPath(path, cb);
    }

    //点击坐标和多边形的位置关系
    private boolean pointInPath(Path path, CoordinateBean cb) {
        RectF r = new RectF();
        // Exact bounds give the clip rectangle that Region.setPath needs.
        path.computeBounds(r, true);   //计算path的边界
        // setPath keeps the path's fill area within the bounds truncated to ints; contains tests
        // whole pixels, so (12.7, 5.3) is tested as (12, 5).
        Region region = new Region();
        //构造区域
        region.setPath(path, new Region((int) r.left, (int) r.top, (int) r.right, (int) r.bottom));
        //判断点击坐标是否在path中
        return region.contains((int) cb.getX(), (int) cb.getY());
    }

    //点击区域监听事件
    public interface onIndexPressedListener {
        //点击区域时触发的方法
        void onIndexPressed(int index, List<CoordinateBean> ds, PressBean bean);

        //触摸结束时触发
        void onMotionEventEnd();
    }

    /**
     * Null until set; both callback sites check for null first.
     */
    private onIndexPressedListener mOnIndexPressedListener;

    public onIndexPressedListener getmOnIndexPressedListener() {
        return mOnIndexPressedListener;
    }

    /**
     * Holds a single listener; setting a new one replaces the old.
     */
    public void setmOnIndexPressedListener(
            onIndexPressedListener mOnIndexPressedListener) {
        this.mOnIndexPressedListener = mOnIndexPressedListener;
    }

}
