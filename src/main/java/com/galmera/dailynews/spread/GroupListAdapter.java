/*
 * Renders the contact list used to pick group members. Each row shows an avatar, a name and a
 * checkbox that mirrors the contact's selected flag. A letter header appears only on the first row
 * of each run of contacts whose pinyin starts with the same character. The headers therefore group
 * correctly only when the list passed as news is ordered by pinyin and is the same list that the
 * positions index.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ellalin.BaseUtils.ImageLoader;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;

public class GroupListAdapter extends BaseRecyclerAdapter<Contacts> {
	
	private Context mContext;
	private LayoutInflater inflater;
	
	public GroupListAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_group_create, parent, false);
		return new LinkHolder(view);
	}
	
	@Override
	public void onBind(RecyclerView.ViewHolder holder, int position, Contacts data, ArrayList<Contacts> news) {
		// Takes the first character of the pinyin. An empty pinyin would throw
		// StringIndexOutOfBoundsException, and a null one would throw NullPointerException.
		String alpha = data.getPinyin().substring(0, 1);
		LinkHolder linkHolder = ((LinkHolder) holder);
		// For pinyins "an", "ba", "bo", the header shows "a" at row 0 and "b" at row 1, and is
		// hidden at row 2 because that row shares "b" with the row before it.
		if (position == 0) {
			linkHolder.tvTop.setVisibility(View.VISIBLE);
		} else {
			// Compares with the previous entry of news rather than with a stored header state, so
			// the result is correct for any bind order while scrolling.
			Contacts bean = news.get(position - 1);
			String agoAlpha = bean.getPinyin().substring(0, 1);
			if (agoAlpha.equals(alpha)) {
				linkHolder.tvTop.setVisibility(View.GONE);
			} else {
				linkHolder.tvTop.setVisibility(View.VISIBLE);
			}
		}
		// With no URL, the default avatar is set explicitly so that a recycled holder does not
		// keep the previous contact's picture.
		if(! StringUtils.isEmpty(data.getUrl())) {
			ImageLoader.getInstance().disPlayImage(linkHolder.img_fenzu, data.getUrl());
		}else{
			linkHolder.img_fenzu.setImageResource(R.mipmap.def_user);
		}
		linkHolder.tvTop.setText(alpha);
		linkHolder.tvName.setText(data.getName());
		// The checked state is rewritten on every bind because holders are reused across contacts.
		linkHolder.mCheckBox.setChecked(data.isSelected());
	}

	/**
	 * 联系人条目
	 */
	public class LinkHolder extends BaseRecyclerAdapter.Holder {
		private final TextView tvTop;
		private final TextView tvName;
		private final View viewLine;
		private final RelativeLayout rl_tel;
		private final SimpleDraweeView img_fenzu;
		private final CheckBox mCheckBox;
		
		public LinkHolder(View itemView) {
			super(itemView);
			
			tvTop = (TextView) itemView.findViewById(R.id.tv_top);
			tvName = (TextView) itemView.findViewById(R.id.cb_name);
			viewLine = itemView.findViewById(R.id.view_line);
			rl_tel = (RelativeLayout) itemView.findViewById(R.id.rl_tel);
			img_fenzu = (SimpleDraweeView) itemView.findViewById(R.id.img_fenzu);
			mCheckBox = (CheckBox) itemView.findViewById(R.id.mCheckBox);
		}
	}
	
}
