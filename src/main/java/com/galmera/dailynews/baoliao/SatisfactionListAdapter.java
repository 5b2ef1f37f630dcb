/*
 * Multi-type adapter with only type 0 registered. Each row shows a department image, its name, a
 * handled count and a satisfaction percentage. The rows at positions 0, 1 and 2 get their own
 * background image and colours, and every row shows a one-based rank taken from its position.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

public class SatisfactionListAdapter extends BaseMultiItemQuickAdapter<SatisfactionListBean, BaseViewHolder> {
    /**
     * setContext must be called before rows are bound, because fillItem0 reads colours through
     * this context and would throw on null.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public SatisfactionListAdapter(List<SatisfactionListBean> data) {
        super(data);
        // Only type 0 gets a layout. In convert, any other type falls into the empty default
        // branch.
        addItemType(0, R.layout.item_satisfaction_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SatisfactionListBean item) {
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, item);
                break;
            default:
                break;
        }
    }

    private void fillItem0(BaseViewHolder helper, SatisfactionListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_head);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_remark = helper.getView(R.id.tv_remark);
        TextView tv_ranking = helper.getView(R.id.tv_ranking);
        CircleImageView img_photo = helper.getView(R.id.img_photo);
        GlideUtil.with(item.getImg(),img_photo);
        tv_title.setText(item.getDepName());
        // The pattern "0" prints a whole number. getPer is a fraction, so a value of 0.876 becomes
        // 87.6, which prints as "88".
        DecimalFormat df = new DecimalFormat("0");
        tv_remark.setText("处理问政数：" + item.getSumNum() + "     满意度：" + df.format(item.getPer()*100.0) + "%");
        // Each of the first three positions gets its own background and ranking colour. Every
        // other position resets the background to none and all text to black, which also clears
        // the top-three styling from recycled views.
        if (helper.getAdapterPosition() == 0) {
            linearLayout.setBackgroundResource(R.mipmap.icon_wenzheng_first);
            tv_title.setTextColor(context.getResources().getColor(R.color.white));
            tv_remark.setTextColor(context.getResources().getColor(R.color.white));
            tv_ranking.setTextColor(context.getResources().getColor(R.color.colorAccent));
            tv_ranking.setBackgroundResource(R.drawable.shape_20_white);
        } else if (helper.getAdapterPosition() == 1) {
            linearLayout.setBackgroundResource(R.mipmap.icon_wenzheng_second);
            tv_title.setTextColor(context.getResources().getColor(R.color.white));
            tv_remark.setTextColor(context.getResources().getColor(R.color.white));
            tv_ranking.setTextColor(context.getResources().getColor(R.color.color_48B97A));
            tv_ranking.setBackgroundResource(R.drawable.shape_20_white);
        } else if (helper.getAdapterPosition() == 2) {
            linearLayout.setBackgroundResource(R.mipmap.icon_wenzheng_third);
            tv_title.setTextColor(context.getResources().getColor(R.color.white));
            tv_remark.setTextColor(context.getResources().getColor(R.color.white));
            tv_ranking.setTextColor(context.getResources().getColor(R.color.color_8775FB));
            tv_ranking.setBackgroundResource(R.drawable.shape_20_white);
        } else {
            linearLayout.setBackgroundResource(0);
            tv_title.setTextColor(context.getResources().getColor(R.color.black));
            tv_remark.setTextColor(context.getResources().getColor(R.color.black));
            tv_ranking.setTextColor(context.getResources().getColor(R.color.black));
            tv_ranking.setBackgroundResource(R.drawable.shape_20_gray);
        }
        // The rank is one-based, so position 0 shows "1". It comes from the row's position in the
        // adapter, not from any field of the bean.
        tv_ranking.setText((helper.getAdapterPosition()+1)+"");
    }
}
