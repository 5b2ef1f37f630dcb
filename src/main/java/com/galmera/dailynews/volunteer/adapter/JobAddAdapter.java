/*
 * Binds each editable job entry to item_job_add, which has four EditTexts for station name,
 * number, description and condition. Each EditText keeps the watcher from its latest bind as a tag
 * under its own view id. bindWatcher swaps that watcher for one tied to the current bean and then
 * fills the text. Typing then writes straight back into the JobInfo, so the list data holds what
 * the user entered.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.JobInfo;

import java.util.List;

public class JobAddAdapter extends BaseMultiItemQuickAdapter<JobInfo, BaseViewHolder> {

    public JobAddAdapter(List<JobInfo> data) {
        super(data);
        // Only item type 0 is registered, so each JobInfo in the list is expected to report type
        // 0.
        addItemType(0, R.layout.item_job_add);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, JobInfo info) {
        fillItem(viewHolder, info);
    }

    private void fillItem(BaseViewHolder viewHolder, JobInfo item) {
        EditText mName = viewHolder.getView(R.id.mJobName);
        EditText mNumber = viewHolder.getView(R.id.mJobNumber);
        EditText mDetail = viewHolder.getView(R.id.mJobDetail);
        EditText mRequest = viewHolder.getView(R.id.mJobRequst);
        // Each bind replaces the watcher left on the same EditText by the previous bind and fills
        // the view from the bean, so only the bean currently shown receives edits.
        bindWatcher(mName, R.id.mJobName, 0, item, item.getStationName());
        bindWatcher(mNumber, R.id.mJobNumber, 1, item, item.getStationNumber());
        bindWatcher(mDetail, R.id.mJobDetail, 2, item, item.getStationDescription());
        bindWatcher(mRequest, R.id.mJobRequst, 3, item, item.getStationCondition());
    }

    /**
     * key is the tag slot where the watcher is kept. id selects which bean field the watcher
     * writes: 0 is name, 1 number, 2 description and 3 condition.
     */
    private void bindWatcher(EditText editText, int key, int id, JobInfo item, String text) {
        Object old = editText.getTag(key);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        MyTextWatcher watcher = new MyTextWatcher(id, item);
        editText.addTextChangedListener(watcher);
        editText.setTag(key, watcher);
        // Filled after the new watcher is attached, so an unset field is stored as an empty string.
        editText.setText(text);
    }

    class MyTextWatcher implements TextWatcher {

        private int id;
        private JobInfo item;

        public MyTextWatcher(int id, JobInfo item) {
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
            // A watcher writes only the field chosen by its id, using the whole current text. For
            // example, typing "abc" into the name view ends with setStationName("abc") on the bean
            // bound to that row.
            if (id == 0) {
                item.setStationName(s.toString());
            } else if (id == 1) {
                item.setStationNumber(s.toString());
            } else if (id == 2) {
                item.setStationDescription(s.toString());
            } else if (id == 3) {
                item.setStationCondition(s.toString());
            }


        }
    }
}
