/*
 * Adapter for chat rows in which each Rows item of type 0 is shown with the item_live_chat layout.
 * convert chooses the filler from the item's type, and any type other than 0 has no case and is
 * left as inflated.
 */
package com.galmera.dailynews.video;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;

import java.util.List;

public class LiveChatAdapter extends BaseMultiItemQuickAdapter<Rows, BaseViewHolder> {

    public LiveChatAdapter(List<Rows> list) {
        super(list);
        // Maps type 0 to its layout so the base adapter knows which layout to inflate for those
        // rows.
        addItemType(0, R.layout.item_live_chat);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rows item) {
        switch (item.getItemType()) {
            case 0:
                fillItem(helper, item);
                break;
        }
    }

    private void fillItem(BaseViewHolder helper, Rows item) {
        TextView textChat = helper.getView(R.id.text_chat);

    }
}
