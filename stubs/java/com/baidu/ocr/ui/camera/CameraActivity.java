/*
 * Stand-in for Baidu OCR's camera screen (com.baidu.ocr.ui.camera, not served by any registry).
 * There is no camera here: "拍照" (android.R.id.button1) stores a blank grey card-sized photo as a
 * JPEG at KEY_OUTPUT_FILE_PATH and finishes with RESULT_OK, echoing KEY_CONTENT_TYPE in the result;
 * "取消" (android.R.id.button2) finishes with RESULT_CANCELED and no data. Views are built in code.
 */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.File;

import standin.CaptureScreen;

public class CameraActivity extends Activity {

    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    public static final String CONTENT_TYPE_GENERAL = "general";
    public static final String CONTENT_TYPE_ID_CARD_FRONT = "IDCardFront";
    public static final String CONTENT_TYPE_ID_CARD_BACK = "IDCardBack";
    public static final String CONTENT_TYPE_BANK_CARD = "bankCard";

    private String outputFilePath;
    private String contentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        outputFilePath = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);

        String hint = CONTENT_TYPE_ID_CARD_FRONT.equals(contentType) ? "请拍摄身份证正面"
                : CONTENT_TYPE_ID_CARD_BACK.equals(contentType) ? "请拍摄身份证反面"
                : CONTENT_TYPE_BANK_CARD.equals(contentType) ? "请拍摄银行卡" : "请拍摄证件";
        CaptureScreen.show(this, hint, CaptureScreen.button(this, android.R.id.button1, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        }));
    }

    private void takePicture() {
        File out = new File(outputFilePath);
        out.getParentFile().mkdirs();
        if (!CaptureScreen.saveJpeg(this, CaptureScreen.blankPhoto(856, 540), out)) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(KEY_CONTENT_TYPE, contentType));
        finish();
    }
}
