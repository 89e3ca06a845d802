/*
 * Shows one dealer record passed in through the launching Intent, fills the form rows and photo
 * grid from it, and lets the record's creator edit the fields, pick a city, set the real-account
 * flag and add or remove photos. initDatas builds the grid list `distributor`; for the creator its
 * last entry is a placeholder cell that opens the photo picker, and every photo returned by the
 * picker, camera or gallery is inserted just before that last cell. Removing a photo that already
 * carries a server picture id queues that id in `delurls`. Submitting copies the form into a
 * BasDistributor, and uploadTransfer sends it as JSON with the newly added local files and the
 * queued ids in one multipart request; the addDistributor success callback then returns RESULT_OK
 * and closes the screen.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.AddPVImageAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BasDistributor;
import com.solvilor.loansapp.obj.BasDistributorData;
import com.solvilor.loansapp.obj.BasDistributorDataVo;
import com.solvilor.loansapp.obj.BasDistributorVo;
import com.solvilor.loansapp.obj.update_2_2.LookPicturesVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.ui.order.createorder.ProvincesCitysActivity;
import com.solvilor.loansapp.ui.other.LookPicturesActivity;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.widget.MyGridView;
import com.solvilor.loansapp.widget.Public_LinearLayout_4;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Dealer_Activity extends BaseActivity implements View.OnClickListener{
    private Public_LinearLayout_4 sales_name;
    private Public_LinearLayout_4 linkman_name;
    private Public_LinearLayout_4 linkman_tel;
    private Public_LinearLayout_4 account_name;
    private Public_LinearLayout_4 issuing_bank;
    private Public_LinearLayout_4 opean_bank;
    private Public_LinearLayout_4 bank_account;
    private TextView tv_beizhu;
    private MyGridView mMyGridView;
    private AddPVImageAdapter mAdapter;
    /**
     * Cells of the photo grid, shared by reference with mAdapter; for the creator the last entry
     * is the placeholder `vo`, which is why new photos go in at size()-1.
     */
    private ArrayList<BasDistributorDataVo> distributor;
    /**
     * Local file paths taken from cells whose lurPaths is set, rebuilt before an upload and
     * cleared after a successful save.
     */
    private ArrayList<String> pathSize;
    private BasDistributor mDistributor;
    private BasDistributorVo mDistributorVo;
    private Public_LinearLayout_4 changer;
    private Public_LinearLayout_4 charger_phone;
    private RelativeLayout bottom_one;
    private LinearLayout ll_isReal;
    private TextView tv_isReal;
    private LinearLayout ll_city;
    private TextView tv_city;
    private ImageView iv_arrow,iv_back;
    private String provincesName;
    private String cityName;
    private TextView tv_bottom;
    private String vid;
    /**
     * Picture ids of server-side photos the user removed, sent comma-joined with the save request.
     */
    private ArrayList<String> delurls;
    /**
     * Placeholder add-photo cell: empty fileUrl, dtype "2" and no lurPaths, so the upload loops
     * never pick it up.
     */
    private BasDistributorDataVo vo;
    private ArrayList<BasDistributorData> bas;
    private String pathurl;
    private String beProvince;
    private String beCity;
    /**
     * Request code for the province/city picker result.
     */
    public static final int CAR_CITY=105;
    /**
     * Index preselected in the real-account dialog, matching the label order built in onClick: 0
     * for "是", 1 for "否".
     */
    private int curIndex=1;
    private String isReal="";
    /**
     * Receives the real-account dialog's choice; message what 1 carries the chosen index in arg1
     * and the chosen label in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                curIndex=msg.arg1;
                // A "是" choice marks the bank card number as required by adding an orange
                // asterisk; any other label shows the plain label.
                if ("是".equals((String)msg.obj)){
                    isReal="是";
                    initText("银行卡号 *",bank_account.getTextView_1());
                }else{
                    isReal="否";
                    initText2("银行卡号",bank_account.getTextView_1());
                }
                tv_isReal.setText(isReal);
            }
        }
    };

    /**
     * Hands the layout resource to BaseActivity.
     */
    public Dealer_Activity() {
        super(R.layout.cal_dealer_home);
    }

    /**
     * Reads the dealer stored under the "data" extra; without that extra getSerializableExtra
     * returns null and getTid throws, and initDatas dereferences mDistributorVo, so it must be set
     * here first.
     */
    @Override
    protected void getData() {
        delurls = new ArrayList<>();
        tv_title.setText("合作经销商信息");
        // 获取经销商的唯一Tid
        mDistributorVo = (BasDistributorVo) getIntent().getSerializableExtra("data");
        vid = mDistributorVo.getTid();

    }

    /**
     * Binds the form rows, gives each editable row the same text color, wires the click listeners
     * and hides the bottom bar, which initDatas makes visible again only for the record's creator.
     */
    @Override
    protected void findView() {
        sales_name = (Public_LinearLayout_4) findViewById(R.id.sales_name);
        sales_name.getEditText_4().setTextColor(Color.parseColor("#4C4C4C"));

        linkman_name = (Public_LinearLayout_4) findViewById(R.id.linkman_name);
        linkman_name.getEditText_4().setTextColor(Color.parseColor("#4C4C4C"));

        linkman_tel = (Public_LinearLayout_4) findViewById(R.id.linkman_tel);
        linkman_tel.getEditText_4().setTextColor(Color.parseColor("#4C4C4C"));

        account_name = (Public_LinearLayout_4) findViewById(R.id.account_name);
        account_name.getEditText_4().setTextColor(Color.parseColor("#4C4C4C"));

        issuing_bank = (Public_LinearLayout_4) findViewById(R.id.issuing_bank);
        issuing_bank.getEditText_4().setTextColor(Color.parseColor("#4C4C4C"));

        opean_bank = (Public_LinearLayout_4) findViewById(R.id.opean_bank);
        opean_bank.getEditText_4().setTextColor(Color.parseColor("#4C4C4C"));

        bank_account = (Public_LinearLayout_4) findViewById(R.id.bank_account);
        bank_account.getEditText_4().setTextColor(Color.parseColor("#4C4C4C"));

        tv_beizhu = (TextView) findViewById(R.id.tv_beizhu);
        mMyGridView = (MyGridView) findViewById(R.id.get_photos);

        changer = (Public_LinearLayout_4) findViewById(R.id.pl_changer);
        changer.getEditText_4().setTextColor(Color.parseColor("#4C4C4C"));

        charger_phone = (Public_LinearLayout_4) findViewById(R.id.pl_changer_phone);
        charger_phone.getEditText_4().setTextColor(Color.parseColor("#4C4C4C"));

        ll_isReal=(LinearLayout)findViewById(R.id.ll_isReal);
        ll_isReal.setOnClickListener(this);
        tv_isReal=(TextView)findViewById(R.id.tv_isReal);

        ll_city=(LinearLayout)findViewById(R.id.ll_city);
        ll_city.setOnClickListener(this);
        tv_city=(TextView)findViewById(R.id.tv_city);
        iv_arrow=(ImageView)findViewById(R.id.iv_arrow);

        iv_back=(ImageView)findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        bottom_one=(RelativeLayout)findViewById(R.id.bottom_one);
        bottom_one.setVisibility(View.GONE);

        tv_bottom=(TextView)findViewById(R.id.public_botoom_2_tv);
        tv_bottom.setOnClickListener(this);
        tv_bottom.setText("提交");
        tv_bottom.setSelected(true);

        // Runs after every view above is bound, since it writes into them.
        initDatas();
    }

    /**初始化数据*/
    private void initDatas(){
        // isActual 0 means not a real account: "否" at dialog index 1 with a plain label; any other
        // value selects "是" at index 0 with the required-field asterisk.
        if (mDistributorVo.getIsActual()==0){
            tv_isReal.setText("否");
            curIndex=1;
            initText2("银行卡号", bank_account.getTextView_1());
        }else{
            tv_isReal.setText("是");
            curIndex=0;
            initText("银行卡号 *",bank_account.getTextView_1());
        }

        cityName=mDistributorVo.getCityName();
        provincesName=mDistributorVo.getProvinceName();
        tv_city.setText(cityName);

        // 经销商名称
        sales_name.setEditText_4(mDistributorVo.getName());
        // 联系人姓名
        linkman_name.setEditText_4(mDistributorVo.getContactor());
        // 联系人电话
        linkman_tel.setEditText_4(mDistributorVo.getContactorPhone());
        // 账户名称
        account_name.setEditText_4(mDistributorVo.getFullName());
        // 发卡银行
        issuing_bank.setEditText_4(mDistributorVo.getBankIssuing());
        // 开户支行
        opean_bank.setEditText_4(mDistributorVo.getBankBranch());
        // 银行卡号
        bank_account.setEditText_4(mDistributorVo.getBankNo());

        changer.setEditText_4(mDistributorVo.getCharger());
        charger_phone.setEditText_4(mDistributorVo.getChargerPhone());

        // 图片展示部分初始化
        pathSize = new ArrayList<String>();
        // The placeholder gets a timestamp tid, the same scheme addUploadData uses for new cells.
        distributor = new ArrayList<BasDistributorDataVo>();
        vo = new BasDistributorDataVo();
        vo.setTid(System.currentTimeMillis() + "");
        vo.setFileUrl("");
        vo.setDtype(String.valueOf(2));


        ArrayList<BasDistributorDataVo> odVoList = (ArrayList<BasDistributorDataVo>) mDistributorVo.getOdVoList();
        // Saved photos come first and the placeholder is appended only when the current user
        // created the record, e.g. two saved photos give [photo, photo, placeholder] for the
        // creator and [photo, photo] for anyone else.
        if (odVoList != null && !(odVoList.isEmpty())) {
            tv_beizhu.setVisibility(View.VISIBLE);
            distributor.addAll(odVoList);
            if (mDistributorVo.getCreateBy().equals(getUserData().getTid())) {
                distributor.add(vo);
            }
        } else {
            if (mDistributorVo.getCreateBy().equals(getUserData().getTid())) {
                distributor.add(vo);
            }
        }
        // The adapter holds the same list instance, so later inserts and removals only need
        // notifyDataSetChanged.
        mAdapter = new AddPVImageAdapter(this, distributor, R.layout.item_upload, null);

        // The creator gets adapter flag 2, the visible bottom bar and input hints; anyone else
        // gets flag 3 and the bar stays hidden.
        if (mDistributorVo.getCreateBy().equals(getUserData().getTid())) {
            tv_beizhu.setVisibility(View.VISIBLE);
            bottom_one.setVisibility(View.VISIBLE);
            mAdapter.setFlag(2);
            sales_name.getEditText_4().setHint("请填写经销商名称");
            linkman_name.getEditText_4().setHint("请填写经销商联系人姓名");
            linkman_tel.getEditText_4().setHint("请填写联系人电话");
            account_name.getEditText_4().setHint("请填写账户名称");
            issuing_bank.getEditText_4().setHint("请填写发卡行");
            opean_bank.getEditText_4().setHint("请填写开户支行");
            bank_account.getEditText_4().setHint("请填写银行卡号");
            changer.getEditText_4().setHint("请填写经销商负责人姓名");
            charger_phone.getEditText_4().setHint("请填写负责人电话");

        } else {
            mAdapter.setFlag(3);
        }

        mMyGridView.setAdapter(mAdapter);
        refershAdapter();
    }

    /**
     * Dispatches on the request path given to HttpUtil. The details reply replaces mDistributorVo
     * but does not refill the views, and the picture-upload reply is ignored.
     */
    @Override
    public void onSuccess(String result, String tag_url) {
        if (tag_url.equals("zs/v3/distributor/findDistributorDetailsById")) {
            mDistributorVo = new Gson().fromJson(result, BasDistributorVo.class);
        }

        if (tag_url.equals("zs/v3/distributor/addDistributorPicture")) {

        }

        // A saved record clears the collected paths, reports success, and sets RESULT_OK before
        // finish so the caller receives it.
        if (tag_url.equals("zs/v3/distributor/addDistributor")) {
            pathSize.clear();
            showToast("保存成功");
            this.setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 查询经销商详情
     */
    public void getDistributor() {
        // Asks for the current dealer's details as the logged-in user; the reply arrives in
        // onSuccess under the same path.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("distributorTId", vid);
        HttpUtil.httpPost(this, "zs/v3/distributor/findDistributorDetailsById", map, true);
    }

    /**
     * 上传图片
     */
    private void uploadImg() {
        // Cells with lurPaths set are photos added on this screen, and their fileUrl is a local
        // path.
        for (int i = 0; i < distributor.size(); i++) {
            if (!TextUtils.isEmpty(distributor.get(i).getLurPaths())) {
                pathSize.add(distributor.get(i).getFileUrl());
            }
        }
        // One slot per collected path; a slot stays null when its path is empty.
        File[] files = new File[pathSize.size()];

        for (int i = 0; i < pathSize.size(); i++) {
            if (!TextUtils.isEmpty(pathSize.get(i))) {
                files[i] = new File(pathSize.get(i));
            }
        }

        // Sends the files tagged with the logged-in user and the current dealer id.
        HttpUtil.multiPictureUploadOne(this, "zs/v3/distributor/addDistributorPicture", files, getUserData().getTid(), vid, true);
    }

    /**上传修改信息*/
    private void uploadTransfer(){
        // Cleared first so paths from an earlier attempt are not sent again.
        pathSize.clear();
        for (int i = 0; i < distributor.size(); i++) {
            if (!TextUtils.isEmpty(distributor.get(i).getLurPaths())) {
                pathSize.add(distributor.get(i).getFileUrl());
            }
        }
        File[] files = new File[pathSize.size()];
        for (int i = 0; i < pathSize.size(); i++) {
            if (!TextUtils.isEmpty(pathSize.get(i))) {
                files[i] = new File(pathSize.get(i));
            }
        }
        // Joins the removed picture ids with commas, e.g. ["a", "b"] gives "a,b"; empty ids are
        // skipped.
        String temp_del = "";
        for (int i = 0; i < this.delurls.size(); i++) {
            if (!TextUtils.isEmpty(this.delurls.get(i))) {
                if (i == this.delurls.size() - 1) {
                    temp_del += this.delurls.get(i);
                } else {
                    temp_del += this.delurls.get(i) + ",";
                }
            }
        }
        // This local shadows the grid list field and holds the JSON of the record built by
        // getEditTextInfo, so mDistributor must be set before this runs.
        String distributor = new Gson().toJson(mDistributor);
        Log.e("-----1",""+files.length);
        Log.e("-----2","" + pathSize.size());

        // One multipart request carries the new files, the record JSON and the deletion list;
        // success comes back through onSuccess.
        HttpUtil.multiPictureUpload(this, "zs/v3/distributor/addDistributor", files, getUserData().getTid(), distributor,temp_del,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave everything unchanged.
        if(resultCode!=RESULT_OK)return;
        switch(requestCode){
            // Picture selector result; only the first selected item is used.
            case 1:
                if(PictureUtils.hasSdcard()) {

                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                    // Prefers the Android Q copy path, then the raw path, when either starts with
                    // /storage; otherwise the path is parsed as a content Uri and resolved to a
                    // file path.
                    if (!TextUtils.isEmpty(mSelectList.get(0).getAndroidQToPath()) && mSelectList.get(0).getAndroidQToPath().startsWith("/storage")) {
                        pathurl = mSelectList.get(0).getAndroidQToPath();
                    } else if (mSelectList.get(0).getPath().startsWith("/storage")) {
                        pathurl = mSelectList.get(0).getPath();
                    } else {
                        pathurl = FileUtils.getRealPathFromUri(this, Uri.parse(mSelectList.get(0).getPath()));
                    }
                    // Inserts before the last cell, the placeholder for the creator; with an empty
                    // list size()-1 is -1 and addUploadData appends instead.
                    addUploadData(distributor.size()-1, 0,pathurl,pathurl);
                    // Asks the media scanner to index the file so it appears in galleries.
                    Intent dintent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pathurl));
                    sendBroadcast(dintent);
                }else{
                    showToast("未找到存储卡，无法存储照片！");
                }
                break;
            case 2:
                if (data != null) {
                    // Gallery result: the returned Uri is resolved to an absolute file path.
                    pathurl = PictureUtils.getImageAbsolutePath(this, data.getData());
                    addUploadData(distributor.size()-1, 0,pathurl,pathurl);
                }
                break;
            case CAR_CITY:
                // Names update the form and are what getEditTextInfo sends; the ids are kept in
                // beProvince and beCity.
                if(data==null)return;
                String provincesName=data.getStringExtra("provincesName");
                String ProvincesId=data.getStringExtra("ProvincesId");

                String cityName=data.getStringExtra("CityName");
                String cityId=data.getStringExtra("CityId");
                this.provincesName=provincesName;
                this.cityName=cityName;
                this.beProvince=ProvincesId;
                this.beCity=cityId;
                tv_city.setText(this.cityName);
                break;
        }
    }

    /**
     * Builds a new local-photo cell: dtype 0 and lurPaths "1" mark it as new, which is how
     * uploadImg and uploadTransfer select it. Example: [A, placeholder] with indext 1 becomes [A,
     * new, placeholder].
     */
    private void addUploadData(int indext, int dtype, String url, String pathurl) {
        BasDistributorDataVo vo = new BasDistributorDataVo();
        vo.setTid(System.currentTimeMillis() + "");
        vo.setDtype(String.valueOf(dtype));
        vo.setFileUrl(url);
        vo.setLurPaths("1");
        if(indext==-1){
            distributor.add(vo);
        }else{
            distributor.add(indext,vo);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void refreshView() {
    }

    /**
     * Routes taps inside grid cells by the id of the tapped view.
     */
    public void refershAdapter() {
        mAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                switch (v.getId()) {
                    case R.id.iv_img:

                        break;
                    case R.id.ll_img:

                        // The last cell is treated as the add-photo cell and opens the picker,
                        // whose results come back through mOnHanlderResultCallback.
                        if (position == distributor.size() - 1) {
                            PictureUtils.doPickPhotoAction(Dealer_Activity.this,getSeries_no(),mOnHanlderResultCallback,true,"1");

                        } else {
                            ArrayList<LookPicturesVo> newDoPic = new ArrayList<>();
                            for (int i = 0; i < distributor.size(); i++) {
                                LookPicturesVo vo = new LookPicturesVo();
                                // Only cells with a non-empty fileUrl other than "111" go to the
                                // viewer, so the placeholder's empty fileUrl keeps it out.
                                if (!(distributor.get(i).getFileUrl().equals("111")) && !TextUtils.isEmpty(distributor.get(i).getFileUrl())) {
                                    // A dtype of "undefined" counts as missing; missing dtype maps
                                    // to date type 2222 with order type "1", otherwise dtype is
                                    // parsed as an int and a non-numeric value throws
                                    // NumberFormatException.
                                    if (("undefined").equals(distributor.get(i).getDtype())) {
                                        distributor.get(i).setDtype(null);
                                    }
                                    vo.setUrl(distributor.get(i).getFileUrl());
                                    if (TextUtils.isEmpty(distributor.get(i).getDtype())) {
                                        vo.setDateType(2222);
                                        vo.setOrderType("1");
                                    } else {
                                        vo.setDateType(Integer.parseInt(distributor.get(i).getDtype()));
                                    }
                                    newDoPic.add(vo);
                                }
                            }
                            HashMap<String, Object> map = new HashMap<>();
                            // The viewer opens only when at least one picture qualified, and
                            // receives the tapped grid position unchanged.
                            if (newDoPic.size() > 0) {
                                map.put("postion", position);
                                map.put("picUrl", newDoPic);
                                startActivity(LookPicturesActivity.class, map);
                            }
                        }
                        break;
                    case R.id.delete_markView:
                        // Only cells with a server picture id are queued for deletion; a new local
                        // photo is simply dropped from the list.
                        if (!TextUtils.isEmpty(distributor.get(position).getPicId())) {
                            delurls.add(distributor.get(position).getPicId());
                        }
                        distributor.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_isReal:

                // The label order fixes the index meaning used by curIndex and the handler.
                ArrayList<String> mBankLabel = new ArrayList<String>();
                mBankLabel.add("是");
                mBankLabel.add("否");

                // The choice arrives later through handler, not as a return value.
                BindBankDialog.doSetBankAction(this, mBankLabel, curIndex, handler);
                break;
            case R.id.public_botoom_2_tv:
                getEditTextInfo();
                break;
            case R.id.ll_city:
                // The picked city returns to onActivityResult under CAR_CITY.
                startActivityForResult(ProvincesCitysActivity.class,null,CAR_CITY);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**已有内容的输入框设为不可编辑*/
    private void getAllInfo(){
        // Disables each input whose loaded value is non-empty, so only blank fields stay editable;
        // the city arrow shows only while no city text is displayed.
        if (!TextUtils.isEmpty(mDistributorVo.getName())){
            sales_name.getEditText_4().setEnabled(false);
        }

        if (!TextUtils.isEmpty(tv_city.getText().toString())){
            iv_arrow.setVisibility(View.GONE);
        }else{
            iv_arrow.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(mDistributorVo.getContactor())){
            linkman_name.getEditText_4().setEnabled(false);
        }
        if (!TextUtils.isEmpty(mDistributorVo.getContactorPhone())){
            linkman_tel.getEditText_4().setEnabled(false);
        }
        if (!TextUtils.isEmpty(mDistributorVo.getFullName())){
            account_name.getEditText_4().setEnabled(false);
        }
        if (!TextUtils.isEmpty(mDistributorVo.getBankIssuing())){
            issuing_bank.getEditText_4().setEnabled(false);
        }
        if (!TextUtils.isEmpty(mDistributorVo.getBankBranch())){
            opean_bank.getEditText_4().setEnabled(false);
        }
        if (!TextUtils.isEmpty(mDistributorVo.getBankNo())){
            bank_account.getEditText_4().setEnabled(false);
        }
        if (!TextUtils.isEmpty(mDistributorVo.getCharger())){
            changer.getEditText_4().setEnabled(false);
        }
        if (!TextUtils.isEmpty(mDistributorVo.getChargerPhone())){
            charger_phone.getEditText_4().setEnabled(false);
        }
    }

    /**
     * Takes the values currently in the inputs rather than those loaded into mDistributorVo, and
     * starts the save; province and city names come from the latest picker result or else the
     * loaded record.
     */
    public void getEditTextInfo() {
        mDistributor = new BasDistributor();
        mDistributor.setTid(vid);
        mDistributor.setName(sales_name.getEditText_4().getText().toString());//经销商名称
        mDistributor.setCityName(cityName);
        mDistributor.setProvinceName(provincesName);
        mDistributor.setName(sales_name.getEditText_4().getText().toString());
        mDistributor.setContactor(linkman_name.getEditText_4().getText().toString());
        mDistributor.setContactorPhone(linkman_tel.getEditText_4().getText().toString());
        mDistributor.setFullName(account_name.getEditText_4().getText().toString());
        mDistributor.setBankIssuing(issuing_bank.getEditText_4().getText().toString());
        mDistributor.setBankBranch(opean_bank.getEditText_4().getText().toString());
        mDistributor.setBankNo(bank_account.getEditText_4().getText().toString());
        mDistributor.setCharger(changer.getEditText_4().getText().toString());
        mDistributor.setChargerPhone(charger_phone.getEditText_4().getText().toString());
        // isActual follows the displayed label: "是" sends 1, anything else 0.
        mDistributor.setIsActual("是".equals(tv_isReal.getText().toString()) ? 1 : 0);
        uploadTransfer();
    }

    /**
     * Colors every character but the last near-black and the last one orange, so "银行卡号 *" shows an
     * orange asterisk; the text needs at least one character because both spans use length()-1.
     */
    private void initText(String BindCardText,TextView textview){
        SpannableStringBuilder style=new SpannableStringBuilder(BindCardText);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")),0,BindCardText.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")),BindCardText.length()-1, BindCardText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(style);
    }

    /**
     * Same split as initText but both spans use one color, so the whole label looks uniform.
     */
    private void initText2(String BindCardText,TextView textview){
        SpannableStringBuilder style=new SpannableStringBuilder(BindCardText);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")),0,BindCardText.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF191919")),BindCardText.length()-1, BindCardText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(style);
    }
    /**
     * Receives photos from the GalleryFinal picker opened in refershAdapter.
     */
    private GalleryFinal.OnHanlderResultCallback  mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if(resultList!=null){
                for(int i=0;i<resultList.size();i++){
                    String photoPath=resultList.get(i).getPhotoPath();
                    // Each photo goes before the last cell in turn, keeping pick order: [A, P]
                    // with X then Y becomes [A, X, P] and then [A, X, Y, P].
                    addUploadData(distributor.size()-1, 0,photoPath,photoPath);
                }
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Shows the picker's error text to the user.
            showToast(errorMsg);
        }
    };
}
