package com.galmera.dailynews.volunteer.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.JobInfo;

import java.util.List;

/**
 * Editable job rows of item type 0; the bean is kept in step with what is typed.
 */
public class JobAddAdapter extends BaseMultiItemQuickAdapter<JobInfo, BaseViewHolder> {

    public JobAddAdapter(List<JobInfo> data) {
        super(data);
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
        // The bean is first filled from whatever the reused views already hold.
        item.setStationName(mName.getText().toString());
        item.setStationNumber(mNumber.getText().toString());
        item.setStationDescription(mDetail.getText().toString());
        item.setStationCondition(mRequest.getText().toString());

        // Each bind adds another watcher to the same EditText, so older watchers stay attached and
        // also write into the beans they were created for.
        mName.addTextChangedListener(new MyTextWatcher(0, item));
        mNumber.addTextChangedListener(new MyTextWatcher(1, item));
        mDetail.addTextChangedListener(new MyTextWatcher(2, item));
        mRequest.addTextChangedListener(new MyTextWatcher(3, item));
    }

    /**
     * Writes edits back into one JobInfo; id selects the field: 0 name, 1 number, 2 description, 3
     * condition. Any other id changes nothing.
     */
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
