/*
 * Shows selectable contacts with BaseQuickAdapter using the item_select_contacts row. convert
 * loads each contact's URL into the square logo view and falls back to a bundled image when the
 * URL is empty.
 */
package com.galmera.dailynews.group.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.spread.Contacts;
import com.galmera.dailynews.view.SquareImageView;

public class SelectContactsAdapter extends BaseQuickAdapter<Contacts, BaseViewHolder> {

    public SelectContactsAdapter() {
        super(R.layout.item_select_contacts);
    }

    @Override
    protected void convert(BaseViewHolder holder, Contacts item) {
        SquareImageView squareImageView = (SquareImageView) holder.getView(R.id.useLogo);
        // The fallback branch also resets a recycled view, so it never keeps another contact's
        // image.
        if (!TextUtils.isEmpty(item.getUrl())) {
            GlideUtil.with(item.getUrl(), squareImageView);
        } else {
            squareImageView.setImageResource(R.mipmap.ahg);
        }
    }
}
