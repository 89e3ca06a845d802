/*
 * Collects the data for a video signing interview, checks it, registers it with the server and
 * then logs into the AnyChat SDK to queue the customer for a video call. Bank, customer, car and
 * face-photo results arrive through onActivityResult from the screens this activity starts. Each
 * result is copied both into the visible fields and into the record held in mBizViCustomerVo. A
 * Baidu location client fills the location fields once at startup. Pressing the start button runs
 * isEmpty and posts the record; a successful reply chains loginAnyChat, InitClientObjectInfo and
 * enterRoom, which opens InterViewVideoActivity with the record, while an EventBus message with a
 * name clears the form.
 */
package com.solvilor.loansapp.ui.interview;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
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
import com.soltetra.anychat.login.AnyChatLoginEvent;
import com.soltetra.anychat.main.AnyChatInitOpt;
import com.soltetra.anychat.main.AnyChatLinkCloseEvent;
import com.soltetra.anychat.main.AnyChatResult;
import com.soltetra.anychat.main.AnyChatSDK;
import com.soltetra.anychat.queue.AnyChatEnterAreaEvent;
import com.soltetra.anychat.queue.AnyChatQueueOpt;
import com.soltetra.anychat.queue.AnyChatSyncAreasEvent;
import com.soltetra.anychat.util.json.JSONObject;
import com.google.gson.Gson;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.liveness.Utils;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BrandObj;
import com.solvilor.loansapp.obj.MessageEvent;
import com.solvilor.loansapp.obj.ModelObj;
import com.solvilor.loansapp.obj.SeriseObj;
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;
import com.solvilor.loansapp.obj.updata_3_5_0.CustomerInterviewVo;
import com.solvilor.loansapp.obj.updata_3_5_0.FaceVo;
import com.solvilor.loansapp.obj.updata_3_5_0.MortgageCorpBankVo;
import com.solvilor.loansapp.ui.order.createorder.IntentionalVehicleActivity;
import com.solvilor.loansapp.util.AddSpaceTextWatcher;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.Dialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频面签
 */
public class InterviewInfoActivity extends BaseActivity implements View.OnClickListener, AnyChatLinkCloseEvent {

    /**
     * Filled by MyLocationListener and copied into the record by initSubmitData; they stay null
     * until a location result arrives, and locationStr is only set for the two location types
     * whose branch reads an address.
     */
    private String locationStr;// 地理位置信息
    private String locLatitude;//纬度
    private String locLongitude; //经度


    /**
     * These views double as form state: isEmpty reads their text to decide whether an interview
     * may start, and clear blanks them.
     */
    private TextView tv_interviewbank;// 面签银行
    private TextView tv_name;//姓名
    private TextView tv_cardno;
    private TextView tv_head;
    private TextView tv_car;
    private EditText et_price;
    private EditText et_loanamount;
    private EditText et_phone;


    /**
     * Label views; initTxt gives each one a label whose last character, the asterisk, is colored
     * separately from the rest.
     */
    private TextView tv_txt1;
    private TextView tv_txt2;
    private TextView tv_txt3;
    private TextView tv_txt4;
    private TextView tv_txt5;
    private TextView tv_txt6;
    private TextView tv_txt7;
    private TextView tv_txt8;


    private LinearLayout ll_interviewbank;
    private LinearLayout ll_head;
    private LinearLayout ll_car;
    private LinearLayout ll_voideinterview;

    /**
     * Request codes routed through the switch in onActivityResult; they must stay distinct from
     * MY_CARTYPE and START_DETECT_REQUEST_CODE or results would land in the wrong branch.
     */
    private final int INTERVIEWBANK_REQUEST = 10111;
    private final int UPDATACUSTOMERRESULT = 10333;

    private TextView  tv_complete;
    private TextView  tv_notupload;
    private String people_img;
    private ZS_FinancailApplication mApplication;

    /**
     * 选择车辆
     */
    public static final int MY_CARTYPE = 0X68;

    /**
     * Created in getData and filled piecemeal by each result branch and by the face upload reply;
     * initSubmitData adds the remaining form and location fields before it is sent.
     */
    private BizViCustomerVo mBizViCustomerVo;

    /**
     * Car selection state, set by the vehicle picker, the bank result or the completed customer
     * record; the ids are written into the record as "" + id, so a null id becomes the text
     * "null".
     */
    private String vbrandId;
    private String vserialId;
    private String vmodelId;
    private String vmodelServId;
    private String vbrand;
    private String vserial;
    private String vmodel;



    /**
     * Codes the camera probe thread sends to handler on devices below Android 6.0.
     */
    private final int MSGTYPE_CAMERA_CAN_USE = 1;
    private final int MSGTYPE_CAMERA_CAN_NOT_USE = 0;
    /**
     * Keeps the last camera probe thread so that a second tap while it is still running is
     * ignored.
     */
    private Thread mThread = null ;


    /**
     * Hands the layout to BaseActivity, which inflates it.
     */
    public InterviewInfoActivity(){
        super(R.layout.act_interviewinfo);
    }


    @Override
    protected void refreshView() {

    }


    /**
     * Registers for EventBus events, creates the empty record and starts a location request;
     * initLocation must set the options before the client starts, and the listener stops the
     * client after its first result.
     */
    @Override
    protected void getData() {
        EventBus.getDefault().register(this);
        mApplication = ((ZS_FinancailApplication)getApplication());
        mBizViCustomerVo = new BizViCustomerVo();

        //声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        //注册监听函数
        initLocation();
        mLocationClient.registerLocationListener(myListener);
        mLocationClient.start();

    }


    /**
     * storageFolder is copied from Utils here, before any liveness run can use it as the output
     * directory.
     */
    @Override
    protected void findView() {


        storageFolder = Utils.storageFolder;

        tv_title.setText("视频面签");


        initText();

        initTxt();


    }


    @Override
    public void onClick(View view) {
        // Dispatches taps from the six views initText registered to this listener.
        switch (view.getId()){

            case R.id.ll_interviewbank://面签选择银行
                startActivityForResult(InterviewBankActivity.class, null, INTERVIEWBANK_REQUEST);
                break;

            case R.id.ll_head :
                        // The face check needs a usable camera, a name and an ID number, because
                        // uploadPhoto sends the name and ID text along with the photo.
                        if(!PictureUtils.isCameraUseable()) {
                            showToast("请开启智掌柜拍照和录像权限");
                            return ;
                        }
                        if(TextUtils.isEmpty(tv_name.getText().toString())){
                            showToast("客户姓名不能为空");
                            return ;
                        }
                        if(TextUtils.isEmpty(tv_cardno.getText().toString())){
                            showToast("客户身份证号不能为空");
                            return ;
                        }

                        // On Android 6.0 and above the runtime camera and storage permissions
                        // decide the path: both granted starts detection, otherwise they are
                        // requested instead; older versions probe the camera on a worker thread.
                        if (isMarshmallow()) {
                            if (checkSelfPermission(REQUEST_PERMISSIONS[ 0] ) == PackageManager.PERMISSION_GRANTED
                                    && checkSelfPermission(REQUEST_PERMISSIONS[ 1] ) == PackageManager.PERMISSION_GRANTED) {
                                startLiveness();
                            } else {
                                requestPermissions( REQUEST_PERMISSIONS , PERMISSION_REQUEST );
                            }
                        } else {
                            // A probe still running means an earlier tap is pending, so this tap
                            // does nothing.
                            if (mThread != null && mThread.isAlive()){
                                return ;
                            }
                            mThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ll_head.setClickable(false);
                                    // cameraIsCanUse blocks while it opens the camera, hence the
                                    // worker thread; the answer returns to the main thread through
                                    // handler, which starts detection or shows a toast.
                                    if (cameraIsCanUse()){
                                        handler.sendEmptyMessage(MSGTYPE_CAMERA_CAN_USE);
                                    }else {
                                        handler.sendEmptyMessage(MSGTYPE_CAMERA_CAN_NOT_USE);
                                    }
                                }


                            });
                            mThread.start();
                        }

                break;

            case R.id.ll_car : //选择车辆

                // The vehicle picker is keyed by loanType, which only the bank result or the
                // completed record set, so a bank must be chosen first.
                if(TextUtils.isEmpty(loanType)){
                    showToast("请先选择面签银行");
                } else {
                    // The picker receives carType, loanType and code as extras, and its answer
                    // returns under MY_CARTYPE.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("carType", "sec_hd");
                    map.put("loanType", loanType);
                    map.put("code","0");
                    startActivityForResult(IntentionalVehicleActivity.class, map, MY_CARTYPE);
                }
                break;

            case R.id.tv_notupload ://不上传
                // Opens InterViewCustomer2Activity without asking for a result, so nothing on this
                // form changes.
                startActivity(InterViewCustomer2Activity.class);
                break;

            case R.id.tv_complete ://完善信息
                // The completed record comes back under UPDATACUSTOMERRESULT and overwrites the
                // form and the record.
                startActivityForResult(InterViewCustomerActivity.class, null, UPDATACUSTOMERRESULT);
                break;


            case R.id.ll_voideinterview : //发起面签
                 // isEmpty both validates and shows the first problem as a toast; only a form that
                 // passes every check posts the interview.
                 if(isEmpty())  initiateInterviewVideo();

                break;

            default:
                break;
        }

    }


    /**
     * Looks up the form views and makes the six tappable ones report to onClick.
     */
    private void initText(){

        ll_interviewbank = (LinearLayout) findViewById(R.id.ll_interviewbank);
        ll_interviewbank.setOnClickListener(this);

        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        ll_head.setOnClickListener(this);

        ll_car = (LinearLayout) findViewById(R.id.ll_car);
        ll_car.setOnClickListener(this);



        ll_voideinterview = (LinearLayout) findViewById(R.id.ll_voideinterview);
        ll_voideinterview.setOnClickListener(this);


        tv_complete = (TextView) findViewById(R.id.tv_complete);
        tv_complete.setOnClickListener(this);

        tv_notupload = (TextView) findViewById(R.id.tv_notupload);
        tv_notupload.setOnClickListener(this);

        tv_interviewbank = (TextView) findViewById(R.id.tv_interviewbank);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_cardno = (TextView) findViewById(R.id.tv_cardno);
        tv_head = (TextView) findViewById(R.id.tv_head);
        tv_car = (TextView) findViewById(R.id.tv_car);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_price = (EditText) findViewById(R.id.et_price);
        et_loanamount = (EditText) findViewById(R.id.et_loanamount);

    }



    //电话号码加空格类
    private AddSpaceTextWatcher asPhone;
    // 身份证加空格类
    private AddSpaceTextWatcher asCardId;
    // 银行卡加空格类
    private AddSpaceTextWatcher asBank;

    /**
     * Sets the eight required-field labels; each string ends with an asterisk that initText colors
     * on its own.
     */
    private void initTxt(){

        tv_txt1 = (TextView) findViewById(R.id.tv_txt1);
        initText("面签银行 *", tv_txt1);

        tv_txt2 = (TextView) findViewById(R.id.tv_txt2);
        initText("姓名 *", tv_txt2);

        tv_txt3 = (TextView) findViewById(R.id.tv_txt3);
        initText("身份证号 *", tv_txt3);

        tv_txt4 = (TextView) findViewById(R.id.tv_txt4);
        initText("人像对比 *", tv_txt4);

        tv_txt5 = (TextView) findViewById(R.id.tv_txt5);
        initText("手机号 *", tv_txt5);

        tv_txt6 = (TextView) findViewById(R.id.tv_txt6);
        initText("车辆型号 *", tv_txt6);

        tv_txt7 = (TextView) findViewById(R.id.tv_txt7);
        initText("车辆价格 *", tv_txt7);

        tv_txt8 = (TextView) findViewById(R.id.tv_txt8);
        initText("参融后金额 *", tv_txt8);

    }


    /**
     * Colors every character but the last with one span and the last character with another; for
     * "姓名 *" (length 4) the spans cover 0 to 3 and 3 to 4. The string must not be empty, or the
     * end index becomes -1.
     */
    private void initText(String s, TextView tv) {
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")), 0, s.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")), s.length() - 1, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(style);
    }






    /**
     * PERMISSION_REQUEST tags the runtime permission request; START_DETECT_REQUEST_CODE tags the
     * liveness result handled in onActivityResult.
     */
    private static final int PERMISSION_REQUEST = 0;
    private static final int START_DETECT_REQUEST_CODE = 8;
    /**
     * Read by index in onClick: entry 0 is the camera, entry 1 external storage.
     */
    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * True from API level 23, where runtime permission checks apply.
     */
    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    /**
     * Builds the liveness intent from saved preferences, falling back to defaults when none are
     * stored: output type, complexity, sound notice and the motion sequence.
     */
    private void startLiveness() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        String outputtype = prefs.getString("outputtype", "multiImg");
        String complexity = prefs.getString("comlexity", "normal");
        boolean soundNotice = prefs.getBoolean("notice", true);


        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("detectList", 0);
        String listString = sharedPreferences.getString("detectList", "BLINK MOUTH NOD YAW");
        Intent intent = new Intent();
        intent.setClass(InterviewInfoActivity.this, LivenessActivity.class);
        intent.putExtra("com.sensetime.liveness.motionSequence", listString);
        intent.putExtra("soundNotice", soundNotice);
        intent.putExtra(LivenessActivity.OUTPUT_TYPE, outputtype);
        intent.putExtra(LivenessActivity.COMPLEXITY, complexity);

        // The output folder is created if needed and emptied of files before launch, so every
        // image found there afterwards comes from this detection.
        File saveFaceDir = new File(storageFolder);
        if (!saveFaceDir.exists()) {
            saveFaceDir.mkdirs();
        }
        InterviewInfoActivity.deleteFiles(storageFolder);
        intent.putExtra(LivenessActivity.EXTRA_RESULT_PATH , storageFolder);

        startActivityForResult(intent, START_DETECT_REQUEST_CODE );
    }

    /**
     * Reports whether the camera can be opened and its parameters read and written back; any
     * exception in that round trip yields false.
     */
    public boolean cameraIsCanUse(){
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters(); //针对魅族手机
            mCamera.setParameters(mParameters);
        }catch (Exception e){
            isCanUse = false;
        }

        // The camera is released whenever it was opened, so the liveness screen can take it
        // afterwards.
        if (mCamera != null){
            try {
                mCamera.release();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return isCanUse;
    }


    /**
     * Static, so the result handler and deleteFiles share the path set in findView.
     */
    public static String storageFolder ;
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // The branches run when resultCode is RESULT_OK, 10 or 0; 0 is RESULT_CANCELED, so
        // cancelled returns also reach the switch, and each branch that reads data checks it for
        // null.
        if (resultCode == RESULT_OK || resultCode == 10 || resultCode == 0){
            switch (requestCode){
                case START_DETECT_REQUEST_CODE:
                    // A non-empty output folder means detection produced images; one is picked at
                    // random and uploaded as the face photo. With three images nextInt(3) yields
                    // 0, 1 or 2 and that file is sent.
                    if(Utils.getImageListName(storageFolder) != null && Utils.getImageListName(storageFolder).size() >0) {
                        // The upload only proceeds when the first listed image decodes as a
                        // bitmap.
                        if(Utils.getLoacalBitmap(storageFolder + Utils.getImageListName(storageFolder).get(0)) != null){
                            List<String> imageList = Utils.getImageListName(storageFolder);
                            Random r = new Random() ;
                            int index = r.nextInt(imageList.size()) ;
                            String filePath = storageFolder + imageList.get(index);
                            uploadPhoto(filePath, 1);
                        }
                    } else {
                        // With no images only the hint changes; tv_head keeps no text, so isEmpty
                        // still blocks the interview.
                        tv_head.setHint("");
                        tv_head.setHint("未拍摄");
                    }
                    break;

                case MY_CARTYPE://选择车型
                    if(data == null) return ;
                    // The picker marks manual entry with "input": then the three names arrive as
                    // strings and the ids are cleared; otherwise brand, series and model objects
                    // arrive and ids are taken from them.
                    String isinput = (String) data.getSerializableExtra("isinput");
                    if (isinput.equals("input")) {
                        vbrandId = "";
                        vserialId = "";
                        vmodelId = "";
                        vbrand = (String) data.getSerializableExtra("brand");
                        vserial = (String) data.getSerializableExtra("serise");
                        vmodel = (String) data.getSerializableExtra("model");
                    }else {
                        BrandObj brandObj = (BrandObj) data.getSerializableExtra("brand");
                        SeriseObj seriseObj = (SeriseObj) data.getSerializableExtra("serise");
                        ModelObj	modelObj = (ModelObj)data.getSerializableExtra("model");
                        vbrand = brandObj.getName();
                        vserial = seriseObj.getSeriesName();
                        vmodel= modelObj.getModelName();
                        // Each id is only overwritten when the picked object carries one, so a
                        // missing id keeps the earlier value.
                        if (brandObj.getTid() != null){
                            vbrandId = brandObj.getTid();
                        }
                        if (seriseObj.getSeriesServId() != null){
                            vserialId = seriseObj.getSeriesServId();
                        }
                        if (modelObj.getModelServId() != null){
                            vmodelId = modelObj.getModelServId();
                        }
                        if (modelObj.getModelServId() != null){
                            vmodelServId = modelObj.getModelServId();
                        }
                    }

                    // The display and the record are updated from the same values, keeping them in
                    // step.
                    T.setCarTypeView(tv_car, vbrand, vserial, vmodel);
                    if (mBizViCustomerVo != null){
                        mBizViCustomerVo.setVbrand(vbrand);
                        mBizViCustomerVo.setVbrandId("" + vbrandId);
                        mBizViCustomerVo.setVserial(vserial);
                        mBizViCustomerVo.setVserialId("" + vserialId);
                        mBizViCustomerVo.setVmodel(vmodel);
                        mBizViCustomerVo.setVmodelId("" + vmodelId);
                    }
                    break;

                case INTERVIEWBANK_REQUEST://面签选择银行
                    if(data == null) return ;
                    // The bank screen returns both the chosen bank and a customer interview
                    // record; the record prefills the name, ID number, phone, car, price and loan
                    // amount.
                    MortgageCorpBankVo mortgageCorpBankVo = (MortgageCorpBankVo) data.getSerializableExtra("MortgageCorpBank");
                    CustomerInterviewVo customerInterviewVo = (CustomerInterviewVo) data.getSerializableExtra("CustomerInterview");

                    Log.e("tag1", mortgageCorpBankVo.getRoomId());

                    // The stored bank is what the getMortgageCorpBank calls below read from.
                    if(mortgageCorpBankVo != null){
                        setMortgageCorpBank(mortgageCorpBankVo);
                    }


                    {
                        vbrand = customerInterviewVo.getVbrand();
                        vserial = customerInterviewVo.getVserial();
                        vmodel = customerInterviewVo.getVmodel();
                        // Setting loanType here unlocks the vehicle picker in onClick.
                        loanType = customerInterviewVo.getBizKey();

                        T.setCarTypeView(tv_car, vbrand, vserial, vmodel);
                        if (customerInterviewVo.getVbrandId() != null){
                            vbrandId = customerInterviewVo.getVbrandId();
                        }
                        if (customerInterviewVo.getVserialId() != null){
                            vserialId = customerInterviewVo.getVserialId();
                        }
                        if (customerInterviewVo.getVmodelId() != null){
                            vmodelId = customerInterviewVo.getVmodelId();
                        }

                    }
                    if (!TextUtils.isEmpty(customerInterviewVo.getPrice()) ) et_price.setText(customerInterviewVo.getPrice());
                    else et_price.setText("");

                    // A loan amount of "0.00" counts as empty, so the field is blanked and must be
                    // filled before isEmpty passes.
                    if (!TextUtils.isEmpty(customerInterviewVo.getLoanAmount()) && !"0.00".equals(customerInterviewVo.getLoanAmount()) ) et_loanamount.setText(customerInterviewVo.getLoanAmount());
                    else et_loanamount.setText("");

                    //设置房间号，队列号，id

                    roomId = getMortgageCorpBank().getRoomId();
                    // Room, queue and tech group come from the stored bank; enterRoom uses roomId,
                    // and initSubmitData joins all three into the remark.
                    queueId = getMortgageCorpBank().getQueueId();
                    techGroup = getMortgageCorpBank().getTechGroup();

                    setVideoInterviewUrl(getMortgageCorpBank().getVideoInterviewUrl());

                    Log.e("tag", getMortgageCorpBank().getVideoInterviewUrl());
                    if(mBizViCustomerVo != null){
                        // The remark keeps the same three values joined with '|'; room 12, queue 3
                        // and group A give "12|3|A", the form split apart in the
                        // UPDATACUSTOMERRESULT branch.
                        mBizViCustomerVo.setRemark(mortgageCorpBankVo.getRoomId() + "|" +
                                mortgageCorpBankVo.getQueueId() + "|" +mortgageCorpBankVo.getTechGroup()  );



                        mBizViCustomerVo.setBank(mortgageCorpBankVo.getBankInfo());
                        mBizViCustomerVo.setBankId(mortgageCorpBankVo.getTid());
                        et_phone.setText(customerInterviewVo.getCellphone());
                        mBizViCustomerVo.setIdentityNo(customerInterviewVo.getIdentityNo());
                        mBizViCustomerVo.setViName(customerInterviewVo.getViName());
                        mBizViCustomerVo.setSerialNo(customerInterviewVo.getSerialNo());
                        mBizViCustomerVo.setCustomerTid(customerInterviewVo.getCustomerTid());
                        mBizViCustomerVo.setVbrand(vbrand);
                        mBizViCustomerVo.setVbrandId("" + vbrandId);
                        mBizViCustomerVo.setVserial(vserial);
                        mBizViCustomerVo.setVserialId("" + vserialId);
                        mBizViCustomerVo.setVmodel(vmodel);
                        mBizViCustomerVo.setVmodelId("" + vmodelId);


                        //************显示面签银行，姓名，身份证号************

                        tv_interviewbank.setText(mortgageCorpBankVo.getBankInfo());
                        tv_name.setText(customerInterviewVo.getViName());
                        tv_cardno.setText(customerInterviewVo.getIdentityNo());
                    }
                    break;

                case UPDATACUSTOMERRESULT:////完善客户信息

                    if(data == null) return ;
                    // The completed record returned by InterViewCustomerActivity replaces the
                    // bank, customer, car, face result, room values, price and amount.
                    BizViCustomerVo bizViCustomerVo = (BizViCustomerVo) data.getSerializableExtra("BizViCustomer");

                    if(mBizViCustomerVo != null){

                        tv_interviewbank.setText(bizViCustomerVo.getBank());
                        tv_name.setText(bizViCustomerVo.getViName());
                        tv_cardno.setText(bizViCustomerVo.getIdentityNo());
                        et_phone.setText(bizViCustomerVo.getCellphone());


                        mBizViCustomerVo.setBank(bizViCustomerVo.getBank());
                        mBizViCustomerVo.setBankId(bizViCustomerVo.getBankId());
                        // loanType is read from the returned object's bizKey.
                        loanType = bizViCustomerVo.getBizKey();

                        mBizViCustomerVo.setIdentityNo(bizViCustomerVo.getIdentityNo());
                        mBizViCustomerVo.setViName(bizViCustomerVo.getViName());
                        mBizViCustomerVo.setSerialNo(bizViCustomerVo.getSerialNo());

                        vbrand = bizViCustomerVo.getVbrand();
                        vserial = bizViCustomerVo.getVserial();
                        vmodel = bizViCustomerVo.getVmodel();

                        T.setCarTypeView(tv_car, vbrand, vserial, vmodel);
                        // As in the other branches, an id is only replaced when the returned
                        // record holds one.
                        if (bizViCustomerVo.getVbrandId() != null){
                            vbrandId = bizViCustomerVo.getVbrandId();
                        }
                        if (bizViCustomerVo.getVserialId() != null){
                            vserialId = bizViCustomerVo.getVserialId();
                        }
                        if (bizViCustomerVo.getVmodelId() != null){
                            vmodelId = bizViCustomerVo.getVmodelId();
                        }

                        mBizViCustomerVo.setVbrand(vbrand);
                        mBizViCustomerVo.setVbrandId("" + vbrandId);
                        mBizViCustomerVo.setVserial(vserial);
                        mBizViCustomerVo.setVserialId("" + vserialId);
                        mBizViCustomerVo.setVmodel(vmodel);
                        mBizViCustomerVo.setVmodelId("" + vmodelId);

                        // A stored face picture URL counts as a finished face check; otherwise
                        // tv_head is blanked, which isEmpty treats as not done.
                        if(!TextUtils.isEmpty(bizViCustomerVo.getVerifacePicUrl())) tv_head.setText("已拍摄");
                        else tv_head.setText("");


                        mBizViCustomerVo.setCustomerTid(bizViCustomerVo.getCustomerTid());
                        mBizViCustomerVo.setVerifaceRst(bizViCustomerVo.getVerifaceRst());
                        mBizViCustomerVo.setVerifaceSerialId(bizViCustomerVo.getVerifaceSerialId());
                        mBizViCustomerVo.setVerifacePicUrl(bizViCustomerVo.getVerifacePicUrl());

                        String remark = bizViCustomerVo.getRemark();
                        // The remark is read in the room|queue|group form written by the bank
                        // branch and initSubmitData; the pipe is escaped because split takes a
                        // regular expression.
                        String[] split = remark.split("\\|");
                        roomId = split[0];
                        queueId = split[1];
                        techGroup = split[2];

                        Log.e("tag", roomId);
                        Log.e("tag", queueId);
                        Log.e("tag", techGroup);

                        // The video interview URL is only reapplied when the record already holds
                        // one.
                        if(!TextUtils.isEmpty(mBizViCustomerVo.getVideoInterviewUrl())) setVideoInterviewUrl(mBizViCustomerVo.getVideoInterviewUrl());

                        et_price.setText(bizViCustomerVo.getPrice());
                        et_loanamount.setText(bizViCustomerVo.getLoanAmount());

                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Created on the main thread, so its messages run there; both cases turn ll_head back on, and
     * only a usable camera starts detection.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSGTYPE_CAMERA_CAN_USE:
                    ll_head.setClickable(true);
                    startLiveness();
                    break ;
                case MSGTYPE_CAMERA_CAN_NOT_USE:
                    ll_head.setClickable(true);
                    showToast("调用摄像头权限被拒绝，不能启动活体检测。");
                    break ;
            }
        }
    } ;


    /**
     * Sends one photo file plus the user id, name and ID number as a multipart upload; the reply
     * arrives in the three-argument onSuccess keyed by the same path, and number is passed
     * straight to HttpUtil.
     */
    private void uploadPhoto(String filePath, int number){

        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("custName", tv_name.getText().toString());
        map.put("identityNo", tv_cardno.getText().toString());

        File[] files = new File[1];
        files[0] = new File(filePath);


        HttpUtil.multiPictureUpload(this, "zs/v1/videoInterview/personFaceself"  , map, files, getUserData().getTid(), true, number);

    }


    /**
     * Parses the face reply and stores the verification result, serial id and picture URL in the
     * record; the "已拍摄" text set on tv_head is what lets isEmpty pass the face check.
     */
    @Override
    public void onSuccess(String response, String url, int tag) {
        super.onSuccess(response, url, tag);
        switch (url){
            case "zs/v1/videoInterview/personFaceself":// 人脸数据
                FaceVo faceVo = new Gson().fromJson(response, FaceVo.class);
                if(mBizViCustomerVo != null){
                    tv_head.setText("已拍摄");
                    mBizViCustomerVo.setVerifaceRst(faceVo.getVerifaceRst());
                    mBizViCustomerVo.setVerifaceSerialId(faceVo.getVerifaceSerialId());
                    mBizViCustomerVo.setVerifacePicUrl(faceVo.getVerifacePicUrl());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Deletes only the plain files directly inside path; subfolders and their contents stay, a
     * missing path or a plain file is left alone, and failed deletes are ignored.
     */
    public static void deleteFiles(String path) {
        File file = new File(path);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File f : files) {
                        if (f.isFile()) {
                            f.delete();
                        }
                    }
                }
            }
        }
    }


    /**
     * Fills in the logged-in user, the editable fields and the location, then rewrites the remark
     * from the current room, queue and group. It returns the shared record itself, so each call
     * changes it in place; both the interview request and the video screen launch call it.
     */
    private BizViCustomerVo initSubmitData(){

        mBizViCustomerVo.setViApplierId(getUserData().getTid());
        mBizViCustomerVo.setViApplier(getUserData().getUsername());

        mBizViCustomerVo.setCellphone(et_phone.getText().toString());

        mBizViCustomerVo.setPrice(et_price.getText().toString());
        mBizViCustomerVo.setLoanAmount(et_loanamount.getText().toString());


        // Until a location result arrives these values are null.
        mBizViCustomerVo.setLocation(locationStr);
        mBizViCustomerVo.setLocLatitude(locLatitude);
        mBizViCustomerVo.setLocLongitude(locLongitude);

        //设置房间号，队列号，id

        mBizViCustomerVo.setRemark(roomId + "|" +queueId + "|" +techGroup );

        return mBizViCustomerVo;
    }


    @Override
    public void onSuccess(String jsonStr, String url) {
        switch (url){
            case "zs/v1/videoInterview/initiateInterviewVideo": //发起视频面签
                Log.e("tag",jsonStr);
                mApplication.setInterviewId(jsonStr);

                AnyChatSDK.getInstance().release();

                loginAnyChat();

                break;
            default:
                break;
        }

    }

    /**
     * Set from the bank result or the completed record; enterRoom needs roomId, and loanType
     * starts empty so the vehicle picker stays blocked until a bank is chosen.
     */
    private String queueId;
    private String roomId;
    private String techGroup;
    private String loanType = "";

    /**
     * Serializes the whole record with Gson into a single form field named BizViCustomerVo and
     * posts it; the reply arrives in the two-argument onSuccess.
     */
    private void initiateInterviewVideo(){

        String s = new Gson().toJson(initSubmitData());

        HashMap<String, String> map = new HashMap<>();
        map.put("BizViCustomerVo", s);

        //发起视频面签，获取面签编号
        HttpUtil.httpPost(this, "zs/v1/videoInterview/initiateInterviewVideo", map, false);

    }


    /**
     * Shows a progress dialog and initializes the SDK with a login name of customer name and
     * interview id joined by '|', plus the user name. A successful login stores the SDK user id
     * and moves on to InitClientObjectInfo; a disconnect with a non-zero error code closes the
     * dialog and reports failure.
     */
    private void loginAnyChat(){
        Dialog.showProgeress(this);
        AnyChatInitOpt initOpt = new AnyChatInitOpt(
                tv_name.getText().toString() + "|" + mApplication.getInterviewId(),
                getUserData().getUsername(),
                "YOUR_ANYCHAT_PASSWORD",
                "cloud.anychat.cn",
                8906,
                new AnyChatLoginEvent() {
                    @Override
                    public void onLogin(int userId) {
                        mApplication.setmUserID(userId);
                        InitClientObjectInfo();
                    }

                    @Override
                    public void onDisconnect(AnyChatResult result) {
                        if (result.errCode != 0) {
                            Dialog.closeProgeress();
                            showToast("视频面签登陆失败");
                        }
                    }
                });

        initOpt.setAppId("YOUR_ANYCHAT_APP_ID");
        AnyChatSDK.getInstance().sdkInit(initOpt);
        // The link close listener is registered here and again in onResume, and removed in
        // onPause.
        AnyChatSDK.getInstance().registerLinkCloseEvent(this);

    }


    /**
     * Sets queue options in auto mode and then syncs the area list; only a non-null area list
     * leads on to enterRoom.
     */
    private void InitClientObjectInfo(){
        AnyChatQueueOpt eOpt = new AnyChatQueueOpt(0,10);
        eOpt.setIsAutoMode(true);
        AnyChatSDK.getInstance().initQueueOpt(eOpt);
        AnyChatSDK.getInstance().getAreas(new AnyChatSyncAreasEvent() {
            @Override
            public void onSyncAreasDone(AnyChatResult anyChatResult, JSONObject jsonObject) {
                if (jsonObject != null) {
                    enterRoom();
                }
            }
        });
    }


    /**
     * Enters the area named by roomId and closes the progress dialog whatever the outcome; error
     * code 0 with a reply opens the video screen, and any other code shows the SDK error message.
     */
    private void enterRoom(){

        AnyChatSDK.getInstance().enterArea(roomId, new AnyChatEnterAreaEvent() {
            @Override
            public void onEnterAreaDone(AnyChatResult anyChatResult, JSONObject jsonObject) {
                Dialog.closeProgeress();
                if (anyChatResult.errCode == 0) {
                    if (jsonObject != null) {
                        AnyChatEnterAreaResult();
                    }
                } else {
                    showToast(anyChatResult.errMsg);
                }
            }
        });


    }

    /**
     * Marks the session as logged in and opens InterViewVideoActivity with the record rebuilt by
     * initSubmitData, so the current field values are passed along.
     */
    private void AnyChatEnterAreaResult(){

        isLoginanyChat = true;

        startActivity(InterViewVideoActivity.class, initSubmitData());

    }



    /**
     * Link close callbacks are only wanted while the screen is in the foreground; onResume adds
     * the listener back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AnyChatSDK.getInstance().unregisterLinkCloseEvent(this);
    }

    /**
     * Undoes getData's EventBus registration and releases the SDK session started by loginAnyChat.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnyChatSDK.getInstance().release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnyChatSDK.getInstance().registerLinkCloseEvent(this);
    }

    private boolean isLoginanyChat = false;
    /**
     * Only logs that the link closed; nothing on the form changes.
     */
    @Override
    public void onLinkCloseStatus(int i, String s) {
        Log.e("tag2", "onLinkCloseStatus");
    }


    /**
     * Returns true when every required field is filled, checking them in screen order and stopping
     * with a toast at the first failure.
     */
    private boolean isEmpty() {
        if(TextUtils.isEmpty(tv_interviewbank.getText().toString())){
            showToast("请选择面签银行");
            return false;
        }

        if(TextUtils.isEmpty(tv_name.getText().toString())){
            showToast("姓名不能为空");
            return false;
        }

        if(TextUtils.isEmpty(tv_cardno.getText().toString())){
            showToast("身份证号不能为空");
            return false;
        }

        if(TextUtils.isEmpty(tv_head.getText().toString())){
            showToast("请进行人像比对");
            return false;
        }

        if(TextUtils.isEmpty(et_phone.getText().toString())){
            showToast("请填写手机号");
            return false;
        }

        // The phone number must be exactly 11 characters as typed; a 10-digit entry fails here.
        if(!TextUtils.isEmpty(et_phone.getText().toString()) && et_phone.getText().toString().length() != 11 ){
            showToast("手机号不正确");
            return false;
        }

        if(TextUtils.isEmpty(tv_car.getText().toString())){
            showToast("请选择车辆型号");
            return false;
        }


        if(TextUtils.isEmpty(et_price.getText().toString())){
            showToast("请填写车辆价格");
            return false;
        }

        if(TextUtils.isEmpty(et_loanamount.getText().toString())){
            showToast("请填写参融后金额");
            return false;
        }

        return true;
    }

    /**
     * Blanks every form field and the car and location values; the record, room, queue, tech group
     * and loanType keep their values.
     */
    private void clear(){
        tv_interviewbank.setText("");
        tv_name.setText("");
        tv_cardno.setText("");
        tv_head.setText("");
        et_phone.setText("");
        tv_car.setText("");
        et_price.setText("");
        et_loanamount.setText("");

        this.locationStr = "";// 地理位置信息
        this.locLatitude = "";//纬度
        this.locLongitude = ""; //经度
        this.vbrandId = "";
        this.vserialId = "";
        this.vmodelId = "";
        this.vmodelServId = "";
        this.vbrand = "";
        this.vserial = "";
        this.vmodel = "";

    }

    private void destroyCurActivity(){
        this.onPause();
        this.onDestroy();
        finish();
    }



    //声明LocationClient类对象
    public  LocationClient mLocationClient = null;
    //声明定位回调监听器
    public BDLocationListener myListener = new MyLocationListener() ;

    /**
     * Configures a high-accuracy request with bd09ll coordinates and asks for the address,
     * description and POI list; the listener stops the client after its first result.
     */
    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        /**定位模式：高精度*/
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        /**坐标系类型*/
        option.setCoorType("bd09ll");
        /**发起定位请求的间隔时间*/
        option.setScanSpan(0);
        /**返回地址信息类型*/
        option.setAddrType("all");
        /**需要地址信息*/
        option.setIsNeedAddress(true);
        /**使用GPS*/
        option.setOpenGps(true);
        option.setLocationNotify(true);
        /**需要位置描述信息*/
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);  }

    /**
     * 实现定位回调监听器
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The buffer only feeds the log line written at the end of this callback.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());

            locLongitude = location.getLongitude() + "";
            locLatitude = location.getLatitude() +"";

            Log.e("locLongitude" ,locLongitude.toString())   ;
            Log.e("locLatitude" ,locLatitude.toString())   ;

            if (location.getLocType() == 61) {
                locationStr =location.getAddrStr();
                Log.e("locationStr" , locationStr.toString())   ;
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                locationStr = location.getAddrStr();
                Log.e("locationStr" ,locationStr.toString())   ;
            } else if (location.getLocType() == 63) {
                showToast("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == 62) {
                showToast("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机,检查应用权限是否开启定位");
            }

            String describe = location.getLocationDescribe();    //获取位置描述信息
            sb.append("\nlocationdescribe : ");
            sb.append(describe);
            // Stopping here makes this a single request, so no later result replaces the stored
            // values.
            mLocationClient.stop();
            Log.i("BaiduLocationApiDem", sb.toString());

        }

        public void onConnectHotSpotMessage(String s, int i) {
        }
    }


    /**
     * Any MessageEvent with a non-empty msgname clears the form; it is delivered on the main
     * thread because clear touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent messageEvent) {
        if (!TextUtils.isEmpty(messageEvent.msgname)) {
            clear();
        }
    }


}
