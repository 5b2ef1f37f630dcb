/*
 * Renders recently used services as applet tiles, using the same item layout as the editable
 * applet grid but with no delete action.
 */
package com.galmera.dailynews.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.ServiceEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.SquareImageView;

public class AppletLatestAdapter extends BaseQuickAdapter<ServiceEntity, BaseViewHolder> {

    public AppletLatestAdapter() {
        super(R.layout.item_applet);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceEntity item) {
        ImageView ivdelete = helper.getView(R.id.useDelete);
        // The delete icon in the shared layout is hidden but keeps its space, so these tiles line
        // up with the editable ones.
        ivdelete.setVisibility(View.INVISIBLE);
        TextView name = helper.getView(R.id.useName);
        SquareImageView icon = helper.getView(R.id.useLogo);
        // Any icon or name that StringUtils.isEmpty accepts is replaced with an empty string
        // before it reaches the image loader and the label.
        GlideUtil.withSmall(StringUtils.isEmpty(item.getServiceIcon()) ? "" : item.getServiceIcon(), icon);
        name.setText(StringUtils.isEmpty(item.getServiceName()) ? "" : item.getServiceName());
    }


}
