/*
 * Lists Contacts under one-letter pinyin section headers, each row showing an icon and the name
 * with its type in parentheses. Taps and long presses on a row are forwarded to an
 * OnItemClickListener together with that row's Contacts object. BaseRecyclerAdapter calls onCreate
 * to build item_contacts_all rows and onBind to fill them, handing over the bean, its position and
 * the list holding it.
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
import com.galmera.dailynews.R;
import com.galmera.dailynews.spread.Contacts;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.FontsUtil;

import java.util.ArrayList;

public class ContactsAllAdapter extends BaseRecyclerAdapter<Contacts> {

    private Context                        context         = null;
    private OnItemClickListener onItemClickListener = null;

    public ContactsAllAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contacts_all, parent, false);
        GroupViewHolder holder = new GroupViewHolder(view);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder mHolder, int position, Contacts bean, ArrayList<Contacts> arrayList) {
        GroupViewHolder holder = (GroupViewHolder) mHolder;
        // The pinyin must have at least one character or substring throws; the entry at position -
        // 1 of arrayList decides whether the letter repeats.
        String name = bean.getPinyin().substring(0, 1);

        if (position == 0) {
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            // For example, "zhang" following "zhao" hides the header, while "zhang" after "yang"
            // shows "z".
            String lastCatalog = arrayList.get(position - 1).getPinyin().substring(0, 1);
            if (lastCatalog.equals(name)) {
                holder.tvTop.setVisibility(View.GONE);
            } else {
                holder.tvTop.setVisibility(View.VISIBLE);
            }
        }

        holder.tvTop.setText(name);
        FontsUtil.replaceSingleFont(holder.tvTop);

        // A null or empty URL falls back to the bundled head icon; otherwise the view loads the
        // URL itself.
        if (TextUtils.isEmpty(bean.getUrl())) {
            holder.mGroupIcon.setImageResource(R.drawable.jmui_head_icon);
        } else {
            holder.mGroupIcon.setImageURI(bean.getUrl());
        }

        // A name "Li" with type "A" shows "Li(A)", and with an empty type it shows just "Li"; a
        // null name is concatenated as the text null.
        holder.mGroupName.setText(bean.getName() + (TextUtils.isEmpty(bean.getType()) ? "" : "(" + bean.getType() + ")"));
        FontsUtil.replaceSingleFont(holder.mGroupName);

        // Listeners are reattached on every bind, so a recycled row reports the bean bound now and
        // not an earlier one.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onclick(bean);
                }
            }
        });
        holder.mRootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClick(bean);
                }
                // Returning false marks the long press as not consumed.
                return false;
            }
        });
    }

    class GroupViewHolder extends BaseRecyclerAdapter<Contacts>.Holder {
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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
        @BindView(R.id.tv_top)
        TextView tvTop;
    }

    /**
     * Both callbacks get the Contacts object captured at bind time; with a null listener the rows
     * ignore touches.
     */
    public interface OnItemClickListener {
        void onclick(Contacts bean);

        void onLongClick(Contacts bean);
    }
}
