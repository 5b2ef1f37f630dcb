/*
 * Renders a topic's applets as tiles with the shared applet item layout, showing each entry's icon
 * URL and title, with the delete icon kept hidden.
 */
package com.galmera.dailynews.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletTopicBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.SquareImageView;

public class AppletTopicAdapter extends BaseQuickAdapter<AppletTopicBean.DataBean, BaseViewHolder> {

    public AppletTopicAdapter() {
        super(R.layout.item_applet);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppletTopicBean.DataBean item) {
        ImageView ivdelete = helper.getView(R.id.useDelete);
        // INVISIBLE keeps the space of the delete slot, so these tiles line up with the editable
        // ones.
        ivdelete.setVisibility(View.INVISIBLE);
        TextView name = helper.getView(R.id.useName);
        SquareImageView icon = helper.getView(R.id.useLogo);
        // Any value that StringUtils.isEmpty accepts is replaced with an empty string before it
        // reaches the image loader and the label.
        GlideUtil.withSmall(StringUtils.isEmpty(item.getIconUrl()) ? "" : item.getIconUrl(), icon);
        name.setText(StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
    }
}
