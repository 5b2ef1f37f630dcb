/*
 * Lets the user pick a topic from a paged hot-topic list or from paged search results, then
 * returns it to the caller with result code 1200 and the chosen row under the "key" extra. Every
 * load goes through subjectList, which sends the shared fields hot, pageNo and pageSize with the
 * current text. Its response handler reads hot to decide which adapter gets the rows. Typing in
 * the search box resets paging and switches between the two lists; pull-down reloads page 1 and
 * pull-up asks for the next page until the server reports the last page. When a search finds
 * nothing, a single row built from the typed text is shown, and tapping it creates the topic on
 * the server before returning it.
 */
package com.galmera.dailynews.question;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.question.adapter.HotSubjectAdapter;
import com.galmera.dailynews.question.adapter.SubjectListAdapter;
import com.galmera.dailynews.question.entity.SubjectList;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * 描述：选择新话题
 */
public class SubjectSelectActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2 {

    /**
     * These fields are filled by the binding class from the layout set in onCreate, so they are
     * null until ButterKnife.bind runs.
     */
    @BindView(R.id.back_can)
    LinearLayout backCan;
    @BindView(R.id.mSearchLogo)
    ImageView mSearchLogo;
    @BindView(R.id.mSearchET)
    EditText mSearchET;
    @BindView(R.id.mSearchCancel)
    TextView mSearchCancel;
    @BindView(R.id.mHotRecylerView)
    PullToRefreshRecyclerView mHotRecylerView;
    @BindView(R.id.mHotSubjectLL)
    LinearLayout mHotSubjectLL;
    @BindView(R.id.mSubjectRecylerView)
    PullToRefreshRecyclerView mSubjectRecylerView;

    private HotSubjectAdapter hotSubjectAdapter;
    private SubjectListAdapter subjectListAdapter;

    /**
     * Page asked for by the next subjectList call, counting from 1; it is reset to 1 on each new
     * search or pull-down and incremented on pull-up.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * "1" asks for hot topics. It is set to null once a non-empty search is typed and set back to
     * "1" when the search is cleared, which also reloads the hot list.
     */
    private String hot = "1";

    /**
     * Last-page flag from the latest successful response; while it is true, pull-up requests
     * nothing more.
     */
    private boolean lastPage;

    /**
     * Starts this screen with a plain startActivity call and returns nothing.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, SubjectSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_select);
        // Binding must come before initRecylerView and the text listener, because both use the
        // bound views.
        ButterKnife.bind(this);
        initRecylerView();
        mSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mSearchCancel.setVisibility(View.VISIBLE);
                mHotSubjectLL.setVisibility(View.GONE);
                mSubjectRecylerView.setVisibility(View.VISIBLE);
                String key = mSearchET.getText().toString();
                subjectListAdapter.clearAll();
                if (!TextUtils.isEmpty(key)) {
                    pageNo = 1;
                    hot = null;
                    subjectList(key);
                } else {
                    // With empty text the hot list is shown again and reloaded from page 1 with an
                    // empty key.
                    mHotSubjectLL.setVisibility(View.VISIBLE);
                    mSubjectRecylerView.setVisibility(View.GONE);
                    pageNo = 1;
                    lastPage = false;
                    hot = "1";
                    subjectList(key);
                }
            }
        });
        // First load: hot is "1" and pageNo is 1, so this fills the hot list.
        subjectList("");
    }

    /**
     * Shows the progress indicator, then asks for page pageNo of size pageSize with the hot flag
     * and key. The callback routes rows by the value of hot when the response arrives, not when
     * the request was sent.
     */
    public void subjectList(final String key) {
        showProgress();
        ResponsJsonObjectData responsJsonObjectData = new ResponsJsonObjectData<SubjectList>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void success(SubjectList data) {
                dismissProgress();
                if (data != null) {
                    try {
                        if (data.getStatus() == 200 && data.getData() != null) {
                            List<SubjectList.DataBean.RowsBean> rows = data.getData().getRows();
                            // One flag serves both lists, so it always reflects whichever list
                            // loaded last.
                            lastPage = data.getData().isLastPage();
                            // The keyword is read from the box again at response time, so
                            // highlighting and the placeholder row use the current text.
                            String keyword = mSearchET.getText().toString();
                            if (TextUtils.equals("1", hot)) {
                                // Page 1 replaces the hot list; later pages are appended.
                                if (pageNo == 1) {
                                    hotSubjectAdapter.clearAll();
                                }
                                hotSubjectAdapter.addAll(rows);
                                mHotRecylerView.onRefreshComplete();
                                Logger.e("success000", hotSubjectAdapter.getItemCount());
                            } else {
                                if (rows != null && rows.size() > 0) {
                                    if (pageNo == 1) {
                                        subjectListAdapter.clearAll();
                                        Logger.e("success111", subjectListAdapter.getItemCount());
                                    }
                                    subjectListAdapter.addAll(rows);
                                    subjectListAdapter.setKey(keyword);
                                    Logger.e("success222", subjectListAdapter.getItemCount());
                                } else {
                                    // Only on page 1 with non-empty text does an empty result
                                    // become a single add-topic row, whose name is the typed text
                                    // and whose remark is the fixed text the click handler checks.
                                    // An empty later page leaves the list as it is.
                                    if (pageNo == 1) {
                                        if (!TextUtils.isEmpty(keyword)) {
                                            subjectListAdapter.clearAll();
                                            SubjectList.DataBean.RowsBean rowsBean = new SubjectList.DataBean.RowsBean();
                                            rowsBean.setName(keyword);
                                            rowsBean.setRemarks("点击添加新话题");
                                            rows.add(rowsBean);
                                            subjectListAdapter.addAll(rows);
                                            subjectListAdapter.setKey(keyword);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logger.e("success333", e.getMessage());
                    }
                }
            }

            @Override
            public void failure(String msg) {
                // Hides the progress indicator but does not reset either pull indicator.
                dismissProgress();
                Logger.e("failure", msg);
            }
        };
        // Page values go as strings; for example pageNo 2 and pageSize 10 are sent as "2" and
        // "10".
        httpProxy.subjectList(hot, key, pageNo + "", pageSize + "", responsJsonObjectData);
    }

    /**
     * Sets up both lists the same way: vertical layout, pulls in both directions routed to this
     * activity's refresh callbacks, and a click handler that returns a topic.
     */
    private void initRecylerView() {
        mHotRecylerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        hotSubjectAdapter = new HotSubjectAdapter(this);
        mHotRecylerView.getRefreshableView().setAdapter(hotSubjectAdapter);
        mHotRecylerView.setScrollingWhileRefreshingEnabled(true);
        // BOTH lets one list fire both the pull-down and the pull-up callbacks.
        mHotRecylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mHotRecylerView.setOnRefreshListener(this);
        hotSubjectAdapter.setOnItemClickListener(new HotSubjectAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos) {
                // A tapped hot topic is returned as it stands under the "key" extra with result
                // code 1200, and the screen closes.
                SubjectList.DataBean.RowsBean rowsBean = hotSubjectAdapter.getDataList().get(pos);
                Intent intent = new Intent();
                intent.putExtra("key", rowsBean);
                setResult(1200, intent);
                finish();
            }
        });

        mSubjectRecylerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        subjectListAdapter = new SubjectListAdapter(this);
        mSubjectRecylerView.getRefreshableView().setAdapter(subjectListAdapter);
        mSubjectRecylerView.setScrollingWhileRefreshingEnabled(true);
        mSubjectRecylerView.setMode(PullToRefreshBase.Mode.BOTH);
        mSubjectRecylerView.setOnRefreshListener(this);
        subjectListAdapter.setOnItemClickListener(new SubjectListAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(int pos) {
                final SubjectList.DataBean.RowsBean rowsBean = subjectListAdapter.getDataList().get(pos);
                // This remark text marks the placeholder row built in subjectList, so the two
                // strings must match exactly for a new topic to be created instead of returning
                // the placeholder row as it is.
                if (TextUtils.equals("点击添加新话题", rowsBean.getRemarks())) {
                    // Creates the topic with the typed name and an empty second argument. Only a
                    // JSON reply with status 200 returns a new row that holds the id from "data"
                    // and the typed name.
                    httpProxy.subjectAdd(rowsBean.getName(), "", new ResponsStringData() {
                        @Override
                        public void success(String result) {
                            if (result != null) {
                                try {
                                    JSONObject object = new JSONObject(result);
                                    String id = object.getString("data");
                                    int status = object.getInt("status");
                                    if (status == 200) {
                                        SubjectList.DataBean.RowsBean bean = new SubjectList.DataBean.RowsBean();
                                        bean.setId(id);
                                        bean.setName(rowsBean.getName());
                                        Intent intent = new Intent();
                                        intent.putExtra("key", bean);
                                        setResult(1200, intent);
                                        finish();
                                    } else {
                                        // For any other status the server's message is shown and
                                        // the screen stays open.
                                        ToastUtil.show(object.getString("message"));
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show(e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void failure(String msg) {
                            ToastUtil.show(msg);
                        }
                    });
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("key", rowsBean);
                    setResult(1200, intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.back_can, R.id.mSearchCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_can:
                finish();
                break;
            case R.id.mSearchCancel:
                mSearchET.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // With no network the pull indicator is reset and nothing reloads.
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        // One callback serves both lists, so both indicators are reset whichever list was pulled.
        mSubjectRecylerView.onRefreshComplete();
        mHotRecylerView.onRefreshComplete();
        String key = mSearchET.getText().toString();
        // Reloads page 1 of whichever list matches the current value of hot.
        lastPage = false;
        pageNo = 1;
        subjectList(key);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            refreshView.onRefreshComplete();
            return;
        }
        mSubjectRecylerView.onRefreshComplete();
        mHotRecylerView.onRefreshComplete();
        String key = mSearchET.getText().toString();
        // For example, after a page-3 response with lastPage false, this asks for page 4; once a
        // response sets lastPage, later pulls only reset the indicator.
        if (!lastPage) {
            pageNo++;
            subjectList(key);
        }
    }
}
