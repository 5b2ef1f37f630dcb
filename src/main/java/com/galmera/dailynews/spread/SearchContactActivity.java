/*
 * Shows which phone numbers in the device address book belong to registered users and lets the
 * signed-in user send them friend requests. onCreate binds the views, then sets up the list and
 * the letter index; list setup either asks for the contacts permission or reads contacts at once,
 * and a granted request also leads to ReadContacts. ReadContacts joins every stored number into
 * one comma-separated string and sends it to checkExistByMobile. On a 200 status it turns each
 * returned PhoneUser into a Contacts entry keyed by the pinyin of its nickname's first character,
 * sorts persons and hands them to the adapter. Tapping a letter in IndexWord scrolls to the first
 * entry with that initial, and the adapter's add button calls back into CallBackSize, which sends
 * the friend request.
 */
package com.galmera.dailynews.spread;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the pull-to-refresh listener and the adapter's add-button callback, so a tap on a
 * row's add button ends up in CallBackSize here.
 */
public class SearchContactActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2, SearchContactAdapter.CallBackSize {

	@BindView(R.id.back_can)
	LinearLayout mBackLL;
	@BindView(R.id.mSearcHint)
	TextView mSearcHint;
	@BindView(R.id.mSearchET)
	EditText mSearchET;
	@BindView(R.id.mSearchLogo)
	ImageView mSearchLogo;
	@BindView(R.id.rv_main)
	PullToRefreshRecyclerView mRecylerView;
	@BindView(R.id.tv_main)
	TextView mWordTv;
	@BindView(R.id.iw_main)
	IndexWord mIndexWord;
	@BindView(R.id.mNullView)
	LinearLayout mNullView;

	private SearchContactAdapter groupListAdapter;

	private LinearLayoutManager linearmanger;

	/**
	 * Posts the delayed hide of the letter bubble; onDestroy clears its queue.
	 */
	private Handler handler = new Handler();

	private Gson gson;
	/**
	 * Matched users, appended to and sorted by ReadContacts and scanned by index in getWord, whose
	 * index is used as a scroll position, so that scan relies on this list's order matching the
	 * adapter's rows.
	 */
	private ArrayList<Contacts> persons  = new ArrayList<>();

	/** 启动本页面 */
	public static void getInstance(Context context)
	{
		context.startActivity(new Intent(context, SearchContactActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_contact);
		ButterKnife.bind(this);

		gson = new Gson();

		initRecylerView();
		setTvWord();
	}

	private void initRecylerView(){

		// The manager is kept in linearmanger because MoveToPosition needs its first and last
		// visible positions.
		mRecylerView.getRefreshableView().setLayoutManager(linearmanger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

		groupListAdapter = new SearchContactAdapter(this);
		groupListAdapter.setCallBackSize(this);
		mRecylerView.getRefreshableView().setAdapter(groupListAdapter);
		mRecylerView.setScrollingWhileRefreshingEnabled(true);
		// Only pull-down is enabled, and onPullDownToRefresh only ends the refresh, so pulling
		// does not reload contacts.
		mRecylerView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
		mRecylerView.setOnRefreshListener(this);

		//读取通讯录数据
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			// Request code 201 is matched in onRequestPermissionsResult; CALL_PHONE is asked for
			// in the same prompt.
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE}, 201);
		} else {
			ReadContacts();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[],
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 201:
				// Only the first result, READ_CONTACTS, decides whether contacts are read; a
				// denial leaves the list empty and shows no message.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					ReadContacts();
				}
			default:
				break;

		}
	}

	public void ReadContacts() {

		List<String> phoneNums = new ArrayList<>();

		// Queries all contacts, then queries the phone rows of each one by contact ID, collecting
		// every number, so a contact with three numbers adds three entries.
		Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		int idColumn =0 ;
		// With no rows the column index stays 0, but the loop below then never runs.
		if(cursor.getCount()>0)
		{
			idColumn=cursor.getColumnIndex(ContactsContract.Contacts._ID);
		}

		while (cursor.moveToNext()) {
			String phoneNumber = "";
			String contactId = cursor.getString(idColumn);
			//按联系人ID查询该联系人的电话号码
			Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
			int phoneColumn = 0;
			if(phones.getCount()>0)
			{
				//获得电话号码所在列号
				phoneColumn= phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1);
			}
			while (phones.moveToNext()){
				phoneNumber = phones.getString(phoneColumn);
				phoneNums.add(phoneNumber);
			}
			// Each per-contact cursor is closed inside the loop rather than once at the end.
			phones.close();
		}
		cursor.close();

		StringBuilder sb = new StringBuilder();

		// Empty numbers are skipped and spaces removed, each number followed by a comma: "12 34"
		// and "" give "1234,".
		for (String phoneNum : phoneNums){
			if (!TextUtils.isEmpty(phoneNum)){
				sb.append(phoneNum.replaceAll(" ","")).append(",");
			}
		}

		// Drops the trailing comma, so "1234,5678," becomes "1234,5678"; with no numbers the
		// string stays empty.
		if (sb.length() > 0){
			sb.delete(sb.length()-1,sb.length());
		}

		String Mobiles = sb.toString();

		// The server answers with the registered users among these numbers.
		httpProxy.checkExistByMobile(LoginKeyUtil.getBizUserId(), Mobiles, new ResponsStringData() {
			@Override
			public void success(String response) {
				try {
					JSONObject obj = new JSONObject(response);
					String status = obj.getString("status");
					// The status is compared as a string; any other status leaves the list
					// unchanged with no message.
					if ("200".equals(status)) {
						String data = obj.getString("data");
						List<PhoneUser> phoneUsers = gson.fromJson(data, new TypeToken<List<PhoneUser>>(){}.getType());

						if (phoneUsers != null && phoneUsers.size() > 0){
							ArrayList<Contacts> size = new ArrayList<>();
							for (int i=0; i<phoneUsers.size(); i++){
								PhoneUser phoneUser = phoneUsers.get(i);
								// The pinyin of just the nickname's first character becomes the
								// sort and index key; an empty nickname makes substring throw,
								// which the catch below shows as a toast.
								size.add(new Contacts(phoneUser.getId(), PinYinUtils.getPinYin(phoneUser.getNickName().substring(0, 1)), phoneUser.getNickName(), phoneUser.getPhoto(), phoneUser.getMobile(), phoneUser.isFriend()));
							}
							// New entries are appended to whatever persons already holds.
							persons.addAll(size);

							//进行排序
							Collections.sort(persons, new Comparator<Contacts>() {
								@Override
								public int compare(Contacts person, Contacts t1) {

									if (person.getPinyin().equals("#") && !t1.getPinyin().equals("#")) {
										return 1;
									} else if (!person.getPinyin().equals("#") && t1.getPinyin().equals("#")) {
										return -1;
									} else {
										return person.getPinyin().compareTo(t1.getPinyin());
									}
								}
							});

							// Passes the sorted list, then redraws every row.
							groupListAdapter.addDatas(persons);
							groupListAdapter.notifyDataSetChanged();
						} else {
							// A null or empty result shows the empty-state view.
							mNullView.setVisibility(View.VISIBLE);
						}

					}
				} catch (Exception e) {
					// Any parse failure, including a missing status or data key, is shown as its
					// message in a toast.
					com.ellalin.BaseUtils.ToastUtil.show(e.getMessage());
				}
			}

			@Override
			public void failure(String error) {
				com.ellalin.BaseUtils.ToastUtil.show(error);
			}
		});
	}

	@OnClick({R.id.back_can, R.id.mSearchLogo})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.mSearchLogo:
				// Tapping the search icon swaps the icon and hint for the input field.
				mSearchLogo.setVisibility(View.GONE);
				mSearcHint.setVisibility(View.GONE);
				mSearchET.setVisibility(View.VISIBLE);
				break;
			case R.id.back_can:
				finish();
				break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Without network it shows a toast; in every case the refresh is ended.
		if(NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE){
			ToastUtil.show("暂无网络访问，请检查网络");
			mRecylerView.onRefreshComplete();
			return;
		}
		mRecylerView.onRefreshComplete();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

	}

	private void setTvWord(){
		mIndexWord.setIndexPressWord(new IndexWord.IndexPressWord() {
			@Override
			public void setIndexPressWord(String str) {
				getWord(str);
				mWordTv.setVisibility(View.VISIBLE);
				mWordTv.setText(str);
				// Hides the letter bubble 2000 ms after the tap.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mWordTv.setVisibility(View.GONE);
					}
				}, 2000);
			}
		});
	}

	/**
	 * Scans persons for the first entry whose key starts with the tapped letter and scrolls there;
	 * a letter with no match does nothing. With keys A, A, B, tapping B scrolls to position 2.
	 */
	private void getWord(String words){
		for (int i=0;i<persons.size();i++){
			if(persons.get(i).getPinyin().substring(0,1).equals(words)){
				if (persons.size()>=i){
					mRecylerView.getChildAt(i);
					MoveToPosition(linearmanger,mRecylerView, i);
					break;
				}
			}
		}
	}

	/**
	 * A target at or above the first visible row, or below the last, uses scrollToPosition, which
	 * only brings it into view; a target already on screen is scrolled by its child's top offset
	 * so it lands at the top. With first 3, last 9 and n 5, child index 2 is used, and a top of
	 * 240 px scrolls by 240.
	 */
	public void MoveToPosition(LinearLayoutManager manager, PullToRefreshRecyclerView mRecyclerView, int n) {
		int firstItem = manager.findFirstVisibleItemPosition();
		int lastItem = manager.findLastVisibleItemPosition();
		if (n <= firstItem) {
			mRecyclerView.getRefreshableView().scrollToPosition(n);
		} else if (n <= lastItem) {
			View top = mRecyclerView.getRefreshableView().getChildAt(n - firstItem);
			if (top != null) {
				int y = top.getTop();
				mRecyclerView.getRefreshableView().scrollBy(0, y);
			}
		} else {
			mRecyclerView.getRefreshableView().scrollToPosition(n);
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops pending bubble-hide runnables so none runs after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Called by the adapter when a row's add button is tapped; a user who is not logged in is sent
	 * to the user center and nothing is requested.
	 */
	@Override
	public void CallBackSize(Contacts person, TextView mAddedTv) {
		/** 点击添加 */
		if(!LoginKeyUtil.isLogin()){
			UiNavigateUtil.startUserCenterActivity(SearchContactActivity.this);
			ToastUtil.show("亲，请先登录哟~");
			return;
		}

		/**保存用户操作日志*/
		SaveLogsPresenter.getInstance().saveUserLogs("添加好友", "click");

		http_addFriend(person, mAddedTv);
	}

	private void http_addFriend(Contacts person, final TextView mAddedTv) {

		HashMap<String, String> params = new HashMap<>();

		// A contact with an empty id sends nothing and gives no feedback.
		if (!StringUtils.isEmpty(person.getId())){
			params.put("friendId", person.getId());

			params.put("userId", LoginKeyUtil.getUserID());

			ResponsStringData server = new ResponsStringData() {
				@Override
				public void success(String response) {
					try {
						cancleDialog();
						Logger.d("addFriend", response);
						JSONObject obj = new JSONObject(response);
						// optInt yields 0 when status is missing or not a number, which leads to
						// the failure toast.
						int status = obj.optInt("status");
						if (status == 200){
							ToastUtil.show("已发送添加请求");
							// Disabling the tapped button stops repeat requests from that view.
							mAddedTv.setEnabled(false);
							mAddedTv.setText("已发送");
						}else{
							ToastUtil.show("添加好友请求失败");
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void failure(String error) {
					cancleDialog();
					ToastUtil.show("添加好友请求失败");
				}
			};

			httpProxy.addFriend(params, server);
		}

	}

	/**
	 * Gson target for each element of the response's data array; fields are filled by name, so
	 * they must match the JSON keys.
	 */
	public class PhoneUser{

		private String id;
		private String mobile;
		private String nickName;
		private String photo;
		private boolean friend;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getNickName() {
			return nickName;
		}

		public void setNickName(String nickName) {
			this.nickName = nickName;
		}

		public String getPhoto() {
			return photo;
		}

		public void setPhoto(String photo) {
			this.photo = photo;
		}

		public boolean isFriend() {
			return friend;
		}

		public void setFriend(boolean friend) {
			this.friend = friend;
		}
	}
}
