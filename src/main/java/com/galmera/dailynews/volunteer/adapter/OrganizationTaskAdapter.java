/*
 * Fills each row of an organization task list from a task bean, using BaseQuickAdapter's
 * single-layout binding. Title, team name, start and end dates and location are copied straight
 * into text views. convert also maps the task's status code to a label, text color and background.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.OrganizationTaskBean;

public class OrganizationTaskAdapter extends BaseQuickAdapter<OrganizationTaskBean.DataBean.ListBean, BaseViewHolder> {

    public OrganizationTaskAdapter() {
        // Every row uses the item_organization_task layout.
        super(R.layout.item_organization_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrganizationTaskBean.DataBean.ListBean item) {
        TextView title = helper.getView(R.id.organization_task_title);
        title.setText(item.getTitle());
        TextView organizationTaskStatus = helper.getView(R.id.organization_task_status);
        // The status is compared as text with TextUtils.equals, which accepts null, so a null
        // status falls through to the last branch.
        String status = item.getStatus();
        // Code "1" shows a waiting-to-start label in yellow, "4" an in-progress label in blue, and
        // "5" a finished label in red.
        if (TextUtils.equals(status, "1")) {
            organizationTaskStatus.setBackgroundResource(R.mipmap.vt_stop_bg);
            organizationTaskStatus.setTextColor(mContext.getResources().getColor(R.color.yellow));
            organizationTaskStatus.setText("等待开始");
        } else if (TextUtils.equals(status, "4")) {
            organizationTaskStatus.setBackgroundResource(R.mipmap.task_start_bg);
            organizationTaskStatus.setTextColor(mContext.getResources().getColor(R.color.blue));
            organizationTaskStatus.setText("进行中");
        } else if (TextUtils.equals(status, "5")) {
            organizationTaskStatus.setBackgroundResource(R.mipmap.vt_stop_bg);
            organizationTaskStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            organizationTaskStatus.setText("已结束");
        } else {
            organizationTaskStatus.setBackgroundResource(R.mipmap.vt_stop_bg);
            organizationTaskStatus.setTextColor(mContext.getResources().getColor(R.color.yellow));
            organizationTaskStatus.setText("未知状态");
        }
        TextView name = helper.getView(R.id.organization_task_name);
        name.setText(item.getCoreVolunteerTeamName());
        TextView startTime = helper.getView(R.id.organization_task_start_time);
        startTime.setText(item.getStartDate());
        TextView endTime = helper.getView(R.id.organization_task_end_time);
        endTime.setText(item.getEndDate());
        TextView address = helper.getView(R.id.organization_task_address);
        address.setText(item.getEventLocation());

    }
}
