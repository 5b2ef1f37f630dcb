/*
 * Records a new video through the camera activity, checks its length, plays it in a looping
 * preview, and on the host activity's next button compresses it with PressorManager. It then
 * passes the compressed path to UiNavigateUtil.releaseVideo and finishes the activity. Becoming
 * visible with no recorded path launches the camera. onActivityResult turns the returned URI into
 * a file path, rejects clips of 3 seconds or less, and otherwise starts playback, which stores the
 * path. That path is a static field shared by all instances, and onDestroy resets it.
 */
package com.galmera.dailynews.question.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.camera.CameraActivity;
import com.ellalin.BaseUtils.FileUtil;
import com.ellalin.BaseUtils.UiNavigateUtil;
import com.galmera.dailynews.R;
import com.galmera.dailynews.presenter.SaveLogsPresenter;
import com.galmera.dailynews.util.PressorManager;
import com.galmera.dailynews.util.StringUtils;
import com.galmera.dailynews.view.uiStandardGSYVideoPlayer;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VideoTakeFragment extends Fragment {
    @BindView(R.id.mVideioPlayer)
    uiStandardGSYVideoPlayer mVideioPlayer;

    public static int REQUEST_CODE_CHOOSE = 1002;
    /**
     * An empty value means nothing has been recorded yet, which setUserVisibleHint uses to decide
     * whether to open the camera.
     */
    public static String videoPath = "";
    private String parentContentId = "";

    private void takeVideo() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        // EXTRA_DURATION_LIMIT is in seconds. Together with the 3000 ms minimum below, accepted
        // clips run over 3 s and up to about 20 s.
        int duration = 20;// 20 seconds
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, duration);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with this request code.
        startActivityForResult(intent, REQUEST_CODE_CHOOSE);
    }

    public static VideoTakeFragment getInstance(String parentContentId) {
        VideoTakeFragment videoTakeFragment = new VideoTakeFragment();
        Bundle sendBundle = new Bundle();
        sendBundle.putString("parentContentId", parentContentId);
        videoTakeFragment.setArguments(sendBundle);
        return videoTakeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_take, null);
        ButterKnife.bind(this, view);
        // Requires creation through getInstance; otherwise getArguments returns null here.
        parentContentId = getArguments().getString("parentContentId");
        initRelease();
        return view;
    }

    private void initRelease() {
        getActivity().findViewById(R.id.mTakeNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PressorManager manager = new PressorManager(getActivity());
                // Compression reports back through the listener. Logging, navigation and finishing
                // happen only in onSuccess.
                manager.getPressorVideoPath(videoPath, new PressorManager.PressorListener() {
                    @Override
                    public void onSuccess(String path) {
                        saveUserLogs(parentContentId, "写问答视频");
                        // Sends the compressed path that PressorManager returns, not videoPath.
                        UiNavigateUtil.releaseVideo(getActivity(), "VideoFragment", path, parentContentId);
                        getActivity().finish();
                    }
                });
            }
        });
    }

    private void startVideo(String path) {
        mVideioPlayer.setVisibility(View.VISIBLE);
        videoPath = path;
        mVideioPlayer.getBackButton().setVisibility(View.GONE);
        mVideioPlayer.setUp(path, true, "");
        mVideioPlayer.setLooping(true);
        mVideioPlayer.clickStart();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // While no clip has been accepted, the camera opens each time the fragment becomes
            // visible, including after the user cancels a recording.
            if (StringUtils.isEmpty(videoPath)) {
                takeVideo();
            } else if (mVideioPlayer != null) {
                int status = mVideioPlayer.getCurrentState();
                // 5: 暂停
                if (status == 5) {
                    mVideioPlayer.onVideoResume();
                } else {
                    startVideo(videoPath);
                }
            }
        } else {
            // 视频暂停播放
            if (mVideioPlayer != null) {
                int status = mVideioPlayer.getCurrentState();
                Log.i("status", "" + status);
                // 2: 播放中
                if (status == 2) {
                    mVideioPlayer.onVideoPause();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the path is static, resetting it here makes the next instance start by recording
        // again.
        videoPath = "";
        if (mVideioPlayer != null) {
            mVideioPlayer.release();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled recording or another request's result fails this check and is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            ContentResolver resolver = getActivity().getContentResolver();
            //视频的原始资源地址
            Uri originalUri = data.getData();
            // An empty path means the URI could not be resolved to a file, and the result is then
            // dropped without any message.
            String path = FileUtil.getRealPathFromUri(getActivity(), originalUri);

            if (!StringUtils.isEmpty(path)) {
                //视频时长
                int duration = getLocalVideoDuration(path);
                Log.i("tag", duration + "");

                // Duration is in milliseconds: 3500 plays, while exactly 3000 shows the toast. An
                // unreadable file yields 0 and is also rejected.
                if (duration <= 3000) {
                    Toast.makeText(getActivity(), "视频时长不能小于3秒", Toast.LENGTH_SHORT).show();
                } else {
                    startVideo(path);
                }
            }
        }
    }

    /**
     * 获取本地文件的视频时长
     */
    public static int getLocalVideoDuration(String strPath) {
        // Stays 0 when the retriever throws or the duration metadata is missing, because parseInt
        // on null throws and is caught.
        int duration = 0;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(strPath);
            duration = Integer.parseInt(retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    private void saveUserLogs(final String id, final String behaviorType) {
        // One short-lived executor per call. shutdown lets the logging task finish and then lets
        // the thread end.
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
