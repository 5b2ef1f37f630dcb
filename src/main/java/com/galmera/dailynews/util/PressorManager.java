/*
 * Shrinks videos and images before use and reports the resulting path through PressorListener,
 * only on success. Videos up to 100 MB and images up to 5 MB come back unchanged; larger ones are
 * compressed into the public Downloads directory while a dialog shows. Each request stores its
 * listener in the shared pressorListener field, so a second request made while one is still
 * running takes over the callbacks of the first.
 */
package com.galmera.dailynews.util;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.ToastUtil;
import com.iceteck.silicompressorr.SiliCompressor;
import com.iceteck.silicompressorr.VideoCompress;
import com.galmera.dailynews.R;
import com.galmera.dailynews.dialog.LadingDialog;

import java.io.File;
import java.net.URISyntaxException;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PressorManager {

    private Context context;

    /**
     * Resolved once, when the instance is created.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    protected MaterialDialog dialog;

    public PressorListener pressorListener;

    public LadingDialog ladingDialog;

    /**
     * Builds the determinate 0–100 progress dialog, which cannot be cancelled, for both video
     * paths; the second constructor differs only in its title.
     */
    public PressorManager(Context context) {
        this.context = context;
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(context)
                    .title("正在压缩视频...")
                    .progress(false, 100)
                    .cancelable(false)
                    .build();
        }
        dialog.getProgressBar().setVisibility(View.VISIBLE);
    }

    public PressorManager(Context context, String titel) {
        this.context = context;
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(context)
                    .title(titel)
                    .progress(false, 100)
                    .cancelable(false)
                    .build();
        }
        dialog.getProgressBar().setVisibility(View.VISIBLE);
    }

    /**
     * With a 100 MB threshold, 80 MB returns at once and 150 MB is compressed. A missing file
     * measures 0 and is also returned unchanged. On failure the dialog closes and the listener
     * hears nothing.
     */
    public void getPressorVideoPath(String inPutPath, PressorListener pressorListener) {
        this.pressorListener = pressorListener;
        if (getFileSize(inPutPath) <= 100) {
            this.pressorListener.onSuccess(inPutPath);
        } else {
            final String outPutPath = outputDir + File.separator + "VID_"
                    + System.currentTimeMillis() + ".mp4";
            VideoCompress.compressVideoMedium(inPutPath, outPutPath, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                    dialog.show();
                }

                @Override
                public void onSuccess() {
                    dialog.dismiss();
                    PressorManager.this.pressorListener.onSuccess(outPutPath);
                }

                @Override
                public void onFail() {
                    dialog.dismiss();
                }

                @Override
                public void onProgress(float percent) {
                    // The cast truncates, so 42.7 percent shows as 42.
                    dialog.setProgress((int) percent);
                }
            });
        }
    }

    /**
     * Unlike the other overload, this one has no size check and always compresses, scaling to the
     * given width and height.
     */
    public void getPressorVideoPath(String inPutPath, int outWidth, int outHeight, PressorListener pressorListener) {
        this.pressorListener = pressorListener;
        ProssorAsyncTask pressorAsync = new ProssorAsyncTask();
        ProssorBean bean = new ProssorBean();
        bean.videoPath = inPutPath;
        bean.outWidth = outWidth;
        bean.outHeight = outHeight;
        pressorAsync.execute(bean);
    }

    /**
     * Compresses off the main thread; the dialog is shown before the work and dismissed after it
     * on the UI thread.
     */
    class ProssorAsyncTask extends AsyncTask<ProssorBean, Float, String> {

        private ProssorAsyncTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.show();
        }

        @Override
        protected String doInBackground(ProssorBean... videoBeans) {
            ProssorBean videoBean = videoBeans[0];
            String outString = "";
            try {
                // The compressor returns the output file's path; if it throws URISyntaxException
                // the empty string stays and counts as failure.
                outString = SiliCompressor.with(context).compressVideo(videoBean.videoPath, outputDir, videoBean.outWidth, videoBean.outHeight, 0);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return outString;
        }

        @Override
        protected void onPostExecute(String s) {
            // An empty result means failure: the dialog is dismissed, but the listener is not
            // called.
            if (!TextUtils.isEmpty(s)) {
                pressorListener.onSuccess(s);
            }
            dialog.dismiss();
        }
    }

    class ProssorBean {
        public String videoPath;
        public int outWidth;
        public int outHeight;

        private ProssorBean() {
        }
    }

    private float getFileSize(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return 0;
        }
        // 文件大小，单位 MB
        float size2 = file.length() / 1024.0F / 1024.0F;
        return size2;
    }

    public void  getPressorImagePath(String inPutPath, PressorListener pressorListener) {
        this.pressorListener = pressorListener;
        // With a 5 MB threshold, 4 MB is returned as it is and 8 MB goes to Luban.
        if (getFileSize(inPutPath) <= 5) {
            this.pressorListener.onSuccess(inPutPath);
        } else {
            File inPutFile = new File(inPutPath);
            Logger.d("ImagePath", inPutPath);

            initPopDialog("图片大于5M，处理中请稍候...");
            Luban.with(context)
                    .load(inPutPath)
                    .ignoreBy(100)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            //压缩开始前调用，可以在方法内启动 loading UI
                            Logger.d("ImagePath_s", "onStart");
                        }

                        @Override
                        public void onSuccess(File file) {
                            Logger.d("ImagePath", file.getAbsolutePath());
                            //压缩压缩成功后调用，返回压缩后的图片文件
                            PressorManager.this.pressorListener.onSuccess(file.getAbsolutePath());
                            cancleDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            //压缩失败后调用，返回异常信息
                            Logger.d("ImagePath_e", e.getMessage());
                            // On error only a toast appears; the listener is never called.
                            ToastUtil.show("图片压缩失败，请重试");
                            cancleDialog();
                        }
                    }).launch();
        }
    }

    /**
     * Each call replaces ladingDialog, so cancleDialog can only dismiss the latest one. The
     * context must be an Activity: otherwise the cast throws, the catch swallows it and no dialog
     * is shown. A destroyed Activity also gets no dialog.
     */
    public void initPopDialog(String msg) {
        try {
            ladingDialog = new LadingDialog(context, R.style.progress_dialog, msg);
            ladingDialog.setCanceledOnTouchOutside(false);
            if (!((Activity) context).isDestroyed()) {
                ladingDialog.show();
            }
        } catch (Exception e) {

        }

    }

    public void cancleDialog() {
        if (ladingDialog != null && ladingDialog.isShowing()) {
            ladingDialog.dismiss();
        }
    }

    /**
     * Success is the only callback; failures reach the caller only through the dialogs and toasts
     * above.
     */
    public interface PressorListener {
        void onSuccess(String path);
    }
}
