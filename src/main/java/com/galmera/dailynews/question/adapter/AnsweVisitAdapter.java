/*
 * Shows visit rows in a RecyclerView: the question title, the answer count, the creator's name and
 * avatar, and an ignore button. The adapter holds the caller's list by reference and reads it by
 * position on every bind. Clicks on a row or on ignore go to the single OnItemClickListener set
 * through setOnItemClickListener. ButterKnife fills the holder's views when onCreateViewHolder
 * makes it.
 */
package com.galmera.dailynews.question.adapter;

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

import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.entity.BaseRowEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AnsweVisitAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<BaseRowEntity> mRowEntitys;

    public AnsweVisitAdapter(Context context, List<BaseRowEntity> mRowEntitys){
        this.context = context;
        this.mRowEntitys = mRowEntitys;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener)
    {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        //1. 第一步  初始化一个mTextView 赋值为 item 的模板
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_item_answervisit,null);
        TextViewHolder textViewHolder = new TextViewHolder(view);
        return textViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // 将mRowEntitys中的数据添加到TextViewHolder
        TextViewHolder textViewHolder = (TextViewHolder)holder;
        textViewHolder.mTitle.setText(""+ mRowEntitys.get(position).getTitle());
        // The count is followed directly by the 个回答 suffix, so 12 shows as 12个回答.
        textViewHolder.mAnswerNumber.setText(mRowEntitys.get(position).getSubContentCount()+"个回答");
        textViewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Row clicks report the position given to this bind. Ignore clicks report
                // getAdapterPosition, the holder's position at the moment of the click.
                onItemClickListener.onClickItem(position);
            }
        });
        textViewHolder.mIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onIgnoreItem(textViewHolder.getAdapterPosition());
            }
        });
        // The avatar uses the creator's photo and falls back to the data source icon when the
        // photo is null or empty. Either one goes through UriUtil.checkUri before GlideUtil is
        // given it with mImageHead.
        String createUserPhoto = mRowEntitys.get(position).getCreateUserPhoto();
        GlideUtil.with(UriUtil.checkUri(TextUtils.isEmpty(createUserPhoto) ? mRowEntitys.get(position).getDataSourceIcon() : createUserPhoto), textViewHolder.mImageHead);
        // A null creator name shows as the text null because of the string concatenation.
        textViewHolder.mUserName.setText(""+ mRowEntitys.get(position).getCreateUser());

    }

    @Override
    public int getItemCount()
    {
        //5.第四步  返回Item总条数
        return mRowEntitys.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.mRootView) RelativeLayout mRootView; // 父布局

        @BindView(R.id.mTitle) TextView mTitle;

        @BindView(R.id.mImageHead) CircleImageView mImageHead;

        @BindView(R.id.mUserName) TextView mUserName;

        @BindView(R.id.mAnswerNumber) TextView mAnswerNumber;

        @BindView(R.id.mIgnore) TextView mIgnore;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here runs AnsweVisitAdapter$TextViewHolder_ViewBinding, so every BindView id
            // must exist in adapter_item_answervisit.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClickItem(int position);

        void onIgnoreItem(int adapterPosition);
    }
}
