/*
 * Screen for writing a text answer with up to nine images. Picked image Uris go into mImageUrls,
 * shown by a three-column NineImageAdapter, and maxSelect tracks how many more the picker may
 * return. On the host activity's commit button, non-empty text is submitted through
 * ReleaseQuesUtil; when images exist, UploadUtil uploads them first and their returned path goes
 * with the text. A successful submit finishes the activity, a bottom bar is padded above the soft
 * keyboard, and each submit logs a user behavior on a background thread.
 */
package com.galmera.dailynews.question.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.Glide4Engine;
import com.ellalin.BaseUtils.ToastUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.question.adapter.NineImageAdapter;
import com.galmera.dailynews.question.entity.CommitEntity;
import com.galmera.dailynews.util.ReleaseQuesUtil;
import com.galmera.dailynews.util.SoftKeyBoardListener;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.util.UploadUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TxtPicFragment extends Fragment implements NineImageAdapter.OnItemClickListener {
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mEditText)
    EditText mEditText;
    private NineImageAdapter mImageAdapter;
    /**
     * Picked images followed by one null placeholder while fewer than nine are held; empty when no
     * image is picked, and nine images with no placeholder when full.
     */
    private List<Uri> mImageUrls = new ArrayList<>();
    /**
     * Matched in onActivityResult to pick out the picker's reply.
     */
    public static int REQUEST_CODE_CHOOSE = 1001;
    @BindView(R.id.mBottomView)
    RelativeLayout mBottomView;
    @BindView(R.id.mHeadView)
    RelativeLayout mHeadView;

    /**
     * Both the pick button and the keyboard button come through here; the pick uses the current
     * maxSelect.
     */
    @OnClick({R.id.mSelectImage, R.id.mSoftKey})
    void click(View view) {
        switch (view.getId()) {
            case R.id.mSelectImage:
                selectPic(maxSelect);
                break;
            case R.id.mSoftKey:
                toggleSoftInput(view);
                break;
        }
    }

    /**
     * 图片选择
     */
    private void selectPic(int maxCount) {
        // A limit of 0 means the grid is already full; a limit above 9 is capped, for example the
        // 10 left after every image is removed becomes 9.
        if (maxCount == 0) {
            Toast.makeText(getActivity(), "最多上传9张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            if (maxCount > 9) {
                maxCount = 9;
            }
        }
        Matisse.from(this)//从activity/fragment 启动, 不用框架用this.
                .choose(MimeType.ofImage())//图片类型
                .countable(true)//是否显示选中图片的数字(false则显示选中图片类型)
                .showSingleMediaType(true)//是否只显示1种类型的照片
                .maxSelectable(maxCount)//最大选择数量
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))//设置列表中列的宽度像素值
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//不限制屏幕方向
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new Glide4Engine())//图片加载引擎,可替换
                .forResult(REQUEST_CODE_CHOOSE);//返回
    }

    /**
     * Images still allowed, computed as 10 minus the list size because the null placeholder counts
     * as one entry; for example 3 images plus the placeholder give 10 - 4 = 6.
     */
    private int maxSelect = 9;
    private String parentContentId="";
    /**
     * onCreateView reads parentContentId from the arguments, so the fragment needs to be built
     * here.
     */
    public static TxtPicFragment getInstance(String id){
        TxtPicFragment fragment = new TxtPicFragment();
        Bundle b = new Bundle();
        b.putString("parentContentId",id);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_textpic, null);
        // Views are bound before the init calls below, which all use the bound fields.
        ButterKnife.bind(this,inflate);
        parentContentId = getArguments().getString("parentContentId");
        initRecycleView();
        initRelease();
        initBottomView();
        return inflate;
    }

    private void initBottomView() {
        // The original bottom padding p is captured once and used for all four sides; with the
        // keyboard up the bottom becomes p plus the keyboard height, for example 16 + 600 = 616.
        int p = mBottomView.getPaddingBottom();
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mBottomView.setPadding(p, p, p, p + height);
            }

            @Override
            public void keyBoardHide(int height) {
                mBottomView.setPadding(p, p, p, p);
            }
        });
    }

    private void initRelease() {
        // The commit button is looked up in the host activity's layout, so it has to exist there
        // by the time onCreateView runs.
        getActivity().findViewById(R.id.mTxtpicCommit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String content = mEditText.getText().toString();
                if(StringUtils.isEmpty(content)){
                    mEditText.setError("内容不能为空");
                    mEditText.requestFocus();
                }else {
                    // The behavior log is sent on its own thread and does not wait for or affect
                    // the submit.
                    saveUserLogs(parentContentId,"写问答图文");
                    HashMap maps = new HashMap();
                    if (mImageUrls.size() > 0) {
                        // Keys use the list index, so skipped null or missing files leave gaps;
                        // for example [image, image, null] yields file0 and file1.
                        for (int i = 0; i < mImageUrls.size(); i++) {
                            if (mImageUrls.get(i) == null) {
                                continue;
                            }
                            String filePath = FileUtil.getRealPathFromUri(getActivity(), mImageUrls.get(i));
                            File file = new File(filePath);
                            if (file.exists()) {
                                maps.put("file" + i, file);
                            }
                        }
                        // Images are uploaded first and the text is submitted only from the
                        // upload's success callback; an upload failure does nothing, so nothing is
                        // submitted and no message is shown.
                        new UploadUtil(getActivity()).getPicPath(maps, new UploadUtil.PathCallBack() {
                            @Override
                            public void success(String path) {
                                Log.i("tag", path);
                                new ReleaseQuesUtil(getActivity()).releaseInfo(content,"",path,parentContentId, new ReleaseQuesUtil.ReleaseListener() {
                                    @Override
                                    public void success(CommitEntity data) {
                                        ToastUtil.show("提交成功,等待审核");
                                        // getActivity can be null once the fragment is detached,
                                        // which may happen before the network callback arrives.
                                        Activity activity = getActivity();
                                        if (activity != null) {
                                            activity.finish();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void failure(String error) {
                            }
                        });
                    } else {
                        // With no images the text is submitted straight away with an empty image
                        // path.
                        new ReleaseQuesUtil(getActivity()).releaseInfo(content,"","",parentContentId, new ReleaseQuesUtil.ReleaseListener() {
                            @Override
                            public void success(CommitEntity data) {
                                ToastUtil.show("提交成功,等待审核");
                                Activity activity = getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void initRecycleView() {
        // Three columns, so nine images plus the placeholder fill at most four rows.
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mImageAdapter = new NineImageAdapter(getActivity(), mImageUrls);
        mRecycleView.setAdapter(mImageAdapter);
        mImageAdapter.setOnItemClickListener(this);
    }

    public static void toggleSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, 0);//ShowFlags、HideFlags:flags为0效果一样
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // The placeholder is added once, then new picks are inserted before it; for example
            // picking 3 into an empty list gives 3 images, then null, so maxSelect becomes 6.
            if (mImageUrls.size() == 0) {
                mImageUrls.add(null);
            }
            mImageUrls.addAll(0, Matisse.obtainResult(data));
            maxSelect = 10 - mImageUrls.size();
            // When nine images are held the list has 10 entries, so index 9 is the placeholder,
            // and removing it leaves a full grid with no placeholder.
            if (maxSelect == 0) {
                mImageUrls.remove(9);
            }
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickAdd(int position) {
        selectPic(maxSelect);
    }

    @Override
    public void onClickDelete(int position) {
        // Removing the last image leaves only the placeholder, so the list is cleared, which makes
        // maxSelect 10, later capped to 9 by selectPic.
        mImageUrls.remove(position);
        mImageAdapter.notifyItemRemoved(position);
        if (mImageUrls.size() == 1) {
            mImageUrls.clear();
            mImageAdapter.notifyDataSetChanged();
        }
        // A full grid had no placeholder; deleting one image gives 8 images, so the placeholder is
        // appended again and one more pick is allowed.
        if (maxSelect == 0) {
            mImageUrls.add(null);
            mImageAdapter.notifyDataSetChanged();
            maxSelect = 1;
        } else {
            maxSelect = 10 - mImageUrls.size();
        }
    }


    private void saveUserLogs(final String id, final String behavior) {
        // A new executor is made per call; shutdown after execute lets the queued task finish and
        // then ends the thread.
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<>();
                map.put("positionId", id);
                map.put("behaviorType",behavior);
                SaveLogsPresenter.getInstance().saveUserLogs(map);
            }
        });
        singleThreadExecutor.shutdown();
    }
}
