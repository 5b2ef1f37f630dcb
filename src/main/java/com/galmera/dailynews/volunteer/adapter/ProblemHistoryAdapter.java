/*
 * Binds a user's problem history rows. Each ProblemHistory list item of type 0 fills
 * item_problem_history with its create date, title, description and a status badge. The badge
 * reads two fields in order: the review status first, and the receive status only when the review
 * is neither pending nor rejected. Each status sets the badge text, the text colour and a matching
 * rounded background drawable, all taken from the base adapter's mContext resources.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.ProblemHistory;

import java.util.List;

public class ProblemHistoryAdapter extends BaseMultiItemQuickAdapter<ProblemHistory.DataBean.ListBean, BaseViewHolder> {

    public ProblemHistoryAdapter(List<ProblemHistory.DataBean.ListBean> data) {
        super(data);
        addItemType(0, R.layout.item_problem_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemHistory.DataBean.ListBean item) {
        // Only type 0 matches a case, so items of any other type get no data bound here.
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
        }

    }

    private void fillItem(BaseViewHolder holder, ProblemHistory.DataBean.ListBean item) {
        TextView mTimeTv = holder.getView(R.id.mTimeTv);
        TextView mStatusTv = holder.getView(R.id.mStatusTv);
        TextView mTitleTv = holder.getView(R.id.mTitleTv);
        TextView mContentTv = holder.getView(R.id.mContentTv);

        // The create date is shown exactly as received, without formatting.
        mTimeTv.setText(item.getCreateDate());
        mTitleTv.setText(item.getTitle());
        mContentTv.setText(item.getHardDescription());

        String checkStatus = item.getCheckStatus();
        // checkStatus must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (checkStatus) {
            //2 审核不通过 0 待审核 1 审核通过
            case "0":
                mStatusTv.setText("待审核");
                // Pending review and the waiting receive states share the color_ff7930 text colour
                // and background.
                mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                break;
            case "2":
                mStatusTv.setText("审核不通过");
                mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_f75959));
                mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_f75959));
                break;
            // Any review status other than "0" or "2", such as "1" (approved), falls through to
            // the receive status.
            default:
                // receiveStatus must also be non-null. A value outside "0" to "4" matches no case
                // and leaves the badge untouched.
                String receiveStatus = item.getReceiveStatus();
                //0 待接单 1 已接单 2 待确认 3 完成 4 进行中
                switch (receiveStatus) {
                    case "0":
                        mStatusTv.setText("待接单");
                        mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                        mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                        break;
                    // Accepted orders use the color_566eff styling and completed ones use
                    // color_11d29e.
                    case "1":
                        mStatusTv.setText("已接单");
                        mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_566eff));
                        mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_566eff));
                        break;
                    case "2":
                        mStatusTv.setText("待确认");
                        mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                        mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                        break;
                    case "3":
                        mStatusTv.setText("已完成");
                        mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_11d29e));
                        mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_11d29e));
                        break;
                    case "4":
                        // Status "4" shows as in progress, using the same colour as "2" in this list.
                        mStatusTv.setText("进行中");
                        mStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7930));
                        mStatusTv.setBackground(mContext.getResources().getDrawable(R.drawable.shape_20_color_ff7930));
                        break;
                }
                break;
        }
    }
}
