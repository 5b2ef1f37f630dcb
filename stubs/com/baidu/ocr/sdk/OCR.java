// Stand-in for Baidu OCR (not served): the OCR service. There is none here: asking for a token
// answers with an error, and there is no licence.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

public class OCR {

    private static OCR instance;
    private Context context;

    private OCR(Context context) {
        this.context = context;
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR(context.getApplicationContext());
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        // Fails before returning, unlike Baidu's SDK, which answers later, after asking its server
        // for a token.
        listener.onError(notAvailable());
    }

    /** Reads the text in a web picture: the service is not there, which the listener is told. */
    public void recognizeWebimage(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        listener.onError(notAvailable());
    }

    private static OCRError notAvailable() {
        return new OCRError(OCRError.NETWORK_REQUEST_ERROR, "OCR service not available");
    }

    /** The licence of the OCR service: there is none. */
    public String getLicense() {
        return null;
    }

    public void release() {
        context = null;
        instance = null;
    }
}
