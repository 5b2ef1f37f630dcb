// Stand-in for Baidu OCR (not served): why an OCR request failed.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    /** the OCR service cannot be reached */
    public static final int NETWORK_REQUEST_ERROR = 283504;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
