/*
 * Static helpers for a loan-calculation screen. They cover three repayment formulas over
 * BigDecimal, text-to-number conversion and format checks, coloured TextView spans, bitmap
 * download and scaling, and form checks that read Android widgets and show Toasts. Apart from the
 * shared df4 formatter the class holds no state, so the methods can be called in any order. The
 * form checks read the widgets' current text and stop at the first empty or out-of-range field.
 * CheckIsEmpty compares OrderBizfee records of the kind caclRat builds, reading the same CalcType,
 * CalcVal and CalcVal2 fields.
 */
package com.solvilor.loansapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kyleduo.switchbutton.SwitchButton;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.obj.BizOrderSpecialVo;
import com.solvilor.loansapp.obj.CarInfoObj;
import com.solvilor.loansapp.obj.OrderBizfee;
import com.solvilor.loansapp.obj.PrdBizfeeVo;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.L_text_text_arrow;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class T {
	/**
	 * Formats up to four decimals and drops trailing zeros, e.g. 3.14159 becomes "3.1416" and 2.5
	 * becomes "2.5"; it is one shared instance, so callers on different threads share its state.
	 */
	public static DecimalFormat df4 = new DecimalFormat("####.####");
	/**
	 * 平均还款金额的计算
	 * @param LoanAmount:贷款本金
	 * @param loanYearIn:贷款年利率， 贷款年化利率
	 * @param loanPeriodUnit：贷款的期数
	 */
	public static BigDecimal DEFQ(BigDecimal LoanAmount,BigDecimal loanYearIn,int loanPeriodUnit){
	   //本金乘以(1+利率)后按期数平分
		BigDecimal reslut = (LoanAmount.multiply(new BigDecimal(1).add(loanYearIn))).divide(new BigDecimal(loanPeriodUnit),2,BigDecimal.ROUND_UP);
		// The rate is added once for the whole term, not per period, and the total is split evenly
		// with rounding up to cents. Example: 10000 at 0.12 over 12 periods gives 11200 / 12 =
		// 933.333..., which rounds up to 933.34; a period count of 0 makes divide throw
		// ArithmeticException.
		return reslut.setScale(2,BigDecimal.ROUND_UP);
	}
	/**
	 * 等额本金的计算 每期还款 = 贷款本金/期数 + 剩余本金 * 利率
	 * @param LoanAmount:贷款本金
	 * @param loanYearRate:贷款年利率， 贷款年化利率
	 * @param loanPeriodUnit：贷款的期数
	 */
	public static ArrayList<BigDecimal>  DEBJ(BigDecimal LoanAmount,BigDecimal loanYearRate,int loanPeriodUnit){
		//已计本金之和
		BigDecimal dd = new BigDecimal("0.0");
		//每月的本金加上每月的利息
		BigDecimal res = new BigDecimal("0.0");
		//每月的还款本金
		BigDecimal monthReturnCap = new BigDecimal("0.0");
		//每月的利率
		BigDecimal monthRate = new BigDecimal("0.0");
		//每月还款金额的集合
		ArrayList<BigDecimal> list_money = new ArrayList<BigDecimal>();
		Log.e("等额本金","dsfsdf");
			// Builds one entry per period. Each entry is the principal share, LoanAmount / periods
			// rounded up to cents, plus interest on the principal still owed before that period,
			// also rounded up. loanYearRate is applied directly as the per-period rate. A period
			// count of 0 or less skips the loop and returns an empty list.
			int i = 0;
			while(i<loanPeriodUnit){
				if(i==0){
					//每月还款本金 = 贷款总本金/贷款总期数+剩余本金 *月利率
					monthReturnCap = LoanAmount.divide(BigDecimal.valueOf(loanPeriodUnit),2,BigDecimal.ROUND_UP);
					// In the first period nothing has been repaid yet, so interest is on the full
					// amount. Example: 12000 at 0.01 over 12 periods gives 1000.00 + 120.00 =
					// 1120.00.
					res = monthReturnCap.add( LoanAmount .multiply(loanYearRate).setScale(2,BigDecimal.ROUND_UP));
					dd = dd.add(monthReturnCap);
					list_money.add(res);
				}else{//n+1期还款金额 = 贷款总额/期数 + （贷款总额-贷款总额/期数*i）*月利率
					//月还款本金
					monthReturnCap = LoanAmount.divide(BigDecimal.valueOf(loanPeriodUnit),2,BigDecimal.ROUND_UP);
					//月还款利息
					BigDecimal monthReturnInterest = (LoanAmount.subtract(monthReturnCap.multiply(new BigDecimal(i)))).multiply(loanYearRate).setScale(2,BigDecimal.ROUND_UP);
					// Continuing the example, period index 1 charges (12000 - 1000*1) * 0.01 =
					// 110.00, so the entry is 1110.00, and the last index, 11, gives 1000 + 10 =
					// 1010.00; the entries shrink by one share's interest each period.
					res = monthReturnCap.add(monthReturnInterest);
					//还款金额加入集合
					list_money.add(res);
					monthReturnCap.add(monthReturnInterest);
				}
				dd = dd.add(LoanAmount.divide(BigDecimal.valueOf(loanPeriodUnit),18,BigDecimal.ROUND_UP));
				i++;
				}
		// The list is in period order, index 0 being the first repayment, and holds exactly
		// loanPeriodUnit entries when that count is positive.
		return list_money;
	}


	/**
	 * 等额本息的计算 每期还款 = 贷款本金 * 利率 * (1+利率)^期数 / ((1+利率)^期数 - 1)
	 * @param LoanAmount:贷款本金
	 * @param loanYearIn:贷款年利率， 贷款年化利率
	 * @param loanPeriodUnit：贷款的期数
	 */
	public static double dengebenxi(BigDecimal LoanAmount,BigDecimal loanYearIn,int loanPeriodUnit){
		// Annuity payment: principal * r * (1+r)^n / ((1+r)^n - 1), with the power computed as a
		// double through Math.pow and wrapped back into BigDecimal.
		BigDecimal res = null;
		//先算乘以
		res = LoanAmount.multiply(loanYearIn).multiply(new BigDecimal(Math.pow((loanYearIn.add(new BigDecimal(1))).doubleValue(),new BigDecimal(loanPeriodUnit).doubleValue())));
		// Example: 10000 at 0.01 over 12 periods gives (1.01)^12 ≈ 1.126825, so 112.6825 /
		// 0.126825 ≈ 888.4879, which rounds up to 888.49. A rate of 0 makes the divisor 0 and
		// divide throws ArithmeticException.
		BigDecimal res_2;
		//后算除
		res_2 = (res.divide(( new BigDecimal(Math.pow((loanYearIn.add(new BigDecimal(1))).doubleValue(), new BigDecimal(loanPeriodUnit).doubleValue())).subtract(new BigDecimal(1))),2, BigDecimal.ROUND_UP));

		// Returns a double, so the two-decimal BigDecimal result loses its exact scale for the
		// caller.
		return   res_2.doubleValue();
	}

	//doubule 转字符串
	public static String doubleToString(double str){
		// Uses Java's default double text, so 5.0 becomes "5.0" and very large or small values
		// come out in exponent form such as "1.0E7".
		String  c = String.valueOf(str);
		return c;
	}
	//字符串 转doubu
	public static Double StringToDouble(String str){
		// Null or empty text is read as 0. Any other non-numeric text makes parseDouble throw
		// NumberFormatException.
		String  ch = TextUtils.isEmpty(str)?"0":str;
		Double  d = Double.parseDouble(ch);
		return d;
	}
	//字符串转Bigdecimal
	public static BigDecimal StringToBigDecimal(String str){
	   // Null or empty text becomes 0. Otherwise the text must be a valid BigDecimal literal, or
	   // the constructor throws NumberFormatException.
	   String s =	TextUtils.isEmpty(str)?"0":str;

		BigDecimal bb = new BigDecimal(s) ;
		return  bb;
	}
	//弹框提示
	public static void pricesToast(String str,TextView tipTv,BigDecimal goodsPrice,int mType,ContainsEmojiEditText financeSum,Activity context){
		//根据产品获取---最高可贷款金额
		if (!TextUtils.isEmpty(str)&&!"0".equals(str)){
			//处理最高可贷金额
			String condition = null;
			// str is either a single limit or a range written "low-high". For a range only the
			// part after the first dash is used as the maximum, e.g. "0-200000" is checked against
			// 200000.
			if (str.contains("-")){
				String[] aa = str.split("-");
				condition = aa[1];
				// compareTo returning 1 means goodsPrice is strictly greater than the limit. The
				// warning and red text appear only when mType is 2; for other types an over-limit
				// price leaves the views as they are.
				if(goodsPrice.compareTo(new BigDecimal(condition))==1) {
					if (2 == mType) {
						tipTv.setText("标的融资金额已高于最高可贷金额");
						financeSum.setTextColor(context.getResources().getColor(R.color.tff4c4c));
						tipTv.setVisibility(View.VISIBLE);
					}
				}else {
					// At or under the limit the tip is hidden and the amount field goes back to
					// its normal colour, undoing an earlier warning.
					tipTv.setVisibility(View.GONE);
					financeSum.setTextColor(context.getResources().getColor(R.color.tff333333));
				}
			}else {
				// With no dash the whole string is the limit, e.g. "150000". A null or empty str,
				// or "0", skips the check entirely.
				condition = str;
				if(goodsPrice.compareTo(new BigDecimal(condition))==1) {
					if (2 == mType) {
						tipTv.setText("标的融资金额已高于最高可贷金额");
						financeSum.setTextColor(context.getResources().getColor(R.color.tff4c4c));
						tipTv.setVisibility(View.VISIBLE);
					}
				}else {
					tipTv.setVisibility(View.GONE);
					financeSum.setTextColor(context.getResources().getColor(R.color.tff333333));
				}
			}
		}


	}

	//金额显示
	public static void initText0(String str,TextView finance){
		// Colours characters 0–2 grey, 4–5 orange and 6 to the end grey, leaving character 3
		// uncoloured. The text must be at least 6 characters long, or setSpan throws
		// IndexOutOfBoundsException.
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB3B3B3")),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")),4,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB3B3B3")),6,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
		finance.setText(style);
	}
	//初始化静态的金额显示灰色
	public static void initText1(String str,TextView finance){
		// Same fixed layout as initText0 with a darker grey: positions 0–2 and 6 onward grey, 4–5
		// orange.
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")),0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")),4,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")),6,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
		finance.setText(style);
	}
	//子标题显示
	public static void initText(String str,TextView finance){
		// Only the last character is orange, for example a trailing marker after a title, and the
		// rest is dark grey. An empty string gives a negative index and setSpan throws.
		SpannableStringBuilder style = new SpannableStringBuilder(str);
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF333333")),0,str.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF751B")),str.length()-1,str.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
		finance.setText(style);
	}
	//是否为空 显示 无
	public static String IsEmpty(String str){
		// Null or empty input comes back as "无"; any other text, including spaces, is returned
		// unchanged.
		String tag = "无";
		if (TextUtils.isEmpty(str)){
			str  = tag;
		}
		return str;
	}

	public static BigDecimal Rebate_Big(BigDecimal data) {
		// Turns a percentage into a remaining fraction: 15 gives 1 - 0.15 = 0.85. Division by 100
		// always ends, so divide without a scale does not throw here.
		BigDecimal big = data.divide(new BigDecimal(String.valueOf(100)));
		BigDecimal b2 = new BigDecimal(String.valueOf(1));
		return b2.subtract(big);
	}
	//保留一位小数
	public static String SplitPoint(Object str){
		String NewStr = String.valueOf(str);
		// Cuts, not rounds, to one decimal: 3.19 gives "3.1". With no dot, indexOf is -1 and only
		// the first character is returned.
		return NewStr.substring(0, NewStr.indexOf(".") + 2);
	}

	//保留整数
	public static String SPoint(Object str){
		String NewStr = String.valueOf(str);
		// Drops the fraction without rounding: 7.9 gives "7". With no dot, substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		return NewStr.substring(0,NewStr.indexOf("."));
	}
	/*
    * 判断是否为数字,利用charAt()和isDigit()的方法;
    * */
	public static boolean isNumeric(String str) {
		// Accepts only digit characters, so "-5" and "1.5" fail, while an empty string passes
		// because the loop never runs. Character.isDigit also accepts non-ASCII digits.
		for ( int i = 0 ; i < str.length(); i++) {
			if ( !Character.isDigit(str.charAt(i))) {
				return false ;
			}
		}
		return true ;
	}
	//整数
	public static boolean isIntegerNumber(String str) {
		// After trimming, allows an optional leading minus and at least one digit: "-12" matches,
		// "+12" and "1.0" do not.
		String regex = "\\-{0,1}\\d+";
		if (str.trim().matches(regex))
			return true ;
		else
			return false ;
	}
	//小数
	public static boolean isFloatPointNumber(String str) {
		str = str.trim();
		// A dot is always required. The first pattern needs digits after the dot (".5", "-3.25")
		// and the second allows a trailing dot ("7."), so plain "7" is rejected.
		String  eL = "(\\-|\\+){0,1}\\d*\\.\\d+";
		String eL2 = "(\\-|\\+){0,1}\\d+\\.";
		if ( str.matches(eL) || str.matches(eL2))
			return true ;
		else
			return false ;
	}

	//dp转px
	public static int Dp2Px(Context context,float dp){
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 gives
		// 27.5 + 0.5 = 28.
		return (int) (dp * scale + 0.5f);
	}
	/** * 从Url获取bitmap */
	public static Bitmap returnBitmap(String url) {
		// Blocking download. On Android this must run off the main thread, or the network call
		// throws NetworkOnMainThreadException.
		URL fileUrl = null;
		Bitmap bitmap = null ;
		try {
			fileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		// A malformed URL is only logged, and the method returns null.
		if (fileUrl == null) {
			return null;
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) fileUrl
					.openConnection();
			conn.setDoInput( true );
			conn.connect();
			InputStream in = conn.getInputStream();
			// decodeStream returns null for data that is not an image, so callers get null in that
			// case as well as after an IOException.
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap ;
	}
	/**
	 * 根据指定的宽高 得到图片资源
	 */
	public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
		// Width and height are scaled separately, so the aspect ratio is not kept: 200x100 scaled
		// to 100x100 uses factors 0.5 and 1.0. The last argument turns on filtering for smoother
		// scaling.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Matrix matrix = new Matrix();
		float scaleWidht = (( float) w / width);
		float scaleHeight = (( float) h / height);
		matrix.postScale(scaleWidht, scaleHeight);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
				true );
	}

	public static void hanlder(){  //三秒之后执行空的run()
		// A Handler made with no arguments binds to the calling thread's Looper, so this must be
		// called on a thread that has one, such as the main thread. The Runnable posted for three
		// seconds later does nothing.
		Handler handler=new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		},3000);
	}
	//还款总额
   public static void initBxSum(BigDecimal mtotalval,BigDecimal yfjk,TextView textView){
	   // intValue drops the fraction, so 12345.67 and 1028.9 are shown as "本息合计 12345 元,预计月供 1028
	   // 元".
	   String content = "本息合计 "+mtotalval.intValue()+" 元"+","+"预计月供 "+yfjk.intValue()+" 元";
	   SpannableStringBuilder builder = new SpannableStringBuilder(content);
	   // indexOf("计") finds the first one, in "合计". In the example the span runs from index 4 to
	   // the comma index minus 1, so " 12345 " is orange and "元" is not.
	   builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF8000")), content.indexOf("计")+1,content.indexOf(",")-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	   // The second span starts after "供" and stops before the final "元", colouring " 1028 " in
	   // the example.
	   builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFF8000")), content.indexOf("供")+1,content.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	   textView.setVisibility(View.VISIBLE);
	   textView.setText(builder);
   }
	//检查必填项是否都已填写
	public static boolean CheckIsEmpty_back(LinearLayout mLl_carResult, L_text_text_arrow mPt_dkProduct,
											L_text_text_arrow mKm_financeRate, ContainsEmojiEditText mFp_finRat, ContainsEmojiEditText mFp_finSum,
				L_text_text_arrow mPt_downpayment){
		// Fields are checked in this order and the first empty one returns false, with no message
		// shown. Text is trimmed, so whitespace-only input counts as empty.
		if(TextUtils.isEmpty(mPt_dkProduct.getL1_Tv_02().getText().toString().trim())){
			return false;
		}
		else if(TextUtils.isEmpty(mFp_finRat.getText().toString().trim())){
			return false;
		}else if (TextUtils.isEmpty(mKm_financeRate.getL1_Tv_02().getText().toString().trim())){
			return false;
		}else if(TextUtils.isEmpty(mFp_finSum.getText().toString().trim())){
			return false;
		}else if(TextUtils.isEmpty(mPt_downpayment.getL1_Tv_02().getText().toString().trim())){
			return  false;
		}
		return true;
	}
	/**
	 * 检查必填项及附加消费项是否都已填写
	 */
	public static boolean CheckButton(LinearLayout mLl_carResult, L_text_text_arrow mPt_dkProduct,
									  ContainsEmojiEditText mFp_finRat, L_text_text_arrow mKm_financeRate, ContainsEmojiEditText mFp_finSum,
									   ArrayList<ContainsEmojiEditText>  listEdit,Activity context){

		// Same checks as CheckIsEmpty_back except the down payment, then every extra-fee input in
		// listEdit must be non-empty. A null or empty list adds no check.
		if(TextUtils.isEmpty(mPt_dkProduct.getL1_Tv_02().getText().toString().trim())){
			return false;
		}
		else if(TextUtils.isEmpty(mFp_finRat.getText().toString().trim())){
			return false;
		}else if (TextUtils.isEmpty(mKm_financeRate.getL1_Tv_02().getText().toString().trim())){
			return false;
		}else if(TextUtils.isEmpty(mFp_finSum.getText().toString().trim())){
			return false;
		}

		//附加消费项中为空不让确定
		if(listEdit!=null&&listEdit.size()>0){
			for (int i = 0; i < listEdit.size(); i++) {
				if (TextUtils.isEmpty(listEdit.get(i).getText().toString().trim())) {
					return false;
				}
			}
		}
		return true;
	}
	/**
	 * 试算前检查必填项，未填写时提示
	 */
	public static boolean CheckCalcEmpty(L_text_text_arrow mPt_dkProduct,ContainsEmojiEditText mFp_finRat,
										 L_text_text_arrow mKm_finan,ContainsEmojiEditText mFp_finSum,int tag,Activity context){

		// Order matters: the finance amount is checked first, so at most one Toast is shown per
		// call, for the first missing field.
		if(TextUtils.isEmpty(mFp_finSum.getText().toString().trim())){
			if (112==tag){
				Toast.makeText(context,"请填写标的融资金额",Toast.LENGTH_LONG).show();
			}else
			Toast.makeText(context,"请填写标的融资金额",Toast.LENGTH_LONG).show();
			return false;
		}
		else if(TextUtils.isEmpty(mPt_dkProduct.getL1_Tv_02().getText().toString().trim())){

			Toast.makeText(context,"请选择金融产品",Toast.LENGTH_LONG).show();
			return false;
		}else if (TextUtils.isEmpty(mKm_finan.getL1_Tv_02().getText().toString().trim())){

			Toast.makeText(context,"请选择贷款期数",Toast.LENGTH_LONG).show();
			return false;
		}
		else if (TextUtils.isEmpty(mFp_finRat.getText().toString().trim())){

			Toast.makeText(context,"请填写利率",Toast.LENGTH_LONG).show();
			return false;
		}
		return true;
	}

	//附加消费项
	public static ArrayList<OrderBizfee> caclRat(String lastSum, PrdBizfeeVo it, int mLiao, int position_id, boolean isSub, boolean isEType,
												 ContainsEmojiEditText mFp_additionalSum){
		// Builds a single fee record from the product fee definition. It also fills the given
		// input with the starting amount, sets an 11-character length limit and a hint built from
		// the fee name.
		ArrayList<OrderBizfee>  feeList = new ArrayList<>();
		OrderBizfee feebean = new OrderBizfee();
		feebean.setFeeName(it.getFeeName());
		feebean.setFeeDemand(it.getFeeDemand());
		feebean.setBeAjust(it.getBeAjust());
		feebean.setInvolveType(it.getInvolveType());
		if("RAT".equals(it.getCalcType())){
			// RAT fee is a percentage of lastSum rounded up to a whole amount: "100000" at CalcVal
			// 1.5 gives 1500. lastSum must parse as a BigDecimal, so empty text throws
			// NumberFormatException.
			BigDecimal val = new BigDecimal(lastSum).multiply(it.getCalcVal().divide(new BigDecimal(100))).setScale(0,BigDecimal.ROUND_UP);
			mFp_additionalSum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
			// When both isSub and isEType are true, the stored FeeVal is kept in place of the
			// computed one; every other combination uses the computed value.
			if(isSub){
				if(isEType){
					mFp_additionalSum.setText(String.valueOf(it.getFeeVal().intValue()));
					feebean.setFeeVal(it.getFeeVal());
				}else {
					mFp_additionalSum.setText(String.valueOf(val.intValue()));
					feebean.setFeeVal(val);
				}
			}else{
				mFp_additionalSum.setText(String.valueOf(val.intValue()));
				feebean.setFeeVal(val);
			}
			mFp_additionalSum.setHint("请填写"+it.getFeeName());
			feebean.setCalcType(it.getCalcType());
			feebean.setCalcVal(it.getCalcVal());
		}else if("COM".equals(it.getCalcType())){
			BigDecimal lastSum_bigdecimal = new BigDecimal(lastSum);
			BigDecimal val = null;
			if(it.getCalcVal2()!=null){
				// COM fee is the same percentage plus the fixed CalcVal2: "100000" at 1.5 plus 200
				// gives 1700. With CalcVal2 null only the percentage part is used.
				val = lastSum_bigdecimal.multiply(it.getCalcVal().divide(new BigDecimal(100))).add(it.getCalcVal2()).setScale(0,BigDecimal.ROUND_UP);
			}else{
				val = lastSum_bigdecimal.multiply(it.getCalcVal().divide(new BigDecimal(100))).setScale(0,BigDecimal.ROUND_UP);
			}
			mFp_additionalSum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
			if(isSub){
				if(isEType){
					mFp_additionalSum.setText(String.valueOf(it.getFeeVal().intValue()));
					feebean.setFeeVal(it.getFeeVal());
				}else{
					mFp_additionalSum.setText(String.valueOf(val.intValue()));
					feebean.setFeeVal(val);
				}
			}else{
				mFp_additionalSum.setText(String.valueOf(val.intValue()));
				feebean.setFeeVal(val);
			}
			mFp_additionalSum.setHint("请填写"+it.getFeeName());
			feebean.setCalcType(it.getCalcType());
			feebean.setCalcVal(it.getCalcVal());
			feebean.setCalcVal2(it.getCalcVal2());
		}else{
			// Any other calculation type treats CalcVal as a fixed amount, shown without its
			// fraction through intValue and stored in full.
			mFp_additionalSum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
			if(isSub){
				if(isEType){
					mFp_additionalSum.setText(String.valueOf(it.getFeeVal().intValue()));
					feebean.setFeeVal(it.getFeeVal());
				}else{
					mFp_additionalSum.setText(String.valueOf(it.getCalcVal().intValue()));
					feebean.setFeeVal(it.getCalcVal());
				}
			}else{
				mFp_additionalSum.setText(String.valueOf(it.getCalcVal().intValue()));
				feebean.setFeeVal(it.getCalcVal());
			}
			mFp_additionalSum.setHint("请填写"+it.getFeeName());
			feebean.setCalcType(it.getCalcType());
			feebean.setCalcVal(it.getCalcVal());
		}
		// The returned list always holds exactly one record.
		feeList.add(feebean);
		return feeList;
	}

	//附加消费项模块，根据不同的产品设置显示值
	public static void caclFeeListResult(int getCalcType, int i, int calcLit, int mLiao_id, TextView liao_tv_textpart2, int vtype_new) {
		// listTem is never filled, so the value subtracted is always 0 and both getCalcType cases
		// show the same number.
		ArrayList<Double> listTem = new ArrayList<Double>();
		//指定产品需再加上mLiao_id
		if(100==calcLit||110==calcLit||203==calcLit||202==calcLit||113==calcLit||102==calcLit||103==calcLit||4==calcLit||5==calcLit){
			if(getCalcType==0){
				// listTem is created empty just above, so an entry it does not hold counts as 0.
				liao_tv_textpart2.setText(String.valueOf(vtype_new-(Double.valueOf((i < listTem.size() ? listTem.get(i) : 0)).intValue())+mLiao_id));
			}else{
				liao_tv_textpart2.setText(String.valueOf(vtype_new+mLiao_id));
			}
		}else{
			if(getCalcType==0){
				// Same path as the branch above: an entry listTem does not hold counts as 0.
				liao_tv_textpart2.setText(String.valueOf(vtype_new-(Double.valueOf((i < listTem.size() ? listTem.get(i) : 0)).intValue())));

			}else{
				liao_tv_textpart2.setText(String.valueOf(vtype_new));
			}
		}
	}
	//提交前检查各项输入，不符合时提示
	public static boolean CheckIsEmpty(LinearLayout mLl_carResult, L_text_text_arrow  mPt_carSpec, ContainsEmojiEditText mFp_finRat,
									   BigDecimal maxRate, BigDecimal mMinRat, L_text_text_arrow  mKm_financeRate, ContainsEmojiEditText mFp_finSum, int tag,
									   L_text_text_arrow  mPt_downpayment, L_text_text_arrow mPt_downpayment2, SwitchButton allow_swBtn, List<BizOrderSpecialVo> listHead, List<ContainsEmojiEditText> childList,
									   ArrayList<OrderBizfee> myfeelist, ArrayList<TextView> liaoTextpart, CarInfoObj mCarInfoObj, L_text_text_arrow  mPt_carRegisterDate
			,Activity context, String loanRate, TextView liao_textview){
		// An empty finance amount always returns false. When car info has a vtype, the Toast
		// appears only for the listed tag codes; otherwise it is shown for every tag.
		if(TextUtils.isEmpty(mFp_finSum.getText().toString().trim())){
			if(mCarInfoObj!=null&&mCarInfoObj.getVtype()!=null){
				if(100==tag||110==tag||203==tag||202==tag||113==tag||102==tag||103==tag||4==tag||5==tag){
					Toast.makeText(context,"请填写标的融资金额",Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(context,"请填写标的融资金额",Toast.LENGTH_LONG).show();
			}
			return false;
		}
		else if(TextUtils.isEmpty(mPt_carSpec.getL1_Tv_02().getText().toString().trim())){

			Toast.makeText(context,"请选择金融产品",Toast.LENGTH_LONG).show();
			return false;
		}else if (TextUtils.isEmpty(mKm_financeRate.getL1_Tv_02().getText().toString().trim())){

			Toast.makeText(context,"请选择贷款期数",Toast.LENGTH_LONG).show();
			return false;
		}  else if (TextUtils.isEmpty(mFp_finRat.getText().toString().trim())){

			// The Toast names the rate field by the caller's loanRate label.
			Toast.makeText(context,"请填写"+loanRate,Toast.LENGTH_LONG).show();
			return false;
		}else if (TextUtils.isEmpty(liao_textview.getText().toString().trim())){

			Toast.makeText(context,"请获取附加消费金额",Toast.LENGTH_LONG).show();
			return false;
		}
		// Range check runs only when both bounds are known and is inclusive: with min 5 and max
		// 12, both 5 and 12 pass and 12.01 fails. The rate text must parse as a BigDecimal, or the
		// constructor throws.
		if(maxRate!=null&&mMinRat!=null){
			if(new BigDecimal(mFp_finRat.getText().toString().trim()).compareTo(mMinRat)==-1){
				Toast.makeText(context,loanRate+"不在范围内",Toast.LENGTH_LONG).show();
				return false;
			}else if(new BigDecimal(mFp_finRat.getText().toString().trim()).compareTo(maxRate)==1){
				Toast.makeText(context,loanRate+"不在范围内",Toast.LENGTH_LONG).show();
				return false;
			}
		}
		if(mCarInfoObj!=null&&mCarInfoObj.getVtype()!=null){
			// Only for a car whose vtype is "new", and only for the listed tag codes, both
			// down-payment fields must be filled.
			if ("new".equals(mCarInfoObj.getVtype())){
				if (100==tag||110==tag||203==tag||202==tag||113==tag||102==tag||103==tag||4==tag||5==tag) {
					if(TextUtils.isEmpty(mPt_downpayment.getL1_Tv_02().getText().toString().trim())){
						Toast.makeText(context,"首付金额不能为空",Toast.LENGTH_LONG).show();
						return false;
					}else if(TextUtils.isEmpty(mPt_downpayment2.getL1_Tv_02().getText().toString().trim())){
						Toast.makeText(context,"首付总额不能为空",Toast.LENGTH_LONG).show();
						return false;
					}
				}
			}
		}

		//附加消费项中为空不让确定
		if(childList!=null&&childList.size()>0){
			for (int i = 0; i < childList.size(); i++) {
				if (TextUtils.isEmpty(childList.get(i).getText().toString().trim())){
					// Uses the label at the same index as the empty input. The text before "(元)"
					// becomes the field name in the message, so childList and liaoTextpart must be
					// in the same order.
					String  aa = liaoTextpart.get(i).getText().toString().trim();
					String s = aa.substring(0, aa.indexOf("(元)"));
					Toast.makeText(context,s+"不能为空",Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}
		//附加消费项比较
		if(myfeelist!=null&&myfeelist.size()>0){
			// Minimum checks apply only to fees whose FeeDemand is "MIN", and only when car info
			// has a vtype. childList entry i is assumed to be the input for myfeelist entry i.
			DecimalFormat df=new DecimalFormat("##.##");
			if(mCarInfoObj!=null&&mCarInfoObj.getVtype()!=null){
				for (int i = 0; i < myfeelist.size(); i++) {
					if (myfeelist.get(i).getFeeDemand().equals("MIN")){
						String feeEditStr = childList.get(i).getText().toString().trim();
						if("RAT".equals(myfeelist.get(i).getCalcType())){
							// The minimum for RAT is finance amount * CalcVal / 100, formatted to
							// at most two decimals: 100000 at 1.5 gives 1500, so an entry of 1499
							// fails.
							int result = new BigDecimal(feeEditStr).compareTo(new BigDecimal(df.format((Double.parseDouble(mFp_finSum.getText().toString()))*(Double.parseDouble(myfeelist.get(i).getCalcVal().toString()))/100).toString()));
							if(result==-1){
								// The message rounds the minimum up with Math.ceil, so a minimum
								// of 1234.5 is shown as 1235.
								Toast.makeText(context,myfeelist.get(i).getFeeName()+"不能低于"+df.format(Math.ceil((Double.parseDouble(mFp_finSum.getText().toString()))*(Double.parseDouble(myfeelist.get(i).getCalcVal().toString()))/100)),Toast.LENGTH_LONG).show();
								return false;
							}
						}
						else if ("COM".equals(myfeelist.get(i).getCalcType())){
							// For COM, a null CalcVal2 counts as 0, as in caclRat.
							int result = new BigDecimal(feeEditStr).compareTo(new BigDecimal(df.format((Double.parseDouble(mFp_finSum.getText().toString()))*(Double.parseDouble(myfeelist.get(i).getCalcVal().toString()))/100+(myfeelist.get(i).getCalcVal2()!=null ? Double.parseDouble(myfeelist.get(i).getCalcVal2().toString()) : 0.0)).toString()));
							if (result==-1){
								Toast.makeText(context,myfeelist.get(i).getFeeName()+"不能低于"+df.format(Math.ceil((Double.parseDouble(mFp_finSum.getText().toString()))*(Double.parseDouble(myfeelist.get(i).getCalcVal().toString()))/100+(myfeelist.get(i).getCalcVal2()!=null ? Double.parseDouble(myfeelist.get(i).getCalcVal2().toString()) : 0.0))),Toast.LENGTH_LONG).show();
								return false;
							}
						}else{
							// For fixed-amount fees the entry is compared directly with CalcVal,
							// with no rounding.
							int result = new BigDecimal(feeEditStr).compareTo(myfeelist.get(i).getCalcVal());
							if (result==-1){
								Toast.makeText(context,myfeelist.get(i).getFeeName()+"不能低于"+df.format(Math.ceil(Double.parseDouble(myfeelist.get(i).getCalcVal().toString()))),Toast.LENGTH_LONG).show();
								return false;
							}
						}
					}
				}
			}

		}
		// With the switch on, at least one person must be in listHead; with it off the list is not
		// checked.
		if (allow_swBtn.isChecked()){
			if (listHead==null||listHead.isEmpty()){
				Toast.makeText(context,"请选择通融人员",Toast.LENGTH_LONG).show();
				return false;
			}
		}
		return true;
	}
	public static void setCarTypeView(TextView tv,String brand,String model,String emission){
		// Joins the non-empty parts in brand, model, emission order with "|": brand "A", empty
		// model and emission "1.6L" give "A|1.6L". All three empty gives "".
		if(!TextUtils.isEmpty(brand)&&!TextUtils.isEmpty(model)&&!TextUtils.isEmpty(emission)){
			tv.setText(brand+"|"+model+"|"+emission);
		}else if(!TextUtils.isEmpty(brand)&&!TextUtils.isEmpty(model)&&TextUtils.isEmpty(emission)){
			tv.setText(brand+"|"+model);
		}else if(!TextUtils.isEmpty(brand)&&TextUtils.isEmpty(model)&&!TextUtils.isEmpty(emission)){
			tv.setText(brand+"|"+emission);
		}else if(TextUtils.isEmpty(brand)&&!TextUtils.isEmpty(model)&&!TextUtils.isEmpty(emission)){
			tv.setText(model+"|"+emission);
		}else if(TextUtils.isEmpty(brand)&&!TextUtils.isEmpty(model)&&TextUtils.isEmpty(emission)){
			tv.setText(model);
		}else if(TextUtils.isEmpty(brand)&&TextUtils.isEmpty(model)&&!TextUtils.isEmpty(emission)){
			tv.setText(emission);
		}else if(!TextUtils.isEmpty(brand)&&TextUtils.isEmpty(model)&&TextUtils.isEmpty(emission)){
			tv.setText(brand);
		}else{
			tv.setText("");
		}
	}

	//检测相机是否可用
	public static boolean isCameraUseable() {
		boolean canUse = true;
		Camera mCamera = null;
		try {
			// Opens the default camera and writes its parameters back unchanged. Any exception,
			// such as the camera being busy or not allowed, makes the result false.
			mCamera = Camera.open();
			Camera.Parameters mParameters;
			mParameters = mCamera.getParameters();
			mCamera.setParameters(mParameters);
		} catch (Exception e) {
			canUse = false;
		}
		// The camera is released whenever it was opened, including after a failure in
		// getParameters or setParameters, so it is not left held by this check.
		if (mCamera != null) {
			mCamera.release();
		}
		return canUse;

	}

	//总额(万)*10000*3%
	public static  double Service_Deppsit(double total){
		// total is in units of ten thousand: 20 gives 20 * 10000 * 0.03 = 6000.0.
		return total*10000*0.03;

	}
	public static  double Rebate(double rate){
		// Double counterpart of Rebate_Big: 15 gives 0.85, subject to floating-point rounding.
		return 1-rate/100;
	}

	//贷款总费用
	public static double ToalCost(double serviceDeposit,double creditFee,double mAssess_one,double mNuclear_one,double mServer_one,double mService_two){
		// Plain sum of the six cost parts with no rounding, so the result may carry floating-point
		// error.
		double total = serviceDeposit+creditFee+mAssess_one+mNuclear_one+mServer_one+mService_two;
		return total;
	}
}
