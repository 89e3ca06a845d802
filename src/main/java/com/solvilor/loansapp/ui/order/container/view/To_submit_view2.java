/*
 * Builds the read-only vehicle section of an order detail screen from one OrderDetailsVo,
 * inflating a fixed layout and filling it in place. Construction runs a fixed sequence: bind the
 * views, set which rows are visible for new versus used cars and for the order's business key,
 * write the field values, then build the appraisal block. Writing values after setting visibility
 * lets the data step override some earlier visibility choices, such as the violation block and the
 * online-price link. One shared click listener handles the appraisal link, the remarks
 * expand/collapse toggle, the add-car action and the price link, and each leads to another screen
 * or a web page.
 */
package com.solvilor.loansapp.ui.order.container.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.order.ViolationAdapter;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.obj.VehicleCredit;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.ui.order.container.orderdetails.CarInfoActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.uploaddata.CarPhotosActivity;
import com.solvilor.loansapp.util.PreferencesUtil;
import com.solvilor.loansapp.util.ScreenUtils;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.Car_webview;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.Public_LinearLayout_2;
import com.solvilor.loansapp.widget.public_webview2;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

public class To_submit_view2 extends LinearLayout {
   /**
    * Shared formatter for mileage and price strings: no grouping, up to four fraction digits, with
    * trailing zeros dropped, so 12.50 prints as "12.5" and 3.00 as "3".
    */
   private DecimalFormat df4 = new DecimalFormat("####.####");
    /**
     * The hosting activity, used to inflate the layout, start screens, read its carType and
     * loan_type, and build the violation adapter; only the order constructor assigns it.
     */
    private ToSubmit_Activity context;

    private ScrollView sv_yCar;//已有车
    private LinearLayout ll_factory;
    private TextView tv_factory;
    private LinearLayout ll_nCar;//无车
    private TextView tv_addCar;

    private Public_LinearLayout_2 car_title;//成交车型
    private TextView yixiang_cars;
    private TextView idea_cartitle;
    private Public_LinearLayout zhidao_sales;
    private Public_LinearLayout chengjiao_sales;
    private Public_LinearLayout shangpai_time;
    private Public_LinearLayout xingshi_gongli;
    private Public_LinearLayout fadongji_code;
    private Public_LinearLayout paizhao_code;
    private Public_LinearLayout location_citys;
    private Public_LinearLayout vcolor;
    private Public_LinearLayout intenation_estimate;
    private Public_LinearLayout intenation_sales;
    private TextView tv_bycarprice;
    private Public_LinearLayout pl_isViolation;
    private Public_LinearLayout pl_transferDate;
    private Public_LinearLayout pl_licenseAre;
    private Public_LinearLayout pl_isAccident;
    private Public_LinearLayout pl_isOverage;

    private LinearLayout car_authenticate_result;//鉴定结果
    private Public_LinearLayout sd;
    private Public_LinearLayout ab;
    private Public_LinearLayout ronum;
    private Public_LinearLayout mile;
    private TextView beizhu_infos;

    private LinearLayout car_violation_result;//违章查询
    private Public_LinearLayout vio_queryDate;//截止日期
    private Public_LinearLayout vio_Num;//违章笔数
    private Public_LinearLayout vio_Amount;//违章总罚金
    private Public_LinearLayout vio_score;//总罚分
    private RecyclerView lv_vio_recyclerview;//违章列表

    private LinearLayout ll_push;//备注展开收起控件
    private LinearLayout ll_car;
    private Public_LinearLayout_2 car_auther_tiaozhuan;//鉴定结果跳转
    private Public_LinearLayout_2 car_violation_tiaozhuan;//违章结果跳转

    private OrderDetailsVo mOrderDetailsVo;
    /**
     * Read once in initView from the vehicle's vtype; the value "new" selects the new-car layout
     * and data path, and any other value, including null, selects the used-car path.
     */
    private String car_type;//车辆类型 new新车

    private Public_LinearLayout pl_actualUserPhone;//实际使用人电话
    private Public_LinearLayout pl_actualUser;//实际使用人
    private Public_LinearLayout pl_gpsSignalType;//信号类型
    private Public_LinearLayout pl_affiliatedType;//产权单位类型
    private Public_LinearLayout pl_affiliatedCompany;//产权单位
    private TextView pl_distributor;//经销商
    private Public_LinearLayout vin_code;//车架编号


    /**
     * 备注收缩时的最大行数
     */
    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 3;
    /**
     * 伸展状态
     */
    private static final int SPREAD_STATE = 2;
    /**
     * 收缩状态
     */
    private static final int SHRINK_UP_STATE = 1;
    /**
     * 初始为收缩状态
     */
    private static int mState = SHRINK_UP_STATE;


    public To_submit_view2(ToSubmit_Activity activity, AttributeSet set) {
        super(activity, set);
        initView();
        initData();
    }

    /**
     * The activity and order must be stored before initView, because initView reads the order
     * straight away and inflates with this context.
     */
    public To_submit_view2(ToSubmit_Activity context, OrderDetailsVo orderDetailsVo) {
        super(context);
        this.context=context;
        mOrderDetailsVo=orderDetailsVo;
        initView();
        initData();

    }

    private void initData() {

    }
    /**
     * car_type has to be set first because all three later steps branch on it. The value step runs
     * after the visibility step so that it can show again rows the visibility step hid.
     */
    private void initView() {
        car_type = mOrderDetailsVo.getVehicle().getVtype();
        initFirstViews();//加载整体布局
        initAllViews();//处理控件显示和隐藏
        initAllDatas();//设置数据
        car_authenticate();//判断汽车认证状态
    }

    /**
     * Writes each vehicle and order value into its row; for many rows a null or empty source value
     * leaves the row's existing text unchanged.
     */
    private void initAllDatas() {
        // 指导价
        String guidePrice = "";
        if(mOrderDetailsVo.getVehicle().getGuidePrice() != null) {
            // longValue drops the fraction, so a guide price of 123456.78 becomes "123456", and
            // 0.9 becomes "0", which is then shown as blank.
            guidePrice = String.valueOf(mOrderDetailsVo.getVehicle().getGuidePrice().longValue());

        }
        // 成交价格
        String dealPrice = "";
        if(mOrderDetailsVo.getVehicle().getDealPrice() != null) {
            dealPrice=String.valueOf(mOrderDetailsVo.getVehicle().getDealPrice().longValue());
        }

        String mileage = "";
        if(mOrderDetailsVo.getVehicle().getMileage() != null) {
            // For example, a mileage of 1.234567 is formatted as "1.2346" (DecimalFormat rounds
            // half-even by default), and 8.0 as "8".
            mileage = df4.format(mOrderDetailsVo.getVehicle().getMileage());
        }

        // New cars show only the brand/model, guide price, deal price and factory model here; the
        // used-car rows were already hidden by initAllViews.
        if("new".equals(car_type)){//新车
            if(!TextUtils.isEmpty(guidePrice)) {
                // A price equal to zero in value, such as "0", is shown blank rather than as 0; an
                // empty string goes through the else branch and is written as-is.
                if(new BigDecimal(0).compareTo(new BigDecimal(guidePrice)) == 0) {
                    zhidao_sales.setText_2("");
                }else {
                    zhidao_sales.setText_2(guidePrice);
                }
            } else {
                zhidao_sales.setText_2(guidePrice);
            }
            T.setCarTypeView(yixiang_cars, mOrderDetailsVo.getVehicle().getVbrand(), "", mOrderDetailsVo.getVehicle().getVmodel());
            if(!TextUtils.isEmpty(dealPrice)) {
                if(new BigDecimal(0).compareTo(new BigDecimal(dealPrice)) == 0) {
                    chengjiao_sales.setText_2("");
                }else {
                    chengjiao_sales.setText_2(dealPrice);
                }
            } else {
                chengjiao_sales.setText_2(dealPrice);
            }
            // The factory model is written only when it is non-empty, so otherwise the text from
            // the layout stays.
            if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getFactoryModel())) {
                tv_factory.setText(mOrderDetailsVo.getVehicle().getFactoryModel());
            }
        }else {
            // For used cars the deal price follows the same zero-means-blank rule as for new cars,
            // and the registration date, mileage, engine number and city are written even when
            // empty.
            T.setCarTypeView(yixiang_cars, mOrderDetailsVo.getVehicle().getVbrand(), "", mOrderDetailsVo.getVehicle().getVmodel());
            if(!TextUtils.isEmpty(dealPrice)) {
                if(new BigDecimal(0).compareTo(new BigDecimal(dealPrice)) == 0) {
                    chengjiao_sales.setText_2("");
                }else {
                    chengjiao_sales.setText_2(dealPrice);
                }
            } else {
                chengjiao_sales.setText_2(dealPrice);
            }
            // 上牌时间
            shangpai_time.setText_2(mOrderDetailsVo.getVehicle().getLicenseDate());

            // 行驶公里数
            xingshi_gongli.setText_2(mileage);
            // 发动机号
            fadongji_code.setText_2(mOrderDetailsVo.getVehicle().getEngineNo());
            // 车辆所在地
            location_citys.setText_2(mOrderDetailsVo.getVehicle().getCityName());
            // 车架编号
            if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getVinNo())) {
                vin_code.setText_2(mOrderDetailsVo.getVehicle().getVinNo());
            }
            // 车牌号
            if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getCarNo())) {
                paizhao_code.setText_2(mOrderDetailsVo.getVehicle().getCarNo());
            }
            // 线上评估价
            if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getEstimatestr())) {  //已知线上评估价
                // Only the exact strings "0.00" and "0" count as unknown here; "0.0" falls through
                // and is parsed and formatted, which displays "0".
                if("0.00".equals(mOrderDetailsVo.getVehicle().getEstimatestr()) || "0".equals(mOrderDetailsVo.getVehicle().getEstimatestr())){    //线上评估价为0时显示未知
                    intenation_estimate.setText_2("未知");
                }else {
                    // This writes straight to the value view, unlike the other rows, which use
                    // setText_2. A non-numeric string here makes new BigDecimal throw.
                    intenation_estimate.getTextView_1().setText(df4.format(new BigDecimal(mOrderDetailsVo.getVehicle().getEstimatestr())));
                }
            }else {
                intenation_estimate.setText_2("未知");
            }
            // 商谈成交价
            if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getProposedPrice())) {
                if("0.00".equals(mOrderDetailsVo.getVehicle().getProposedPrice()) || "0".equals(mOrderDetailsVo.getVehicle().getProposedPrice())){    //商谈成交价为0时显示未知
                    intenation_sales.setText_2("未知");
                }else {
                    // Parsed and then reformatted, so "98000.50" is shown as "98000.5".
                    intenation_sales.getTextView_1().setText(df4.format(new BigDecimal(mOrderDetailsVo.getVehicle().getProposedPrice())));
                }
                // When a proposed price exists, the online-price link is hidden; when it is
                // absent, the link keeps the visibility it had from the layout.
                tv_bycarprice.setVisibility(GONE);
            }else {
                intenation_sales.setText_2("未知");
            }
        }
        // 车辆颜色
        vcolor.setText_2(mOrderDetailsVo.getVehicle().getVcolor());
        // 经销商
        if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getDistributor())) {
            pl_distributor.setText(mOrderDetailsVo.getVehicle().getDistributor());
        }
        // Business keys "202" and "203" are the same two keys that initAllViews uses to show these
        // GPS and property-unit rows, so the values are written only to visible rows.
        if("202".equals(mOrderDetailsVo.getOrder().getBizKey()) || "203".equals(mOrderDetailsVo.getOrder().getBizKey())) {
            // 信号类型
            pl_gpsSignalType.setText_2(mOrderDetailsVo.getVehicle().getGpsSignalType());
            // 产权单位类型
            pl_affiliatedType.setText_2(mOrderDetailsVo.getVehicle().getAffiliatedType());
            // 产权单位
            pl_affiliatedCompany.setText_2(mOrderDetailsVo.getVehicle().getAffiliatedCompany());
        }

        // 是否查询违章
        if(mOrderDetailsVo.getVehicle().getIsViolation() != null) {
            // An Integer of 1 means query and any other non-null value means no query; null leaves
            // the row untouched.
            if(1 == mOrderDetailsVo.getVehicle().getIsViolation()){
                pl_isViolation.setText_2("查询");
            }else {
                pl_isViolation.setText_2("不查询");
            }
        }


        // 过户日期
        if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getTransferDateStr())) {
            pl_transferDate.setText_2(mOrderDetailsVo.getVehicle().getTransferDateStr());
        }
        // 车牌所在地
        if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getLicenseProvince())) {
            // Province and city are joined with no separator.
            pl_licenseAre.setText_2(mOrderDetailsVo.getVehicle().getLicenseProvince()+mOrderDetailsVo.getVehicle().getLicenseCity());
        }
        // 是否发生过事故
        if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getIsAccident())) {
            // Only "1" is read as yes; any other non-empty value is shown as no.
            if("1".equals(mOrderDetailsVo.getVehicle().getIsAccident())) {
                pl_isAccident.setText_2("是");
            }else {
                pl_isAccident.setText_2("否");
            }
        }
        // 是否超标
        if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getIsOverage())) {
            if("1".equals(mOrderDetailsVo.getVehicle().getIsOverage())) {
                pl_isOverage.setText_2("是");
            }else {
                pl_isOverage.setText_2("否");
            }
        }

        // Traffic data decides the final visibility of the violation block. Because this runs
        // after initAllViews, it can show the block for a new car that initAllViews had hidden.
        if(mOrderDetailsVo.getTraffic() != null) {
            car_violation_result.setVisibility(VISIBLE);
            vio_queryDate.setText_2(mOrderDetailsVo.getTraffic().getDate());
            vio_Num.setText_2(mOrderDetailsVo.getTraffic().getTime());
            vio_Amount.setText_2(mOrderDetailsVo.getTraffic().getCount());
            vio_score.setText_2(mOrderDetailsVo.getTraffic().getDegree());
            // The adapter and layout manager are attached only when a violation list exists;
            // otherwise the RecyclerView stays without an adapter while the totals above are still
            // shown.
            if(mOrderDetailsVo.getTraffic().getViolation()!=null){
            //违章列表
            ViolationAdapter adapter = new ViolationAdapter(context, mOrderDetailsVo.getTraffic().getViolation(),ScreenUtils.getScreenWidth(context));
            lv_vio_recyclerview.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            lv_vio_recyclerview.setLayoutManager(manager);
            }
        }else{
            car_violation_result.setVisibility(GONE);
        }
    }

    /**
     * 初始化视图
     */
    private void initAllViews() {
        // 新车处理
        if("new".equals(car_type)) {
            // New cars hide every used-car-only row, including the violation block and the
            // online-price link, and the actual-user rows are hidden on both paths.
            car_title.setWarn("0");
            pl_actualUser.setVisibility(GONE);
            pl_actualUserPhone.setVisibility(GONE);
            vin_code.setVisibility(GONE);
            shangpai_time.setVisibility(GONE);
            xingshi_gongli.setVisibility(GONE);
            fadongji_code.setVisibility(GONE);
            location_citys.setVisibility(GONE);
            paizhao_code.setVisibility(GONE);
            intenation_estimate.setVisibility(GONE);
            intenation_sales.setVisibility(GONE);
            tv_bycarprice.setVisibility(GONE);
            car_violation_result.setVisibility(GONE);
            pl_isViolation.setVisibility(GONE);
            pl_isAccident.setVisibility(GONE);
            pl_isOverage.setVisibility(GONE);
            pl_licenseAre.setVisibility(GONE);

        }else {
            // Used cars hide the factory-model and guide-price rows and turn the title into a link
            // labelled "查看车辆照片".
            pl_actualUser.setVisibility(GONE);
            pl_actualUserPhone.setVisibility(GONE);
            ll_factory.setVisibility(GONE);
            zhidao_sales.setVisibility(GONE);
            car_title.setDetatil(1);
            car_title.setTextRight("查看车辆照片");
            // Opens CarPhotosActivity through the activity's map-based startActivity, passing the
            // whole order, type 1, and the order's apply number under the key "userId".
            car_title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("mOrderDetailsVo", mOrderDetailsVo);
                    params.put("type",1);
                    params.put("userId",mOrderDetailsVo.getOrder().getApplyNo());
                    context.startActivity(CarPhotosActivity.class, params);
                }
            });
            car_violation_result.setVisibility(VISIBLE);
        }
        // 交易模式
        if(!TextUtils.isEmpty(mOrderDetailsVo.getOrder().getTransactionMode()) && "车抵贷".equals(mOrderDetailsVo.getOrder().getTransactionMode())) {
            // The transfer-date row is shown only when the transaction mode is exactly "车抵贷".
            pl_transferDate.setVisibility(VISIBLE);
        }else {
            pl_transferDate.setVisibility(GONE);
        }

        //根据是否已有车辆信息，选择显示布局
        if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getTid())){
            // A non-empty vehicle tid means a vehicle is attached, so the detail scroll view is
            // shown instead of the empty-state layout.
            sv_yCar.setVisibility(VISIBLE);
            ll_nCar.setVisibility(GONE);
        }else {
            //当前用户是申请人 订单为在手单 订单状态不是待提交贷款信息时才显示加车
            if(getUserData(context).getTid().equals(mOrderDetailsVo.getOrder().getApplyNo())
                    && mOrderDetailsVo.getOrder().getIsInhand() == 1
                    && !"待提交贷款信息".equals(mOrderDetailsVo.getOrder().getOrderState())){
                // The add-car button appears only when all three checks pass: the logged-in user's
                // tid equals the order's apply number, isInhand is 1, and the order state is not
                // "待提交贷款信息".
                tv_addCar.setVisibility(VISIBLE);
            }else {
                tv_addCar.setVisibility(GONE);
            }
            sv_yCar.setVisibility(GONE);
            ll_nCar.setVisibility(VISIBLE);
        }

        // 业务类型为202或203时显示gps,产权信息
        if("202".equals(mOrderDetailsVo.getOrder().getBizKey()) || "203".equals(mOrderDetailsVo.getOrder().getBizKey())) {
            // Business keys "202" and "203" show the GPS and property-unit rows; every other key,
            // including null, hides them.
            pl_gpsSignalType.setVisibility(VISIBLE);
            pl_affiliatedType.setVisibility(VISIBLE);
            pl_affiliatedCompany.setVisibility(VISIBLE);
        }else {
            pl_gpsSignalType.setVisibility(GONE);
            pl_affiliatedType.setVisibility(GONE);
            pl_affiliatedCompany.setVisibility(GONE);
        }

    }

    /**
     * Holds the vehicle-credit key chosen in car_authenticate; the click listener reads it later
     * to decide whether the appraisal link does anything.
     */
    private String key="";

    /**
     * 汽车认证状态判断
     */
    public void car_authenticate() {
        // New cars never show the appraisal section. For used cars, the section starts visible and
        // is then narrowed by what the vehicle-credit map contains.
        if("new".equals(car_type)) {
            car_authenticate_result.setVisibility(GONE);
        }else {
            car_authenticate_result.setVisibility(VISIBLE);
            if(mOrderDetailsVo.getVehicle().getVehicleCredit()!= null) {
                // 取最后一个键
                for(String s:mOrderDetailsVo.getVehicle().getVehicleCredit().keySet()) {
                    // After the loop, key holds whichever key the map's iteration returns last; an
                    // empty map leaves the previous value, which starts as "".
                    key=s;
                }
                // An empty key hides the appraisal section and removes the link's click handling.
                if(TextUtils.isEmpty(key)){
                    car_auther_tiaozhuan.setWarn(null);
                    car_auther_tiaozhuan.setOnClickListener(null);
                    ll_car.setVisibility(GONE);
                    beizhu_infos.setVisibility(GONE);
                    car_authenticate_result.setVisibility(GONE);
                }
                // Key "1" marks a structured appraisal result: it activates the link and fills the
                // four detail rows. Any other key shows its value as remark text instead.
                if("1".equals(key)){
                    car_auther_tiaozhuan.setOnClickListener(mOnClickListener);
                    car_auther_tiaozhuan.setWarn("v");
                    car_auther_tiaozhuan.setDetatil(1);
                    ll_car.setVisibility(VISIBLE);
                    beizhu_infos.setVisibility(GONE);
                    // The map value's toString is parsed again as JSON into VehicleCredit, so that
                    // value must print as valid JSON for the four rows to fill.
                    VehicleCredit vehicleCredit=new Gson().fromJson(mOrderDetailsVo.getVehicle().getVehicleCredit().get(key).toString(),VehicleCredit.class);
                    sd.setText_2(vehicleCredit.getSd());
                    ab.setText_2(vehicleCredit.getAb());
                    ronum.setText_2(vehicleCredit.getRonum());
                    mile.setText_2(vehicleCredit.getMile());
                }else {
                    ll_car.setVisibility(GONE);
                    beizhu_infos.setVisibility(VISIBLE);
                    // For keys other than "1", the map value is cast directly to String, so it
                    // must be a String at runtime.
                    beizhu_infos.setText((String) mOrderDetailsVo.getVehicle().getVehicleCredit().get(key));
                }
            }else {
                // With no credit map at all, the section is hidden in the same way as for an empty
                // key.
                car_auther_tiaozhuan.setWarn(null);
                car_auther_tiaozhuan.setOnClickListener(null);
                ll_car.setVisibility(GONE);
                beizhu_infos.setVisibility(GONE);
                car_authenticate_result.setVisibility(GONE);
            }
        }
    }

    /**
     * 控件监听
     */
    OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each branch is chosen by the id of the clicked view, so only views given this
            // listener and matching one of these ids react.
            switch (v.getId()){
                case R.id.car_authe_tiaozhuan://汽车鉴定跳转
                    // Navigation happens only for a structured result; for other keys the listener
                    // stays attached from initFirstViews, but a click does nothing.
                    if("1".equals(key)) {
                        Intent intent = new Intent(context, Car_webview.class);
                        intent.putExtra("carinfo",mOrderDetailsVo.getVehicle().getAppriaisePhoneInfo());
                        intent.putExtra("title","车辆鉴定结果");
                        context.startActivity(intent);
                    }
                    break;
                // These ids share one toggle that switches the remark text between 3 lines and
                // unlimited lines. mState is static, so the current state is shared by every
                // instance of this view.
                case R.id.flexible_linear://下拉
                case R.id.arrow_down://下拉
                case R.id.arrow_up://收起
                    // The first click after class load finds SHRINK_UP_STATE, so it expands the
                    // text to Integer.MAX_VALUE lines; the next click collapses it back to
                    // VIDEO_CONTENT_DESC_MAX_LINE.
                    if(mState==SPREAD_STATE) {
                        beizhu_infos.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);
                        beizhu_infos.requestLayout();
                        mState = SHRINK_UP_STATE;
                    }else if(mState==SHRINK_UP_STATE){
                        beizhu_infos.setMaxLines(Integer.MAX_VALUE);
                        beizhu_infos.requestLayout();
                        mState = SPREAD_STATE;
                    }
                    break;
                case R.id.tv_addCar:
                    // Opens CarInfoActivity for a result with request code 100020, passing action
                    // type 4, the activity's car and loan types, the order tid as series_no, and
                    // the whole order; the result is handled by the activity, not here.
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("actionType", 4);
                    params.put("applyVehType", context.carType);
                    params.put("loanType", context.loan_type);
                    params.put("series_no", mOrderDetailsVo.getOrder().getTid());
                    params.put("mOrderDetailsVo",mOrderDetailsVo);
                    context.startActivityForResult(CarInfoActivity.class, params, 100020);
                    break;
                case R.id.tv_bycarprice://线上评估价
                    // Opens the online price page only when a price URL exists; an empty URL makes
                    // the click a no-op.
                    if(!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getPriceUrl())) {
                        HashMap<String, Object> parameters = new HashMap<>();
                        parameters.put("url", mOrderDetailsVo.getVehicle().getPriceUrl());
                        parameters.put("titleName", "线上评估价(toc)");
                        context.startActivity(public_webview2.class, parameters);
                    }
                    break;
            }
        }
    };

    private void initFirstViews() {
        // The layout is inflated without a parent and added as a single child at the end, so every
        // lookup below searches this inflated tree.
        View view = View.inflate(context, R.layout.to_submit_view2, null);
        /** 实例化控件*/
        //已有车或无车控件
        sv_yCar = (ScrollView) view.findViewById(R.id.sv_yCar);
        ll_factory = (LinearLayout) view.findViewById(R.id.ll_factory);
        tv_factory = (TextView) view.findViewById(R.id.tv_factory);
        ll_nCar = (LinearLayout) view.findViewById(R.id.ll_nCar);
        tv_addCar = (TextView) view.findViewById(R.id.tv_addCar);
        // mOnClickListener is a field initializer, so it already exists when the constructor body
        // reaches this point; otherwise the buttons would get a null listener.
        tv_addCar.setOnClickListener(mOnClickListener);
        //车信息控件
        car_title = (Public_LinearLayout_2) view.findViewById(R.id.car_title);
        idea_cartitle = (TextView) view.findViewById(R.id.idea_cartitle);
        chengjiao_sales = (Public_LinearLayout) view.findViewById(R.id.chengjiao_sales);
        // Each display-only row has its right-hand image hidden as soon as it is bound, before any
        // value is written.
        chengjiao_sales.setImgRightVisibilityGone();
        yixiang_cars = (TextView) view.findViewById(R.id.yixiang_cars);
        pl_actualUserPhone = (Public_LinearLayout) view.findViewById(R.id.pl_actualUserPhone);
        pl_actualUserPhone.setImgRightVisibilityGone();
        pl_actualUser = (Public_LinearLayout) view.findViewById(R.id.pl_actualUser);
        pl_actualUser.setImgRightVisibilityGone();
        vin_code = (Public_LinearLayout) view.findViewById(R.id.vin_code);
        vin_code.setImgRightVisibilityGone();
        pl_gpsSignalType = (Public_LinearLayout) view.findViewById(R.id.pl_gpsSignalType);
        pl_gpsSignalType.setImgRightVisibilityGone();
        pl_affiliatedType = (Public_LinearLayout) view.findViewById(R.id.pl_affiliatedType);
        pl_affiliatedType.setImgRightVisibilityGone();
        pl_affiliatedCompany = (Public_LinearLayout) view.findViewById(R.id.pl_affiliatedCompany);
        pl_affiliatedCompany.setImgRightVisibilityGone();
        pl_distributor = (TextView) view.findViewById(R.id.pl_distributor);
        shangpai_time = (Public_LinearLayout) view.findViewById(R.id.shangpai_time);
        shangpai_time.setImgRightVisibilityGone();
        xingshi_gongli = (Public_LinearLayout) view.findViewById(R.id.xingshi_gongli);
        xingshi_gongli.setImgRightVisibilityGone();
        vcolor = (Public_LinearLayout) view.findViewById(R.id.vcolor);
        vcolor.setImgRightVisibilityGone();
        fadongji_code = (Public_LinearLayout) view.findViewById(R.id.fadongji_code);
        fadongji_code.setImgRightVisibilityGone();
        paizhao_code = (Public_LinearLayout) view.findViewById(R.id.paizhao_code);
        paizhao_code.setImgRightVisibilityGone();
        location_citys = (Public_LinearLayout) view.findViewById(R.id.location_citys);
        location_citys.setImgRightVisibilityGone();
        zhidao_sales = (Public_LinearLayout) view.findViewById(R.id.zhidao_sales);
        zhidao_sales.setImgRightVisibilityGone();
        //鉴定结果控件
        car_authenticate_result = (LinearLayout) view.findViewById(R.id.car_authenticate_result);
        sd = (Public_LinearLayout) view.findViewById(R.id.sd);
        sd.setImgRightVisibilityGone();
        ab = (Public_LinearLayout) view.findViewById(R.id.ab);
        ab.setImgRightVisibilityGone();
        ronum = (Public_LinearLayout) view.findViewById(R.id.ronum);
        ronum.setImgRightVisibilityGone();
        mile = (Public_LinearLayout) view.findViewById(R.id.mile);
        mile.setImgRightVisibilityGone();
        // The appraisal link gets the shared listener here, but car_authenticate may later remove
        // it with setOnClickListener(null) or attach the same listener again.
        car_auther_tiaozhuan = (Public_LinearLayout_2) view.findViewById(R.id.car_authe_tiaozhuan);
        car_auther_tiaozhuan.setOnClickListener(mOnClickListener);
        beizhu_infos = (TextView) view.findViewById(R.id.beizhu_xinxi);

        //展开收起
        ll_push = (LinearLayout) view.findViewById(R.id.flexible_linear);
        ll_car = (LinearLayout) view.findViewById(R.id.ll_car);
        // Only the flexible_linear container is registered for the expand/collapse toggle in this
        // view.
        ll_push.setOnClickListener(mOnClickListener);

        //估价信息
        intenation_estimate = (Public_LinearLayout) view.findViewById(R.id.intenation_estimate);
        intenation_estimate.setImgRightVisibilityGone();
        intenation_sales = (Public_LinearLayout) view.findViewById(R.id.intenation_sales);
        tv_bycarprice = (TextView) view.findViewById(R.id.tv_bycarprice);
        tv_bycarprice.setOnClickListener(mOnClickListener);
        intenation_sales.setImgRightVisibilityGone();
        pl_isViolation = (Public_LinearLayout) view.findViewById(R.id.pl_isViolation);
        pl_isViolation.setImgRightVisibilityGone();
        pl_transferDate = (Public_LinearLayout) view.findViewById(R.id.pl_transferDate);
        pl_transferDate.setImgRightVisibilityGone();
        pl_isAccident =  (Public_LinearLayout) view.findViewById(R.id.pl_isAccident);
        pl_isAccident.setImgRightVisibilityGone();
        pl_licenseAre = (Public_LinearLayout) view.findViewById(R.id.pl_licenseAre);
        pl_licenseAre.setImgRightVisibilityGone();
        pl_isOverage = (Public_LinearLayout) view.findViewById(R.id.pl_isOverage);
        pl_isOverage.setImgRightVisibilityGone();

        //违章控件
        car_violation_result = (LinearLayout) view.findViewById(R.id.car_violation_result);
        car_violation_tiaozhuan = (Public_LinearLayout_2) view.findViewById(R.id.car_violation_tiaozhuan);
        // The violation header gets detail mode 0, while the appraisal header is switched to mode
        // 1 only for a key-"1" result.
        car_violation_tiaozhuan.setDetatil(0);
        vio_queryDate = (Public_LinearLayout) view.findViewById(R.id.vio_queryDate);
        vio_Num = (Public_LinearLayout) view.findViewById(R.id.vio_Num);
        vio_Amount = (Public_LinearLayout) view.findViewById(R.id.vio_Amount);
        vio_score = (Public_LinearLayout) view.findViewById(R.id.vio_score);
        lv_vio_recyclerview = (RecyclerView) view.findViewById(R.id.lv_vio_recyclerview);
        // Attaching the inflated tree makes it the only child of this LinearLayout.
        addView(view);
    }
    /**
     * 获取user信息
     */
    private UserVo getUserData(Context context){
        // Reads the stored user object under "loansapp_user" and casts it to UserVo; initAllViews
        // compares its tid with the order's apply number.
        return (UserVo) PreferencesUtil.getPreferences(context, "loansapp_user");
    }
}
