/*
 * Lists the home and work-unit visit materials of an order and starts either a details page or
 * driving navigation from a list item. getData reads orderId and posts the list request at once,
 * and onSuccess replaces the list with the parsed response. A detail tap opens
 * WebViewAllDataActivity with a parameter map. A navigation tap stores currentIndex, shows
 * progress and starts a one-shot Baidu location fix; MyLocationListener then uses the fix's
 * address as origin and the item's locateAddress as destination, closes progress and stops the
 * client.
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
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_4_1.VisitPics2Adapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.VisitPics2Vo;
import com.solvilor.loansapp.ui.order.uploaddata.WebViewAllDataActivity;
import com.solvilor.loansapp.widget.Dialog;

import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;

public class VisitPics2Activity extends BaseActivity implements View.OnClickListener {

    private ArrayList<VisitPics2Vo> list;
    private ListView lv_list;
    private VisitPics2Adapter adapter;
    private String orderId;

    /**
     * Stays -1 until a navigation tap; the location callback later reads the list entry at this
     * index.
     */
    private  int currentIndex=-1;

    public VisitPics2Activity() {
        super(R.layout.act_visitpics);
    }

    @Override
    protected void getData() {
        list = new ArrayList<>();
        //数据的接收
        HashMap data = (HashMap) getIntent().getSerializableExtra("data");
        orderId = (String) data.get("orderId");

        // list is created just above so that onSuccess has a list to fill when this request
        // answers.
        getVisitListHomeAndWork();

    }

    @Override
    protected void findView() {
        tv_title.setText("家访资料");
        lv_list = findViewById(R.id.lv_list);
        adapter = new VisitPics2Adapter(this, list,R.layout.item_visitpics);
        lv_list.setAdapter(adapter);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View any, int index) {
                switch (any.getId()) {
                    case R.id.ll_item://详情
                        HashMap map = new HashMap<>();
                        map.put("orderId",orderId);
                        // The title follows the item type; a type other than these two puts no
                        // title in the map.
                        if("home_visit".equals(list.get(index).getType())){
                            map.put("title","家庭地址访问");
                        }else if("workunit_visit".equals(list.get(index).getType())){
                            map.put("title","工作单位访问");
                        }
                        map.put("code",list.get(index).getType());
                        // series_no is given the orderId as well.
                        map.put("series_no",orderId);
                        map.put("userId","");
                        map.put("isInhand","0");
                        map.put("isUploadData",String.valueOf(0));
                        map.put("isFinish","1");

                        startActivity(WebViewAllDataActivity.class,map);
                        break;
                    case R.id.ll_navigation://导航
                        currentIndex=index;
                        // Navigation only starts for an item with a located address; otherwise the
                        // tap does nothing.
                        if (!TextUtils.isEmpty(list.get(index).getLocateAddress())){
                            Dialog.showProgeress(VisitPics2Activity.this);

                            // 声明LocationClient类
                            mLocationClient = new LocationClient(getApplicationContext());
                            //初始化百度定位参数
                            initLocation();
                            // 注册监听函数
                            mLocationClient.registerLocationListener(myListener);
                            // Each tap creates, configures and starts a new client; initLocation
                            // needs mLocationClient assigned above before it runs, and the
                            // listener stops the client after its first result.
                            mLocationClient.start();
                        }
                        break;
                }
            }
        });
    }
    @Override
    protected void refreshView() {

    }
    @Override
    public void onClick(View v) {
    }
    @Override
    public void onSuccess(String data, String tag) {
        switch (tag) {
            case "zs/v1/materials/getVisitListHomeAndWork/v422"://列表
                Type listType = new TypeToken<ArrayList<VisitPics2Vo>>() {
                }.getType();
                ArrayList<VisitPics2Vo> tempList = new Gson().fromJson(data, listType);
                // A null or empty response leaves the previous entries in place, though the
                // adapter is still told to redraw.
                if (tempList != null && tempList.size() > 0) {
                    list.clear();
                    list.addAll(tempList);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    //获取逾期客户  家访资料
    private void getVisitListHomeAndWork(){
        HashMap<String,String> map=new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderId",orderId);
        HttpUtil.httpPost(this,"zs/v1/materials/getVisitListHomeAndWork/v422",map,false);
    }
    /**
     * 根据起止地址调起百度地图APP导航
     */
    private void setUpBaiduAPPByMine(String startAddresss, String endAddresss) {
        Intent intent = null;
        try {
            // Intent.getIntent parses the intent URI; the bdapp scheme and package name limit it
            // to the Baidu Maps app, and a parse failure is only printed.
            intent = Intent.getIntent("intent://map/direction?" +
                    "origin=" + startAddresss +
                    "&destination=" +endAddresss+
                    "&mode=driving" +
                    "&src=智掌柜#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            try {
                startActivity(intent);

                Log.e("ss","百度地图客户端已经安装");
            } catch (ActivityNotFoundException e) {
                showToast("没有安装百度地图客户端");
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }


    }

    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(0);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setAddrType("all");// 设置地址信息，仅设置为“all”时有地址信息，默认无地址信息
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认false，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要


        // Options must be applied before start, which is why the click handler calls initLocation
        // before registering the listener and starting.
        mLocationClient.setLocOption(option);
    }
    //声明LocationClient类
    public LocationClient mLocationClient = null;
    /**
     * One listener instance is shared by every client created on navigation taps.
     */
    public BDLocationListener myListener = new MyLocationListener();

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());

            // Types 61 and 161 are successful fixes and need no message; only 62 and 63 show a
            // toast, and other types pass on silently.
            if (location.getLocType() == 61){//GPS定位结果
            } else if (location.getLocType() == 161){//网络定位结果
            } else if (location.getLocType() == 63){//网络异常导致定位失败
                showToast("网络不同导致定位失败，请检查网络是否通畅");
            }else if (location.getLocType() == 62){//无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机
                showToast("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机,检查应用权限是否开启定位");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
            // Navigation is only launched when the fix carries an address string, with
            // currentIndex choosing the destination item.
            if (!TextUtils.isEmpty(location.getAddrStr())){

                setUpBaiduAPPByMine(location.getAddrStr(),list.get(currentIndex).getLocateAddress());
            }
            // Progress is closed and the client stopped whatever the result, so each tap makes
            // exactly one attempt.
            Dialog.closeProgeress();
            mLocationClient.stop();
            Log.i("BaiduLocationApiDem", sb.toString());
        }

        /**
         * Hotspot messages are ignored.
         */
        public void onConnectHotSpotMessage(String message,int code) {

        }
    }

}
