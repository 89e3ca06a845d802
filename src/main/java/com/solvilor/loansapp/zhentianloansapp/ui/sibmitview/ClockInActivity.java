/*
 * Runs the clock-in screen: findView shows today's date and starts a location request, while
 * getData asks for today's rule and records. A tap on tv_clock needs both a located address and
 * the rule reply; if either is missing it shows a toast and asks again instead of clocking in.
 * clockIn compares the distance from the rule's coordinates with its range to choose the normal or
 * the out-of-range path, and marks the punch as start (1) or end (2) by whether any record exists.
 * A successful punch reloads the rule and records, so the next punch counts as an end.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.zt_obj.AttendanceInfoVo;
import com.solvilor.loansapp.obj.zt_obj.AttendanceRuleAndInfoVo;
import com.solvilor.loansapp.obj.zt_obj.AttendanceRuleVo;
import com.solvilor.loansapp.util.CommonUtils;

import java.util.HashMap;

/**
 * 考勤打卡：显示今日规则和打卡记录，定位后打卡；今天还没打卡为上班签到(1)，否则为下班签到(2)；
 * 超出考勤范围时走外勤打卡
 */
public class ClockInActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_date, tv_rule, tv_records, tv_location, tv_clock;
    private AttendanceRuleAndInfoVo mAttendanceRuleAndInfoVo;
    private LocationClient mLocationClient;
    /**
     * Empty until a location with an address arrives; onClick uses it as the sign that locating is
     * done.
     */
    private String address = "";
    /**
     * Set together with address, so both stay 0 until the first fix that has an address.
     */
    private double latitude, longitude;

    public ClockInActivity() {
        super(R.layout.zt_act_clockin);
    }

    @Override
    protected void getData() {
        attendanceRuleAndInfo();
    }

    @Override
    protected void findView() {
        tv_title.setText("考勤打卡");
        tv_date = (TextView) findViewById(R.id.tv_date);
        tv_date.setText(CommonUtils.getStrDate(System.currentTimeMillis(), CommonUtils.YYYYMMDD));
        tv_rule = (TextView) findViewById(R.id.tv_rule);
        tv_records = (TextView) findViewById(R.id.tv_records);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_clock = (TextView) findViewById(R.id.tv_clock);
        tv_clock.setOnClickListener(this);
        startLocation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clock:
                if (TextUtils.isEmpty(address)) {
                    showToast("正在定位，请稍后");
                    startLocation();
                    return;
                }
                if (mAttendanceRuleAndInfoVo == null) {
                    showToast("未获取到考勤规则");
                    attendanceRuleAndInfo();
                    return;
                }
                clockIn();
                break;
        }
    }

    private void startLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // bd09ll is the coordinate type requested from the Baidu location SDK; the rule's latitude
        // and longitude are compared against these values directly in clockIn.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A fix without an address string counts as failed and leaves the previous address
                // and coordinates unchanged.
                if (TextUtils.isEmpty(location.getAddrStr())) {
                    showToast("定位失败，请检查定位权限");
                } else {
                    address = location.getAddrStr();
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    tv_location.setText(address);
                }
                // The client stops after the first reply, good or bad, so each startLocation gives
                // one fix; a later tap without an address starts another.
                mLocationClient.stop();
            }

            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
        mLocationClient.start();
    }

    private void attendanceRuleAndInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/office/attendance/attendanceRuleAndInfo", params, false);
    }

    private void clockIn() {
        AttendanceRuleVo rule = mAttendanceRuleAndInfoVo.getAttendanceRule();
        boolean beyond = false;
        // Any missing rule value skips the check, so beyond stays false and the normal path is
        // used.
        if (rule != null && rule.getLatitude() != null && rule.getLongitude() != null && rule.getAttendRange() != null) {
            float[] distance = new float[1];
            // distanceBetween writes the distance in meters into distance[0]; a range of 300 and a
            // distance of 420.5 give beyond true and the out-of-range path.
            Location.distanceBetween(latitude, longitude, rule.getLatitude(), rule.getLongitude(), distance);
            beyond = distance[0] > rule.getAttendRange();
        }
        // Any record at all, not only a start record, makes this an end punch; a null or empty
        // list makes it a start punch.
        boolean signedIn = mAttendanceRuleAndInfoVo.getAttendanceInfoList() != null && !mAttendanceRuleAndInfoVo.getAttendanceInfoList().isEmpty();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("location", address);
        params.put("latitude", latitude + "");
        params.put("longitude", longitude + "");
        params.put("toOrOff", signedIn ? "2" : "1");
        HttpUtil.httpPost(this, beyond ? "zs/office/attendance/beyondAttendance" : "zs/office/attendance/attendance", params);
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/office/attendance/attendanceRuleAndInfo":
                mAttendanceRuleAndInfoVo = new Gson().fromJson(json, AttendanceRuleAndInfoVo.class);
                // A null rule leaves the rule text as it was, while the records below are still
                // shown.
                AttendanceRuleVo rule = mAttendanceRuleAndInfoVo.getAttendanceRule();
                if (rule != null) {
                    tv_rule.setText("考勤地点：" + rule.getLocation() + "\n上班时间：" + rule.getAmStart1() + "  下班时间：" + rule.getPmEnd1());
                }
                StringBuilder records = new StringBuilder();
                if (mAttendanceRuleAndInfoVo.getAttendanceInfoList() != null) {
                    for (AttendanceInfoVo info : mAttendanceRuleAndInfoVo.getAttendanceInfoList()) {
                        // A toOrOff of 1 prints as a start record; any other value, null included,
                        // prints as an end record.
                        records.append(Integer.valueOf(1).equals(info.getToOrOff()) ? "上班签到 " : "下班签到 ")
                                .append(info.getTimeStr()).append("  ").append(info.getLocation()).append("\n");
                    }
                }
                // trim drops the newline after the last record; with no records the placeholder
                // text is shown instead.
                tv_records.setText(records.length() > 0 ? records.toString().trim() : "今日暂无打卡记录");
                break;
            case "zs/office/attendance/attendance":
            case "zs/office/attendance/beyondAttendance":
                showToast("打卡成功");
                // Reloading after a punch refreshes the record list, so the next tap sends toOrOff
                // 2.
                attendanceRuleAndInfo();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }
}
