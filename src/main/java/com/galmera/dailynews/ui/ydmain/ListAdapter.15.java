package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.ScreenUtil;
import com.galmera.dailynews.ui.ydmain.BizEntity.ColumnUserBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.BannerImageLoader;
import com.galmera.dailynews.util.ImageUtil;
import com.galmera.dailynews.util.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

public abstract class ListAdapter extends  BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface
{
    private Activity activity;
    private int dayNum = 3;
    private String columId;
    protected HttpProxy httpProxy;

    /**
     * 点击回调
     */
    private onLabelClickListener onLabelClickListener = null;
    public interface onLabelClickListener{
        /**
         * 标签点击回调接口
         */
        void onclick(HomeMultiItemEntity item, LinearLayout linearLayout, View view);

    }
    private void fillItemPolitycalHeaderLabel(final BaseViewHolder holder, final Rows item)
    {
        final LinearLayout layout = (LinearLayout) holder.getView(R.id.layout_all);
            int[] imgs;
        if ("23".equals(HttpRequest.getAreaId())) {
            imgs = new int[]{
                    R.mipmap.icon_btn_bg_zs,
                    R.mipmap.icon_btn_bg_zs,
                    R.mipmap.icon_btn_bg_zs,
            };
        }else {
            imgs = new int[]{
                    R.mipmap.icon_service3,
                    R.mipmap.icon_service4,
                    R.mipmap.icon_service5,
            };
        }
        List<Rows> labels = item.getShowList();
        int height = (int) activity.getResources().getDimensionPixelSize(R.dimen.width_36dp);
        int margin = (int) activity.getResources().getDimensionPixelSize(R.dimen.width_16dp);
        int width = 0;
        if (labels.size() >= 3)
        {
            //3个一行
            int count = 3;
            // Margin slots are two outer edges plus one gap between each pair of labels, so with 5
            // labels and a 16dp margin of 48px: 48 * (2 + 4) = 288px, then (1080 - 288) / 3 =
            // 264px per label on a 1080px screen. The width is shared three ways even when there
            // are more than three labels.
            int allMargin = margin * (2 + (labels.size() - 1));
            width = (ScreenUtil.getDisplayWidth() - allMargin) / count;
        }
        else if (labels.size() >= 2){
            //2个一行
            int count = 2;
            // Only reached with exactly two labels, so allMargin is margin * 3; with 48px margins
            // on a 1080px screen each label is (1080 - 144) / 2 = 468px wide.
            int allMargin = margin * (2 + (labels.size() - 1));
            width = (ScreenUtil.getDisplayWidth() - allMargin) / count;
        }else {
            // A single label, or an empty list, takes the full width minus both outer margins. An
            // empty list adds no views below.
            width = ScreenUtil.getDisplayWidth() - activity.getResources().getDimensionPixelSize(R.dimen.width_16dp) * 2;
        }
        layout.removeAllViews();
        // The condition compares two fixed literals, so it is always true: this branch always runs
        // and the sorted leader-card branch below never does.
        if (!"23".equals("6")){
            for (int i = 0; i < labels.size(); i++) {
                TextView text = new TextView(activity);
                text.setText(labels.get(i).getPosition());
                text.setTextColor(activity.getResources().getColorStateList(R.color.selector_major));
                // imgs always has three entries, so the index is taken modulo 3 and the
                // backgrounds repeat for a fourth label and beyond.
                ImageUtil.setViewGrayBackground(text, imgs[i % 3], R.drawable.them_2_gray_bg);
                text.setGravity(Gravity.CENTER);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                layout.addView(text, new LinearLayout.LayoutParams(width, height));
                text.setTag(labels.get(i).getId());
                text.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String tag = (String) v.getTag();
                        if(onLabelClickListener != null){
                            onLabelClickListener.onclick(item,layout,v);
                        }
                    }
                });
                // A spacer goes only between labels, never after the last one, so the row ends
                // flush with the width worked out above.
                if (i != labels.size() - 1) {
                    layout.addView(new Space(activity), new LinearLayout.LayoutParams(margin, height));
                }
            }
        }else {
            try {
                // Sort order comes from getPersonPositionId parsed as integers. A value that does
                // not parse makes the pair compare equal instead of stopping the sort, and the
                // outer catch covers any failure of the sort itself.
                Collections.sort(labels, new Comparator<Rows>() {
                    @Override
                    public int compare(Rows o1, Rows o2) {
                        int p = 0;
                        try{
                            p = Integer.parseInt(o1.getPersonPositionId()) - Integer.parseInt(o2.getPersonPositionId());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return p;
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }


            for (int i = 0; i < labels.size(); i++) {
                View labelView = LayoutInflater.from(activity).inflate(R.layout.item_political_voice_header_label_child,null);
                ImageView imgHead = labelView.findViewById(R.id.cirecle_img_head);
                TextView tvName = labelView.findViewById(R.id.tv_leader_name);
                TextView tvPosition = labelView.findViewById(R.id.tv_leader_pos);
                GlideUtil.with(labels.get(i).getPersonPhoto(), imgHead);
                tvName.setText(labels.get(i).getPersonName());
                tvPosition.setText(labels.get(i).getRemarks());
                layout.addView(labelView);
                // The tag here is the position id, while the other branch tags each view with the
                // row id, so a listener reading the tag gets a different key depending on which
                // branch built the view.
                labelView.setTag(labels.get(i).getPersonPositionId());
                labelView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String tag = (String) v.getTag();
                        if(onLabelClickListener != null){
                            onLabelClickListener.onclick(item,layout,v);
                        }
                    }
                });
            }
        }
        // This registers a child click on card_1 with the base adapter, separate from the
        // per-label listeners above, so the item can also be handled through the adapter's child
        // click callback.
        holder.addOnClickListener(R.id.card_1);
    }

    private void fillItemTownsHot3big_item(BaseViewHolder holder, final Rows item)
    {
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        tvNum.setText(item.getNum()+"");
        tvTitle.setText(item.getTitle());
        Log.d("TownsHot3big_item", "-----------");
    }
    private void fillItemTownsHot4big_item(BaseViewHolder holder, final Rows item)
    {
        ImageView imgLeft = (ImageView) holder.getView(R.id.img_left);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvDate = (TextView) holder.getView(R.id.tv_date);
        Log.d("TownsHot4big_item", "-----------");
        tvTitle.setText(item.getTitle());

        imgLeft.setScaleType(ImageView.ScaleType.CENTER_CROP);
        tvTitle.setMaxLines(1);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // publicTime starts empty and the replace calls only ever act on that empty string, so
        // tvDate is always set to an empty string whatever the timestamp is.
        String publicTime = "";
        if (DateUtil.getTimestampString(item.getPublishTime()).contains("天前")) {
            String f =  DateUtil.getTimestampString(item.getPublishTime()).replace("天前","");
            if (!StringUtils.isEmpty(f)) {
                // parseInt throws if the text left after removing the "days ago" suffix is not a
                // plain number; nothing in this method catches that exception.
                if (Integer.parseInt(f) > dayNum) {
                    publicTime = publicTime.replace(DateUtil.getTimestampString(item.getPublishTime()),"");
                }
            }
        }else if (DateUtil.getTimestampString(item.getPublishTime()).contains("月")) {
            publicTime = publicTime.replace(DateUtil.getTimestampString(item.getPublishTime()), "");
        }
        tvDate.setText(publicTime);
        if (TextUtils.isEmpty(item.getVideoCoverUrl())) {
            if (TextUtils.isEmpty(item.getTitleFilePath())) {
                GlideUtil.with("http://sdf", imgLeft);
            } else {
                // titleFilePath may hold several comma-separated paths; only the first one is
                // loaded as the thumbnail. A video cover, when present, takes priority over it.
                String[] imgs = item.getTitleFilePath().split(",");
                if (imgs.length > 0)
                    GlideUtil.with(UriUtil.checkUri(imgs[0]), imgLeft);
            }
        } else {
            GlideUtil.with(UriUtil.checkUri(item.getVideoCoverUrl()), imgLeft);
        }
    }
    private void fillItemTownsHot3big(BaseViewHolder holder, final Rows item)
    {
        ImageView img_tag = (ImageView) holder.getView(R.id.img_tag);
        LinearLayout layout_more = (LinearLayout) holder.getView(R.id.layout_more);
        RecyclerView recy_hot = (RecyclerView) holder.getView(R.id.recy_hot);
        img_tag.setImageResource(R.mipmap.icon_3_hot);
        layout_more.setVisibility(View.GONE);
        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getShowList() != null) {
                    Intent intent = new Intent(activity, TagListActivity.class);
                    intent.putExtra("title", "三大热议");
                    intent.putExtra("isTagToColumn", "1");
                    intent.putExtra("id", (Serializable) item.getShowList());
                    activity.startActivity(intent);
                }
            }
        });
        try {
            // Rows whose id is null are dropped, but each kept row is numbered by its index in the
            // original list, so numbering can skip when entries are null. setFileType and setNum
            // change the shared Rows objects in place, which picks the nested item layout.
            if (item.getShowList() != null && item.getShowList().size() > 0) {
                final List list = item.getShowList();
                final List lists = new ArrayList();
                for (int i=0;i<list.size();i++) {
                    if (list.get(i)!=null) {
                        ((Rows)list.get(i)).setFileType(-6203);
                        ((Rows)list.get(i)).setNum(i+1);
                        lists.add(list.get(i));
                    }
                }
                recy_hot.setLayoutManager(new LinearLayoutManager(activity));
                // The nested adapter is built with a null fourth argument, so a label click or
                // anything else that depends on that argument is not available inside the embedded
                // list.
                ListAdapter recentWordsRvAdapter = new ListAdapter(lists,false,"",null) {
                    @Override
                    public void lazyRefresh() { }
                };
                recy_hot.setAdapter(recentWordsRvAdapter);
                recentWordsRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(activity, NewInfoActivity.class);
                        // The position is looked up in the original list, not in the filtered
                        // lists the nested adapter shows, so a null entry removed earlier shifts
                        // the row opened by a click.
                        intent.putExtra("ID", ((Rows)list.get(position)).getId());
                        Rows row = new Rows();
                        row.setId(((Rows)list.get(position)).getId());
                        intent.putExtra("rows", row);
                        activity.startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void fillItemTownsHot4big(BaseViewHolder holder, final Rows item)
    {
        ImageView img_tag = (ImageView) holder.getView(R.id.img_tag);
        LinearLayout layout_more = (LinearLayout) holder.getView(R.id.layout_more);
        RecyclerView recy_hot = (RecyclerView) holder.getView(R.id.recy_hot);
        img_tag.setImageResource(R.mipmap.icon_4_hot);
        layout_more.setVisibility(View.GONE);
        layout_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        try {
            // The same pattern as the three-item block, but laid out as a two-column grid and
            // using its own file type so the nested adapter chooses the four-item cell.
            if (item.getShowList() != null && item.getShowList().size() > 0) {
                final List list = item.getShowList();
                final List lists = new ArrayList();
                for (int i=0;i<list.size();i++) {
                    if (list.get(i)!=null) {
                        ((Rows)list.get(i)).setFileType(-6204);
                        ((Rows)list.get(i)).setNum(i+1);
                        lists.add(list.get(i));
                    }
                }
                recy_hot.setLayoutManager(new GridLayoutManager(activity,2) );
                ListAdapter recentWordsRvAdapter = new ListAdapter(lists,false,"",null) {
                    @Override
                    public void lazyRefresh() { }
                };
                recy_hot.setAdapter(recentWordsRvAdapter);
                recentWordsRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(activity, NewInfoActivity.class);
                        intent.putExtra("ID", ((Rows)list.get(position)).getId());
                        Rows row = new Rows();
                        row.setId(((Rows)list.get(position)).getId());
                        intent.putExtra("rows", row);
                        activity.startActivity(intent);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 获取浏览用户并显示头像（最多8个）
     * @param yd_avatar_layout_pic
     * @param txt_browse
     */
    public void findColumnUser(final LinearLayout yd_avatar_layout_pic, final TextView txt_browse, final LinearLayout ll_brower) {
        HashMap<String,String> params = new HashMap<>();
        params.put("columnId",columId);
        ResponsStringData resp = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {

                    if (!StringUtils.isEmpty(response)){

                        JSONObject object = new JSONObject(response);

                        if ("200".equals(object.getString("code"))){
                            if (!StringUtils.isEmpty(object.getString("data"))){

                                Gson gson = new Gson();
                                final List<ColumnUserBean> list = gson.fromJson(object.getString("data"),
                                        new TypeToken<List<ColumnUserBean>>() {}.getType());
                                // At most 8 avatars are drawn however many users come back. The
                                // first has no left margin and each later one gets the 2dp gap, so
                                // they pack left to right. An empty list, a non-200 code or a
                                // failure leaves the views exactly as they were.
                                if (list != null) {
                                    if (list.size() > 0) {

                                        yd_avatar_layout_pic.setVisibility(View.VISIBLE);
                                        txt_browse.setVisibility(View.VISIBLE);
                                        ll_brower.setVisibility(View.VISIBLE);
                                        // The container is cleared first so a repeat call for the
                                        // same holder replaces the avatars instead of adding to
                                        // them.
                                        yd_avatar_layout_pic.removeAllViews();
                                        int pic_headSize = activity.getResources()
                                                .getDimensionPixelSize(R.dimen.margin_18dp);
                                        int pic_head_leftSize = activity.getResources()
                                                .getDimensionPixelSize(R.dimen.margin_2dp);
                                        int size = list.size();
                                        if (list.size() > 8) {
                                            size = 8;
                                        }
                                        for (int i = 0; i < size; i++) {
                                            CircleImageView circleImageView = (CircleImageView) View.inflate(activity,
                                                    R.layout.itme_visit_image, null);
                                            ViewGroup.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(pic_headSize, pic_headSize);
                                            if (i != 0) {
                                                ((LinearLayout.LayoutParams) mLayoutParams).leftMargin =
                                                        pic_head_leftSize;
                                            }

                                            GlideUtil.with(list.get(i).getUserPhoto(), circleImageView);
                                            circleImageView.setLayoutParams(mLayoutParams);
                                            yd_avatar_layout_pic.addView(circleImageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e("findBehaviors",e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String strException) {

            }
        };
        httpProxy.findColumsUser(params, resp);
    }
    /**
     * 获取总浏览数
     * @param textView
     */
    public void findColumnCount(final TextView textView,final LinearLayout ll_brower) {
        HashMap<String,String> params = new HashMap<>();
        params.put("columnId",columId);
        ResponsStringData resp = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    if (!StringUtils.isEmpty(response)) {

                        {


                            // A numeric count of zero hides only the text and leaves ll_brower
                            // untouched, yet the text is still set. A non-numeric response is
                            // shown as received and makes the row visible.
                            if (StringUtils.isInteger(response)) {
                                if (Integer.parseInt(response) == 0) {
                                    textView.setVisibility(View.GONE);
                                } else {
                                    textView.setVisibility(View.VISIBLE);
                                    ll_brower.setVisibility(View.VISIBLE);
                                }
                                textView.setText("浏览人数:" + CountUtil.judge(Integer.parseInt(response)) + "人");
                            } else {
                                textView.setText("浏览人数:" + response + "人");
                                ll_brower.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger.e("findBehaviors",e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String response) {

            }
        };
        httpProxy.findColumsLog(params, resp);
    }

    /**
     * 设置轮播广告图
     */
    private void setBannerData(Banner banner, List<String> titleFilePath, List<Integer> imageBanner) {
        banner.setImageLoader(new BannerImageLoader());
        // Remote paths take priority; the local resource list is used only when titleFilePath is
        // null or empty. setImages and the other settings are applied before start() so the first
        // frame uses them.
        if (titleFilePath != null && titleFilePath.size() > 0) {
            banner.setImages(titleFilePath);
        } else {
            banner.setImages(imageBanner);
        }
        // Slides advance every 3000 ms.
        banner.setDelayTime(3000);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerStyle(0);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

}
