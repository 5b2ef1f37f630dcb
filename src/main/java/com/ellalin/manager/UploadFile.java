/*
 * Mutable holder for one upload queue entry, which is either a whole file or one chunk of it. It
 * carries the file's names, type, length, date and md5, its chunk count and index, its transfer
 * status and the PersonRes record it belongs to. Length and date are kept as strings. Nothing here
 * checks that chunkIndex is within chunks.
 */
package com.ellalin.manager;

/**
 * 上传队列中的一个文件或文件分片
 */
public class UploadFile {

    private String filePath;
    private String fileName;
    private String fileUniqueName;
    private String fileType;
    private String fileLen;
    private String fileDate;
    private String md5;
    //分片总数
    private int chunks;
    //分片序号，-1 表示整个文件
    private int chunkIndex;
    //传输状态：0 等待 1 上传中 2 完成 4 失败
    private int transmissionStatus;
    /**
     * The resource record this file or chunk is uploaded for.
     */
    private PersonRes res;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUniqueName() {
        return fileUniqueName;
    }

    public void setFileUniqueName(String fileUniqueName) {
        this.fileUniqueName = fileUniqueName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileLen() {
        return fileLen;
    }

    public void setFileLen(String fileLen) {
        this.fileLen = fileLen;
    }

    public String getFileDate() {
        return fileDate;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getChunks() {
        return chunks;
    }

    public void setChunks(int chunks) {
        this.chunks = chunks;
    }

    public int getChunkIndex() {
        return chunkIndex;
    }

    public void setChunkIndex(int chunkIndex) {
        // When chunked, the index runs from 0 to chunks - 1, matching FileUpload.getFileChunk,
        // which reads a negative index as the first chunk.
        this.chunkIndex = chunkIndex;
    }

    public int getTransmissionStatus() {
        return transmissionStatus;
    }

    public void setTransmissionStatus(int transmissionStatus) {
        this.transmissionStatus = transmissionStatus;
    }

    public PersonRes getRes() {
        return res;
    }

    public void setRes(PersonRes res) {
        this.res = res;
    }
}
