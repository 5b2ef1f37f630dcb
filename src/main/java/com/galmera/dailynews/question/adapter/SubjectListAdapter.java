/*
 * Shows subject rows, each with a cover image, a title wrapped in # marks, remarks and a
 * discussion count, and reports a tap on a row by its position. Rows arrive through addAll or
 * setDataList and are emptied by clearAll. Wherever the search key set with setKey occurs in a
 * title, FindUtil colours it red. All rows share one layout and the single TextViewHolder type,
 * whose views ButterKnife binds.
 */
package com.galmera.dailynews.question.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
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
import com.galmera.dailynews.question.entity.SubjectList;
import com.galmera.dailynews.util.FindUtil;

import java.util.ArrayList;
import java.util.List;

public class SubjectListAdapter extends RecyclerView.Adapter {

    private OnItemClickListener onItemClickListener;

    private Context context;

    /**
     * Starts empty so that getItemCount and addAll work before any data is given; setDataList
     * swaps in the caller's list, which addAll and clearAll then change in place.
     */
    private List<SubjectList.DataBean.RowsBean> dataList = new ArrayList<>();

    private String key;

    public SubjectListAdapter(Context context){
        this.context = context;
    }

    public List<SubjectList.DataBean.RowsBean> getDataList() {
        return dataList;
    }

    /**
     * Does not notify the view, so the list is redrawn only when notifyDataSetChanged is called on
     * it.
     */
    public void setDataList(List<SubjectList.DataBean.RowsBean> dataList) {
        this.dataList = dataList;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * A null list is ignored; otherwise rows are appended after the existing ones and the whole
     * list is redrawn.
     */
    public void addAll(List<SubjectList.DataBean.RowsBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearAll() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout parameters on the item's root element are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_subject_list, null);
        RecyclerView.ViewHolder holder = new TextViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TextViewHolder textViewHolder = (TextViewHolder)holder;

        if(dataList != null && dataList.size() > 0){
            SubjectList.DataBean.RowsBean rowsBean = dataList.get(position);
            //设置封面图片
            textViewHolder.mHeadImg.setImageURI(TextUtils.isEmpty(rowsBean.getCoverPath()) ? "" : rowsBean.getCoverPath());
            // A missing name still gives "##"; the name "Travel" gives "#Travel#".
            String title = "#"+(TextUtils.isEmpty(rowsBean.getName()) ? "" : rowsBean.getName())+"#";
            // key must be non-null before any row binds, because contains is called with it. A
            // match gets a SpannableString coloured with R.color.red; otherwise the plain title is
            // shown.
            if(title.contains(key)){
                //匹配成功，将所要搜索的标签设置为红色
                SpannableString spannableString = FindUtil.findSearch(context.getResources().getColor(R.color.red),title,key);
                textViewHolder.mTitleTv.setText(spannableString);
            }else{
                textViewHolder.mTitleTv.setText(title);
            }
            textViewHolder.mContentTv.setText(TextUtils.isEmpty(rowsBean.getRemarks()) ? "" : rowsBean.getRemarks());
            // The count is joined to the text 讨论, so 5 shows as "5讨论".
            textViewHolder.mCommentTv.setText(rowsBean.getCommentCount() + "讨论");
            textViewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the position this row had when it was bound; a listener must be set
                    // through setOnItemClickListener before any row is tapped.
                    onItemClickListener.onClickItem(position);
                }
            });
        }
    }


    public  void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootView)
        RelativeLayout mRootView;
        @BindView(R.id.mHeadImg)
        SimpleDraweeView mHeadImg;
        @BindView(R.id.mTitleTv)
        TextView mTitleTv;
        @BindView(R.id.mContentTv)
        TextView mContentTv;
        @BindView(R.id.mCommentTv)
        TextView mCommentTv;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView, so each id must exist in
            // item_subject_list.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener{
        void onClickItem(int position);
    }
}
