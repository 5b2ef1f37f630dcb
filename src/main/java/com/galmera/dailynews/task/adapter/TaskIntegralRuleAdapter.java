/*
 * Shows each scoring rule as one text line, built from the rule's type name, score and remark in a
 * single-view row.
 */
package com.galmera.dailynews.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.task.entity.IntegralRuleBean;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class TaskIntegralRuleAdapter extends BaseRecyclerAdapter<IntegralRuleBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_integeral_rule, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, IntegralRuleBean data, ArrayList<IntegralRuleBean> mList) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Formats as name:score(remark); a rule with type name "Share", score 5 and remark "daily"
        // reads "Share:5(daily)", and null parts print as "null".
        holder.tv_rule.setText(data.getType_name() + ":" + data.getScore() + "(" + data.getRemark() + ")");
    }

    class ViewHolder extends Holder {

        TextView tv_rule;

        public ViewHolder(View view) {
            super(view);

            tv_rule = (TextView) view.findViewById(R.id.tv_rule);
        }
    }
}
