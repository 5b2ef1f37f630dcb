/*
 * Binds a list of SportBean records to rows that show a date, a step count and a score.
 * MyViewHolder looks up the three TextViews once per inflated row, and onBindViewHolder fills them
 * from the bean at the bound position. The adapter keeps the caller's list reference, so
 * getItemCount always reflects that list's current size.
 */
package com.galmera.dailynews.sport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.galmera.dailynews.R;

import java.util.List;

public class SportHistoryAdapter extends RecyclerView.Adapter {

    private List<SportBean> list;
    private Context context;

    public SportHistoryAdapter(List<SportBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_sport_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        SportBean sportBean = list.get(pos);
        // The date goes through DateUtil.dateToShortMMdd and the steps are turned into text by
        // string concatenation. The score gets a leading plus sign, so a score of 5 shows as "+5".
        myViewHolder.sportHistoryTime.setText(DateUtil.dateToShortMMdd(sportBean.getCreateDate()));
        myViewHolder.sportHistoryStep.setText(sportBean.getSteps() + "");
        myViewHolder.sportHistoryIntegral.setText("+" + sportBean.getScore());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView sportHistoryTime;
        TextView sportHistoryStep;
        TextView sportHistoryIntegral;

        /**
         * Finds the views once here, so binding a recycled row only sets text.
         */
        public MyViewHolder(View view) {
            super(view);
            sportHistoryTime = view.findViewById(R.id.sportHistoryTime);
            sportHistoryStep = view.findViewById(R.id.sportHistoryStep);
            sportHistoryIntegral = view.findViewById(R.id.sportHistoryIntegral);

        }
    }
}
