/*
 * Shows search results as sections, each with a title, a nested list of at most three entries, and
 * a "more" row. Type 1 entities are labelled as contacts and all others as chat records. Tapping
 * an entry opens a chat with it unless it is the logged-in user. The "more" row passes the whole
 * entity to SearchDetailActivity.
 */
package com.galmera.dailynews.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.BaseUtils.LoginKeyUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.SearchAllEntity;
import com.galmera.dailynews.im.jiguang.chat.activity.ChatActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.spread.Contacts;
import com.galmera.dailynews.spread.SearchDetailActivity;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class SearchAllAdapter extends BaseRecyclerAdapter<SearchAllEntity> {
    private Context context;

    public SearchAllAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_search_all, parent, false);
        return new GroupViewHolder(v);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int position, final SearchAllEntity bean, final ArrayList<SearchAllEntity> list) {
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        // Only type 1 gets the contact labels; any other value, not just one specific code, gets
        // the chat-record labels.
        if (bean.getType() == 1) {
            holder.mTitleTv.setText("昵称");
            holder.mMoreTv.setText("更多联系人");
        } else {
            holder.mTitleTv.setText("聊天记录");
            holder.mMoreTv.setText("更多聊天记录");
        }
        //二级设配器
        holder.mRecycleView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        SearchDetailAdapter searchDetailAdapter = new SearchDetailAdapter(context);
        holder.mRecycleView.setAdapter(searchDetailAdapter);
        // Three is the cutoff: 5 entries show the first 3 with the "more" row visible, while 3
        // entries show all of them with the row hidden. The sublist is copied into a new
        // ArrayList, so the shown entries are separate from the entity's data.
        holder.mMoreRL.setVisibility(bean.getDatas().size() <= 3 ? View.GONE : View.VISIBLE);
        searchDetailAdapter.addDatas(bean.getDatas().size() <= 3 ? bean.getDatas() :
                new ArrayList<Contacts>(bean.getDatas().subList(0, 3)));
        searchDetailAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Contacts>() {
            @Override
            public void onItemClick(int position, Contacts bean) {
                // Tapping one's own entry does nothing.
                if (!TextUtils.equals(bean.getId(), LoginKeyUtil.getUserID())) {
                    // An empty type opens ChatActivity directly with the title, target id and app
                    // key. Any other type goes through ChatActivity.getInstance with the name and
                    // id.
                    if (StringUtil.isEmpty(bean.getType())) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("conv_title", bean.getName());
                        intent.putExtra("targetId", bean.getId());
                        intent.putExtra("targetAppKey", App.mTargetAppKey);
                        context.startActivity(intent);
                    } else {
                        ChatActivity.getInstance(context, bean.getName(), bean.getId());
                    }
                }
            }
        });
        holder.mMoreRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the full entity, not the three entries shown.
                SearchDetailActivity.getInstance(context, bean);
            }
        });
    }

    class GroupViewHolder extends BaseRecyclerAdapter<SearchAllEntity>.Holder {
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mRecycleView)
        RecyclerView mRecycleView;
        @BindView(R.id.mMoreRL)
        RelativeLayout mMoreRL;
        @BindView(R.id.mMoreTv)
        TextView mMoreTv;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onclick(Contacts bean);

        void onLongClick(Contacts bean);
    }
}
