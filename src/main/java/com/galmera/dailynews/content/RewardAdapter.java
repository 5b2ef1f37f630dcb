/*
 * Binds reward-score options into a multi-type list whose only registered type, 0, uses
 * item_reward_config; each row shows the item's tactics score and switches between a red filled
 * style and a black-on-gray-border style according to the item's isClick flag.
 */
package com.galmera.dailynews.content;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.entity.RewardConfigBean;

import java.util.List;

public class RewardAdapter extends BaseMultiItemQuickAdapter<RewardConfigBean, BaseViewHolder> {


    /**
     * Must be set through setContext before rows bind, because fillItem reads colors through it.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public RewardAdapter(List<RewardConfigBean> data) {
        super(data);
        addItemType(0, R.layout.item_reward_config);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardConfigBean item) {
        switch (item.getItemType()){
            case 0:
                fillItem(helper, item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, RewardConfigBean item) {
        TextView tv_fen = helper.getView(R.id.tv_fen);
        tv_fen.setText("" + item.getTacticsScore());
        // Selected items get red text on the red rounded shape; all others get black text on the
        // gray border.
        if (item.isClick()){
            tv_fen.setTextColor(context.getResources().getColor(R.color.red));
            tv_fen.setBackgroundResource(R.drawable.shape_4_radius_reward_red);
        }else{
            tv_fen.setTextColor(context.getResources().getColor(R.color.black));
            tv_fen.setBackgroundResource(R.drawable.shape_border_gray);
        }

    }


}
