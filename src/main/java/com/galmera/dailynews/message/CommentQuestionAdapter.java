/*
 * Shows DataListBean titles as numbered lines: each row reads its 1-based position, a dot, then
 * the title, and the first two characters get the text_black_color foreground. The constructor
 * copies the given list, so later changes to the caller's list do not reach the adapter, and a
 * null list gives an empty adapter.
 */
package com.galmera.dailynews.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmera.dailynews.R;

import java.util.ArrayList;
import java.util.List;

public class CommentQuestionAdapter extends BaseAdapter
{
	/**
	 * The adapter's own copy, never null, so getCount is 0 rather than an exception when no list
	 * was given.
	 */
	private List<ChatMsgEntity.DataListBean> dataList = new ArrayList<>();
	private Context ctx;
	private LayoutInflater mInflater;

	public CommentQuestionAdapter(Context context, List<ChatMsgEntity.DataListBean> list)
	{
		ctx = context;
		if (list != null) {
			dataList.addAll(list);
		}
		mInflater = LayoutInflater.from(context);
	}

	public int getCount()
	{
		return dataList.size();
	}

	public Object getItem(int position)
	{
		return dataList.get(position);
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;

		if (convertView == null)
		{
			viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_question_list, null);
            viewHolder.mQuestionItem = convertView.findViewById(R.id.mQuestionItem);
			convertView.setTag(viewHolder);
		}
		else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The list is non-empty whenever the list view asks for a row, because getCount bounds the
		// positions.
		if (dataList != null && dataList.size() > 0) {
		    ChatMsgEntity.DataListBean dataBean = dataList.get(position);
			// Example: position 0 with title "Foo" gives "1.Foo".
			SpannableString msp = new SpannableString((position + 1) + "." + dataBean.getTitle());
			// The span covers characters 0 to 2, so for positions 0 to 8 it colors the number and
			// the dot (for example "1."). From position 9 on, the text starts "10.", so only "10"
			// is colored and the dot is not.
			int color = ctx.getResources().getColor(R.color.text_black_color);
            //设置高亮样式一
            msp.setSpan(new ForegroundColorSpan(color), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			viewHolder.mQuestionItem.setText(msp);
        }
		return convertView;
	}

	static class ViewHolder
	{
		public TextView mQuestionItem;
	}
}
