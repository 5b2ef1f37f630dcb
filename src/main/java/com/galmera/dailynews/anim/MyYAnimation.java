/*
 * A view Animation that turns its target around the Y axis, or the X axis when isY is false,
 * through Degress degrees by means of a Camera. initialize fixes the pivot at the view centre and
 * applies duration and easing. applyTransformation then scales the angle by progress on each
 * frame.
 */
package com.galmera.dailynews.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class MyYAnimation extends Animation {
    Camera camera = new Camera();
    float Degress = 360;
    int centerX;
    int centerY;
    long time = 3000;
    private boolean isY = true;

    public MyYAnimation() {

    }

    /**
     * @param Degress 整个动画旋转的总角度 默认360 配合 initialize方法里设置的时间 达到不同速度
     */
    public MyYAnimation(int Degress) {
        this.Degress = Degress;
    }

    public MyYAnimation(boolean isY) {
        this.isY = isY;
    }

    /**
     * @param time 在确定了if y 和 Degress的情况下 设定它 来达到不同的速度
     */
    public MyYAnimation(int Degress, long time) {
        this(Degress);
        // A time of 0 keeps the 3000 ms default.
        if (time != 0)
            this.time = time;
    }

    public void setY(boolean b) {
        isY = b;
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
                           int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
        Log.d("center", "width:" + width + "  height:" + height + "  parentWidth:" + parentWidth + "  parentHeight:" + parentHeight);
        // Called when the animation starts, so any duration or interpolator set earlier is
        // replaced by time and deceleration.
        setDuration(time);
        setInterpolator(new DecelerateInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        // save and restore keep each frame's rotation from stacking on the last one.
        camera.save();
        //interpolatedTime 0-1
        if (isY) {
            camera.rotateY(Degress * interpolatedTime);
        } else {
            camera.rotateX(Degress * interpolatedTime);
        }
        camera.getMatrix(matrix);
        // Moves the centre to the origin before the camera rotation and back afterwards, so a
        // 100x50 view turns around (50, 25) instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);

        camera.restore();
    }
}
