/*
 * Stand-in for GalleryFinal's picker screens (not served by any registry). It lists the
 * device's images from MediaStore in a grid (shown through the configured ImageLoader, paused
 * while scrolling by the configured PauseOnScrollListener) under a title bar in the theme's
 * colours. Single mode returns the tapped photo; multi mode toggles up to mutiSelectMaxSize
 * photos and returns them on "完成". The camera (mode or grid cell when enableCamera) uses the
 * system camera app. Picked images are copied into the app's cache, so each PhotoInfo path is
 * a readable local file. Must be declared in the manifest.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class PhotoSelectActivity extends Activity {

    private static final int REQUEST_CAMERA = 1001;

    private final List<Uri> photos = new ArrayList<>();
    private final List<Uri> selected = new ArrayList<>();
    private int mode;
    private Uri cameraUri;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("mode", GalleryFinal.MODE_SINGLE);
        if (mode == GalleryFinal.MODE_CAMERA) {
            if (savedInstanceState == null) takePhoto();
            return;
        }
        CoreConfig core = GalleryFinal.getCoreConfig();
        ThemeConfig theme = core.themeConfig;
        int dp = (int) getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(theme.titleBarBgColor);
        ImageView back = new ImageView(this);
        if (theme.iconBack != 0) back.setImageResource(theme.iconBack);
        back.setPadding(12 * dp, 12 * dp, 12 * dp, 12 * dp);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back, new LinearLayout.LayoutParams(48 * dp, 48 * dp));
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(theme.titleBarTextColor);
        title.setTextSize(18);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setTextColor(Color.WHITE);
        StateListDrawable fab = new StateListDrawable();
        fab.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(theme.fabPressedColor));
        fab.addState(new int[]{}, new ColorDrawable(theme.fabNornalColor));
        done.setBackground(fab);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) deliver(new ArrayList<>(selected));
            }
        });
        done.setVisibility(mode == GalleryFinal.MODE_MUTI ? View.VISIBLE : View.GONE);
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(2 * dp);
        grid.setVerticalSpacing(2 * dp);
        final PhotoAdapter adapter = new PhotoAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Uri uri = adapter.getItem(position);
                if (uri == null) {
                    takePhoto();
                } else if (mode == GalleryFinal.MODE_SINGLE) {
                    List<Uri> one = new ArrayList<>();
                    one.add(uri);
                    deliver(one);
                } else if (selected.remove(uri)) {
                    updateDone();
                } else if (selected.size() >= GalleryFinal.functionConfig.mutiSelectMaxSize) {
                    Toast.makeText(PhotoSelectActivity.this,
                            "最多选择" + GalleryFinal.functionConfig.mutiSelectMaxSize + "张", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(uri);
                    updateDone();
                }
                adapter.notifyDataSetChanged();
            }
        });
        if (core.pauseOnScrollListener != null) {
            core.pauseOnScrollListener.setActivity(this);
            grid.setOnScrollListener(core.pauseOnScrollListener);
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        loadPhotos();
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void loadPhotos() {
        // Every image in MediaStore goes into one list, newest first; GalleryFinal's own picker
        // also lets the user switch between photo folders, which this screen has no way to do.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                photos.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            }
        } finally {
            cursor.close();
        }
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + GalleryFinal.functionConfig.mutiSelectMaxSize + ")");
    }

    private void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            fail("没有可用的相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        if (resultCode == RESULT_OK) {
            List<Uri> one = new ArrayList<>();
            one.add(cameraUri);
            deliver(one);
        } else {
            if (cameraUri != null) getContentResolver().delete(cameraUri, null, null);
            if (mode == GalleryFinal.MODE_CAMERA) finish();
        }
    }

    /** Copies the picked images into the cache on a worker thread, then reports on the main thread. */
    private void deliver(final List<Uri> uris) {
        final GalleryFinal.OnHanlderResultCallback callback = GalleryFinal.callback;
        final int requestCode = GalleryFinal.requestCode;
        final File dir = new File(getCacheDir(), "galleryfinal");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoInfo> result = new ArrayList<>();
                String error = null;
                try {
                    dir.mkdirs();
                    for (Uri uri : uris) {
                        File file = new File(dir, System.currentTimeMillis() + "_" + result.size() + ".jpg");
                        InputStream stream = getContentResolver().openInputStream(uri);
                        if (stream == null) throw new FileNotFoundException(uri.toString());
                        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                        }
                        // The reported path names the copy in this app's cache, not the image's
                        // own file, which is what GalleryFinal's picker hands back.
                        result.add(new PhotoInfo(file.getAbsolutePath()));
                    }
                } catch (IOException e) {
                    error = "图片读取失败";
                }
                final String errorMsg = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (errorMsg != null) {
                            callback.onHanlderFailure(requestCode, errorMsg);
                        } else {
                            callback.onHanlderSuccess(requestCode, result);
                        }
                    }
                });
            }
        }).start();
        finish();
    }

    @Override
    protected void onDestroy() {
        PauseOnScrollListener listener = GalleryFinal.getCoreConfig().pauseOnScrollListener;
        if (listener != null && listener.getActivity() == this) listener.setActivity(null);
        super.onDestroy();
    }

    private void fail(String message) {
        GalleryFinal.callback.onHanlderFailure(GalleryFinal.requestCode, message);
        finish();
    }

    private final class PhotoAdapter extends BaseAdapter {

        private final boolean camera = GalleryFinal.functionConfig.enableCamera;

        @Override
        public int getCount() {
            return photos.size() + (camera ? 1 : 0);
        }

        @Override
        public Uri getItem(int position) {
            return camera ? (position == 0 ? null : photos.get(position - 1)) : photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout cell = new FrameLayout(PhotoSelectActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            Uri uri = getItem(position);
            if (uri == null) {
                TextView label = new TextView(PhotoSelectActivity.this);
                label.setText("拍照");
                label.setGravity(Gravity.CENTER);
                cell.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return cell;
            }
            ImageView image = new ImageView(PhotoSelectActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GalleryFinal.getCoreConfig().imageLoader.displayImage(PhotoSelectActivity.this, uri.toString(), image,
                    new ColorDrawable(Color.LTGRAY), size, size);
            if (selected.contains(uri)) {
                TextView check = new TextView(PhotoSelectActivity.this);
                check.setText("✓");
                check.setTextColor(Color.WHITE);
                check.setBackgroundColor(GalleryFinal.getCoreConfig().themeConfig.fabNornalColor);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return cell;
        }
    }
}
