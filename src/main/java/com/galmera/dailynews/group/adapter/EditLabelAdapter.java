/*
 * Binds a grid of label members where item type 0 is an add button, type 1 a delete button and
 * type 2 a member with avatar, name and remove badge. Every tap goes to the single OnClickListener
 * set by the host, which receives adapter positions read at click time. setEditable decides
 * whether member remove badges show when rows are next bound.
 */
package com.galmera.dailynews.group.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.EditLabelUser;
import com.galmera.dailynews.view.SquareImageView;

import java.util.List;

public class EditLabelAdapter extends BaseMultiItemQuickAdapter<EditLabelUser, BaseViewHolder> {

	/**
	 * Read only inside fillItem1, so a change reaches rows as they are rebound, not rows already
	 * on screen.
	 */
	private boolean editable = false;
	private OnClickListener onClickListener;

	public EditLabelAdapter(List<EditLabelUser> data) {
		super(data);
		// Types 0 and 1 share one layout, and fillItem tells them apart by view type.
		addItemType(0, R.layout.item_edit_label_action);
		addItemType(1, R.layout.item_edit_label_action);
		addItemType(2, R.layout.item_edit_label_user);
	}

	@Override
	protected void convert(BaseViewHolder helper, EditLabelUser item) {
		switch (item.getItemType()) {
			case 0:
			case 1:
				fillItem(helper,item);
				break;
			case 2:
				fillItem1(helper,item);
				break;
		}

	}

	private void fillItem(final BaseViewHolder helper, EditLabelUser item) {
		SquareImageView useLogo = helper.getView(R.id.useLogo);
		// The view type equals the item's type because addItemType maps each type to its layout; 0
		// gets the add icon and any other type here, that is 1, gets the delete icon.
		int itemViewType = helper.getItemViewType();
		if (itemViewType == 0) {
			useLogo.setImageResource(R.mipmap.contact_append);
			useLogo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener set yet, taps are ignored rather than failing.
					if (onClickListener != null) {
						onClickListener.onAddClick();
					}
				}
			});
		} else {
			useLogo.setImageResource(R.mipmap.contact_delete);
			useLogo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onClickListener != null) {
						// The position is looked up when tapped, not when bound, so it follows
						// later inserts and removals; it can be RecyclerView.NO_POSITION (-1)
						// while the row is being removed.
						onClickListener.onDeleteClick(helper.getAdapterPosition());
					}
				}
			});
		}
	}

	private void fillItem1(final BaseViewHolder helper, EditLabelUser item) {
		SquareImageView useLogo = helper.getView(R.id.useLogo);
		TextView useName = helper.getView(R.id.useName);
		// A null or empty name falls back to a fixed placeholder label.
		useName.setText(TextUtils.isEmpty(item.getName()) ? "用户" : item.getName());

		// Without an icon URL Glide is skipped and the default avatar is set directly; with one,
		// def_user shows while loading and on failure.
		if (!TextUtils.isEmpty(item.getIcon())) {
			RequestOptions options = new RequestOptions()
					.placeholder(R.mipmap.def_user)
					.error(R.mipmap.def_user);
			Glide.with(mContext)
					.load(item.getIcon())
					.apply(options)
					.into(useLogo);
		} else {
			useLogo.setImageResource(R.mipmap.def_user);
		}

		ImageView useDelete = helper.getView(R.id.useDelete);
		// INVISIBLE keeps the badge's space, so a member cell's layout stays the same in both
		// modes.
		int visible = View.INVISIBLE;
		if (editable) {
			visible = View.VISIBLE;
		}
		useDelete.setVisibility(visible);
		useDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onItemDelete(helper.getAdapterPosition());
				}
			}
		});
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	/**
	 * onAddClick serves the type 0 button, onDeleteClick the type 1 button and onItemDelete a
	 * member's remove badge; positions are adapter positions.
	 */
	public interface OnClickListener {

		void onAddClick();

		void onItemDelete(int position);

		void onDeleteClick(int position);
	}

}
