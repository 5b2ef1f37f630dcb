/*
 * A single static call: it builds the request from a local file path, hands it to the OCR
 * singleton, and sends either outcome to one callback. On success the listener gets the JSON
 * string; on failure it gets the error message, and both arrive through the same method.
 */
package com.galmera.dailynews.service;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

import java.io.File;

/**
 * 文字识别: 把图片交给百度 OCR 网络图片文字识别, 识别结果(JSON)或错误信息交给 ServiceListener
 */
public class RecognizeService {

    /**
     * One method for both outcomes, so a caller must look at the string to tell a result from an
     * error.
     */
    public interface ServiceListener {
        void onResult(String result);
    }

    /**
     * 网络图片文字识别
     */
    public static void recWebimage(Context ctx, String filePath, final ServiceListener listener) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setImageFile(new File(filePath));
        // The recognition is asynchronous: recWebimage returns at once, and the outcome arrives
        // later through one of the two methods below.
        OCR.getInstance(ctx).recognizeWebimage(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // The error's message goes through the same onResult as a success.
                listener.onResult(error.getMessage());
            }
        });
    }
}
