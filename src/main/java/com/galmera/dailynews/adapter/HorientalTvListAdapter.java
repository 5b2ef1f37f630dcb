/*
 * Binds a list of video entries into rows that all use one layout. Every item is expected to
 * report type 0 and to be a ShowVideoBean. Each row shows the author block with the title and a
 * rounded cover, and hides the "more" block.
 */
package com.galmera.dailynews.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ShowVideoBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;

import java.util.List;

public class HorientalTvListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

	public HorientalTvListAdapter(List<HomeMultiItemEntity> data) {
		super(data);
		addItemType(0, R.layout.item_main_home_list_watch_tv_child);
	}

	@Override
	protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
		switch (item.getItemType()) {
		case 0:
			fillItem(helper, (ShowVideoBean) item);
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the visibility of both re_more and rl_author on each bind, so a recycled row always
	 * ends in the author state. The cover is loaded with a rounding value of 12.
	 */
	private void fillItem(BaseViewHolder helper, ShowVideoBean subject) {
		RelativeLayout relativeLayout = helper.getView(R.id.re_more);
		RelativeLayout rl_author = helper.getView(R.id.rl_author);
		relativeLayout.setVisibility(View.GONE);
		rl_author.setVisibility(View.VISIBLE);
		ImageView img_video = helper.getView(R.id.img_video);
		TextView tv_video = helper.getView(R.id.tv_video);
		tv_video.setText(subject.getTitle());
		GlideUtil.withRounding(subject.getVideoCover(),img_video, 12);
	}
}
