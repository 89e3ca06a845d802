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
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        StringBuilder hint = new StringBuilder("请依次完成:");
        for (String motion : motions) {
            hint.append(' ').append(motionName(motion));
        }
        TextView hintView = new TextView(this);
        hintView.setText(hint);
        root.addView(hintView);
        Button start = new Button(this);
        start.setId(android.R.id.button1);
        start.setText("开始检测");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capture();
            }
        });
        root.addView(start);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        root.addView(cancel);
        setContentView(root);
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
        Bitmap photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.LTGRAY);
        for (int i = 0; i < motions.length; i++) {
            try (FileOutputStream fos = new FileOutputStream(new File(folder, "image" + i + ".jpg"))) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } catch (IOException e) {
                Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        setResult(RESULT_OK);
        finish();
    }
}
