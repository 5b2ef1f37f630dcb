/*
 * Renders applet tiles whose delete icon shows only in edit mode, and forwards a delete tap with
 * the tapped item and its current adapter position to a registered listener. The label and icon
 * come from the service fields when a service name exists, and from the title and icon URL fields
 * otherwise.
 */
package com.galmera.dailynews.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizEntity.AppletBean;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.SquareImageView;

public class AppletHeadAdapter extends BaseQuickAdapter<AppletBean.DataBean, BaseViewHolder> {
    private OnClickListener onClickListener;
    private boolean editable = false;

    public AppletHeadAdapter() {
        super(R.layout.item_applet);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AppletBean.DataBean item) {
        ImageView ivdelete = helper.getView(R.id.useDelete);
        // INVISIBLE rather than GONE keeps each tile the same size in and out of edit mode.
        ivdelete.setVisibility(editable ? View.VISIBLE : View.INVISIBLE);
        ivdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickListener) {
                    // getAdapterPosition is read at tap time, so it reflects inserts and removals
                    // since binding; it can be RecyclerView.NO_POSITION (-1) while a layout is
                    // pending.
                    onClickListener.onDeleteClick(item, helper.getAdapterPosition());
                }
            }
        });
        AppletBean.Bean data = item.getData();
        // When the nested data is null, the name and icon views are not touched.
        if (null != data) {
            TextView name = helper.getView(R.id.useName);
            SquareImageView icon = helper.getView(R.id.useLogo);
            // A non-empty service name selects the service icon and name; otherwise the icon URL
            // and title are used, and any value StringUtils.isEmpty accepts becomes an empty
            // string.
            if (!TextUtils.isEmpty(data.getServiceName())) {
                GlideUtil.withSmall(StringUtils.isEmpty(data.getServiceIcon()) ? "" : data.getServiceIcon(), icon);
                name.setText(StringUtils.isEmpty(data.getServiceName()) ? "" : data.getServiceName());
            } else {
                GlideUtil.withSmall(StringUtils.isEmpty(data.getIconUrl()) ? "" : data.getIconUrl(), icon);
                name.setText(StringUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            }
        }
    }

    /**
     * Only the flag changes, and rows read it when they are next bound, so the caller must refresh
     * the adapter for visible tiles to update.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onDeleteClick(AppletBean.DataBean item, int position);
    }
}
