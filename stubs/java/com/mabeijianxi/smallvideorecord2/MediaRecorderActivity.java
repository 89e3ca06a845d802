/*
 * Stand-in for small-video-record2's recorder screen (not served by any registry). There is no
 * camera to record from, so "录制" starts a clock and "完成" (allowed after recordTimeMin, forced
 * at recordTimeMax) writes a small MP4 file (a file-type header, no frames) into JianXiCamera's
 * video cache path and finishes with RESULT_OK and its absolute path in VIDEO_URI. Back cancels.
 * Must be declared in the manifest.
 */
package com.mabeijianxi.smallvideorecord2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MediaRecorderActivity extends Activity {

    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";
    public static final String VIDEO_URI = "video_uri";

    /** ftyp box: major brand isom, minor version 0x200, compatible isom, mp41. */
    private static final byte[] MP4_HEADER = {
            0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorderConfig config;
    private TextView clock;
    private Button record;
    private long startedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = SystemClock.elapsedRealtime() - startedAt;
            if (elapsed >= config.getRecordTimeMax()) {
                finishRecording();
                return;
            }
            clock.setText(String.format("%02d:%02d", elapsed / 60000, elapsed / 1000 % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = getIntent().getParcelableExtra(MEDIA_RECORDER_CONFIG_KEY);
        if (config == null) config = new MediaRecorderConfig.Buidler().build();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView size = new TextView(this);
        // The size is only shown on screen in this stub. Width, height, frame rate and bitrate
        // never shape the written file, whereas the library's recorder encodes the video with
        // these settings.
        size.setText(config.getSmallVideoWidth() + "x" + config.getSmallVideoHeight());
        root.addView(size);
        clock = new TextView(this);
        clock.setText("00:00");
        clock.setTextSize(32);
        root.addView(clock);
        record = new Button(this);
        record.setText("录制");
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startedAt == 0) {
                    startedAt = SystemClock.elapsedRealtime();
                    record.setText("完成");
                    handler.post(tick);
                } else if (SystemClock.elapsedRealtime() - startedAt < config.getRecordTimeMin()) {
                    Toast.makeText(MediaRecorderActivity.this, "录制时间太短", Toast.LENGTH_SHORT).show();
                } else {
                    finishRecording();
                }
            }
        });
        root.addView(record);
        setContentView(root);
    }

    private void finishRecording() {
        handler.removeCallbacks(tick);
        String dir = JianXiCamera.getVideoCachePath();
        File file = new File(dir != null ? dir : getCacheDir().getPath(), System.currentTimeMillis() + ".mp4");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(MP4_HEADER);
        } catch (IOException e) {
            Toast.makeText(this, "视频保存失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(VIDEO_URI, file.getAbsolutePath()));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
