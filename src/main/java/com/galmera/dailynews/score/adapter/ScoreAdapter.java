/*
 * Shows a list of credit log entries in a RecyclerView, one row per ScoreDetailedBean, with the
 * entry's time, text and credit amount. The caller builds it with a Context and hands it the list
 * through setmData. RecyclerView then asks for rows through onCreateViewHolder and
 * onBindViewHolder, which read straight from that shared list.
 */
package com.galmera.dailynews.score.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.score.OnBindCallBack;
import com.galmera.dailynews.score.OnItemClickListener;
import com.galmera.dailynews.score.bean.ScoreDetailedBean;

import java.util.Date;
import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreHolder>{
    private List<ScoreDetailedBean> mData;

    private Context context;
    private OnItemClickListener onItemClickListener = null;
    private OnBindCallBack onBindCallBack = null;

    /**
     * Stores the caller's list by reference and does not notify the RecyclerView, so callers
     * refresh the view themselves after setting or changing it.
     */
    public void setmData(List<ScoreDetailedBean> mData) {
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnBindCallBack(OnBindCallBack onBindCallBack) {
        this.onBindCallBack = onBindCallBack;
    }

    public List<ScoreDetailedBean> getmData() {
        return mData;
    }

    public ScoreAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ScoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_self_scoreboard_list,parent,false);
        return new ScoreHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ScoreHolder holder, int position) {
        // logTime is read as milliseconds since the epoch, since that is what new Date(long)
        // expects; the text layout of the date is left to DateUtil.
        holder.tvDate.setText(DateUtil.date2yyyyMMddHHmmss(new Date(mData.get(position).getLogTime())));
        holder.tvTitle.setText(mData.get(position).getLogContent());
        // The credit is always prefixed with a plus sign, e.g. addCredit 5 shows as "+5".
        holder.tvScore.setText("+"+mData.get(position).getAddCredit());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setmData is called.
        return mData==null?0:mData.size();
    }

    public class ScoreHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout;
        public TextView tvTitle;
        public TextView tvDate;
        public TextView tvScore;

        public ScoreHolder(@NonNull View view) {
            super(view);

            layout = view.findViewById(R.id.layout);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDate = view.findViewById(R.id.tv_date);
            tvScore = view.findViewById(R.id.tv_score);
        }
    }
}
