/*
 * Builds the circle rating page in code: a score line read from the raw detail JSON in the
 * arguments, a hint, and a five-star bar. When the user sets stars, the star count goes to the
 * listener and the bar returns to zero. The listener lives in a field, not in the arguments, so
 * after the framework re-creates the fragment it is null until set again. circleId is stored in
 * the arguments but never read here.
 */
package com.galmera.dailynews.circle.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * 圈子详情的“评价”页：显示圈子评分，点星评分后交给页面打开评价框
 */
public class CircleCommentFragment extends Fragment {

    private static final String ARG_CIRCLE_ID = "circleId";
    private static final String ARG_DETAIL = "detail";

    public interface OnStartCommentClickListener {
        /**
         * Receives the star count, always a whole number from 0 to 5 because of the bar's step
         * size.
         */
        void OnStartCommentClick(float score);
    }

    private OnStartCommentClickListener listener;

    /**
     * @param detail 圈子详情接口的原始返回
     */
    public static CircleCommentFragment newInstance(String circleId, String detail) {
        CircleCommentFragment fragment = new CircleCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CIRCLE_ID, circleId);
        args.putString(ARG_DETAIL, detail);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnStartCommentClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView scoreText = new TextView(inflater.getContext());
        scoreText.setText("圈子评分：" + score());
        TextView hint = new TextView(inflater.getContext());
        hint.setText("点击星星评价这个圈子");
        final RatingBar ratingBar = new RatingBar(inflater.getContext());
        ratingBar.setNumStars(5);
        // A step of 1 snaps every rating to whole stars.
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
                // The setRating(0) below also triggers this callback, but with fromUser false, so
                // the reset does not reach the listener a second time.
                if (fromUser && listener != null) {
                    listener.OnStartCommentClick(rating);
                    // Resetting lets the next tap, even on the same star, count as a new change
                    // and fire again.
                    bar.setRating(0);
                }
            }
        });
        root.addView(scoreText);
        root.addView(hint);
        root.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** 详情里的圈子评分（data.score），没有时为“暂无” */
    private String score() {
        try {
            // A missing bundle, missing string or malformed JSON all throw here and fall into the
            // catch, which shows the placeholder.
            JSONObject data = new JSONObject(getArguments().getString(ARG_DETAIL)).optJSONObject("data");
            // optString returns "" for a missing key. So {"data":{}} gives "" and the placeholder,
            // while {"data":{"score":4.5}} gives "4.5".
            String score = data == null ? "" : data.optString("score");
            return score.isEmpty() ? "暂无" : score;
        } catch (Exception e) {
            return "暂无";
        }
    }
}
