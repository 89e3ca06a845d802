/*
 * Builds a new loan order from a main borrower and up to three guarantors, each entered on a
 * separate customer screen. Tapping a slot opens AddFillnlnfoActivity with the other chosen
 * customers. The returned customer is stored in the slot that mPosition remembers. Submitting
 * needs a main borrower and a loan type; if the type is missing, a product picker fills it and
 * submission runs again. After a successful create, the page returns "isCreate" = "1" and closes.
 */
package com.solvilor.loansapp.ui.order.generateorder;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.PotentialCustomerDetailObj;
import com.solvilor.loansapp.obj.update_2_7.SubscribeVo;
import com.solvilor.loansapp.obj.update_3_2.YueMoneyVo;
import com.solvilor.loansapp.obj.update_3_9.BizLoanTypeVo;
import com.solvilor.loansapp.widget.SeleteDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新建订单：添加主贷人和担保人后创建订单（潜客、约个车、约点钱也从这里转成订单）
 */
public class AddCustomerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the customer screen; onActivityResult handles only results carrying it.
     */
    private static final int ADD_CUSTOMER = 10001;

    /** 0 主贷人，1-3 担保人，未添加的为 null */
    private ArrayList<CustomerObj> mUserlist = new ArrayList<>();
    private TextView[] tv_names;
    /**
     * Slot that opened the customer screen. onActivityResult writes the returned customer into
     * this slot, so only one customer request can be outstanding at a time.
     */
    private int mPosition;

    /**
     * Empty when the caller gave no product; createOrder then asks for one before submitting.
     */
    private String loan_type;
    private String carType;
    private String isAdd;
    private String isTurnOff;
    private String isJnjz;
    private String isYueOrder;
    private String mPcid;
    private PotentialCustomerDetailObj mLatentObj;
    private SubscribeVo mSubscribeVo;
    private YueMoneyVo mYueMoneyVo;

    public AddCustomerActivity() {
        super(R.layout.act_addcustomer);
    }

    @Override
    protected void getData() {
        // The intent must carry a HashMap under "data". Missing keys simply leave the matching
        // fields null.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        loan_type = (String) map.get("loan_type");
        carType = (String) map.get("carType");
        isAdd = (String) map.get("isAdd");
        isTurnOff = (String) map.get("isTurnOff");
        isYueOrder = (String) map.get("isYueOrder");
        mSubscribeVo = (SubscribeVo) map.get("SubscribeVo");
        mYueMoneyVo = (YueMoneyVo) map.get("YueMoneyVo");
        // 没有选择是否示例伙伴产品时按“否”
        isJnjz = TextUtils.isEmpty((String) map.get("isJnjz")) ? "否" : (String) map.get("isJnjz");
        // 潜客转订单
        mLatentObj = (PotentialCustomerDetailObj) getIntent().getSerializableExtra("latent");
        mPcid = getIntent().getStringExtra("pcid");
        // Pre-fills four null slots so get and set by slot index 0-3 never go out of bounds.
        for (int i = 0; i < 4; i++) {
            mUserlist.add(null);
        }
    }

    @Override
    protected void findView() {
        tv_title.setText("新建订单");
        tv_names = new TextView[]{(TextView) findViewById(R.id.tv_lender), (TextView) findViewById(R.id.tv_guarantor1),
                (TextView) findViewById(R.id.tv_guarantor2), (TextView) findViewById(R.id.tv_guarantor3)};
        findViewById(R.id.ll_lender).setOnClickListener(this);
        findViewById(R.id.ll_guarantor1).setOnClickListener(this);
        findViewById(R.id.ll_guarantor2).setOnClickListener(this);
        findViewById(R.id.ll_guarantor3).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_lender:
                createCustomer(0);
                break;
            case R.id.ll_guarantor1:
                createCustomer(1);
                break;
            case R.id.ll_guarantor2:
                createCustomer(2);
                break;
            case R.id.ll_guarantor3:
                createCustomer(3);
                break;
            case R.id.tv_submit:
                createOrder();
                break;
        }
    }

    /**
     * 添加或修改第 position 位客户；担保人要在主贷人之后添加
     */
    private void createCustomer(int position) {
        // Guarantor slots (1-3) stay locked until slot 0 has a customer. The main borrower slot is
        // always open.
        if (position > 0 && mUserlist.get(0) == null) {
            showToast("请先选择主贷人");
            return;
        }
        mPosition = position;
        // Collects every chosen customer except the one in this slot. For example, with a borrower
        // in slot 0 and a guarantor in slot 2, tapping slot 2 sends only the borrower.
        ArrayList<CustomerObj> others = new ArrayList<>();
        for (int i = 0; i < mUserlist.size(); i++) {
            if (mUserlist.get(i) != null && i != position) {
                others.add(mUserlist.get(i));
            }
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("role", position == 0 ? "1" : "3");
        // 订单还没创建，客户都按新增处理
        data.put("actionType", 1);
        // Example: slot 3 sends postion 6.
        data.put("postion", position * 2);//0主贷人；2、4、6担保人
        data.put("userlist", others);
        // Null for an empty slot; otherwise the customer already in the slot is passed back for
        // editing.
        data.put("updataCustomerObj", mUserlist.get(position));
        data.put("isAdd", isAdd);
        data.put("isTurnOff", isTurnOff);
        data.put("isJnjz", isJnjz);
        data.put("isYueOrder", isYueOrder);
        // Lead, booking and loan-request data are passed only when filling the main borrower.
        if (position == 0) {
            data.put("latent", mLatentObj);
            data.put("potential_orderid", mPcid);
            data.put("SubscribeVo", mSubscribeVo);
            data.put("YueMoneyVo", mYueMoneyVo);
        }
        startActivityForResult(AddFillnlnfoActivity.class, data, ADD_CUSTOMER);
    }

    private void createOrder() {
        if (mUserlist.get(0) == null) {
            showToast("请先选择主贷人");
            return;
        }
        // 潜客转订单时没有产品：先在首页的贷款业务中选择订单的产品
        if (TextUtils.isEmpty(loan_type)) {
            // The product names are built in the same order as products, so the index the dialog
            // returns picks the matching product.
            final ArrayList<BizLoanTypeVo> products = getUserData().getOrderList();
            ArrayList<String> names = new ArrayList<>();
            for (BizLoanTypeVo vo : products) {
                names.add(vo.getBizName());
            }
            SeleteDialog.doSelectAction(this, names, 0, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // msg.arg1 is the chosen index. Both the business key and the car type come
                    // from that product.
                    loan_type = products.get(msg.arg1).getBizKey();
                    carType = products.get(msg.arg1).getCarType();
                    // Runs createOrder again with loan_type now set, so the normal submit path
                    // continues. If the chosen product's key is empty, the picker appears again.
                    createOrder();
                }
            }, 1, "选择产品");
            return;
        }
        // Keeps slot order and skips empty slots. For example, borrower, null, guarantor, null
        // becomes [borrower, guarantor], serialized into "info".
        ArrayList<CustomerObj> customers = new ArrayList<>();
        for (CustomerObj customerObj : mUserlist) {
            if (customerObj != null) {
                customers.add(customerObj);
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("roleId", getUserData().getRoleId());
        params.put("info", new Gson().toJson(customers));
        params.put("loanType", loan_type);
        params.put("applyVehType", carType);
        params.put("orgId", getDepartment());
        params.put("isJnjz", isJnjz);
        params.put("isYueOrder", isYueOrder);
        params.put("potentialCustomerOrderid", mPcid);
        // If both objects are present, the YueMoneyVo tid is put second and overwrites the
        // SubscribeVo tid.
        if (mSubscribeVo != null) {
            params.put("yueTid", mSubscribeVo.getTid());
        }
        if (mYueMoneyVo != null) {
            params.put("yueTid", mYueMoneyVo.getTid());
        }
        // The only response handled in onSuccess is for this path.
        HttpUtil.httpPost(this, "zs/v390/createV39", params, true);
    }

    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/v390/createV39":
                showToast("订单创建成功");
                // 列表收到 isCreate 后切换到新订单所在页签
                Intent intent = new Intent();
                intent.putExtra("isCreate", "1");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is checked first, so a cancelled customer screen leaves the slot unchanged.
        if (resultCode == RESULT_OK && requestCode == ADD_CUSTOMER) {
            CustomerObj customerObj = (CustomerObj) data.getSerializableExtra("data");
            // The role is reset from the slot: "1" for slot 0, "3" for the guarantors. This
            // matches the role sent when the screen was opened.
            customerObj.setRole(mPosition == 0 ? "1" : "3");
            mUserlist.set(mPosition, customerObj);
            tv_names[mPosition].setText(customerObj.getName());
        }
    }
}
