/*
 * Keeps a per-user list of recorded videos, shows it in a grid, and lets the user record, play or
 * delete clips. The list lives in a cache keyed by the user's tid. getData loads it, recording
 * adds an entry in onActivityResult, deleting removes one, and onResume drops entries whose video
 * file is gone. Each change writes the whole list back with setVideoCache, toggles the no-data
 * view and refreshes the adapter. Recording is handed to MediaRecorderActivity, and only a result
 * with request code VIDEO_WITH_DATA and RESULT_OK is handled.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter2_9_3.VideoAssisentAdapter;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.update_2_9.VideoAssistantCacheVo;
import com.solvilor.loansapp.util.BitmapUtil;
import com.solvilor.loansapp.widget.MyGridView;

import java.io.File;
import java.util.ArrayList;

public class VideoAssistantActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the recorder launch; onActivityResult ignores results that carry any other
     * code.
     */
    public static final int VIDEO_WITH_DATA = 10;
    private ArrayList<VideoAssistantCacheVo> list;

    private RecyclerView data_recy;

    private VideoAssisentAdapter adapter;
    private MyGridView myGridView;
    private LinearLayout ll_nodata;

    public VideoAssistantActivity() {
        super(R.layout.act_videoassistant);
    }

    @Override
    protected void getData() {
        list = new ArrayList<VideoAssistantCacheVo>();

        String tid = getUserData().getTid();
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        // A null or empty cache leaves list as the new empty list and shows the no-data view;
        // otherwise list is replaced by the cached list.
        if (getVideoCache(tid) != null && !getVideoCache(tid).isEmpty()) {
            list = getVideoCache(tid);
        } else {
            ll_nodata.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 判断文件是否存在
     *
     * @param filePath
     * @return
     */
    public boolean fileIsExists(String filePath) {
        // Any exception counts as a missing file, including the NullPointerException that File
        // throws for a null path, so entries without a path are pruned in onResume.
        try {
            File f = new File(filePath);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (list != null && list.size() > 0) {
            // Pruning is skipped while the adapter is null.
            if (adapter != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (!fileIsExists(list.get(i).getVideoPaths())) {
                        // Stepping i back after a removal keeps the next element from being
                        // skipped: with [a, b, c] and b missing, i goes from 1 to 0 and then back
                        // to 1, which now holds c.
                        list.remove(i);
                        i--;
                    }
                }
                //去除无效数据后替换缓存
                setVideoCache(list, getUserData().getTid());
                // The cache has just been rewritten even if nothing was removed, and the
                // visibility check here uses the pruned size.
                if (list != null && list.size() > 0) {
                    ll_nodata.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    protected void findView() {
        tv_title.setText("视频助手");
        tv_right.setText("拍摄");
        tv_right.setOnClickListener(this);
        myGridView = (MyGridView) findViewById(R.id.item_gv);
        adapter = new VideoAssisentAdapter(this, list, R.layout.item_upload);
        myGridView.setAdapter(adapter);
        // Clicks report the id of the view tapped inside an item, and that id selects between
        // playing and deleting below.
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                switch (v.getId()) {
                    case R.id.ll_img: {
                        String videos = list.get(position).getVideoPaths();
                        playvideo("file://" + videos);
                        break;
                    }
                    case R.id.delete_markView: {//删除视频
                        // 从缓存重新载入列表后再删除
                        list.clear();
                        list.addAll(getVideoCache(getUserData().getTid()));
                        // Clearing and refilling keeps the same list object the adapter was given,
                        // and position is then removed from the freshly loaded cache order.
                        list.remove(position);

                        //修改缓存
                        setVideoCache(list, getUserData().getTid());
                        if (list != null && list.size() > 0) {
                            ll_nodata.setVisibility(View.GONE);
                        } else {
                            ll_nodata.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }


    @Override
    protected void refreshView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == VIDEO_WITH_DATA) {
                String videoPath = data.getStringExtra(MediaRecorderActivity.VIDEO_URI);
                Log.e("videospath", videoPath);
                // Thumbnail names carry the current time in milliseconds, so each recording gets
                // its own image file under DIR_IMG.
                String videoPicPath = OtherFinals.DIR_IMG + System.currentTimeMillis() + "video_pic.png";
                // Asks the media scanner to index the new video so that gallery apps can find it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + videoPath)));
                boolean is = BitmapUtil.saveBitmap2file(getVideoThumbnail(videoPath), videoPicPath);
                if (is) {//图片存在本地
                    // If the thumbnail could not be saved, no entry is added and the recorded file
                    // stays out of the list.
                    VideoAssistantCacheVo zsvo = new VideoAssistantCacheVo();
                    zsvo.setVideoPaths(videoPath);
                    zsvo.setZommImgPaths(videoPicPath);
                    list.add(zsvo);
                    //修改缓存
                    setVideoCache(list, getUserData().getTid());
                    if (list != null && list.size() > 0) {
                        ll_nodata.setVisibility(View.GONE);
                    } else {
                        ll_nodata.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The config caps clips at 5 * 60 * 1000 = 300000 ms (five minutes) and needs at least
            // 1500 ms; it records 360 by 480 at up to 20 fps and 600000 bit/s.
            case R.id.tv_right: {
                // 视频配置
                MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                        .fullScreen(false)
                        .smallVideoWidth(360)
                        .smallVideoHeight(480)
                        .recordTimeMax(5 * 60 * 1000)
                        .recordTimeMin(1500)
                        .maxFrameRate(20)
                        .videoBitrate(600000)
                        .captureThumbnailsTime(1)
                        .build();
                Intent intent = new Intent(this, MediaRecorderActivity.class);
                intent.putExtra(MediaRecorderActivity.MEDIA_RECORDER_CONFIG_KEY, config);
                // The recorder's result comes back to onActivityResult under VIDEO_WITH_DATA.
                startActivityForResult(intent, VIDEO_WITH_DATA);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String json, String param) {

    }

}
