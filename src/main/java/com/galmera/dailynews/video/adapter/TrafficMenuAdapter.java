/*
 * Binds program rows to a fixed layout with title, live date, content and logo, and reports a tap
 * on a row through OnClickListener with that row's bean. The listener field is read when the tap
 * happens, not when the row is bound.
 */
package com.galmera.dailynews.video.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.fastshape.MyImageView;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.video.bean.TrafficMenuBean;

import java.util.List;

public class TrafficMenuAdapter extends BaseQuickAdapter<TrafficMenuBean.DataBean.RowsBean,BaseViewHolder> {

    public TrafficMenuAdapter(@Nullable List<TrafficMenuBean.DataBean.RowsBean> data) {
        super(R.layout.item_traffic_program, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrafficMenuBean.DataBean.RowsBean item) {

        helper.setText(R.id.tv_title, item.getTitle())
              .setText(R.id.tv_time, item.getLiveDate())
              .setText(R.id.tv_content, item.getContent());

        GlideUtil.with(item.getLogUrl(), (MyImageView) helper.getView(R.id.img_left));

        // The listener is replaced on every convert, so a recycled row reports the item it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.onClick(item);
                }
            }
        });
    }

    /**
     * While null, row taps are ignored.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(TrafficMenuBean.DataBean.RowsBean item);
    }
}
