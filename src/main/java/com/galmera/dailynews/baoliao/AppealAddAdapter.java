package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

/**
 * Only item type 0 is registered. Beans of any other type have no layout and are not filled in by
 * convert.
 */
public class AppealAddAdapter extends BaseMultiItemQuickAdapter<AppealAddBean, BaseViewHolder> {
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public AppealAddAdapter(List<AppealAddBean> data) {
        super(data);
        addItemType(0, R.layout.item_appeal_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppealAddBean item) {
        switch (item.getItemType()) {
            case 0:
                fillItem_0(helper, item);
                break;
        }
    }

    private void fillItem_0(BaseViewHolder helper, AppealAddBean item) {
        LinearLayout ll_one = (LinearLayout) helper.getView(R.id.ll_one);
        LinearLayout ll_two = (LinearLayout) helper.getView(R.id.ll_two);
        TextView tv_remark = (TextView) helper.getView(R.id.tv_remark);
        // ll_two is hidden again when there is a single type, so a recycled holder that showed it
        // does not keep it visible for a later item with a single type. For example,
        // "a,b" gives a length of 2 and shows both rows.
        if (!StringUtils.isEmpty(item.getBlackType())) {
            // Splitting a non-empty value always gives at least 1, so the length >= 1 check always
            // passes.
            int length = item.getBlackType().split(",").length;
            if (length >= 1) {
                ll_one.setVisibility(View.VISIBLE);
            }
            if (length >= 2) {
                ll_two.setVisibility(View.VISIBLE);
            } else {
                ll_two.setVisibility(View.GONE);
            }
        } else {
            ll_one.setVisibility(View.GONE);
            ll_two.setVisibility(View.GONE);
        }
        // Prints "null" after the label when the reason is missing.
        tv_remark.setText("加黑原因：" + item.getReason());
    }
}
