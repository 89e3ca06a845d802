/*
 * Shows one order's borrower details and its list of GPS material records, and lets the user add a
 * new record. getData copies the order fields from the "data" intent map and posts the list
 * request, and findView binds the header views and builds the adapter over the same fields. The
 * server's reply reaches onSuccess, which swaps the parsed list into the adapter. Adding a record
 * opens AllDataActivity for a result, and a RESULT_OK from it posts the list request again.
 */
package com.solvilor.loansapp.ui.gps;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.adapter_2_3.GpsListAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.gps.OrderGpsVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.ui.order.uploaddata.AllDataActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 描述：GPS资料
 */

public class GpsDataMaintenanceActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Request code for the add screen; onActivityResult reloads the list only when this code comes
     * back with RESULT_OK.
     */
    private final static int ADD_GPS = 1001;
    private LinearLayout ll_add_gps;
    private TextView tv_name;
    private TextView tv_id_card;
    private TextView tv_phone;
    private TextView tv_carnum;
    private RecyclerView lv_gps;
    /**
     * Starts empty so the adapter has a list before any reply arrives; onSuccess replaces this
     * reference, which is why it also calls setList.
     */
    private ArrayList<OrderGpsVo> mData = new ArrayList<>();
    private String userId;
    private String orderId;
    private String name;
    private String identityNo;
    private String cellphone;
    private String carNo;
    private String orderNo;
    private String isInhand;
    private String isUploadData;
    private String isFinish;
    private GpsListAdapter adapter;
    private OrderDetailsVo detailsVo;

    public GpsDataMaintenanceActivity() {
        super(R.layout.activity_gps_data_maintenance);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void getData() {
        Intent intent = getIntent();
        // When the extra is missing, every field below stays null, and the list request is still
        // sent with a null orderId.
        HashMap<String, Object> intentMap = (HashMap<String, Object>) intent.getSerializableExtra("data");
        if (intentMap != null) {
            orderId = (String) intentMap.get("orderId");
            name = (String) intentMap.get("name");
            identityNo = (String) intentMap.get("identityNo");
            cellphone = (String) intentMap.get("cellphone");
            carNo = (String) intentMap.get("carNo");
            orderNo = (String) intentMap.get("orderNo");
            isInhand = (String) intentMap.get("isInhand");
            isUploadData = (String) intentMap.get("isUploadData");
            isFinish = (String) intentMap.get("isFinish");
            userId = (String) intentMap.get("userId");
            detailsVo = (OrderDetailsVo) intentMap.get("detailsVo");
        }
        getDataMaintenance();
    }

    private void getDataMaintenance(){
        HashMap<String, String> map = new HashMap<>();
        // The server is sent the logged-in user's tid from getUserData, not the userId carried in
        // the intent; that value is only forwarded to the adapter and the add screen.
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);
        // The reply is delivered to onSuccess, which matches on this same path string, so the two
        // must change together.
        HttpUtil.httpPost(this, "zs/v1/materials/getOrderGpsMaterialV2_4", map, true);
    }

    @Override
    protected void findView() {
        tv_title.setText("GPS资料维护");
        tv_title.setTextSize(16.0F);
        ll_back.setOnClickListener(this);
        tv_backtxt.setText("返回");
        tv_name = findViewById(R.id.tv_name);
        tv_id_card = findViewById(R.id.tv_id_card);
        tv_phone = findViewById(R.id.tv_phone);
        tv_carnum = findViewById(R.id.tv_carnum);
        lv_gps = findViewById(R.id.lv_gps);
        ll_add_gps = findViewById(R.id.ll_add_gps);
        setData();
        initListener();
    }

    private void initListener() {
        ll_add_gps.setOnClickListener(this);
    }

    private void setData() {
        tv_name.setText(name);
        tv_id_card.setText(identityNo);
        tv_phone.setText(cellphone);
        tv_carnum.setText(carNo);
        // The adapter gets the order's identifiers and state flags along with the list, so each
        // row works on the same order.
        adapter = new GpsListAdapter(this,mData,name,orderId,orderNo,isInhand,isUploadData,isFinish,
                userId,detailsVo);
        lv_gps.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv_gps.setLayoutManager(layoutManager);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String json, String url) {
        if ("zs/v1/materials/getOrderGpsMaterialV2_4".equals(url)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<OrderGpsVo>>() {}.getType();
            // Assigns a new list instead of filling the old one, so the adapter's own reference
            // must be updated by setList below.
            mData = gson.fromJson(json, type);
            // The add entry is made visible once a list reply has arrived.
            ll_add_gps.setVisibility(View.VISIBLE);
            adapter.setList(mData);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ll_add_gps:
                // The add screen opens 800 ms after the tap; each tap posts its own delayed
                // launch.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        jumpToAllDataActivity();
                    }
                }, 800);
                break;
        }
    }

    public void jumpToAllDataActivity() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("title","新增GPS");
        map.put("code", "gps");
        // The order id goes to AllDataActivity under the key series_no, not orderId.
        map.put("series_no",orderId);
        map.put("userId",userId);
        map.put("name", name);
        map.put("orderNo", orderNo);
        map.put("isInhand", isInhand);
        map.put("isUploadData", isUploadData);
        map.put("isFinish", isFinish);
        map.put("detailsVo", detailsVo);
        startActivityForResult(AllDataActivity.class, map, ADD_GPS);
    }

    @Override
    public void onBackPressed() {
        // Matches the back button in onClick, so the caller gets RESULT_OK from either back path.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ADD_GPS) {
            getDataMaintenance();
        }
    }
}
