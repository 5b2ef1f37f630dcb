/*
 * Adapter for ranking rows that uses one row layout for every item and puts each entity's koPerson
 * and koMoney strings into two text views. The class is abstract, so callers create a subclass, as
 * KnockRankActivity does.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.baserecycler.BaseRecyclerViewAdapter;
import com.galmera.dailynews.baserecycler.RecyclerViewHolder;

import java.util.List;

public abstract class KnockRankAdapter extends BaseRecyclerViewAdapter<RankEntity> {

    public KnockRankAdapter(Context context, List<RankEntity> data) {
        super(context, data, R.layout.adapter_knock_rank);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, RankEntity item, int position) {
        // Despite its name, tvTitle holds the tv_name view. koMoney is shown exactly as received,
        // with no formatting.
        TextView tvTitle = holder.getView(R.id.tv_name);
        tvTitle.setText(item.getKoPerson());
        TextView tv_money = holder.getView(R.id.tv_money);
        tv_money.setText(item.getKoMoney());
    }
}
