/*
 * Drives a four-button pop-out menu inside a root view passed in by the caller. The constructor
 * looks up the buttons and forwards each tap to a ButtonEventListener as an index from 0 to 3.
 * setImageView picks a normal or gray icon for each button and decides which buttons are visible.
 * showAnim and hideAnim toggle a shared shown flag and run staggered horizontal slide-and-fade
 * animations; the hide path sets the root view to GONE when its animations end.
 */
package com.galmera.dailynews.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.R;

import java.util.ArrayList;

public class CircleMenuPresenter {
    private Context mContext;
    private ButtonEventListener listener;
    /**
     * Holds button1..button4 in that order; the list index is both the click position and the
     * stagger index for the animations.
     */
    private ArrayList<ImageView> imageViews=new ArrayList<>();
    private ImageView button1;
    private ImageView button2;
    private ImageView button3;
    private ImageView button4;
    private RelativeLayout RlView;
    /**
     * True while the menu is shown; showAnim and hideAnim each act only from the opposite state,
     * so repeating either call does nothing.
     */
    private boolean isfrist;
    private View rootView;
    /**
     * Slide distance in dp, converted to pixels with DensityUtils.dip2px before each animation.
     */
    private int dp=50;

    /**
     * The view must contain the four circle_menu_button ids, because initView casts and wires them
     * without checks.
     */
    public CircleMenuPresenter(Context c,View view){
        this.mContext=c;
        this.rootView=view;
        initView(view);
    }
    public void setListener(ButtonEventListener listener){
        this.listener=listener;
    }

    private void initView(View view){
        button1=(ImageView) view.findViewById(R.id.circle_menu_button_1);
        button2=(ImageView) view.findViewById(R.id.circle_menu_button_2);
        button3=(ImageView) view.findViewById(R.id.circle_menu_button_3);
        button4=(ImageView) view.findViewById(R.id.circle_menu_button_4);

        imageViews.add(button1);
        imageViews.add(button2);
        imageViews.add(button3);
        imageViews.add(button4);
        // Click handlers call listener without a null check, so setListener has to be called
        // before the first tap.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onButtonClicked(0);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onButtonClicked(1);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onButtonClicked(2);
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onButtonClicked(3);
            }
        });
    }

    /**
     * Each flag chooses between the normal icon and the _gray icon for one button: zhuan drives
     * button1, hai button2, che button3 and dang button4. ImgRes is filled in the reverse order,
     * so index 3 goes to button1 and index 0 to button4. For example, hai=false puts
     * icon_haibao_gray at ImgRes[2], and button2 shows it.
     */
    public void setImageView(boolean zhuan,boolean hai,boolean che,boolean dang){
        int ImgRes[]={R.mipmap.icon_langdu,R.mipmap.icon_chegao,
                R.mipmap.icon_haibao,R.mipmap.icon_zhuanzai};
        if (dang){
            ImgRes[0]=R.mipmap.icon_langdu;
        }else {
            ImgRes[0]=R.mipmap.icon_langdu_gray;
        }
        if (che){
            ImgRes[1]=R.mipmap.icon_chegao;
        }else {
            ImgRes[1]=R.mipmap.icon_chegao_gray;
        }
        if (hai){
            ImgRes[2]=R.mipmap.icon_haibao;
        }else {
            ImgRes[2]=R.mipmap.icon_haibao_gray;
        }
        if (zhuan){
            ImgRes[3]=R.mipmap.icon_zhuanzai;
        }else {
            ImgRes[3]=R.mipmap.icon_zhuanzai_gray;
        }
        button1.setImageResource(ImgRes[3]);
        button2.setImageResource(ImgRes[2]);
        button3.setImageResource(ImgRes[1]);
        button4.setImageResource(ImgRes[0]);
        //区域23不显示转载按钮
        if ("23".equals(HttpRequest.getAreaId())){
            button1.setVisibility(View.GONE);
        }else {
            button1.setVisibility(View.VISIBLE);
        }
        //朗读按钮始终隐藏
        button4.setVisibility(View.GONE);
    }

    /**
     * Makes the root visible before animating, so the buttons can be seen sliding in.
     */
    public void showAnim() {
        if (!isfrist) {
            rootView.setVisibility(View.VISIBLE);
            isfrist = true;
            showLineAnim();
        }
    }
    /**
     * 隐藏动画
     **/
    public void hideAnim() {
        if (isfrist) {
            isfrist = false;
            hideLineAnim();
        }
    }
    /**
     * Each button slides from -0.8 to +0.25 of the distance while its alpha rises from 0.5 to 1;
     * for a distance of 100 px that is -80 to 25 px. Starts are staggered by 150 ms per index, so
     * button4 begins 450 ms after button1.
     */
    public void showLineAnim(){
        for (int i = 0; i <imageViews.size() ; i++) {
            AnimatorSet set=new AnimatorSet();
            int disTance= DensityUtils.dip2px(mContext,dp);
            ObjectAnimator animator=ObjectAnimator.ofFloat(imageViews.get(i),"translationX",-(float)(0.8*(1.0*disTance)),(float)(0.25*disTance));
            ObjectAnimator alfa=ObjectAnimator.ofFloat(imageViews.get(i),"alpha",0.5f,1f).setDuration(1000);
            set.playTogether(animator,alfa);
            // AnimatorSet.setDuration overrides every child's duration, so the alpha fade runs for
            // 300 ms, not the 1000 ms set on it.
            set.setDuration(300).setStartDelay(i*150);
            set.start();
        }
    }


    /**
     * Reverses showLineAnim: each button slides from +0.25 back to -0.8 of the distance and fades
     * from 1 to 0.5, with the same 150 ms stagger.
     */
    public void hideLineAnim(){
        for (int i = 0; i <imageViews.size() ; i++) {
            AnimatorSet set=new AnimatorSet();
            int disTance= DensityUtils.dip2px(mContext,dp);
            ObjectAnimator animator=ObjectAnimator.ofFloat(imageViews.get(i),"translationX",(float)(0.25*disTance),-(float)(0.8*(1.0*disTance)));
            ObjectAnimator alfa=ObjectAnimator.ofFloat(imageViews.get(i),"alpha",1f,0.5f).setDuration(1000);
            set.playTogether(animator,alfa);
            set.setDuration(300).setStartDelay(i*150);
            set.start();
            // Every set hides rootView when it ends. The first to end is index 0, at about 300 ms,
            // while the sets with longer delays are still running.
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    rootView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }

    /**
     * Targets points on an arc of radius d, with a = 0.5π·i/(size-1). The first button goes to
     * (20, -d), the last to (20, d), index 1 to (d·cos a, -d·sin a) and the others to (d·sin a,
     * d·cos a). With four buttons, index 1 gets (0.866d, -0.5d) and index 2 gets (0.866d, 0.5d).
     * Each button moves from a quarter of its target to the full target while fading in over 300
     * ms.
     */
    private void showEnterAnim(){
        int length=imageViews.size();
        for (int i = 0; i <imageViews.size() ; i++) {
            AnimatorSet set=new AnimatorSet();
            double valueX = 0;
            double valueY = 0;
            if (i==0){
                valueX=20;
                valueY=-DensityUtils.dip2px(mContext,dp);
            }else if (i==length-1){
                valueX=20;
                valueY=DensityUtils.dip2px(mContext,dp);
            }else if (i==1){
                valueX=DensityUtils.dip2px(mContext,dp)*Math.cos(0.5/(imageViews.size()-1)*i*Math.PI);
                valueY=-DensityUtils.dip2px(mContext,dp)*Math.sin(0.5/(imageViews.size()-1)*i*Math.PI);
            }else {
                valueX=DensityUtils.dip2px(mContext,dp)*Math.sin(0.5/(imageViews.size()-1)*i*Math.PI);
                valueY=DensityUtils.dip2px(mContext,dp)*Math.cos(0.5/(imageViews.size()-1)*i*Math.PI);
            }

            Logger.d("animshow","x: "+valueX+"  y:"+valueY+" cos:"+Math.cos(0.5/imageViews.size()*i*Math.PI)
                    +" sin:"+Math.sin(0.5/imageViews.size()*i*Math.PI));
            ObjectAnimator animatorX=ObjectAnimator.ofFloat(imageViews.get(i),"translationX",(float)(0.25*valueX),(float)(valueX));
            ObjectAnimator animatorY=ObjectAnimator.ofFloat(imageViews.get(i),"translationY",(float)(0.25*valueY),(float)(valueY));
            ObjectAnimator alfa=ObjectAnimator.ofFloat(imageViews.get(i),"alpha",0f,1.0f).setDuration(1000);
            set.playTogether(animatorX,animatorY,alfa);
            set.setDuration(300);
            set.start();
        }
    }

    /**
     * Uses the same arc targets as showEnterAnim, but moves each button from the full offset back
     * to a quarter while fading out. All sets start together, and rootView is hidden as each one
     * ends.
     */
    private void hideEnterAnim(){
        int length=imageViews.size();
        for (int i = 0; i <imageViews.size() ; i++) {
            AnimatorSet set=new AnimatorSet();
            double valueX = 0;
            double valueY = 0;
            if (i==0){
                valueX=20;
                valueY=-DensityUtils.dip2px(mContext,dp);
            }else if (i==length-1){
                valueX=20;
                valueY=DensityUtils.dip2px(mContext,dp);
            }else if (i==1){
                valueX=DensityUtils.dip2px(mContext,dp)*Math.cos(0.5/(imageViews.size()-1)*i*Math.PI);
                valueY=-DensityUtils.dip2px(mContext,dp)*Math.sin(0.5/(imageViews.size()-1)*i*Math.PI);
            }else {
                valueX=DensityUtils.dip2px(mContext,dp)*Math.sin(0.5/(imageViews.size()-1)*i*Math.PI);
                valueY=DensityUtils.dip2px(mContext,dp)*Math.cos(0.5/(imageViews.size()-1)*i*Math.PI);
            }
            ObjectAnimator animatorX=ObjectAnimator.ofFloat(imageViews.get(i),"translationX",(float)(valueX),(float)(0.25*valueX));
            ObjectAnimator animatorY=ObjectAnimator.ofFloat(imageViews.get(i),"translationY",(float)(valueY),(float)(0.25*valueY));
            ObjectAnimator alfa=ObjectAnimator.ofFloat(imageViews.get(i),"alpha",1.0f,0f).setDuration(1000);
            set.playTogether(animatorX,animatorY,alfa);
            set.setDuration(300);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    rootView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
    }
    /**
     * Receives the index of the tapped button: 0 for button1 through 3 for button4.
     */
    public interface ButtonEventListener{
        void onButtonClicked(int position);
    }
}
