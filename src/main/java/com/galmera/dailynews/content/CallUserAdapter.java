/*
 * Shows followed users as rows with avatar, name, fan count with remarks and a verified badge. A
 * tapped row's id and displayed name go to an OnItemClickListener. The list instance belongs to
 * the activity, so the adapter sees its changes after notifyDataSetChanged.
 */
package com.galmera.dailynews.content;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.FollowBean;
import com.galmera.dailynews.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CallUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FollowBean> follows;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    public OnItemClickListener mOnItemClickListener;

    public CallUserAdapter(Context mContext, List<FollowBean> follows) {
        this.mContext = mContext;
        this.follows = follows;
        inflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_call_user, parent, false);
        return new CallUserHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FollowBean followBean = follows.get(position);
        final CallUserHolder itemHolder = (CallUserHolder) holder;
        // An empty nickname shows 未知, and that text is what the click handler later passes on.
        if (TextUtils.isEmpty(followBean.getNickName())) {
            itemHolder.tv_name.setText("未知");
        } else {
            itemHolder.tv_name.setText(followBean.getNickName());
        }
        // The fan count is formatted by CountUtil.judge and followed by 粉丝; remarks, when present,
        // come after an extra space.
        String fans = CountUtil.judge(followBean.getFansCount()) + "粉丝 ";
        if (TextUtils.isEmpty(followBean.getRemarks())) {
            itemHolder.tv_remark.setText(fans);
        } else {
            itemHolder.tv_remark.setText(fans + " " + followBean.getRemarks());
        }
        // The badge is hidden both for an empty value and for the literal string "null".
        if ("null".equals(followBean.getIdentifyInfo()) || StringUtils.isEmpty(followBean.getIdentifyInfo())) {
            itemHolder.img_v.setVisibility(View.GONE);
        } else {
            itemHolder.img_v.setVisibility(View.VISIBLE);
        }
        // The aag image is shown when the photo URL is null or fails to load.
        RequestOptions options = new RequestOptions().fallback(R.mipmap.aag).error(R.mipmap.aag);
        Glide
                .with(itemHolder.imageView.getContext())
                .load(UriUtil.checkUri(followBean.getPhoto()))
                .apply(options)
                .into(itemHolder.imageView);

        itemHolder.rl_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is read from the bound TextView rather than the bean, so the caller
                // receives what the user saw.
                mOnItemClickListener.onItemClick(followBean.getId(), itemHolder.tv_name.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return follows == null ? 0 : follows.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String id, String name);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Each row's views are looked up once when the row is created, so binding only sets values.
     */
    public class CallUserHolder extends RecyclerView.ViewHolder {
        private final CircleImageView imageView;
        private final TextView tv_name;
        private final ImageView img_v;
        private final TextView tv_remark;
        private final RelativeLayout rl_follow;
        private View root;

        public CallUserHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView;
            imageView = itemView.findViewById(R.id.img_fans);
            img_v = itemView.findViewById(R.id.img_v);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            rl_follow = itemView.findViewById(R.id.rl_follow);
        }

    }
}
