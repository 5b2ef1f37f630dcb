/*
 * Adapts one category's sub-labels to checkable rows. The owner sets number to the category shown
 * before clicks happen, since every click reports that number along with the row and the new
 * checked state. The row's check mark is flipped here, but the bean's select flag is not, so the
 * listener is where the model gets updated.
 */
package com.galmera.dailynews.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.galmera.dailynews.publish.bean.PublishLabelBean;

import java.util.List;

/**
 * 当前类别的子标签（右栏）。点一行切换它的选中状态，回调类别序号、行号和新状态。
 */
public class PublishLabelSubtypeAdapter extends BaseAdapter {

    private Context context;
    private List<PublishLabelBean.SubDataBean> list;
    /**
     * Index of the category whose sub-labels are shown; it defaults to 0 and is only echoed back
     * in callbacks.
     */
    private int number;
    private SubtypeClickListener listener;

    public PublishLabelSubtypeAdapter(Context context, List<PublishLabelBean.SubDataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(SubtypeClickListener listener) {
        this.listener = listener;
    }

    public void setNumber(int number) {
        this.number = number;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The built-in multiple-choice row's root is a CheckedTextView, which the cast below
            // relies on.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        }
        final CheckedTextView textView = (CheckedTextView) convertView;
        PublishLabelBean.SubDataBean bean = list.get(position);
        textView.setText(bean.getTagName());
        textView.setChecked(bean.isSelect());
        // Rebound on every bind, so a recycled row reports its current position, not the one it
        // was first made for.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of the bean's flag. If the listener never calls
                // setSelect, the next bind shows the old state again.
                boolean select = !list.get(position).isSelect();
                textView.setChecked(select);
                if (listener != null) {
                    listener.onItemClick(number, position, select);
                }
            }
        });
        return convertView;
    }

    public interface SubtypeClickListener {
        void onItemClick(int num, int position, boolean b);
    }
}
