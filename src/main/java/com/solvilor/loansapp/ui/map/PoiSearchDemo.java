/*
 * Lets the user pick an address on a Baidu map. On open it takes one location fix,
 * reverse-geocodes it with Android's Geocoder on a worker thread, and fills three parallel lists
 * (place info, coordinates, district) on the main thread through the handler. A keyword search
 * refills the same lists the same way. Receiving results or tapping a row moves the map to that
 * point and marks it, and the confirm button returns the selected row's district, name, latitude
 * and longitude as the "data" result map.
 */
package com.solvilor.loansapp.ui.map;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.SearchAddressAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 地图定位：先定位当前位置，可按关键字搜索地址，选中一条后返回
 * "data" = {district, key, lat, lon}
 */
public class PoiSearchDemo extends BaseActivity implements View.OnClickListener {

    private EditText et_search;
    private MapView mapView;
    private BaiduMap baiduMap;
    private ListView lv_address;
    private SearchAddressAdapter adapter;
    private ArrayList<PoiInfo> list;
    private ArrayList<LatLng> points;  // 与 list 一一对应的经纬度
    private ArrayList<String> districts;  // 与 list 一一对应的区县
    private LocationClient mLocationClient;
    /**
     * The handler is created on the main thread along with the activity, so runnables posted from
     * the geocoding threads run on the UI thread, where the lists and the adapter may be changed.
     */
    private Handler handler = new Handler();

    public PoiSearchDemo() {
        super(R.layout.act_poi_search);
    }

    @Override
    protected void getData() {
        list = new ArrayList<>();
        points = new ArrayList<>();
        districts = new ArrayList<>();
    }

    @Override
    protected void findView() {
        tv_title.setText("地图定位");
        // The launching intent's "data" extra is a string, and it is shown as the back-button
        // text.
        tv_backtxt.setText((String) getIntent().getSerializableExtra("data"));
        tv_right.setText("确定");
        tv_right.setOnClickListener(this);
        et_search = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(this);
        mapView = (MapView) findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
        lv_address = (ListView) findViewById(R.id.lv_address);
        adapter = new SearchAddressAdapter(this, list, R.layout.item_poi_address);
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // Marks the tapped row so that tv_right returns that index, then centres the map
                // on its point. The same position indexes points because both lists are filled
                // together.
                adapter.setSelected(position);
                adapter.notifyDataSetChanged();
                showPoint(points.get(position));
            }
        });
        lv_address.setAdapter(adapter);
        locate();
    }

    @Override
    protected void refreshView() {

    }

    // 定位当前位置，作为第一条可选地址
    private void locate() {
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // bd09ll coordinates match the Baidu map the point is later drawn on.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The client is stopped on the first callback, so only one fix is taken each time
                // the screen opens.
                mLocationClient.stop();
                // Only GPS and network fixes are accepted; any other location type asks the user
                // to search by keyword instead.
                if (location.getLocType() != BDLocation.TypeGpsLocation
                        && location.getLocType() != BDLocation.TypeNetWorkLocation) {
                    showToast("定位失败，请输入地址搜索");
                    return;
                }
                // The fix is not marked directly; it is reverse-geocoded so that the current place
                // becomes the first selectable address.
                searchAddress(location.getLatitude(), location.getLongitude());
            }

            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
        mLocationClient.start();
    }

    private void searchAddress(final double latitude, final double longitude) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> addresses = null;
                try {
                    // Geocoder does blocking I/O, so it runs off the main thread and asks for at
                    // most 10 results. An IOException leaves addresses null, and showResult then
                    // reports that nothing was found.
                    addresses = new Geocoder(PoiSearchDemo.this, Locale.CHINA).getFromLocation(latitude, longitude, 10);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                showResult(addresses);
            }
        }).start();
    }

    private void searchAddress(final String keyword) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> addresses = null;
                try {
                    // Forward geocoding of the typed keyword, with the same 10-result limit and
                    // the same null-on-IOException path as the coordinate search.
                    addresses = new Geocoder(PoiSearchDemo.this, Locale.CHINA).getFromLocationName(keyword, 10);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                showResult(addresses);
            }
        }).start();
    }

    private void showResult(final List<Address> addresses) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // All three lists are cleared and refilled together, so index i in each refers to
                // the same address. The selection is reset to -1 first so that an old index never
                // points into the new results.
                list.clear();
                points.clear();
                districts.clear();
                adapter.setSelected(-1);
                if (addresses != null) {
                    for (Address address : addresses) {
                        PoiInfo info = new PoiInfo();
                        info.city = address.getLocality() == null ? "" : address.getLocality();
                        info.name = address.getFeatureName() == null ? "" : address.getFeatureName();
                        info.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                        list.add(info);
                        points.add(new LatLng(address.getLatitude(), address.getLongitude()));
                        // The district falls back to the city, which is itself "" when unknown, so
                        // a district entry is never null.
                        districts.add(address.getSubLocality() == null ? info.city : address.getSubLocality());
                    }
                }
                // The first result is preselected and shown, so confirm works without a tap. With
                // no results the selection stays -1, and confirm asks the user to choose.
                if (list.size() > 0) {
                    adapter.setSelected(0);
                    showPoint(points.get(0));
                } else {
                    showToast("没有找到相关地址");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    // 地图移到选中的点并标记
    private void showPoint(LatLng point) {
        // Clearing first removes the previous marker, so only one point is marked; zoom 16 gives a
        // close street-level view around the point.
        baiduMap.clear();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16f).build()));
        baiduMap.addOverlay(new MarkerOptions().position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_map_coordinate_1)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                hideKeyboard(v);
                if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
                    showToast("请输入搜索地址");
                    return;
                }
                searchAddress(et_search.getText().toString().trim());
                break;
            case R.id.tv_right:
                // -1 means nothing is selected, either before any results arrive or after a search
                // that found nothing.
                if (adapter.getSelected() < 0) {
                    showToast("请选择地址");
                    return;
                }
                int index = adapter.getSelected();
                HashMap<String, String> map = new HashMap<>();
                map.put("district", districts.get(index));
                map.put("key", list.get(index).name);
                // Coordinates are sent as decimal strings so that the result fits a
                // HashMap<String, String>.
                map.put("lat", String.valueOf(points.get(index).latitude));
                map.put("lon", String.valueOf(points.get(index).longitude));
                Intent intent = new Intent();
                intent.putExtra("data", map);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is told about each lifecycle change so it can pause, resume and release its
        // rendering along with the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops location updates in case no fix arrived before the screen closed.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSuccess(String json, String path) {

    }
}
