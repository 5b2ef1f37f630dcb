/*
 * Draws an audit flow as a vertical timeline, one row per task step, from a list supplied by
 * setData. The step's status string, compared with the audit_doing, audit_pass, audit_toother and
 * audit_nopass resources, sets each row's dot size, icon and avatar offset. The row count is
 * limited by max_value, and the first and last shown rows hide the connecting line on their open
 * side. After its own binding, each row is passed to an optional OnBindViewLisener, which can
 * adjust it further.
 */
package com.galmera.dailynews.audit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellalin.BaseUtils.DensityUtils;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：流程adapter
 *
 */
public class FlowAdapter extends RecyclerView.Adapter<FlowAdapter.ViewHolder> {
	private List<AuditInfoDetailsBean.TaskStepDetailListBean> data = new ArrayList<>();
	private Context                                           context;//上下文
	private int                                               max_value = Integer.MAX_VALUE;

	private RefreshAdapter.OnBindViewLisener onBindViewLisener;

	/**
	 * Only swaps the list; the caller has to notify the adapter for rows to redraw.
	 */
	public void setData(List<AuditInfoDetailsBean.TaskStepDetailListBean> data) {
		this.data = data;
	}

	/**
	 * Limits how many steps show; the default Integer.MAX_VALUE leaves the list unlimited, while 2
	 * with five steps shows only the first two.
	 */
	public void setMax_value(int max_value) {
		this.max_value = max_value;
	}

	public void setOnBindViewLisener(RefreshAdapter.OnBindViewLisener onBindViewLisener) {
		this.onBindViewLisener = onBindViewLisener;
	}

	public FlowAdapter(Context context) {
		this.context = context;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_auditor_flow, viewGroup, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
		AuditInfoDetailsBean.TaskStepDetailListBean bean = data.get(position);
		// The first row has nothing above it, so its top line is made invisible but still keeps
		// its space.
		if(position == 0) {
			viewHolder.lineTop.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.lineTop.setVisibility(View.VISIBLE);
		}
		// Compared with getItemCount rather than data.size, so when max_value cuts the list the
		// last shown row hides its bottom line; e.g. max_value 2 hides it on row 1.
		if(position == getItemCount() - 1) {
			viewHolder.lineBottom.setVisibility(View.INVISIBLE);
		} else {
			viewHolder.lineBottom.setVisibility(View.VISIBLE);
		}
		ViewGroup.LayoutParams layoutParams = viewHolder.tvStatue.getLayoutParams();
		// dimension first holds a pixel size for the status view, then is reset to a dp value, 13
		// or 16, that becomes the avatar's top margin below.
		int dimension = 0;
		// In-progress step: a small blue 6dp dot with a 13dp avatar offset.
		if(!TextUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals(context.getResources().getString(R.string.audit_doing))) {
			dimension = context.getResources().getDimensionPixelSize(R.dimen.margin_6dp);
			layoutParams.width = dimension;
			dimension = context.getResources().getDimensionPixelSize(R.dimen.margin_6dp);
			layoutParams.height = dimension;
			viewHolder.tvStatue.setBackgroundResource(R.drawable.shape_radius_blue);
			dimension = 13;
		} else if(!TextUtils.isEmpty(bean.getStatus()) && (bean.getStatus().equals(context.getResources().getString(R.string.audit_pass)) || bean.getStatus()
				.equals(context.getResources().getString(R.string.audit_toother)))) {
			// Passed or handed on: a 16dp icon, so the avatar moves down 16dp to line up with it.
			dimension = context.getResources().getDimensionPixelSize(R.dimen.margin_16dp);
			layoutParams.width = dimension;
			dimension = context.getResources().getDimensionPixelSize(R.dimen.margin_16dp);
			layoutParams.height = dimension;
			viewHolder.tvStatue.setBackgroundResource(R.mipmap.aqw);
			dimension = 16;//主要用于适配
		} else if(!TextUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals(context.getResources().getString(R.string.audit_nopass))) {
			// Not passed: a 16dp error icon with the same 16dp avatar offset.
			dimension = context.getResources().getDimensionPixelSize(R.dimen.margin_16dp);
			layoutParams.width = dimension;
			dimension = context.getResources().getDimensionPixelSize(R.dimen.margin_16dp);
			layoutParams.height = dimension;
			viewHolder.tvStatue.setBackgroundResource(R.drawable.jmui_send_error_press);
			dimension = 16;
		} else {
			// Any other status, empty included, gets a 6dp gray dot and a 13dp offset.
			dimension = context.getResources().getDimensionPixelSize(R.dimen.margin_6dp);
			layoutParams.width = dimension;
			dimension = context.getResources().getDimensionPixelSize(R.dimen.margin_6dp);
			layoutParams.height = dimension;
			viewHolder.tvStatue.setBackgroundResource(R.drawable.shape_radius_gray);
			dimension = 13;
		}
		viewHolder.tvStatue.setLayoutParams(layoutParams);
		RelativeLayout.LayoutParams imgHeadlayoutPrams = (RelativeLayout.LayoutParams) viewHolder.imgHead.getLayoutParams();
		// dip2px converts the chosen dp to pixels; e.g. a passed step gives the avatar a 16dp top
		// margin.
		imgHeadlayoutPrams.setMargins(0, DensityUtils.dip2px(context, dimension), 0, 0);
		viewHolder.imgHead.setLayoutParams(imgHeadlayoutPrams);
		if(!TextUtils.isEmpty(bean.getStatus())) {
			viewHolder.tvNameStatus.setText(bean.getUserName() + "-" + bean.getStatus());
			// Only not-passed, passed and handed-on steps get a date written.
			if(bean.getStatus().equals(context.getResources().getString(R.string.audit_nopass)) || bean.getStatus()
					.equals(context.getResources().getString(R.string.audit_pass)) || bean.getStatus().equals(context.getResources().getString(R.string.audit_toother))) {
				viewHolder.tvDate.setText(bean.getCreateDate());
			}
		} else {
			viewHolder.tvNameStatus.setText(bean.getUserName());
		}
		if(!TextUtils.isEmpty(bean.getReason())) {
			viewHolder.tvReason.setVisibility(View.VISIBLE);
			viewHolder.tvReason.setText(bean.getReason());
		} else {
			viewHolder.tvReason.setVisibility(View.GONE);
		}
		// An empty photo is replaced by the string "http", so setHeadRoundImg always receives a
		// non-empty value.
		GlideUtil.setHeadRoundImg(viewHolder.imgHead, TextUtils.isEmpty(bean.getPhoto()) ? "http" : bean.getPhoto());
		// Runs last, so the listener can override anything set above.
		if(onBindViewLisener != null) {
			onBindViewLisener.onbind(viewHolder, position);
		}
	}

	@Override
	public int getItemCount() {
		// Returns the smaller of the list size and max_value.
		return data.size() > max_value ? max_value : data.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public View  lineTop;//顶部虚线
		public TextView  tvStatue;//状态
		public View  lineBottom;//底部虚线
		public ImageView imgHead;//头像
		public TextView  tvNameStatus;//人名，状态
		public TextView  tvDate;//时间
		public TextView  tvReason;//（退回，未通过的原因）

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			lineTop = itemView.findViewById(R.id.line_top);
			tvStatue = itemView.findViewById(R.id.tv_statue);
			lineBottom = itemView.findViewById(R.id.line_bottom);
			imgHead = itemView.findViewById(R.id.img_head);
			tvNameStatus = itemView.findViewById(R.id.tv_name_status);
			tvDate = itemView.findViewById(R.id.tv_date);
			tvReason = itemView.findViewById(R.id.tv_reason);
		}
	}
}
