/*
 * Shows search results in a RecyclerView, with two row looks chosen by each entity's type. Type 1
 * is a prompt row that offers a quick question; any other type is a result row. Taps go to an
 * OnItemQuickClickListener, which must be set before a row is tapped. The prompt row calls
 * onQuickQuestion, and result rows report their bound position. Holder views are filled through
 * the ButterKnife-generated binding.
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
import com.galmera.dailynews.question.entity.SearchEntity;

import java.util.List;

public class SearchMoreAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SearchEntity> searchEntities;
    private OnItemQuickClickListener onItemClickListener;

    public SearchMoreAdapter(Context context, List<SearchEntity> searchEntities) {
        this.context = context;
        this.searchEntities = searchEntities;
    }

    public void setOnItemQuickClickListener(OnItemQuickClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is; the look is chosen later, in
        // onBindViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_search_more, null);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchViewHolder searchHolder = (SearchViewHolder) holder;
        // Only type 1 gives the prompt row; for example type 0 or 2 gives a result row.
        if (searchEntities.get(position).getType() == 1) {
            searchHolder.mSearchIcon.setImageResource(R.mipmap.icon_yd_what);
            searchHolder.mQuestion.setText("没有合适的问题？");
            searchHolder.mAnswer.setText("快速提问 >");
            // The prompt row's click reports no position, since it carries no result.
            searchHolder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onQuickQuestion();
                }
            });

            searchHolder.mAnswer.setTextColor(context.getResources().getColor(R.color.blue));
            searchHolder.mAnswer.setBackgroundResource(R.drawable.shape_4_radius_border_blue);
        } else {
            searchHolder.mSearchIcon.setImageResource(R.drawable.ic_search_gray);
            searchHolder.mQuestion.setText("回到从前");
            searchHolder.mAnswer.setText("10条回答");
            searchHolder.mAnswer.setTextColor(context.getResources().getColor(R.color.gray));
            searchHolder.mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time, not a position read when the
                    // tap happens.
                    onItemClickListener.onClickQuickItem(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The list is the one passed to the constructor, held by reference, so any change the
        // caller makes to it shows up here.
        return searchEntities.size();
    }

    /**
     * Fields are package-visible so the generated binding class can assign them directly.
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mSearchIcon)
        ImageView mSearchIcon;
        @BindView(R.id.mQuestion)
        TextView mQuestion;
        @BindView(R.id.mAnswer)
        TextView mAnswer;
        @BindView(R.id.mRootView)
        RelativeLayout mRootView;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onClickQuickItem receives a result row's bound position; onQuickQuestion fires for the
     * type-1 prompt row.
     */
    public interface OnItemQuickClickListener {
        void onClickQuickItem(int position);

        void onQuickQuestion();
    }
}
