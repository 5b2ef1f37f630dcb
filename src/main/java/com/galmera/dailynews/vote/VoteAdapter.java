/*
 * Fills each adapter_vote row from a VoteEntity: title, click and vote counts, a reformatted date
 * range, a status step, and theme-coloured buttons. Stop, watch and the step label appear only in
 * lists of type 1 whose vote is not ended. In other rows they are hidden and the whole row opens
 * the watch view. Each bind writes the row position into the buttons' tags. Listeners are attached
 * once per view and read that tag when clicked, so recycled views report the position of the row
 * they now show. Clicks are passed on to the OnClickLister if one is set.
 */
package com.galmera.dailynews.vote;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.galmera.dailynews.R;
import com.galmera.dailynews.baserecycler.BaseRecyclerViewAdapter;
import com.galmera.dailynews.baserecycler.RecyclerViewHolder;
import com.galmera.dailynews.util.VoteUtil;
import com.galmera.dailynews.vote.entity.VoteEntity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

abstract class VoteAdapter extends BaseRecyclerViewAdapter<VoteEntity> {

    private OnClickLister mOnClickLister;
    /**
     * Only the value 1 enables the stop and watch buttons for unfinished votes.
     */
    private int type;

    public void setOnClickListener(OnClickLister onClickListener) {
        mOnClickLister = onClickListener;
    }

    /**
     * Every callback receives the position read from the clicked view's tag at the moment of the
     * click.
     */
    public interface OnClickLister {
        /**
         * 查看
         *
         * @param view
         */
        void onWatchClick(View view, int position);

        /**
         * 停止
         *
         * @param view
         */
        void onStopClick(View view, int position);

        /**
         * 删除
         * @param view
         * @param position
         */
        void onDeleteClick(View view, int position);
    }

    public VoteAdapter(Context context, List<VoteEntity> datas, int type) {

        super(context, datas, R.layout.adapter_vote);
        this.type = type;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, VoteEntity data, int position) {
        TextView tv_delete = (TextView) holder.getView(R.id.tv_delete);
        TextView tv_watch = (TextView) holder.getView(R.id.tv_watch);
        LinearLayout ll_too = (LinearLayout) holder.getView(R.id.ll_watch);
        TextView tv_stop = (TextView) holder.getView(R.id.tv_stop);

        // The tags are refreshed on every bind because the listeners below are set only once per
        // view and rely on them for the current position.
        tv_delete.setTag(position);
        tv_watch.setTag(position);
        ll_too.setTag(position);
        tv_stop.setTag(position);

        // Assumes the button background is a GradientDrawable, and tints it with the colour that
        // VoteUtil returns.
        GradientDrawable myGrad = (GradientDrawable)tv_watch.getBackground();
        myGrad.setColor(VoteUtil.getTheamColor(mContext));

        GradientDrawable myGrad2 = (GradientDrawable)tv_stop.getBackground();
        myGrad2.setColor(VoteUtil.getTheamColor(mContext));

        ((TextView)holder.getView(R.id.tv_vote_title)).setText(data.getTitle()+"");
        ((TextView)holder.getView(R.id.tv_vote_click)).setText("点击数据:"+data.getClickCount());
        ((TextView)holder.getView(R.id.tv_vote_vote)).setText("投票数据:"+data.getPersonCount());

        initTheam(tv_delete);


        // Reparses DateUtil's short date as yyyy-MM-dd and writes it as yyyy年MM月dd日, so the row
        // reads "时间:<start>-<end>".
        DateFormat df  = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat format  = new SimpleDateFormat("yyyy年MM月dd日");
        String date1 = "";
        String date2 = "";
        // Both strings are formatted only after both dates parse, so a parse failure leaves both
        // empty and the text reads "时间:-".
        try {
          Date start = df.parse(DateUtil.getShortDateTime(data.getStartDate()));
          Date end = df.parse(DateUtil.getShortDateTime(data.getEndDate()));
          date1 = format.format(start);
          date2 = format.format(end);
        } catch (ParseException e) {
          e.printStackTrace();
        }
        ((TextView)holder.getView(R.id.tv_vote_date)).setText("时间:"+date1+"-"+date2);
        VoteUtil.setStep(mContext,(TextView)holder.getView(R.id.tv_step),data.getStrStatus());
        // Visibility is set in both branches, so a recycled row that was hidden shows its buttons
        // again when it is later bound to an active vote.
        if(!"已结束".equals(data.getStrStatus()) && type == 1){
            holder.getView(R.id.tv_stop).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_watch).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_step).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_stop).setVisibility(View.GONE);
            holder.getView(R.id.tv_watch).setVisibility(View.GONE);
            holder.getView(R.id.tv_step).setVisibility(View.GONE);
            // The row-wide listener is attached only the first time this view is bound as a
            // finished or non-type-1 row.
            if (!ll_too.hasOnClickListeners()) {
                ll_too.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnClickLister != null) {
                            mOnClickLister.onWatchClick(v, (int) v.getTag());
                        }
                    }
                });
            }
        }

        // hasOnClickListeners keeps recycled views from stacking extra listeners on each bind.
        if (!tv_delete.hasOnClickListeners()) {
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickLister != null) {
                        mOnClickLister.onDeleteClick(v, (int) v.getTag());
                    }
                }
            });
        }

        if (!tv_watch.hasOnClickListeners()) {
            tv_watch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickLister != null) {
                        mOnClickLister.onWatchClick(v, (int) v.getTag());
                    }
                }
            });
        }

        if (!tv_stop.hasOnClickListeners()) {
            tv_stop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickLister != null) {
                        mOnClickLister.onStopClick(v, (int) v.getTag());
                    }
                }
            });
        }
    }

    /**
     * Reads the "theme" preference (0 when unset) and sets the delete button's colour for values 0
     * to 3. Any other value leaves the background as it was, including a colour set on an earlier
     * bind.
     */
    public void initTheam(TextView tv_delete) {
        if (PreferenceHelper.getInt("theme", 0) == 0) {
            tv_delete.setBackgroundColor(mContext.getResources().getColor(R.color.tab_font_color_select));
        } else if (PreferenceHelper.getInt("theme", 0) == 1) {
            tv_delete.setBackgroundColor(mContext.getResources().getColor(R.color.color_theme_blue_text));
        } else if (PreferenceHelper.getInt("theme", 0) == 2) {
            tv_delete.setBackgroundColor(mContext.getResources().getColor(R.color.color_theme_green_text));
        } else if (PreferenceHelper.getInt("theme", 0) == 3) {
            tv_delete.setBackgroundColor(mContext.getResources().getColor(R.color.color_theme_orange_text));

        }
    }
}
