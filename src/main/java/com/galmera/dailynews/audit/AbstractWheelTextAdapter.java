/*
 * Base for wheel adapters that show plain text. Subclasses supply the item count and getItemText,
 * and getItem turns one index into a centred single-line TextView, reusing a TextView that the
 * wheel hands back.
 */
package com.galmera.dailynews.audit;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galmera.dailynews.im.jiguang.chat.utils.citychoose.adapter.WheelViewAdapter;

/**
 * Base of a wheel adapter whose items are texts: a subclass tells how many items there are and
 * the text of each; the wheel asks getItem for the view of one item.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

	protected Context context;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Text shown for the item at index.
	 */
	protected abstract CharSequence getItemText(int index);

	/**
	 * View of the item at index, or null when index is out of range. A TextView passed as
	 * convertView is reused.
	 */
	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// An out-of-range index gives null: with 5 items, both index 5 and index -1 do.
		// getItemsCount comes from the subclass.
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		// A convertView of any other type is ignored and a fresh TextView is made.
		TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		textView.setGravity(Gravity.CENTER);
		textView.setLines(1);
		textView.setText(getItemText(index));
		return textView;
	}
}
