/*
 * Lets a user post a good-deed story with a title, a person chosen from a dropdown, body text and
 * up to nine images, then uploads it. onCreate builds the image grid and wires the spinner to
 * data_list. It then asks httpProxy for the user group of the userId passed in the Intent, filling
 * user_list and data_list in the same order. The grid works through the shared tuwens list, with
 * the add-image tile kept last and picker results inserted ahead of it. publisSth maps the spinner
 * position back to a user_list entry, validates the fields, collects the picked files and sends
 * everything.
 */
package com.galmera.dailynews.author.add;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsJsonObjectData;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.TuwenAdapter;
import com.galmera.dailynews.author.entity.CountryGroupEntity;
import com.galmera.dailynews.publish.TuwenEntity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 添加好人好事
 */
public class AddGoodActivity extends BasicActivity{
	private String userId;
	private TextView publish;
	private RecyclerView recycler_view;
	private Spinner spinner;
	/**
	 * Display names for the spinner, kept index-aligned with user_list so that a spinner position
	 * selects the matching user.
	 */
	private List<String> data_list;
	private ArrayAdapter<String> arr_adapter;
	/**
	 * Users returned by loadUser. publisSth reads the id of the entry at the selected spinner
	 * position.
	 */
	private List<CountryGroupEntity.userData> user_list;
	private EditText acty_title, shared_info;
	private TuwenAdapter adapter;
	private ArrayList<MultiItemEntity> tuwens;
	/**
	 * Upper bound on picked images across all picker sessions, counted as the non-tile entries of
	 * tuwens.
	 */
	private final static int MAX_PICTURE_COUNT = 9;
	private static final int REQUEST_CODE_CHOOSE = 125;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_good);
		userId = getIntent().getStringExtra("userId");
		data_list = new ArrayList<>();
		user_list = new ArrayList<>();
		// initUser must run after initView, which finds the spinner, and before loadUser, whose
		// callback notifies arr_adapter.
		initView();
		initUser();
		loadUser();
	}

	private void initUser(){
		// The adapter wraps data_list itself, so names appended later show up after
		// notifyDataSetChanged.
		arr_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, data_list);
		arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(arr_adapter);
	}

	private void loadUser(){
		HashMap<String,String> map = new HashMap<String,String>();
		map.put("userId",userId);
		ResponsJsonObjectData callback = new ResponsJsonObjectData<CountryGroupEntity>(){
			@Override
			public void success(CountryGroupEntity dataInfor) {
				// A null data list leaves both lists empty. The spinner then shows nothing, and
				// publishing stops at the person check.
				if(dataInfor.getData()!=null){
					user_list.addAll(dataInfor.getData());
					for(CountryGroupEntity.userData userData:user_list){
						data_list.add(userData.getName());
					}
					arr_adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void failure(String error) {
				ToastUtil.show(error);
			}
		};
		httpProxy.countryUserGroup(map, callback);
	}

	private void initView() {
		publish = findViewById(R.id.submit);
		acty_title = findViewById(R.id.acty_title);
		spinner = findViewById(R.id.spinner);
		shared_info = findViewById(R.id.shared_info);
		recycler_view = findViewById(R.id.recycler_view);
		recycler_view.setLayoutManager(new GridLayoutManager(this, 3));
		tuwens = new ArrayList<>();
		// 类型 0 为“添加图片”按钮项
		tuwens.add(new TuwenEntity("", 1, 0));
		adapter = new TuwenAdapter(tuwens);
		recycler_view.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				TuwenEntity nowItem = (TuwenEntity)adapter.getItem(position);
				int type = nowItem.getItemType();
				if (type == 0) {
					// Counts picked images by skipping the tile. With 4 picked, the picker allows
					// up to 9 - 4 = 5 more; at 9 the tap does nothing.
					int count = 0;
					for (MultiItemEntity item : tuwens) {
						int nowType = item.getItemType();
						if (nowType != 0) {
							count++;
						}
					}
					if (count >= MAX_PICTURE_COUNT) {
						return;
					}
					Matisse.from(AddGoodActivity.this)
							.choose(MimeType.ofImage())
							.countable(true)
							.showSingleMediaType(true)
							.maxSelectable(MAX_PICTURE_COUNT - count)
							.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
							.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
							.thumbnailScale(0.85f)
							.imageEngine(new Glide4Engine())
							.forResult(REQUEST_CODE_CHOOSE);
				}
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.del_img:
						// Removes only the first entry equal to the tapped item, then redraws the
						// whole grid from tuwens.
						MultiItemEntity removeItem =  (MultiItemEntity)adapter.getItem(position);
						Iterator<MultiItemEntity> iterator = tuwens.iterator();
						while(iterator.hasNext()){
							MultiItemEntity next = iterator.next();
							if (next.equals(removeItem)) {
								iterator.remove();
								break;
							}
						}
						adapter.notifyDataSetChanged();
						break;
				}
			}
		});
		publish.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				publisSth();
			}
		});
		findViewById(R.id.image_left).setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				finish();
			}
		});
	}

	private void publisSth(){
		String title = acty_title.getText().toString().trim();
		String selectusId;
		// getSelectedItemPosition returns -1 when the spinner has no items, which stops here
		// before user_list is indexed. Any other position exists in user_list because both lists
		// are filled together.
		if(spinner.getSelectedItemPosition()>=0){
			CountryGroupEntity.userData userData = user_list.get(spinner.getSelectedItemPosition());
			selectusId = userData.getId();
		}else{
			ToastUtil.show("请选择受表扬人");
			return;
		}
		String describe = shared_info.getText().toString().trim();
		// After the person check, validation runs title, then the chosen user's id, then body. The
		// first empty one shows a toast and nothing is sent.
		if(TextUtils.isEmpty(title)){
			ToastUtil.show("请编写文章标题");
		}else if(TextUtils.isEmpty(selectusId)){
			ToastUtil.show("请选择受表扬人");
		}else if(TextUtils.isEmpty(describe)){
			ToastUtil.show("请编写好人事迹");
		}else{
			HashMap<String,String> map = new HashMap<String,String>();
			map.put("content",describe);
			map.put("title",title);
			map.put("useId",selectusId);
			HashMap<String,File> fileMap = new HashMap<String,File>();
			// Keys come from list positions, so two picked images with the tile last give file0
			// and file1. The type check skips the tile, and missing files are dropped.
			int size = tuwens.size();
			for(int i=0;i<size;i++){
				TuwenEntity tuwenEntity = (TuwenEntity)tuwens.get(i);
				int type = tuwenEntity.getItemType();
				// 类型 1 为本地图片
				if(type == 1){
					String filePath = tuwenEntity.getFilePath();
					File f = new File(filePath);
					if (f.exists()) {
						fileMap.put("file"+i, f);
					}
				}
			}
			ResponsStringData callback = new ResponsStringData(){
				@Override
				public void success(String object){
					dismissProgress();
					ToastUtil.show("发布成功");
					finish();
				}

				@Override
				public void failure(String error){
					ToastUtil.show("网络不给力");
					dismissProgress();
				}
			};
			// Either callback dismisses this spinner. Success also closes the screen; failure
			// keeps the form for another try.
			showProgress();
			httpProxy.publishCountryGood(map, fileMap, callback);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
			// The URIs are only logged; the entries store the file paths read below.
			List<Uri> mSelected = Matisse.obtainResult(data);
			Logger.d("Matisse", "mSelected: " + mSelected);
			List<String> filePaths = Matisse.obtainPathResult(data);
			ArrayList<MultiItemEntity> mlists = new ArrayList<>();
			for (String path : filePaths) {
				TuwenEntity tuwenEntity = new TuwenEntity(path, 1, 1);
				mlists.add(tuwenEntity);
			}
			// Inserting at index 0 keeps the add-image tile last: [A, tile] plus picked B and C
			// gives [B, C, A, tile].
			tuwens.addAll(0, mlists);
			adapter.notifyDataSetChanged();
		}
	}
}
