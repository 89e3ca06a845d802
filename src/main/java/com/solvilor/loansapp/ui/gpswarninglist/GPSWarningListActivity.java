/*
 * Shows one GPS alarm on a Baidu map, with a title bar and a bottom panel of alarm details.
 * getData copies the alarm's strings from the intent's "data" map into fields. findView binds the
 * views, sets the panel heights and derives endTime from the report date, so it relies on getData
 * having run first. refreshView draws overlays by alarm type and fills the panel. Map taps or the
 * close icon collapse and expand the title bar and panel together. The record link opens
 * GpsPositioningRecordActivity for the five days up to the report date.
 */
package com.solvilor.loansapp.ui.gpswarninglist;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ui.gps.GpsPositioningRecordActivity;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 报警列表的布局
 */
public class GPSWarningListActivity extends BaseActivity implements
        BaiduMap.OnMapClickListener, View.OnClickListener {
    // 地图
    MapView mMapView = null;
    // 百度地图
    private BaiduMap mBaiduMap = null;
    // 点
    private LatLng latLng;
    /** 车 */
    private LatLng lating1;

    /**
     * 底部是否展开
     */
    private boolean isOpen = true;

    /**
     * Tracks whether the title bar is shown; title() flips it the way llanim() flips isOpen, and
     * both start true, so the two stay in step.
     */
    private boolean isOpen1 = true;

    /**
     * Coordinates arrive as decimal strings and are parsed only in refreshView; a missing or
     * non-numeric value there makes Double.parseDouble throw.
     */
    private String car_jd;
    private String car_wd;
    private String dot_jd;
    private String dot_wd;
    private String car_no;
    /**
     * 参数1-1:报表日期
     */
    private String param_one_1_date;
    /**
     * 参数1-2:接入gps时间
     */
    private String param_one_2_time;
    /**
     * 参数1-28:位置信息(省份+市+区(县)+地址)
     */
    private String param_one_28_location_info;
    private String alerm_type;
    private String cust_name;
    private String identity_no;
    private String cell_phone;
    private String gps_equip_id;
    private String order_tid;
    /**
     * Report date minus five days as yyyy-MM-dd, sent as start_date to the record screen; it stays
     * null if the report date is null or cannot be parsed.
     */
    private String endTime;

    private LinearLayout ll_list;
    private ImageView iv_close;
    private RelativeLayout public_title_bar;
    private Button bt;
    private Public_LinearLayout warning_time;
    private Public_LinearLayout client_name;
    private Public_LinearLayout idcard;
    private Public_LinearLayout tel;
    private Public_LinearLayout car_num;
    private Public_LinearLayout gps_num;
    private TextView warning_place;
    private TextView warning_place1;
    private TextView tv_title;
    private TextView tv_right;
    private TextView mTextView;
    private TextView warning_type;

    private ViewGroup.LayoutParams llParams;
    /**
     * These two params objects are shared with the animators, which write a new height into them
     * on every frame.
     */
    private ViewGroup.LayoutParams tiileParams;
    private ViewGroup.LayoutParams llGoneParams;
    private LinearLayout ll_back;
    private LinearLayout ll_ll;

    private int height2;

    /**
     * Used only to format endTime.
     */
    SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");

    public GPSWarningListActivity() {
        super(R.layout.act_gpslist, false);
    }

    /**
     * Does nothing, so no response is handled here.
     */
    @Override
    public void onSuccess(String method, String response) {

    }

    @Override
    protected void getData() {
        // Expects a serializable HashMap under "data"; any key absent from it leaves its field
        // null.
        HashMap<String, String> intentMap = (HashMap<String, String>) getIntent().getSerializableExtra("data");

        // 报警类型
        alerm_type = intentMap.get("alerm_type");
        // 参数1-2:接入gps时间
        param_one_2_time = intentMap.get("param_one_2_time");
        // 进入危险区点 纬度
        dot_wd = intentMap.get("dot_wd");
        // 参数1-28:位置信息(省份+市+区(县)+地址)
        param_one_28_location_info = intentMap.get("param_one_28_location_info");
        // 进入危险去 经度
        dot_jd = intentMap.get("dot_jd");
        // 参数1-1:报表日期
        param_one_1_date = intentMap.get("param_one_1_date");
        // 车 纬度
        car_wd = intentMap.get("car_wd");
        // 车 经度
        car_jd = intentMap.get("car_jd");
        // 客户名字
        cust_name = intentMap.get("cust_name");
        // 客户身份证
        identity_no = intentMap.get("identity_no");
        // 客户手机号
        cell_phone = intentMap.get("cell_phone");
        // 车牌号
        car_no = intentMap.get("car_no");
        // gps number
        gps_equip_id = intentMap.get("gps_equip_id");
        // 订单id
        order_tid = intentMap.get("order_tid");
    }

    @Override
    protected void findView() {
        mMapView = (MapView) findViewById(R.id.mp_list);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 关闭比例尺
        mMapView.showScaleControl(false);
        // 缩放图片
        mMapView.showZoomControls(false);
        // 地图logo
        mMapView.removeViewAt(1);

        // Taps on this view end the activity.
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("报警通知");

        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("记录");
        tv_right.setOnClickListener(this);

        // The traffic layer is turned on, and every map tap is routed to onMapClick to toggle the
        // panels.
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.setOnMapClickListener(this);

        ll_list = (LinearLayout) findViewById(R.id.ll_list);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        public_title_bar = (RelativeLayout) findViewById(R.id.public_title_bar);
        warning_time = (Public_LinearLayout) findViewById(R.id.warning_time);
        warning_time.setArrow_Right();
        warning_type = (TextView) findViewById(R.id.warning_type);
        client_name = (Public_LinearLayout) findViewById(R.id.client_name);
        client_name.setArrow_Right();
        idcard = (Public_LinearLayout) findViewById(R.id.idcard);
        idcard.setArrow_Right();
        tel = (Public_LinearLayout) findViewById(R.id.tel);
        tel.setArrow_Right();
        car_num = (Public_LinearLayout) findViewById(R.id.car_num);
        car_num.setArrow_Right();
        gps_num = (Public_LinearLayout) findViewById(R.id.gps_num);
        gps_num.setArrow_Right();
        warning_place = (TextView) findViewById(R.id.warning_place);
        /**
         * titile 的高度
         */
        tiileParams = public_title_bar.getLayoutParams();
        // Fixes the bar's current natural height as an explicit height so the animator can later
        // shrink it to 0 and grow it back.
        tiileParams.height = getTitleHeight();
        public_title_bar.setLayoutParams(tiileParams);
        /***
         * 底部 的高度
         */
        llParams = ll_list.getLayoutParams();
        // Same as for the title bar: the panel gets a fixed pixel height that llanim() animates.
        llParams.height = getLLHeight();
        ll_list.setLayoutParams(llParams);

        bt = (Button) findViewById(R.id.bt);

        /**
         * 5天之前的日期
         */
        String date = param_one_1_date;// 报表日期

        // Subtracts a fixed 60*60*24*5*1000 = 432,000,000 ms from midnight of the report date,
        // then formats only the day, giving the date five days earlier.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            long time = calendar.getTimeInMillis();// 获取calendar已经设置好的时间
            Date minDate = new Date(time - 60 * 60 * 24 * 5 * 1000L);
            endTime = formatter1.format(minDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取标题高度
     *
     * @return
     */
    private int getTitleHeight() {
        // measure(0, 0) passes UNSPECIFIED specs, so the bar reports its content height, not its
        // current layout height; that is why a collapsed bar can grow back to full size.
        public_title_bar.measure(0, 0);
        return public_title_bar.getMeasuredHeight();
    }

    /**
     * 获取list高度
     *
     * @return
     */
    private int getLLHeight() {
        // As with the title bar, this returns the panel's content height even after its layout
        // height has been animated to 0.
        ll_list.measure(0, 0);
        return ll_list.getMeasuredHeight();
    }

    /**
     * 获取ll_ll高度
     *
     * @return
     */
    private int getLLGoneHeight() {
        ll_ll.measure(0, 0);
        return ll_ll.getMeasuredHeight();
    }

    @Override
    protected void refreshView() {
        // Only type "2" (danger area) and "1" (removal) draw anything on the map; any other type
        // leaves the map blank but still fills the fields, as does a null alerm_type.
        if ("2".equals(alerm_type)) {
            // 进入危险区, 画点 画圆
            latLng = new LatLng(Double.parseDouble(dot_wd),
                    Double.parseDouble(dot_jd));
            // 车的 经纬度
            lating1 = new LatLng(Double.parseDouble(car_wd),
                    Double.parseDouble(car_jd));

            if (latLng != null && latLng != null) {
                initCircle(latLng, lating1);
            }
            warning_type.setText("进入危险区");
            warning_type.setTextColor(Color.parseColor("#FDA751"));

        } else if ("1".equals(alerm_type)) {
            // 拆除报警 画点
            LatLng latlng = new LatLng(Double.parseDouble(car_wd),
                    Double.parseDouble(car_jd));
            initPoint(latlng);
            warning_type.setText("拆除报警");
            warning_type.setTextColor(Color.parseColor("#FF4C4C"));
        }

        client_name.setText_2(cust_name);
        idcard.setText_2(identity_no);
        tel.setText_2(cell_phone);
        car_num.setText_2(car_no);
        gps_num.setText_2(gps_equip_id);

        // Missing parts become empty strings, so a null time gives the date followed by a single
        // trailing space.
        warning_time.setText_2(returnStr(param_one_1_date) + " "
                + returnStr(param_one_2_time));

        warning_place.setText(returnStr(param_one_28_location_info));

    }


    /**
     * 画圆
     */
    private void initCircle(LatLng latLng, LatLng lating1) {


        // A fill colour with alpha 0x66 leaves the map visible under the circle, which has radius
        // 200 and is centred on the danger-area point.
        OverlayOptions circle = new CircleOptions().fillColor(
                Color.parseColor("#66147EFB")).radius(200).center(latLng);

        // Centres the map on the danger-area point at zoom 15, the level llanim() returns to when
        // the panel reopens.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom(15f)
                        .target(latLng).build()));

        OverlayOptions point1 = new DotOptions().center(latLng)
                .color(Color.parseColor("#FF4C4C"))
                // 圆点的大小
                .radius(9);

        mBaiduMap.addOverlay(circle);
        mBaiduMap.addOverlay(point1);


        // 车
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_map_coordinate_3);

        // The car is a marker at its own position, apart from the danger-area dot and circle.
        OverlayOptions option = new MarkerOptions().position(lating1).icon(
                bitmap);

        mBaiduMap.addOverlay(option);

    }

    /**
     * 画点
     */
    private void initPoint(LatLng point) {
        OverlayOptions point1;
        // Used for type "1": centres on the car at zoom 15 and marks it with a marker of a
        // different icon.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom(15f)
                        .target(point).build()));
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_map_coordinate_4);

        point1 = new MarkerOptions().position(point).icon(bitmap);

        mBaiduMap.addOverlay(point1);
    }

    @Override
    public boolean onMapPoiClick(MapPoi poi) {
        // POI taps are not handled here; only plain map taps toggle the panels.
        return false;
    }

    @Override
    public void onMapClick(LatLng point) {
        // Both panels toggle together on every tap, each from its own open flag.
        llanim();
        title();
    }

    /**
     * 标题
     */
    private void title() {
        ValueAnimator valueAnimator = null;
        // The flag is flipped before the animator is built, so it already holds the target state
        // while the animation runs.
        if (!isOpen1) {
            isOpen1 = true;
            valueAnimator = ValueAnimator.ofInt(0, getTitleHeight());
        } else {
            isOpen1 = false;
            valueAnimator = ValueAnimator.ofInt(getTitleHeight(), 0);
        }

        if (valueAnimator != null) {
            valueAnimator
                    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // ofInt yields Integer values from the start height to the end height
                            // over 200 ms; each one is written into tiileParams and re-applied to
                            // resize the bar.
                            int height = (Integer) animation.getAnimatedValue();

                            tiileParams.height = height;
                            public_title_bar
                                    .setLayoutParams(tiileParams);
                        }
                    });
        }

        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * 底部list
     */
    private void llanim() {
        ValueAnimator valueAnimator = null;
        // Same toggle as title(), but the listener below also swaps the button and close icon and
        // changes the zoom.
        if (!isOpen) {
            isOpen = true;
            valueAnimator = ValueAnimator.ofInt(0, getLLHeight());
        } else {
            isOpen = false;
            valueAnimator = ValueAnimator.ofInt(getLLHeight(), 0);
        }

        if (valueAnimator != null) {
            valueAnimator
                    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int height = (Integer) animation.getAnimatedValue();

                            llParams.height = height;
                            ll_list.setLayoutParams(llParams);

                        }
                    });

            valueAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // 收起
                    if (!isOpen) {
                        bt.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    if (!isOpen) {
                        iv_close.setVisibility(View.VISIBLE);
                        // 收起
                        if (latLng != null) {
                            // With the panel collapsed, the map zooms in to 17 on the danger-area
                            // point.
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                                    .newMapStatus(new MapStatus.Builder()
                                            .zoom(17f).target(latLng).build()));
                        }

                    } else {
                        // 展开
                        if (latLng != null) {
                            // On expand the zoom goes back to 15, the level refreshView set.
                            mBaiduMap.setMapStatus(MapStatusUpdateFactory
                                    .newMapStatus(new MapStatus.Builder()
                                            .zoom(15f).target(latLng).build()));
                        }

                        iv_close.setVisibility(View.GONE);
                        bt.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
        }
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The close icon is visible only while the panel is collapsed, so this tap reopens
            // both the panel and the title bar.
            case R.id.iv_close:
                llanim();
                title();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                HashMap<String, String> inter2 = new HashMap<String, String>();
                // The range runs from five days before the report date to the report date itself;
                // start_date is null if that date could not be parsed.
                inter2.put("start_date", endTime);
                inter2.put("end_date", param_one_1_date);
                inter2.put("orderTid", order_tid);
                inter2.put("flag", "1");
                startActivity(GpsPositioningRecordActivity.class, inter2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Each activity lifecycle step is forwarded to the MapView, and the map is hidden while
        // the activity is paused.
        mMapView.setVisibility(View.VISIBLE);
        mMapView.onResume();
        super.onResume();

    }

    @Override
    protected void onPause() {
        mMapView.setVisibility(View.INVISIBLE);
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Maps null or "" to "", so text fields never get a null.
     */
    private String returnStr(String str) {
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        return str;
    }
}
