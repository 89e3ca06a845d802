/*
 * Lets the user look up a vehicle's maintenance report by VIN, typed in or filled from a scanned
 * vehicle document, and shows a paged list of the user's past reports. Pull-to-refresh, the first
 * load posted from initItem, and a successful report query all call simulateFetchingData, which
 * resets page to 0. Load-more and the footer text call simulateLoadingData, which increments page.
 * Both post to the list endpoint, and onSuccess sorts the replies by URL. The shared page field
 * decides the outcome: page 0 replaces the list, later pages append to it, and an empty later page
 * steps the counter back.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter2_6.MaintenanceLogAdatpter;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.Vehicle;
import com.solvilor.loansapp.util.BitmapUtil;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.widget.Car_webview;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.ListViewForScrollView;

import dalravex.exocrengine.DictManager;
import dalravex.exocrengine.EXVECardResult;
import dalravex.vecard.CaptureActivity;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 汽车维保记录界面
 */

public class CarMaintenanceLogActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Request code for the scanner launched from onClick; onActivityResult only handles results
     * that carry this code.
     */
    public static final int MY_SCAN_REQUEST_CODE_VE = 1003;
    private LinearLayout ll_secord;
    /**
     * Filled from CaptureActivity's static field after a scan. A null value there means the scan
     * produced no image, and the scan is rejected.
     */
    private Bitmap VECardFullImage = null;
    /**
     * Set to the last key iterated in the getCarReport reply; the key "0" means the query
     * succeeded.
     */
    private String vinKey;
    private LinearLayout ll_inquiry;
    private List<Vehicle> mlist;
    /**
     * Zero-based page index sent as nextPage. It goes up in simulateLoadingData, is reset to 0 in
     * simulateFetchingData, and goes back one in onSuccess when a later page comes back empty.
     */
    private int page = 0;
    private ContainsEmojiEditText cal_et_vin;
    private ImageView iv_scan;
    private RefreshLayout swipe_container;
    private TextView textMore;
    private ProgressBar progressBar;
    private View footerLayout;
    private ListViewForScrollView lv_maintenancelog_list;
    private MaintenanceLogAdatpter maintenanceLogAdatpter;

    public CarMaintenanceLogActivity() {
        super(R.layout.cal_maintenancelog_layout);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    protected void getData() {
        tv_title.setText("车辆维保查询");
        // After this, mlist is only changed in place by clear and add and is never reassigned, so
        // the adapter built on it keeps seeing the same list.
        mlist = new ArrayList<>();
        // Initialises the DictManager used by the recognition library before the scanner can be
        // launched from this screen.
        DictManager.InitDict(this);
        ZS_FinancailApplication.creationInfo.add(this);
    }

    @Override
    protected void findView() {
        cal_et_vin = (ContainsEmojiEditText) findViewById(R.id.cal_et_vin);
        iv_scan = (ImageView) findViewById(R.id.cal_iv_scan);
        iv_scan.setOnClickListener(this);
        ll_inquiry = (LinearLayout) findViewById(R.id.ll_inquiry);
        ll_inquiry.setOnClickListener(this);
        ll_inquiry.setSelected(true);
        swipe_container = (RefreshLayout) findViewById(R.id.swipe_container);
        ll_secord = (LinearLayout) findViewById(R.id.ll_secord);
        swipe_container.setOnLoadListener(this);
        swipe_container.setOnRefreshListener(this);
        lv_maintenancelog_list = (ListViewForScrollView) findViewById(R.id.lv_maintenancelog_list);
        maintenanceLogAdatpter = new MaintenanceLogAdatpter(this, mlist, R.layout.cal_maintenancelog_item);
        lv_maintenancelog_list.setAdapter(maintenanceLogAdatpter);
        maintenanceLogAdatpter .setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // Only a status that compares equal to 1 opens the detail web view with that row's
                // appriaisePhoneInfo. BigDecimal.compareTo ignores scale, so 1.0 also matches. Any
                // other status only shows a waiting toast.
                if (new BigDecimal(1).compareTo(new BigDecimal(mlist.get(position).getAppriaiseStatus()))==0){
                    Intent intent = new Intent(CarMaintenanceLogActivity.this, Car_webview.class);
                    intent.putExtra("carinfo", mlist.get(position).getAppriaisePhoneInfo());
                    intent.putExtra("title", "维修保养记录");
                    startActivity(intent);
                }else {
                    showToast("查询中,请稍等");
                }

            }
        });
        // The footer is inflated once here but is added to the list only after the first non-empty
        // page arrives. Its text stays hidden until a reply sets it.
        footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
        textMore = (TextView) footerLayout.findViewById(R.id.text_more);
        textMore.setVisibility(View.GONE);
        progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
        swipe_container.setChildView(lv_maintenancelog_list);
        swipe_container.setColorSchemeResources(R.color.google_blue,
                R.color.google_blue, R.color.google_blue, R.color.google_blue);
        initItem();
    }
    private void initItem() {
        // Tapping the footer text loads the next page, the same as the refresh layout's load
        // event.
        textMore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                simulateLoadingData();
            }
        });
        // Posted so it runs on the UI thread after the current work finishes. It shows the refresh
        // spinner and calls onRefresh, which requests page 0.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                onRefresh();
            }
        });
    }


    @Override
    public void onSuccess(String response, String url) {
        switch (url) {
            case "zs/v2/vehicle/getCarReportListByUserId":
                // Gson turns JSON numbers inside an Object map into Double, which is why
                // appriaiseStatus is cast to Double below.
                Type type = new TypeToken<List<HashMap<String, Object>>>() {
                }.getType();
                List<HashMap<String, Object>> lists = new Gson().fromJson(response, type);
                // Both indicators are cleared because the reply may come from either a refresh or
                // a load-more.
                swipe_container.setRefreshing(false);
                swipe_container.setLoading(false);
                textMore.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // Page 0 means a refresh, so the old rows are dropped before the new ones are
                // appended. Any other page appends.
                if (page == 0){
                    mlist.clear();
                }
                // Once any rows have arrived the section becomes visible. This method never hides
                // it again.
                if (lists!=null && lists.size()>0){
                    ll_secord.setVisibility(View.VISIBLE);
                }
                // The null check in the loop condition makes a null reply skip the loop entirely.
                for (int i = 0;lists != null && i<lists.size();i++){
                    Vehicle vehicle = new Vehicle();
                    vehicle.setVmodel((String) lists.get(i).get("vmodel"));
                    vehicle.setAppriaisePhoneInfo((String) lists.get(i).get("appriaisePhoneInfo"));
                    // When the status is missing, the Vehicle keeps its own default status, which
                    // the row click treats as "not 1".
                    if (lists.get(i).get("appriaiseStatus") != null){
                        vehicle.setAppriaiseStatus((Double) lists.get(i).get("appriaiseStatus"));
                    }
                    vehicle.setCreateDateStr((String) lists.get(i).get("createDateStr"));
                    vehicle.setVinNo((String) lists.get(i).get("vinNo"));
                    vehicle.setRemark((String) lists.get(i).get("remark"));
                    mlist.add(vehicle);
                }
                // mlist is never null here. The decision is made on the page just received, so an
                // empty later page steps the page back even when earlier pages are shown.
                if (mlist != null) {
                    if (lists != null && lists.size() > 0) {
                        // Checking the footer count makes sure the footer is added only once
                        // across pages.
                        if (lv_maintenancelog_list.getFooterViewsCount() < 1) {
                            lv_maintenancelog_list.addFooterView(footerLayout);
                        }
                        textMore.setText("查看更多");
                    } else if (page != 0) {
                        textMore.setText("没有更多了");
                        // Example: page 2 comes back empty, so page becomes 1. The next load-more
                        // raises it to 2 again and asks for the same page.
                        page--;
                    }
                } else if (page != 0) {
                    textMore.setText("没有更多了");
                    page--;
                }
                // The list hides only when nothing at all is held, for example when a refresh
                // returns no rows.
                if (mlist.size()<1){
                    lv_maintenancelog_list.setVisibility(View.GONE);
                }else {
                    lv_maintenancelog_list.setVisibility(View.VISIBLE);
                }
                maintenanceLogAdatpter.notifyDataSetChanged();
                break;
            case "zs/v2/vehicle/getCarReport":
                // The report reply is read as a map. The loop below leaves vinKey holding the last
                // key iterated, which with a single-key reply is that key.
                Type type1 = new TypeToken<HashMap<String, Object>>(){}.getType();
                String key;
                HashMap<String, Object> data1 = new Gson().fromJson(response, type1);
                // HashMap iteration order is unspecified, so if the reply has several keys, vinKey
                // is whichever one comes last.
                Iterator iterator = data1.keySet().iterator();
                while (iterator.hasNext()){
                    key = (String) iterator.next();
                    vinKey = key;
                }
                if ("0".equals(vinKey)) {
                    showToast("查询成功");
                    // A successful query refreshes the list from page 0.
                    simulateFetchingData();
                }
                else{
                    // Collection.toString wraps the values in brackets, and the substring strips
                    // them. For example, "[some message]" is shown as "some message".
                    String value = data1.values() + "";
                    showToast(value.substring(1,value.length()-1));
                }
                break;
            default:
                break;
        }
    }

    private void getCarReportList() {
        HashMap<String,String>map = new HashMap<>();
        // Asks for pages of 10 rows at the current page index. The reply is handled by the first
        // case in onSuccess.
        map.put("userId",getUserData().getTid());
        map.put("nextPage",page+"");
        map.put("pageSize","10");
        HttpUtil.httpPost(this,"zs/v2/vehicle/getCarReportListByUserId",map,false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cal_iv_scan:
                // The camera check runs before the scanner starts. If it fails, a toast is shown
                // and no activity is launched.
                if (PictureUtils.isCameraUseable() == false){
                    showToast("请开启智掌柜拍照和录像权限");
                    return;
                }
                Intent intent = new Intent(CarMaintenanceLogActivity.this, CaptureActivity.class);
                startActivityForResult(intent, MY_SCAN_REQUEST_CODE_VE);
                break;
            case R.id.ll_inquiry:
                // The trimmed VIN must be non-empty and at least 17 characters long; longer input
                // is still sent. For example, 16 characters shows the format error toast.
                if (!TextUtils.isEmpty(cal_et_vin.getText().toString().trim())){
                    if (cal_et_vin.getText().toString().trim().length()>=17){
                        getCarReport();
                    }else {
                        showToast("请填写正确的车架号");
                    }
                }else {
                    showToast("请填写车架号");
                }

                break;
        }
    }

    private void getCarReport() {
        HashMap<String,String>map = new HashMap<>();
        map.put("userId",getUserData().getTid());
        // Sends the trimmed VIN. The reply goes to the getCarReport case, which reloads the list
        // on success.
        map.put("vin",cal_et_vin.getText().toString().trim());
        HttpUtil.httpPost(this,"zs/v2/vehicle/getCarReport",map,false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 250 is the result code the scanner returns with a recognition result
        if (!(resultCode == RESULT_OK || resultCode == 250)) {
            return;
        }
        switch (requestCode) {
            case MY_SCAN_REQUEST_CODE_VE:
                if(data==null){
                    return;
                }
                // getVECardResult only acts on code 250, so a RESULT_OK result passes this point
                // but changes nothing.
                getVECardResult(resultCode, data);
                break;
            default:
                break;
        }
    }


    /**
     * 车辆证件
     *
     * @param resultCode
     * @param data
     */
    private void getVECardResult(int resultCode, Intent data) {
        // Two things are both required: the recognition extra and result code 250.
        if (data != null && data.hasExtra("dalravex.vecard.recoResult")) {
            if (resultCode == 250) {
                Bundle extras = data.getExtras();
                if (extras != null) {

                    /* 获得车辆证件识别结果 */
                    EXVECardResult recogResult =
                            extras.getParcelable("dalravex.vecard.recoResult");

                    boolean edited = extras.getBoolean("dalravex.vecard.edited");
                    Log.e("recogResult","recogResult:"+recogResult.toString()+"---VIN--"+recogResult.szVIN+"---Address--"+recogResult.szAddress+"---EngineNo--"+recogResult.szEngineNo+"---Model--"+recogResult.szModel+"---szVehicleType--"+recogResult.szVehicleType);
                    Log.e("edited:"+edited);

                    // The full image is read from a static field of CaptureActivity, not from the
                    // result intent.
                    VECardFullImage = CaptureActivity.VECardFullImage;
                    if (VECardFullImage == null) {
                        showToast("证件扫描失败,请重新扫描");
                        return;
                    }
                    // The same file path is used on every scan.
                    String filePath = OtherFinals.DIR_IMG  + "VECardFullImage" + ".png";
                    BitmapUtil.saveBitmap2file(VECardFullImage, filePath);
                    // Only the recognised VIN goes into the input field. The user still has to tap
                    // the inquiry button to send the query.
                    cal_et_vin.setText(recogResult.szVIN);
                    String plateNo = recogResult.szPlateNo;

                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always starts again from page 0.
        simulateFetchingData();
    }

    @Override
    public void onLoad() {
        // Called by the refresh layout when it asks for more rows.
        simulateLoadingData();
    }

    private void simulateLoadingData() {
        // Hides the footer text and shows the spinner until onSuccess restores them. The page goes
        // up before the request so that it asks for the next page.
        textMore.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        page++;
        getCarReportList();
    }
    private void simulateFetchingData() {
        // Resetting to 0 makes onSuccess clear the list before adding the reply.
        page = 0;
        getCarReportList();
    }
}
