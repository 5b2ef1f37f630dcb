/*
 * Plays property animations on a single target view, each through an AnimatorSet that newSet
 * rebuilds on every call. The listener given to the constructor, or a default one that makes the
 * view visible when an animation starts, is copied from set to set, so it fires for every
 * animation. startAnim picks one of ten entrance effects at random. refreshAnim runs a long
 * repeating slide, and the public slide and scale methods cover enter, exit and zoom moves. Each
 * ofFloat call with several values spreads those keyframes evenly over the set's duration.
 */
package com.galmera.dailynews.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.ellalin.widget.popmenu.utils.ScreenUtils;
import com.galmera.dailynews.R;

import java.util.Random;

public class AnimUtils {
    private View target;

    private AnimatorSet animatorSet;

    /**
     * Each method plays on a fresh AnimatorSet that keeps the listener set up here.
     */
    public AnimUtils(View target, Animator.AnimatorListener listener) {
        this.target = target;

        animatorSet = new AnimatorSet();
        if (null == listener) {
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    target.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } else {
            animatorSet.addListener(listener);
        }
    }

    /**
     * Copies every listener from the previous set onto a fresh one. A started AnimatorSet is not
     * reused, and the new set still reports to the same listener.
     */
    private void newSet() {
        AnimatorSet old = animatorSet;
        animatorSet = new AnimatorSet();
        if (old.getListeners() != null) {
            for (Animator.AnimatorListener l : old.getListeners()) {
                animatorSet.addListener(l);
            }
        }
    }

    public void refreshAnim(){
        setAnim11();
    }

    /**
     * 随机动画
     */
    public void startAnim() {
        // nextInt(10) returns 0 to 9, so each of setAnim1 to setAnim10 has a one in ten chance.
        // setAnim11 runs through refreshAnim.
        int index = new Random().nextInt(10);
        switch (index) {
            case 0:
                setAnim1();
                break;
            case 1:
                setAnim2();
                break;
            case 2:
                setAnim3();
                break;
            case 3:
                setAnim4();
                break;
            case 4:
                setAnim5();
                break;
            case 5:
                setAnim6();
                break;
            case 6:
                setAnim7();
                break;
            case 7:
                setAnim8();
                break;
            case 8:
                setAnim9();
                break;
            case 9:
                setAnim10();
                break;
            case 10:
                setAnim11();
                break;
            default:
                break;
        }
    }

    /**
     * 缩放的animator
     */
    private void setAnim1() {
        newSet();
        // Four keyframes over 1500 ms make three 500 ms legs: 0.2 to 1, then down to 0.3, then
        // back to 1.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX", 0.2f, 1f, 0.3f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY", 0.2f, 1f, 0.3f, 1f);

        animatorSet.play(animator1).with(animator2);
        // setDuration on the set overrides the duration of every child animator.
        animatorSet.setDuration(1500);

        animatorSet.start();
    }

    /**
     * 上下移动
     */
    private void setAnim2() {
        newSet();
        // Six keyframes give five 300 ms legs: drops from -500, bounces to -300, then to -100, and
        // settles at 0.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationY", -500, 0, -300, 0, -100, 0);
        animatorSet.play(animator1);
        animatorSet.setDuration(1500);
        animatorSet.start();
    }

    /**
     * 上下移动+渐变
     */
    private void setAnim3() {
        newSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationY", -800, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "alpha", 0.5f, 0.8f, 0.3f, 1f);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(1500);

        animatorSet.start();
    }

    /**
     * 放大缩小
     */
    private void setAnim4() {
        newSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationY", -800, 0, -500, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleX", 2.0f, 0.5f, 1.5f, 0.5f);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(target, "scaleY", 2.0f, 0.5f, 1.5f, 0.5f);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1f);
        ObjectAnimator animator5 = ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1f);

        // Animators 1, 2 and 3 start together. Animators 4 and 5 wait until all three finish, so
        // the whole run takes 3000 ms: jump and pulse first, then scale 0.5 to 1.
        animatorSet.play(animator4).with(animator5).after(animator1).after(animator2).after(animator3);
        animatorSet.setDuration(1500);

        animatorSet.start();
    }

    /**
     * 左右移动+渐变
     */
    private void setAnim5() {
        newSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", -1000, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "alpha", 0.1f, 1f);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(1500);

        animatorSet.start();
    }

    /**
     * 翻转木板
     */
    private void setAnim6() {
        newSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", 0, -500, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "translationY", 0, -500, 0);
        // Over 2000 ms the view swings up and left and back, while its five-value Y rotation takes
        // four 500 ms legs through 180 and 360 degrees.
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(target, "rotationY", 0, 180, 360, 180, 0);

        animatorSet.playTogether(animator1, animator2, animator3);

        animatorSet.setDuration(2000);

        animatorSet.start();
    }

    /**
     * 旋转下落
     */
    private void setAnim7() {
        newSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", -500, 0);
        // Holds translationX at -500 while animator2 drops the view. Then the rotation and the
        // slide from -500 to 0 run together, for 3000 ms in total.
        ObjectAnimator animator6 = ObjectAnimator.ofFloat(target, "translationX", -500, -500);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "translationY", -800, 0);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(target, "rotation", 0, 90, 180, 270, 360, 0);

        animatorSet.play(animator3).with(animator1).after(animator2).after(animator6);
        animatorSet.setDuration(1500);

        animatorSet.start();
    }

    /**
     * 翻转
     */
    private void setAnim8() {
        newSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "rotationY", 0, 180, 360, 180, 0);

        animatorSet.play(animator1);
        animatorSet.setDuration(1500);

        animatorSet.start();
    }

    /**
     * 旋转
     */
    private void setAnim9() {
        newSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", -1000, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "rotation", 0, 90, 180, 270, 360);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(1500);

        animatorSet.start();
    }

    /**
     * 颤一颤
     */
    private void setAnim10() {
        newSet();
        // Seven keyframes over 800 ms give six legs of about 133 ms, a 10 px diagonal shake.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", 0, -10, 0, 10, 0, -10, 0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "translationY", 0, -10, 0, 10, 0, -10, 0);

        animatorSet.playTogether(animator1, animator2);

        animatorSet.setDuration(800);

        animatorSet.start();
    }

    /**
     * 刷新加载动画
     */
    private void setAnim11() {
        newSet();
        // Swaps the target's background for the refresh drawable before animating.
        target.setBackgroundResource(R.drawable.refresh_anim);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", -400, 400);
        // With one value the alpha animates from the view's current alpha to 0.4.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "alpha", 0.4f);

        // One play plus 1000 repeats of 3000 ms runs for about 50 minutes, restarting at -400 each
        // time.
        animator1.setRepeatCount(1000);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(3000);

        animatorSet.start();
    }

    /**
     * 退出动画
     */
    public void outAnim() {
        newSet();
        // Moves 100 px right of the layout position. inAnim plays the reverse motion.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", 0, 100);
        animatorSet.play(animator1);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * 进入动画
     */
    public void inAnim() {
        newSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", 100, 0);
        animatorSet.play(animator1);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * 进入动画，传入位移的距离
     */
    public void horizontalInAnim(int distance) {
        newSet();
        // Starts offset by distance and ends at the layout position. A negative distance enters
        // from the left.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", distance, 0);
        animatorSet.play(animator1);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * 退出动画，传入位移的距离
     */
    public void horizontalOutAnim(int distance) {
        newSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", 0, distance);
        animatorSet.play(animator1);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * 左右移动，传入开始位置和结束位置
     */
    public void horizontalAnim(int start, int end) {
        newSet();
        // Both ends are absolute translationX values, not offsets from the current position.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", start, end);
        animatorSet.play(animator1);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    public void setAnimScale1() {
        newSet();
        // Grows from nothing to full size. setAnimScale2 plays the reverse.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX", 0.0f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY", 0.0f, 1.0f);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(600);

        animatorSet.start();
    }

    public void setAnimScale2() {
        newSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.0f);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(600);

        animatorSet.start();
    }

    public void setAnimTranslate(Context context) {
        newSet();
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // Over 4000 ms the view travels one screen width left and one screen height down, which
        // takes it off screen toward the lower left.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "translationX", 0, -screenWidth);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "translationY", 0, screenHeight);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(4000);

        animatorSet.start();
    }

    public void setAnimScale() {
        newSet();
        // Shrinks from 2.5 times to normal size over 800 ms.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX", 2.5f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY", 2.5f, 1.0f);

        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(800);

        animatorSet.start();
    }
}
