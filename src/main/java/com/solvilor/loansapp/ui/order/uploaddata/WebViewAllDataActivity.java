/*
 * Hosts an H5 form page for one material category of a loan order and, below it, a native
 * RecyclerView of photo, video and document items grouped by template item. The category comes
 * from the code string. The page talks back through the zsinjs bridge. It sends template data,
 * which initDataInfo merges with cached local items that are not yet uploaded. It opens native
 * pickers whose results return to the page through mHandler as javascript: calls. When readData()
 * is triggered by a save, submit or upload click, the page hands its form JSON to submitData.
 * After that post succeeds, server files the user removed are deleted in one request, then each
 * cached local file is uploaded one at a time, each success dropping it from the cache, until the
 * queue is empty and the screen finishes. The cache is a map stored per serial number, code and
 * user tid, so pending files survive leaving the screen.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomItemListener;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.Public_Choice_Adapter;
import com.solvilor.loansapp.adapter.order.DataRecyclerViewAdapter;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BasDistributorDataVo;
import com.solvilor.loansapp.obj.BasDistributorVo;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.obj.FileKeyVo;
import com.solvilor.loansapp.obj.LocVo;
import com.solvilor.loansapp.obj.PayeeObj;
import com.solvilor.loansapp.obj.gps.GpsVendor;
import com.solvilor.loansapp.obj.gps.OrderGpsVo;
import com.solvilor.loansapp.obj.insurance.OrderInsuranceVo;
import com.solvilor.loansapp.obj.order.DataInfoVo;
import com.solvilor.loansapp.obj.order.OrderBiztemplateItemVo;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.order.UpdataChildVo;
import com.solvilor.loansapp.obj.update_3_9.RespDataVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.ui.order.SelectChequesActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.AgreementActivity;
import com.solvilor.loansapp.ui.other.LookPicActivity;
import com.solvilor.loansapp.ui.wheelview.WheelView2;
import com.solvilor.loansapp.util.BitmapUtil;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.util.Pop_Toast_VideoBig;
import com.solvilor.loansapp.util.Public_Choice_Pop;
import com.solvilor.loansapp.util.RecycleViewDivider;
import com.solvilor.loansapp.util.ScreenUtils;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.util.VerifyUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.DateDialog;
import com.solvilor.loansapp.widget.Dialog;
import com.solvilor.loansapp.widget.UploadProgressDialog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.tungdx.mediapicker.MediaItem;

/**
 * 按模板填写的全部上传资料界面
 */
public class WebViewAllDataActivity extends BaseActivity
        implements View.OnClickListener,OnCustomItemListener {

    /**
     * Values copied from the launching intent in getData. code selects the H5 page, the upload
     * type and many branches below. mSerialNo, code and the user tid together form the cache key.
     * payeePeopleType and choosePayeeType hold the payee kind reported by the page or picked
     * natively, and they steer the adapter flag in initDataInfo.
     */
    private String title, code, payeePeopleType, choosePayeeType, mSerialNo, userId, name, orderNo, isInhand, isUploadData, isFinish;
    private LinearLayout ll_contract, ll_location, ll_cardid, ll_uploadNow, ll_bottom;
    private RecyclerView data_recy;
    private WebView webView;
    private TextView tv_uploadNow, tv_address, tv_progressbar, tv_bz, tv_contract, tv_save, tv_submit;
    private ImageView iv_check;
    private ContainsEmojiEditText et_address;
    private DataInfoVo mDataInfoVo;
    private OrderGpsVo mOrderGpsVo;
    private OrderInsuranceVo mOrderInsuranceVo;
    private DataRecyclerViewAdapter adapter;
    private ProgressBar progressBar_pb;
    public static final int REQUEST_PEOPLE = 10113;
    private Public_Choice_Pop pop;
    private Pop_Toast_VideoBig videoBigpop;
    private Public_Choice_Adapter mAdapter;
    private ArrayList<String> paymenttitlelist;
    private ArrayList<OrderBiztemplateItemVo> listobj;
    private List<MediaItem> mMediaSelectedList;
    private String currentOutputVideoPath;
    /**
     * Group and item position of the last tapped cell, set in OnCustomItemListener. Picker
     * callbacks arrive later and read pIndex to decide which template group the new file joins, so
     * it must be set before any picker opens.
     */
    private int pIndex, cIndex;
    /**
     * True when the viewer may add and remove files. It is decided once in findView from user
     * identity, the edit permission and the in-hand upload flags, and it reaches the adapter
     * unless the order is approval-complete.
     */
    private boolean isdelete;
    private OrderDetailsVo detailsVo;
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Holds the record id the server returned after GPS or insurance data was saved. cacheData
     * stamps it onto every pending item it writes afterwards, so the later file upload is tied to
     * that record.
     */
    private String longitude, latitude, gpsOrInsurce;
    /**
     * Set to true by the save button and to false by submit. After the form post succeeds, it
     * decides whether the flow goes on to delete and upload files or finishes at once; see both
     * onSuccess handlers.
     */
    private boolean isCachePicData;
    /**
     * Work queue of pending local files for the current upload run, filled from the cache when a
     * button is clicked. uploadAllData always sends the first element and removeIndex pops it
     * after each success, so an empty list means the run is done.
     */
    private ArrayList<OrderDataListVo> list;
    /**
     * totalNum is the queue length at click time and serves as the progress maximum. currentStatus
     * becomes 1 once the user agrees to upload off Wi-Fi, so later steps of the same run skip the
     * question; a step on Wi-Fi resets it to 0.
     */
    private int totalNum = 0, currentStatus = 0;
    private UploadProgressDialog mDialog;
    private String webJson;
    /**
     * Position of the last confirmed GPS vendor, written by mHandler on message 8 and used to
     * center the wheel when the vendor dialog opens again; -1 means nothing has been picked yet.
     */
    private int vendorIndex = -1;
    /**
     * Created on the main thread along with the activity, so runnables posted from the JavaScript
     * bridge thread run where views and the WebView may be touched.
     */
    private Handler handler = new Handler();  // 主线程
    private Double videoLength = 0.0;  // 视频时长
    /**
     * Field name sent by the page's dropdown request. Message 11 in mHandler echoes it back
     * together with the chosen value, so one page function can tell which field to fill.
     */
    private String targetStr = "";
    private PayeeObj getPayeeObj;
    private BasDistributorVo mDistributorVo;
    /**
     * Ids of server-side files the user removed in this session. removeCacheData adds to it, and
     * deleteData sends it as a JSON array after the form post. A non-empty list is also what makes
     * a save go through the delete step.
     */
    private ArrayList<String> picIdList;

    /**
     * Receives picker results from dialogs opened by this class, keyed by what. 1 and 2 come from
     * the account-number and transfer-mode lists, 8 from the GPS vendor wheel, 11 from the
     * dropdown or date pickers started by dropdownDataList, and 12 from the plain date picker.
     * Each value goes through Gson.toJson, so a string arrives as a quoted JavaScript literal and
     * can sit directly inside the javascript: call.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // arg1 carries the chosen index. As a number its JSON form is just the digits,
                    // so index 3 produces the call selectAccountNumber(3).
                    int selectNum = msg.arg1;
                    Gson gson = new Gson();
                    String popStatus = gson.toJson(selectNum);
                    webView.loadUrl("javascript:selectAccountNumber(" + popStatus + ")");
                    break;
                case 2:
                    // msg.obj is the chosen transfer-mode text. After toJson it is wrapped in
                    // quotes with any special characters escaped before it reaches
                    // selectTransferMode.
                    String selectStr = String.valueOf(msg.obj);
                    gson = new Gson();
                    String json = gson.toJson(selectStr);
                    webView.loadUrl("javascript:selectTransferMode(" + json + ")");
                    break;
                case 8:
                    // Only remembers the position so the next vendor dialog opens on it; nothing
                    // is sent to the page here.
                    vendorIndex = msg.arg1;
                    break;
                case 11:
                    // Only the two date targets have slashes turned into hyphens, so a value like
                    // a/b/c reaches the page as a-b-c. Values from list pickers pass through
                    // unchanged.
                    if ("registDate".equals(targetStr) || "licenseOverDate".equals(targetStr)) {
                        selectStr = String.valueOf(msg.obj).replaceAll("/", "-");
                    } else {
                        selectStr = String.valueOf(msg.obj);
                    }
                    // Wrapping target and value in RespDataVo lets the single page function
                    // selectDataType serve every dropdown field.
                    RespDataVo respVo = new RespDataVo();
                    respVo.setTarget(targetStr);
                    respVo.setSelectStr(selectStr);
                    Gson gson1 = new Gson();
                    String jsons = gson1.toJson(respVo);
                    webView.loadUrl("javascript:selectDataType(" + jsons + ")");
                    break;
                case 12:  // 日期选项
                    // Plain date picks always have slashes replaced by hyphens before receiveDate
                    // gets them, whatever field asked.
                    selectStr = String.valueOf(msg.obj).replaceAll("/", "-");
                    Gson gson2 = new Gson();
                    json = gson2.toJson(selectStr);
                    webView.loadUrl("javascript:receiveDate(" + json + ")");
                    break;
                default:
                    break;
            }
        }
    };

    public WebViewAllDataActivity() {
        super(R.layout.act_webviewalldata);
    }

    /**
     * Reads every field from the serializable HashMap stored under the intent extra data. The
     * extra must be present: a null map fails on the first get. detailsVo may be null, and later
     * code checks for that before reading the order.
     */
    @Override
    protected void getData() {
        picIdList = new ArrayList<>();
        @SuppressWarnings("unchecked")
        HashMap<String, Object> maps = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        title = (String) maps.get("title");
        code = (String) maps.get("code");
        mSerialNo = (String) maps.get("series_no");
        userId = (String) maps.get("userId");
        name = (String) maps.get("name");
        orderNo = (String) maps.get("orderNo");
        isInhand = (String) maps.get("isInhand");
        isUploadData = (String) maps.get("isUploadData");
        isFinish = (String) maps.get("isFinish");
        detailsVo = (OrderDetailsVo) maps.get("detailsVo");
        // Makes sure an empty cache map exists under the key serial number + code + user tid. For
        // example, S1 + gps + U9 gives S1gpsU9. Later getUploadChild calls for this screen then
        // find a map, and cacheData has something to add to.
        if (getUploadChild(mSerialNo + code + getUserData().getTid()) == null) {
            HashMap<String, UpdataChildVo> map1 = new HashMap<>();
            setUploadChild(map1, mSerialNo + code + getUserData().getTid());
        }
    }

    /**
     * Wires the views, decides edit rights, configures the WebView and its JavaScript bridge, and
     * loads the H5 page matching code. From then on the page drives data loading through the
     * bridge.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void findView() {
        tv_title.setText(title);
        ll_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.web_view);
        // Applies only on the fee page. A touch at or left of 450 px stops the parent from taking
        // the gesture; a touch further right lets the parent intercept. Returning false still
        // hands every event to the WebView.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (code.equals("fee")) {  // 费用信息
                    if (event.getX() <= 450) {
                        // 禁止父view拦截事件
                        webView.requestDisallowInterceptTouchEvent(true);
                    } else {
                        // 允许父view拦截事件
                        webView.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        data_recy = (RecyclerView) findViewById(R.id.data_recy);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        data_recy.setLayoutManager(manager);
        data_recy.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1,
                Color.parseColor("#F2F2F2")));

        // 初始化拍摄或添加资料进度条
        progressBar_pb = (ProgressBar) findViewById(R.id.progressBar);
        // Its visibility is checked by the back button: while it is visible, leaving first asks
        // for confirmation through compressDialog.
        tv_progressbar = (TextView) findViewById(R.id.tv_progressbar);

        // 立即上传
        ll_uploadNow = (LinearLayout) findViewById(R.id.ll_uploadNow);
        ll_uploadNow.setSelected(true);
        tv_uploadNow = (TextView) findViewById(R.id.tv_uploadNow);
        tv_uploadNow.setOnClickListener(this);

        // 微众协议布局
        ll_contract = (LinearLayout) findViewById(R.id.ll_contract);
        iv_check = (ImageView) findViewById(R.id.iv_check);
        iv_check.setOnClickListener(this);

        // 微众银行用户协议
        SpannableStringBuilder style = new SpannableStringBuilder("我已阅读并同意 " +
                "《个人信息使用授权书》&《个人征信授权书》" +
                "《微众银行个人银行账户服务协议》");
        // The offsets count characters in the text above: 9 to 18 is the first bracketed title, 21
        // to 28 the second and 30 to 44 the third. The click spans below reuse the same ranges, so
        // any change to the wording means recounting all six.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#147EFB")), 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#147EFB")), 21, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#147EFB")), 30, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_contract = (TextView) findViewById(R.id.tv_contract);
        // LinkMovementMethod is what routes taps to the ClickableSpan subclasses; without it the
        // titles would be coloured but not clickable.
        tv_contract.setMovementMethod(LinkMovementMethod.getInstance());
        style.setSpan(new TextClick1(), 9, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextClick2(), 21, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new TextClick3(), 30, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_contract.setText(style);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        tv_save = (TextView) findViewById(R.id.tv_save);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_save.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // Edit rights go to the customer themself when the edit-material flag is "1", or to anyone
        // when the material is marked in hand and upload is allowed. Every other viewer gets a
        // read-only list with no upload button. The agreement block appears only for payment_info
        // when the order's capital category matches one specific value.
        if (userId.equals(getUserData().getTid()) &&
                !TextUtils.isEmpty(getUserData().getBeAppEditMaterial()) && "1".equals(getUserData().getBeAppEditMaterial())) {
            // 登录id是客户本人的则显示添加资料按钮
            isdelete = true;
            ll_uploadNow.setVisibility(View.VISIBLE);
            if (detailsVo != null && code.equals("payment_info")) {
                if ("微众银行".equals(detailsVo.getOrder().getCapitalSmlCategory())) {
                    ll_contract.setVisibility(View.VISIBLE);
                }
            }
        } else if ("1".equals(isInhand)) {
            // 资料在手上传
            if ("1".equals(isUploadData)) {
                isdelete = true;
                ll_uploadNow.setVisibility(View.VISIBLE);
                if (detailsVo != null && code.equals("payment_info")) {
                    if ("微众银行".equals(detailsVo.getOrder().getCapitalSmlCategory())) {
                        ll_contract.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                isdelete = false;
                ll_uploadNow.setVisibility(View.GONE);
            }
        } else {
            isdelete = false;
            ll_uploadNow.setVisibility(View.GONE);
        }

        // An approval-complete order hides the upload button whatever rights were computed above.
        // initDataInfo likewise switches off deleting for such orders.
        if (detailsVo != null && "完成审批".equals(detailsVo.getOrder().getOrderState())) {
            ll_uploadNow.setVisibility(View.GONE);
        }
        // Exposes InJavaScript to the page under the name zsinjs. The page calls it for template
        // data, form JSON, pickers, location and closing the screen.
        webView.addJavascriptInterface(new InJavaScript(), "zsinjs");  // js交互
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);  // 设置可用JavaScript
        webSettings.setAllowFileAccess(true);  // 设置可以访问文件
        webSettings.setBuiltInZoomControls(false);  // 不显示缩放按钮
        webSettings.setDatabaseEnabled(true);  // 开启 database storage API 功能
        webSettings.setDomStorageEnabled(true);  // 开启 DOM storage API 功能,本地存储
        webSettings.setGeolocationEnabled(true);  // 启用定位

        // On API 19 and above the page is always fetched fresh instead of from the WebView cache.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the app's own H5 host stay in this WebView. Any other link goes to
                // whatever app handles ACTION_VIEW; if none does, the exception is only printed.
                // Returning true in both cases tells the WebView not to load the URL itself.
                if (isLoansH5Url(url)) {
                    view.loadUrl(url);
                } else {
                    // 非本应用h5页面交由系统打开
                    try {
                        WebViewAllDataActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        // A local variable that shadows the orderNo field. It is 1 when the order's capital
        // category is the one the agreement block is shown for, otherwise 0, and several pages
        // receive it as capitalSmlCategory.
        int orderNo = 0;  // 收付款信息h5界面区分资方
        if (detailsVo != null) {
            if ("微众银行".equals(detailsVo.getOrder().getCapitalSmlCategory())) {
                orderNo = 1;
            } else {
                orderNo = 0;
            }
            // This repeats the agreement rule for payment_info outside the edit-rights branches,
            // so a read-only viewer of such an order also sees the block.
            if (code.equals("payment_info")) {
                if ("微众银行".equals(detailsVo.getOrder().getCapitalSmlCategory())) {
                    ll_contract.setVisibility(View.VISIBLE);
                }
            }
        }
        // Each recognised code maps to one H5 page, always sent the user tid, the order serial
        // number and the code as query parameters. An unrecognised code loads nothing, so no
        // template data ever arrives and the list stays empty.
        if (code.equals("purchase_invoice")) {  // 购车发票
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.6/material_carInvoice.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("estimate")) {  // 车辆评估报告
            // loanType stays 0 when detailsVo is null or the transaction mode differs; only the
            // one matching mode sends 1 to the report page.
            Integer loanType = 0;
            if (detailsVo != null) {
                if ("车抵贷".equals(detailsVo.getOrder().getTransactionMode())) {
                    loanType = 1;
                }
            }
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.6/vehicle_report.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code +
                    "&loanType=" + loanType);
        } else if (code.equals("mortgage")) {  // 抵押信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.6/mortgageData.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("risk_audit")) {  // 风险审计
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.6/risk_audit.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("contract")) {  // 合同
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/contractSign.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("insurance")) {  // 保险
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/newChit.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("gps")) {  // gps
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/newGps.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("payee_info")) {  // 收付款信息
            Log.e("tag", "http://h5.loans.example:8081/loans-rest/v2.9.1/payeeInfo.html?" +
                    "userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code
                    + "&capitalSmlCategory=" + orderNo);
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/payeeInfo.html?" +
                    "userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code
                    + "&capitalSmlCategory=" + orderNo);
        } else if (code.equals("advance")) {  // 实放信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/realPay.html?" +
                    "userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code +
                    "&capitalSmlCategory=" + orderNo);
        } else if (code.equals("fee")) {  // 费用信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/realPrice.html?" +
                    "userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("payment_info")) {  // 还款信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/repayment.html?" +
                    "userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code +
                    "&capitalSmlCategory=" + orderNo);
        } else if (code.equals("bank_warter") || code.equals("home_visit") || code.equals("workunit_visit")) {
            // 银行流水、家访、单位走访
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.6/homeVisit.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("qzSign")) {
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v3.0/boardInformation.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("transfer")) {  // 过户文件
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v3.0/transfer.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("down_payment")) {  // 首付信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v3.0/downPayment.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("vehicle_info_zt")) {  // 车辆信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/vehicleInfo.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("repayment_card_info_zt")) {  // 还款卡信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/repaymentCardInfo.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("archives_info_zt")) {  // 档案信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/archivesInfo.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("mortgage_info_zt")) {  // 抵押信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/mortgageInfo.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("open_card_info_zt")) {  // 开卡信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/openCardInfo.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        } else if (code.equals("document_info_zt")) {  // 文件信息
            webView.loadUrl("http://h5.loans.example:8081/loans-rest/v2.9.1/documenInfo.html" +
                    "?userId=" + getUserData().getTid() + "&orderId=" + mSerialNo + "&type=" + code);
        }
    }

    // 是否为本应用h5页面地址
    private static boolean isLoansH5Url(String url) {
        // Null or empty input is rejected before parsing. Otherwise scheme and host are both
        // compared case-insensitively, so an upper-case HTTPS link to the same host still counts,
        // while a missing scheme or any other host returns false.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && "h5.loans.example".equalsIgnoreCase(uri.getHost());
    }

    // 加载服务端模板数据到界面
    private void initDataInfo(final ArrayList<OrderBiztemplateItemVo> listTemplate) {
        // Rebuilds the adapter from scratch on every call. Server items are classified and marked,
        // cached local items for the same template item are appended after them, and a placeholder
        // closes each group. Because the lists inside listTemplate are changed in place, calling
        // this twice on the same list adds a second placeholder unless the lists were cleared or
        // reloaded first.
        String key = "";
        // 去得到缓存里的子元素数据
        HashMap<String, UpdataChildVo> map = getUploadChild(mSerialNo + code + getUserData().getTid());
        // 其中list为模版数据 将服务端的模板数据赋值给子元素的里面
        for (int i = 0; i < listTemplate.size(); i++) {
            if (listTemplate.get(i).getOrderDataList() == null) {
                listTemplate.get(i).setOrderDataList(new ArrayList<OrderDataListVo>());
            }
            ArrayList<OrderDataListVo> orderDataListVo1 = listTemplate.get(i).getOrderDataList();
            OrderDataListVo orderDataListVo2;
            for (int j = 0; j < orderDataListVo1.size(); j++) {
                orderDataListVo2 = orderDataListVo1.get(j);
                // 视频1 图片2 文件0，服务端已有的资料imageType为1
                if (".mp4".equals(orderDataListVo2.getDataType())) {  // 视频
                    orderDataListVo2.setFileType(1);
                } else if (".png".equals(orderDataListVo2.getDataType()) ||
                        ".jpeg".equals(orderDataListVo2.getDataType()) ||
                        ".jpg".equals(orderDataListVo2.getDataType()) ||
                        ".gif".equals(orderDataListVo2.getDataType())) {  // 图片等文件
                    orderDataListVo2.setFileType(2);
                } else {  // pdf、doc等文件
                    orderDataListVo2.setFileType(0);
                }
                orderDataListVo2.setImageType(1);
            }
            // 缓存里的数据不为null 即是添加到子元素的数据 往里面赋值
            if (map != null) {
                // Takes the last key the map yields. cacheData and removeIndex store their entry
                // under code, so the entry read here is the one for this screen.
                for (String str : map.keySet()) {
                    key = str;
                }
                UpdataChildVo updataChildVo = map.get(key);
                if (updataChildVo != null) {
                    ArrayList<OrderDataListVo> orderDataListVos1 = updataChildVo.getList();
                    for (int q = 0; q < orderDataListVos1.size(); q++) {
                        // Only cached items whose template item id equals this group's id are
                        // added, so a cached photo returns to the group it was taken for. They
                        // come after the server items and before the placeholder.
                        if (listTemplate.get(i).getBiztemplateItemid()
                                .equals(orderDataListVos1.get(q).getBiztemplateItemid())) {
                            orderDataListVo1.add(map.get(key).getList().get(q));
                        }
                    }
                }
            }
            // 在最后面加上一个空布局的数据
            setLastData(orderDataListVo1);
        }
        adapter = new DataRecyclerViewAdapter(this, listTemplate, ScreenUtils.getScreenWidth(this));
        // For payee_info the adapter flag carries the payee kind. With neither choosePayeeType nor
        // payeePeopleType set, the flag is empty and the code is "1". Otherwise the native pick
        // wins over the page's value, and the code is not set. Every other code gets an empty flag
        // and its own code.
        if ("payee_info".equals(code)) {
            if (choosePayeeType == null && payeePeopleType == null) {
                adapter.setFlag("");
                adapter.setCode("1");
            } else {
                if (choosePayeeType != null) {
                    adapter.setFlag("" + choosePayeeType);
                } else if (payeePeopleType != null) {
                    adapter.setFlag("" + payeePeopleType);
                }
            }
        } else {
            adapter.setFlag("");
            adapter.setCode("" + code);
        }
        // Deleting is enabled only when order details exist, the order is not approval-complete
        // and findView granted edit rights. Without details the list is read-only.
        if (detailsVo != null) {
            if ("完成审批".equals(detailsVo.getOrder().getOrderState())) {
                adapter.setIsdelete(false);
            } else {
                adapter.setIsdelete(isdelete);
            }
        } else {
            adapter.setIsdelete(false);
        }
        data_recy.setAdapter(adapter);
        // The listener is this activity, so taps reach OnCustomItemListener with the group and
        // item positions.
        adapter.setOnCustomItemListener(this);
    }

    @Override
    protected void refreshView() {
        // Both popups inflate the same layout. Their cancel buttons report to onClick, which
        // closes pop on cancel_product_pop and videoBigpop on cancel_video_pop.
        pop = new Public_Choice_Pop();
        pop.initPopView(this, R.layout.cal_car_calculate);
        pop.getCancel().setOnClickListener(this);
        videoBigpop = new Pop_Toast_VideoBig();
        videoBigpop.initPopView(this, R.layout.cal_car_calculate);
        videoBigpop.getCancel().setOnClickListener(this);
    }

    // 收付款信息，添加收款人
    private void initPaymentDatas() {
        // Builds the payee kind choices shown by getPayeeType. Both list and adapter are recreated
        // each time the page asks, so the listener always sees the current list.
        paymenttitlelist = new ArrayList<>();
        paymenttitlelist.add("区域负责人");
        paymenttitlelist.add("经销商");
        paymenttitlelist.add("其它");
        mAdapter = new Public_Choice_Adapter(this, paymenttitlelist, R.layout.set_choiceproduct_items, 1);
        mAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // A pick sends its code to the page: dealer 1, regional head 0, other 2. It then
                // empties every group's file list and writes that empty state to the cache, so
                // pending files of the old kind are dropped. It resets payeePeopleType so
                // choosePayeeType decides the adapter flag, and redraws. listobj must already be
                // set by getDataList, since cacheData and initDataInfo read it directly.
                choosePayeeType = paymenttitlelist.get(position);
                pop.getmPopWindow().dismiss();
                if (paymenttitlelist.get(position).equals("经销商")) {
                    String popStatus1 = new Gson().toJson("1");
                    webView.loadUrl("javascript:choosePayeeType(" + popStatus1 + ")");
                } else if (paymenttitlelist.get(position).equals("区域负责人")) {
                    String popStatus1 = new Gson().toJson("0");
                    webView.loadUrl("javascript:choosePayeeType(" + popStatus1 + ")");
                } else if (paymenttitlelist.get(position).equals("其它")) {
                    String popStatus1 = new Gson().toJson("2");
                    webView.loadUrl("javascript:choosePayeeType(" + popStatus1 + ")");
                }
                if (listobj != null) {
                    if (listobj.size() > 0) {
                        for (int i = 0; i <= listobj.size() - 1; i++) {
                            listobj.get(i).getOrderDataList().clear();
                        }
                    }
                }
                cacheData(listobj);
                payeePeopleType = "";
                initDataInfo(listobj);
            }
        });
    }

    /**
     * Handles replies from the file upload endpoint. uploadAllData passes 1 in the argument slot
     * where deleteData passes 0. This method treats requestCode 1 as one finished file upload and
     * any other code as the finished delete step.
     */
    @Override
    public void onSuccess(String json, String path, int requestCode) {
        super.onSuccess(json, path, requestCode);
        int position = -1;
        switch (path) {
            case "zs/v1/materials/saveUpdateMaterialPhoneV2_4":
                position = 0;
                break;
        }
        switch (position) {
            case 0:
                // One file is done, and removeIndex drops it from the cache and the queue. If
                // files remain, the run continues at once on Wi-Fi. Off Wi-Fi the user is asked
                // again unless currentStatus already records consent for this run. For example,
                // with three files queued on mobile data, the prompt comes before the first upload
                // and not again.
                if (requestCode == 1) {
                    removeIndex();
                    if (list.size() > 0) {
                        if (VerifyUtil.isWifi(this)) {
                            currentStatus = 0;
                            uploadAllData();
                            if (mDialog == null) {
                                showDialog("上传文件中...");
                            }
                        } else {
                            if (currentStatus == 0) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                    mDialog = null;
                                }
                                dialog();
                            } else {
                                uploadAllData();
                                if (mDialog == null) {
                                    showDialog("上传文件中...");
                                }
                            }
                        }
                    }
                    Log.e("lists", list.size());
                } else if (isCachePicData) {
                    list.clear();
                } else {
                    // After the delete step of a submit, uploading starts on Wi-Fi when files are
                    // queued, and the progress dialog appears if none is showing. Off Wi-Fi the
                    // non-Wi-Fi prompt is shown instead.
                    Log.e("lists", list.size());
                    if (VerifyUtil.isWifi(this)) {
                        if (list.size() > 0) {
                            currentStatus = 0;
                            uploadAllData();
                            if (mDialog == null) {
                                showDialog("上传文件中...");
                            }
                        }
                    } else {
                        dialog();
                    }
                }
                break;
        }

        // Shared exit for every branch above. Once the queue is empty, the list is refreshed, the
        // progress dialog closed, RESULT_OK set and the screen finished.
        if (list != null) {
            if (list.size() == 0) {
                list.clear();
                adapter.notifyDataSetChanged();
                if (mDialog != null)
                    mDialog.dismiss();
                showToast("提交成功");
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    // 在最后面添加上一个空布局数据 用作添加入口
    private void setLastData(ArrayList<OrderDataListVo> orderDataListVos) {
        // The placeholder has fileType -1, imageType 0 and empty strings everywhere. Its empty url
        // keeps it out of cacheData, submitData and the image viewer list. OnCustomItemListener
        // treats a tap on a group's last cell, which is this item, as the add action.
        OrderDataListVo orderDataListVo = new OrderDataListVo();
        orderDataListVo.setFileType(-1);
        orderDataListVo.setImageType(0);
        orderDataListVo.setTid("");
        orderDataListVo.setBiztemplateItemid("");
        orderDataListVo.setBiztemplateItemName("");
        orderDataListVo.setDataCategory("");
        orderDataListVo.setDataType("");
        orderDataListVo.setIcon("");
        orderDataListVo.setSerialNo("");
        orderDataListVo.setUrl("");
        orderDataListVos.add(orderDataListVo);
    }

    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.ll_back:
                // Leaving payee_info writes an empty list to the cache, which drops any pending
                // payee files.
                if (code.equals("payee_info")) {
                    ArrayList<OrderBiztemplateItemVo> pList = new ArrayList<>();
                    cacheData(pList);
                }
                // While the progress label is visible, back needs confirmation through
                // compressDialog instead of finishing at once.
                if (tv_progressbar.getVisibility() == View.VISIBLE) {
                    compressDialog();
                    hideKeyboard(v);
                } else {
                    hideKeyboard(v);
                    finish();
                }
                break;
            case R.id.tv_right:  // 删除
                hideKeyboard(v);
                delDialog("确定要删除吗?");
                break;
            case R.id.cancel_product_pop:
                pop.getmPopWindow().dismiss();
                break;
            case R.id.tv_uploadNow:  // 立即上传
                // Each of the three buttons snapshots the cached pending files as the upload
                // queue, records its size for progress, and calls the page's readData(). The form
                // post itself starts only when the page answers through getWebJson. Upload-now
                // leaves isCachePicData as it was: false unless save was pressed earlier.
                list = getCurrentCacheList();
                totalNum = list.size();
                webView.loadUrl("javascript:readData()");  // 调用js任务
                break;
            case R.id.cancel_video_pop:
                videoBigpop.getmPopWindow().dismiss();
                break;
            case R.id.iv_check:  // 是否已阅读协议
                // The selected state is the agreement consent that getWebJson checks before
                // anything is submitted.
                if (iv_check.isSelected()) {
                    iv_check.setSelected(false);
                } else {
                    iv_check.setSelected(true);
                }
                break;
            case R.id.tv_save:  // 暂存
                isCachePicData = true;
                list = getCurrentCacheList();
                totalNum = list.size();
                webView.loadUrl("javascript:readData()");  // 调用js任务
                break;
            case R.id.tv_submit:  // 提交
                isCachePicData = false;
                list = getCurrentCacheList();
                totalNum = list.size();
                webView.loadUrl("javascript:readData()");  // 调用js任务
                break;
        }
    }

    // 拿到webview提示页面提交保存的json
    private void submitData(String json) {
        // For payment_info, submitting needs at least one server file with a url in the first
        // template group, or at least one queued local file. With neither, the user is told to
        // upload images and nothing is sent. listobj must hold at least one group.
        if ("payment_info".equals(code)) {
            int n = 0;
            for (int i = 0; i < listobj.get(0).getOrderDataList().size(); i++) {
                if (!TextUtils.isEmpty(listobj.get(0).getOrderDataList().get(i).getUrl())
                        && listobj.get(0).getOrderDataList().get(i).getImageType() == 1) {
                    n++;
                }
            }
            if (n == 0 && totalNum == 0) {
                showToast("请上传资料图片");
                return;
            }
        }
        // The page's form JSON travels as AppOrderMaterial. Success is handled in
        // onSuccess(String, String) under position 1, which decides on the delete and upload
        // steps.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", mSerialNo);
        map.put("type", code);
        map.put("AppOrderMaterial", json);
        // For payee_info, the server-side files of the first group are also listed as
        // dealersDataList. Each gets its url, and videos also carry their thumbnail icon. With no
        // such files the value is an empty JSON array, [].
        if ("payee_info".equals(code)) {  // 收付款信息添加盖章视频照片
            ArrayList<FileKeyVo> kList = new ArrayList<>();
            for (int i = 0; i < listobj.get(0).getOrderDataList().size(); i++) {
                if (!TextUtils.isEmpty(listobj.get(0).getOrderDataList().get(i).getUrl())
                        && listobj.get(0).getOrderDataList().get(i).getImageType() == 1) {
                    FileKeyVo fileKeyVo = new FileKeyVo();
                    if (listobj.get(0).getOrderDataList().get(i).getFileType() == 1) {
                        fileKeyVo.setIcon(listobj.get(0).getOrderDataList().get(i).getIcon());
                        fileKeyVo.setUrl(listobj.get(0).getOrderDataList().get(i).getUrl());
                        kList.add(fileKeyVo);
                    } else {
                        fileKeyVo.setUrl(listobj.get(0).getOrderDataList().get(i).getUrl());
                        kList.add(fileKeyVo);
                    }
                }
            }
            map.put("dealersDataList", new Gson().toJson(kList));
        }
        Log.e("tag", map.toString());
        HttpUtil.httpPost(this, "zs/v1/materials/saveUpdateMaterialV2_4", map);
    }

    /**
     * Flips isFinish before sending it as flag: "0" becomes "1", and anything else, including null
     * or "1", becomes "0". The field is changed in place, so a second call on the same screen
     * sends the opposite value.
     */
    public void saveRecordLog() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", getUserData().getTid());
        paramsMap.put("orderId", mSerialNo);
        paramsMap.put("type", code);
        if ("0".equals(isFinish)) {
            isFinish = "1";
        } else {
            isFinish = "0";
        }
        paramsMap.put("flag", isFinish);
        HttpUtil.httpPost(this, "zs/v1/materials/recordMaterialLog", paramsMap, true);
    }

    /**
     * The confirm label sits on the negative button. Confirming deletes the GPS record when code
     * is gps and the insurance record for any other code.
     */
    private void delDialog(String json) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(json);
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("gps".equals(code)) {
                    deleteGps();
                } else {
                    deleteInsurance();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Each branch that adds a file puts it into group
        // pIndex just before that group's placeholder, so pIndex must still point at the group
        // tapped before the picker opened.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:  // 拍照或选择图片
                    if (PictureUtils.hasSdcard()) {
                        // Only the first selected item is used. Its path comes from the Android Q
                        // copy when that starts with /storage, else from the original path when
                        // that starts with /storage, and otherwise from resolving the path as a
                        // content Uri.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        String path;
                        // 优先取AndroidQ路径，其次原图路径，否则由Uri解析真实路径
                        if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath()) &&
                                selectList.get(0).getAndroidQToPath().startsWith("/storage")) {
                            path = selectList.get(0).getAndroidQToPath();
                        } else if (selectList.get(0).getPath().startsWith("/storage")) {
                            path = selectList.get(0).getPath();
                        } else {
                            path = FileUtils.getRealPathFromUri(this, Uri.parse(selectList.get(0).getPath()));
                        }
                        // All three cases add the file as a local image (imageType 0, fileType 2);
                        // only the default case also writes the cache at this point.
                        switch (code) {
                            case "gps":
                                addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, path, "", 2);
                                break;
                            case "insurance":
                                addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, path, "", 2);
                                break;
                            default:
                                addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, path, "", 2);
                                cacheData(listobj);
                                break;
                        }
                        // The media scan broadcast makes the chosen file visible to gallery apps.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
                    } else {
                        showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                case 10:  // 视频拍摄
                    // The recorder returns the file path in the video_uri extra. The video is
                    // registered in MediaStore and scanned, and a thumbnail is saved as a png
                    // under the image folder, named with the current time. Only if that save
                    // succeeds is the video added, with fileType 1 and the thumbnail as its icon.
                    String currentOutputVideoPath = data.getStringExtra("video_uri");
                    Log.e("videospath", currentOutputVideoPath);
                    String path = OtherFinals.DIR_IMG + System.currentTimeMillis() + "video_pic.png";
                    File videoFile = new File(currentOutputVideoPath);
                    ContentResolver mCr = getContentResolver();
                    ContentValues mContentValues = getVideoContentValues(this, videoFile, System.currentTimeMillis());
                    // 首先将视频信息插入到Video.Media数据库中
                    mCr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mContentValues);
                    this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + currentOutputVideoPath)));
                    Bitmap bitmap = getVideoThumbnail(currentOutputVideoPath);
                    boolean isSuccess = BitmapUtil.saveBitmap2file(bitmap, path);
                    if (isSuccess) {
                        switch (code) {
                            case "gps":
                                addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, currentOutputVideoPath, path, 1);
                                break;
                            case "insurance":
                                addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, currentOutputVideoPath, path, 1);
                                break;
                            default:
                                addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, currentOutputVideoPath, path, 1);
                                cacheData(listobj);
                                break;
                        }
                    }
                    break;
                // A single picked image, resolved from its Uri to a file path. An empty path
                // returns without adding anything.
                case 105:
                    if (data != null) {
                        String picPath = PictureUtils.getImageAbsolutePath(this, data.getData());
                        if (TextUtils.isEmpty(picPath)) {
                            return;
                        } else {
                            switch (code) {
                                case "gps":
                                    addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, picPath, "", 2);
                                    break;
                                case "insurance":
                                    addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, picPath, "", 2);
                                    break;
                                default:
                                    addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, picPath, "", 2);
                                    cacheData(listobj);
                                    break;
                            }
                        }
                    }
                    break;
                // A payee result of type "0" goes to the page through getAgency. The payee tid
                // then starts getDistributor, whose reply replaces the whole file list with the
                // distributor's files.
                case REQUEST_PEOPLE:
                    if (data != null) {
                        if (data.getSerializableExtra("type").equals("0")) {
                            getPayeeObj = (PayeeObj) data.getSerializableExtra("cheques");
                            String json = new Gson().toJson(getPayeeObj);
                            webView.loadUrl("javascript:getAgency(" + json + ")");
                            getDistributor(getPayeeObj.getTid());
                        }
                    }
                    break;
            }
        }
    }

    // 更新视屏
    public void setVideoPath(String url, boolean isSelect, int type, String time) {
        // Works from the currentOutputVideoPath field. A missing file is ignored. A file over 300
        // MB (1024 * 1024 * 300 = 314,572,800 bytes) opens the too-large popup instead of being
        // added. Otherwise a thumbnail is saved and the video is added like a recorded one.
        adapter.setOnCustomItemListener(this);
        tv_uploadNow.setOnClickListener(this);
        if (!TextUtils.isEmpty(currentOutputVideoPath)) {
            String path = OtherFinals.DIR_IMG + System.currentTimeMillis() + "video_pic.png";
            File file = new File(currentOutputVideoPath);
            if (!file.exists()) {
                return;
            } else if (file.length() > 1024 * 1024 * 300) {  // 大于300m
                videoBigpop.initToastView();
                return;
            }
            Bitmap bitmap = getVideoThumbnail(currentOutputVideoPath);
            boolean isSuccess = BitmapUtil.saveBitmap2file(bitmap, path);
            if (isSuccess) {
                switch (code) {
                    case "gps":
                        addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, currentOutputVideoPath, path, 1);
                        break;
                    case "insurance":
                        addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, currentOutputVideoPath, path, 1);
                        break;
                    default:
                        addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, currentOutputVideoPath, path, 1);
                        cacheData(listobj);
                        break;
                }
            }
        }
    }

    // 添加数据更新到界面
    private void addUploadData(ArrayList<OrderBiztemplateItemVo> listobj, int index,
                               int isUpload, String url, String mp4tojpg, int isImage) {
        // The 20 ms pause spaces out System.currentTimeMillis values. The new item's tid is that
        // timestamp, and several items can be added in one loop. Tids must differ because removal
        // and upload match items by tid.
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        Log.e("index", index);
        Log.e("url", url);
        // isUpload becomes imageType (0 for local pending, 1 for already on the server) and
        // isImage becomes fileType. The group id and name are read from group pIndex, so pIndex
        // must match the group the item is going into.
        OrderDataListVo data = new OrderDataListVo();
        data.setImageType(isUpload);
        data.setFileType(isImage);
        data.setUrl(url);
        data.setSerialNo(mSerialNo);
        data.setTid(System.currentTimeMillis() + "");
        data.setIcon(mp4tojpg);
        data.setBiztemplateItemid(listobj.get(pIndex).getBiztemplateItemid());
        data.setBiztemplateItemName(listobj.get(pIndex).getBiztemplateItemName());
        // Videos are tagged .mp4 and all other added files .png, which matches the extension test
        // initDataInfo uses to derive fileType on reload.
        if (1 == isImage) {
            data.setDataType(".mp4");
        } else {
            data.setDataType(".png");
        }
        data.setDataInfoType(code);
        // An index of -1 appends; this happens when a group's list is empty. Otherwise the item is
        // inserted at that index. For example, a group holding [a, b, placeholder] gives size - 1
        // = 2, so the result is [a, b, new, placeholder].
        if (index == -1) {
            listobj.get(pIndex).getOrderDataList().add(data);
        } else {
            listobj.get(pIndex).getOrderDataList().add(index, data);
        }
        adapter.notifyDataSetChanged();
        adapter.notifyItemChanged(pIndex);
    }

    /**
     * Rewrites the pending-file entry for code from the given groups. Only local items (imageType
     * 0) with a non-empty url are kept, so server files and placeholders never enter the cache.
     * Passing an empty list therefore clears this screen's pending files. Nothing is written if no
     * map exists under the key.
     */
    private void cacheData(ArrayList<OrderBiztemplateItemVo> listobjs) {
        HashMap<String, UpdataChildVo> map = getUploadChild(mSerialNo + code + getUserData().getTid());
        if (map != null) {
            UpdataChildVo updataChildVo = new UpdataChildVo();
            updataChildVo.setBiztemplateCode(code);
            updataChildVo.setList(new ArrayList<OrderDataListVo>());
            for (int i = 0; i < listobjs.size(); i++) {
                for (int j = 0; j < listobjs.get(i).getOrderDataList().size(); j++) {
                    OrderDataListVo odvo = listobjs.get(i).getOrderDataList().get(j);
                    if (odvo.getImageType() == 0) {
                        if (!TextUtils.isEmpty(odvo.getUrl())) {
                            // Once GPS or insurance data has a server id, every pending item
                            // written from then on carries it into the upload.
                            if (!TextUtils.isEmpty(gpsOrInsurce)) {
                                odvo.setGpsOrInsurace(gpsOrInsurce);
                            }
                            updataChildVo.getList().add(odvo);
                        }
                    }
                }
            }
            map.put(code, updataChildVo);
            // 执行保存
            setUploadChild(map, mSerialNo + code + getUserData().getTid());
            // 把轮询更新的时间也缓存住
            setcacheUcv(mSerialNo, code, name, orderNo, getUserData().getTid());
        }
    }

    // 删除单张
    private void removeCacheData(ArrayList<OrderBiztemplateItemVo> listobj, int i, int j) {
        // 添加集合 用作界面删除资料请求所用
        if (listobj.get(i).getOrderDataList().get(j).getImageType() == 1) {
            // A server file is not dropped locally alone: its tid is remembered so deleteData
            // removes it on the server after the next successful form post.
            picIdList.add(listobj.get(i).getOrderDataList().get(j).getTid());
        }
        // The cached copy is matched by tid and removed, so a deleted local file is never uploaded
        // later. Then the on-screen item is removed, the map is saved back and the group is
        // redrawn.
        HashMap<String, UpdataChildVo> map = getUploadChild(mSerialNo + code + getUserData().getTid());
        String key = "";
        if (map != null) {
            for (String s : map.keySet()) {
                key = s;
            }
            UpdataChildVo updataChildVo = map.get(key);
            if (updataChildVo != null) {
                ArrayList<OrderDataListVo> list = updataChildVo.getList();
                for (int q = 0; q < list.size(); q++) {
                    if (listobj.get(i).getOrderDataList().get(j).getTid().equals(list.get(q).getTid())) {
                        updataChildVo.getList().remove(list.get(q));
                    }
                }
            }
            // 将集合放入到Map中
            map.put(code, updataChildVo);
        }
        // 将第一层集合删除
        listobj.get(i).getOrderDataList().remove(j);
        // 执行保存
        setUploadChild(map, mSerialNo + code + getUserData().getTid());
        // 把轮询更新的时间也缓存住
        setcacheUcv(mSerialNo, code, name, orderNo, getUserData().getTid());
        // 刷新 adapter
        adapter.notifyItemChanged(i);
    }

    /**
     * Uses mOrderGpsVo's tid, so a GPS record object with an id must exist before the delete is
     * confirmed.
     */
    private void deleteGps() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId", userId);
        maps.put("GPSTid", mOrderGpsVo.getTid());
        HttpUtil.httpPost(this, "zs/v1/materials/deleteGpsMaterialV2_4", maps);
    }

    private void deleteInsurance() {
        // Needs mOrderInsuranceVo with a tid. The deletion is keyed by that tid together with the
        // order serial number.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId", userId);
        maps.put("tid", mOrderInsuranceVo.getTid());
        maps.put("serialNo", mSerialNo);
        HttpUtil.httpPost(this, "zs/v2_4/orderinsurance/delAssuranceInfo", maps);
    }

    /**
     * The reply arrives in onSuccess(String, String) as position 2, where the distributor's files
     * replace the list.
     */
    public void getDistributor(String tid) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userId", getUserData().getTid());
        maps.put("distributorTId", tid);
        HttpUtil.httpPost(this, "zs/v3/distributor/findDistributorDetailsById", maps, true);
    }

    /**
     * Sends one file as an add request. The linked record id is the GPS record's tid, replaced by
     * the insurance record's tid when that is set, or empty when neither exists. tid here carries
     * the serial number stored on the queued item.
     */
    private void uploadAllData(String filePath, String userId, String itemId, String tid, String baseCode, String json) {
        File[] files = new File[1];
        File file = new File(filePath);
        files[0] = file;
        String gps_insurance_Json;
        String gpsId = "";
        if (mOrderGpsVo != null && !TextUtils.isEmpty(mOrderGpsVo.getTid())) {
            gpsId = mOrderGpsVo.getTid();
        }
        String insuranceId = "";
        if (mOrderInsuranceVo != null && !TextUtils.isEmpty(mOrderInsuranceVo.getTid())) {
            insuranceId = mOrderInsuranceVo.getTid();
        }
        gps_insurance_Json = gpsId;
        if (!TextUtils.isEmpty(insuranceId)) {
            gps_insurance_Json = insuranceId;
        }
        HttpUtil.multiPictureUpload(this, "zs/v1/materials/saveUpdateMaterialPhoneV2_4", itemId, files,
                "", userId, tid, baseCode, false, "add", gps_insurance_Json, 1, json);
    }

    /**
     * Sends no files, only the removed server ids as a JSON array such as ["a1","b2"], with the
     * action del. The linked record id follows the same rule as uploads: insurance replaces GPS
     * when both exist.
     */
    private void deleteData(String userId, String tid) {
        File[] files = new File[0];
        String gps_insurance_Json = "";
        if (mOrderGpsVo != null && !TextUtils.isEmpty(mOrderGpsVo.getTid())) {
            Log.e("----2", tid);
            gps_insurance_Json = mOrderGpsVo.getTid();
        }
        if (mOrderInsuranceVo != null && !TextUtils.isEmpty(mOrderInsuranceVo.getTid())) {
            Log.e("----3", tid);
            gps_insurance_Json = mOrderInsuranceVo.getTid();
        }
        Gson gson = new Gson();
        String jsonIds = gson.toJson(picIdList);
        Log.e("----3", jsonIds);
        HttpUtil.multiPictureUpload(this, "zs/v1/materials/saveUpdateMaterialPhoneV2_4", "", files,
                jsonIds, userId, tid, code, false, "del", gps_insurance_Json, 0, "");
    }

    // 轮询上传图片
    private void uploadAllData() {
        // Progress counts files already gone from the cache: with totalNum 5 and 2 still cached it
        // shows 3. Only the queue head is sent. The next send comes from onSuccess after
        // removeIndex, so uploads run one after another.
        setProgessNum(totalNum - (getCurrentCacheList().size()));
        if (list.size() > 0) {
            uploadAllData(list.get(0).getUrl(), getUserData().getTid(),
                    list.get(0).getBiztemplateItemid(), list.get(0).getSerialNo(),
                    list.get(0).getDataInfoType(), "");
        }
    }

    private void showDialog(String message) {
        // Creates a new dialog on every call, so callers check mDialog == null first. Its maximum
        // is totalNum, and the starting progress comes from the base class's cache counters.
        mDialog = new UploadProgressDialog(this);
        mDialog.setMessage(message);
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMax(totalNum);
        mDialog.show();
        setProgessNum(getCacheTotal() - getCacheList().size());
    }

    private void setProgessNum(final int progress) {
        // The progress is set from a short-lived thread after a 200 ms delay. Any exception, such
        // as mDialog having been cleared in the meantime, is only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    mDialog.setProgress1(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onCancel(String error) {
        super.onCancel(error);
        // Clearing mDialog lets the next run create a fresh dialog, since showDialog is only
        // called while it is null.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onFail(BaseModel model, String why) {
        super.onFail(model, why);
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    public void onSuccess(JSONObject response, String path) {

    }

    @Override
    public void onSuccess(String returnString, String path) {
        // Text replies are routed by endpoint path to a position. Unknown paths keep -1 and do
        // nothing.
        int position = -1;
        switch (path) {
            case "zs/v1/materials/queryGpsdorList":
                position = 0;
                break;
            case "zs/v1/materials/saveUpdateMaterialV2_4":
                position = 1;
                break;
            case "zs/v3/distributor/findDistributorDetailsById":
                position = 2;
                break;
            case "zs/v1/materials/recordMaterialLog":
                position = 3;
                break;
        }
        switch (position) {
            case 0:
                // A vendor list opens the bottom wheel dialog, centered on the last confirmed
                // vendor; the pick comes back through mHandler as message 8.
                Type type = new TypeToken<ArrayList<GpsVendor>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<GpsVendor> vendors = gson.fromJson(returnString, type);
                doSetVendorAction(this, vendors, vendorIndex, mHandler);
                break;
            case 1:
                // For gps and insurance, the reply body is the saved record's id. It is stored on
                // the record object and in gpsOrInsurce, and the cache is rewritten so queued
                // files carry it.
                switch (code) {
                    case "gps":  // Gps
                        mOrderGpsVo.setTid(returnString);
                        gpsOrInsurce = returnString.toString();
                        cacheData(listobj);
                        break;
                    case "insurance":  // 保险
                        mOrderInsuranceVo.setTid(returnString);
                        gpsOrInsurce = returnString.toString();
                        cacheData(listobj);
                        break;
                }
                // Nothing queued and nothing to delete means the form post was the whole job, so
                // the screen finishes here.
                if (list != null) {
                    if (list.size() == 0) {
                        if (picIdList != null) {
                            if (picIdList.size() == 0) {
                                showToast("提交成功");
                                setResult(RESULT_OK);
                                finish();
                                return;
                            }
                        }
                    }
                }
                // A submit, or a save with removed server files, goes on to the delete request;
                // its reply in the other onSuccess then starts or skips the file uploads. A save
                // with no removals finishes now, and the queued files stay in the cache.
                if (!isCachePicData || picIdList.size() > 0) {
                    // 删除云端数据
                    deleteData(getUserData().getTid(), mSerialNo);
                } else {
                    showToast("提交成功");
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 2:  // 通过经销商id获取经销商信息成功返回
                // The distributor's files replace everything. Each group's list is emptied, every
                // file is added to group 0 as a server image (imageType 1, which keeps them out of
                // the cache), and initDataInfo redraws the list with fresh placeholders.
                mDistributorVo = new Gson().fromJson(returnString, BasDistributorVo.class);
                ArrayList<BasDistributorDataVo> odvo = (ArrayList<BasDistributorDataVo>) mDistributorVo.getOdVoList();
                for (int j = 0; j < listobj.size(); j++) {
                    listobj.get(j).getOrderDataList().clear();
                }
                pIndex = 0;
                for (int i = 0; i < mDistributorVo.getOdVoList().size(); i++) {
                    addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 1, mDistributorVo.getOdVoList().get(i).getFileUrl(), "", 2);
                    cacheData(listobj);
                }
                initDataInfo(listobj);
                break;
        }
    }

    public ArrayList<OrderDataListVo> getCurrentCacheList() {
        // Returns a new list holding every cached pending item from all entries. Removing from
        // this list leaves the cache untouched; only removeIndex edits the cache itself.
        ArrayList<OrderDataListVo> list = new ArrayList<>();
        // 当对象是缓存时，获取缓存
        HashMap<String, UpdataChildVo> map = getUploadChild(mSerialNo + code + getUserData().getTid());
        if (map != null) {
            for (String str : map.keySet()) {
                UpdataChildVo vo = map.get(str);
                if (vo != null) {
                    list.addAll(vo.getList());
                }
            }
        }
        return list;
    }

    public void removeIndex() {
        // Removes the queue head's cached copy by tid, saves the map, then drops the head. When
        // the map exists, list must be non-empty, because list.get(0) is read during the tid
        // comparison.
        HashMap<String, UpdataChildVo> map = getUploadChild(mSerialNo + code + getUserData().getTid());
        String key = "";
        if (map != null) {
            for (String str : map.keySet()) {
                key = str;
            }
            UpdataChildVo vo = map.get(key);
            ArrayList<OrderDataListVo> list2 = vo.getList();
            for (int i = 0; i < list2.size(); i++) {
                if (list.get(0).getTid().equals(list2.get(i).getTid())) {
                    vo.getList().remove(list2.get(i));
                }
            }
            map.put(key, vo);
        }
        setUploadChild(map, mSerialNo + code + getUserData().getTid());
        // 把轮询更新的时间也缓存住
        setcacheUcv(mSerialNo, code, name, orderNo, getUserData().getTid());
        // 去除第一条数据
        if (list.size() > 0) {
            list.remove(0);
        }
    }

    @Override
    public void OnCustomItemListener(View v, int pIndexs, int cIndexs) {
        hideKeyboard(v);
        // Stores the tapped positions in fields first. Picker results arrive later through
        // onActivityResult or the gallery callback, and they read pIndex to choose the group.
        pIndex = pIndexs;
        cIndex = cIndexs;
        ArrayList<OrderDataListVo> orderDataListVos;
        switch (code) {
            case "payee_info":  // 收付款信息
                break;
            default:  // 其它信息
                orderDataListVos = listobj.get(pIndexs).getOrderDataList();
                break;
        }
        // orderDataListVos is the tapped group's list for every code, payee_info included.
        orderDataListVos = listobj.get(pIndexs).getOrderDataList();
        ArrayList<OrderBiztemplateItemVo> listobj = this.listobj;
        Log.e("sss3", "sss3");
        switch (v.getId()) {
            case R.id.ll_img:
                if (isdelete) {
                    // With edit rights, a tap on the group's last cell, the placeholder, opens the
                    // photo picker; any other cell shows its file.
                    if (cIndexs == orderDataListVos.size() - 1) {
                        PictureUtils.doPickPhotoAction(this, mSerialNo, mOnHanlderResultCallback, true, "");
                    } else {
                        if (orderDataListVos.get(cIndexs).getFileType() == 1) {
                            if (VerifyUtil.isWifi(this)) {  // 视频
                                if (orderDataListVos.get(cIndexs).getImageType() == 1) {
                                    playvideo(orderDataListVos.get(cIndexs).getUrl());
                                } else {
                                    playvideo("file://" + orderDataListVos.get(cIndexs).getUrl());
                                }
                            } else {
                                dialog(orderDataListVos.get(cIndexs).getUrl());
                            }
                        } else if (orderDataListVos.get(cIndexs).getFileType() == 2) {  // 图片
                            // The viewer receives every image with a url across all groups, in
                            // group order, plus the position of the tapped one found by tid. For
                            // example, with groups [p1] and [p2, p3] and p3 tapped, curposition is
                            // 2. Placeholders have empty urls and are left out.
                            HashMap<String, Object> map = new HashMap<>();
                            ArrayList<OrderDataListVo> orderDataListVo = new ArrayList<>();
                            for (int i = 0; i < listobj.size(); i++) {
                                for (int j = 0; j < listobj.get(i).getOrderDataList().size(); j++) {
                                    OrderDataListVo odlv = listobj.get(i).getOrderDataList().get(j);
                                    if (odlv.getFileType() != 1 && odlv.getFileType() != 0) {
                                        if (!TextUtils.isEmpty(odlv.getUrl())) {
                                            orderDataListVo.add(odlv);
                                        }
                                    }
                                }
                            }
                            int q = 0;
                            for (int i = 0; i < orderDataListVo.size(); i++) {
                                if (orderDataListVo.get(i).getTid()
                                        .equals(listobj.get(pIndex).getOrderDataList().get(cIndex).getTid())) {
                                    q = i;
                                }
                            }
                            if (orderDataListVo.size() > 0) {
                                map.put("curposition", q);
                                map.put("picUrl", orderDataListVo);
                                startActivity(LookPicActivity.class, map);
                            }
                        } else {  // 文档
                            openText(orderDataListVos.get(cIndexs).getUrl(), orderDataListVos.get(cIndexs).getFileType());
                        }
                    }
                } else {
                    // Without edit rights the placeholder does nothing, and the other cells behave
                    // as they do with edit rights.
                    if (cIndexs != orderDataListVos.size() - 1) {
                        if (orderDataListVos.get(cIndexs).getFileType() == 1) {
                            if (VerifyUtil.isWifi(this)) {  // 视频
                                if (orderDataListVos.get(cIndexs).getImageType() == 1) {
                                    playvideo(orderDataListVos.get(cIndexs).getUrl());
                                } else {
                                    playvideo("file://" + orderDataListVos.get(cIndexs).getUrl());
                                }
                            } else {
                                dialog(orderDataListVos.get(cIndexs).getUrl());
                            }
                        } else if (orderDataListVos.get(cIndexs).getFileType() == 2) {  // 图片
                            HashMap<String, Object> map = new HashMap<>();
                            ArrayList<OrderDataListVo> orderDataListVo = new ArrayList<>();
                            for (int i = 0; i < listobj.size(); i++) {
                                for (int j = 0; j < listobj.get(i).getOrderDataList().size(); j++) {
                                    OrderDataListVo odlv = listobj.get(i).getOrderDataList().get(j);
                                    if (odlv.getFileType() != 1 && odlv.getFileType() != 0) {
                                        if (!TextUtils.isEmpty(odlv.getUrl())) {
                                            orderDataListVo.add(odlv);
                                        }
                                    }
                                }
                            }
                            int q = 0;
                            for (int i = 0; i < orderDataListVo.size(); i++) {
                                if (orderDataListVo.get(i).getTid()
                                        .equals(listobj.get(pIndex).getOrderDataList().get(cIndex).getTid())) {
                                    q = i;
                                }
                            }
                            if (orderDataListVo.size() > 0) {
                                map.put("curposition", q);
                                map.put("picUrl", orderDataListVo);
                                startActivity(LookPicActivity.class, map);
                            }
                        } else {  // 文档
                            openText(orderDataListVos.get(cIndexs).getUrl(), orderDataListVos.get(cIndexs).getFileType());
                        }
                    }
                }
                break;
            case R.id.delete_markView:
                // Delete is ignored on the placeholder, and every code takes the same
                // removeCacheData path with the stored positions.
                if (cIndexs != orderDataListVos.size() - 1) {
                    switch (code) {
                        case "gps":
                            removeCacheData(listobj, pIndex, cIndex);
                            break;
                        case "insurance":
                            removeCacheData(listobj, pIndex, cIndex);
                            break;
                        default:
                            removeCacheData(listobj, pIndex, cIndex);
                            break;
                    }
                }
                break;
            case R.id.iv_img:
                break;
        }
    }

    /**
     * 弹窗提醒，非WiFi状态下询问是否播放视频
     */
    @Override
    public void dialog(final String url) {
        // The positive button is labelled cancel and only closes the dialog; the negative button
        // plays the video anyway.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("当前网络不在Wi-Fi状态下,确定播放吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("继续播放", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                playvideo(url);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    // 打开pdf文件、doc等文档
    public void openText(String url, int filetype) {
        // Documents of any type open in BrowserActivity by their url.
        startActivity(BrowserActivity.class, url);
    }

    /**
     * 设置定位参数
     */
    private void initLocation() {
        // Configures a high-accuracy request in bd09ll coordinates, with address, location
        // description and nearby POI data. The listener stops the client after its first result.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02
        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setAddrType("all");  //返回的定位结果包含地址信息
        option.setIsNeedAddress(true);  // 需要返回地址信息
        option.setOpenGps(true);  //可选，设置是否使用gps，默认false
        option.setLocationNotify(true);  //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);  //可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setIsNeedLocationPoiList(true);  //可选，是否需要周边POI信息，默认为false，即不需要
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }

    protected void dialog() {
        // Asks before uploading off Wi-Fi. Agreeing sets currentStatus to 1 so the remaining files
        // of this run upload without asking again, shows the progress dialog if none exists, and
        // sends the queue head.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("当前网络不在Wi-Fi状态下,确定上传吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("继续上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (list.size() > 0) {
                    currentStatus = 1;
                    if (mDialog == null) {
                        showDialog("上传文件中...");
                    }
                    uploadAllData();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a dialog that is still showing is dismissed and cleared.
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
                mDialog = null;
            }
        }
    }

    public static void doSetVendorAction(Activity activity, final ArrayList<GpsVendor> gpsVendors,
                                         int index, final Handler mHandler) {
        // The dialog is shown first, then its window is placed at the bottom at full width with
        // the bank layout. The wheel lists vendor names and starts at 0, moving to index only when
        // index is positive.
        final AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_bank);
        View decorView = window.getDecorView();
        TextView tv_cancel = decorView.findViewById(R.id.tv_cancel);
        TextView tv_sure = decorView.findViewById(R.id.tv_sure);
        final WheelView2 wv_sex = (WheelView2) decorView.findViewById(R.id.wv_sex);
        for (int i = 0; i < gpsVendors.size(); i++) {
            wv_sex.addData(gpsVendors.get(i).getVendor());
        }
        wv_sex.setCenterItem(0);
        wv_sex.setCircle(false);    // 设置不循环显示
        if (index > 0) {
            wv_sex.setCenterItem(index);
        }
        wv_sex.setShowSize(5);     // 设置总显示条数
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  // 取消
                alertDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  // 确定
                // The index sent back is that of the last vendor whose name equals the centered
                // text, or 0 if none match; with duplicate names the later one wins.
                Message msg = new Message();
                msg.what = 8;
                msg.obj = wv_sex.getCenterItem();
                int k = 0;
                for (int i = 0; i < gpsVendors.size(); i++) {
                    if (wv_sex.getCenterItem().equals(gpsVendors.get(i).getVendor())) {
                        k = i;
                    }
                }
                msg.arg1 = k;
                mHandler.sendMessage(msg);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Receives a location result from the client started by startLocate, passes the coordinates
     * and address to the page, and stops the client.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");// 获取定位时间
            sb.append(location.getTime());

            // Coordinates are recorded even when the fix failed; the failure types only add a
            // toast.
            longitude = location.getLongitude() + "";
            latitude = location.getLatitude() + "";

            // 以下几种定位失败的情况
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation) {// 61 GPS定位成功，161 网络定位成功
            } else if (location.getLocType() == BDLocation.TypeOffLineLocationFail) {// 63， 网络连接失败时，查找本地离线定位时对应的返回结果
                showToast("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {// 62， 无法获取有效定位依据，定位失败
                showToast("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机," +
                        "检查应用权限是否开启定位");
            }

            sb.append("\nlocationdescribe : ");// 位置语义化信息
            sb.append(location.getLocationDescribe());
            // With no address, the page's getLocationAddress is called with no argument. Otherwise
            // it gets a LocVo JSON with the address, latitude and longitude as strings.
            if (TextUtils.isEmpty(location.getAddrStr())) {
                webView.loadUrl("javascript:getLocationAddress()");  // 调用js函数
            } else {
                LocVo locVo = new LocVo();
                locVo.setAddrStr(location.getAddrStr());
                locVo.setLatitude(latitude);
                locVo.setLongitude(longitude);
                Gson gson = new Gson();
                String json = gson.toJson(locVo);
                webView.loadUrl("javascript:getLocationAddress(" + json + ")");  // 调用js函数
            }
            mLocationClient.stop();  // 定位完成stop
            Log.i("BaiduLocationApiDem", sb.toString());
        }

        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    public void onBackPressed() {
        // Clears the payee_info cache like the back button does, but finishes without the
        // compression confirmation.
        if (code.equals("payee_info")) {
            ArrayList<OrderBiztemplateItemVo> pList = new ArrayList<>();
            cacheData(pList);
        }
        finish();
    }

    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        // Fills the MediaStore video columns from the file. The one time value serves as the
        // taken, modified and added time, and the MIME type is always set to video/3gp.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/3gp");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Video.Media.DATE_ADDED, time);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }

    /**
     * Each returned photo is added as a local image before the placeholder of group pIndex, and
     * the cache is rewritten after every photo, so photos added before any later error stay in the
     * cache.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    String url = resultList.get(i).getPhotoPath();
                    switch (code) {  // 添加照片并更新界面
                        case "gps":
                            addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, url, "", 2);
                            cacheData(listobj);
                            break;
                        case "insurance":
                            addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, url, "", 2);
                            cacheData(listobj);
                            break;
                        default:
                            addUploadData(listobj, listobj.get(pIndex).getOrderDataList().size() - 1, 0, url, "", 2);
                            cacheData(listobj);
                            break;
                    }
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(errorMsg);
        }
    };

    /**
     * Bridge methods run on a WebView thread rather than the main thread. All of them except
     * dropdownDataList post their work to handler, so views, the WebView and activity state are
     * touched on the main thread.
     */
    final class InJavaScript {  // h5调用android
        @JavascriptInterface
        public void finishJavaScript() {
            // Lets the page close the screen itself; no result code is set here.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void getWebJson(final String json) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // When the agreement block is visible, the consent box must be selected or
                    // nothing is sent. Otherwise the finish flag is logged and the form JSON is
                    // posted.
                    webJson = json;
                    // 校验是否勾选协议
                    if (ll_contract.getVisibility() == View.VISIBLE) {
                        if (!iv_check.isSelected()) {
                            showToast("提交前请确认并勾选合同协议");
                            return;
                        }
                    }
                    saveRecordLog();
                    submitData(webJson);
                }
            });
        }

        @JavascriptInterface  // h5调用android的toast方法，显示方法
        public void appshowToast(final String msg) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg);
                }
            });
        }

        // h5调用android，返回参数
        @JavascriptInterface
        public void initDataJavaScript(final String data) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Renders template data without storing it in listobj. Adding, deleting and
                    // submitting all read listobj, so they depend on getDataList having run.
                    Type type = new TypeToken<ArrayList<OrderBiztemplateItemVo>>() {
                    }.getType();
                    Gson gson = new Gson();
                    ArrayList<OrderBiztemplateItemVo> orderList = gson.fromJson(data, type);
                    initDataInfo(orderList);
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void getDataList(final String json) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("sss", json);
                    Type type = new TypeToken<ArrayList<OrderBiztemplateItemVo>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Stores the template list in listobj, which most native actions read, and
                    // then renders it.
                    listobj = gson.fromJson(json, type);
                    initDataInfo(listobj);
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void startLocate() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Location starts only when T.isCameraUseable() returns true. Each call
                    // creates, configures and starts a new client with myListener registered.
                    if (!T.isCameraUseable()) {
                        showToast("请开启智掌柜拍照和录像权限");
                    } else {
                        mLocationClient = new LocationClient(getApplicationContext());
                        initLocation();
                        mLocationClient.registerLocationListener(myListener);    //注册监听函数
                        mLocationClient.start();
                    }
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void getAccountNumberList(final String json) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    Gson gson = new Gson();
                    ArrayList<String> numList = gson.fromJson(json, type);
                    // The 1 passed here matches mHandler's case 1, which sends the chosen index to
                    // selectAccountNumber.
                    BindBankDialog.doSetInsuranceAction(WebViewAllDataActivity.this, numList, 1, mHandler);
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void getTransferModeList(final String json) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    Gson gson = new Gson();
                    ArrayList<String> numList = gson.fromJson(json, type);
                    // The 2 passed here matches mHandler's case 2, which sends the chosen text to
                    // selectTransferMode.
                    BindBankDialog.doSetInsuranceAction(WebViewAllDataActivity.this, numList, 2, mHandler);
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void selectDate() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The years offered run from 1979 to the current year plus five, and the pick
                    // returns as message 12 to receiveDate.
                    DateDialog.showDateTimePicker(WebViewAllDataActivity.this, 4,
                            mHandler, 12, 1979, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void loadingDialog() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Dialog.showProgeress(WebViewAllDataActivity.this);
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void closeLoadingDialog() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Dialog.closeProgeress();
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void getPayeeType() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Shows the kind popup, titled business type, filled with the choices built by
                    // initPaymentDatas.
                    pop.initToastView();
                    pop.getTitles().setText("业务类型");
                    initPaymentDatas();
                    pop.getListview().setAdapter(mAdapter);
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void selectAgency() {
            // Opens the payee list; its result returns to onActivityResult under REQUEST_PEOPLE.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // 选择收款人
                    startActivityForResult(SelectChequesActivity.class, "选择收款人", REQUEST_PEOPLE);
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void tellPayeeType(final String json) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The page's payee kind is kept for initDataInfo, which uses it only when no
                    // kind was picked natively.
                    payeePeopleType = json;
                }
            });
        }

        @JavascriptInterface  // h5调用android，返回参数
        public void dropdownDataList(final String json) {
            // targetStr is set first because the picker's answer, message 11, reads it to name the
            // field and to decide on slash conversion. The three listed targets get a date picker;
            // any other target gets a list of respVo's values.
            RespDataVo respVo = new Gson().fromJson(json, RespDataVo.class);
            targetStr = respVo.getTarget();
            Log.e("targetStr", targetStr);
            Log.e("targetStr", json);
            switch (respVo.getTarget()) {
                case "registDate":
                    DateDialog.showDateTimePicker(WebViewAllDataActivity.this, 4,
                            mHandler, 11, 1979, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                    break;
                case "licenseOverDate":
                    DateDialog.showDateTimePicker(WebViewAllDataActivity.this, 4,
                            mHandler, 11, 1979, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                    break;
                case "dropdownDataList":
                    DateDialog.showDateTimePicker(WebViewAllDataActivity.this, 4,
                            mHandler, 11, 1979, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                    break;
                default:
                    BindBankDialog.doSetInsuranceAction(WebViewAllDataActivity.this, respVo.getDataList(), 11, mHandler);
                    break;
            }
        }
    }

    // Compress Video
    protected void compressDialog() {
        // Uses the platform AlertDialog. Confirming closes the screen even while the progress
        // label is showing.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage("正在压缩视频,确认退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.create().show();
    }

    private class TextClick1 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Each span class opens AgreementActivity with a title and a relative page path; the
            // three classes differ only in those two values.
            HashMap<String, Object> map = new HashMap<>();
            map.put("titleName", "个人信息使用授权书");
            map.put("url", "v3.0/customerCredit_second.html");
            startActivity(AgreementActivity.class, map);
        }
    }

    private class TextClick2 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("titleName", "个人征信授权书");
            map.put("url", "v3.0/customerCredit_one.html");
            startActivity(AgreementActivity.class, map);
        }
    }

    private class TextClick3 extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("titleName", "微众银行个人银行账户服务协议");
            map.put("url", "v3.0/customerCredit_third.html");
            startActivity(AgreementActivity.class, map);
        }
    }
}
