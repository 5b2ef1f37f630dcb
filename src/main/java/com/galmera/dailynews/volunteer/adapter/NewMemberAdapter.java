/*
 * Shows members in titled sections. Each row holds a header text and a nested vertical
 * RecyclerView listing that section's entries. The header is hidden when its title is empty. The
 * team value given to the constructor is passed on to every inner NewMemberDetailAdapter. Row
 * views are located through ButterKnife in the holder.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.MemberNewDetail;

import java.util.ArrayList;

public class NewMemberAdapter extends BaseRecyclerAdapter<MemberNewDetail> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Defaults to 1, but the only constructor overwrites it with its team argument.
     */
    private int team = 1;


    public NewMemberAdapter(Context mContext, int team) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(mContext);
        this.team = team;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_member_new, parent, false);
        return new LinkHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, MemberNewDetail data, ArrayList<MemberNewDetail> list) {
        LinkHolder linkHolder = (LinkHolder) holder;
        linkHolder.mTopTv.setText(data.getTitle());
        linkHolder.mTopTv.setVisibility(StringUtils.isEmpty(data.getTitle())?View.GONE:View.VISIBLE);

        // A fresh inner adapter and layout manager are created on every bind. A recycled row
        // therefore drops the previous section's entries and shows only the entries from
        // data.getList().
        NewMemberDetailAdapter adapter=new NewMemberDetailAdapter(mContext,team);
        linkHolder.mRecycleView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        linkHolder.mRecycleView.setAdapter(adapter);
        adapter.addDatas(data.getList());

    }


    public class LinkHolder extends BaseRecyclerAdapter<MemberNewDetail>.Holder {

        @BindView(R.id.mTopTv)
        TextView mTopTv;
        @BindView(R.id.mRecycleView)
        RecyclerView mRecycleView;


        public LinkHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
