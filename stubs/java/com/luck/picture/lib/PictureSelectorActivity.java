/*
 * Stand-in for PictureSelector 2.x's picker screen (com.luck.picture.lib, not served by any
 * registry). Views are built in code. "相册" (android.R.id.button3) opens the system picker
 * (ACTION_GET_CONTENT, several items when more than one may be chosen) and copies each chosen item
 * into the app's external Pictures folder; "拍照" (android.R.id.button1, offered for images when the
 * camera is allowed) stands in for the camera, which is not there, and stores a blank grey JPEG in
 * that folder; "取消" (android.R.id.button2) gives RESULT_CANCELED. The result is RESULT_OK with the
 * stored files as a LocalMedia list under PictureConfig.EXTRA_RESULT_SELECTION.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.CaptureScreen;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_MAX = "picture_max_select_num";
    static final String EXTRA_MIN = "picture_min_select_num";
    static final String EXTRA_CAMERA = "picture_is_camera";

    private static final int REQUEST_PICK = 1;

    private int mimeType;
    private int maxSelectNum;
    private int minSelectNum;
    private int fileCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mimeType = getIntent().getIntExtra(EXTRA_MIME_TYPE, PictureMimeType.ofImage());
        maxSelectNum = getIntent().getIntExtra(EXTRA_MAX, 9);
        minSelectNum = getIntent().getIntExtra(EXTRA_MIN, 0);

        Button album = CaptureScreen.button(this, android.R.id.button3, "相册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAlbum();
            }
        });
        // The camera button appears only for images here; PictureSelector 2.x also offers its
        // camera in the video and all-media galleries, recording a video when the gallery is
        // ofVideo.
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, true) && mimeType == PictureMimeType.ofImage()) {
            CaptureScreen.show(this, null, CaptureScreen.button(this, android.R.id.button1, "拍照", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePicture();
                }
            }), album);
        } else {
            CaptureScreen.show(this, null, album);
        }
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*"
                : mimeType == PictureMimeType.ofVideo() ? "video/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // A pick over the limit is refused whole, with a toast, and the screen stays open for
        // another try; PictureSelector 2.x instead stops the user from ticking more than
        // maxSelectNum items in its own grid.
        if (uris.size() > maxSelectNum) {
            Toast.makeText(this, "你最多可以选择" + maxSelectNum + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        if (uris.isEmpty() || uris.size() < minSelectNum) {
            Toast.makeText(this, "至少选择" + Math.max(minSelectNum, 1) + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                result.add(store(uri));
            }
        } catch (IOException e) {
            Toast.makeText(this, "文件读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        finishWith(result);
    }

    private LocalMedia store(Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File out = newFile(extension == null ? "dat" : extension);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        return new LocalMedia(out.getAbsolutePath(), out.getAbsolutePath());
    }

    private void takePicture() {
        File out = newFile("jpg");
        if (!CaptureScreen.saveJpeg(this, CaptureScreen.blankPhoto(640, 480), out)) {
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(new LocalMedia(out.getAbsolutePath(), out.getAbsolutePath()));
        finishWith(result);
    }

    private File newFile(String extension) {
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + "_" + (fileCount++) + "." + extension);
    }

    private void finishWith(ArrayList<LocalMedia> result) {
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }
}
