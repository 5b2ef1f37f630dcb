/*
 * Binds a list of friend entries to rows showing an avatar and a name, and reports a row tap to a
 * listener with the friend's id and the name shown. The list is kept by reference, so a caller
 * that changes it must notify the adapter itself. Every row uses the single holder type
 * CallUserHolder.
 */
package com.galmera.dailynews.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.AddressInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 所有好友 适配器
 */

public class AllFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    private List<AddressInfoBean> follows;

    public AllFriendAdapter(Context context, List<AddressInfoBean> follows) {
        this.mContext = context;
        this.follows = follows;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_all_friend, parent, false);
        CallUserHolder holder = new CallUserHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final AddressInfoBean follow = follows.get(position);
        final CallUserHolder callUserHolder = (CallUserHolder) holder;
        // An empty or null name shows the placeholder 未知. Because the click handler reads the
        // label text, that placeholder is also what the listener receives.
        if (TextUtils.isEmpty(follow.getFriendName())) {
            callUserHolder.tv_name.setText("未知");
        } else {
            callUserHolder.tv_name.setText(follow.getFriendName());
        }
        // The badge view is hidden on every bind, so it never appears in this list.
        callUserHolder.img_v.setVisibility(View.GONE);
        String url = UriUtil.checkUri(follow.getFriendPhoto());
        GlideUtil.with(url, callUserHolder.imageView);
        callUserHolder.rl_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnItemClickListener must be called before any
                // row can be tapped.
                mOnItemClickListener.onItemClick(follow.getFriendId(), callUserHolder.tv_name.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return follows == null ? 0 : follows.size();
    }

    public class CallUserHolder extends RecyclerView.ViewHolder {
        private final CircleImageView imageView;
        private final TextView tv_name;
        private final ImageView img_v;
        private final RelativeLayout rl_follow;
        private View root;

        public CallUserHolder(@NonNull View itemView) {
            super(itemView);
            this.root = itemView;
            imageView = (CircleImageView) itemView.findViewById(R.id.img_fans);
            img_v = (ImageView) itemView.findViewById(R.id.img_v);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            rl_follow = (RelativeLayout) itemView.findViewById(R.id.rl_follow);
        }
    }

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        /**
         * The first argument receives the friend id from onBindViewHolder.
         */
        void onItemClick(String type, String chatName);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
