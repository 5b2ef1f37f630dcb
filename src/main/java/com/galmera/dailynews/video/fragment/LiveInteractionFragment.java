/*
 * Runs the interaction tab of a live video page: it loads the channel's comment list over HTTP,
 * shows it in a pull-to-refresh list, and lets the user post comments, follow authors, open media
 * and open a reward dialog. The channel id arrives through newInstance's arguments and is read in
 * onCreate; the comment requests and the reward dialog use it. getcomment is the single loader,
 * and it keeps isUpdate false until its response returns. loadData, pull-down, a posted comment
 * and each incoming chat-room message call it only while isUpdate is true. Each result replaces
 * the contents of homeNews, the list the adapter was built on, so notifyDataSetChanged redraws the
 * rows.
 */
package com.galmera.dailynews.video.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.ChatRoomMessageEvent;
import cn.jpush.im.android.api.model.ChatRoomInfo;
import cn.jpush.im.android.api.model.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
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
import com.galmera.dailynews.video.entity.LiveArticleEntity;
import com.galmera.dailynews.view.TrafficRewardDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频直播页 的用户互动模块
 * Use the {@link LiveInteractionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LiveInteractionFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * ARG_PARAM3 carries the channel id from newInstance to onCreate.
     */
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";

    /**
     * Page requested by loadData; nothing in this class changes it, so loadData always asks for
     * page 1.
     */
    private int pageCount = 1;//请求的页码
    private OnFragmentInteractionListener mListener;
    /**
     * URL array passed to the photo browser; the single-image click fills slot 0, while the
     * grid-image clicks replace the whole array with the split path list.
     */
    String[] imageUrls = new String[1];
    private PullToRefreshRecyclerView recyclerView;
    /**
     * Backing list shared with the adapter; getcomment clears and refills it in place, so the
     * adapter must keep this same instance.
     */
    private List<HomeMultiItemEntity> homeNews;
    private VideoLiveAdapter adapter;
    /**
     * Counts successful comment loads since the last pull-down, which resets it to 1; it is not
     * sent with any request.
     */
    int pageindex = 1;
    private CommonPresenter commonPresenter;

    private RelativeLayout rl_interaction_send;
    private EditText et_interaction_send;
    private TextView tv_interaction_send;
    private ImageView iv_interaction_reward;

    private HttpProxy httpProxy;
    private ImageView no_content;
    private String channelId;
    /**
     * True while no comment request is pending; getcomment clears it and its callbacks set it
     * back, which cuts overlapping loads from the several triggers down to one.
     */
    private boolean isUpdate = true;

    public LiveInteractionFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the channel id under ARG_PARAM3 so it survives recreation of the fragment through its
     * arguments bundle.
     */
    public static LiveInteractionFragment newInstance(String channelId) {
        LiveInteractionFragment fragment = new LiveInteractionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM3, channelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelId = getArguments().getString(ARG_PARAM3);
        }
        httpProxy = new HttpProxy();
        homeNews = new ArrayList<>();
        commonPresenter = new CommonPresenter(getActivity());
        // Registering here and unregistering in onDestroy lets the messaging SDK deliver chat-room
        // events to onEventMainThread for the fragment's whole life.
        JMessageClient.registerEventReceiver(this);
        homeNews.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traffic_interaction_live, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views are looked up here, after inflation, since onCreateView only inflates the layout.
        recyclerView = (PullToRefreshRecyclerView)view.findViewById(R.id.recycle_view);
        rl_interaction_send = (RelativeLayout) view.findViewById(R.id.rl_interaction_send);
        et_interaction_send = (EditText) view.findViewById(R.id.et_interaction_send);
        tv_interaction_send = (TextView) view.findViewById(R.id.tv_interaction_send);
        iv_interaction_reward = (ImageView) view.findViewById(R.id.iv_interaction_reward);

        et_interaction_send.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's send action is handled; returning true consumes it, and
                // false leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String text = et_interaction_send.getText().toString().trim();

                    sendMessageByService(channelId, text);
                    et_interaction_send.setText("");

                    // Unlike the send button, this path also hides the soft keyboard after
                    // sending.
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });

        tv_interaction_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_interaction_send.getText().toString().trim();
                sendMessageByService(channelId, text);
                et_interaction_send.setText("");
            }
        });

        iv_interaction_reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reward dialog for this channel with a fixed title and the logged-in
                // user's id.
                TrafficRewardDialogFragment.newInstance(channelId, "标题", LoginKeyUtil.getUserID()).show(getActivity()
                        .getSupportFragmentManager(), "reward");
            }
        });

        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        no_content = (ImageView)view.findViewById(R.id.no_content);

        adapter = new VideoLiveAdapter(homeNews);
        adapter.setActivity(getActivity());
        recyclerView.getRefreshableView().setAdapter(adapter);
        // Both pull directions are enabled, but pull-up only ends the refresh animation (see
        // onPullUpToRefresh).
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        // First load; if onResume's loadData runs while this request is still pending, the
        // isUpdate guard skips it.
        loadData();


        // setListener is called once for each listener type: image rows open the photo browser,
        // video rows the player, and audio rows the music player.
        adapter.setListener(new VideoLiveAdapter.OnImageViewClickListener() {
            @Override
            public void OnClick(LiveVideoCommentBean liveVideoCommentBean) {
                // The single image path fills slot 0, and no current URL is given to the browser.
                imageUrls[0] = liveVideoCommentBean.getTitleFilePath();
                Intent intent = new Intent();
                intent.putExtra("imageUrls", imageUrls);
                intent.putExtra("curImageUrl", "");
                intent.setClass(getActivity(), PhotoBrowserActivity.class);
                startActivity(intent);
            }
        });
        adapter.setListener(new VideoLiveAdapter.OnVideoViewClickListener() {
            @Override
            public void OnClick(LiveVideoCommentBean liveVideoCommentBean) {
                Intent intent = new Intent();
                intent.putExtra("url", liveVideoCommentBean.getTitleFilePath());
                intent.setClass(getActivity(), VideoPlayActivity.class);
                startActivity(intent);
            }
        });
        adapter.setListener(new VideoLiveAdapter.OnAudioClickListener() {
            @Override
            public void OnClick(LiveVideoCommentBean liveVideoCommentBean) {
                if (!MusicUtil.isPlaying()) {
                    Logger.d("mylog", "没播放");
                    // Audio paths may end in a comma, which is trimmed before playback, e.g.
                    // "a.mp3," becomes "a.mp3"; a tap while music is already playing only logs.
                    if(liveVideoCommentBean.getTitleFilePath().endsWith(",")) {
                        MusicUtil.openOnlineMusic(liveVideoCommentBean.getTitleFilePath().substring
                                (0, liveVideoCommentBean.getTitleFilePath().length() - 1), false);
                    } else {
                        MusicUtil.openOnlineMusic(liveVideoCommentBean.getTitleFilePath(), false);
                    }
                } else {
                    Logger.d("mylog", "播放中");
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only article items open the author page, using the article's creator id and user
                // name.
                if(adapter.getItem(position) instanceof LiveArticleEntity.LiveArticle) {
                    LiveArticleEntity.LiveArticle liveArticle = (LiveArticleEntity.LiveArticle) adapter.getItem(position);
                    if (liveArticle != null) {
                        //查看作者主页
                        UiNavigateUtil.startAuthorActivity(getActivity(), liveArticle.getCreateById(), liveArticle.getUserName());
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final LiveArticleEntity.LiveArticle dailyNew = (LiveArticleEntity.LiveArticle)adapter.getItem(position);
                switch (view.getId()){
                    case R.id.btn_follow://关注
                        //判断是关注还是取消关注
                        if(dailyNew.getFollowedByMe() == 1){//取消关注
                            commonPresenter.unFollowMe(dailyNew.getCreateById(), dailyNew.getCreateById(), new HttpResponeInterface() {
                                @Override
                                public void success() {
                                }
                            });
                            for(HomeMultiItemEntity multiEntity: homeNews) {
                                LiveArticleEntity.LiveArticle article = (LiveArticleEntity.LiveArticle) multiEntity;
                                if (article.getCreateById().equals(dailyNew.getCreateById()))
                                    article.setFollowedByMe(0);
                            }
                            adapter.notifyDataSetChanged();
                        }else {//关注
                            commonPresenter.followMe(dailyNew.getCreateById(), dailyNew.getCreateById(), new HttpResponeInterface() {
                                @Override
                                public void success() {
                                }
                            });
                            for(HomeMultiItemEntity multiEntity: homeNews) {
                                LiveArticleEntity.LiveArticle article = (LiveArticleEntity.LiveArticle) multiEntity;
                                if (article.getCreateById().equals(dailyNew.getCreateById()))
                                    article.setFollowedByMe(1);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        break;
                    // Each grid image opens the browser on the comma-separated path list, starting
                    // at its own index: for "a,b,c", img1 starts at a, img2 at b and img3 at c.
                    case R.id.img1:
                        String filesUrls = dailyNew.getTitleFilePath();
                        if (!TextUtils.isEmpty(filesUrls)) {
                            imageUrls = filesUrls.split(",");
                            UiNavigateUtil.startPhotoBrowserActivity(getActivity(),
                                    imageUrls, imageUrls[0]);
                        }
                        break;
                    case R.id.img2:
                        String filesUrls1 = dailyNew.getTitleFilePath();
                        if (!TextUtils.isEmpty(filesUrls1)) {
                            imageUrls = filesUrls1.split(",");
                            UiNavigateUtil.startPhotoBrowserActivity(getActivity(),
                                    imageUrls, imageUrls[1]);
                        }
                        break;
                    case R.id.img3:
                        String filesUrls2 = dailyNew.getTitleFilePath();
                        if (!TextUtils.isEmpty(filesUrls2)) {
                            imageUrls = filesUrls2.split(",");
                            UiNavigateUtil.startPhotoBrowserActivity(getActivity(),
                                    imageUrls, imageUrls[2]);
                        }
                        break;

                }
            }
        });
    }

    /**
     * Fetches one page of up to 200 comments for the channel and replaces the list with it;
     * isUpdate stays false until the success or failure callback runs.
     */
    private void getcomment(int pageNo) {

        isUpdate = false;

        HashMap<String,String> params = new HashMap<String,String>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", "200");
        ResponsStringData strData = new ResponsStringData() {
            @Override
            public void success(String data) {
                // cancel only acts if show has built the loading dialog.
                cancel();
                try {
                    // The list is emptied before the status is checked, so a non-200 reply leaves
                    // no rows rather than the previous ones.
                    homeNews.clear();
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.getString("status");
                    if ("200".equals(status)) {
                        String json = jsonObject.getString("data");
                        jsonObject = new JSONObject(json);
                        Gson gson = new Gson();
                        // The rows array is parsed with Gson, and each textual fileType is then
                        // replaced by a numeric code: video 9, audio 7, photo 8, anything else 6.
                        List<LiveVideoCommentBean> videoBean = gson.fromJson(jsonObject.getString("rows"), new TypeToken<List<LiveVideoCommentBean>>() {
                        }.getType());
                        for (int y = 0; y < videoBean.size(); y++) {
                            LiveVideoCommentBean entity = videoBean.get(y);
                            if("video".equals(entity.getFileType())) {
                                entity.setFileType(9);
                            }else if("audio".equals(entity.getFileType())){
                                entity.setFileType(7);
                            }else if("photo".equals(entity.getFileType())){
                                entity.setFileType(8);
                            }else {
                                entity.setFileType(6);
                            }
                            homeNews.add(entity);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Runs after every successful parse, including a non-200 status, since it sits
                    // outside the status check.
                    pageindex++;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The empty placeholder is hidden once any row exists.
                if (homeNews.size() >= 1) {
                    no_content.setVisibility(View.GONE);
                }
                // Reopening the guard and ending the pull animation happen even when parsing
                // threw, because they follow the try block.
                isUpdate = true;
                recyclerView.onRefreshComplete();
            }

            @Override
            public void failure(String ex) {
                // Failure keeps the previous rows and only reopens the guard so a later trigger
                // can retry.
                cancel();
                isUpdate = true;
            }
        };
        // The channel id travels separately from the paging parameters.
        httpProxy.getLiveComment(params, channelId, strData);
    }

    /**
     * Posts commentContent against the content id (the channel id at both call sites), and on
     * success reloads page 1 if no load is pending; with a null id no request is made.
     */
    public void sendMessageByService(String coreContentI, String commentContent) {
        HashMap<String ,String> params = new HashMap<>();
        if(coreContentI==null){
            Toast.makeText(getActivity(), "coreContentI=null", 0);
        }else {
            params.put("coreContentId", coreContentI);
            params.put("commentContent", commentContent);
            ResponsStringData strData = new ResponsStringData() {
                @Override
                public void success(String s) {
                    if(isUpdate)
                        getcomment(1);
                }

                @Override
                public void failure(String v) {
                }
            };
            httpProxy.liveComment(params, strData);
        }
    }

    /**
     * Shared entry for the first load, onResume and becoming visible again; the guard drops the
     * call while a load is running.
     */
    private void loadData() {
        if(isUpdate)
            getcomment(pageCount);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // With no network the pull just ends with a message; otherwise page 1 reloads and the
        // counter resets, which is skipped while a load is already pending.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            if(isUpdate) {
                getcomment(1);
                pageindex = 1;
            }
        }
    }

    /**
     * Pull-up never loads more pages: both branches only end the refresh, and the offline one also
     * shows a message.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            recyclerView.onRefreshComplete();
        }
    }

    /**
     * Forwards to the host activity only when it implemented OnFragmentInteractionListener at
     * attach time.
     */
    public void onButtonPressed(Uri uri) {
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
        // Cleared so onButtonPressed stops calling a detached host.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * Called on the main thread for incoming chat-room messages. Each message asks for a page-1
     * reload, but the first call clears isUpdate, so later messages in the same batch are skipped
     * while that request is pending.
     */
    public void onEventMainThread(ChatRoomMessageEvent event) {

        List<Message> msgs = event.getMessages();
        //获取消息的对应会话
        for(Message msg : msgs) {

            if (msg.getTargetInfo() instanceof ChatRoomInfo) {
                ChatRoomInfo roomInfo = (ChatRoomInfo) msg.getTargetInfo();
            }
            if(isUpdate)
                getcomment(1);
        }
        // This checks the list before the reload returns, so it reflects rows already shown.
        if (homeNews.size() >= 1) {
            no_content.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    /**
     * Reloads when the fragment is shown again after being hidden; hiding does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            loadData();
        }
    }

    @Override
    public void onPause(){
        super.onPause();
    }


    private Dialog newDialog;
    /**
     * Builds and shows a cancelable dialog with the base_dialog_new layout, keeping the reference
     * so cancel can close it.
     */
    public void show(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.NewBaseDialog);
        builder.setView(LayoutInflater.from(getActivity()).inflate(R.layout.base_dialog_new, null));
        newDialog = builder.create();
        newDialog.setCancelable(true);
        newDialog.show();
    }

    /**
     * Does nothing if show has not built a dialog.
     */
    public void cancel(){
        if(newDialog!=null)
            newDialog.cancel();
    }

    /**
     * Optional callback to the hosting activity, used when the attached
     * context implements it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
