/*
 * Holds a window of length bytes starting at offset within buffer; getFileChunk returns each chunk
 * in this form with offset 0, and the array is stored as given.
 */
package com.ellalin.manager;

/**
 * 字节数组中的一段（上传的一个分片）
 */
public class ArraySegment {

    private final byte[] buffer;
    private final int offset;
    private final int length;

    public ArraySegment(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }
}
