/*
 * Runs a live or replay video page. onCreate reads the article id, stream url, modality and chat
 * room ids from the Intent. loadDetail then fetches the detail, picks the playable url, starts the
 * player, and logs into JMessage before entering two chat rooms. Text messages arriving from those
 * rooms reach onEventMainThread and are drawn as scrolling danmaku over the header. The fields
 * url, newDetail, imRoomIdl and articleImRoomIdl are written by async callbacks and read by click
 * handlers and lifecycle methods, so like and share do nothing until the detail has loaded.
 */
package com.galmera.dailynews.video;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.ellalin.message.MessageUtil;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.popmenu.utils.DensityUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.ContextUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.LivePagerAdapter;
import com.galmera.dailynews.follow.Common;
import com.galmera.dailynews.manager.AppStyleManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONException;
import org.json.JSONObject;

import jp.wasabeef.glide.transformations.BlurTransformation;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class LiveNewActivity extends BasicActivity {
	@BindView(R.id.image_zan)
	ImageView image_zan;

	@BindView(R.id.image_author)
	CircleImageView image_author;
	/**
	 * Article id from the "ID" extra, passed to the detail, click count, like, comment and share
	 * requests.
	 */
	private String newId;
	private CommonPresenter commonPresenter;
	/**
	 * Null until loadDetail succeeds; zanClick and showSharedDlg return early while it is null.
	 */
	private LiveEntity newDetail;
	/**
	 * Starts as the "url" extra, is cleared when modality is 0, and is replaced by the live or
	 * replay stream in loadDetail; onResume replays whatever it holds, and initView uses it as the
	 * cover image source when modality is not 0.
	 */
	private String url;
	private String title;

	@BindView(R.id.ll_head)
	RelativeLayout ll_head;
	@BindView(R.id.video_player)
	uiStandardGSYVideoPlayer video_player;
	//聊天recyler
	@BindView(R.id.mChatRecyler)
	RecyclerView mChatRecyler;
	//底部栏目
	private ArrayList<LiveFragment> fragments = new ArrayList<>();
	/**
	 * The adapter is built with this list and fragments, so clearing and refilling them and then
	 * calling notifyDataSetChanged updates the tabs and pages.
	 */
	private ArrayList<Colum> colums = new ArrayList<>();
	private LivePagerAdapter adapter;
	@BindView(R.id.tab_layout)
	TabLayout tab_layout;
	@BindView(R.id.mBottomLL)
	LinearLayout mBottomLL;

	@BindView(R.id.view_pager)
	ViewPager view_pager;
	@BindView(R.id.mBackImg_)
	ImageView mBackImg_;
	private DanmakuView danmakuView;
	private DanmakuContext danmakuContext;
	@BindView(R.id.img_cover)
	ImageView img_cover;
	@BindView(R.id.mWatcherRecyler)
	RecyclerView mWatcherRecyler;
	private LiveChatAdapter liveChatAdapter;
	private LiveWatcherAdapter liveWatcherAdapter;
	@BindView(R.id.img_cover_bg)
	ImageView img_cover_bg;
	/**
	 * From the "modality" extra with default 1; 0 shows the video player and hides both cover
	 * images, and any other value does the reverse.
	 */
	private int modality;
	/**
	 * Returns an empty Danmakus, so the view starts with no preloaded items and every item comes
	 * from addDanmaku.
	 */
	private BaseDanmakuParser parser = new BaseDanmakuParser() {
		@Override
		public IDanmakus parse() {
			return new Danmakus();
		}
	};
	/**
	 * The two String ids come from the Intent and are read only in onDestroy; the long ids below
	 * are parsed from the detail response and stay 0 until loadDetail sets them.
	 */
	private String articleImRoomId;
	private String imRoomId;
	private long imRoomIdl;
	private long articleImRoomIdl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen flag is set before setContentView so the first layout already has no
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
				.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_live_new);
		ButterKnife.bind(this);
		setSwipeBackEnable(false);
		newId = getIntent().getStringExtra("ID");
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		modality = getIntent().getIntExtra("modality", 1);
		imRoomId = getIntent().getStringExtra("imRoomId");
		articleImRoomId = getIntent().getStringExtra("articleImRoomId");
		// With modality 0 the Intent url is dropped, so the onResume that follows onCreate finds
		// it empty and starts nothing until loadDetail supplies the stream.
		if (modality == 0) {
			url = "";
		}
		commonPresenter = new CommonPresenter(this);
		// Asynchronous; returns before the detail arrives, so initView below runs with newDetail
		// still null.
		loadDetail(newId);
		commonPresenter.liveClickCount(newId);
		// Registration is what routes ChatRoomMessageEvent to onEventMainThread; it is undone in
		// onDestroy.
		JMessageClient.registerEventReceiver(this);
		initView();
	}

	/**
	 * Checks run in order: logged in, then a user name that is neither empty nor the literal
	 * "null", then non-empty text. Only after all three does anything leave the device.
	 */
	private void checkComment(String query) {
		if (!LoginKeyUtil.isLogin()) {
			UiNavigateUtil.toastLoginActivity(this);
		} else {
			if (TextUtils.isEmpty(LoginKeyUtil.getUserName()) || "null".equals(LoginKeyUtil.getUserName())) {
				ToastUtil.show("亲，请先设置您的用户名哟~");
				UiNavigateUtil.startProfileActivity(this);
			} else {
				if (TextUtils.isEmpty(query)) {
					ToastUtil.show("说点什么呢？");
				} else {
					// imRoomIdl is 0 until the detail loads; if no conversation is found, the
					// comment is dropped without a message.
					Conversation conversation = JMessageClient.getChatRoomConversation(imRoomIdl);//获取聊天室会话
					if (conversation != null) {
						conversation.createSendTextMessage(query);
						sendMessageByService(newId, query);
					}
				}

			}
		}

	}

	@Override
	public void onPostCreate(@Nullable Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	/***
	 *
	 * @param coreContentId  新闻id
	 */
	public void sendMessageByService(String coreContentId, String commentContent) {
		// Posts the comment to the server under the keys coreContentId and commentContent. A null
		// id shows a toast and sends no request.
		HashMap<String, String> map = new HashMap<String, String>();
		if (coreContentId == null) {
			Toast.makeText(this, "coreContentI=null", 0).show();
		} else {
			map.put("coreContentId", coreContentId);
			map.put("commentContent", commentContent);
			ResponsStringData responsStringData = new ResponsStringData() {
				@Override
				public void success(String responseInfo) {
					// A successful post is only reported as sent and awaiting review, not shown in
					// the chat.
					Toast.makeText(LiveNewActivity.this, "发送成功！审核中", 0).show();
				}

				@Override
				public void failure(String msg) {
					Toast.makeText(LiveNewActivity.this, "" + msg, 0).show();
				}

			};
			new HttpProxy().liveComment(map, responsStringData);
		}
	}

	private void loadDetail(String newId) {
		ResponsStringData responsStringData = new ResponsStringData() {
			@Override
			public void success(String responseInfo) {
				try {
					JSONObject jsonObject = new JSONObject(responseInfo);
					JSONObject data = jsonObject.getJSONObject("data");
					if (data == null) {
						ToastUtil.show(jsonObject.getString("message"));
						return;
					}
					LiveEntity informationDetailBean = new Gson().fromJson(jsonObject.getJSONObject("data")
							.toString(), new TypeToken<LiveEntity>() {
					}.getType());
					newDetail = informationDetailBean;
					// 1 means the current user already liked the item, so the selected icon is
					// shown.
					if (newDetail.getIsAgreeByMe() == 1) {
						image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
					} else {
						image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
					}
					try {
						// Status 1 plays the live m3u8 stream; otherwise the first entry of the
						// comma-separated backUrl is used, e.g. "a.m3u8,b.m3u8" gives "a.m3u8". If
						// backUrl is null, split throws and the catch falls back to the m3u8 url.
						if (informationDetailBean.getStatus() == 1) {//直播状态
							url = informationDetailBean.getM3u8Url();
						} else {
							url = informationDetailBean.getBackUrl().split(",")[0];
						}
					} catch (Exception e) {
						url = informationDetailBean.getM3u8Url();
					}

					// Playback starts only when a url was found, so an empty result leaves the
					// player idle.
					if (!TextUtils.isEmpty(url)) {
						video_player.setUp(url, true, "");//直接播放
						video_player.startPlayLogic();
					}
					if (!StringUtils.isEmpty(informationDetailBean.getImRoomId())) {
						// A non-numeric id throws here, and the outer catch then skips the whole
						// chat room login below.
						imRoomIdl = Long.parseLong(informationDetailBean.getImRoomId());
					}
					if (!StringUtils.isEmpty(informationDetailBean.getArticleImRoomId())) {
						articleImRoomIdl = Long.parseLong(informationDetailBean.getArticleImRoomId());
					}
					// Guests register with the device id as both user name and password. Login
					// runs inside the register callback whatever its result code, so an already
					// registered device still logs in.
					if (!LoginKeyUtil.isLogin()) {//未登录用户
						String tempUserId = MessageUtil.getDeviceId(LiveNewActivity.this);//用设备登录
						JMessageClient.register(tempUserId, tempUserId, new BasicCallback() {
							@Override
							public void gotResult(int i, String s) {
								JMessageClient.login(tempUserId, tempUserId, new BasicCallback() {
									public void gotResult(int i, String s) {
										// Each room is left before it is entered, with all results
										// ignored, so a session left in a room from an earlier
										// visit does not block re-entry.
										ChatRoomManager.leaveChatRoom(imRoomIdl, new BasicCallback() {
											@Override
											public void gotResult(int i, String s) {

											}
										});
										ChatRoomManager.leaveChatRoom(articleImRoomIdl, new BasicCallback() {
											@Override
											public void gotResult(int i, String s) {

											}
										});
										ChatRoomManager.enterChatRoom(imRoomIdl, new RequestCallback<Conversation>() {
											@Override
											public void gotResult(int code, String desc, Conversation conv) {
											}
										});
										ChatRoomManager.enterChatRoom(articleImRoomIdl, new RequestCallback<Conversation>() {
											@Override
											public void gotResult(int code, String desc, Conversation conv) {
											}
										});
									}
								});
							}
						});
					} else {
						// Logged-in users use their business user id with hyphens removed as both
						// name and password, e.g. "ab-12" becomes "ab12".
						String userId = LoginKeyUtil.getBizUserId().replace("-", "");
						JMessageClient.login(userId, userId, new BasicCallback() {
							public void gotResult(int i, String s) {
								ChatRoomManager.leaveChatRoom(imRoomIdl, new BasicCallback() {
									@Override
									public void gotResult(int i, String s) {

									}
								});
								ChatRoomManager.enterChatRoom(imRoomIdl, new RequestCallback<Conversation>() {
									@Override
									public void gotResult(int code, String desc, Conversation conv) {
									}
								});
								ChatRoomManager.leaveChatRoom(articleImRoomIdl, new BasicCallback() {
									@Override
									public void gotResult(int i, String s) {

									}
								});
								ChatRoomManager.enterChatRoom(articleImRoomIdl, new RequestCallback<Conversation>() {
									@Override
									public void gotResult(int code, String desc, Conversation conv) {
									}
								});
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}


			}

			// A failed detail request is ignored, leaving the player idle and newDetail null.
			@Override
			public void failure(String msg) {

			}

		};
		new HttpProxy().getLiveDetail(newId, responsStringData);
	}

	private void addDanmaku(String message, boolean islive) {
		BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
		danmaku.text = message;
		danmaku.padding = 5;
		danmaku.textSize = DensityUtils.sp2px(16);
		// -1 is the ARGB int 0xFFFFFFFF, so the text is opaque white.
		danmaku.textColor = -1;
		// Timing the item at the view's current time makes it appear at once instead of waiting
		// for a later point on the timeline.
		danmaku.setTime(danmakuView.getCurrentTime());
		// A green border marks the item when islive is true; the call in onEventMainThread always
		// passes false.
		if (islive) {
			danmaku.borderColor = Color.GREEN;
		}
		danmakuView.addDanmaku(danmaku);
	}

	/*****
	 * 收到新通知
	 */
	public void onEventMainThread(ChatRoomMessageEvent event) {
		List<Message> messages = event.getMessages();
		for (Message msg : messages) {
			//处理消息
			if (msg.getTargetInfo() instanceof ChatRoomInfo) {
				ChatRoomInfo chatRoomInfo = (ChatRoomInfo) msg.getTargetInfo();

				// Returns rather than skipping, so once a message from the article room is seen,
				// the rest of that batch is not shown either.
				if (chatRoomInfo.getRoomID() == articleImRoomIdl) {
					return;
				}
			}
			//只取一分钟内消息
			if (DateUtil.getIsOneMinite((msg.getCreateTime())) && danmakuView.isPrepared()
					&& msg.getContent() instanceof TextContent) {
				addDanmaku(jsonToString(((TextContent) msg.getContent()).getText()), false);
			}
		}
	}

	/**
	 * Message text is JSON such as {"content":"hi"}, which gives "hi". Invalid JSON or a missing
	 * "content" key throws JSONException, and the method returns "".
	 */
	public String jsonToString(String message) {
		String content = "";
		try {
			JSONObject jsonObject = new JSONObject(message);
			content = jsonObject.getString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return content;
	}

	@Override
	public void onBackPressed() {
		// In fullscreen, Back first leaves fullscreen and stays on the page; only a second Back
		// closes it.
		if (GSYVideoManager.backFromWindowFull(this)) {
			return;
		}
		super.onBackPressed();
	}

	private void initView() {
		initRecylerView();

		RequestOptions requestOptions = new RequestOptions()
				.placeholder(R.mipmap.default_image)
				.transform(new RoundedCorners(5))
				.error(R.mipmap.default_image);
		Glide.with(LiveNewActivity.this).load("https://dss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3256100974,305075936&fm=26&gp=0.jp")
				.apply(requestOptions).into(image_author);
		initViewPager();
		// Touch gestures on the player are turned off, and fullscreen opens with rotation and
		// animation, sized automatically from the video.
		video_player.setIsTouchWiget(false);
		video_player.showRotate();
		video_player.setShowFullAnimation(true);
		video_player.setAutoFullWithSize(true);
		video_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fullscreen button is rewired to open the player's window fullscreen with the
				// action bar and status bar hidden.
				video_player.startWindowFullscreen(LiveNewActivity.this, true, true);
			}
		});
		// The danmaku view is created in code with the application context rather than inflated
		// from the layout.
		danmakuView = new DanmakuView(ContextUtil.getContext());
		danmakuView.setVisibility(View.VISIBLE);
		danmakuView.enableDanmakuDrawingCache(true);
		danmakuView.setCallback(new DrawHandler.Callback() {
			@Override
			public void prepared() {
				// Drawing starts only once preparation completes; isPrepared gates incoming
				// messages until then.
				danmakuView.start();
			}

			@Override
			public void updateTimer(DanmakuTimer timer) {
			}

			@Override
			public void danmakuShown(BaseDanmaku danmaku) {
			}

			@Override
			public void drawingFinished() {
			}
		});
		danmakuContext = DanmakuContext.create();
		danmakuContext.setDanmakuStyle(1);
		danmakuView.prepare(parser, danmakuContext);
		if (modality == 0) {
			img_cover.setVisibility(View.GONE);
			img_cover_bg.setVisibility(View.GONE);
			video_player.setVisibility(View.VISIBLE);
		} else {
			img_cover.setVisibility(View.VISIBLE);
			img_cover_bg.setVisibility(View.VISIBLE);
			GlideUtil.with(url, img_cover);
			// The same url is drawn again with a BlurTransformation of radius 25 and sampling 3 as
			// a blurred backdrop behind the cover.
			Glide.with(img_cover_bg.getContext())//加载高斯模糊
					.load(url)
					.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
					.into(img_cover_bg);
			video_player.setVisibility(View.GONE);
		}
		// The danmaku view is attached on top of the header layout 100 ms after initView, not
		// during it.
		ll_head.postDelayed(new Runnable() {
			@Override
			public void run() {
				ll_head.addView(danmakuView);
			}
		}, 100);
	}

	private void initRecylerView() {
		// Ten empty Rows are shared by both lists as fixed placeholder content.
		List<Rows> rows = new ArrayList<>();
		for (int i = 0; i < 10; i++) {
			rows.add(new Rows());
		}
		mWatcherRecyler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		liveWatcherAdapter = new LiveWatcherAdapter(rows);
		mWatcherRecyler.setAdapter(liveWatcherAdapter);

		mChatRecyler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		liveChatAdapter = new LiveChatAdapter(rows);
		mChatRecyler.setAdapter(liveChatAdapter);

	}


	/**
	 * mBackImg_ hides the bottom comment panel, text_chat shows it, and mBackImg closes the page.
	 */
	@OnClick({R.id.image_zan, R.id.mBackImg_, R.id.text_chat, R.id.mBackImg, R.id.mShareImg})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.image_zan:
				zanClick(view);
				break;
			case R.id.mBackImg_:
				mBottomLL.setVisibility(View.GONE);
				break;
			case R.id.mShareImg:
				showSharedDlg();//分享
				break;
			case R.id.text_chat://点击文字评论打开bottom
				mBottomLL.setVisibility(View.VISIBLE);
				break;
			case R.id.mBackImg: //退出
				finish();
				break;
		}
	}

	private void zanClick(View view) {
		if (newDetail == null) {
			return;
		}
		// The like request is sent first, and the icon then flips at once without waiting for the
		// server result.
		commonPresenter.clickZan(newId, "1");
		if (newDetail.getIsAgreeByMe() == 0) {
			newDetail.setIsAgreeByMe(1);
			image_zan.setImageResource(AppStyleManager.PRAISE_SELECT);
		} else {
			newDetail.setIsAgreeByMe(0);
			image_zan.setImageResource(AppStyleManager.PRAISE_NORMAL);
		}
	}

	private void showSharedDlg() {
		if (newDetail == null || newDetail == null) {
			return;
		}
		String Content;
		// The share text is the remark with HTML stripped and all whitespace removed, cut to 50
		// characters; e.g. an 80-character remark keeps its first 50.
		String remark = newDetail.getRemarks();
		if (TextUtils.isEmpty(remark)) {
			Content = "";
		} else {
			Content = StringUtils.Html2Text(remark);
			String regEx = "\\s*|\t|\r|\n";
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(Content);
			Content = m.replaceAll("");
			int len = 50;
			if (Content.length() > len) {
				Content = Content.substring(0, len);
			}
		}
		// The share link carries the article id, the current user id and the modality as query
		// values.
		initSharedDlg(newId, "1", newDetail.getTitle(), Content, newDetail.getImgUrl(), String.format("https://share.example/html" +
						"/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s",
				newId, LoginKeyUtil.getBizUserId(), modality + ""));
		Common.setUser_list(6002, new ArrayList<>());
	}

	private void showBottomPop() {

		// Opens the comment panel as a full-screen popup with a transparent background, dimming
		// the window to 0.5 while it shows and restoring 1.0 on dismiss.
		View conentView = LayoutInflater.from(this).inflate(R.layout.pop_live_bottom, null);

		PopupWindow popupWindow = new PopupWindow(conentView,
				LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		//实例化一个透明的ColorDrawable
		ColorDrawable dw = new ColorDrawable(0x00000000);
		popupWindow.setContentView(conentView);
		popupWindow.setBackgroundDrawable(dw);

		setBackGroundLevel(0.5f);
		popupWindow.showAtLocation(mChatRecyler, Gravity.BOTTOM, 0, 0);
		//设置popwindow消失时事件处理
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				setBackGroundLevel(1.0f);
			}
		});
		// The tab and pager fields are repointed at the popup's views, so initViewPager then binds
		// a new adapter there.
		tab_layout = conentView.findViewById(R.id.tab_layout);
		view_pager = conentView.findViewById(R.id.view_pager);
		initViewPager();

	}

	/***
	 * 设置底部栏目的ViewPager
	 */
	private void initViewPager() {
		// Each call builds a new adapter over the same lists; loadColumn fills them after
		// setAdapter, and its notifyDataSetChanged brings the pager up to date.
		adapter = new LivePagerAdapter(getSupportFragmentManager(), fragments, colums);
		tab_layout.setupWithViewPager(view_pager, true);
		view_pager.setAdapter(adapter);
		loadColumn();
	}

	//加载栏目
	private void loadColumn() {
		// Clearing first keeps repeated calls from adding duplicate tabs; the result is always two
		// tabs with ids "1" and "2".
		colums.clear();
		Colum colum = new Colum();
		colum.setName("主播厅");
		colum.setId("1");
		colums.add(colum);
		Colum colum1 = new Colum();
		colum1.setName("聊天室");
		colum1.setId("2");
		colums.add(colum1);
		initColoumFragment(colums);
	}

	/**
	 * 初始化fragment
	 */
	private void initColoumFragment(List<Colum> tabEntities) {
		fragments.clear();
		for (Colum colum : tabEntities) {
			// Each tab gets a new fragment built from its name, id and mannerId, with an empty
			// third argument.
			LiveFragment fragment = LiveFragment.newInstance(colum.getName(), colum.getId(), "", colum.getMannerId());
			fragments.add(fragment);
		}
		adapter.notifyDataSetChanged();
	}

	/***
	 * 设置添加屏幕的背景透明度
	 *
	 * @param bgAlpha
	 */
	public void setBackGroundLevel(float bgAlpha) {
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Alpha ranges from 0 to 1 and dims the whole activity window, not just the popup.
		lp.alpha = bgAlpha;
		window.setAttributes(lp);
	}

	/**
	 * 友盟回调
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes share results on to UMShareAPI so its share callbacks complete.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPause() {
		if (video_player != null) {
			// The player can be null only if the view binding failed, so the check guards the
			// pause call.
			video_player.onVideoPause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		// Each resume sets up the url again and restarts playback, rather than continuing from
		// where onPause stopped.
		if (video_player != null && !TextUtils.isEmpty(url)) {
			video_player.setUp(url, true, "");
			video_player.startPlayLogic();
		}
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// All players are released and the danmaku view's resources freed before the chat rooms
		// are left.
		GSYVideoManager.releaseAllVideos();
		if (danmakuView != null) {
			danmakuView.release();
		}

		/**
		 * 	离开聊天室
		 * */
		if (!StringUtils.isEmpty(imRoomId)) {
			// Leaving uses the room ids from the Intent, not the ones parsed in loadDetail, and
			// parses them again here.
			ChatRoomManager.leaveChatRoom(Long.parseLong(imRoomId), new BasicCallback() {
				@Override
				public void gotResult(int i, String s) {

				}
			});
		}
		if (!StringUtils.isEmpty(articleImRoomId)) {
			ChatRoomManager.leaveChatRoom(Long.parseLong(articleImRoomId), new BasicCallback() {
				@Override
				public void gotResult(int i, String s) {

				}
			});
		}
		// Unregistering stops further ChatRoomMessageEvent delivery to this destroyed activity.
		JMessageClient.unRegisterEventReceiver(this);

	}
}
