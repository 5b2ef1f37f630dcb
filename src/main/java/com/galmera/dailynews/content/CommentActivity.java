/*
 * Shows the comments of one news item and lets the user post a new one. onCreate wires up the list
 * and the back and send buttons, then loads page 1. A scroll listener asks for the next page once
 * the list can no longer scroll down, and the loading flag stops those requests from overlapping.
 * Each loaded page is appended to the list the adapter was built on, except page 1, which replaces
 * it. Like toggles and reply dialogs go through BasicActivity's comment helpers.
 */
package com.galmera.dailynews.content;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.CommonPresenter;
import com.galmera.dailynews.ui.ydmain.BizEntity.NewComents;
import com.galmera.dailynews.ui.ydmain.NewDetailMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The comments of one news item (extra "newId"), page by page as the list reaches its end, with a
 * box to send a new comment. A sent comment reloads the first page.
 */
public class CommentActivity extends BasicActivity {

    private String newId;
    private RecyclerView recycler_view;
    private EditText edit_text;
    private NewsDetailAdapter adapter;
    private CommonPresenter commonPresenter;
    /**
     * The adapter is given this same list instance, so it sees every change made here once
     * notifyDataSetChanged runs.
     */
    private List<NewDetailMultiItemEntity> comments = new ArrayList<>();
    /**
     * Last page loaded and the number of pages the server reports.
     */
    private int page;
    private int pageTotal;
    /**
     * Set when a request goes out and cleared in both callbacks, so scrolling does not start a
     * second page request while one is pending.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        newId = getIntent().getStringExtra("newId");
        commonPresenter = new CommonPresenter(this);
        ((TextView) findViewById(R.id.tv_title)).setText("评论");
        findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler_view = findViewById(R.id.recycler_view);
        edit_text = findViewById(R.id.edit_text);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsDetailAdapter(comments, false);
        adapter.setActivity(this);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Like and reply buttons inside a row are handled by
                // BasicActivity.onCommentChildClick.
                onCommentChildClick(commonPresenter, newId, adapter, view, position);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere else on a comment row opens the reply dialog for that comment;
                // rows of other types do nothing.
                if (adapter.getItem(position) instanceof NewComents.Rows) {
                    showReplyDialog((NewComents.Rows) adapter.getItem(position), adapter);
                }
            }
        });
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) turns false once the list reaches its bottom. With page 2
                // of 5 loaded, this asks for page 3; once page 5 is loaded, no more requests are
                // made.
                if (!loading && page < pageTotal && !recyclerView.canScrollVertically(1)) {
                    loadComments(page + 1);
                }
            }
        });
        findViewById(R.id.btn_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed and then HTML-escaped, so markup characters are sent as
                // entities. The empty check runs on the escaped text, and the login check comes
                // only after it.
                String content = TextUtils.htmlEncode(edit_text.getText().toString().trim());
                if (StringUtils.isEmpty(content)) {
                    ToastUtil.show("请输入评论内容");
                    return;
                }
                if (!LoginKeyUtil.isLogin()) {
                    UiNavigateUtil.toastLoginActivity(CommentActivity.this);
                    return;
                }
                sendComment(content);
            }
        });
        loadComments(1);
    }

    private void loadComments(final int pageIndex) {
        loading = true;
        ResponsJsonObjectData<NewComents> callback = new ResponsJsonObjectData<NewComents>() {
            @Override
            public void success(NewComents newComents) {
                loading = false;
                // On any status other than 200, the list and the paging state stay as they were.
                if (newComents.getStatus() == 200) {
                    // page and pageTotal come from the response, not from pageIndex.
                    page = newComents.getData().getPage();
                    pageTotal = newComents.getData().getTotal();
                    // Page 1 replaces the list instead of appending to it, so reloading after a
                    // post does not duplicate rows.
                    if (pageIndex == 1) {
                        comments.clear();
                    }
                    comments.addAll(newComents.getData().getRows());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void failure(String error) {
                // Also cleared on failure, so the next scroll to the bottom tries again.
                loading = false;
            }
        };
        httpProxy.httpGetNewsComments(newId, "" + pageIndex, callback);
    }

    private void sendComment(String content) {
        HashMap<String, String> params = new HashMap<>();
        params.put("coreContentId", newId);
        params.put("commentContent", content);
        params.put("commentType", "3");
        httpProxy.sendCommentForNews(params, new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (200 == object.optInt("status")) {
                        ToastUtil.show("评论成功");
                        edit_text.setText("");
                        // After a successful post, the box is cleared and page 1 is requested
                        // again, whatever the loading flag says.
                        loadComments(1);
                    } else {
                        // Otherwise the server's message is shown and the text stays in the box.
                        ToastUtil.show(object.optString("message"));
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failure(String error) {
                ToastUtil.show("网络不给力!");
            }
        });
    }
}
