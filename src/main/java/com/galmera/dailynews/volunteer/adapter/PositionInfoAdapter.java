/*
 * Binds a mixed list for one position page. A detail card (type 0) shows the name and address,
 * area-specific details, the description, a video cover, a stack of tappable photos and a banner.
 * Activity cards (type 2) carry a status badge, and service team cards (type 3) show a logo, name
 * and introduction. convert picks a fill method by item type and casts the entity to that type's
 * bean, so each item's type must match its class. Activity and team cards show their section
 * header only on the first card of a run of the same class. setActivity must be called before type
 * 0 rows bind.
 */
package com.galmera.dailynews.volunteer.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.http.HttpRequest;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.BannerImageLoaderList;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.volunteer.bean.PositionActivityBean;
import com.galmera.dailynews.volunteer.bean.PositionListBean;
import com.galmera.dailynews.volunteer.bean.ServiceTeamBean;
import com.galmera.dailynews.volunteer.utils.ExpandableTextView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class PositionInfoAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Context for the photo ImageViews built in fillItem0, and the activity that starts the photo
     * browser on a tap; it stays null until setActivity is called.
     */
    private Activity activity;

    /**
     * Checked in fillItem0: if it contains 基地 the intro heading reads 基地介绍, otherwise it reads
     * 站所介绍.
     */
    private String name;

    private boolean isOpen;

    public void setActivity(Activity activity){
        this.activity = activity;
    }
    public void setName(String name){
        this.name = name;
    }

    public PositionInfoAdapter(List<HomeMultiItemEntity> data) {
        super(data);

        // Each type number maps to its row layout; convert fills only these three types.
        addItemType(0, R.layout.item_position_info);
        addItemType(2, R.layout.item_position_activity_list);
        addItemType(3, R.layout.item_position_service_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {

        // The casts trust the reported type: a type 2 entry that is not a PositionActivityBean
        // would throw ClassCastException.
        switch (item.getItemType()) {
            case 0:
                fillItem0(helper, (PositionListBean) item);
                break;
            case 2:
                fillItem2(helper, (PositionActivityBean) item);

                break;
            case 3:
                fillItem3(helper, (ServiceTeamBean.ServiceTeam) item);
                break;
        }
    }

    private void fillItem2(BaseViewHolder helper, PositionActivityBean item) {
        TextView tvTitle = helper.getView(R.id.tv_task_title);
        TextView tvType = helper.getView(R.id.tv_task_type);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvNum1 = helper.getView(R.id.tv_num1);
        TextView tvNum2 = helper.getView(R.id.tv_num2);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvAddres = helper.getView(R.id.tv_address);
        TextView tvContent = helper.getView(R.id.tv_content);

        String title = item.getTitle();
        tvTitle.setText(title);
        tvName.setText("发布阵地：" + item.getPracticeName());
        tvNum1.setText(item.getJoinNumber());
        tvNum2.setText("/" + item.getTargetNumber());
        tvTime.setText("活动时间：" + DateUtil.getyyyyMMddTime(item.getBeginTime()) + "至" + DateUtil.getyyyyMMddTime(item.getEndTime()));
        tvAddres.setText("活动地址：" + item.getAddress());
        tvContent.setText("活动内容：" + item.getContentDescription());

        // A non-empty stateType overrides the date fallback. Only codes 3 and 5 switch the badge
        // to the red drawable and color; codes 2 and 4 set only the text.
        if (!StringUtils.isEmpty(item.getStateType())) {
            if ("2".equals(item.getStateType())) {
                //招募中
                tvType.setText("招募中");
            } else if ("3".equals(item.getStateType())) {
                tvType.setText("停止招募");
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_volunter_red));
                tvType.setTextColor(mContext.getResources().getColor(R.color.red));
            } else if ("4".equals(item.getStateType())) {
                //进行中
                tvType.setText("进行中");
            } else if ("5".equals(item.getStateType())) {
                tvType.setText("活动结束");
                tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_volunter_red));
                tvType.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        } else {
            // Without stateType, the badge comes from the dates parsed by stringToLong2. With no
            // begin time, it reads 进行中 until the end time passes and 已结束 after that.
            if (StringUtils.isEmpty(item.getBeginTime())) {
                long time_text = DateUtil.stringToLong2("" + item.getEndTime());
                //进行中
                if (System.currentTimeMillis() <= time_text) {
                    tvType.setText("进行中");
                } else {
                    //已结束
                    tvType.setText("已结束");
                }
            } else if (StringUtils.isEmpty(item.getEndTime())) {
                // With no end time, it reads 进行中 once the begin time is reached and 已结束 before it.
                long time_text = DateUtil.stringToLong2("" + item.getBeginTime());
                //进行中
                if (System.currentTimeMillis() >= time_text) {

                    tvType.setText("进行中");
                } else {
                    //已结束
                    tvType.setText("已结束");
                }
            } else {
                long time_text = DateUtil.stringToLong2("" + item.getBeginTime());
                long time_text1 = DateUtil.stringToLong2("" + item.getEndTime());
                // The text is cleared first, so a moment before the begin time leaves the badge
                // empty. Inside the window it reads 进行中, and past the end it reads 已结束 in red.
                tvType.setText("");
                //进行中
                if ((System.currentTimeMillis() >= time_text) && (System.currentTimeMillis() <= time_text1)) {
                    tvType.setText("进行中");
                }
                //活动结束
                if (System.currentTimeMillis() > time_text1) {
                    tvType.setText("已结束");
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.shape_volunter_red));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.red));
                }
            }
        }

        // The header shows at position 0 and whenever the previous entry is not an activity bean.
        // For example, in a list of detail, activity, activity, the header appears at position 1
        // and is hidden at position 2.
        LinearLayout topLayout = helper.getView(R.id.topLayout);
        int position = helper.getLayoutPosition();
        if (position==0){
            topLayout.setVisibility(View.VISIBLE);
        }else if (mData.get(position-1) instanceof PositionActivityBean){
            topLayout.setVisibility(View.GONE);
        }else {
            topLayout.setVisibility(View.VISIBLE);
        }

    }

    private void fillItem0(BaseViewHolder helper, PositionListBean item) {

        Banner mBanner = helper.getView(R.id.banner);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAdress = helper.getView(R.id.tv_address);
        TextView tvStyle = helper.getView(R.id.tv_style);

        LinearLayout title_layout = helper.getView(R.id.ll_view);
        LinearLayout tv_layout = helper.getView(R.id.styleLayout);

        // When the center id is "12" or the area id is "8809", the title bar and the style section
        // are hidden; any other id shows both.
        if (HttpRequest.getCenterId().equals("12") || HttpRequest.getAreaId().equals("8809")) {
            title_layout.setVisibility(View.GONE);
            tv_layout.setVisibility(View.GONE);
        } else {
            title_layout.setVisibility(View.VISIBLE);
            tv_layout.setVisibility(View.VISIBLE);
        }

        RelativeLayout mLayoutPlayer = helper.getView(R.id.rl_player);
        ImageView imageViewBg = helper.getView(R.id.image_video_bg);
        ImageView img_play = helper.getView(R.id.image_play);
        LinearLayout layoutImage = helper.getView(R.id.ll_img);

        // These child views are registered with the base adapter, so their taps reach the owner's
        // item-child click listener instead of being handled here.
        helper.addOnClickListener(R.id.rl_go);
        helper.addOnClickListener(R.id.rl_lianxi);
        helper.addOnClickListener(R.id.image_play);

        tvName.setText(item.getName());
        tvStyle.setText(item.getName() + "风采");
        tvAdress.setText(item.getAddress());

        LinearLayout position_detail_layout = helper.getView(R.id.position_detail_layout);
        // The work-time, holiday and capacity rows appear only for area 8809. A missing value or
        // the literal text "null" leaves just the label; for example, workTime "null" gives 工作时间：
        // with nothing after it.
        if (HttpRequest.getAreaId().equals("8809")) {
            position_detail_layout.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getWorkTime()) || TextUtils.equals(item.getWorkTime(), "null")) {
                helper.setText(R.id.tv_work_time, "工作时间：");
            } else {
                helper.setText(R.id.tv_work_time, "工作时间：" + item.getWorkTime());
            }

            if (TextUtils.isEmpty(item.getHolidayTime()) || TextUtils.equals(item.getHolidayTime(), "null")) {
                helper.setText(R.id.tv_rest_time, "节假日时间：");
            } else {
                helper.setText(R.id.tv_rest_time, "节假日时间：" + item.getHolidayTime());
            }

            if (TextUtils.isEmpty(item.getArea()) || TextUtils.equals(item.getArea(), "null")) {
                helper.setText(R.id.tv_number, "容纳人数：");
            } else {
                helper.setText(R.id.tv_number, "容纳人数：" + item.getArea());
            }
        } else {
            position_detail_layout.setVisibility(View.GONE);
        }

        TextView infoTitle = helper.getView(R.id.infoTitle);
        if (!TextUtils.isEmpty(name)&&name.contains("基地")) {
            infoTitle.setText("基地介绍");
        } else {
            infoTitle.setText("站所介绍");
        }
        //详细介绍
        ExpandableTextView expandTextView = helper.getView(R.id.expandTextView);
        expandTextView.setText(item.getDescription());

        // The top margin for each photo, read from the resources of the app's current activity.
        int margin = App.getInstance().getActivity().getResources().getDimensionPixelSize(R.dimen.margin_10dp);
        //服务视频
        if (!StringUtils.isEmpty(item.getVideoUrl())) {
            mLayoutPlayer.setVisibility(View.VISIBLE);
            GlideUtil.with(item.getVideoUrl(), imageViewBg);
        } else {
            mLayoutPlayer.setVisibility(View.GONE);
        }
        //服务风采
        if (StringUtils.isEmpty(item.getImgUrl())) {
            layoutImage.setVisibility(View.GONE);
        } else {
            layoutImage.setVisibility(View.VISIBLE);
            // Old children are removed first so a recycled row does not stack photos from earlier
            // binds.
            layoutImage.removeAllViews();

            //用，分割图片字符串
            final String[] imgs = item.getImgUrl().split(",");
            // A value such as "a.jpg,b.jpg" yields two full-width ImageViews. Each takes its
            // height from the width_200dp dimension and has a top margin.
            if (imgs.length > 0) {
                for (int i = 0; i < imgs.length; i++) {
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            App.getInstance().getActivity().getResources().getDimensionPixelSize(R.dimen.width_200dp));
                    imageParams.setMargins(0, margin, 0, 0);
                    imageView.setLayoutParams(imageParams);

                    GlideUtil.with(imgs[i], imageView);

                    layoutImage.addView(imageView);

                    // The index is copied to a final local so the listener opens the browser on
                    // the tapped photo while also passing the full URL array.
                    final int finalI = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("imageUrls", imgs);
                            intent.putExtra("curImageUrl", imgs[finalI]);
                            intent.setClass(activity, PhotoBrowserActivity.class);
                            activity.startActivity(intent);
                        }
                    });
                }

            }
        }
        //站所风采banner图
        List path = new ArrayList<>();
        // The banner is hidden when there are no practice image URLs; otherwise each
        // comma-separated URL becomes one banner page.
        if (StringUtils.isEmpty(item.getPracticeImgUrl())) {
            mBanner.setVisibility(View.GONE);
        } else {
            //用，分割图片字符串
            String[] imgs = item.getPracticeImgUrl().split(",");
            if (imgs.length > 0) {
                for (int i = 0; i < imgs.length; i++) {
                    path.add(imgs[i]);
                }
            }
            //设置图片加载器
            mBanner.setImageLoader(new BannerImageLoaderList());
            //设置图片集合
            mBanner.setImages(path);
            //设置banner动画效果
            mBanner.setBannerAnimation(Transformer.Default);
            //设置指示器样式
            mBanner.setBannerStyle(1);
            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
        }

    }

    private void fillItem3(BaseViewHolder helper, final ServiceTeamBean.ServiceTeam item) {
        ConstraintLayout view = helper.getView(R.id.service_team_layout);
        // Same grouping rule as the activity cards: the team header shows on the first team of a
        // consecutive run and is hidden on the ones after it.
        int position = helper.getLayoutPosition();
        if (position==0){
            view.setVisibility(View.VISIBLE);
        }else if (mData.get(position-1) instanceof ServiceTeamBean.ServiceTeam){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }

        ImageView imageView = helper.getView(R.id.service_team_avatar);
        // The logo loads into the avatar through GlideUtil, while the name and introduction fill
        // the two text views.
        GlideUtil.with(item.getServiceTeamLogo(), imageView);
        TextView tvName = helper.getView(R.id.service_team_name);
        tvName.setText(item.getName());
        TextView tvDescription = helper.getView(R.id.service_team_description);
        tvDescription.setText(item.getIntroduction());
    }
}
