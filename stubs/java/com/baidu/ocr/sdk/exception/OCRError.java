/*
 * Stand-in for Baidu OCR's error type (not served by any registry): the reason a request failed.
 */
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
