/*
 * Shows the home-visit records handed in through the intent and lets the user edit one or get
 * driving directions to its address. getData unpacks the serializable "data" map into fields and
 * the list, and findView binds the adapter to that list. Tapping an item opens SubmitView2 or
 * SubmitView3 with request 10002. An OK result carrying data replaces urgeTid and reposts the
 * query, and onSuccess refills the list in place. Tapping navigation takes a one-shot Baidu
 * location, and MyLocationListener opens Baidu Map from the device's address to the item's
 * address.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_4_1.VisitPicsAdapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.UrgeWorkInfoVo;
import com.solvilor.loansapp.obj.update_3_9.VisitPicsVo;
import com.solvilor.loansapp.widget.Dialog;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 继续催收或查看进展-》家/单位-》家访上传资料列表
 */
public class VisitPicsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts empty and may be replaced by the intent, by an editor's result or by the server's
     * tid; both exit paths hand its current value back to the caller.
     */
    private String urgeTid = "";

    private ListView lv_list;
    /**
     * The adapter holds this same list object, so onSuccess clears and refills it instead of
     * assigning a new list.
     */
    private ArrayList<VisitPicsVo> list;
    private VisitPicsAdapter adapter;

    private String orderId;
    private String state;
    private int flag = 0;//0代表接单，1代表继续催收
    private int contextflag = 0;//继续催收的时候用，0代表默认，1代表进展

    public VisitPicsActivity() {
        super(R.layout.act_visitpics);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent();
                intent.putExtra("data", urgeTid);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    /**
     * 服务器返回的urge数据
     */
    private UrgeWorkInfoVo mUrgeWorkInfoVo;


    @Override
    protected void refreshView() {

    }

    @Override
    protected void getData() {
        list = new ArrayList<>();
        // The map must hold String values for urgeTid, orderId and state, an ArrayList under
        // VisitPicsVo, and Integer values for flag and contextflag; the int casts unbox them, so a
        // missing flag or contextflag throws NullPointerException.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        urgeTid = (String) map.get("urgeTid");
        orderId = (String) map.get("orderId");
        state = (String) map.get("state");
        flag = (int) map.get("flag");
        contextflag = (int) map.get("contextflag");
        list = (ArrayList<VisitPicsVo>) map.get("VisitPicsVo");
    }

    /**
     * Stored at tap time because the location result arrives later in MyLocationListener, which
     * reads the destination from this index rather than from the click.
     */
    private int currentIndex = -1;//当前点击的索引

    @Override
    protected void findView() {
        tv_title.setText("家访资料");
        ll_back.setOnClickListener(this);

        lv_list = (ListView) findViewById(R.id.lv_list);
        adapter = new VisitPicsAdapter(this, list, R.layout.item_visitpics);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int i) {
                switch (view.getId()) {
                    case R.id.ll_navigation:
                        //导航
                        currentIndex = i;
                        // Nothing happens unless the entry has a GPS address and its urgeType is
                        // not 2.
                        if (!TextUtils.isEmpty(list.get(i).getVisitText().getGpsAddress())) {
                            //电话催收不导航
                            if (2 != list.get(i).getVisitText().getUrgeType()) {
                                Dialog.showProgeress(VisitPicsActivity.this);
                                // A new client is made on every tap, and initLocation reads
                                // mLocationClient, so it must run after this assignment and before
                                // start.
                                mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
                                initLocation();
                                mLocationClient.registerLocationListener(myListener);    //注册监听函数
                                mLocationClient.start();
                            }
                        }
                        break;
                    case R.id.ll_item:
                        //修改内容
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("state", state);
                        map.put("urgeTid", urgeTid);
                        map.put("orderId", orderId);
                        map.put("flag", flag);
                        map.put("contextflag", contextflag);
                        map.put("VisitPicsVo", list.get(i));
                        // Type 2 entries open SubmitView3 and all others open SubmitView2; both
                        // use request 10002, so onActivityResult handles them the same way.
                        if (2 != list.get(i).getVisitText().getUrgeType()) {
                            startActivityForResult(SubmitView2.class, map, 10002);
                        } else {
                            startActivityForResult(SubmitView3.class, map, 10002);
                        }
                        break;
                }
            }

        });
    }

    /**
     * http请求返回数据
     */
    @Override
    public void onSuccess(String method, String url) {
        switch (url) {
            case "zs/bizUrge/queryUrgeVisitModelList/v422":
                // Despite the parameter names, the first argument is the JSON body and the second
                // is the endpoint path used to pick the case.
                mUrgeWorkInfoVo = new Gson().fromJson(method, UrgeWorkInfoVo.class);
                // An empty tid from the server keeps the urgeTid already held.
                if (!TextUtils.isEmpty(mUrgeWorkInfoVo.getTid())) {
                    urgeTid = mUrgeWorkInfoVo.getTid();
                }
                //初始化数据
                list.clear();
                list.addAll(mUrgeWorkInfoVo.getVisitPicList());
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and OK results without data, leave the list unchanged.
        if (resultCode == RESULT_OK) {//成功
            switch (requestCode) {
                case 10002:
                    //来自SubmitView
                    if (data != null) {
                        // The id returned by the editor replaces urgeTid before the query, so the
                        // reload uses it.
                        urgeTid = data.getStringExtra("data");
                        queryUrgeVisitModelList();
                    }
                    break;
            }
        }
    }

    /**
     * 启动百度地图导航(Native)
     */
    private void setUpBaiduAPPByMine(String addressStart, String addressEnd) {
        try {
            // The package part targets only the Baidu Map app, so if that app is missing,
            // startActivity throws ActivityNotFoundException and a toast is shown instead.
            Intent intent = Intent.getIntent("intent://map/direction?" +
                    "origin=" + addressStart + "&" +   //起点和终点用地址查询
                    "destination=" + addressEnd + "&mode=driving&" + "src=智掌柜#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            try {
                startActivity(intent); //启动调用
                Log.e("ss", "百度地图客户端已经安装");
            } catch (ActivityNotFoundException e) {
                showToast("没有安装百度地图客户端");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式：高精度

        option.setCoorType("bd09ll");// 返回百度经纬度坐标

        option.setScanSpan(0);// 0代表单次定位，即仅定位一次

        option.setAddrType("all");

        option.setIsNeedAddress(true);// 需要地址信息

        option.setOpenGps(true);// 使用gps

        option.setLocationNotify(true);// 当GPS有效时按照1S/1次频率输出GPS结果

        option.setIsNeedLocationDescribe(true);// 需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到

        option.setIsNeedLocationPoiList(true);// 需要POI结果，可以在BDLocation.getPoiList里得到

        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        option.setEnableSimulateGps(false);
        // The options take effect only once set on the client; a single fix with address
        // information is what gives onReceiveLocation the getAddrStr it needs.
        mLocationClient.setLocOption(option);
    }

    /**
     * Stays null until the first navigation tap.
     */
    public LocationClient mLocationClient = null;
    /**
     * This one listener instance is registered on every client that is created.
     */
    public BDLocationListener myListener = new MyLocationListener();

    /**
     * 查看提交的进展和结果
     */
    private void queryUrgeVisitModelList() {
        HashMap<String, String> param = new HashMap<>();
        // The response comes back to onSuccess, matched on this same path string.
        param.put("userId", getUserData().getTid());
        param.put("orderId", orderId);
        param.put("urgeTid", urgeTid);

        HttpUtil.httpPost(this, "zs/bizUrge/queryUrgeVisitModelList/v422", param, false);
    }

    @Override
    public void onBackPressed() {
        // Gives the same result as the back button: RESULT_OK with urgeTid under "data".
        Intent intent = new Intent();
        intent.putExtra("data", urgeTid);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 定位结果监听，定位成功后启动百度地图导航
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取定位时间
            String time = location.getTime();

            // The buffer is used only to build the log line written at the end.
            StringBuffer sb = new StringBuffer(256);

            sb.append("time : ");
            sb.append(time);

            // The success branch does nothing, and only two failure codes show a toast; whether
            // navigation starts depends only on a non-empty address string below.
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation) {// GPS或网络定位成功

            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                showToast("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {//62
                showToast("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机,检查应用权限是否开启定位");
            }

            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());// 位置语义化信息

            if (!TextUtils.isEmpty(location.getAddrStr())) {
                // For example, if the fix yields an address string, that string becomes the origin
                // and the GPS address at currentIndex becomes the destination.
                setUpBaiduAPPByMine(location.getAddrStr(), list.get(currentIndex).getVisitText().getGpsAddress());
            }

            // The dialog is closed and the client stopped after every callback, whether the fix
            // succeeded or failed.
            Dialog.closeProgeress();
            mLocationClient.stop();

            Log.i("BaiduLocationApiDem", sb.toString());
        }

        public void onConnectHotSpotMessage(String s, int i) {

        }
    }
}
