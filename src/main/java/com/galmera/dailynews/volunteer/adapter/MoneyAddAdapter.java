package com.galmera.dailynews.volunteer.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.MoneyInfo;

import java.util.List;

/**
 * Funding rows of item type 0; the type text and the amount are mirrored into the bean.
 */
public class MoneyAddAdapter extends BaseMultiItemQuickAdapter<MoneyInfo, BaseViewHolder> {

    public MoneyAddAdapter(List<MoneyInfo> data) {
        super(data);
        addItemType(0, R.layout.item_money_add);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MoneyInfo info) {
        // The return value is unused; this call has no effect on the binding.
        info.getItemType();
        fillItem(viewHolder, info);
    }

    private void fillItem(BaseViewHolder viewHolder, MoneyInfo item) {
        TextView mType = viewHolder.getView(R.id.mMoneyType);
        EditText mNumber = viewHolder.getView(R.id.mMoneyNum);
        // The bean is seeded from what the reused views currently show.
        item.setSourceTypeName(mType.getText().toString());
        item.setSourceMoney(mNumber.getText().toString());
        // Watchers pile up on each rebind just like in the job rows; the type text is also watched
        // so that changes made after the click below are captured.
        mType.addTextChangedListener(new MyTextWatcher(0, item));
        mNumber.addTextChangedListener(new MyTextWatcher(1, item));

        // Clicks on the type field go to the adapter's child-click listener.
        viewHolder.addOnClickListener(R.id.mMoneyType);

    }

    class MyTextWatcher implements TextWatcher {

        private int id;
        private MoneyInfo item;

        public MyTextWatcher(int id, MoneyInfo item) {
            this.id = id;
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any id other than 0 writes the amount.
            if (id == 0) {
                item.setSourceTypeName(s.toString());
            } else {
                item.setSourceMoney(s.toString());
            }
        }
    }
}
