/*
 * Shows a list of strings as wheel items, using the list's size as the item count and each string
 * as its text.
 */
package com.galmera.dailynews.audit;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StringWheelAdapter extends AbstractWheelTextAdapter {
	
	// Strings
	private List<String> data = new ArrayList<>();
	
	protected StringWheelAdapter(Context context,List<String> data) {
		super(context);
		// Keeps the caller's list reference, so later changes to that list show in the wheel.
		this.data = data;
	}
	@Override
	public int getItemsCount() {
		return data.size();
	}

	@Override
	protected CharSequence getItemText(int index) {
		return data.get(index);
	}
}
