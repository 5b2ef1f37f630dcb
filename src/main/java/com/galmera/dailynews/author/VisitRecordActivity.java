/*
 * Shows a paged, pull-to-refresh list of visit records for the user whose id arrives in the
 * "userId" intent extra. initView wires the list to an adapter that shares dataList, then initData
 * requests a page. Its callback replaces the rows on page 1, appends them otherwise, and notifies
 * the adapter. Pulling down reloads page 1, and pulling up requests the page after pageCount until
 * pageTotal is reached. Tapping a row opens that visitor's home screen and records a click log.
 */
package com.galmera.dailynews.author;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.author.entity.VisitRecordBean;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.util.NetWorkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class VisitRecordActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2, VisitRecordAdapter.OnItemClickListener {

private LinearLayout back_can;
private PullToRefreshRecyclerView recyclerView;
private List<VisitRecordBean.VisitRecord> dataList;
private VisitRecordAdapter adapter;
private String userId;
/**
 * Last page loaded successfully; it starts at 1 because onCreate requests page 1.
 */
private int pageCount=1;
/**
 * Set from the response total and compared with pageCount as a page count. It stays 0 until a
 * response arrives, so an early pull-up reports no more records (1 >= 0).
 */
private int pageTotal;

@Override
public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_visit_record);
  userId=getIntent().getStringExtra("userId");
  initPopDialog("加载中...");
  initView();
  initData(1);
  }

  private void initView() {
 recyclerView=findViewById(R.id.recycle_view);
 back_can=findViewById(R.id.back_can);
 back_can.setOnClickListener(new View.OnClickListener() {
 @Override
  public void onClick(View view) {
  finish();
 }
 });
 // The adapter keeps this same list instance, so the later clear and addAll calls, followed by
 // notifyDataSetChanged, update the rows directly.
 dataList=new ArrayList<>();
 adapter=new VisitRecordAdapter(this,dataList);
 adapter.setOnItemClickListener(this);
 recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
 recyclerView.getRefreshableView().setAdapter(adapter);
 recyclerView.setScrollingWhileRefreshingEnabled(true);
 // BOTH enables pull-down and pull-up, which are routed to onPullDownToRefresh and
 // onPullUpToRefresh.
 recyclerView.setMode(PullToRefreshBase.Mode.BOTH);//支持上下拉刷新
 recyclerView.setOnRefreshListener(this);
 recyclerView.setDividerPadding(0);
}

private void initData(final int pageIndex){
 HashMap<String,String> pramas=new HashMap<>();
 pramas.put("homeUser",userId);
 // homeUser is the user whose records are shown; userId is the logged-in user making the request.
 pramas.put("userId", LoginKeyUtil.getBizUserId());
 pramas.put("page",pageIndex+"");
 ResponsStringData callBack=new ResponsStringData() {
 @Override
 public void success(String data) {
  Log.e("loadVisitRecord",data);
  try {
  JSONObject jsonObject=new JSONObject(data);
  String status=jsonObject.getString("status");
  if(status.equals("200")){
   String mess=jsonObject.getString("data");
   VisitRecordBean beans=new Gson().fromJson(mess, VisitRecordBean.class);
   // pageCount moves only here, after a 200 status and a successful parse.
   pageCount=pageIndex;
   pageTotal=beans.getTotal();
 // Page 1 is a fresh load or a refresh, so the old rows are dropped; later pages append.
 if(pageIndex==1){
    dataList.clear();
   }
   dataList.addAll(beans.getRows());
   // Not reached for a non-200 status or a parse error, so the refresh indicator can stay
   // spinning in those cases.
   recyclerView.onRefreshComplete();
   adapter.notifyDataSetChanged();
  }
 } catch (Exception e) {
   e.printStackTrace();
 }
 // The loading dialog is closed after every success callback, whatever the status.
 cancleDialog();
 }

@Override
public void failure(String data) {
 recyclerView.onRefreshComplete();
 cancleDialog();
 }
 };
 httpProxy.loadVisitRecord(pramas,callBack);
}

@Override
public void onPullDownToRefresh(PullToRefreshBase refreshView) {
 //下拉加载
 if(NetWorkUtil.getNetStatus(this)== NetWorkUtil.NetworkType.NONE) {
  ToastUtil.show("暂无网络访问，请检查网络");
  // Without a network the indicator must still be stopped, or it keeps spinning.
  recyclerView.onRefreshComplete();
 }else{
  initData(1);
 }
}

@Override
public void onPullUpToRefresh(PullToRefreshBase refreshView) {
 //上滑加载
 if(NetWorkUtil.getNetStatus(this)== NetWorkUtil.NetworkType.NONE) {
  ToastUtil.show("暂无网络访问，请检查网络");
  recyclerView.onRefreshComplete();
 }else{
  // With pageCount 2 and pageTotal 2 the user only gets the toast; with pageTotal 3, page 3 is
  // requested.
  if(pageCount>=pageTotal){
   ToastUtil.show("暂无更多访问记录");
   recyclerView.onRefreshComplete();
  }else if (pageCount<pageTotal){
   // Advanced only when the next page's response succeeds.
   initData(pageCount+1);
  }
 }
}

@Override
public void onItemClick(String userId, String name) {
 Intent intent=new Intent(this, AuthorHomeActivity.class);
 intent.putExtra("userId",userId);
 intent.putExtra("userName",name);
 startActivity(intent);
 // The click is logged against the visitor's id after the new screen is started.
 SaveLogsPresenter.getInstance().saveUserLogs(userId,"click");
}
}
