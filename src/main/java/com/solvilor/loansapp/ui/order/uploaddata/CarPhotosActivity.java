/*
 * Shows a grid of vehicle or collection photos and, in the editable modes, lets the user add local
 * photos that are uploaded at once. getData turns the intent's "data" map into carPhotos and picks
 * typeIndex. findView then builds the adapter over that same list and routes taps to the picker,
 * the viewer or deletion. Each new local photo goes to the front of both carPhotos and carPhotos1,
 * and uploadCarPhotos resends every path in carPhotos1, so onSuccess replaces urllist with the
 * whole server reply. onBackPressed returns urllist plus the remaining grid entries to the caller,
 * except in read-only mode typeIndex 4, where it returns no data.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.UpCarPhotosAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.up.BizVehicleAssessVo;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionDetailsVo;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionRecordVo;
import com.solvilor.loansapp.obj.updata_3_5_0.VisitRecDatasVo;
import com.solvilor.loansapp.obj.update_2_2.FileDataVo;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.ui.other.LookPicturesActivity;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarPhotosActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_back;
    private TextView tv_nodata;
    private LinearLayout none_linear;
    private LinearLayout ll_uploadNow;
    private TextView tv_uploadNow;
    private GridView gv_list;
    private TextView tv_staging;
    private String userId;
    private String orderNo;
    private String name;
    private OrderDetailsVo mOrderDetailsVo;
    private CollectionDetailsVo mCollectionDetailsVo;
    private String mSerialNo;
    private CollectionRecordVo mCollectionRecordVo;

    /**
     * Backing list of the grid, shared with the adapter. New entries are inserted at index 0, so
     * the "111" add-photo placeholder, when present, stays last.
     */
    private ArrayList<BizVehicleAssessVo> carPhotos;
    /**
     * Local file paths of photos picked on this screen, newest first; the whole list is uploaded
     * again on every addition.
     */
    private ArrayList<String> carPhotos1;
    private ArrayList<BizVehicleAssessVo> getBackUrlList;
    private UpCarPhotosAdapter adapter;
    /**
     * Server entries parsed from the latest upload reply; it is cleared and refilled on each
     * successful upload, never appended to.
     */
    private ArrayList<BizVehicleAssessVo> urllist;
    private int type;
    /**
     * Adapter mode set in getData. 4 only shows existing photos and makes onBackPressed return no
     * data; 0 and 3 let the last cell open the picker.
     */
    private int typeIndex;
    private int sum = 0;
    ArrayList<BizVehicleAssessVo> assessVosList;
    /**
     * Scratch object reused while building the placeholder and the seeded entries in getData.
     */
    BizVehicleAssessVo vo;

    public CarPhotosActivity() {
        super(R.layout.act_stdata);
    }


    @Override
    protected void getData() {
        carPhotos = new ArrayList<>();
        carPhotos1 = new ArrayList<>();

        // The caller must pass a HashMap under "data" holding at least "type"; a missing map or a
        // missing "type" fails with a NullPointerException on the lookup or the unboxing.
        HashMap map = (HashMap) getIntent().getSerializableExtra("data");

        type = (int) map.get("type");

        userId = (String) map.get("userId");

        // Type 1 shows the order's vehicle secPics read-only with dataType "1"; an empty or null
        // list shows the empty-state layout and leaves the grid empty.
        if (1 == type) {
            mOrderDetailsVo = (OrderDetailsVo) map.get("mOrderDetailsVo");
            ArrayList<String> secPics = mOrderDetailsVo.getVehicle().getSecPics();
            if (secPics != null && !secPics.isEmpty()) {
                typeIndex = 4;
                for (int i = 0; i < secPics.size(); i++) {
                    BizVehicleAssessVo mBizVehicleAssessVo = new BizVehicleAssessVo();
                    mBizVehicleAssessVo.setUrl(secPics.get(i));
                    mBizVehicleAssessVo.setDataType("1");
                    carPhotos.add(mBizVehicleAssessVo);
                }
            } else {
                none_linear = findViewById(R.id.none_linear);
                none_linear.setVisibility(View.VISIBLE);
                typeIndex = 0;
            }
        } else if (2 == type) {
            typeIndex = 3;

            int datakey = (int) map.get("datakey");
            if (datakey == 1) {

                ArrayList<BizVehicleAssessVo> urlList = (ArrayList<BizVehicleAssessVo>) map.get("urlList");


                if (urlList != null && !urlList.isEmpty()) {
                    // "111" 为添加照片的占位项
                    vo = new BizVehicleAssessVo();
                    vo.setUrl("111");
                    vo.setDataType("0");
                    carPhotos.add(vo);
                    // Inserting each entry at index 0 reverses the input and keeps the placeholder
                    // last: urlList [A, B] becomes [B, A, "111"].
                    for (int k = 0; k < urlList.size(); k++) {
                        vo = new BizVehicleAssessVo();
                        vo.setUrl(urlList.get(k).getUrl());
                        vo.setDataType(".jpg");
                        carPhotos.add(0, vo);
                    }


                }


            } else if (datakey == 2) {
                ArrayList<String> rejecturlList = (ArrayList<String>) map.get("rejecturlList");
                if (rejecturlList.size() > 0) {
                    vo = new BizVehicleAssessVo();
                    vo.setUrl("111");
                    vo.setDataType("0");
                    carPhotos.add(vo);
                    for (int k = 0; k < rejecturlList.size(); k++) {

                        vo = new BizVehicleAssessVo();
                        vo.setUrl(rejecturlList.get(k));
                        vo.setDataType(".jpg");
                        carPhotos.add(0, vo);
                    }
                }
            } else if (datakey == 3) {
                //合并 驳回和新添加的
                ArrayList<BizVehicleAssessVo> urlList = (ArrayList<BizVehicleAssessVo>) map.get("urlList");
                ArrayList<String> rejecturlList = (ArrayList<String>) map.get("rejecturlList");

                // The placeholder is added only when at least one list has items; both lists must
                // be non-null here, since size() is called on each.
                if (urlList.size() > 0 || rejecturlList.size() > 0) {
                    vo = new BizVehicleAssessVo();
                    vo.setUrl("111");
                    vo.setDataType("0");
                    carPhotos.add(vo);
                }


                for (int k = 0; k < urlList.size(); k++) {
                    vo = new BizVehicleAssessVo();
                    vo.setUrl(urlList.get(k).getUrl());
                    vo.setDataType(".jpg");
                    carPhotos.add(0, vo);
                }


                // Rejected URLs are inserted last, so they end up first and are tagged "2":
                // urlList [A] with rejecturlList [R1, R2] gives [R2, R1, A, "111"].
                for (int x = 0; x < rejecturlList.size(); x++) {
                    vo = new BizVehicleAssessVo();
                    vo.setUrl(rejecturlList.get(x));
                    vo.setDataType("2");
                    carPhotos.add(0, vo);
                }

            } else {
                vo = new BizVehicleAssessVo();
                vo.setUrl("111");
                vo.setDataType("0");
                carPhotos.add(vo);
            }


        } else if (3 == type) {

            // Type 3 shows collection detail photos read-only like type 1, but tags them ".jpg".
            mCollectionDetailsVo = (CollectionDetailsVo) map.get("CollectionDetailsVo");
            ArrayList<String> secPics = mCollectionDetailsVo.getSecPics();
            if (secPics != null && !secPics.isEmpty()) {
                typeIndex = 4;
                for (int i = 0; i < secPics.size(); i++) {
                    BizVehicleAssessVo mBizVehicleAssessVo = new BizVehicleAssessVo();
                    mBizVehicleAssessVo.setUrl(secPics.get(i));
                    mBizVehicleAssessVo.setDataType(".jpg");
                    carPhotos.add(mBizVehicleAssessVo);
                }
            } else {
                none_linear = findViewById(R.id.none_linear);
                none_linear.setVisibility(View.VISIBLE);
                typeIndex = 0;
            }

        } else if (4 == type) {

            // Type 4 shows the visit-record paths read-only; findView also switches the title and
            // the empty-state text for this type.
            mCollectionRecordVo = (CollectionRecordVo) map.get("CollectionRecordVo");
            ArrayList<VisitRecDatasVo> visitRecDatas = mCollectionRecordVo.getVisitRecDatas();
            if (visitRecDatas != null && !visitRecDatas.isEmpty()) {
                typeIndex = 4;
                for (int i = 0; i < visitRecDatas.size(); i++) {
                    BizVehicleAssessVo mBizVehicleAssessVo = new BizVehicleAssessVo();
                    mBizVehicleAssessVo.setUrl(visitRecDatas.get(i).getPath());
                    mBizVehicleAssessVo.setDataType("1");
                    carPhotos.add(mBizVehicleAssessVo);
                }
            } else {
                none_linear = findViewById(R.id.none_linear);
                none_linear.setVisibility(View.VISIBLE);
                typeIndex = 0;
            }

        } else {
            // Any other type starts editable, with only the add-photo placeholder.
            typeIndex = 0;
            vo = new BizVehicleAssessVo();
            vo.setUrl("111");
            vo.setDataType("0");
            carPhotos.add(vo);
        }


    }

    @Override
    protected void findView() {
        tv_nodata = findViewById(R.id.tv_nodata);
        if (type == 4) {
            tv_title.setText("催收照片");
            tv_nodata.setText("亲，没有上传催收照片哦~");
        } else {
            tv_title.setText("车辆照片");
        }
        urllist = new ArrayList<>();
        iv_back = findViewById(R.id.iv_back);
        ll_back.setOnClickListener(this);

        gv_list = findViewById(R.id.gv_list);
        ll_uploadNow = findViewById(R.id.ll_uploadNow);
        ll_uploadNow.setVisibility(View.GONE);

        // The adapter holds the carPhotos list itself, so later in-place edits only need
        // notifyDataSetChanged.
        adapter = new UpCarPhotosAdapter(this, carPhotos, R.layout.item_upload);
        if (typeIndex == 0) {
            adapter.setFlag(0);
        } else if (typeIndex == 3) {
            adapter.setFlag(3);
        } else if (typeIndex == 4) {
            adapter.setFlag(4);
        }
        gv_list.setAdapter(adapter);


        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, final int position) {
                switch (v.getId()) {
                    case R.id.ll_img:
                        // Tapping the last cell opens the picker unless in read-only mode;
                        // whenever a placeholder exists, that last cell is the placeholder.
                        if (position == carPhotos.size() - 1 && 4 != typeIndex) {
                            PictureUtils.doPickPhotoAction(CarPhotosActivity.this, getSeries_no(), mOnHanlderResultCallback, true, "1");
                        } else {
                            ArrayList<LookPicturesVo> picUrl = new ArrayList<>();
                            for (int x = 0; x < carPhotos.size(); x++) {
                                LookPicturesVo vo3 = new LookPicturesVo();
                                // The placeholder is skipped. Because it is last, every other
                                // entry keeps its carPhotos index, so position still points at the
                                // tapped photo inside picUrl.
                                if (!carPhotos.get(x).getUrl().equals("111")) {
                                    vo3.setUrl(carPhotos.get(x).getUrl());
                                    // A non-numeric dataType such as ".jpg" marks a remote entry
                                    // and is shown as type 1.
                                    String dataType = carPhotos.get(x).getDataType();
                                    vo3.setDateType(TextUtils.isDigitsOnly(dataType) ? Integer.parseInt(dataType) : 1);
                                    picUrl.add(vo3);
                                }
                            }

                            HashMap map = new HashMap();
                            if (picUrl.size() > 0) {
                                map.put("postion", position);
                                map.put("picUrl", picUrl);
                                startActivity(LookPicturesActivity.class, map);
                            }

                        }
                        break;

                    case R.id.iv_img:


                        break;
                    case R.id.delete_markView:
                        // Only real photos leave carPhotos. carPhotos1 drops the first entry with
                        // the same path, which changes nothing for URLs that were never picked
                        // locally.
                        if (!carPhotos.get(position).getUrl().equals("111")) {
                            carPhotos1.remove(carPhotos.get(position).getUrl());
                            carPhotos.remove(position);
                        }
                        // The size check keeps the index inside urllist, which can be shorter than
                        // carPhotos.
                        if (urllist != null && !urllist.isEmpty() && urllist.size() > position) {
                            urllist.remove(position);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String result, String url) {
        switch (url) {
            case "zs/v1/materials/uploadFileV2_2":
                Type listType = (new TypeToken<ArrayList<FileDataVo>>() {
                }).getType();
                Gson gson = new Gson();
                // The server response replaces urllist entirely. Entries keep the response order,
                // which follows the newest-first order of carPhotos1.
                ArrayList<FileDataVo> yList = gson.fromJson(result, listType);
                urllist.clear();

                for (int i = 0; i < yList.size(); i++) {
                    BizVehicleAssessVo vo = new BizVehicleAssessVo();
                    vo.setUrl(yList.get(i).getUrl());
                    vo.setDataType(yList.get(i).getDataType());
                    urllist.add(vo);
                }

                break;

            default:
                break;

        }

    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Each picked photo goes to the front of both lists with dataType "2", and the adapter
            // is switched to flag 2 before the redraw.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    String photoPath = resultList.get(i).getPhotoPath();

                    BizVehicleAssessVo vo = new BizVehicleAssessVo();
                    vo.setUrl(photoPath);
                    vo.setDataType("2");
                    adapter.setFlag(2);
                    carPhotos.add(0, vo);

                    carPhotos1.add(0, photoPath);
                }
                adapter.notifyDataSetChanged();
                // A single upload after the loop sends every path in carPhotos1, including ones
                // uploaded before.
                uploadCarPhotos();
            }
        }


        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(errorMsg);
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String androidQToPath;
        if (resultCode == Activity.RESULT_OK) {
            String imagePath = null;
            switch (requestCode) {
                // Request 1 is a PictureSelector result, and only its first selected item is used.
                case 1:
                    if (PictureUtils.hasSdcard()) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                        // The path is chosen in this order: the Android Q copy path if it starts
                        // with /storage, else the item path if it does, else the item path read as
                        // a content URI and resolved through FileUtils.
                        if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath()) && selectList.get(0).getAndroidQToPath().startsWith("/storage")) {
                            androidQToPath = selectList.get(0).getAndroidQToPath();
                        } else {
                            if (selectList.get(0).getPath().startsWith("/storage")) {
                                androidQToPath = selectList.get(0).getPath();

                            } else {
                                androidQToPath = FileUtils.getRealPathFromUri(this, Uri.parse(selectList.get(0).getPath()));
                            }
                        }

                        // Asks the media scanner to index the file so the gallery can see it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.parse("file://" + androidQToPath)));


                        BizVehicleAssessVo vo = new BizVehicleAssessVo();
                        vo.setUrl(androidQToPath);
                        vo.setDataType("2");
                        adapter.setFlag(2);
                        carPhotos.add(0, vo);
                        carPhotos1.add(0, androidQToPath);
                        adapter.notifyDataSetChanged();
                        uploadCarPhotos();
                    } else {
                        showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                case 2:
                    // Request 2 carries a content URI in getData, which is turned into an absolute
                    // file path; a null intent is ignored.
                    if (data != null) {
                        imagePath = PictureUtils.getImageAbsolutePath(this, data.getData());

                        BizVehicleAssessVo vo = new BizVehicleAssessVo();
                        vo.setUrl(imagePath);
                        vo.setDataType("2");
                        carPhotos.add(0, vo);

                        carPhotos1.add(0, imagePath);

                        adapter.setFlag(2);

                        adapter.notifyDataSetChanged();
                        uploadCarPhotos();
                    }
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onBackPressed() {

        // Read-only mode only reports RESULT_OK, with no data.
        if (typeIndex == 4) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            assessVosList = new ArrayList<>();

            // Result order is the uploaded server entries first, then the other grid entries.
            // Entries tagged "2" and the placeholder are left out, so carPhotos [local A "2", B
            // ".jpg", "111"] with urllist [A'] returns [A', B].
            if (urllist != null && !urllist.isEmpty()) {
                assessVosList.addAll(urllist);
            }

            if (carPhotos.size() > 0) {
                for (int i = 0; i < carPhotos.size(); i++) {
                    if (!carPhotos.get(i).getDataType().equals("2") && !carPhotos.get(i).getUrl().equals("111")) {
                        // The kept entry is retagged ".jpg" in place, so carPhotos itself is
                        // changed as well.
                        carPhotos.get(i).setDataType(".jpg");
                        assessVosList.add(carPhotos.get(i));
                    }
                }
            }


            Intent intent = new Intent();
            intent.putExtra("data", assessVosList);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }


    private void uploadCarPhotos() {
        // The array has one slot per carPhotos1 entry, and an empty path leaves its slot null.
        File[] f = new File[carPhotos1.size()];
        for (int i = 0; i < carPhotos1.size(); i++) {
            if (!TextUtils.isEmpty(carPhotos1.get(i))) {
                f[i] = new File(carPhotos1.get(i));
            }
        }
        // The reply comes back through onSuccess under this same endpoint string, where it refills
        // urllist.
        HttpUtil.multiPictureUpload(this, "zs/v1/materials/uploadFileV2_2", f, getUserData().getTid(), true, "");
    }

    /**
     * Asks for confirmation before uploading off Wi-Fi: the positive button only dismisses, while
     * the negative one calls uploadCarPhotos.
     */
    protected void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("当前网络不在Wi-Fi状态下,确定上传吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("继续上传", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                uploadCarPhotos();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


}
