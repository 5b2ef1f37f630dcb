/*
 * Shows BaseRowEntity rows in a RecyclerView as plain-text or text-with-image items, chosen by the
 * entity's type, with the title and content rendered as HTML. The entity's fragment menu value
 * decides whether the content is visible and which counts fill the footer. The list from the
 * constructor is held by reference, and taps on a row's root view go to the listener by position.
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
import com.galmera.dailynews.question.entity.BehaviorEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.SquareImageView;

import java.util.List;

public class MineQuestionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<BaseRowEntity> mRowEntitys;

    public MineQuestionAdapter(Context context, List<BaseRowEntity> rowEntities) {
        this.context = context;
        this.mRowEntitys = rowEntities;
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type is used directly as the view type: 1 selects the text layout and 2 the
        // text-image layout below.
        return mRowEntitys.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 1:
                View viewText = LayoutInflater.from(context).inflate(R.layout.adapter_item_question_text, null);
                holder = new TextViewHolder(viewText);
                break;
            case 2:
                View viewTextImage = LayoutInflater.from(context).inflate(R.layout.adapter_item_question_textimage, null);
                holder = new TextImageViewHolder(viewTextImage);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, final int position) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder1;

        // The listener captures this bind's position, so a tap reports the index the row had when
        // it was last bound.
        holder.mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClickItem(position);
            }
        });

        String title = "" + mRowEntitys.get(position).getTitle();
        String desTitle = StringUtils.isEmpty(title) ? "" : title;

        String desContent = "" + mRowEntitys.get(position).getContent();
        String content = StringUtils.isEmpty(desContent) ? "" : desContent;
        // Both title and content pass through Html.fromHtml, so any tags in them are rendered as
        // formatting instead of shown as text.
        holder.mTitle.setText(Html.fromHtml(desTitle));
        holder.mContent.setText(Html.fromHtml(content));
        //菜单3显示内容及赞和阅读数，其余只显示回答数
        if (mRowEntitys.get(position).getFragmentMenu() == 3) {
            holder.mContent.setVisibility(View.VISIBLE);
            BehaviorEntity behaviorEntity = mRowEntitys.get(position).getContentBehavior();
            // For example, an agree count of 12 and a see count of 340 show as 12赞340阅读.
            holder.mTimeInfo.setText(behaviorEntity.getAgreeWithCount() + "赞" + behaviorEntity.getSeeCount() + "阅读");
        } else {
            holder.mContent.setVisibility(View.GONE);
            holder.mTimeInfo.setText(mRowEntitys.get(position).getSubContentCount() + "回答");
        }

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
     * Holds the views both layouts share, so onBindViewHolder can fill title, content and footer
     * without knowing the row kind.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootView)
        RelativeLayout mRootView;

        @BindView(R.id.mTitle)
        TextView mTitle;

        @BindView(R.id.mContent)
        TextView mContent;

        @BindView(R.id.mTimeInfo)
        TextView mTimeInfo;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class TextViewHolder extends BaseViewHolder {

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only this holder has the icon view, which is why onBindViewHolder casts to it just for type
     * 2.
     */
    class TextImageViewHolder extends BaseViewHolder {

        @BindView(R.id.mQuestionIcon)
        SquareImageView mQuestionIcon;

        public TextImageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The click handlers read this field at tap time, so a listener set after binding still
     * receives the clicks.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
