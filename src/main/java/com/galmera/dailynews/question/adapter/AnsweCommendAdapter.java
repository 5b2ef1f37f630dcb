/*
 * Shows a list of BaseRowEntity rows in a RecyclerView, each with a title, an answer count and a
 * delete icon. The adapter keeps the caller's list by reference, so the caller changes it and
 * notifies the adapter. Each bind writes the texts and installs click handlers that forward to the
 * one OnItemClickListener set through setOnItemClickListener. ButterKnife fills the holder's views
 * when onCreateViewHolder makes it.
 */
package com.galmera.dailynews.question.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmera.dailynews.R;
import com.galmera.dailynews.question.entity.BaseRowEntity;

import java.util.List;

public class AnsweCommendAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<BaseRowEntity> mRowEntitys;

    public AnsweCommendAdapter(Context context, List<BaseRowEntity> mRowEntitys){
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
        View view= LayoutInflater.from(context).inflate(R.layout.adapter_item_answercommend,null);
        TextViewHolder textViewHolder = new TextViewHolder(view);
        return textViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // 将mRowEntitys中的数据添加到TextViewHolder
        TextViewHolder textViewHolder = (TextViewHolder)holder;
        // Concatenating with an empty string turns a null title into the text null instead of
        // throwing.
        textViewHolder.mTitle.setText(""+ mRowEntitys.get(position).getTitle());
        // The count is followed directly by the 个回答 suffix, so 3 shows as 3个回答.
        textViewHolder.mAnswerNumber.setText(mRowEntitys.get(position).getSubContentCount()+"个回答");
        textViewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position from this bind call. The delete handler below instead asks
                // the holder for its current adapter position at click time.
                onItemClickListener.onClickItem(position);
            }
        });
        textViewHolder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onDeleteItem(textViewHolder.getAdapterPosition());
            }
        });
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

        @BindView(R.id.mAnswerNumber) TextView mAnswerNumber;

        @BindView(R.id.mDelete) ImageView mDelete;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind finds AnsweCommendAdapter$TextViewHolder_ViewBinding by the
            // holder's binary class name plus _ViewBinding and runs it to fill the fields.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onClickItem(int position);

        void onDeleteItem(int adapterPosition);
    }
}
