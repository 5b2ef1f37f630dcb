/*
 * Shows each comment on a wish as one line of text: the commenter's nickname, a colon, then the
 * comment content.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.volunteer.bean.WishBridgeList;

public class WishDetailCommentAdapter extends BaseQuickAdapter<WishBridgeList.CommentList, BaseViewHolder> {
    public WishDetailCommentAdapter() {
        super(R.layout.item_wish_detail_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishBridgeList.CommentList item) {
        TextView mCommentTxt = helper.getView(R.id.circle_comment_user_name);
        // String concatenation turns a null nickname or content into the text "null", for example
        // "null: hello".
        mCommentTxt.setText(item.getNikeName() + ": " + item.getContent());
    }
}
