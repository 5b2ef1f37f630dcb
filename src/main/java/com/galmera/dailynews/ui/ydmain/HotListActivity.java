/*
 * Shows a ranked list of hot items for the current city, reloaded by pull-down, and routes a
 * tapped row to the matching screen. onCreate shows a loading dialog, builds the views, fires the
 * request and then sizes the header. setTitlebarBg reads linearLayout, which initView assigns, so
 * initView must run first. initData asks httpProxy.loadHotRankList for the list, and its callback
 * either fills HotListAdapter or shows the no-data label; the request carries no paging.
 */
package com.galmera.dailynews.ui.ydmain;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpUrl;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.QuestionDetailActivity;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class HotListActivity extends BasicActivity implements
    PullToRefreshBase.OnRefreshListener2<RecyclerView> {

  private PullToRefreshRecyclerView recycle_view;
  private HotListAdapter adapter;
  private TextView tv_name;
  private LinearLayout back_can;
  private TextView tv_no_data;
  private LinearLayout linearLayout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hot_list);
    initPopDialog("加载中...");
    initView();
    initData();
    setTitlebarBg();
  }

  private void setTitlebarBg() {
    // From API 21 onward, content is laid out beneath a transparent status bar, so the header
    // below must reserve that space itself.
    if (Build.VERSION.SDK_INT >= 21) {
      Window window = getWindow();
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
    int resourceId = getResources().getIdentifier("status_bar_height",
        "dimen", "android");
    // Looked up from the platform dimension so the header can be padded by the real status bar
    // height on each device.
    int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
    // Header height is the 120dp dimension plus the status bar height, and the bar's height is
    // also used as top padding. For example, a 72px bar and a 360px dimension give a 432px header
    // whose content starts 72px down.
    params.height = getResources().getDimensionPixelSize(R.dimen.width_120dp) + statusBarHeight;
    linearLayout.setPadding(0, statusBarHeight, 0, 0);
    linearLayout.setLayoutParams(params);
    linearLayout.setBackground(ContextCompat.getDrawable(this, R.mipmap.hot_list_banner));
  }

  private void initView() {
    linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
    back_can = (LinearLayout) findViewById(R.id.back_can);
    tv_name = (TextView) findViewById(R.id.tv_name);
    tv_no_data = (TextView) findViewById(R.id.tv_no_data);
    back_can.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The title shows the city name held by HttpUrl rather than a value from the intent.
    tv_name.setText(HttpUrl.getCityName());

    adapter = new HotListAdapter(this);
    recycle_view = (PullToRefreshRecyclerView) findViewById(R.id.recycle_view);
    recycle_view.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
    recycle_view.getRefreshableView().setAdapter(adapter);
    recycle_view.setScrollingWhileRefreshingEnabled(true);
    // Only pull-down is enabled, which is why onPullUpToRefresh has an empty body.
    recycle_view.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    recycle_view.setOnRefreshListener(this);
    adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Rows>() {
      @Override
      public void onItemClick(int viewType, Rows bean) {
        String columnId = bean.getColumnId();
        if (bean != null) {
          try {
            // Routing works as follows. File types 1001 and 4001 do nothing. In column "6", rows
            // open the question detail screen unless their file type is 3102. Elsewhere, live
            // types 0, 1 and 2 open the scrolling picture-live screen, and any other row opens the
            // article detail. Exceptions during navigation are swallowed.
            if (bean.getFileType() != 1001 && bean.getFileType() != 4001) {
              //栏目6跳转到问答详情
              if ("6".equals(columnId)) {
                if (bean.getFileType() != 3102) {
                  QuestionDetailActivity.getInstance(HotListActivity.this, bean.getId());
                }
              } else {
                if (bean.getLiveType() == 1 || bean.getLiveType() == 2 || bean.getLiveType() == 0) {
                  UiNavigateUtil.startScrollingPicLiveActivity(HotListActivity.this, bean.getId(),
                      bean.getTitle(), bean.getVideoCover(), bean.getModality(), bean.getImRoomId(), bean.getArticleImRoomId(),
                      bean.getLiveType(),
                      bean.getRemarks(), bean.getCreateUserPhoto(), bean.getCreateUser());
                } else {
                  //其他类型跳转到详情
                  UiNavigateUtil.startDetailActivity(HotListActivity.this, bean, "");
                }

              }
            }
          } catch (Exception e) {
          }
        }
      }
    });
  }

  private void initData() {
    // The rank list request sends no parameters.
    HashMap<String, String> params = new HashMap<>();
    ResponsStringData callback = new ResponsStringData() {
      @Override
      public void success(String jsonData) {
        Log.e("jsonData", jsonData);
        cancleDialog();
        try {
          JSONObject object = new JSONObject(jsonData);
          // org.json's getJSONArray throws when "data" is missing or not an array, so that case
          // lands in the catch below. An empty array shows the no-data label before the status is
          // even checked. onRefreshComplete is called here because the return skips the call at
          // the end.
          if (object.getJSONArray("data") == null || object.getJSONArray("data").length() == 0) {
            tv_no_data.setVisibility(View.VISIBLE);
            recycle_view.setVisibility(View.GONE);
            recycle_view.onRefreshComplete();
            return;
          }
          // The status is compared as the string "200". The data array is re-read as text and
          // parsed by Gson into Rows, and the adapter's contents are cleared before the new rows
          // are added, so a refresh replaces the list rather than appending to it.
          if ("200".equals(object.optString("status"))) {
            String data = object.optString("data");
            Gson gson = new Gson();
            ArrayList<Rows> rows = gson.fromJson(data, new TypeToken<ArrayList<Rows>>() {
            }.getType());
            if (rows != null && rows.size() > 0) {
              tv_no_data.setVisibility(View.GONE);
              recycle_view.setVisibility(View.VISIBLE);
              adapter.clearDatas();
              adapter.addDatas(rows);
              adapter.notifyDataSetChanged();
            } else {
              tv_no_data.setVisibility(View.VISIBLE);
              recycle_view.setVisibility(View.GONE);
            }
          } else {
            tv_no_data.setVisibility(View.VISIBLE);
            recycle_view.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Reached after both a success and a caught parse error, so the pull-down indicator always
        // stops on those paths.
        recycle_view.onRefreshComplete();
      }

      @Override
      public void failure(String result) {
        // On failure, the existing list and the visibility of both views are left as they were.
        recycle_view.onRefreshComplete();
        cancleDialog();
      }
    };
    httpProxy.loadHotRankList(params, callback);
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
    if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
      ToastUtil.show("暂无网络访问，请检查网络");
      recycle_view.onRefreshComplete();
    } else {
      // A refresh reruns the whole request, and the success handler then replaces the adapter's
      // rows.
      initData();
    }
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

  }
}
