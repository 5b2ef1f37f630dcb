/*
 * Adapter for the ranking header, which lays out each HeadBody as three title/value pairs for
 * overall, month and week. Rows are told apart only by position: the first row gets medal icons
 * from its numbers, and the third has its texts rewritten from its gap numbers, so the row order
 * built by the activity matters. Numbers arrive as strings and are parsed with Integer.parseInt,
 * so those two rows need integer text.
 */
package com.galmera.dailynews.promotionlist;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.baserecycler.BaseRecyclerViewAdapter;
import com.galmera.dailynews.baserecycler.RecyclerViewHolder;
import com.galmera.dailynews.promotionlist.entity.HeadBody;

import java.util.List;

public abstract class HeadAdapter extends BaseRecyclerViewAdapter<HeadBody> {

    public HeadAdapter(Context context, List<HeadBody> list) {
        super(context, list, R.layout.adapter_invite_rank);
    }

    /**
     * Ranks 1 to 3 show the first, second or third medal. Any other rank hides the icon with
     * INVISIBLE, which keeps its layout space.
     */
    private void setMedal(int number, ImageView imageView) {
        if (number == 1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.icon_first);
        } else if (number == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.icon_second);
        } else if (number == 3) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.mipmap.icon_third);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A gap of 0 means nobody is ahead, so the pair becomes a congratulation for first place, with
     * a bold title and color_f text on both views. Otherwise, for example with 5, it shows the gap
     * text and "5人".
     */
    private void setMedalStr(int number, TextView textView1, TextView textView2) {
        if (number == 0) {
            textView1.setText("恭喜你");
            textView2.setText("获得了冠军!");
            textView1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView1.setTextColor(mContext.getResources().getColor(R.color.color_f));
            textView2.setTextColor(mContext.getResources().getColor(R.color.color_f));
        } else {
            textView1.setText("离上一名还差");
            textView2.setText(number + "人");
        }
    }

    /**
     * Every medal is hidden first so a recycled holder never keeps an icon from an earlier
     * binding. The setMedal and setMedalStr calls below then override values that were just set.
     */
    @Override
    protected void onBindData(RecyclerViewHolder holder, HeadBody headBody, int position) {
        ((TextView) holder.getView(R.id.tv_rank)).setText("" + headBody.getTotleTitle());
        ((TextView) holder.getView(R.id.tv_ranknum)).setText("" + headBody.getTotleNumber());
        ((TextView) holder.getView(R.id.tv_rank_mouth)).setText("" + headBody.getMouthTitle());
        ((TextView) holder.getView(R.id.tv_ranknum_mouth)).setText("" + headBody.getMouthNumber());
        ((TextView) holder.getView(R.id.tv_rank_week)).setText("" + headBody.getWeekTitle());
        ((TextView) holder.getView(R.id.tv_ranknum_week)).setText("" + headBody.getWeekNumber());
        ((ImageView) holder.getView(R.id.iv_medal)).setVisibility(View.INVISIBLE);
        ((ImageView) holder.getView(R.id.iv_medal_mouth)).setVisibility(View.INVISIBLE);
        ((ImageView) holder.getView(R.id.iv_medal_week)).setVisibility(View.INVISIBLE);
        // Example: an overall rank of "2" shows the second medal, while a rank of "7" leaves that
        // icon hidden.
        if (position == 0) {
            setMedal(Integer.parseInt(headBody.getTotleNumber()), ((ImageView) holder.getView(R.id.iv_medal)));
            setMedal(Integer.parseInt(headBody.getMouthNumber()), ((ImageView) holder.getView(R.id.iv_medal_mouth)));
            setMedal(Integer.parseInt(headBody.getWeekNumber()), ((ImageView) holder.getView(R.id.iv_medal_week)));
        }
        // Example: a weekly gap of "0" turns the week pair into the congratulation, while "3"
        // shows "3人".
        if (position == 2) {
            setMedalStr(Integer.parseInt(headBody.getTotleNumber()), ((TextView) holder.getView(R.id.tv_rank)), ((TextView) holder.getView(R.id.tv_ranknum)));
            setMedalStr(Integer.parseInt(headBody.getMouthNumber()), ((TextView) holder.getView(R.id.tv_rank_mouth)), ((TextView) holder.getView(R.id.tv_ranknum_mouth)));
            setMedalStr(Integer.parseInt(headBody.getWeekNumber()), ((TextView) holder.getView(R.id.tv_rank_week)), ((TextView) holder.getView(R.id.tv_ranknum_week)));
        }

    }
}
