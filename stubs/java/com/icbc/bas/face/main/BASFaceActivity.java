/*
 * Stand-in for the ICBC face SDK's liveness screen (com.icbc.bas.face, not served by any
 * registry). There is no camera or liveness engine here: "开始检测" (android.R.id.button1) stores a
 * blank grey photo as a JPEG in the cache dir and hands it to the app's ILiveCheckCallback, whose
 * answer (Result.success/fail) ends the screen; "取消" (android.R.id.button2) finishes with
 * RESULT_CANCELED. Views are built in code.
 */
package com.icbc.bas.face.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.icbc.bas.face.base.Result;
import com.icbc.bas.face.defines.ILiveCheckCallback;
import com.icbc.bas.face.utils.BASFaceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BASFaceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText("请正对屏幕进行活体检测");
        root.addView(hint);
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

    private void capture() {
        Bitmap photo = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.LTGRAY);
        File out = new File(getCacheDir(), "bas_face_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Result result = new Result(this, out.getAbsolutePath());
        ILiveCheckCallback callback = BASFaceHelper.getInstance().getLiveCheckCallback();
        if (callback == null || !callback.onCaptureSuccess(this, result)) {
            result.success();
        }
    }
}
