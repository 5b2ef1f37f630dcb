/*
 * Lists people for a question, either as recommendations or as keyword search results, with
 * pull-down refresh and pull-up paging. The question id comes from the launching intent and is
 * sent with every request. The search button stores the trimmed text in editStr. From then on,
 * refresh and paging call getSearchInfo when editStr is non-empty and getRecommInfo when it is
 * empty. Both loaders share homeDatas, pageIndex and pageTotal: a page-1 response replaces the
 * list and later pages are appended. The adapter reports invite changes through CallBack, which
 * writes the flag into the matching list item.
 */
package com.galmera.dailynews.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.follow.RecommendEntity;
import com.galmera.dailynews.question.adapter.RecommendAnswerAdapter;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索回答人
 */

public class SearchAnswerActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, RecommendAnswerAdapter.CallBackLinstener {
    @BindView(R.id.recycle_view)
    PullToRefreshRecyclerView recyclerView;

    @BindView(R.id.rl_null)
    RelativeLayout rl_null;

    @BindView(R.id.tv_searchstr)
    TextView tv_searchstr;

    @BindView(R.id.tv_search_body)
    TextView tv_search_body;

    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * List handed to the adapter in initRecycleView; both loaders clear and refill this instance
     * in place before calling notifyDataSetChanged.
     */
    private List<HomeMultiItemEntity> homeDatas = new ArrayList<>();

    private RecommendAnswerAdapter adapter;
    /**
     * Page most recently requested, counted from 1. Pull-up increments it before sending the
     * request, and each successful response sets it to the page that was asked for.
     */
    private int pageIndex = 1;
    /**
     * Filled from the response's "total" value; pull-up stops asking for more once pageIndex
     * reaches it. It stays 10 until a response carries a total.
     */
    private int pageTotal = 10;

    /**
     * Read from the "questionId" extra in onCreate; sent in both requests and passed to
     * adapter.init.
     */
    private String questionId;

    /**
     * Chooses the loader: empty selects recommendations and anything else selects search. Only
     * search() changes it, so refresh and paging keep the last submitted text.
     */
    private String editStr = "";

    @OnClick(R.id.back_can)
    void back(View view) {
        finish();
    }

    @OnClick(R.id.rl_search)
    void search(View view) {
        editStr = et_search.getText().toString().trim();

        // the search text is escaped before it is embedded in the HTML markup
        String escapedStr = TextUtils.htmlEncode(editStr);
        tv_searchstr.setText(Html.fromHtml("抱歉，未找到<font color= '#ff4e50'>" + escapedStr + "</font>相关内容"));
        tv_search_body.setText(Html.fromHtml("去全网搜索:<font color= '#ff4e50'>" + escapedStr + "</font> "));
        // Resetting to page 1 makes the loader clear the list instead of appending to the previous
        // results.
        pageIndex = 1;

        // Submitting an empty or blank box loads recommendations again from page 1.
        if (!StringUtils.isEmpty(editStr))
            getSearchInfo(pageIndex, editStr);
        else
            getRecommInfo(pageIndex, "-1");

    }

    /**
     * The extra key must match the one onCreate reads, or questionId becomes null.
     */
    public static void getInstance(Context context, String questionId) {
        Intent intent = new Intent(context, SearchAnswerActivity.class);

        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_more);
        ButterKnife.bind(this);
        questionId = getIntent().getStringExtra("questionId");

        // Must run before the first load, because the success callbacks use the adapter and the
        // refresh view that are set up here.
        initRecycleView();
        getRecommInfo(1, "-1");
    }

    private void initRecycleView() {
        adapter = new RecommendAnswerAdapter(homeDatas);
        adapter.init(questionId);

        adapter.setLinstener(this);

        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH enables the pull-down and pull-up callbacks below.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.setOnRefreshListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because both loaders add only LatestRegUsers items to homeDatas;
                // a null item opens nothing.
                RecommendEntity.LatestRegUsers data = (RecommendEntity.LatestRegUsers) adapter.getItem(position);

                if (data != null)
                    UiNavigateUtil.startAuthorActivity(SearchAnswerActivity.this, data.getId(), data.getNickName());
            }
        });

    }


    /**
     * An empty keyword hides the empty view and sends no request. Otherwise it shows a loading
     * dialog that both callbacks dismiss, and it asks for 20 rows of the given page using the
     * "page" key.
     */
    private void getSearchInfo(final int page, String keyword) {

        if (StringUtils.isEmpty(keyword)) {
            rl_null.setVisibility(View.GONE);
            return;
        }

        initPopDialog("搜索中...");

        HashMap<String, String> params = new HashMap<>();

        params.put("page", page + "");
        params.put("pageSize", "20");
        params.put("questionId", questionId);
        params.put("key", keyword);

        ResponsStringData response = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    cancleDialog();

                    // Expects a "data" member holding a JSON object with "total" and "rows"; a
                    // missing or empty "data" shows the empty view and leaves the list unchanged.
                    JSONObject jsonObject = new JSONObject(response);
                    String data1 = jsonObject.optString("data");

                    if (!StringUtils.isEmpty(data1)) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject result = jsonParser.parse(data1).getAsJsonObject();

                        pageIndex = page;

                        // If "total" is absent or empty, pageTotal keeps its old value. A
                        // non-numeric value makes parseInt throw, which goes to the catch below
                        // before the list is touched.
                        if (result.has("total")) {
                            JsonElement total1 = result.get("total");

                            if (total1 != null) {
                                String total = total1.getAsString();
                                if (!StringUtils.isEmpty(total)) {
                                    pageTotal = Integer.parseInt(total);
                                }
                            }
                        }

                        JsonArray data = result.getAsJsonArray("rows");

                        Gson gson = new Gson();
                        // Gson turns the "rows" array into LatestRegUsers objects through the
                        // TypeToken for the generic list type.
                        ArrayList<RecommendEntity.LatestRegUsers> newsArrayList = gson.fromJson(data.toString(), new TypeToken<ArrayList<RecommendEntity.LatestRegUsers>>() {
                        }.getType());

                        // Page 1 replaces the list and later pages are appended. For example,
                        // pulling up after a first page of 20 leaves 40 items.
                        if (pageIndex == 1) {
                            homeDatas.clear();
                        }

                        homeDatas.addAll(newsArrayList);

                        // The empty view depends on the combined list, so an empty later page does
                        // not hide earlier results.
                        if (homeDatas.size() > 0)
                            rl_null.setVisibility(View.GONE);
                        else
                            rl_null.setVisibility(View.VISIBLE);

                        adapter.notifyDataSetChanged();
                        recyclerView.onRefreshComplete();

                        cancel();
                    } else
                        rl_null.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    // Parse errors are only printed; the list and the views stay as they were.
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String errMsg) {
                // On failure the toast shows the server message and the loading dialog is
                // dismissed.
                ToastUtil.show(errMsg);

                cancel();
                cancleDialog();
            }
        };

        httpProxy.searchAnswerList(params, response);
    }

    /**
     * Uses the same response handling as getSearchInfo but with the "pageNo" key. It shows no
     * loading dialog and never changes the empty view.
     */
    private void getRecommInfo(final int page, String category) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", page + "");
        params.put("questionId", questionId);
        params.put("pageSize", "20");

        ResponsStringData response = new ResponsStringData() {
            @Override
            public void success(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data1 = jsonObject.optString("data");

                    if (!StringUtils.isEmpty(data1)) {
                        JsonParser jsonParser = new JsonParser();
                        JsonObject result = jsonParser.parse(data1).getAsJsonObject();

                        pageIndex = page;

                        JsonElement total1 = result.get("total");
                        // Reads "total" directly as an int with no presence check.
                        pageTotal = total1.getAsInt();

                        JsonArray data = result.getAsJsonArray("rows");

                        Gson gson = new Gson();
                        ArrayList<RecommendEntity.LatestRegUsers> newsArrayList = gson.fromJson(data.toString(), new TypeToken<ArrayList<RecommendEntity.LatestRegUsers>>() {
                        }.getType());

                        if (pageIndex == 1) {
                            homeDatas.clear();
                        }

                        homeDatas.addAll(newsArrayList);

                        adapter.notifyDataSetChanged();
                        recyclerView.onRefreshComplete();

                        cancel();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failure(String errMsg) {
                ToastUtil.show(errMsg);
                cancel();
            }
        };
        httpProxy.recommendAnswerList(params, response);

    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(SearchAnswerActivity.this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            pageIndex = 1;

            if (!StringUtils.isEmpty(editStr))
                getSearchInfo(pageIndex, editStr);
            else
                getRecommInfo(pageIndex, "-1");
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        if (NetWorkUtil.getNetStatus(SearchAnswerActivity.this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            // Completing the refresh here is needed, otherwise the footer indicator would keep
            // spinning with no request in flight.
            recyclerView.onRefreshComplete();
        } else if (pageIndex >= pageTotal) {
            ToastUtil.show("已加载全部新闻内容");
            recyclerView.onRefreshComplete();
        } else if (pageIndex < pageTotal) {
            pageIndex++;

            if (!StringUtils.isEmpty(editStr))
                getSearchInfo(pageIndex, editStr);
            else
                getRecommInfo(pageIndex, "-1");
        }
    }

    /**
     * Uses position as an index into homeDatas, so it must be the adapter position of the same
     * list.
     */
    @Override
    public void CallBack(int position, boolean isInvited) {
        ((RecommendEntity.LatestRegUsers) homeDatas.get(position)).setHasInvited(isInvited);
    }
}
