/*
 * Binds wallet money entries into a list with two layouts. Item types 0 and 1 each cast the entity
 * to MoneyDetailedBean and fill a separate layout. Type-1 rows show a withdrawal record: an icon
 * and label chosen by platform code, the amount, and a status word colored from resources. A
 * refusal reason appears only for failed records, and the creation date is formatted by DateUtil.
 */
package com.galmera.dailynews.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.wallet.bean.MoneyDetailedBean;

import java.util.List;

public class MoneyDetailedAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private Context context;

    /**
     * Must be called before type-1 rows are bound, because their status colors are read through
     * this context.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public MoneyDetailedAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_money_detailed);
        addItemType(1, R.layout.item_money_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                // The cast assumes every entity reporting item type 0 or 1 is a MoneyDetailedBean;
                // any other HomeMultiItemEntity with those types would throw ClassCastException.
                fillItem0(helper, (MoneyDetailedBean) item);
                break;
            case 1:
                fillItem1(helper, (MoneyDetailedBean) item);
                break;
        }
    }

    private void fillItem0(BaseViewHolder helper, MoneyDetailedBean item) {
    }

    private void fillItem1(BaseViewHolder helper, MoneyDetailedBean item) {
        ImageView imgType = helper.getView(R.id.img_type);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvRemark = helper.getView(R.id.tv_remark);
        // Platforms 1 and 2 each pick their own icon and label; every other code falls back to the
        // launcher icon and a generic platform label.
        if (item.getPlatform() == 1) {
            imgType.setImageResource(R.mipmap.icon_wx);
            tvName.setText("提现到微信");
        } else if (item.getPlatform() == 2) {
            imgType.setImageResource(R.mipmap.icon_zfb);
            tvName.setText("提现到支付宝");
        } else {
            imgType.setImageResource(R.mipmap.ic_launcher);
            tvName.setText("提现到平台");
        }
        tvMoney.setText(item.getMoney());
        // The remark is hidden first, so a recycled row shows it again only when the status is
        // "-1". Status strings other than "-1", "0" and "1" set no description.
        tvRemark.setVisibility(View.GONE);
        if ("-1".equals(item.getStatus())) {
            tvDesc.setText("失败");
            tvDesc.setTextColor(context.getResources().getColor(R.color.red));
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("原因：" + item.getRefuseReason());
        } else if ("0".equals(item.getStatus())) {
            tvDesc.setText("待审核");
            tvDesc.setTextColor(context.getResources().getColor(R.color.blue));
        } else if ("1".equals(item.getStatus())) {
            tvDesc.setText("成功");
            tvDesc.setTextColor(context.getResources().getColor(R.color.black));
        }
        tvTime.setText(DateUtil.getMMddHHmmTime(item.getCreateDate()));
    }
}
