/*
 * Lets the user edit a stored vehicle valuation record and send it again for an offline estimate.
 * getData reads the record from the "data" extra, findView wires the widgets, and refreshView
 * copies the record into the fields and the photo grid. The brand, series and model can come from
 * a VIN lookup that runs 800 ms after the VIN field reaches 17 characters, from a driving-licence
 * scan whose recognised VIN fills that field, or from a separate selection screen. Picked photos
 * upload one at a time, and each upload reply in onSuccess starts the next. Submitting checks
 * every field, then posts the form; when the server accepts it, the screen finishes with
 * RESULT_OK.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.Public_Choice_Adapter;
import com.solvilor.loansapp.baiduocr.FileUtil;
import com.solvilor.loansapp.baiduocr.RecognizeService;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BrandObj;
import com.solvilor.loansapp.obj.DrivingVo;
import com.solvilor.loansapp.obj.ModelObj;
import com.solvilor.loansapp.obj.SeriseObj;
import com.solvilor.loansapp.obj.UploadImageObj;
import com.solvilor.loansapp.obj.Valuation;
import com.solvilor.loansapp.obj.VehPriceVo;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.obj.update_2_2.Che300ModelVo;
import com.solvilor.loansapp.obj.zt_obj.VehRecordVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.ui.order.createorder.IntentionalVehicleActivity;
import com.solvilor.loansapp.ui.order.createorder.ProvincesCitysActivity;
import com.solvilor.loansapp.ui.other.LookPicActivity;
import com.solvilor.loansapp.util.AllCapTransformationMethod;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.util.ExplainUtils;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureSelectorUtils;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.util.Public_Choice_Pop;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.DateDialog;
import com.solvilor.loansapp.widget.MyGridView;
import com.solvilor.loansapp.widget.PhotoDialog;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.UploadProgressDialog;
import com.solvilor.loansapp.zhentianloansapp.adapter.UploadPicAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 修改车价评估
 */
public class ModifyCarPrice_ValuationActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Vehicle names and ids, shared by refreshView, the VIN lookup, the match list and the manual
	 * selection result; get_sechd_vehicle sends them. vinKey holds the last key read from the VIN
	 * lookup response.
	 */
	private String vbrand, vserial, vmodel, vbrandId, vserialId, vmodelId, vmodelServId, vinKey;
	/**
	 * Only the VIN watcher sets this, always to 2; delayRun queries only when it equals 2.
	 */
	private int vinOrmileage = 0;
	private TextView tv_bottom, tv_cartype;
	private LinearLayout ll_cartype;
	/**
	 * Lower year bound for the licence date picker, taken from the chosen model's earliest
	 * registration year; it stays 0 until a model is chosen on this screen.
	 */
	private int startYear;// 车牌年份
	private Public_LinearLayout val_city, val_cardtime, val_isbadCar;
	private ContainsEmojiEditText val_mleager, val_color;
	private ImageView iv_scan,iv_help_vin;
	/**
	 * City holds the city id, not its name; these come from the record or the city picker and are
	 * all submitted.
	 */
	private String provincesName, provinceId, City, cityName;
	private String beCity, beProvince, series_no;
	private VehRecordVo mVehRecordVo;
	private ArrayList<Valuation> mValuationsList;

	/**
	 * Used only to schedule and cancel delayRun, separately from mHandler, which takes dialog
	 * results.
	 */
	private Handler handler = new Handler();

	/**
	 * Request codes that onActivityResult matches against, together with
	 * REQUEST_CODE_VEHICLE_LICENSE and the picture selector's code.
	 */
	public static final int MY_CARTYPE = 111;
	public static final int CAR_CITY = 112;
	private Public_Choice_Adapter mAdapter;
	private Public_Choice_Pop pop;
	private BrandObj brandObj;
	private SeriseObj seriseObj;
	private ModelObj modelObj;
	private ContainsEmojiEditText et_vin;
	
	/**
	 * Receives results from the dialogs this screen opens: 1 from the date picker, 2 and 3 from
	 * the photo dialog opened in replacePic, and 4 from the accident yes/no choice; msg.obj is
	 * shown as text.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: // 更新上牌时间
				val_cardtime.setText_2(String.valueOf(msg.obj));
				break;
			// Both photo options open the picture selector, and its chosen files come back in
			// onActivityResult under PictureConfig.CHOOSE_REQUEST.
			case 2:
				PictureSelectorUtils.picSelect(ModifyCarPrice_ValuationActivity.this);
				break;
			case 3//启动相机
					:
				 PictureSelectorUtils.picSelect(ModifyCarPrice_ValuationActivity.this,false,1,1,9);
				break;
			case 4://哪种事故
				val_isbadCar.setText_2(String.valueOf(msg.obj));
				break;
			}
		}
	};
	/**
	 * Reads the VIN field when it runs, not when it was posted, so the query uses the latest text.
	 */
	Runnable delayRun = new Runnable() { // 车架号输入延时设置
		@Override
		public void run() {
			if (2 == vinOrmileage) {
				getVinCarInfo(et_vin.getText().toString().trim());
			}

		}
	};
	/**
	 * Keeps mileage at no more than 99.99 with at most four decimals. beforeTextChanged saves the
	 * old text so a bad edit can be rolled back. Each setText here fires this watcher again, which
	 * is why the early returns stop further checks.
	 */
	TextWatcher mleagerListener = new TextWatcher() {
		private String str1 = "";

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			int i = s.length();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// This snapshot is the value restored when the new text is rejected.
			str1 = s.toString();
		}

		@Override
		public void afterTextChanged(Editable s) {
			String string = s.toString();
			// A leading dot becomes "0", so Double.valueOf below never sees a bare ".".
			if (string.startsWith(".") || ".".equals(val_mleager.getText().toString())) {
				val_mleager.setText("0");
				val_mleager.setSelection(val_mleager.getText().toString().length());
				return;
			} else if (string.startsWith("00")) {
				val_mleager.setText(str1);
				val_mleager.setSelection(val_mleager.getText().toString().length());
				return;
			} else if (string.startsWith("00.")) {
				val_mleager.setText(str1);
				val_mleager.setSelection(val_mleager.getText().toString().length());
				return;
			} else {
				if (!".".equals(val_mleager.getText().toString())) {
					String inputedstr = val_mleager.getText().toString();
					if (!TextUtils.isEmpty(s)) {
						// Example: typing "0" after "10" gives "100", and 100 > 99.99, so the
						// field reverts to "10".
						if (99.99 < Double.valueOf(string)) {
							val_mleager.setText(str1);
							val_mleager.setSelection(val_mleager.getText().toString().length());
						}
						// An all-zero amount clears the field, so the empty check in CheckIsEmpty
						// catches it.
						if ("0.00".equals(s.toString())) {
							val_mleager.setText("");
						}
					}

				}
				// A negative index means there is no dot. Zero means a leading dot, which is
				// already handled above.
				int posDot = string.indexOf(".");
				if (posDot <= 0)
					return;
				// Example: "1.23456" has its dot at 1, leaving 7-1-1 = 5 decimals, so the
				// character at index 6 (the fifth decimal) is deleted, giving "1.2345".
				if (string.length() - posDot - 1 > 4) {
					// 最多保留四位小数
					s.delete(posDot + 5, posDot + 6);
				}
			}
		}
	};
	
	/**
	 * Lookup starts only at exactly 17 trimmed characters. Removing any pending run before posting
	 * again means quick edits lead to a single query, 800 ms after the last 17-character change.
	 */
	TextWatcher VinTextWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
			if (s.toString().trim().length()==17) {
				if (null != delayRun) { // 避免重复延迟写在了这里
					handler.removeCallbacks(delayRun);
				}// 延迟800毫秒查询车架号信息
				vinOrmileage = 2;
				handler.postDelayed(delayRun, 800);
			}
			
		}
	};

	/**
	 * The layout is given to BaseActivity, which inflates it.
	 */
	public ModifyCarPrice_ValuationActivity() {
		super(R.layout.cal_car_pricevaluation);
	}

	@Override
	protected void getData() {
		// refreshView reads this record directly, so the extra must be present.
		mVehRecordVo = (VehRecordVo) getIntent().getSerializableExtra("data");
		//初始化OCR的access token
		initAccessToken();
        //设置标题
		tv_title.setText("车价估值");
		tv_title.setTextColor(Color.parseColor("#191919"));
		
	}

	@Override
	protected void findView() {
		tv_bottom = (TextView) findViewById(R.id.public_botoom_2_tv);
		tv_bottom.setVisibility(View.VISIBLE);
		tv_bottom.setText("开始估值");
		tv_bottom.setOnClickListener(this);
		tv_bottom.setSelected(true);

		ll_cartype = (LinearLayout) findViewById(R.id.ll_cartype);
		tv_cartype = (TextView) findViewById(R.id.tv_cartype);
		ll_cartype.setOnClickListener(this);

		
		et_vin = findViewById(R.id.et_vin);
		// As a transformation method, this changes only the displayed text; getText, used for
		// lookup and submit, returns the characters as typed.
		et_vin.setTransformationMethod(new AllCapTransformationMethod());
		//发送请求查档（因为是请求vin所以监听车架号输入框文字感应）
		et_vin.addTextChangedListener(VinTextWatcher);
		
		//点击文字提示图标
		iv_help_vin = (ImageView) findViewById(R.id.iv_help_vin);
		iv_help_vin.setOnClickListener(this);
		//点击扫描行驶证,跳转到百度OCR拍照页面
		iv_scan = (ImageView) findViewById(R.id.iv_scan);
		iv_scan.setOnClickListener(this);
		
		val_city = (Public_LinearLayout) findViewById(R.id.val_city);
		val_city.setOnClickListener(this);

		val_cardtime = (Public_LinearLayout) findViewById(R.id.val_cardtime);
		val_cardtime.setOnClickListener(this);

		val_isbadCar = (Public_LinearLayout) findViewById(R.id.val_isbadCar);
		val_isbadCar.setOnClickListener(this);

		val_mleager = (ContainsEmojiEditText) findViewById(R.id.val_mleager);
		val_color = (ContainsEmojiEditText) findViewById(R.id.val_color);
		// 输入框监听
		val_mleager.addTextChangedListener(mleagerListener);
		val_city.getTextView_1().setHint("请选择");
		val_city.getTextView_1().setHintTextColor(Color.parseColor("#B3B3B3"));
		
		val_cardtime.getTextView_1().setHint("请选择");
		val_cardtime.getTextView_1().setHintTextColor(Color.parseColor("#B3B3B3"));
		// 车辆信息选择弹窗
		pop = new Public_Choice_Pop();
		// This popup shows the list when a VIN lookup returns more than one model; its cancel
		// button is handled in onClick.
		pop.initPopView(this, R.layout.cal_car_calculate);
		pop.getCancel().setOnClickListener(this);

		//图片上传
		gv_img = (MyGridView) findViewById(R.id.gv_img);
		// uploadList is the queue of local files waiting to upload. list holds uploaded image
		// paths followed by one empty placeholder that shows the add cell.
		uploadList = new ArrayList<String>();
		list = new ArrayList<String>();
		adapter = new UploadPicAdapter(this, list, R.layout.item_upload);
		gv_img.setAdapter(adapter);
		// Tapping the last cell, the placeholder, opens the photo dialog. Tapping any other cell
		// opens the viewer with every real image and the tapped index. Delete removes that entry.
		adapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View view, final int position) {
				
				switch (view.getId()) {
				case R.id.iv_img:
					if (list.size()-1==position) {
						replacePic("");
					} else {
						HashMap<String, Object> map = new HashMap<>();
						ArrayList<OrderDataListVo> datas = new ArrayList<>();
						for (int i = 0; i < list.size()-1; i++) {
							OrderDataListVo vo = new OrderDataListVo();
							vo.setImageType(1);
							// Each stored value is prefixed with a fixed image host to build a
							// viewable URL.
							vo.setUrl("https://images.example/" + list.get(i));
							datas.add(vo);
						}
						if (datas.size() > 0) {
							map.put("curposition", position);
							map.put("picUrl", datas);//加号不包含
							startActivity(LookPicActivity.class, map);
						}
					}
					break;
				case R.id.delete_markView:
					list.remove(position);
					adapter.notifyDataSetChanged();
					break;
				}
			}
		});
	
	}
	
	@Override
	protected void refreshView() {
		// Fills the form from the record. The model's earliest year is not part of it, so
		// startYear stays 0 until a model is chosen here.
		et_vin.setText(mVehRecordVo.getVinNo());
		vbrand = mVehRecordVo.getBrandName();
		vserial = mVehRecordVo.getSeriasName();
		vmodel = mVehRecordVo.getModelName();
		vbrandId=mVehRecordVo.getBrandId();
		vserialId=mVehRecordVo.getSeriasId();
		vmodelId=mVehRecordVo.getModelId();
		tv_cartype.setText(vbrand+"|"+vserial+"|"+vmodel);
		provincesName=mVehRecordVo.getProvinceName();
		cityName=mVehRecordVo.getCityName();
		provinceId=mVehRecordVo.getProvinceId();
		City=mVehRecordVo.getCityId();
		val_city.setText_2(cityName);
		val_cardtime.setText_2(mVehRecordVo.getLicenseDate());
		val_mleager.setText(mVehRecordVo.getMileage());
		val_color.setText(mVehRecordVo.getColor());
		// The record stores accident as "1" for yes; any other value shows "否".
		if ("1".equals(mVehRecordVo.isAccident())) {
			val_isbadCar.setText_2("是");
		} else {
			val_isbadCar.setText_2("否");
		}
		// The placeholder is appended last. Code below relies on list.size()-1 being the count of
		// real images.
		list.addAll(mVehRecordVo.getImgList());
		list.add("");
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 上传图片地址
	 */
	private String picPath = "";
	/**
	 * 要上传的图片地址
	 */
	private ArrayList<String> uploadList = null;
	// 上传照片GridView
	private MyGridView gv_img;
	private ArrayList<String> list;
	private UploadPicAdapter adapter;
	/**
	 * Number of files in the current upload batch, used to compute progress; -1 before any batch.
	 */
	private Integer totalNum = -1;
	private UploadProgressDialog mDialog = null;

	/**
	 * HttpUtil replies are routed by request path.
	 */
	@Override
	public void onSuccess(String response, String url) {
		switch (url) {
		// The response is first read as a generic map only to find its key. The loop keeps the
		// last key, and only "1" means the lookup found models.
		case "zs/v2/vehicle/getVehicleByVin":
			Type type = new TypeToken<HashMap<String, Object>>() {}.getType();
			Gson gson = new Gson();
			HashMap<String, Object> carFalence = gson.fromJson(response, type);
			for (String key : carFalence.keySet()) { // 获取key的值
				vinKey = key;
			}
			if ("1".equals(vinKey)) {
				Type type1 = new TypeToken<HashMap<String, ArrayList<Che300ModelVo>>>() {}.getType();
				Gson gson1 = new Gson();
				HashMap<String, ArrayList<Che300ModelVo>> carFalence1 = gson1.fromJson(response, type1);
				ArrayList<Che300ModelVo> list_vin = carFalence1.get(vinKey.trim());
				// More than one match shows a pick list, and exactly one is applied at once. An
				// empty list changes nothing.
				if (list_vin.size() > 1) {
					pop.initToastView();
					pop.getTitles().setText("车辆信息");
					initDatas(list_vin);
					pop.getListview().setAdapter(mAdapter);
				} else if (list_vin.size() == 1) {
					vbrand = list_vin.get(0).getBrand_name();
					vserial = list_vin.get(0).getSeries_name();
					vmodel = list_vin.get(0).getModel_name();
					try {
						vbrandId = list_vin.get(0).getBrand_id();
						vserialId = list_vin.get(0).getSeries_id();
						vmodelId = list_vin.get(0).getModel_id();
						vmodelServId = list_vin.get(0).getModel_id();
					} catch (Exception e) {
						e.printStackTrace();
					}
					startYear = list_vin.get(0).getMin_reg_year();
					// 设置车型信息
					T.setCarTypeView(tv_cartype, vbrand, vserial, vmodel);
					// The licence date is cleared because the new model can change startYear, the
					// picker's lower bound.
					val_cardtime.setText_2("");
				}
			} else {
				showToast("未获取到车辆信息，请手动选择车辆");
			}
			break;
		case "zs/v2/vehicle/offlineVehicleEstimate":
			showToast("已提交给评估师进行估值");
			setResult(RESULT_OK);
			finish();
			break;
		case "zs/v1/zimgOpr/upload":
			UploadImageObj uploadObj = new Gson().fromJson(response, UploadImageObj.class);
			// Inserting at size-1 keeps the placeholder last; for example ["a",""] becomes
			// ["a","b",""].
			list.add(list.size() - 1, uploadObj.getUrl());
			if (uploadList.size() > 0) {
				// Progress counts finished files: with totalNum 3, after the first success 2
				// remain, so progress becomes 1. Uploads are chained, so only one request is in
				// flight at a time.
				uploadList.remove(0);// 从集合中移除已经上传的
				setProgessNum(totalNum - uploadList.size());
				if (uploadList.size() > 0) {
					picPath = uploadList.get(0);
					imgUpload(picPath);
				} else {
					if (mDialog != null) {
						mDialog.dismiss();
						mDialog = null;
					}
				}
			}
			adapter.notifyDataSetChanged();// 通知数据改变
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.cancel_product_pop:
			pop.getmPopWindow().dismiss();
			break;

		case R.id.iv_back:
			finish();
			break;
			//VIN是什么，点击出现提示
		case R.id.iv_help_vin:
			ExplainUtils.doExplainAction(this, "什么是车架号?", getString(R.string.vin));
			break;

		case R.id.iv_scan:
			//判断相机是否可用
			if (!PictureUtils.isCameraUseable()) {
				showToast("请开启智掌柜拍照和录像权限");
				return;
			}
			//通过路径调用相机，返回解析结果，读取车架号
			Intent intent = new Intent(this, CameraActivity.class);
			//设置拍照输出文件路径
			intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtil.getSaveFile(getApplication()).getAbsolutePath());
			//通用拍照类型
			intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
			startActivityForResult(intent, REQUEST_CODE_VEHICLE_LICENSE);
		
		
		
			break;

		case R.id.val_city://城市数据
			startActivityForResult(ProvincesCitysActivity.class, null, CAR_CITY);
			break;

		case R.id.val_cardtime:
			// The picker's range runs from startYear to the current year, and the chosen date
			// returns through mHandler with what 1.
			DateDialog.showDateTimePicker(this, 4, mHandler, 1, startYear, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")));
			break;

		case R.id.val_isbadCar://选择是否事故车
			ArrayList<String> strings = new ArrayList<String>();
			strings.add("是");
			strings.add("否");
			// The chosen answer returns through mHandler with what 4.
			BindBankDialog.doSetInsuranceAction(this, strings, 4, mHandler);
			break;

		case R.id.public_botoom_2_tv:
			// Nothing is sent unless every check in CheckIsEmpty passes.
			if (CheckIsEmpty()) {
				get_sechd_vehicle();
			}
			break;
		case R.id.ll_cartype:
			// The selection screen returns brand, series and model objects under MY_CARTYPE.
			HashMap<String, Object> map_cart = new HashMap<String, Object>();
			map_cart.put("carType", "sec_hd");
			map_cart.put("loanType", "110");
			map_cart.put("code", "1");// 车辆选择的标识
			startActivityForResult(IntentionalVehicleActivity.class, map_cart, MY_CARTYPE);
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or empty results are ignored, so a cancelled picker leaves the fields as they
		// were.
		if (resultCode == RESULT_OK && data != null) {
			switch (requestCode) {
			case MY_CARTYPE:
				// 获得关于该车的所有信息
				brandObj = (BrandObj) data.getSerializableExtra("brand");
				seriseObj = (SeriseObj) data.getSerializableExtra("serise");
				modelObj = (ModelObj) data.getSerializableExtra("model");
				vbrand = brandObj.getName();
				vserial = seriseObj.getSeriesName();
				vmodel = modelObj.getModelName();
				vbrandId = brandObj.getTid();
				vserialId = seriseObj.getSeriesId();
				vmodelId = modelObj.getModelId();
				startYear = Integer.valueOf(modelObj.getMinRegYear());
				// 设置车型信息
				tv_cartype.setText(brandObj.getName() + "|" + seriseObj.getSeriesName() + "|" + modelObj.getModelName());
				break;
			case CAR_CITY:
				provincesName = data.getStringExtra("provincesName");
				provinceId = data.getStringExtra("ProvincesId");
				City = data.getStringExtra("CityId");
				cityName = data.getStringExtra("CityName");
				val_city.setText_2(cityName);
				break;
			case REQUEST_CODE_VEHICLE_LICENSE:
				// The recogniser returns a JSON string; any reply containing "error" is treated as
				// a failure. When both VIN fields are present, vin2 is set last and wins. Setting
				// et_vin fires VinTextWatcher, which starts a lookup once the VIN has 17
				// characters.
				RecognizeService.recVehicleLicense(this, FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath(), new RecognizeService.ServiceListener() {
					@Override
					public void onResult(String result) {
						if (!result.contains("error")) {
							Log.e("result", result);
							DrivingVo drivingVo = new Gson().fromJson(result, DrivingVo.class);
							if (drivingVo.getWords_result_num() == 0) {
								showToast("图片识别错误,请重新扫描行驶证");
							} else {
								if (drivingVo.getWords_result().getVin() != null) {
									et_vin.setText(drivingVo.getWords_result().getVin().getWords());
								}
								if (drivingVo.getWords_result().getVin2() != null) {
									et_vin.setText(drivingVo.getWords_result().getVin2().getWords());
								}
							}
						} else {
							showToast("图片识别错误");
						}
					}

					@Override
					public void onResult(BankCardResult bankCardResult) {

					}
				});
				break;
			case PictureConfig.CHOOSE_REQUEST:
				// For each file, the Android Q copy path is used if it is a /storage path, then
				// the plain path, and otherwise the content Uri is resolved to a file path.
				List<LocalMedia> selList = PictureSelector.obtainMultipleResult(data);
				for (int i = 0; i < selList.size(); i++) {
					if (!TextUtils.isEmpty(selList.get(i).getAndroidQToPath())&&selList.get(i).getAndroidQToPath().startsWith("/storage")) {
						uploadList.add(selList.get(i).getAndroidQToPath());
					}else if (selList.get(i).getPath().startsWith("/storage")) {
						uploadList.add(selList.get(i).getPath());
					} else {
						uploadList.add(FileUtils.getRealPathFromUri(this, Uri.parse(selList.get(i).getPath())));
					}

				}
				if (uploadList.size() > 0) {
					totalNum = uploadList.size();
					// A dialog is created only if none is showing; totalNum is set to the size of
					// the whole queue.
					if (mDialog == null) {
						showUploadDialog("文件上传中", totalNum);
					}
					picPath = uploadList.get(0);
					Log.e("RESPDATA", picPath);
					// Only the first file is sent here; onSuccess uploads the rest one after
					// another.
					imgUpload(picPath);
				}
				break;
			}
		}

	}

	// 提交车品信息
	private void get_sechd_vehicle() {
		// Builds the submit form from the shared fields and widget text; the server's reply is
		// handled in onSuccess under the offline-estimate path.
		HashMap<String, String> map = new HashMap<String, String>();

		map.put("tid", mVehRecordVo.getTid());
		map.put("provinceName", provincesName);
		map.put("cityName", cityName);
		map.put("vinNo",et_vin.getText().toString());
		map.put("vbrandId", vbrandId);// 品牌id
		map.put("vbrandName", vbrand);//品牌名称
		map.put("vseriasId", vserialId);//系列id
		map.put("vseriasName", vserial);//系列名称
		map.put("vmodelId", vmodelId);//型号id
		map.put("vmodelName", vmodel);//型号名称
		map.put("cityId", City);
		map.put("provinceId", provinceId);
		map.put("licenseDate",val_cardtime.getTextView_1().getText().toString());//上牌时间
		map.put("mileage", val_mleager.getText().toString());//行驶里程
		map.put("color", val_color.getText().toString());
		// 0 无重大事故 1 有重大事故
		map.put("isAccdient","是".equals(val_isbadCar.getTextView_1().getText().toString())?"1":"0");
		String pics = "";
		// Joins the real images with commas and skips the placeholder; for example ["a","b",""]
		// gives "a,b".
		for (int i = 0; i < list.size()-1; i++) {
			if (i == list.size() - 2) {
				pics = pics + list.get(i);
			} else {
				pics = pics + list.get(i) + ",";
			}
		}
		map.put("imgs", pics);
		map.put("userId", getUserData().getTid());
		map.put("teamId", getUserData().getOrgnizationId());
		HttpUtil.httpPost(ModifyCarPrice_ValuationActivity.this, "zs/v2/vehicle/offlineVehicleEstimate", map, true);
	}

	// 保存车价估值查询记录
	private void cache(VehPriceVo mVehPriceVo) {
		// Adds this result to a per-user history saved under the user's tid plus "LurData". It
		// appends to the stored list when one exists and is not empty, and starts a new list
		// otherwise, then opens the result screen.
		mValuationsList = new ArrayList<Valuation>();
		Valuation mValuation=new Valuation();
		mValuation.setVprices(mVehPriceVo.getEstimateStr());
		mValuation.setVprices2(mVehPriceVo.getProposedPrice());
		mValuation.setVbrand(vbrand);
		mValuation.setVserise(vserial);
		mValuation.setVmodel(vmodel); 
		mValuation.setVcity(cityName);
		mValuation.setPriceUrl(mVehPriceVo.getPriceUrl());//设置车辆估值详情页
		mValuation.setColor(val_color.getText().toString());
		mValuation.setVlicenseDate(val_cardtime.getTextView_1().getText().toString());
		mValuation.setVmileage(val_mleager.getText().toString());
		if (getLurData(getUserData().getTid()+"LurData")!=null && !getLurData(getUserData().getTid()+"LurData").isEmpty()) {
			mValuationsList=getLurData(getUserData().getTid()+"LurData");
			mValuationsList.add(mValuation);
			setLurData(getUserData().getTid()+"LurData", mValuationsList);
		}else {
			mValuationsList.add(mValuation);
			setLurData(getUserData().getTid()+"LurData", mValuationsList);
		}
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("prices", mVehPriceVo.getEstimateStr());
		map.put("prices2", mVehPriceVo.getProposedPrice());
		map.put("priceurl",mVehPriceVo.getPriceUrl());
		map.put("brandObj", vbrand);
		map.put("seriseObj", vserial);
		map.put("modelObj", vmodel);
		map.put("city", cityName);
		map.put("licenseDate", val_cardtime.getTextView_1().getText().toString());
		map.put("mileage", val_mleager.getText().toString());
		map.put("color", val_color.getText().toString());
		startActivity(CarPrice_Valuation_ResultActivity.class, map);
	}
	
	/**
	 * 信息是否完整
	 */
	private boolean CheckIsEmpty() {

		// Checks run in form order, and only the first failing field's toast is shown.
		if (TextUtils.isEmpty(et_vin.getText().toString())) {
			showToast("请填写车架号");
			return false;
		}

		if (TextUtils.isEmpty(tv_cartype.getText().toString().trim())) {//["奥迪Q7 2010款 3.0 TDI 柴油 基本型"]
			showToast("请选择车辆型号");
			return false;
		}

		if (TextUtils.isEmpty(val_city.getTextView_1().getText().toString().trim())) {
			showToast("请选择所在城市");
			return false;
		}

		if (TextUtils.isEmpty(val_cardtime.getTextView_1().getText().toString().trim())) {
			showToast("请选择上牌时间");
			return false;
		}

		if (TextUtils.isEmpty(val_mleager.getText().toString().trim())) {
			showToast("请填写行驶里程");
			return false;
		} else if (!TextUtils.isEmpty(val_mleager.getText().toString().trim())&&"0.0".equals(val_mleager.getText().toString().trim())) {
			showToast("行驶里程在应在0.01-99.99万里之间");
			return false;
		}
		
		if (TextUtils.isEmpty(val_color.getText().toString().trim())) {
			showToast("请填写车辆颜色");
			return false;
		}
		
		if (TextUtils.isEmpty(val_isbadCar.getTextView_1().getText().toString().trim())) {
			showToast("请选择是否事故车");
			return false;
		}
		// A list of size 1 holds only the placeholder, so no image has been uploaded yet.
		if (list.size() - 1 == 0) {
			showToast("请上传车辆图片");
			return false;
		}
		return true;
	}

	

	/**
	 * 二手车车架号信息查询
	 * 
	 * @param vin
	 */
	private void getVinCarInfo(String vin) {
		// The reply is handled in onSuccess under "zs/v2/vehicle/getVehicleByVin".
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", getUserData().getTid());
		map.put("vin", vin);
		HttpUtil.httpPost(this, "zs/v2/vehicle/getVehicleByVin", map, true);
	}

	/**
	 * Builds the pick list for several VIN matches. Choosing a row sets the same fields as the
	 * single-match path in onSuccess, clears the licence date and closes the popup.
	 */
	private void initDatas(final ArrayList<Che300ModelVo> list_vin) {
		mAdapter = new Public_Choice_Adapter(ModifyCarPrice_ValuationActivity.this, list_vin, R.layout.set_choiceproduct_items, 8);//设置车辆型号列表
		mAdapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View view, int position) {
				vbrand = list_vin.get(position).getBrand_name();
				vserial = list_vin.get(position).getSeries_name();
				vmodel = list_vin.get(position).getModel_name();
				try {
					vbrandId = list_vin.get(position).getBrand_id();
					vserialId = list_vin.get(position).getSeries_id();
					vmodelId = list_vin.get(position).getModel_id();
					vmodelServId = list_vin.get(position).getModel_id();
				} catch (Exception e) {
					e.printStackTrace();
				}
				startYear = list_vin.get(position).getMin_reg_year();
				// 设置车型信息
				T.setCarTypeView(tv_cartype, vbrand, vserial, vmodel);
				val_cardtime.setText_2("");
				pop.getmPopWindow().dismiss();
			}
		});
	}

	/**
	 * 
	 * 初始化百度识别车辆上所需的方法
	 */
	// 获取access token
	private void initAccessToken() {
		// The token is kept in a local that nothing reads; failures are only logged through
		// alertText.
		OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
			@Override
			public void onResult(AccessToken accessToken) {
				String token = accessToken.getAccessToken();

			}

			@Override
			public void onError(OCRError error) {
				error.printStackTrace();
				alertText("licence方式获取token失败", error.getMessage());
			}
		}, getApplicationContext());
	}

	/**
	 * Sets up the token from a key pair passed as arguments; failures are logged the same way.
	 */
	private void initAccessTokenWithAkSk() {
		OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
			@Override
			public void onResult(AccessToken result) {
				String token = result.getAccessToken();
			}

			@Override
			public void onError(OCRError error) {
				error.printStackTrace();
				alertText("AK，SK方式获取token失败", error.getMessage());
			}
		}, getApplicationContext(), "请填入您的AK", "请填入您的SK");
	}

	// 使用自定义的licence文件获取access token
	private void initAccessTokenLicenseFile() {
		// Sets up the token from a licence file named "aip.license".
		OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
			@Override
			public void onResult(AccessToken accessToken) {
				String token = accessToken.getAccessToken();
			}

			@Override
			public void onError(OCRError error) {
				error.printStackTrace();
				alertText("自定义文件路径licence方式获取token失败", error.getMessage());
			}
		}, "aip.license", getApplicationContext());

	}

	/**
	 * Only the message is logged; the title is not used.
	 */
	private void alertText(final String title, final String message) {
		Log.e("message", message);
	}

	private void infoPopText(final String text) {
		alertText("", text);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first requested permission is checked; if it is granted, token setup runs
		// again.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			initAccessToken();
		} else {
			showToast("需要android.permission.READ_PHONE_STATE");
		}
	}

	/**
	 * Request code for the licence scan camera, matched in onActivityResult.
	 */
	private static final int REQUEST_CODE_VEHICLE_LICENSE = 120;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * With RxPermissions, request emits one combined result that is true only when all three
	 * permissions are granted. Only then does the photo dialog open, reporting back with what 2 or
	 * 3.
	 */
	private void replacePic(final String url) {
		new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Boolean aBoolean) {
						if (aBoolean) {
							PhotoDialog.doPhotoAction(ModifyCarPrice_ValuationActivity.this, mHandler, url, 2, 3);
						}
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Sets the upload progress on a worker thread after a 200 ms pause; this uses the mDialog
	 * present when the thread runs.
	 */
	private void setProgessNum(final Integer num) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(200);
					mDialog.setProgress1(num);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 展示文件上传进度
	 */
	private void showUploadDialog(String msg, final Integer maxNum) {
		// The dialog's maximum is the batch size; progress starts at maxNum minus the queue size,
		// which is 0 for a new batch.
		mDialog = new UploadProgressDialog(ModifyCarPrice_ValuationActivity.this, R.style.CustomDialog);
		mDialog.setMessage(msg);
		mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mDialog.setMax(maxNum);
		mDialog.show();
		setProgessNum(maxNum - uploadList.size());
	}

	/**
	 * 单个图片上传至服务器
	 */
	private void imgUpload(String path) {
		// Uploads one file under the user's tid; the reply comes to onSuccess under
		// "zs/v1/zimgOpr/upload", which starts the next file.
		HttpUtil.multiPictureUploadOne2(this, "zs/v1/zimgOpr/upload", new File(path), getUserData().getTid(), false);

	}

}
