/*
 * Uploads the local records whose upload_stat is 2 and reports results over EventBus.
 * startUploadTask starts a worker thread that loads those records into uploadFileList through
 * getUploadSncFileFromRouter, then loops over getNext, which serves waiting whole files before
 * waiting chunks. A whole file is checked on the server by md5 and size; if the server lacks it,
 * getTrunks queues its chunks, and each chunk is checked, uploaded and, once every chunk of that
 * file has status 2, merged. Callbacks end in setCompleteFile, uploadFail or reUpload, which write
 * upload_stat 1 or 3 back and post events, while isUploadingNum holds back new requests once ten
 * are counted.
 */
package com.ellalin.manager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.text.TextUtils;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.MD5;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
import com.galmera.dailynews.App;
import com.galmera.dailynews.content.entity.EventBussBean;
import com.galmera.dailynews.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Entries move through transmission status 0 (waiting), 1 (dispatched), 2 (done) and 4 (set on a
 * whole file after its chunks are queued, and on a chunk whose bytes could not be read). Only
 * status 0 entries are ever picked, so a retry is expressed by setting an entry back to 0.
 */
public class UploadQueueManager {

    /**
     * Created together with httpProxy and resolver in getInstance, so those two are set whenever
     * instance is.
     */
    private static UploadQueueManager instance = null;
    private static HttpProxy httpProxy = null;
    private static ContentResolver resolver = null;
    /**
     * One entry per file to upload, each with chunkIndex -1; rebuilt from the database by
     * getUploadSncFileFromRouter.
     */
    private List<UploadFile> uploadFileList = new ArrayList<>();
    /**
     * One entry per chunk, indexes 0 to chunks-1, for files the server did not already have;
     * getTrunks replaces a file's entries and nothing else clears this list, so chunks outlive a
     * reload of uploadFileList.
     */
    private List<UploadFile> uploadTrunkList = new ArrayList<>();
    /**
     * Rows from the last provider query; queryAll, findFile and deleteAll all clear it, so after
     * findFile or deleteAll it stays empty until queryAll runs again.
     */
    private ArrayList<PersonRes> data = new ArrayList<>();
    /**
     * Read by the worker loop on every pass; stopUploadTask sets it false to end the loop.
     */
    private volatile boolean isUploading;
    private Thread uploadThread;
    /**
     * Counts requests the worker has dispatched whose callback chain has not yet reported back;
     * the callbacks decrement it when a chain ends.
     */
    private AtomicInteger isUploadingNum = new AtomicInteger(0);
    /**
     * Limit on the counted in-flight requests, checked by the worker before each dispatch.
     */
    private final int maxUploadNum = 10;
    /**
     * Failures since the last getUploadSncFileFromRouter; reUpload uses it to decide when to post
     * REUPLOAD_FILE.
     */
    private int failNum = 0;
    /**
     * Date stamp copied onto every queued file and chunk when it is built; setFileData changes it,
     * and entries built earlier keep the value they were given.
     */
    private String fileData="";

    private UploadQueueManager() {
    }

    /**
     * Lazily creates the single manager and, with it, the shared HttpProxy and the ContentResolver
     * taken from the application context, so the first call depends on App.getInstance() returning
     * the running application.
     */
    public static UploadQueueManager getInstance() {
        if (instance == null) {
            synchronized (UploadQueueManager.class) {
                instance = new UploadQueueManager();
                httpProxy = new HttpProxy();
                resolver = App.getInstance().getApplicationContext().getContentResolver();
            }
        }
        return instance;
    }

    /**
     * Synchronized and guarded by isAlive, so calling it while a worker runs does nothing; a new
     * worker sets isUploading and resets the in-flight count to 0 before it starts.
     */
    public synchronized void startUploadTask() {
        if (uploadThread == null || !uploadThread.isAlive()) {
            isUploading = true;
            isUploadingNum.set(0);
            uploadThread = new Thread() {
                @Override
                public void run() {
                    final long startTime=System.currentTimeMillis();
                    // Runs on the worker thread before the loop, so the queue is rebuilt from the
                    // database every time a worker starts; the log line reports how long that
                    // took.
                    getUploadSncFileFromRouter();
                    Logger.d("upload==u==","停止添加上传文件耗时"+(System.currentTimeMillis()-startTime)+" 毫秒");
                    // The loop keeps running with an empty queue, polling, until stopUploadTask
                    // clears isUploading; an interrupt only cuts the current sleep short.
                    while (isUploading) {
                        // Whole files at status 0 come first, so a file just reset by uploadFail
                        // is rechecked before any remaining chunks are sent.
                        final UploadFile currentFile = getNext();
                        if (currentFile == null) {
                            try {
                                // Two seconds between polls when nothing is waiting; chunks queued
                                // by a callback in the meantime are picked on the next pass.
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            continue;
                        }
                        // The entry is chosen before this wait, so it is the one dispatched once
                        // the count drops below ten, for example after one of ten running chains
                        // calls back.
                        if (isUploadingNum.get() >= maxUploadNum) {
                            //超过最大上传数量无法继续上传，直到有任务上传完毕
                            do {
                                try {
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } while (isUploadingNum.get() >= maxUploadNum && isUploading);

                        }
                        // Status 1 keeps getNext from handing out the same entry again while its
                        // request is in flight.
                        currentFile.setTransmissionStatus(1);
                        // Taken before the request is sent; the callbacks below give the slot
                        // back.
                        isUploadingNum.incrementAndGet();
                        // chunkIndex -1 marks a whole-file entry built by
                        // getUploadSncFileFromRouter; any other index is a chunk from getTrunks.
                        if (currentFile.getChunkIndex() == -1) {
                            final HashMap<String, String> map = new HashMap<>();
                            // The md5 value is the key built from path and length in
                            // getUploadSncFileFromRouter, sent with the length in bytes as a
                            // string.
                            map.put("md5", currentFile.getMd5());
                            map.put("size", currentFile.getFileLen());
                            Logger.d("upload==u==", currentFile.getFilePath() + "====开始检查是否上传");
                            httpProxy.checkFileUploaded(map, new ResponsStringData() {
                                @Override
                                public void success(String data) {
                                    // The slot is released at once, because a miss only queues
                                    // chunks, and each chunk takes its own slot when picked.
                                    isUploadingNum.decrementAndGet();
                                    Logger.d("upload==u==", currentFile.getFilePath() + "====检查是否上传结果：" + data);
                                    JSONObject response;
                                    try {
                                        response = new JSONObject(data);
                                        // optInt returns 0 when ifExist is missing or not a
                                        // number, so such a reply is handled as a file the server
                                        // lacks.
                                        if (response.optInt("ifExist") == 0) {
                                            //未上传过，开始检查分片
                                            getTrunks(currentFile);
                                            // Set after getTrunks so the whole-file entry stops
                                            // being picked while its chunks, now at status 0, are
                                            // served by getNext.
                                            currentFile.setTransmissionStatus(4);
                                        } else {
                                            //已经上传过
                                            PersonRes personRes = currentFile.getRes();
                                            // Writes upload_stat 1 to the provider right away,
                                            // even when the reply has no path and setCompleteFile
                                            // is skipped below.
                                            personRes.upload_stat = 1;
                                            ProviderUtils.update(resolver, personRes._id, personRes);
                                            currentFile.setTransmissionStatus(2);
                                            //如有封面，附加封面和时长
                                            String st1 = response.optString("path");
                                            // The result string is path, then cover and time-len
                                            // joined by commas when cover is set: path p, cover c
                                            // and time-len 30 give "p,c,30"; with cover empty,
                                            // time-len is dropped too and the result is just "p".
                                            String path=response.optString("cover");
                                            String timeLen=response.optString("time-len");
                                            if (!StringUtils.isEmpty(path)){
                                                if (StringUtils.isEmpty(timeLen)){
                                                    st1 +=","+path;
                                                }else{
                                                    st1 +=","+path+","+timeLen;
                                                }

                                            }
                                            // The result is empty only when the reply carried
                                            // neither path nor cover; then no success event is
                                            // posted and the entry stays at status 2.
                                            if (!TextUtils.isEmpty(st1)) {
                                                setCompleteFile(currentFile.getFilePath(), st1);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();

                                        Logger.d("upload==u==1", e.getMessage());
                                    }
                                }

                                @Override
                                public void failure(String error) {
                                    isUploadingNum.decrementAndGet();
                                    // Status 0 puts the file back in line, so the next loop pass
                                    // retries the existence check.
                                    currentFile.setTransmissionStatus(0);
                                    Logger.d("upload==u==s", error);
                                    // Counts the failure; reUpload only posts an event and does
                                    // not requeue anything itself.
                                    reUpload();
                                }
                            });
                        } else {
                            //检查并上传分片
                            final ArraySegment arraySegment = FileUpload.getFileChunk(currentFile.getFilePath(),
                                    currentFile.getChunkIndex());
                            // When arraySegment is null the slot taken above is given back, the
                            // file is marked failed and this chunk is set to 4 so it is not
                            // picked again.
                            if (arraySegment != null) {
                                Logger.d("upload==u==", currentFile.getFilePath() + "====第"+currentFile
                                        .getChunkIndex() + "片开始检查是否上传" + arraySegment.getLength());
                                // The chunk check sends the entry together with this chunk's byte
                                // length as a string.
                                httpProxy.checkChunkUploaded(currentFile, String.valueOf(arraySegment.getLength()),
                                        new ResponsStringData() {
                                            @Override
                                            public void success(String data) {
                                                Logger.d("upload==u==", currentFile.getFilePath() + "====第"+currentFile
                                                        .getChunkIndex() + "片,检查上传结果" + data);
                                                JSONObject response = null;
                                                try {
                                                    response = new JSONObject(data);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    // An unreadable reply sends the chunk back to status
                                                    // 0 so getNext retries it, and counts as a failure
                                                    // for reUpload.
                                                    currentFile.setTransmissionStatus(0);
                                                    isUploadingNum.decrementAndGet();
                                                    reUpload();
                                                    return;
                                                }
                                                // Here response is set, because the catch above
                                                // releases the slot and returns.
                                                if (response.optInt("ifExist") == 0) {
                                                    //分片未上传
                                                    Logger.d("upload==u==", currentFile.getFilePath() + "====第"+currentFile
                                                            .getChunkIndex() + "片,开始上传");
                                                    // Sends the bytes read by FileUpload.getFileChunk
                                                    // above; the slot stays taken until this upload, or
                                                    // for the last chunk the merge, calls back.
                                                    httpProxy.uploadFile(currentFile, arraySegment, new ResponsStringData() {
                                                        @Override
                                                        public void success(String data) {
                                                            Logger.d("upload==u==", currentFile.getFilePath() + "====第"+currentFile
                                                                    .getChunkIndex() + "片,上传结果" + data);
                                                            JSONObject response = null;
                                                            try {
                                                                response = new JSONObject(data);
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                                // A reply that is not JSON becomes an empty object,
                                                                // so path below is empty and the chunk is handled as
                                                                // a failed upload.
                                                                response = new JSONObject();
                                                            }
                                                            final String path = response.optString("path");
                                                            // optString gives an empty string when path is
                                                            // missing, so any reply without a path fails the
                                                            // whole file through uploadFail.
                                                            if (TextUtils.isEmpty(path)) {
                                                                //上传处理失败
                                                                currentFile.setTransmissionStatus(0);
                                                                isUploadingNum.decrementAndGet();
                                                                // uploadFail resets the whole-file entry and all its
                                                                // chunks to 0 and marks the record upload_stat 3, so
                                                                // the next pass rechecks the file and getTrunks
                                                                // rebuilds its chunks.
                                                                uploadFail(currentFile.getFilePath());
                                                            } else {
                                                                // Marked done before isCompleteFile runs, so this
                                                                // chunk counts toward completeness.
                                                                currentFile.setTransmissionStatus(2);
                                                                boolean isComp = isCompleteFile(currentFile.getFilePath());
                                                                EventBussBean progressBean = new EventBussBean(EventBussBean
                                                                        .UPLOAD_FILE_PROGRESS);
                                                                // The progress number comes from isProgressFile,
                                                                // which counts over the whole chunk list.
                                                                progressBean.setMessage(isProgressFile(currentFile.getFilePath()));
                                                                EventBus.getDefault().post(progressBean);

                                                                // With one chunk the upload reply is itself the
                                                                // final result, so no merge request is made.
                                                                if (FileUpload.getFileChunks(currentFile.getFilePath()) == 1) {
                                                                    //只有一个分片，无需拼接
                                                                    //如有封面，附加封面和时长
                                                                    String st2 = response.optString("path");
                                                                    String path1=response.optString("cover");
                                                                    String timeLen=response.optString("time-len");
                                                                    if (!StringUtils.isEmpty(path1)){
                                                                        if (StringUtils.isEmpty(timeLen)){
                                                                            st2 +=","+path1;
                                                                        }else{
                                                                            st2 +=","+path1+","+timeLen;
                                                                        }

                                                                    }
                                                                    Logger.d("upload==u==", currentFile.getFilePath() + "====只有一个文件"+st2);

                                                                    if (!TextUtils.isEmpty(st2)) {
                                                                        setCompleteFile(currentFile.getFilePath(),
                                                                                st2);
                                                                    }
                                                                } else if (isComp) {
                                                                    // Only the callback that finds every chunk of this
                                                                    // file at status 2 starts the merge; chunks
                                                                    // finishing earlier take the last branch and just
                                                                    // free their slot.
                                                                    Logger.d("upload==u==", currentFile.getFilePath()
                                                                            + "====开始拼接文件");
                                                                    //多分片文件，都传输完成，进行手动拼接
                                                                    httpProxy.mergeFileUploaded(currentFile, new ResponsStringData() {
                                                                        @Override
                                                                        public void success(String data) {
                                                                            // The merge callback frees the slot the final chunk
                                                                            // took.
                                                                            isUploadingNum.decrementAndGet();
                                                                            Logger.d("upload==u==", currentFile
                                                                                    .getFilePath() + "====拼接文件结果：" + data);
                                                                            JSONObject response = null;
                                                                            try {
                                                                                response = new JSONObject(data);
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                                response = new JSONObject();
                                                                            }
                                                                            String st3 = response.optString("path");
                                                                            String path2=response.optString("cover");
                                                                            String timeLen=response.optString("time-len");
                                                                            if (!StringUtils.isEmpty(path2)){
                                                                                if (StringUtils.isEmpty(timeLen)){
                                                                                    st3 +=","+path2;
                                                                                }else{
                                                                                    st3 +=","+path2+","+timeLen;
                                                                                }

                                                                            }

                                                                            // A merge reply with neither path nor cover counts
                                                                            // as a failed merge and fails the whole file.
                                                                            if (!TextUtils.isEmpty(st3)) {
                                                                                setCompleteFile(currentFile.getFilePath(),
                                                                                        st3);
                                                                            } else {
                                                                                //手动拼接处理失败
                                                                                currentFile.setTransmissionStatus(0);
                                                                                // The record is marked upload_stat 3 here even
                                                                                // though the merge request itself returned.
                                                                                uploadFail(currentFile.getFilePath());
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void failure(String error) {
                                                                            //手动拼接文件失败
                                                                            currentFile.setTransmissionStatus(0);
                                                                            isUploadingNum.decrementAndGet();
                                                                            Logger.d("upload==u==s2", error);
                                                                            reUpload();
                                                                        }
                                                                    });
                                                                } else {
                                                                    isUploadingNum.decrementAndGet();
                                                                    Logger.d("upload==u==isComp", "isComp");
                                                                    //分片上传完成，等待其他分片上传完成
                                                                }
                                                            }
                                                        }

                                                        @Override
                                                        public void failure(String error) {
                                                            //上传操作失败
                                                            currentFile.setTransmissionStatus(0);
                                                            isUploadingNum.decrementAndGet();
                                                            Logger.d("upload==u==s1", error);
                                                            reUpload();
                                                        }
                                                    });
                                                } else {
                                                    //分片已经上传
                                                    currentFile.setTransmissionStatus(2);
                                                    // Same completion handling as after an upload: a
                                                    // chunk the server already holds counts as done, and
                                                    // the merge starts when it was the last one missing.
                                                    boolean isComp = isCompleteFile(currentFile.getFilePath());
                                                    EventBussBean progressBean = new EventBussBean(EventBussBean
                                                            .UPLOAD_FILE_PROGRESS);
                                                    progressBean.setMessage(isProgressFile(currentFile.getFilePath()));
                                                    EventBus.getDefault().post(progressBean);
                                                    if (isComp) {
                                                        Logger.d("upload==u==", currentFile.getFilePath()
                                                                + "====开始拼接文件");
                                                        //多分片文件，都传输完成，进行手动拼接
                                                        httpProxy.mergeFileUploaded(currentFile, new ResponsStringData() {
                                                            @Override
                                                            public void success(String data) {
                                                                Logger.d("upload==u==", currentFile.getFilePath()
                                                                        + "====拼接文件结果：" + data);
                                                                isUploadingNum.decrementAndGet();
                                                                JSONObject response = null;
                                                                try {
                                                                    response = new JSONObject(data);
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                    response = new JSONObject();
                                                                }
                                                                String st3 = response.optString("path");
                                                                String path2=response.optString("cover");
                                                                String timeLen=response.optString("time-len");
                                                                if (!StringUtils.isEmpty(path2)){
                                                                    if (StringUtils.isEmpty(timeLen)){
                                                                        st3 +=","+path2;
                                                                    }else{
                                                                        st3 +=","+path2+","+timeLen;
                                                                    }

                                                                }
                                                                if (!TextUtils.isEmpty(st3)) {
                                                                    setCompleteFile(currentFile.getFilePath(),
                                                                            st3);
                                                                } else {
                                                                    //手动拼接失败
                                                                    currentFile.setTransmissionStatus(0);
                                                                    uploadFail(currentFile.getFilePath());
                                                                }
                                                            }

                                                            @Override
                                                            public void failure(String error) {
                                                                //手动拼接文件失败
                                                                currentFile.setTransmissionStatus(0);
                                                                isUploadingNum.decrementAndGet();
                                                                Logger.d("upload==u==s3", error);
                                                                reUpload();
                                                            }
                                                        });
                                                    } else {
                                                        isUploadingNum.decrementAndGet();
                                                        Logger.d("upload==u==isComp1", "isComp");
                                                        //分片上传完成，等待其他分片上传完成
                                                    }
                                                }
                                            }

                                            @Override
                                            public void failure(String error) {
                                                // A failed chunk check sends only this chunk back to
                                                // 0; the other chunks and the file entry keep their
                                                // status.
                                                currentFile.setTransmissionStatus(0);
                                                isUploadingNum.decrementAndGet();
                                                Logger.d("upload==u==s4", error);
                                                reUpload();
                                            }
                                        });
                            } else {
                                // Releases the slot taken before the read, since no request was
                                // sent.
                                isUploadingNum.decrementAndGet();
                                uploadFail(currentFile.getFilePath());
                                // Must follow uploadFail, which resets every chunk of the path to
                                // 0; setting 4 first would be overwritten.
                                currentFile.setTransmissionStatus(4);
                            }
                        }
                    }
                }
            };
            // A daemon worker does not keep the process alive on its own.
            uploadThread.setDaemon(true);
            uploadThread.start();
        }
    }

    /**
     * Returns true when every chunk entry for path has status 2, and also when no chunk for path
     * is queued; for chunks at 2, 2, 0 it stops at the third and returns false.
     */
    private Boolean isCompleteFile(String path) {
        boolean isComp = true;
        for (UploadFile uploadFile : uploadTrunkList) {
            if (uploadFile.getFilePath().equals(path)) {
                if (uploadFile.getTransmissionStatus() != 2) {
                    Logger.d("upload==u==", path + "====检查是否上传完结果" + uploadFile.getTransmissionStatus());
                    isComp = false;
                    break;
                }
            }
        }
        Logger.d("upload==u==", path + "====检查是否上传完结果" + isComp);
        return isComp;
    }

    /**
     * Starts from the size of the whole chunk list, across all files, and subtracts one at most,
     * at the first chunk of path not yet at status 2: with six queued chunks of which path has
     * two, one still at 0, it returns 5; with both done it returns 6.
     */
    private int isProgressFile(String path) {
        int progress = uploadTrunkList.size();
        for (UploadFile uploadFile : uploadTrunkList) {
            if (uploadFile.getFilePath().equals(path)) {
                if (uploadFile.getTransmissionStatus() != 2) {
                    progress--;
                    break;
                }
            }
        }
        Logger.d("upload==u==", path + "====检查是否上传完结果" + progress);
        return progress;
    }

    /**
     * Marks the record upload_stat 3, writing only when it was not already 3, and resets the file
     * entry and every chunk of path to status 0 so getNext serves the file again before its
     * chunks.
     */
    private void uploadFail(String path) {
        for (UploadFile uploadFile : uploadFileList) {
            if (!uploadFile.getFilePath().equals(path)) {
                continue;
            }
            uploadFile.setTransmissionStatus(0);
            PersonRes res = uploadFile.getRes();
            if (res.upload_stat != 3) {
                res.upload_stat = 3;
                ProviderUtils.update(resolver, res._id, res);
            }
            break;
        }
        for (UploadFile uploadFile : uploadTrunkList) {
            if (uploadFile.getFilePath().equals(path)) {
                uploadFile.setTransmissionStatus(0);
            }
        }
        // Posts UPLOAD_FILE_FAILURE with no message on every call, including repeated failures of
        // the same file.
        EventBussBean eventBussBean=new EventBussBean(EventBussBean.UPLOAD_FILE_FAILURE);
        EventBus.getDefault().post(eventBussBean);
    }

    /**
     * Posts REUPLOAD_FILE on the first failure and on every failure from the tenth on: failNum 1
     * posts, 2 to 9 stay quiet, 10, 11 and later post again, until getUploadSncFileFromRouter
     * resets the count.
     */
    private void reUpload(){
        failNum++;
        if (failNum==1||failNum > 9){
            //第一次失败或失败超过9次时，发送重新上传事件
            EventBussBean eventBussBean=new EventBussBean(EventBussBean.REUPLOAD_FILE);
            EventBus.getDefault().post(eventBussBean);
        }
    }

    /**
     * Marks the whole-file entry for path done, writes upload_stat 1 for its record and posts
     * UPLOAD_FILE_SUCCESS carrying pathInfo, the comma-joined path, cover and time-len string; the
     * event is posted even if no entry matches.
     */
    private void setCompleteFile(String path, String pathInfo) {
        for (UploadFile uploadFile : uploadFileList) {
            if (!uploadFile.getFilePath().equals(path)) {
                continue;
            }
            uploadFile.setTransmissionStatus(2);
            PersonRes res = uploadFile.getRes();
            res.upload_stat = 1;
            ProviderUtils.update(resolver, res._id, res);
            break;
        }
        EventBussBean eventBussBean=new EventBussBean(EventBussBean.UPLOAD_FILE_SUCCESS);
        eventBussBean.setMessage(pathInfo);
        EventBus.getDefault().post(eventBussBean);
    }

    /**
     * Building a file's chunks drops only chunks left from an earlier build of the same file;
     * other files' chunks stay queued. Every chunk copies that file's md5, name and unique name, which
     * the server uses to group them.
     */
    private void getTrunks(UploadFile uploadFile) {
        for (Iterator<UploadFile> it = uploadTrunkList.iterator(); it.hasNext(); ) {
            if (it.next().getFilePath().equals(uploadFile.getFilePath())) {
                it.remove();
            }
        }

        // FileUpload.getFileChunks gives the count; a count of 0 queues no chunks, while the
        // caller still sets the file entry to 4.
        int chunks = FileUpload.getFileChunks(uploadFile.getFilePath());
        for (int i = 0; i < chunks; i++) {
            UploadFile uploadFile1 = new UploadFile();
            uploadFile1.setChunkIndex(i);
            uploadFile1.setFilePath(uploadFile.getFilePath());
            uploadFile1.setTransmissionStatus(0);
            uploadFile1.setMd5(uploadFile.getMd5());
            uploadFile1.setFileName(uploadFile.getFileName());
            uploadFile1.setFileType(uploadFile.getFileType());
            uploadFile1.setFileUniqueName(uploadFile.getFileUniqueName());
            uploadFile1.setFileLen(uploadFile.getFileLen());
            uploadFile1.setChunks(chunks);
            // Chunks take the current fileData, not the value stored on the file entry.
            uploadFile1.setFileDate(fileData);
            uploadTrunkList.add(uploadFile1);
        }
        Logger.d("upload==u==", "====共" + chunks+"片");
    }

    /**
     * Returns null only when neither list has an entry at status 0, which makes the worker sleep
     * before polling again.
     */
    private UploadFile getNext() {
        UploadFile uploadFile = getNextUploadFile();
        if (uploadFile == null) {
            uploadFile = getNextUploadTrunk();
        }
        return uploadFile;
    }

    /**
     * Provide next file waiting for upload
     */
    private UploadFile getNextUploadFile() {
        UploadFile r = null;
        if (uploadFileList == null)
            return r;
        // Scans in list order and returns the first entry at status 0; an exception during the
        // scan, such as a ConcurrentModificationException if the list changes while iterated, is
        // printed and null is returned.
        try {
            for (UploadFile uploadFile : uploadFileList) {
                if (uploadFile.getTransmissionStatus() == 0) {
                    r = uploadFile;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    /**
     * Provide next chunk waiting for upload
     */
    private UploadFile getNextUploadTrunk() {
        UploadFile r = null;
        if (uploadTrunkList == null)
            return r;
        // Same scan over the chunk list, so chunks go out in the order getTrunks added them, file
        // by file and index by index.
        try {
            for (UploadFile uploadFile : uploadTrunkList) {
                if (uploadFile.getTransmissionStatus() == 0) {
                    r = uploadFile;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    /****************************************************
     *      * Description: 删除所有upload_stat为2的记录
     ***************************************************/
    public void deleteAll() {
        // Despite the name, this deletes every row still marked upload_stat 2, which is the
        // same set that getUploadSncFileFromRouter queries.
        String where = "upload_stat=" + "2";
        //时间倒序
        Cursor cursor = resolver.query(PersonProvider.PERSON_ALL_URI, null, where, null, "createTime desc");
        // Also empties the cached rows, so data is empty after this call.
        data.clear();
        if (cursor != null && cursor.getCount() > 0) {
            ArrayList<PersonRes> list = new ArrayList<PersonRes>();
            while (cursor.moveToNext()) {
                String resName = cursor.getString(cursor.getColumnIndex("res_name"));
                int _id = cursor.getInt(cursor.getColumnIndex(DBHelper._ID));
                // Deletes each matching row by its _id through ProviderUtils.
                ProviderUtils.delete(resolver, _id);
            }
        }
    }

    /**
     * Stops the worker and blocks the caller until it exits: clearing isUploading ends the loop
     * and the interrupt cuts short any sleep; it does nothing when no worker is alive.
     */
    public void stopUploadTask() {
        if (uploadThread != null && uploadThread.isAlive()) {
            isUploading = false;
            uploadThread.interrupt();
            try {
                uploadThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces data with the rows matching where, newest createTime first; columns msg_4, msg_5
     * and msg_6 fill res_content, address and phone, and every row starts unselected. A null or
     * empty cursor leaves data empty.
     */
    public void queryAll(String where) {
        /**
         * 按条件查询
         */
        Cursor cursor = resolver.query(PersonProvider.PERSON_ALL_URI, null, where, null, "createTime desc");
        data.clear();
        if (cursor != null && cursor.getCount() > 0) {
            ArrayList<PersonRes> list = new ArrayList<PersonRes>();
            while (cursor.moveToNext()) {
                String resName = cursor.getString(cursor.getColumnIndex("res_name"));
                int _id = cursor.getInt(cursor.getColumnIndex(DBHelper._ID));
                String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
                String resContent = cursor.getString(cursor.getColumnIndex("msg_4"));
                String _filePath = cursor.getString(cursor.getColumnIndex("filepath"));

                PersonRes personRes = new PersonRes();
                personRes._id = _id;
                personRes.upload_stat = cursor.getInt(cursor.getColumnIndex("upload_stat"));
                personRes.res_name = resName;
                personRes.createTime = createTime;
                personRes.res_content = resContent;
                personRes.filePath = _filePath;
                personRes.res_type = cursor.getInt(cursor.getColumnIndex("res_type"));
                personRes.address = cursor.getString(cursor.getColumnIndex("msg_5"));
                personRes.phone = cursor.getString(cursor.getColumnIndex("msg_6"));
                personRes.isSelected = false;
                list.add(personRes);
            }
            data.addAll(list);
        }
        Logger.d("upload==u==","====共"+data.size()+"个文件，需要上传");
    }

    /**
     * Stores the current date from DateUtil.getCurrent2 for entries built afterwards.
     */
    public void setFileData() {
        this.fileData = DateUtil.getCurrent2();
    }

    /**
     * Returns true when a row with upload_stat 2 has both this res_name and this filepath,
     * comparing exact strings; it also empties data as a side effect.
     */
    public boolean findFile(String fileName,String path){
        boolean isHave=false;
        String where = "upload_stat=" + "2";
        //时间倒序
        Cursor cursor = resolver.query(PersonProvider.PERSON_ALL_URI, null, where, null, "createTime desc");
        data.clear();
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String resName = cursor.getString(cursor.getColumnIndex("res_name"));
                String _filePath = cursor.getString(cursor.getColumnIndex("filepath"));
                if (fileName.equals(resName)&&path.equals(_filePath)){
                    isHave=true;
                    break;
                }
            }
        }
        return isHave;
    }

    /**
     * Synchronized rebuild of uploadFileList: failNum resets, and every upload_stat 2 row whose
     * file still exists becomes a waiting whole-file entry.
     */
    public synchronized void getUploadSncFileFromRouter() {
        failNum=0;
        // Clearing first drops files done or failed in a previous run from memory; only rows still
        // at upload_stat 2 come back.
        uploadFileList.clear();
        queryAll("upload_stat=" + "2");
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                File file = new File(data.get(i).filePath);
                // A missing file is skipped without any database change, so its row keeps
                // upload_stat 2 and is queried again on each rebuild.
                if (file == null || !file.exists()) continue;
                UploadFile uploadFile = new UploadFile();
                uploadFile.setChunkIndex(-1);
                uploadFile.setFilePath(data.get(i).filePath);
                // The key is MD5.md516 over the absolute path followed by the length, so /a/b.mp4
                // of 1024 bytes hashes "/a/b.mp41024"; the same path and size give the same key.
                uploadFile.setMd5(MD5.md516(file.getAbsolutePath() + file.length()));
                uploadFile.setRes(data.get(i));
                uploadFile.setTransmissionStatus(0);
                uploadFile.setFileName(file.getName());
                // This takes the text after the last dot, or an empty string when the name has
                // no dot.
                int dotIndex = file.getName().lastIndexOf('.');
                // For a.tar.gz the type is gz; the same type is passed to
                // FileUpload.getFileUniqueName.
                String chunkPatchName = dotIndex >= 0 ? file.getName().substring(dotIndex + 1) : "";
                uploadFile.setFileType(chunkPatchName);
                uploadFile.setFileUniqueName(FileUpload.getFileUniqueName(file, chunkPatchName));
                // The length in bytes is stored as a string, the form the existence check sends as
                // size.
                uploadFile.setFileLen(file.length() + "");
                uploadFile.setFileDate(fileData);
                uploadFileList.add(uploadFile);
            }
        }
    }

}
