/*
 * Shows each phone group's name as a row. Tapping a row opens GroupingTelListActivity for that
 * group and passes type 1 and the group's id as extras. GroupingTelListActivity reads those extras
 * in onCreate to page through the group's contacts.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.http.HttpProxy;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class GroupingAdapter extends BaseRecyclerAdapter<Grouping>{
    private Context context;
    private HttpProxy httpProxy;

    public GroupingAdapter(Context context) {
        this.context = context;
        httpProxy = new HttpProxy();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating with the parent's context and attachToRoot false lets the parent RecyclerView
        // supply layout params without adding the row twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tel_grouping_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final Grouping data, ArrayList<Grouping> news) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.cb_name.setText(data.getGroupName());
        // The listener is replaced on every bind, so a recycled row opens the group it currently
        // shows. The final data parameter is what the closure captures.
        viewHolder.rl_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,GroupingTelListActivity.class);
                // The keys "type" and "phoneGroupId" must match the getIntExtra and getStringExtra
                // calls in GroupingTelListActivity.onCreate.
                intent.putExtra("type",1);
                intent.putExtra("phoneGroupId",data.getId());
                context.startActivity(intent);
            }
        });
    }

    class ViewHolder extends BaseRecyclerAdapter.Holder {
        TextView cb_name;
        RelativeLayout rl_tel;

        public ViewHolder(View itemView) {
            super(itemView);
            cb_name = (TextView) itemView.findViewById(R.id.cb_name);
            rl_tel = (RelativeLayout) itemView.findViewById(R.id.rl_tel);
        }
    }
}
