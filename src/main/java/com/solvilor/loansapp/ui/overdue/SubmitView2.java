/*
 * Runs a screen for recording an on-site visit to a home or workplace address, made of a one-shot
 * Baidu location fix, a typed detail address and a grid of uploaded photos. getData unpacks the
 * caller's extras into the shared list of photo URLs, findView binds that list to the grid
 * adapter, and refreshView picks the labels and decides whether the form is editable. Chosen or
 * cropped photos come back through onActivityResult and are uploaded, and onSuccess inserts each
 * returned URL into the list. Submitting posts every field plus the comma-joined URLs, then hands
 * the save response back to the caller and closes.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * The activity is its own click listener, so the locate text and the upload button both route
 * through onClick by view id.
 */
public class SubmitView2 extends BaseActivity  implements View.OnClickListener {

    private File tempFile;
    private TextView tv_bz;
    private TextView tv_txt1;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_locaddress;

    private EditText et_address;

    private LinearLayout ll_uploadNow;
    private MyGridView my_gv;
    private String pictureName;//拍摄的图片名称
    //声明LocationClient类对象
    public LocationClient mLocationClient = null;
    //声明定位回调监听器
    public BDLocationListener myListener = new MyLocationListener();
    private CollectionPicsAdapter adapter;

    /**
     * Photo URLs shown in the grid. In editable mode its last entry is an empty string that acts
     * as the add-photo cell.
     */
    private ArrayList<String> list;

    /**
     * urgeTid, orderId and state come from the caller's extras. state is compared with the string
     * "2" only when flag is 1.
     */
    private String urgeTid = "", orderId, state;
    /**
     * The form is editable when flag is 0, or when flag is 1 and state is "2", and in either case
     * contextflag is not 2. A contextflag of 2 always gives the read-only layout.
     */
    private int flag = 0, contextflag = 0;
    private VisitPicsVo  mVisitPicsVo;

    /**
     * Coordinates are kept as strings and sent unchanged on submit. They stay null until a
     * location fix with an address or a loaded record with a tid sets them.
     */
    private String  lonstr;
    private String latstr;
    public SubmitView2() {
        super(R.layout.act_submitview2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_uploadNow:
                saveBizUrgeVisitRecord(orderId);
                break;
            case R.id.tv_locaddress:
                // Each tap builds a new client, sets its options, attaches the listener and starts
                // it. The listener stops it after the first result.
                mLocationClient = new LocationClient(getApplicationContext());
                initLocation();
                mLocationClient.registerLocationListener(myListener);    //注册监听函数
                mLocationClient.start();
                break;
        }
    }

    @Override
    protected void getData() {
        Intent intent = getIntent();
        // The extras must hold a HashMap under "data" containing every key read below. flag and
        // contextflag are unboxed to int, so both must be present.
        HashMap<String, Object> bundle = (HashMap<String, Object>) intent.getSerializableExtra("data");
        urgeTid = (String) bundle.get("urgeTid");
        orderId = (String) bundle.get("orderId");
        state = (String) bundle.get("state");
        flag = (int) bundle.get("flag");
        contextflag = (int) bundle.get("contextflag");
        mVisitPicsVo= (VisitPicsVo) bundle.get("VisitPicsVo");
        // Copies the loaded pictures into a new list, so adds and deletes on this screen change
        // only this list.
        list = new ArrayList<>();
        list.addAll(mVisitPicsVo.getListPics());
    }

    @Override
    protected void findView() {
        tv_bz = (TextView) findViewById(R.id.tv_bz);
        tv_txt1 = (TextView) findViewById(R.id.tv_txt1);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_locaddress = (TextView) findViewById(R.id.tv_locaddress);
        tv_locaddress.setOnClickListener(this);
        et_address = (EditText) findViewById(R.id.et_address);
        ll_uploadNow = (LinearLayout) findViewById(R.id.ll_uploadNow);
        ll_uploadNow.setOnClickListener(this);
        tv_bz = (TextView) findViewById(R.id.tv_bz);
        my_gv = (MyGridView) findViewById(R.id.my_gv);
        // The adapter is given this same list instance, so every change to list is followed by
        // notifyDataSetChanged.
        adapter = new CollectionPicsAdapter(this, list, R.layout.item_upload);
        my_gv.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                switch (v.getId()) {
                    case R.id.ll_img:
                        // This is the same editable test refreshView uses, so the placeholder cell
                        // exists exactly when this branch can open the picker.
                        if ((flag == 0 || (flag == 1 && "2".equals(state))) && contextflag != 2) {
                            // In editable mode the last cell is the empty placeholder, so tapping
                            // it opens the photo picker. The result arrives later in
                            // onActivityResult.
                            if (position == list.size() - 1) {
                                PictureUtils.doPickPhotoAction(SubmitView2.this, false, false,1);
                            } else {
                                // Builds a preview list of the non-empty URLs and passes the
                                // tapped position. For example, list ["u1","u2",""] with position
                                // 1 gives two pictures and shows "u2". This lines up because the
                                // only empty entry is the last one.
                                ArrayList<LookPicturesVo> listPic = new ArrayList<>();
                                //增加图片
                                for (int i = 0; i < list.size(); i++) {
                                    LookPicturesVo lookPicturesVo = new LookPicturesVo();
                                    if (!TextUtils.isEmpty(list.get(i))) {
                                        lookPicturesVo.setUrl(list.get(i));
                                        lookPicturesVo.setDateType(1);
                                        listPic.add(lookPicturesVo);
                                    }
                                }
                                HashMap<String, Object> map = new HashMap<>();
                                if (listPic.size() > 0) {
                                    map.put("postion", position);
                                    map.put("picUrl", listPic);
                                    startActivity(LookPicturesActivity.class, map);
                                }
                            }
                        } else {
                            // In read-only mode every tap previews, including a tap on the last
                            // cell.
                            ArrayList<LookPicturesVo> listPic = new ArrayList<>();
                            //增加图片
                            for (int i = 0; i < list.size(); i++) {
                                LookPicturesVo lookPicturesVo = new LookPicturesVo();
                                if (!TextUtils.isEmpty(list.get(i))) {
                                    lookPicturesVo.setUrl(list.get(i));
                                    lookPicturesVo.setDateType(1);
                                    listPic.add(lookPicturesVo);
                                }
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            if (listPic.size() > 0) {
                                map.put("postion", position);
                                map.put("picUrl", listPic);
                                startActivity(LookPicturesActivity.class, map);
                            }
                        }
                        break;
                    case R.id.delete_markView:
                        // Removes by adapter position from the shared list. This relies on the
                        // grid showing list entries one to one.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void refreshView() {
        // urgeType 0 selects the home-address wording. Any other value selects the workplace
        // wording.
        if (mVisitPicsVo.getVisitText().getUrgeType() == 0) {
            tv_1.setText("详细家庭地址");
            tv_2.setText("住址环境照片");
            tv_title.setText("家庭地址照片");
        } else {
            tv_1.setText("详细工作单位地址");
            tv_2.setText("工作单位照片");
            tv_title.setText("工作单位照片");
        }

        if (contextflag == 2) {
            et_address.setHint("");
            ll_uploadNow.setVisibility(View.GONE);
        } else {
            if (flag == 0 || (flag == 1 && "2".equals(state))) {
                if (mVisitPicsVo.getVisitText().getUrgeType() == 0){
                    et_address.setHint("请输入家庭地址");
                }else {
                    et_address.setHint("请输入工作单位");
                }
                // Appends the add-photo placeholder last. Uploads insert at index 0, so it stays
                // at the end, where the click handler expects it.
                list.add("");
                ll_uploadNow.setVisibility(View.VISIBLE);
            } else {
                et_address.setHint("");
                ll_uploadNow.setVisibility(View.GONE);
            }
        }
        // Only a loaded record with a non-empty tid prefills the form. A blank GPS or detail
        // address leaves that view unchanged, while the coordinates are copied as they are.
        if (!TextUtils.isEmpty(mVisitPicsVo.getVisitText().getTid())) {
            if (!TextUtils.isEmpty(mVisitPicsVo.getVisitText().getGpsAddress())){
                tv_locaddress.setText(mVisitPicsVo.getVisitText().getGpsAddress());
            }
            if (!TextUtils.isEmpty(mVisitPicsVo.getVisitText().getDetailAddress())){
                et_address.setText(mVisitPicsVo.getVisitText().getDetailAddress());
            }
            lonstr=mVisitPicsVo.getVisitText().getLongitude();
            latstr=mVisitPicsVo.getVisitText().getLatitude();

        }

    }

    @Override
    public void onSuccess(String result, String method) {
        switch (method) {
            // Requests are told apart by the same method string passed to HttpUtil when they were
            // sent.
            case "zs/v1/zimgOpr/upload":
                UploadImageObj uploadImageObj = new Gson().fromJson(result, UploadImageObj.class);
                // Inserts the new URL at the front so the placeholder stays last. For example,
                // ["u1",""] plus upload "u2" becomes ["u2","u1",""].
                list.add(0, uploadImageObj.getUrl());
                adapter.notifyDataSetChanged();
                break;
            case "zs/bizUrge/saveBizUrgeVisitRecord/v422":
                // Passes the raw save response back to the calling screen under "data" with
                // RESULT_OK, then closes.
                Intent in = new Intent();
                in.putExtra("data", result);
                setResult(RESULT_OK, in);
                finish();
                break;
        }

    }

    /**
     * 定位设置
     */
    private void initLocation() {
        // Configures a single high-accuracy fix in bd09ll coordinates that also asks for an
        // address, a description and nearby POIs.
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0);
        // Asks for address information with the fix. The listener keeps coordinates only when an
        // address string comes back.
        option.setAddrType("all");
        option.setIsNeedAddress(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //需要位置语义化信息
        option.setIsNeedLocationDescribe(true);
        //需要周边POI列表
        option.setIsNeedLocationPoiList(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(false)
        option.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.SetIgnoreCacheException(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        option.setEnableSimulateGps(false);
        // Options are applied before start(), which onClick calls right after this returns.
        mLocationClient.setLocOption(option);
    }

    /***
     * 实现定位回调
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //获取定位结果
            StringBuffer sb = new StringBuffer(256);

            sb.append("time : ");
            sb.append(bdLocation.getTime());    //获取定位时间

            // The two failure types only show a toast. Execution still continues to the address
            // check below, which clears the shown text when no address came back.
            if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                showToast("网络不同导致定位失败，请检查网络是否通畅");
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                showToast("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机,检查应用权限是否开启定位");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(bdLocation.getLocationDescribe());    //位置语义化信息
            // With no address the shown text is cleared, but latstr and lonstr keep their earlier
            // values. With an address, the coordinates are stored as decimal strings.
            if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                tv_locaddress.setText("");
            } else {
                latstr = bdLocation.getLatitude() + "";//纬度
                lonstr = bdLocation.getLongitude() + "";//经度
                tv_locaddress.setText(bdLocation.getAddrStr());
            }
            // Stops after the first callback so the one-shot request does not leave the client
            // running. A later tap creates a fresh client.
            mLocationClient.stop();
            Log.i("BaiduLocationApiDem", sb.toString());
        }

        public void onConnectHotSpotMessage(String s, int i) {
        }
    }

    /**
     * Colours every character but the last dark and the last one orange. For "Name*", the range
     * [0,4) is dark and [4,5) is orange. s needs at least one character, because the spans end at
     * s.length() - 1.
     */
    private void initText(String s, TextView tv) {
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        //最后一个字符单独着色，其余文字为深色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")), 0, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")), s.length() - 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(style);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // 从相册选择
                    if (data != null) {
                        // Gallery result: resolves the content URI to a file path and returns
                        // early if that file does not exist. Otherwise it uploads the file.
                        String path = PictureUtils.getImageAbsolutePath(this, data.getData());
                        File pFile = new File(path);
                        if (!pFile.exists()) return;
                        HttpUtil.multiPictureUpload(this, "zs/v1/zimgOpr/upload", new File[]{pFile}, getUserData().getTid(), true);
                        // Asks the media scanner to index the chosen file path.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                    }
                    break;
                case 3:
                    // 裁剪结果
                    try {
                        // Crop result: the cropped Bitmap is read from the "data" extra. Any
                        // exception, including a null intent, is printed and the case ends without
                        // uploading.
                        Bitmap bitmap = data.getParcelableExtra("data");
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            // 保存裁剪后的图片
                            pictureName = String.valueOf(System.currentTimeMillis()) + "temp_pic.png";
                            tempFile = new File(OtherFinals.DIR_IMG, pictureName);
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                            FileOutputStream out = null;
                            try {
                                out = new FileOutputStream(tempFile);
                                // The PNG is written and the stream closed before upload, so the
                                // uploaded file is complete.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                                out.flush();
                                out.close();
                                File[] files = new File[]{new File(tempFile.getAbsolutePath())};
                                HttpUtil.multiPictureUpload(this, "zs/v1/zimgOpr/upload", files, getUserData().getTid(), true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    // PictureSelector 选择结果
                    if (PictureUtils.hasSdcard()) {
                        // Picker result: only the first selected item is uploaded.
                        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                        String path = "";
                        // Prefers the Android Q copy path when it lies under /storage, then the
                        // plain path under /storage. Otherwise it treats the path as a URI and
                        // resolves it to a real file path.
                        if (!TextUtils.isEmpty(localMediaList.get(0).getAndroidQToPath()) && localMediaList.get(0).getAndroidQToPath().startsWith("/storage")) {
                            path = localMediaList.get(0).getAndroidQToPath();
                        } else if (localMediaList.get(0).getPath().startsWith("/storage")) {
                            path = localMediaList.get(0).getPath();
                        } else {
                            path = FileUtils.getRealPathFromUri(this, Uri.parse(localMediaList.get(0).getPath()));
                        }
                        // Every upload branch calls the same endpoint, so onSuccess handles them
                        // all the same way.
                        HttpUtil.multiPictureUpload(this, "zs/v1/zimgOpr/upload", new File[]{new File(path)}, getUserData().getTid(), true);
                    } else {
                        // Without external storage nothing is uploaded and only a toast is shown.
                        showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
            }
        }
    }


    private void saveBizUrgeVisitRecord(String orderid) {
        HashMap<String, String> map = new HashMap<>();
        // The submitted user id is the logged-in user's tid, not the visit record's tid, which is
        // sent separately below.
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderid);
        map.put("longitude", lonstr);
        map.put("latitude", latstr);
        map.put("urgeTid", urgeTid);
        map.put("tid", mVisitPicsVo.getVisitText().getTid());
        map.put("urgeType", mVisitPicsVo.getVisitText().getUrgeType()+"");
        // Sends the text currently shown by the locate view, so whatever it displays at submit
        // time is what gets saved.
        map.put("gpsAddress", tv_locaddress.getText().toString());
        map.put("detailAddress", et_address.getText().toString());
        String visitDatas = "";
        // Joins the entries in order with commas and no trailing separator. For example, ["a.png",
        // "b.png"] gives "a.png,b.png", and an empty list gives "". The empty add-photo entry is
        // left out.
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
        // The response returns to onSuccess under this method string, which hands it to the caller
        // and closes the screen.
        HttpUtil.httpPost(this, "zs/bizUrge/saveBizUrgeVisitRecord/v422", map, true);
    }

}
