/*
 * Shows one insurance customer's details and the policies on their order, and opens
 * AllDataActivity to add or edit a policy. getData reads the InsuranceListObj and flags from the
 * "data" map and sends three POST requests keyed by the record's oid. onSuccess handles each
 * response by its path: it fills the policy list, keeps the order details, and picks the insurance
 * material item. Flags the caller left empty are filled from those responses, and jumpAllData
 * passes them on. When AllDataActivity returns RESULT_OK, the policy list is cleared and fetched
 * again.
 */
package com.solvilor.loansapp.ui.order.insurance;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.order.Insurance.Insurance_info_listItem_Adapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.insurance.InsuranceListObj;
import com.solvilor.loansapp.obj.insurance.OrderInsuranceVo;
import com.solvilor.loansapp.obj.order.OrderDataVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.ui.order.uploaddata.AllDataActivity;
import com.solvilor.loansapp.util.TelephoneUtil;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class Insurance_Info_Activity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout ll_contact,ll_addinsurance;
    private OrderDetailsVo mOrderDetailsVo;
    private Public_LinearLayout tv_ins_name,tv_ins_carid,tv_ins_telephone,tv_ins_carnumber; //保险信息
    private ArrayList<OrderInsuranceVo>  listobj;
    private Insurance_info_listItem_Adapter insuranceAdapter;
    private ArrayList<OrderDataVo> mOrderDataVo;
    private ListView lv_insurance_info_list;
    private InsuranceListObj insuranceListObj;
    /**
     * These flags are forwarded to AllDataActivity. Each starts from the intent map, and when it
     * is null or empty onSuccess fills it from the order detail or material responses.
     */
    private String userId,mSeriesNo,isFinish,isInhand,isUploadData;
    /**
     * Index into mOrderDataVo that isFinish and isUploadData read from. It is first set from the
     * intent's position, then replaced by the insurance item's index once the material states
     * arrive.
     */
    private int select;
    /**
     * Request code for AllDataActivity. onActivityResult reloads the policies only for this code
     * together with RESULT_OK.
     */
    private static final int RESULT_CODE = 10001;

    public Insurance_Info_Activity(){
        super(R.layout.insurance_info_layout);
    }

    @Override
    protected void getData() {
        // The adapter built in findView and the appends in onSuccess both use this one list
        // instance.
        listobj = new ArrayList<>();
        // The map is cast without a check, so the caller must put an InsuranceListObj under
        // "mDatas". Its oid keys all three requests below and is needed by initData.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        insuranceListObj=(InsuranceListObj)map.get("mDatas");
        getInsuranceDetails();
        getOrderDetatils(insuranceListObj.getOid());
        getOrderExtends(insuranceListObj.getOid());
        mSeriesNo =(String) map.get("series_no");
        isInhand = (String) map.get("isInhand");
        isUploadData = (String) map.get("isUploadData");
        isFinish = (String) map.get("isFinish");
        userId = (String) map.get("userId");
        // The list screen sends "postion" as a string. When it is missing, the method returns
        // early; either way onSuccess points select at the order's 保险 material item.
        String powerposton = (String) map.get("postion");
        if(powerposton==null||TextUtils.isEmpty(powerposton)){
            return;
        }
        select = Integer.parseInt(powerposton);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void findView() {
        tv_title.setText("保险信息");
        ll_back.setOnClickListener(this);
        tv_ins_name=findViewById(R.id.tv_ins_name);
        tv_ins_carid=findViewById(R.id.tv_ins_carid);
        tv_ins_telephone=findViewById(R.id.tv_ins_telephone);
        tv_ins_carnumber=findViewById(R.id.tv_ins_carnumber);

        tv_ins_name.setImgRightVisibilityGone();
        tv_ins_carid.setImgRightVisibilityGone();
        tv_ins_telephone.setImgRightVisibilityGone();
        tv_ins_carnumber.setImgRightVisibilityGone();
        lv_insurance_info_list=findViewById(R.id.lv_insurance_info_list);
        //给布局设置监听事件
        ll_contact=findViewById(R.id.ll_contact);
        ll_addinsurance=findViewById(R.id.ll_addinsurance);
        ll_addinsurance.setOnClickListener(this);
        ll_contact.setOnClickListener(this);
        insuranceAdapter = new Insurance_info_listItem_Adapter(Insurance_Info_Activity.this,listobj, R.layout.insurance_info_list_item);
        lv_insurance_info_list.setAdapter(insuranceAdapter);
        // Tapping a row's control opens AllDataActivity in edit mode for that row's policy.
        insuranceAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                jumpAllData(listobj.get(position));
            }
        });
        initData();
    }

    @Override
    public void onSuccess(String res, String requestId) {
        ArrayList<OrderInsuranceVo> beans=null;
        switch (requestId){
            // The response is appended to listobj, so the list must be emptied before a repeat
            // request, as onActivityResult does.
            case "zs/v2_4/orderinsurance/querylAssuranceInfo": //保险详情
                Type type1 = new TypeToken<ArrayList<OrderInsuranceVo>>() {
                }.getType();
                beans = new Gson().fromJson(res, type1);
                listobj.addAll(beans);
                insuranceAdapter.notifyDataSetChanged();
                break;
            case "zs/order/detail/v3_0":
                mOrderDetailsVo = new Gson().fromJson(res, OrderDetailsVo.class);
                // Values from the intent take precedence. The order's applyNo only fills userId,
                // and getIsInhand only fills isInhand, when nothing was passed in.
                if(userId==null|| TextUtils.isEmpty(userId)){
                    userId =mOrderDetailsVo.getOrder().getApplyNo();
                }
                if( TextUtils.isEmpty(isInhand)||isInhand==null){
                    isInhand=String.valueOf(mOrderDetailsVo.getOrder().getIsInhand());
                }
                break;
            case "zs/v1/materials/getOrderUploadFileStateV2_4":
                Type type = new TypeToken<ArrayList<OrderDataVo>>() {
                }.getType();
                mOrderDataVo = new Gson().fromJson(res, type);
                if(mOrderDataVo!=null&&mOrderDataVo.size()>0){
                    // select is the order's 保险 material item (biztemplateCode "insurance"),
                    // as To_submit_view3 dispatches by code, not the row's position.
                    for (int i = 0; i < mOrderDataVo.size(); i++) {
                        if ("insurance".equals(mOrderDataVo.get(i).getBiztemplateCode())) {
                            select = i;
                        }
                    }
                    if( TextUtils.isEmpty(isFinish)||isFinish==null){
                        // The chosen item's beFinished becomes a string flag, for example 1
                        // becomes "1".
                        isFinish=String.valueOf(mOrderDataVo.get(select).getBeFinished());
                    }
                    if( TextUtils.isEmpty(isUploadData)||isUploadData==null){
                        isUploadData = isUploadData(select)?"1":"0";
                    }
                }
                break;
        }
    }
    public void initData(){
        tv_ins_name.getTextView_1().setText(insuranceListObj.getCname()); //客户姓名
        tv_ins_carid.getTextView_1().setText(insuranceListObj.getIdentityNo()); //客户证件号
        tv_ins_telephone.getTextView_1().setText(insuranceListObj.getCphone()); //客户电话号码
        tv_ins_carnumber.getTextView_1().setText(insuranceListObj.getCardNo()); //车牌号码
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_contact:
                // The number shown in the phone row is used. A blank or whitespace-only value
                // shows a toast and no dialog.
                if( TextUtils.isEmpty(tv_ins_telephone.getTextView_1().getText().toString().trim())){
                    showToast("没有获取到电话号码");
                    return;
                }
                TelephoneUtil.showeDialog(tv_ins_telephone.getTextView_1().getText().toString().trim(), Insurance_Info_Activity.this);
                break;
            case R.id.ll_addinsurance: //添加保险资料
                // Adding a policy needs the order detail response first, because its
                // OrderDetailsVo is passed along as detailsVo. Until that response arrives, the
                // tap does nothing.
                if(mOrderDetailsVo!=null){
                    jumpAllData(null);
                }
                break;
            case R.id.ll_back:
                //返回键
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // System back returns RESULT_OK, the same as the toolbar back button.
        setResult(RESULT_OK);
        finish();
    }


    /**
     * A null policy opens AllDataActivity to add one, and a non-null policy opens it for editing.
     * Only the title differs, and the policy itself travels as orderInsuranceVo.
     */
    public void jumpAllData(OrderInsuranceVo orderInsuranceVo){
        HashMap<String, Object> map = new HashMap<>();
        if(orderInsuranceVo!=null){
            map.put("title", "编辑保单");
        }else{
            map.put("title", "新增保单");
        }
        map.put("code", "insurance");
        // series_no carries the list record's oid, the same id used for the requests here.
        map.put("series_no",insuranceListObj.getOid());
        map.put("userId",userId);  //用户id
        map.put("name",insuranceListObj.getCname());
        map.put("orderNo",insuranceListObj.getOrderNo());
        map.put("isFinish", isFinish);   //是否完成
        map.put("isUploadData", isUploadData);
        map.put("isInhand", isInhand);
        map.put("orderInsuranceVo",orderInsuranceVo);
        map.put("detailsVo",mOrderDetailsVo);
        startActivityForResult(AllDataActivity.class, map, RESULT_CODE);
    }

    public void getInsuranceDetails(){
        //获取保险详情
        HashMap<String,String> map =new HashMap<String,String>();
        // The logged-in user's tid identifies the caller, and the record's oid is sent as
        // serialNo.
        map.put("userId",getUserData().getTid());
        map.put("serialNo",insuranceListObj.getOid());
        HttpUtil.httpPost(this,"zs/v2_4/orderinsurance/querylAssuranceInfo",map,false);
    }
    private void getOrderDetatils(String series_no){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", getUserData().getTid());
        map.put("series_no",series_no);
        map.put("roleId", getUserData().getRoleId());
        HttpUtil.httpPost(this, "zs/order/detail/v3_0", map,true);
    }
    public void getOrderExtends(String oid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId",getUserData().getTid());
        hashMap.put("orderId", oid);
        HttpUtil.httpPost(this, "zs/v1/materials/getOrderUploadFileStateV2_4", hashMap, false);
    }
    /**
     * 判断是否上传过资料
     */
    private boolean isUploadData(int select){
        if(mOrderDataVo==null){
            return false;
        }
        boolean flag=false;
        if(mOrderDataVo.get(select).getBeNeed()==1|| mOrderDataVo.get(select).getBeNeed()==0){
            flag=true;
        }
        return flag;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // The list is emptied before refetching because onSuccess appends. Without
                    // this, the returned policies would be added after the old ones.
                    listobj.clear();
                    insuranceAdapter.notifyDataSetChanged();
                    getInsuranceDetails();
                }
                break;
        }
    }
}
