/*
 * Binds comment rows to a fixed layout through BaseQuickAdapter, writing name, date and content
 * with chained setText calls. The avatar is loaded from the row's title file path into the round
 * image view.
 */
package com.galmera.dailynews.video.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fastshape.MyImageView;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;

import java.util.List;

public class TrafficCommentAdapter extends BaseQuickAdapter<NewComents.Rows,BaseViewHolder>{

    public TrafficCommentAdapter(@Nullable List<NewComents.Rows> data) {
        super(R.layout.item_traffic_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewComents.Rows item) {
        helper.setText(R.id.txt_name, item.getUserName()).setText(R.id.txt_date, item.getCommentDate())
                .setText(R.id.txt_content, item.getCommentContent());
        // The view under icon_head must be a MyImageView, or this cast throws ClassCastException.
        GlideUtil.with(item.getTitleFilePath(), (MyImageView) helper.getView(R.id.icon_head));
    }
}
