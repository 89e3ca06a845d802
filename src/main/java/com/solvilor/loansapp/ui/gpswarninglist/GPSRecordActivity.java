/*
 * Shows the GPS positions of one order on a Baidu map for a date range, highlights one of them,
 * and fills a details panel and a popup from it. getData reads the order id, dates and borrower
 * fields from the "data" extra. onResume and both result handlers post the list request, and
 * onSuccess parses the JSON reply into list. showResultMarker draws every record and highlights
 * either the first one or the coordinates sent back by the record list screen, as chosen by flag.
 * The marker click listener redraws the map with the clicked record highlighted. The highlighted
 * coordinates kept in l1 and l2 feed navigation, which tries the map app first and falls back to a
 * web map.
 */
package com.solvilor.loansapp.ui.gpswarninglist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_2_3_1.GPSMessageObj;
import com.solvilor.loansapp.ui.gps.GpsPositioningRecordActivity;
import com.solvilor.loansapp.ui.gps.GpsQueryDateActivity;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class GPSRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the positioning-record list screen; onActivityResult tells its reply apart
     * from the date picker's by this value and by QUERY_DATE (103).
     */
    public static final int POSITIONNING_RECORD = 104;
    MapView mMapView = null;
    BaiduMap mBaiduMap;
    private LinearLayout ll_back;

    //是否已成功打开百度地图客户端
    private boolean isOpened;
    // 百度
    private String l1;
    /**
     * Together with l1 above, holds the latitude (l1) and longitude (l2) of the record now
     * highlighted, as strings; both stay null until a record is highlighted, and they are what the
     * navigation button passes on.
     */
    private String l2;
    private LinearLayout ll_record;

    private LatLng latLngGPS;
    private ImageView iv_time;
    private ImageView iv_list;
    private TextView tv_carnum;
    private TextView tv_time;
    private TextView tv_place;
    private TextView tv_type;
    private LinearLayout ll_navigation;
    private View view;
    /**
     * Records from the last list reply, in server order; the whole list is replaced on each reply
     * and read by showResultMarker and the marker click listener.
     */
    private ArrayList<GPSMessageObj> list;
    private TextView tv_runtype;
    private LinearLayout ll_runtype;
    private PopupWindow popupWindow;
    private LinearLayout ll_type;
    private ImageView iv_close;
    private ImageView iv_msg;
    private TextView tv_name;
    private TextView tv_id_card;
    private TextView tv_tell;
    private TextView tv_money;
    private TextView tv_month;
    /**
     * start_date and end_date hold the dash-separated dates (yyyy-MM-dd) sent with each list
     * request, while start and end hold the same range as shown in the label and passed to the
     * list screen.
     */
    private String start_date;
    private String end_date;

    //上一个界面传入的参数
    private String cellPhone;
    private String carNo;
    private String identityNo;
    private String loanaMount;
    private String loanLimit;
    private String resFlag;
    private String orderTid;

    private LinearLayout ll_direction;
    private TextView tv_direction;


    public GPSRecordActivity() {
        super(R.layout.act_gpsrecord, false);
    }

    @Override
    protected void getData() {
        // The caller passes everything in one serializable HashMap under "data", and every value
        // is read from it as a String.
        HashMap map = (HashMap) getIntent().getSerializableExtra("data");
        if (map != null) {
            orderTid = (String) map.get("orderTid");
        }
        // These values are overwritten on every path below, and again at the end of the method when
        // no dates were passed in.
        // Only start_date and end_date keep what was passed in.
        start = formatter1.format(startDate);
        end = formatter1.format(endDate);
        // The caller's range is used when at least one of the two dates is non-empty; the slash
        // separators are replaced so the request dates follow formatter1's yyyy-MM-dd pattern.
        if (TextUtils.isEmpty((String) map.get("start_date")) && TextUtils.isEmpty((String) map.get("end_date"))) {

            start = formatter.format(startDate);
            end = formatter.format(endDate);
        } else {
            start = (String) map.get("start_date");
            end = (String) map.get("end_date");
            start_date = start.replaceAll("/", "-");
            end_date = (end.replaceAll("/", "-"));
        }
        cellPhone = (String) map.get("cellPhone");
        carNo = (String) map.get("carNo");
        identityNo = (String) map.get("identityNo");
        loanaMount = (String) map.get("loanaMount");
        loanLimit = (String) map.get("loanLimit");
        jd = (String) map.get("jd");
        wd = (String) map.get("wd");

        // When no dates were passed in, this resets start and end to the last five days in slash
        // format. Dates passed in reach the request through start_date and end_date, and the label
        // and the iv_list extras use start and end.
        if (TextUtils.isEmpty((String) map.get("start_date")) && TextUtils.isEmpty((String) map.get("end_date"))) {
            start = formatter.format(startDate);
            end = formatter.format(endDate);
        }
        cellPhone = (String) map.get("cellPhone");
        resFlag= (String) map.get("resFlag");
    }

    @Override
    protected void refreshView() {

    }

    private String start;
    private String end;
    /**
     * formatter gives the slash form shown to the user, and formatter1 gives the dash form sent to
     * the server.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * This is the default range: startDate is 5 * 24 * 60 * 60 * 1000 = 432,000,000 ms before the
     * activity object is created, which still fits in an int, and endDate is that moment.
     */
    Date endDate = new Date(System.currentTimeMillis());
    Date startDate = new Date(System.currentTimeMillis() - 5 * 24 * 60 * 60 * 1000);
    /**
     * flag 1 tells the next list reply to highlight restwd and restjd, the coordinates picked on
     * the record list screen; flag 0 makes it highlight the reply's first record.
     */
    private int flag;
    private String restwd;
    private String restjd;


    protected void findView() {
        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        ll_runtype = (LinearLayout) findViewById(R.id.ll_runtype);
        ll_direction = (LinearLayout) findViewById(R.id.ll_direction);
        //地图
        mMapView = (MapView) findViewById(R.id.map);
        mBaiduMap = mMapView.getMap();
        //关闭卫星地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启交通图
        mBaiduMap.setTrafficEnabled(true);
        //地图是否显示比例尺
        mMapView.showScaleControl(false);
        //缩放地图是否显示缩放控件
        mMapView.showZoomControls(true);
        //去掉百度地图Logo
        mMapView.removeViewAt(1);
        iv_msg = (ImageView) findViewById(R.id.iv_msg);
        iv_msg.setOnClickListener(this);
        // The details popup is inflated once and kept; its text views are filled whenever a record
        // is highlighted, even while the popup is not showing.
        view = View.inflate(this, R.layout.pop_gpsrecordmsg, null);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_id_card = (TextView) view.findViewById(R.id.tv_id_card);
        tv_tell = (TextView) view.findViewById(R.id.tv_tell);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_month = (TextView) view.findViewById(R.id.tv_month);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);
        ll_record = (LinearLayout) findViewById(R.id.ll_record);
        iv_time = (ImageView) findViewById(R.id.iv_time);
        iv_time.setOnClickListener(this);
        iv_list = (ImageView) findViewById(R.id.iv_list);
        iv_list.setOnClickListener(this);
        tv_carnum = (TextView) findViewById(R.id.tv_carnum);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_place = (TextView) findViewById(R.id.tv_place);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_runtype = (TextView) findViewById(R.id.tv_runtype);
        ll_navigation = (LinearLayout) findViewById(R.id.ll_navigation);
        ll_navigation.setOnClickListener(this);
        // Falls back to the five-day default only when getData left start_date unset, so a range
        // given by the caller is kept.
        if (start_date == null) {
            start_date = formatter1.format(startDate);
            end_date = formatter1.format(endDate);
        }
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_date.setText(formatter.format(startDate) + "-" + formatter.format(endDate));
        // The second call replaces the first text, so the label shows start and end in whatever
        // form they hold.
        tv_date.setText(start + "-" + end);


        // Created focusable, with the popup layout as content at full width and height; the iv_msg
        // click shows it and iv_close dismisses it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        //点击弹窗外部时关闭弹窗，需配合透明背景使用
        popupWindow.setOutsideTouchable(true);
        //设置透明的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

    }

    @Override
    public void onSuccess(String result, String reqId) {
        // Only the list request is handled here; its reqId is the same path string that
        // getGPSMessage posts to.
        switch (reqId) {
            case "zs/v2_4/gps/gpsList/v3_0_1":
                Type listType = new TypeToken<ArrayList<GPSMessageObj>>() {
                }.getType();
                // Gson maps the JSON array onto GPSMessageObj items; the anonymous TypeToken
                // subclass keeps the generic element type that a plain class literal would lose.
                list = new Gson().fromJson(result, listType);
                // An empty reply draws nothing and leaves the details panel showing whatever it
                // held before.
                if (list.size() > 0) {
                    mBaiduMap.clear();
                    // With flag 1, the record whose coordinate strings equal restwd and restjd is
                    // highlighted; if none matches exactly, every record gets the plain marker.
                    if (flag == 1) {
                        showResultMarker(restwd, restjd);

                    } else {
                        // Otherwise the first record is passed in; it always equals itself, so at
                        // least that record is drawn highlighted.
                        showResultMarker(list.get(0).getParamOne6BaidWd(), list.get(0).getParamOne5BaidJd());
                    // The flag is reset on this branch and when a new date range is picked. After a
                    // selection from the list, it stays 1 until then or until the next list result
                    // arrives without coordinates.
                    flag=0;
                    }
                    // The listener is set again after each non-empty reply, and it reads list only
                    // when a marker is clicked, so it always works on the latest reply.
                    onMarkerClick();
                }

                break;
        }
    }
    private void onMarkerClick() {
        // 标记添加点击事件的监听
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(final Marker marker) {

                // Redraws the whole overlay: every record gets a marker, with the highlighted icon
                // for the clicked one and the plain icon for the rest.
                if (list.size() > 0) {
                    //来个循环遍历的方式,
                    mBaiduMap.clear();
                    for (int i = 0; i < list.size(); i++) {


                        //获取mark 经纬度  当前点击的标识的
                        LatLng latlng = marker.getPosition();
                        //将遍历出来的对象的经纬度保存为一个LatLng对象
                        LatLng l = new LatLng(Double.parseDouble(list.get(i).getParamOne6BaidWd()), Double.parseDouble(list.get(i).getParamOne5BaidJd()));
                        //判断两个经纬度值，是否相同
                        if (latlng.toString().equals(l.toString())) {
                            ll_record.setVisibility(View.VISIBLE);
                            BitmapDescriptor bitmap1 = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.gps_map_coordinate_1);
                            OverlayOptions option = new MarkerOptions().position(latlng).icon(bitmap1);
                            mBaiduMap.setMapStatus(
                                    MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                            .zoom(15)
                                            .target(latlng).build()));
                            mBaiduMap.addOverlay(option);
                            l1 = list.get(i).getParamOne6BaidWd();
                            l2 = list.get(i).getParamOne5BaidJd();

                            // This path fills the popup fields without changing iv_msg's
                            // visibility, and it also leaves ll_runtype's visibility as it was.
                            tv_name.setText(returnStr(list.get(i).getParamEight()));
                            tv_id_card.setText(returnStr(identityNo));
                            tv_tell.setText(returnStr(cellPhone));
                            tv_money.setText(returnStr(loanaMount) + "元");
                            tv_month.setText(returnStr(loanLimit) + "期");

                            tv_carnum.setText(returnStr(carNo));
                            tv_time.setText(returnStr(list.get(i).getParamOne1Date()) + "  " + returnStr(list.get(i).getParamOne2Time()));
                            tv_place.setText(list.get(i).getParamOne28LocationInfo());
                            // As in showResultMarker, an empty alarm type hides the type row. A
                            // null ACC state falls through to the last branch.
                            if (TextUtils.isEmpty(list.get(i).getAlarmType())) {
                                ll_type.setVisibility(View.GONE);
                            } else if ("911".equals(list.get(i).getAlarmType())) {
                                tv_type.setText("危险区");
                                tv_type.setTextColor(Color.parseColor("#FDA751"));
                                ll_type.setVisibility(View.VISIBLE);

                            } else if ("000".equals(list.get(i).getAlarmType())) {
                                tv_type.setText("正常");
                                tv_type.setTextColor(Color.GREEN);
                                ll_type.setVisibility(View.VISIBLE);

                            } else {
                                tv_type.setText("已拆除");
                                tv_type.setTextColor(Color.parseColor("#FF4C4C"));
                                ll_type.setVisibility(View.VISIBLE);
                            }
                            if ("0".equals(list.get(i).getParamOne16AccStat())) {
                                tv_runtype.setText("车辆:熄火");
                            } else if ("1".equals(list.get(i).getParamOne16AccStat())) {
                                tv_runtype.setText("车辆:启动");
                            } else {
                                tv_runtype.setText("未安装ACC");
                            }
                        } else {
                            LatLng point = new LatLng(Double.parseDouble(list.get(i).getParamOne6BaidWd()), Double.parseDouble(list.get(i).getParamOne5BaidJd()));
                            BitmapDescriptor bitmap = BitmapDescriptorFactory
                                    .fromResource(R.mipmap.gps_map_coordinate_2);

                            OverlayOptions option1 = new MarkerOptions()
                                    .position(point)
                                    .icon(bitmap);
                            mBaiduMap.addOverlay(option1);

                        }

                    }

                }
                return true;
            }
        });
    }

    /**
     * Label for the date range; findView sets it, and onActivityResult sets it again whenever a
     * new range comes back.
     */
    private TextView tv_date;


    private String wd;
    private String jd;


    /**
     * Reports through isOpened instead of a return value, and onClick reads that field right after
     * the call; it is true only when the app is installed and startActivity did not throw.
     */
    private void openBaiduMap(String wd, String jd) {
        //判断是否安装百度地图客户端
        boolean isBaiduMapInstalled = OpenLocalMapUtil.isBaiduMapInstalled();
        if (isBaiduMapInstalled) {
            try {
                String uri = OpenLocalMapUtil.getBaiduMapUri(wd, jd);
                Intent intent = new Intent();
                intent.setData(Uri.parse(uri));
                startActivity(intent); //启动调用
                isOpened = true;
            } catch (Exception e) {
                isOpened = false;
                e.printStackTrace();
            }
        } else {
            isOpened = false;
        }
    }

    /**
     * Always asks for page 0 with a page size of 0, and sends the user id from getUserData along
     * with the order id and the dash dates; the reply comes back through onSuccess with the same
     * path as reqId.
     */
    private void getGPSMessage(String start_date, String end_date) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", getUserData().getTid());
        paramsMap.put("orderTid", orderTid);
        paramsMap.put("nextPage", "0");
        paramsMap.put("pageFlag", "0");
        paramsMap.put("pageSize", "0");
        paramsMap.put("start_date", start_date);
        paramsMap.put("end_date", end_date);
        HttpUtil.httpPost(this, "zs/v2_4/gps/gpsList/v3_0_1", paramsMap, true);
    }

    @Override
    protected void onResume() {
        // Fetches again on every resume, so returning from another screen or app reloads the
        // positions; when returning with a result, onActivityResult has already run and set the
        // new dates.
        getGPSMessage(start_date, end_date);
        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
        // Overlays are cleared here and in onPause, and markers are drawn again only from the
        // reply in onSuccess.
        mBaiduMap.clear();
        super.onResume();
    }


    /**
     * Opens the web map URI with ACTION_VIEW, so any app that handles that URI can show the
     * location.
     */
    private void openWebMap(String wd, String jd) {
        String uri = OpenLocalMapUtil.getWebBaiduMapUri(wd, jd);
        Uri mUri = Uri.parse(uri);
        Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        startActivity(mIntent);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_close:
                popupWindow.dismiss();
                break;
            case R.id.iv_time:
                // The date screen's reply is handled under QUERY_DATE in onActivityResult.
                startActivityForResult(new Intent(this, GpsQueryDateActivity.class), QUERY_DATE);
                break;
            case R.id.iv_list:
                // Passes the current range in its display form together with the order and
                // borrower fields; onActivityResult reads back the dates and, if present, wd and
                // jd from the reply.
                HashMap map = new HashMap<>();
                map.put("orderTid", orderTid);
                map.put("start_date", start);
                map.put("end_date", end);
                map.put("start_date", start);
                map.put("end_date", end);
                map.put("cellPhone", cellPhone);
                map.put("carNo", carNo);
                map.put("identityNo", identityNo);
                map.put("loanaMount", loanaMount);
                map.put("loanLimit", loanLimit);
                startActivityForResult(GpsPositioningRecordActivity.class, map, POSITIONNING_RECORD);
                break;
            case R.id.ll_navigation:

                //优先打开百度地图客户端，失败时使用网页地图
                openBaiduMap(l1, l2);
                if (!isOpened) {
                    openWebMap(l1, l2);
                }

                break;
            case R.id.iv_msg:
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                //设置弹窗相对于view的位置
                popupWindow.showAsDropDown(v);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled screen leaves the range and flag as they were,
        // while onResume still fetches again with the current dates.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case QUERY_DATE:
                        // The picker returns slash-separated dates; they are shown as they are and
                        // converted to the dash form for the request.
                        start = data.getStringExtra("start");
                        end = data.getStringExtra("end");
                        start_date = start.replaceAll("/", "-");
                        end_date = (end.replaceAll("/", "-"));
                        tv_date.setText(start + "-" + end);
                        // A new range drops any position picked on the list screen, so the reply
                        // highlights its own first record.
                        flag = 0;
                        getGPSMessage(start_date, end_date);
                        break;
                    case POSITIONNING_RECORD:
                        // The list screen replies with a map keyed like the one it was started
                        // with, and adds wd and jd for a picked record.
                        HashMap map = (HashMap) data.getSerializableExtra("data");
                        start = (String) map.get("start_date");
                         end= (String) map.get("end_date");
                        start_date = start.replaceAll("/", "-");
                        end_date = (end.replaceAll("/", "-"));
                        tv_date.setText(start + "-" + end);
                         restwd=(String) map.get("wd");
                         restjd=(String) map.get("jd");
                        // Both coordinates must be present to highlight the picked record;
                        // otherwise flag 0 falls back to the first record, and the request is the
                        // same in both branches.
                        if(restwd!=null&&restjd!=null){
                            flag=1;
                            getGPSMessage(start_date, end_date);

                        }else{
                            flag=0;
                            getGPSMessage(start_date, end_date);

                        }

                        Log.e("GPSGPSGPSRRRRR",restwd+"----"+restjd);
                        break;

                }
                break;

        }
    }

    public static final int QUERY_DATE = 103;

    /**
     * Draws one marker per record and highlights each record whose latitude and longitude strings
     * equal markerWd and markerJd, moving the camera there and filling the panel and popup from
     * it. It is called only from onSuccess, and only when list is non-empty.
     */
    private void showResultMarker(String markerWd, String markerJd) {


        if (list.size() > 0) {
            //来个循环遍历的方式,
            for (int i = 0; i < list.size(); i++) {

                //如果返回的经纬度和集合中的一条数据的经纬度相同那么，显示详细信息在相应的位置
                if (markerWd.equals(list.get(i).getParamOne6BaidWd()) && markerJd.equals(list.get(i).getParamOne5BaidJd())) {

                    ll_record.setVisibility(View.VISIBLE);
                    double wd = Double.parseDouble(list.get(i).getParamOne6BaidWd());
                    double jd = Double.parseDouble(list.get(i).getParamOne5BaidJd());
                    LatLng point = new LatLng(wd, jd);
                    BitmapDescriptor bitmap1 = BitmapDescriptorFactory
                            .fromResource(R.mipmap.gps_map_coordinate_1);
                    OverlayOptions option = new MarkerOptions()
                            .position(point)
                            .icon(bitmap1);
                    mBaiduMap.setMapStatus(
                            MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                                    .zoom(15)
                                    .target(point).build()));
                    mBaiduMap.addOverlay(option);
                    l1 = list.get(i).getParamOne6BaidWd();
                    l2 = list.get(i).getParamOne5BaidJd();

                    // The popup button is hidden only when all five fields are empty; if any one
                    // is present the button shows, and the empty fields appear as blank text.
                    if (TextUtils.isEmpty(list.get(i).getParamEight()) &&
                            TextUtils.isEmpty(identityNo) &&
                            TextUtils.isEmpty(cellPhone) &&
                            TextUtils.isEmpty(loanaMount) &&
                            TextUtils.isEmpty(loanLimit)) {
                        iv_msg.setVisibility(View.GONE);
                    } else {
                        iv_msg.setVisibility(View.VISIBLE);
                        tv_name.setText(returnStr(list.get(i).getParamEight()));
                        tv_id_card.setText(returnStr(identityNo));
                        tv_tell.setText(returnStr(cellPhone));
                        tv_money.setText(returnStr(loanaMount) + "元");
                        tv_month.setText(returnStr(loanLimit) + "期");
                    }
                    tv_carnum.setText(returnStr(carNo));
                    tv_time.setText(returnStr(list.get(i).getParamOne1Date()) + "  " + returnStr(list.get(i).getParamOne2Time()));
                    tv_place.setText(list.get(i).getParamOne28LocationInfo());
                    if (!TextUtils.isEmpty(list.get(i).getAlarmType())) {
                        if (list.get(i).getAlarmType().equals("911")) {
                            tv_type.setText("危险区");
                            tv_type.setTextColor(Color.parseColor("#FDA751"));
                            ll_type.setVisibility(View.VISIBLE);

                        } else if (list.get(i).getAlarmType().equals("000")) {
                            tv_type.setText("正常");
                            tv_type.setTextColor(Color.GREEN);
                            ll_type.setVisibility(View.VISIBLE);

                        } else {
                            tv_type.setText("已拆除");
                            tv_type.setTextColor(Color.parseColor("#FF4C4C"));
                            ll_type.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ll_type.setVisibility(View.GONE);
                    }

                    // Unlike the alarm type, an empty ACC state hides its row; "0" and "1" get the
                    // off and on texts, and any other value gets the not-connected text.
                    if (!TextUtils.isEmpty(list.get(i).getParamOne16AccStat())) {
                        ll_runtype.setVisibility(View.VISIBLE);
                        if (list.get(i).getParamOne16AccStat().equals("0")) {
                            tv_runtype.setText("车辆:熄火");
                        } else if (list.get(i).getParamOne16AccStat().equals("1")) {
                            tv_runtype.setText("车辆:启动");
                        } else {
                            tv_runtype.setText("车辆:没接ACC");
                        }
                    } else {
                        ll_runtype.setVisibility(View.GONE);
                    }
                } else {
                    LatLng point = new LatLng(Double.parseDouble(list.get(i).getParamOne6BaidWd()), Double.parseDouble(list.get(i).getParamOne5BaidJd()));
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.gps_map_coordinate_2);

                    OverlayOptions option1 = new MarkerOptions()
                            .position(point)
                            .icon(bitmap);
                    mBaiduMap.addOverlay(option1);

                }
            }
        }
    }

    /**
     * Turns null and empty into "" so that labels never show the text null; any other value,
     * including blank ones, comes back unchanged.
     */
    private String returnStr(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        } else {
            return s;
        }
    }

    @Override
    protected void onPause() {
        // Hides the map view and clears its overlays while paused; onResume shows it again,
        // fetches, and redraws from the reply.
        mMapView.setVisibility(View.INVISIBLE);
        mMapView.onPause();
        mBaiduMap.clear();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the map view along with the activity.
        mMapView.onDestroy();
        super.onDestroy();
    }

}
