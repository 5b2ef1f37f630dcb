/*
 * Binds comment entries to rows that show an avatar, the comment text, a star rating and a date.
 * onCreate inflates the same row layout for every view type, and onBind fills it. Which of the two
 * rating bars is shown depends on the current center id.
 */
package com.galmera.dailynews.baoliao;

import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CommentAdapter extends BaseRecyclerAdapter<CommentBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_pop, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int i, CommentBean baseBean, ArrayList<CommentBean> data) {
        ViewHolder h = (ViewHolder) holder;
        // This loads the signed-in user's photo, not one taken from the comment, so every row
        // shows the same avatar.
        GlideUtil.with(LoginKeyUtil.getUserPhoto(), h.img_head);
        h.tv_comment.setText(baseBean.getContent());
        // Each bind sets the visibility of both bars, so a recycled row never keeps the other bar
        // showing. The rank must be numeric text, because null or any other text makes parseFloat
        // throw while binding.
        if ("12".equals(HttpRequest.getCenterId())) {
            h.ratingBar.setVisibility(View.GONE);
            h.ratingBar_new.setVisibility(View.VISIBLE);
            h.ratingBar_new.setRating(Float.parseFloat(baseBean.getRank()));
        } else {
            h.ratingBar.setVisibility(View.VISIBLE);
            h.ratingBar_new.setVisibility(View.GONE);
            h.ratingBar.setRating(Float.parseFloat(baseBean.getRank()));
        }
        h.tv_date.setText(baseBean.getTime());
    }

    /**
     * Caches the five child views once per inflated row, so onBind does not look them up again on
     * every bind.
     */
    class ViewHolder extends BaseRecyclerAdapter.Holder {
        CircleImageView img_head;
        TextView tv_comment;
        TextView tv_date;
        AppCompatRatingBar ratingBar;
        AppCompatRatingBar ratingBar_new;

        public ViewHolder(View view) {
            super(view);
            img_head = view.findViewById(R.id.img_head);
            tv_comment = view.findViewById(R.id.tv_comment);
            tv_date = view.findViewById(R.id.tv_date);
            ratingBar = view.findViewById(R.id.ratingBar);
            ratingBar_new = view.findViewById(R.id.ratingBar_new);
        }
    }
}
