/*
 * Shows one album's photos and videos in a pull-to-refresh list and lets the user add images or a
 * video to it. onResume reloads the album's name and remarks and the first page of items. Pulling
 * down reloads page 1, and pulling up asks for page pageCount + 1 until pageTotal is reached; each
 * page that arrives is appended to both the list field and the adapter. Picked media goes from a
 * popup through Matisse into onActivityResult. Images are uploaded as files by UploadUtil, while a
 * video is first compressed by PressorManager. The resulting URL is then registered with the album
 * by uploadPhoto, which reloads page 1 on success.
 */
package com.galmera.dailynews.group;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellalin.BaseUtils.CacheManager;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.PermissionUtils;
import com.ellalin.BaseUtils.ToastUtil;
import com.ellalin.http.ResponsStringData;
import com.ellalin.ui.BasicActivity;
import com.ellalin.widget.pulltorefresh.PullToRefreshBase;
import com.ellalin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.galmera.dailynews.R;
import com.galmera.dailynews.group.adapter.PhotoListAdapter;
import com.galmera.dailynews.group.entity.PhotoBaseBean;
import com.galmera.dailynews.util.GifSizeFilter;
import com.galmera.dailynews.util.NetWorkUtil;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the list widget's refresh listener and the adapter's item click listener, so pull
 * gestures and row clicks both arrive in this class.
 */
public class UploadPhotoActivity extends BasicActivity implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, PhotoListAdapter.OnItemClickListener {
    /**
     * Request code for the video picker; the image picker uses REQUEST_CODE_CHOOSE_CONTENT, and
     * onActivityResult tells the two results apart by these codes.
     */
    public static final int REQUEST_CODE_CHOOSE = 125;
    private PullToRefreshRecyclerView recyclerView;
    private PhotoListAdapter adapter;
    private TextView image_right, text_title;
    private PopupWindow mPopWindow;
    private RelativeLayout rl_no_data;
    /**
     * All are filled from the launch intent in onCreate; initInfoData later overwrites photoName
     * and photoRemark, so the edit screen receives the latest server values.
     */
    private String groupId, photoName, photoRemark, role, createById, ablumId;
    private TextView tv_photo;
    private ImageView image_left;
    private View viewHead;
    /**
     * Every item loaded so far, in page order; it is cleared when page 1 arrives and is handed to
     * the adapter in full after each page.
     */
    private ArrayList<PhotoBaseBean> list;
    private static final int REQUEST_CODE_CHOOSE_CONTENT = 555;

    /**
     * Index of the last page that actually arrived, starting at 1.
     */
    private int pageCount = 1;
    /**
     * Value of data.total from the latest successful response; onPullUpToRefresh compares it with
     * pageCount, so it is treated as a number of pages.
     */
    private int pageTotal;

    /**
     * Every argument is put as a string extra under a key of the same name (including ablumId),
     * and onCreate reads them back under those keys, so the two places must change together.
     */
    public static void getInstance(Context activity, String groupId, String photoName, String photoRemark, String role, String createById, String ablumId) {
        Intent intent = new Intent(activity, UploadPhotoActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("photoName", photoName);
        intent.putExtra("photoRemark", photoRemark);
        intent.putExtra("role", role);
        intent.putExtra("createById", createById);
        intent.putExtra("ablumId", ablumId);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_photo);
        // A missing extra leaves the field null.
        groupId = getIntent().getStringExtra("groupId");
        photoName = getIntent().getStringExtra("photoName");
        photoRemark = getIntent().getStringExtra("photoRemark");
        role = getIntent().getStringExtra("role");
        createById = getIntent().getStringExtra("createById");
        ablumId = getIntent().getStringExtra("ablumId");
        list = new ArrayList<>();
        // The adapter is created before initView because initView attaches it to the RecyclerView.
        adapter = new PhotoListAdapter();
        adapter.setContext(this, role);
        adapter.setOnItemClickListener(this);

        initView();
        // Both callbacks of the initData request started from onResume call cancleDialog, which
        // ends this waiting state.
        initPopDialog("请稍等...");
    }

    private void initView() {
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.mRecycleView);
        recyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(this));
        // BOTH enables pulling from either end, which routes to onPullDownToRefresh and
        // onPullUpToRefresh.
        recyclerView.setMode(PullToRefreshBase.Mode.BOTH);
        recyclerView.getRefreshableView().setAdapter(adapter);
        recyclerView.setOnRefreshListener(this);

        // The header is inflated once; initData attaches it again each time page 1 arrives, and
        // its ll_photo opens the same picker as tv_photo.
        viewHead = LayoutInflater.from(this).inflate(R.layout.item_photo_head, null);
        LinearLayout ll_photo = viewHead.findViewById(R.id.ll_photo);
        rl_no_data = findViewById(R.id.rl_no_data);
        tv_photo = findViewById(R.id.tv_photo);
        image_right = findViewById(R.id.image_right);
        text_title = findViewById(R.id.text_title);
        image_left = findViewById(R.id.image_left);
        text_title.setText(photoName);

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDlg();
            }
        });

        // The edit button is hidden when role is empty, or when role is "member" and the album
        // creator is not the logged-in user. For example, role "member" with a matching createById
        // shows it, and role "member" with a different creator hides it.
        if (StringUtils.isEmpty(role) || (role.equals("member") && !createById.equals(LoginKeyUtil.getBizUserId()))) {
            image_right.setVisibility(View.INVISIBLE);
        } else {
            image_right.setVisibility(View.VISIBLE);
        }

        image_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current photoName and photoRemark, which may already have been
                // replaced by initInfoData.
                Intent intent = new Intent(UploadPhotoActivity.this, CreatesAlbumActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("id", ablumId);
                intent.putExtra("name", photoName);
                intent.putExtra("remark", photoRemark);
                startActivity(intent);
            }
        });

        image_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDlg();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty "deleteAlbum" flag in CacheManager closes this screen; the flag is reset to
        // "" first so it takes effect only once.
        if (!StringUtils.isEmpty(CacheManager.getInstance().readNewByPageFlag("deleteAlbum"))) {
            CacheManager.getInstance().saveNewByPageFlag("deleteAlbum", "");
            finish();
        }
        // Runs on every return to the foreground, so the title and the list are fetched again from
        // the server each time.
        initInfoData();
        initData(1);
    }

    /**
     * 获取照片列表
     *
     * @param pageIndex
     */
    private void initData(final int pageIndex) {
        // The request carries the album id, the page number as a decimal string and an empty key.
        HashMap<String, String> map = new HashMap<>();
        map.put("albumId", ablumId);
        map.put("pageNo", pageIndex + "");
        map.put("key", "");
        ResponsStringData dataCallback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String status = object.getString("status");
                    JSONObject object2 = object.optJSONObject("data");
                    // Data is read only for status "200"; any other status leaves the list
                    // unchanged and skips onRefreshComplete, while cancleDialog below still runs.
                    if ("200".equals(status)) {
                        pageTotal = object2.getInt("total");
                        pageCount = pageIndex;
                        JSONArray rows = object2.optJSONArray("rows");
                        if (rows != null) {
                            Gson gson = new Gson();
                            ArrayList<PhotoBaseBean> lists = gson.fromJson(rows.toString(), new TypeToken<ArrayList<PhotoBaseBean>>() {
                            }.getType());
                            // Page 1 replaces everything: both the list field and the adapter are
                            // emptied, and the header is reattached before the new items.
                            if (pageIndex == 1) {
                                list.clear();
                                adapter.clearDatas();
                                adapter.setHeaderView(viewHead);
                            }
                            list.addAll(lists);
                            adapter.addDatas(lists);
                            // list holds all pages loaded so far, so the empty view shows only
                            // when no item has been loaded at all.
                            if (list.size() > 0) {
                                rl_no_data.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                rl_no_data.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            // A response without a rows array shows the empty view even if earlier
                            // pages were loaded.
                            rl_no_data.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        // Only the newly fetched page is passed to addDatas, so items already in
                        // the adapter are not added again.
                        adapter.notifyDataSetChanged();
                        // Besides the appended page, the adapter also receives the whole
                        // accumulated list.
                        adapter.setListBean(list);
                        recyclerView.onRefreshComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after any success callback, including when parsing threw a JSONException.
                cancleDialog();
            }

            @Override
            public void failure(String error) {
                cancleDialog();
            }
        };
        httpProxy.findPhotoList(map, dataCallback);
    }

    /**
     * Fetches the album by id and, on status "200", replaces photoName, photoRemark and the title
     * text; a failure only closes the dialog.
     */
    private void initInfoData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ablumId);
        ResponsStringData dataCallback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        // "data" is read as a string and parsed again, so it must hold a JSON
                        // object. If "remarks" is missing, photoName is already updated but
                        // photoRemark and the title are not.
                        String data = object.getString("data");
                        JSONObject object2 = new JSONObject(data);
                        photoName = object2.getString("name");
                        photoRemark = object2.getString("remarks");
                        text_title.setText(object2.getString("name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(String error) {
                cancleDialog();
            }
        };
        httpProxy.albumInfo(map, dataCallback);
    }

    /**
     * Each call inflates a new full-screen, focusable popup, and mPopWindow always points to the
     * latest one so the close handlers dismiss it.
     */
    public void showPhotoDlg() {// 弹出照片/视频选择窗口
        View view = LayoutInflater.from(this).inflate(R.layout.pop_ablum, null);
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow.setContentView(view);

        view.findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        view.findViewById(R.id.choose_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                PermissionUtils.requestMultiPermissions(UploadPhotoActivity.this, new PermissionUtils.PermissionGrant() {
                    @Override
                    public void onPermissionGranted(int requestCode) {

                    }
                });
                // Image picker: images only, up to 9, numbered in selection order, with the result
                // delivered under REQUEST_CODE_CHOOSE_CONTENT.
                Matisse.from(UploadPhotoActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(9)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_CHOOSE_CONTENT);
            }
        });

        view.findViewById(R.id.choose_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // Video picker: a single video, with the result delivered under
                // REQUEST_CODE_CHOOSE.
                Matisse.from(UploadPhotoActivity.this)
                        .choose(MimeType.ofVideo())
                        .countable(true)
                        .showSingleMediaType(true)
                        .maxSelectable(1)
                        .addFilter(new GifSizeFilter(320, 320, 300 * Filter.K * Filter.K))
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_CODE_CHOOSE);
            }
        });

        // Shown at the bottom of the window; image_right only supplies the window to attach to.
        mPopWindow.showAtLocation(image_right, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent ifs, but the request codes differ, so at most one branch
        // runs; a cancelled pick (resultCode not RESULT_OK) does nothing.
        if (requestCode == REQUEST_CODE_CHOOSE_CONTENT && resultCode == RESULT_OK) {
            List<String> pathResult = Matisse.obtainPathResult(data);
            uploadFile(pathResult);
        }

        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            Logger.d("Matisse", "mSelected: " + mSelected);

            // Only the first path is used, which matches the picker's maxSelectable(1).
            List<String> pathResult = Matisse.obtainPathResult(data);
            if (pathResult != null && pathResult.size() > 0) {
                String videoPath = pathResult.get(0);
                // The video is compressed first, and only the compressed file is passed on for
                // upload.
                PressorManager pressorManager = new PressorManager(this);
                pressorManager.getPressorVideoPath(videoPath, new PressorManager.PressorListener() {
                    @Override
                    public void onSuccess(String pressedVideoPath) {
                        UploadUtil uploadUtil = new UploadUtil(UploadPhotoActivity.this);
                        uploadUtil.getVideoPath(pressedVideoPath, new UploadUtil.PathCallBack() {
                            @Override
                            public void success(String path) {
                                // path is "videoUrl" or "videoUrl,coverUrl"
                                String[] split = path.split(",");
                                // String.split drops trailing empty parts, so both "v.mp4" and
                                // "v.mp4," give one part and upload with an empty cover, while
                                // "v.mp4,c.jpg" gives uploadPhoto("v.mp4", "c.jpg").
                                if (split.length == 1) {
                                    Log.i("UploadUtil", "titleFilePath = " + split[0]);
                                    uploadPhoto(split[0], "");
                                } else if (split.length > 1) {
                                    Log.i("UploadUtil", "titleFilePath = " + split[0]);
                                    Log.i("UploadUtil", "videoCover = " + split[1]);
                                    uploadPhoto(split[0], split[1]);
                                }
                            }

                            // A failed video upload is ignored here, so nothing is registered with
                            // the album.
                            @Override
                            public void failure(String error) {
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Files are keyed "file" plus their index in the picked list, and missing files are skipped.
     * For example, if only paths 0 and 2 exist, the map holds file0 and file2; if none exist, the
     * map is empty.
     */
    private void uploadFile(final List<String> pathResult) {
        HashMap<String, File> fileMap = new HashMap<>();
        int size = pathResult.size();
        for (int i = 0; i < size; i++) {
            String path = pathResult.get(i);
            File file = new File(path);
            if (file.exists()) {
                fileMap.put("file" + i, file);
            }
        }
        UploadUtil uploadUtil = new UploadUtil(this);
        uploadUtil.getPicPath(fileMap, new UploadUtil.PathCallBack() {
            @Override
            public void success(String path) {
                // The one path string returned for the whole batch is registered as a single url
                // with no cover.
                uploadPhoto(path, "");
            }

            @Override
            public void failure(String error) {
                ToastUtil.show(error);
                dismissProgress();
            }
        });
    }

    /**
     * 发布照片
     */
    public void uploadPhoto(String someUrl, String videoCover) {
        // The request sends the album id, the media url, the cover (empty for images) and empty
        // remarks.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ablumId);
        map.put("url", someUrl);
        map.put("videoCover", videoCover);
        map.put("remarks", "");
        ResponsStringData dataCallback = new ResponsStringData() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    String status = object.getString("status");
                    if ("200".equals(status)) {
                        ToastUtil.show("上传成功");
                        // On success, page 1 is reloaded so the new item appears at once.
                        initData(1);
                        dismissProgress();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                cancleDialog();
            }

            @Override
            public void failure(String error) {
                cancleDialog();
            }
        };
        httpProxy.uploadPhoto(map, dataCallback);
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        NetWorkUtil.NetworkType netWorkType = NetWorkUtil.getNetStatus(this);
        // With no network, only a toast is shown and the pull indicator is stopped; no request is
        // sent.
        if (netWorkType == NetWorkUtil.NetworkType.NONE) {

            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            initData(1);
            // The indicator is stopped right after the request is sent; initData's success handler
            // calls onRefreshComplete again when the page arrives.
            recyclerView.onRefreshComplete();
        }
    }

    /**
     * 上拉加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        NetWorkUtil.NetworkType netWorkType = NetWorkUtil.getNetStatus(this);
        if (netWorkType == NetWorkUtil.NetworkType.NONE) {
            ToastUtil.show("暂无网络访问，请检查网络");
            recyclerView.onRefreshComplete();
        } else {
            // For example, with pageTotal 3, pageCount 3 gives the "已加载全部" toast and sends no
            // request, while pageCount 1 requests page 2. Before any response pageTotal is 0, so
            // this branch is taken.
            if (pageCount >= pageTotal) {
                ToastUtil.show("已加载全部");
                recyclerView.onRefreshComplete();
            } else {
                if (pageCount < pageTotal) {
                    // pageCount moves to the next page only when that page arrives, so a failed
                    // request is asked for again on the next pull.
                    initData(pageCount + 1);
                }
                recyclerView.onRefreshComplete();
            }
        }
    }

    /**
     * Reached through the adapter's item click listener. It shows the waiting dialog, reloads page
     * 1 and shows a fixed toast.
     */
    @Override
    public void onItemClick(int position) {
        initPopDialog("请稍等...");
        initData(1);
        ToastUtil.show("删除成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A new UploadUtil bound to this activity is created just to call dismissDialog.
        UploadUtil uploadUtil = new UploadUtil(UploadPhotoActivity.this);
        uploadUtil.dismissDialog();
    }
}
