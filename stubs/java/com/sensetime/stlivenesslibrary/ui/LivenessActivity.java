/*
 * Stand-in for SenseTime's liveness screen (com.sensetime.stlivenesslibrary.ui, not served by any
 * registry). There is no camera or liveness engine here: the screen lists the motions asked for in
 * "com.sensetime.liveness.motionSequence"; "开始检测" (android.R.id.button1) stores one blank grey
 * JPEG per motion, image0.jpg, image1.jpg, ..., in the EXTRA_RESULT_PATH folder and finishes with
 * RESULT_OK; "取消" (android.R.id.button2) finishes with RESULT_CANCELED and stores nothing. Views
 * are built in code.
 */
package com.sensetime.stlivenesslibrary.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

import standin.CaptureScreen;

public class LivenessActivity extends Activity {

    public static String OUTPUT_TYPE = "outType";
    public static String COMPLEXITY = "complexity";
    public static String EXTRA_RESULT_PATH = "resultPath";

    private static final String EXTRA_MOTION_SEQUENCE = "com.sensetime.liveness.motionSequence";

    private String[] motions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sequence = getIntent().getStringExtra(EXTRA_MOTION_SEQUENCE);
        motions = TextUtils.isEmpty(sequence) ? new String[]{"BLINK"} : sequence.trim().split("\\s+");

        StringBuilder hint = new StringBuilder("请依次完成:");
        for (String motion : motions) {
            hint.append(' ').append(motionName(motion));
        }
        CaptureScreen.show(this, hint, CaptureScreen.button(this, android.R.id.button1, "开始检测", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        }));
    }

    private static String motionName(String motion) {
        switch (motion) {
            case "BLINK":
                return "眨眼";
            case "MOUTH":
                return "张嘴";
            case "NOD":
                return "点头";
            case "YAW":
                return "摇头";
            default:
                return motion;
        }
    }

    private void capture() {
        File folder = new File(getIntent().getStringExtra(EXTRA_RESULT_PATH));
        folder.mkdirs();
        Bitmap photo = CaptureScreen.blankPhoto(480, 640);
        for (int i = 0; i < motions.length; i++) {
            if (!CaptureScreen.saveJpeg(this, photo, new File(folder, "image" + i + ".jpg"))) {
                return;
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
