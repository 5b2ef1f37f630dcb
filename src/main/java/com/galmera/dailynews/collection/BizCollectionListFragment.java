/*
 * Shows a paged, pull-to-refresh list of either collected items or viewing history, and lets the
 * user delete checked rows or clear everything. onViewCreated wires the list, shows a loading
 * dialog and requests page 1. The HTTP callbacks append rows to homeNews, which the adapter
 * renders directly, and record pageCount and pageTotal so that pulling up can request the next
 * page. Checkbox changes arrive through CallBackSize, which rebuilds the ids list; the delete
 * button joins those ids, removes the matching rows locally and sends the request. A column
 * argument of "0" selects the collection endpoints and the getId key, and any other value selects
 * history and getSeeId.
 */
package com.galmera.dailynews.collection;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.App;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.AnswerDetailsActivity;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.ui.ydmain.BizEntity.Colum;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.RootNew;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the delete controls, the refresh listener for both pull
 * directions, and the receiver of the adapter's checkbox callback.
 */
public class BizCollectionListFragment extends Fragment implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<RecyclerView>, CollectListAdapter.CallBackSize {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String TAG = "BizListFragment";
    private ArrayList<Colum> colums;
    private ArrayList<Fragment> fragments;

    private OnFragmentInteractionListener mListener;
    private String mParam1;
    private Dialog newDialog;
    private PullToRefreshRecyclerView recyclerView;
    private CollectListAdapter adapter;
    /**
     * Backing list shared with the adapter. Every load appends to it and deletions remove from it,
     * so each change is followed by notifyDataSetChanged.
     */
    private List<HomeMultiItemEntity> homeNews;

    private HttpProxy httpProxy;
    /**
     * Besides choosing the delete endpoint, this value decides which row key identifies a
     * selection: getId when it is "0", otherwise getSeeId.
     */
    private String columId;// == 0是收藏
    private String tabId;
    private MaterialDialog keyDeleteDialog;
    TextView onekey_delete, delete;
    LinearLayout ll_bottom_delete;
    /**
     * Told through isNull whether the most recent collection page came back empty. Only loadNews
     * calls it.
     */
    CollectInterface collectInterface;
    private ImageView no_img;

    public void setCollectInterface(CollectInterface collectInterface) {
        this.collectInterface = collectInterface;
    }

    /**
     * isNull(true) means the fetched collection page had no rows, and false means it had at least
     * one.
     */
    public interface CollectInterface {
        void isNull(boolean status);
    }

    /**
     * Stores the three strings as fragment arguments so they are kept when the system recreates
     * the fragment; onCreate reads them back into mParam1, columId and tabId.
     */
    public static BizCollectionListFragment newInstance(String param1, String param2, String param3) {
        BizCollectionListFragment fragment = new BizCollectionListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            columId = getArguments().getString(ARG_PARAM2);
            tabId = getArguments().getString(ARG_PARAM3);
        }

        // One proxy per fragment, reused for every load and delete request.
        httpProxy = new HttpProxy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_biz_list_collect, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recycle_view);
        no_img = (ImageView) view.findViewById(R.id.no_img);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(getActivity()));
        ll_bottom_delete = (LinearLayout) view.findViewById(R.id.ll_bottom_delete);
        onekey_delete = (TextView) view.findViewById(R.id.onekey_delete);
        delete = (TextView) view.findViewById(R.id.delete);
        homeNews = new ArrayList<>();
        // The adapter holds the same list instance as homeNews, so any change to homeNews is
        // exactly what the adapter shows.
        adapter = new CollectListAdapter(homeNews);
        adapter.setCallBackSize(this);
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables pulling down, which reloads page 1, and pulling up, which loads the next
        // page.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);
        ll_bottom_delete.setOnClickListener(this);
        onekey_delete.setOnClickListener(this);
        delete.setOnClickListener(this);
        Logger.d(TAG, mParam1 + "====== columTab = " + tabId);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // File types strictly between 3000 and 3102 are treated as question content. A
                // parent id other than "0" opens the answer screen under its parent question, "0"
                // opens the question itself, and every other type goes to the general detail
                // screen.
                Rows rows = (Rows) adapter.getItem(position);
                if (rows != null) {
                    if (rows.getFileType() > 3000 && rows.getFileType() < 3102) {
                        if (!rows.getParentContentId().equals("0")) {
                            Intent intent = new Intent(getActivity(), AnswerDetailsActivity.class);
                            intent.putExtra("title", rows.getParentTitle());
                            intent.putExtra("answer", rows.getSubContentCount());
                            intent.putExtra("questionId", rows.getParentContentId());
                            intent.putExtra("zanNum", 0);
                            intent.putExtra("id", rows.getId());
                            startActivity(intent);
                        } else {
                            QuestionDetailActivity.getInstance(getActivity(), rows.getId());
                        }

                    } else {
                        UiNavigateUtil.startDetailActivity(getActivity(), rows, "");
                    }
                }
            }
        });
        // The loading dialog appears before the first request; the collection and history
        // callbacks cancel it on success or failure.
        show(getActivity());
        loadData(1);
    }

    /**
     * Any tabId equal to "collect", ignoring case, loads collections; every other value, including
     * null, loads history.
     */
    private void loadData(final int pageIndex) {
        if ("collect".equalsIgnoreCase(tabId)) {
            loadNews(pageIndex);
        } else {
            loadHistory(pageIndex);
        }
    }

    /**
     * pageCount is set only when a page arrives and pageTotal comes from the server's total;
     * onPullUpToRefresh compares the two to decide whether to fetch more.
     */
    private int pageCount, pageTotal;//当前第几页，总页数

    /**
     * Requests one page of collections. This callback only appends, so a fresh start depends on
     * the caller clearing homeNews first, as onPullDownToRefresh does.
     */
    private void loadNews(final int pageIndex) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", pageIndex + "");
        ResponsJsonObjectData<RootNew> callback = new ResponsJsonObjectData<RootNew>() {
            @Override
            public void success(RootNew result) {
                cancel();
                List<Rows> rows = result.getData().getRows();
                for (Rows row : rows) {
                    // Local type 1 tags a row as a collection entry; loadHistory uses 2.
                    row.setLocalNewsType(1);
                    // Collection types 3001 to 3099 are normalised to 3005. For example, 3050
                    // becomes 3005, while 3100 and 3101 keep their value, and the click handler
                    // still routes those to question screens because its range runs up to 3101.
                    if (row.getFileType() > 3000 && row.getFileType() < 3100) {
                        row.setFileType(3005);
                    }
                    // Freshly loaded rows start unchecked, so a reload never shows stale
                    // selections.
                    row.setCheckCollection(false);
                }
                pageCount = pageIndex;
                pageTotal = result.getData().getTotal();
                homeNews.addAll(rows);
                // isNull reflects only this page. An empty later page reports true even when
                // earlier pages are already in the list.
                if (rows != null && rows.size() > 0) {
                    if (collectInterface != null) {
                        collectInterface.isNull(false);
                    }

                } else {
                    if (collectInterface != null) {
                        collectInterface.isNull(true);
                    }
                }
                // This callback only hides the placeholder image; the delete paths make it visible
                // again.
                if (homeNews.size() > 0) {
                    no_img.setVisibility(View.GONE);
                    if (getActivity() instanceof CollectionActivity) {
                        ((CollectionActivity) getActivity()).hasDataShow(true);
                    }
                }

                adapter.notifyDataSetChanged();
                recyclerView.onRefreshComplete();
            }

            // The list and page counters stay as they were, so a later pull-up asks for the same
            // page again.
            @Override
            public void failure(String result) {
                cancel();
                recyclerView.onRefreshComplete();
            }
        };
        httpProxy.loadCollection(map, callback);

    }

    /**
     * Requests the live list through the string callback, which treats the whole response as a
     * single page.
     */
    private void loadLive(final int pageIndex) {
        HashMap<String, String> map = new HashMap<String, String>();
        ResponsJsonObjectData<RootNew> callback = new ResponsJsonObjectData<RootNew>() {

            @Override
            public void success(RootNew result) {
                List<Rows> rows = result.getData().getRows();
                pageCount = pageIndex;
                pageTotal = result.getData().getTotal();
                homeNews.addAll(rows);
                adapter.notifyDataSetChanged();
                recyclerView.onRefreshComplete();

            }

            @Override
            public void failure(String result) {
                recyclerView.onRefreshComplete();
            }
        };
        ResponsStringData callbackString = new ResponsStringData() {
            @Override
            public void success(String result) {
                // Parses the body as a JSON array of Rows; the anonymous TypeToken subclass keeps
                // the generic List<Rows> type for Gson.
                List<Rows> rows = new Gson().fromJson(result, new TypeToken<List<Rows>>() {
                }.getType());
                for (Rows row : rows) {
                    row.setFileType(8);
                }
                // Setting both counters to 1 makes onPullUpToRefresh see no further page.
                pageCount = 1;
                pageTotal = 1;
                homeNews.addAll(rows);
                adapter.notifyDataSetChanged();
                recyclerView.onRefreshComplete();

            }

            @Override
            public void failure(String result) {

            }
        };
        httpProxy.loadZhiboList(map, callbackString);
    }

    /**
     * Unlike loadNews, this callback clears the list itself on page 1, so deleteHistory can call
     * it to reload from scratch.
     */
    private void loadHistory(final int pageIndex) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", pageIndex + "");
        ResponsJsonObjectData<RootNew> callback = new ResponsJsonObjectData<RootNew>() {

            @Override
            public void success(RootNew result) {
                cancel();
                List<Rows> rows = result.getData().getRows();
                for (Rows row : rows) {
                    row.setLocalNewsType(2);
                }
                // Later pages append to what is already shown; page 1 replaces it.
                if (pageIndex == 1) {
                    homeNews.clear();
                }
                pageCount = pageIndex;
                pageTotal = result.getData().getTotal();
                homeNews.addAll(rows);
                if (homeNews.size() > 0) {
                    no_img.setVisibility(View.GONE);
                    if (getActivity() instanceof CollectionActivity) {
                        ((CollectionActivity) getActivity()).hasDataShow(true);
                    }
                }
                adapter.notifyDataSetChanged();
                recyclerView.onRefreshComplete();

            }

            @Override
            public void failure(String result) {
                cancel();
                recyclerView.onRefreshComplete();
            }
        };
        httpProxy.loadHistory(map, callback);
    }

    /**
     * Sends the joined ids as seeIds. An empty value sends the request without seeIds, which is
     * how the clear-all action calls it.
     */
    private void deleteHistory(String ids) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(ids)) {
            map.put("seeIds", ids);
        }
        ResponsStringData jsonCallback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    Log.e("jsonData", result);
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    // Only a status field of "200" counts as success. Any other status is ignored
                    // silently, and a missing field or unparsable body is caught as a
                    // JSONException.
                    if ("200".equals(status)) {
                        ToastUtil.show("删除成功");
                        // Reloads history from page 1 and resets the delete label to its plain,
                        // greyed form.
                        loadHistory(1);
                        delete.setText("删除");
                        // Falls back to the application context when the fragment is detached,
                        // because getActivity() returns null then.
                        if (getActivity() != null) {
                            delete.setTextColor(getActivity().getResources().getColor(R.color.textHint));
                        } else {
                            delete.setTextColor(App.getInstance().getApplicationContext().getResources().getColor(R.color.textHint));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {
            }
        };
        httpProxy.deleteHistory(map, jsonCallback);
    }

    /**
     * Sends the joined ids as coreContentId together with an empty appUser; an empty ids value
     * sends neither. Unlike deleteHistory, it does not reload, since onClick has already removed
     * the rows locally.
     */
    private void deleteCollect(String ids) {
        HashMap<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(ids)) {
            map.put("coreContentId", ids);
            map.put("appUser", "");
        }
        ResponsStringData jsonCallback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    Log.e("jsonData", result);
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("status");
                    // Only a status of "200" resets the delete label; other results leave it
                    // unchanged.
                    if ("200".equals(status)) {
                        ToastUtil.show("删除成功");
                        delete.setText("删除");
                        delete.setTextColor(App.getInstance().getApplicationContext().getResources().getColor(R.color.textHint));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String result) {
            }
        };
        httpProxy.deleteCollect(map, jsonCallback);
    }

    /**
     * Forwards the uri only when a listener has been set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    /**
     * 显示加载动画
     */
    public void show(Context mContext) { //动画载图
        // Builds a new dialog on every call and replaces the newDialog reference, so cancel()
        // dismisses only the most recent one. Cancelable lets the back key close it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.NewBaseDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.base_dialog_new, null);
        builder.setView(view);
        newDialog = builder.create();
        newDialog.setCancelable(true);
        newDialog.show();


    }

    // 取消加载动画
    public void cancel() {
        // The null check covers cancel() being called before show() ever ran.
        if (newDialog != null) {
            newDialog.cancel();
        }
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // Without a network, the refresh spinner stops at once and the current list stays on
        // screen.
        if (NetWorkUtil.getNetStatus(getActivity()) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            // Clears the list and the adapter's selection before reloading page 1, because
            // loadNews only appends.
            homeNews.clear();
            adapter.chosedList.clear();
            delete.setText("删除");
            delete.setTextColor(getResources().getColor(R.color.textHint));
            loadData(1);
        }

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // For example, with pageCount 3 and pageTotal 3 the spinner just stops; with 2 of 3, page
        // 3 is requested.
        if (pageCount >= pageTotal) {
            recyclerView.onRefreshComplete();
        } else if (pageCount < pageTotal) {
            // The page counter is advanced only when the next page arrives, so a failed request
            // leaves it on the last page shown.
            loadData(pageCount + 1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                int select = ids.size();
                // ids holds the keys gathered by the last CallBackSize pass; an empty list means
                // nothing is checked.
                if (ids.size() > 0) {
                    String ideId = "";
                    for (int i = 0; i < ids.size(); i++) {
                        // Builds the id list by prepending, so the selected ids end up in reverse
                        // order with a leading comma. For example, ids [a, b, c] give ",c,b,a",
                        // and the substring after the loop turns that into "c,b,a".
                        ideId = "," + ids.get(i) + ideId;
                        // Rows are removed locally by the same key CallBackSize collected, before
                        // the server call, so the list updates without waiting for the response.
                        for (int j = 0; j < homeNews.size(); j++) {
                            if (columId.equals("0")) {
                                if (ids.get(i).equals(((Rows) homeNews.get(j)).getId())) {
                                    homeNews.remove(j);
                                }
                            } else {
                                if (ids.get(i).equals(((Rows) homeNews.get(j)).getSeeId())) {
                                    homeNews.remove(j);
                                }
                            }

                        }
                    }
                    ideId = ideId.substring(1, ideId.length());
                    adapter.notifyDataSetChanged();
                    // Toggles the placeholder and tells a hosting CollectionActivity whether any
                    // rows remain after the local removal.
                    if (homeNews.size() > 0) {
                        no_img.setVisibility(View.GONE);
                        if (getActivity() instanceof CollectionActivity) {
                            ((CollectionActivity) getActivity()).hasDataShow(true);
                        }
                    } else {
                        no_img.setVisibility(View.VISIBLE);
                        if (getActivity() instanceof CollectionActivity) {
                            ((CollectionActivity) getActivity()).hasDataShow(false);
                        }
                    }
                    Log.e("ids", ideId);
                    // Collection deletes use coreContentId and history deletes use seeIds; both
                    // receive the same comma-joined string.
                    if (columId.equals("0")) {
                        deleteCollect(ideId);
                    } else {
                        deleteHistory(ideId);
                    }
                } else {
                    ToastUtil.show("还没选择!");
                }
                break;
            case R.id.onekey_delete:
                // Clears the adapter's chosen list before the confirmation opens, so the dialog
                // acts on the whole list rather than on a selection.
                adapter.chosedList.clear();
                MaterialDialog.Builder address = new MaterialDialog.Builder(getActivity());
                if (!TextUtils.isEmpty(columId) && columId.equals("0")) {

                    address.title("请问您确认要清除所有的收藏内容吗？");
                } else {

                    address.title("请问您确认要清除所有的历史内容吗？");
                }
                address.titleGravity(GravityEnum.START);//标题左对齐
                address.titleColor(Color.parseColor("#000000"));
                // With auto-dismiss off, each button callback closes the dialog itself.
                address.autoDismiss(false);
                address.widgetColor(Color.RED);
                address.positiveText("是的");
                address.negativeText("取消");
                address.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                address.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        try {
                            // The server is called only when rows are shown; otherwise a toast
                            // appears. Either way the list is then cleared and the recycler view
                            // hidden.
                            if (homeNews.size() > 0) {
                                no_img.setVisibility(View.VISIBLE);
                                if (getActivity() instanceof CollectionActivity) {
                                    ((CollectionActivity) getActivity()).hasDataShow(false);
                                }
                                if (columId.equals("0")) {
                                    // An empty id string makes the delete request carry no id
                                    // parameter.
                                    deleteCollect("");
                                } else {
                                    deleteHistory("");
                                }
                            } else {
                                ToastUtil.show("还没数据!");
                            }
                            dialog.dismiss();
                            recyclerView.setVisibility(View.GONE);
                            homeNews.clear();
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }
                });
                keyDeleteDialog = address.build();
                if (!keyDeleteDialog.isShowing()) {
                    keyDeleteDialog.show();
                }
                break;
        }
    }

    /**
     * Passes isComplete to setShowState and redraws. Callers may reach this before onViewCreated,
     * so the adapter is checked for null first.
     */
    public void showEditor(boolean isComplete) {
        if (adapter != null) {
            if (isComplete) {
                adapter.setShowState(true);
            } else {
                adapter.setShowState(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keys of the checked rows, rebuilt from scratch on every checkbox change and read by the
     * delete button.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * Ignores checkSize and recomputes from the row flags: it stores isChecked on the row at
     * checkPosition, then scans every row. For example, checking rows 0 and 2 of a collection list
     * whose ids are "a" and "c" gives ids [a, c] and a red label with the count 2. Rows with an
     * empty key are skipped and not counted.
     */
    @Override
    public void CallBackSize(int checkSize, int checkPosition, boolean isChecked) {
        ids.clear();
        ((Rows) homeNews.get(checkPosition)).setCheckCollection(isChecked);
        for (int i = 0; i < homeNews.size(); i++) {
            Rows rows = (Rows) homeNews.get(i);
            if (rows.isCheckCollection()) {
                if (columId.equals("0")) {
                    if (!StringUtils.isEmpty(rows.getId())) {
                        ids.add(rows.getId());
                    }
                } else {
                    if (!StringUtils.isEmpty(rows.getSeeId())) {
                        ids.add(rows.getSeeId());
                    }
                }

            }
        }
        if (ids.size() > 0) {
            delete.setText("删除(" + ids.size() + ")");
            delete.setTextColor(getResources().getColor(R.color.red));
        } else {
            delete.setText("删除");
            delete.setTextColor(getResources().getColor(R.color.textHint));
        }
    }
}
