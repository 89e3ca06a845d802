/*
 * Collects a used-car description and photos and submits them for offline valuation by an
 * appraiser. The vehicle comes from one of three sources: a selection screen; a VIN lookup that
 * runs 800 ms after the VIN field holds 17 characters; or an OCR scan of a vehicle licence that
 * fills the VIN field and so triggers that lookup. Province, bank and licence date are picked in
 * dialogs that report back through mHandler by message code. Server replies all arrive in
 * onSuccess, keyed by request path. Photos upload one at a time, each success starting the next,
 * and their URLs collect in list ahead of a trailing empty add-tile entry.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.Public_Choice_Adapter;
import com.solvilor.loansapp.baiduocr.FileUtil;
import com.solvilor.loansapp.baiduocr.RecognizeService;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BrandObj;
import com.solvilor.loansapp.obj.DrivingVo;
import com.solvilor.loansapp.obj.ModelObj;
import com.solvilor.loansapp.obj.ProvincesObj;
import com.solvilor.loansapp.obj.SeriseObj;
import com.solvilor.loansapp.obj.UploadImageObj;
import com.solvilor.loansapp.obj.Valuation;
import com.solvilor.loansapp.obj.VehPriceVo;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.obj.update_2_2.Che300ModelVo;
import com.solvilor.loansapp.obj.update_3_9.GpsTypeVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.ui.order.createorder.IntentionalVehicleActivity;
import com.solvilor.loansapp.ui.other.LookPicActivity;
import com.solvilor.loansapp.util.AllCapTransformationMethod;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.util.ExplainUtils;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureSelectorUtils;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.util.Public_Choice_Pop;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.DateDialog;
import com.solvilor.loansapp.widget.MyGridView;
import com.solvilor.loansapp.widget.PhotoDialog;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.SetRemarkDialog;
import com.solvilor.loansapp.widget.UploadProgressDialog;
import com.solvilor.loansapp.zhentianloansapp.adapter.UploadPicAdapter;
import com.solvilor.loansapp.zhentianloansapp.tool.VehRecordActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 车估-车估计算器-线下车辆评估
 */

public class CarPrice_ValuationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the vehicle selection screen; its result fills the brand, series and model
     * fields in onActivityResult.
     */
    public static final int MY_CARTYPE = 111;
    private LinearLayout ll_cartype;
    private TextView tv_cartype;
    private ContainsEmojiEditText et_vin;
    private ImageView iv_help_vin;
    private ImageView iv_scan;
    /**
     * Used only to debounce the VIN lookup through delayRun; dialog results go through mHandler
     * instead.
     */
    private Handler handler = new Handler();
    /**
     * delayRun queries the VIN only when this is 2, and only the VIN watcher sets it to 2.
     */
    private int vinOrmileage = 0;
    private BrandObj brandObj;
    private SeriseObj seriseObj;
    private ModelObj modelObj;
    /**
     * Holds the last key read from a VIN lookup reply; "1" marks a reply that carries a list of
     * matching models under that key.
     */
    private String vinKey;
    /**
     * These names are sent on submit and shown in tv_cartype; the matching ids below are null for
     * a manually typed vehicle.
     */
    private String vserial;
    private String vbrand;
    private String vmodel;
    private String vserialId;
    private String vbrandId;
    private String vmodelId;
    private Public_LinearLayout val_city;
    private Public_LinearLayout val_cardtime;
    private Public_LinearLayout val_isbadCar;
    private UploadPicAdapter adapter;
    private ContainsEmojiEditText val_mleager;
    private ContainsEmojiEditText val_color;
    /**
     * Set by the province dialog (message 5) or by a CAR_CITY result, and sent as provinceId on
     * submit.
     */
    private String provinceId;
    /**
     * Minimum registration year of the chosen model, used as the first year of the licence-date
     * picker; it is 0 until a model is chosen.
     */
    private int startYear;
    private String City;
    private TextView tv_photoHint;
    /**
     * Local path of the file currently uploading, which is always the head of uploadList when an
     * upload starts.
     */
    private String picPath = "";
    /**
     * Queue of local image paths still to upload; onSuccess removes the head after each successful
     * upload, so order is kept.
     */
    private ArrayList<String> uploadList = null;
    private MyGridView gv_img;
    /**
     * Uploaded image URLs followed by one trailing "" entry that the grid shows as the add tile,
     * so the real photo count is size() - 1.
     */
    private  ArrayList<String> list;
    private String provincesName;
    private String cityName;
    private String beCity;
    private ArrayList<Valuation> mValuationsList;
    private String beProvince;
    private String series_no;
    private String vmodelServId;
    /**
     * Size of the current upload batch, -1 before any batch; progress is shown as totalNum minus
     * the files still queued.
     */
    private Integer totalNum = -1;
    /**
     * Non-null while a batch is uploading; set back to null after the last file so the next batch
     * opens a fresh dialog.
     */
    private UploadProgressDialog mDialog = null;
    private TextView tv_bottom;

    /**
     * Hands the layout to BaseActivity, which is expected to call findView and getData.
     */
    public CarPrice_ValuationActivity() {
        super(R.layout.cal_car_pricevaluation);
    }

    @Override
    protected void getData() {
        // Starts the OCR token request early so licence scanning can work when the user taps the
        // scan icon.
        initAccessToken();
        tv_title.setText("车价估值");
        tv_title.setTextColor(Color.parseColor("#191919"));
        tv_right.setText("记录");
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void findView() {
        // Wires every clickable view to onClick and attaches the VIN and mileage watchers.
        tv_bottom = findViewById(R.id.public_botoom_2_tv);
        tv_bottom.setText("开始估值");
        tv_bottom.setOnClickListener(this);
        tv_bottom.setSelected(true);
        ll_cartype = findViewById(R.id.ll_cartype);
        tv_cartype = findViewById(R.id.tv_cartype);
        ll_cartype.setOnClickListener(this);
        et_vin = findViewById(R.id.et_vin);
        et_vin.setTransformationMethod(new AllCapTransformationMethod());
        et_vin.addTextChangedListener(VinTextWatcher);
        iv_help_vin = findViewById(R.id.iv_help_vin);
        iv_help_vin.setOnClickListener(this);
        iv_scan = findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(this);

        val_city = findViewById(R.id.val_city);
        val_city.setOnClickListener(this);
        val_cardtime = findViewById(R.id.val_cardtime);
        val_cardtime.setOnClickListener(this);
        val_isbadCar = findViewById(R.id.val_isbadCar);
        val_isbadCar.setOnClickListener(this);

        val_mleager = findViewById(R.id.val_mleager);
        val_color = findViewById(R.id.val_color);
        val_mleager.addTextChangedListener(mleagerListener);

        val_city.getTextView_1().setHint("请选择");
        val_city.getTextView_1().setHintTextColor(Color.parseColor("#B3B3B3"));
        val_cardtime.getTextView_1().setHint("请选择");
        val_cardtime.getTextView_1().setHintTextColor(Color.parseColor("#B3B3B3"));

        // Popup used to choose among several VIN matches; its cancel button is routed through
        // onClick.
        pop = new Public_Choice_Pop();
        pop.initPopView(this, R.layout.cal_car_calculate);
        pop.getCancel().setOnClickListener(this);

        //上传图片
        tv_photoHint = findViewById(R.id.tv_photoHint);
        T.initText("车辆图片 *", tv_photoHint);
        T.initText("进件银行 *",val_isbadCar.getText_title());
        gv_img = (MyGridView) findViewById(R.id.gv_img);

        uploadList = new ArrayList<String>();

        // Seeded with only the add-tile placeholder, so an empty form shows a single add button.
        list = new ArrayList<>();
        list.add("");

        adapter = new UploadPicAdapter(this,list,R.layout.item_upload);
        gv_img.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        // The last position is the placeholder, so tapping it adds a photo; any
                        // other position opens the preview.
                        if (list.size() - 1 == position) {
                            replacePic("");
                        } else {
                            Map<String, Object> params = new HashMap<>();
                            ArrayList<OrderDataListVo> photoList = new ArrayList();
                            // Builds preview entries for every real photo and skips the
                            // placeholder; with list ["a","b",""], tapping position 1 opens the
                            // viewer on the second of two images.
                            for (int i = 0; i < list.size() - 1; i++) {
                                OrderDataListVo orderDataListVo = new OrderDataListVo();
                                orderDataListVo.setImageType(1);
                                orderDataListVo.setUrl("https://images.example/" + list.get(i));
                                photoList.add(orderDataListVo);
                            }
                            if (photoList.size() > 0) {
                                params.put("curposition", (position));
                                params.put("picUrl", photoList);
                                startActivity(LookPicActivity.class, params);
                            }
                        }

                        break;

                    case R.id.delete_markView:
                        // Removing shifts later URLs down; submit and preview read whatever
                        // remains in list, with the placeholder still last.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        break;

                    default:
                        break;
                }
            }
        });

    }

    ;

    /**
     * Requests camera and storage permissions together; RxPermissions.request emits one combined
     * value that is true only when all of them are granted, and only then is the photo dialog
     * shown.
     */
    private void replacePic(final String picUrl) {
        RxPermissions mRxPermissions = new RxPermissions(this);
        mRxPermissions.request(Manifest.permission.CAMERA
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                ,Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The dialog reports the user's choice back through mHandler using
                            // codes 2 and 3, which open the two picker variants.
                            PhotoDialog.doPhotoAction(CarPrice_ValuationActivity.this, mHandler, picUrl, 2, 3);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Request codes for the city result and for the licence-scanning camera, matched in
     * onActivityResult.
     */
    public static final int CAR_CITY = 112;
    private static final int REQUEST_CODE_VEHICLE_LICENSE = 120;
    private Public_Choice_Pop pop;
    private Public_Choice_Adapter mAdapter;
    /**
     * Reads the VIN when it runs, not when it was posted, so the text present after the 800 ms
     * delay is what gets queried.
     */
    Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            if (2 == vinOrmileage) {
                String num = et_vin.getText().toString().trim();
                getVinCarInfo(num);
            }
        }
    };
    /**
     * Receives dialog results by message code: 1 is the licence date, 2 and 3 open the photo
     * pickers, 4 is the chosen bank, and 5 is the chosen province.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    val_cardtime.setText_2(msg.obj + "");
                    break;
                case 2:
                    PictureSelectorUtils.picSelect(CarPrice_ValuationActivity.this);
                    break;
                case 3:
                    PictureSelectorUtils.picSelect(CarPrice_ValuationActivity.this,false,1,1,9);
                    break;
                case 4:
                    val_isbadCar.setText_2(msg.obj + "");
                    break;
                case 5:
                    // Only the province is updated here; City and cityName keep their earlier
                    // values.
                    ProvincesObj provincesObj = (ProvincesObj) msg.obj;
                    provinceId = provincesObj.getProvId();
                    provincesName = provincesObj.getProvName();
                    val_city.setText_2(provincesName);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Keeps the mileage field a number no greater than 99.99 with at most four decimals, restoring
     * the previous text when an edit breaks those rules.
     */
    TextWatcher mleagerListener = new TextWatcher() {

        // Snapshot taken before each edit, used as the restore point when the new text is
        // rejected.
        private String previousText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int a = s.length();
        }

        @Override
        public void afterTextChanged(Editable s) {

            String text = s.toString();
            // Setting the text re-enters this watcher, so each branch returns to avoid working on
            // stale text; typing "." into an empty field leaves "0".
            if (text.startsWith(".") || ".".equals(val_mleager.getText().toString())) {
                val_mleager.setText("0");
                val_mleager.setSelection(val_mleager.getText().toString().length());
                return;
            } else if (text.startsWith("00")) {
                val_mleager.setText(previousText);
                val_mleager.setSelection(val_mleager.getText().toString().length());
                return;
            } else if (text.startsWith("00.")) {
                val_mleager.setText(previousText);
                val_mleager.setSelection(val_mleager.getText().toString().length());
                return;
            }

            if (!".".equals(val_mleager.getText().toString())) {
                String txet = val_mleager.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    // Values above the limit revert; with "10" shown, typing "0" gives "100",
                    // which reverts to "10".
                    if (99.99 < Double.valueOf(text)) {
                        val_mleager.setText(previousText);
                        val_mleager.setSelection(val_mleager.getText().toString().length());
                    }

                    // A bare "0.00" clears the field.
                    if ("0.00".equals(s.toString())) {
                        val_mleager.setText("");
                    }
                }
            }

            // Returns when there is no dot, or the dot is first; otherwise extra decimals are cut.
            // For "1.23456", posDot is 1 and 5 digits follow, so the character at index 6 is
            // deleted, leaving "1.2345".
            int posDot = text.indexOf(".");
            if (posDot <= 0) return;
            if (text.length() - posDot - 1 > 4) {
                s.delete(posDot + 5, posDot + 6);
            }
        }
    };
    /**
     * Schedules a VIN lookup only when the trimmed text is exactly 17 characters; any earlier
     * pending run is cancelled first, so fast edits send one request 800 ms after the last
     * 17-character state.
     */
    TextWatcher VinTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().trim().length() == 17) {
                if (null != delayRun) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                vinOrmileage = 2;
                handler.postDelayed(delayRun, 800);
            }
        }
    };

    /**
     * Ignores cancelled results and results that carry no intent data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case CAR_CITY:
                    // The city screen returns province and city names and ids; the city name is
                    // what the row displays.
                    provincesName = data.getStringExtra("provincesName");
                    String ProvincesId = data.getStringExtra("ProvincesId");
                    String CityId = data.getStringExtra("CityId");
                    cityName = data.getStringExtra("CityName");
                    provinceId = ProvincesId;
                    City = CityId;
                    val_city.setText_2(cityName);
                    break;
                case MY_CARTYPE:
                    String isinput = data.getStringExtra("isinput");
                    // A manually typed vehicle carries plain strings and no ids, so the brand,
                    // series and model ids are cleared and startYear stays as a previous selection
                    // left it.
                    if (isinput.equals("input")) {
                        vbrandId = null;
                        vserialId = null;
                        vmodelId = null;
                        vbrand = (String) data.getSerializableExtra("brand");
                        vserial = (String) data.getSerializableExtra("serise");
                        vmodel = (String) data.getSerializableExtra("model");
                    } else {
                        // A picked vehicle carries brand, series and model objects whose ids are
                        // sent on submit.
                        brandObj = (BrandObj) data.getSerializableExtra("brand");
                        seriseObj = (SeriseObj) data.getSerializableExtra("serise");
                        modelObj = (ModelObj) data.getSerializableExtra("model");
                        vbrand = brandObj.getName();
                        vserial = seriseObj.getSeriesName();
                        vmodel = modelObj.getModelName();
                        vbrandId = brandObj.getTid();
                        vserialId = seriseObj.getSeriesId();
                        vmodelId = modelObj.getModelId();
                        // The model's minimum registration year is stored as a string and parsed
                        // here, setting the first year of the date picker.
                        startYear = Integer.valueOf(modelObj.getMinRegYear());
                    }
                    // Shows the choice as "brand|series|model".
                    tv_cartype.setText(vbrand + "|" + vserial + "|" + vmodel);
                    break;
                case REQUEST_CODE_VEHICLE_LICENSE:
                    // Runs OCR on the file the camera saved at the FileUtil.getSaveFile path. The
                    // call is asynchronous and this case falls through to the break under default.
                    RecognizeService.recVehicleLicense(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                            new RecognizeService.ServiceListener() {
                                @Override
                                public void onResult(BankCardResult bankResult) {

                                }

                                @Override
                                public void onResult(String result) {


                                    // Any reply containing "error" is treated as a failed
                                    // recognition.
                                    if (!result.contains("error")) {
                                        Log.e("result", result);


                                        Gson gson = new Gson();
                                        DrivingVo drivingVo = gson.fromJson(result, DrivingVo.class);
                                        if (drivingVo.getWords_result_num() == 0) {
                                            showToast("图片识别错误,请重新扫描行驶证");

                                        } else {

                                            // When both VIN fields are present, vin2 overwrites
                                            // vin. Setting the text fires VinTextWatcher, so a
                                            // 17-character result starts the lookup by itself.
                                            if (null != drivingVo.getWords_result().getVin()) {
                                                et_vin.setText(drivingVo.getWords_result().getVin().getWords());
                                            }

                                            if (null != drivingVo.getWords_result().getVin2()) {
                                                et_vin.setText(drivingVo.getWords_result().getVin2().getWords());
                                            }
                                        }

                                    } else {
                                        showToast("图片识别错误");
                                    }


                                }
                            });
                default:
                    break;
                // Picker results are read with PictureSelector.obtainMultipleResult; the inner
                // check repeats the case label.
                case 188:
                if (requestCode == 188) {
                    List<LocalMedia> selects = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selects.size(); i++) {
                        // Picks a usable file path: the Android Q copy if it lies under /storage,
                        // else the original path if it does, else a real path resolved from the
                        // content URI.
                        if (!TextUtils.isEmpty(selects.get(i).getAndroidQToPath())&&selects.get(i).getAndroidQToPath().startsWith("/storage")) {
                            uploadList.add(selects.get(i).getAndroidQToPath());
                        }
                        else if(selects.get(i).getPath().startsWith("/storage")){
                            uploadList.add(selects.get(i).getPath());
                        }
                        else {
                            String pic = FileUtils.getRealPathFromUri(this, Uri.parse(selects.get(i).getPath()));//图片全路径获取
                            uploadList.add(pic);
                        }

                    }

                    // Starts the batch: records its size, opens the progress dialog if none is
                    // open, then uploads the head of the queue. Later files are sent from
                    // onSuccess.
                    if (uploadList.size() > 0) {
                        totalNum = uploadList.size();
                        if (mDialog == null) {
                            showUploadDialog("文件上传中", totalNum);
                        }
                        picPath = uploadList.get(0);
                        Log.e("RESPDATA",picPath);
                        imgUpload(picPath);
                    }
                }

            }
        }
    }

    /**
     * Single callback for every request made here, dispatched by request path; each request helper
     * posts to exactly one of these paths.
     */
    @Override
    public void onSuccess(String result, String url) {

        switch (url) {
            case "zs/v1/base/che300Provinces":
                Gson gson = new Gson();
                java.lang.reflect.Type type1 = new TypeToken<ArrayList<ProvincesObj>>() {
                }.getType();
                // Shows the province list; the chosen ProvincesObj comes back through mHandler as
                // message 5.
                ArrayList<ProvincesObj> provincesObjs = gson.fromJson(result, type1);
                BindBankDialog.doProvAction(CarPrice_ValuationActivity.this, provincesObjs, 5, mHandler);
                break;
            case "zs/v1/base/dictionaries/query":
                Gson gson1 = new Gson();
                java.lang.reflect.Type type2 = new TypeToken<ArrayList<GpsTypeVo>>() {
                }.getType();
                // Shows the bank names from the dictionary reply; the chosen string comes back
                // through mHandler as message 4.
                ArrayList<GpsTypeVo> bankVos = gson1.fromJson(result, type2);
                ArrayList<String> strs = new ArrayList<>();
                for (int i = 0; i < bankVos.size(); i++) {
                    strs.add(bankVos.get(i).getValue());
                }
                BindBankDialog.doSetInsuranceAction(CarPrice_ValuationActivity.this, strs, 4, mHandler);

                break;
            case "zs/v1/zimgOpr/upload":
                Gson gson3 = new Gson();
                UploadImageObj uploadImageObj = gson3.fromJson(result, UploadImageObj.class);
                // Inserts before the placeholder so "" stays last: ["u1",""] becomes
                // ["u1","u2",""].
                list.add(list.size() - 1, uploadImageObj.getUrl());

                // Drops the uploaded head and updates progress. With 3 files, the first success
                // leaves 2 queued and progress shows 1. The next file is sent, or the dialog is
                // closed after the last one.
                if (uploadList.size() > 0) {
                    uploadList.remove(0);
                    setProgessNum(totalNum - uploadList.size());
                    if (uploadList.size() > 0) {
                        picPath = uploadList.get(0);
                        imgUpload(picPath);
                    } else {
                        if (mDialog != null) {
                            mDialog.dismiss();
                            mDialog = null;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case "zs/v2/vehicle/getVehicleByVin":
                Gson obj = new Gson();
                java.lang.reflect.Type jsonType = new TypeToken<HashMap<String, Object>>() {
                }.getType();
                // The VIN reply is read as a map, and the loop leaves vinKey as its last key.
                Map<String, Object> map = obj.fromJson(result, jsonType);

                Set set = map.keySet();
                for (Iterator it = set.iterator(); it.hasNext(); ) {
                    vinKey = (String) it.next();
                }
                if ("1".equals(vinKey)) {
                    Gson gson2 = new Gson();
                    java.lang.reflect.Type jsonType1 = new TypeToken<HashMap<String, ArrayList<Che300ModelVo>>>() {
                    }.getType();
                    Map<String, ArrayList<Che300ModelVo>> map1 = gson2.fromJson(result, jsonType1);
                    ArrayList<Che300ModelVo> vinList = map1.get(vinKey.trim());

                    // Several matches open a chooser popup, a single match is applied directly,
                    // and an empty list changes nothing.
                    if (vinList.size() > 1) {
                        pop.initToastView();
                        pop.getTitles().setText("车辆信息");
                        initDatas(vinList);
                        pop.getListview().setAdapter(mAdapter);
                    } else if (vinList.size() == 1) {
                        vbrand = vinList.get(0).getBrand_name();
                        vserial = vinList.get(0).getSeries_name();
                        vmodel = vinList.get(0).getModel_name();
                        // The names are assigned before the id getters, so they are set even if an
                        // id getter throws.
                        try {
                            vbrandId = vinList.get(0).getBrand_id();
                            vserialId = vinList.get(0).getSeries_id();
                            vmodelId = vinList.get(0).getModel_id();
                            vmodelServId = vinList.get(0).getModel_id();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startYear = vinList.get(0).getMin_reg_year();
                        T.setCarTypeView(tv_cartype, vbrand, vserial, vmodel);
                        // Clears the licence date because the new model may have a different first
                        // registration year.
                        val_cardtime.setText_2("");
                    }
                } else {
                    showToast("未获取到车辆信息，请手动选择车辆");
                }

                break;
            case "zs/v2/vehicle/offlineVehicleEstimate":

                // Successful submission only shows a notice; the appraised price is read later
                // from the records screen.
                SetRemarkDialog.doHintAction(this, "评估完成后可在记录中进行查看评估价格", "已提交给评估师进行估值");

                break;
        }
    }

    /**
     * Fetches the province list; the reply is handled in onSuccess.
     */
    private void provinces() {
        HashMap<String, String> params = new HashMap<>();
        String url = "zs/v1/base/che300Provinces";
        HttpUtil.httpPost(this, url, params);
    }

    /**
     * Builds the valuation request from the current fields. The brand, series and model ids may be
     * null after manual input, and the licence date and bank are read from the displayed text.
     */
    private void get_sechd_vehicle() {
        HashMap<String, String> params = new HashMap<>();
        String url = "zs/v2/vehicle/offlineVehicleEstimate";
        params.put("provinceName", provincesName);
        params.put("vinNo", et_vin.getText().toString());
        params.put("vbrandId", vbrandId);
        params.put("vbrandName", vbrand);
        params.put("vseriasId", vserialId);
        params.put("vseriasName", vserial);
        params.put("vmodelId", vmodelId);
        params.put("vmodelName", vmodel);
        params.put("provinceId", provinceId);
        params.put("licenseDate", val_cardtime.getTextView_1().getText().toString());
        params.put("mileage", val_mleager.getText().toString());
        params.put("color", val_color.getText().toString());
        params.put("importBank",val_isbadCar.getTextView_1().getText().toString());

        // Joins the real photo URLs with commas and skips the placeholder: ["a","b",""] gives
        // "a,b". CheckIsEmpty blocks submission with no photos.
        String imgs = "";
        for (int i = 0; i < list.size() - 1; i++) {
            if (i == list.size() - 2) {
                imgs += list.get(i);
            } else {
                imgs += list.get(i) + ",";
            }
        }
        params.put("imgs", imgs);
        params.put("userId", getUserData().getTid());
        params.put("teamId", getUserData().getOrgnizationId());
        HttpUtil.httpPost(this, url, params, true);
    }

    /**
     * Appends a valuation to the per-user history stored under the user id plus "LurData", then
     * opens the result screen with the same values.
     */
    private void cache(VehPriceVo vehPriceVo) {
        mValuationsList = new ArrayList<>();
        Valuation valuation = new Valuation();
        valuation.setVprices(vehPriceVo.getEstimateStr());
        valuation.setVprices2(vehPriceVo.getProposedPrice());
        valuation.setVbrand(vbrand);
        valuation.setVserise(vserial);
        valuation.setVmodel(vmodel);
        valuation.setVcity(cityName);
        valuation.setPriceUrl(vehPriceVo.getPriceUrl());
        valuation.setColor(val_color.getText().toString());
        valuation.setVlicenseDate(val_cardtime.getTextView_1().getText().toString());
        valuation.setVmileage(val_mleager.getText().toString());
        // Appends to the stored history when one exists and is non-empty; otherwise it stores a
        // new one-item list.
        if (null != getLurData(getUserData().getTid() + "LurData") && !getLurData(getUserData().getTid() + "LurData").isEmpty()) {
            mValuationsList = getLurData(getUserData().getTid() + "LurData");
            mValuationsList.add(valuation);
            setLurData(getUserData().getTid() + "LurData", mValuationsList);
        } else {
            mValuationsList.add(valuation);
            setLurData(getUserData().getTid() + "LurData", mValuationsList);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("prices", vehPriceVo.getEstimateStr());
        params.put("prices2", vehPriceVo.getProposedPrice());
        params.put("priceurl", vehPriceVo.getPriceUrl());
        params.put("brandObj", vbrand);
        params.put("seriseObj", vserial);
        params.put("modelObj", vmodel);
        params.put("city", cityName);
        params.put("licenseDate", val_cardtime.getTextView_1().getText().toString());
        params.put("mileage", val_mleager.getText().toString());
        params.put("color", val_color.getText().toString());
        startActivity(CarPrice_Valuation_ResultActivity.class, params);
    }

    /**
     * Returns false and shows a toast on the first problem. An empty mileage passes, "0.0" fails,
     * a bank is required, and at least one photo is required (size 1 means only the placeholder is
     * present).
     */
    private boolean CheckIsEmpty() {
        if (!TextUtils.isEmpty(val_mleager.getText().toString().trim())) {
            if ("0.0".equals(val_mleager.getText().toString().trim())) {
                showToast("行驶里程在应在0.01-99.99万里之间");
                return false;
            }
        }
        if (TextUtils.isEmpty(val_isbadCar.getTextView_1().getText().toString().trim())) {
            showToast("请选择进件银行");
            return false;
        }
        if (list.size() - 1 == 0) {
            showToast("请上传车辆图片");
            return false;
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_botoom_2_tv:
                // Submits only after the form checks pass.
                if (CheckIsEmpty()){
                    get_sechd_vehicle();
                }

                break;
            case R.id.cancel_product_pop:
                pop.getmPopWindow().dismiss();
                break;
            case R.id.ll_cartype:
                // 选择车型
                HashMap<String, String> params = new HashMap<>();
                params.put("carType", "sec_hd");
                String cartype = "110";
                params.put("loanType", cartype);
                params.put("code", "0");
                startActivityForResult(IntentionalVehicleActivity.class, params, MY_CARTYPE);
                break;
            case R.id.iv_help_vin:
                ExplainUtils.doExplainAction(this, "什么是车架号?",getString(R.string.vin));
                break;
            case R.id.iv_scan:
                // Checks the camera first, then opens the OCR camera writing to the same file path
                // that recognition later reads.
                if (!PictureUtils.isCameraUseable()) {
                    showToast("请开启智掌柜拍照和录像权限");
                    return;
                }
                Intent intent = new Intent(CarPrice_ValuationActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);

                startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);
                break;
            case R.id.val_city:
                provinces();
                break;
            case R.id.val_cardtime:
                // The date picker spans from the model's first registration year to the current
                // year, and the chosen date returns as message 1.
                int endYear = Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy"));
                DateDialog.showDateTimePicker(this, 4, mHandler, 1, startYear, endYear);
                break;

            case R.id.val_isbadCar:
                getBank();
                break;

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(VehRecordActivity.class, "");
                break;
        }
    }

    /**
     * Loads the bank dictionary for the bank picker; the reply is handled in onSuccess.
     */
    private void getBank() {
        HashMap<String, String> params = new HashMap<>();
        String url = "zs/v1/base/dictionaries/query";
        params.put("category", "carAssessmentBank");
        HttpUtil.httpPost(this, url, params, true);
    }

    /**
     * Looks up models by VIN for the current user; the reply is handled in onSuccess.
     */
    private void getVinCarInfo(String num) {
        HashMap<String, String> params = new HashMap<>();
        String url = "zs/v2/vehicle/getVehicleByVin";
        params.put("userId", getUserData().getTid());
        params.put("vin", num);
        HttpUtil.httpPost(this, url, params, true);
    }

    /**
     * Requests an OCR access token using the app licence. The token is only read into a local, and
     * failures go to alertText.
     */
    private void initAccessToken() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();

                alertText("licence方式获取token失败", error.getMessage());
            }
        }, getApplicationContext());
    }

    /**
     * Builds the chooser for several VIN matches. Tapping a row applies that model exactly as the
     * single-match branch does, clears the licence date and closes the popup.
     */
    private void initDatas(final ArrayList<Che300ModelVo> vinList) {
        mAdapter = new Public_Choice_Adapter(this, vinList, R.layout.set_choiceproduct_items, 8);
        mAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                vbrand = vinList.get(position).getBrand_name();
                vserial = vinList.get(position).getSeries_name();
                vmodel = vinList.get(position).getModel_name();
                try {
                    vbrandId = vinList.get(position).getBrand_id();
                    vserialId = vinList.get(position).getSeries_id();
                    vmodelId = vinList.get(position).getModel_id();
                    vmodelServId = vinList.get(position).getModel_id();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startYear = vinList.get(position).getMin_reg_year();
                T.setCarTypeView(tv_cartype, vbrand, vserial, vmodel);
                val_cardtime.setText_2("");
                pop.getmPopWindow().dismiss();

            }
        });
    }

    /**
     * Alternative token setup using key and secret strings.
     */
    private void initAccessTokenWithAkSk() {
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("AK，SK方式获取token失败", error.getMessage());
            }
        }, getApplicationContext(), "请填入您的AK", "请填入您的SK");
    }

    /**
     * Alternative token setup reading the licence from the asset file named "aip.license".
     */
    private void initAccessTokenLicenseFile() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("自定义文件路径licence方式获取token失败", error.getMessage());
            }
        }, "aip.license", getApplicationContext());
    }

    /**
     * Only logs the message; the title is not used.
     */
    private void alertText(final String title, final String message) {
        Log.e("message",message);
    }

    /**
     * Logs a result with an empty title.
     */
    private void infoPopText(final String result) {
        alertText("", result);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If the first requested permission was granted, the OCR token is requested again;
        // otherwise a toast is shown.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAccessToken();
        } else {
            showToast("需要android.permission.READ_PHONE_STATE");
        }
    }

    @Override
    protected void refreshView() {

    }

    /**
     * Uploads one file per call; the reply reaches onSuccess under the upload path, which chains
     * the next file.
     */
    private void imgUpload(String path) {
        File file = new File(path);
        HttpUtil.multiPictureUploadOne2(this, "zs/v1/zimgOpr/upload", file, getUserData().getTid(), false);
    }

    /**
     * Sets the dialog progress from a background thread after 200 ms; any exception there,
     * including one from a cleared dialog, is printed and dropped.
     */
    private void setProgessNum(final Integer num) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    mDialog.setProgress1(num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * The dialog maximum is the batch size; the first progress value is num minus the files
     * queued, which is 0 when called with totalNum at batch start.
     */
    private void showUploadDialog(String str, Integer num) {

        mDialog = new UploadProgressDialog(CarPrice_ValuationActivity.this, R.style.CustomDialog);
        mDialog.setMessage(str);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMax(num);
        mDialog.show();
        setProgessNum(num - uploadList.size());
    }

    @Override
    protected void onDestroy() {
        // Releases the OCR SDK instance acquired in getData.
        super.onDestroy();
        // 释放内存资源
        OCR.getInstance(this).release();
    }
}
