/*
 * Shows service sections, each a NewConvenienceBean with a title and a nested four-column grid of
 * its services2 list drawn by TuiJianNearServiceAdapter. A tap in a nested grid comes back as a
 * position within that section. It is turned into the matching ServiceEntity and forwarded to the
 * outer listener. setDatas stores the sections without refreshing, and no rows show while they are
 * null.
 */
package com.galmera.dailynews.ui.ydmain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewConvenienceBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;

import java.util.List;

public class NewConvenienceAdapter extends RecyclerView.Adapter<NewConvenienceAdapter.ViewHolder> {
    private Context context;
    private List<NewConvenienceBean> datas;
    public OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    public NewConvenienceAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<NewConvenienceBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_convenience, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int pos) {
        holder.tv_title.setText(datas.get(pos).getServiceType());
        // A new grid manager and nested adapter are made on every bind, so a recycled section row
        // always shows the services of the section it now holds.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        holder.recy.setLayoutManager(layoutManager);
        final TuiJianNearServiceAdapter adapter = new TuiJianNearServiceAdapter(datas.get(pos).getServiceTypeList().getServices2());
        holder.recy.setAdapter(adapter);

        adapter.setOnItemClickListener(new TuiJianNearServiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The nested position indexes the same services2 list of section pos that fed the
                // nested adapter. For example, a tap on the third cell of section 1 forwards
                // datas.get(1)'s services2.get(2).
                mOnItemClickListener.onItemClick(datas.get(pos).getServiceTypeList().getServices2().get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RecyclerView recy;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            recy = view.findViewById(R.id.recy);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(ServiceEntity serviceEntity);
    }
}
