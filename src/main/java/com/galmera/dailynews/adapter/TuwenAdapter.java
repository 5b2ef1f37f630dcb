/*
 * Lays out the images chosen for an image-and-text post as square tiles in a grid. Types 0 and 4
 * use an empty tile layout, and types 1 to 3 use the image tile. Types 1 and 3 also show a delete
 * button and an edit button whose visibility follows setEditview; their clicks go to the base
 * adapter's child-click handling. Every registered layout must contain image_view, because convert
 * sizes that view for every type.
 */
package com.galmera.dailynews.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellalin.BaseUtils.TDevice;
import com.galmera.dailynews.R;
import com.galmera.dailynews.publish.TuwenEntity;

import java.util.List;

/**
 * 图文adpater
 */
public class TuwenAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Read only during binding, so tiles already on screen keep their edit button state until they
     * are rebound.
     */
    private boolean isEditview = false;

    public TuwenAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_tuwen_empty);
        addItemType(1, R.layout.item_tuwen);
        addItemType(2, R.layout.item_tuwen);
        addItemType(3, R.layout.item_tuwen);
        addItemType(4, R.layout.item_tuwen_empty);
        // Each item takes a single column, whatever its type.
        setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                return 1;
            }
        });

    }

    public void setEditview(boolean editview) {
        isEditview = editview;
    }

    /**
     * Computed once, when the adapter is created. With a 1080-pixel screen and dp2px(16) giving
     * 48, the width is (1080 - 96) * 0.33 = 324.72, truncated to 324.
     */
    private int itemWidth = (int) ((TDevice.getScreenWidth() - TDevice.dp2px(16) * 2) * 0.33);

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Every item is cast to TuwenEntity, so the list must hold only that class.
        TuwenEntity tuwenEntity = (TuwenEntity) item;
        ImageView imageView = helper.getView(R.id.image_view);
        if (tuwenEntity.getItemType() == 0) {

        } else if (tuwenEntity.getItemType() == 1) {

            // Loaded at high priority with fit-center scaling, so the whole image fits inside the
            // square tile.
            Glide.with(imageView.getContext()).load(tuwenEntity.getFilePath()).apply(new RequestOptions().priority(Priority.HIGH)
                    .fitCenter()).into(imageView);
            //图片删除按钮
            ImageView del_img = helper.getView(R.id.del_img);
            del_img.setVisibility(View.VISIBLE);
            // Registering the child id lets the base adapter's child-click listener receive taps
            // on the delete button.
            helper.addOnClickListener(R.id.del_img);
            //编辑按钮
            helper.addOnClickListener(R.id.tv_edit);
            TextView tv_edit = helper.getView(R.id.tv_edit);
            if (isEditview) {
                tv_edit.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.tv_edit);

        } else if (tuwenEntity.getItemType() == 2) {
            Glide.with(imageView.getContext()).load(tuwenEntity.getFilePath()).apply(new RequestOptions().priority(Priority.HIGH)
                    .fitCenter()).into(imageView);

        } else if (tuwenEntity.getItemType() == 3) {
            Glide.with(imageView.getContext()).load(tuwenEntity.getFilePath()).apply(new RequestOptions().priority(Priority.HIGH)
                    .fitCenter()).into(imageView);
            //图片删除按钮
            ImageView del_img = helper.getView(R.id.del_img);
            del_img.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.del_img);
            //编辑按钮
            TextView tv_edit = helper.getView(R.id.tv_edit);
            if (isEditview) {
                tv_edit.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.tv_edit);

        } else if (tuwenEntity.getItemType() == 4) {

        }

        // Types 3 and 4 use a quarter width instead; types 0 to 2 keep the default third width.
        int width = itemWidth;
        if (tuwenEntity.getItemType() == 3 || tuwenEntity.getItemType() == 4) {
            // With the same 1080-pixel example this gives 984 * 0.25 = 246.
            width = (int) ((TDevice.getScreenWidth() - TDevice.dp2px(16) * 2) * 0.25);

        }

        // The image view's existing layout params get equal width and height, which makes the tile
        // square, and requestLayout applies the new size.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = width;
        layoutParams.width = width;
        imageView.requestLayout();


    }
}
