/*
 * Renders a read-only summary of an order's financing terms from an OrderDetailsVo: product,
 * amounts, term, rate, down payment, per-fee rows and loan-to-value shares. The data constructor
 * stores the order, inflates the layout, binds every child view, then fills it. Much of the
 * visibility and labelling is keyed on the order's bizKey string, and the same set of keys decides
 * both the visibility and the content of the down-payment and total rows. A repayment-plan panel
 * is filled lazily when the loan-amount row is tapped, from a plan object handed in through the
 * setter after construction.
 */
package com.solvilor.loansapp.ui.order.container.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.loandetails_adapter.repayment_play_Adapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.repayment.OrderRepaymentVo;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * A LinearLayout that hosts one inflated to_submit_view4 layout and caches its child rows in the
 * fields below.
 */
public class To_submit_view4 extends LinearLayout {
	private Context mContext;//当前上下文
	private OrderDetailsVo mOrderDetailsVo;//查询详情
	private String orderState;//订单状态
	private TextView tv_hint;//提示
	private Public_LinearLayout loan_product_name_1;
	//意向售价
	private Public_LinearLayout intenation_sales;
	//意向贷款金额
	private Public_LinearLayout tv_customerTotal;
	private Public_LinearLayout tv_customerTotal2;
	private Public_LinearLayout tv_isInstallGps;
	//附加消费额
	private Public_LinearLayout additionalConsumptionAmount;
	//申贷类型
	private Public_LinearLayout orderType;
	//证件类型
	private Public_LinearLayout tv_drivingLicenseType;
	//消费用途
	private Public_LinearLayout tv_consumePurpose;
	//车抵贷用途
    private Public_LinearLayout tv_fundingUsed;
	//贷款金额
	private Public_LinearLayout loan_jine_1;
	//贷款期限
	private Public_LinearLayout loan_qixian_3;
	//贷款利率
	private Public_LinearLayout loan_lilv_1;
	//首付款金额和比例
	private Public_LinearLayout loan_first_money_1;
	//其他征信
	private LinearLayout add_fee;
	
	private int isShouhou;
	private int isTypeSUG; 
	
	// 还款计划
	private LinearLayout repayment_play;
	private ListView set_payment_tv;
	private ImageView close_play;
	private TextView bxsum;
	private Public_LinearLayout zongji_tv_1;
	private LinearLayout ll_zhanbi_precent;
	private TextView zhanbi_precent;
	private TextView yuegong_tv;
	/**
	 * Prints at most four fraction digits, drops trailing zeros and uses no grouping; for example
	 * 12.50 prints as "12.5" and 30000 prints as "30000".
	 */
	private DecimalFormat df4 = new DecimalFormat( "####.####" );
	// 总还款对象
	private OrderRepaymentVo mRepaymentVo;
	private static final String TAG = "To_submit_view4";
	/**
	 * Stores only the second context and neither inflates nor fills the layout, so this instance
	 * has no child rows.
	 */
	public To_submit_view4(Context context, AttributeSet attrs, Context context2) {
		super(context, attrs);
		mContext = context2;
	}
	/**
	 * Field assignment must come before initView, because both binding and filling read
	 * mOrderDetailsVo and its bizKey.
	 */
	public To_submit_view4(Context context,OrderDetailsVo mOrderDetailsVo,String orderState) {
		super(context);
		this.mContext = context;
		this.mOrderDetailsVo = mOrderDetailsVo;
		this.orderState = orderState;
		initView();
		initData();
	}
	/**
	 * Binding has to run before filling, since init_all_datas writes into the rows that
	 * init_all_view looks up.
	 */
	private void initView(){
		View view = View.inflate(mContext, R.layout.to_submit_view4, null);
		addView(view);
		init_all_view(view);
		init_all_datas();
		
	}
	
	
	/**
	 * Assumes getOrder() and its loan amounts, bizKey, and bizfees list are non-null, because they
	 * are dereferenced without checks.
	 */
	private void init_all_datas() {
		// The intended-sale-price row and the red loan-amount warning apply to every vehicle type
		// other than "new", including a null type.
		if (!"new".equals(mOrderDetailsVo.getOrder().getApplyVehType())) {
			intenation_sales.setVisibility(View.VISIBLE);
			intenation_sales.setImgRightVisibilityGone();
			if (mOrderDetailsVo.getVehicle() != null) {
				// "0.00", "0" and empty all mean no price, so the row shows "未知" rather than
				// formatting zero.
				if ("0.00".equals(mOrderDetailsVo.getVehicle().getProposedPrice()) || "0".equals(mOrderDetailsVo.getVehicle().getProposedPrice())
						||TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getProposedPrice())) {
					intenation_sales.setText_2("未知");
				}else {
					BigDecimal bigDecimal = new BigDecimal(mOrderDetailsVo.getVehicle().getProposedPrice());
					intenation_sales.getTextView_1().setText(df4.format(bigDecimal));
				}
				
				
				if (!TextUtils.isEmpty(mOrderDetailsVo.getVehicle().getEstimatestr())) {
					// The loan amount turns red when it exceeds the estimate. For example, 120000
					// against an estimate of "100000" is red. The estimate string must parse as a
					// double.
					if (mOrderDetailsVo.getOrder().getObjectLoanAmount().doubleValue() > Double.valueOf(mOrderDetailsVo.getVehicle().getEstimatestr())) {
						loan_jine_1.getTextView_1().setTextColor(getResources().getColor(R.color.tFFFF4C4C));
					}else {
						loan_jine_1.getTextView_1().setTextColor(getResources().getColor(R.color.tFF333333));
					}
				}else {
					loan_jine_1.getTextView_1().setTextColor(getResources().getColor(R.color.tFF333333));
				}
				
			}else {
				loan_jine_1.getTextView_1().setTextColor(getResources().getColor(R.color.tFF333333));
			}

				
		}
		
		
		
		Log.e("tag", mOrderDetailsVo.getOrder().getRateCalType());
		// A rate type of 0 means the rate is a composite fee rate. Null and any other value label
		// it as an annual rate.
		if ( mOrderDetailsVo.getOrder().getRateCalType() != null && mOrderDetailsVo.getOrder().getRateCalType() == 0) {
			loan_lilv_1.getText_title().setText("综合费率(%)");
		}else {
			loan_lilv_1.getText_title().setText("年化利率(%)");
		}
		
		tv_customerTotal.getTextView_1().setText(""+mOrderDetailsVo.getOrder().getLoanAmount().doubleValue());
		tv_customerTotal2.getTextView_1().setText(""+mOrderDetailsVo.getOrder().getAjustLoanAmount().doubleValue());
		//申贷类型
		orderType.getTextView_1().setText(mOrderDetailsVo.getOrder().getOrderSrcZt());
		additionalConsumptionAmount.getTextView_1().setText(mOrderDetailsVo.getOrder().getAdditionalConsumptionAmount());
		//是否安装GPS
		if(mOrderDetailsVo.getOrder().getIsInstallGps() !=null && 1 ==  mOrderDetailsVo.getOrder().getIsInstallGps()) {
			tv_isInstallGps.getTextView_1().setText("是");
		}else {
			tv_isInstallGps.getTextView_1().setText("否");
		}
		tv_drivingLicenseType.getTextView_1().setText(mOrderDetailsVo.getOrder().getDrivingLicenseType());

		//判断是消费贷还是车抵贷
		if(!TextUtils.isEmpty(mOrderDetailsVo.getOrder().getTransactionMode())&&"车抵贷".equals(mOrderDetailsVo.getOrder().getTransactionMode())) {
			tv_fundingUsed.setVisibility(View.VISIBLE);
			tv_fundingUsed.getTextView_1().setText(mOrderDetailsVo.getOrder().getFundingUsed());
		}else {
			tv_consumePurpose.setVisibility(View.VISIBLE);
			tv_consumePurpose.getTextView_1().setText(mOrderDetailsVo.getOrder().getConsumePurpose());
		}
		
	
		
		
		//产品名称
		loan_product_name_1.getTextView_1().setText(mOrderDetailsVo.getOrder().getProductName());
		loan_product_name_1.setImgRightVisibilityGone();
		//贷款金额
		isShouhou = Integer.parseInt(mOrderDetailsVo.getOrder().getBizKey());
		// Casting to int truncates the fraction, so 15000.80 shows as "15000".
		int loanAmount = (int)Double.parseDouble(mOrderDetailsVo.getOrder().getObjectLoanAmount().toString());
		// For keys 102 and 112 the row is retitled as the expected financing amount; the shown
		// value is truncated the same way.
		if("102".equals(mOrderDetailsVo.getOrder().getBizKey())||"112".equals(mOrderDetailsVo.getOrder().getBizKey())) {
			loan_jine_1.getText_title().setText("期望融资额(元)");
			loan_jine_1.getTextView_1().setText(""+mOrderDetailsVo.getOrder().getObjectLoanAmount().intValue());
		}else {
			loan_jine_1.getTextView_1().setText(""+loanAmount);	
		}
		// Tapping the amount fills the panel with the plan's total and a fresh adapter over its
		// repayment list each time. close_play hides the panel again.
		loan_jine_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(mRepaymentVo != null) {
					repayment_play.setVisibility(View.VISIBLE);
					bxsum.setText(df4.format(mRepaymentVo.getTotalAmount()) + "元");
					repayment_play_Adapter adapter = new repayment_play_Adapter(mContext, mRepaymentVo.getRepaymentList(), R.layout.setpayment_list_layout);
					set_payment_tv.setAdapter(adapter);
				}else {
					Toast.makeText(mContext, "暂时没有还款计划", Toast.LENGTH_LONG).show();
				}
			}
		});
		//贷款期限
		loan_qixian_3.getTextView_1().setText(mOrderDetailsVo.getOrder().getLoanLimit()+"期");
		loan_qixian_3.setImgRightVisibilityGone();
		//贷款利率
		if(mOrderDetailsVo.getOrder().getLoanInterestRate() != null && !TextUtils.isEmpty(String.valueOf(mOrderDetailsVo.getOrder().getLoanInterestRate()))){
			loan_lilv_1.getTextView_1().setText(df4.format(mOrderDetailsVo.getOrder().getLoanInterestRate()));
		}else{
			loan_lilv_1.getTextView_1().setText("0");
		}	
		loan_lilv_1.setImgRightVisibilityGone();
		loan_first_money_1.setImgRightVisibilityGone();
		
		
		//其他征信
		add_fee.removeAllViews();
		for (int i = 0; i < mOrderDetailsVo.getOrder().getBizfees().size(); i++) {
			View view = LayoutInflater.from(mContext).inflate(R.layout.othercreidit_child,null);
			TextView tv_key = view.findViewById(R.id.tv_key);//其他征信key
			ImageView iv_img = view.findViewById(R.id.iv_img);//是否查看图片
			ImageView iv_canrong = view.findViewById(R.id.iv_canrong);
			ImageView iv_jiarong = view.findViewById(R.id.iv_jiarong);
			ImageView iv_tiaoe = view.findViewById(R.id.iv_tiaoe);
			TextView tv_value = view.findViewById(R.id.tv_value);
			// Each fee row shows at most one marker, chosen by involve type: 1 shows canrong, 2
			// shows jiarong and 3 shows tiaoe. The chosen marker appears and is selected only when
			// beAjust is non-zero. A null or other type hides all three.
			if (mOrderDetailsVo.getOrder().getBizfees().get(i).getInvolveType() != null && 1 == mOrderDetailsVo.getOrder().getBizfees().get(i).getInvolveType()) {
				iv_jiarong.setVisibility(View.GONE);
				iv_tiaoe.setVisibility(View.GONE);
				if (mOrderDetailsVo.getOrder().getBizfees().get(i).getBeAjust() == 0  ) {
					iv_canrong.setVisibility(View.GONE);
					iv_canrong.setSelected(false);
				}else {
					iv_canrong.setVisibility(View.VISIBLE);
					iv_canrong.setSelected(true);
				}


			}else if (mOrderDetailsVo.getOrder().getBizfees().get(i).getInvolveType() != null && 2 == mOrderDetailsVo.getOrder().getBizfees().get(i).getInvolveType() ) {
				iv_canrong.setVisibility(View.GONE);
				iv_tiaoe.setVisibility(View.GONE);
				if (mOrderDetailsVo.getOrder().getBizfees().get(i).getBeAjust() == 0) {
					iv_jiarong.setVisibility(View.GONE);
					iv_jiarong.setSelected(false);
				}else {
					iv_jiarong.setVisibility(View.VISIBLE);
					iv_jiarong.setSelected(true);
				}

			}else if (mOrderDetailsVo.getOrder().getBizfees().get(i).getInvolveType() != null && 3 == mOrderDetailsVo.getOrder().getBizfees().get(i).getInvolveType() ) {
				iv_jiarong.setVisibility(View.GONE);
				iv_canrong.setVisibility(View.GONE);
				if (mOrderDetailsVo.getOrder().getBizfees().get(i).getBeAjust() == 0) {
					iv_tiaoe.setVisibility(View.GONE);
					iv_tiaoe.setSelected(false);
				}else {
					iv_tiaoe.setVisibility(View.VISIBLE);
					iv_tiaoe.setSelected(true);
				}
			}else {
				iv_jiarong.setVisibility(View.GONE);
				iv_canrong.setVisibility(View.GONE);
				iv_tiaoe.setVisibility(View.GONE);
			}

			// A null fee value leaves the value text at its layout default; the image marker is
			// hidden on every row.
			tv_key.setText(mOrderDetailsVo.getOrder().getBizfees().get(i).getFeeName()+"(元)");
			if (mOrderDetailsVo.getOrder().getBizfees().get(i).getFeeVal() != null) {
				tv_value.setText(df4.format(mOrderDetailsVo.getOrder().getBizfees().get(i).getFeeVal()) + "");
			}
			iv_img.setVisibility(View.GONE);
			add_fee.addView(view);
		}
		
		//首付款金额和比例、总计
		if ("100".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"110".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"203".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"202".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"113".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"102".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"103".equals(mOrderDetailsVo.getOrder().getBizKey())) {
			if (mOrderDetailsVo.getOrder().getOrderDownpaymentRate() != null) {
				// The down payment is shown as a truncated amount followed by the rate times 100.
				// For example, 30000.5 and 0.3 show as "30000/30%".
				loan_first_money_1.getTextView_1().setText(String.valueOf(mOrderDetailsVo.getOrder().getDownpaymentCost().intValue()) + "/" + df4.format(mOrderDetailsVo.getOrder().getOrderDownpaymentRate().multiply(new BigDecimal("100"))) + "%");
			}else {
				loan_first_money_1.getTextView_1().setText(String.valueOf(mOrderDetailsVo.getOrder().getDownpaymentCost().intValue()));
			}
			zongji_tv_1.getTextView_1().setText(String.valueOf(mOrderDetailsVo.getOrder().getTotalCost().intValue()));
			zongji_tv_1.setImgRightVisibilityGone();
		}
		
		//占线上评估价(toc)的X%，占车辆价格的X%
		if (mOrderDetailsVo.getOrder().getProportion() != null) {
			ll_zhanbi_precent.setVisibility(View.VISIBLE);
			if (mOrderDetailsVo.getOrder().getObjectLoanAmount() != null && mOrderDetailsVo.getVehicle() != null && mOrderDetailsVo.getVehicle().getDealPrice() != null && mOrderDetailsVo.getVehicle().getDealPrice().signum() != 0) {
				// The zero check keeps divide from throwing ArithmeticException. Dividing at scale
				// 4 with rounding mode 0 (ROUND_UP) turns 80000/120000 into 0.6667, which shows as
				// "66.67%".
				zhanbi_precent.setText("占线上评估价(toc)的"+df4.format(mOrderDetailsVo.getOrder().getProportion().multiply(new BigDecimal("100")))+"%,"+
						"占车辆价格的"+df4.format(mOrderDetailsVo.getOrder().getObjectLoanAmount().divide(mOrderDetailsVo.getVehicle().getDealPrice(),4,0).multiply(new BigDecimal("100")))+"%"
						);
			}else {
				zhanbi_precent.setText("占线上评估价(toc)的"+df4.format(mOrderDetailsVo.getOrder().getProportion().multiply(new BigDecimal("100")))+"%");
			}

		}
	}
	
	/**
	 * Looks up every row, hides the right-hand arrow on the display-only rows and sets up the
	 * repayment panel's close button. It also sets visibility and hint text by bizKey.
	 */
	private void init_all_view(View view) {
		//比例提示
		ll_zhanbi_precent = view.findViewById(R.id.ll_zhanbi_precent);
		zhanbi_precent = view.findViewById(R.id.zhanbi_precent);
		tv_hint = view.findViewById(R.id.tv_hint);
		loan_product_name_1 = view.findViewById(R.id.loan_product_name_1);
		intenation_sales = view.findViewById(R.id.intenation_sales);
		tv_customerTotal = view.findViewById(R.id.tv_customerTotal);
		tv_customerTotal.setImgRightVisibilityGone();
		tv_customerTotal2 = view.findViewById(R.id.tv_customerTotal2);
		tv_customerTotal2.setImgRightVisibilityGone();

		tv_isInstallGps = view.findViewById(R.id.tv_isInstallGps);
		tv_isInstallGps.setImgRightVisibilityGone();
		additionalConsumptionAmount = view.findViewById(R.id.additionalConsumptionAmount);
		additionalConsumptionAmount.setImgRightVisibilityGone();
		orderType = view.findViewById(R.id.orderType);
		orderType.setImgRightVisibilityGone();
		tv_drivingLicenseType = view.findViewById(R.id.tv_drivingLicenseType);
		tv_drivingLicenseType.setImgRightVisibilityGone();
		tv_consumePurpose = view.findViewById(R.id.tv_consumePurpose);
		tv_consumePurpose.setImgRightVisibilityGone();
       tv_fundingUsed = view.findViewById(R.id.tv_fundingUsed);
       tv_fundingUsed.setImgRightVisibilityGone();
		loan_jine_1 = view.findViewById(R.id.loan_jine_1);
		loan_jine_1.setImglineGone();
		loan_qixian_3 = view.findViewById(R.id.loan_qixian_01);
		// The inflated view is already a child, so looking up on this layout finds the same views
		// as looking up on view.
		loan_lilv_1 = findViewById(R.id.loan_lilv_1);
		loan_first_money_1 = view.findViewById(R.id.loan_first_money_1);
		add_fee = view.findViewById(R.id.add_fee);

		//还款计划
		repayment_play = findViewById(R.id.repayment_play);
		set_payment_tv = findViewById(R.id.set_payment_tv);
		close_play = findViewById(R.id.close_play);
		bxsum = findViewById(R.id.bxsum);
		close_play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				repayment_play.setVisibility(View.GONE);
			}
		});
		zongji_tv_1 = view.findViewById(R.id.zongji_tv_1);
		// The total value is always drawn in the highlight colour.
		zongji_tv_1.getTextView_1().setTextColor(getResources().getColor(R.color.tFFFF4C4C));
		if ("100".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"110".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"203".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"202".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"113".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"102".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"103".equals(mOrderDetailsVo.getOrder().getBizKey())) {		
			zongji_tv_1.setVisibility(View.VISIBLE);
			loan_first_money_1.setVisibility(View.VISIBLE);
		}else {
			zongji_tv_1.setVisibility(View.GONE);
			loan_first_money_1.setVisibility(View.GONE);
		}
		// Keys 100, 110, 202, 203 and 113 get the financed-amount hint and 112 gets the
		// expected-amount hint. Any other key leaves the layout's own hint text.
		if ("100".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"110".equals(mOrderDetailsVo.getOrder().getBizKey()) || 
				"202".equals(mOrderDetailsVo.getOrder().getBizKey()) ||
				"203".equals(mOrderDetailsVo.getOrder().getBizKey())||
				"113".equals(mOrderDetailsVo.getOrder().getBizKey())) {
			tv_hint.setText("标的融资金额已高于保底处置价(tob)");
		}else {
			if ("112".equals(mOrderDetailsVo.getOrder().getBizKey())) {
				tv_hint.setText("期望融资金额已高于保底处置价(tob)");
			}
		}
	}
	/**
	 * Returns the plan last set, or null before setmRepaymentVo is called.
	 */
	public OrderRepaymentVo getmRepaymentVo() {
		return mRepaymentVo;
	}
	/**
	 * It does not refresh an open panel; the new plan appears on the next tap of the loan-amount
	 * row.
	 */
	public void setmRepaymentVo(OrderRepaymentVo mRepaymentVo) {
		this.mRepaymentVo = mRepaymentVo;
	}
	/**
	 * Called last from the data constructor and currently does nothing.
	 */
	private void initData(){
	}
}
