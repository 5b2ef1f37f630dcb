/*
 * Wraps another OkHttp request body to report upload progress. writeTo sends the wrapped body's
 * bytes through a counting sink, which calls the listener after every chunk. Content type and
 * length are taken from the wrapped body.
 */
package com.ellalin.http;

import com.ellalin.BaseUtils.Logger;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 重写RequestBody实现 上传文件进行监听
 *
 */

public class CountingRequestBody extends RequestBody {

    RequestBody        requestBody;
    ProgressListener mUploadListener;
    private   CountingSink             mCountingSink;

    public CountingRequestBody(RequestBody requestBody,
                               ProgressListener listener) {
        super();
        this.requestBody = requestBody;
        this.mUploadListener = listener;
    }

    @Override public MediaType contentType() {
        return requestBody.contentType();
    }

    /**
     * Returns -1, OkHttp's unknown-length value, when the wrapped body cannot report its length.
     */
    @Override public long contentLength() throws IOException {
        long contentLength = -1l;
        try {
            contentLength = requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return contentLength;
    }

    /**
     * An IOException while writing is not rethrown; it is passed to onFail and logged instead.
     */
    @Override public void writeTo(BufferedSink sink) {
        try {
            mCountingSink = new CountingSink( sink);
            BufferedSink bufferedSink = Okio.buffer(mCountingSink);
            requestBody.writeTo(bufferedSink);
            bufferedSink.flush();

        } catch (IOException e) {
            e.printStackTrace();
            mUploadListener.onFail(e.getMessage());
            Logger.i(e.getMessage());
        }
    }

    class CountingSink extends ForwardingSink {

        private long bytesWritten = 0;

        public CountingSink( Sink delegate) {
            super(delegate);
        }

        @Override public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // done is true only when the running count equals the length. For example, 1000 bytes
            // written as 400 then 600 give the calls (400, 1000, false) and (1000, 1000, true);
            // with an unknown length of -1, done is never true.
            mUploadListener.onProgress(bytesWritten, contentLength(),
                    bytesWritten == contentLength());
        }
    }

    public interface ProgressListener {
        void onProgress(long progress, long total, boolean done);
        void onFail(String message);
    }

}
