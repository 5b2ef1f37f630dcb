/*
 * Comment tab for one live television session. newInstance stores the live id in the arguments,
 * and onActivityCreated reads it, builds the comment list and loads page 1. loadData fetches 10
 * comments per page into the shared listBeans. It keeps requesting the next page until the list
 * size reaches the server's record total, so every comment ends up loaded. Posting a comment
 * resets pageNo to 1 and reloads the list, and the vote icon opens PolicyTelevisionVoteFragment
 * for the same live id.
 */
package com.galmera.dailynews.advisory.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.R;
import com.galmera.dailynews.advisory.adapter.TelevisionCommentAdapter;
import com.galmera.dailynews.advisory.bean.TelevisionCommentBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdvisoryTelevisionDiscussFragment extends Fragment implements View.OnClickListener {

    /**
     * Argument key written by newInstance and read by initData.
     */
    private static final String TELEVISION_ID = "TELEVISION_ID";
    private RecyclerView recyclerView;
    //投票
    private ImageView discuss_vote;
    //回复内容
    private EditText reply_content;
    //发表
    private TextView mReplyTv;

    private String koLiveId;
    private HttpProxy httpProxy;
    private Gson gson;
    /**
     * The one list handed to the adapter on every load; page 1 clears it, later pages append to
     * it.
     */
    private List<TelevisionCommentBean.DataBean.ListBean> listBeans;
    private TelevisionCommentAdapter commentAdapter;
    /**
     * Page of the next request, starting at 1; reset on activity creation, after a successful
     * post, and once all records are loaded.
     */
    private int pageNo = 1;

    public static AdvisoryTelevisionDiscussFragment newInstance(String televisionId) {
        AdvisoryTelevisionDiscussFragment fragment = new AdvisoryTelevisionDiscussFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TELEVISION_ID, televisionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_advisory_television_discuss, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        discuss_vote = view.findViewById(R.id.discuss_vote);
        reply_content = view.findViewById(R.id.reply_content);
        mReplyTv = view.findViewById(R.id.mReplyTv);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadData, which uses httpProxy, gson and listBeans; the adapter is also
        // created before loadData because the callback updates it.
        initData();
        discuss_vote.setOnClickListener(this);
        mReplyTv.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        commentAdapter = new TelevisionCommentAdapter();
        recyclerView.setAdapter(commentAdapter);
        pageNo = 1;
        loadData();
    }

    private void initData() {
        // A fragment created without newInstance has no arguments, and this line throws.
        koLiveId = getArguments().getString(TELEVISION_ID);
        httpProxy = new HttpProxy();
        gson = new Gson();
        listBeans = new ArrayList<>();
    }

    private void loadData() {
        // Page size is fixed at 10; both paging values are sent as strings.
        httpProxy.advisoryTelevisionAllComment(koLiveId, String.valueOf(pageNo), String.valueOf(10), new ResponsStringData() {

            @Override
            public void success(String data) {
                try {
                    TelevisionCommentBean tvBean = gson.fromJson(data, new TypeToken<TelevisionCommentBean>() {
                    }.getType());
                    // No rows: on page 1 the list is emptied so no stale comments remain; on later
                    // pages the adapter only marks loading as finished.
                    if (tvBean == null || tvBean.getData() == null || tvBean.getData().getRows() == null || tvBean.getData().getRows().size() <= 0) {
                        if (pageNo == 1) {
                            listBeans.clear();
                            commentAdapter.setNewData(listBeans);
                            commentAdapter.notifyDataSetChanged();
                        } else {
                            commentAdapter.loadMoreEnd(true);
                        }
                    } else {
                        if (pageNo == 1) {
                            listBeans.clear();
                            listBeans.addAll(tvBean.getData().getRows());
                            commentAdapter.setNewData(listBeans);
                        } else {
                            listBeans.addAll(tvBean.getData().getRows());
                            commentAdapter.setNewData(listBeans);
                        }
                        commentAdapter.notifyDataSetChanged();
                        // Example: with 25 records, page 1 gives 10 (<25, request page 2), page 2
                        // gives 20 (request page 3), page 3 gives 25, so pageNo resets to 1 and
                        // loading ends; the pages chain without any scrolling.
                        if (listBeans.size() >= tvBean.getData().getRecords()) {
                            pageNo = 1;
                            commentAdapter.loadMoreEnd(true);
                        } else {
                            pageNo++;
                            loadData();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    loadListDataFail();
                }
            }

            @Override
            public void failure(String msg) {
                loadListDataFail();
            }
        });
    }

    /**
     * On page 1 the list is cleared so old comments vanish; on later pages comments already loaded
     * stay and the adapter shows a load-more failure.
     */
    private void loadListDataFail() {
        if (pageNo == 1) {
            listBeans.clear();
            commentAdapter.setNewData(listBeans);
            commentAdapter.notifyDataSetChanged();
        } else {
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.discuss_vote) {
            // Shown through the child fragment manager, so the vote dialog is tied to this
            // fragment's lifecycle.
            PolicyTelevisionVoteFragment voteFragment = PolicyTelevisionVoteFragment.newInstance(koLiveId);
            voteFragment.show(getChildFragmentManager(), "PolicyTelevisionVoteFragment");
        } else if (id == R.id.mReplyTv) {
            if (TextUtils.isEmpty(reply_content.getText())) {
                ToastUtil.show("请输入评论类容");
            } else {
                String replyStr = reply_content.getText().toString();
                httpProxy.advisoryTelevisionComment(koLiveId, replyStr, new ResponsStringData() {
                    @Override
                    public void success(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // org.json getString turns a numeric 200 into "200", so this matches
                            // both numeric and string status values.
                            if ("200".equals(jsonObject.getString("status"))) {
                                ToastUtil.show("评论成功");
                                // Clearing the input and reloading from page 1 makes the new
                                // comment appear in a fully refreshed list.
                                reply_content.setText(null);
                                pageNo = 1;
                                loadData();
                            } else {
                                // Every unsuccessful path ends in the same fixed failure toast;
                                // the msg argument is not displayed.
                                failure("");
                            }
                        } catch (Exception e) {
                            failure("");
                        }
                    }

                    @Override
                    public void failure(String msg) {
                        ToastUtil.show("评论失败");
                    }
                });
            }
        }
    }

}
