/*
 * Backs a choice list of NumBean entries: each row shows the entry's number, drawn as white text
 * on a red rounded shape when the entry is selected and as black text with no background
 * otherwise.
 */
package com.galmera.dailynews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.entity.NumBean;

import java.util.List;

public class NumChoiceAdapter extends BaseAdapter {
    private Context context;
    private List<NumBean> datas;

    public NumChoiceAdapter(Context context, List<NumBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The list must be non-null; its size is read directly.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NumChoiceHolder numChoiceHolder;
        // Inflated once per new view; the holder then travels with the view through setTag and
        // comes back with getTag.
        if (convertView == null) {
            numChoiceHolder = new NumChoiceHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_num_choice, null);
            numChoiceHolder.mNumRL = (RelativeLayout) convertView.findViewById(R.id.mNumRL);
            numChoiceHolder.mTextView = (TextView) convertView.findViewById(R.id.mTextView);

            convertView.setTag(numChoiceHolder);
        } else {
            numChoiceHolder = (NumChoiceHolder) convertView.getTag();
        }
        NumBean numBean = datas.get(position);
        numChoiceHolder.mTextView.setText(numBean.getNum());
        // Color and background are both reset on every bind, so a recycled view that was selected
        // loses its red shape when reused for an unselected entry.
        numChoiceHolder.mTextView.setTextColor(context.getResources().getColor(numBean.isSelect() ? R.color.white : R.color.black));
        numChoiceHolder.mTextView.setBackground(numBean.isSelect() ? context.getResources().getDrawable(R.drawable.shape_round_red) : null);

        return convertView;
    }

    class NumChoiceHolder {
        RelativeLayout mNumRL;
        TextView mTextView;
    }
}
