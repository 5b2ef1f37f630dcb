/*
 * Shows one live event's feed as a pull-to-refresh list, in one of two modes picked by the column
 * id argument: "1" loads paged articles through getLiveArticle, and "2" loads comments through
 * getcomment. Both modes fill the one homeNews list, which the adapter holds by reference, so
 * every request callback edits homeNews and then notifies the adapter. pageCount and pageTotal
 * drive paging, and isUpdate keeps comment requests from overlapping. Loads start from
 * onViewCreated, onResume, unhiding, pull gestures and incoming JMessage chat room events.
 * onCreate registers for chat events and onDestroy unregisters and leaves the room.
 */
package com.galmera.dailynews.video;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jpush.im.android.api.ChatRoomManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.RequestCallback;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.message.MessageUtil;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.VideoLiveAdapter;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.interfaces.HttpResponeInterface;
import com.galmera.dailynews.live.VideoPlayActivity;
import com.galmera.dailynews.live.entity.LiveVideoCommentBean;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.MusicUtil;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.entity.LiveArticleEntity;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LiveFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LiveFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Together with ARG_PARAM1, these are the Bundle keys that newInstance writes and onCreate
     * reads back: column name, column id, the live info id and the chat room id.
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private PullToRefreshRecyclerView recyclerView;
    private VideoLiveAdapter adapter;
    /**
     * Backing list shared with the adapter, holding LiveArticle rows in mode "1" and
     * LiveVideoCommentBean rows in mode "2"; any change to it needs adapter.notifyDataSetChanged()
     * before it shows on screen.
     */
    private List<HomeMultiItemEntity> homeNews;
    private HttpProxy httpProxy;
    /**
     * The page last requested or loaded; refresh resets it to 1, and an article success sets it to
     * the page that actually came back.
     */
    private int pageCount = 1;
    /**
     * Set only from data.total in an article response, so it stays 0 in comment mode, and there a
     * pull-up always ends with the "all loaded" toast.
     */
    private int pageTotal;
    private String columName;
    /**
     * Mode selector; several methods call equals on it, so the fragment must be created through
     * newInstance with a non-null column id.
     */
    private String columId;
    private CommonPresenter commonPresenter;
    /**
     * Parsed with Long.parseLong when joining the room and when matching chat events, so those
     * paths need a numeric string; onDestroy checks this before parsing.
     */
    private String imRoomid;
    /**
     * Sent as liveInfoId for article pages and passed as the id argument of getLiveComment.
     */
    private String newId;
    private List<String> msgList = new ArrayList<>();
    /**
     * Created by show and closed by cancel, which both request callbacks call before anything
     * else.
     */
    private Dialog newDialog;

    private OnFragmentInteractionListener mListener;
    private ImageView no_content;

    /**
     * URLs handed to the photo browser; the image listener writes slot 0 of this one-element
     * array, while the img1 to img3 clicks replace it with the split path list.
     */
    String[] imageUrls = new String[1];

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param columName Parameter 1.
     * @return A new instance of fragment LiveFragment.
     */
    public static LiveFragment newInstance(String columName, String columId, String id,String liveinfoid) {
        // Arguments go into a Bundle so the fragment can be recreated by the system with the same
        // values.
        LiveFragment fragment = new LiveFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, columName);
        args.putString(ARG_PARAM2, columId);
        args.putString(ARG_PARAM3, id);
        args.putString(ARG_PARAM4, liveinfoid);
        fragment.setArguments(args);
        return fragment;
    }

    public LiveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columName = getArguments().getString(ARG_PARAM1);
            columId = getArguments().getString(ARG_PARAM2);
            newId = getArguments().getString(ARG_PARAM3);
            imRoomid = getArguments().getString(ARG_PARAM4);
        }
        // The proxy, list and presenter belong to the fragment instance, and the adapter made in
        // onViewCreated wraps this same homeNews object.
        httpProxy = new HttpProxy();
        homeNews = new ArrayList<>();
        commonPresenter = new CommonPresenter(getActivity());
        // Makes JMessage deliver ChatRoomMessageEvent to onEventMainThread; onDestroy undoes this
        // with unRegisterEventReceiver.
        JMessageClient.registerEventReceiver(this);
        homeNews.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pic_live, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycle_view);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        no_content = (ImageView) view.findViewById(R.id.no_content);
        // The adapter gets the list itself, not a copy, so later add and clear calls on homeNews
        // change what it shows.
        adapter = new VideoLiveAdapter(homeNews);
        adapter.setActivity(getActivity());
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);

        // BOTH turns on pull-down and pull-up, and both gestures are delivered to this fragment as
        // the registered listener.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);

        // First load; onResume then calls refresh, which loads page 1 again for the same mode.
        loadData();

        // setListener takes three listener types; this one opens the photo browser with the tapped
        // item's single path and an empty current URL.
        adapter.setListener(new VideoLiveAdapter.OnImageViewClickListener() {
            @Override
            public void OnClick(LiveVideoCommentBean activity) {

                imageUrls[0] = activity.getTitleFilePath();
                Intent intent = new Intent();
                intent.putExtra("imageUrls", imageUrls);
                intent.putExtra("curImageUrl", "");
                intent.setClass(getActivity(), PhotoBrowserActivity.class);
                startActivity(intent);
            }
        });

        // A video tap passes the item's file path to VideoPlayActivity as the "url" extra.
        adapter.setListener(new VideoLiveAdapter.OnVideoViewClickListener() {
            @Override
            public void OnClick(LiveVideoCommentBean activity) {
                Intent intent = new Intent();
                intent.putExtra("url", activity.getTitleFilePath());
                intent.setClass(getActivity(), VideoPlayActivity.class);
                startActivity(intent);
            }
        });

        adapter.setListener(new VideoLiveAdapter.OnAudioClickListener() {
            @Override
            public void OnClick(LiveVideoCommentBean liveVideoCommentBean) {
                // A tap only starts playback when MusicUtil reports that nothing is playing; while
                // something plays, the tap is only logged.
                if (!MusicUtil.isPlaying()) {
                    Logger.d("mylog", "没播放");
                    String url = liveVideoCommentBean.getTitleFilePath();
                    // A trailing comma is cut before playing, e.g. "a.mp3," becomes "a.mp3".
                    if (url.endsWith(",")) {
                        url = liveVideoCommentBean.getTitleFilePath().substring(0, liveVideoCommentBean.getTitleFilePath().length() - 1);
                    }
                    MusicUtil.openOnlineMusic(url, false);
                } else {
                    Logger.d("mylog", "播放中");
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only article rows open the author page; comment beans fail this instanceof check
                // and the tap does nothing.
                if (!(adapter.getItem(position) instanceof LiveArticleEntity.LiveArticle)) {
                    return;
                }
                LiveArticleEntity.LiveArticle entity = (LiveArticleEntity.LiveArticle) adapter.getItem(position);
                if (entity != null) {
                    UiNavigateUtil.startAuthorActivity(getActivity(), entity.getCreateById(), entity.getUserName());
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This cast assumes the row is a LiveArticle, the type held in article mode.
                LiveArticleEntity.LiveArticle entity = (LiveArticleEntity.LiveArticle) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_follow: {
                        // The follow flag is flipped locally as soon as the request is sent,
                        // without waiting for the empty success callback. Every row by the same
                        // author, matched by createById, is updated so their buttons agree.
                        if (entity.getFollowedByMe() == 1) {
                            //关注状态，点击取消关注
                            commonPresenter.unFollowMe(entity.getCreateById(), entity.getCreateById(), new HttpResponeInterface() {
                                @Override
                                public void success() {

                                }
                            });
                            for (HomeMultiItemEntity entityBean : homeNews) {
                                LiveArticleEntity.LiveArticle tempEntity = (LiveArticleEntity.LiveArticle) entityBean;
                                if (tempEntity.getCreateById().equals(entity.getCreateById())) {
                                    tempEntity.setFollowedByMe(0);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            //未关注状态，点击关注
                            commonPresenter.followMe(entity.getCreateById(), entity.getCreateById(), new HttpResponeInterface() {
                                @Override
                                public void success() {

                                }
                            });
                            for (HomeMultiItemEntity entityBean : homeNews) {
                                LiveArticleEntity.LiveArticle tempEntity = (LiveArticleEntity.LiveArticle) entityBean;
                                if (tempEntity.getCreateById().equals(entity.getCreateById())) {
                                    tempEntity.setFollowedByMe(1);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                    case R.id.img1: {
                        // Each of img1, img2 and img3 opens the browser on the comma-split path
                        // list, starting at index 0, 1 or 2; e.g. "a,b,c" tapped on img2 starts at
                        // "b".
                        String imgUrls = entity.getTitleFilePath();

                        if (!TextUtils.isEmpty(imgUrls)) {
                            imageUrls = imgUrls.split(",");
                            UiNavigateUtil.startPhotoBrowserActivity(getActivity(), imageUrls, imageUrls[0]);
                        }
                    }
                    break;
                    case R.id.img2: {
                        String imgUrls = entity.getTitleFilePath();

                        if (!TextUtils.isEmpty(imgUrls)) {
                            imageUrls = imgUrls.split(",");
                            UiNavigateUtil.startPhotoBrowserActivity(getActivity(), imageUrls, imageUrls[1]);
                        }
                    }
                    break;
                    case R.id.img3: {
                        String imgUrls = entity.getTitleFilePath();

                        if (!TextUtils.isEmpty(imgUrls)) {
                            imageUrls = imgUrls.split(",");
                            UiNavigateUtil.startPhotoBrowserActivity(getActivity(), imageUrls, imageUrls[2]);
                        }
                    }
                    break;
                }
            }
        });
    }

    int pageindex = 1;

    //获取详情
    private void getLiveArticle(final int pageIndex) {

        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<LiveArticleEntity>() {
            @Override
            public void success(LiveArticleEntity liveArticleEntity) {
                cancel();
                // Only status 200 updates paging and the list; any other status still stops the
                // pull indicator below.
                if (liveArticleEntity.getStatus() == 200) {
                    // Records the page that loaded, and onPullUpToRefresh compares this value with
                    // pageTotal.
                    pageCount = pageIndex;
                    if (liveArticleEntity.getData() != null) {
                        pageTotal = liveArticleEntity.getData().getTotal();
                    }
                    // Page 1 replaces the list and later pages append to it.
                    if (pageIndex == 1) {
                        homeNews.clear();
                    }
                    if(liveArticleEntity.getData() !=null && liveArticleEntity.getData().getRows()!=null && liveArticleEntity.getData().getRows().size()>0) {
                        for (LiveArticleEntity.LiveArticle activity : liveArticleEntity.getData().getRows()) {
                            // Sets each row's fileType code for the adapter: 3 when a video cover
                            // exists, 0 when there is no file path, 1 for one path and 2 for
                            // several. For example, "a.jpg,b.jpg" splits into 2 parts and gets 2.
                            if (!StringUtils.isEmpty(activity.getVideoCover())) {
                                activity.setFileType(3);
                            } else {
                                String titleFilePath = activity.getTitleFilePath();
                                if (TextUtils.isEmpty(titleFilePath)) {
                                    activity.setFileType(0);
                                } else {
                                    int count = titleFilePath.split(",").length;
                                    activity.setFileType(1);
                                    if (count > 1) {
                                        activity.setFileType(2);
                                    }
                                }
                            }
                        }
                        homeNews.addAll(liveArticleEntity.getData().getRows());
                        adapter.notifyDataSetChanged();
                    }
                    // The empty-state image is only hidden, once at least one row exists; nothing
                    // here shows it again.
                    if (homeNews.size() >= 1) {
                        no_content.setVisibility(View.GONE);
                    }
                }
                // Runs for every status, so the pull indicator stops even when the response is not
                // 200.
                recyclerView.onRefreshComplete();
            }

            @Override
            public void failure(String error) {
                cancel();
                recyclerView.onRefreshComplete();
            }
        };
        HashMap<String, String> params = new HashMap<>();
        // The page number is sent as text; article requests give no page size.
        params.put("pageNo", "" + pageIndex);
        params.put("liveInfoId", newId);
        httpProxy.getLiveArticleList(params, responsJsonObjectData);
    }


    private boolean isUpdate = true;

    //获取评论
    private void getcomment(int page) {
        // isUpdate stays false while a comment request is in flight, and loadData, the pull
        // handlers and chat events skip getcomment until success or failure sets it back.
        isUpdate = false;

        ResponsStringData responsJsonObjectData = new ResponsStringData() {
            @Override
            public void success(String response) {

                cancel();
                try {
                    // The list is cleared before parsing, so each response replaces everything. If
                    // the status is not 200 or parsing throws, the list is left empty.
                    homeNews.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    // JSONObject.getString turns a numeric status into text, so both 200 and "200"
                    // match.
                    if ("200".equals(jsonObject.getString("status"))) {
                        String dataString = jsonObject.getString("data");
                        // data is read as a string and parsed again, and its rows array is decoded
                        // by Gson into LiveVideoCommentBean objects.
                        JSONObject object = new JSONObject(dataString);
                        Gson gson = new Gson();
                        Type type = new TypeToken<List<LiveVideoCommentBean>>() {
                        }.getType();

                        List<LiveVideoCommentBean> list = gson.fromJson(object.getString("rows"), type);
                        for (int i = 0; i < list.size(); i++) {
                            LiveVideoCommentBean item = list.get(i);
                            // Maps the server's fileType text to row codes: video to 9, audio to
                            // 7, photo to 8, and anything else to 6.
                            if ("video".equals(item.getFileType())) {
                                item.setFileType(9);
                            } else if ("audio".equals(item.getFileType())) {
                                item.setFileType(7);
                            } else if ("photo".equals(item.getFileType())) {
                                item.setFileType(8);
                            } else {
                                item.setFileType(6);
                            }
                            homeNews.add(item);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // pageindex counts successful comment loads and pull-down resets it to 1;
                    // requests themselves use pageCount.
                    pageindex++;
                } catch (Exception e) {
                    e.printStackTrace();
                    adapter.notifyDataSetChanged();
                }
                if (homeNews.size() >= 1) {
                    no_content.setVisibility(View.GONE);
                }
                isUpdate = true;
                recyclerView.onRefreshComplete();
            }

            @Override
            public void failure(String error) {
                cancel();
                isUpdate = true;
                recyclerView.onRefreshComplete();
            }
        };

        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", "" + page);
        // Asks for up to 200 comments on one page; each response replaces the list, so only that
        // page is shown.
        params.put("pageSize", "200");
        httpProxy.getLiveComment(params, newId, responsJsonObjectData);
    }

    private void enterRoom() {

        //获取直播间
        if (!LoginKeyUtil.isLogin()) {
            final String deviceid = MessageUtil.getDeviceId(getActivity());
            JMessageClient.register(deviceid, deviceid, new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    // Login is tried whatever register returned, so a device that is already
                    // registered still logs in.
                    JMessageClient.login(deviceid, deviceid, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            ChatRoomManager.leaveChatRoom(Long.parseLong(imRoomid), new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {

                                }
                            });

                            ChatRoomManager.enterChatRoom(Long.parseLong(imRoomid), new RequestCallback<Conversation>() {
                                @Override
                                public void gotResult(int i, String s, Conversation conversation) {

                                }
                            });
                        }
                    });
                }
            });
        } else {
            // Dashes are removed from the id, e.g. "ab-12" becomes "ab12", for both name and
            // password.
            JMessageClient.login(LoginKeyUtil.getBizUserId().replace("-", ""), LoginKeyUtil.getBizUserId().replace("-", ""), new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                    ChatRoomManager.leaveChatRoom(Long.parseLong(imRoomid), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {

                        }
                    });

                    ChatRoomManager.enterChatRoom(Long.parseLong(imRoomid), new RequestCallback<Conversation>() {
                        @Override
                        public void gotResult(int i, String s, Conversation conversation) {

                        }
                    });
                }
            });
        }
    }

    private void loadData() {
        // Loads page pageCount for the current mode. Other column ids load nothing, and comments
        // are skipped while a request is running.
        if (columId.equals("1")) {
            getLiveArticle(pageCount);
        } else if (columId.equals("2")) {
            if (isUpdate) {
                getcomment(pageCount);

            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        //下拉刷新
        NetWorkUtil.NetworkType newworkStatus = NetWorkUtil.getNetStatus(getActivity());
        // With no network this shows a toast and stops the indicator itself, since no request
        // callback will.
        if (newworkStatus == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            return;
        }
        if (columId.equals("1")) {
            getLiveArticle(1);
        } else if (columId.equals("2")) {
            if (isUpdate) {
                getcomment(1);
                // Comment mode asks for page 1 and resets pageindex. If a comment request is
                // already running, nothing is sent and that request's callback stops the
                // indicator.
                pageindex = 1;
            }
        } else {
            recyclerView.onRefreshComplete();
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        NetWorkUtil.NetworkType newworkStatus = NetWorkUtil.getNetStatus(getActivity());
        if (newworkStatus == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
            return;
        }

        // Stops once pageCount has reached pageTotal; e.g. pageCount 3 and pageTotal 3 give the
        // "all loaded" toast.
        if (pageCount >= pageTotal) {
            ToastUtil.show("已加载全部内容");
            recyclerView.onRefreshComplete();
            return;
        }
        // Only article mode advances the page; any other mode stops the indicator and returns
        // here, so only article mode goes on to the request below.
        if (pageCount < pageTotal) {
            if (columId.equals("1")) {
                pageCount++;
            } else {
                recyclerView.onRefreshComplete();
                return;
            }
        }
        if (columId.equals("1")) {
            getLiveArticle(pageCount);
        } else if (columId.equals("2")) {
            if (isUpdate) {
                getcomment(pageCount);
            }
        } else {
            recyclerView.onRefreshComplete();
        }
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only when onAttach found that the host implements the listener; after onDetach
        // mListener is null again.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The room is left only when the stored id is a non-empty integer string, so
        // Long.parseLong cannot throw here.
        if (!StringUtils.isEmpty(imRoomid)) {
            if (StringUtils.isInteger(imRoomid)) {
                ChatRoomManager.leaveChatRoom(Long.parseLong(imRoomid), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {

                    }
                });

                ChatRoomManager.leaveChatRoom(Long.parseLong(imRoomid), new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {

                    }
                });
            }
        }

        // After this, chat room events no longer reach this fragment.
        JMessageClient.unRegisterEventReceiver(this);
    }

    public void addMsg(String msg) {
        // Builds a row for the current user with fileType 4, stores the message text in
        // startTimeStr and puts the row at the top of the list.
        LiveVideoCommentBean bean = new LiveVideoCommentBean();
        bean.setTitle(LoginKeyUtil.getBizUserName());
        bean.setStartTimeStr(msg);
        bean.setHeadUrl(LoginKeyUtil.getUserPhoto());
        bean.setCreateDate(DateUtil.getMiddle());
        bean.setUserId(LoginKeyUtil.getUserID());
        bean.setFileType(4);
        homeNews.add(0, bean);
        if (homeNews.size() >= 1) {
            no_content.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // The scroll to position 0 is posted 50 ms later on the list view, after the notify call
        // above.
        recyclerView.getRefreshableView().postDelayed(new Runnable() {
            @Override
            public void run() {
                recyclerView.getRefreshableView().scrollToPosition(0);
            }
        }, 50);

    }

    /**
     * JMessage calls this on the main thread for chat room events once registerEventReceiver has
     * run. Article mode reloads page 1 once for the whole batch. Comment mode reloads comments for
     * messages from this room, but getcomment sets isUpdate to false, so later messages in the
     * batch send nothing unless that request has already finished.
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {
        //在这里就能收到聊天室发送的消息
        List<Message> msgs = event.getMessages();
        for (Message msg : msgs) {
            if (columId.equals("1")) {
                getLiveArticle(1);
                break;
            } else {
                // stop at the first message that belongs to another chat room
                if (msg.getTargetInfo() instanceof ChatRoomInfo) {
                    ChatRoomInfo roomId = (ChatRoomInfo) msg.getTargetInfo();
                    // In comment mode the target must be a numeric room id, because it is parsed
                    // and compared with each message's room.
                    if (roomId.getRoomID() != Long.parseLong(imRoomid)) {
                        break;
                    }
                }
                if (isUpdate) {
                    getcomment(1);
                }
            }
        }

        if (homeNews.size() >= 1) {
            no_content.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets to page 1 and reloads, so coming back from the photo or video screen
        // fetches the list again.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Unhiding the fragment reloads the same way as onResume.
            refresh();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Optional callback for an activity hosting this fragment to receive
     * interactions from it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void show(Context mContext) {
        // Builds a cancelable dialog from base_dialog_new; each call replaces newDialog, so cancel
        // closes only the latest one.
        AlertDialog.Builder alertBuild = new AlertDialog.Builder(mContext, R.style.NewBaseDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.base_dialog_new, null);
        alertBuild.setView(view);
        newDialog = alertBuild.create();
        newDialog.setCancelable(true);
        newDialog.show();
    }

    public void cancel() {
        // Does nothing when show has never been called, so request callbacks can call it at any
        // time.
        if (newDialog != null) {
            newDialog.cancel();
        }
    }

    private FileInputStream mFIS;
    private FileDescriptor mFD;

    private boolean mIsEarPhoneOn;

    private final MediaPlayer mp = new MediaPlayer();


    public void refresh(){
        // Resetting to page 1 before loadData means article mode replaces the list instead of
        // appending to it.
        pageCount = 1;
        loadData();
    }
}
