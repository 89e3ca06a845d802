/*
 * Builds and submits one field-visit collection record made of a located address, a typed detailed
 * address, a remark and photos. Tapping the location field starts a one-shot Baidu location
 * request, and its listener fills in the address and coordinates. Photos from the gallery, the
 * camera or the picture selector are uploaded first. onSuccess puts each returned URL at the front
 * of list, whose empty last entry is the "add" cell. Submit checks the two addresses, asks for
 * confirmation, then posts the record as JSON. A successful submit returns RESULT_OK and closes
 * the page.
 */
package com.solvilor.loansapp.ui.collection;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter3_5_0.CollectionPicsAdapter;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.UploadImageObj;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionRecordVo;
import com.solvilor.loansapp.obj.updata_3_5_0.VisitRecDatasVo;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.ui.other.LookPicturesActivity;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.MyGridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
    @acName com.solvilor.loansapp.ui.collection.collection提交催收页面
 */
public class SubmitCollectionActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_bz;                          //备注
    private TextView tv_txt1;                        //定位地址
    private TextView tv_txt2;                        //详细地址
    private TextView tv_locaddress;                  //定位地址内容
    private EditText et_address;                     //详细地址内容
    private EditText et_remark;                      //补充说明
    private LinearLayout ll_uploadNow;               //提交

    private MyGridView my_gv;
    //适配器
    private CollectionPicsAdapter adapter;
    //数据集合
    private ArrayList<String> list;
    /**
     * These hold the coordinates as strings and are set only when a fix comes with a non-empty
     * address. Otherwise they stay null and are submitted as null.
     */
    private String latstr;
    private String lonstr;

    /**
     * Where the camera bitmap is saved as a PNG before upload. The name is the current time in
     * milliseconds plus a fixed suffix, so each capture gets its own file.
     */
    private File tempFile;
    private String pictureName;

    /**
     * Both values come from the HashMap in the "data" extra and are sent back with the submission.
     */
    private String orderId;
    private String doorUrgeId;

    public SubmitCollectionActivity() {
        super(R.layout.act_submitcollection);
    }

    @Override
    protected void getData() {
        list = new ArrayList<>();
        // The empty string is the "add photo" cell. Uploaded URLs are inserted at index 0, so this
        // entry stays last, and the click handler and initdata both rely on that.
        list.add("");
        // The extra must be a HashMap whose "orderId" and "doorUrgeId" values are Strings. Any
        // other value type fails the cast here.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        orderId = (String) map.get("orderId");
        doorUrgeId = (String) map.get("doorUrgeId");
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void findView() {
        tv_title.setText("提交催收记录");

        tv_bz = (TextView) findViewById(R.id.tv_bz);
        tv_txt1 = (TextView) findViewById(R.id.tv_txt1);
        tv_txt2 = (TextView) findViewById(R.id.tv_txt2);

        tv_locaddress = (TextView) findViewById(R.id.tv_locaddress);
        tv_locaddress.setOnClickListener(this);
        et_address = (EditText) findViewById(R.id.et_address);
        et_remark = (EditText) findViewById(R.id.et_remark);

        ll_uploadNow = (LinearLayout) findViewById(R.id.ll_uploadNow);
        ll_uploadNow.setOnClickListener(this);

        tv_bz = (TextView) findViewById(R.id.tv_bz);
        T.initText0("以下加 * 为必填", tv_bz);

        // initText gives the trailing asterisk of each required label its own color.
        initText("定位地址 *", tv_txt1);
        initText("详细地址 *", tv_txt2);


        my_gv = (MyGridView) findViewById(R.id.my_gv);
        adapter = new CollectionPicsAdapter(this, list, R.layout.item_upload);

        my_gv.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, final int position) {
                switch (view.getId()) {
                    case R.id.ll_img: //点击事件
                        // Only the last index, the empty placeholder, opens the photo picker. Any
                        // other index opens the picture viewer.
                        int size = list.size() - 1;
                        if (position == size) {
                            PictureUtils.doPickPhotoAction(SubmitCollectionActivity.this, false, false, 0);

                        } else {
                            // Empty entries are skipped, so the viewer list holds only real URLs.
                            // Because the placeholder is last, a photo keeps its index in both
                            // lists.
                            ArrayList<LookPicturesVo> objlist = new ArrayList<LookPicturesVo>();
                            for (int i = 0; i < list.size(); i++) {
                                LookPicturesVo obj = new LookPicturesVo();
                                if (!TextUtils.isEmpty(list.get(i))) {
                                    obj.setUrl(list.get(i));
                                    obj.setDateType(1);
                                    objlist.add(obj);
                                }
                            }

                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // The viewer is started only when at least one photo exists.
                            if (objlist.size() > 0) {
                                map.put("postion", position);
                                map.put("picUrl", objlist);
                                startActivity(LookPicturesActivity.class, map);
                            }
                        }
                        break;
                    case R.id.delete_markView: //删除图片
                        // Removing the URL here also drops it from the submission, since initdata
                        // reads the same list.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tap creates a new client, applies the options, registers the listener and
            // starts it. The listener stops the client after its first callback, so each tap gives
            // one fix.
            case R.id.tv_locaddress://定位
                //声明LocationClient类
                mLocationClient = new LocationClient(getApplicationContext());
                //初始化定位参数信息
                initLocation();
                //注册监听函数
                mLocationClient.registerLocationListener(myListener);
                //开启定位
                mLocationClient.start();
                break;
            case R.id.ll_uploadNow: //点击提交
                // Location is checked before the detailed address, and only these two are
                // required. The remark and the photos may be empty.
                if (TextUtils.isEmpty(tv_locaddress.getText().toString())) {
                    showToast("请定位当前地址");
                    return;
                }
                if (TextUtils.isEmpty(et_address.getText().toString())) {
                    showToast("请输入详细地址");
                    return;
                }
                // The request is sent only from the dialog's confirm button.
                submitDialog("确定提交此条催收记录吗？");
                break;
        }
    }

    /**
     * 设置标题文字颜色，末尾字符高亮显示
     *
     * @param title
     * @param tv
     */
    private void initText(String title, TextView tv) {
        // Colors every character except the last with the first span, and the last character with
        // the second. For "定位地址 *" (6 chars) that is [0,5) and [5,6), which is the asterisk. An
        // empty title would give an end index of -1, so callers pass non-empty text.
        SpannableStringBuilder ssb = new SpannableStringBuilder(title);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")), 0, title.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置颜色
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")), title.length() - 1, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置颜色
        tv.setText(ssb);
    }

    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            // The uploaded URL goes in at index 0, so the newest photo shows first and the
            // placeholder stays last.
            case "zs/v1/zimgOpr/upload":
                UploadImageObj obj = new Gson().fromJson(response, UploadImageObj.class);
                list.add(0, obj.getUrl());
                adapter.notifyDataSetChanged();
                break;
            // RESULT_OK tells the calling screen the record was saved before this page closes.
            case "zs/postloan/submitDoorUrgeDetails/v3_5":
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 定位的数据
     */
    public class MyLocationListener implements BDLocationListener {

        /**
         * Runs once per start. It builds a log line, shows a toast for network or criteria errors,
         * and fills the address fields from the fix.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            // GPS and network fixes need no message here. Other location types that are not listed
            // fall through with no toast.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation) {

            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                showToast("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                showToast("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机,检查应用权限是否开启定位");
            }
            sb.append("\nlocationdescribe : ");// 位置语义化信息，获取语义化描述
            sb.append(location.getLocationDescribe());

            // An empty address clears the field, which blocks submission until a later fix brings
            // an address. The coordinates keep whatever values they had before.
            if (TextUtils.isEmpty(location.getAddrStr())) {
                tv_locaddress.setText("");
            } else {
                // Appending "" turns each double into its Double.toString form, e.g. 39.9 becomes
                // "39.9".
                latstr = location.getLatitude() + "";
                lonstr = location.getLongitude() + "";
                tv_locaddress.setText(location.getAddrStr());
            }
            // Stopping here keeps each tap to a single request.
            mLocationClient.stop();
            Log.i("BaiduLocationApiDem", sb.toString());
        }

        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    private void initLocation() {
        // Must run before start() so the client uses these options. Asking for an address is what
        // makes getAddrStr return a value that the listener can check.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);  //设置定位模式为高精度
        option.setCoorType("bd09ll");       //设置返回的定位结果坐标系为bd09ll
        option.setScanSpan(0);              //仅定位一次
        option.setAddrType("all");           //设置地址信息类型
        option.setIsNeedAddress(true);              //需要地址信息
        option.setOpenGps(true);            //使用gps
        option.setLocationNotify(true);     //GPS有效时输出GPS结果
        option.setIsNeedLocationDescribe(true); //需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);  //需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false); //stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);  //收集CRASH信息
        option.setEnableSimulateGps(false); //过滤GPS仿真结果
        mLocationClient.setLocOption(option);
    }

    //声明类
    public LocationClient mLocationClient = null;
    //声明定位回调监听器
    public BDLocationListener myListener = new MyLocationListener();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. Request code 2 is the gallery, 3 is the camera and 1
        // is the picture selector, and each one ends in the same upload call.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //结果回调 相册选择
                case 2:
                    // Resolves the content URI to a file path by reading the MediaStore DATA
                    // column of the first row, then uploads that file.
                    if (data != null) {
                        Uri uri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};
                        //查询所选图片的路径
                        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                        //将光标移至开头
                        cursor.moveToFirst();
                        //获得图片路径所在列的索引值
                        int column_index = cursor.getColumnIndex(proj[0]);
                        //根据索引值获取图片路径
                        String path = cursor.getString(column_index);
                        cursor.close();
                        // The upload goes out with the user id. Its response comes back through
                        // onSuccess under the same path string.
                        HttpUtil.multiPictureUpload(SubmitCollectionActivity.this, "zs/v1/zimgOpr/upload", new File[]{new File(path)}, getUserData().getTid(), true);
                    }
                    break;
                case 3://拍照
                    try {
                        // The bitmap is read from the result's "data" extra. It is saved and
                        // uploaded only when external storage is mounted, and otherwise nothing
                        // happens.
                        Bitmap photo = data.getParcelableExtra("data");
                        // 判断sdcard卡是否存在
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            // 获取图片地址
                            pictureName = System.currentTimeMillis() + "temp_pic.png";
                            // 获取SD卡目录下的文件
                            tempFile = new File(OtherFinals.DIR_IMG, pictureName);
                            // 判断文件是否存在
                            if (tempFile.exists()) {
                                //删除文件
                                tempFile.delete();
                            }

                            // The stream is flushed and closed before the upload starts, so the
                            // server gets the whole PNG. A failure is only printed, and no URL is
                            // added.
                            try {
                                FileOutputStream outstr = new FileOutputStream(tempFile);
                                photo.compress(Bitmap.CompressFormat.PNG, 100, outstr);
                                outstr.flush();
                                outstr.close();
                                HttpUtil.multiPictureUpload(SubmitCollectionActivity.this, "zs/v1/zimgOpr/upload", new File[]{new File(tempFile.getAbsolutePath())}, getUserData().getTid(), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Only the first selected item is used. An Android Q copy path under /storage is
                // preferred, then the original path if it starts with /storage, and otherwise the
                // path is parsed as a URI and resolved through FileUtils.
                case 1:
                    if (PictureUtils.hasSdcard()) {//是否有sd卡
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                        String imgPath = "";
                        if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath()) && selectList.get(0).getAndroidQToPath().startsWith("/storage")) {
                            imgPath = selectList.get(0).getAndroidQToPath();
                        } else if (selectList.get(0).getPath().startsWith("/storage")) {
                            imgPath = selectList.get(0).getPath();
                        } else {
                            String path = selectList.get(0).getPath();
                            Uri uriPath = Uri.parse(path);
                            imgPath = FileUtils.getRealPathFromUri(this, uriPath);
                        }

                        HttpUtil.multiPictureUpload(SubmitCollectionActivity.this, "zs/v1/zimgOpr/upload", new File[]{new File(imgPath)}, getUserData().getTid(), true);
                    } else {
                        // Without a card the selection is dropped and only a toast is shown.
                        showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
            }
        }
    }

    /**
     * 提交信息
     */
    private void submitDoorUrgeDetails() {
        // The record is sent as a JSON string under "UrgeVisitDtlVoJson", next to the user, order
        // and visit ids.
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        map.put("doorUrgeId", doorUrgeId);
        map.put("UrgeVisitDtlVoJson", gson.toJson(initdata()));
        HttpUtil.httpPost(this, "zs/postloan/submitDoorUrgeDetails/v3_5", map, true);
    }

    /**
     * 组装要提交的催收记录
     */
    private CollectionRecordVo initdata() {
        // Copies the form fields and the stored coordinates, which may be null, into the record.
        // Only non-empty list entries become photos, e.g. ["u2","u1",""] gives two VisitRecDatasVo
        // with paths "u2" then "u1".
        CollectionRecordVo obj = new CollectionRecordVo();
        obj.setRemark(et_remark.getText().toString());
        obj.setAddress(et_address.getText().toString());
        obj.setGpsAddress(tv_locaddress.getText().toString());
        obj.setLatitude(latstr);
        obj.setLongitude(lonstr);
        ArrayList<VisitRecDatasVo> objlist = new ArrayList<VisitRecDatasVo>();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                VisitRecDatasVo obj1 = new VisitRecDatasVo();
                obj1.setPath(list.get(i));
                objlist.add(obj1);
            }
        }
        obj.setVisitRecDatas(objlist);
        return obj;
    }

    /**
     * 提交数据前确认
     */
    private void submitDialog(String title) {
        // The positive button only closes the dialog. The negative button is the one that sends
        // the record.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(title);
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request is started before the dialog closes. Its result arrives
                        // later in onSuccess.
                        submitDoorUrgeDetails();
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
