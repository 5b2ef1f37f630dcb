/*
 * Shows a full-screen comment dialog where the user picks a star rating, ticks tags and types up
 * to 140 characters, then hands the result to an OnStartCommentListener. The starting score
 * travels through the fragment arguments: newInstance stores it, onCreate reads it, and
 * onActivityCreated applies it to the rating bar after onCreateView has bound the views. Every
 * rating change reruns initCommentDescribe. That method rewrites the score label and refills the
 * tag grid from one of three string arrays, chosen by the whole-number part of the score. The
 * caller must set the listener to receive a publish, and dismissInput closes the dialog.
 */
package com.galmera.dailynews.circle.detail;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ellalin.BaseUtils.ToastUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.circle.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleDetailCommentFragment extends DialogFragment {

    private Toolbar commentToolbar;
    private TextView commentScore;
    private TextView commentPublish;
    private TextView commentScoreDescribe;
    private EditText commentContent;
    private TextView commentContentNumber;
    private RecyclerView commentDescribe;
    private AppCompatRatingBar commentRatingBar;

    /**
     * Initial rating read from the arguments, 0 when there are none; initCommentDescribe's
     * parameter of the same name shadows it.
     */
    private float score;
    /**
     * Plain field that is not kept in the arguments, so after the system recreates the fragment it
     * is null until setListener runs again, and a publish tap then does nothing.
     */
    private OnStartCommentListener listener;
    /**
     * Tag labels shown in the grid; handed to the adapter once, and initCommentDescribe clears and
     * refills this same list object rather than assigning a new one.
     */
    private List<String> describes;
    private CircleCommentDescribeAdapter mAdapter;

    public interface OnStartCommentListener {
        void onStartComment(float score, String comment, String describe);
    }

    /**
     * Stores the score under the "score" key that onCreate reads back; any float is accepted here.
     */
    public static CircleDetailCommentFragment newInstance(float score) {
        CircleDetailCommentFragment commentFragment = new CircleDetailCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putFloat("score", score);
        commentFragment.setArguments(bundle);

        return commentFragment;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is shown embedded rather than as a dialog, so the
        // window is only sized when a dialog exists.
        if (dialog != null && dialog.getWindow() != null) {
            // Neither the back key nor an outside touch can cancel the dialog, which leaves the
            // toolbar's navigation button and dismissInput to close it.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_comment, container, false);

        commentToolbar = view.findViewById(R.id.layout_circle_comment_toolbar);
        commentScore = view.findViewById(R.id.layout_circle_comment_score);
        commentPublish = view.findViewById(R.id.layout_circle_comment_toolbar_publish);
        commentScoreDescribe = view.findViewById(R.id.layout_circle_comment_score_describe);
        commentContent = view.findViewById(R.id.layout_circle_comment_content);
        commentContentNumber = view.findViewById(R.id.layout_circle_comment_content_number);
        commentDescribe = view.findViewById(R.id.layout_circle_comment_describe);
        commentRatingBar = view.findViewById(R.id.layout_circle_comment_rating_bar);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before the dialog is built, which is why it sits in onCreate rather
        // than in onStart.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            score = bundle.getFloat("score", 0f);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        commentToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissInput();
            }
        });

        commentPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /**
                 * 点击发布按钮.
                 *
                 */
                float rating = commentRatingBar.getRating();
                String comment = commentContent.getText().toString();
                String describe = mAdapter.getSelectTags();

                // Publishing needs a tag or some text; a rating alone is not enough. The rating
                // bar's current value is sent, not the score field, and the dialog is not
                // dismissed here.
                if (TextUtils.isEmpty(describe) && TextUtils.isEmpty(comment)) {
                    ToastUtil.show("请选择标签或者填写评价");
                } else if (listener != null) {
                    listener.onStartComment(rating, comment, describe);
                }
            }
        });

        // The rating is set before the change listener is attached, because RatingBar also reports
        // programmatic changes. Attached first, it would call initCommentDescribe while describes
        // and mAdapter are still null.
        commentRatingBar.setRating(score);
        commentRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                /**
                 * 星星评分改变展示.
                 *
                 */
                initCommentDescribe(v);
            }
        });

        // The list and adapter have to exist before the initCommentDescribe call at the end of
        // this method, and before any rating change.
        describes = new ArrayList<>();
        mAdapter = new CircleCommentDescribeAdapter(requireContext(), describes);
        commentDescribe.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        commentDescribe.setAdapter(mAdapter);
        commentDescribe.addItemDecoration(new SpaceItemDecoration(3, 48));

        // The 140-character cap applies to typed and pasted text alike, and matches the "/140"
        // shown by the counter below.
        commentContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
        commentContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after each edit, so 12 characters show as "12/140".
            @Override
            public void afterTextChanged(Editable editable) {
                /**
                 * 字数改变.
                 *
                 */
                commentContentNumber.setText(editable.length() + "/140");
            }
        });

        // Fills the label and tags for the starting score; this must stay last, after the adapter
        // is attached.
        initCommentDescribe(score);
    }

    /**
     * Example: a score of 3.5 gives "3.5 分" with the 1.5× span over "3.5", and (int) 3.5 is 3, so
     * the middle-rating tags load. For 4.5 the cast gives 4 (high tags), and for 1.5 it gives 1
     * (low tags).
     */
    private void initCommentDescribe(float score) {
        /**
         * 初始化评分内容.
         *
         */
        String s = String.valueOf(score);
        String result = s + " 分";
        SpannableString sp = new SpannableString(result);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.5f);
        sp.setSpan(relativeSizeSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentScore.setText(sp);

        String[] array = null;
        describes.clear();

        // The default branch catches 5 and every other value outside 0–4, so each branch assigns
        // array and addAll never receives null.
        switch ((int) score) {
            default:
                commentScoreDescribe.setText("太棒了");
                array = getResources().getStringArray(R.array.circle_comment_high_rating);
                break;
            case 4:
                commentScoreDescribe.setText("棒");
                array = getResources().getStringArray(R.array.circle_comment_high_rating);
                break;
            case 3:
                commentScoreDescribe.setText("还可以");
                array = getResources().getStringArray(R.array.circle_comment_middle_rating);
                break;
            case 2:
                commentScoreDescribe.setText("差");
                array = getResources().getStringArray(R.array.circle_comment_low_rating);
                break;
            case 1:
            case 0:
                commentScoreDescribe.setText("太差了");
                array = getResources().getStringArray(R.array.circle_comment_low_rating);
                break;

        }

        describes.addAll(Arrays.asList(array));
        // The selection is reset after the refill, so tags ticked under the previous score do not
        // carry over to the new list.
        mAdapter.initCheck();
        mAdapter.notifyDataSetChanged();
    }

    public void dismissInput() {
        /**
         * 关闭弹窗.
         *
         */
        InputMethodManager manager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the content field's window token before dismiss(), so it
        // does not stay up over the host screen.
        manager.hideSoftInputFromWindow(commentContent.getWindowToken(), 0);
        dismiss();
    }

    public void setListener(OnStartCommentListener listener) {
        this.listener = listener;
    }
}
