/*
 * Splits files into fixed 5 MiB chunks for upload. getFileChunks gives the chunk count for a path,
 * and getFileChunk reads one chunk into an ArraySegment, opening and closing the file on every
 * call. getFileUniqueName builds a timestamped upload name.
 */
package com.ellalin.manager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 分片上传：按固定大小切分文件
 */
public class FileUpload {

    //每片大小
    public static final int CHUNK_SIZE = 5 * 1024 * 1024;

    /**
     * 文件的分片数（空文件或不存在时为 0）
     */
    public static int getFileChunks(String filePath) {
        if (filePath == null) {
            return 0;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return 0;
        }
        // Ceiling division in long: a 12 MiB file gives (12 + 5 - 1) / 5 = 3 chunks, and an empty
        // file gives 0.
        return (int) ((file.length() + CHUNK_SIZE - 1) / CHUNK_SIZE);
    }

    /**
     * 读出第 chunkIndex 片（小于 0 时取第一片）；读不到时返回 null
     */
    public static ArraySegment getFileChunk(String filePath, int chunkIndex) {
        if (filePath == null) {
            return null;
        }
        int index = Math.max(chunkIndex, 0);
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(filePath, "r");
            // The long cast keeps index * CHUNK_SIZE from overflowing int, which would happen from
            // index 410 on.
            long offset = (long) index * CHUNK_SIZE;
            if (offset >= raf.length()) {
                return null;
            }
            // Only the last chunk is short: for a 12 MiB file, index 2 reads the remaining 2 MiB.
            int length = (int) Math.min(CHUNK_SIZE, raf.length() - offset);
            byte[] buffer = new byte[length];
            raf.seek(offset);
            raf.readFully(buffer);
            return new ArraySegment(buffer, 0, length);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 上传用的唯一文件名：原名（去扩展名）加时间戳，再加扩展名
     */
    public static String getFileUniqueName(File file, String type) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot whole; photo.jpg with type png becomes
        // photo_ plus the current millis plus .png.
        String base = dot > 0 ? name.substring(0, dot) : name;
        return base + "_" + System.currentTimeMillis() + (type == null || type.isEmpty() ? "" : "." + type);
    }
}
