/*
 * Lets a user write a village-record entry with a title, body text and up to nine images, then
 * uploads it. initView builds a three-column image grid over the shared tuwens list, whose last
 * entry is the add-image tile. Tapping the tile opens the Matisse picker, and onActivityResult
 * inserts the chosen images ahead of the tile; the delete button removes entries from the same
 * list. publisSth validates the text fields, collects the picked files from tuwens, hands text and
 * files to httpProxy, and closes the screen on success.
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
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.TuwenAdapter;
import com.galmera.dailynews.publish.TuwenEntity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 添加村志
 */
public class AddCunZhiActivity extends BasicActivity{
	private String userId;
	private TextView publish;
	private RecyclerView recycler_view;
	private EditText acty_title, shared_info;
	private TuwenAdapter adapter;
	/**
	 * Backing list of the image grid, also read by publisSth. Picked images sit before the
	 * add-image tile, so the tile stays last.
	 */
	private ArrayList<MultiItemEntity> tuwens;
	/**
	 * Upper bound on picked images across all picker sessions, counted as the non-tile entries of
	 * tuwens.
	 */
	private final static int MAX_PICTURE_COUNT = 9;
	/**
	 * Ties the picker launch to its result in onActivityResult.
	 */
	private static final int REQUEST_CODE_CHOOSE = 125;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_cun_zhi);
		userId = getIntent().getStringExtra("userId");
		initView();
	}

	private void initView() {
		publish = findViewById(R.id.submit);
		acty_title = findViewById(R.id.acty_title);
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
			public void onItemClick(BaseQuickAdapter adapter, View view, int position){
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
					Matisse.from(AddCunZhiActivity.this)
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
		String describe = shared_info.getText().toString().trim();
		// Checks run title first, then body; the first empty one shows a toast and nothing is
		// sent.
		if(TextUtils.isEmpty(title)){
			ToastUtil.show("请编写村志标题");
		}else if(TextUtils.isEmpty(describe)){
			ToastUtil.show("请编写村志详情");
		}else{
			HashMap<String,String> map = new HashMap<String,String>();
			map.put("content",describe);
			map.put("title",title);
			HashMap<String,File> fileMap = new HashMap<String,File>();
			// Keys come from list positions, so two picked images with the tile last give file0
			// and file1. The type check skips the tile, and paths whose file no longer exists are
			// dropped.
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
			// leaves the form filled for another try.
			showProgress();
			httpProxy.publishCountryCunZhi(map, fileMap, callback);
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
