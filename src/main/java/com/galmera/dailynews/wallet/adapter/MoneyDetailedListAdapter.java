/*
 * Adapts a list of money records for a sticky-header ListView. Every position gets both a row and
 * a header, and the header id is the position itself. Headers show the record's date string and
 * its income, recharge and withdrawal totals. Rows show a label and a signed amount chosen by the
 * record's type, plus the record's time. Headers are recycled through a tagged holder and rows
 * through the ViewHolder.get helper.
 */
package com.galmera.dailynews.wallet.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galmera.dailynews.R;
import com.galmera.dailynews.im.jiguang.chat.adapter.StickyListHeadersAdapter;
import com.galmera.dailynews.im.jiguang.chat.entity.SelectedHistoryFileListener;
import com.galmera.dailynews.im.jiguang.chat.utils.ViewHolder;
import com.galmera.dailynews.wallet.bean.MoneyDetailedBean;

import java.util.List;

public class MoneyDetailedListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private List<MoneyDetailedBean> mList;
    private SparseBooleanArray mSelectMap = new SparseBooleanArray();
    private Context mContext;
    private LayoutInflater mInflater;
    private SelectedHistoryFileListener mListener;

    public MoneyDetailedListAdapter(Activity context, List<MoneyDetailedBean> list) {
        this.mList = list;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Inflates the header only for a fresh view and stores its four text views in the tag. Later
     * calls reuse that holder and only rebind the text.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            holder = new HeaderViewHolder();

            convertView = mInflater
                    .inflate(R.layout.item_money_detailed_header, parent, false);

            holder.tv_time = (TextView) convertView
                    .findViewById(R.id.tv_time);
            holder.tv_money1 = (TextView) convertView.findViewById(R.id.tv_money1);
            holder.tv_money2 = (TextView) convertView.findViewById(R.id.tv_money2);
            holder.tv_money3 = (TextView) convertView.findViewById(R.id.tv_money3);
            convertView.setTag(holder);

        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.tv_time.setText(mList.get(position).getDateStr());
        holder.tv_money1.setText("收益 ¥" + mList.get(position).getIncomeCount());
        holder.tv_money2.setText("充值 ¥" + mList.get(position).getRechargeCount());
        holder.tv_money3.setText("提现 ¥" + mList.get(position).getCashCount());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Each position is its own header id, so no two rows share one and every row is drawn
        // under its own header.
        return position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoneyDetailedBean info = mList.get(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_money_detailed, null);
        }
        CheckBox cb = ViewHolder.get(convertView, R.id.document_cb);
        TextView tvName = ViewHolder.get(convertView, R.id.tv_name);
        TextView tvTime = ViewHolder.get(convertView, R.id.tv_time);
        TextView tvMoney = ViewHolder.get(convertView, R.id.tv_money);
        // Type "1" is a recharge shown with a plus, and "2" is a withdrawal shown with a minus in
        // blue. Every other value, null included, is income shown with a plus in the c_B6690E
        // color. For example, type "2" with money 10 renders -10.
        if ("1".equals(info.getType())) {
            tvName.setText("充值");
            tvMoney.setText("+" + info.getMoney());
        } else if ("2".equals(info.getType())) {
            tvName.setText("提现");
            tvMoney.setText("-" + info.getMoney());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.blue));
        } else {
            tvName.setText("收益");
            tvMoney.setText("+" + info.getMoney());
            tvMoney.setTextColor(mContext.getResources().getColor(R.color.c_B6690E));
        }
        // The time comes from getTiem, which is separate from the date string shown in the header.
        tvTime.setText(info.getTiem());

        return convertView;
    }

    public void setUpdateListener(SelectedHistoryFileListener listener) {
        mListener = listener;
    }

    /**
     * Caches the header's views so the findViewById lookups run only when a header view is first
     * inflated.
     */
    static class HeaderViewHolder {
        TextView tv_time;
        TextView tv_money1,tv_money2,tv_money3;
    }
}
