/*
 * Shows a list of AddressInfoBean entries in a RecyclerView, one item_group_message row each with
 * a photo and a name, and reports taps and long presses to an OnItemClickListener by row position.
 * The adapter owns its own list: setData copies the caller's entries into it and refreshes every
 * row. getItemCount and onBindViewHolder both read that list, so changing it outside setData needs
 * a notify call before the rows show the change.
 */
package com.galmera.dailynews.group.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.AddressInfoBean;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {

    private Context                          context         = null;
    /**
     * Never reassigned; setData replaces its contents rather than the reference, so later changes
     * to the list the caller passed in do not reach the rows.
     */
    private List<AddressInfoBean>            data            = new ArrayList<>();
    private OnItemClickListener              onItemClickListener = null;

    public AddressAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<AddressInfoBean> data) {
        // Clearing before addAll makes this a replace rather than an append; a null argument
        // throws from addAll after the list has already been emptied.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it show in the rows only
     * after a notify call.
     */
    public List<AddressInfoBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_message,null);
        GroupViewHolder holder = new GroupViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GroupViewHolder groupHolder = (GroupViewHolder) holder;
        // position indexes data directly, so it must be below getItemCount.
        AddressInfoBean bean = data.get(position);

        // A null or empty photo URL shows the bundled default head icon; otherwise the URL and the
        // icon view are handed to GlideUtil.withGroup.
        if (TextUtils.isEmpty(bean.getFriendPhoto())){
            groupHolder.mGroupIcon.setImageResource(R.drawable.jmui_head_icon);
        }else{
            GlideUtil.withGroup(bean.getFriendPhoto(),groupHolder.mGroupIcon);
        }

        // When StringUtils.isEmpty reports the name empty, a fixed placeholder text is shown
        // instead.
        if (StringUtils.isEmpty(bean.getFriendName())){
            groupHolder.mGroupName.setText("未知");
        }else{
            groupHolder.mGroupName.setText(bean.getFriendName());
        }

        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // item's handler; it reports the position this bind was called with.
        groupHolder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onclick(position);
                }
            }
        });
        groupHolder.mRootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onLongClick(position);
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class GroupViewHolder extends BaseViewHolder{
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @BindView(R.id.mRootView)
        RelativeLayout mRootView;
        @BindView(R.id.mGroupIcon)
        SimpleDraweeView mGroupIcon;
        @BindView(R.id.mGroupName)
        TextView mGroupName;
        @BindView(R.id.mGrouplast)
        TextView mGrouplast;
        @BindView(R.id.mGroupTime)
        TextView mGroupTime;
        @BindView(R.id.new_msg_number)
        TextView new_msg_number;
    }
    class BaseViewHolder extends RecyclerView.ViewHolder{
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Both callbacks receive the row position captured when the row was bound; the adapter checks
     * for a null listener before calling either one.
     */
    public interface OnItemClickListener{
        void onclick(int pos);
        void onLongClick(int pos);
    }
}
