/*
 * Stand-in for Baidu OCR's result callback (not served by any registry): one of the two methods is
 * called, on the main thread, for each request.
 */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {

    void onResult(T result);

    void onError(OCRError error);
}
