/*
 * Shows a mixed list in a RecyclerView: local-area entries, group conversations and a strip of
 * small-service tiles, picked per item by the type code the entity reports. getItemViewType feeds
 * onCreateViewHolder, which inflates a layout for codes 1, 2 and 4. onBindViewHolder then fills
 * the matching holder from the entity at that position. Taps on local and group rows go out
 * through ClickGroupListener. Service tiles built by fillItem38 open screens directly, through
 * smallStartIntent, the video program screen, UiNavigateUtil or a web page. The list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.galmera.dailynews.group.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.SimpleWebActivity;
import com.othershe.combinebitmap.CombineBitmap;
import com.othershe.combinebitmap.layout.WechatLayoutManager;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewInfoActivity;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.group.entity.GroupInfoEntity;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.NewHotListActivity;
import com.galmera.dailynews.ui.ydmain.TagListActivity;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.FontsUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupAdapter extends RecyclerView.Adapter {

    /**
     * Used for inflating, resources, image loading and starting screens; the web-page and
     * mini-program paths cast it to FragmentActivity or Activity, so it must be an activity there.
     */
    private Context context;
    /**
     * The caller's own list, not a copy; every lookup reads it by position at bind time or at
     * click time.
     */
    private List<GroupInfoEntity.GroupData> mGroupEntitys;
    /**
     * Must be set before a local or group row is tapped, because the click handlers call it
     * without a null check.
     */
    private ClickGroupListener clickGroupListener;

    public GroupAdapter(Context context, List<GroupInfoEntity.GroupData> mGroupEntitys) {
        this.context = context;
        this.mGroupEntitys = mGroupEntitys;
    }

    public void setClickGroupListener(ClickGroupListener clickGroupListener) {
        this.clickGroupListener = clickGroupListener;
    }

    /**
     * clickGroup receives the adapter position of a type 2 row; clickLocal receives the title of a
     * type 1 row.
     */
    public interface ClickGroupListener {
        void clickGroup(int position);
        void clickLocal(String localName);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the entity's type code unchanged, so the codes must match the cases below: 1 is
        // local, 2 is group and 4 is small service.
        return mGroupEntitys.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;

        // Only these three codes get a holder. Inflating with a null parent means the root's
        // layout params from the XML are not applied to the row.
        switch (viewType) {
            case 1:
                View localView = LayoutInflater.from(context).inflate(R.layout.item_group_local, null);
                baseViewHolder = new LocalViewHolder(localView);
                break;
            case 2:
                View view = LayoutInflater.from(context).inflate(R.layout.item_group_message, null);
                baseViewHolder = new GroupViewHolder(view);
                break;
            case 4:
                View smallView = LayoutInflater.from(context).inflate(R.layout.item_small_service, null);
                baseViewHolder = new SmallViewHolder(smallView);
                break;
        }

        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder created above extends BaseViewHolder, so this cast holds. The switch reads
        // the type from the entity again, so the branch matches the holder class chosen at
        // creation.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        switch (getItemViewType(position)) {
            case 1:
                LocalViewHolder localViewHolder = (LocalViewHolder) baseViewHolder;
                GlideUtil.withGroup(mGroupEntitys.get(position).getmIcon(),localViewHolder.mGroupIcon);
                localViewHolder.mGroupName.setText(mGroupEntitys.get(position).getmTitle());
                FontsUtil.replaceSingleFont(localViewHolder.mGroupName);

                // Local row: an empty subtitle is hidden. Otherwise the subtitle and the time are
                // both shown only for a logged-in user.
                if (TextUtils.isEmpty(mGroupEntitys.get(position).getSubTitle())) {
                    localViewHolder.mGrouplast.setVisibility(View.INVISIBLE);
                } else {
                    if(!LoginKeyUtil.isLogin()){
                        localViewHolder.mGrouplast.setVisibility(View.INVISIBLE);
                        localViewHolder.mGroupTime.setVisibility(View.INVISIBLE);
                    }else {
                        localViewHolder.mGrouplast.setVisibility(View.VISIBLE);
                        localViewHolder.mGroupTime.setVisibility(View.VISIBLE);
                    }

                    // Every literal "null" substring is replaced with the fallback name before the
                    // text is parsed as HTML, so "null: hi" becomes the fallback name followed by
                    // ": hi".
                    if (mGroupEntitys.get(position).getSubTitle().contains("null")) {

                        localViewHolder.mGrouplast.setText(Html.fromHtml(mGroupEntitys.get(position).getSubTitle().replace("null", "匿名用户")));
                    } else {
                        localViewHolder.mGrouplast.setText(Html.fromHtml(mGroupEntitys.get(position).getSubTitle()));
                    }

                }
                FontsUtil.replaceSingleFont(localViewHolder.mGrouplast);

                // This check runs after the login check. An empty last time therefore hides the
                // time view even when logged in, and a non-empty one shows it even when logged
                // out.
                if (TextUtils.isEmpty(mGroupEntitys.get(position).getLastTime())) {
                    localViewHolder.mGroupTime.setVisibility(View.INVISIBLE);
                } else {
                    localViewHolder.mGroupTime.setVisibility(View.VISIBLE);

                    // timeSet turns a value like "x-y" into the month-and-day form; appending ""
                    // only turns the result into a CharSequence for setText.
                    localViewHolder.mGroupTime.setText(timeSet(mGroupEntitys.get(position).getLastTime())+"");
                }
                FontsUtil.replaceSingleFont(localViewHolder.mGroupTime);
                localViewHolder.new_msg_number.setVisibility(View.GONE);
                // Its result is overwritten by the isUnRead check that follows.
                if (mGroupEntitys.get(position).getConversation() != null && mGroupEntitys.get(position).getConversation().getUnReadMsgCnt() > 0) {
                    localViewHolder.new_msg_number.setVisibility(View.VISIBLE);
                }
                  // This check runs last and sets the badge either way, so isUnRead alone decides
                  // whether the local row's badge shows.
                  if(mGroupEntitys.get(position).isUnRead()){
                      localViewHolder.new_msg_number.setVisibility(View.VISIBLE);
                  }else {
                      localViewHolder.new_msg_number.setVisibility(View.GONE);
                  }

                FontsUtil.replaceSingleFont(localViewHolder.new_msg_number);
                // Each bind replaces the listener. It reads the title from the list at tap time,
                // using the position captured at bind time.
                localViewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickGroupListener.clickLocal(mGroupEntitys.get(position).getmTitle());
                    }
                });
                break;
            case 2:
                GroupViewHolder groupViewHolder = (GroupViewHolder) baseViewHolder;
                // Group row icon: with no photo and at least one member icon URL, the icons are
                // combined into one image of the lay_44 size with a gap of 2. Otherwise Glide
                // loads the photo and shows a tenth-size thumbnail first.
                int size = context.getResources().getDimensionPixelSize(R.dimen.lay_44);
                String[] urls = mGroupEntitys.get(position).getIcons();
                if(StringUtils.isEmpty(mGroupEntitys.get(position).getPhoto())){
                    if (urls != null && urls.length > 0){
                        CombineBitmap.init(context)
                                .setLayoutManager(new WechatLayoutManager())
                                .setSize(size)
                                .setGap(2).setPlaceholder(R.mipmap.group)
                                .setUrls(urls)
                                .setImageView(groupViewHolder.mGroupIcon)
                                .setGapColor(context.getResources().getColor(R.color.colorBackground))
                                .build();
                    }else {
                        // Reached when both the photo and the icon list are empty, so the row
                        // relies on the head-icon placeholder and error drawable.
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.jmui_head_icon)
                                .error(R.drawable.jmui_head_icon);
                        Glide.with(context).load(mGroupEntitys.get(position).getPhoto())
                                .apply(options).thumbnail(0.1f)
                                .into(groupViewHolder.mGroupIcon);
                    }
                }else {
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.jmui_head_icon)
                            .error(R.drawable.jmui_head_icon);
                    Glide.with(context).load(mGroupEntitys.get(position).getPhoto())
                            .apply(options).thumbnail(0.1f)
                            .into(groupViewHolder.mGroupIcon);
                }
                if(StringUtils.isEmpty(mGroupEntitys.get(position).getName())){
                    // Rows without a name get a fixed fallback label rather than blank text.
                    groupViewHolder.mGroupName.setText("未知");
                }else {
                    groupViewHolder.mGroupName.setText(mGroupEntitys.get(position).getName());
                }

                FontsUtil.replaceSingleFont(groupViewHolder.mGroupName);

                // Group row subtitle: an empty one is hidden. Otherwise "null" substrings get the
                // same replacement as in local rows before the text is set.
                String subTitle = "";
                if (TextUtils.isEmpty(mGroupEntitys.get(position).getSubTitle())) {
                    groupViewHolder.mGrouplast.setVisibility(View.INVISIBLE);
                } else {
                    if (mGroupEntitys.get(position).getSubTitle().contains("null")) {
                        subTitle = mGroupEntitys.get(position).getSubTitle().replace("null", "匿名用户");
                    } else {
                        subTitle = mGroupEntitys.get(position).getSubTitle();
                    }
                    groupViewHolder.mGrouplast.setVisibility(View.VISIBLE);
                    groupViewHolder.mGrouplast.setText((CharSequence) subTitle);
                    if (mGroupEntitys.get(position).isRed()){
                        // Both tags are six characters long, so the span from 0 to 6 colours
                        // exactly the tag red. The check reads the raw subtitle, whose prefix
                        // matches the replaced text because neither tag contains "null".
                        if(mGroupEntitys.get(position).getSubTitle().startsWith("[有人@我]") || mGroupEntitys.get(position).getSubTitle().startsWith("[@所有人]")){
                          SpannableStringBuilder builder = new SpannableStringBuilder(subTitle);
                            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                            builder.setSpan(redSpan, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            groupViewHolder.mGrouplast.setText(builder);
                        }

                    }

                }
                FontsUtil.replaceSingleFont(groupViewHolder.mGrouplast);
                if (TextUtils.isEmpty(mGroupEntitys.get(position).getLastTime())) {
                    groupViewHolder.mGroupTime.setVisibility(View.INVISIBLE);
                } else {
                    groupViewHolder.mGroupTime.setVisibility(View.VISIBLE);
                    groupViewHolder.mGroupTime.setText(timeSet(mGroupEntitys.get(position).getLastTime())+"");
                }
                FontsUtil.replaceSingleFont(groupViewHolder.mGroupTime);
                // The badge is reset to GONE first, so a recycled holder keeps no stale badge.
                // Unlike local rows, it shows only when the conversation's unread count is above
                // zero.
                groupViewHolder.new_msg_number.setVisibility(View.GONE);
                if (mGroupEntitys.get(position).getConversation() != null && mGroupEntitys.get(position).getConversation().getUnReadMsgCnt() > 0) {
                    groupViewHolder.new_msg_number.setVisibility(View.VISIBLE);
                }

                FontsUtil.replaceSingleFont(groupViewHolder.new_msg_number);
                groupViewHolder.mRootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes back the position captured when this row was bound.
                        clickGroupListener.clickGroup(position);
                    }
                });
                break;
            case 4://小服务
                SmallViewHolder viewHolder = (SmallViewHolder) baseViewHolder;

                // The whole tile strip is rebuilt from the entity's service data; nothing is drawn
                // when that entity is null.
                fillItem38(viewHolder.ll_service, viewHolder.ll_service_more, mGroupEntitys.get(position).getSmallServiceEntity());

                break;

        }
    }

    @Override
    public int getItemCount() {
        return mGroupEntitys.size();
    }

    /**
     * Holder for type 1 rows; its fields are filled by ButterKnife.bind from the row view, and the
     * icon is a plain ImageView loaded through GlideUtil.
     */
    class LocalViewHolder extends BaseViewHolder {


        @BindView(R.id.mRootView)
        RelativeLayout mRootView;
        @BindView(R.id.mGroupIcon)
        ImageView mGroupIcon;
        @BindView(R.id.mGroupName)
        TextView mGroupName;
        @BindView(R.id.mGrouplast)
        TextView mGrouplast;
        @BindView(R.id.mGroupTime)
        TextView mGroupTime;
        @BindView(R.id.new_msg_number)
        TextView new_msg_number;

        public LocalViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for type 2 rows; the icon is a SimpleDraweeView, which receives either the combined
     * member image or the Glide-loaded photo.
     */
    class GroupViewHolder extends BaseViewHolder {


        @BindView(R.id.mRootView)
        RelativeLayout mRootView;
        @BindView(R.id.mGroupIcon)
        SimpleDraweeView mGroupIcon;
        @BindView(R.id.mGroupName)
        TextView mGroupName;
        @BindView(R.id.mGrouplast)
        TextView mGrouplast;
        @BindView(R.id.mGroupTime)
        TextView mGroupTime;
        @BindView(R.id.new_msg_number)
        TextView new_msg_number;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the type 4 strip; fillItem38 decides which of the two containers holds the tiles.
     */
    class SmallViewHolder extends BaseViewHolder {

        @BindView(R.id.ll_service_more)
        LinearLayout ll_service_more;
        @BindView(R.id.ll_service)
        LinearLayout ll_service;
        public SmallViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Common base for all three holders, so onBindViewHolder can cast any holder to it before
     * branching.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reformats a dash-separated value. If the text has a dash and splitting gives at least two
     * parts, the first two parts become month and day with the 月 and 日 suffixes: "x-y-z" gives
     * "x月y日" and drops the rest. Text without a dash, or a value like "x-" that splits into one
     * part, comes back unchanged. Callers pass only non-empty values.
     */
    private String timeSet(String time){
        String str = time;
        if(str.contains("-")){
            String[] strs = str.split("-");
            if(strs.length > 1){
                str = strs[0]+"月"+strs[1]+"日";
            }

        }
        return str;
    }


    /**
     * Only entries whose position is 1 become tiles. With at most two, each goes into ll_service
     * with a description line: the single-tile layout when there is one, another layout otherwise.
     * With three to five, they go into ll_service with a plain layout. With more than five, all go
     * into ll_service_more, which is shown while ll_service is hidden. Both containers are emptied
     * first, so rebinding a recycled holder does not stack tiles.
     */
    private void fillItem38(LinearLayout ll_service, LinearLayout ll_service_more,
                            SmallServiceEntity serviceEntity) {
        if (null == serviceEntity) {
            return;
        }
        ll_service.removeAllViews();
        ll_service_more.removeAllViews();
        int children = 0;

        // serviceEntity.data must be non-null. Entries with any other position are skipped in both
        // passes.
        for (final SmallServiceEntity.SmallEntiry m : serviceEntity.data) {
            if (m.getPosition() == 1) {
                children = children + 1;
            }
        }
        if (children <= 2) {
            int childrenLayout2_1 = 0;
            for (final SmallServiceEntity.SmallEntiry m : serviceEntity.data) {

                if (m.getPosition() == 1) {
                    childrenLayout2_1 = childrenLayout2_1 + 1;
                    // Caps this branch at five tiles; since children is at most two here, it never
                    // triggers.
                    if (childrenLayout2_1 > 5) {
                        break;
                    }
                    // Weight 1 with MATCH_PARENT gives each tile an equal share of the container.
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                    View serviceViewTowList = LayoutInflater.from(context).inflate(children==1?R.layout.item_service_near_item_1_new:R.layout.item_service_near_item_3
                            , null, false);
                    serviceViewTowList.setLayoutParams(p);
                    ll_service.addView(serviceViewTowList);
                    ImageView iv_service_item = (ImageView) serviceViewTowList.findViewById(R.id.image_view);
                    TextView tvTitle = (TextView) serviceViewTowList.findViewById(R.id.text_view);
                    TextView tv_desc2 = (TextView) serviceViewTowList.findViewById(R.id.text_view2);
                    GlideUtil.with(UriUtil.checkUri(m.getIconUrl()), iv_service_item);
                    tvTitle.setText(m.getTitle());
                    tv_desc2.setText(StringUtils.isEmpty(m.getRemarks()) ? "" : m.getRemarks());
                    serviceViewTowList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.i("tag","url = "+m.getH5Url());
                            // Tap routing, first match wins. A location target goes through
                            // smallStartIntent. A keyword equal to either of the two listed values
                            // opens the video program screen with the H5 URL. Otherwise
                            // UiNavigateUtil gets the H5 URL, and only when it returns false and
                            // the authority type is "2" does the web-page path run.
                            if(!StringUtils.isEmpty(m.getLocationUrl() )){
                                smallStartIntent(m);
                            }else if(!StringUtils.isEmpty(m.getKeyWords())&& (m.getKeyWords().equals("电台")||m.getKeyWords().equals("电视"))){
                                VideoProgramActivity.getInstance(context, m.getH5Url(), m.getTitle(),m.getKeyWords());
                            }else {
                                if (!UiNavigateUtil.getServiceNameIntent(context, m.getH5Url(), m.getId() + "",
                                        m.getTitle(), "",
                                        m.getLocationParamMap() != null ? m.getLocationParamMap().getManaerId() : "",
                                        "")) {
                                    if ("2".equals(m.getAuthorityType())) {
                                        String url = m.getH5Url();
                                        if (StringUtils.isEmpty(url) == false) {
                                            // Parameters are joined with "&" when the URL already
                                            // has a query and with "?" otherwise, so "a?x=1"
                                            // becomes "a?x=1&open=app..." and "a" becomes
                                            // "a?open=app...". Values are concatenated as they
                                            // are, with no URL encoding.
                                            if (url.contains("?") == true) {
                                                url += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + serviceEntity.getColumId() + "&deviceType=1&contentId=" + m.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                url += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + serviceEntity.getColumId() + "&deviceType=1&contentId=" + m.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile() + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            }

                                        }
                                        // The share link gets the same parameters except location,
                                        // nickname and phone.
                                        String shareUrl=m.getShareUrl();
                                        if(!StringUtils.isEmpty(shareUrl )){
                                            if (shareUrl.contains("?") == true) {
                                                shareUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + serviceEntity.getColumId() + "&deviceType=1&contentId=" + m.getId() + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                shareUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + serviceEntity.getColumId() + "&deviceType=1&contentId=" + m.getId() + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }
                                        // A stored school id is appended with "&" to both links.
                                        String schId = SpUtil.getStringSP(context, "schoolId", "");
                                        if(!StringUtils.isEmpty(schId)){
                                            url += "&schoolId=" + schId;
                                            shareUrl += "&schoolId=" + schId;

                                        }
                                        // Titles equal to any of these four skip the log entry and
                                        // the web screen, so on this path a tap on them does
                                        // nothing.
                                        if (!"找组织".equals(m.getTitle()) && !"缴党费".equals(m.getTitle()) && !"E支部".equals(m.getTitle()) && !"志愿活动".equals(m.getTitle())) {
                                            AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
                                            addSmallLogUtil.addSmallLog(m.getId(), m.getTitle(), serviceEntity.getColumId(), "","4","1");
                                            // The context must be a FragmentActivity here, or the
                                            // cast throws.
                                            Intent intent = new Intent((FragmentActivity) context, SimpleWebActivity.class);
                                            intent.putExtra("title", m.getTitle());
                                            intent.putExtra("url", url);
                                            intent.putExtra("shareUrl", shareUrl);
                                            intent.putExtra("shareTitle", m.getShareTitle());
                                            intent.putExtra("isShareClose", m.getIsShareClose());
                                            intent.putExtra("shareImgUrl", m.getShareImgUrl());
                                            intent.putExtra("type","4");//小服务
                                            intent.putExtra("contentId",m.getId());
                                            intent.putExtra("referer", m.getPayUrl());
                                            // The share extras and the pay URL, passed as
                                            // "referer", go to the web screen unchanged from the
                                            // entity.
                                            context.startActivity(intent);
                                            ReportActionUtils.gotoService(m.getTitle(), m.getH5Url());
                                        }
                                    }
                                }
                            }
                        }
                    });

                }
            }
        } else {        //大于两个
            // More than five tiles switch to the overflow container and hide the regular one;
            // three to five use the regular container.
            if (children > 5) {
                ll_service_more.setVisibility(View.VISIBLE);
                ll_service.setVisibility(View.GONE);
            } else {
                ll_service_more.setVisibility(View.GONE);
                ll_service.setVisibility(View.VISIBLE);
            }
            for (final SmallServiceEntity.SmallEntiry m : serviceEntity.data) {

                if (m.getPosition() == 1) {
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                    View serviceViewTowList = LayoutInflater.from(context).inflate(R.layout.item_service_near_item_1
                            , null, false);
                    serviceViewTowList.setLayoutParams(p);
                    // The tile goes into the same container that was made visible above.
                    if (children > 5) {
                        ll_service_more.addView(serviceViewTowList);

                    } else {
                        ll_service.addView(serviceViewTowList);
                    }
                    ImageView iv_service_item = (ImageView) serviceViewTowList.findViewById(R.id.image_view);
                    TextView tvTitle = (TextView) serviceViewTowList.findViewById(R.id.text_view);
                    GlideUtil.with(UriUtil.checkUri(UriUtil.checkUri(m.getIconUrl())), iv_service_item);
                    tvTitle.setText(m.getTitle());
                    serviceViewTowList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.i("tag","url = "+m.getH5Url());
                            // Same routing and URL building as the branch above, with one
                            // difference noted below.
                            if(!StringUtils.isEmpty(m.getLocationUrl() )){
                                smallStartIntent(m);
                            }else if(!StringUtils.isEmpty(m.getKeyWords())&& (m.getKeyWords().equals("电台")||m.getKeyWords().equals("电视"))){
                                // Unlike the branch for two or fewer tiles, this passes the share
                                // URL rather than the H5 URL to the video program screen.
                                VideoProgramActivity.getInstance(context, m.getShareUrl(), m.getTitle(),m.getKeyWords());
                            }else {
                                if (!UiNavigateUtil.getServiceNameIntent(context, m.getH5Url(), m.getId() + "",
                                        m.getTitle(), "",
                                        m.getLocationParamMap() != null ? m.getLocationParamMap().getManaerId() : "",
                                        "")) {
                                    if ("2".equals(m.getAuthorityType())) {
                                        String url = m.getH5Url();
                                        if (StringUtils.isEmpty(url) == false) {
                                            if (url.contains("?") == true) {
                                                url += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + serviceEntity.getColumId() + "&deviceType=1&contentId=" + m.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()+ "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                url += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + serviceEntity.getColumId() + "&deviceType=1&contentId=" + m.getId() + "&longitude=" + LocationUtils.longitudeValue + "&latitude=" + LocationUtils.latitudeValue + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&nickname=" + LoginKeyUtil.getUserName() + "&userPhone=" + LoginKeyUtil.getUserMobile()+ "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            }

                                        }
                                        String shareUrl=m.getShareUrl();
                                        if(!StringUtils.isEmpty(shareUrl )){
                                            if (shareUrl.contains("?") == true) {
                                                shareUrl += "&open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + serviceEntity.getColumId() + "&deviceType=1&contentId=" + m.getId() + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            } else {
                                                shareUrl += "?open=app&userId=" + LoginKeyUtil.getBizUserId() + "&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) + "&columId=" + serviceEntity.getColumId() + "&deviceType=1&contentId=" + m.getId() + "&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType()) + "&centerId=" + HttpRequest.getCenterId() + "&areaId=" + HttpRequest.getAreaId() + "&paramJson=" + HttpRequest.getParamJson();
                                            }
                                        }
                                        String schId = SpUtil.getStringSP(context, "schoolId", "");
                                        if(!StringUtils.isEmpty(schId)){
                                            url += "&schoolId=" + schId;
                                            shareUrl += "&schoolId=" + schId;

                                        }
                                        if (!"找组织".equals(m.getTitle()) && !"缴党费".equals(m.getTitle()) && !"E支部".equals(m.getTitle()) && !"志愿活动".equals(m.getTitle())) {
                                            AddSmallLogUtil addSmallLogUtil = new AddSmallLogUtil();
                                            addSmallLogUtil.addSmallLog(m.getId(), m.getTitle(), serviceEntity.getColumId(), "","4","1");
                                            Intent intent = new Intent((FragmentActivity) context, SimpleWebActivity.class);
                                            intent.putExtra("title", m.getTitle());
                                            intent.putExtra("url", url);
                                            intent.putExtra("shareUrl", shareUrl);
                                            intent.putExtra("shareTitle", m.getShareTitle());
                                            intent.putExtra("isShareClose", m.getIsShareClose());
                                            intent.putExtra("shareImgUrl", m.getShareImgUrl());
                                            intent.putExtra("type","4");//小服务
                                            intent.putExtra("contentId",m.getId());
                                            intent.putExtra("referer", m.getPayUrl());
                                            context.startActivity(intent);
                                            ReportActionUtils.gotoService(m.getTitle(), m.getH5Url());
                                        }
                                    }

                                }
                            }
                        }
                    });
                }

            }
        }

    }



    /**
     * Opens the screen named by the entry's location URL: "columnPage", "tag",
     * "contentDetailPage", "specia", "hotRank" or "wxprograme". Any other value does nothing. Any
     * exception is caught and dropped, so a failing target just leaves the user where they were,
     * with nothing logged.
     */
    private void smallStartIntent(SmallServiceEntity.SmallEntiry m){
        try {
            if("columnPage".equals(m.getLocationUrl())){
                //栏目首页
                final List<Colum> mImportantInfos = new ArrayList<Colum>();
                Logger.d("getClass",context.getClass().getName());
                if(!TextUtils.isEmpty("") && context!=null && context.getClass().getName().equals("com.galmera.dailynews.MainActivity")){
                    try {
                        mImportantInfos.addAll((ArrayList<Colum>) new Gson().fromJson("", new TypeToken<ArrayList<Colum>>(){}.getType()));

                        if(m.getLocationParamMap()!=null && !StringUtils.isEmpty(m.getLocationParamMap().getColumnId())){
                            Logger.e("smallStartIntent111","---"+m.getLocationParamMap().getColumnId());
                            for(int i=0;i<mImportantInfos.size();i++){
                                if(StringUtils.equalsIgnoreCase(m.getLocationParamMap().getColumnId(),mImportantInfos.get(i).getId())) {
                                    Logger.e("smallStartIntent222",mImportantInfos.get(i).getId()+"---"+m.getLocationParamMap().getColumnId());
                                    EventBussBean eventBean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
                                    eventBean.setMessage(m.getLocationParamMap().getColumnId());
                                    EventBus.getDefault().post(eventBean);
                                    return;
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Logger.e("smallStartIntent333","---"+(m.getLocationParamMap()!=null?m.getLocationParamMap().getManaerId():""));
                // With a banner in the parameter map, the whole map is serialized to JSON and
                // passed where the H5 URL goes otherwise. The column and manager ids default to ""
                // when the map is missing.
                if(m.getLocationParamMap()!=null && m.getLocationParamMap().getBanner()!=null) {
                    UiNavigateUtil.getServiceNameIntent(context, new Gson().toJson(m.getLocationParamMap()==null?"":(Object) m.getLocationParamMap()), m.getId()+ "", m.getTitle(), m.getLocationParamMap()!=null?m.getLocationParamMap().getColumnId():"", m.getLocationParamMap()!=null?m.getLocationParamMap().getManaerId():"", "");
                }else {
                    UiNavigateUtil.getServiceNameIntent(context, m.getH5Url(), m.getId()+ "", m.getTitle(), m.getLocationParamMap()!=null?m.getLocationParamMap().getColumnId():"", m.getLocationParamMap()!=null?m.getLocationParamMap().getManaerId():"", "");
                }
            }else if("tag".equals(m.getLocationUrl())){
                //标签首页
                if(m.getLocationParamMap()!=null) {
                    // Needs the map's column id and tag id; "isTagToColumn" is always "1" from
                    // this path, and nothing opens without a map.
                    Intent intent = new Intent(context, TagListActivity.class);
                    intent.putExtra("columnId", m.getLocationParamMap().getColumnId());
                    intent.putExtra("title",  m.getTitle());
                    intent.putExtra("id", m.getLocationParamMap().getTagId());
                    intent.putExtra("isTagToColumn", "1");
                    context.startActivity(intent);
                }
            } else if("contentDetailPage".equals(m.getLocationUrl())){
                //内容详情页
                if(m.getLocationParamMap()!=null) {

                    // The detail screen gets the content id and column id from the map; without a
                    // map the tap does nothing.
                    Intent intent = new Intent(context, NewInfoActivity.class);
                    intent.putExtra("ID", m.getLocationParamMap().getId());
                    intent.putExtra("COLUMNID", m.getLocationParamMap().getColumnId());
                    context.startActivity(intent);
                }
            } else if("specia".equals(m.getLocationUrl())){
                //专题首页
                if(m.getLocationParamMap()!=null) {
                    // The special home screen gets the column id and parent content id, plus an
                    // empty last argument.
                    UiNavigateUtil.startSpecialHomeActivity(context, m.getLocationParamMap().getColumnId(), m.getLocationParamMap().getParentContentId(),"");
                }
            } else if("hotRank".equals(m.getLocationUrl())){
                //热度榜
                String columnId="";
                // The hot list opens even without a map, with the column id defaulting to "".
                if(m.getLocationParamMap()!=null && !StringUtils.isEmpty(m.getLocationParamMap().getColumnId())){
                    columnId=m.getLocationParamMap().getColumnId();
                }
                NewHotListActivity.getInstance(context, columnId, m.getTitle());
            }else if("wxprograme".equals(m.getLocationUrl())){
                // Needs a non-empty mini-program id. The context is cast to Activity, and a failed
                // cast is swallowed by the outer catch.
                if(m.getLocationParamMap()!=null && !StringUtils.isEmpty(m.getLocationParamMap().getWxId())) {
                    WXAppletsUtils.openWXApplets((Activity) context,m.getLocationParamMap().getWxId(),m.getLocationParamMap().getWxPath());
                }
            }
        }catch (Exception e){
            // 忽略
        }
    }

}
