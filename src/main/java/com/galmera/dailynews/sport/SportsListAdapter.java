/*
 * Binds ranked SportBean rows through data binding, loads each avatar with GlideUtil, and shows a
 * rank badge or number. onCreateViewHolder inflates the binding, and onBindViewHolder gets it back
 * from the row view, sets the bean and applies setRank. Row clicks report the bound position to
 * the registered OnItemClickListener. setRank is static so SportsListActivity can reuse it for the
 * current user's card.
 */
package com.galmera.dailynews.sport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.databinding.ItemLayoutSportsListBinding;

import java.util.List;

import android.databinding.DataBindingUtil;

public class SportsListAdapter extends RecyclerView.Adapter {

    private List<SportBean> list;
    private Context context;

    public SportsListAdapter(List<SportBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        ItemLayoutSportsListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_layout_sports_list, parent, false);
        return new MyViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // This works only because onCreateViewHolder inflated the row through DataBindingUtil; the
        // holder itself keeps no reference to the binding.
        ItemLayoutSportsListBinding binding = DataBindingUtil.getBinding(holder.itemView);

        SportBean sportBean = list.get(pos);
        binding.setData(sportBean);
        // Applies the new bean right away, so a recycled row does not show the previous bean's
        // values when it is next drawn.
        binding.executePendingBindings();

        GlideUtil.with(UriUtil.checkUri(sportBean.getPhoto()), binding.sportsListItemImg);
        setRank(sportBean, binding);

        //点击item，进入好友历史详情页
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener receives the position captured at bind time, which is an index
                    // into the list passed to this adapter.
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Null until setOnItemClickListener is called; until then, clicks are ignored.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * 定义item点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Ranks 1 to 3 show a medal image and hide the number view. Any other rank, including 0, hides
     * the image and shows the number. Both visibilities are set on every branch because rows are
     * recycled: a row that showed a badge for rank 2 must hide it when later bound to rank 7.
     */
    public static void setRank(SportBean sportBean, ItemLayoutSportsListBinding binding) {
        if (sportBean.getRank() == 1) {
            binding.sportsListItemNumImg.setImageResource(R.mipmap.sport_list_1);
            binding.sportsListItemNumImg.setVisibility(View.VISIBLE);
            binding.sportsListItemNum.setVisibility(View.GONE);
        } else if (sportBean.getRank() == 2) {
            binding.sportsListItemNumImg.setImageResource(R.mipmap.sport_list_2);
            binding.sportsListItemNumImg.setVisibility(View.VISIBLE);
            binding.sportsListItemNum.setVisibility(View.GONE);
        } else if (sportBean.getRank() == 3) {
            binding.sportsListItemNumImg.setImageResource(R.mipmap.sport_list_3);
            binding.sportsListItemNumImg.setVisibility(View.VISIBLE);
            binding.sportsListItemNum.setVisibility(View.GONE);
        } else {
            binding.sportsListItemNumImg.setVisibility(View.GONE);
            binding.sportsListItemNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds nothing extra; the binding is reached through itemView.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
}
