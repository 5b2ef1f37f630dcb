/*
 * Binds a grid of picture items in five view types: types 0 and 4 use the empty layout, and types
 * 1 to 3 use the picture layout with the image loaded by Glide from the item's file path. Types 1
 * and 3 show a delete icon and, while edit view is on, an edit label. Their clicks are registered
 * on the holder so they reach the base adapter's child click callback. Every item takes one grid
 * span. Each image cell is made square: a third of the screen width less two 16dp margins, or a
 * quarter for types 3 and 4.
 */
package com.galmera.dailynews.publish.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.TDevice;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.TuwenEntity;

import java.util.List;

public class NewTuwenAdapter extends BaseMultiItemQuickAdapter<TuwenEntity, BaseViewHolder> {



    /**
     * Read on each bind for the edit label of types 1 and 3; the setter does not refresh, so rows
     * change only when rebound.
     */
    private boolean isEditview = false;
    /**
     * Computed once per adapter; e.g. a 1080 px wide screen at 3x density gives (1080 - 96) * 0.33
     * = 324.72, cut to 324.
     */
    private int itemWidth = (int) ((TDevice.getScreenWidth() - TDevice.dp2px(16) * 2) * 0.33);// item width: a third of the usable screen width

    public NewTuwenAdapter(List<TuwenEntity> data) {
        super(data);
        addItemType(0, R.layout.item_tuwen_empty);
        addItemType(1, R.layout.item_tuwen);
        addItemType(2, R.layout.item_tuwen);
        addItemType(3, R.layout.item_tuwen);
        addItemType(4, R.layout.item_tuwen_empty);

        // Every position spans one column, whatever its type.
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return 1;
            }
        });
    }

    public void setEditview(boolean editview) {
        isEditview = editview;
    }

    @Override
    protected void convert(BaseViewHolder helper, TuwenEntity item) {
        // Fetched for every type, empty ones included, because the sizing at the end uses it; both
        // layouts must contain image_view or it is null there.
        ImageView imageView = helper.getView(R.id.image_view);
        if (item.getItemType() == 0) {
            Log.d("mylog", "NewTuwenAdapter0");

        } else if (item.getItemType() == 1) {
            Log.d("mylog", "NewTuwenAdapter1");
            Glide.with(imageView.getContext()).load(item.getFilePath()).apply(new RequestOptions()
                    .priority(Priority.HIGH)
                    .fitCenter()).into(imageView);
            // Type 1 gets the delete icon and the edit label, and both report through the
            // adapter's child click listener.
            ImageView iv_del = helper.getView(R.id.del_img);
            iv_del.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.del_img);
            helper.addOnClickListener(R.id.tv_edit);
            TextView tv_edit = helper.getView(R.id.tv_edit);
            if (isEditview) {
                tv_edit.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.tv_edit);

        } else if (item.getItemType() == 2) {
            Log.d("mylog", "NewTuwenAdapter2");
            // Type 2 only shows its image: the delete icon and edit label are left as the layout
            // defines them.
            Glide.with(imageView.getContext()).load(item.getFilePath()).apply(new RequestOptions()
                    .priority(Priority.HIGH)
                    .fitCenter()).into(imageView);

        } else if (item.getItemType() == 3) {
            Log.d("mylog", "NewTuwenAdapter3  " + item.getFilePath());
            Glide.with(imageView.getContext()).load(item.getFilePath()).apply(new RequestOptions()
                    .priority(Priority.HIGH)
                    .fitCenter()).into(imageView);
            // Type 3 gets the same delete icon and edit label as type 1.
            ImageView iv_del = helper.getView(R.id.del_img);
            iv_del.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.del_img);
            TextView tv_edit = helper.getView(R.id.tv_edit);
            if (isEditview) {
                tv_edit.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.tv_edit);
        }

        // Types 3 and 4 use a quarter width, e.g. (1080 - 96) * 0.25 = 246; other types keep the
        // default third width.
        int width = itemWidth;
        if (item.getItemType() == 3 || item.getItemType() == 4) {
            width = (int) ((TDevice.getScreenWidth() - TDevice.dp2px(16) * 2) * 0.25);

        }
        // Image cells are square: both sides are set to the chosen width.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        // Needed so the changed layout params take effect on a view that is already laid out.
        imageView.requestLayout();


    }
}
