/*
 * Renders each live-discussion comment as one line of text, "userName:commentContent", for the
 * list in AdvisoryTelevisionDiscussFragment.
 */
package com.galmera.dailynews.advisory.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.bean.TelevisionCommentBean;

public class TelevisionCommentAdapter extends BaseQuickAdapter<TelevisionCommentBean.DataBean.ListBean, BaseViewHolder> {

    public TelevisionCommentAdapter() {
        super(R.layout.item_advisory_television_discuss_comment);
    }

    /**
     * String concatenation prints a null name or content as the text "null".
     */
    @Override
    protected void convert(BaseViewHolder helper, TelevisionCommentBean.DataBean.ListBean item) {
        ((TextView) helper.getView(R.id.tv_jifen)).setText(item.getUserName() + ":" + item.getCommentContent());
    }
}
