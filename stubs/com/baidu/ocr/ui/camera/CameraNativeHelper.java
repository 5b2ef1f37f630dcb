// Stand-in for Baidu OCR's camera UI (not served): the set-up of its native quality check. The
// native library is not here, which the callback is told (error 10: the library did not load).
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
        if (callback != null) {
            callback.onError(10, new UnsatisfiedLinkError("native OCR quality check not available"));
        }
    }
}
