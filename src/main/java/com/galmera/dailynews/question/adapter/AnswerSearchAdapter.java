/*
 * Shows answer-search results in a RecyclerView, one row per BaseRowEntity, with either a
 * plain-text or a text-with-image layout chosen by the entity's type. getItemViewType hands that
 * type to onCreateViewHolder, which inflates the matching layout into a holder subclass.
 * onBindViewHolder then fills the shared title, answer count and date views, and for type 2 it
 * also loads the title image. A tap on a row's root view reports its position to the listener set
 * through setOnItemClickListener.
 */
package com.galmera.dailynews.question.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.entity.BaseRowEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.SquareImageView;

import java.util.List;

public class AnswerSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Kept as the reference the caller passed, not a copy, so the caller's later edits show once
     * the adapter is notified.
     */
    private List<BaseRowEntity> mRowEntitys;

    public AnswerSearchAdapter(Context context, List<BaseRowEntity> rowEntities) {
        this.context = context;
        this.mRowEntitys = rowEntities;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type doubles as the view type: 1 picks the text layout and 2 the text-image
        // layout in onCreateViewHolder.
        return mRowEntitys.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 1:
                View viewText = LayoutInflater.from(context).inflate(R.layout.adapter_item_answersearch_text, null);
                holder = new TextViewHolder(viewText);
                break;
            case 2:
                View viewTextImage = LayoutInflater.from(context).inflate(R.layout.adapter_item_answersearch_textimage, null);
                holder = new TextImageViewHolder(viewTextImage);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;

        // The listener captures the position from this bind, so a tap reports the index this row
        // had when it was last bound.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClickItem(position);
            }
        });

        // The title is HTML, so its markup is rendered. An empty title clears the text.
        if (!StringUtils.isEmpty(mRowEntitys.get(position).getTitle())) {
            holder.mTitle.setText(Html.fromHtml("" + mRowEntitys.get(position).getTitle()));
        } else {
            holder.mTitle.setText("");
        }
        // The answer count is shown with a fixed text suffix, and the creation date in its string
        // form.
        holder.mAnswerNumber.setText(mRowEntitys.get(position).getSubContentCount() + "个回答");
        holder.mTimeInfo.setText("" + mRowEntitys.get(position).getCreateDate());

        // Only type 2 needs extra work, because only its holder has the icon; the cast matches the
        // holder that onCreateViewHolder built for the same type.
        switch (mRowEntitys.get(position).getType()) {
            case 1:
                break;
            case 2:
                TextImageViewHolder holderTextImage = (TextImageViewHolder) holder;
                GlideUtil.with(mRowEntitys.get(position).getTitleFilePath(), holderTextImage.mQuestionIcon);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mRowEntitys.size();
    }

    /**
     * Holds the views both layouts share, so onBindViewHolder can fill them without knowing which
     * row kind it has.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootView)
        RelativeLayout mRootView;

        @BindView(R.id.mTitle)
        TextView mTitle;

        @BindView(R.id.mTimeInfo)
        TextView mTimeInfo;

        @BindView(R.id.mAnswerNumber)
        TextView mAnswerNumber;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds no views of its own; its bind call repeats the base lookups for this class.
     */
    class TextViewHolder extends BaseViewHolder {

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TextImageViewHolder extends BaseViewHolder {

        @BindView(R.id.mQuestionIcon)
        SquareImageView mQuestionIcon;

        public TextImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The row click handlers read this field at tap time, not at bind time, so a listener set
     * after rows are bound still takes effect.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
