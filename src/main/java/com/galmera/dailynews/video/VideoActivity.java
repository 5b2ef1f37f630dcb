/*
 * Shows a horizontally paged feed of playable items held in a static list, with one player view
 * that is moved into the container of whichever page is playing. The activity opens at the
 * position passed in the intent, starts that page from a child-attach callback, and then restarts
 * playback on each forward page selection. It appends further server pages when few items remain,
 * and it closes when the user swipes back to an earlier page. Starting a page also requests its
 * detail (comment count, title, recommendations) and its share settings, which the click handlers
 * then use for sharing, liking, comments, following, author pages, search and reward.
 */
package com.galmera.dailynews.video;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.SmallIntentUtils;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.like.BitmapProvider;
import com.ellalin.widget.like.SuperLikeLayout;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.controller.TCVodControllerBase;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.ListShortVideoAdapter;
import com.galmera.dailynews.adapter.ShortVideoSmallAdapter;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.dialog.CommentDialog;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.interfaces.OnViewPagerListener;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.InfoShareConfigBean;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizEntity.TipsWindowBean;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.ContentBehavior;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.RewardDialogFragment;
import com.galmera.dailynews.view.TipsPopWindow;
import com.galmera.dailynews.view.ViewPagerLayoutManager;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements CommentDialog.RefreshComment so the comment dialog can push a new comment count back
 * into the page's comment button.
 */
public class VideoActivity extends BasicActivity implements CommentDialog.RefreshComment {
	/**
	 * Custom pager layout manager whose page-selection callback drives playback, prefetching and
	 * closing.
	 */
	private ViewPagerLayoutManager mLayoutManager;
	private RecyclerView recycler_view;
	private ListShortVideoAdapter adapter;
	public static final String ID = "ID";
	/**
	 * Static list shared with whatever fills it before launch. The adapter is built over this same
	 * list object, so appending to it and calling notifyDataSetChanged shows new pages. Entries
	 * are cast to Rows wherever they are read.
	 */
	public static List<HomeMultiItemEntity> homeRows = new ArrayList<>();
	/**
	 * Intent flag passed unchanged to the adapter and to the player view.
	 */
	private boolean model;
	private String newId, columId;
	private uiSuperPlayerView videoView;
	/**
	 * Adapter index of the page now playing. A new selection is compared to it to decide between
	 * moving forward and closing.
	 */
	private int lastPosition;
	private int position;
	/**
	 * Last requested server page. It is incremented before every loadVideo call, so an intent
	 * value of 0 makes the first fetch ask for page 1.
	 */
	private int pageVideo;
	/**
	 * Latest successful detail response. Only the reward click reads it.
	 */
	private NewDetail newDetail;
	/**
	 * Last comment count reported by the dialog, shown again by the dialog's close listener.
	 */
	String commentNum;
	private CommentDialog commentDialog;
	/**
	 * Comments accumulated for the dialog. A response for page 1 replaces them and later pages are
	 * appended.
	 */
	private List<NewDetailMultiItemEntity> commnets = new ArrayList<>();
	/**
	 * Taken from the latest detail response that matched a feed row. They are the default share
	 * title and text, and remarks falls back to title when empty.
	 */
	private String title = "", remarks = "";
	/**
	 * Share overrides from getShareConfig. Null until the first successful response, in which case
	 * sharing uses title and remarks.
	 */
	private InfoShareConfigBean configBean;
	private CommentDialog.IClose CloseLisener;
	private CommonPresenter commonPresenter;
	/**
	 * One model object reused for every playback. Its url and imgUrl are overwritten before each
	 * playWithModel call.
	 */
	private SuperPlayerModel modelV3;
	private BitmapProvider.Provider superLikeProvider;
	private SuperLikeLayout super_like_layout_comment;
	/**
	 * isStart limits the attach-listener playback to the first attached child. isFinish is set
	 * when a backward swipe closes the screen, and it blocks later appends and selections.
	 */
	private boolean isStart, isFinish;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Reads the launch extras, builds the presenter and views, then asks for a tips popup and
		// records a visit statistic.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_short_video);
		setSwipeBackEnable(false);
		// Full-screen flag hides the status bar for the player pages.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The item id is read under the key "ID", the same value as the ID constant, so callers
		// can use either.
		model = getIntent().getBooleanExtra("model", false);
		newId = getIntent().getStringExtra("ID");
		columId = getIntent().getStringExtra("columId");
		position = getIntent().getIntExtra("position", 0);
		pageVideo = getIntent().getIntExtra("pageVideo", 0);

		// The presenter must exist before initView, because the click handlers and onDestroy call
		// it.
		commonPresenter = new CommonPresenter(this);
		initView();
		initViewEvent();
		tipsPopShow(this, newId, recycler_view);
		// Visit statistic with last argument "0" here; onDestroy sends the same call with "1".
		StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), newId, "",
				"小视频", "0");
	}

	/**
	 * Requests one page of the column's list and appends the usable rows to homeRows.
	 */
	private void loadVideo(int page) {

		Log.i("tag", "columnId = " + columId);
		HashMap<String, String> params = new HashMap<>();
		params.put("columnId", columId);
		// The tag filter is sent empty, so only the column id and page number narrow the request.
		params.put("tagId", "");
		params.put("page", page + "");
		ResponsJsonObjectData<RootNew> responsJsonObjectData = new ResponsJsonObjectData<RootNew>() {
			@RequiresApi(api = Build.VERSION_CODES.N)
			@Override
			public void success(RootNew rootNew) {
				try {
					// Any response is skipped unless it is non-null and its status string equals
					// "200".
					if (!(rootNew == null || StringUtils.isEmpty(rootNew.getStatus()))) {
						if ("200".equals(rootNew.getStatus())) {
							List<Rows> rows = rootNew.getData().getRows();
							List<Rows> datas = new ArrayList<>();
							for (int i = 0; i < rows.size(); i++) {
								// Keeps rows with a non-empty id, drops file types 4001, 4002,
								// 4101 and 4102, and rewrites every kept row's type to 22 so all
								// pages share one adapter view type. Example: types 4001, 1 and 22
								// give two kept rows, both with type 22.
								if (!StringUtils.isEmpty(rows.get(i).getId()) && rows.get(i) instanceof Rows)
									if (rows.get(i).getFileType() == 4001 || rows.get(i).getFileType() == 4002 ||
											rows.get(i).getFileType() == 4101 || rows.get(i).getFileType() == 4102) {

									} else {
										Rows rows1 = rows.get(i);
										rows1.setFileType(22);
										datas.add(rows1);
									}
							}
							// A response that arrives after a backward swipe closed the screen
							// leaves the shared list untouched.
							if (!isFinish) {
								// Appends to the same list object the adapter holds, so
								// notifyDataSetChanged is enough to show the new pages.
								homeRows.addAll(datas);
								adapter.notifyDataSetChanged();
							}
						}
					}
				} catch (Exception e) {

				}

			}

			@Override
			public void failure(String message) {

			}

			// The remaining overrides only delegate to the base callback; only success adds
			// behaviour.
			@Override
			public void failure(int code, String message) {
				super.failure(code, message);
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				super.onFailure(call, t);
			}

			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				super.onResponse(call, response);
			}

			@Override
			public void errorResponsDataTwo(int code, String msg) {
				super.errorResponsDataTwo(code, msg);
			}

			@Override
			public void errorResponsData(int code, String msg) {
				super.errorResponsData(code, msg);
			}
		};
		// The request is asynchronous, so the prefetch in onPageSelected happens while the user is
		// still watching earlier pages.
		httpProxy.loadHomeList(params, responsJsonObjectData);
	}


	/**
	 * Fetches one item's detail. On status 200 it stores the response, finds the first feed row
	 * with the same id, and uses it to refresh title, remarks, recommendations and comment count.
	 */
	private void loadDetail(String id, TextView txt_pinglun, View view) {
		ResponsJsonObjectData<NewDetail> responsJsonObjectData1 = new ResponsJsonObjectData<NewDetail>() {
			@Override
			public void success(NewDetail data) {
				if (data.getStatus() == 200) {
					newDetail = data;
					if (data != null && data.getData() != null) {
						for (int i = 0; i < homeRows.size(); i++) {
							Rows rows = (Rows) homeRows.get(i);
							if (rows.getId().equals(data.getData().getId())) {
								title = data.getData().getTitle();
								// Remarks fall back to the title when the detail has none, so the
								// share text is never left empty by this step.
								remarks = StringUtils.isEmpty(data.getData().getRemarks()) ? title : (data.getData().getRemarks());
								// Key labels are joined with commas and sent as the recommendation
								// query.
								String keyLabels = StringUtils.join(data.getData().getKeyLabels(), ",");
								getRecommendSmalls(rows, (RecyclerView) view.findViewById(R.id.recycler_small), keyLabels);
								// The comment count is copied only when both the feed row and the
								// response carry behaviour data. The row copy keeps later comment
								// dialogs in step with the server count.
								if (rows.getContentBehavior() != null) {
									ContentBehavior contentBehavior = data.getData().getContentBehavior();
									if (contentBehavior != null) {
										rows.getContentBehavior().setCommentCount(contentBehavior.getCommentCount());
										txt_pinglun.setText(contentBehavior.getCommentCount() + "");
									}
								}
								data.getData().setIfReward("1");
								if (!StringUtils.isEmpty(data.getData().getIfReward()) &&
										!"0".equals(data.getData().getIfReward())) {
									view.findViewById(R.id.img_reward).setVisibility(View.GONE);
								} else {
									view.findViewById(R.id.img_reward).setVisibility(View.GONE);
								}
								// Stops at the first row with a matching id, so duplicate ids in
								// the list update only the earliest one.
								break;
							}
						}
					}
				}
			}


			@Override
			public void failure(String message) {
			}
		};
		HashMap<String, String> params = new HashMap<>();
		// Extra query parameter sent with every detail request, alongside the business user id and
		// item id.
		params.put("removeVideoTag", "false");

		httpProxy.httpGetNews(LoginKeyUtil.getBizUserId(), id, params, responsJsonObjectData1);
	}


	/**
	 * Loads share overrides for one item into configBean.
	 */
	public void getShareConfig(String newsId) {
		ResponsStringData shareData = new ResponsStringData() {
			@Override
			public void success(String msg) {
				try {
					JSONObject json = new JSONObject(msg);
					// The field read here is "status", compared as a string.
					if ("200".equals(json.getString("status"))) {
						String vote = json.getString("data");
						InfoShareConfigBean infoShareConfigBean = new Gson().fromJson(vote, new TypeToken<InfoShareConfigBean>() {
						}.getType());
						// A non-200 status or a JSONException leaves configBean unchanged, so it
						// can still hold the settings of an earlier item.
						configBean = infoShareConfigBean;
					}
				} catch (JSONException e) {

				}
			}

			@Override
			public void failure(String msg) {
			}
		};
		HashMap<String, String> params = new HashMap<>();
		params.put("contentId", newsId);
		httpProxy.getShareConfig(params, shareData);
	}

	@Override
	public void onResume() {

		// onPause released the player, so resuming restarts the page at lastPosition through
		// startVideo, using child index 0 of the pager.
		if (videoView != null) {
			//重新调用
			if (lastPosition < homeRows.size() && homeRows.get(lastPosition) instanceof Rows) {
				Rows rows1 = (Rows) homeRows.get(lastPosition);
				startVideo(0, lastPosition, rows1);
			}
			videoView.onResume();
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		// Tears the player down completely and marks it as having no position, so onResume starts
		// fresh rather than resuming a stale stream.
		if (videoView != null) {
			videoView.onPause();
			videoView.release();
			videoView.resetPlayer();
			videoView.setPosition(-1);
			videoView.setLoadingState(true);
			// The play image belongs to the player's small controller and is hidden while paused.
			videoView.mVodControllerSmall.image_play.setVisibility(View.GONE);
		}

		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Releases the presenter's share resources before the activity goes away.
		commonPresenter.concleShare();

		// The player view lives on the App instance, so these calls reset display flags that
		// initView changed before the screen closes.
		if (videoView != null) {
			videoView.setTopBottomViewShow(true);
			videoView.setMiddlePauseStartShow(false);
			videoView.isShowFullScreen(true);
			videoView.setSmallBackShow(false);
		}
		StatisticsMainInit.newsInfoVisit(LoginKeyUtil.getUserMobile(), newId, "", "小视频",
				"1");
		super.onDestroy();
	}

	private void initViewEvent() {
		// Back button closes the screen without touching the player; onPause and onDestroy handle
		// that.
		findViewById(R.id.back_can).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	/**
	 * The dialog appears only after loadComments gets a successful response; nothing is shown on
	 * failure.
	 */
	public void showCommentDialog(View view, String newId, Rows rows) {

		loadComments(view, newId, rows);


	}


	/**
	 * Builds the pager, the adapter, the click handling and the shared player, then positions the
	 * pager at the starting item.
	 */
	private void initView() {
		super_like_layout_comment = findViewById(R.id.super_like_layout_comment);
		// The like animation provider is attached before any like click can launch it.
		initLike();
		recycler_view = findViewById(R.id.recycler_view);
		// Horizontal pager, so swiping left and right moves between items.
		mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.HORIZONTAL);
		recycler_view.setLayoutManager(mLayoutManager);
		adapter = new ListShortVideoAdapter(homeRows, model);
		adapter.setActivity(this);
		recycler_view.setAdapter(adapter);
		// Page selection is the only place that moves playback between pages after the first one.
		mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
			@Override
			public void onInitComplete() {

			}

			@Override
			public void onPageRelease(boolean isNext) {

			}

			@Override
			public void onPageSelected(int position, boolean isBottom) {
				//当滑动到底部的时候，执行加载数据的操作
				try {
					Logger.e("ChildCount2", position + "  " + isBottom);
					// Selecting a lower index closes the screen instead of playing. Example: from
					// page 3, swiping to page 2 sets isFinish, releases the player and finishes.
					if (lastPosition > position) {
						isFinish = true;
						videoView.release();
						videoView.resetPlayer();
						finish();
					} else {
						// A forward selection plays only if it is a new index that exists in the
						// list. Reselecting the current page does nothing.
						if (!isFinish && lastPosition != position && position < homeRows.size()) {
							videoView.release();
							videoView.setPosition(position);
							videoView.setRows((Rows) homeRows.get(position));
							videoView.setModel(model);
							// Child index 0 is passed, so startVideo plays in the first attached
							// child view.
							startVideo(0, position, (Rows) homeRows.get(position));

							// Prefetch fires only when exactly four items remain from the selected
							// one. Example: with 10 items, selecting index 6 gives 10 − 6 = 4, so
							// pageVideo goes up by one and the next page is requested.
							if (homeRows.size() - position == 4) {
								pageVideo++;
								loadVideo(pageVideo);
							}
							// Updated after startVideo, so the next selection is compared against
							// the page that just started.
							lastPosition = position;
							adapter.notifyDataSetChanged();
						}
					}

				} catch (Exception e) {

				}
			}
		});
		// Child clicks on a page. Items with an empty id ignore every click.
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
				final Rows item = (Rows) adapter.getItem(position);
				if (StringUtils.isEmpty(item.getId())) {
					return;
				}
				switch (view.getId()) {
					// Sharing is refused for items that carry an outside system URL. For other
					// items, title, text and image come from configBean fields when they are
					// non-empty.
					case R.id.txt_zhuanfa:
					case R.id.share: {
						//如果是外部内容禁止分享
						if (item != null && !StringUtils.isEmpty(item.getOutsideSystemUrl())) {
							ToastUtil.show("该内容禁止分享！");
						} else {
							// Image choice: the video cover when present. Otherwise the second
							// comma-separated entry of titleFilePath. With neither, another
							// initSharedDlg overload is called, with the detail link in the slot
							// where the image would otherwise be.
							if (!TextUtils.isEmpty(item.getVideoCover())) {
								if (configBean != null) {
									commonPresenter.initSharedDlg(VideoActivity.this, item.getId(),
											"1", StringUtils.isEmpty(configBean.getShareTitle()) ? title :
													configBean.getShareTitle(),
											StringUtils.isEmpty(configBean.getShareContext()) ? remarks :
													configBean.getShareContext(),
											StringUtils.isEmpty(configBean.getShareImg()) ? UriUtil.checkUri(item.getVideoCover()) :
													configBean.getShareImg(),
											String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", item.getId(), LoginKeyUtil.getBizUserId()), item.getFileType()
									);
								} else {
									commonPresenter.initSharedDlg(VideoActivity.this, item.getId(),
											"1", title, remarks,
											UriUtil.checkUri(item.getVideoCover()),
											String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", item.getId(), LoginKeyUtil.getBizUserId()), item.getFileType()
									);
								}
							} else {
								if (!TextUtils.isEmpty(item.getTitleFilePath())) {
									// titleFilePath is comma separated; elsewhere entry 0 is used
									// as the stream address and entry 1 as the cover.
									String[] spilts = item.getTitleFilePath().split(",");
									if (spilts.length > 1) {
										if (configBean != null) {
											commonPresenter.initSharedDlg(VideoActivity.this, item.getId(),
													"1", StringUtils.isEmpty(configBean.getShareTitle()) ? title :
															configBean.getShareTitle(),
													StringUtils.isEmpty(configBean.getShareContext()) ? remarks :
															configBean.getShareContext(),
													StringUtils.isEmpty(configBean.getShareImg()) ? UriUtil.checkUri(spilts[1]) :
															configBean.getShareImg(),
													String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", item.getId(), LoginKeyUtil.getBizUserId()), item.getFileType()
											);
										} else
											commonPresenter.initSharedDlg(VideoActivity.this, item.getId(),
													"1", title, title, UriUtil.checkUri(spilts[1]),
													String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", item.getId(), LoginKeyUtil.getBizUserId()), item.getFileType()
											);
									}else {
										if (configBean != null) {
											commonPresenter.initSharedDlg(VideoActivity.this, item.getId(),
													"1", StringUtils.isEmpty(configBean.getShareTitle()) ? title :
															configBean.getShareTitle(),
													StringUtils.isEmpty(configBean.getShareContext()) ? remarks :
															configBean.getShareContext(),
													StringUtils.isEmpty(configBean.getShareImg()) ?
															String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", item.getId(), LoginKeyUtil.getBizUserId()) :
															configBean.getShareImg(),
													 item.getFileType()
											);
										} else
											commonPresenter.initSharedDlg(VideoActivity.this, item.getId(),
													"1", title, remarks,
													String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", item.getId(), LoginKeyUtil.getBizUserId()), item.getFileType()
											);
									}
								} else {
									if (configBean != null) {
										commonPresenter.initSharedDlg(VideoActivity.this, item.getId(),
												"1", StringUtils.isEmpty(configBean.getShareTitle()) ? title :
														configBean.getShareTitle(),
												StringUtils.isEmpty(configBean.getShareContext()) ? remarks :
														configBean.getShareContext(),
												StringUtils.isEmpty(configBean.getShareImg()) ?
														String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", item.getId(), LoginKeyUtil.getBizUserId()) :
														configBean.getShareImg(),
												 item.getFileType()
										);
									} else
										commonPresenter.initSharedDlg(VideoActivity.this, item.getId(),
												"1", title, remarks,
												String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", item.getId(), LoginKeyUtil.getBizUserId()), item.getFileType()
										);
								}
							}

							// Runs after the share dialog setup in every non-refused branch.
							commonPresenter.showShareLocal(item);


						}


					}
					break;
					// Like toggle. The request goes out first and the UI and counts change at
					// once, without waiting for the result. Outside-system items use the external
					// like call.
					case R.id.txt_zan: {
						final TextView txt = (TextView) view;
						if (item != null && !StringUtils.isEmpty(item.getOutsideSystemUrl())) {
							commonPresenter.externalClickZan(item.getOutsideSystemUrl(),
									item.getOutsideSystemUserId(), item.getOutsideSystemAreaId(),
									item.getId(), "2");
						} else {
							commonPresenter.clickZan(item.getId(), "2");
						}
						// A value of 1 means liked. Cancelling sets 2, and any value other than 1
						// is treated as not liked. Example: a count of 5 shows 4 after cancelling.
						if (item.getIsAgreeByMe() == 1) {
							item.setIsAgreeByMe(2);
							if (item.getContentBehavior() != null) {
								item.getContentBehavior().setAgreeWithCount((item.getContentBehavior() != null ?
										item.getContentBehavior().getAgreeWithCount() : 0) - 1);
								txt.setText(item.getContentBehavior() != null ? item.getContentBehavior().getAgreeWithCount() + "" : "点赞");
							} else txt.setText("点赞");
							txt.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.zan_white), null, null);
							txt.setTextColor(Color.parseColor("#ffffff"));

							saveUserLogs(item.getId(), "cancelThumbsUp");
							StatisticsMainInit.thumbsUpLog(LoginKeyUtil.getUserMobile(), item.getId(), title, 2);
						} else {
							// Only a new like plays the floating animation.
							anaimateZan(txt);
							item.setIsAgreeByMe(1);
							if (item.getContentBehavior() != null) {
								item.getContentBehavior().setAgreeWithCount((item.getContentBehavior() != null ?
										item.getContentBehavior().getAgreeWithCount() : 0) + 1);
								txt.setText(item.getContentBehavior() != null ? item.getContentBehavior().getAgreeWithCount() + "" : "点赞");
							} else txt.setText("1");
							txt.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.zan_red), null, null);
							txt.setTextColor(Color.parseColor("#ed4040"));

							saveUserLogs(item.getId(), "thumbsUp");
							StatisticsMainInit.thumbsUpLog(LoginKeyUtil.getUserMobile(), item.getId(), title, 1);
						}
					}
					break;
					// Both comment buttons open the same dialog for the clicked item.
					case R.id.txt_write_pl: {
						showCommentDialog(view, item.getId(), item);
					}
					break;
					case R.id.txt_pinglun: {
						showCommentDialog(view, item.getId(), item);
					}
					break;
					case R.id.image_portrait: {
						// Only items without an outside system URL react. Register type "8" opens
						// one home page, and every other type opens the author page and logs the
						// visit.
						if (item == null || StringUtils.isEmpty(item.getOutsideSystemUrl()))
							//自媒体账号点击头像进入主页，其它的进入作者页
						{
							final String myid = item.getCreateById();
							if ("8".equals(item.getRegisterType())) {
								UiNavigateUtil.startCountryHomeActivity(VideoActivity.this, myid);
							} else {
								saveUserLogs(myid, "作者页");
								UiNavigateUtil.startAuthorActivity(VideoActivity.this, myid, item.getCreateUser());
							}
						}
					}
					break;
					// Following requires login. Otherwise the user is sent to the user centre.
					case R.id.btn_follow: {
						if (!LoginKeyUtil.isLogin()) {
							ToastUtil.show("亲，请先登录哟~");
							UiNavigateUtil.startUserCenterActivity(VideoActivity.this);
						} else {
							UiModeManager mode2 = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
							final TextView txt = (TextView) view;
							// UiModeManager returns 2 for night mode. The night and day branches
							// differ only in the text colours they set.
							if (mode2.getNightMode() == 2) {
								if (item.getFollowedByMe() == 1) {
									if (item != null && !StringUtils.isEmpty(item.getOutsideSystemUrl())) {
										commonPresenter.unFollowMe(item.getOutsideSystemUrl(),
												item.getOutsideSystemUserId(), item.getOutsideSystemAreaId(),
												item.getCreateById(), item.getCreateUser(), new HttpResponeInterface() {
													@Override
													public void success() {

													}
												});
									} else commonPresenter.unFollowMe(item.getCreateById(), item.getCreateUser(),
											new HttpResponeInterface() {
												@Override
												public void success() {

												}
											});
									// The follow state flips between 1 and 2 right away, whatever
									// the request's outcome. The log call uses the activity's
									// launch id, not the clicked item's id.
									item.setFollowedByMe(2);
									saveUserLogs(newId, "uncollect");
									txt.setText("关注");
									txt.setTextColor(getResources().getColor(R.color.black));
									txt.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
								} else {
									if (item != null && !StringUtils.isEmpty(item.getOutsideSystemUrl())) {
										commonPresenter.followMe(item.getOutsideSystemUrl(),
												item.getOutsideSystemUserId(), item.getOutsideSystemAreaId(),
												item.getCreateById(), item.getCreateUser(), new HttpResponeInterface() {
													@Override
													public void success() {

													}
												});
									} else commonPresenter.followMe(item.getCreateById(), item.getCreateUser(),
											new HttpResponeInterface() {
												@Override
												public void success() {

												}
											});
									saveUserLogs(newId, "collect");
									item.setFollowedByMe(1);
									txt.setText("已关注");
									txt.setTextColor(getResources().getColor(R.color.white));
									txt.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
									StatisticsMainInit.newsInfoCollect(LoginKeyUtil.getUserMobile(), item.getId(),
											title, "0");
								}
							} else {
								if (item.getFollowedByMe() == 1) {
									if (item != null && !StringUtils.isEmpty(item.getOutsideSystemUrl())) {
										commonPresenter.unFollowMe(item.getOutsideSystemUrl(),
												item.getOutsideSystemUserId(), item.getOutsideSystemAreaId(),
												item.getCreateById(), item.getCreateUser(), new HttpResponeInterface() {
													@Override
													public void success() {

													}
												});
									} else commonPresenter.unFollowMe(item.getCreateById(), item.getCreateUser(),
											new HttpResponeInterface() {
												@Override
												public void success() {

												}
											});
									item.setFollowedByMe(2);
									saveUserLogs(newId, "uncollect");
									txt.setText("关注");
									txt.setTextColor(getResources().getColor(R.color.white));
									txt.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_red));
								} else {
									if (item != null && !StringUtils.isEmpty(item.getOutsideSystemUrl())) {
										commonPresenter.followMe(item.getOutsideSystemUrl(),
												item.getOutsideSystemUserId(), item.getOutsideSystemAreaId(),
												item.getCreateById(), item.getCreateUser(), new HttpResponeInterface() {
													@Override
													public void success() {

													}
												});
									} else commonPresenter.followMe(item.getCreateById(), item.getCreateUser(),
											new HttpResponeInterface() {
												@Override
												public void success() {

												}
											});
									item.setFollowedByMe(1);
									saveUserLogs(newId, "collect");
									txt.setText("已关注");
									txt.setTextColor(getResources().getColor(R.color.black));
									txt.setBackground(getResources().getDrawable(R.drawable.shape_4_radius_border_white));
									StatisticsMainInit.newsInfoCollect(LoginKeyUtil.getUserMobile(), item.getId(),
											title, "0");
								}
							}
						}
					}
					break;//收藏作者
					case R.id.img_search: {
						saveUserLogs(newId, "搜索");
						UiNavigateUtil.startSearchActivity(VideoActivity.this, "请输入搜索关键字");
					}
					break;
					case R.id.img_reward: {
						// The reward dialog opens only after a detail response has arrived. It
						// combines the launch id with the latest detail's title and creator.
						if (newDetail != null) {
							RewardDialogFragment.newInstance(newId,
									newDetail.getData().getTitle(), newDetail.getData().getCreateById()).show(getSupportFragmentManager(), "reward");
						}
					}
					break;
				}
			}

		});

		// One player view is kept on the App instance and reused by later visits. It is created
		// and stored on first use.
		videoView = App.getInstance().getSuperPlayerView();
		if (videoView == null) {
			videoView = new uiSuperPlayerView(this);
			App.getInstance().setSuperPlayerView(videoView);
		}

		// Hides the top and bottom bars and the full-screen control, and shows the middle
		// pause/start control for paged playback.
		videoView.setTopBottomViewShow(false);
		videoView.setMiddlePauseStartShow(true);
		videoView.isShowFullScreen(false);
		modelV3 = new SuperPlayerModel();


		modelV3.title = "";
		// 封面图
		modelV3.imgUrl = "";

		// Must run after videoView is assigned, because it configures the player with the starting
		// row and position.
		srcolltoCurrent();

		// Shows the progress view and the small background while playing and hides them otherwise.
		videoView.mVodControllerSmall.setOnPlayListener(new TCVodControllerBase.OnPlayListener() {
			@Override
			public void onPlay(boolean play) {
				videoView.mVodControllerSmall.findViewById(R.id.pb_live).setVisibility(play ? View.VISIBLE : View.GONE);
				videoView.mVodControllerSmall.showSmallBackground(play);
			}
		});


		// First-page playback happens here: srcolltoCurrent already set lastPosition to the start
		// index, so onPageSelected skips that page. isStart limits this to the first attached
		// child.
		recycler_view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
			@Override
			public void onChildViewAttachedToWindow(@NonNull View view) {
				Logger.e("ChildCount0", mLayoutManager.getChildCount() + "");
				try {
					if (!isStart) {
						isStart = true;
						videoView.release();
						videoView.resetPlayer();

						//上滑播放视频
						final RelativeLayout rl_superPlayer = (RelativeLayout) view.findViewById(R.id.rl_superPlayer);
						// The rows come from the player, set by srcolltoCurrent. They are null
						// when the start position was out of range, and then nothing plays.
						final Rows rows = videoView.getRows();
						if (rl_superPlayer != null && rows != null) {
							// A view can have only one parent, so the player is detached from its
							// previous container before being added to this page's container.
							ViewParent vp = videoView.getParent();
							if (vp != null) {
								Logger.e("playWithModel", "=======parent======" + vp);
								((ViewGroup) vp).removeView(videoView);
							}
							// The add is posted to the container's message queue, so it runs after
							// the current callback returns.
							rl_superPlayer.post(new Runnable() {
								@Override
								public void run() {
									rl_superPlayer.addView(videoView);
								}
							});
							// Both cover branches do the same: with "a,b" the stream is a and the
							// cover becomes b; with a single entry "a" the stream is a and the
							// existing cover is kept. An empty path assigns neither field.
							if (!TextUtils.isEmpty(rows.getVideoCover())) {
								if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
									String[] stringSpilt = rows.getTitleFilePath().split(",");
									if (stringSpilt.length > 1) {
										rows.setVideoCover(UriUtil.checkUri(stringSpilt[1]));
										//设置默认线路，也是第一次加载的线路
										modelV3.url = UriUtil.checkUri(stringSpilt[0]);
										modelV3.imgUrl = rows.getVideoCover();
									} else {
										modelV3.url = UriUtil.checkUri(stringSpilt[0]);
										modelV3.imgUrl = rows.getVideoCover();
									}
								}
							} else {
								if (!TextUtils.isEmpty(rows.getTitleFilePath())) {
									String[] stringSpilt = rows.getTitleFilePath().split(",");
									if (stringSpilt.length > 1) {
										rows.setVideoCover(UriUtil.checkUri(stringSpilt[1]));
										//设置默认线路，也是第一次加载的线路
										modelV3.url = UriUtil.checkUri(stringSpilt[0]);
										modelV3.imgUrl = rows.getVideoCover();
									} else {
										modelV3.url = UriUtil.checkUri(stringSpilt[0]);
										modelV3.imgUrl = rows.getVideoCover();
									}
								}
							}

							Logger.e("playWithModel", modelV3.url + "=======444======" + modelV3.imgUrl);
							videoView.playWithModel(modelV3);
							// The detail request needs the comment count view to update, so it is
							// skipped when the page has none.
							TextView txt_pinglun = view.findViewById(R.id.txt_pinglun);
							if (txt_pinglun != null) {
								loadDetail(rows.getId(), txt_pinglun, view);
							}
							getShareConfig(rows.getId());
						}
					}

				} catch (Exception e) {

				}
			}

			@Override
			public void onChildViewDetachedFromWindow(@NonNull View view) {
				Logger.e("ChildCount1", mLayoutManager.getChildCount() + "");
			}
		});

		// Logs a "share" behaviour for the launch id once, at setup.
		saveUserLogs(newId, "share");

	}

	/**
	 * Sends one behaviour log off the main thread. Each call makes a single-thread executor, and
	 * shutdown lets the queued task finish before the thread ends.
	 */
	private void saveUserLogs(final String positionId, final String behavior) {
		ExecutorService executorService = Executors.newSingleThreadExecutor();
		executorService.execute(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> params = new HashMap<>();
				params.put("positionId", positionId);
				params.put("behaviorType", behavior);
				SaveLogsPresenter.getInstance().saveUserLogs(params);
			}
		});
		executorService.shutdown();
	}

	/**
	 * Puts the pager and player on the start item and asks for more items if the list is short.
	 */
	private void srcolltoCurrent() {
		try {
			if (position < homeRows.size() && homeRows.get(position) instanceof Rows) {
				final Rows rows = (Rows) homeRows.get(position);

				// Sets lastPosition to the start index, which is why onPageSelected does not
				// restart this page and the attach listener plays it instead.
				recycler_view.scrollToPosition(position);
				videoView.setRows(rows);
				videoView.setModel(model);
				videoView.setPosition(position);
				lastPosition = position;
			}

			//当滑动到底部的时候，执行加载数据的操作
			if (homeRows.size() - position < 4) {
				pageVideo++;
				loadVideo(pageVideo);
			}

		} catch (Exception e) {

		}
	}

	/**
	 * Moves the shared player into the child at the given child index and plays the item. If that
	 * child is not laid out yet, nothing happens.
	 */
	private void startVideo(int index, int position, Rows item) {

		try {
			videoView.release();
			videoView.resetPlayer();

			Logger.e("ChildCount", recycler_view.getChildCount() + "");
			View view = recycler_view.getChildAt(index);
			if (view != null) {
				// Returns after the player was already released, so a null item leaves the page
				// without playback.
				if (item == null) return;
				//上滑播放视频
				final RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_superPlayer);

				ViewParent vp = videoView.getParent();
				if (vp != null) {
					((ViewGroup) vp).removeView(videoView);
				}
				// As in the attach listener, the player is detached first and added later through
				// the container's message queue.
				relativeLayout.post(new Runnable() {
					@Override
					public void run() {
						relativeLayout.addView(videoView);
					}
				});
				// Same path rules as the attach listener: entry 0 is the stream and entry 1, if
				// any, replaces the cover. An empty path assigns neither field.
				if (!TextUtils.isEmpty(item.getVideoCover())) {
					if (!TextUtils.isEmpty(item.getTitleFilePath())) {
						String[] stringSpilt = item.getTitleFilePath().split(",");
						if (stringSpilt.length > 1) {
							item.setVideoCover(UriUtil.checkUri(stringSpilt[1]));
							//设置默认线路，也是第一次加载的线路
							modelV3.url = UriUtil.checkUri(stringSpilt[0]);
							modelV3.imgUrl = item.getVideoCover();
						} else {
							modelV3.url = UriUtil.checkUri(stringSpilt[0]);
							modelV3.imgUrl = item.getVideoCover();
						}
					}
				} else {
					if (!TextUtils.isEmpty(item.getTitleFilePath())) {
						String[] stringSpilt = item.getTitleFilePath().split(",");
						if (stringSpilt.length > 1) {
							item.setVideoCover(UriUtil.checkUri(stringSpilt[1]));
							//设置默认线路，也是第一次加载的线路
							modelV3.url = UriUtil.checkUri(stringSpilt[0]);
							modelV3.imgUrl = item.getVideoCover();
						} else {
							modelV3.url = UriUtil.checkUri(stringSpilt[0]);
							modelV3.imgUrl = item.getVideoCover();
						}
					}
				}

				Logger.e("playWithModel", modelV3.url + "=======555======" + modelV3.imgUrl);
				videoView.playWithModel(modelV3);
				TextView txt_pinglun = view.findViewById(R.id.txt_pinglun);
				// The view count is raised only on the local row; no request is made for it here.
				if (item.getContentBehavior() != null) {
					int seeCount = item.getContentBehavior().getSeeCount();
					item.getContentBehavior().setSeeCount(++seeCount);
				}
				// Detail and share settings are requested again on every start, so title, remarks
				// and configBean follow the playing item.
				loadDetail(item.getId(), txt_pinglun, view);
				getShareConfig(item.getId());
			}
		} catch (Exception e) {

		}

	}

	/**
	 * Loads up to 50 comments, page 1, and shows them in the single reused dialog.
	 */
	private void loadComments(final View view, final String newId, final Rows rows) {
		ResponsJsonObjectData<NewComents> responsJsonObjectData = new ResponsJsonObjectData<NewComents>() {
			@Override
			public void success(NewComents coments) {
				// A response that arrives after the screen began finishing is dropped, so no
				// fragment is shown on a closing activity.
				if (isFinishing()) return;
				if (coments.getStatus() == 200) {
					if (coments.getData().getPage() == 1) {
						commnets.clear();
						commnets.addAll(coments.getData().getRows());
					} else {
						commnets.addAll(coments.getData().getRows());
					}
					// One dialog instance is reused. Its refresh target is reset to the clicked
					// view on every load.
					if (commentDialog == null) {
						commentDialog = new CommentDialog();
					}
					commentDialog.setRefreshComment(VideoActivity.this, view);

					// The close listener is created only once, so it keeps the view from the first
					// load even when a later load comes from another button.
					if (CloseLisener == null) {
						CloseLisener = new CommentDialog.IClose() {
							@Override
							public void RefreshData() {
								if (!StringUtils.isEmpty(commentNum) && view.getId() == R.id.txt_pinglun) {
									((TextView) view).setText(commentNum);
								}
							}
						};
					}
					final Bundle bundle = new Bundle();
					// The comment list is an ArrayList, which is Serializable, so the cast
					// succeeds.
					bundle.putSerializable("param1", (Serializable) commnets);
					bundle.putString("newId", newId);
					bundle.putSerializable("Rows", rows);
					bundle.putInt("commentNum", rows.getContentBehavior() != null ? rows.getContentBehavior().getCommentCount() : 0);
					// A dialog that is already added is left as it is, so a second response cannot
					// add the same fragment twice.
					if (!commentDialog.isAdded()) {
						commentDialog.setArguments(bundle);
						commentDialog.show(getSupportFragmentManager(), "reply dialog");
						commentDialog.setClosListenser(CloseLisener);
					}
				}


			}

			@Override
			public void failure(String msg) {

			}
		};

		// Outside-system items fetch comments from their own source URL, using that system's user
		// and area ids and the current user name.
		if (rows != null && !StringUtils.isEmpty(rows.getOutsideSystemUrl())) {
			HashMap<String, String> params = new HashMap<>();
			params.put("userId", rows.getOutsideSystemUserId());
			params.put("areaId", rows.getOutsideSystemAreaId());
			params.put("user", LoginKeyUtil.getBizUserName());
			params.put("page", "1");
			params.put("pageSize", "50");
			params.put("isTest", "0");
			httpProxy.httpGetNewsComments(rows.getOutsideSystemUrl(), newId, params, responsJsonObjectData);
		} else httpProxy.httpGetNewsComments(newId, "1", "50", responsJsonObjectData);

	}

	/**
	 * Fills a page's vertical recommendation list. It is visible when the server returns a
	 * non-empty JSON array and invisible otherwise.
	 */
	private void getRecommendSmalls(final Rows rows, final RecyclerView recycler,
									final String keyLabel) {

		LinearLayoutManager layoutManager = new LinearLayoutManager(VideoActivity.this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recycler.setLayoutManager(layoutManager);
		ResponsStringData responsStringData = new ResponsStringData() {
			@Override
			public void success(String msg) {
				try {
					Logger.d("getRecommendSmalls", msg);
					if (!StringUtils.isEmpty(msg)) {
						Gson gson = new Gson();
						final SmallServiceEntity smallServiceEntity = new SmallServiceEntity();
						// The response body is parsed directly as a JSON array of entries, not as
						// an object with a status field.
						List<SmallServiceEntity.SmallEntiry> datas = gson.fromJson(msg, new TypeToken<List<SmallServiceEntity.SmallEntiry>>() {
						}.getType());
						if (datas != null && datas.size() > 0)
							smallServiceEntity.setData(datas);
						if (smallServiceEntity.getData() != null && smallServiceEntity.getData().size() > 0) {
							recycler.setVisibility(View.VISIBLE);
							ShortVideoSmallAdapter adapter = new ShortVideoSmallAdapter(smallServiceEntity.getData());
							recycler.setAdapter(adapter);
							adapter.setOnItemClickListener(new ShortVideoSmallAdapter.OnItemClickListener() {
								@Override
								public void onItemClick(int position) {
									int pos = position;
									SmallServiceEntity.SmallEntiry smallEntiry = smallServiceEntity.getData().get(pos);
									// A click opens the chosen entry, passing the feed row's
									// column id.
									SmallIntentUtils.gotoSmall(VideoActivity.this, rows == null ? "" : rows.getColumnId(), "", smallEntiry);
								}
							});
						} else if (smallServiceEntity.getData() == null ||
								smallServiceEntity.getData().size() == 0)
							recycler.setVisibility(View.INVISIBLE);
					}
				} catch (Exception e) {
					Logger.e("getRecommendSmalls_e", e.getMessage());
				}
			}

			@Override
			public void failure(String msg) {

			}
		};

		// A new HttpProxy is created here rather than using the one the other requests use.
		HttpProxy httpProxy = new HttpProxy();
		httpProxy.getNewRecommendSmalls(rows.getId(), rows.getCreateById(), keyLabel, responsStringData);

	}


	@Override
	public void RefreshComment(String myCommentNum, View view, String newId) {
		// Stores the count so the close listener can show it again. Only a view with the comment
		// button's id gets the text.
		this.commentNum = myCommentNum;
		if (!StringUtils.isEmpty(commentNum) && view.getId() == R.id.txt_pinglun) {
			((TextView) view).setText(commentNum);
		}


	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results go to the comment dialog as well, which started activities from inside it.
		if (commentDialog != null)
			commentDialog.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds the floating like animation: emoji images, digit images 0–9 stored in index order,
	 * and three level images.
	 */
	private void initLike() {


		BitmapProvider.Builder providerBuilder = new BitmapProvider.Builder(this);
		int[] resArray = {
				R.mipmap.emoji_1, R.mipmap.emoji_2, R.mipmap.emoji_8,
				R.mipmap.emoji_10, R.mipmap.emoji_11, R.mipmap.emoji_18,
				R.mipmap.emoji_21, R.mipmap.emoji_24, R.mipmap.emoji_28
		};

		providerBuilder.setDrawableArray(resArray);

		int[] numberResArray = {R.mipmap.multi_digg_num_0,
				R.mipmap.multi_digg_num_1,
				R.mipmap.multi_digg_num_2,
				R.mipmap.multi_digg_num_3,
				R.mipmap.multi_digg_num_4,
				R.mipmap.multi_digg_num_5,
				R.mipmap.multi_digg_num_6,
				R.mipmap.multi_digg_num_7,
				R.mipmap.multi_digg_num_8,
				R.mipmap.multi_digg_num_9
		};

		providerBuilder.setNumberDrawableArray(numberResArray);

		int[] wordResArray = {R.mipmap.multi_digg_word_level_1, R.mipmap.multi_digg_word_level_2, R.mipmap.multi_digg_word_level_3
		};
		providerBuilder.setLevelDrawableArray(wordResArray);

		superLikeProvider = providerBuilder.build();
		super_like_layout_comment.setProvider(superLikeProvider);
	}

	private void anaimateZan(View view) {
		// Launch point: x = parent x + view x + half the view width; y = parent y + view y.
		// Example: parent x 100, view x 20, width 60 gives x 150.
		View parent = (View) view.getParent();
		float x = parent.getX() + view.getX();
		int newx = (int) (x + view.getWidth() * 0.5f);
		super_like_layout_comment.launch(newx, (int) (parent.getY() + view.getY()));
	}

	/**
	 * Asks the server for a tips popup tied to the item and shows it anchored to the given view.
	 */
	public void tipsPopShow(final Context context, String newsId, final View view) {
		HashMap<String, String> params = new HashMap<>();
		params.put("keyId", newsId);
		ResponsStringData infoData = new ResponsStringData() {
			@Override
			public void success(String msg) {
				Log.e("tipsPopShow", msg);
				try {
					if (!StringUtils.isEmpty(msg)) {
						JSONObject rootJson = new JSONObject(msg);
						// This response is checked on its "code" field, not on "status", and a
						// popup appears only when the parsed status is "1".
						if ("200".equals(rootJson.getString("code"))) {
							String data = rootJson.getString("data");
							TipsWindowBean tipsWindowBean = new Gson().fromJson(data, new TypeToken<TipsWindowBean>() {
							}.getType());
							if ("1".equals(tipsWindowBean.getStatus())) {
								new TipsPopWindow(context, tipsWindowBean).showPop(view);
							}

						}
					}


				} catch (Exception exception) {
					// Parse errors are only logged, so a malformed response shows no popup and
					// does not affect the rest of the screen.
					Logger.e("findTipsWindow", exception.getMessage());
					exception.printStackTrace();
				}
			}

			@Override
			public void failure(String msg) {
				Logger.e("findTipsWindow", msg);
			}
		};
		httpProxy.findTipsWindow(params, infoData);
	}
}
