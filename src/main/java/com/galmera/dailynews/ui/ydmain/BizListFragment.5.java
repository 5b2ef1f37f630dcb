package com.galmera.dailynews.ui.ydmain;

import android.animation.Animator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.SmallIntentUtils;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.widget.popmenu.utils.FitPopupUtil;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.umeng.socialize.UMShareListener;
import com.galmera.dailynews.R;
import com.galmera.dailynews.anim.AnimUtils;
import com.galmera.dailynews.dialog.ShareDialog;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.listener.CustomShareListener;
import com.galmera.dailynews.manager.CustomManager;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.SmallServiceEntity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.DislikeRow;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.TypeUtil;
import com.galmera.dailynews.view.uiSuperPlayerView;

import java.util.ArrayList;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BizListFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>,
        BizListFragmentInterface, NormalMsgInterface,BasicPagerFragment.RefreshingListener,ListAdapter.SuperPlayerInterface{


    /**
     * -1 means no list position is currently being played. onPause resets it when not in
     * fullscreen.
     */
    public int oldPosition = -1;


    private boolean isFullscreen;
    private TextView btn_follow;
    private TextView start_load;
    private View no_data;
    private LinearLayout mNoDataLL;
    private ImageView mNoDataImg;
    private CommonPresenter commonPresenter;
    uiSuperPlayerView super_player;


    /**
     * Only acts on the first page. At present it just logs.
     */
    public void callUpdateToScroll0() {
        if (recyclerView != null && pageCount==1) {
            Logger.d("setRefreshing","setRefreshing5");
        }
    }

    public void notifyDataSetChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The refresh is posted with a 500 ms delay, so it runs after the current frame and layout
     * instead of inside the caller's stack. It is skipped while the list view is null.
     */
    public void setRefreshing() {
        Logger.d("setRefreshing", "setRefreshing");
        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onPullDownToRefresh(recyclerView);
                }
            }, 500L);
        }
    }

    private PullToRefreshRecyclerView recyclerView;
    private ListAdapter adapter;
    private String columId;
    private String tabId;
    private int pageCount = 1;
    private boolean isSmallShow;
    private ImageView top_close;
    private ImageView right_close;
    private ImageView bottom_close,bottom_close1,center_close;
    private RelativeLayout rl_small_top;
    private RelativeLayout rl_small_right;
    private RelativeLayout rl_small_bottom;
    private RelativeLayout rl_small_bottom1;
    private ImageView image_small_top;
    private ImageView image_small_right;
    private ImageView image_small_bottom,image_small_bottom1;
    private ImageView image_small_top_r;
    private ImageView image_small_right_r;
    private ImageView image_small_bottom_r,image_small_bottom_r1;
    private ImageView image_small_center;

    private void initViewEvent() {

        // Retrying from the no-data view shows the loading GIF and reloads page 1.
        start_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoDataLL.setVisibility(View.VISIBLE);
                no_data.setVisibility(View.GONE);
                GlideUtil.withGif(R.drawable.no_data, mNoDataImg);
                loadData(1);
            }
        });

        btn_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening recommended subscriptions requires login. Otherwise a toast is shown and
                // nothing opens.
                if (!LoginKeyUtil.isLogin()) {
                    ToastUtil.show("亲，请先登录哟~");
                } else {
                    //进入推荐订阅
                    UiNavigateUtil.startRecommendFollowActivity(getActivity());
                }

            }
        });

    }

    /**
     * The animation listener callbacks are empty, so nothing waits on the animation finishing.
     */
    private void animShow(View view) {
        AnimUtils animUtils = new AnimUtils(view, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animUtils.inAnim();
    }
    private void animHide(View view) {
        AnimUtils animUtils = new AnimUtils(view, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animUtils.outAnim();
    }


    private void initSmallView(View view) {
        image_small_top = (ImageView) view.findViewById(R.id.image_small_top);
        image_small_right = (ImageView) view.findViewById(R.id.image_small_right);
        image_small_bottom = (ImageView) view.findViewById(R.id.image_small_bottom);
        image_small_bottom1 = (ImageView) view.findViewById(R.id.image_small_bottom1);
        image_small_bottom_r = (ImageView) view.findViewById(R.id.image_small_bottom_r);
        image_small_bottom_r1 = (ImageView) view.findViewById(R.id.image_small_bottom_r1);
        image_small_right_r = (ImageView) view.findViewById(R.id.image_small_right_r);
        image_small_top_r = (ImageView) view.findViewById(R.id.image_small_top_r);

        rl_small_bottom = (RelativeLayout) view.findViewById(R.id.rl_small_bottom);
        rl_small_bottom1 = (RelativeLayout) view.findViewById(R.id.rl_small_bottom1);
        rl_small_top = (RelativeLayout) view.findViewById(R.id.rl_small_top);
        rl_small_right = (RelativeLayout) view.findViewById(R.id.rl_small_right);

        top_close = (ImageView) view.findViewById(R.id.top_close);
        right_close = (ImageView) view.findViewById(R.id.right_close);
        bottom_close = (ImageView) view.findViewById(R.id.bottom_close);
        bottom_close1 = (ImageView) view.findViewById(R.id.bottom_close1);
        image_small_center = (ImageView) view.findViewById(R.id.image_small_center);
        center_close = (ImageView) view.findViewById(R.id.center_close);

        // The four tiles behave the same: they play the show animation, mark the tiles as shown,
        // start the timer, then open the tagged entry. timer must already exist before any tile is
        // clicked.
        rl_small_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow(rl_small_top);
                isSmallShow = true;
                timer.start();
                gotoSmall(v);
            }
        });

        rl_small_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow(rl_small_right);
                isSmallShow = true;
                timer.start();
                gotoSmall(v);
            }
        });

        rl_small_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow(rl_small_bottom);
                isSmallShow = true;
                timer.start();
                gotoSmall(v);
            }
        });

        rl_small_bottom1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animShow(rl_small_bottom1);
                isSmallShow = true;
                timer.start();
                gotoSmall(v);
            }
        });

        // The center image opens its entry directly, with no animation or timer.
        image_small_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoSmall(v);
            }
        });

        // Each close button hides its tile and itself. Nothing here shows them again.
        center_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image_small_center.setVisibility(View.GONE);
                center_close.setVisibility(View.GONE);
            }
        });
        top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_small_top.setVisibility(View.GONE);
                top_close.setVisibility(View.GONE);
            }
        });
        right_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_small_right.setVisibility(View.GONE);
                right_close.setVisibility(View.GONE);
            }
        });
        bottom_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_small_bottom.setVisibility(View.GONE);
                bottom_close.setVisibility(View.GONE);
            }
        });
        bottom_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_small_bottom1.setVisibility(View.GONE);
                bottom_close1.setVisibility(View.GONE);
            }
        });
    }

    private void gotoSmall(View v) {
        // Only views tagged with a SmallEntiry under R.id.imageid open a mini service. Entries
        // whose authority type is "1" are ignored, and a null authority type throws.
        if (v.getTag(R.id.imageid) instanceof SmallServiceEntity.SmallEntiry) {
            SmallServiceEntity.SmallEntiry mSmallEntiry = (SmallServiceEntity.SmallEntiry) v.getTag(R.id.imageid);
            if (!mSmallEntiry.getAuthorityType().equals("1")) {
                SmallIntentUtils.gotoSmall(getActivity(), columId, tabId, mSmallEntiry);
            }
        }
    }
    ShareDialog shareDialog;
    /**
     * Builds share data for one feed row and opens the share dialog. A non-empty outside-system
     * user id blocks sharing with a toast, and a null entity does nothing.
     */
    private void showSharedDlg(final Rows entity) {
        if (entity != null) {
            if (!StringUtils.isEmpty(entity.getOutsideSystemUserId())) {
                ToastUtil.show("该内容禁止分享！");
            } else {
                if (entity != null) {
                    // Branch order matters: item types 6001 to 6004, then the advert types 2001 to
                    // 2008, are tested before liveType. Any other item whose liveType is 0, 1 or 2
                    // takes the video-share URL, even when it would also match the itemType 26
                    // branch below it.
                    if (entity.getItemType() == 6002 || entity.getItemType() == 6001 || entity.getItemType() == 6003 || entity.getItemType() == 6004) {
                        String content = entity.getContent();
                        String content_text = "";
                        if (!TextUtils.isEmpty(content)) {
                            String htmlStr = StringUtils.Html2Text(content);//去掉HTML标签
                            // The pattern "\s*" also matches the empty string, so replaceAll
                            // strips every whitespace run; the "\t|\r|\n" alternatives are never
                            // reached because "\s*" matches first at each position.
                            String reg = "\\s*|\t|\r|\n";
                            Pattern p = Pattern.compile(reg);
                            String str = p.matcher(htmlStr).replaceAll("");
                            // The summary is capped at 50 chars: a 120-char body keeps chars
                            // 0..49, while a 30-char body is used whole. substring counts UTF-16
                            // units, so a surrogate pair at the cut can be split.
                            if (str.length() > 50) {
                                content_text = str.substring(0, 50);
                            } else {
                                content_text = str;
                            }
                        }
                        // split(",") never returns an empty array for a non-empty string, so
                        // arr[0] holds the first cover path. A null title file path throws here,
                        // because this branch does not check it the way the final else branch
                        // does.
                        String[] arr = entity.getTitleFilePath().split(",");
                        if (arr.length > 0) {
                            initSharedDlg(entity.getId(), "1", entity.getTitle(), content_text, arr[0], String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", entity.getId(), LoginKeyUtil.getBizUserId()));
                        } else {
                            initSharedDlg(entity.getId(), "1", entity.getTitle(), content_text, entity.getDataSourceIcon(), String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", entity.getId(), LoginKeyUtil.getBizUserId()));
                        }
                    } else if (entity.getItemType() == 2001 || entity.getItemType() == 2002 || entity.getItemType() == 2003
                            || entity.getItemType() == 2004 || entity.getItemType() == 2005 || entity.getItemType() == 2006
                            || entity.getItemType() == 2007 || entity.getItemType() == 2008) {//广告
                        // Advert shares use type "6", the advert's own title as both title and
                        // summary, and its link URL as the share target. The first cover path is
                        // used when there is one, else the data source icon.
                        if (entity.getAdvetiseContent().getTitleFilepath().size() > 0) {
                            initSharedDlg(entity.getAdvetiseContent().getId(), "6", entity.getAdvetiseContent().getTitle(), entity.getAdvetiseContent().getTitle(),
                                    (String) entity.getAdvetiseContent().getTitleFilepath().get(0), entity.getAdvetiseContent().getLinkUrl());
                        } else {
                            initSharedDlg(entity.getAdvetiseContent().getId(), "6", entity.getAdvetiseContent().getTitle(), entity.getAdvetiseContent().getTitle(),
                                    entity.getDataSourceIcon(), entity.getAdvetiseContent().getLinkUrl());
                        }
                    } else if (entity.getLiveType() == 1
                            || entity.getLiveType() == 2
                            || entity.getLiveType() == 0) {
                        String content = entity.getContent();
                        String content_text = "";
                        if (!TextUtils.isEmpty(content)) {
                            String htmlStr = StringUtils.Html2Text(content);//去掉HTML标签
                            String reg = "\\s*|\t|\r|\n";
                            Pattern p = Pattern.compile(reg);
                            String str = p.matcher(htmlStr).replaceAll("");
                            if (str.length() > 50) {
                                content_text = str.substring(0, 50);
                            } else {
                                content_text = str;
                            }
                        }
                        initSharedDlg(entity.getId(), "1", entity.getTitle(), content_text, entity.getVideoCover(), String.format("https://h5.news.example/html/hotnews/code/shareVideo.html?id=%s&userId=%s&modality=%s", entity.getId(), LoginKeyUtil.getBizUserId(), "" + entity.getModality()));
                    } else if (entity.getItemType() == 26) {
                        String content = entity.getContent();
                        String content_text = "";
                        if (!TextUtils.isEmpty(content)) {
                            String htmlStr = StringUtils.Html2Text(content);//去掉HTML标签
                            String reg = "\\s*|\t|\r|\n";
                            Pattern p = Pattern.compile(reg);
                            String str = p.matcher(htmlStr).replaceAll("");
                            if (str.length() > 50) {
                                content_text = str.substring(0, 50);
                            } else {
                                content_text = str;
                            }
                        }
                        initSharedDlg(entity.getId(), "2", entity.getTitle(), content_text, entity.getVideoCover(), String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", entity.getId(), LoginKeyUtil.getBizUserId()), 3);
                    } else if (entity.getItemType() != 23 && entity.getItemType() != 24 && entity.getItemType() != 25) {
                        String content = entity.getContent();
                        String content_text = "";
                        if (!TextUtils.isEmpty(content)) {
                            String htmlStr = StringUtils.Html2Text(content);//去掉HTML标签
                            String reg = "\\s*|\t|\r|\n";
                            Pattern p = Pattern.compile(reg);
                            String str = p.matcher(htmlStr).replaceAll("");
                            if (str.length() > 50) {
                                content_text = str.substring(0, 50);
                            } else {
                                content_text = str;
                            }
                        }
                        initSharedDlg(entity.getId(), "2", entity.getTitle(), content_text, entity.getVideoCover(), String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", entity.getId(), LoginKeyUtil.getBizUserId()), 3);
                    } else {
                        String content = entity.getContent();
                        String content_text = "";
                        if (!TextUtils.isEmpty(content)) {
                            String htmlStr = StringUtils.Html2Text(content);//去掉HTML标签
                            String reg = "\\s*|\t|\r|\n";
                            Pattern p = Pattern.compile(reg);
                            String str = p.matcher(htmlStr).replaceAll("");
                            if (str.length() > 50) {
                                content_text = str.substring(0, 50);
                            } else {
                                content_text = str;
                            }
                        }
                        // Only this branch guards against an empty title file path before
                        // splitting, falling back to the data source icon.
                        if (StringUtils.isEmpty(entity.getTitleFilePath())) {
                            initSharedDlg(entity.getId(), "1", entity.getTitle(), content_text, entity.getDataSourceIcon(), String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", entity.getId(), LoginKeyUtil.getBizUserId()));
                        } else {
                            String[] arr = entity.getTitleFilePath().split(",");
                            if (arr.length > 0) {
                                initSharedDlg(entity.getId(), "1", entity.getTitle(), content_text, arr[0], String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", entity.getId(), LoginKeyUtil.getBizUserId()));
                            } else {
                                initSharedDlg(entity.getId(), "1", entity.getTitle(), content_text, entity.getDataSourceIcon(), String.format("https://h5.news.example/html/hotnews/code/details.html?id=%s&userId=%s", entity.getId(), LoginKeyUtil.getBizUserId()));
                            }
                        }
                    }
                }
                // showLocal runs after the dialog was built and shown above, because it calls into
                // shareDialog, which initSharedDlg creates on first use. An entity with liveType 1
                // skips the local-share option.
                if (entity != null) {
                    if (entity.getLiveType() != 1) {
                        showLocal(entity);
                    }
                }

            }

        }
    }


    public UMShareListener mShareListener;

    /**
     * The share listener and dialog are created once and reused. mShareListener keeps the content
     * id, type and URL from the first share, while setShareData passes the current row's data on
     * every call.
     */
    public void initSharedDlg(final String contentid, final String contenttype, final String title, final String summary, final String coverpic, final String url) {
        if (mShareListener == null) {
            mShareListener = new CustomShareListener(getActivity(), contentid, contenttype, url);
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
        }
        shareDialog.setShareData(contentid, title, summary, url, coverpic, contenttype, mShareListener);
        shareDialog.show();
    }

    /**
     * Same as the six-argument form, but also passes cnManifpestType through to setShareData.
     */
    public void initSharedDlg(final String contentid, final String contenttype, final String title, final String summary, final String coverpic, final String url, int cnManifpestType) {
        if (mShareListener == null) {
            mShareListener = new CustomShareListener(getActivity(), contentid, contenttype, url);
        }
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity());
        }
        shareDialog.setShareData(contentid, title, summary, url, coverpic, contenttype, cnManifpestType, mShareListener);
        shareDialog.show();
    }

    /**
     * Requires shareDialog to be non-null. It is only reached after initSharedDlg has created it,
     * and calling it first would throw a NullPointerException.
     */
    public void showLocal(Rows entity) {
        TypeUtil.getContentStyle(entity);
        shareDialog.showShareLocal();
    }
    /**
     * Any broadcast this receiver gets is turned into message 10010 on the fragment's handler, so
     * the work runs on the handler's thread and not inside onReceive.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message msg = Message.obtain();
            msg.what = 10010;
            handler.sendMessage(msg);
        }
    };
    /**
     * Every player from CustomManager is paused whenever the fragment pauses. The receiver is
     * unregistered here, so it has to be registered again before the next pause, or
     * unregisterReceiver throws an IllegalArgumentException, which the catch below swallows.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            CustomManager.onPauseAll();
            if(getActivity()!=null) {
                getActivity().unregisterReceiver(receiver);
            }
            // In fullscreen the embedded player and oldPosition are left alone. Otherwise
            // oldPosition goes back to -1 and the player is paused.
            if (!isFullscreen) {
                Log.e("isFullscreen", "onPause");
                oldPosition = -1;
                if (super_player != null) {
                    super_player.onPause();
                }
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    private void initPopupTj(View v, final String id, final String tabId, final int position) {

        // The dislike reasons come from this fixed JSON, not from the server, so the list always
        // has one entry.
        String response = "{\"message\":\"成功\",\"data\":[{\"id\":3,\"name\":\"不感兴趣\"}],\"result\":null,\"status\":200}";
        if (!TextUtils.isEmpty(response)) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If the JSON failed to parse, jsonObject would still be null and this line would
            // throw. With the fixed string it always parses.
            JSONArray jsonArray = jsonObject.optJSONArray("data");

            if (jsonArray != null) {
                Gson gson = new Gson();
                ArrayList<DislikeRow> dataList = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<DislikeRow>>() {
                }.getType());
                // Popup height is 55 per reason plus 9. With the single reason above, h = 55 + 9 =
                // 64. The h >= 0 check always passes, since the size is never negative.
                int h = dataList.size() * 55;
                if (h >= 0) {
                    h += 9;
                    FitPopupUtil util = new FitPopupUtil(getActivity(), response);
                    // Choosing a reason removes the row at the given position, sends the reason
                    // index i to the server, and logs a "dislike" user event for the content id.
                    util.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
                        @Override
                        public void onClick(int i) {
                            adapter.remove(position);
                            commonPresenter.sendUnlike(id, tabId, i + "");
                            saveUserLogs(id, "dislike");
                        }
                    });
                    util.showPopup(v, h);
                }
            }

        }
    }
}
