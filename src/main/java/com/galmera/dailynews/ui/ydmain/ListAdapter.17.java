package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ellalin.BaseUtils.CountUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.HorientalTagAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.MyCustomTextView;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;
import com.galmera.dailynews.view.uiSuperPlayerView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

import jp.wasabeef.recyclerview.animators.LandingAnimator;
import org.greenrobot.eventbus.EventBus;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity,BaseViewHolder> implements
        WebViewIntent.ScanInterface {
    private Activity activity;
    private Colum mParam;
    private boolean expand = false;
    private String textColor, tagColor;//自定义 文字颜色 和 标签颜色
    private uiSuperPlayerView uiSuperPlayerView;

    private void fillItemHorientalTag(BaseViewHolder helper, List<Rows.TagConfigListBean> mTagBeans) {
        RecyclerView mTagRV = helper.getView(R.id.tag_recycler_view);
        LinearLayout mExpandLL = helper.getView(R.id.mExpandLL);
        TextView mExpandTv = (TextView) helper.getView(R.id.mExpandTv);
        ImageView mExpandImg = (ImageView) helper.getView(R.id.mExpandImg);
        // More than 10 tags use item type 160103 in a 4-column grid and show the expand/collapse
        // row; 5 to 10 tags use type 160102 in one horizontal row; 4 or fewer use type 160101 in a
        // grid with one column per tag. For example, 12 tags give 3 rows of 4, 7 tags scroll
        // sideways, and 3 tags fill one row of 3.
        if (mTagBeans.size() > 10) {
            for (int i = 0; i < mTagBeans.size(); i++) {
                mTagBeans.get(i).setItemType(160103);
                // Backgrounds cycle by index, so tag i gets backgrounds[i % backgrounds.length]
                // and the colors repeat once the list is longer than the array.
                mTagBeans.get(i).setBackground(backgrounds[i % backgrounds.length]);
                // The custom colors are stored without a leading "#", so one is prepended here; an
                // empty value leaves the tag's own color unchanged.
                if (!StringUtils.isEmpty(tagColor))mTagBeans.get(i).setTagColor("#" + tagColor);
                if (!StringUtils.isEmpty(textColor))mTagBeans.get(i).setTextColor("#" + textColor);
            }
            mExpandLL.setVisibility(View.VISIBLE);
            mTagRV.setLayoutManager(new GridLayoutManager(mContext, 4));
        } else {
            mExpandLL.setVisibility(View.GONE);

            if (mTagBeans.size() <= 4) {
                for (int i = 0; i < mTagBeans.size(); i++) {
                    mTagBeans.get(i).setItemType(160101);
                    mTagBeans.get(i).setBackground(backgrounds[i % backgrounds.length]);
                    if (!StringUtils.isEmpty(tagColor)) mTagBeans.get(i).setTagColor("#" + tagColor);
                    if (!StringUtils.isEmpty(textColor))mTagBeans.get(i).setTextColor("#" + textColor);
                }
                // With an empty tag list the span count here is 0, and GridLayoutManager rejects a
                // span count below 1.
                mTagRV.setLayoutManager(new GridLayoutManager(mContext, mTagBeans.size()));
            } else {
                for (int i = 0; i < mTagBeans.size(); i++) {
                    mTagBeans.get(i).setItemType(160102);
                    mTagBeans.get(i).setBackground(backgrounds[i % backgrounds.length]);
                    if (!StringUtils.isEmpty(tagColor))mTagBeans.get(i).setTagColor("#" + tagColor);
                    if (!StringUtils.isEmpty(textColor))mTagBeans.get(i).setTextColor("#" + textColor);
                }
                mTagRV.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
            }
        }
        mTagRV.setItemAnimator(new LandingAnimator(new OvershootInterpolator(1f)));
        mTagRV.getItemAnimator().setAddDuration(1000);
        mTagRV.getItemAnimator().setRemoveDuration(1000);
        mTagRV.getItemAnimator().setMoveDuration(1000);
        mTagRV.getItemAnimator().setChangeDuration(1000);

        // A new tag adapter is built on every bind, so the expand state and listeners below must
        // be set again each time.
        HorientalTagAdapter adapter = new HorientalTagAdapter(mTagBeans);
        mTagRV.setAdapter(adapter);
        // Expand is one field shared by the whole list adapter, not per row, so every bind resets
        // it to collapsed and the label and arrow must match that reset.
        expand = false;
        adapter.setExpand(expand);
        mExpandTv.setText(expand ? "收起" : "展开");
        // The arrow turns 180 degrees while expanded and returns to 0 when collapsed, in step with
        // the 收起/展开 label.
        mExpandImg.setRotation(expand ? 180 : 0);

        mExpandLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click flips the shared field, then pushes the new state to this row's tag
                // adapter and updates its label and arrow together.
                expand = !expand;
                adapter.setExpand(expand);
                mExpandTv.setText(expand ? "收起" : "展开");
                mExpandImg.setRotation(expand ? 180 : 0);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes mTagBeans directly, so the tag adapter must show the same
                // list in the same order.
                Rows.TagConfigListBean entity = mTagBeans.get(position);
                // In choose-tag style a click toggles the tag's selection and posts the whole tag
                // as JSON so another screen can switch column. Otherwise the tag either jumps to a
                // column or opens TagListActivity.
                if (mParam != null && mParam.isChooseTagStyle()) {
                    if (entity.isTagSelect()) {
                        mTagBeans.get(position).setTagSelect(false);
                    } else {
                        mTagBeans.get(position).setTagSelect(true);
                    }
                    // The whole tag list is redrawn so the toggled selection shows at once.
                    baseQuickAdapter.notifyDataSetChanged();
                    EventBussBean mBean = new EventBussBean(EventBussBean.TAG_SWITCH_COLUMN);
                    mBean.setMessage(new Gson().toJson(entity));
                    EventBus.getDefault().post(mBean);
                } else {
                    if (!StringUtils.isEmpty(entity.getJumpColumnId())) {
                        EventBussBean mBean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                        // A missing manner id is sent as an empty field, so the message always has
                        // three colon-separated parts: jumpColumnId:mannerId:remarks.
                        String mannerId = "";
                        if (!StringUtils.isEmpty(entity.getMannerId())) {
                            mannerId = entity.getMannerId();
                        }
                        mBean.setMessage(entity.getJumpColumnId() + ":" + mannerId + ":" + entity.getRemarksX());
                        EventBus.getDefault().post(mBean);
                    } else {
                        Intent mIntent = new Intent(activity, TagListActivity.class);
                        mIntent.putExtra("columnId", entity.getColumnIdX());
                        mIntent.putExtra("title", entity.getRemarksX());
                        mIntent.putExtra("mannerId", entity.getMannerId());
                        // The tag id is passed only when the click type is exactly "0".
                        if (!StringUtils.isEmpty(entity.getClickType()) && entity.getClickType().equals("0")) {
                            mIntent.putExtra("id", entity.getIdX());
                        }
                        // This extra marks that TagListActivity was opened from a tag.
                        mIntent.putExtra("isTagToColumn", "1");
                        activity.startActivity(mIntent);
                    }
                }
            }
        });
    }

    /**
     * 搜索等标题
     */
    private void fillItemTopSearchHeader(BaseViewHolder helper, Rows item) {
        TextView mTvName = helper.getView(R.id.tv_name);
        mTvName.setText(item.getTitle());
    }

    /**
     * 搜索等 单行文本
     */
    private void fillItemTopSearchSingleTitle(BaseViewHolder helper, Rows item) {
        TextView tv_number = helper.getView(R.id.tv_number);
        ImageView img_right_icon = helper.getView(R.id.img_right_icon);
        ImageView img_tag = helper.getView(R.id.img_tag);
        MyCustomTextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_number_2 = helper.getView(R.id.tv_number_2);
    }

    /**
     * 搜索等 视频
     */
    private void fillItemTopSearchBigVideo(BaseViewHolder helper, Rows item) {
        ImageView img_cover = helper.getView(R.id.img_cover);
        TextView tv_number = helper.getView(R.id.tv_number);
        MyCustomTextView tv_title = helper.getView(R.id.tv_title);
        ImageView img_tag = helper.getView(R.id.img_tag);
        tv_number.setText(item.getImgNum() + "");
        tv_title.setText("测试素材塞到甲方赛道樊笼");
        img_cover.setImageResource(R.mipmap.bg_start_1);
        // The rank picks the badge: 3 or less gets a red number background with the 爆 tag, 4 gets
        // 热, and 5 or more gets 新. Both of the last two use a gray background.
        if (item.getImgNum() <= 3) {
            tv_number.setBackgroundResource(R.mipmap.icon_bg_number_red);  //背景红
            img_tag.setImageResource(R.mipmap.icon_txt_bao);  //上爆
        } else {
            if (item.getImgNum() < 5) {
                img_tag.setImageResource(R.mipmap.icon_txt_re);  //上热
            } else {
                img_tag.setImageResource(R.mipmap.icon_txt_xin);  //上新
            }
            tv_number.setBackgroundResource(R.mipmap.icon_bg_number_gray);
        }
    }

    /**
     * 加载 视频
     */
    private void fillItem7DayBigVideo(final BaseViewHolder helper, final Rows item) {
        ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
        LinearLayout layout_video = (LinearLayout) helper.getView(R.id.layout_video);
        uiSuperPlayerView superPlayerView = (uiSuperPlayerView) helper.getView(R.id.video_superplayer);
        uiStandardGSYVideoPlayer gsyVideoPlayer = (uiStandardGSYVideoPlayer) helper.getView(R.id.video_superplayer_1);
        RelativeLayout mRlVideoParam = (RelativeLayout) helper.getView(R.id.rl_video_param);
        ImageView videoIcon = (ImageView) helper.getView(R.id.image_video_bg);
        LinearLayout mLlTopView = (LinearLayout) helper.getView(R.id.layout_top);
        ImageView ivBack = (ImageView) helper.getView(R.id.back);
        TextView mTvTitle = (TextView) helper.getView(R.id.text_title);
        ImageView ivRight = (ImageView) helper.getView(R.id.image_right);
        ProgressBar mPbLive = (ProgressBar) helper.getView(R.id.pb_live_);
        ImageView ivPlay = (ImageView) helper.getView(R.id.image_play);
        TextView tvCurrentTime = (TextView) helper.getView(R.id.text_timess);
        TextView tvTotalTime = (TextView) helper.getView(R.id.text_play_countss);
        RelativeLayout mRlTipsWifi = (RelativeLayout) helper.getView(R.id.rl_tipswifi);
        TextView mTvTips = (TextView) helper.getView(R.id.tv_tips);
        TextView mTvCommit = (TextView) helper.getView(R.id.tv_commit);
        TextView mTvCancle = (TextView) helper.getView(R.id.tv_cancle);
        ImageView img_left = (ImageView) helper.getView(R.id.img_left);
        ImageView icon_start = (ImageView) helper.getView(R.id.icon_start);
        MyCustomTextView tv_title = (MyCustomTextView) helper.getView(R.id.tv_title);
        TextView tv_brower_num = (TextView) helper.getView(R.id.tv_brower_num);   //浏览量
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);
        CircleImageView img_author = (CircleImageView) helper.getView(R.id.img_author);
        TextView tv_author = (TextView) helper.getView(R.id.tv_author);
        TextView tv_issue_time = (TextView) helper.getView(R.id.tv_issue_time);
        TextView tv_attention = (TextView) helper.getView(R.id.tv_attention);
        ImageView img_more = (ImageView) helper.getView(R.id.img_more);

        tv_title.setText(item.getTitle());

        if (item.getContentBehavior() != null) {
            int browerNum = item.getContentBehavior().getPageViewCount(); //浏览量
            // Zero or fewer views clears the text but leaves the view's visibility as the recycled
            // layout had it.
            if (browerNum > 0) {
                tv_brower_num.setVisibility(View.VISIBLE);
                tv_brower_num.setText(CountUtil.judge(browerNum) + "人气");
            }else {
                tv_brower_num.setText("");
            }
        }
        //封面为空时显示默认图
        if (StringUtils.isEmpty(item.getVideoCover())) {
            img_left.setImageResource(R.mipmap.def_bg);
        }else {
            GlideUtil.with(item.getVideoCover(), img_left);
        }

        setVideoTimeLen(tv_date, item.getTimeLen() + "");  //视频时长

        // Only the value 1 counts as followed; any other value shows the follow button in the
        // primary color.
        if (item.getFollowedByMe() == 1) {
            tv_attention.setText("已关注");
            tv_attention.setTextColor(tv_attention.getContext().getResources().getColor(R.color.color_999999));
        } else {
            tv_attention.setText("关注");
            tv_attention.setTextColor(tv_attention.getContext().getResources().getColor(R.color.colorPrimary_btm));
        }

        // This sets the title again after the plain setText above, this time parsed as HTML with
        // the user's font size.
        setTitleForFont(tv_title, item);

        String mCreateUserPhoto = item.getCreateUserPhoto();
        // Without an author photo the avatar is hidden, not shown as a placeholder.
        if (TextUtils.isEmpty(mCreateUserPhoto)) {
            img_author.setVisibility(View.GONE);
        } else {
            img_author.setVisibility(View.VISIBLE);
            GlideUtil.with(UriUtil.checkUri(mCreateUserPhoto), img_author);
        }

        refreshComment(tv_author, tv_issue_time, item);
    }

    /**
     * 加载 视频
     */
    private void fillItem7DayBigLittleVideo(final BaseViewHolder helper, final Rows item) {
        ImageView img_icon = (ImageView) helper.getView(R.id.img_icon);
        ImageView img_left = (ImageView) helper.getView(R.id.img_left);
        ImageView icon_start = (ImageView) helper.getView(R.id.icon_start);
        MyCustomTextView tv_title = (MyCustomTextView) helper.getView(R.id.tv_title);
        TextView tv_brower_num = (TextView) helper.getView(R.id.tv_brower_num);   //浏览量
        TextView tv_date = (TextView) helper.getView(R.id.tv_date);

        setTitleForFont(tv_title, item);
        if (item.getContentBehavior() != null) {
            int browerNum = item.getContentBehavior().getPageViewCount(); //浏览量
            if (browerNum > 0) {
                tv_brower_num.setVisibility(View.VISIBLE);
                tv_brower_num.setText(CountUtil.judge(browerNum) + "次播放");
            } else {
                tv_brower_num.setText("");
            }

            int agreeWithCount = item.getContentBehavior().getAgreeWithCount(); //点赞量
            // The like count goes into tv_date in this layout; zero or fewer clears it.
            if (agreeWithCount > 0) {
                tv_date.setText(CountUtil.judge(agreeWithCount) + "赞"); //赞数
            }else {
                tv_date.setText("");
            }
        }
        if (StringUtils.isEmpty(item.getVideoCover())) {
            img_left.setImageResource(R.mipmap.def_bg);
        }else {
            GlideUtil.with(item.getVideoCover(), img_left);
        }
    }

    /**
     * 左图  右文
     */
    private void fillItem7DayLeftBigImg(BaseViewHolder helper, Rows item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageView img_left = helper.getView(R.id.img_left);
        MyCustomTextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_brower_num = helper.getView(R.id.tv_brower_num);
        TextView tv_img_num = helper.getView(R.id.tv_img_num);
        TextView tv_date = helper.getView(R.id.tv_date);

        setTitleForFont(tv_title, item);
        refreshComment(tv_brower_num, item);

        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            GlideUtil.with("http://sdf", img_left);
        } else {
            // The path may hold several comma-separated URLs, and only the first is shown as the
            // thumbnail.
            String[] urls = item.getTitleFilePath().split(",");   //用逗号分隔  取第一张
            if (urls.length > 0) {
                GlideUtil.with(UriUtil.checkUri(urls[0]), img_left);
            }
        }

        // The count label shows only for galleries with more than one image, for example "3张".
        if (item.getImgNum() > 1) {
            tv_img_num.setVisibility(View.VISIBLE);
            tv_img_num.setText(item.getImgNum() + "张");
        } else {
            tv_img_num.setVisibility(View.GONE);
        }
    }

    /**
     * 左图  右文
     */
    private void fillItem7DayLeftLittelImg(BaseViewHolder helper, Rows item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        ImageView img_left = helper.getView(R.id.img_left);
        MyCustomTextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_brower_num = helper.getView(R.id.tv_brower_num);
        TextView tv_date = helper.getView(R.id.tv_date);

        setTitleForFont(tv_title, item);
        refreshComment(tv_brower_num, item);

        if (TextUtils.isEmpty(item.getTitleFilePath())) {
            GlideUtil.with("http://sdf", img_left);
        } else {
            String[] urls = item.getTitleFilePath().split(",");   //用逗号分隔  取第一张
            if (urls.length > 0) {
                GlideUtil.with(UriUtil.checkUri(urls[0]), img_left);
            }
        }
    }

    /**
     * 纯文本
     */
    private void fillItem7DaySingleTitle(BaseViewHolder helper, Rows item) {
        ImageView img_icon = helper.getView(R.id.img_icon);
        MyCustomTextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_brower_num = helper.getView(R.id.tv_brower_num);
        TextView tv_date = helper.getView(R.id.tv_date);

        setTitleForFont(tv_title, item);
        refreshComment(tv_brower_num, item);
    }

    /**
     * 根据设置的 字体大小 更新控件的大小
     */
    private void setTitleForFont(TextView title, Rows item) {
        // The stored font size is truncated to an int and applied in sp.
        int mSp = (int) PreferenceHelper.getFontSize(App.getInstance().getApplicationContext());
        // A null title becomes an empty string, so Html.fromHtml always receives a string.
        String tips = item.getTitle() == null ? "" : item.getTitle();
        title.setText(Html.fromHtml(tips));
        title.setTextSize(mSp);
        // The font replacement runs after the size is set, on the final text.
        FontsUtil.replaceSingleFont(title);
    }
}
