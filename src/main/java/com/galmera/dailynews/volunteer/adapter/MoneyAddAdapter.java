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
        // Watchers of a previous binding are detached before the reused views are filled from the bean.
        detachWatcher(mType, R.id.mMoneyType);
        detachWatcher(mNumber, R.id.mMoneyNum);
        // Watchers are kept per view; the type text is also watched
        // so that changes made after the click below are captured.
        MyTextWatcher typeWatcher = new MyTextWatcher(0, item);
        MyTextWatcher numberWatcher = new MyTextWatcher(1, item);
        mType.addTextChangedListener(typeWatcher);
        mType.setTag(R.id.mMoneyType, typeWatcher);
        mNumber.addTextChangedListener(numberWatcher);
        mNumber.setTag(R.id.mMoneyNum, numberWatcher);
        // Filled after the new watchers are attached, so an unset field is stored as an empty string.
        mType.setText(item.getSourceTypeName());
        mNumber.setText(item.getSourceMoney());

        // Clicks on the type field go to the adapter's child-click listener.
        viewHolder.addOnClickListener(R.id.mMoneyType);

    }

    private void detachWatcher(TextView view, int key) {
        Object old = view.getTag(key);
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
        }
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
