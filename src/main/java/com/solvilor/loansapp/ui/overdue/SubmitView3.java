/*
 * Lets the user view and, when editing is allowed, change the vehicle photos of a collection visit
 * task, then submit their URLs. getData copies the incoming picture URLs into list, findView binds
 * that list to the grid adapter, and refreshView appends an empty "" entry that acts as the add
 * tile when editing is allowed. A picked or captured image comes back through onActivityResult and
 * is uploaded. onSuccess puts the returned URL at the front of list. Tapping ll_uploadNow posts
 * the comma-joined URLs, and that request's success returns the server JSON to the caller and
 * closes the screen.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter3_5_0.CollectionPicsAdapter;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.UploadImageObj;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.obj.update_3_9.VisitPicsVo;
import com.solvilor.loansapp.ui.other.LookPicturesActivity;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.widget.MyGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubmitView3 extends BaseActivity implements View.OnClickListener {


    private LinearLayout ll_uploadNow;
    private MyGridView my_gv;
    private CollectionPicsAdapter adapter;


    /**
     * Request codes that onActivityResult switches on: REQUESTCODE_CAMERA reads a PictureSelector
     * result, REQUESTCODE_ALBUM reads a content URI, and REQUESTCODE_TAKE_PHOTO_RESOULT reads a
     * Bitmap from the "data" extra.
     */
    private static final int REQUESTCODE_CAMERA = 1;
    private static final int REQUESTCODE_ALBUM = 2;
    private static final int REQUESTCODE_TAKE_PHOTO_RESOULT = 3;

    /**
     * Only the Bitmap-capture branch of onActivityResult sets pictureName and tempFile, and they
     * keep the last file written.
     */
    private String pictureName; //照片名字
    private File tempFile;  //临时图片文件
    private String urgeTid = "";
    private String orderId;
    /**
     * Together with state, these decide editing: the screen is editable only when contextflag is
     * not 2 and flag is 0, or flag is 1 with state "2".
     */
    private int flag = 0; //判断状态
    private int contextflag = 0; //判断状态

    private String state;
    private VisitPicsVo mVisitPicsVo;
    /**
     * Picture URLs shown in the grid; in editable mode the last entry is the "" add tile, and
     * every upload inserts at index 0 so that tile stays last.
     */
    private ArrayList<String> list;


    public SubmitView3() {
        super(R.layout.act_submitview3);
    }


    @Override
    protected void getData() {
        // The "data" extra must be a HashMap with every key below present. flag and contextflag
        // must be Integers, because unboxing a missing value throws NullPointerException.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        urgeTid = (String) map.get("urgeTid");
        orderId = (String) map.get("orderId");
        state = (String) map.get("state");
        flag = (int) map.get("flag");
        contextflag = (int) map.get("contextflag");
        mVisitPicsVo = (VisitPicsVo) map.get("VisitPicsVo");
        // A new list is filled here, so removals and inserts on list do not change the list held
        // by mVisitPicsVo.
        list = new ArrayList();
        list.addAll(mVisitPicsVo.getListPics());
    }

    @Override
    protected void findView() {
        ll_uploadNow = (LinearLayout) findViewById(R.id.ll_uploadNow);
        ll_uploadNow.setOnClickListener(this);
        my_gv = (MyGridView) findViewById(R.id.my_gv);
        // list must already exist, so getData has to run before findView. Later changes to list
        // are shown by calling notifyDataSetChanged.
        adapter = new CollectionPicsAdapter(this, list, R.layout.item_upload);
        my_gv.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, final int position) {
                switch (v.getId()) {
                    case R.id.delete_markView:
                        // Removes by grid position. For example, deleting position 0 of
                        // ["a","b",""] leaves ["b",""].
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.ll_img:
                        // This test matches refreshView: when contextflag is 2, no ""
                        // placeholder was added, so the last real picture opens in the viewer
                        // instead of the picker.
                        if (contextflag != 2 && (flag == 0 || (flag == 1 && "2".equals(state)))) {
                            // In editable mode the last position is the "" add tile, so tapping it
                            // opens the photo picker instead of the viewer.
                            if (position == list.size() - 1) { //最后一张添加按钮
                                PictureUtils.doPickPhotoAction(SubmitView3.this, false, false, 1);
                                return;
                            } else {//其他张图片都是查看大图
                                // Empty entries are left out. Because the only "" sits at the end,
                                // the pictures before it keep their indexes, so position still
                                // points at the tapped picture in the viewer list.
                                ArrayList<LookPicturesVo> lookPicturesVoList = new ArrayList<>();
                                for (int i = 0; i < list.size(); i++) {
                                    LookPicturesVo lookPicturesVo = new LookPicturesVo();
                                    if (!TextUtils.isEmpty(list.get(i))) {
                                        lookPicturesVo.setUrl(list.get(i));
                                        lookPicturesVo.setDateType(1);
                                        lookPicturesVoList.add(lookPicturesVo);
                                    }
                                }
                                HashMap<String, Object> hashList = new HashMap<>();
                                // The viewer opens only when at least one non-empty URL exists.
                                if (lookPicturesVoList.size() > 0) {
                                    hashList.put("postion", position);
                                    hashList.put("picUrl", lookPicturesVoList);
                                    startActivity(LookPicturesActivity.class, hashList);
                                }
                            }
                        } else {//只有查看大图功能

                            // In read-only mode no "" was appended, so every non-empty URL is
                            // passed to the viewer at its own index.
                            ArrayList<LookPicturesVo> lookPicturesVoList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                LookPicturesVo lookPicturesVo = new LookPicturesVo();
                                if (!TextUtils.isEmpty(list.get(i))) {
                                    lookPicturesVo.setUrl(list.get(i));
                                    lookPicturesVo.setDateType(1);
                                    lookPicturesVoList.add(lookPicturesVo);
                                }
                            }
                            HashMap<String, Object> hashList = new HashMap<>();
                            if (lookPicturesVoList.size() > 0) {
                                hashList.put("postion", position);
                                hashList.put("picUrl", lookPicturesVoList);
                                startActivity(LookPicturesActivity.class, hashList);
                            }

                        }
                        break;
                }
            }
        });

    }

    @Override
    protected void refreshView() {
        tv_title.setText("车辆照片");
        // contextflag 2 hides the submit button and adds no add tile, whatever flag and state
        // hold.
        if (contextflag == 2) {
            ll_uploadNow.setVisibility(View.GONE);
        } else {
            if (flag == 0 || (flag == 1 && "2".equals(state))) {

                // Appended after the adapter already holds list, so the grid shows the add tile as
                // its last cell.
                list.add("");
                ll_uploadNow.setVisibility(View.VISIBLE);
            } else {
                ll_uploadNow.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_uploadNow:
                // Submits the current pictures; the reply arrives in onSuccess under the save URL.
                saveBizUrgeVisitRecord(orderId);
                break;
        }

    }

    @Override
    public void onSuccess(String json, String url) {
        switch (url) {
            case "zs/v1/zimgOpr/upload":
                // The upload reply is parsed with Gson. Its URL goes to index 0, so for example
                // ["a",""] becomes ["b","a",""] and the add tile stays last.
                UploadImageObj uio = new Gson().fromJson(json, UploadImageObj.class);
                list.add(0, uio.getUrl());
                adapter.notifyDataSetChanged();
                break;
            case "zs/bizUrge/saveBizUrgeVisitRecord/v422":
                // Passes the raw save response back as the "data" extra with RESULT_OK and closes
                // this screen.
                Intent intent = new Intent();
                intent.putExtra("data", json);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUESTCODE_ALBUM://相册

                    // The album result must carry a URI, which is resolved to a file path. A path
                    // that does not point to an existing file stops here without uploading.
                    if (data == null) {
                        return;
                    }
                    Uri uri = data.getData();
                    String path = PictureUtils.getImageAbsolutePath(this, uri);//得到图片的路径

                    File file = new File(path);
                    if (!file.exists()) {
                        return;
                    }
                    HttpUtil.multiPictureUpload(this, "zs/v1/zimgOpr/upload", new File[]{file}, getUserData().getTid(), true);

                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri localUri = Uri.parse("file://" + path);
                    intent.setData(localUri);
                    this.sendBroadcast(intent);

                    break;

                case REQUESTCODE_TAKE_PHOTO_RESOULT://调用相机回调


                    try {
                        // Reads the thumbnail Bitmap from the "data" extra. A null intent or
                        // Bitmap throws, and the outer catch swallows it, so nothing is uploaded.
                        Bitmap photo = data.getParcelableExtra("data");

                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            //存储文件
                            pictureName = System.currentTimeMillis() + "temp_pic.png";
                            tempFile = new File(OtherFinals.DIR_IMG, pictureName);
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                            // 如果Sd卡被挂载
                            try {
                                FileOutputStream out = new FileOutputStream(tempFile);
                                // Writes the Bitmap as PNG, which is lossless, so the quality
                                // value 100 has no effect. The upload only starts after the stream
                                // is flushed and closed.
                                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.flush();
                                out.close();
                                //上传图片
                                HttpUtil.multiPictureUpload(this, "zs/v1/zimgOpr/upload", new File[]{new File(tempFile.getAbsolutePath())}, getUserData().getTid(), true);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case REQUESTCODE_CAMERA://获取图片
                    // Without external storage a toast is shown and nothing is uploaded.
                    if (PictureUtils.hasSdcard()) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first selected item is used. Its Android Q copy path is used
                        // when it starts with "/storage", then its plain path. Otherwise the path
                        // is treated as a URI and resolved through FileUtils.
                        if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath()) && selectList.get(0).getAndroidQToPath().startsWith("/storage")) {
                            path = selectList.get(0).getAndroidQToPath();
                        } else if (selectList.get(0).getPath().startsWith("/storage")) {
                            path = selectList.get(0).getPath();
                        } else {
                            path = FileUtils.getRealPathFromUri(this, Uri.parse(selectList.get(0).getPath()));
                        }
                        HttpUtil.multiPictureUpload(this, "zs/v1/zimgOpr/upload", new File[]{new File(path)}, getUserData().getTid(), true);
                    } else {
                        showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
            }
        }
    }

    /**
     * 上报 促收回访任务
     */
    private void saveBizUrgeVisitRecord(String orderId) {
        // The tid and urgeType come from mVisitPicsVo's visit text, so getData must have supplied
        // a VisitPicsVo with that text set.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);//单据Id
        map.put("urgeTid", urgeTid); //任务Id
        map.put("tid", mVisitPicsVo.getVisitText().getTid());
        map.put("urgeType", mVisitPicsVo.getVisitText().getUrgeType() + "");
        // Joins the entries with commas, leaving out the add-tile "". For example, ["a","b",""]
        // gives "a,b".
        String visitDatas = "";
        // An empty list leaves visitDatas as "", and that empty value is still posted.
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.isEmpty(list.get(i))) continue;
                if (i == 0) {
                    visitDatas = visitDatas + list.get(i);
                } else {
                    visitDatas = visitDatas + "," + list.get(i);

                }
            }

        }
        map.put("visitDatas", visitDatas);
        // The matching onSuccess case finishes the activity once this request succeeds.
        HttpUtil.httpPost(this, "zs/bizUrge/saveBizUrgeVisitRecord/v422", map, true);

    }
}
