/*
 * Renders the contact search results shown while building a group. Each row has a name, a checkbox
 * that mirrors the contact's selected flag, and an avatar loaded from the contact's URL into a
 * Fresco SimpleDraweeView. Unlike the main list, it has no letter headers, so it places no
 * ordering demand on its data.
 */
package com.galmera.dailynews.spread;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BaseRecyclerAdapter;

import java.util.ArrayList;

public class GroupSearchAdapter extends BaseRecyclerAdapter<Contacts> {
	
	private Context mContext;
	private LayoutInflater inflater;
	
	public GroupSearchAdapter(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.item_group_search, parent, false);
		return new LinkHolder(view);
	}
	
	@Override
	public void onBind(RecyclerView.ViewHolder holder, int position, Contacts data, ArrayList<Contacts> news) {
		LinkHolder linkHolder = ((LinkHolder) holder);
		// A null name becomes the empty string, so the text is always reset when a holder is
		// recycled.
		String name = TextUtils.isEmpty(data.getName()) ? "" : data.getName();
		linkHolder.tvName.setText(name);
		// The checkbox reflects the model on each bind, so a reused row never shows the previous
		// contact's selection.
		linkHolder.mCheckBox.setChecked(data.isSelected());
		// A null URL becomes the empty string, which gives setImageURI a non-null String that
		// replaces any earlier image.
		String img = TextUtils.isEmpty(data.getUrl()) ? "" : data.getUrl();
		linkHolder.img_fenzu.setImageURI(img);
	}

	/**
	 * 联系人条目
	 */
	public class LinkHolder extends BaseRecyclerAdapter.Holder {
		private final TextView tvName;
		private final View viewLine;
		private final RelativeLayout rl_tel;
		private final SimpleDraweeView img_fenzu;
		private final CheckBox mCheckBox;
		
		public LinkHolder(View itemView) {
			super(itemView);
			
			tvName = (TextView) itemView.findViewById(R.id.cb_name);
			viewLine = itemView.findViewById(R.id.view_line);
			rl_tel = (RelativeLayout) itemView.findViewById(R.id.rl_tel);
			img_fenzu = (SimpleDraweeView) itemView.findViewById(R.id.img_fenzu);
			mCheckBox = (CheckBox) itemView.findViewById(R.id.mCheckBox);
		}
	}
	
}
