/*
 * Shows chosen people as avatar tiles in a RecyclerView, with one csstype -1 entry drawn as the
 * add tile. The tiles share the caller's list: delete removes from it and redraws every row. A tap
 * on a tile goes to the listener set with setOnItemclicLisenter. getItemCount can cut the list
 * short at max_value.
 */
package com.galmera.dailynews.audit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;

import java.util.List;

/**
 * <p>描述：审批人、抄送人的头像列表；csstype为-1的一项是添加按钮，放在最后
 */
public class personAdapter extends RecyclerView.Adapter<personAdapter.PersonViewHolder> {
	/**
	 * The caller's list; the delete button removes from it directly.
	 */
	private List<MsgAddrBean> data;
	private Context           context;//上下文
	/**
	 * Defaults to no limit; setMax_value caps how many tiles getItemCount reports, so the add tile
	 * drops out once the cap is reached.
	 */
	private int               max_value = Integer.MAX_VALUE;

	/**
	 * This can stay null; taps on a tile then do nothing.
	 */
	private RefreshAdapter.OnItemclicLisenter onItemclicLisenter;

	public personAdapter(List<MsgAddrBean> data, Context context) {
		this.data = data;
		this.context = context;
	}

	public void setOnItemclicLisenter(RefreshAdapter.OnItemclicLisenter onItemclicLisenter) {
		this.onItemclicLisenter = onItemclicLisenter;
	}

	public void setMax_value(int max_value) {
		this.max_value = max_value;
	}

	@NonNull
	@Override
	public PersonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_audit_person, viewGroup, false);
		return new PersonViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final PersonViewHolder viewHolder, final int position) {
		MsgAddrBean bean = data.get(position);
		// Each branch sets the name, the delete visibility and the image, so a recycled holder
		// shows nothing left over from its previous row.
		if(bean.getCsstype() == -1) {//添加按钮
			viewHolder.tvName.setText("");
			viewHolder.tvDelete.setVisibility(View.GONE);
			viewHolder.imgHead.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_add_gray_24dp));
		} else {
			viewHolder.tvName.setText(bean.getName());
			viewHolder.tvDelete.setVisibility(View.VISIBLE);
			GlideUtil.setHeadRoundImg(viewHolder.imgHead, TextUtils.isEmpty(bean.getPhoto()) ? "http" : bean.getPhoto());
		}
		//删除
		viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// position is the one captured at bind time; notifyDataSetChanged rebinds every
				// row, so each listener is set again with the new positions.
				data.remove(position);
				notifyDataSetChanged();
			}
		});
		viewHolder.layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onItemclicLisenter != null) {
					// The listener receives the position from the latest bind along with this
					// holder.
					onItemclicLisenter.onclick(position, viewHolder);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// Example: three people plus the add tile make 4 entries. With setMax_value(3) only 3 rows
		// show, and the add tile, being last, is hidden. With the default cap all 4 show.
		return data.size() > max_value ? max_value : data.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is csstype, so add tiles and person tiles get separate holder pools, even
		// though onCreateViewHolder inflates one layout for all of them.
		return data.get(position).getCsstype();
	}

	/**
	 * Holds the four views, found once per inflated row.
	 */
	public class PersonViewHolder extends RecyclerView.ViewHolder {
		public View      layout;//根布局
		public ImageView imgHead;//头像
		public TextView  tvName;//人名
		public TextView  tvDelete;//删除

		public PersonViewHolder(@NonNull View itemView) {
			super(itemView);
			layout = itemView.findViewById(R.id.layout);
			imgHead = itemView.findViewById(R.id.img_head);
			tvName = itemView.findViewById(R.id.tv_name);
			tvDelete = itemView.findViewById(R.id.tv_delete);
		}
	}
}
