/*
 * Form screen that collects a new dealer's name, contacts, region, bank details and photos, then
 * sends them to the server in one multipart request. findView binds the input rows, sets their
 * hints and input limits, and seeds the photo grid with a single empty-path entry that acts as the
 * "add photo" cell. Picked photos arrive through the gallery callback or onActivityResult, and
 * each is inserted just before that trailing entry; the region picker and the yes/no dialog write
 * back into fields that later feed the request. On submit, checkTemp_2 validates the form and
 * builds mDistributor, uploadTransfer serializes it with Gson together with the photo files, and
 * onSuccess closes the screen with RESULT_OK.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.AddVImageAdaptera;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BasDistributor;
import com.solvilor.loansapp.obj.BasDistributorData;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.ui.order.createorder.ProvincesCitysActivity;
import com.solvilor.loansapp.ui.other.LookPicturesActivity;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.util.VerifyUtil;
import com.solvilor.loansapp.widget.Public_LinearLayout_4;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements View.OnClickListener so that a single onClick switch handles the back, region,
 * "actually received" and submit taps.
 */
public class AddDealer_Activity extends BaseActivity implements View.OnClickListener {

    /**
     * Custom row widgets; each exposes its input box through getEditText_4 and its title through
     * getTextView_1, and their text is read when checking for unsaved input and when building the
     * request.
     */
    private Public_LinearLayout_4 sales_name,linkman_name,linkman_tel,
            account_name,issuing_bank,opean_bank,bank_account,charger,charger_phone;
    private GridView add_photos;
    private LinearLayout ll_city, ll_isReal;  // 省市区
    private TextView tv_city, tv_isReal, tv_bottom, tv_msg;
    /**
     * Holds either "是" or "否" and starts as "否"; it decides whether the bank account is required
     * and whether isActual is sent as 1 or 0.
     */
    private String isReal = "否";
    /**
     * Index of the last choice in the yes/no dialog, passed back so the dialog opens on it; the
     * starting value 1 matches "否", the second entry of the option list.
     */
    private int curIndex = 1;
    private AddVImageAdaptera mAdapter;
    /**
     * Rebuilt on every upload from the non-empty photo paths.
     */
    private ArrayList<String> pathSize;
    private String pathurl;
    /**
     * Photo grid entries; the last element is the empty-path placeholder, and new photos are
     * inserted at size() - 1 so the placeholder stays at the end.
     */
    private ArrayList<BasDistributorData> urlList;  // 显示图片
    /**
     * Built only by checkTemp_2, which must therefore succeed before uploadTransfer runs.
     */
    private BasDistributor mDistributor;
    /**
     * Filled from the region picker result; provincesName and cityName stay null if no region is
     * chosen.
     */
    private String provincesName,cityName,beProvince,beCity;
    /**
     * Request code for the region picker, kept distinct from codes 1 and 2, which onActivityResult
     * treats as photo results.
     */
    public static final int CAR_CITY = 105;  // 省份请求码


    public AddDealer_Activity() {
        super(R.layout.cal_adddealer_home);
    }


    @Override
    protected void getData() {
        tv_title.setText("添加合作经销商");
    }


    @Override
    protected void findView() {
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        T.initText1("以下加 * 为必填", tv_msg);

        add_photos = (GridView) findViewById(R.id.add_photos_first);
        sales_name = (Public_LinearLayout_4) findViewById(R.id.sales_name);
        linkman_name = (Public_LinearLayout_4) findViewById(R.id.linkman_name);
        linkman_tel = (Public_LinearLayout_4) findViewById(R.id.linkman_tel);
        account_name = (Public_LinearLayout_4) findViewById(R.id.account_name);
        issuing_bank = (Public_LinearLayout_4) findViewById(R.id.issuing_bank);
        opean_bank = (Public_LinearLayout_4) findViewById(R.id.opean_bank);
        bank_account = (Public_LinearLayout_4) findViewById(R.id.bank_account);
        charger = (Public_LinearLayout_4) findViewById(R.id.charger);
        charger_phone = (Public_LinearLayout_4) findViewById(R.id.charger_phone);
        ll_city = (LinearLayout) findViewById(R.id.ll_city);
        ll_city.setOnClickListener(this);
        tv_city = (TextView) findViewById(R.id.tv_city);
        ll_isReal = (LinearLayout) findViewById(R.id.ll_isReal);
        ll_isReal.setOnClickListener(this);
        tv_isReal = (TextView) findViewById(R.id.tv_isReal);
        tv_isReal.setText(isReal);
        tv_bottom = (TextView) findViewById(R.id.public_botoom_2_tv);
        tv_bottom.setOnClickListener(this);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        tv_bottom.setText("提交");

        setHintText();
        initData();
    }

    /**
     * Creates the placeholder entry that the adapter shows as the add cell, then attaches the
     * click listener; refershAdapter needs mAdapter to exist, so it must run after the adapter is
     * built.
     */
    public void initData() {
        pathSize = new ArrayList<>();
        urlList = new ArrayList<>();

        BasDistributorData data = new BasDistributorData();
        // The current time in milliseconds serves as the entry's tid; dtype is "1" for the
        // placeholder.
        data.setTid(System.currentTimeMillis() + "");
        data.setDtype(String.valueOf(1));
        data.setPath("");
        urlList.add(data);

        mAdapter = new AddVImageAdaptera(this, urlList, R.layout.item_upload);
        mAdapter.setFlag(2);
        add_photos.setAdapter(mAdapter);
        refershAdapter();
    }


    private void setHintText() {
        sales_name.getEditText_4().setHint("请填写经销商名称");  // 编辑框
        sales_name.getEditText_4().setHintTextColor(Color.parseColor("#B3B3B3"));
        linkman_name.getEditText_4().setHint("请填写经销商联系人姓名");
        linkman_name.getEditText_4().setHintTextColor(Color.parseColor("#B3B3B3"));
        linkman_tel.getEditText_4().setHint("请填写联系人电话");
        linkman_tel.getEditText_4().setHintTextColor(Color.parseColor("#B3B3B3"));
        account_name.getEditText_4().setHint("请填写收款人姓名");
        account_name.getEditText_4().setHintTextColor(Color.parseColor("#B3B3B3"));
        issuing_bank.getEditText_4().setHint("请填写发卡行");
        issuing_bank.getEditText_4().setHintTextColor(Color.parseColor("#B3B3B3"));
        opean_bank.getEditText_4().setHint("请填写开户支行");
        opean_bank.getEditText_4().setHintTextColor(Color.parseColor("#B3B3B3"));
        bank_account.getEditText_4().setHint("请填写收款人账号");
        bank_account.getEditText_4().setHintTextColor(Color.parseColor("#B3B3B3"));
        charger.getEditText_4().setHint("请填写经销商负责人姓名");
        charger.getEditText_4().setHintTextColor(Color.parseColor("#B3B3B3"));
        charger_phone.getEditText_4().setHint("请填写负责人电话");
        charger_phone.getEditText_4().setHintTextColor(Color.parseColor("#B3B3B3"));

        // 标题
        initText("经销商名称 *",sales_name.getTextView_1());
        // The bank account title starts without a star because isReal starts as "否", which leaves
        // the account optional.
        initText2("收款人账号",bank_account.getTextView_1());

        // The contact phone field is numeric and capped at 11 characters by the length filter.
        linkman_tel.getEditText_4().setInputType(InputType.TYPE_CLASS_PHONE);
        InputFilter[] fs1 = { new InputFilter.LengthFilter(11) };
        linkman_tel.getEditText_4().setFilters(fs1);

        bank_account.getEditText_4().setInputType(InputType.TYPE_CLASS_NUMBER);
        // The 40-character cap counts the spaces that bankWatcher inserts between digit groups.
        InputFilter[] fs2 = { new InputFilter.LengthFilter(40) };
        bank_account.getEditText_4().setFilters(fs2);
        // Registers the watcher that regroups the account number into blocks of four digits as the
        // user types.
        bank_account.getEditText_4().addTextChangedListener(bankWatcher);
    }


    // 标题
    private void initText(String str, TextView textView) {
        // Colours every character except the last dark and the last one orange, so a title ending
        // in "*" shows a marked required field; for "经销商名称 *" (length 7), indices 0 to 5 are dark
        // and the star at index 6 is orange. An empty string would produce an end index of -1.
        SpannableStringBuilder spanStr = new SpannableStringBuilder(str);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")),
                0, str.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")),
                str.length()-1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);
    }


    /**
     * Same split as initText, but both ranges get the same dark colour, so the whole title looks
     * uniform; it is used when the field is optional.
     */
    private void initText2(String str, TextView textView) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder(str);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")),
                0, str.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")),
                str.length()-1, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);
    }


    /**
     * Receives the yes/no selection, with what == 1, arg1 as the chosen index and obj as the
     * chosen label; the no-argument constructor binds it to the looper of the thread that creates
     * the activity.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                curIndex = msg.arg1;
                String strtag = (String) msg.obj;
                // Choosing "是" makes the bank account required, so its title gains the orange
                // star; any other label reverts it to optional.
                if ("是".equals(strtag)) {
                    isReal = "是";
                    initText("收款人账号 *",bank_account.getTextView_1());
                }else {
                    isReal = "否";
                    initText2("收款人账号",bank_account.getTextView_1());
                }
                tv_isReal.setText(isReal);
            }
        }
    };


    @Override
    public void onSuccess(String json, String tag) {
        // Responses are routed by request tag; only the add endpoint is handled, and RESULT_OK
        // tells the caller that a dealer was created.
        switch (tag) {
            case "zs/v3/distributor/addDistributor":
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }


    @Override
    public void onClick(View v) {
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.ll_back:   // 返回
                hideKeyboard(v);
                // Asks for confirmation before leaving only when one of the five fields checked by
                // checkTemp_1 holds text.
                if (checkTemp_1()) {
                    dialog("确认不保存经销商信息吗?");
                } else {
                    finish();
                }
                break;

            case R.id.ll_city:  // 省市区
                // The picked region comes back in onActivityResult under CAR_CITY.
                startActivityForResult(ProvincesCitysActivity.class,null,CAR_CITY);
                break;

            case R.id.ll_isReal:  // 是否实收
                // The option order sets index meaning: 0 is "是" and 1 is "否", matching curIndex.
                ArrayList<String> typeList = new ArrayList<>();
                typeList.add("是");
                typeList.add("否");
                BindBankDialog.doSetBankAction(this, typeList, curIndex, handler);
                break;

            case R.id.public_botoom_2_tv:  // 提交
                // checkTemp_2 both validates and fills mDistributor, so it has to run before any
                // upload.
                if (checkTemp_2()) {
                    String bankNum = bank_account.getEditText_4().getText().toString().trim();
                    // The person-in-charge phone is optional, but if it is filled it must be
                    // exactly 11 characters after trimming; for example, 10 digits shows a toast
                    // and stops the submit.
                    if (!TextUtils.isEmpty(charger_phone.getEditText_4().getText().toString().trim())) {
                        if (charger_phone.getEditText_4().getText().toString().trim().length() != 11) {
                            showToast("负责人手机号码不正确");
                            return;
                        }
                    }

                    // Every branch ends the same way: upload at once on Wi-Fi, otherwise ask
                    // through dialog() first.
                    if (!TextUtils.isEmpty(bankNum)) {
                        if (VerifyUtil.checkBankCard(bankNum)) {
                            if (VerifyUtil.isWifi(this)) {
                                uploadTransfer();
                            }else {
                                dialog();
                            }
                        }else {
                            if (VerifyUtil.isWifi(this)) {
                                uploadTransfer();
                            }else {
                                dialog();
                            }
                        }
                    }else {
                        if (VerifyUtil.isWifi(this)) {
                            uploadTransfer();
                        }else {
                            dialog();
                        }
                    }
                }
                break;
        }
    }


    // 添加监听事件
    public void refershAdapter() {
        mAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int index) {
                switch (view.getId()) {
                    case R.id.ll_img:  // 直接点击
                        // A tap on the last cell, the placeholder, opens the photo picker; results
                        // return through mOnHanlderResultCallback or onActivityResult.
                        if (index == (urlList.size() - 1)) {  // 添加图片
                            PictureUtils.doPickPhotoAction(
                                    AddDealer_Activity.this,
                                    getSeries_no(),
                                    mOnHanlderResultCallback, true, "1");
                        } else {  // 查看图片
                            // Builds the viewer list from entries that have a path, which skips
                            // the trailing placeholder; because the placeholder is always last,
                            // the tapped index still lines up with the list. An empty dtype maps
                            // to type 2222 with order type "1"; any other dtype is parsed as an
                            // integer.
                            ArrayList<LookPicturesVo> listPicture = new ArrayList<>();
                            for (int i = 0; i < urlList.size(); i++) {
                                LookPicturesVo lookPicturesVo = new LookPicturesVo();
                                if (!TextUtils.isEmpty(urlList.get(i).getPath())) {
                                    lookPicturesVo.setUrl(urlList.get(i).getPath());
                                    if (TextUtils.isEmpty(urlList.get(i).getDtype())) {
                                        lookPicturesVo.setDateType(2222);
                                        lookPicturesVo.setOrderType("1");
                                    } else {
                                        lookPicturesVo.setDateType(Integer.parseInt(urlList.get(i).getDtype()));
                                    }
                                    listPicture.add(lookPicturesVo);
                                }
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            if (listPicture.size() > 0) {
                                map.put("postion", index);
                                map.put("picUrl", listPicture);
                                startActivity(LookPicturesActivity.class, map);
                            }
                        }
                        break;

                    case R.id.delete_markView: // 删除图片
                        // Removes the tapped entry and redraws the grid.
                        urlList.remove(index);
                        mAdapter.notifyDataSetChanged();
                        break;

                    case R.id.iv_img:
                        break;
                }
            }
        });
    }


    // 判断是否有补全的内容
    private boolean checkTemp_1() {
        // Only these five fields count as unsaved input; text only in the contact or
        // person-in-charge rows lets back close the screen without asking.
        if (!TextUtils.isEmpty(sales_name.getEditText_4().getText())
                || !TextUtils.isEmpty(account_name.getEditText_4().getText())
                || !TextUtils.isEmpty(issuing_bank.getEditText_4().getText())
                || !TextUtils.isEmpty(opean_bank.getEditText_4().getText())
                || !TextUtils.isEmpty(bank_account.getEditText_4().getText()) ) {
            return true;
        }
        return false;
    }


    // 判断添加内容是否为空
    private boolean checkTemp_2() {
        // The dealer name is always required; the bank account is required only when isReal is
        // "是".
        if (TextUtils.isEmpty(sales_name.getEditText_4().getText())) {
            showToast("请填写经销商名称");
            return false;
        }else if ("是".equals(isReal)) {
            if(TextUtils.isEmpty(bank_account.getEditText_4().getText()))  {
                showToast("请填写银行卡号");
                return false;
            }
        }

        // 封装数据
        mDistributor = new BasDistributor();
        // Values are taken untrimmed, so the bank number keeps the spaces that bankWatcher
        // inserted.
        mDistributor.setName(sales_name.getEditText_4().getText().toString());
        mDistributor.setContactor(linkman_name.getEditText_4().getText().toString());
        mDistributor.setContactorPhone(linkman_tel.getEditText_4().getText().toString());
        mDistributor.setCityName(cityName);
        mDistributor.setProvinceName(provincesName);
        mDistributor.setFullName(account_name.getEditText_4().getText().toString());
        mDistributor.setBankIssuing(issuing_bank.getEditText_4().getText().toString());
        mDistributor.setBankBranch(opean_bank.getEditText_4().getText().toString());
        mDistributor.setBankNo(bank_account.getEditText_4().getText().toString());
        mDistributor.setCharger(charger.getEditText_4().getText().toString());
        mDistributor.setChargerPhone(charger_phone.getEditText_4().getText().toString());

        // Maps the yes/no label to the numeric isActual flag: "是" becomes 1 and anything else
        // becomes 0.
        if ("是".equals(isReal)) {
            mDistributor.setIsActual(1);
        }else {
            mDistributor.setIsActual(0);
        }
        return true;
    }


    // 提交数据到服务器
    private void uploadTransfer() {
        // Collects the non-empty paths, so the placeholder is left out; for example, urlList [a,
        // b, placeholder] gives pathSize [a, b] and a files array of length 2.
        pathSize.clear();
        for (int i = 0; i < urlList.size();i++) {
            if (!TextUtils.isEmpty(urlList.get(i).getPath())) {
                pathSize.add(urlList.get(i).getPath());
            }
        }
        File[] files = new File[pathSize.size()];
        for(int i=0;i<pathSize.size();i++) {
            // Because pathSize holds only non-empty paths, every slot of files is filled.
            if (!TextUtils.isEmpty(pathSize.get(i))) {
                File file = new File(pathSize.get(i));
                files[i] = file;
            }
        }
        String json = new Gson().toJson(mDistributor);
        com.solvilor.loansapp.log.Log.e("tag",json);
        // Sends the photo files, the user tid and the dealer JSON under the endpoint tag; the
        // reply comes back to onSuccess with that same tag.
        HttpUtil.multiPictureUpload(this, "zs/v3/distributor/addDistributor",
                files, getUserData().getTid(), json, "",true);
    }


    // 非 Wi-Fi 下确认是否上传
    protected void dialog() {
        // The positive button only dismisses the dialog; the negative button, labelled "continue
        // upload", calls uploadTransfer.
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
                uploadTransfer();
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @Override
    protected void refreshView() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 2 carries a content Uri, which is turned into an absolute file
                // path.
                case 2:   // 图片 Uri 回调
                    if (data != null) {
                        pathurl = PictureUtils.getImageAbsolutePath(this, data.getData());
                        // Inserting at size() - 1 pushes the placeholder back; for [a,
                        // placeholder], the key is 1, so the new photo lands at index 1 and the
                        // placeholder moves to index 2.
                        int key = urlList.size() - 1;
                        addUploadData(key, 0, pathurl, pathurl);
                    }
                    break;

                // Only the first selected item is used: its Android Q copy path is preferred when
                // it starts with "/storage", then its plain path under the same rule, and
                // otherwise the path is resolved as a Uri.
                case 1:  // PictureSelector 选择照片回调
                    if (PictureUtils.hasSdcard()) {
                        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                        if (!TextUtils.isEmpty(result.get(0).getAndroidQToPath()) && result.get(0).getAndroidQToPath().startsWith("/storage")) {
                            pathurl = result.get(0).getAndroidQToPath();
                        }else{
                            if(result.get(0).getPath().startsWith("/storage")){
                                pathurl = result.get(0).getPath();
                            }else{
                                pathurl = FileUtils.getRealPathFromUri(this, Uri.parse(result.get(0).getPath()));
                            }
                        }
                        int key = urlList.size() - 1;
                        addUploadData(key, 0, pathurl, pathurl);
                        // Asks the media scanner to index the new file so it appears in the
                        // gallery.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pathurl)));
                    } else {
                        showToast("未找到存储卡，无法存储照片！");
                    }
                    break;

                case CAR_CITY:  // 省市区
                    if (data == null)
                        return;
                    // Reads the extras under the exact keys shown, including their mixed
                    // capitalisation.
                    String provincesId = data.getStringExtra("ProvincesId");
                    String provincesName1 = data.getStringExtra("provincesName");
                    String CityId = data.getStringExtra("CityId");
                    String CityName = data.getStringExtra("CityName");
                    provincesName = provincesName1;
                    cityName = CityName;
                    beProvince = provincesId;
                    beCity = CityId;
                    // Only the city name is displayed; the province name and both ids are kept in
                    // fields.
                    tv_city.setText(cityName);
                    break;
            }
        }
    }


    /**
     * Inserts each returned photo in order just before the placeholder; the key is recomputed on
     * every pass, so [placeholder] with p1 and p2 becomes [p1, placeholder] and then [p1, p2,
     * placeholder].
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback =
            new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                for (int i =0;i<resultList.size();i++) {
                    String photoPat = resultList.get(i).getPhotoPath();
                    addUploadData(urlList.size() - 1, 0, photoPat, photoPat);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(errorMsg);
        }
    };


    // 增加图片
    private void addUploadData(int key, int orderType, String path, String FileUrl) {
        BasDistributorData data = new BasDistributorData();
        data.setTid(System.currentTimeMillis() + "");
        data.setDtype(String.valueOf(orderType));
        data.setPath(path);
        if (key == -1) {
            urlList.add(data);
        }else {
            urlList.add(key, data);
        }
        mAdapter.notifyDataSetChanged();
    }


    // 银行卡输入框
    private StringBuffer buffer = new StringBuffer();
    TextWatcher bankWatcher = new TextWatcher() {
        int beforeTextLength = 0;// 原文的字符串的长度
        int onTextLength = 0; // 改变后字符串的长度
        boolean isChanged = false;// 是否原文已经被改变
        int location = 0;// 光标的位置
        private char[] tempChar;// 暂时的数组
        int konggeNumberB = 0;  // 改变前空格的个数

        // Records the old length, empties the buffer and counts the spaces already present, so
        // afterTextChanged can tell how many spaces the regrouping adds.
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
            // 获得原文长度
            beforeTextLength = arg0.length();

            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            konggeNumberB = 0;
            for (int i = 0; i < arg0.length(); i++) {
                if (arg0.charAt(i) == ' ') {
                    konggeNumberB++;
                }
            }
        }

        // Copies the new text into the buffer and flags a reformat when the length has changed,
        // the text is longer than 3 characters, and no reformat is already in progress.
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // 改变后字符串的长度
            onTextLength = arg0.length();
            buffer.append(arg0.toString());


            // 判断改变前后长度是否发生变化
            if (onTextLength != beforeTextLength) {
                // 长度大于3且尚未处理时，标记需要重新排版
                if (onTextLength > 3 && !isChanged) {
                    isChanged = true;
                } else {
                    isChanged = false;
                }
            } else {
                isChanged = false;
            }
        }

        public void afterTextChanged(Editable arg0) {
            // 长度变化时，按每4位重新插入空格
            if (isChanged) {
                // 获得位置
                location = bank_account.getEditText_4().getSelectionEnd();
                // 先删除所有空格
                int index = 0;
                // Strips every space; the index advances only past non-space characters, because
                // deleting shifts the next character into the current position.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }
                int indexB = 0;
                // Inserts spaces at positions 4, 9, 14 and 19, and the loop bound grows as the
                // buffer grows; for example, "123456789" becomes "1234 56789" and then "1234 5678
                // 9". At most four spaces are added, so digits after the sixteenth stay in one
                // run.
                for (int i = 0; i < buffer.length(); i++) {
                    if (i == 4 || i == 9 || i == 14|| i == 19) {
                        buffer.insert(i, ' ');
                        indexB++;
                    }
                }

                // 得到需要增加的长度
                int length = indexB - konggeNumberB;
                // 空格增加时，光标随之后移
                if (length > 0) {
                    location = location + length;
                }

                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }
                // setText re-enters this watcher while isChanged is still true, so the nested
                // onTextChanged resets it to false and the nested afterTextChanged skips the
                // reformat, which prevents endless recursion.
                bank_account.getEditText_4().setText(str);
                Editable etable = bank_account.getEditText_4().getText();
                // Restores the cursor to the adjusted position, because setText would otherwise
                // move it to the start of the text.
                Selection.setSelection(etable, location);
                isChanged = false;
            }
        }
    };
}
