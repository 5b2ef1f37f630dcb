/*
 * Binds task rows into one shared row layout, filling the title, type name, remarks and the time
 * left before the end date. It also sets a colored status label and decides whether the action row
 * with the button is shown. Two status tables exist: the adapter-wide type value picks between
 * them, and each item's own item type then narrows when the button appears. Clicks on the button
 * are not handled here but forwarded through the base adapter's child-click mechanism.
 */
package com.galmera.dailynews.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.task.entity.NewCompleteTaskBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class NewCompleteTaskAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {


    /**
     * "0" selects the first status table; any other value, including null, falls through to the
     * second table.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Must be set before any row is bound, because every status color is resolved through it.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Both item types share one layout, so they differ only in the status-3/status-4 button rules
     * inside fillItem0.
     */
    public NewCompleteTaskAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_new_complete_task);
        addItemType(1, R.layout.item_new_complete_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Items of any other type are left unbound, and each item must be a NewCompleteTaskBean or
        // the cast throws.
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, (NewCompleteTaskBean) item);
                break;
            case 1:
                fillItem0(helper, (NewCompleteTaskBean) item);
                break;
        }
    }

    private void fillItem0(BaseViewHolder helper, NewCompleteTaskBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTaskType = helper.getView(R.id.tv_task_type);
        TextView tvContent = helper.getView(R.id.tv_content);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvOk = helper.getView(R.id.tv_ok);
        RelativeLayout rlOk = helper.getView(R.id.rl_ok);

        tvTitle.setText(item.getTask_name());
        tvTaskType.setText(item.getType_name());
        tvContent.setText(item.getRemarks());
        // End dates are epoch milliseconds; a past deadline shows a fixed zero-hour label instead
        // of being passed to remainingTime.
        if ((item.getEnd_date() - System.currentTimeMillis()) < 0) {
            tvTime.setText("0小时");
        } else {
            tvTime.setText(DateUtil.remainingTime(item.getEnd_date()));
        }
        // Rows are recycled, so the action row is hidden first and then re-shown only by the
        // branches that need it.
        rlOk.setVisibility(View.GONE);
        if ("0".equals(type)) {
            if ("0".equals(item.getStatus())) {
                tvStatus.setText("待完成");
                tvStatus.setTextColor(context.getResources().getColor(R.color.blue_task));
                rlOk.setVisibility(View.VISIBLE);
            } else if ("1".equals(item.getStatus()))  {
                tvStatus.setText("已完成");
                tvStatus.setTextColor(context.getResources().getColor(R.color.green));
            }
            // In the first table the button label depends only on the type name, not on status.
            if ("生活任务".equals(item.getType_name())) {
                tvOk.setText("确认完成");
            } else {
                tvOk.setText("去创作");
            }
        } else if ("0".equals(item.getStatus())) {
            tvStatus.setText("待审核");
            tvStatus.setTextColor(context.getResources().getColor(R.color.blue_task));
        } else if ("1".equals(item.getStatus())) {
            tvStatus.setText("待接单");
            tvStatus.setTextColor(context.getResources().getColor(R.color.yellow));
        } else if ("2".equals(item.getStatus())) {
            tvStatus.setText("审核未通过");
            tvStatus.setTextColor(context.getResources().getColor(R.color.red));
        } else if ("3".equals(item.getStatus())) {
            tvStatus.setText("已接单");
            tvStatus.setTextColor(context.getResources().getColor(R.color.green));
            // For example, status "3" shows the button on an item of type 0 but not on type 1;
            // status "4" below is the reverse.
            if (item.getItemType() == 0) {
                rlOk.setVisibility(View.VISIBLE);
            }
        } else if ("4".equals(item.getStatus())) {
            tvStatus.setText("等待确认完成");
            tvStatus.setTextColor(context.getResources().getColor(R.color.blue_task));
            if (item.getItemType() == 1) {
                rlOk.setVisibility(View.VISIBLE);
            }
        } else if ("5".equals(item.getStatus())) {
            tvStatus.setText("已完成");
            tvStatus.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            tvStatus.setText("未知");
            tvStatus.setTextColor(context.getResources().getColor(R.color.black));
        }
        // Registers tv_ok so taps reach the adapter's child-click listener with this row's
        // position.
        helper.addOnClickListener(R.id.tv_ok);
    }
}
