/*
 * Shows a group's albums or files in one pull-to-refresh list, chosen by the Type extra that
 * getInstance passes in. onCreate reads the extras, binds the views and builds the adapter for
 * that type, then loads page 1. Pull-down reloads page 1 and pull-up asks for the next page; both
 * loaders fill the shared list_date and update the paging counters. In file mode, rows are flagged
 * as loaded by matching their names against a per-user preference list of entries split on
 * SendFileController.FILETAG into a file name and a local path. Taps, deletes and uploads open
 * other screens whose results come back through onActivityResult and trigger a reload or set a
 * flag.
 */
package com.galmera.dailynews.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.DonwloadSaveImg;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PreferenceHelper;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.adapter.FileListAdapter;
import com.galmera.dailynews.adapter.ImageListAdapter;
import com.galmera.dailynews.content.PhotoBrowserActivity;
import com.galmera.dailynews.group.controller.SendFileController;
import com.galmera.dailynews.group.entity.AlbumBean;
import com.galmera.dailynews.group.entity.FileInfoBean;
import com.galmera.dailynews.group.groupfile.UploadFilesActivity;
import com.galmera.dailynews.ui.ydmain.HomeMultiItemEntity;
import com.galmera.dailynews.util.NetWorkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 群文件
public class GroupFileActivity
	extends BasicActivity
	implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
	private          LinearLayout                 mSimpleToolbar;
	private          ImageView                    mImageLeft;
	private          TextView                     mTextTitle;
	private          TextView                     mImageRight;
	private          PullToRefreshRecyclerView    mMRecycleView;
	/**
	 * Set once in onCreate from the "type" extra, before initView runs; it picks the title, the
	 * adapter, the layout manager and which loader runs on refresh.
	 */
	private          Type                         type_show;
	/**
	 * Backing data for whichever adapter was built. It holds AlbumBean items in Img mode, with a
	 * blank placeholder at index 0 after page 1, and FileInfoBean items in File mode; the casts
	 * elsewhere rely on this.
	 */
	private          List<HomeMultiItemEntity>    list_date = new ArrayList<>();
	private          PopupWindow                  pop       = null;
	/**
	 * Last page loaded successfully, starting at 1; the loaders set it only on status "200", and
	 * onPullUpToRefresh compares it with pageTotal, the server's "total" page count.
	 */
	private          int                          pageCount = 1;
	private          int                          pageTotal;
	private          int                          dataTotal;
	private          View                         mLayoutContent;
	private          RelativeLayout               rl_no_data;
	private          TextView                     tv_nodata;
	private          ImageListAdapter             adapter;
	private          FileListAdapter              fileAdapter;
	private          String[]                     opreat_name = {"上传图片", "上传视频"};

	private final int intent_request_code = 13;

	private String groupId;

	/**
	 * Request codes: REQUEST_CODE_LIST is for the online preview screens, whose returned "id"
	 * flags a row as loaded; SEND_FILE_CODE is for the upload screen and reloads files;
	 * ALBUM_CODE_LIST is for album creation and reloads albums.
	 */
	public static final int REQUEST_CODE_LIST = 555;
	public static final int SEND_FILE_CODE    = 666;
	private             TextView tv_album;

	private String role;
	public static final int ALBUM_CODE_LIST = 777;
	private LinearLayout ll_search_file;

	/**
	 * Sent as a Serializable extra. Enum constants deserialize to the same instance, so the ==
	 * checks against Type.Img still hold after getSerializableExtra.
	 */
	public enum Type {
		File(0),
		Img(0);

		public int getMtype() {
			return mtype;
		}

		int mtype = 0;

		Type(int type) {
			this.mtype = mtype;
		}

	}

	/**
	 * Starts the screen instead of returning an instance; these three extras are the only inputs
	 * that onCreate reads.
	 */
	public static void getInstance(Context ctx, Type type, String groupId, String role) {
		Intent intent = new Intent(ctx, GroupFileActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("groupId", groupId);
		intent.putExtra("role", role);
		ctx.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_group);
		type_show = (Type) getIntent().getSerializableExtra("type");
		groupId = getIntent().getStringExtra("groupId");
		role = getIntent().getStringExtra("role");
		Log.e("groupId", groupId);

		// initView must run first because it binds mLayoutContent and the list views that
		// initRecyclerView uses. The adapters must exist before any loader callback calls
		// notifyDataSetChanged.
		initView();
		initRecyclerView();
		mLayoutContent.setVisibility(View.GONE);

		setSwipeBackEnable(false);
		// In Img mode onResume also requests album page 1, so this request is repeated right after
		// onCreate returns.
		if (type_show == Type.Img) {
			initPhotoData(1);
		} else {
			initFileData(1);
		}

	}

	/**
	 * Requests one page of albums without a pageSize, so the server decides the page length. Page
	 * 1 replaces the list and later pages append to it. Because pageCount changes only on status
	 * "200", a failed load-more leaves it as it was, and the next pull asks for the same page
	 * again.
	 */
	private void initPhotoData(final int pageIndex) {
		HashMap<String, String> parmars = new HashMap<>();
		parmars.put("groupId", groupId);
		parmars.put("key", "");
		parmars.put("pageNo", pageIndex + "");

		ResponsStringData responsStringData = new ResponsStringData() {

			@Override
			public void success(String str) {
				try {
					JSONObject jsonObject = new JSONObject(str);
					String status = jsonObject.getString("status");
					JSONObject data = jsonObject.optJSONObject("data");
					if ("200".equals(status)) {
						pageTotal = data.getInt("total");
						pageCount = pageIndex;
						dataTotal = data.getInt("records");
						JSONArray jsonArray = data.optJSONArray("rows");
						if (jsonArray != null) {
							java.lang.reflect.Type typeToken = new TypeToken<ArrayList<AlbumBean>>() {
							}.getType();
							ArrayList<AlbumBean> lists = new Gson().fromJson(jsonArray.toString(), typeToken);
							// Clearing only on page 1 is what lets pull-up append page 2 and later
							// pages after the earlier ones.
							if (pageIndex == 1) {
								list_date.clear();

							}
							list_date.addAll(lists);
							// The size check runs before the placeholder is inserted. An empty
							// first page therefore shows the no-data view and the tv_album create
							// button, not a lone placeholder item.
							if (list_date.size() > 0) {
								rl_no_data.setVisibility(View.GONE);
								mMRecycleView.setVisibility(View.VISIBLE);
								tv_album.setVisibility(View.GONE);
								// 首项为新建相册入口，只在第一页插入一次
								if (pageIndex == 1) {
									AlbumBean bean = new AlbumBean();
									list_date.add(0, bean);
								}
							} else {
								rl_no_data.setVisibility(View.VISIBLE);
								mMRecycleView.setVisibility(View.GONE);
								tv_album.setVisibility(View.VISIBLE);
							}

						} else {
							rl_no_data.setVisibility(View.VISIBLE);
							tv_album.setVisibility(View.VISIBLE);
							mMRecycleView.setVisibility(View.GONE);
						}

						adapter.notifyDataSetChanged();
						mMRecycleView.onRefreshComplete();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mLayoutContent.setVisibility(View.GONE);

			}

			@Override
			public void failure(String error) {
				mLayoutContent.setVisibility(View.GONE);
				mMRecycleView.onRefreshComplete();
			}
		};
		httpProxy.findAlbumList(parmars, responsStringData);
	}

	/**
	 * Works like initPhotoData but asks for 20 rows per page and inserts no placeholder. After
	 * merging, it recomputes the local "loaded" flags before the list is redrawn.
	 */
	private void initFileData(final int pageIndex) {
		HashMap<String, String> parmars = new HashMap<>();
		parmars.put("groupId", groupId);
		parmars.put("key", "");
		parmars.put("pageNo", pageIndex + "");
		parmars.put("pageSize", "20");

		ResponsStringData responsStringData = new ResponsStringData() {
			@Override
			public void success(String str) {
				try {
					JSONObject jsonObject = new JSONObject(str);
					String status = jsonObject.getString("status");
					JSONObject data = jsonObject.optJSONObject("data");
					if ("200".equals(status)) {
						pageTotal = data.getInt("total");
						pageCount = pageIndex;
						dataTotal = data.getInt("records");
						JSONArray jsonArray = data.optJSONArray("rows");
						if (jsonArray != null) {
							java.lang.reflect.Type typeToken = new TypeToken<ArrayList<FileInfoBean>>() {
							}.getType();
							ArrayList<FileInfoBean> lists = new Gson().fromJson(jsonArray.toString(), typeToken);
							if (pageIndex == 1) {
								list_date.clear();
							}
							list_date.addAll(lists);
							if (list_date.size() > 0) {
								rl_no_data.setVisibility(View.GONE);
								mMRecycleView.setVisibility(View.VISIBLE);
							} else {
								rl_no_data.setVisibility(View.VISIBLE);
								mMRecycleView.setVisibility(View.GONE);
							}

						} else {
							rl_no_data.setVisibility(View.VISIBLE);
							mMRecycleView.setVisibility(View.GONE);
						}
						// Runs over the whole list, earlier pages included, so every row's flag is
						// derived again from the stored entries on each load.
						getLoadName(list_date);
						fileAdapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				mLayoutContent.setVisibility(View.GONE);
				mMRecycleView.onRefreshComplete();

			}

			@Override
			public void failure(String error) {
				mLayoutContent.setVisibility(View.GONE);
				mMRecycleView.onRefreshComplete();
			}
		};
		httpProxy.findFileList(parmars, responsStringData);
	}

	// 从本地获取文件名
	public void getLoadName(List<HomeMultiItemEntity> list) {
		List<String> sendFileList = PreferenceHelper.getList("sendfilelist" + LoginKeyUtil.getBizUserId());
		if (sendFileList != null && sendFileList.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				FileInfoBean entity = (FileInfoBean) list.get(i);
				for (int j = 0; j < sendFileList.size(); j++) {
					if (entity.getFileName() != null && entity.getFileName().equals(sendFileList.get(j).split(SendFileController.FILETAG)[0])) {
						entity.setLoad(true);
					}
				}
			}
		}
	}

	private void initView() {
		mSimpleToolbar = (LinearLayout) findViewById(R.id.simple_toolbar);
		mImageLeft = (ImageView) findViewById(R.id.image_left);
		mTextTitle = (TextView) findViewById(R.id.text_title);
		mImageRight = (TextView) findViewById(R.id.image_right);
		mMRecycleView = (PullToRefreshRecyclerView) findViewById(R.id.mRecycleView);
		rl_no_data = (RelativeLayout) findViewById(R.id.rl_no_data);
		tv_nodata = (TextView) findViewById(R.id.tv_nodata);
		tv_album = (TextView) findViewById(R.id.tv_album);

		// 加载loading layout
		mLayoutContent = findViewById(R.id.progress_view);

		// Made visible here as a default; the switch below then hides it in Img mode, because
		// uploads there start from the album screens.
		mImageRight.setText("上传");
		mImageRight.setVisibility(View.VISIBLE);

		mImageLeft.setOnClickListener(clk);
		mImageRight.setOnClickListener(clk);
		switch (type_show) {
		case Img:
			mTextTitle.setText("群相册");
			tv_nodata.setText("暂无群相册");
			mImageRight.setVisibility(View.INVISIBLE);
			break;
		case File:
			mTextTitle.setText("群文件");
			tv_nodata.setText("暂无群文件");

			mImageRight.setVisibility(View.VISIBLE);

			break;
		}

		// tv_album is shown only when the album list is empty. Like the placeholder item, it opens
		// album creation with an empty id, name and remark, and the ALBUM_CODE_LIST result reloads
		// the albums.
		tv_album.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				Intent intent = new Intent(GroupFileActivity.this, CreatesAlbumActivity.class);
				intent.putExtra("groupId", groupId);
				intent.putExtra("id", "" );
				intent.putExtra("name","" );
				intent.putExtra("remark","" );
				startActivityForResult(intent, ALBUM_CODE_LIST);
			}
		});
	}

	/**
	 * Mode.BOTH routes both pull gestures to this activity: pull-down reloads and pull-up pages.
	 * Img mode uses a two-column grid whose first cell is the create-album placeholder. File mode
	 * uses a linear list with a search header and child-click handlers for opening and deleting.
	 */
	private void initRecyclerView() {
		list_date.clear();
		mLayoutContent.setVisibility(View.VISIBLE);  // 加载loading

		mMRecycleView.setMode(PullToRefreshBase.Mode.BOTH);
		mMRecycleView.setOnRefreshListener(this);
		mMRecycleView.setScrollingWhileRefreshingEnabled(true);

		if (type_show == Type.Img) {

			adapter = new ImageListAdapter(list_date);
			mMRecycleView.getRefreshableView().setLayoutManager(new GridLayoutManager(this, 2));
			mMRecycleView.getRefreshableView().setAdapter(adapter);
			adapter.setActivity(this);
			adapter.setType(1);
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					AlbumBean bean = (AlbumBean) adapter.getItem(position);
					// Position 0 holds the placeholder that initPhotoData inserts, so its fields
					// are those of a fresh, unfilled AlbumBean. Any other position opens that
					// album's photo screen with its creator id, so the role check can be made
					// there.
					if (position == 0) {
						Intent intent = new Intent(GroupFileActivity.this, CreatesAlbumActivity.class);
						intent.putExtra("groupId", groupId);
						intent.putExtra("id", bean.getId() );
						intent.putExtra("name",bean.getName() );
						intent.putExtra("remark",bean.getRemarks() );
						startActivityForResult(intent, ALBUM_CODE_LIST);
					} else {
						UploadPhotoActivity.getInstance(GroupFileActivity.this, groupId, bean.getName(), bean.getRemarks(), role, bean.getCreateById(), bean.getId());
					}
				}
			});
		} else {
			fileAdapter = new FileListAdapter(R.layout.item_file_group_wj, list_date, role);
			mMRecycleView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
			mMRecycleView.getRefreshableView().setAdapter(fileAdapter);
			fileAdapter.setActivity(this);
			View view =  LayoutInflater.from(this).inflate(R.layout.layout_top_search, null);
			ll_search_file = (LinearLayout)view.findViewById(R.id.ll_search_file);
			// The search bar is attached as an adapter header, not as a list item, so it never
			// appears in list_date.
			fileAdapter.addHeaderView(view);
			ll_search_file.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View view) {
					SearchFileActivity.getInstance(GroupFileActivity.this, groupId);
				}
			});
			// Only two child views are handled: ll_file opens the file and btnDelete opens the
			// delete sheet; clicks on any other child are ignored.
			fileAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
				@Override
				public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
					FileInfoBean entity = (FileInfoBean) adapter.getItem(position);
					int id = view.getId();
					// 打开
					if (id == R.id.ll_file) {
						openFile(entity, adapter);
					} else if (id == R.id.btnDelete) {// 删除
						showDelete(entity, position);
					}
				}
			});
		}

	}

	// 删除
	private void showDelete(final FileInfoBean entity, final int position) {
		View view = LayoutInflater.from(this).inflate(R.layout.pop_delete_file, null);
		final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		mPopWindow.setContentView(view);
		View view1 = view.findViewById(R.id.view);
		TextView tv_revoke = (TextView) view.findViewById(R.id.tv_revoke);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

		final int isDelete;
		if (role.equals("member") && !LoginKeyUtil.getBizUserId().equals(entity.getCreateById())) {
			tv_revoke.setText("从本设备中删除");
			isDelete = 2;
		} else {
			tv_revoke.setText("从群文件中删除");
			isDelete = 1;
		}

		view1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				mPopWindow.dismiss();
			}
		});
		tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				mPopWindow.dismiss();
			}
		});
		tv_revoke.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// The progress dialog opened here is closed by cancleDialog at the end of both
				// delete paths.
				initPopDialog("删除中");
				if (isDelete == 1) {
					deleteFile(entity, position);
				} else {
					deleteLocalFile(entity,position);
				}

				mPopWindow.dismiss();
			}
		});

		mPopWindow.showAtLocation(mImageLeft, Gravity.BOTTOM, 0, 0);
	}

	// 删除本地文件
	private void deleteLocalFile( FileInfoBean entity,int position) {
		List<String> list = PreferenceHelper.getList("sendfilelist" + LoginKeyUtil.getBizUserId());
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (entity.getFileName() != null && entity.getFileName().equals(list.get(i).split(SendFileController.FILETAG)[0])) {
					if (list.get(i).split(SendFileController.FILETAG).length > 1) {
						File file = new File(list.get(i).split(SendFileController.FILETAG)[1]);
						if (file.exists()) {
							file.delete();
						}
						list.remove(i);
						PreferenceHelper.setList("sendfilelist" + LoginKeyUtil.getBizUserId(), list);
					}
				}
			}
		}
		ToastUtil.show("删除成功");
		entity.setLoad(false);
		fileAdapter.notifyDataSetChanged();
		cancleDialog();
	}

	// 从群文件中删除
	public void deleteFile(final FileInfoBean entity, final int position) {
		HashMap<String, String> parmars = new HashMap<>();
		parmars.put("groupId", groupId);
		parmars.put("userId", LoginKeyUtil.getBizUserId());
		parmars.put("fileId", entity.getId());

		ResponsStringData field = new ResponsStringData() {
			@Override
			public void success(String str) {
				try {
					JSONObject jsonObject = new JSONObject(str);
					if ("200".equals(jsonObject.getString("status"))) {
						ToastUtil.show("删除成功");
						List<String> list = PreferenceHelper.getList("sendfilelist" + LoginKeyUtil.getBizUserId());
						if (list != null) {
							for (int i = 0; i < list.size(); i++) {
								if (entity.getFileName() != null && entity.getFileName().equals(list.get(i).split(SendFileController.FILETAG)[0])) {
									if (list.get(i).split(SendFileController.FILETAG).length > 1) {
										list.remove(i);
										PreferenceHelper.setList("sendfilelist" + LoginKeyUtil.getBizUserId(), list);
									}
								}
							}
						}

						// position is used directly as an index into list_date, so it must be the
						// adapter's data position for this row.
						list_date.remove(position);
						fileAdapter.notifyDataSetChanged();
					} else {
						ToastUtil.show("删除失败");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtil.show("删除失败");
				}
				cancleDialog();
			}

			@Override
			public void failure(String error) {
				ToastUtil.show("删除失败");
				cancleDialog();
			}
		};
		httpProxy.deleteFile(parmars, field);
	}

	// 打开文件
	public void openFile(FileInfoBean entity, BaseQuickAdapter adapter) {
		try {
			List<String> list = PreferenceHelper.getList("sendfilelist" + LoginKeyUtil.getBizUserId());
			int type = FileUtil.getFileType(entity.getFileName());
			if (type == 4) {
				if (list != null && list.size() > 0) {
					for (int j = 0; j < list.size(); j++) {

						if (entity.getFileName() != null && entity.getFileName().equals(list.get(j).split(SendFileController.FILETAG)[0])) {
							openImage(list.get(j), entity, true);
							return;
						}
					}
					openImage("", entity, false);
				} else {
					openImage("", entity, false);
				}
				// Reached only when no stored entry matched, so the row is flagged as loaded as
				// soon as the download starts, before it finishes.
				entity.setLoad(true);
			} else {
				if (type == 5 || type == 13) {
					if (list != null && list.size() > 0) {
						for (int j = 0; j < list.size(); j++) {
							if (entity.getFileName() != null && entity.getFileName().equals(list.get(j).split(SendFileController.FILETAG)[0])) {
								// Index 1 of the split entry is the local path. For an entry with
								// no FILETAG part, this throws and the catch below swallows it.
								FileUtil.openAndroidFile(this, list.get(j).split(SendFileController.FILETAG)[1]);
								return;
							}
						}
						loadVideo(entity);
					} else {
						loadVideo(entity);
					}
				} else {
					if (list != null && list.size() > 0) {
						for (int j = 0; j < list.size(); j++) {
							if (entity.getFileName() != null && entity.getFileName().equals(list.get(j).split(SendFileController.FILETAG)[0])) {
								FileUtil.openAndroidFile(this, list.get(j).split(SendFileController.FILETAG)[1]);
								return;
							}
						}
						loadFile(entity);
					} else {
						loadFile(entity);
					}
				}
			}
			adapter.notifyDataSetChanged();

		} catch (Exception e) {
		}
	}

	/**
	 * Started for a result with REQUEST_CODE_LIST so that the returned "id" can flag the row in
	 * onActivityResult. loadVideo sends the same four extras to a different screen.
	 */
	public void loadFile(FileInfoBean entity) {
		Intent intent = new Intent(this, OnlineFileActivity.class);
		intent.putExtra("name", entity.getFileName());
		intent.putExtra("size", FileUtil.FormetFileSize(entity.getFileSize()));
		intent.putExtra("url", entity.getUrl());
		intent.putExtra("id", entity.getId());

		startActivityForResult(intent, REQUEST_CODE_LIST);
	}

	public void loadVideo(FileInfoBean entity) {
		Intent intent = new Intent(this, OnlinePreviewActivity.class);
		intent.putExtra("name", entity.getFileName());
		intent.putExtra("size", FileUtil.FormetFileSize(entity.getFileSize()));
		intent.putExtra("url", entity.getUrl());
		intent.putExtra("id", entity.getId());
		startActivityForResult(intent, REQUEST_CODE_LIST);
	}

	/**
	 * When have is true, the photo browser opens on the entity's remote URL whatever s contains.
	 * When it is false, DonwloadSaveImg fetches the URL and saves it under the file name.
	 */
	public void openImage(String s, FileInfoBean entity, boolean have) {
		if (have) {
			if (s.split(SendFileController.FILETAG).length > 1) {
				openImage(entity.getUrl());
			} else {
				openImage(entity.getUrl());
			}
		} else {
			DonwloadSaveImg.donwloadImg(entity.getUrl(), entity.getFileName(), this);
		}
	}

	/**
	 * Wraps the single URL in a one-element array for PhotoBrowserActivity and passes an empty
	 * curImageUrl.
	 */
	public void openImage(String url) {
		String[] photos = new String[] { url };
		Intent intent = new Intent();
		intent.putExtra("imageUrls", photos);
		intent.putExtra("curImageUrl", "");
		intent.setClass(this, PhotoBrowserActivity.class);
		this.startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();

		if (type_show == Type.Img) {
			initPhotoData(1);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

		if (requestCode == REQUEST_CODE_LIST && null != data) {
			String id = data.getStringExtra("id");
			for (int i = 0; i < list_date.size(); i++) {
				FileInfoBean entity = (FileInfoBean) list_date.get(i);
				if (entity.getId().equals(id)) {
					entity.setLoad(true);
				}
			}

			fileAdapter.notifyDataSetChanged();

		} else if (requestCode == SEND_FILE_CODE && null != data) {

			initFileData(1);

		} else if (requestCode == ALBUM_CODE_LIST && null != data) {

			initPhotoData(1);

		}
	}

	/**
	 * One listener serves both toolbar buttons. Upload starts with SEND_FILE_CODE so that a result
	 * reloads file page 1.
	 */
	private View.OnClickListener clk = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.image_left://后退
				finish();
				break;
			case R.id.image_right:
					Intent intent = new Intent(GroupFileActivity.this, UploadFilesActivity.class);
					intent.putExtra("groupId", groupId);
					startActivityForResult(intent, SEND_FILE_CODE);

				break;
			}
		}
	};

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
		if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {//说明没网络无法发送
			ToastUtil.show("暂无网络访问，请检查网络");
			mMRecycleView.onRefreshComplete();
		} else {
			if (type_show == Type.Img) {
				initPhotoData(1);
			} else {
				initFileData(1);
			}
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

		if (NetWorkUtil.getNetStatus(this) == NetWorkUtil.NetworkType.NONE) {//说明没网络无法发送
			ToastUtil.show("暂无网络访问，请检查网络");
			mMRecycleView.onRefreshComplete();
		} else {
			// Example: with pageTotal 3 and pageCount 3, no request is made. With pageCount 2, page
			// 3 is requested, and the success handler sets pageCount to 3 only if that request
			// succeeds.
			if (pageCount >= pageTotal) {
				ToastUtil.show("已加载全部");
				mMRecycleView.onRefreshComplete();
			} else if (pageCount < pageTotal) {
				if (type_show == Type.Img) {
					initPhotoData(pageCount + 1);
				} else {
					initFileData(pageCount + 1);
				}

			}
		}
	}

}
