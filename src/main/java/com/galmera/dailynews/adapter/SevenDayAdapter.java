/*
 * Shows one page of a shared ranked list: the adapter holds the whole list but binds only the
 * slice that starts at mIndex times mPageSize. getItemCount works out how many rows that slice
 * has. onBindViewHolder maps each row position to its absolute index, which sets the rank number,
 * its colour and the index passed to the click listener. All colours switch to gray when the app's
 * gray flag is 1.
 */
package com.galmera.dailynews.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellalin.BaseUtils.Logger;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

import java.util.List;

public class SevenDayAdapter extends RecyclerView.Adapter<SevenDayAdapter.MyViewHolder> {

    private Context context;
    private List<Rows> mDatas;
    /**
     * Rows per page; together with mIndex it fixes which slice of mDatas this adapter shows.
     */
    private int mPageSize;
    private int mIndex;
    private final LayoutInflater mLayoutInflater;

    public SevenDayAdapter(Context context, List<Rows> datas, int index, int pageSize) {
        this.context = context;
        this.mDatas = datas;
        Logger.d("tag", "SevenDayAdapter构造方法");
        this.mIndex = index;
        this.mPageSize = pageSize;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * 创建VH
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Logger.d("tag", "SevenDayAdapter onCreateViewHolder");
        MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(R.layout.item_seven_hot, null));
        return holder;
    }

    /**
     * 给VH填充数据
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Logger.d("tag", "list" + mDatas.size() + "postion");
//        当前index*页面分页数据
        int pos = position + mIndex * mPageSize;
        // With mIndex 1 and mPageSize 5, row 2 maps to pos 7 and is shown with rank 8.
        Rows bean = mDatas.get(pos);
        int num = pos + 1;
        // Rank colours cycle every three: ranks 1, 4 and 7 use colorPrimary, ranks 2, 5 and 8 use
        // orange, and ranks 3, 6 and 9 use yellow. For example, rank 8 gives 8 % 3 = 2, so it is
        // orange.
        if (num % 3 == 1) {
            if (App.getInstance().getIsGrayColor() == 1) {
                holder.number.setTextColor(this.context.getResources().getColor(R.color.gray));
            } else {
                holder.number.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            }
        } else if (num % 3 == 2) {
            if (App.getInstance().getIsGrayColor() == 1) {
                holder.number.setTextColor(this.context.getResources().getColor(R.color.gray));
            } else {
                holder.number.setTextColor(context.getResources().getColor(R.color.orange));
            }
        } else if (num % 3 == 0) {
            if (App.getInstance().getIsGrayColor() == 1) {
                holder.number.setTextColor(this.context.getResources().getColor(R.color.gray));
            } else {
                holder.number.setTextColor(context.getResources().getColor(R.color.yellow));
            }
        }
        holder.number.setText(num + "");

        holder.content.setText(bean.getTitle());
        if (App.getInstance().getIsGrayColor() == 1) {
            holder.hotNumber.setTextColor(this.context.getResources().getColor(R.color.gray));
        } else {
            holder.hotNumber.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
        }
        // The heat label is written only when contentBehavior is present.
        if (bean.getContentBehavior() != null) {
            holder.hotNumber.setText(bean.getContentBehavior().getHotValue() + "热度");

        }

        //设置单击事件
        final int finalPos = pos;
        // The listener receives the absolute index in mDatas rather than the row position, and it
        // must be set through setOnItemClickListener before any row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(finalPos);
            }
        });
    }

    /**
     * 总数决定显示条数
     */
    @Override
    public int getItemCount() {
        // With 12 items and a page size of 5, pages 0 and 1 return 5 because 12 exceeds both 5 and
        // 10, while page 2 returns 12 - 10 = 2.
        if (mDatas.size() > (mIndex + 1) * mPageSize) {
            //每页条数
            return mPageSize;
        } else {
            return mDatas.size() - mIndex * mPageSize;
        }
    }

    /**
     * 创建VH,并且findiViewById
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView number, content, hotNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            number = (TextView) itemView.findViewById(R.id.tv_number);
            content = (TextView) itemView.findViewById(R.id.tv_content);
            hotNumber = (TextView) itemView.findViewById(R.id.tv_hot_number);
        }
    }

    /**
     * 提供set方法
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public OnItemClickListener mOnItemClickListener;

    /**
     * 提供自定义的点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
