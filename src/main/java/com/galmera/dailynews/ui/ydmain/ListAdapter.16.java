package com.galmera.dailynews.ui.ydmain;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.VersionUtil;
import com.ellalin.BaseUtils.WebViewIntent;
import com.ellalin.http.HttpRequest;
import com.ellalin.ui.SimpleWebActivity;
import com.tencent.liteav.demo.play.utils.SpUtil;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.CagegoryViewPagerAdapter;
import com.galmera.dailynews.adapter.EntranceAdapter;
import com.galmera.dailynews.adapter.HorientalColumnAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.live.VideoProgramActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewsPracticeBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.AddSmallLogUtil;
import com.galmera.dailynews.util.LocationUtils;
import com.galmera.dailynews.util.ReportActionUtils;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.WXAppletsUtils;
import com.galmera.dailynews.view.MyCustomTextView;
import com.galmera.dailynews.view.viewpagerindicator.ViewPagerIndicator;
import com.youth.banner.Banner;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.wasabeef.recyclerview.animators.LandingAnimator;
import org.greenrobot.eventbus.EventBus;

public abstract class ListAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> implements WebViewIntent.ScanInterface{

	private Activity activity;

	private String columId;
	private String tabId;
	private String tagColor,textColor;
	private boolean expand = false;

	private void fillItemTownsHeader(BaseViewHolder viewHolder, final NewsPracticeBean item) {
		ImageView img_head_bg = viewHolder.getView(R.id.img_head_bg);//背景图
		Banner banners = viewHolder.getView(R.id.banner_head);//栏目图片
		TextView tv_location = viewHolder.getView(R.id.tv_local_towns);//街道名称
		TextView tv_brower_num = viewHolder.getView(R.id.tv_brower_num);//浏览人数
		LinearLayout ll_brower = viewHolder.getView(R.id.ll_brower);//浏览人布局
		LinearLayout layout_img_header = viewHolder.getView(R.id.layout_img_header);//浏览人栏目图片
		TextView tv_more = viewHolder.getView(R.id.tv_more);//更多
		findColumnCount(tv_brower_num, ll_brower);
		findColumnUser(layout_img_header, tv_more, ll_brower);

		viewHolder.addOnClickListener(R.id.layout_location);
		viewHolder.addOnClickListener(R.id.tv_more);
		if (!StringUtils.isEmpty(item.getImgUrl())) {
			GlideUtil.with(item.getImgUrl(), img_head_bg);
			List<String> list_url = new ArrayList<>();
			list_url.add(item.getImgUrl());
			setBannerData(banners, list_url, new ArrayList<Integer>());
		} else {
			getColums(banners, item);
		}
		tv_location.setText(item.getName());
		LinearLayout ll_head = viewHolder.getView(R.id.ll_head);
		ViewPager vp_news = viewHolder.getView(R.id.vp_news);
		ViewPagerIndicator viewPagerIndicator = viewHolder.getView(R.id.viewPagerIndicator);
		if (item == null || item.getSmallServiceEntity() == null || item.getSmallServiceEntity().data == null || item.getSmallServiceEntity().data.size() <= 0) {
			ll_head.setVisibility(View.GONE);
			return;
		}
		Iterator<SmallServiceEntity.SmallEntiry> iterator = item.getSmallServiceEntity().data.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getPosition() != 1)
				iterator.remove();
		}
		int count = (int) Math.ceil(item.getSmallServiceEntity().data.size() * 1.0 / 10);
		List<View> views = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(mContext).inflate(R.layout.item_home_entrance_vp, vp_news, false);
			GridLayoutManager layout = new GridLayoutManager(mContext, 5);
			recyclerView.setLayoutManager(layout);
			EntranceAdapter adapter = new EntranceAdapter(mContext, item.getSmallServiceEntity().data, i, 10);
			recyclerView.setAdapter(adapter);
			views.add(recyclerView);

			adapter.setOnItemClickListener(new EntranceAdapter.OnItemClick() {
				@Override
				public void onItemClickListener(SmallServiceEntity.SmallEntiry entiry) {
					Log.i("tag", "url = " + entiry.toString());
					if (!StringUtils.isEmpty(entiry.getLocationUrl())) {
						// 把链接转成对应的链接和参数
						smallStartIntent(entiry);
					} else if (!StringUtils.isEmpty(entiry.getKeyWords()) && (entiry.getKeyWords().equals("电台") || entiry.getKeyWords().equals("电视"))) {
						// 直播
						VideoProgramActivity.getInstance(activity,entiry.getShareUrl(),entiry.getTitle(),entiry.getKeyWords());
					} else if (entiry.getLocationParamMap() != null && !StringUtils.isEmpty(entiry.getLocationParamMap().getWxId())) {
						// 启动微信小程序
						WXAppletsUtils.openWXApplets(activity, entiry.getLocationParamMap().getWxId(), entiry.getLocationParamMap().getWxPath());
					} else {
						if (UiNavigateUtil.getServiceNameIntent(mContext, entiry.getH5Url(), "" + entiry.getId(), entiry.getTitle(), columId, entiry.getLocationParamMap() != null ? entiry.getLocationParamMap().getManaerId() : "", tabId)) {
							return;
						}
						if (entiry.getAuthorityType().equals("2")) { // 授权类型：1资源协调格式，2死url
							String url = entiry.getH5Url();
							if (!StringUtils.isEmpty(url)) {
								// ?open=app&userId=xxx&version=1&columId=123&deviceType=1&contentId=123456&longitude=112&latitude=112&userType=1&nickname=xx&userPhone=xx&centerId=xxx&areaId=xxx
								if (url.contains("?")) {
									url = url + "&open=app&" +
											"userId=" + LoginKeyUtil.getBizUserId() +
											"&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
											"&columId=" + item.getSmallServiceEntity().getColumId() +
											"&deviceType=" + "1" +
											"&contentId=" + entiry.getId() +
											"&longitude=" + String.valueOf(LocationUtils.longitudeValue) +
											"&latitude=" + String.valueOf(LocationUtils.latitudeValue) +
											"&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())+
											"&nickname=" + LoginKeyUtil.getUserName() +
											"&userPhone=" + LoginKeyUtil.getUserMobile() +
											"&centerId=" + HttpRequest.getCenterId() +
											"&areaId=" + HttpRequest.getAreaId() +
											"&paramJson=" + HttpRequest.getParamJson();
								} else {
									url = url + "?open=app&" +
											"userId=" + LoginKeyUtil.getBizUserId() +
											"&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
											"&columId=" + item.getSmallServiceEntity().getColumId() +
											"&deviceType=" + "1" +
											"&contentId=" + entiry.getId() +
											"&longitude=" + String.valueOf(LocationUtils.longitudeValue) +
											"&latitude=" + String.valueOf(LocationUtils.latitudeValue) +
											"&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())+
											"&nickname=" + LoginKeyUtil.getUserName() +
											"&userPhone=" + LoginKeyUtil.getUserMobile() +
											"&centerId=" + HttpRequest.getCenterId() +
											"&areaId=" + HttpRequest.getAreaId() +
											"&paramJson=" + HttpRequest.getParamJson();
								}
							}
							String shareUrl = entiry.getShareUrl();
							if (!StringUtils.isEmpty(shareUrl)) {
								// ?open=app&userId=xxx&version=1&columId=123&deviceType=1&contentId=123456&longitude=112&latitude=112&userType=1&nickname=xx&userPhone=xx&centerId=xxx&areaId=xxx
								if (shareUrl.contains("?")) {
									shareUrl = shareUrl + "&open=app&" +
											"userId=" + LoginKeyUtil.getBizUserId() +
											"&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
											"&columId=" + item.getSmallServiceEntity().getColumId() +
											"&deviceType=" + "1" +
											"&contentId=" + entiry.getId() +
											"&longitude=" + String.valueOf(LocationUtils.longitudeValue) +
											"&latitude=" + String.valueOf(LocationUtils.latitudeValue) +
											"&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())+
											"&nickname=" + LoginKeyUtil.getUserName() +
											"&userPhone=" + LoginKeyUtil.getUserMobile() +
											"&centerId=" + HttpRequest.getCenterId() +
											"&areaId=" + HttpRequest.getAreaId() +
											"&paramJson=" + HttpRequest.getParamJson();
								} else {
									shareUrl = shareUrl + "?open=app&" +
											"userId=" + LoginKeyUtil.getBizUserId() +
											"&version=" + VersionUtil.getLocalVersionName(App.getInstance().getBaseContext()) +
											"&columId=" + item.getSmallServiceEntity().getColumId() +
											"&deviceType=" + "1" +
											"&contentId=" + entiry.getId() +
											"&longitude=" + String.valueOf(LocationUtils.longitudeValue) +
											"&latitude=" + String.valueOf(LocationUtils.latitudeValue) +
											"&userType=" + (StringUtils.isEmpty(LoginKeyUtil.getLoginUserType()) ? "0" : LoginKeyUtil.getLoginUserType())+
											"&nickname=" + LoginKeyUtil.getUserName() +
											"&userPhone=" + LoginKeyUtil.getUserMobile() +
											"&centerId=" + HttpRequest.getCenterId() +
											"&areaId=" + HttpRequest.getAreaId() +
											"&paramJson=" + HttpRequest.getParamJson();
								}
							}
							String schoolId = SpUtil.getStringSP(activity, "schoolId", "");
							if (!StringUtils.isEmpty(schoolId)) {
								url += "&schoolId=" + schoolId;
								shareUrl += "&schoolId=" + schoolId;
							}
							new AddSmallLogUtil().addSmallLog(entiry.getId(), entiry.getTitle(), item.getSmallServiceEntity().getColumId(), "", "4", "1");
							Intent intent = new Intent((FragmentActivity) activity, SimpleWebActivity.class);
							intent.putExtra("title", entiry.getTitle());
							intent.putExtra("url", url);
							intent.putExtra("shareUrl", shareUrl);
							intent.putExtra("shareTitle", entiry.getShareTitle());
							intent.putExtra("isShareClose",entiry.getIsShareClose());
							intent.putExtra("shareImgUrl", entiry.getShareImgUrl());
							intent.putExtra("type", "4");
							intent.putExtra("contentId", entiry.getId());
							intent.putExtra("referer", entiry.getPayUrl());
							activity.startActivity(intent);
							ReportActionUtils.gotoService(entiry.getTitle(), entiry.getH5Url());
						}
					}
				}
			});
		}
		CagegoryViewPagerAdapter CagegoryViewPagerAdapter = new CagegoryViewPagerAdapter(views);
		vp_news.setAdapter(CagegoryViewPagerAdapter);
		viewPagerIndicator.setViewPager(vp_news, vp_news.getAdapter().getCount(), false);
		ll_head.setVisibility(View.VISIBLE);
		viewPagerIndicator.setVisibility(item.getSmallServiceEntity().data.size() > 10 ? View.VISIBLE : View.GONE);
		if (App.getInstance().getIsGrayColor() == 1) {
			viewPagerIndicator.setmDefault_color(mContext.getResources().getColor(R.color.gray));
		}
	}

	private void fillItemTownsHeaderTxt(BaseViewHolder viewHolder, Rows item) {
		final MyCustomTextView tvDes = viewHolder.getView(R.id.tv_des);
		final ImageView imgExpandText = viewHolder.getView(R.id.img_expand_text);
		tvDes.setText(item.getTitle());
		ViewTreeObserver vto2 = tvDes.getViewTreeObserver();
		vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Layout layout = tvDes.getLayout();
				if (layout != null) {
					int lines = layout.getEllipsisCount(layout.getLineCount() - 1);
					if (lines > 0) {
						imgExpandText.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		imgExpandText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (tvDes.isSelected()) {
					tvDes.setSelected(false);
					tvDes.setMaxLines(2);
					tvDes.setEllipsize(TextUtils.TruncateAt.END);
					ViewCompat.setRotation(imgExpandText, 0);
				} else {
					tvDes.setSelected(true);
					tvDes.setMaxLines(100);
					tvDes.setEllipsize(null);
					ViewCompat.setRotation(imgExpandText, 180);
				}
			}
		});

	}

	private void fillItemHorientalColumn(BaseViewHolder viewHolder, final List<Rows.RecommendComulnListBean> rowsList, Rows rows) {
		RecyclerView mRecyclerView = viewHolder.getView(R.id.tag_recycler_view);
		LinearLayout mExpandLL = viewHolder.getView(R.id.mExpandLL);
		final TextView mExpandTv = viewHolder.getView(R.id.mExpandTv);
		TextView tv_title = viewHolder.getView(R.id.tv_title);//新消息标志
		final ImageView mExpandImg = viewHolder.getView(R.id.mExpandImg);
		if(rows.getIsNewRecordColum()){
			tv_title.setVisibility(View.VISIBLE);
		}else{
			tv_title.setVisibility(View.GONE);
		}
		if (rowsList.size() <= 10) {
			mExpandLL.setVisibility(View.GONE);
			if (rowsList.size() <= 4) {
				for (int i = 0; i < rowsList.size(); i++) {
					rowsList.get(i).setItemType(160101);
					rowsList.get(i).setBackground(backgrounds[i % backgrounds.length]);
					if (!StringUtils.isEmpty(tagColor)) {
						rowsList.get(i).setTagColor("#"+tagColor);
					}
					if (!StringUtils.isEmpty(textColor)) {
						rowsList.get(i).setTextColor("#"+textColor);
					}
				}
				mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, rowsList.size()));
			} else {
				for (int i = 0; i < rowsList.size(); i++) {
					rowsList.get(i).setItemType(160102);
					rowsList.get(i).setBackground(backgrounds[i % backgrounds.length]);
					if (!StringUtils.isEmpty(tagColor)) {
						rowsList.get(i).setTagColor("#"+tagColor);
					}
					if (!StringUtils.isEmpty(textColor)) {
						rowsList.get(i).setTextColor("#"+textColor);
					}
				}
				mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
			}
		} else {
			for (int i = 0; i < rowsList.size(); i++) {
				rowsList.get(i).setItemType(160103);
				rowsList.get(i).setBackground(backgrounds[i % backgrounds.length]);
				if (!StringUtils.isEmpty(tagColor)) {
					rowsList.get(i).setTagColor("#"+tagColor);
				}
				if (!StringUtils.isEmpty(textColor)) {
					rowsList.get(i).setTextColor("#"+textColor);
				}
			}
			mExpandLL.setVisibility(View.VISIBLE);
			mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
		}
		mRecyclerView.setItemAnimator(new LandingAnimator(new OvershootInterpolator(1f)));
		mRecyclerView.getItemAnimator().setAddDuration(1000);
		mRecyclerView.getItemAnimator().setRemoveDuration(1000);
		mRecyclerView.getItemAnimator().setMoveDuration(1000);
		mRecyclerView.getItemAnimator().setChangeDuration(1000);
		final HorientalColumnAdapter adapter = new HorientalColumnAdapter(rowsList);
		mRecyclerView.setAdapter(adapter);
		expand = false;
		adapter.setExpand(expand);
		mExpandTv.setText(expand ? "收起" : "展开");
		mExpandImg.setRotation(expand ? 180 : 0);
		mExpandLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				expand = !expand;
				adapter.setExpand(expand);
				mExpandTv.setText(expand ? "收起" : "展开");
				mExpandImg.setRotation(expand ? 180 : 0);
			}
		});
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Rows.RecommendComulnListBean recommendComulnListBean = rowsList.get(position);

				//点击水平列表推荐的栏目时，如果本地栏目中能找到该栏目，则跳转到该栏目，否则打开对应服务
				if(null !=recommendComulnListBean){
					List<Colum> allTabColumnList = new ArrayList<Colum>();

						String tag = CacheManager.getInstance().readNewByPageFlag("##columTab" + tabId);
						Logger.e("recommendComulnListBean000", tabId+"---"+tag);
					Logger.e("recommendComulnListBean111", recommendComulnListBean.getIdX());
						if (!TextUtils.isEmpty(tag)) {
							try {
								ArrayList<Colum> tempList = new Gson().fromJson(tag, new TypeToken<ArrayList<Colum>>() {
								}.getType());
								allTabColumnList.addAll(tempList);

								if(!StringUtils.isEmpty(recommendComulnListBean.getIdX())) {
									for (int i = 0; i < allTabColumnList.size(); i++) {
										Logger.e("recommendComulnListBean222", i+"-----"+allTabColumnList.get(i).getId());
										//先比较ID
										if (StringUtils.equalsIgnoreCase(recommendComulnListBean.getIdX(), allTabColumnList.get(i).getId())) {
											EventBussBean eventBussBean = new EventBussBean(EventBussBean.TAG_PROGRAM_TO_COLUMN);
											eventBussBean.setMessage(recommendComulnListBean.getIdX());
											EventBus.getDefault().post(eventBussBean);
											return;
										}
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

					UiNavigateUtil.getServiceNameIntent(mContext, "" + recommendComulnListBean.getH5Url(), "" + recommendComulnListBean.getSmallIds(), recommendComulnListBean.getName(), recommendComulnListBean.getIdX(), recommendComulnListBean.getMannerId(), tabId);
				}
			}
		});
	}

}
