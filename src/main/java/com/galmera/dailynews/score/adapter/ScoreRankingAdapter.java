/*
 * Backs a ranking list in a RecyclerView but leaves all row content to an outside OnBindCallBack.
 * The adapter only inflates the row layout and finds its four views in RankingHolder. On each bind
 * it hands that holder, the row position and the current ranking value to the callback, which can
 * read the rows' data through getmData.
 */
package com.galmera.dailynews.score.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.score.OnBindCallBack;
import com.galmera.dailynews.score.bean.ScoreRankingBean;

import java.util.ArrayList;
import java.util.List;

public class ScoreRankingAdapter extends RecyclerView.Adapter<ScoreRankingAdapter.RankingHolder>{
    /**
     * Starts as an empty list so getItemCount returns 0 before any data is set.
     */
    private List<ScoreRankingBean> mData = new ArrayList<>();
    private OnBindCallBack onBindCallBack;

    private Context context;
    /**
     * Passed unchanged to the callback on every bind; changing it only affects rows bound
     * afterwards.
     */
    private int ranking = 0;

    public ScoreRankingAdapter(Context context) {
        this.context = context;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    /**
     * Replaces the list by reference without notifying the RecyclerView.
     */
    public void setmData(List<ScoreRankingBean> mData) {

        this.mData = mData;
    }

    public List<ScoreRankingBean> getmData() {
        return mData;
    }

    public void setOnBindCallBack(OnBindCallBack onBindCallBack) {
        this.onBindCallBack = onBindCallBack;
    }

    @NonNull
    @Override
    public RankingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_score_ranking_list_2,parent,false);
        return new RankingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RankingHolder holder, int position) {
        // Without a callback, rows keep whatever the inflated layout shows.
        if(onBindCallBack!=null) {
            onBindCallBack.onBind(holder,position,ranking);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class RankingHolder extends RecyclerView.ViewHolder {
        public TextView tvRankNum;
        public ImageView imgHead;
        public TextView tvName;
        public TextView tvScore;

        public RankingHolder(@NonNull View view) {
            super(view);

            tvRankNum = view.findViewById(R.id.tv_rank_num);
            imgHead = view.findViewById(R.id.img_head);
            tvName = view.findViewById(R.id.tv_name);
            tvScore = view.findViewById(R.id.tv_score);
        }
    }

}
