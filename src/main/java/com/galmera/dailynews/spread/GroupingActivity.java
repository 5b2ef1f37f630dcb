/*
 * Lists the user's phone groups, loaded once when the screen opens. initData shows a loading
 * dialog and requests the groups through httpProxy. On a "200" status it parses the data array
 * with Gson into Grouping objects and replaces both the local list and the adapter contents. The
 * list has pull gestures disabled. Tapping the search field opens SearchTelActivity, and back
 * finishes the activity.
 */
package com.galmera.dailynews.spread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupingActivity extends BasicActivity {
	
	private GroupingAdapter adapter;
	private PullToRefreshRecyclerView rv_main;
	private LinearLayout back_can;
	private EditText et_search;
	private ArrayList<Grouping> groupings;
	private RelativeLayout rl_no_data;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grouping);
		rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
		et_search = (EditText) findViewById(R.id.et_search);
		back_can = (LinearLayout) findViewById(R.id.back_can);
		rv_main = (PullToRefreshRecyclerView) findViewById(R.id.rv_main);
		// The layout manager is set before the adapter so the RecyclerView can lay out rows as
		// soon as data arrives.
		rv_main.getRefreshableView().setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
		groupings = new ArrayList<>();
		adapter = new GroupingAdapter(this);
		rv_main.getRefreshableView().setAdapter(adapter);
		rv_main.setScrollingWhileRefreshingEnabled(true);
		// DISABLED turns off both pull gestures, so the groups load only from onCreate.
		rv_main.setMode(PullToRefreshBase.Mode.DISABLED);
		back_can.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GroupingActivity.this.finish();
			}
		});
		et_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GroupingActivity.this,SearchTelActivity.class);
				startActivity(intent);
			}
		});
		initData();
	}
	
	private void initData() {
		// The dialog opened here is closed on every success path and on failure.
		initPopDialog("加载中...");
		HashMap<String, String> map = new HashMap<>();
		ResponsStringData companyData = new ResponsStringData() {
			@Override
			public void success(String json) {
				try {
					JSONObject object = new JSONObject(json);
					String code = object.getString("status");
					// The status is compared as a string, so a response whose status is any other
					// value shows the empty-state layout and leaves the list unchanged.
					if ("200".equals(code)){
						String data = object.getJSONArray("data").toString();
						Gson gson = new Gson();
						// The TypeToken keeps the generic element type, so Gson builds Grouping
						// objects instead of maps.
						List<Grouping> returnStatus = gson.fromJson(data, new TypeToken<ArrayList<Grouping>>() {
						}.getType());
						// An empty array still flows through the code below, so the adapter is
						// emptied while the empty-state layout is shown.
						if (returnStatus.size() == 0){
							rl_no_data.setVisibility(View.VISIBLE);
						}else
							rl_no_data.setVisibility(View.GONE);
						// The activity list and the adapter are both cleared before refilling, so
						// a repeated load replaces the rows instead of appending them.
						groupings.clear();
						groupings.addAll(returnStatus);
						rv_main.onRefreshComplete();
						adapter.clearDatas();
						adapter.addDatas(groupings);
						adapter.notifyDataSetChanged();
					}else {
						rl_no_data.setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					rl_no_data.setVisibility(View.GONE);
					e.printStackTrace();
				}
				// This runs after both the parsed path and the JSONException path, so the dialog
				// closes in either case.
				cancleDialog();
			}
			@Override
			public void failure(String errMsg) {
				cancleDialog();
				rl_no_data.setVisibility(View.GONE);
			}
		};
		httpProxy.getPhoneGroups(map, companyData);
	}
	
}
