/*
 * Shows up to six attachment tiles for the audit module in a RecyclerView, each backed by a
 * FileData whose csstype picks how it binds: -1 an add tile, 0 a network image loaded by URL, 1 a
 * local file shown with its name and a delete button. The adapter holds the caller's list itself,
 * so the delete button changes that list and then refreshes every row. A tap on any tile goes to
 * the listener set through setOnItemclicLisenter, along with its position and holder.
 */
package com.galmera.dailynews.audit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：用于审核模块创建文件的adapter
 *
 * <p>文件细节见实体类FileData
 *
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {
	 private List<FileData> data = new ArrayList<>();//所有导入导本地的文件路径都先存到这里
	private Context                      context;//上下文

	private RefreshAdapter.OnItemclicLisenter onItemclicLisenter;

	public void setOnItemclicLisenter(RefreshAdapter.OnItemclicLisenter onItemclicLisenter) {
		this.onItemclicLisenter = onItemclicLisenter;
	}

	/**
	 * Stores the caller's list reference rather than a copy, so both sides see later additions and
	 * removals.
	 */
	public FileAdapter(List<FileData> data, Context context) {
		this.data = data;
		this.context = context;
	}

	@NonNull
	@Override
	public FileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
		// Every type inflates the same layout; the type only changes what onBindViewHolder shows
		// or hides.
		View view = LayoutInflater.from(context).inflate(R.layout.item_file_audit, viewGroup, false);
		return new FileViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull FileViewHolder viewHolder, int fileCurrentNonBindPosition) {
		int currentViewType = viewHolder.getItemViewType();
		if(currentViewType == -1) {//类型为-1 添加界面
			viewHolder.tvFileName.setVisibility(View.GONE);
			viewHolder.tvDelete.setVisibility(View.GONE);
			viewHolder.imgFile.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_eage_top_bottom_gary));
		} else {
			if(currentViewType == 0) {//类型为0 初始化一张网络图片
				viewHolder.tvFileName.setVisibility(View.GONE);//显示图片类型时，设置一些隐藏掉布局
				GlideUtil.with(data.get(fileCurrentNonBindPosition).url, viewHolder.imgFile);
				viewHolder.tvFileName.setText("");
			} else if(currentViewType == 1) {
				Glide.with(context).load(data.get(fileCurrentNonBindPosition).file).into(viewHolder.imgFile);//file类型时加载本地文件
				viewHolder.tvFileName.setText(data.get(fileCurrentNonBindPosition).file.getName());
				viewHolder.tvDelete.setVisibility(View.VISIBLE);
			}
		}
		//删除
		viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Removes the entry from the shared list and redraws all rows, so the tiles after
				// it rebind to their new positions.
				data.remove(fileCurrentNonBindPosition);
				notifyDataSetChanged();
			}
		});
		viewHolder.layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(onItemclicLisenter != null) {
					onItemclicLisenter.onclick(fileCurrentNonBindPosition, viewHolder);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// Caps the list at six tiles; e.g. with eight entries only the first six are shown and the
		// other two stay in the list.
		return data.size() <= 6 ? data.size() : 6;
	}

	@Override
	public int getItemViewType(int position) {
		// The view type is the entry's csstype, so onBindViewHolder reads it back from the holder
		// to choose its branch.
		return data.get(position).csstype;
	}

	public static class FileData {
		public int    csstype;//0 网络图片 1-本地file -1-添加界面
		public String url;
		public java.io.File file;
	}

	public class FileViewHolder extends RecyclerView.ViewHolder {

		public View  layout;//根布局
		public ImageView imgFile;//文件图片
		public TextView  tvFileName;//文件名
		public TextView  tvDelete;//删除

		public FileViewHolder(@NonNull View itemView) {
			super(itemView);
			layout = itemView.findViewById(R.id.layout);
			imgFile = itemView.findViewById(R.id.img_file);
			tvFileName = itemView.findViewById(R.id.tv_file_name);
			tvDelete = itemView.findViewById(R.id.tv_delete);
		}
	}
}
