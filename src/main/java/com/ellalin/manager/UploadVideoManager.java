/*
 * Runs a background upload queue for locally stored resource files. getUploadSncFileFromRouter
 * turns pending database records into whole-file entries, and startUploadTask starts a daemon
 * worker that repeatedly takes the next entry at status 0 and drives it through asynchronous HTTP
 * checks, chunk uploads and a final merge. Entries move through status 0 (waiting), 1 (in flight),
 * 2 (done) and 4 (split into chunks), and whole-file entries are taken before chunk entries. The
 * worker and the callbacks share the two entry lists, the in-flight counter and these status
 * values, and report progress, failure and success on the default EventBus, while a finished
 * file's database record gets upload_stat 1.
 */
package com.ellalin.manager;

import android.text.TextUtils;

import com.ellalin.BaseUtils.DateUtil;
import com.ellalin.BaseUtils.Logger;
import com.ellalin.BaseUtils.LoginKeyUtil;
import com.ellalin.BaseUtils.MD5;
import com.ellalin.db.model.UploadVideoModel;
import com.ellalin.http.HttpProxy;
import com.ellalin.http.ResponsStringData;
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
 * One shared queue reached through getInstance; its lists are read by the worker thread and
 * changed from the HTTP callbacks and from the public loader and stop methods.
 */
public class UploadVideoManager {
    /**
     * These three are static, so the proxy and database model created by the first getInstance
     * call serve the instance returned from then on.
     */
    private static UploadVideoManager manager;
    private static HttpProxy httpProxy;
    private static UploadVideoModel model;
    /**
     * Whole-file entries with chunk index -1, one for each existing file found by
     * getUploadSncFileFromRouter; cleared and rebuilt on each load.
     */
    private List<UploadFile> uploadFileList = new ArrayList();//文件集合
    /**
     * Chunk entries with indexes 0..chunks-1, added by getTrunks once the server reports a file as
     * absent; reloading the file list leaves them in place.
     */
    private List<UploadFile> uploadTrunkList = new ArrayList<>();//文件块集合
    /**
     * Volatile so the worker sees stopUploadTask clearing it; both the main loop and the throttle
     * wait check it.
     */
    private volatile boolean isUploading;
    private Thread uploadThread;
    /**
     * Buffer of database records that the loader appends to; setCompleteFile empties it.
     */
    private ArrayList<PersonRes> data = new ArrayList<PersonRes>();
    /**
     * Number of request chains in flight: the worker increments it as each entry starts, and the
     * callback that ends that entry's chain decrements it.
     */
    private AtomicInteger isUploadingNum = new AtomicInteger(0);
    /**
     * Cap on chains in flight; at 10 the worker polls once a second until one ends.
     */
    private final int maxUploadNum = 10;
    private int failNum = 0;
    /**
     * Date stamp copied onto each entry built afterwards, by the loader and by getTrunks; only
     * setFileData changes it.
     */
    private String fileData = "";


    public UploadVideoManager() {
    }

    /**
     * The first call creates the instance together with the shared model and proxy; later calls
     * return that same instance.
     */
    public static UploadVideoManager getInstance() {
        if (manager == null) {
            synchronized (UploadVideoManager.class) {
                manager = new UploadVideoManager();
                model = new UploadVideoModel();
                httpProxy = new HttpProxy();
            }
        }
        return manager;
    }

    /**
     * Stamps the current date string from DateUtil; entries built before this call keep the
     * earlier value, so call it before loading.
     */
    public void setFileData() {
        fileData = DateUtil.getCurrent2();
    }


    /**
     * Starts at most one worker: a second call while the thread is alive returns at once. Each
     * start resets the in-flight count to zero.
     */
    public synchronized void startUploadTask() {
        if (uploadThread != null && uploadThread.isAlive()) {
            return;
        }
        isUploading = true;
        isUploadingNum.set(0);
        uploadThread = new Thread() {
            @Override
            public void run() {
                // Each pass takes one waiting entry, marks it in flight and sends its first
                // request; the rest of its chain runs in callbacks while the loop moves on.
                while (isUploading) {
                    final UploadFile uFile = getNext();
                    // Nothing is at status 0: wait two seconds and look again, so new chunks or
                    // status resets made by callbacks get picked up.
                    if (uFile == null) {
                        try {
                            Thread.sleep(2 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        continue;
                    }

                    // Throttle: once 10 chains are in flight, poll every second until one finishes
                    // or the task stops; the entry already chosen is still started after the wait.
                    if (isUploadingNum.get() >= maxUploadNum) {
                        do {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } while (isUploadingNum.get() >= maxUploadNum && isUploading);
                    }
                    // Status 1 keeps getNext from returning this entry again while its requests
                    // are running.
                    uFile.setTransmissionStatus(1);
                    isUploadingNum.incrementAndGet();

                    // Index -1 marks a whole-file entry: ask the server, by md5 and byte size,
                    // whether the file already exists there.
                    if (uFile.getChunkIndex() == -1) {//检查文件是否上传
                        HashMap<String, String> map = new HashMap<>();
                        map.put("md5", uFile.getMd5());
                        map.put("size", uFile.getFileLen());
                        Logger.d("upload==u==", uFile.getFilePath() + "====开始检查是否上传");
                        httpProxy.checkFileUploaded(map, new ResponsStringData() {
                            @Override
                            public void success(String response) {
                                // The check alone is this entry's chain, so its slot is freed at
                                // once; the chunk entries added below take their own slots when
                                // they are picked.
                                isUploadingNum.decrementAndGet();
                                Logger.d("upload==u==", uFile.getFilePath() + "====检查是否上传结果：" + response);
                                String path = "";
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(response);
                                    //0未上传完成 1上传完成
                                    if (jsonObject.optInt("ifExist") == 0) {
                                        // Not on the server yet: split into chunk entries, which
                                        // replace any earlier chunks of this file, and mark the
                                        // parent 4 so it is not picked again.
                                        getTrunks(uFile);
                                        uFile.setTransmissionStatus(4);
                                    } else {
                                        // Already on the server: the reply's path becomes the info
                                        // text, with cover and time-len appended when present. For
                                        // example, path p, cover c and time-len 12 give "p,c,12";
                                        // without a time-len this is "p,c"; without a cover the
                                        // time-len is dropped and only "p" remains.
                                        uFile.setTransmissionStatus(2);
                                        path = jsonObject.optString("path");
                                        String suolue = jsonObject.optString("cover");
                                        String videoTime = jsonObject.optString("time-len");
                                        if (!StringUtils.isEmpty(suolue)) {
                                            if (StringUtils.isEmpty(videoTime)) {
                                                path = path + "," + suolue;
                                            } else {
                                                path = path + "," + suolue + "," + videoTime;
                                            }
                                        }
                                        // With an empty path the entry stays at 2, and no success
                                        // event or database update follows.
                                        if (!TextUtils.isEmpty(path)) {
                                            setCompleteFile(uFile.getFilePath(), path);
                                        }

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Logger.d("upload==u==1", e.getMessage());
                                }
                            }

                            @Override
                            public void failure(String ErrorMsg) {
                                isUploadingNum.decrementAndGet();
                                // Back to 0 puts the file in the queue again, so a later pass
                                // repeats the check.
                                uFile.setTransmissionStatus(0);
                                Logger.d("upload==u==s", ErrorMsg);
                            }
                        });
                    } else {//检查文件块是否上传
                        // Reads this chunk's bytes from the file; the segment's length goes with
                        // the check and its bytes with the upload.
                        final ArraySegment segment = FileUpload.getFileChunk(uFile.getFilePath(), uFile.getChunkIndex());
                        if (segment != null) {
                            Logger.d("upload==u==", uFile.getFilePath() + "====第" + uFile.getChunkIndex() + "片开始检查是否上传" + segment.getLength());
                            // Unlike the whole-file check, this slot stays held through the upload
                            // and any merge, and it is freed in whichever callback ends the chain.
                            httpProxy.checkChunkUploaded(uFile, String.valueOf(segment.getLength()), new ResponsStringData() {
                                @Override
                                public void success(String response) {
                                    Logger.d("upload==u==", uFile.getFilePath() + "====第" + uFile.getChunkIndex() + "片,检查上传结果" + response);
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(response);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        uFile.setTransmissionStatus(0);
                                        isUploadingNum.decrementAndGet();
                                        return;
                                    }
                                    //1 已上传 0 未上传
                                    if (jsonObject.optInt("ifExist") == 0) {//0未上传完成 1上传完成
                                        Logger.d("upload==u==", uFile.getFilePath() + "====第" + uFile.getChunkIndex() + "片,开始上传");
                                        httpProxy.uploadFile(uFile, segment, new ResponsStringData() {
                                            @Override
                                            public void success(String response) {
                                                Logger.d("upload==u==", uFile.getFilePath() + "====第" + uFile.getChunkIndex() + "片,上传结果" + response);
                                                JSONObject jsonObject = null;
                                                try {
                                                    jsonObject = new JSONObject(response);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    // An unreadable reply fails the whole file:
                                                    // uploadFail resets the parent and all its chunks to
                                                    // 0, and because parents are picked first, the next
                                                    // pass re-checks the file and getTrunks rebuilds its
                                                    // chunks.
                                                    uFile.setTransmissionStatus(0);
                                                    isUploadingNum.decrementAndGet();
                                                    uploadFail(uFile.getFilePath());
                                                    return;
                                                }
                                                String path = jsonObject.optString("path");
                                                // An upload reply without a path counts as a failed
                                                // file and is handled the same way.
                                                if (TextUtils.isEmpty(path)) {
                                                    uFile.setTransmissionStatus(0);
                                                    isUploadingNum.decrementAndGet();
                                                    uploadFail(uFile.getFilePath());
                                                } else {
                                                    // The chunk is marked done before isCompleteFile
                                                    // runs, so it counts itself; the progress event
                                                    // carries only the file path.
                                                    uFile.setTransmissionStatus(2);
                                                    boolean isComplete = isCompleteFile(uFile.getFilePath());
                                                    EventBussBean eventBussBean = new EventBussBean(EventBussBean.UPLOAD_FILE_PROGRESS);
                                                    eventBussBean.setMessage(uFile.getFilePath());
                                                    EventBus.getDefault().post(eventBussBean);
                                                    //文件块数 1
                                                    if (FileUpload.getFileChunks(uFile.getFilePath()) == 1) {
                                                        String suolue = jsonObject.optString("cover");
                                                        String videoTime = jsonObject.optString("time-len");
                                                        if (!StringUtils.isEmpty(suolue)) {
                                                            if (StringUtils.isEmpty(videoTime)) {
                                                                path = path + "," + suolue;
                                                            } else {
                                                                path = path + "," + suolue + "," + videoTime;
                                                            }
                                                        }
                                                        isUploadingNum.decrementAndGet();
                                                        Logger.d("upload==u==", uFile.getFilePath() + "====只有一个文件" + path);
                                                        if (!TextUtils.isEmpty(path)) {
                                                            setCompleteFile(uFile.getFilePath(), path);
                                                        }
                                                    } else {
                                                        // With more chunks, merge only when every chunk of
                                                        // the path is at 2; otherwise the chunk that
                                                        // finishes last starts the merge.
                                                        if (isComplete) {//拼接文件
                                                            Logger.d("upload==u==", uFile.getFilePath() + "====开始拼接文件");
                                                            // The merge reply supplies the final path; an empty
                                                            // one fails the file as a whole through uploadFail.
                                                            httpProxy.mergeFileUploaded(uFile, new ResponsStringData() {
                                                                @Override
                                                                public void success(String response) {
                                                                    isUploadingNum.decrementAndGet();
                                                                    Logger.d("upload==u==", uFile.getFilePath() + "====拼接文件结果：" + response);
                                                                    JSONObject jsonObject = null;
                                                                    try {
                                                                        jsonObject = new JSONObject(response);
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                        uFile.setTransmissionStatus(0);
                                                                        uploadFail(uFile.getFilePath());
                                                                        return;
                                                                    }
                                                                    String path = jsonObject.optString("path");
                                                                    String suolue = jsonObject.optString("cover");
                                                                    String videoTime = jsonObject.optString("time-len");
                                                                    if (!StringUtils.isEmpty(suolue)) {
                                                                        if (StringUtils.isEmpty(videoTime)) {
                                                                            path = path + "," + suolue;
                                                                        } else {
                                                                            path = path + "," + suolue + "," + videoTime;
                                                                        }
                                                                    }
                                                                    if (!TextUtils.isEmpty(path)) {
                                                                        setCompleteFile(uFile.getFilePath(), path);
                                                                    } else {
                                                                        uFile.setTransmissionStatus(0);
                                                                        uploadFail(uFile.getFilePath());
                                                                    }

                                                                }

                                                                @Override
                                                                public void failure(String ErrorMsg) {
                                                                    // A failed merge request returns only this chunk to
                                                                    // 0, so it is picked again, found present on the
                                                                    // server, and the merge is tried once more.
                                                                    uFile.setTransmissionStatus(0);
                                                                    isUploadingNum.decrementAndGet();
                                                                    Logger.d("upload==u==s2", ErrorMsg);
                                                                }
                                                            });
                                                        } else {
                                                            // Other chunks of this file are still pending, so
                                                            // the chain for this chunk ends here.
                                                            isUploadingNum.decrementAndGet();
                                                            Logger.d("upload==u==isComp", "isComp");
                                                        }
                                                    }

                                                }
                                            }

                                            @Override
                                            public void failure(String ErrorMsg) {
                                                // A failed upload request retries only this chunk;
                                                // the other chunks and the parent keep their status.
                                                uFile.setTransmissionStatus(0);
                                                isUploadingNum.decrementAndGet();
                                                Logger.d("upload==u==s1", ErrorMsg);
                                            }
                                        });
                                    } else {//已经上传过
                                        // The server already holds this chunk, so no bytes are
                                        // sent; it only counts toward completion.
                                        uFile.setTransmissionStatus(2);
                                        boolean isComplete = isCompleteFile(uFile.getFilePath());
                                        EventBussBean eventBussBean = new EventBussBean(EventBussBean.UPLOAD_FILE_PROGRESS);
                                        eventBussBean.setMessage(uFile.getFilePath());
                                        EventBus.getDefault().post(eventBussBean);
                                        //是否都已经上传完成
                                        if (isComplete) {
                                            Logger.d("upload==u==", uFile.getFilePath() + "====开始拼接文件");
                                            // Same merge handling as after an upload, reached here
                                            // when the last missing chunk was already on the
                                            // server.
                                            httpProxy.mergeFileUploaded(uFile, new ResponsStringData() {
                                                @Override
                                                public void success(String response) {
                                                    Logger.d("upload==u==", uFile.getFilePath() + "====拼接文件结果：" + response);
                                                    isUploadingNum.decrementAndGet();
                                                    JSONObject jsonObject = null;
                                                    try {
                                                        jsonObject = new JSONObject(response);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        uFile.setTransmissionStatus(0);
                                                        uploadFail(uFile.getFilePath());
                                                        return;
                                                    }
                                                    String path = jsonObject.optString("path");
                                                    String suolue = jsonObject.optString("cover");
                                                    String videoTime = jsonObject.optString("time-len");
                                                    if (!StringUtils.isEmpty(suolue)) {
                                                        if (StringUtils.isEmpty(videoTime)) {
                                                            path = path + "," + suolue;
                                                        } else {
                                                            path = path + "," + suolue + "," + videoTime;
                                                        }
                                                    }
                                                    if (!TextUtils.isEmpty(path)) {
                                                        setCompleteFile(uFile.getFilePath(), path);
                                                    } else {
                                                        uFile.setTransmissionStatus(0);
                                                        uploadFail(uFile.getFilePath());
                                                    }

                                                }

                                                @Override
                                                public void failure(String ErrorMsg) {
                                                    uFile.setTransmissionStatus(0);
                                                    isUploadingNum.decrementAndGet();
                                                    Logger.d("upload==u==s3", ErrorMsg);
                                                }
                                            });
                                        } else {
                                            isUploadingNum.decrementAndGet();
                                            Logger.d("upload==u==isComp1", "isComp");
                                        }
                                    }
                                }

                                @Override
                                public void failure(String ErrorMsg) {
                                    // A failed check returns the chunk to 0 for another try.
                                    uFile.setTransmissionStatus(0);
                                    isUploadingNum.decrementAndGet();
                                    Logger.d("upload==u==s4", ErrorMsg);
                                }
                            });
                        }

                    }
                }
            }
        };
        // Daemon, so the worker does not keep the process alive.
        uploadThread.setDaemon(true);
        uploadThread.start();
    }

    /**
     * Clears the flag, interrupts the worker to cut a sleep short, and waits for it to leave its
     * loop; requests already sent are left to their callbacks.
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
     * Drops pending chunks of the given file only; its parent entry stays at 4, so that file is
     * not picked up again until the list is reloaded.
     */
    public void stopCurrentTask(String filePath) {
        // Acts only while the worker runs; otherwise the chunk list is left as it is.
        if (uploadThread != null && uploadThread.isAlive()) {
            removeTrunks(filePath);
        }
    }

    /** Drops the pending chunks of the given path; chunks of other files stay queued. */
    private void removeTrunks(String filePath) {
        // Removal goes through the iterator, because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        for (Iterator<UploadFile> it = uploadTrunkList.iterator(); it.hasNext(); ) {
            if (it.next().getFilePath().equals(filePath)) {
                it.remove();
            }
        }
    }

    /**
     * Fails a whole file: the first parent entry with this path and every chunk of it go back to
     * 0, and a failure event without a message is posted.
     */
    private void uploadFail(String filePath) {
        for (UploadFile file : uploadFileList) {
            if (file.getFilePath().equals(filePath)) {
                file.setTransmissionStatus(0);
                break;
            }
        }
        for (UploadFile file : uploadTrunkList) {
            if (file.getFilePath().equals(filePath)) {
                file.setTransmissionStatus(0);
            }
        }
        EventBussBean eventBussBean = new EventBussBean(EventBussBean.UPLOAD_FILE_FAILURE);
        EventBus.getDefault().post(eventBussBean);
    }

    /**
     * True when every chunk entry of the path is at status 2, stopping at the first that is not; a
     * path with no chunk entries also gives true. For three chunks at 2, 2 and 0 it returns false.
     */
    private Boolean isCompleteFile(String filePath) {
        Boolean isComplete = true;
        for (UploadFile file : uploadTrunkList) {
            if (file.getFilePath().equals(filePath)) {
                if (file.getTransmissionStatus() != 2) {
                    isComplete = false;
                    Logger.d("upload==u==", filePath + "====检查是否上传完结果" + file.getTransmissionStatus());
                    break;
                }
            }
        }
        Logger.d("upload==u==", filePath + "====检查是否上传完结果" + isComplete);
        return isComplete;
    }

    private int isProgressFile(String filePath) {
        int size = uploadTrunkList.size();
        for (UploadFile file : uploadTrunkList) {
            if (file.getFilePath().equals(filePath)) {
                if (file.getTransmissionStatus() != 2) {
                    size--;
                    break;
                }
            }
        }
        Logger.d("upload==u==", filePath + "====检查是否上传完结果" + size);
        return size;
    }

    /**
     * Finishes a file: marks its parent entry 2, sets upload_stat 1 on its stored record for the
     * current user, and posts a success event whose message is the info, a semicolon and the path,
     * e.g. "p,c,12;clip.mp4".
     */
    private void setCompleteFile(String filePath, String info) {
        Logger.d("upload==u==", filePath + "====" + info);
        for (UploadFile file : uploadFileList) {
            if (file.getFilePath().equals(filePath)) {
                file.setTransmissionStatus(2);
                break;
            }
        }
        // Empties the buffer that the loader appends to.
        data.clear();
        PersonRes oldRes = model.findFile(filePath, LoginKeyUtil.getBizUserId());
        if (oldRes != null) {
            // The update gets a new record that copies five fields of the stored one and sets
            // upload_stat 1, along with the old record; fields not copied keep the defaults of a
            // new PersonRes.
            PersonRes newm = new PersonRes();
            newm.res_id = oldRes.res_id;
            newm.res_content = oldRes.res_content;
            newm.filePath = oldRes.filePath;
            newm.res_name = oldRes.res_name;
            newm.res_type = oldRes.res_type;
            newm.upload_stat = 1;
            model.updateUser(newm, oldRes);
        }
        EventBussBean eventBussBean = new EventBussBean(EventBussBean.UPLOAD_FILE_SUCCESS);
        eventBussBean.setMessage(info + ";" + filePath);
        EventBus.getDefault().post(eventBussBean);
    }

    /**
     * 获取文件块 / 文件
     */
    private UploadFile getNext() {
        // Whole-file entries come first, so a file reset by uploadFail is re-checked before any
        // waiting chunk is taken.
        UploadFile uFile = getNextUploadFile();
        if (uFile == null) {
            uFile = getNextUploadTrunk();
        }
        return uFile;
    }

    /**
     * Drops earlier chunks of the same path only, so chunks of other files still pending stay
     * queued; each chunk copies md5, name, type, unique name and length from the parent, with
     * index 0..chunks-1.
     */
    private void getTrunks(UploadFile uFile) {
        removeTrunks(uFile.getFilePath());
        // With a count of zero no entries are added, while the caller still marks the parent 4.
        int chunks = FileUpload.getFileChunks(uFile.getFilePath());
        for (int i = 0; i < chunks; i++) {
            UploadFile uFile1 = new UploadFile();
            uFile1.setChunkIndex(i);
            uFile1.setFilePath(uFile.getFilePath());
            uFile1.setTransmissionStatus(0);
            uFile1.setMd5(uFile.getMd5());
            uFile1.setFileName(uFile.getFileName());
            uFile1.setFileType(uFile.getFileType());
            uFile1.setFileUniqueName(uFile.getFileUniqueName());
            uFile1.setFileLen(uFile.getFileLen());
            uFile1.setChunks(chunks);
            uFile1.setFileDate(fileData);
            uploadTrunkList.add(uFile1);
        }
        Logger.d("upload==u==", "====共" + chunks + "片");
    }

    /**
     * Returns the first entry at status 0 in list order; an exception during the scan is printed
     * and gives null, so the worker waits and tries again.
     */
    private UploadFile getNextUploadFile() {
        if (uploadFileList == null) {
            return null;
        }
        try {
            for (UploadFile uf : uploadFileList) {
                if (uf.getTransmissionStatus() == 0)
                    return uf;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same scan over the chunk list: chunks are appended in index order, so earlier files' chunks
     * go first and each file's chunks go by index.
     */
    private UploadFile getNextUploadTrunk() {
        if (uploadTrunkList == null) {
            return null;
        }
        try {
            for (UploadFile uf : uploadTrunkList) {
                if (uf.getTransmissionStatus() == 0)
                    return uf;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * 从数据库读取待上传的文件，不存在的文件从数据库删除
     */

    public synchronized void getUploadSncFileFromRouter() {
        // Rebuilds only the whole-file list; chunk entries already queued stay in place.
        failNum = 0;
        uploadFileList.clear();
        // Loads the records of type 2 for the current user.
        List<PersonRes> resList = model.getPersonResByType(2, LoginKeyUtil.getBizUserId());
        data.addAll(resList);
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                File file = new File(data.get(i).filePath);
                if (file != null && file.exists()) {
                    UploadFile uFile = new UploadFile();
                    // Index -1 sends this entry through the whole-file check first.
                    uFile.setChunkIndex(-1);
                    uFile.setFilePath(data.get(i).filePath);
                    // The md5 covers the absolute path followed by the length as text. For
                    // example, "/data/clip.mp4" of 2048 bytes hashes "/data/clip.mp42048", so a
                    // change in size gives a new key.
                    uFile.setMd5(MD5.md516(file.getAbsolutePath() + file.length()));
                    uFile.setRes(data.get(i));
                    uFile.setTransmissionStatus(0);
                    uFile.setFileName(file.getName());
                    // The type is the text after the last dot: "clip.mp4" gives "mp4", "a.b.mp4"
                    // gives "mp4", and a name without a dot gives "".
                    int dot = file.getName().lastIndexOf('.');
                    String type = dot >= 0 ? file.getName().substring(dot + 1) : "";
                    uFile.setFileType(type);
                    uFile.setFileUniqueName(FileUpload.getFileUniqueName(file, type));
                    uFile.setFileLen(file.length() + "");
                    uFile.setFileDate(fileData);
                    uploadFileList.add(uFile);
                } else {
                    // A record whose file no longer exists is deleted for the current user instead
                    // of queued.
                    model.deleteByKes(data.get(i).filePath, LoginKeyUtil.getBizUserId());
                }

            }
        }
    }


}
