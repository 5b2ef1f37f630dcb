/*
 * Fills each comment row of the vote detail lists from the item_vote_detail_comment layout. The
 * avatar loads from the user's icon URL when one is present, and otherwise shows a bundled image.
 * The name falls back to a fixed anonymous label when empty, and the comment text is set as given.
 */
package com.galmera.dailynews.ui.ydmain.viewpoint;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoteDetailCommentAdapter extends BaseQuickAdapter<VoteDetailCommentBean.DataBean, BaseViewHolder> {
    public VoteDetailCommentAdapter() {
        super(R.layout.item_vote_detail_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteDetailCommentBean.DataBean item) {
        CircleImageView userImg = (CircleImageView) helper.getView(R.id.circle_comment_user_avatar);
        // The bundled image is set explicitly so a recycled row never keeps an earlier user's
        // avatar.
        if (!TextUtils.isEmpty(item.getUserIcon())) {
            GlideUtil.with(item.getUserIcon(), userImg);
        } else {
            userImg.setImageResource(R.mipmap.ahg);
        }

        TextView userName = (TextView) helper.getView(R.id.circle_comment_user_name);
        userName.setText(TextUtils.isEmpty(item.getUserName()) ? "匿名用户" : item.getUserName());
        ((TextView) helper.getView(R.id.circle_comment_content)).setText(item.getContent());
    }
}
