package com.galmera.dailynews.ui.ydmain;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.content.NewDetail;
import com.galmera.dailynews.interfaces.BizListFragmentInterface;
import com.galmera.dailynews.interfaces.NormalMsgInterface;
import com.galmera.dailynews.live.entity.LiveBean;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.video.entity.LiveEntity;
import com.galmera.dailynews.video.entity.TvDemandBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 栏目页的内容fragment
 */
public class BizListFragment extends Fragment implements
        PullToRefreshBase.OnRefreshListener2<RecyclerView>,
        BizListFragmentInterface, NormalMsgInterface,
        BasicPagerFragment.RefreshingListener, ListAdapter.SuperPlayerInterface {

    private Colum mParam;
    private String columId;
    private String mannerId;
    private boolean loadType;
    private PullToRefreshRecyclerView recyclerView;
    private List<HomeMultiItemEntity> homeNews, homeLive, homeLook;
    private List<TvDemandBean> demandBeanList;
    private ListAdapter adapter;
    private LinearLayout mNoDataLL;
    private View no_data;
    private Rows tvRows;
    public boolean isVisibleToUser;
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;

    private void loadNewLiveURL() {
        if (!TextUtils.isEmpty(columId)) {
            HashMap<String, String> paramMap = new HashMap<String, String>();
            paramMap.put("styleId", columId);
            ResponsStringData rp = new ResponsStringData() {
                @Override
                public void success(String data) {
                    Logger.d("VideoProgramFragment", data);
                    try {
                        JSONObject object = new JSONObject(data);
                        String code = object.getString("code");
                        if ("200".equals(code)) {
                            Gson gson = new Gson();
                            String string = object.getString("data");
                            List<LiveBean> liveBeans = gson.fromJson(string, new TypeToken<List<LiveBean>>() {
                            }.getType());
                            if (liveBeans != null && liveBeans.size() > 0) {
                                LiveBean liveBean = liveBeans.get(0);
                                String pullAddress = liveBean.getPullAddress();
                                if (StringUtils.isEmpty(pullAddress))
                                    pullAddress = liveBean.getUrl();
                                tvRows = new Rows();
                                tvRows.setId(liveBean.getId());
                                tvRows.setPublishTime(liveBean.getVideoDays());
                                tvRows.setTitle(liveBean.getName());
                                tvRows.setContent(liveBean.getContent());
                                tvRows.setCreateUserPhoto(liveBean.getLogoImg());
                                tvRows.setTitleFilePath(pullAddress);
                                tvRows.setLiveBean(liveBeans);
                                tvRows.setFileType(-2102);
                                // The remove-then-add keeps exactly one live header at index 0. It
                                // only drops a previous header if Rows equality matches it, which
                                // depends on how Rows defines equals.
                                homeNews.remove(tvRows);
                                homeNews.add(0, tvRows);
                                adapter.notifyDataSetChanged();
                                // The second request is keyed by the first live entry's id, so it
                                // only runs once a live list with at least one entry has arrived.
                                findTypeByLive(liveBean.getId());
                            }

                        }
                        // This runs whenever the response parses, even when code is not "200". For
                        // these two mannerId values the list becomes a two-column grid.
                        if (!TextUtils.isEmpty(mannerId)
                                && (("23503".equalsIgnoreCase(mannerId))
                                || "79".equals(mannerId))) {
                            final GridLayoutManager layout = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
                            layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                @Override
                                public int getSpanSize(int position) {
                                    // Positions past the end of homeNews, which can happen while
                                    // the list is changing, fall through to a single span.
                                    if (homeNews.size() > position) {
                                        int dataType = homeNews.get(position).getItemType();
                                        if (dataType == -2006
                                                || dataType == -2011
                                                || dataType == -2201
                                                || dataType == -2001
                                                || dataType == -2200)//按正常条件获取，直播 一张图 一张大图
                                            return layout.getSpanCount();
                                        else if (dataType == 1601 || dataType == -2005)
                                            return layout.getSpanCount();
                                        else if (dataType == 999005)
                                            return layout.getSpanCount();
                                        else if (dataType == -2102)
                                            return layout.getSpanCount();
                                    }
                                    // Any type not listed above takes one of the two columns, so
                                    // two such items sit side by side.
                                    return 1;
                                }
                            });
                            recyclerView.getRefreshableView().setLayoutManager(layout);
                        }
                    } catch (Exception e) {
                        Logger.e("Exception", e.getMessage());
                    }
                }

                @Override
                public void failure(String message) {

                }
            };
            HttpProxy httpProxy = new HttpProxy();
            httpProxy.getNCNewLivingProgramUrl(paramMap, rp);
        }
    }

    /**
     * Replaces the demand block in homeNews with the list returned for this live id, and ends the
     * pull-to-refresh state either way.
     */
    private void findTypeByLive(String liveId) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("liveId", liveId);
        paramMap.put("areaId", HttpRequest.getAreaId());
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findTypeListId(paramMap, new ResponsStringData() {

            @Override
            public void success(String data) {
                try {
                    // The refresh state is reset before parsing, so a malformed or non-"200"
                    // response still stops the spinner.
                    loadType = false;
                    if (recyclerView != null)
                        recyclerView.onRefreshComplete();
                    mNoDataLL.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                    Logger.d("findTypeByLive", data);
                    JSONObject jsonObject = new JSONObject(data);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        // The old demand items are removed before demandBeanList is cleared. With
                        // the order reversed they would stay in homeNews twice.
                        homeNews.removeAll(demandBeanList);
                        List<TvDemandBean> tvBeans = gson.fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<TvDemandBean>>() {
                        }.getType());
                        demandBeanList.clear();
                        demandBeanList.addAll(tvBeans);
                        homeNews.addAll(tvBeans);
                        // Calling notifyDataSetChanged while the RecyclerView is computing a
                        // layout throws, so in that case the call is deferred with post.
                        if (recyclerView.getRefreshableView().isComputingLayout()){
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }else {
                            adapter.notifyDataSetChanged();
                        }

                    }
                } catch (Exception e) {
                    Logger.e("findTypeByLive_e", e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                loadType = false;
                if (recyclerView != null) {
                    recyclerView.onRefreshComplete();
                    mNoDataLL.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the live-category bar: one -2011 item whose tab list starts with a "全部" entry with an
     * empty id, followed by the server's categories.
     */
    private void getTypeList() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("columnId", columId);
        paramMap.put("areaId", HttpRequest.getAreaId());
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findTypeList(paramMap, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.d("getTypeList", data);
                    JSONObject jsonObject = new JSONObject(data);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        List<LiveEntity> listEntity = gson.fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<LiveEntity>>() {
                        }.getType());
                        LiveEntity liveAll = new LiveEntity();
                        liveAll.setId("");
                        liveAll.setName("全部");
                        listEntity.add(0, liveAll);
                        LiveEntity liveBar = new LiveEntity();
                        liveBar.setFileType(-2011);
                        liveBar.setLiveTvs(listEntity);
                        // If a bar is already first in homeLive, only its tabs are replaced, so
                        // the bar is never added a second time.
                        if (homeLive.size() > 0 && -2011 == homeLive.get(0).getItemType()) {
                            ((LiveEntity) homeLive.get(0)).setLiveTvs(listEntity);
                        } else
                            homeLive.add(0, liveBar);
                        // The whole homeLive block is moved to the top of homeNews. Removing it
                        // first keeps its items from appearing twice.
                        homeNews.removeAll(homeLive);
                        homeNews.addAll(0, homeLive);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Logger.e("getLiveData_e", e.getMessage());
                }
            }

            @Override
            public void failure(String message) {

            }
        });
    }


    /**
     * Puts the first recommended Rows into homeNews, marked -2001 when it has a show list, just
     * after the last -2006 live item.
     */
    private void findLiveRecommendData() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("columnId", columId);
        paramMap.put("areaId", HttpRequest.getAreaId());
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findLiveRecommendData(paramMap, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.d("findLiveRecommendData", data);
                    JSONObject jsonObject = new JSONObject(data);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        List<Rows> list = gson.fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<Rows>>() {
                        }.getType());
                        if (list != null && list.size() > 0) {
                            Rows rows = list.get(0);
                            if (rows != null) {
                                if (rows.getShowList() != null)
                                    rows.setFileType(-2001);
                            }
                            if (homeNews.size() > 0) {
                                int dataIndex = 0;
                                // Removing at i shifts the next element into slot i, and the loop
                                // does not check that slot again. Two adjacent -2001 items
                                // therefore leave the second one in place.
                                for (int i = 0; i < homeNews.size(); i++) {
                                    if (homeNews.get(i).getItemType() == -2001) {
                                        homeNews.remove(i);
                                    }
                                    // With i > 0, a -2006 at index 0 never sets dataIndex. In that
                                    // case the recommendation goes to index 1.
                                    if (i > 0 && homeNews.get(i).getItemType() == -2006) {
                                        dataIndex = i;
                                    }
                                }
                                // dataIndex is at most size - 1 here, so dataIndex + 1 is at most
                                // size and add() stays in range. For example, with size 5 and the
                                // last -2006 at 4, the insert goes at index 5, the end of the
                                // list.
                                if (dataIndex > homeNews.size()) {
                                    dataIndex = homeNews.size();
                                }
                                homeNews.add(dataIndex + 1, rows);
                            } else
                                homeNews.add(0, rows);

                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Logger.e("getLiveData_e", e.getMessage());
                }
            }

            @Override
            public void failure(String message) {

            }
        });
    }

    /**
     * Rebuilds the look-back block at the end of homeNews: a -2200 header followed by each
     * returned row marked -2010.
     */
    private void findLiveLookBack() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("columnId", columId);
        paramMap.put("areaId", HttpRequest.getAreaId());
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findLiveLookBack(paramMap, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.d("findLiveLookBack", data);
                    // The old block is removed from homeNews before homeLook is cleared, because
                    // clearing first would leave nothing to remove.
                    homeNews.removeAll(homeLook);
                    homeLook.clear();
                    Rows living = new Rows();
                    living.setFileType(-2200);
                    homeLook.add(0, living);
                    Gson gson = new Gson();
                    RootNew rootNew = gson.fromJson(data, RootNew.class);
                    if (rootNew != null && "200".equals(rootNew.getStatus())
                            && rootNew.getData() != null
                            && rootNew.getData().getRows() != null) {
                        for (Rows rows : rootNew.getData().getRows()) {
                            rows.setFileType(-2010);
                            homeLook.add(rows);
                        }
                        // The new block, header included, is only added when the response has
                        // status "200" and rows. Otherwise homeNews is left without any look-back
                        // section.
                        homeNews.addAll(homeNews.size(), homeLook);
                        adapter.notifyDataSetChanged();
                    }
                    // The grid is set up on every response, whatever its status. Full-width types
                    // take both spans, and -2010 rows take one, so look-back items appear two per
                    // row.
                    final GridLayoutManager layout = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
                    layout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (homeNews.size() > position) {
                                int dataType = homeNews.get(position).getItemType();
                                if (dataType == -2006
                                        || dataType == -2011
                                        || dataType == -2201
                                        || dataType == -2001
                                        || dataType == -2200)//按正常条件获取，直播 一张图 一张大图
                                    return layout.getSpanCount();
                                else if (dataType == 1601 || dataType == -2005)
                                    return layout.getSpanCount();
                                else if (dataType == 999005)
                                    return layout.getSpanCount();
                                else if (dataType == -2102)
                                    return layout.getSpanCount();
                            }
                            return 1;
                        }
                    });
                    recyclerView.getRefreshableView().setLayoutManager(layout);
                } catch (Exception e) {
                    Logger.e("findLiveLookBack_e", e.getMessage());
                }
            }

            @Override
            public void failure(String message) {

            }
        });
    }

    /**
     * Keeps a single -2201 item at index 0 of homeNews, replacing any -2201 already in that
     * position.
     */
    private void findMoveList() {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("columnId", columId);
        paramMap.put("areaId", HttpRequest.getAreaId());
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findMoveList(paramMap, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    Logger.d("findMoveList", data);
                    recyclerView.onRefreshComplete();
                    JSONObject jsonObject = new JSONObject(data);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        Rows rows = gson.fromJson(jsonObject.getString("data"), Rows.class);
                        if (rows != null) {
                            // Without a show list the item keeps its deserialized type and is
                            // still inserted at 0. Because of that, a later call's index-0 check
                            // will not remove it.
                            if (rows.getShowList() != null)
                                rows.setFileType(-2201);
                        }
                        if (homeNews.size() > 0
                                && homeNews.get(0).getItemType() == -2201)
                            homeNews.remove(0);
                        homeNews.add(0, rows);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Logger.e("findMoveList_e", e.getMessage());
                }
            }

            @Override
            public void failure(String message) {
                recyclerView.onRefreshComplete();
            }
        });
    }

    /**
     * Replaces the -2006 live block. It goes right after a leading -2201 item if one is present,
     * and at the top otherwise.
     */
    private void getLiveData(String noUse) {
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("columnId", columId);
        paramMap.put("areaId", HttpRequest.getAreaId());
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.findLiveData(paramMap, new ResponsStringData() {
            @Override
            public void success(String data) {
                try {
                    recyclerView.onRefreshComplete();
                    mNoDataLL.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                    Logger.d("getLiveData", data);
                    JSONObject jsonObject = new JSONObject(data);
                    if ("200".equals(jsonObject.getString("status"))) {
                        Gson gson = new Gson();
                        List<LiveEntity> listEntity = gson.fromJson(jsonObject.getString("data"), new TypeToken<ArrayList<LiveEntity>>() {
                        }.getType());
                        // Same order as the other loaders: the old block leaves homeNews before
                        // homeLive is cleared.
                        homeNews.removeAll(homeLive);
                        homeLive.clear();
                        for (LiveEntity live : listEntity) {
                            live.setFileType(-2006);
                            homeLive.add(live);
                        }
                        if (homeNews.size() > 0 && homeNews.get(0).getItemType() == -2201)
                            homeNews.addAll(1, homeLive);
                        else
                            homeNews.addAll(0, homeLive);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Logger.e("getLiveData_e", e.getMessage());
                }
            }

            @Override
            public void failure(String message) {

            }
        });
    }


    private void prepareFetchData() {
        prepareFetchData(false);
    }

    /**
     * 根据可见状态判断是否加载，设置了可见，则开始加载，否则不加载
     *
     * @param forceUpdate 已加载过时是否仍重新加载
     */
    public void prepareFetchData(boolean forceUpdate) {
        // Small-program columns are always treated as visible, so they load even when not the
        // current page.
        if (mParam != null && mParam.isSmallProgram())
            isVisibleToUser = true;
        // Loads only when the view exists and the fragment is visible. After the first load it
        // reloads only if forceUpdate is set.
        if (isVisibleToUser && isViewInitiated
                && (!isDataInitiated || forceUpdate)) {
            // loadData runs on a new thread, not the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    loadData(1);
                    Logger.d("setRefreshing", "setRefreshing9");
                }
            }).start();
            // The flag is set when the thread starts, not when it finishes. A second call before
            // the load completes is therefore skipped unless forceUpdate is set.
            isDataInitiated = true;
        }
    }

    private void getby(String id) {
        final ResponsJsonObjectData rp = new ResponsJsonObjectData<NewDetail>() {
            @Override
            public void success(NewDetail obj) {
                Log.d("xyp", "getby 2336");

            }

            @Override
            public void failure(String message) {

            }
        };
        HashMap<String, String> paramMap = new HashMap<String, String>();
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.httpGetNews("", id, paramMap, rp);
    }

    private void loadDetail(String url) {
        ResponsJsonObjectData rData = new ResponsJsonObjectData<NewDetail>() {
            @Override
            public void success(NewDetail obj) {

            }

            @Override
            public void failure(String message) {

            }
        };
        HttpProxy httpProxy = new HttpProxy();
        httpProxy.httpGetActyNews(url, rData);
    }

    /**
     * 保存到云端统计数据
     */
    private void saveUserLogs(final String newsId, final String behaviorType) {
        // Each call makes its own single-thread executor. shutdown lets the queued task finish and
        // then ends the thread, so no executor is left running.
        ExecutorService es = Executors.newSingleThreadExecutor();
        es.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("positionId", newsId);
                paramMap.put("behaviorType", behaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(paramMap);
            }
        });
        es.shutdown();
    }

    /**
     * Asks the user to confirm withdrawing an article. On confirm, the item is removed from the
     * list at once, before the server replies.
     */
    private void showCancelArticlePop(final Rows rows,
                                      final int position, final View view) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // 引入窗口配置文件
        View popView = inflater.inflate(R.layout.pop_cancel_article, null);
        // 创建PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT, true);
        popupWindow.setContentView(popView);
        // A background drawable is set so that outside touches and the back key can dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The window is dimmed to 0.5 alpha while the popup shows. The dismiss listener sets it
        // back to 1.0.
        setBackGroundLevel(0.5f);
        TextView mCancelTv = (TextView) popView
                .findViewById(R.id.mCancelTv);
        TextView mNoCancelTv = (TextView) popView
                .findViewById(R.id.mNoCancelTv);
        TextView mDetailTv = (TextView) popView
                .findViewById(R.id.mDetailTv);
        TextView tv_title = (TextView) popView
                .findViewById(R.id.tv_title);
        // The title is cut to 12 characters plus "...". For example, a 20-character title shows
        // its first 12 characters followed by "...". Shorter titles are shown unchanged.
        String mTitle = rows.getTitle().length() > 12 ? rows.getTitle().substring(0, 12) + "..." : rows.getTitle();
        tv_title.setText((LoginKeyUtil.getUserName().length() > 12 ? LoginKeyUtil.getUserName().substring(0, 12) + "..." : LoginKeyUtil.getUserName()) + ",\n您正在使用" + LoginKeyUtil.getUserRole() + "权限");
        mDetailTv.setText("您确定要撤销【" + mTitle + "】稿件吗？");
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The adapter row at position is removed before the request is sent, so a failed
                // request leaves the row gone from the list anyway.
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                // 请求数据
                ResponsStringData rp = new ResponsStringData() {
                    @Override
                    public void success(String obj) {
                        try {
                            JSONObject jsonObject = new JSONObject(obj);
                            String status = jsonObject.optString("status");
                            ToastUtil.show(jsonObject.optString("message"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(String message) {
                    }
                };
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.httpGetCancelPublish(rows.getId(), LoginKeyUtil.getUserID(), rows.getColumnId(), rp);
                saveUserLogs(rows.getId(), "click");
            }
        });

        mNoCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                setBackGroundLevel(1.0f);
            }
        });
    }

    /**
     * 设置窗口的透明等级
     */
    public void setBackGroundLevel(float level) {
        // getActivity() returns null once the fragment is detached, so this method must only be
        // called while it is attached.
        Window window = getActivity().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = level;
        window.setAttributes(lp);
    }
}
