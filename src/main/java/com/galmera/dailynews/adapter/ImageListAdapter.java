/*
 * Binds either a file list or an album grid, depending on an adapter-wide type that setType sets
 * and that defaults to 0. Each row's layout comes from the item's own type, but convert picks the
 * binder from the field. So items must be FileInfoBean when the field is 0 and AlbumBean when it
 * is 1. File rows show an icon by file kind, the name, and an HTML info line. Album rows show a
 * name, a count and a cover drawn as the row background, which is loaded through Glide with the
 * stored activity.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.entity.AlbumBean;
import com.galmera.dailynews.group.entity.FileInfoBean;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.List;

public class ImageListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {
    private Activity activity;
    private int type = 0;
    public ImageListAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_file_group_wj);
        addItemType(1, R.layout.item_file_group_xc);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // The cast follows this field, not item.getItemType(), so every row in the list is bound
        // as the same bean kind.
        switch (type) {
            case 0:
                initItem_0(helper, (FileInfoBean) item);
                break;
            case 1:
                initItem_1(helper, (AlbumBean) item);
                break;
            default:
                break;
        }
    }

    /**
     * The first position is always the "add album" tile: it shows the add icon, blanks the name
     * and count set just above, and shows tv_add_ablum. Other rows show a default icon on a grey
     * background when the album holds zero files. Otherwise they hide the icon and load the cover
     * as rl_create's background.
     */
    private void initItem_1(BaseViewHolder helper, AlbumBean bean){
        RelativeLayout rl_create = helper.getView(R.id.rl_create);

        ImageView img_xc = helper.getView(R.id.img_xc);
        TextView tv_xc_name = helper.getView(R.id.tv_xc_name);
        TextView tv_xc_num = helper.getView(R.id.tv_xc_num);
        TextView tv_add_ablum = helper.getView(R.id.tv_add_ablum);

        tv_xc_name.setText(bean.getName());
        tv_xc_num.setText(bean.getFileNum() + "个");
        if (helper.getLayoutPosition() == 0){
            img_xc.setImageResource(R.mipmap.add_ablum);
            tv_xc_name.setText("");
            tv_xc_num.setText("");
            tv_add_ablum.setVisibility(View.VISIBLE);
        }else {
            tv_add_ablum.setVisibility(View.GONE);

            if (bean.getFileNum() == 0){
                img_xc.setImageResource(R.mipmap.df_album);
                img_xc.setVisibility(View.VISIBLE);
                rl_create.setBackgroundResource(R.drawable.shape_4_radius_light_gray);
            }else {
                img_xc.setVisibility(View.GONE);
                // A ViewTarget on rl_create lets Glide deliver the drawable as the layout's
                // background instead of into an ImageView. resource.getCurrent() applies the
                // drawable's current state, or frame, as the background.
                Glide.with(activity).load(bean.getCoverPath()).into(new ViewTarget<View, Drawable>(rl_create) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        rl_create.setBackground(resource.getCurrent());
                    }
                });
            }
        }
    }

    private void initItem_0(BaseViewHolder helper, FileInfoBean bean){
        ImageView img_file = helper.getView(R.id.img_file);
        TextView tv_file_name = helper.getView(R.id.tv_file_name);
        TextView tv_file_info = helper.getView(R.id.tv_file_info);
        CheckBox mcheck = helper.getView(R.id.mcheck);
        // The checkbox is shown only for beans flagged as loaded.
        if (bean.isLoad()){
            mcheck.setVisibility(View.VISIBLE);
        }else {
            mcheck.setVisibility(View.GONE);
        }
        // FileUtil.getFileType maps the name to a kind code. Codes 4 and 5 load a remote image
        // (the file URL or the video cover), the other listed codes pick a fixed icon, and any
        // unlisted code falls back to the generic icon. With an empty name no icon is set, so the
        // view keeps its previous image.
        if (!StringUtils.isEmpty(bean.getFileName())) {
            int fileType = FileUtil.getFileType(bean.getFileName());
            if (fileType == 1) {
                img_file.setImageResource(R.mipmap.wendang1);
            } else if (fileType == 2) {
                img_file.setImageResource(R.mipmap.zip1);
            } else if (fileType == 3) {
                img_file.setImageResource(R.mipmap.rar1);
            } else if (fileType == 4) {
                GlideUtil.with(bean.getUrl(),img_file);
            }else if (fileType == 5) {
                GlideUtil.with(bean.getVideoCover(),img_file);
            }else if(fileType == 6){
                img_file.setImageResource(R.mipmap.pdf);
            }else if(fileType == 7){
                img_file.setImageResource(R.mipmap.html);
            }else if(fileType == 8){
                img_file.setImageResource(R.mipmap.txt);
            }else if(fileType == 9){
                img_file.setImageResource(R.mipmap.doc);
            }else if(fileType == 10){
                img_file.setImageResource(R.mipmap.xlsx);
            }else if(fileType == 11){
                img_file.setImageResource(R.mipmap.psd);
            }else if(fileType == 12){
                img_file.setImageResource(R.mipmap.ppt);
            } else if(fileType == 13){
                img_file.setImageResource(R.drawable.jmui_audio);
            }  else {
                img_file.setImageResource(R.drawable.jmui_other);
            }
        }
        tv_file_name.setText(bean.getFileName());
        // Builds the info line piece by piece: an optional date plus a space, then an optional 来自
        // label with the nickname in a red font tag, then the formatted size. For date D, nickname
        // N and size S this gives "D 来自<font ...>N</font> S", and Html.fromHtml renders the tag as
        // colour.
        String userName = "";
        if (!StringUtils.isEmpty(bean.getCreateDate())){
            userName = DateUtil.getyyyyMMddTime(bean.getCreateDate()) + " ";
        }
        if (!StringUtils.isEmpty(bean.getNickName())){
            userName += "来自<font color= '#ff4e50'>" + bean.getNickName() + "</font> " ;
        }
        userName += FileUtil.FormetFileSize(bean.getFileSize());
        tv_file_info.setText(Html.fromHtml(userName));
        // Taps on ll_file go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ll_file);
    }

    public void setType(int type) {
        this.type = type;
    }
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
