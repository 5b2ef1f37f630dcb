/*
 * Shows server-loaded entries in a pull-to-refresh RecyclerView, with an edit mode for deleting
 * several entries at once. Whether the launch title contains "问政" picks the list endpoints, the
 * delete endpoints and the detail screen. onCreate binds views, builds the adapter over the shared
 * knockEntities list and loads once; refresh, load-more and a successful delete reload through
 * getDataInfo, which refills that list in place. Edit state lives in tv_edit's tag and checkbox
 * changes rebuild mIds. Clicks and deletes are logged on a background thread.
 */
package com.galmera.dailynews.baoliao;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.sdk.statisticssdk.StatisticsMainInit;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class KnockActivity extends BasicActivity implements OnRefreshLoadmoreListener, KnockAdapter.OnClickListener {
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.include_null)
    View include_null;
    @BindView(R.id.tv_null_info)
    TextView tv_null_info;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private KnockAdapter mKnockAdapter;
    private String title;
    /**
     * Handed to the adapter by reference, so callbacks clear and refill this same list and then
     * notify the adapter rather than replacing it.
     */
    private List<KnockEntity> knockEntities = new ArrayList<>();

    static {
        // The static initializer installs process-wide defaults, so every SmartRefreshLayout
        // created afterwards gets this header without a last-updated time and this footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                header.setEnableLastTime(false);
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                // Assigns a static field of ClassicsFooter, so the loading text changes for all
                // classic footers, and is reassigned on each footer creation.
                ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载中...";
                footer.setFinishDuration(200);
                return footer;
            }
        });
    }

    /**
     * The title extra later drives the endpoint choice, the empty-state text and the detail screen
     * opened on click.
     */
    public static void getInstance(Context context, String title) {
        Intent intent = new Intent(context, KnockActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @OnClick(R.id.back_can)
    void back(View view) {
        finish();
    }

    @OnClick(R.id.ll_edit)
    void edit(View view) {
        // The tag holds the current edit state as a Boolean; onCreate seeds it with false, and an
        // unset tag would throw here on unboxing.
        boolean isEdit = (boolean) tv_edit.getTag();
        if (isEdit) {
            // Leaving edit mode with nothing checked just turns the selection controls off; with
            // checked items it asks for delete confirmation instead.
            if (mIds.size() == 0) {
                tv_edit.setText("编辑");
                for (KnockEntity i : knockEntities) {
                    i.setEditAble(false);
                }
                mKnockAdapter.notifyDataSetChanged();
            } else {
                showNormalDialog();
            }

        } else {
            tv_edit.setText("撤销");
            for (KnockEntity i : knockEntities) {
                i.setEditAble(true);
            }
            mKnockAdapter.notifyDataSetChanged();

        }
        // Flipped on every path, including the dialog one; the dialog does not block, so cancel
        // later sets the tag back to true, while confirm leaves it false.
        tv_edit.setTag(!isEdit);

    }

    /**
     * Ids of checked entries in list order, rebuilt in full by onItemChange; the set drops
     * duplicate ids.
     */
    private Set<String> mIds = new LinkedHashSet<>();
    /**
     * Raised by each load-more; onRefresh passes 1 directly without changing it, and a successful
     * delete reloads with the current value.
     */
    private int page = 1;    //初始化页面设置为第一页

    private void deleteKnock() {
        HashMap<String, String> params = new HashMap<>();
        // The owner id comes from the first loaded entry, or is empty when nothing is loaded.
        String createById = knockEntities.size() > 0 ? knockEntities.get(0).getCreateById() : "";
        params.put("createById", createById);

        // Joins the ids and drops the trailing comma, e.g. ids 12 and 15 build "12,15," and send
        // "12,15"; this needs at least one id, which edit checks before opening the dialog.
        StringBuilder sBuilder = new StringBuilder();
        for (String i : mIds) {
            sBuilder.append(i + ",");
        }
        String ids = sBuilder.toString();
        Log.i("tag", ids.substring(0, ids.length() - 1));
        params.put("id", ids.substring(0, ids.length() - 1));

        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String word) {
                try {
                    JSONObject json = new JSONObject(word);
                    int status = json.optInt("status");
                    // Only status 200 resets the label and reloads the list; other statuses, parse
                    // errors and failures change nothing on screen.
                    if (200 == status) {
                        tv_edit.setText("编辑");
                        getDataInfo(page);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String word) {

            }
        };
        // The same title test as in getDataInfo and onItemClick picks the matching delete
        // endpoint.
        if (!StringUtils.isEmpty(title) && title.contains("问政")) {
            httpProxy.deleteKnockWZ(params, data);

        } else {
            httpProxy.deleteKnock(params, data);
        }
        // Logged when the request is issued, not after the server answers.
        saveUserLogs(ids.substring(0, ids.length() - 1), "delete");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knock);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        // Seeds the edit-state tag before edit or the load callback reads it.
        tv_edit.setTag(false);
        tv_null_info.setText("暂无" + title);
        initRecycleView();
        tv_title.setText(title);
        getDataInfo(1);
    }

    private void initRecycleView() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);
        mKnockAdapter = new KnockAdapter(this, knockEntities);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mKnockAdapter);
        mKnockAdapter.setClickListener(this);
    }

    /**
     * Always requests page 1 and grows the page size instead, so each reply replaces the whole
     * list, e.g. page 3 asks for pageSize 30, the first 30 entries.
     */
    private void getDataInfo(int page) {
        // A loading dialog opens for each request and is closed in both callbacks.
        initPopDialog("加载中...");

        HashMap<String, String> params = new HashMap<>();
        params.put("status", "0");
        params.put("page", "1");
        params.put("pageSize", page * 10 + "");
        ResponsStringData data = new ResponsStringData() {
            @Override
            public void success(String word) {
                cancleDialog();
                // Cleared before parsing, so a non-200 status or a parse error leaves an empty
                // list, though the adapter is not notified on the parse-error path.
                knockEntities.clear();
                try {
                    JSONObject json = new JSONObject(word);
                    String status = json.optString("status");
                    if (!"200".equals(status)) {  //没有数据
                        include_null.setVisibility(View.VISIBLE);
                        // This early return skips the calls at the end of success, so the adapter
                        // is notified and the indicators are stopped here.
                        mKnockAdapter.notifyDataSetChanged();
                        mSmartRefreshLayout.finishLoadmore();
                        mSmartRefreshLayout.finishRefresh();
                        return;    //数据有误，则返回，不处理
                    }
                    Log.i("status", status);
                    // On status 200 the rows field under data is read as a JSON string and parsed
                    // by Gson into entries.
                    json = json.getJSONObject("data");
                    String s = json.optString("rows");
                    Gson gson = new Gson();
                    List<KnockEntity> list = gson.fromJson(s, new TypeToken<List<KnockEntity>>() {
                    }.getType());
                    Log.i("tag", (list == null ? 0 : list.size()) + "");
                    if (list != null && list.size() > 0) {
                        include_null.setVisibility(View.GONE);
                        knockEntities.addAll(list);
                        // New entries take the current edit state from the tag, so checkboxes stay
                        // shown across reloads while in edit mode.
                        if ((boolean) tv_edit.getTag()) {
                            for (KnockEntity i : knockEntities) {
                                i.setEditAble(true);
                            }
                        } else {
                            for (KnockEntity i : knockEntities) {
                                i.setEditAble(false);
                            }
                        }
                        mKnockAdapter.notifyDataSetChanged();
                    } else {
                        include_null.setVisibility(View.VISIBLE);
                        mKnockAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Both indicators are stopped because this one callback serves refresh, load-more
                // and plain reloads alike.
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void failure(String word) {
                cancleDialog();
                mSmartRefreshLayout.finishLoadmore();
                mSmartRefreshLayout.finishRefresh();
            }
        };
        if (!StringUtils.isEmpty(title) && title.contains("问政")) {
            httpProxy.getMyWenZhengList(params, data);

        } else {
            httpProxy.getMyBaoLiaoList(params, data);
        }

    }

    @Override
    public void onItemClick(int position) {
        // position indexes knockEntities directly, so it must match the list the adapter is
        // showing.
        Log.i("tag", "" + knockEntities.get(position).getId());
        StatisticsMainInit.reportLog(LoginKeyUtil.getUserMobile(), knockEntities.get(position).getId(), knockEntities.get(position).getKoTitle());
        if (!StringUtils.isEmpty(title) && title.contains("问政")) {
            // Both detail screens get the same file type, id, title and status taken from the
            // clicked entry.
            MyPoliticsDatailsActivity.getInstance(this, knockEntities.get(position).getFileType(), knockEntities.get(position).getId(), title, knockEntities.get(position).getStatus());

        } else {
            KnockDetialActivity.getInstance(this, knockEntities.get(position).getFileType(), knockEntities.get(position).getId(), title, knockEntities.get(position).getStatus());

        }
        saveUserLogs(knockEntities.get(position).getId(), "click");
    }

    @Override
    public void onItemChange(int position, boolean isChecked) {
        // Marks the entry, then rescans every entry so mIds holds exactly the checked ids, e.g.
        // checking positions 0 and 2 yields their two ids in list order.
        knockEntities.get(position).setChecked(isChecked);
        mIds.clear();
        for (KnockEntity knockEntity : knockEntities) {
            if (knockEntity.getChecked()) {
                mIds.add(knockEntity.getId());
            }
        }
    }

    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("确定删除吗？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete request is sent before the dialog closes; the reload comes
                        // from the delete callback.
                        deleteKnock();
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Restores edit mode, since edit flipped the tag to false when it opened
                        // this dialog; the label and the editable entries were left unchanged.
                        tv_edit.setTag(true);
                    }
                });
        // 显示
        normalDialog.show();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Each load-more raises page by one and reloads, e.g. going from 1 to 2 requests 20
        // entries.
        page++;
        getDataInfo(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh asks for the first ten entries.
        getDataInfo(1);
    }

    /**
     * @param id
     * @param type 把行为同步到服务端
     */
    private void saveUserLogs(String id, String type) {
        // A new single-thread executor per call; shutting down right after submitting lets the
        // queued task finish and then ends the thread, so nothing carries over between calls.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("positionId", id);
                params.put("behaviorType", type);
                SaveLogsPresenter.getInstance().saveUserLogs(params);
            }
        });
        executorService.shutdown();
    }
}
