/*
 * Fills wish-wall rows, inflated from layout_leida_child, with a head image shown through a Fresco
 * SimpleDraweeView.
 */
package com.galmera.dailynews.volunteer.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

import java.util.List;

public class WishWallAdapter extends BaseMultiItemQuickAdapter<Rows, BaseViewHolder> {

    public WishWallAdapter(List<Rows> data) {
        super(data);
        addItemType(0, R.layout.layout_leida_child);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rows item) {
        // Every row is filled the same way, without checking the item type.
        fillItem(helper, item);
    }

    private void fillItem(BaseViewHolder helper, Rows item) {
        SimpleDraweeView headImg = helper.getView(R.id.mHeadImg);
        // The address is a constant, so every row shows the same head image whatever its item
        // holds.
        headImg.setImageURI("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=1624240531,2195794812&fm=26&gp=0.jpg");
    }

}
