/*
 * Adapts the label categories to plain text rows and marks one as current. setSelectPosition
 * records the current row and tells the listener, which is expected to swap the sub-label list.
 * getView counts each category's selected sub-labels on every bind, so a refresh after sub-label
 * changes updates the counts.
 */
package com.galmera.dailynews.publish;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galmera.dailynews.publish.bean.PublishLabelBean;

import java.util.List;

/**
 * 标签类别列表（左栏）。选中一行时通知监听者去换右栏的子标签；类别下有选中的子标签时显示个数。
 */
public class PublishLabelTypeAdapter extends BaseAdapter {

    private Context context;
    private List<PublishLabelBean.DataBean> list;
    /**
     * -1 means no row is highlighted.
     */
    private int selectPosition = -1;
    private OnTypeClickListener listener;

    public PublishLabelTypeAdapter(Context context, List<PublishLabelBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    public void setSelectPosition(int selectPosition) {
        // Only stores the index and notifies; the highlight changes once the list is refreshed and
        // getView runs again.
        this.selectPosition = selectPosition;
        if (listener != null) {
            listener.onItemClick(selectPosition);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView textView = (TextView) convertView;
        PublishLabelBean.DataBean bean = list.get(position);
        // Counted fresh on every bind. For example, a category with three sub-labels, two of them
        // selected, shows "name(2)"; with none selected it shows the bare name.
        int count = 0;
        // A category without sub-labels counts as zero instead of failing.
        if (bean.getSubTags() != null) {
            for (PublishLabelBean.SubDataBean sub : bean.getSubTags()) {
                if (sub.isSelect()) {
                    count++;
                }
            }
        }
        textView.setText(count > 0 ? bean.getTagName() + "(" + count + ")" : bean.getTagName());
        // The current row gets highlighted text on a white background, and the other rows get dark
        // text on a grey background.
        textView.setTextColor(position == selectPosition ? Color.parseColor("#2D7BEB") : Color.parseColor("#333333"));
        textView.setBackgroundColor(position == selectPosition ? Color.WHITE : Color.parseColor("#F5F5F5"));
        return convertView;
    }

    public interface OnTypeClickListener {
        void onItemClick(int num);
    }
}
