/*
 * Shows each label string in its row's name view, using one layout for every row.
 */
package com.galmera.dailynews.group.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;

public class MyLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public MyLabelAdapter() {
		super(R.layout.item_my_label);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		TextView label_name = helper.getView(R.id.label_name);
		TextView label_number = helper.getView(R.id.label_number);
		label_name.setText(item);
		// The count view is cleared on every bind, so a recycled row never keeps an earlier count.
		label_number.setText("");
	}
}
