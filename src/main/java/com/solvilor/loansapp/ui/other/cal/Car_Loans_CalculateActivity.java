/*
 * Runs a car-loan calculator screen: the user picks a business type, a product type (and a
 * customer grade for one of them), a financed amount, a financial product, a term and a rate, and
 * the screen shows two running totals before handing everything to
 * Car_Loans_Calculate_ResultActivity. Business types and products arrive from two HTTP queries in
 * onSuccess and fill choice pop-ups; product-type, grade and term picks come back through
 * mHandler. Every input change re-runs the same total logic: customerTotal is the amount plus
 * adjustable type 1/2 fees, and customerTotal2 is either that total scaled by rate formulas and
 * rounded by returnCustomerTotal2, or that total plus adjustable type 3 fees. The fields are
 * shared state across all listeners, so the selection order (business type, then product, then
 * term) matters.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ChoiceProductAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.Public_Choice_Adapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.FinProductV2Vo;
import com.solvilor.loansapp.obj.OrderBizfee;
import com.solvilor.loansapp.obj.PrdBizfeeVo;
import com.solvilor.loansapp.obj.PrdLoanlimitsVo;
import com.solvilor.loansapp.obj.update_3_9.LoanTypeVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.util.ChoiceProductQX_Pop;
import com.solvilor.loansapp.util.ChoiceProduct_Pop;
import com.solvilor.loansapp.util.PMT;
import com.solvilor.loansapp.util.Public_Choice_Pop;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.Public_LinearLayout_3;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//车贷金融产品计算
public class Car_Loans_CalculateActivity extends BaseActivity implements OnClickListener {

	//标准业务类型
	private Public_LinearLayout carloans_type;
	/**
	 * Choosing an entry in this row reaches mHandler with what = 1, and the choice controls
	 * whether customer_score is visible.
	 */
	private Public_LinearLayout product_type; //产品类型
	private Public_LinearLayout customer_score; //客户评分

	/**
	 * Shared pop-up for the business-type list; initDatas1 installs its adapter and the row
	 * callback dismisses it.
	 */
	private Public_Choice_Pop pop; //选择标准业务类型的弹窗
	//标准业务类型
	private ArrayList<LoanTypeVo> businesstype;

	//车贷-标的融资金额
	private Public_LinearLayout_3 carloans_prices;
	//金融产品
	private Public_LinearLayout carloans_product;
	/**
	 * Term row; its text is built as the term value plus "期" and the calculations parse it back to
	 * a number.
	 */
	private  Public_LinearLayout carloans_qx;
	private ContainsEmojiEditText loan_lilv_loans; //月利率

	/**
	 * Product pop-up, created in refreshView and filled with m_choiceAdapter once the product
	 * query returns.
	 */
	private ChoiceProduct_Pop mChoiceProduct_pop;
	private ChoiceProductQX_Pop mChoiceProductQX;
	private ChoiceProductAdapter m_choiceAdapter;
	private List<FinProductV2Vo> list_product; //金融产品-新的

	/**
	 * Filled in the same loop as prdouct_limits_list, so index i in both lists refers to the same
	 * term.
	 */
	private ArrayList<String> prdouct_qixian;  //金融产品下面的期限
	private ArrayList<String> down_payment; //首付比例
	/**
	 * Fee definitions of the selected product; setAllFeeView builds one row per entry, and the row
	 * icons write beAjust back into these objects.
	 */
	private List<PrdBizfeeVo> prdouct_BizfeeVoList; //金融产品下面的所有费用项
	/**
	 * Per-term data of the selected product; mHandler case 3 reads the base rate and the rate
	 * bounds from it by the picked index.
	 */
	private List<PrdLoanlimitsVo> prdouct_limits_list; //金融产品-期限-月利率
	private String choice_product_id;
	private String choice_product_name;
	private Public_Choice_Adapter mAdapter;
	/**
	 * Index into list_product of the selected product; every total calculation reads the product's
	 * adjust rules from this position, so it must be set before those paths run.
	 */
	private int select_postion;
	private BigDecimal car_prices,daikuane1,dengefenqi,monthley_lilv;
	//标的融资总金额
	private String input_money;
	/**
	 * Sent to the result screen under "sumAmout".
	 */
	private double UpSumAmout; //计算需要的入参 （日利率）
	/**
	 * Sent to the result screen under "month_money".
	 */
	private double UpMonthly_money; //计算需要的入参 (月利率)
	//贷款利率
	private BigDecimal yueLilvBegin,yueLilvEnd,mBaseRate;
	private BigDecimal mDecimal_pay; //贷款期数
	/**
	 * Read from the selected product in initInputDatas just before the result screen starts.
	 */
	private String mPaymentMethod; //还款方式 （复利/非复利）

	/**
	 * Holds the raw term value (without the "期" suffix) and is passed on as "one_qixian".
	 */
	private String choice_yuelilv;
	private LinearLayout ll_view;
	/**
	 * Fee value inputs in row order; the loops index bizFeeList and view_et_List with the same i,
	 * so both must grow in step.
	 */
	private ArrayList<ContainsEmojiEditText> view_et_List;
	private ArrayList<TextView> view_tv_List;

	private BigDecimal first_money_bili; //首付比例
	private String first_money;
	private TextView tv_bottom;
	/**
	 * Index into businesstype of the chosen business type; stays -1 until a row is tapped in the
	 * business-type pop-up, and select_product and setAllFeeView read businesstype at this index.
	 */
	private int currentIndex=-1;

	/**
	 * Passed into Public_Choice_Adapter when it is built; the business-type row callback acts only
	 * while it is 0, and onClick sets it to 0 or 4 depending on the row tapped.
	 */
	private int flag;
	private TextView loanlilv_tv,lilv_loan_tv;
	private TextView tv_customerTotal,tv_customerTotal2;
	/**
	 * Financed amount plus the adjustable type 1 and 2 fees; rebuilt from the amount field each
	 * time before the fees are added again, so repeated runs do not pile up.
	 */
	private Double customerTotal=0.0;
	/**
	 * Second total shown in tv_customerTotal2: either customerTotal scaled by the rate formulas
	 * and rounded, or customerTotal plus adjustable type 3 fees.
	 */
	private Double customerTotal2=0.0;
	/**
	 * Shows up to four decimals without trailing zeros, e.g. a rate of 1.50000 prints as "1.5".
	 */
	private DecimalFormat df4 = new DecimalFormat("####.####");
	private DecimalFormat df2 = new DecimalFormat("####.##");
	/**
	 * Rounds to a whole number using DecimalFormat's default half-even mode, so 101500.5 prints as
	 * "101500" and 101501.5 as "101502".
	 */
	private DecimalFormat dfInt = new DecimalFormat("#");
	/**
	 * Fee entries produced by T.caclRat in setAllFeeView, kept at the same index as the fee rows
	 * and edit texts; the row icons and the amount watcher update and read its beAjust and
	 * involveType.
	 */
	private ArrayList<OrderBizfee> bizFeeList;

	/**
	 * Hands the layout resource to BaseActivity, which inflates it for this screen.
	 */
	public Car_Loans_CalculateActivity() {
		super(R.layout.cal_car_calculate);
	}

	@Override
	protected void getData() {
		businesstype = new ArrayList<>();
		tv_title.setText("贷款计算");
	}

	@Override
	protected void findView() {
		tv_bottom=findViewById(R.id.public_botoom_2_tv);
		tv_bottom.setText("立即计算");
		tv_bottom.setOnClickListener(this);
		tv_bottom.setSelected(true);
		carloans_type= findViewById(R.id.carloans_type);
		carloans_type.setOnClickListener(this);

		product_type = (Public_LinearLayout)findViewById(R.id.product_type);
		product_type.getTextView_1().setHint("请选择");
		product_type.setOnClickListener(this);

		customer_score = (Public_LinearLayout)findViewById(R.id.customer_score);
		customer_score.getTextView_1().setHint("请选择");
		customer_score.setOnClickListener(this);

		carloans_product= findViewById(R.id.carloans_product);
		carloans_product.setOnClickListener(this);

		carloans_qx= findViewById(R.id.carloans_qx);
		carloans_qx.setOnClickListener(this);
		loan_lilv_loans = (ContainsEmojiEditText)findViewById(R.id.loan_lilv_loans);
		// Every edit of the rate field, including text set in code by mHandler, runs the fee
		// rebuild and range check in LilvChangeListener.
		loan_lilv_loans.addTextChangedListener(LilvChangeListener);
		ll_view = findViewById(R.id.ll_view);

		loanlilv_tv = findViewById(R.id.loanlilv_tv);
		tv_customerTotal = findViewById(R.id.tv_customerTotal);
		tv_customerTotal2 = findViewById(R.id.tv_customerTotal2);
		lilv_loan_tv = findViewById(R.id.lilv_loan_tv);
		carloans_prices = (Public_LinearLayout_3) findViewById(R.id.carloans_prices); //融资金额
		carloans_prices.getEditText().setHint("请填写标的融资金额");
		carloans_prices.getEditText().setHintTextColor(Color.parseColor("#B3B3B3"));
		// Eight characters allow at most 99999999, which matches the upper limit checked in
		// TextChangeListener.
		InputFilter[] filters = { new InputFilter.LengthFilter(8)};//设置文本最大长度
		carloans_prices.getEditText().setFilters(filters);
		carloans_prices.getEditText().addTextChangedListener(TextChangeListener);
		carloans_type.getTextView_1().setHint("请选择");
		carloans_type.getTextView_1().setHintTextColor(Color.parseColor("#B3B3B3"));
		carloans_product.getTextView_1().setHint("请选择");
		carloans_product.getTextView_1().setHintTextColor(Color.parseColor("#B3B3B3"));
		carloans_qx.getTextView_1().setHint("请选择");
		carloans_qx.getTextView_1().setHintTextColor(Color.parseColor("#B3B3B3"));
		prdouct_qixian = new ArrayList<>();
		down_payment = new ArrayList<>();
	}

	/**
	 * 业务类型列表
	 * @param mChannelList
	 */
	private void initDatas1(final ArrayList<LoanTypeVo> mChannelList) {
		mAdapter = new Public_Choice_Adapter(Car_Loans_CalculateActivity.this, mChannelList, R.layout.set_choiceproduct_items, flag);
		mAdapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View view, int postion) {
				// The row callback reads flag at tap time, not the value passed when the adapter
				// was built.
				int mop = flag;
				if(mop==0){
					currentIndex = postion;
					carloans_type.setText_2(mChannelList.get(postion).getBizName());
					pop.getmPopWindow().dismiss();

					carloans_qx.setText_2("");
					carloans_product.setText_2("");
					loan_lilv_loans.setText("");
				}

			}
		});
	}

	/**
	 * Builds mAdapter over a plain string list with the same row layout and flag; its callback
	 * reads flag and changes no state.
	 */
	private void initDatas(final ArrayList<String> mChannelList) {
		mAdapter = new Public_Choice_Adapter(Car_Loans_CalculateActivity.this, mChannelList, R.layout.set_choiceproduct_items, flag);
		mAdapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View view, int postion) {
				int mop = flag;
			}
		});
	}

	/**
	 * Builds the product adapter; tapping a product records its id, name and index, recomputes the
	 * second total and, when the product differs from the one shown, reloads its terms and fee
	 * rows.
	 */
	private void initDatasProduct() {
		m_choiceAdapter = new ChoiceProductAdapter(this, list_product, R.layout.set_choiceproduct_items);
		m_choiceAdapter.setProductId("");
		m_choiceAdapter.setOnCustomListener(new OnCustomListener() {

			@SuppressLint("SetTextI18n")
			@Override
			public void onCustomerListener(View view, int postion) {
				choice_product_name = list_product.get(postion).getName();
				choice_product_id = list_product.get(postion).getTid();
				select_postion=postion;
				mChoiceProduct_pop.getmPopWindow().dismiss();
				// Read before the new name is shown, so it still holds the previous product and
				// can be compared with the new choice below.
				String temp = carloans_product.getTextView_1().getText().toString().trim();
				carloans_product.setText_2(choice_product_name);
				 // The first total starts as the bare financed amount; setAllFeeView adds the fees
				 // when the product changes.
				 tv_customerTotal.setText(carloans_prices.getEditText().getText().toString());
				// A rate calculation type of "0" selects the first label; any other value selects
				// the second.
				if("0".equals(list_product.get(postion).getRateCalType())){
					loanlilv_tv.setText("综合费率(%)");
				}else {
					loanlilv_tv.setText("年化利率(%)");
				}
				// Defaults for a product with beAdjust other than 1: with ruleRemainder -1,
				// returnCustomerTotal2 returns its input unchanged.
				int ruleInteger=0;
				int ruleRemainder=-1;
				int ajustMethod = list_product.get(select_postion).getAjustMethod();
				int beAdjust = list_product.get(select_postion).getBeAdjust();
				if (beAdjust==1){
					ruleRemainder = list_product.get(select_postion).getRuleRemainder();
					ruleInteger = list_product.get(select_postion).getRuleInteger();}
				String withholdMode = list_product.get(select_postion).getWithholdMode();
				// The rate-scaled total is used only when ajustMethod is 0 and beAdjust is 1; any
				// other product shows the first total unchanged as the second.
				if(ajustMethod==0&&beAdjust==1){
					if(!TextUtils.isEmpty(loan_lilv_loans.getText().toString().trim())&&!TextUtils.isEmpty(carloans_qx.getTextView_1().getText().toString())){
						Double ConsultaFee =0.00;

						BigDecimal lilv = new BigDecimal(loan_lilv_loans.getText().toString().trim()).divide(new BigDecimal(100));
						// The term label is built as the term value followed by "期", so the "期"
						// suffix is removed and the rest is taken as the month count.
						Double months = Double.parseDouble(carloans_qx.getTextView_1().getText().toString().replace("期", "").trim());
						// This local flag shadows the field flag used by the choice adapters; it
						// holds the product's rate calculation type.
						int flag = Integer.parseInt(list_product.get(select_postion).getRateCalType());
						String costing_method_calstr = list_product.get(select_postion).getCostingMethodCal();
						// 只用于显示，不改动 customerTotal2
						Double adjustedTotal;
						if (flag==0){
							if ("等额分期 (费率计算)".equals(costing_method_calstr)){
								// Rate-type 0 with the matching costing string: total × (1 +
								// rate/100) ÷ (1 + base/100), e.g. 100000 × 1.12 ÷ 1.10 ≈
								// 101818.18 for a rate of 12 and a base of 10.
								adjustedTotal = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
							}else {
								// Same scaling, but the base rate is first run through
								// PMT.calculateRate with the month count.
								adjustedTotal = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+ PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
							}
						}else {
							if ("等额分期 (费率计算)".equals(costing_method_calstr)){
								// For other rate types the entered rate is run through
								// PMT.calculateRate with the month count before scaling.
								adjustedTotal = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
							}else {
								adjustedTotal = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
							}
						}
						// Rounds with the product's rule; e.g. 101818.18 with ruleRemainder 0 and
						// ruleInteger -2 becomes 101900.
						tv_customerTotal2.setText(""+String.valueOf(returnCustomerTotal2(ruleInteger,ruleRemainder,adjustedTotal)));
					}
				}else{
					tv_customerTotal2.setText(tv_customerTotal.getText().toString());
				}

				// Old fee rows are dropped only when the product changes, and setAllFeeView below
				// fills the list again.
				if (bizFeeList!=null&&bizFeeList.size()>0&&(!choice_product_name.equals(temp) || TextUtils.isEmpty(temp))){
					// Product-level fee entries are cleared so the type 3 sums elsewhere do not
					// add fees of the earlier product.
					bizFeeList.clear();
				}
				if (!choice_product_name.equals(temp) || TextUtils.isEmpty(temp)) {
					carloans_qx.setText_2(""); //期限
					loan_lilv_loans.setText(""); //月利率
					prdouct_qixian.clear(); //金融产品-期限
					down_payment.clear(); //金融产品-首付比例
					// The term list is rebuilt from this list in the same order, so a term index
					// chosen in the dialog also indexes prdouct_limits_list.
					prdouct_limits_list = list_product.get(select_postion).getPrdLoanlimitsVoList(); //金融产品--期限-月利率的集合
					for (int i = 0; i < prdouct_limits_list.size(); i++) {
						prdouct_qixian.add(String.valueOf(prdouct_limits_list.get(i).getLimits()));
					}

					prdouct_BizfeeVoList = list_product.get(select_postion).getPrdBizfeeVoList(); //返回的所有的费用项-
					// Rebuilds the fee rows and both totals for the new product; this needs
					// select_postion, which was set above.
					setAllFeeView(prdouct_BizfeeVoList);
					// Marks the chosen product in the adapter and redraws the list so the pop-up
					// shows the current selection.
					m_choiceAdapter.setProductId(choice_product_id);
					m_choiceAdapter.notifyDataSetChanged();
				}

			}
		});
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			int info = message.what;
			switch (info) {
				case 1:

					String product_type_str = String.valueOf(message.obj);
					String temp = product_type.getTextView_1().getText().toString();
					// Products are queried per product type, so a different type clears product,
					// term, rate and fee rows; picking the same type again keeps them.
					if (!product_type_str.equals(temp)){
						carloans_product.getTextView_1().setText("");
						carloans_qx.getTextView_1().setText("");
						loan_lilv_loans.setText("");
						ll_view.removeAllViews();
					}
					product_type.setText_2(product_type_str);
					// The grade row is shown only for the second product-type entry; otherwise its
					// text is cleared so select_product sends an empty grade.
					if ("续贷产品".equals(product_type_str)){
						customer_score.setVisibility(View.VISIBLE);
					}else{
						customer_score.setText_2("");
						customer_score.setVisibility(View.GONE);
					}

					break;
				case 2:
					String customer_score_str= String.valueOf(message.obj); //客户评分a/b/c/d
					customer_score.setText_2(customer_score_str);
					break;
				case 3:
					// arg1 is read as the position in prdouct_qixian, which is also the position
					// in prdouct_limits_list.
					Integer index_pos_type3 = message.arg1;
					carloans_qx.setText_2(prdouct_qixian.get(index_pos_type3)+"期");
					mBaseRate=prdouct_limits_list.get(index_pos_type3).getBaseRate();
					yueLilvBegin= prdouct_limits_list.get(index_pos_type3).getRateBeg();
					yueLilvEnd= prdouct_limits_list.get(index_pos_type3).getRateEnd();
					// Prefills the rate with the upper bound; this setText fires
					// LilvChangeListener, which rebuilds the fee rows and runs the range check.
					loan_lilv_loans.setText(df4.format(yueLilvEnd));
					choice_yuelilv =prdouct_qixian.get(index_pos_type3);
					// Registers the rate watcher again each time a term is chosen.
					loan_lilv_loans.addTextChangedListener(LilvChangeListener);
				break;
			}
		}
	};

	/**
	 * Rate field watcher: rebuilds the fee rows when amount and term are present, shows a range
	 * message, and in afterTextChanged limits the text to four decimals.
	 */
	TextWatcher LilvChangeListener = new TextWatcher() {
		private String previousText = "";
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
			// Kept so afterTextChanged can restore the last text when the new text starts with
			// "00".
			previousText = s.toString();

		}

		@Override
		public void onTextChanged(CharSequence str, int start, int before,
								  int count) {
			if(str.length() > 0){

				// Runs only for text that either T check accepts, so partial input such as "."
				// does nothing here.
				if(T.isIntegerNumber(str.toString().trim())|| T.isFloatPointNumber(str.toString().trim())){
					if(!TextUtils.isEmpty(carloans_prices.getEditText().getText().toString().trim())&&!TextUtils.isEmpty(carloans_qx.getTextView_1().getText().toString())){
						if(list_product!=null&&list_product.size()>0){
							// Hides and empties the fee rows before setAllFeeView rebuilds them,
							// which also resets bizFeeList and view_et_List.
							ll_view.setVisibility(View.GONE);
							ll_view.removeAllViews();
							setAllFeeView(prdouct_BizfeeVoList);
						}else{
							showToast("请选择金融产品");
						}
					}

				}
			}else{
				// An empty rate hides the range message instead of showing it.
				lilv_loan_tv.setVisibility(View.GONE);
			}

			if(str.length() > 0){

				if(T.isIntegerNumber(str.toString().trim())|| T.isFloatPointNumber(str.toString().trim())){

					// checkLilv also stores the value in monthley_lilv when it is inside the
					// allowed range.
					checkLilv(str.toString().trim());

				}
			}else{
				lilv_loan_tv.setVisibility(View.GONE);
			}


		}

		@Override
		public void afterTextChanged(Editable s) {
			String tempStr=s.toString();
			// Text such as "005" is replaced with the text before the edit and the cursor is moved
			// to its end.
			if(tempStr.startsWith("00")){
				loan_lilv_loans.setText(previousText);
				loan_lilv_loans.setSelection(loan_lilv_loans.getText().toString().length());
				return;

			}
			if(tempStr.startsWith("00.")){
				loan_lilv_loans.setText(previousText);
				loan_lilv_loans.setSelection(loan_lilv_loans.getText().toString().length());
				return;

			}
			int posDot = tempStr.indexOf(".");
			// No dot, or a dot at the very start such as ".5", leaves the text as typed.
			if (posDot <= 0)
				return;
			// Keeps at most four decimals: for "1.23456" the dot is at 1, five digits follow, and
			// delete(6, 7) removes the fifth so "1.2345" remains.
			if (tempStr.length() - posDot - 1 > 4)
			{
				s.delete(posDot + 1 + 4, posDot + 1 + 4 + 1);
			}

		}
	};


	/**
	 * 车辆融资金额监听
	 */
	public TextWatcher TextChangeListener = new TextWatcher() {
		// Used by afterTextChanged to restore the previous amount text when the new one starts
		// with "00.".
		private String previousText = "";

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

			previousText=s.toString();
		}

		@SuppressLint("NewApi")
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {

			if(s.length() > 0){
				// Text that is not a number, such as "." or "1.2.3", is ignored until it parses.
				if(!T.isIntegerNumber(s.toString().trim()) && !T.isFloatPointNumber(s.toString().trim())){
					return;
				}
				// Range is 1 to 99999999 inclusive; e.g. "0.5" is below 1, so the field and both
				// totals are cleared and a message is shown.
				BigDecimal loan_rz_money = new BigDecimal(s.toString().trim());
				if(loan_rz_money.compareTo(new BigDecimal(1))== -1 || loan_rz_money.compareTo(new BigDecimal(99999999)) == 1){
					showToast("请输入1-99999999之间的数值");
					// Clearing the field runs this watcher again with empty text, which also hides
					// and empties the fee rows.
					carloans_prices.getEditText().setText("");
					customerTotal=0.0;
					customerTotal2=0.0;
					tv_customerTotal.setText("");
					tv_customerTotal2.setText("");
				}else{
					// With a product type chosen, totals are rebuilt only when fee entries exist;
					// without one, the first total is just the amount.
					if(!TextUtils.isEmpty(product_type.getTextView_1().getText().toString())){

						if(bizFeeList!=null&&bizFeeList.size()>0){
							if(!TextUtils.isEmpty(carloans_prices.getEditText().getText().toString().trim())){
								customerTotal = Double.parseDouble(carloans_prices.getEditText().getText().toString().trim());
							}
							for (int i = 0; i < bizFeeList.size(); i++) {
								if((1==bizFeeList.get(i).getInvolveType() || 2==bizFeeList.get(i).getInvolveType())&& 1==bizFeeList.get(i).getBeAjust()){//app可调整
									// Fee values are cut to whole numbers here, so a fee of 1500.8
									// adds 1500.
									customerTotal += bizFeeList.get(i).getFeeVal().intValue();
								}
							}
							tv_customerTotal.setText(""+dfInt.format(customerTotal));
							if(!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())){
								// customerTotal2 starts from the rounded text of the first total,
								// not from the unrounded double.
								customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
							}
							int ruleInteger=0;
							int ruleRemainder=-1;
							int ajustMethod = list_product.get(select_postion).getAjustMethod();
							int beAdjust = list_product.get(select_postion).getBeAdjust();
							if (beAdjust==1){
								ruleRemainder = list_product.get(select_postion).getRuleRemainder();
								ruleInteger = list_product.get(select_postion).getRuleInteger();}
							String withholdMode = list_product.get(select_postion).getWithholdMode();
							// Adjusted products scale and round the total; other products add the
							// adjustable type 3 fees instead.
							if(ajustMethod==0&&beAdjust==1){
								if(!TextUtils.isEmpty(loan_lilv_loans.getText().toString().trim())&&!TextUtils.isEmpty(carloans_qx.getTextView_1().getText().toString())){
									BigDecimal lilv = new BigDecimal(loan_lilv_loans.getText().toString().trim()).divide(new BigDecimal(100));
									Double months = Double.parseDouble(carloans_qx.getTextView_1().getText().toString().replace("期", "").trim());
									int flag = Integer.parseInt(list_product.get(select_postion).getRateCalType());
									String costing_method_calstr = list_product.get(select_postion).getCostingMethodCal();
									if (flag==0){
										if ("等额分期 (费率计算)".equals(costing_method_calstr)){
											customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
										}else {
											customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+ PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
										}
									}else {
										if ("等额分期 (费率计算)".equals(costing_method_calstr)){
											customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
										}else {
											customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
										}
									}
								}
								Log.e("输入标的融资金额监听1customerTotal2",""+String.valueOf(customerTotal2));
								tv_customerTotal2.setText(""+String.valueOf(returnCustomerTotal2(ruleInteger,ruleRemainder,customerTotal2)));
							}else{
								for (int i = 0; i < bizFeeList.size(); i++) {
									if(3==bizFeeList.get(i).getInvolveType() && 1==bizFeeList.get(i).getBeAjust()){//app可调整
										// E.g. a first total of 101500 and one adjustable type 3
										// fee of 2000 give a second total of 103500.
										customerTotal2 += bizFeeList.get(i).getFeeVal().intValue();
									}
								}
								Log.e("输入标的融资金额监听2customerTotal2",""+String.valueOf(customerTotal2));
							tv_customerTotal2.setText(""+String.valueOf(customerTotal2));
							}

						}
					}else{
						// Without a product type the fee rows are ignored and the first total
						// equals the typed amount.
						tv_customerTotal.setText(carloans_prices.getEditText().getText().toString().trim());
						if(list_product!=null&&list_product.size()>0){
							int ruleInteger=0;
							int ruleRemainder=-1;
							int ajustMethod = list_product.get(select_postion).getAjustMethod();
							int beAdjust = list_product.get(select_postion).getBeAdjust();
							if (beAdjust==1){
								ruleRemainder = list_product.get(select_postion).getRuleRemainder();
								ruleInteger = list_product.get(select_postion).getRuleInteger();}
							String withholdMode = list_product.get(select_postion).getWithholdMode();
							// Same adjust rule as in the other paths; here the second total is set
							// only when a rate and a term are both present.
							if(ajustMethod==0&&beAdjust==1){
								if(!TextUtils.isEmpty(loan_lilv_loans.getText().toString().trim())&&!TextUtils.isEmpty(carloans_qx.getTextView_1().getText().toString())){
									if(!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())){
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
									}

									BigDecimal lilv = new BigDecimal(loan_lilv_loans.getText().toString().trim()).divide(new BigDecimal(100));
									Double months = Double.parseDouble(carloans_qx.getTextView_1().getText().toString().replace("期", "").trim());
									int flag = Integer.parseInt(list_product.get(select_postion).getRateCalType());
									String costing_method_calstr = list_product.get(select_postion).getCostingMethodCal();
									if (flag==0){
										if ("等额分期 (费率计算)".equals(costing_method_calstr)){
											customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
										}else {
											customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+ PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
										}
									}else {
										if ("等额分期 (费率计算)".equals(costing_method_calstr)){
											customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
										}else {
											customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
										}
									}
									Log.e("输入标的融资金额监听3customerTotal2",""+String.valueOf(customerTotal2));
									tv_customerTotal2.setText(""+String.valueOf(returnCustomerTotal2(ruleInteger,ruleRemainder,customerTotal2)));
								}
							}else{
								// For products that are not rate-adjusted, both totals show the
								// same amount.
								tv_customerTotal2.setText(tv_customerTotal.getText().toString().trim());
							}
						}

					}
				}
			}else{
				// An emptied amount field clears both totals and removes every fee row.
				tv_customerTotal.setText("");
				tv_customerTotal2.setText("");
				ll_view.setVisibility(View.GONE);
				ll_view.removeAllViews();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			String tempStr=s.toString();
			// Restores the previous text for input such as "00.5", then applies the same
			// four-decimal limit as the rate field.
			if(tempStr.startsWith("00.")){
				carloans_prices.getEditText().setText(previousText);
				carloans_prices.getEditText().setSelection(carloans_prices.getEditText().getText().toString().length());
				return;

			}
			int posDot = tempStr.indexOf(".");
			if (posDot <= 0)
				return;
			if (tempStr.length() - posDot - 1 > 4)
			{
				s.delete(posDot + 1 + 4, posDot + 1 + 4 + 1);
			}

		}
	};


	@Override
	protected void refreshView() {
		pop = new Public_Choice_Pop();
		pop.initPopView(this, R.layout.cal_car_calculate);
		pop.getCancel().setOnClickListener(this);

		mChoiceProduct_pop = new ChoiceProduct_Pop();
		mChoiceProduct_pop.initPopView(this, R.layout.cal_car_calculate,R.layout.set_product_pop);
		mChoiceProduct_pop.getCancel().setOnClickListener(this);
	}

	@Override
	public void onSuccess(final String json, String path) {

		switch (path) {
			case "zs/v2_5/company/businessTypeQuery": //业务类型
				Type businessType = new TypeToken<ArrayList<LoanTypeVo>>() {
				}.getType();
				// Replaces the whole list, so currentIndex from an earlier response may now point
				// at a different entry; a row tap in the new pop-up sets it again.
				businesstype = new Gson().fromJson(json, businessType);
				if(businesstype!=null && !businesstype.isEmpty() ){
					pop.initToastView();
					pop.getTitles().setText("业务类型");
					initDatas1(businesstype);
					pop.getListview().setAdapter(mAdapter);
				}
				break;
			case "zs/v390/product/query": //产品


				Type type_product = new TypeToken<ArrayList<FinProductV2Vo>>() {}.getType();
				ArrayList<FinProductV2Vo> products = new Gson().fromJson(json, type_product);
				// A fresh list is made on each query, so select_postion must be set again by a tap
				// in the product pop-up.
				list_product = new ArrayList<>();
				list_product.addAll(products);
				if(list_product!=null && !list_product.isEmpty() ){
					initDatasProduct();
				}else{
					showToast("没有对应的产品");
				}
				try
				{
					// The pop-up is filled only when products exist; any exception thrown while
					// filling it is caught and dropped.
					if (list_product != null && list_product.size() > 0)
					{
						mChoiceProduct_pop.initToastView();
						mChoiceProduct_pop.getListview().setAdapter(m_choiceAdapter);
					}
				}catch (Exception e){

				}

				break;
		}
	}

	@Override
	public void onClick(View v) {
		hideKeyboard(v);
		switch (v.getId()) {
			case R.id.public_botoom_2_tv: //立即计算
				// Calculation starts only when every field is filled and the rate lies inside the
				// bounds of the chosen term.
				if (CheckIsEmpty()){
					//融资金额
					if(CheckLiLv()){
						initInputDatas(carloans_prices.getEditText().getText().toString());
					}
				}
			break;

			case R.id.cancel_product_pop: //业务品种弹窗
				pop.getmPopWindow().dismiss();
				break;
			case R.id.cancel_product: //产品弹窗
				mChoiceProduct_pop.getmPopWindow().dismiss();
				break;

			case R.id.cancel_product_qx: //期限弹窗
				mChoiceProductQX.getmPopWindow().dismiss();
				break;

			case R.id.carloans_type: //业务类型
				// Setting flag to 0 before the request lets the business-type row callback act on
				// the next tap.
				flag = 0;
				requestBusinessType();
				break;

			case R.id.customer_score: //客户评分
				ArrayList<String> mList3 = new ArrayList<String>();
				mList3.add("A");
				mList3.add("B");
				mList3.add("C");
				mList3.add("D");
				// The grade letters are offered through BindBankDialog with code 2, which mHandler
				// writes into the grade row.
				BindBankDialog.doSetInsuranceAction(Car_Loans_CalculateActivity.this, mList3, 2, mHandler);
				break;

			case R.id.product_type: //产品类型
				ArrayList<String> mList2 = new ArrayList<String>();
				mList2.add("普通产品");
				mList2.add("续贷产品");
				BindBankDialog.doSetInsuranceAction(Car_Loans_CalculateActivity.this, mList2, 1, mHandler);
				break;

			case R.id.carloans_product: //金融产品

				//先判断业务类型是否为空
				if(!TextUtils.isEmpty(carloans_type.getTextView_1().getText().toString())){
					if(!TextUtils.isEmpty(product_type.getTextView_1().getText().toString().trim())){
						if(!TextUtils.isEmpty(carloans_prices.getEditText().getText().toString())){
							select_product();
						}else {
							showToast("请填写标的融资金额");
						}
					}else {
						showToast("请选择产品类型");
					}
				}else {
					showToast("请选择业务类型");
				}
				break;


			case R.id.carloans_qx: //期限

				// Sets flag to 4; the term dialog opens only when a product is chosen and its term
				// list is not empty.
				flag = 4;
				if(!TextUtils.isEmpty(carloans_product.getTextView_1().getText().toString().trim())){
					if(prdouct_qixian!=null&&!prdouct_qixian.isEmpty()){
						BindBankDialog.doSetInsuranceAction(Car_Loans_CalculateActivity.this, prdouct_qixian, 3, mHandler);
					}
				}else {
					showToast("请选择金融产品");
				}

				break;

		}
	}

	/**
	 * 验证月利率范围
	 */
	private boolean CheckLiLv() {
		BigDecimal LILV_DKLV =new BigDecimal(loan_lilv_loans.getText().toString().trim());
		if(LILV_DKLV.compareTo(yueLilvBegin)==-1||LILV_DKLV.compareTo(yueLilvEnd)==1){
			showToast("贷款利率不在范围内");
			return false;
		}else {
			return true;
		}
	}


	/**
	 * 选好条件跳转到计算结果页面
	 */
	private void initInputDatas(String input_money) {
		monthley_lilv = new BigDecimal(loan_lilv_loans.getText().toString().trim());//月利率
		this.input_money = input_money;//贷款金额
		car_prices =  new BigDecimal(input_money);//车价

		mPaymentMethod =  list_product.get(select_postion).getPaymentMethod();
		// Built from the second total's text, so that label must hold a number when this runs.
		BigDecimal daikuane1=new BigDecimal(tv_customerTotal2.getText().toString());

		// Amounts and rates go in as BigDecimal or String, lists as they are, and select_postion
		// as an int, together with the full product list.
		HashMap<String,Object> maps = new HashMap<String,Object>();
		maps.put("car_prces", car_prices); //标的金额
		maps.put("sumAmout", UpSumAmout); //计算需要的参数，日利率
		maps.put("month_money", UpMonthly_money); //计算需要的参数月利率
		maps.put("prdouct_qixian", prdouct_qixian); //期限
		maps.put("prdouct_limits_list", prdouct_limits_list); //金融产品-期限-月利率
		maps.put("down_payment", down_payment);
		maps.put("monthley_lilv", monthley_lilv);//月利率
		maps.put("daikuanjine1", carloans_prices.getEditText().getText().toString()); //标的融资金额
		maps.put("daikuanjine2", daikuane1);
		maps.put("daikuanjine3", tv_customerTotal.getText().toString());
		maps.put("payment", mPaymentMethod); //还款方式（复利/非复利）
		maps.put("yueLilvBegin", yueLilvBegin); //金融产品-期限-月利率
		maps.put("yueLilvEnd", yueLilvEnd); //金融产品-期限-月利率
		maps.put("mBaseRate", mBaseRate); //金融产品-期限-月利率
		maps.put("prdouct_BizfeeVoList", prdouct_BizfeeVoList); //产品费用项集合
		maps.put("one_qixian", choice_yuelilv); //所选期限
		maps.put("postion", select_postion); //选择产品的位置
		maps.put("product", list_product); //金融产品数据
		startActivity(Car_Loans_Calculate_ResultActivity.class,maps);

	}

	/**
	 * 校验利率范围
	 * @param str_lilv
	 * @return
	 */
	public boolean checkLilv(String str_lilv) {
		boolean check_flag = false;
		if (yueLilvBegin != null && yueLilvEnd != null) { //贷款利率范围
			BigDecimal yueLilv_datas = new BigDecimal(str_lilv);
			if (yueLilv_datas.compareTo(yueLilvBegin) == 0 || yueLilv_datas.compareTo(yueLilvBegin) == 1) {
				if (yueLilv_datas.compareTo(yueLilvEnd) == -1 || yueLilv_datas.compareTo(yueLilvEnd) == 0) {
					lilv_loan_tv.setVisibility(View.GONE);
					check_flag = true;
					monthley_lilv = yueLilv_datas; //月利率
				}else{
					lilv_loan_tv.setVisibility(View.VISIBLE);
					lilv_loan_tv.setText("此产品的贷款利率在" + df4.format(yueLilvBegin) + "-" + df4.format(yueLilvEnd) + "之间");
				}
			} else{
				lilv_loan_tv.setVisibility(View.VISIBLE);
				lilv_loan_tv.setText("此产品的贷款利率在"+df4.format(yueLilvBegin)+"-"+df4.format(yueLilvEnd)+"之间");
			}
		}
		return check_flag;
	}

	/**
	 *请求可选的金融产品
	 */
	private void select_product() {

		HashMap<String, String> maps = new HashMap<>();
		maps.put("userId", getUserData().getTid());
		maps.put("mortgageCorpId", getUserData().getCompanyId());
		maps.put("expensive", carloans_prices.getEditText().getText().toString());
		// Needs currentIndex from a business-type pick; it stays -1 until one is made.
		maps.put("bizKey", businesstype.get(currentIndex).getBizKey());
		// The second product-type option is sent as "1", anything else as "0".
		if("续贷产品".equals(product_type.getTextView_1().getText().toString())){
			maps.put("type", "1");
		}else{
			maps.put("type", "0");
		}

		maps.put("grade",customer_score.getTextView_1().getText().toString());
 		HttpUtil.httpPost(this, "zs/v390/product/query", maps, true);
	}

	/**
	 * 请求业务品种
	 */
	private void requestBusinessType() {
		HashMap<String, String> maps = new HashMap<>();
		maps.put("mortgageCorpId",getUserData().getCompanyId());
		HttpUtil.httpPost(this, "zs/v2_5/company/businessTypeQuery", maps, true);
	}

	/**非空性判断*/
	private boolean CheckIsEmpty() {
		if (TextUtils.isEmpty(carloans_type.getTextView_1().getText().toString().trim())) {
			showToast("请选择业务类型");
			return false;
		}
		if (TextUtils.isEmpty(product_type.getTextView_1().getText().toString().trim())) {
			showToast("请选择产品类型");
			return false;
		}
		if (TextUtils.isEmpty(carloans_prices.getEditText().getText().toString().trim())) {
			showToast("请填写标的融资金额");
			return false;
		}
		// Rejects amounts that parse to zero, such as "0" or "0.0".
		if(Double.valueOf(carloans_prices.getEditText().getText().toString().trim()) == 0){
			showToast("请填写标的融资金额");
			return false;
		}

		if (TextUtils.isEmpty(carloans_product.getTextView_1().getText().toString().trim())) {
			showToast("请选择金融产品");
			return false;
		}

		if (TextUtils.isEmpty(carloans_qx.getTextView_1().getText().toString().trim())) {
			showToast("请选择贷款期数");
			return false;
		}
		if (TextUtils.isEmpty(loan_lilv_loans.getText().toString().trim())) {
			showToast("请填写贷款利率");
			return false;
		}
		return true;
	}

	@SuppressLint("NewApi")
	private void setAllFeeView(List<PrdBizfeeVo> prdouct_BizfeeVoList) {
		ArrayList<String> feeNameList = new ArrayList<>();
		// New lists are created on every call; the row click handlers read the fields, so they
		// always work on the latest lists.
		view_et_List= new ArrayList<>();
		view_tv_List = new ArrayList<>();
		bizFeeList = new ArrayList<>();
		// The first total restarts from the amount before the fees below are added.
		if(!TextUtils.isEmpty(carloans_prices.getEditText().getText().toString().trim())){
			customerTotal = Double.parseDouble(carloans_prices.getEditText().getText().toString().trim());
		}
		if(prdouct_BizfeeVoList!=null&&prdouct_BizfeeVoList.size()>0){
			ll_view.setVisibility(View.VISIBLE);
			ll_view.removeAllViews();
			for (int i = 0; i < prdouct_BizfeeVoList.size(); i++) {
				View view = LayoutInflater.from(this).inflate(R.layout.feeview_item_01,ll_view,false);
				final TextView feename_tv = (TextView)view.findViewById(R.id.feename_tv);

				final ImageView iv_canrong = (ImageView)view.findViewById(R.id.iv_canrong);
				final ImageView iv_jiarong = (ImageView)view.findViewById(R.id.iv_jiarong);
				final ImageView iv_tiaoe = (ImageView)view.findViewById(R.id.iv_tiaoe);
				// Each row shows at most one icon, picked by involveType 1, 2 or 3; a selected
				// icon means beAjust is 1.
				if (1==prdouct_BizfeeVoList.get(i).getInvolveType()){
					iv_canrong.setVisibility(View.VISIBLE);
					iv_jiarong.setVisibility(View.GONE);
					iv_tiaoe.setVisibility(View.GONE);
					if(prdouct_BizfeeVoList.get(i).getBeAjust()==0){
						iv_canrong.setSelected(false);
					}else{
						iv_canrong.setSelected(true);
					}
				}else if (2==prdouct_BizfeeVoList.get(i).getInvolveType()){
					iv_canrong.setVisibility(View.GONE);
					iv_jiarong.setVisibility(View.VISIBLE);
					iv_tiaoe.setVisibility(View.GONE);
					if(prdouct_BizfeeVoList.get(i).getBeAjust()==0){
						iv_jiarong.setSelected(false);
					}else{
						iv_jiarong.setSelected(true);
					}
				}else if (3==prdouct_BizfeeVoList.get(i).getInvolveType()){
					iv_canrong.setVisibility(View.GONE);
					iv_jiarong.setVisibility(View.GONE);
					iv_tiaoe.setVisibility(View.VISIBLE);
					if(prdouct_BizfeeVoList.get(i).getBeAjust()==0){
						iv_tiaoe.setSelected(false);
					}else{
						iv_tiaoe.setSelected(true);
					}
				}else{
					iv_canrong.setVisibility(View.GONE);
					iv_jiarong.setVisibility(View.GONE);
					iv_tiaoe.setVisibility(View.GONE);
				}


				// Captured so the click handlers change the fee at this row's index in bizFeeList
				// and in prdouct_BizfeeVoList.
				final int rowIndex = i;
				iv_canrong.setOnClickListener(new OnClickListener(){

					@SuppressLint("SetTextI18n")
					@Override
					public void onClick(View view) {

						// Toggles beAjust between 0 and 1 in both lists, so the choice also holds
						// when the rows are rebuilt from prdouct_BizfeeVoList.
						if(iv_canrong.isSelected()){
							bizFeeList.get(rowIndex).setBeAjust(0);
							prdouct_BizfeeVoList.get(rowIndex).setBeAjust(0);
							iv_canrong.setSelected(false);
						}else{
							bizFeeList.get(rowIndex).setBeAjust(1);
							prdouct_BizfeeVoList.get(rowIndex).setBeAjust(1);
							iv_canrong.setSelected(true);
						}
						if(!TextUtils.isEmpty(carloans_prices.getEditText().getText().toString().trim())){
							customerTotal = Double.parseDouble(carloans_prices.getEditText().getText().toString().trim());
						}

						// Rebuilds the first total from the amount plus the values typed into
						// adjustable type 1 and 2 rows, reading each row's edit text by the same
						// index.
						for (int i = 0; i < bizFeeList.size(); i++) {

									if((1==bizFeeList.get(i).getInvolveType() || 2==bizFeeList.get(i).getInvolveType())&& 1==bizFeeList.get(i).getBeAjust()){//app可调整

										if(!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
											customerTotal += Double.parseDouble(view_et_List.get(i).getText().toString().trim()); //手动输入的费用
										}

									}else{
										if(0==bizFeeList.get(i).getBeAjust() && !TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
											Double.parseDouble(view_et_List.get(i).getText().toString().trim());
										}

									}

						}
						tv_customerTotal.setText(""+dfInt.format(customerTotal));
						if(!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())){
							customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
						}
						int ruleInteger=0;
						int ruleRemainder=-1;
						int ajustMethod = list_product.get(select_postion).getAjustMethod();
						int beAdjust = list_product.get(select_postion).getBeAdjust();
						if (beAdjust==1){
							ruleRemainder = list_product.get(select_postion).getRuleRemainder();
							ruleInteger = list_product.get(select_postion).getRuleInteger();}
						String withholdMode = list_product.get(select_postion).getWithholdMode();
						if(ajustMethod==0&&beAdjust==1){
							if(!TextUtils.isEmpty(loan_lilv_loans.getText().toString().trim())&&!TextUtils.isEmpty(carloans_qx.getTextView_1().getText().toString())){
								BigDecimal lilv = new BigDecimal(loan_lilv_loans.getText().toString().trim()).divide(new BigDecimal(100));
								Double months = Double.parseDouble(carloans_qx.getTextView_1().getText().toString().replace("期", "").trim());
								int flag = Integer.parseInt(list_product.get(select_postion).getRateCalType());
								String costing_method_calstr = list_product.get(select_postion).getCostingMethodCal();
								if (flag==0){
									if ("等额分期 (费率计算)".equals(costing_method_calstr)){
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
									}else {
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+ PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
									}
								}else {
									if ("等额分期 (费率计算)".equals(costing_method_calstr)){
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
									}else {
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
									}
								}
							}
							// Same adjust path as in setAllFeeView, using the first total just
							// recomputed from the typed values.
							tv_customerTotal2.setText(""+returnCustomerTotal2(ruleInteger,ruleRemainder,customerTotal2));
						}else{
							// For products without rate adjustment, adjustable type 3 fees are
							// read from their edit texts and added to the second total.
							for (int i = 0; i < bizFeeList.size(); i++) {
								if(3==bizFeeList.get(i).getInvolveType() && 1==bizFeeList.get(i).getBeAjust()){//app可调整
									if(!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
										customerTotal2 += Double.parseDouble(view_et_List.get(i).getText().toString().trim()); //手动输入的费用
									}
								}
							}
							tv_customerTotal2.setText(""+customerTotal2);
						}


					}
				});

				// Same toggle and recalculation as the type 1 icon; rows of type 1 and 2 both
				// count toward the first total.
				iv_jiarong.setOnClickListener(new OnClickListener(){

					@SuppressLint("SetTextI18n")
					@Override
					public void onClick(View view) {

						if(iv_jiarong.isSelected()){
							bizFeeList.get(rowIndex).setBeAjust(0);
							prdouct_BizfeeVoList.get(rowIndex).setBeAjust(0);
							iv_jiarong.setSelected(false);
						}else{
							bizFeeList.get(rowIndex).setBeAjust(1);
							prdouct_BizfeeVoList.get(rowIndex).setBeAjust(1);
							iv_jiarong.setSelected(true);
						}
						if(!TextUtils.isEmpty(carloans_prices.getEditText().getText().toString().trim())){
							customerTotal = Double.parseDouble(carloans_prices.getEditText().getText().toString().trim());
						}

						for (int i = 0; i < bizFeeList.size(); i++) {
									if((1==bizFeeList.get(i).getInvolveType() || 2==bizFeeList.get(i).getInvolveType())&& 1==bizFeeList.get(i).getBeAjust()){//app可调整

										if(!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
											customerTotal += Double.parseDouble(view_et_List.get(i).getText().toString().trim()); //手动输入的费用
										}

									}else{
										if(0==bizFeeList.get(i).getBeAjust() && !TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
											Double.parseDouble(view_et_List.get(i).getText().toString().trim());
										}
									}

						}
						tv_customerTotal.setText(""+dfInt.format(customerTotal));
						if(!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())){
							customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
						}
						int ruleInteger=0;
						int ruleRemainder=-1;
						int ajustMethod = list_product.get(select_postion).getAjustMethod();
						int beAdjust = list_product.get(select_postion).getBeAdjust();
						if (beAdjust==1){
							ruleRemainder = list_product.get(select_postion).getRuleRemainder();
							ruleInteger = list_product.get(select_postion).getRuleInteger();}
						String withholdMode = list_product.get(select_postion).getWithholdMode();
						if(ajustMethod==0&&beAdjust==1){
							if(!TextUtils.isEmpty(loan_lilv_loans.getText().toString().trim())&&!TextUtils.isEmpty(carloans_qx.getTextView_1().getText().toString())){
								BigDecimal lilv = new BigDecimal(loan_lilv_loans.getText().toString().trim()).divide(new BigDecimal(100));
								Double months = Double.parseDouble(carloans_qx.getTextView_1().getText().toString().replace("期", "").trim());
								int flag = Integer.parseInt(list_product.get(select_postion).getRateCalType());
								String costing_method_calstr = list_product.get(select_postion).getCostingMethodCal();
								if (flag==0){
									if ("等额分期 (费率计算)".equals(costing_method_calstr)){
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
									}else {
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+ PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
									}
								}else {
									if ("等额分期 (费率计算)".equals(costing_method_calstr)){
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
									}else {
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
									}
								}
							}
							tv_customerTotal2.setText(""+returnCustomerTotal2(ruleInteger,ruleRemainder,customerTotal2));
						}else{
							for (int i = 0; i < bizFeeList.size(); i++) {
								if(3==bizFeeList.get(i).getInvolveType() && 1==bizFeeList.get(i).getBeAjust()){//app可调整
									if(!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
										customerTotal2 += Double.parseDouble(view_et_List.get(i).getText().toString().trim()); //手动输入的费用
									}
								}
							}
							tv_customerTotal2.setText(""+customerTotal2);
						}


					}
				});

				// The type 3 toggle leaves the first total as it is and recomputes only the second
				// one from the displayed first total.
				iv_tiaoe.setOnClickListener(new OnClickListener(){
					@SuppressLint("SetTextI18n")
					@Override
					public void onClick(View view) {

						if(iv_tiaoe.isSelected()){
							bizFeeList.get(rowIndex).setBeAjust(0);
							prdouct_BizfeeVoList.get(rowIndex).setBeAjust(0);
							iv_tiaoe.setSelected(false);
						}else{
							bizFeeList.get(rowIndex).setBeAjust(1);
							prdouct_BizfeeVoList.get(rowIndex).setBeAjust(1);
							iv_tiaoe.setSelected(true);
						}
						if(!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())){
							customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
						}
						int ruleInteger=0;
						int ruleRemainder=-1;
						int ajustMethod = list_product.get(select_postion).getAjustMethod();
						int beAdjust = list_product.get(select_postion).getBeAdjust();
						if (beAdjust==1){
							ruleRemainder = list_product.get(select_postion).getRuleRemainder();
							ruleInteger = list_product.get(select_postion).getRuleInteger();}
						String withholdMode = list_product.get(select_postion).getWithholdMode();
						if(ajustMethod==0&&beAdjust==1){
							// Like the other paths, this branch checks the rate and the term before
							// parsing them.
							if(!TextUtils.isEmpty(loan_lilv_loans.getText().toString().trim())&&!TextUtils.isEmpty(carloans_qx.getTextView_1().getText().toString())){
								BigDecimal lilv = new BigDecimal(loan_lilv_loans.getText().toString().trim()).divide(new BigDecimal(100));
								Double months = Double.parseDouble(carloans_qx.getTextView_1().getText().toString().replace("期", "").trim());
								int flag = Integer.parseInt(list_product.get(select_postion).getRateCalType());
								String costing_method_calstr = list_product.get(select_postion).getCostingMethodCal();
								if (flag==0){
									if ("等额分期 (费率计算)".equals(costing_method_calstr)){
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
									}else {
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+ PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
									}
								}else {
									if ("等额分期 (费率计算)".equals(costing_method_calstr)){
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
									}else {
										customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
									}
								}
							}
							// Adjustable type 3 rows are skipped here, so in the adjusted path
							// they do not change the second total.
							for (int i = 0; i < bizFeeList.size(); i++) {
								if(3==bizFeeList.get(i).getInvolveType() && 1==bizFeeList.get(i).getBeAjust()){//app可调整
									continue;
								}else{
									if(0==bizFeeList.get(i).getBeAjust() && !TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
										Double.parseDouble(view_et_List.get(i).getText().toString().trim());
									}
								}
							}
							tv_customerTotal2.setText(""+returnCustomerTotal2(ruleInteger,ruleRemainder,customerTotal2));
						}else{

							// Without rate adjustment the second total becomes the displayed first
							// total plus every adjustable type 3 fee typed in.
							for (int i = 0; i < bizFeeList.size(); i++) {
								if(3==bizFeeList.get(i).getInvolveType() && 1==bizFeeList.get(i).getBeAjust()){//app可调整
									if(!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
										customerTotal2 += Double.parseDouble(view_et_List.get(i).getText().toString().trim()); //手动输入的费用
									}
								}else{
									if(0==bizFeeList.get(i).getBeAjust() && !TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
										Double.parseDouble(view_et_List.get(i).getText().toString().trim());
									}
								}
							}
							tv_customerTotal2.setText(""+customerTotal2);
						}
					}
				});

				// Every row has this input; it is added to view_et_List in row order so the loops
				// can reach it by index.
				ContainsEmojiEditText feevalue_et = (ContainsEmojiEditText) view.findViewById(R.id.feevalue_et);

				feename_tv.setTextColor(getResources().getColor(R.color.tff333333));
				feevalue_et.setHint(prdouct_BizfeeVoList.get(i).getFeeName());
				int demand;
				ArrayList<OrderBizfee> bizs= new ArrayList<>();
				// Only fees with demand "SUG" or "MIN" stay editable; demand becomes 1 for "SUG"
				// and 0 for "MIN", and all other fees are disabled and passed with 2.
				if("SUG".equals(prdouct_BizfeeVoList.get(i).getFeeDemand()) || "MIN".equals(prdouct_BizfeeVoList.get(i).getFeeDemand())){
					demand= "SUG".equals(prdouct_BizfeeVoList.get(i).getFeeDemand())?1:0;
					feeNameList.add(prdouct_BizfeeVoList.get(i).getFeeName());
					T.initText(prdouct_BizfeeVoList.get(i).getFeeName() + "(元) *", feename_tv);
					// The business key of the chosen type is parsed as an Integer, so it must be
					// numeric and currentIndex must be set.
					bizs = T.caclRat(carloans_prices.getEditText().getText().toString().trim(), prdouct_BizfeeVoList.get(i),demand, Integer.valueOf(businesstype.get(currentIndex).getBizKey()),false,false,feevalue_et);
					bizFeeList.addAll(bizs);
					// Adds the fee-input watcher when this row's label matches a collected fee
					// name.
					isModify(feeNameList,i,feename_tv,feevalue_et);
				}else{
					feevalue_et.setOnClickListener(null);
					feevalue_et.setEnabled(false);
					feevalue_et.setClickable(false);
					T.initText(prdouct_BizfeeVoList.get(i).getFeeName() + "(元) *", feename_tv);
					bizs = T.caclRat(carloans_prices.getEditText().getText().toString().trim(), prdouct_BizfeeVoList.get(i),2, Integer.valueOf(businesstype.get(currentIndex).getBizKey()),false,false,feevalue_et);
					bizFeeList.addAll(bizs);
				}
				ll_view.setVisibility(View.VISIBLE);
				ll_view.addView(view);
				view_et_List.add(feevalue_et);
				view_tv_List.add(feename_tv);
			}

			// Starting sum for the first total: fees whose beAjust is not null, that are
			// adjustable and of type 1 or 2, added as whole numbers.
			for (int i = 0; i < bizFeeList.size(); i++) {
				if(bizFeeList.get(i).getBeAjust()!=null){
					if(1==bizFeeList.get(i).getBeAjust() && (1==bizFeeList.get(i).getInvolveType() || 2==bizFeeList.get(i).getInvolveType())){//app可调整
						customerTotal += bizFeeList.get(i).getFeeVal().intValue();
					}else if(bizFeeList.get(i).getBeAjust()==0){
						bizFeeList.get(i).getFeeVal().intValue();
					}
				}
			}
		}

		// Runs even when the product has no fees, in which case both totals come from the amount
		// alone.
		tv_customerTotal.setText(""+dfInt.format(customerTotal));
		if(!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())){
			customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
		}
		int ruleInteger=0;
		int ruleRemainder=-1;
		int ajustMethod = list_product.get(select_postion).getAjustMethod();
		int beAdjust = list_product.get(select_postion).getBeAdjust();
		if (beAdjust==1){
		    ruleRemainder = list_product.get(select_postion).getRuleRemainder();
		    ruleInteger = list_product.get(select_postion).getRuleInteger();}
		String withholdMode = list_product.get(select_postion).getWithholdMode();
		if(ajustMethod==0&&beAdjust==1){
			// The adjusted branch also parses the rate field, so a rate is expected once a term is
			// chosen.
			if(!TextUtils.isEmpty(carloans_prices.getEditText().getText().toString().trim())&&!TextUtils.isEmpty(carloans_qx.getTextView_1().getText().toString())){

				BigDecimal lilv = new BigDecimal(loan_lilv_loans.getText().toString().trim()).divide(new BigDecimal(100));//月利率
				Double months = Double.parseDouble(carloans_qx.getTextView_1().getText().toString().replace("期", "").trim());
				int flag = Integer.parseInt(list_product.get(select_postion).getRateCalType());
				String costing_method_calstr = list_product.get(select_postion).getCostingMethodCal();
				if (flag==0){
					if ("等额分期 (费率计算)".equals(costing_method_calstr)){
						customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
						Log.e("json1",""+customerTotal2);
					}else {
						customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+ PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
						Log.e("json2",""+customerTotal2);
					}
				}else {
					if ("等额分期 (费率计算)".equals(costing_method_calstr)){
						Log.e("json3",""+customerTotal2);
						customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
					}else {
						customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
						Log.e("json4",""+customerTotal2);
					}
				}
				Log.e("lilv",""+lilv.doubleValue());
				Log.e("lilv2",""+PMT.calculateRate(lilv.doubleValue(), months));
				Log.e("flag",""+flag);

				Log.e("mBaseRate",""+mBaseRate.divide(new BigDecimal(100)).doubleValue());
				Log.e("mBaseRate2",""+PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
				Log.e("costing_method_calstr",costing_method_calstr);
				Log.e("json4",""+customerTotal2);
				tv_customerTotal2.setText(""+returnCustomerTotal2(ruleInteger,ruleRemainder,customerTotal2));
			}else{
				tv_customerTotal2.setText(""+customerTotal2);
			}
		}else{
			// Products without rate adjustment add adjustable type 3 fees on top of the first
			// total.
			for (int i = 0; i < bizFeeList.size(); i++) {
				if(bizFeeList.get(i).getBeAjust()!=null){
					if(1==bizFeeList.get(i).getBeAjust() && 3==bizFeeList.get(i).getInvolveType()){//app可调整
						customerTotal2 += bizFeeList.get(i).getFeeVal().intValue();
					}
				}
			}
			Log.e("json5",""+customerTotal2);
			tv_customerTotal2.setText(""+customerTotal2);
		}


	}
	/**
	 * Enables the fee input and attaches its watcher when the label, minus its last two
	 * characters, equals a listed name plus "(元)"; e.g. a label "Fee(元) *" becomes "Fee(元)".
	 */
	private void isModify(List<String> feeNameList, int i, TextView texts, ContainsEmojiEditText et){
		for(int j=0; j < feeNameList.size(); j++){

			String feename = feeNameList.get(j)+"(元)";
			String feeshow = texts.getText().toString().trim();

			if (feename.equals(feeshow.substring(0, feeshow.length() - 2))) {
				et.addTextChangedListener(TextChangeListenerCheckInfo(i ,texts,et));
				et.setEnabled(true);
				et.setClickable(true);
			}
		}
	}
	/**
	 * The watcher rechecks fee index only for text that T.isIntegerNumber accepts, so decimals
	 * typed into a fee do not trigger a recalculation.
	 */
	public TextWatcher TextChangeListenerCheckInfo(final int index,final TextView texts, final ContainsEmojiEditText et) {
		return new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				if (charSequence.length() > 0) {
					// Text the check rejects is ignored, so the totals keep their last values
					// until the input passes.
					if(T.isIntegerNumber(charSequence.toString().trim())){
						setCacult_Fee(index,charSequence.toString().trim());
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		};
	}
	/**
	 * Warns when a "MIN" fee is typed below its minimum, then rebuilds both totals from the typed
	 * fee values in the same way as the row icons.
	 */
	public void setCacult_Fee(int index, String temp) {
		if(!TextUtils.isEmpty(temp.toString().trim())){
			if(bizFeeList.get(index).getFeeDemand().equals("MIN")){
				if("RAT".equals(bizFeeList.get(index).getCalcType())){
					Double rz_mony = Double.parseDouble(carloans_prices.getEditText().getText().toString()); //融资金额
					Double calcvalue1= Double.parseDouble(bizFeeList.get(index).getCalcVal().toString());
					BigDecimal temp1 = new BigDecimal(temp.toString().trim());
					// RAT minimum is ceil(amount × calcVal ÷ 100); e.g. 100000 with calcVal 1.5
					// gives 1500, so typing 1400 shows the message.
					BigDecimal temp2 = new BigDecimal(df2.format( Math.ceil(rz_mony*calcvalue1/100)).toString());
					if(temp1.compareTo(temp2)==-1){
						showToast("不能低于"+df2.format(Math.ceil(rz_mony*calcvalue1/100)));
					}
				}else if("COM".equals(bizFeeList.get(index).getCalcType())){
					Double rz_mony = Double.parseDouble(carloans_prices.getEditText().getText().toString()); //融资金额
					Double calcvalue1= Double.parseDouble(bizFeeList.get(index).getCalcVal().toString());
					Double calcvalue2= bizFeeList.get(index).getCalcVal2()!=null ? Double.parseDouble(bizFeeList.get(index).getCalcVal2().toString()) : 0.0;
					BigDecimal temp1 = new BigDecimal(temp.toString().trim());
					// COM minimum adds calcVal2 (0 when null) before rounding up; e.g. 100000, 1
					// and 200 give 1200.
					BigDecimal temp2 = new BigDecimal(df2.format( Math.ceil(rz_mony*calcvalue1/100+calcvalue2)).toString());
					if(temp1.compareTo(temp2)==-1){
						showToast("不能低于"+df2.format(Math.ceil(rz_mony*calcvalue1/100+calcvalue2)));
					}
				}else{
					// Other calculation types compare the typed value with calcVal itself.
					BigDecimal temp1 = new BigDecimal(temp.toString().trim());

					if(temp1.compareTo(bizFeeList.get(index).getCalcVal())==-1){
						Double calcvalue= Double.parseDouble(bizFeeList.get(index).getCalcVal().toString());
						showToast("不能低于"+df2.format(Math.ceil(calcvalue)));
					}
				}

			}
			if(!TextUtils.isEmpty(carloans_prices.getEditText().getText().toString().trim())){
				customerTotal = Double.parseDouble(carloans_prices.getEditText().getText().toString().trim());
			}
			// Walks the edit texts and reads bizFeeList at the same index, so both lists must hold
			// one entry per row.
			for (int i = 0; i < view_et_List.size(); i++) {
				if(bizFeeList.get(i).getBeAjust()!=null){
					if(1==bizFeeList.get(i).getBeAjust()&& (1==bizFeeList.get(i).getInvolveType() ||  2==bizFeeList.get(i).getInvolveType())){//app可调整
						if(!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
							customerTotal += Double.parseDouble(view_et_List.get(i).getText().toString().trim()); //手动输入的费用
						}
					}else if(bizFeeList.get(i).getBeAjust()==0){
						if(!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
							Double cale = Double.parseDouble(view_et_List.get(i).getText().toString().trim());
						}
					}
				}
			}

			tv_customerTotal.setText(""+dfInt.format(customerTotal));
			if(!TextUtils.isEmpty(tv_customerTotal.getText().toString().trim())){
				customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim());
			}
			int ruleInteger=0;
			int ruleRemainder=-1;
			int ajustMethod = list_product.get(select_postion).getAjustMethod();
			int beAdjust = list_product.get(select_postion).getBeAdjust();
			if (beAdjust==1){
				ruleRemainder = list_product.get(select_postion).getRuleRemainder();
				ruleInteger = list_product.get(select_postion).getRuleInteger();}
			String withholdMode = list_product.get(select_postion).getWithholdMode();
			// The adjusted path sets the second label only when rate and term are both present;
			// otherwise the label keeps its previous text.
			if(ajustMethod==0&&beAdjust==1){
				if(!TextUtils.isEmpty(loan_lilv_loans.getText().toString().trim())&&!TextUtils.isEmpty(carloans_qx.getTextView_1().getText().toString())){
					BigDecimal lilv = new BigDecimal(loan_lilv_loans.getText().toString().trim()).divide(new BigDecimal(100));
					Double months = Double.parseDouble(carloans_qx.getTextView_1().getText().toString().replace("期", "").trim());
					int flag = Integer.parseInt(list_product.get(select_postion).getRateCalType());
					String costing_method_calstr = list_product.get(select_postion).getCostingMethodCal();
					if (flag==0){
						if ("等额分期 (费率计算)".equals(costing_method_calstr)){
							customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
						}else {
							customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+ lilv.doubleValue())/(1+ PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
						}
					}else {
						if ("等额分期 (费率计算)".equals(costing_method_calstr)){
							customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+mBaseRate.divide(new BigDecimal(100)).doubleValue());
						}else {
							customerTotal2 = Double.parseDouble(tv_customerTotal.getText().toString().trim())*(1+PMT.calculateRate(lilv.doubleValue(), months))/(1+PMT.calculateRate(mBaseRate.divide(new BigDecimal(100)).doubleValue(), months));
						}
					}
					tv_customerTotal2.setText(""+returnCustomerTotal2(ruleInteger,ruleRemainder,customerTotal2));
				}
			}else{
				// Without rate adjustment, adjustable type 3 values typed in are added to the
				// second total.
				for (int i = 0; i < view_et_List.size(); i++) {
					if(bizFeeList.get(i).getBeAjust()!=null){
						if(1==bizFeeList.get(i).getBeAjust()&& 3==bizFeeList.get(i).getInvolveType()){//app可调整
							if(!TextUtils.isEmpty(view_et_List.get(i).getText().toString().trim())){
								customerTotal2 += Double.parseDouble(view_et_List.get(i).getText().toString().trim()); //手动输入的费用
							}

						}
					}
				}
				tv_customerTotal2.setText(""+customerTotal2);
			}

		}
	}

	/**
	 * Rounds to ruleInteger decimal places: ruleRemainder 1 rounds down, 0 rounds up, and 4 rounds
	 * half up; any other value returns the input unchanged. E.g. 123456.78 with ruleInteger -2
	 * gives 123400 when rounding down and 123500 when rounding up, while 1000.5 with ruleInteger 0
	 * and mode 4 gives 1001.
	 */
	private Double returnCustomerTotal2(int ruleInteger,int ruleRemainder,Double customerTotal2) {
		// The BigDecimal holds the exact binary value of the double, so a value stored just below
		// .5 can round down under the half-up mode.
		BigDecimal b = new BigDecimal(customerTotal2);
		Double d=0.00;
		Log.e("customerTotal2",""+customerTotal2);
		Log.e("ruleRemainder",""+ruleRemainder);
		Log.e("ruleIntegerTemp",""+ruleInteger);
		if (ruleRemainder == 1){
			d = b.setScale(ruleInteger,BigDecimal.ROUND_DOWN).doubleValue();
			Log.e("d",""+d);
			return   d;
		}else if (ruleRemainder  == 0)
		{
			d = b.setScale(ruleInteger,BigDecimal.ROUND_UP).doubleValue();
			Log.e("d",""+d);
			return   d;
		}else if (ruleRemainder  == 4)
		{
			d = b.setScale(ruleInteger,BigDecimal.ROUND_HALF_UP).doubleValue();
			Log.e("d",""+d);
			return   d;
		}
		return customerTotal2;
	}


}
