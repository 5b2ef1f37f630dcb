/*
 * Shows one type of vote list, chosen through its arguments, with pull-to-refresh and load-more.
 * getLaunch requests a page. Page 1 replaces the list and later pages append to it, and each
 * response sets next and lastPage for onLoadmore. The adapter holds the same voteEntities list, so
 * changing that list and notifying the adapter updates the rows. Row callbacks open the watch
 * screen, delete a vote on the server, or open a popup that asks for a reason and then stops the
 * vote and reloads page 1.
 */
package com.galmera.dailynews.vote;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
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
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.vote.entity.BaseVoteEntity;
import com.galmera.dailynews.vote.entity.VoteEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteFragment extends Fragment implements OnRefreshLoadmoreListener, VoteAdapter.OnClickLister {
	private HttpProxy httpProxy = new HttpProxy();
	@BindView(R.id.mRecyclerView)
	SlideRecyclerView mRecyclerView;
	@BindView(R.id.mSmartRefreshLayout)
	SmartRefreshLayout mSmartRefreshLayout;
	/**
	 * This same list object is given to the adapter, so it must be changed in place and never
	 * reassigned.
	 */
	private List<VoteEntity> voteEntities = new ArrayList<>();
	private VoteAdapter mVoteAdapter;
	private int type = 1;
	/**
	 * The page number the server sent for the next load; getLaunch(1) starts over from the first
	 * page.
	 */
	private int next = 1;
	private boolean lastPage = false;
	
	static {
		//设置全局默认配置（优先级最低，会被其他设置覆盖）
		SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
			@Override
			public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
				ClassicsHeader classicsHeader = new ClassicsHeader(context);
				classicsHeader.setEnableLastTime(false);
				return classicsHeader;//指定为经典Header
			}
		});
		SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
			@Override
			public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
				ClassicsFooter classicsFooter = new ClassicsFooter(context);
				// REFRESH_FOOTER_LOADING is a static field, so this text applies to every
				// ClassicsFooter in the app from then on.
				ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载中...";
				classicsFooter.setFinishDuration(200);
				return classicsFooter;//指定为经典Footer
			}
		});
	}
	
	@BindView(R.id.include_null)
	View include_null;
	@BindView(R.id.tv_null_info)
	TextView tv_null_info;
	
	/**
	 * Puts type in the arguments so it survives recreation; onCreateView reads it back.
	 */
	public static VoteFragment getInstance(int type){
	  VoteFragment fragment = new VoteFragment();
	   Bundle bundle = new Bundle();
	  bundle.putInt("type",type);
	   fragment.setArguments(bundle);
	  return fragment;
  }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_vote, null);
		ButterKnife.bind(this, view);
		// Must be read before initRecycleView, because the adapter takes type when it is built.
		type = getArguments().getInt("type");
		if(type==1){
			tv_null_info.setText("没有我发起的投票");
		}else{
			tv_null_info.setText("没有我参与的投票");
		}
		initRecycleView();
		// Each time the view is created, the list reloads from page 1.
		getLaunch(1);
		
		return view;
	}
	
	private void getLaunch(int page) {
		HashMap<String, String> params = new HashMap<>();
		params.put("type", type + "");
		// Uses the cached locality id when there is one, and a fixed default otherwise.
		if(StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("localityCenterId"))){
			params.put("centerId", "23");
		}else{
			params.put("centerId", CacheManager.getInstance().readNewByPageFlag("localityCenterId"));
		}
		params.put("page", page+"");
		httpProxy.getVote(params, new ResponsJsonObjectData<BaseVoteEntity>() {
			
			@Override
			public void success(BaseVoteEntity t) {
				// The captured page decides the merge: page 1 clears the list first, so a refresh
				// or a reload after stopping replaces the rows instead of appending.
				if(page==1) {
					voteEntities.clear();
				}
				List<VoteEntity> rows = t.getData().getRows();
				next = t.getData().getNext();
				lastPage = t.getData().getLastPage();
				// The empty placeholder depends only on the rows in this response.
				if (rows != null && rows.size() > 0) {
					include_null.setVisibility(View.GONE);
					voteEntities.addAll(t.getData().getRows());
				} else {
					include_null.setVisibility(View.VISIBLE);
				}
				// Both finish calls are made so that whichever gesture started the request stops
				// its animation.
				mSmartRefreshLayout.finishLoadmore();
				mSmartRefreshLayout.finishRefresh();
				mVoteAdapter.notifyDataSetChanged();
			}
			
			@Override
			public void failure(String message) {
				// On failure the list, next and lastPage stay as they were.
				mSmartRefreshLayout.finishLoadmore();
				mSmartRefreshLayout.finishRefresh();
			}
			
		});
	}
	
	
	/**
	 * 对列表的处理
	 */
	private void initRecycleView() {
		mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		DividerItemDecoration deividerItemDeocration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
		deividerItemDeocration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_inset));
		mRecyclerView.addItemDecoration(deividerItemDeocration);
		// VoteAdapter is abstract, so an anonymous subclass supplies an empty lazyRefresh.
		mVoteAdapter = new VoteAdapter( getActivity(), voteEntities,type){
			@Override
			public void lazyRefresh() {
				
			}
		};
		mRecyclerView.setAdapter(mVoteAdapter);
		mVoteAdapter.setOnClickListener(VoteFragment.this);
	}
	
	@Override
	public void onLoadmore(RefreshLayout refreshlayout) {
		// lastPage comes from the latest response; once it is set, the footer is marked finished
		// instead of sending a request.
		if(lastPage) {
			mSmartRefreshLayout.setLoadmoreFinished(true);
			mSmartRefreshLayout.finishLoadmore();
		}else{
			getLaunch(next);
		}
	}
	
	@Override
	public void onRefresh(RefreshLayout refreshlayout) {
		// Empties the list before the response arrives and clears the finished flag, so load-more
		// works again after a refresh.
		voteEntities.clear();
		mVoteAdapter.notifyDataSetChanged();
		mSmartRefreshLayout.setLoadmoreFinished(false);
		getLaunch(1);
	}
	@Override
	public void onDeleteClick(View view, int position) {
		deleteVote(position);
	}
	
	/**
	 * Uses the position from the row tag to pick the id. On status "200" the item is removed, and
	 * the rows after it are re-bound so their tags move down. For example, deleting position 2 of
	 * 5 leaves 4 items and re-binds positions 2 and 3.
	 */
	private void deleteVote(int position) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", voteEntities.get(position).getId() + "");
		httpProxy.getDeleteVote(params, new ResponsStringData() {
			@Override
			public void success(String response) {
				Log.i("tag", response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					String status = jsonObject.getString("status");
					String message = jsonObject.getString("message");
					if ("200".equals(status)) {
						voteEntities.remove(position);
						mVoteAdapter.notifyItemRemoved(position);
						mVoteAdapter.notifyItemRangeChanged(position, voteEntities.size() - position);
						mRecyclerView.closeMenu();
					} else {
						new AlertDialog.Builder(getActivity())
								.setTitle("错误")
								.setMessage(message)
								.setCancelable(true)
								.create()
								.show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void failure(String message) {
			
			}
			
		});
	}
	
	@Override
	public void onWatchClick(View view, int position) {
		// The bounds check skips a position that no longer matches the list.
		if(voteEntities.size() > 0 && voteEntities.size() > position){
			VoteEntity entity = voteEntities.get(position);
			// The entity is sent to WatchInfoActivity as a Gson JSON string.
			String s = new Gson().toJson(entity);
			WatchInfoActivity.getInstance(getActivity(), s);
		}
	}
	
	@Override
	public void onStopClick(View view, int position) {
		initDialog(view, position);
	}
	
	/**
	 * Opens a full-screen, focusable popup that asks for a stop reason. Commit refuses an empty
	 * reason with a toast; otherwise it calls stopVote and dismisses the popup.
	 */
	private void initDialog(View view, int position) {
		View popuWindow = LayoutInflater.from(getActivity()).inflate(R.layout.base_dialog, null);
		popupWindow = new PopupWindow(popuWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setContentView(popuWindow);
		EditText et_desc = (EditText) popuWindow.findViewById(R.id.et_desc);
		TextView tv_cancle = (TextView) popuWindow.findViewById(R.id.tv_cancle);
		TextView tv_commit = (TextView) popuWindow.findViewById(R.id.tv_commit);
		tv_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
		tv_commit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StringUtils.isEmpty(et_desc.getText().toString())) {
					ToastUtil.show("请输入停止投票原因");
				} else {
					stopVote(position, et_desc.getText().toString());
					popupWindow.dismiss();
				}
			}
		});
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * Sends the vote id with isStop "1" and the reason. On success it reloads page 1, and that
	 * callback replaces the list.
	 */
	private void stopVote(int position, String syno) {
		HashMap<String, String> params = new HashMap<>();
		params.put("id", voteEntities.get(position).getId() + "");
		params.put("isStop", "1");
		params.put("synopsis", syno);
		
		httpProxy.getStopVote(params, new ResponsStringData() {
			@Override
			public void success(String response) {
				try {
					JSONObject jsonObject = new JSONObject(response);
					if ("200".equals(jsonObject.getString("status"))) {
						ToastUtil.show("投票已停止");
						getLaunch(1);
					} else {
						ToastUtil.show(jsonObject.getString("message"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void failure(String message) {
			
			}
			
		});
	}
	
	/**
	 * Holds the popup most recently created by initDialog, whose buttons dismiss it through this
	 * field.
	 */
	private PopupWindow popupWindow;
	
	
}
