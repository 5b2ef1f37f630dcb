/*
 * Binds file entries to swipeable rows in a draggable list. convert casts each item to
 * FileInfoBean, fills the icon, name and an HTML info line, and registers the row and delete
 * button for the adapter's child-click listener. The role passed at construction decides whether
 * rows that are not in load mode may be swiped. A second binder fills album tiles from AlbumBean
 * and loads covers through Glide. It uses the Activity given to setActivity, so that must be set
 * before it runs.
 */
package com.galmera.dailynews.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.AlbumBean;
import com.galmera.dailynews.group.entity.FileInfoBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class FileListAdapter extends BaseItemDraggableAdapter<HomeMultiItemEntity, BaseViewHolder> {
    /**
     * Compared with "member" in initItem_0; it must be non-null, since equals is called on it.
     */
    private String role;
    /**
     * Glide context for album covers; null until setActivity is called.
     */
    private Activity activity;

    public FileListAdapter(int layoutResId, List<HomeMultiItemEntity> data,String role) {
        super(layoutResId, data);
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeMultiItemEntity homeMultiItemEntity) {
        // Every item is cast to FileInfoBean, so the list must hold only that type or binding
        // throws ClassCastException.
        initItem_0(baseViewHolder, (FileInfoBean) homeMultiItemEntity);
    }

    private void initItem_1(BaseViewHolder baseViewHolder, AlbumBean item) {
        RelativeLayout rlCreate = baseViewHolder.getView(R.id.rl_create);
        ImageView imgXC = baseViewHolder.getView(R.id.img_xc);
        TextView tvXCName = baseViewHolder.getView(R.id.tv_xc_name);
        TextView tvXCSize = baseViewHolder.getView(R.id.tv_xc_num);
        TextView tvAddXC = baseViewHolder.getView(R.id.tv_add_ablum);

        tvXCName.setText(item.getName());
        tvXCSize.setText(item.getFileNum() + "个");
        // The first row is the create-album tile: it shows the add icon, a blank name and count,
        // and the add label.
        if (baseViewHolder.getLayoutPosition() == 0) {
            imgXC.setImageResource(R.mipmap.add_ablum);
            tvXCName.setText("");
            tvXCSize.setText("");
            tvAddXC.setVisibility(View.VISIBLE);
        } else {
            tvAddXC.setVisibility(View.GONE);
            // Empty albums show the default album icon. Otherwise the icon is hidden and the cover
            // is drawn as the background of the whole tile.
            if (item.getFileNum() == 0){
                imgXC.setImageResource(R.mipmap.df_album);
                imgXC.setVisibility(View.VISIBLE);
            } else {
                imgXC.setVisibility(View.GONE);
                Glide.with(activity)
                        .load(item.getCoverPath())
                        .into(new ViewTarget<View, Drawable>(rlCreate) {
                            @Override
                            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                // getCurrent() takes the drawable that a container drawable is
                                // currently showing; a plain drawable returns itself.
                                view.setBackground(drawable.getCurrent());
                            }
                        });
            }
        }
    }

    private void initItem_0(BaseViewHolder baseViewHolder, FileInfoBean item) {
        SwipeMenuLayout swipeMenuLayout = baseViewHolder.getView(R.id.layout_main);
        ImageView imgFile = baseViewHolder.getView(R.id.img_file);
        TextView tvFileName = baseViewHolder.getView(R.id.tv_file_name);
        TextView tvFileInfo = baseViewHolder.getView(R.id.tv_file_info);
        CheckBox mCheck = baseViewHolder.getView(R.id.mcheck);

        // In load mode the checkbox shows and swiping is always allowed; otherwise only roles
        // other than "member" can swipe.
        if (item.isLoad()) {
            mCheck.setVisibility(View.VISIBLE);
            swipeMenuLayout.setSwipeEnable(true);
        } else {
            mCheck.setVisibility(View.GONE);
            if (!role.equals("member")) {
                swipeMenuLayout.setSwipeEnable(true);
            } else {
                swipeMenuLayout.setSwipeEnable(false);
            }
        }

        // With an empty file name no icon is set, so the view keeps whatever image it had before.
        if (!StringUtils.isEmpty(item.getFileName())) {
            // The numeric type from FileUtil picks the icon. Types 4 and 5 load an image from the
            // item's URL or video cover, the other listed types use fixed resources, and any
            // unmatched value gets the generic icon.
            int type = FileUtil.getFileType(item.getFileName());
            if (type == 1) {
                imgFile.setImageResource(R.mipmap.wendang1);
            } else if (type == 2) {
                imgFile.setImageResource(R.mipmap.zip1);
            } else if (type == 3) {
                imgFile.setImageResource(R.mipmap.rar1);
            } else if (type == 4) {
                GlideUtil.with(item.getUrl(),imgFile);
            } else if (type == 5) {
                GlideUtil.with(item.getVideoCover(),imgFile);
            } else if (type == 6) {
                imgFile.setImageResource(R.mipmap.pdf);
            } else if (type == 7) {
                imgFile.setImageResource(R.mipmap.html);
            } else if (type == 8) {
                imgFile.setImageResource(R.mipmap.txt);
            } else if (type == 9) {
                imgFile.setImageResource(R.mipmap.doc);
            } else if (type == 10) {
                imgFile.setImageResource(R.mipmap.xlsx);
            } else if (type == 11) {
                imgFile.setImageResource(R.mipmap.psd);
            } else if (type == 12) {
                imgFile.setImageResource(R.mipmap.ppt);
            } else if (type == 13) {
                imgFile.setImageResource(R.drawable.jmui_audio);
            } else {
                imgFile.setImageResource(R.drawable.jmui_other);
            }
        }
        tvFileName.setText(item.getFileName());

        // The date is followed by a space only when it is present, so a missing date leaves the
        // sender or size first.
        String date = "";
        if (!StringUtils.isEmpty(item.getCreateDate())) {
            date = DateUtil.getyyyyMMddTime(item.getCreateDate()) + " ";
        }
        CharSequence msg;
        if (StringUtils.isEmpty(item.getNickName())) {
            msg = date + FileUtil.FormetFileSize(item.getFileSize());
        } else {
            // The nickname sits inside a font tag so that Html.fromHtml below shows it in the
            // accent color, in the order date, sender, formatted size.
            msg = date + "来自<font color= '#ff4e50'>" + item.getNickName() + "</font> " + FileUtil.FormetFileSize(item.getFileSize());

        }
        // Both variants go through Html.fromHtml; the text without a nickname simply has no tags.
        tvFileInfo.setText(Html.fromHtml(msg.toString()));

        // Taps on these ids reach the base adapter's child-click listener, which tells the row
        // body and the delete button apart by view id.
        baseViewHolder.addOnClickListener(R.id.ll_file);
        baseViewHolder.addOnClickListener(R.id.btnDelete);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


}
