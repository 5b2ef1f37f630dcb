/*
 * Lets the user pick an existing video from the device's media store, plays it in a looping
 * preview, and on the host activity's next button passes the chosen path and parent content id to
 * UiNavigateUtil.releaseVideo, then finishes the activity. onCreateView binds views, builds a
 * four-column grid over mMediaBeans, starts a background media-store scan, and attaches the
 * next-button listener. The scan fills mMediaBeans on the UI thread and preselects the first path.
 * Grid taps and visibility changes drive the shared player through startVideo, which records the
 * path the next button sends. The player pauses when the fragment is hidden and is released in
 * onDestroy.
 */
package com.galmera.dailynews.question.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.question.adapter.FourImageAdapter;
import com.galmera.dailynews.question.entity.MediaBean;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoSendFragment extends Fragment implements FourImageAdapter.OnItemClickListener {
    @BindView(R.id.mVideioPlayer)
    uiStandardGSYVideoPlayer mVideioPlayer;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    private Context mContext;
    private FourImageAdapter mFourAdapter;
    /**
     * Stays empty until the scan preselects the first video or the user taps one; this is the path
     * the next button sends.
     */
    private String videoPath = "";
    private String parentContentId = "";
    private List<MediaBean> mMediaBeans = new ArrayList<>();

    /**
     * Puts the id in the arguments Bundle, which Android keeps when it recreates the fragment.
     */
    public static VideoSendFragment getInstance(String parentContentId) {
        VideoSendFragment videoSendFragment = new VideoSendFragment();
        Bundle sendBundle = new Bundle();
        sendBundle.putString("parentContentId", parentContentId);
        videoSendFragment.setArguments(sendBundle);
        return videoSendFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_send, null);
        ButterKnife.bind(this, view);
        mContext = getActivity();
        // Requires creation through getInstance; otherwise getArguments returns null here.
        parentContentId = getArguments().getString("parentContentId");
        // The adapter has to exist before the scan starts, because the scan's UI callback calls
        // notifyDataSetChanged on it.
        initRecycleView();
        getAllVideoInfos();
        initRelease();
        return view;
    }

    private void initRelease() {
        // The button belongs to the host activity's layout, not this fragment's. If that id is
        // missing, findViewById returns null.
        getActivity().findViewById(R.id.mSendNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUserLogs(parentContentId, "写问答视频");
                // Sends whatever videoPath holds at the moment of the click, which is empty if the
                // scan found nothing and no item was tapped.
                UiNavigateUtil.releaseVideo(getActivity(), "VideoFragment", videoPath, parentContentId);
                getActivity().finish();
            }
        });
    }

    private void initRecycleView() {
        // The adapter shares the same mMediaBeans list, so the scan's addAll and
        // notifyDataSetChanged are what make the items appear.
        mFourAdapter = new FourImageAdapter(mContext, mMediaBeans);
        mRecycleView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecycleView.setAdapter(mFourAdapter);
        mFourAdapter.setOnItemClickListener(this);
    }

    private void startVideo(String path) {
        mVideioPlayer.setVisibility(View.VISIBLE);
        videoPath = path;
        mVideioPlayer.getBackButton().setVisibility(View.GONE);
        mVideioPlayer.setUp(path, true, "");
        mVideioPlayer.setLooping(true);
        mVideioPlayer.clickStart();
    }

    /**
     * Runs the ContentResolver query off the UI thread; only the final list update is posted back.
     */
    private void getAllVideoInfos() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, List<MediaBean>> videoMap = new HashMap<>();
                List<MediaBean> scanned = new ArrayList<>();
                Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

                String[] projection = new String[]{
                        MediaStore.Video.Media._ID, //视频ID
                        MediaStore.Video.Media.DATA, //视频数据
                        MediaStore.Video.Media.DURATION, //视频长度
                        MediaStore.Video.Media.SIZE, //视频大小
                        MediaStore.Video.Media.DISPLAY_NAME, //视频名称
                        MediaStore.Video.Media.DATE_MODIFIED //最后修改时间
                };

                Cursor cursor = mContext.getApplicationContext().getContentResolver()
                        .query(videoUri, projection, null, null, null);

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID)); //视频id
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)); //视频路径
                        int time = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)); //视频长度
                        // Integer division to kilobytes: 512000 bytes gives 500. Anything under
                        // 1024 bytes gives 0 and is later dropped.
                        long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)) / 1024;  //单位为K
                        // When the store reports a negative size, the size is taken from the
                        // file's length on disk instead.
                        if (size < 0) {
                            Log.i("dml", "this video size < 0 " + path);
                            File mFile = new File(path);
                            size = mFile.length() / 1024; //还是为空，只能换成file
                        }
                        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)); //视频名称
                        long dateTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)); //日期
                        // Videos are grouped by folder, but every group shares the same
                        // scanned list, so all accepted videos end up in one flat list.
                        File parentFile = new File(path).getParentFile();
                        String key = parentFile.getAbsolutePath(); //以该视频的父路径作为视频所在文件夹的key
                        Log.i("size", size + "");
                        if (videoMap.containsKey(key)) {
                            scanned = videoMap.get(key);
                            // Keeps videos from 1 KB up to just under 300 MB (307200 KB). Both
                            // branches apply the same filter, so a video is accepted or dropped
                            // regardless of its folder.
                            if (size > 0 && size < 300 * 1024) {
                                scanned.add(new MediaBean(1, path, "", time, size, name));
                            }
                        } else {
                            if (size > 0 && size < 300 * 1024) {
                                scanned.add(new MediaBean(1, path, "", time, size, name));
                            }
                            // Each new folder key maps to the one shared list, so after the loop
                            // scanned holds every accepted video.
                            videoMap.put(key, scanned);
                        }
                    }
                    cursor.close();
                }

                // If the fragment has already left its activity when the scan ends, the results
                // are discarded.
                if (getActivity() != null) {
                    // scanned is reassigned in the loop, so the inner Runnable needs this final
                    // copy.
                    final List<MediaBean> result = scanned;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mMediaBeans.addAll(result);
                            // Preselecting the first video lets the next button work without a
                            // tap. Playback starts only later, through setUserVisibleHint.
                            if (mMediaBeans.size() > 0) {
                                //默认给第一个视频
                                videoPath = mMediaBeans.get(0).getPath();
                            }
                            mFourAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Pagers can call this before onCreateView. The player is still null then, so nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mVideioPlayer != null) {
                int status = mVideioPlayer.getCurrentState();
                Log.i("status", "" + status);
                // 2: 播放中, 5: 暂停
                if (status != 2) {
                    if (status == 5) {
                        mVideioPlayer.onVideoResume();
                    } else {
                        startVideo(videoPath);
                    }
                }
            }
        } else {
            // 视频暂停播放
            if (mVideioPlayer != null) {
                int status = mVideioPlayer.getCurrentState();
                Log.i("status", "" + status);
                // Only a playing video is paused, so one the user already paused stays paused.
                if (status == 2) {
                    mVideioPlayer.onVideoPause();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideioPlayer != null) {
            mVideioPlayer.release();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes mMediaBeans directly, which relies on the adapter showing that same
        // list in the same order.
        String path = mMediaBeans.get(position).getPath();
        startVideo(path);
    }

    private void saveUserLogs(final String id, final String behaviorType) {
        // Each call gets its own single-thread executor. shutdown still lets the queued logging
        // task run, and afterwards lets the thread end.
        ExecutorService mExecutors = Executors.newSingleThreadExecutor(); //创建单线程
        mExecutors.execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> params = new HashMap<>();
                params.put("positionId", id);
                params.put("behaviorType", behaviorType);
                SaveLogsPresenter.getInstance().saveUserLogs(params);
            }
        });
        mExecutors.shutdown();
    }
}
