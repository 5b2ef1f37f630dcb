/*
 * Shows one viewpoint topic, passed in as a serialized Rows extra, as a header above a
 * pull-to-refresh list of its comments, and lets a logged-in user post a new comment. onCreate
 * binds the views and builds the adapter over the shared list field. It then attaches the header
 * and, when rows is present, calls initData, whose callback fills the list from three optional
 * comment groups and refreshes the adapter. sendView reads rows and the input box and posts the
 * comment, and the reply only produces a toast; the list is not reloaded. Both requests go through
 * httpProxy with callbacks that parse a JSON body keyed by code.
 */
package com.galmera.dailynews.ui.ydmain.viewpoint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.GlideUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.HttpRequest;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.ui.ydmain.BizNewEntity.Rows;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 观点详情
 */

public class ViewpointActivity extends BasicActivity{


    @BindView(R.id.layout_back)
    LinearLayout layout_back;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;


    /**
     * These header widgets are looked up by hand from the inflated header layout in onCreate, not
     * bound by ButterKnife, because they live outside the content view.
     */
    ImageView image_living;
    LinearLayout ll_more;
    TextView text_title;
    TextView tv_remark;

    /**
     * The topic comes from the launching intent and is null if the activity was started without
     * the extra; in that case no comments load.
     */
    private Rows rows;
    /**
     * The adapter shares this list by reference, and initData appends to it and then notifies the
     * adapter, so the list must not be replaced with a new instance.
     */
    private List<HomeMultiItemEntity> list;
    private ViewpointAdapter adapter;

    /**
     * ButterKnife binds this to both the back view and the send icon, and the view id picks the
     * action.
     */
    @OnClick({R.id.layout_back,R.id.img_send})
    void click(View view){
        switch (view.getId()){
            case R.id.layout_back:
                finish();
                break;
            case R.id.img_send:
                sendView();
                break;
        }
    }

    /**
     * The checks run in order: a logged-out user gets a toast and is sent to the user center
     * before the input is read, and empty input stops with a prompt, so no request is built in
     * either case.
     */
    private void sendView() {
        if(!LoginKeyUtil.isLogin()){
            ToastUtil.show("亲，请先登录哟~");
            UiNavigateUtil.startUserCenterActivity(this);
            return;
        }else if(StringUtils.isEmpty(et_search.getText().toString())){
            ToastUtil.show("请输入观点内容");
            return;
        }
        // lssueViewId carries the topic id, and the comment is tied to the user and to the center
        // and area ids held by HttpRequest.
        HashMap<String,String> params = new HashMap<>();
        params.put("name", LoginKeyUtil.getUserName());
        params.put("headUrl", LoginKeyUtil.getUserPhoto());
        params.put("lssueViewId", rows.getId());
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("content", et_search.getText().toString());
        params.put("centerId", HttpRequest.getCenterId());
        params.put("areaId",HttpRequest.getAreaId());
        ResponsStringData s = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.e("findViewComment",data);
                try {
                    if(StringUtils.isEmpty(data)){
                        return;
                    }
                    JSONObject object = new JSONObject(data);
                    // The code is compared as a string, so only a reply of "200" counts as success
                    // and any other code shows the server's msg. Because the input is cleared only
                    // on success, the text stays in the box for a retry.
                    if("200".equals(object.getString("code"))){
                        ToastUtil.show("提交成功，请等待审核");
                        et_search.setText("");
                    }else {
                        String msg = object.getString("msg");
                        ToastUtil.show(msg);
                    }
                }catch (Exception e){
                    // A body that is not JSON, or that lacks code or msg, lands here and is only
                    // logged.
                    Logger.e("findViewComment",e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String data) {

            }
        };
        httpProxy.sendViewComment(params,s);

    }

    /**
     * This is the launch entry point. The extra key "rows" must match the one read in onCreate,
     * and Rows must be Serializable because it is read back with getSerializableExtra.
     */
    public static void getInstance(Context context, Rows rows) {
        Intent intent = new Intent(context,ViewpointActivity.class);
        intent.putExtra("rows",rows);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpoint);
        // Binding must follow setContentView, since the binder searches the window's decor view
        // for the required ids.
        ButterKnife.bind(this);
        //不可进行滑动返回
        this.setSwipeBackEnable(false);

        rows = (Rows) getIntent().getSerializableExtra("rows");

        list = new ArrayList<>();
        // The adapter needs setContext before any like tap, because that call creates the
        // HttpProxy its like requests use.
        adapter = new ViewpointAdapter(list);
        adapter.setContext(ViewpointActivity.this);
        // The adapter shows this empty-state view when the list holds no comment rows.
        View emptyView = LayoutInflater.from(ViewpointActivity.this).inflate(R.layout.item_empty, null);
        adapter.setEmptyView(emptyView);

        recyclerview.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        recyclerview.getRefreshableView().setAdapter(adapter);
        //当刷新时可滚动
        recyclerview.setScrollingWhileRefreshingEnabled(true);
        //默认禁用下拉刷新
        recyclerview.setMode(PullToRefreshBase.Mode.DISABLED);

        // The topic summary is added as an adapter header, so it scrolls with the comments rather
        // than staying fixed above them, and the layout's ll_more block is hidden on this page.
        View headView = View.inflate(this, R.layout.item_main_home_list_viewpoint_image, null);
        ll_more= (LinearLayout) headView.findViewById(R.id.ll_more);
        text_title= (TextView) headView.findViewById(R.id.text_title);
        tv_remark= (TextView) headView.findViewById(R.id.tv_remark);
        image_living= (ImageView) headView.findViewById(R.id.image_living);
        

        ll_more.setVisibility(View.GONE);
        adapter.addHeaderView(headView);


        // Without a topic the header keeps its layout defaults and initData is skipped, since
        // initData reads rows.getId().
        if(rows != null){
            text_title.setText(rows.getTitle());
            tv_remark.setText(rows.getContent());
            tv_remark.setVisibility(View.VISIBLE);

            GlideUtil.with(rows.getImgUrl(),image_living);

            initData();
        }
    }

    /**
     * Callers must ensure rows is non-null. viewType is replaced by an empty string whenever
     * StringUtils.isEmpty reports it empty.
     */
    private void initData(){
        HashMap<String,String> params = new HashMap<>();
        params.put("viewId", rows.getId());
        params.put("viewType", StringUtils.isEmpty(rows.getViewType())?"":rows.getViewType());
        params.put("userId", LoginKeyUtil.getBizUserId());
        params.put("centerId", HttpRequest.getCenterId());
        params.put("areaId",HttpRequest.getAreaId());
        ResponsStringData s = new ResponsStringData() {
            @Override
            public void success(String data) {
                Logger.e("findViewComment",data);
                try {
                    if(StringUtils.isEmpty(data)){
                        return;
                    }
                    JSONObject object = new JSONObject(data);
                    if("200".equals(object.getString("code"))){
                        // The data field holds a JSON object whose keys "1", "2" and "3" each map
                        // to a JSON array of comments. Each key is optional and is handled on its
                        // own, in that fixed order.
                        JSONObject dataObject = new JSONObject(object.getString("data"));
                        Gson gson = new Gson();
                        if(dataObject.has("1")){
                            String data1 = dataObject.getString("1");
                            if(!StringUtils.isEmpty(data1)){
                                // Each non-empty group is prefixed with a synthetic bean of item
                                // type 1 carrying the group's heading, which the adapter renders
                                // with the head layout. For example, two comments under "1" and
                                // one under "3" give five rows: heading, two comments, heading,
                                // one comment.
                                List<ViewpointBean> list1 = gson.fromJson(data1, new TypeToken<List<ViewpointBean>>() {}.getType());
                                ViewpointBean bean = new ViewpointBean();
                                bean.setName("名人观点");
                                bean.setItemType(1);
                                list1.add(0,bean);
                                list.addAll(list1);
                            }
                        }
                        //精选观点
                        if(dataObject.has("2")){
                            String data2 = dataObject.getString("2");
                            if(!StringUtils.isEmpty(data2)){
                                List<ViewpointBean> list2 = gson.fromJson(data2, new TypeToken<List<ViewpointBean>>() {}.getType());
                                ViewpointBean bean = new ViewpointBean();
                                bean.setName("精选观点");
                                bean.setItemType(1);
                                list2.add(0,bean);
                                list.addAll(list2);
                            }
                        }
                        //网友观点
                        if(dataObject.has("3")){
                            String data3 = dataObject.getString("3");
                            if(!StringUtils.isEmpty(data3)){
                                List<ViewpointBean> list3 = gson.fromJson(data3, new TypeToken<List<ViewpointBean>>() {}.getType());
                                ViewpointBean bean = new ViewpointBean();
                                bean.setName("网友观点");
                                bean.setItemType(1);
                                list3.add(0,bean);
                                list.addAll(list3);
                                // The comment input appears only once the third group is present
                                // and non-empty; otherwise rl_search stays as the layout leaves
                                // it.
                                rl_search.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }catch (Exception e){
                    Logger.e("findViewComment",e.getMessage());
                    e.printStackTrace();
                }
                // This also runs after a non-200 code or a parse error, so groups appended before
                // the error still show. It does not run after the empty-body return above, which
                // leaves success early.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failure(String data) {

            }
        };
        httpProxy.findViewComment(params,s);
    }
}
