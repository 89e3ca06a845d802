/*
 * Collects one loan customer's details for an order and returns them to the calling screen as a
 * CustomerObj, or resubmits them to the server. Launch extras read in getData set the role (1 to
 * 4), the customer being edited and which fields are locked, and refreshView then fills the form
 * from that customer. Camera, OCR, liveness, signature and picture screens come back through
 * onActivityResult, which starts uploads. The tagged onSuccess stores each returned URL by its
 * tag, the two-argument onSuccess handles the other replies by request path, and the save click
 * validates with isSave before building the result.
 */
package com.solvilor.loansapp.ui.order.generateorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.adapter.Choice_reject_Adapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.PageAdapter1;
import com.solvilor.loansapp.baiduocr.FileUtil;
import com.solvilor.loansapp.baiduocr.RecognizeService;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.liveness.Utils;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.ImageUrlObj;
import com.solvilor.loansapp.obj.MogBankVo;
import com.solvilor.loansapp.obj.PotentialCustomerDetailObj;
import com.solvilor.loansapp.obj.UploadImageObj;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.update_2_1.BdrcVo;
import com.solvilor.loansapp.obj.update_2_1.CreditPackageVo;
import com.solvilor.loansapp.obj.update_2_2.FileDataVo;
import com.solvilor.loansapp.obj.update_2_7.SubscribeVo;
import com.solvilor.loansapp.obj.update_3_2.YueMoneyVo;
import com.solvilor.loansapp.obj.update_3_2.ZmxyVo;
import com.solvilor.loansapp.obj.update_3_9.AuthCodeVo;
import com.solvilor.loansapp.ui.other.LicenseActivity;
import com.solvilor.loansapp.ui.yuedianqian.SesameCreditWebActivity;
import com.solvilor.loansapp.util.AddSpaceTextWatcher;
import com.solvilor.loansapp.util.AllCapTransformationMethod;
import com.solvilor.loansapp.util.BitmapUtil;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.util.ExplainUtils;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.util.Public_Choice_Pop;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.util.VerifyUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.LimitEditText;
import com.solvilor.loansapp.widget.SignActivity;

import dalravex.bankcard.CardRecoActivity;
import dalravex.bankcard.EXBankCardInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Work runs through BaseActivity hooks: getData reads the launch map and starts requests, findView
 * binds views, refreshView fills them from the edited customer, and the two onSuccess overloads
 * receive HttpUtil replies. Most state sits in fields shared by click handlers, activity results
 * and the result builders.
 */
public class AddFillnlnfoActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_ADDUSER = 10004;
    private static final int REQUEST_ADDPHOTO = 10009;
    /**
     * Request codes for the credit-authorization web page and the face-auth web page. In
     * onActivityResult, each of them reads a String from the "data" extra of the returned Intent.
     */
    private static final int ZMXY_RESULT = 10111;
    private static final int AUTH_RESULT = 10112;
    /**
     * Camera probe thread, used only below Android M from the ll_head click. A click while the
     * thread is still alive returns at once, so only one probe runs at a time.
     */
    private Thread mThread = null;
    private ViewPager view_pager;
    private ArrayList<ImageUrlObj> imglist;
    private PageAdapter1 adapter1;
    /**
     * Bitmaps copied by getBankCardResult from CardRecoActivity's static fields. The full image is
     * what gets saved to a file and uploaded; the marked image is only shown in iv_bankimg.
     */
    private Bitmap BankCardImage = null;
    private Bitmap BankFullImage = null;
    /**
     * Built in the constructor. It receives 1 or 0 from the camera probe thread and what 3 from
     * the bank choice dialog, where arg1 is used as an index into mMogBankVo and obj as the label.
     */
    private Handler handler;
    private ScrollView sv;
    private ImageView iv_cardfront;
    private ImageView iv_cardinverse;
    private ImageView iv_scan;
    private ImageView iv_marriage;
    private ImageView iv_signar;
    private TextView tv_risk;
    private TextView tv_marriage;
    private TextView tv_txt0;
    private TextView tv_txt1;
    private TextView tv_txt2;
    private TextView tv_txt3;
    private TextView tv_txt4;
    private TextView tv_txt5;
    private TextView tv_txt6;
    private TextView tv_txt7;
    private TextView tv_txt8;
    private TextView tv_txt12;
    private TextView tv_txt13;
    private TextView tv_txt9;
    private TextView tv_save;
    private TextView tv_head;
    private LimitEditText et_name;
    private EditText et_cardid;
    private EditText et_bankid;
    private EditText et_phone;
    private EditText et_bankPhone;
    private ContainsEmojiEditText et_remark;
    private Public_Choice_Pop pop;
    private Choice_reject_Adapter mAdapter;
    private CustomerObj updataCustomerObj;
    private ArrayList<CustomerObj> userlist;
    /**
     * Picture list returned by the picture screen. addCustomerObj and updataCustomerObj prefer it
     * over setAllPicsList when it is non-empty.
     */
    private ArrayList<FileDataVo> listEixt;
    /**
     * Current extra pictures. refreshView seeds this list from the edited customer, and a
     * REQUEST_ADDPHOTO result clears and refills it. A non-empty list also switches the picture
     * screen to picsType "2".
     */
    private ArrayList<FileDataVo> setAllPicsList;

    private PotentialCustomerDetailObj mLatentObj;

    private String mPcid;
    private ArrayList<FileDataVo> getPicturesList;
    private String mYueid;//是否是约签直接生成的订单

    /**
     * Only 0 makes findView prefill name and phone from mSubscribeVo or mYueMoneyVo. The cast in
     * getData unboxes it, so the launch map must hold an Integer under "postion".
     */
    private int mPostion = -1;
    private SubscribeVo mSubscribeVo;
    private YueMoneyVo mYueMoneyVo;
    private OrderDetailsVo mOrderDetailsVo;

    private String cardfrontpath;
    private String cardinversepath;


    private Bitmap IDCardFaceImage = null;


    /**
     * setMarriagr maps only values 1 to 4 to a label. Values 5 to 7 leave isMarrlage and the
     * marriage text unchanged.
     */
    private final int MARRLAGEVALUE1 = 1;
    private final int MARRLAGEVALUE2 = 2;
    private final int MARRLAGEVALUE3 = 3;
    private final int MARRLAGEVALUE4 = 4;
    private final int MARRLAGEVALUE5 = 5;
    private final int MARRLAGEVALUE6 = 6;
    private final int MARRLAGEVALUE7 = 7;

    /**
     * -1 means nothing chosen yet. isSave rejects -1 for roles 1 and 3, and isShowdialog counts
     * any other value as entered data.
     */
    private int isMarrlage = -1;//1表示未婚，2 表示已婚双签，3 表示已婚单签，4表示离异
    private String certificationUnit = "";//认证单位
    private String invalidationDate = "";//签发日期
    private String effective_date = "";//有效期
    /**
     * The same number is passed as the upload tag, so the tagged onSuccess stores the returned URL
     * by it. Besides 1 to 4, this screen also sets 6 for the face photo.
     */
    private int imgType = -1;// 1:银行 2:正面 3:反面 4:签名
    private int actionType = -1;//1新增，2变更

    /**
     * Placeholder images for the five pager pages, in the same order as the imglist entries built
     * in findView: ID front, ID back, two authorization pages and the interview photo.
     */
    int res[] = new int[]{
            R.mipmap.card_positive,
            R.mipmap.card_reverse,
            R.mipmap.power_book,
            R.mipmap.power_book,
            R.mipmap.interview_n};

    /**
     * The image fields hold URLs returned by uploads or copied from the edited customer. sex,
     * carIdAddress and national come from the ID front OCR. cardDate is the expiry text from the
     * back OCR and is checked only on save.
     */
    private String identityPos, identityBak, bankCardnoImg, authorizeImg, warrant, warrant2, interviewImg, sex,
            carIdAddress, national, people_img, cardDate;
    /**
     * Copied from the customer only when it is non-null, otherwise it stays 0. Only
     * updataCustomerObj passes it on.
     */
    private int isJion;
    private BdrcVo mBdrcVo;
    private String ZmxyAccreditId;
    /**
     * Set to 5 before the risk package popup opens. The popup's item listener acts only when it is
     * 5.
     */
    private int bigflag;
    /**
     * Cleared by uploadPhoto for a signature upload (tag 4) and set again on its success or on
     * onCancel. While it is false, save stops with a toast.
     */
    private boolean isUpload = true;
    private String role;
    /**
     * isRebumit, isAdd and isTurnOff are compared with "1". isJnjz is compared with "是" and must
     * be non-null when the face row is clicked.
     */
    private String isRebumit;
    private String isAdd;
    private String isTurnOff;
    private String isJnjz;
    private String orderId;

    private LinearLayout ll_bankimg, ll_sign,
            ll_save, ll_parentBank, ll_marriage, ll_bigdatanumber,
            ll_risk, ll_head, ll_bankPhone, ll_bankName, ll_creditscore;
    private ImageView iv_creditscore, iv_help;
    private TextView tv_creditscore, tv_sign, tv_photo, tv_bankName;
    private ImageView iv_bankimg;
    private ImageView iv_selbank;
    private ProgressBar pb_sign;

    /**
     * getTextNotSpace returns the field text with the formatting spaces removed. Validation,
     * change detection and the result builders all read numbers through these watchers, not from
     * the EditText.
     */
    private AddSpaceTextWatcher asCardId, asBank, asPhone, bankPhone;

    /**
     * Requested together, under PERMISSION_REQUEST, when either permission is missing on Android M
     * and above before liveness starts.
     */
    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private static final int PERMISSION_REQUEST = 0;


    private static final String INTNET_FRONT = "ShouldFront";
    /**
     * Request code of the signature screen. Its result carries an "image" path that may be empty,
     * "oldUrl" or "tempty".
     */
    private static final int SINGINDEX = 10001;
    private static final int START_DETECT_REQUEST_CODE = 8;

    /**
     * REQUEST_CODE_BANKCARD is the bank card OCR camera and REQUEST_CODE_CAMERA is the ID card OCR
     * camera. Both results read the same FileUtil save file.
     */
    public static final int REQUEST_CODE_BANKCARD = 111;
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Equal to Activity.RESULT_CANCELED (0), so onActivityResult also lets cancelled results
     * through. Each case must therefore handle a null Intent itself.
     */
    public static final int STATE_RESULT = 0;

    /**
     * Issuing bank name, taken from the edited customer or from bank card OCR. The result builders
     * never put it into the CustomerObj.
     */
    private String bankName;

    /**
     * Static folder for liveness images, set in findView from Utils.storageFolder. startLiveness
     * empties it and the START_DETECT_REQUEST_CODE result reads from it, so it must be set before
     * ll_head is clicked.
     */
    public static String storageFolder;

    /**
     * Passes the layout to BaseActivity. The Handler is created without a Looper argument, so it
     * binds to the thread that builds the activity; messages sent from the probe thread run there.
     */
    public AddFillnlnfoActivity() {
        super(R.layout.act_addfillininfo);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The probe thread disabled ll_head before testing the camera, so both
                    // messages re-enable it. Only the "can use" message goes on to start liveness.
                    case MSGTYPE_CAMERA_CAN_USE:

                        ll_head.setClickable(true);
                        startLiveness();

                        break;
                    case MSGTYPE_CAMERA_CAN_NOT_USE:

                        ll_head.setClickable(true);
                        showToast("调用摄像头权限被拒绝，不能启动活体检测。");
                        break;
                    // Bank choice made in the dialog. The appended "不查询" entry has tid "", so
                    // choosing it leaves bankTid empty while tv_bankName still shows text, and the
                    // save check on tv_bankName passes.
                    case 3:
                        bankIndex = msg.arg1;
                        bankTid = mMogBankVo.get(bankIndex).getTid();
                        bank = mMogBankVo.get(bankIndex).getBankInfo();
                        tv_bankName.setText((String) msg.obj);
                        break;
                }
            }
        };
    }

    /**
     * True on API 23 and above, where camera and storage permissions must be checked at runtime
     * before liveness starts.
     */
    private static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private final int MSGTYPE_CAMERA_CAN_USE = 1;
    private final int MSGTYPE_CAMERA_CAN_NOT_USE = 0;

    /**
     * Starts the liveness screen with settings from shared preferences. The defaults are
     * "multiImg" output, "normal" complexity, sound on and the motion sequence "BLINK MOUTH NOD
     * YAW". Results are written into storageFolder and come back under START_DETECT_REQUEST_CODE.
     */
    private void startLiveness() {
        SharedPreferences detectSetting = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        String outputType = detectSetting.getString("outputtype", "multiImg");
        String complexity = detectSetting.getString("comlexity", "normal");
        boolean soundNotice = detectSetting.getBoolean("notice", true);

        SharedPreferences LivenessPerfer = getApplicationContext().getSharedPreferences("detectList", Context.MODE_PRIVATE);
        String mLivenessDetect = LivenessPerfer.getString("detectList", "BLINK MOUTH NOD YAW");

        Intent intent  = new Intent();
        intent.setClass(this, LivenessActivity.class);
        intent.putExtra("com.sensetime.liveness.motionSequence", mLivenessDetect);
        intent.putExtra("soundNotice", soundNotice);
        intent.putExtra(LivenessActivity.OUTPUT_TYPE, outputType);
        intent.putExtra(LivenessActivity.COMPLEXITY, complexity);

        // The folder is created if missing and then cleared of files. The result handler uploads a
        // random file from this folder, so a leftover image from an earlier run could otherwise be
        // picked.
        File mRootDirectory = new File(storageFolder);
        if (!mRootDirectory.exists()) {
            mRootDirectory.mkdirs();
        }
        deleteFiles(storageFolder);
        intent.putExtra(LivenessActivity.EXTRA_RESULT_PATH, storageFolder);
        startActivityForResult(intent, START_DETECT_REQUEST_CODE);

    }

    /**
     * 删除结果图片
     *
     * @param path 图片目录
     */
    public static void deleteFiles(String path){
        // Deletes only plain files directly inside the directory; subdirectories and their
        // contents stay. A missing path, a path that is not a directory, or a null listing does
        // nothing.
        File dir = new File(path);
        if(dir.exists()){
            if(dir.isDirectory()){
                File[] images = dir.listFiles();
                if(images!=null){
                    for (File image:images) {
                        if(image.isFile()){
                            image.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Tests the default camera by opening it and writing its own parameters back. Any exception
     * gives false. The camera is released whenever open succeeded, even if setting the parameters
     * failed, so the probe does not keep it locked.
     */
    public  boolean cameraIsCanUse(){
        boolean isCanUse=true;
        Camera mCamera=null;
        try {
            mCamera=Camera.open();
            Camera.Parameters mParameters=mCamera.getParameters();
            mCamera.setParameters(mParameters);
        }catch(Exception e){
            isCanUse=false;
        }

        if (mCamera!=null){
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }


    /**
     * Runs before findView. It registers this activity in creationInfo, starts the OCR camera
     * helper with the OCR license (init errors are ignored), asks for the current user, reads the
     * launch map and loads the risk packages. The order matters: findView dereferences role, which
     * is read here.
     */
    @Override
    protected void getData() {
        ZS_FinancailApplication.creationInfo.add(this);
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        switch (errorCode) {
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                String.valueOf(errorCode);
                        }

                    }
                });
        // The reply replaces the cached user and decides whether the risk query row stays visible;
        // see the "findUserById" case in onSuccess.
        findUserById();

        setAllPicsList = new ArrayList<FileDataVo>();

        // The "data" extra must be a map. actionType and postion are unboxed from it, so a missing
        // entry for either throws. Every other entry may be absent and then stays null.
        HashMap<String, Object> intent = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        mPcid = (String) intent.get("potential_orderid");
        mYueid = (String) intent.get("isYueOrder");//是否是约签直接生成的订单
        actionType = (int) intent.get("actionType");
        role = (String) intent.get("role");
        userlist = (ArrayList<CustomerObj>) intent.get("userlist");
        updataCustomerObj = (CustomerObj) intent.get("updataCustomerObj");
        mLatentObj = (PotentialCustomerDetailObj) intent.get("latent");
        mSubscribeVo = (SubscribeVo) intent.get("SubscribeVo");
        mYueMoneyVo = (YueMoneyVo) intent.get("YueMoneyVo");
        mPostion = (int) intent.get("postion");
        mOrderDetailsVo = (OrderDetailsVo) intent.get("orderDetailsVo");
        isRebumit = (String) intent.get("rebumit");
        isAdd = (String) intent.get("isAdd");
        isTurnOff = (String) intent.get("isTurnOff");
        isJnjz = (String) intent.get("isJnjz");
        // The reply fills mBdrcVo. The risk popup, the help text and the package lookups in both
        // result builders need it, so they depend on this request having completed.
        getBigDataQuery();
    }

    /**
     * Returns true only when nothing the user can change here differs from updataCustomerObj. Any
     * new face image, or any change to phone, name, risk package, marriage status, signature, bank
     * card, bank choice, ID images or remark, returns false. With no customer being edited it
     * also returns false.
     */
    private boolean isModify() {
        if (updataCustomerObj != null) {
            if (updataCustomerObj.getRole().equals("1")) {
                if (!TextUtils.isEmpty(updataCustomerObj.getFaceUuid())) {
                    if (!TextUtils.isEmpty(people_img)) {
                        return false;
                    }
                } else {
                    if (!TextUtils.isEmpty(tv_head.getText().toString().trim()) && !"未拍摄".equals(tv_head.getText().toString().trim())) {
                        return false;
                    }
                }
            }
            if (!TextUtils.isEmpty(updataCustomerObj.getCellphone())) {
                if (!updataCustomerObj.getCellphone().equals(asPhone.getTextNotSpace())) {
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(asPhone.getTextNotSpace())) {
                    return false;
                }
            }
            if (!TextUtils.isEmpty(updataCustomerObj.getName())) {
                if (!updataCustomerObj.getName().equals(et_name.getText().toString().trim())) {
                    return false;
                }
            }
            if (!TextUtils.isEmpty(updataCustomerObj.getCurCreditPkgName())) {
                if (!updataCustomerObj.getCurCreditPkgName().equals(tv_risk.getText().toString())) {
                    return false;
                }
            } else {
                if (!TextUtils.isEmpty(tv_risk.getText().toString())) {
                    return false;
                }
            }
            if (!TextUtils.isEmpty(String.valueOf(updataCustomerObj.getBeMarrage()))) {
                if (updataCustomerObj.getBeMarrage() != null) {
                    if (updataCustomerObj.getBeMarrage() != isMarrlage) {
                        return false;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(tv_marriage.getText().toString())) {
                    return false;
                }
            }
            // sameText treats null and "" as equal. A field that was null on the customer and is
            // empty on the form therefore counts as unchanged.
            if (!sameText(authorizeImg, updataCustomerObj.getAuthorizeImg())
                    || !sameText(asBank.getTextNotSpace(), updataCustomerObj.getBankCardno())
                    || !sameText(bankTid, updataCustomerObj.getCreditBankId())
                    || !sameText(identityPos, updataCustomerObj.getIdentityPos())
                    || !sameText(identityBak, updataCustomerObj.getIdentityBak())
                    || !sameText(et_remark.getText().toString(), updataCustomerObj.getUserRemark())) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Compares two strings with null mapped to "". Example: sameText(null, "") is true,
     * sameText("a", null) is false.
     */
    private static boolean sameText(String a, String b) {
        return TextUtils.equals(a == null ? "" : a, b == null ? "" : b);
    }

    /**
     * Binds every view and sets up the input formatting. The title comes from role ("1" main
     * borrower, "2" their spouse, "3" guarantor, "4" guarantor's spouse). Role also decides
     * whether the marriage row (roles 1 and 3) and the face row (role 1) are shown.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void findView() {

        initPopWindows();

        // Must run before any liveness start, because startLiveness and the liveness result both
        // use storageFolder.
        storageFolder = Utils.storageFolder;
        if (role.equals("1")) {
            tv_title.setText("主贷人信息");
        } else if (role.equals("2")) {
            tv_title.setText("主贷人配偶信息");
        } else if (role.equals("3")) {
            tv_title.setText("担保人信息");
        } else if (role.equals("4")) {
            tv_title.setText("担保人配偶信息");
        }

        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        tv_right.setText("声明");
        tv_right.setOnClickListener(this);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        // Five pages with empty URLs. Upload tags 5, 8 and 7 later fill indices 2, 3 and 4 and
        // move the pager forward.
        imglist = new ArrayList<ImageUrlObj>();
        ImageUrlObj img0 = new ImageUrlObj();
        img0.setFileType("身份证正面(必填)");
        img0.setFileUrl("");
        ImageUrlObj img1 = new ImageUrlObj();
        img1.setFileType("身份证反面(必填)");
        img1.setFileUrl("");
        ImageUrlObj img2 = new ImageUrlObj();
        img2.setFileType("征信授权书一(必填)");
        img2.setFileUrl("");
        ImageUrlObj img3 = new ImageUrlObj();
        img3.setFileType("征信授权书二(选填)");
        img3.setFileUrl("");
        ImageUrlObj img4 = new ImageUrlObj();
        img4.setFileType("面签照片(选填)");
        img4.setFileUrl("");
        imglist.add(img0);
        imglist.add(img1);
        imglist.add(img2);
        imglist.add(img3);
        imglist.add(img4);
        adapter1 = new PageAdapter1(this, res, imglist);
        // A limit of 5 keeps all five pages alive, so their views are not rebuilt while paging.
        // The negative margin makes neighbouring pages overlap under the zoom-out transformer.
        view_pager.setOffscreenPageLimit(5);

        view_pager.setPageTransformer(true, new ZoomOutPageTransformer());
        view_pager.setPageMargin(-30);
        view_pager.setAdapter(adapter1);
        adapter1.setOnCustomListener(new OnCustomListener() {

            @Override
            public void onCustomerListener(View v, int pos) {
            }
        });
        sv = (ScrollView) findViewById(R.id.sv);
        sv.smoothScrollTo(0, 20);
        iv_signar = (ImageView) findViewById(R.id.iv_signar);
        iv_cardfront = (ImageView) findViewById(R.id.iv_cardfront);
        iv_cardfront.setOnClickListener(this);
        iv_cardinverse = (ImageView) findViewById(R.id.iv_cardinverse);
        iv_cardinverse.setOnClickListener(this);
        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        iv_scan.setOnClickListener(this);
        iv_marriage = (ImageView) findViewById(R.id.iv_marriage);

        pb_sign = (ProgressBar) findViewById(R.id.pb_sign);

        tv_txt0 = (TextView) findViewById(R.id.tv_txt0);
        tv_txt1 = (TextView) findViewById(R.id.tv_txt1);
        tv_txt2 = (TextView) findViewById(R.id.tv_txt2);
        tv_txt3 = (TextView) findViewById(R.id.tv_txt3);
        tv_txt4 = (TextView) findViewById(R.id.tv_txt4);
        tv_txt5 = (TextView) findViewById(R.id.tv_txt5);
        tv_txt6 = (TextView) findViewById(R.id.tv_txt6);
        tv_txt7 = (TextView) findViewById(R.id.tv_txt7);
        tv_txt8 = (TextView) findViewById(R.id.tv_txt8);
        tv_txt9 = (TextView) findViewById(R.id.tv_txt9);
        tv_txt12 = (TextView) findViewById(R.id.tv_txt12);
        tv_txt13 = (TextView) findViewById(R.id.tv_txt13);
        iv_help = (ImageView) findViewById(R.id.iv_help);
        iv_help.setOnClickListener(this);
        ll_bankimg = (LinearLayout) findViewById(R.id.ll_bankimg);
        iv_bankimg = (ImageView) findViewById(R.id.iv_bankimg);
        tv_photo = (TextView) findViewById(R.id.tv_photo);
        tv_photo.setOnClickListener(this);
        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        ll_head.setOnClickListener(this);

        ll_parentBank = (LinearLayout) findViewById(R.id.ll_parentBank);
        ll_bankPhone = (LinearLayout) findViewById(R.id.ll_bankPhone);
        ll_bankName = (LinearLayout) findViewById(R.id.ll_bankName);
        ll_bankName.setOnClickListener(this);
        tv_bankName = (TextView) findViewById(R.id.tv_bankName);
        iv_selbank = (ImageView) findViewById(R.id.iv_selbank);
        tv_head = (TextView) findViewById(R.id.tv_head);
        ll_marriage = (LinearLayout) findViewById(R.id.ll_marriage);
        tv_marriage = (TextView) findViewById(R.id.tv_marriage);
        ll_bigdatanumber = (LinearLayout) findViewById(R.id.ll_bigdatanumber);
        ll_risk = (LinearLayout) findViewById(R.id.ll_risk);
        tv_risk = (TextView) findViewById(R.id.tv_risk);
        ll_risk.setOnClickListener(this);
        ll_creditscore = (LinearLayout) findViewById(R.id.ll_creditscore);
        tv_creditscore = (TextView) findViewById(R.id.tv_creditscore);
        ll_creditscore.setOnClickListener(this);
        iv_creditscore = (ImageView) findViewById(R.id.iv_creditscore);

        et_remark = (ContainsEmojiEditText) findViewById(R.id.et_remark);
        // The marriage row is hidden for the spouse roles. This matches isSave, which requires a
        // marriage choice only for roles 1 and 3.
        if (role.equals("2") || role.equals("4")) {
            ll_marriage.setVisibility(View.GONE);
        } else {
            ll_marriage.setVisibility(View.VISIBLE);
        }

        if (!role.equals("1")) {
            ll_head.setVisibility(View.GONE);
        } else {
            ll_head.setVisibility(View.VISIBLE);
        }
        // Only a new customer gets the "not taken" hint here; refreshView sets the face label for
        // an edited one.
        if (updataCustomerObj == null) {
            tv_head.setHint("未拍摄");
        }

        ll_save = (LinearLayout) findViewById(R.id.ll_save);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
        tv_save.setSelected(true);
        ll_sign = (LinearLayout) findViewById(R.id.ll_sign);
        ll_sign.setOnClickListener(this);
        tv_sign = (TextView) findViewById(R.id.tv_sign);

        et_name = (LimitEditText) findViewById(R.id.et_name);
        et_cardid = (EditText) findViewById(R.id.et_cardid);

        et_cardid.setTransformationMethod(new AllCapTransformationMethod());
        asCardId = new AddSpaceTextWatcher(et_cardid,  21, this);
        asCardId.setSpaceType(AddSpaceTextWatcher.SpaceType.IDCardNumberType);//割分为身份证模式


        et_bankid = (EditText) findViewById(R.id.et_bankid);
        asBank = new AddSpaceTextWatcher(et_bankid,  40, this);
        asBank.setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);//每四位加一个空格

        et_phone = (EditText) findViewById(R.id.et_phone);
        et_bankPhone = (EditText) findViewById(R.id.et_bankPhone);
        bankPhone = new AddSpaceTextWatcher(et_bankPhone,  13, this);//13为index最大值 ，防止末尾添加字符
        bankPhone.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);//割分为手机号码模式

        asPhone = new AddSpaceTextWatcher(et_phone,  13, this);
        asPhone.setSpaceType(AddSpaceTextWatcher.SpaceType.mobilePhoneNumberType);//割分为手机号码模式


        // A potential-customer order supplies name, ID number and phone from mLatentObj and locks
        // name and ID. recIDCard then only compares the scanned number with this ID instead of
        // overwriting the fields.
        if (!TextUtils.isEmpty(mPcid)) {
            if (!TextUtils.isEmpty(mLatentObj.toString())) {
                et_name.setText(mLatentObj.getFName());
                et_cardid.setText(mLatentObj.getFIdcard());
                et_phone.setText(mLatentObj.getFPhone());
                et_name.setEnabled(false);
                et_cardid.setEnabled(false);
            }
        }

        if (mSubscribeVo != null) {
            if (mPostion == 0) {
                et_name.setText(mSubscribeVo.getName());//客戶姓名
                et_phone.setText(mSubscribeVo.getPhone());//客戶电话

            }

        }
        if (mYueMoneyVo != null) {
            if (mPostion == 0) {
                et_name.setText(mYueMoneyVo.getName());//客戶姓名
                et_phone.setText(mYueMoneyVo.getPhone());//客戶电话

            }

        }

        // Runs after all views are bound, because it changes their enabled state and visibility.
        initTextType(actionType);
    }

    /**
     * Sets the field labels; initText colours the trailing "*" of required ones. When an existing
     * customer is edited (actionType not 1), name and ID stay editable only if the order state is
     * one of the two returned states. The potential-order check runs afterwards and locks them in
     * every case, and the bank arrow hides once a bank is already set.
     */
    private void initTextType(int actionType) {
        T.initText0("以下加 * 为必填", tv_txt0);
        initText("姓名 *", tv_txt1);//必填
        initText("身份证号 *", tv_txt2);//必填
        initText2("银行卡号", tv_txt3);
        initText("婚姻状况 *", tv_txt5);//必填
        initText("大数据风控查询 *", tv_txt8);//必填
        initText("银行征信查询 *", tv_txt12);//必填

        if (role.equals("1")) {
            initText("银行预留手机号 *", tv_txt13);//必填
        }
        initText2("手机号", tv_txt4);
        initText2("客户签名", tv_txt6);
        if (actionType != 1) {
            if (updataCustomerObj != null) {
                // mOrderDetailsVo must be non-null whenever an existing customer is edited,
                // because its order state is read here without a check.
                if("征信已退回".equals(mOrderDetailsVo.getOrder().getOrderState())||"征信资料初审退回".equals(mOrderDetailsVo.getOrder().getOrderState())){
                    et_name.setEnabled(true);
                    et_cardid.setEnabled(true);
                }else{
                    et_name.setEnabled(false);
                    et_cardid.setEnabled(false);
                }
                if (!TextUtils.isEmpty(mPcid)) {

                    et_name.setEnabled(false);
                    et_cardid.setEnabled(false);
                }
                if (!TextUtils.isEmpty(updataCustomerObj.getCreditBankId()) && !TextUtils.isEmpty(updataCustomerObj.getCreditBankName())) {
                    iv_selbank.setVisibility(View.GONE);
                } else {
                    iv_selbank.setVisibility(View.VISIBLE);
                }
            }
        }
        // A value of 0 hides the bank credit section. null or any other value shows it. The
        // visible state is what isSave and the save click later test.
        if (getUserData().getIsNeedBankcredit() != null) {
            if (getUserData().getIsNeedBankcredit() == 0) {
                ll_parentBank.setVisibility(View.GONE);
            } else {
                ll_parentBank.setVisibility(View.VISIBLE);
            }
        } else {
            ll_parentBank.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Copies the edited customer into the form and into the fields the result builders read later.
     * The marriage click and the name watcher are attached last, after the programmatic setText
     * calls, so filling the name here does not clear the credit authorization; later edits do.
     */
    @Override
    protected void refreshView() {
        if (updataCustomerObj != null) {
            et_name.setText(updataCustomerObj.getName());
            et_cardid.setText(updataCustomerObj.getIdentityNo());
            et_bankid.setText(updataCustomerObj.getBankCardno());
            bankName = updataCustomerObj.getIssuingBank();
            // The first authorization picture becomes warrant. The second becomes warrant2 only
            // when it is non-empty.
            if (updataCustomerObj.getAuthorizationPics() != null) {
                if (updataCustomerObj.getAuthorizationPics().size() > 0) {
                    warrant = updataCustomerObj.getAuthorizationPics().get(0);
                }
            }
            if (updataCustomerObj.getAuthorizationPics() != null) {
                if (updataCustomerObj.getAuthorizationPics().size() > 1) {
                    if (!TextUtils.isEmpty(updataCustomerObj.getAuthorizationPics().get(1))) {
                        warrant2 = updataCustomerObj.getAuthorizationPics().get(1);
                    }
                }
            }
            interviewImg = updataCustomerObj.getInterviewImg();
            et_phone.setText(updataCustomerObj.getCellphone());
            et_bankPhone.setText(updataCustomerObj.getCellphoneBank());
            bankTid = updataCustomerObj.getCreditBankId();
            bank = updataCustomerObj.getCreditBankName();
            tv_bankName.setText(bank);
            // Face state for a customer with a face id: a comparison result of 1 shows "一致" and
            // locks the row. Any other result shows "不一致" and leaves it clickable, and a null
            // result shows "已拍摄".
            if (!TextUtils.isEmpty(updataCustomerObj.getFaceUuid())) {
                if (updataCustomerObj.getImgComparisonResult() != null) {
                    if (!TextUtils.isEmpty(String.valueOf(updataCustomerObj.getImgComparisonResult()))) {
                        if (updataCustomerObj.getImgComparisonResult() == 1) {
                            ll_head.setClickable(false);
                            tv_head.setText("一致");
                        } else {
                            ll_head.setClickable(true);
                            tv_head.setText("不一致");
                        }
                    } else {
                        ll_head.setClickable(true);
                        if (TextUtils.isEmpty(updataCustomerObj.getFaceUuid())) {
                            tv_head.setHint("未拍摄");
                        } else {
                            tv_head.setText("已拍摄");
                        }
                    }
                } else {
                    ll_head.setClickable(true);
                    if (TextUtils.isEmpty(updataCustomerObj.getFaceUuid())) {
                        tv_head.setHint("未拍摄");
                    } else {
                        tv_head.setText("已拍摄");
                    }
                }
            }
            if (updataCustomerObj.getBeMarrage() != null) {
                int result = updataCustomerObj.getBeMarrage();
                setMarriagr(result);
            }
            identityPos = updataCustomerObj.getIdentityPos();
            identityBak = updataCustomerObj.getIdentityBak();
            bankCardnoImg = updataCustomerObj.getBankCardnoImg();
            authorizeImg = updataCustomerObj.getAuthorizeImg();
            sex = updataCustomerObj.getSex();

            if (updataCustomerObj.getIdCardAddress() != null) {
                carIdAddress = updataCustomerObj.getIdCardAddress();
            }
            if (updataCustomerObj.getNational() != null) {
                national = updataCustomerObj.getNational();
            }
            people_img = updataCustomerObj.getFaceUuid();
            if (updataCustomerObj.getIsJoin() != null) {
                isJion = updataCustomerObj.getIsJoin();
            }

            // Stored image values are keys, so they are prefixed with the image host before
            // display. The tagged onSuccess builds the same form after a new upload.
            displayImage(iv_cardfront, "https://images.example/" + identityPos, 0);
            displayImage(iv_cardinverse, "https://images.example/" + identityBak, 0);
            if (!TextUtils.isEmpty(warrant) || !TextUtils.isEmpty(warrant2)) {
                tv_photo.setText("已添加");
            } else {
                tv_photo.setText("");
                tv_photo.setHint("未添加");
            }

            if (updataCustomerObj.getListExt() != null) {
                if (updataCustomerObj.getListExt().size() > 0) {
                    setAllPicsList.addAll(updataCustomerObj.getListExt());
                }
            }

            // An empty package name shows "不查询". That matches the option appended to the package
            // list with rank -1, so the later lookups find it by name.
            if (!TextUtils.isEmpty(updataCustomerObj.getCurCreditPkgName())) {
                tv_risk.setText(updataCustomerObj.getCurCreditPkgName());
            } else {
                tv_risk.setText("不查询");
            }
            if (TextUtils.isEmpty(updataCustomerObj.getAuthorizeImg())) {
                tv_sign.setHint("未签名");
            } else {
                tv_sign.setText("已签名");
            }
            // If the customer already has an authorization id, the row loses its click listener
            // and shows "已授权", so it cannot be authorized again.
            if (TextUtils.isEmpty(updataCustomerObj.getZmxyAccreditId())) {
                ll_creditscore.setOnClickListener(this);
                iv_creditscore.setVisibility(View.VISIBLE);
                tv_creditscore.setText("");
            } else {
                ll_creditscore.setOnClickListener(null);
                iv_creditscore.setVisibility(View.INVISIBLE);
                tv_creditscore.setText("已授权");
            }
            if (!TextUtils.isEmpty(updataCustomerObj.getUserRemark())) {
                et_remark.setText(updataCustomerObj.getUserRemark());
            }
            if (!TextUtils.isEmpty(updataCustomerObj.getEffective_date())) {
                effective_date = updataCustomerObj.getEffective_date();
            }
            if (!TextUtils.isEmpty(updataCustomerObj.getCertificationUnit())) {
                certificationUnit = updataCustomerObj.getCertificationUnit();
            }
            if (!TextUtils.isEmpty(updataCustomerObj.getInvalidationDate())) {
                invalidationDate = updataCustomerObj.getInvalidationDate();
            }

        }
        ll_marriage.setOnClickListener(this);
        et_name.addTextChangedListener(mTextWatcher);

    }

    /**
     * Turns a stored marriage code into isMarrlage and its label, using the same texts as the
     * marriage dialog. Example: 3 gives isMarrlage 3 and "已婚（单签）". Codes outside 1 to 4 change
     * nothing.
     */
    private void setMarriagr(int res) {
        if (res == MARRLAGEVALUE1) {
            isMarrlage = 1;
            tv_marriage.setText("未婚");
        } else if (res == MARRLAGEVALUE2) {
            isMarrlage = 2;
            tv_marriage.setText("已婚（双签）");
        } else if (res == MARRLAGEVALUE3) {
            isMarrlage = 3;
            tv_marriage.setText("已婚（单签）");
        } else if (res == MARRLAGEVALUE4) {
            isMarrlage = 4;
            tv_marriage.setText("离异");
        }
    }

    @SuppressLint("InflateParams")
    private void initPopWindows() {
        pop = new Public_Choice_Pop();
        pop.initPopView(this, R.layout.set_approval);
        pop.getCancel().setOnClickListener(this);
    }


    /**
     * Upload replies. The tag is the imgType given to uploadPhoto: 1 bank card, 2 ID front, 3 ID
     * back, 4 signature, 5 and 8 the two authorization pages, 6 face, 7 interview photo. ID images
     * are redrawn from the returned URL; pager pages get the URL and the pager moves to the next
     * page.
     */
    @Override
    public void onSuccess(String result, String url, int tag) {
        switch (url) {
            case "zs/v1/zimgOpr/upload":
                UploadImageObj uploadImageObj = new Gson().fromJson(result, UploadImageObj.class);
                if (tag == 1) {
                    bankCardnoImg = uploadImageObj.getUrl();
                } else if (tag == 2) {
                    sv.smoothScrollTo(0, 20);
                    identityPos = uploadImageObj.getUrl();
                    displayImage(iv_cardfront, "https://images.example/" + identityPos, 0);
                } else if (tag == 3) {
                    sv.smoothScrollTo(0, 20);
                    identityBak = uploadImageObj.getUrl();
                    displayImage(iv_cardinverse, "https://images.example/" + identityBak, 0);
                } else if (tag == 4) {
                    // Clears the in-progress state that uploadPhoto set for a signature, which
                    // allows saving again.
                    isUpload = true;
                    tv_sign.setText("已签名");
                    pb_sign.setVisibility(View.GONE);
                    authorizeImg = uploadImageObj.getUrl();
                } else if (tag == 5) {
                    sv.smoothScrollTo(0, 20);
                    warrant = uploadImageObj.getUrl();
                    imglist.get(2).setFileUrl(warrant);
                    view_pager.setCurrentItem(3);
                    adapter1.notifyDataSetChanged();
                } else if (tag == 6) {
                    tv_head.setText("已拍摄");
                    people_img = uploadImageObj.getUrl();
                } else if (tag == 8) {
                    sv.smoothScrollTo(0, 20);
                    warrant2 = uploadImageObj.getUrl();
                    imglist.get(3).setFileUrl(warrant2);
                    view_pager.setCurrentItem(4);
                    adapter1.notifyDataSetChanged();
                } else if (tag == 7) {
                    sv.smoothScrollTo(0, 20);
                    interviewImg = uploadImageObj.getUrl();
                    imglist.get(4).setFileUrl(interviewImg);
                    view_pager.setCurrentItem(5);
                    adapter1.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * A cancelled request also resets isUpload, so an interrupted signature upload does not block
     * saving for good.
     */
    @Override
    public void onCancel(String result) {
        super.onCancel(result);
        isUpload = true;
    }

    /**
     * Options for the bank dialog. bankIndex is the selected index (-1 for none) and is passed
     * back into the dialog to mark the current choice. bank and bankTid default to "", the same
     * values the "不查询" option carries.
     */
    private ArrayList<MogBankVo> mMogBankVo = new ArrayList<>();
    private int bankIndex = -1;

    private String bank = "";
    private String bankTid = "";

    /**
     * The reply is handled in the "zs/v1/user/findUserById" case of onSuccess.
     */
    private void findUserById() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("tid", getUserData().getTid());
        HttpUtil.httpPost(AddFillnlnfoActivity.this, "zs/v1/user/findUserById", hashMap,
                false);
    }

    /**
     * An empty bankTid is sent for the main borrower. Other roles pass the first customer's bank
     * id, so they choose from the list the server returns for that bank.
     */
    private void bankList(String bankTid) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("roleId", getUserData().getRoleId());
        map.put("bankTid", bankTid);
        HttpUtil.httpPost(AddFillnlnfoActivity.this, "zs/order/listMortgagecorpBank/v2_2", map);
    }

    /**
     * Replies to non-upload requests, chosen by request path. Each case parses its own JSON shape
     * with Gson.
     */
    @Override
    public void onSuccess(String result, String url) {
        switch (url) {
            // The server list is followed by a "不查询" entry with tid "". The dialog then opens with
            // the current index and reports the choice through the handler with what 3.
            case "zs/order/listMortgagecorpBank/v2_2":
                Type type = new TypeToken<ArrayList<MogBankVo>>() {}.getType();
                ArrayList<MogBankVo> city_models = new Gson().fromJson(result, type);
                mMogBankVo.clear();
                mMogBankVo.addAll(city_models);
                MogBankVo bankVo = new MogBankVo();
                bankVo.setTid("");
                bankVo.setBankInfo("不查询");
                mMogBankVo.add(bankVo);
                BankDialog.doSetSexAction(this, mMogBankVo, bankIndex, handler, 3);
                break;
            // "0" means no existing order for this ID, so the new customer is returned directly.
            // Any other reply asks for confirmation, and confirming returns the same data.
            case "zs/v2/customer/checkCustomerUnique":
                if ("0".equals(result)) {
                    Intent inten = new Intent();
                    inten.putExtra("data", addCustomerObj());
                    inten.putExtra("isModify", 1);
                    if (!TextUtils.isEmpty(mYueid)) {
                        inten.putExtra("isYueOrder", mYueid);
                    }
                    setResult(RESULT_OK, inten);
                    finish();
                } else {
                    dialogCredit("已提交该客户的订单，确认保存再次提交吗？");
                }
                break;
            // Appends a "不查询" package with rank -1 and no tid. Because the tid is empty, the
            // result builders never set package fields for it.
            case "zs/rdss/queryPackageList/v2_1":
                mBdrcVo = new Gson().fromJson(result, BdrcVo.class);
                CreditPackageVo creditPackageVo = new CreditPackageVo();
                creditPackageVo.setPackageName("不查询");
                creditPackageVo.setRank(-1);
                mBdrcVo.getItem().add(creditPackageVo);
                break;
            // Reply to reSubmit. For an edited customer whose order was in one of the two returned
            // states, the result also carries isCreate "1".
            case "zs/order/queryCustomerCredit/v3":
                if (updataCustomerObj != null) {
                    if ("征信已退回".equals(mOrderDetailsVo.getOrder().getOrderState()) ||
                            "征信资料初审退回".equals(mOrderDetailsVo.getOrder().getOrderState())) {
                        Intent intent = new Intent();
                        intent.putExtra("isCreate", String.valueOf(1));
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case "zs/v1/user/findUserById":
                setUserData(new Gson().fromJson(result, UserVo.class));
                // When isTurnOff is "1", the risk row is hidden only if the order's beThirdCredit
                // is 0. Otherwise it is hidden when the user's risk flag is "0". A hidden row is
                // skipped by isSave.
                if(!TextUtils.isEmpty(isTurnOff)&&"1".equals(isTurnOff)){

                    if(mOrderDetailsVo!=null&& mOrderDetailsVo.getOrder()!=null&& mOrderDetailsVo.getOrder().getBeThirdCredit()!=null&& mOrderDetailsVo.getOrder().getBeThirdCredit()==0){
                        ll_bigdatanumber.setVisibility(View.GONE);
                    }
                }else{
                    if ("0".equals(getUserData().getIs_need_riskcontrolquery())) {

                        ll_bigdatanumber.setVisibility(View.GONE);
                    }
                }
                break;
            // Opens the returned authorization page only when a URL comes back. The page's id
            // arrives under ZMXY_RESULT.
            case "zs/v2/customerCredit/queryCustomerZmxyAccreditGrade":
                ZmxyVo mZmxyVo = new Gson().fromJson(result, ZmxyVo.class);
                if (!TextUtils.isEmpty(mZmxyVo.getAuthUrl())) {
                    startActivityForResult(SesameCreditWebActivity.class, mZmxyVo.getAuthUrl(), ZMXY_RESULT);
                }
                break;
            case "zs/jnjzCredit/queryFaceCredit":
                AuthCodeVo mAuthCodeVo = new Gson().fromJson(result, AuthCodeVo.class);
                if (!TextUtils.isEmpty(mAuthCodeVo.getCreditUrl())) {
                    HashMap<String, Object> authIntent = new HashMap<String, Object>();
                    authIntent.put("faceid", mAuthCodeVo.getTxFaceId());
                    authIntent.put("url", mAuthCodeVo.getCreditUrl());
                    startActivityForResult(AuthWebviewActivity.class, authIntent, AUTH_RESULT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Leaves at once when nothing has been entered, or when an edited customer is unchanged per
     * isModify. Otherwise it asks before leaving. ll_back uses the same rules.
     */
    @Override
    public void onBackPressed() {
        if (isShowdialog()) {
            if (updataCustomerObj != null) {
                if (isModify()) {
                    finish();
                } else {
                    dialog("退出后所修改信息将不会保存");
                }
            } else {
                dialog("退出后信息将不会保存");
            }
        } else {
            finish();
        }
    }

    /**
     * The keyboard is hidden before every click is handled.
     */
    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            // Authorization needs a name and an ID number, because both are sent with the request.
            case R.id.ll_creditscore:
                if(TextUtils.isEmpty(et_name.getText().toString())){
                    showToast("请填写客户姓名");
                    return;
                }
                if(TextUtils.isEmpty(asCardId.getTextNotSpace())){
                    showToast("请填写客户身份证号");
                    return;
                }
                queryCustomerZmxyAccreditGrade();
                break;
            case R.id.ll_back:
                if (isShowdialog()) {
                    if (updataCustomerObj != null) {
                        if (isModify()) {
                            finish();
                        } else {
                            dialog("退出后所修改信息将不会保存");
                        }
                    } else {
                        dialog("退出后信息将不会保存");
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_scan:

                // All three permissions are requested together. onNext receives one combined
                // result, and only when it is granted does the bank card camera open.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }
                            @Override
                            public void onNext(Boolean granted) {

                                if (granted) { // Always true pre-M

                                    Intent intent = new Intent(AddFillnlnfoActivity.this, CameraActivity.class);
                                    intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                            FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                                    intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_BANK_CARD);
                                    startActivityForResult(intent, REQUEST_CODE_BANKCARD);
                                } else {
                                    showToast("请开启智掌柜拍照和录像权限");
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

                break;
            // Steps in order, each able to stop the save: isSave, the phone length, the ID number
            // check, then the expiry warning, which never stops it. Next come the bank credit
            // choice and a pending signature upload. Finally the data is resubmitted, or returned
            // to the caller after the duplicate and uniqueness checks.
            case R.id.tv_save:
                if (isSave()) {
                    if(!TextUtils.isEmpty(asPhone.getTextNotSpace())){
                        if(asPhone.getTextNotSpace().length()!=11){
                            showToast("手机号不正确");
                            return;
                        }
                    }

                    if(!VerifyUtil.IDCardValidate(asCardId.getTextNotSpace())){
                        showToast("身份证号码不正确,请修改或重新扫描");
                        return;
                    }

                    // cardDate exists only after the back of the ID was scanned, and "长期" is
                    // skipped. A compareDates result other than 1 shows a toast: 2 gives "about to
                    // expire", anything else "expired". Neither case stops the save.
                    if (!TextUtils.isEmpty(cardDate)) {
                        if (!"长期".equals(cardDate)) {
                            if (DateUtil.compareDates(cardDate, "yyyyMMdd",
                                    DateUtil.format(System.currentTimeMillis(), "yyyyMMdd"), "yyyyMMdd") != 1) {
                                if (2 == DateUtil.compareDates(cardDate, "yyyyMMdd",
                                        DateUtil.format(System.currentTimeMillis(), "yyyyMMdd"), "yyyyMMdd")) {
                                    showToast("身份证即将过期");
                                } else {
                                    showToast("身份证已过有效期");
                                }
                            }
                        }
                    }
                    if (ll_parentBank.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(tv_bankName.getText().toString())) {
                            showToast("请选择是否查询银行征信");
                            return;
                        }
                    }

                    if (!isUpload) {
                        showToast("签名文件正在上传");
                        return;
                    }

                    // In resubmit mode the customer is sent to the server; the activity finishes
                    // when the reply arrives.
                    if ("1".equals(isRebumit)) {
                        reSubmit();
                    } else {
                        // Rejects an ID number already used by another customer on this order.
                        // Numbers are compared without spaces.
                        if (userlist != null) {
                            if (!TextUtils.isEmpty(asCardId.getTextNotSpace())) {
                                for (int i = 0; i < userlist.size(); i++) {
                                    if (userlist.get(i).getIdentityNo().equals(asCardId.getTextNotSpace())) {
                                        showToast("身份信息不能重复填写");
                                        return;
                                    }
                                }
                            }
                        }

                        // A new main borrower first goes through the server uniqueness check.
                        // Edited customers and other roles return at once. The isModify extra is 0
                        // when nothing changed and 1 otherwise.
                        if (role.equals("1")) {
                            if (updataCustomerObj != null) {
                                Intent in = new Intent();
                                in.putExtra("data", updataCustomerObj());
                                if (isModify()) {
                                    in.putExtra("isModify", 0);
                                } else {
                                    in.putExtra("isModify", 1);
                                }
                                if (!TextUtils.isEmpty(mYueid)) {
                                    in.putExtra("isYueOrder", mYueid);
                                }
                                setResult(RESULT_OK, in);
                                finish();
                            } else {
                                checkCustomerUnique();
                            }
                        } else {

                            Intent in = new Intent();

                            if (updataCustomerObj != null) {
                                in.putExtra("data", updataCustomerObj());

                                if (isModify()) {
                                    in.putExtra("isModify", 0);
                                } else {
                                    in.putExtra("isModify", 1);
                                }
                            } else {
                                in.putExtra("data", addCustomerObj());
                                in.putExtra("isModify", 1);
                            }
                            if (!TextUtils.isEmpty(mYueid)) {
                                in.putExtra("isYueOrder", mYueid);
                            }
                            setResult(RESULT_OK, in);
                            finish();
                        }
                    }
                }
                break;

            // When a customer is edited, the ID images can be replaced only if isAdd is "1". A new
            // chooser is built only when none exists or the last one is no longer showing, so two
            // never stack.
            case R.id.iv_cardfront:
                if (updataCustomerObj != null) {
                    if (!"1".equals(isAdd)) {
                        return;
                    }
                }
                if (mAlertDialog == null) {
                    mAlertDialog = PictureUtils.choicePictrueOrScan(AddFillnlnfoActivity.this, 0);
                } else {
                    if (mAlertDialog != null && !mAlertDialog.isShowing()) {
                        mAlertDialog = PictureUtils.choicePictrueOrScan(AddFillnlnfoActivity.this, 0);
                    }
                }

                break;
            case R.id.iv_cardinverse:
                if (updataCustomerObj != null) {
                    if (!"1".equals(isAdd)) {
                        return;
                    }
                }
                if (mAlertDialog == null) {
                    mAlertDialog = PictureUtils.choicePictrueOrScan(AddFillnlnfoActivity.this, 1);

                } else {
                    if (mAlertDialog != null && !mAlertDialog.isShowing()) {
                        mAlertDialog = PictureUtils.choicePictrueOrScan(AddFillnlnfoActivity.this, 1);
                    }
                }

                break;
            case R.id.iv_help:
                if (mBdrcVo != null) {
                    ExplainUtils.doExplainAction(AddFillnlnfoActivity.this, "大数据风控查询", mBdrcVo.getExplanation());
                }
                break;
            // Bank choice. Adding (actionType 1): the main borrower gets the full list; other
            // roles get the list for the first customer's bank, or only "不查询" when that customer
            // has no bank or none exists.
            case R.id.ll_bankName:

                if (actionType == 1) {
                    if (role.equals("1")) {

                        bankList("");
                    } else {
                        if (userlist != null && userlist.size() > 0) {
                            if (TextUtils.isEmpty(userlist.get(0).getCreditBankId())) {
                                mMogBankVo.clear();
                                MogBankVo bankVo = new MogBankVo();
                                bankVo.setTid("");
                                bankVo.setBankInfo("不查询");
                                mMogBankVo.add(bankVo);
                                BankDialog.doSetSexAction(this, mMogBankVo, bankIndex, handler, 3);
                            } else {
                                bankList(userlist.get(0).getCreditBankId());
                            }
                        } else {
                            mMogBankVo.clear();
                            MogBankVo bankVo = new MogBankVo();
                            bankVo.setTid("");
                            bankVo.setBankInfo("不查询");
                            mMogBankVo.add(bankVo);
                            BankDialog.doSetSexAction(this, mMogBankVo, bankIndex, handler, 3);
                        }


                    }

                } else {
                    // Editing: nothing happens when the customer's needBankCredit is 1. Otherwise
                    // the main borrower may choose only while no bank, or "不查询", is stored, and
                    // other roles follow the same rules as when adding.
                    if (updataCustomerObj != null) {
                        if (updataCustomerObj.getNeedBankCredit() != 1) {
                            if (role.equals("1")) {
                                if ("不查询".equals(updataCustomerObj.getCreditBankName()) || TextUtils.isEmpty(updataCustomerObj.getCreditBankName())) {
                                    bankList("");
                                }
                            } else {
                                if (userlist != null && userlist.size() > 0) {
                                    if (TextUtils.isEmpty(userlist.get(0).getCreditBankId())) {
                                        mMogBankVo.clear();
                                        MogBankVo bankVo = new MogBankVo();
                                        bankVo.setTid("");
                                        bankVo.setBankInfo("不查询");
                                        mMogBankVo.add(bankVo);
                                        BankDialog.doSetSexAction(this, mMogBankVo, bankIndex, handler, 3);
                                    } else {
                                        bankList(userlist.get(0).getCreditBankId());
                                    }
                                } else {
                                    mMogBankVo.clear();
                                    MogBankVo bankVo = new MogBankVo();
                                    bankVo.setTid("");
                                    bankVo.setBankInfo("不查询");
                                    mMogBankVo.add(bankVo);
                                    BankDialog.doSetSexAction(this, mMogBankVo, bankIndex, handler, 3);
                                }

                            }
                        }

                    } else {
                        if (role.equals("1")) {
                            bankList("");
                        } else {
                            if (userlist != null && userlist.size() > 0) {
                                if (TextUtils.isEmpty(userlist.get(0).getCreditBankId())) {
                                    mMogBankVo.clear();
                                    MogBankVo bankVo = new MogBankVo();
                                    bankVo.setTid("");
                                    bankVo.setBankInfo("不查询");
                                    mMogBankVo.add(bankVo);
                                    BankDialog.doSetSexAction(this, mMogBankVo, bankIndex, handler, 3);
                                } else {
                                    bankList(userlist.get(0).getCreditBankId());
                                }
                            } else {
                                mMogBankVo.clear();
                                MogBankVo bankVo = new MogBankVo();
                                bankVo.setTid("");
                                bankVo.setBankInfo("不查询");
                                mMogBankVo.add(bankVo);
                                BankDialog.doSetSexAction(this, mMogBankVo, bankIndex, handler, 3);
                            }

                        }

                    }
                }

                break;
            // Face capture is only for the main borrower. When isJnjz is "是", a web face check is
            // requested, which needs name and ID. Otherwise the camera must pass
            // PictureUtils.isCameraUseable. On M and above, permissions are then checked; below M,
            // a thread probes the camera and reports through the handler.
            case R.id.ll_head:
                if (role.equals("1")) {
                    if (isJnjz.equals("是")) {
                        if (TextUtils.isEmpty(et_name.getText().toString())) {
                            showToast("请输入姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(asCardId.getTextNotSpace())) {
                            showToast("请输入身份证号");
                            return;
                        }
                        queryFaceCredit();
                    } else {
                        if (!PictureUtils.isCameraUseable()) {
                            showToast("请开启智掌柜拍照和录像权限");
                            return;
                        }
                        if (isMarshmallow()) {
                            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // 摄像头动行权限和存储卡存储权限都已经授权.
                                startLiveness();
                            } else {
                                // 动态请求以上权限
                                requestPermissions(REQUEST_PERMISSIONS, PERMISSION_REQUEST);
                            }
                        } else {
                            if (mThread != null && mThread.isAlive()) {
                                return;
                            }
                            mThread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ll_head.setClickable(false);
                                    boolean isUse = cameraIsCanUse();
                                    if (isUse) {
                                        handler.sendEmptyMessage(MSGTYPE_CAMERA_CAN_USE);
                                    } else {
                                        handler.sendEmptyMessage(MSGTYPE_CAMERA_CAN_NOT_USE);
                                    }
                                }
                            });
                            mThread.start();
                        }
                    }
                }
                break;
            // The signature screen gets the current signature URL, or "" when none exists. Its
            // result comes back under SINGINDEX.
            case R.id.ll_sign:
                HashMap<String, Object> intent2 = new HashMap<String, Object>();

                if (!TextUtils.isEmpty(authorizeImg)) {
                    intent2.put("imgUrl", authorizeImg);
                } else {
                    intent2.put("imgUrl", "");
                }
                startActivityForResult(SignActivity.class, intent2, SINGINDEX);
                break;
            // picsType "2" sends the existing picture list to the picture screen. "1" opens it
            // without one.
            case R.id.tv_photo:
                HashMap<String, Object> intent = new HashMap<String, Object>();
                intent.put("orderId", orderId);
                intent.put("warrant2", warrant2);
                intent.put("warrant", warrant);
                intent.put("interviewImg", interviewImg);
                if (setAllPicsList != null) {
                    if (setAllPicsList.size() > 0) {
                        intent.put("picsId", setAllPicsList);
                        intent.put("picsType", "2");
                        startActivityForResult(AddCustomerInfo.class, intent, REQUEST_ADDPHOTO);
                    } else {
                        intent.put("picsType", "1");
                        startActivityForResult(AddCustomerInfo.class, intent, REQUEST_ADDPHOTO);
                    }
                } else {
                    intent.put("picsType", "1");
                    startActivityForResult(AddCustomerInfo.class, intent, REQUEST_ADDPHOTO);
                }

                break;
            // Does nothing until the package list has loaded into mBdrcVo. bigflag is set to 5 so
            // the item listener in initPopWindowsData accepts the choice.
            case R.id.ll_risk:
                if (mBdrcVo != null) {
                    bigflag = 5;
                    pop.initToastView();

                    pop.getTitles().setText("大数据风控查询");

                    initPopWindowsData(mBdrcVo.getItem());
                    pop.getListview().setAdapter(mAdapter);
                    pop.getCancel().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            pop.getmPopWindow().dismiss();
                        }
                    });
                }
                break;
            case R.id.tv_right:
                HashMap<String, Object> intent3 = new HashMap<String, Object>();
                intent3.put("type", "1");
                intent3.put("tid", "");
                intent3.put("title", "授权协议声明");
                startActivity(LicenseActivity.class, intent3);
                break;
            // Passes the current marriage value so the dialog can highlight it.
            case R.id.ll_marriage:
                doMarrlageAction(AddFillnlnfoActivity.this, isMarrlage);
                break;
            default:
                break;
        }
    }

    /**
     * Wires the risk popup's item clicks. An edited customer with a stored rank, outside add mode,
     * may only keep or raise the rank. Example: stored rank 2, picking rank 1 shows "当前已是" plus
     * the current package name, picking rank 3 sets it. "不查询" (rank -1) cannot be picked then. The
     * popup closes either way.
     */
    private void initPopWindowsData(final ArrayList<CreditPackageVo> mList) {
        mAdapter = new Choice_reject_Adapter(AddFillnlnfoActivity.this, mList, R.layout.set_choiceproduct_items, bigflag);
        mAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                if (bigflag == 5) {
                    if (updataCustomerObj != null) {
                        if (!TextUtils.isEmpty(tv_risk.getText().toString())) {
                            if (updataCustomerObj.getCurCreditPkgRank() != null && !"1".equals(isAdd)) {
                                if (updataCustomerObj.getCurCreditPkgRank() <= mList.get(position).getRank()) {
                                    tv_risk.setText(mList.get(position).getPackageName());
                                } else {
                                    showToast("当前已是" + updataCustomerObj.getCurCreditPkgName());
                                }
                            } else {
                                tv_risk.setText(mList.get(position).getPackageName());
                            }
                        } else {
                            tv_risk.setText(mList.get(position).getPackageName());
                        }
                        pop.getmPopWindow().dismiss();
                    } else {
                        tv_risk.setText(mList.get(position).getPackageName());
                        pop.getmPopWindow().dismiss();
                    }
                }
            }
        });
    }

    /**
     * Builds the result for a new customer from the form fields, the upload URLs and the OCR
     * fields. pkgChange is 0 for a new customer or in add mode. Otherwise it is 1 when the rank of
     * the package named in tv_risk differs from the stored rank. The lookup uses the last match
     * and defaults to 0.
     */
    private CustomerObj addCustomerObj() {
        CustomerObj addCustomerObj = new CustomerObj();

        addCustomerObj.setName(et_name.getText().toString().trim());
        addCustomerObj.setBankCardno(asBank.getTextNotSpace());
        addCustomerObj.setBeMarrage(isMarrlage);
        addCustomerObj.setCellphone(asPhone.getTextNotSpace());
        addCustomerObj.setCellphoneBank(bankPhone.getTextNotSpace());
        addCustomerObj.setRole(role);
        addCustomerObj.setSex(sex);
        addCustomerObj.setIdCardAddress(carIdAddress);
        addCustomerObj.setNational(national);
        addCustomerObj.setIdentityNo(asCardId.getTextNotSpace());
        addCustomerObj.setIdentityBak(identityBak);
        addCustomerObj.setEffective_date(effective_date);
        addCustomerObj.setInvalidationDate(invalidationDate);
        addCustomerObj.setCertificationUnit(certificationUnit);
        addCustomerObj.setIdentityPos(identityPos);
        addCustomerObj.setBankCardnoImg(bankCardnoImg);
        addCustomerObj.setAuthorizeImg(authorizeImg);
        addCustomerObj.setInterviewImg(interviewImg);
        addCustomerObj.setZmxyAccreditId(ZmxyAccreditId);
        addCustomerObj.setCreditBankId(bankTid);
        addCustomerObj.setCreditBankName(bank);

        // The picture list returned by the picture screen wins. When it is empty, the current list
        // seeded from the customer is used, and when both are empty no list is set.
        if (listEixt != null && listEixt.size() > 0) {
            addCustomerObj.setListExt(listEixt);
        } else {
            if (setAllPicsList != null && setAllPicsList.size() > 0) {
                addCustomerObj.setListExt(setAllPicsList);
            }
        }
        if (updataCustomerObj == null) {
            addCustomerObj.setPkgChange(0);
        } else {
            if (actionType == 1) {
                addCustomerObj.setPkgChange(0);
            } else {
                if (!TextUtils.isEmpty(tv_risk.getText().toString())) {
                    int reuk = 0;
                    for (int i = 0; i < mBdrcVo.getItem().size(); i++) {
                        if (mBdrcVo.getItem().get(i).getPackageName().equals(tv_risk.getText().toString())) {
                            reuk = mBdrcVo.getItem().get(i).getRank();
                        }
                    }

                    if (updataCustomerObj.getCurCreditPkgRank() != reuk) {
                        addCustomerObj.setPkgChange(1);
                    } else {
                        addCustomerObj.setPkgChange(0);
                    }
                } else {
                    addCustomerObj.setPkgChange(0);
                }
            }
        }
        // Package fields are copied only from an item whose name matches tv_risk and whose tid is
        // non-empty. "不查询" therefore leaves them unset. This needs mBdrcVo to be loaded whenever
        // tv_risk has text.
        if (!TextUtils.isEmpty(tv_risk.getText().toString())) {
            for (int i = 0; i < mBdrcVo.getItem().size(); i++) {
                if (mBdrcVo.getItem().get(i).getPackageName().equals(tv_risk.getText().toString()) &&
                        !TextUtils.isEmpty(mBdrcVo.getItem().get(i).getPackageTid())) {
                    addCustomerObj.setCurCreditPkg(mBdrcVo.getItem().get(i).getPackageTid());
                    addCustomerObj.setCurCreditPkgName(mBdrcVo.getItem().get(i).getPackageName());
                    addCustomerObj.setCurCreditPkgRank(mBdrcVo.getItem().get(i).getRank());
                }
            }
        }
        if (!TextUtils.isEmpty(people_img)) {
            addCustomerObj.setFaceUuid(people_img);
        }
        addCustomerObj.setUserRemark(et_remark.getText().toString());
        // Holds only the non-empty authorization URLs, in the order warrant, warrant2. It may be
        // an empty list.
        ArrayList<String> temp = new ArrayList<>();
        if (!TextUtils.isEmpty(warrant)) {
            temp.add(warrant);
        }
        if (!TextUtils.isEmpty(warrant2)) {
            temp.add(warrant2);
        }

        addCustomerObj.setAuthorizationPics(temp);
        return addCustomerObj;
    }

    /**
     * Builds the result for an existing customer. It requires updataCustomerObj, which is read
     * without a check. Unlike addCustomerObj, it keeps the customer's group, role, face comparison
     * result and stored authorization id and grade. The tid is copied only in resubmit mode, and
     * pkgChange is 0 when the customer has no stored rank.
     */
    private CustomerObj updataCustomerObj() {
        CustomerObj addCustomerObj = new CustomerObj();
        if (updataCustomerObj != null) {
            if ("1".equals(isRebumit)) {
                addCustomerObj.setTid(updataCustomerObj.getTid());
            }
        }
        addCustomerObj.setName(et_name.getText().toString().trim());
        addCustomerObj.setBankCardno(asBank.getTextNotSpace());
        addCustomerObj.setBeMarrage(isMarrlage);
        addCustomerObj.setGroup(updataCustomerObj.getGroup());
        addCustomerObj.setCellphone(asPhone.getTextNotSpace());
        addCustomerObj.setCellphoneBank(bankPhone.getTextNotSpace());
        addCustomerObj.setRole(updataCustomerObj.getRole());
        addCustomerObj.setCreditBankId(bankTid);
        addCustomerObj.setCreditBankName(bank);
        if (!TextUtils.isEmpty(tv_risk.getText().toString())) {
            int reuk = 0;
            for (int i = 0; i < mBdrcVo.getItem().size(); i++) {
                if (mBdrcVo.getItem().get(i).getPackageName().equals(tv_risk.getText().toString())) {
                    reuk = mBdrcVo.getItem().get(i).getRank();
                }
            }
            if (updataCustomerObj.getCurCreditPkgRank() == null) {
                addCustomerObj.setPkgChange(0);
            } else {
                if (updataCustomerObj.getCurCreditPkgRank() != reuk) {
                    addCustomerObj.setPkgChange(1);
                } else {
                    addCustomerObj.setPkgChange(0);
                }
            }

        } else {
            addCustomerObj.setPkgChange(0);
        }

        addCustomerObj.setIdentityNo(asCardId.getTextNotSpace());
        addCustomerObj.setIdentityBak(identityBak);
        addCustomerObj.setIdentityPos(identityPos);
        addCustomerObj.setEffective_date(effective_date);
        addCustomerObj.setInvalidationDate(invalidationDate);
        addCustomerObj.setCertificationUnit(certificationUnit);
        addCustomerObj.setBankCardnoImg(bankCardnoImg);
        addCustomerObj.setSex(sex);
        addCustomerObj.setIdCardAddress(carIdAddress);
        addCustomerObj.setNational(national);
        addCustomerObj.setAuthorizeImg(authorizeImg);
        addCustomerObj.setInterviewImg(interviewImg);
        addCustomerObj.setIsJoin(isJion);
        addCustomerObj.setImgComparisonResult(updataCustomerObj.getImgComparisonResult());
        addCustomerObj.setZmxyAccreditId(updataCustomerObj.getZmxyAccreditId());
        addCustomerObj.setZmxyAccreditGrade(updataCustomerObj.getZmxyAccreditGrade());
        if (listEixt != null && listEixt.size() > 0) {
            addCustomerObj.setListExt(listEixt);
        } else {
            if (setAllPicsList != null && setAllPicsList.size() > 0) {
                addCustomerObj.setListExt(setAllPicsList);
            }
        }
        if (!TextUtils.isEmpty(tv_risk.getText().toString())) {
            for (int i = 0; i < mBdrcVo.getItem().size(); i++) {
                if (mBdrcVo.getItem().get(i).getPackageName().equals(tv_risk.getText().toString()) &&
                        !TextUtils.isEmpty(mBdrcVo.getItem().get(i).getPackageTid())) {
                    addCustomerObj.setCurCreditPkg(mBdrcVo.getItem().get(i).getPackageTid());
                    addCustomerObj.setCurCreditPkgName(mBdrcVo.getItem().get(i).getPackageName());
                    addCustomerObj.setCurCreditPkgRank(mBdrcVo.getItem().get(i).getRank());
                }
            }
        }

        if (!TextUtils.isEmpty(people_img)) {
            addCustomerObj.setFaceUuid(people_img);
        }
        addCustomerObj.setUserRemark(et_remark.getText().toString());
        ArrayList<String> temp = new ArrayList<>();
        if (!TextUtils.isEmpty(warrant)) {
            temp.add(warrant);
        }
        if (!TextUtils.isEmpty(warrant2)) {
            temp.add(warrant2);
        }
        addCustomerObj.setAuthorizationPics(temp);
        return addCustomerObj;
    }

    /**
     * Checks required input in order and toasts the first failure. A phone, when given, must start
     * with "1" and have 11 digits; "1381234567" (10 digits) fails. The bank and risk choices are
     * required only while their rows are visible.
     */
    private boolean isSave() {
        if (TextUtils.isEmpty(identityPos)) {
            showToast("请上传身份证正面照片");
            return false;
        }
        if (TextUtils.isEmpty(identityBak)) {
            showToast("请上传身份证反面照片");
            return false;
        }

        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            showToast("请填写客户姓名");
            return false;
        }
        if (TextUtils.isEmpty(asCardId.getTextNotSpace())) {
            showToast("请填写客户身份证号");
            return false;
        }

        if (!TextUtils.isEmpty(asPhone.getTextNotSpace()) && (
                !asPhone.getTextNotSpace().startsWith("1") || asPhone.getTextNotSpace().length() != 11)) {
            showToast("请输入正确的手机号");
            return false;
        }

        if (role.equals("1")) {
            if (isMarrlage == -1) {
                showToast("请选择婚姻状况");
                return false;
            }
        } else if (role.equals("3")) {
            if (isMarrlage == -1) {
                showToast("请选择婚姻状况");
                return false;
            }
        }
        if (ll_parentBank.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tv_bankName.getText().toString())) {
                showToast("请选择银行征信查询");
                return false;
            }
        }
        if (ll_bigdatanumber.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(tv_risk.getText().toString())) {
                showToast("请选择大数据风控查询");
                return false;
            }
        }

        return true;
    }

    /**
     * Marks tv_save as selected only when every required item is present: both ID images, the
     * first authorization page, name, ID number, marriage for roles 1 and 3, and a risk package.
     */
    private boolean isSelect() {
        if (TextUtils.isEmpty(identityPos)) {
            tv_save.setSelected(false);
            return false;
        }
        if (TextUtils.isEmpty(identityBak)) {
            tv_save.setSelected(false);
            return false;
        }
        if (TextUtils.isEmpty(warrant)) {
            tv_save.setSelected(false);
            return false;
        }
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            tv_save.setSelected(false);
            return false;
        }
        if (TextUtils.isEmpty(asCardId.getTextNotSpace())) {
            tv_save.setSelected(false);
            return false;
        }
        if (role.equals("1") || role.equals("3")) {

            if (isMarrlage == -1) {
                tv_save.setSelected(false);
                return false;
            }
        }
        if (TextUtils.isEmpty(tv_risk.getText().toString())) {
            tv_save.setSelected(false);
            return false;
        }
        tv_save.setSelected(true);
        return true;
    }

    /**
     * True once any identifying input exists. Back navigation then asks before it discards the
     * form.
     */
    private boolean isShowdialog() {
        if (!TextUtils.isEmpty(et_name.getText().toString().trim())
                || !TextUtils.isEmpty(asCardId.getTextNotSpace())
                || !TextUtils.isEmpty(asPhone.getTextNotSpace())
                || isMarrlage != -1
                || !TextUtils.isEmpty(identityPos)
                || !TextUtils.isEmpty(identityBak)
        ) {
            return true;
        }
        return false;
    }

    /**
     * Shows the marriage chooser with the current choice highlighted. Each option closes the
     * dialog and sets isMarrlage to 1 to 4 with the same label setMarriagr uses; cancel closes it
     * unchanged. The highlight comes from the isMarrlage field.
     */
    public void doMarrlageAction(Activity context, int marrlage) {
        AlertDialog SendMsgDialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        SendMsgDialog.show();
        SendMsgDialog.setCanceledOnTouchOutside(true);
        Window window = SendMsgDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.marrlagedialog2);
        View rootView = window.getDecorView();
        LinearLayout ll_1 = (LinearLayout) rootView.findViewById(R.id.ll_1);
        LinearLayout ll_2 = (LinearLayout) rootView.findViewById(R.id.ll_2);
        LinearLayout ll_3 = (LinearLayout) rootView.findViewById(R.id.ll_3);
        LinearLayout ll_4 = (LinearLayout) rootView.findViewById(R.id.ll_4);
        TextView dialog_cancel = (TextView) rootView.findViewById(R.id.dialog_cancel);
        // Array index a stands for marriage value a + 1, which is the mapping setSelectedll relies
        // on.
        LinearLayout[] viewList = new LinearLayout[4];
        viewList[0] = ll_1;
        viewList[1] = ll_2;
        viewList[2] = ll_3;
        viewList[3] = ll_4;
        setSelectedll(isMarrlage, viewList);
        ll_1.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SendMsgDialog.dismiss();
                isMarrlage = 1;
                tv_marriage.setText("未婚");
            }
        });
        ll_2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendMsgDialog.dismiss();
                isMarrlage = 2;
                tv_marriage.setText("已婚（双签）");
            }
        });
        ll_3.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SendMsgDialog.dismiss();
                isMarrlage = 3;
                tv_marriage.setText("已婚（单签）");
            }
        });
        ll_4.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendMsgDialog.dismiss();
                isMarrlage = 4;
                tv_marriage.setText("离异");
            }
        });
        dialog_cancel.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SendMsgDialog.dismiss();
            }
        });
    }

    // 处理选中的item状态
    private void setSelectedll(int marrlage, LinearLayout[] dialogViews) {
        // Selects the row whose index plus one equals the value and clears the rest. Example: 3
        // selects dialogViews[2]; -1 selects none.
        for (int a = 0; a < dialogViews.length; a++) {
            if (marrlage == (a + 1)) {
                dialogViews[a].setSelected(true);
            } else {
                dialogViews[a].setSelected(false);
            }
        }
    }

    AlertDialog mAlertDialog;

    /**
     * Results from the OCR cameras, gallery picks (codes 7 and 88), liveness, signature, pictures
     * and the two web pages. Result codes RESULT_OK, 10 and 0 get through.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
        super.onActivityResult(requestCode, resultCode, dataIntent);
        if (resultCode != RESULT_OK && resultCode != 10 && resultCode != STATE_RESULT) {
            return;
        }
        switch (requestCode) {
            // The content type tells which ID side the camera captured. The image is read from the
            // FileUtil save file, the same path the cameras write to.
            case REQUEST_CODE_CAMERA:
                if (dataIntent == null) {
                    return;
                }
                String contentType = dataIntent.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }
                break;
            case REQUEST_CODE_BANKCARD:
                if (dataIntent == null) {
                    return;
                }

                // Bank card OCR fills the card number and bank name. No card image is uploaded on
                // this path.
                RecognizeService.recBankCard(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(),
                        new RecognizeService.ServiceListener() {
                            @Override
                            public void onResult(BankCardResult result) {
                                bankName = result.getBankName();

                                et_bankid.setText(result.getBankCardNumber());

                            }
                            @Override
                            public void onResult(String result) {

                            }
                        });


                break;
            case REQUEST_ADDPHOTO:
                // The previous picture list is replaced only when the picture screen returns data;
                // closing it without data keeps the current pictures.
                if (dataIntent == null) {
                    return;
                }
                // The old list is cleared only after data has arrived, then replaced by the
                // returned one. The authorization and interview URLs are taken as returned,
                // including null.
                setAllPicsList.clear();
                warrant = dataIntent.getStringExtra("warrant");
                interviewImg = dataIntent.getStringExtra("interviewImg");
                warrant2 = dataIntent.getStringExtra("warrant2");


                if (dataIntent.getSerializableExtra("data") != null) {
                    listEixt = (ArrayList<FileDataVo>) dataIntent.getSerializableExtra("data");
                    setAllPicsList.addAll(listEixt);
                }
                if (!TextUtils.isEmpty(warrant) || !TextUtils.isEmpty(warrant2)) {
                    tv_photo.setText("已添加");
                } else {
                    tv_photo.setText("");
                    tv_photo.setHint("未添加");
                }

                break;
            // An empty path clears the signature. "oldUrl" and "tempty" keep the current one. Any
            // other path is uploaded with tag 4.
            case SINGINDEX:
                if (dataIntent == null) {
                    return;
                }
                String path = dataIntent.getStringExtra("image");
                if (TextUtils.isEmpty(path)) {
                    tv_sign.setText("");
                    authorizeImg = "";
                } else if (!path.equals("oldUrl") && !path.equals("tempty")) {
                    getSignImg(dataIntent);
                }
                break;
            // ID front from the gallery. Without a potential order, the OCR-derived fields, name
            // and ID number are cleared, since no OCR runs on this path. The authorization is
            // reset in every case, then the image is uploaded with tag 2.
            case 7:
                // 从相册选取的身份证正面
                if (dataIntent == null) {
                    return;
                }
                String urlPath = PictureUtils.getImageAbsolutePath(AddFillnlnfoActivity.this, dataIntent.getData());
                if (TextUtils.isEmpty(urlPath)) {
                    return;
                }
                if (TextUtils.isEmpty(mPcid)) {
                    sex = "";
                    carIdAddress = "";
                    national = "";
                    et_name.setText("");
                    et_cardid.setText("");
                }
                ZmxyAccreditId = "";
                tv_creditscore.setText("");
                tv_creditscore.setHint("未授权");
                imgType = 2;
                uploadPhoto(urlPath, imgType);
                break;
            // ID back from the gallery. Without a potential order, the expiry text is cleared,
            // then the image is uploaded with tag 3. cardDate keeps its earlier value.
            case 88:
                // 从相册选取的身份证反面
                if (dataIntent == null) {
                    return;
                }
                String backPath = PictureUtils.getImageAbsolutePath(AddFillnlnfoActivity.this, dataIntent.getData());
                if (TextUtils.isEmpty(backPath)) {
                    return;
                }
                if (TextUtils.isEmpty(mPcid)) {
                    effective_date = "";
                }
                imgType = 3;
                uploadPhoto(backPath, imgType);
                break;
            // No liveness images means no face. Otherwise the first image must decode before a
            // random image from the folder is uploaded with tag 6.
            case START_DETECT_REQUEST_CODE:
                if(Utils.getImageListName(storageFolder)==null||Utils.getImageListName(storageFolder).size()<=0){
                    tv_head.setHint("未拍摄");
                    return;
                }

                Bitmap bitmap = Utils.getLoacalBitmap(storageFolder + Utils.getImageListName(storageFolder).get(0));
                if (bitmap != null) {
                    List<String> strings = Utils.getImageListName(storageFolder);
                    //动作集合中随机取一张大图
                    Random mRandom = new Random();
                    // nextInt(size) returns 0 to size - 1. With 4 images, any of indices 0 to 3
                    // may be chosen.
                    int num = mRandom.nextInt(strings.size());
                    String facePath = storageFolder + strings.get(num);
                    imgType = 6;
                    uploadPhoto(facePath, imgType);
                }
                break;
            case ZMXY_RESULT:
                if (dataIntent == null) {
                    return;
                }
                ZmxyAccreditId = (String) dataIntent.getSerializableExtra("data");
                if (!TextUtils.isEmpty(ZmxyAccreditId)) {
                    tv_creditscore.setText("已授权");
                } else {
                    tv_creditscore.setText("");
                    tv_creditscore.setHint("未授权");
                }
                break;
            // The web face check returns a state id. It is stored in people_img, the same field
            // the result builders send as the face id.
            case AUTH_RESULT:
                if (dataIntent == null) {
                    return;
                }
                String stateId = (String) dataIntent.getSerializableExtra("data");
                tv_head.setText("已拍摄");
                people_img = stateId;
                break;
            default:
                break;
        }
    }

    /**
     * 扫描身份证,并上传图片
     *
     * @param idCardSide front:表示正面，back：表示反面
     */
    private void recIDCard(final String idCardSide, String filePath) {

        // Runs ID card OCR on the saved photo with direction detection and quality 20. The front
        // fills name, ID number, gender, address and ethnicity when no potential order exists, and
        // resets the authorization. The back fills issuing authority, sign date and expiry. Each
        // side then uploads the photo with tag 2 or 3. OCR errors are ignored, so nothing is
        // uploaded and no message appears.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100
        param.setImageQuality(20);

        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    if (idCardSide.equals(IDCardParams.ID_CARD_SIDE_FRONT)) {
                        imgType = 2;
                        cardfrontpath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                        if (cardfrontpath == null) {
                            PictureUtils.scanFailDialog(AddFillnlnfoActivity.this, 1);
                            return;
                        }

                        if (TextUtils.isEmpty(mPcid)) {
                            sex = result.getGender().toString();
                            carIdAddress = result.getAddress().toString();
                            national = result.getEthnic().toString();
                            et_name.setText(result.getName().toString());
                            et_cardid.setText(result.getIdNumber().toString());

                        } else if (!result.getIdNumber().toString().equals(mLatentObj.getFIdcard())) {
                            showToast("扫描失败:信息不一致");
                        }
                        ZmxyAccreditId = "";
                        if (!TextUtils.isEmpty(ZmxyAccreditId)) {
                            tv_creditscore.setText("已授权");
                        } else {
                            tv_creditscore.setHint("未授权");
                        }

                        uploadPhoto(cardfrontpath, imgType);
                    } else if (idCardSide.equals(IDCardParams.ID_CARD_SIDE_BACK)) {
                        imgType = 3;
                        cardinversepath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                        if (cardinversepath == null) {
                            PictureUtils.scanFailDialog(AddFillnlnfoActivity.this, 2);
                            return;
                        }
                        if (TextUtils.isEmpty(mPcid)) {
                            certificationUnit = result.getIssueAuthority().toString();
                            invalidationDate = result.getSignDate().toString();
                            effective_date = result.getExpiryDate().toString();
                        }
                        // Set even for potential orders, because the save click checks this expiry
                        // text whatever the order type.
                        cardDate = result.getExpiryDate().toString();
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                                .parse("file://" + cardinversepath)));
                        uploadPhoto(cardinversepath, imgType);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {

            }
        });
    }

    /**
     * Reads a bank card result from CardRecoActivity. The extra "dalravex.bankcard.recoResult" and
     * a full card image must both be present. The full image is saved as DIR_IMG plus the current
     * millis plus "bankcard.png" and uploaded with tag 1 only if saving succeeded.
     */
    private void getBankCardResult(Intent dataIntent) {
        if (dataIntent == null || !dataIntent.hasExtra("dalravex.bankcard.recoResult")) {
            return;
        }
        imgType = 1;
        Bundle bundle = dataIntent.getExtras();
        if (bundle == null) {
            return;
        }
        EXBankCardInfo result = bundle.getParcelable("dalravex.bankcard.recoResult");
        Log.e("recogResult:" + result.toString());

        BankCardImage = CardRecoActivity.markedCardImage;
        BankFullImage = CardRecoActivity.cardFullImage;
        if (null == BankFullImage) {
            showToast("证件扫描失败,请重新扫描");
            return;
        }
        ll_bankimg.setVisibility(View.VISIBLE);
        iv_bankimg.setImageBitmap(BankCardImage);
        bankName = result.strCardName;

        et_bankid.setText(result.strNumbers);
        String temFileName = OtherFinals.DIR_IMG + System.currentTimeMillis() + "bankcard.png";
        if (BitmapUtil.saveBitmap2file(BankFullImage, temFileName)) {
            uploadPhoto(temFileName, imgType);
        }
    }

    /**
     * Shows the signature progress bar; the tag-4 upload reply hides it again.
     */
    private void getSignImg(Intent data) {
        imgType = 4;
        pb_sign.setVisibility(View.VISIBLE);
        uploadPhoto(data.getStringExtra("image"), imgType);
    }

    /**
     * All uploads go through here, with the tag the tagged onSuccess uses to place the URL. For a
     * signature, isUpload is cleared before the request so saving waits for the reply.
     */
    private void uploadPhoto(String path, int imgType2) {
        if (imgType2 == 4) {
            isUpload = false;
        }
        HttpUtil.multiPictureUpload(AddFillnlnfoActivity.this, "zs/v1/zimgOpr/upload", new File[]{new File(path)},
                getUserData().getTid(), true, imgType2);
    }

    /**
     * Packages are requested for the user's company. The reply is handled in the
     * "zs/rdss/queryPackageList/v2_1" case.
     */
    private void getBigDataQuery() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mortgageId", getUserData().getCompanyId());
        HttpUtil.httpPost(this, "zs/rdss/queryPackageList/v2_1", map, true);
    }


    /**
     * 手机摄像头是否可以打开
     */
    public static boolean hardwareSupportCheck() {
        // 是否具有摄像头权限
        boolean flag = true;
        // Returns false when open throws or returns null. On success the camera is released again
        // before returning true.
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            flag = false;
        }

        // camera不可用
        if (mCamera == null) {
            return false;
        }
        if (flag) {
            mCamera.release();
        }
        return flag;
    }

    /**
     * Releases the native helper that getData initialised.
     */
    @Override
    protected void onDestroy() {
        // 释放本地质量控制模型
        CameraNativeHelper.release();
        super.onDestroy();
    }




    /**
     * 客户已有订单时确认是否再次提交
     */
    protected void dialogCredit(String message) {
        // The positive button carries "取消" and only closes the dialog. The negative button carries
        // "确定", returns the new customer with isModify 1 and finishes.
        android.app.AlertDialog.Builder dialog = new android.app.AlertDialog.Builder(AddFillnlnfoActivity.this);
        dialog.setMessage(message);
        dialog.setTitle("提示");
        dialog.setPositiveButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        dialog.setNegativeButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent inten = new Intent();
                        inten.putExtra("data", addCustomerObj());
                        inten.putExtra("isModify", 1);
                        if (!TextUtils.isEmpty(mYueid)) {
                            inten.putExtra("isYueOrder", mYueid);
                        }
                        setResult(RESULT_OK, inten);
                        finish();
                    }
                });
        dialog.create().show();

    }

    /**
     * Sends the edited customer as a one-element JSON array, together with the order tid and
     * workflow task id. This requires mOrderDetailsVo. The reply finishes the activity.
     */
    private void reSubmit() {
        Gson gson = new Gson();
        ArrayList<CustomerObj> mC = new ArrayList<>();
        mC.add(updataCustomerObj());
        String customerInfo = gson.toJson(mC);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userId", getUserData().getTid());
        hashMap.put("series_no", mOrderDetailsVo.getOrder().getTid());
        hashMap.put("info", customerInfo);
        hashMap.put("workflowTaskid", mOrderDetailsVo.getOrder().getWorkflowTaskid());
        HttpUtil.httpPost(this, "zs/order/queryCustomerCredit/v3", hashMap);
    }

    /**
     * 检查客户身份证号是否已经存在订单
     */
    private void checkCustomerUnique() {
        // The reply "0" means the ID number has no order yet; see the "checkCustomerUnique" case.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("userId", getUserData().getTid());
        hashMap.put("idendityNo", asCardId.getTextNotSpace());
        HttpUtil.httpPost(this, "zs/v2/customer/checkCustomerUnique", hashMap, false);

    }


    /**
     * 查询芝麻信用授权
     */
    private void queryCustomerZmxyAccreditGrade() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("custName", et_name.getText().toString());
        hashMap.put("idendityNo", asCardId.getTextNotSpace());
        HttpUtil.httpPost(this, "zs/v2/customerCredit/queryCustomerZmxyAccreditGrade", hashMap, true);
    }



    /**
     * 查询人脸认证地址
     */
    private void queryFaceCredit() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("name", et_name.getText().toString());
        hashMap.put("idNo", asCardId.getTextNotSpace());
        HttpUtil.httpPost(this, "zs/jnjzCredit/queryFaceCredit", hashMap, true);
    }


    /**
     * Any change to the name text clears the authorization, since the stored id belongs to the
     * earlier name. It is attached in refreshView, after the programmatic fills.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
           clearZmxy();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Clears the id and the label text. The hint that was set earlier is left in place.
     */
    public void clearZmxy(){
        ZmxyAccreditId="";
        tv_creditscore.setText("");
    }
    /**
     * Colours all but the last character in one colour and the last character, the "*", in
     * another. Example: for "姓名 *", span 0 to 3 covers "姓名 " and span 3 to 4 covers "*". Text must
     * be at least one character long.
     */
    private void initText(String text, TextView hintText) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //系统默认状态颜色，文字前面字体颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")), 0, text.length() - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        //系统默认状态颜色,文字"*"字体颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")), text.length() - 1, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置“*”的颜色
        hintText.setText(style); //使用 自定义颜色的 字符串
    }
    /**
     * Colours the whole label in the plain colour, for fields without a required marker.
     */
    private void initText2(String text, TextView hintText) {
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        //系统默认状态颜色，文字前面字体颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")), 0, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字的颜色
        hintText.setText(style); //使用 自定义颜色的 字符串
    }

}
