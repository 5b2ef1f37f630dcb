/*
 * Runs a live-broadcast screen: a video player on top, a horizontal list of live streams, a
 * banner, and two tabs (chat room and replay) above an emoticon keyboard for posting text, photos,
 * video and audio. Data loads in a chain: getLiveData takes the first live entry, stores its ids
 * and calls findLiveList and loadDetail. findLiveList fills the stream list, plays the first
 * stream and rebuilds the tabs through loadColumn. loadDetail logs in to the chat client and joins
 * both chat rooms. Reloads come from an EventBus refresh event through the handler, and every post
 * goes through slowLiveComment keyed by newId.
 */
package com.galmera.dailynews.video;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.BaseUtils.UriUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.message.MessageUtil;
import com.sj.emoji.EmojiBean;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.BackLivePagerAdapter;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.im.jiguang.chat.model.Constants;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StorageType;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StorageUtil;
import com.galmera.dailynews.im.jiguang.chat.pickerimage.utils.StringUtil;
import com.galmera.dailynews.im.jiguang.chat.utils.SimpleCommonUtils;
import com.galmera.dailynews.im.jiguang.chat.utils.event.ImageEvent;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.data.EmoticonEntity;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.interfaces.EmoticonClickListener;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.EmoticonsEditText;
import com.galmera.dailynews.im.jiguang.chat.utils.keyboard.widget.FuncLayout;
import com.galmera.dailynews.im.jiguang.chat.view.SimpleAppsGridView;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizListFragment;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.video.view.VideoEmotionsKeyboard;
import com.galmera.dailynews.view.uiSuperPlayerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

public class NewPicLiveFragment extends BizListFragment implements FuncLayout.OnFuncKeyBoardListener {

    /**
     * Argument keys: newInstance(Colum) sets only ARG_PARAM and newInstance(String, String) sets
     * only ARG_PARAM1 and ARG_PARAM2, while onCreate reads all three, so the keys that were not
     * set come back as null.
     */
    private static final String ARG_PARAM = "param";
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * getLiveData sends this column's id as columnId, and initView compares its manner id with
     * "23505"; null when the string factory was used.
     */
    private Colum mParam;
    private String mParam1;
    private String mParam2;
    private boolean mShowSoftInput = false;

    private OnFragmentInteractionListener mListener;

    private TabLayout tab_layout; //栏目
    private ViewPager view_pager;
    /**
     * Both lists go to BackLivePagerAdapter at construction; loadColumn and initColoumFragment
     * refill them in place and then call notifyDataSetChanged instead of creating new lists.
     */
    private ArrayList<Fragment> fragments;//fragment集合
    private ArrayList<Colum> colums;//栏目集合
    private BackLivePagerAdapter adapter;

    private RelativeLayout rl_superPlayer;
    private uiSuperPlayerView super_player;
    /**
     * One model object is reused for every playback; its url is overwritten right before each
     * playWithModel call.
     */
    private SuperPlayerModel model;

    private ImageView image_bg_play;
    private LinearLayout ll_user;
    private RecyclerView recycler_user;
    /**
     * Backing list of listAdapter: findLiveList clears and refills it, and an item click sets the
     * click flag on exactly the entry whose id matches.
     */
    private List<LiveEntity> homeLive;//直播列表
    private LiveBroadcastListAdapter listAdapter;

    private XBanner view_banner;

    /**
     * String room ids come from the first entry of the getLiveData response and become the manner
     * ids of the two tabs; a new value replaces the old one only when it is non-empty.
     */
    private String imRoomId;//聊天室id
    /**
     * Numeric room ids are parsed in loadDetail and passed to the chat room enter and leave calls;
     * they stay 0 until a detail response carries them.
     */
    private long imRoomIdl;//聊天室id
    private String articleImRoomId;//聊天室id
    private long articleImRoomIdl;//聊天室id

    private VideoEmotionsKeyboard ekBar;
    private SimpleAppsGridView gridView;

    /**
     * Request codes that let onActivityResult tell the image picker result from the video picker
     * result.
     */
    private final static int REQUEST_CODE_CHOOSE = 1250;//图片
    /**
     * backUrl and backName come from the stream that is currently playing and are handed to
     * BackLookFragment whenever the tabs are rebuilt.
     */
    private String backUrl;//回听地址
    private String backName;//回听名称
    /**
     * Article id used as coreContentId for every post; it stays null until getLiveData succeeds,
     * and until then sendMessage and sendMessageByService only show a toast.
     */
    private String newId;//文章ID
    /**
     * True while the fragment is reported hidden; initData loads live data only when this is
     * already true, so otherwise loading waits for the refresh event.
     */
    private boolean hiddenChanged;//是否隐藏
    /**
     * Shared holder, reassigned for every tab it styles; it keeps no state between uses.
     */
    ViewHolder holder;
    InputMethodManager mImm;
    public static final String JPG = ".jpg";
    private static final int REQUEST_CODE_VIDEO = 1260;//视频


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only records the flag; nothing is reloaded here.
        this.hiddenChanged = hidden;
        Logger.d("NewPicLiveFragment", hidden + "");
    }

    public NewPicLiveFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the two strings under ARG_PARAM1 and ARG_PARAM2; mParam stays null, so no columnId is
     * sent and the background check in initView is skipped.
     */
    public static NewPicLiveFragment newInstance(String param1, String param2) {
        NewPicLiveFragment fragment = new NewPicLiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the column as a Serializable under ARG_PARAM; Colum must therefore be Serializable.
     */
    public static NewPicLiveFragment newInstance(Colum param) {
        NewPicLiveFragment fragment = new NewPicLiveFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the public constructor is used directly, and then all three
        // params stay null.
        if (getArguments() != null) {
            mParam = (Colum) getArguments().getSerializable(ARG_PARAM);
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pic_live_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must run before initData because the network callbacks use super_player, model,
        // listAdapter and the tab views that initView creates.
        super.onViewCreated(view, savedInstanceState);
        Log.d("mylog", "newpiclivefragment");
        initView(view);
        initData();
    }

    private void initView(View view) {


        rl_superPlayer = view.findViewById(R.id.rl_superPlayer);
        image_bg_play = view.findViewById(R.id.image_bg_play);
        ll_user = view.findViewById(R.id.ll_user);
        recycler_user = view.findViewById(R.id.recycler_user);

        tab_layout = view.findViewById(R.id.tab_layout);
        view_pager = view.findViewById(R.id.view_pager);


        // ekBar has to be assigned before initEmoticonsKeyBoardBar, which calls methods on it
        // straight away.
        ekBar = (VideoEmotionsKeyboard) view.findViewById(R.id.ek_bar);
        initEmoticonsKeyBoardBar();


        // The fixed background image is shown only for the column whose manner id is "23505"; any
        // other column keeps the visibility set in the layout.
        if (mParam != null && "23505".equals(mParam.getMannerId())) {
            Glide.with(image_bg_play.getContext()).load(R.mipmap.timg).into(image_bg_play);
            image_bg_play.setVisibility(View.VISIBLE);
        }


        recycler_user.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homeLive = new ArrayList<>();
        listAdapter = new LiveBroadcastListAdapter(getActivity(), homeLive);
        recycler_user.setAdapter(listAdapter);
        listAdapter.setListener(new LiveBroadcastListAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(LiveEntity data) {
                if (data != null) {
                    super_player.resetPlayer();
                    model.url = StringUtils.isEmpty(data.getM3u8Url()) ? data.getPushUrl() : data.getM3u8Url();
                    super_player.playWithModel(model);
                    backUrl = data.getBackUrl();
                    backName = data.getTitle();
                    for (int i = 0; i < homeLive.size(); i++) {
                        if (data.getId().equals(homeLive.get(i).getId())) {
                            homeLive.get(i).setClick(true);
                        } else {
                            homeLive.get(i).setClick(false);
                        }
                    }
                    listAdapter.notifyDataSetChanged();

                    // Rebuilds the tabs so that the replay tab is recreated with the backName and
                    // backUrl just stored.
                    loadColumn();
                }
            }
        });

        //初始化播放器
        initSuperPlayer();
        //初始化栏目
        colums = new ArrayList<>();

        fragments = new ArrayList<>();

        // The adapter starts with empty lists, so no tabs appear until loadColumn fills them.
        adapter = new BackLivePagerAdapter(getChildFragmentManager(), fragments, colums);

        // setupWithViewPager registers for adapter changes, so the tabs are rebuilt from the pager
        // adapter when setAdapter runs and again on every notifyDataSetChanged.
        tab_layout.setupWithViewPager(view_pager, true);
        view_pager.setAdapter(adapter);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's custom view is null until initColoumFragment sets it; ViewHolder then
                // leaves tab_item_text null, and the null check skips the styling.
                holder = new ViewHolder(tab.getCustomView());
                if (null != holder.tab_item_text) {
                    holder.tab_item_text.setSelected(true);
                    // The selected style (larger size, bold, selected colour) here must match the
                    // style initColoumFragment gives tab 0, or a reselected tab would look
                    // different from the one styled first.
                    holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_7));
                    holder.tab_item_text.getPaint().setFakeBoldText(true);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                if (null != holder.tab_item_text) {
                    holder.tab_item_text.setSelected(false);
                    holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_6));
                    holder.tab_item_text.getPaint().setFakeBoldText(false);
                    holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The banner gets two fixed entries built right here; nothing else in this class sets
        // banner data.
        view_banner = (XBanner) view.findViewById(R.id.view_banner);


        List<LiveEntity> banners = new ArrayList<>();
        LiveEntity tempEntity = new LiveEntity();
        tempEntity.setHeadImageUrl("https://media.example:8064/pic/other/202129/87a1528a5b05424b835c06754fd25569.png");
        tempEntity.setTitle("1111111");
        LiveEntity tempEntity2 = new LiveEntity();
        tempEntity2.setHeadImageUrl("https://media.example:8064/pic/other/202129/4116941fc12f403a822fc3ea61f27a50.png");
        tempEntity2.setTitle("2222222");
        banners.add(tempEntity);
        banners.add(tempEntity2);
        view_banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });

        view_banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                // Logs each bind's position, real item count, model and view id for debugging.
                Log.e("canshushi", "\nposition=" + position + "\nbanner=" + banner.getRealCount() + "\nmodel=" + model.toString() + "\nview=" + view.getId());

                ImageView image = view.findViewById(R.id.banner_image);
                // The cast holds because setBannerData below supplies a list of LiveEntity; each
                // item's head image URL goes through UriUtil.checkUri before loading.
                GlideUtil.with(UriUtil.checkUri(((LiveEntity) model).getHeadImageUrl()), image);
            }
        });
        // item_live_mz_banner must contain banner_image for loadBanner to find its ImageView.
        view_banner.setBannerData(R.layout.item_live_mz_banner, banners);
    }


    private void initData() {
        if (hiddenChanged) {
            getLiveData();
        }
    }

    /**
     * Creates a fresh model on each call, but keeps the existing player view once it has been
     * made. It detaches the view from any old parent first, because a View with a parent cannot be
     * added to another ViewGroup (addView throws IllegalStateException). Called from initView and
     * from the handler's reload message.
     */
    private void initSuperPlayer() {
        model = new SuperPlayerModel();
        model.imgUrl = "";
        if (null == super_player) {
            super_player = new uiSuperPlayerView(getActivity());
        }
        ViewParent viewParent = super_player.getParent();
        if (null != viewParent) {
            ((ViewGroup) viewParent).removeView(super_player);
        }
        // Releases and resets before configuring, so a reload does not keep playing the old
        // stream.
        super_player.release();
        super_player.resetPlayer();
        super_player.setSmallBackShow(false);
        super_player.setTopBottomViewShow(false);
        super_player.setMiddlePauseStartShow(true);
        // Hides the duration label of the small controller, a field reached directly on the player
        // view.
        super_player.mVodControllerSmall.mTvDuration.setVisibility(View.GONE);
        // Clears the container so that only this player view is inside it.
        rl_superPlayer.removeAllViews();
        rl_superPlayer.addView(super_player);
    }


    //初始化  栏目
    private void loadColumn() {
        // Always builds exactly two tabs in a fixed order: the chat room (id "2") at index 0 and
        // the replay tab (id "1") at index 1. Their manner ids carry the string room ids, which
        // are null if getLiveData has not stored them yet.
        colums.clear();

        Colum colum = new Colum();
        colum.setName("聊天室");
        colum.setId("2");
        colum.setMannerId(imRoomId);
        colums.add(colum);

        Colum colum1 = new Colum();
        colum1.setName("回听");
        colum1.setId("1");
        colum1.setMannerId(articleImRoomId);
        colums.add(colum1);

        initColoumFragment(colums);

    }

    @Override
    public void OnFuncPop(int height) {
    }


    @Override
    public void OnFuncClose() {
    }

    //加载Fragment
    private void initColoumFragment(ArrayList<Colum> colums) {
        // Rebuilds the fragment list in the same order as colums, so tab i matches fragment i. Id
        // "1" becomes a BackLookFragment with the current replay title and URL; any other id
        // becomes a LiveFragment with the column name, id, newId and manner id.
        fragments.clear();


        for (Colum colum : colums) {
            LiveFragment fragment;
            if ("1".equals(colum.getId())) {
                BackLookFragment backLookFragment = BackLookFragment.newInstance(backName, backUrl);
                fragments.add(backLookFragment);
            } else {
                fragment = LiveFragment.newInstance(colum.getName(), colum.getId(), newId, colum.getMannerId());
                fragments.add(fragment);
            }
        }
        // Notifying the adapter makes the TabLayout recreate its tabs, so the custom views set
        // below must come after this call or they would be discarded.
        adapter.notifyDataSetChanged();

        // Selects the first tab after a 100 ms post, so the selection runs after the tabs have
        // been recreated; with zero tabs nothing is posted.
        if (tab_layout.getTabCount() > 0) {
            tab_layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.getTabAt(0).select();
                }
            }, 100);
        }


        // Requires the tab layout to already hold one tab per column after the notification above,
        // because getTabAt returns null for an index past the tab count. Tab 0 gets the selected
        // style so that it matches the delayed select.
        for (int i = 0; i < colums.size(); i++) {
            TabLayout.Tab tab = tab_layout.getTabAt(i);
            tab.setCustomView(R.layout.item_service_title_layout);

            holder = new ViewHolder(tab.getCustomView());

            holder.tab_item_text.setText(String.valueOf(colums.get(i).getName()));
            holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            if (i == 0) {
                holder.tab_item_text.setSelected(true);
                holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_7));
                holder.tab_item_text.getPaint().setFakeBoldText(true);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color_select));
            } else {
                holder.tab_item_text.setSelected(false);
                holder.tab_item_text.setTextSize(getResources().getDimensionPixelSize(R.dimen.textsiz_6));
                holder.tab_item_text.getPaint().setFakeBoldText(false);
                holder.tab_item_text.setTextColor(getResources().getColor(R.color.tab_font_color));
            }
        }
    }


    /**
     * Wraps a tab's custom view; tab_item_text stays null when the view is null or when the layout
     * has no tab_item_text.
     */
    class ViewHolder {
        TextView tab_item_text;

        ViewHolder(View itemView) {
            if (null != itemView) {
                tab_item_text = (TextView) itemView.findViewById(R.id.tab_item_text);
            }
        }
    }


    //获取直播数据
    private void getLiveData() {
        // Sends columnId only when a column argument exists; areaId is always sent.
        HashMap<String, String> map = new HashMap<>();
        if (mParam != null) {
            map.put("columnId", mParam.getId());
        }
        map.put("areaId", HttpRequest.getAreaId());
        HttpProxy httpProxy = new HttpProxy();
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.d("getLiveData", data);
                    JSONObject jsonObject = new JSONObject(data);
                    // JSONObject.getString turns a numeric status into a string, so both 200 and
                    // "200" pass the check below.
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        List<LiveEntity> listEntity = new Gson().fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<LiveEntity>>() {
                        }.getType());

                        // Only the first live entry is used; an empty or missing list leaves every
                        // field and view unchanged. Failures are ignored, and parse errors are
                        // only logged.
                        if (listEntity != null && listEntity.size() > 0) {
                            LiveEntity liveEntity = listEntity.get(0);
                            findLiveList(liveEntity.getId());
                            if (!StringUtils.isEmpty(liveEntity.getRoomId())) {
                                imRoomId = liveEntity.getRoomId();
                            }
                            if (!StringUtils.isEmpty(liveEntity.getArticleImRoomId())) {
                                articleImRoomId = liveEntity.getArticleImRoomId();
                            }
                            // newId is set before the asynchronous findLiveList callback arrives,
                            // so the tabs built by loadColumn normally receive this id.
                            newId = liveEntity.getId();
                            loadDetail(newId);
                        }
                    }
                } catch (Exception e) {
                    Logger.e("getLiveData_e", e.getMessage());
                }
            }

            @Override
            public void failure(String error) {

            }
        };

        httpProxy.findLiveData(map, callback);
    }


    /**
     * Fetches the live detail, parses the chat room ids into longs, logs in to the chat client and
     * then leaves and re-enters both rooms. A JSONException or a NumberFormatException from
     * parseLong jumps to the catch block, so no login or room join happens. Every chat callback
     * ignores its result code.
     */
    private void loadDetail(String newsId) {
        ResponsStringData responsStringData = new ResponsStringData() {
            @Override
            public void success(String json) {

                try {
                    Logger.d("loadDetail", json);
                    JSONObject jsonObject = new JSONObject(json);
                    // getString throws when "data" is missing and getJSONObject throws when it is
                    // not an object; both are caught below.
                    if (!StringUtils.isEmpty(jsonObject.getString("data"))) {
                        LiveEntity liveTvs = new Gson().fromJson(jsonObject.getJSONObject("data").toString(), new TypeToken<LiveEntity>() {
                        }.getType());
                        if (!StringUtils.isEmpty(liveTvs.getImRoomId())) {
                            // For example, "12345" becomes 12345L; an id that is empty keeps the
                            // previous numeric value.
                            imRoomIdl = Long.parseLong(liveTvs.getImRoomId());
                        }


                        if (!StringUtils.isEmpty(liveTvs.getArticleImRoomId())) {
                            articleImRoomIdl = Long.parseLong(liveTvs.getArticleImRoomId());
                        }

                        if (!LoginKeyUtil.isLogin()) {
                            // A visitor with no app login uses the device id as both chat user
                            // name and password.
                            final String deviceId = MessageUtil.getDeviceId(getActivity());
                            //用户注册
                            JMessageClient.register(deviceId, deviceId, new BasicCallback() {
                                @Override
                                public void gotResult(int state, String s) {
                                    //登录
                                    JMessageClient.login(deviceId, deviceId, new BasicCallback() {
                                        @Override
                                        public void gotResult(int state, String s) {

                                            // The leave and enter calls are issued one after
                                            // another without waiting for each other's callbacks,
                                            // so the chat library decides the order in which they
                                            // finish.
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
                                                public void gotResult(int i, String s, Conversation conversation) {

                                                }
                                            });
                                            ChatRoomManager.enterChatRoom(articleImRoomIdl, new RequestCallback<Conversation>() {
                                                @Override
                                                public void gotResult(int i, String s, Conversation conversation) {

                                                }
                                            });

                                        }
                                    });
                                }
                            });

                        } else {
                            // A logged-in user's chat name and password are the business user id
                            // without hyphens; for example, "ab-12-cd" becomes "ab12cd".
                            JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {

                                    ChatRoomManager.leaveChatRoom(imRoomIdl, new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {

                                        }
                                    });
                                    ChatRoomManager.enterChatRoom(imRoomIdl, new RequestCallback<Conversation>() {
                                        @Override
                                        public void gotResult(int i, String s, Conversation conversation) {

                                        }
                                    });
                                    ChatRoomManager.leaveChatRoom(articleImRoomIdl, new BasicCallback() {
                                        @Override
                                        public void gotResult(int i, String s) {

                                        }
                                    });
                                    ChatRoomManager.enterChatRoom(articleImRoomIdl, new RequestCallback<Conversation>() {
                                        @Override
                                        public void gotResult(int i, String s, Conversation conversation) {

                                        }
                                    });

                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String error) {

            }
        };
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.getLiveDetail(newsId, responsStringData);
    }


    /**
     * Loads the streams for one live id. On status 200, the data object's liveTvs replace
     * homeLive, the first stream is marked and played, the list row is shown and the tabs are
     * rebuilt. An empty or missing liveTvs leaves the list, player and tabs untouched.
     */
    private void findLiveList(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpProxy httpProxy = new HttpProxy();
        ResponsStringData callback = new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.d("findLiveList", data);
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        LiveEntity liveEntity = new Gson().fromJson(jsonObject.getString("data"), LiveEntity.class);
                        if (liveEntity != null) {
                            List<LiveEntity> liveTvs = liveEntity.getLiveTvs();
                            if (liveTvs != null && liveTvs.size() > 0) {
                                // The list is cleared before refilling, so repeated loads do not
                                // duplicate entries.
                                homeLive.clear();
                                for (int i = 0; i < liveEntity.getLiveTvs().size(); i++) {
                                    LiveEntity liveEntity1 = liveEntity.getLiveTvs().get(i);
                                    // Marking item 0 keeps the highlighted entry in step with the
                                    // stream that autoplays below.
                                    if (i == 0) {
                                        liveEntity1.setClick(true);
                                    }
                                    // Every entry gets file type -2006 before it is added to the
                                    // list.
                                    liveEntity1.setFileType(-2006);
                                    homeLive.add(liveEntity1);
                                }
                                if (liveEntity.getLiveTvs() != null && liveEntity.getLiveTvs().size() > 0) {
                                    LiveEntity data1 = liveEntity.getLiveTvs().get(0);
                                    super_player.resetPlayer();
                                    // Uses the same rule as an item tap: the m3u8 URL if it is
                                    // non-empty, otherwise the push URL.
                                    model.url = StringUtils.isEmpty(data1.getM3u8Url()) ? data1.getPushUrl() : data1.getM3u8Url();
                                    super_player.playWithModel(model);
                                    backUrl = data1.getBackUrl();
                                    backName = data1.getTitle();
                                }

                                listAdapter.notifyDataSetChanged();
                                ll_user.setVisibility(View.VISIBLE);
                                // Called after backUrl and backName are set, so the replay tab
                                // gets the first stream's replay data.
                                loadColumn();

                            }


                        }
                    }
                } catch (Exception e) {
                    Logger.e("findLiveList_e", e.getMessage());
                }
            }

            @Override
            public void failure(String error) {

            }
        };
        httpProxy.findLiveList(map, callback);
    }

    /**
     * True between onResume and onPause or onStop; onEventMainThread ignores picker requests while
     * it is false.
     */
    private boolean isEventBus;
    /**
     * Guards the reload: message 1000 reloads only while this is false and then sets it true. A
     * refresh event or onResume sets it back to false.
     */
    private boolean isnum;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRefreshing(EventBussBean bean) {
        // Every EventBussBean posted reaches this method, SEND_MP3 included. Refresh with message
        // "23505" schedules a reload; refresh with any other message resets the player; the
        // looking-back state plays the message as a URL; every other state also resets the player.
        if (bean.getState() == EventBussBean.FRAGMENT_VIDEO_Refreshing) {
            if ("23505".equals(bean.getMessage().toString())) {
                isnum = false;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Visibility is checked when the 500 ms delay ends, not when the event
                        // arrives.
                        if (isVisibleToUser) {
                            Message message = Message.obtain();
                            message.what = 1000;
                            handler.sendMessage(message);
                        }
                    }
                }, 500);
            } else {
                if (null != super_player) {
                    super_player.resetPlayer();
                }
            }

        } else if (bean.getState() == EventBussBean.TV_LIVE_Looking_back) {
            if (null != super_player) {
                if (null == model) {
                    model = new SuperPlayerModel();
                }
                // Turns the message into a string; a null message becomes the text "null".
                model.url = bean.getMessage() + "";
                model.imgUrl = "";
                model.title = "";
                super_player.resetPlayer();
                super_player.playWithModel(model);
            }
        } else {
            if (null != super_player) {
                super_player.resetPlayer();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The delayed runnable clears isnum, so the next refresh event can reload; the message 0
        // it sends falls into an empty case in the handler.
        isEventBus = true;
        if (null != super_player) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isnum = false;
                    Message message = Message.obtain();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }, 500);
        }
    }

    @Override
    public void onStop() {
        // Restores the player's full controls and releases it, so nothing keeps playing while the
        // fragment is stopped; the next reload sets up the player again.
        super.onStop();
        isEventBus = false;
        if (null != super_player) {
            super_player.setTopBottomViewShow(true);
            super_player.setMiddlePauseStartShow(false);
            super_player.isShowFullScreen(true);
            super_player.release();
            super_player.resetPlayer();
            super_player.setSmallBackShow(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isEventBus = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) drops every pending message and runnable, including the
        // 500 ms posts, so none of them runs after destruction.
        handler.removeMessages(0);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that constructs the
     * fragment. Message 1000 sets up the player again and reloads live data once per isnum reset;
     * message 0 does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    if (!isnum) {
                        //初始化播放器
                        initSuperPlayer();
                        getLiveData();
                        isnum = true;
                    }
                    break;
                case 0:

                    break;
            }
        }
    };

    @Override
    public void onButtonPressed(Uri uri) {
        // Forwards to the host only when onAttach found that it implements
        // OnFragmentInteractionListener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mListener stays null when the host does not implement the interface, and onDetach clears
        // it again.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * 自定义表情键盘
     */
    private void initEmoticonsKeyBoardBar() {
        // emoticonClickListener is a field initializer, so it is already set when initView calls
        // this method.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(getActivity(), emoticonClickListener));
        ekBar.addOnFuncKeyBoardListener(this);

        gridView = new SimpleAppsGridView(getActivity(), true);
        ekBar.addFuncView(gridView);
        ekBar.setHeight(true);

        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
            }
        });
        // Empty text shows a prompt; otherwise the text goes to checkComment and the field is
        // cleared, even when checkComment only sends the user to log in. Exceptions are swallowed.
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (null != ekBar.getEtChat()) {
                        final String comment = ekBar.getEtChat().getText().toString();
                        if (StringUtils.isEmpty(comment)) {
                            ToastUtil.show("说点什么呢？");
                        } else {
                            checkComment(comment);
                            ekBar.getEtChat().setText("");
                        }
                    }
                } catch (Exception exception) {
                }
            }
        });
        ekBar.getVoiceOrText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id check limits the toggle to clicks on btn_voice_or_text.
                if (view.getId() == R.id.btn_voice_or_text) {
                    ekBar.setVideoText();
                }
            }
        });
    }

    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null) {
                    return;
                }
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }

                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is uploaded on its own under the single key "file0", and each returned
        // path is posted as a "photo" message; the picker allows one selection.
        if (requestCode == REQUEST_CODE_CHOOSE && data != null) {
            List<String> picList = Matisse.obtainPathResult(data);
            for (int i = 0; i < picList.size(); i++) {
                Map<String, File> files = new LinkedHashMap<String, File>();
                String filePath = picList.get(i);
                files.put("file" + 0, new File(filePath));
                UploadUtil uploadUtil = new UploadUtil(getActivity());

                uploadUtil.getPicPath(files, new UploadUtil.PathCallBack() {
                    @Override
                    public void success(String data) {
                        Logger.d("uploadFile", data);
                        sendMessage(newId, "photo", "", data, "");
                    }

                    @Override
                    public void failure(String error) {
                        ToastUtil.show(error);
                    }
                });
            }
        }
        // Only the first picked video is compressed and uploaded. The reply is split on commas as
        // path, cover and duration; for example, "p,c,t" posts path p, cover c and
        // DateUtil.StirngtoMiu("t") as timeLen, while shorter replies leave the missing fields
        // empty.
        if (requestCode == REQUEST_CODE_VIDEO && data != null) {

            Logger.d("Matisse", "mSelected: " + Matisse.obtainResult(data));
            final List<String> select = Matisse.obtainPathResult(data);
            if (null != select && select.size() > 0) {
                final String path = select.get(0);
                PressorManager pressorManager = new PressorManager(getActivity());
                pressorManager.getPressorVideoPath(path, new PressorManager.PressorListener() {
                    @Override
                    public void onSuccess(String compressedPath) {
                        UploadUtil uploadUtil = new UploadUtil(getActivity());
                        uploadUtil.getVideoPath(compressedPath, new UploadUtil.PathCallBack() {
                            @Override
                            public void success(String data) {
                                String[] s = data.split(",");
                                if(s.length==1){
                                    sendMessage(newId, "video", "", s[0], "");
                                    Log.i("UploadUtil", "titleFilePath = " + s[0]);
                                }else if(s.length==2){
                                    sendMessage(newId, "video", s[1], s[0], "");
                                    Log.i("UploadUtil", "titleFilePath = " + s[0]);
                                    Log.i("UploadUtil", "videoCover = " + s[1]);
                                }else if(s.length>2) {
                                    sendMessage(newId, "video", s[1], s[0], "" + DateUtil.StirngtoMiu(s[2]));
                                    Log.i("UploadUtil", "titleFilePath = " + s[0]);
                                    Log.i("UploadUtil", "videoCover = " + s[1]);
                                    Log.i("UploadUtil", "timeLen = " + s[2]);
                                    Log.i("UploadUtil", "timeLen = " + DateUtil.StirngtoMiu(s[2]));
                                }
                            }

                            @Override
                            public void failure(String error) {
                                ToastUtil.show(error);
                            }
                        });
                    }
                });

            }

        }
    }


    /// /////////////////////////////// -----录音回调--- ////////////////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendMP3(EventBussBean bean) {
        // The message is cast to VoiceContent; a ClassCastException or any other failure is caught
        // and only logged.
        if (bean.getState() == EventBussBean.SEND_MP3) {
            try {
                VoiceContent mAudioContent = (VoiceContent) bean.getMessage();
                Logger.i("ScrollingPic_mp3", mAudioContent.getDuration() + " , " + mAudioContent.getLocalPath());
                uploadAudioFile(mAudioContent.getLocalPath(), mAudioContent.getDuration());
            } catch (Exception e) {
                Logger.e("ScrollingPic_Exception", e.getMessage());
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ImageEvent imageEvent) {
        if (isEventBus) {
            switch (imageEvent.getFlag()) {
                case 1:
                    int has1 = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (has1 != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getActivity(), "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                    } else {
                        Matisse.from(this)
                                .choose(MimeType.ofImage())
                                .countable(true)
                                .showSingleMediaType(true)
                                .maxSelectable(1)
                                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                .thumbnailScale(0.85f)
                                .imageEngine(new Glide4Engine())
                                .forResult(REQUEST_CODE_CHOOSE);
                    }
                    break;
                case 5:
                    Matisse.from(this).choose(MimeType.ofVideo()).countable(true).showSingleMediaType(true).maxSelectable(1).addFilter(new GifSizeFilter(320, 320, 314572800)).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).imageEngine(new Glide4Engine()).forResult(REQUEST_CODE_VIDEO);
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Checks run in order: no login opens the login screen, an empty user name or the literal
     * "null" opens the profile screen, empty text shows a prompt, and only then is the comment
     * sent.
     */
    private void checkComment(String commentContent) {
        if (!LoginKeyUtil.isLogin()) {
            UiNavigateUtil.toastLoginActivity(getActivity());
        } else {
            //检查用户名
            final String userName = LoginKeyUtil.getUserName();
            if (TextUtils.isEmpty(userName) || "null".equals(userName)) {
                ToastUtil.show("亲，请先设置您的用户名哟~");
                UiNavigateUtil.startProfileActivity(getActivity());
            } else if (TextUtils.isEmpty(commentContent)) {
                ToastUtil.show("说点什么呢？");
            } else {
                sendMessageByService(newId, commentContent);
            }
        }
    }


    /**
     * 用于发送信息给服务器
     *
     * @param coreContentId  文章id
     * @param commentContent 评论
     */
    public void sendMessageByService(String coreContentId, String commentContent) {
        HashMap<String, String> map = new HashMap<>();
        // A null newId only shows a toast and sends no request; the success and failure callbacks
        // below do nothing.
        if (coreContentId == null) {
            Toast.makeText(getActivity(), "coreContentI=null", Toast.LENGTH_SHORT).show();
        } else {
            map.put("coreContentId", coreContentId);
            map.put("commentContent", commentContent);
            HttpProxy httpProxy = new HttpProxy();
            ResponsStringData callback = new ResponsStringData() {
                @Override
                public void success(String json) {

                }

                @Override
                public void failure(String error) {

                }
            };

            httpProxy.slowLiveComment(map, callback);
        }
    }

    /**
     * Builds a temp-storage write path from StringUtil.get32UUID() followed by ".jpg".
     */
    private String tempFile() {
        String filename = StringUtil.get32UUID() + JPG;
        return StorageUtil.getWritePath(filename, StorageType.TYPE_TEMP);
    }

    private void uploadAudioFile(String filePath, final int duration) {
        UploadUtil uploadUtil = new UploadUtil(getActivity());
        uploadUtil.getAudioPath(filePath, new UploadUtil.PathCallBack() {
            @Override
            public void success(String data) {
                Logger.d("uploadFile", data);
                // All commas are removed from the returned path; for example, "a.mp3," becomes
                // "a.mp3". The duration is sent as a decimal string.
                if (data.contains(",")) {
                    data = data.replace(",", "");
                }
                sendMessage(newId, "audio", "", data, duration + "");
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
            }
        });
    }


    /**
     * 用于发送信息给服务器
     *
     * @param coreContentId 文章id
     */
    public void sendMessage(String coreContentId, String fileType, String videoCover, String titleFilePath, String timeLen) {
        // Posts media through the same slowLiveComment endpoint as text comments, with all five
        // fields always present; empty strings stand for a missing cover or duration.
        HashMap<String, String> map = new HashMap<>();
        if (coreContentId == null) {
            Toast.makeText(getActivity(), "coreContentI=null", Toast.LENGTH_SHORT).show();
        } else {
            map.put("coreContentId", coreContentId);
            map.put("fileType", fileType);
            map.put("videoCover", videoCover);
            map.put("titleFilePath", titleFilePath);
            map.put("timeLen", timeLen);
            HttpProxy httpProxy = new HttpProxy();
            ResponsStringData callback = new ResponsStringData() {
                @Override
                public void success(String json) {

                }

                @Override
                public void failure(String error) {

                }
            };

            httpProxy.slowLiveComment(map, callback);
        }
    }

    /**
     * Implemented by the host activity to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Banner holder for LiveEntity items: createView inflates item_live_mz_banner and keeps its
     * image and title views for onBind.
     */
    public class SpecialBannerViewHolder implements MZViewHolder<LiveEntity> {
        private ImageView mImageView;
        private TextView tv_title;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.item_live_mz_banner, null);
            mImageView = view.findViewById(R.id.banner_image);
            tv_title = view.findViewById(R.id.tv_title);
            return view;
        }

        @Override
        public void onBind(Context context, int position, LiveEntity bean) {
            // 数据绑定
            String headImageUrl = bean.getHeadImageUrl();
            // When the head image URL lists several images separated by commas, only the first is
            // shown; for example, "x.png,y.png" loads x.png. An empty head image falls back to
            // imgUrl, and every image is drawn with a corner radius of 20.
            if (!StringUtils.isEmpty(headImageUrl)) {
                if (headImageUrl.contains(",")) {
                    String[] split = headImageUrl.split(",");
                    GlideUtil.withRounding(UriUtil.checkUri(split[0]), mImageView, 20);
                } else {
                    GlideUtil.withRounding(UriUtil.checkUri(headImageUrl), mImageView, 20);
                }
            } else {
                GlideUtil.withRounding(UriUtil.checkUri(bean.getImgUrl()), mImageView, 20);
            }
            tv_title.setText(bean.getTitle());
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


}
