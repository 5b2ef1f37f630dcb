package com.ellalin.http;

import com.ellalin.BaseUtils.Logger;

import java.io.IOException;

import unnamed.boi;
import unnamed.boo;
import unnamed.brj;
import unnamed.brk;
import unnamed.bro;
import unnamed.brw;
import unnamed.bse;

/**
 * 重写RequestBody实现 上传文件进行监听
 *
 */

public class CountingRequestBody extends boo {

    boo        requestBody;
    ProgressListener mUploadListener;
    private   CountingSink             mCountingSink;

    public CountingRequestBody(boo requestBody,
                               ProgressListener listener) {
        super();
        this.requestBody = requestBody;
        this.mUploadListener = listener;
    }

    @Override public boi contentType() {
        return requestBody.contentType();
    }

    @Override public long contentLength() throws IOException {
        // -1 means unknown length, and is also returned when the wrapped body's length cannot be
        // read.
        long contentLength = -1l;
        try {
            contentLength = requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentLength;
    }

    /**
     * A failed write is reported to the listener and is not rethrown, so the caller sees the
     * request as finished.
     */
    @Override public void writeTo(brk sink) {
        try {
            // A new counting sink is made on every write, so the byte count starts again from zero
            // on retries.
            mCountingSink = new CountingSink( sink);
            brk bufferedSink = brw.a(mCountingSink);
            requestBody.writeTo(bufferedSink);
            bufferedSink.flush();

        } catch (IOException e) {
            e.printStackTrace();
            mUploadListener.onFail(e.getMessage());
            Logger.i(e.getMessage());
        }
    }

    class CountingSink extends bro {

        private long bytesWritten = 0;

        public CountingSink( bse delegate) {
            super(delegate);
        }

        @Override public void write(brj source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // done is true only when the total is known and has been reached; with a length of -1
            // it never becomes true.
            mUploadListener.onProgress(bytesWritten, contentLength(),
                    bytesWritten == contentLength());
        }
    }

    public interface ProgressListener {
        void onProgress(long progress, long total, boolean done);
        void onFail(String message);
    }

}
