/*
 * Shows one loan order's details to a field specialist and drives the actions allowed on it:
 * signing, replying to a query, approving, closing, uploading materials and revoking for
 * re-review. getData reads the series number from the launching intent and posts the detail
 * request. Each server call here is a HttpUtil.httpPost whose reply comes back to onSuccess, which
 * switches on the same path string. The detail reply is kept in mOrderDetailsVo and triggers the
 * upload-state request, and setView runs only once both replies are parsed, picking the bottom
 * buttons from the sign, in-hand and active-flow flags. Material screens return through
 * REQUEST_SETUSERTYPE and cause a reload on RESULT_OK, while finishing actions set RESULT_OK and
 * close this screen.
 */
package com.solvilor.loansapp.ui.order.fieldspecialist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.LvTodoAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.insurance.InsuranceListObj;
import com.solvilor.loansapp.obj.order.OrderDataVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.update_2_9.CheckOrderRevokeObj;
import com.solvilor.loansapp.ui.gps.GpsDataMaintenanceActivity;
import com.solvilor.loansapp.ui.order.container.approve.CloseOrderActivity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.Accommodating_Activity;
import com.solvilor.loansapp.ui.order.insurance.Insurance_Info_Activity;
import com.solvilor.loansapp.ui.order.uploaddata.AllDataActivity;
import com.solvilor.loansapp.ui.order.uploaddata.WebViewAllDataActivity;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.util.TelephoneUtil;
import com.solvilor.loansapp.widget.CustomListView;
import com.solvilor.loansapp.widget.MultipleDialog;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

// 订单详情
public class FieldOrdersActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout ll_user_information, ll_car_information, ll_loan_information, ll_bottom, ll_fengkong,
			ll_bottom1, ll_button, ll_to_do, ll_choicephone;
	private TextView tv_close, tv_approval, tv_name, tv_id_card, tv_phone, tv_request, tv_fengkong, tv_bottom_button,
			tv_car_number, tv_carprices, tv_loan_mongey, tv_productname, tv_loanqishu, tv_remark, tv_customers,
			tv_salesman, tv_record, tv_reback, tv_bank_card_number;

	private ImageView iv_call;

	/**
	 * Order series number from the intent's userTid; sent as series_no in every request and also
	 * as orderId for the upload-state query.
	 */
	private String series_no;

	/**
	 * Parsed detail reply, null until the first detail response; most click handlers dereference
	 * it, so they rely on that reply having arrived.
	 */
	private OrderDetailsVo mOrderDetailsVo;

	/**
	 * Full upload-state list from the server, unfiltered; isUploadData() scans it, while data
	 * holds the filtered subset shown in the list.
	 */
	private ArrayList<OrderDataVo> mOrderDataVo;
	private CustomListView lv_to_do;
	private LvTodoAdapter adapter;
	// 待办资料列表
	private ArrayList<OrderDataVo> data = new ArrayList<OrderDataVo>();

	/**
	 * Tab index passed by the caller; -1 means none was given, and only the value 2 enables the
	 * revoke-for-re-review button.
	 */
	private int currentposition = -1;

	/**
	 * Request code for material screens; a RESULT_OK reply clears data and reloads the order.
	 */
	public final static int REQUEST_SETUSERTYPE = 10002;

	// 证明请求回复操作
	public final static int REQUEST_REPLY = 10003;
	// 证明请求客户信息和车辆信息变化
	public final static int CUSTOMER_INFORMATION = 10004;

	// 关闭订单请求
	public final static int COLOSE_ORDER = 10101;

	/**
	 * Sign-check reply, compared to "0" to pick the dialog text and to "1" to pick the revoke
	 * operation.
	 */
	private String isSign;
	/**
	 * Revoke notice already shown once for rState 2; while it is set, the next approval tap skips
	 * the notice and approves.
	 */
	private String strNotice;

	@Override
	protected void refreshView() {

	}

	public FieldOrdersActivity() {
		super(R.layout.activity_field_orders);
	}

	@Override
	protected void getData() {
		// The caller must put a HashMap under "data" holding "userTid"; "currentposition" is
		// optional but must be numeric if present, since Integer.parseInt throws on anything else.
		HashMap<String, String> gData = (HashMap<String, String>) getIntent().getSerializableExtra("data");
		String currentposition = gData.get("currentposition");
		if (!TextUtils.isEmpty(currentposition)) {
			this.currentposition = Integer.parseInt(currentposition);
		}
		series_no = gData.get("userTid");
		getOrderDetatils(series_no);
	}

	/**
	 * 订单明细接口
	 * 
	 * @param series_no
	 */
	private void getOrderDetatils(String series_no) {
		// Sends the current user id, role id and series number; the reply lands in onSuccess under
		// the detail path.
		HashMap<String, String> mSap = new HashMap<>();
		mSap.put("userId", getUserData().getTid());
		mSap.put("series_no", series_no);
		mSap.put("roleId", getUserData().getRoleId());
		HttpUtil.httpPost(this, "zs/order/detail/v3_0", mSap, true);
	}

	/**
	 * 查询上传资料接口
	 * 
	 * @param orderId
	 */
	private void getOrderExtends(String orderId) {
		// The reply is the list of material items carrying beNeed and beFinished flags, parsed in
		// onSuccess.
		HashMap<String, String> map = new HashMap<>();
		map.put("userId", getUserData().getTid());
		map.put("orderId", orderId);
		HttpUtil.httpPost(this, "zs/v1/materials/getOrderUploadFileStateV2_4", map, true);
	}

	@Override
	public void onSuccess(String str, String path) {
		// Dispatches on the request path, so each case must match the path string passed to
		// HttpUtil.httpPost exactly.
		switch (path) {
		case "zs/order/detail/v3_0":
			mOrderDetailsVo = new Gson().fromJson(str, OrderDetailsVo.class);
			// Chains the upload-state request; setView waits for its reply, so the screen is
			// filled only after both calls succeed.
			getOrderExtends(series_no);

			if (-1 != currentposition) {
				// On tab 2 the revoke button is shown and clickable; for the listed order states
				// its text is blanked and its listener removed, and onClick also ignores it while
				// the text is empty. Example: state 待询问 leaves an empty, inert button, while any
				// unlisted state shows 撤回重审.
				if (2 == currentposition) {
					tv_reback.setVisibility(View.VISIBLE);
					tv_reback.setOnClickListener(this);
					if (2 == currentposition) {
						if ("完成审批".equals(mOrderDetailsVo.getOrder().getOrderState())
								|| "订单已关闭".equals(mOrderDetailsVo.getOrder().getOrderState())
								|| "待提交贷款信息".equals(mOrderDetailsVo.getOrder().getOrderState())
								|| "待询问".equals(mOrderDetailsVo.getOrder().getOrderState())
								|| "待通融".equals(mOrderDetailsVo.getOrder().getOrderState())
								|| "待申请放款".equals(mOrderDetailsVo.getOrder().getOrderState())
								|| "待外勤处理".equals(mOrderDetailsVo.getOrder().getOrderState())
								|| "待提交资料".equals(mOrderDetailsVo.getOrder().getOrderState())
								|| "待业务审批".equals(mOrderDetailsVo.getOrder().getOrderState())) {
							tv_reback.setText("");
							tv_reback.setOnClickListener(null);
						} else {
							tv_reback.setText("撤回重审");
						}
					}
				}
			}
			break;
		case "zs/v1/materials/getOrderUploadFileStateV2_4":
			// 查询上传资料接口
			Type type = new TypeToken<ArrayList<OrderDataVo>>() {
			}.getType();
			// Gson needs the TypeToken to keep the element type OrderDataVo; a plain class literal
			// would yield untyped map elements instead.
			mOrderDataVo = new Gson().fromJson(str, type);
			// If the detail reply has not been parsed yet, the view is left as it is.
			if (mOrderDetailsVo != null && mOrderDataVo != null) {
				setView();
			}
			break;

		// Signing and approving both report RESULT_OK to the caller and close this screen.
		case "zs/order/signOrder/v2_1":
		case "zs/order/auditOrder/v2_1":
			setResult(RESULT_OK);
			finish();
			break;
		case "zs/order/checkOrderIsSigned/v2_9":

			// The reply is a JSON string; "0" picks the plain confirmation text and any other
			// value the text asking the current approver to reject.
			isSign = new Gson().fromJson(str, String.class);
			if ("0".equals(isSign)) {
				dialog("确认撤回重审订单吗?");
			} else {
				dialog("确认要当前审批人驳回订单，撤回重审吗?");
			}

			break;
		case "zs/order/checkOrderRevokeState/v2_9":
			CheckOrderRevokeObj mo = new Gson().fromJson(str, CheckOrderRevokeObj.class);
			// rState 1 only shows the notice and stops. rState 2 shows a non-empty notice on the
			// first tap and stores it in strNotice, so the second tap approves; with an empty
			// notice it approves at once. Any other state approves directly. Example: state 2 with
			// a notice needs two taps on tv_approval before auditOrder is sent.
			if (1 == mo.getrState()) {
				if (!TextUtils.isEmpty(mo.getrNotice())) {
					showToast(mo.getrNotice());
				}
			} else if (2 == mo.getrState()) {
				if (TextUtils.isEmpty(strNotice)) {
					if (!TextUtils.isEmpty(mo.getrNotice())) {
						showToast(mo.getrNotice());
						strNotice = mo.getrNotice();
					} else {
						approval();
					}
				} else {
					approval();
				}
			} else {
				approval();
			}
			break;
		case "zs/order/doRevokeOrder/v2_9":
			// Revoke is requested, not completed, so the user is told to wait for the current
			// approver before the screen closes with RESULT_OK.
			showToast("请等待当前审批人驳回");
			setResult(RESULT_OK);
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * 设置展示界面
	 */
	private void setView() {
		// Values other than 1 or 0 leave tv_record's visibility unchanged.
		if (mOrderDetailsVo.getOrder().getIsReplyReject() == 1) {// 如果等于1说明可以点击进去
			tv_record.setVisibility(View.VISIBLE);
			tv_record.setText("记录");
		} else if (mOrderDetailsVo.getOrder().getIsReplyReject() == 0) {
			tv_record.setVisibility(View.GONE);
		}

		// The risk-control block appears only when a reject title exists; an empty opinion is
		// shown as 无.
		if (mOrderDetailsVo.getOutSiderReject().getTitile() != null) {
			ll_fengkong.setVisibility(View.VISIBLE);
			tv_fengkong.setText(mOrderDetailsVo.getOutSiderReject().getTitile());
			if (TextUtils.isEmpty(mOrderDetailsVo.getOutSiderReject().getOpinion())) {
				tv_request.setText("无");
			} else {
				tv_request.setText(mOrderDetailsVo.getOutSiderReject().getOpinion());
			}

		}

		// Waiting-for-sign takes priority over the in-hand state; otherwise the title shows the
		// raw order state, and an isInhand other than 1 or 0 leaves the buttons as laid out.
		if (mOrderDetailsVo.getOrder().getIsWatingSign() == 1) {
			waitSign();
		} else {
			tv_title.setText(mOrderDetailsVo.getOrder().getOrderState());
			if (mOrderDetailsVo.getOrder().getIsInhand() == 1) {
				upcoming();
			} else if (mOrderDetailsVo.getOrder().getIsInhand() == 0) {
				notUpcoming();
			}
		}

		// 客户信息
		tv_name.setText(mOrderDetailsVo.getLenderInfo().get(0).getName());
		// Like the name above, this reads lender entry 0, so the detail reply must hold at least
		// one lender; the material screens use the same entry.
		tv_id_card.setText(mOrderDetailsVo.getLenderInfo().get(0).getIdentityNo());
		tv_phone.setText(mOrderDetailsVo.getLenderInfo().get(0).getCellphone());

		// 车辆信息
		T.setCarTypeView(tv_car_number, mOrderDetailsVo.getVehicle().getVbrand(), "",
				mOrderDetailsVo.getVehicle().getVmodel());
		// A null price leaves the field untouched; zero in any scale shows blank because compareTo
		// ignores scale, e.g. 0.00 compares equal to 0, while 15.50 is shown as 15.50.
		if (mOrderDetailsVo.getVehicle().getDealPrice() != null) {
			BigDecimal a = new BigDecimal(0);
			if (a.compareTo(mOrderDetailsVo.getVehicle().getDealPrice()) == 0) {// 相等
				tv_carprices.setText("");
			} else {
				tv_carprices.setText(String.valueOf(mOrderDetailsVo.getVehicle().getDealPrice()));
			}

		}

		// 贷款信息
		tv_loan_mongey.setText(String.valueOf(mOrderDetailsVo.getOrder().getFinalAmount()));
		tv_productname.setText(mOrderDetailsVo.getOrder().getProductName());
		tv_loanqishu.setText(String.valueOf(mOrderDetailsVo.getOrder().getLoanLimit()));
		// 备注
		tv_remark.setText(mOrderDetailsVo.getOrder().getRemark());

	}

	/**
	 * 待签收
	 */
	private void waitSign() {
		// Shows only the single bottom button labelled 签收订单; onClick reads that label to open the
		// sign dialog, so label and handler must stay in step.
		tv_title.setText("待签收订单");
		ll_button.setVisibility(View.VISIBLE);
		ll_bottom.setVisibility(View.GONE);
		ll_bottom1.setVisibility(View.VISIBLE);
		ll_to_do.setVisibility(View.GONE);
		tv_bottom_button.setText("签收订单");

	}

	/**
	 * 待办中
	 */
	private void upcoming() {
		// Active flow 3 turns the single bottom button into 回复询问, which onClick routes to the
		// reply screen; otherwise the regular bottom bar ll_bottom is shown.
		if (mOrderDetailsVo.getOrder().getActiveFlow() == 3) {
			ll_button.setVisibility(View.VISIBLE);// 按钮显示
			ll_bottom.setVisibility(View.GONE);// 原来按钮不显示
			ll_bottom1.setVisibility(View.VISIBLE);// 回复按钮显示
			tv_bottom_button.setText("回复询问");

		} else {
			ll_button.setVisibility(View.VISIBLE);
			ll_bottom.setVisibility(View.VISIBLE);
			ll_bottom1.setVisibility(View.GONE);// 现在按钮不显示
		}

		// Appends to data without clearing it; onActivityResult clears data before reloading so
		// repeated loads do not duplicate rows.
		for (int i = 0; i < mOrderDataVo.size(); i++) {
			if (mOrderDataVo.get(i).getBeNeed() == 1 || mOrderDataVo.get(i).getBeNeed() == 0) {
				// 只保留 beNeed 为 1 或 0 的资料项
				data.add(mOrderDataVo.get(i));
			}
		}

		if (data.size() > 0 && data != null) {
			ll_to_do.setVisibility(View.VISIBLE);
		} else {
			ll_to_do.setVisibility(View.GONE);
		}

		// A new adapter is built on each call, bound to the same data list.
		adapter = new LvTodoAdapter(this, data);
		lv_to_do.setAdapter(adapter);
	}

	/**
	 * 非待办
	 */
	private void notUpcoming() {
		// Hides every action area, leaving only the info sections, the call buttons and any record
		// or revoke link active.
		ll_button.setVisibility(View.GONE);
		ll_bottom.setVisibility(View.GONE);
		ll_bottom1.setVisibility(View.GONE);
		ll_to_do.setVisibility(View.GONE);

	}

	@Override
	protected void findView() {
		// Binds views and sets listeners; tv_reback gets its listener only later in onSuccess,
		// when the caller's tab is 2.
		ll_user_information = (LinearLayout) findViewById(R.id.ll_user_information);
		ll_car_information = (LinearLayout) findViewById(R.id.ll_car_information);
		ll_loan_information = (LinearLayout) findViewById(R.id.ll_loan_information);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		tv_close = (TextView) findViewById(R.id.tv_close);
		tv_approval = (TextView) findViewById(R.id.tv_approval);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_id_card = (TextView) findViewById(R.id.tv_id_card);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_request = (TextView) findViewById(R.id.tv_request);
		ll_fengkong = (LinearLayout) findViewById(R.id.ll_fengkong);
		ll_to_do = (LinearLayout) findViewById(R.id.ll_to_do);
		tv_fengkong = (TextView) findViewById(R.id.tv_fengkong);
		lv_to_do = (CustomListView) findViewById(R.id.lv_to_do);
		ll_bottom1 = (LinearLayout) findViewById(R.id.ll_bottom1);
		tv_bottom_button = (TextView) findViewById(R.id.tv_bottom_button);
		ll_button = (LinearLayout) findViewById(R.id.ll_button);
		tv_car_number = (TextView) findViewById(R.id.tv_car_number);
		tv_carprices = (TextView) findViewById(R.id.tv_carprices);
		tv_loan_mongey = (TextView) findViewById(R.id.tv_loan_mongey);
		tv_productname = (TextView) findViewById(R.id.tv_productname);
		tv_loanqishu = (TextView) findViewById(R.id.tv_loanqishu);
		tv_remark = (TextView) findViewById(R.id.tv_remark);
		iv_call = (ImageView) findViewById(R.id.iv_call);
		iv_call.setOnClickListener(this);
		tv_customers = (TextView) findViewById(R.id.tv_customers);
		tv_customers.setOnClickListener(this);
		tv_salesman = (TextView) findViewById(R.id.tv_salesman);
		tv_salesman.setOnClickListener(this);
		ll_choicephone = (LinearLayout) findViewById(R.id.ll_choicephone);
		tv_record = (TextView) findViewById(R.id.tv_record);
		tv_record.setOnClickListener(this);
		tv_reback = (TextView) findViewById(R.id.tv_reback);
		initListener();
	}

	/**
	 * Clicks registered here go to onClick, except list rows, which call doActionAct with the
	 * tapped position.
	 */
	private void initListener() {
		ll_back.setOnClickListener(this);
		ll_user_information.setOnClickListener(this);
		ll_car_information.setOnClickListener(this);
		ll_loan_information.setOnClickListener(this);
		tv_close.setOnClickListener(this);
		tv_approval.setOnClickListener(this);
		lv_to_do.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				doActionAct(position);
			}
		});
		tv_bottom_button.setOnClickListener(this);
	}

	/**
	 * 处理待办事项列表点击事件
	 * 
	 * @param position
	 */
	private void doActionAct(int position) {
		// Positions index the filtered data list, not mOrderDataVo.
		jumpToUploadData(position);
	}

	/**
	 * Builds the extras for the tapped item's screen by its template code: insurance gets an
	 * InsuranceListObj, gps gets flat lender and vehicle fields, and the rest get title and code.
	 * Every branch starts with REQUEST_SETUSERTYPE, so a RESULT_OK return reloads this order. Here
	 * "userId" carries the order's applyNo and "series_no" the order tid.
	 */
	private void jumpToUploadData(int position) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		if ("insurance".equals(data.get(position).getBiztemplateCode())) {
			// 保险
			InsuranceListObj cObj = new InsuranceListObj();
			cObj.setCardNo(mOrderDetailsVo.getVehicle().getCarNo());
			cObj.setCname(mOrderDetailsVo.getLenderInfo().get(0).getName());
			cObj.setCphone(mOrderDetailsVo.getLenderInfo().get(0).getCellphone());
			cObj.setCid(mOrderDetailsVo.getLenderInfo().get(0).getTid());
			cObj.setIdentityNo(mOrderDetailsVo.getLenderInfo().get(0).getIdentityNo());
			cObj.setApplyName(mOrderDetailsVo.getOrder().getApplyName());
			cObj.setOid(mOrderDetailsVo.getOrder().getTid());
			cObj.setOrderNo(mOrderDetailsVo.getOrder().getOrderno());
			map.put("mDatas", cObj);
			map.put("series_no", mOrderDetailsVo.getOrder().getTid());
			map.put("userId", mOrderDetailsVo.getOrder().getApplyNo());
			map.put("isInhand", String.valueOf(mOrderDetailsVo.getOrder().getIsInhand()));
			map.put("detailsVo", mOrderDetailsVo);
			// Because data only holds entries with beNeed 1 or 0, this yields "1" for every row in
			// the list.
			if (isUploadData(position)) {
				map.put("isUploadData", String.valueOf(1));
			} else {
				map.put("isUploadData", String.valueOf(0));
			}
			map.put("isFinish", String.valueOf(data.get(position).getBeFinished()));
			Intent mIntent = new Intent(this, Insurance_Info_Activity.class);
			mIntent.putExtra("data", map);
			startActivityForResult(mIntent, REQUEST_SETUSERTYPE);
		} else if ("gps".equals(data.get(position).getBiztemplateCode())) {
			// GPS装置
			map.put("orderId", mOrderDetailsVo.getOrder().getTid());
			map.put("name", mOrderDetailsVo.getLenderInfo().get(0).getName());
			map.put("identityNo", mOrderDetailsVo.getLenderInfo().get(0).getIdentityNo());
			map.put("cellphone", mOrderDetailsVo.getLenderInfo().get(0).getCellphone());
			map.put("carNo", mOrderDetailsVo.getVehicle().getCarNo());
			map.put("series_no", mOrderDetailsVo.getOrder().getTid());
			map.put("orderNo", mOrderDetailsVo.getOrder().getOrderno());
			map.put("isInhand", String.valueOf(mOrderDetailsVo.getOrder().getIsInhand()));
			map.put("userId", mOrderDetailsVo.getOrder().getApplyNo());
			map.put("detailsVo", mOrderDetailsVo);
			if (isUploadData(position)) {
				map.put("isUploadData", String.valueOf(1));
			} else {
				map.put("isUploadData", String.valueOf(0));
			}

			map.put("isFinish", String.valueOf(data.get(position).getBeFinished()));

			Intent mIntent2 = new Intent(this, GpsDataMaintenanceActivity.class);
			mIntent2.putExtra("data", map);
			startActivityForResult(mIntent2, REQUEST_SETUSERTYPE);
		} else {
			map.put("title", data.get(position).getBiztemplateName());
			map.put("code", data.get(position).getBiztemplateCode());
			map.put("series_no", mOrderDetailsVo.getOrder().getTid());
			map.put("userId", mOrderDetailsVo.getOrder().getApplyNo());
			map.put("name", mOrderDetailsVo.getLenderInfo().get(0).getName());
			map.put("orderNo", mOrderDetailsVo.getOrder().getOrderno());
			map.put("isInhand", String.valueOf(mOrderDetailsVo.getOrder().getIsInhand()));
			map.put("detailsVo", mOrderDetailsVo);
			if (isUploadData(position)) {
				map.put("isUploadData", String.valueOf(1));
			} else {
				map.put("isUploadData", String.valueOf(0));
			}

			map.put("isFinish", String.valueOf(data.get(position).getBeFinished()));
			String biztemplateCode = data.get(position).getBiztemplateCode();
			// These codes open the web-based screen and any other code opens AllDataActivity; the
			// code must be non-null here, as equals is called on it.
			if (biztemplateCode.equals("home_visit") || biztemplateCode.equals("workunit_visit")
					|| biztemplateCode.equals("mortgage") || biztemplateCode.equals("estimate")
					|| biztemplateCode.equals("purchase_invoice") || biztemplateCode.equals("bank_warter")
					|| biztemplateCode.equals("risk_audit") || biztemplateCode.equals("contract")
					|| biztemplateCode.equals("payee_info") || biztemplateCode.equals("advance")
					|| biztemplateCode.equals("fee") || biztemplateCode.equals("payment_info")) {
				Intent mIntent = new Intent(this, WebViewAllDataActivity.class);
				mIntent.putExtra("data", map);
				startActivityForResult(mIntent, REQUEST_SETUSERTYPE);
			} else {
				Intent mIntent = new Intent(this, AllDataActivity.class);
				mIntent.putExtra("data", map);
				startActivityForResult(mIntent, REQUEST_SETUSERTYPE);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK returns act; CUSTOMER_INFORMATION falls to default and triggers no
		// reload.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
			case REQUEST_SETUSERTYPE:
				// Clearing first keeps upcoming() from appending the same items again when the
				// reload rebuilds the view.
				this.data.clear();
				getOrderDetatils(series_no);
				break;
			case REQUEST_REPLY:
				setResult(RESULT_OK);
				finish();
				break;
			case COLOSE_ORDER:
				setResult(RESULT_OK);
				finish();
				break;
			default:
				break;
			}
		}

	}

	/**
	 * 判断是否上传资料
	 * 
	 * @return
	 */
	private boolean isUploadData() {
		// Scans the full unfiltered list; the first item with beNeed 0 and beFinished 0 is named
		// in a toast and blocks approval, and a null list passes. Example: [A beNeed 1 beFinished
		// 0, B beNeed 0 beFinished 0] shows "B还没有上传" and returns false.
		if (mOrderDataVo != null) {
			for (int i = 0; i < mOrderDataVo.size(); i++) {
				if (mOrderDataVo.get(i).getBeNeed() == 0 && mOrderDataVo.get(i).getBeFinished() == 0) {
					showToast(mOrderDataVo.get(i).getBiztemplateName() + "还没有上传");
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 查询是否上传
	 * 
	 * @param position
	 * @return
	 */
	private boolean isUploadData(int position) {
		if (data != null) {
			if (data.get(position).getBeNeed() == 1 || data.get(position).getBeNeed() == 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:// 返回
			deleteAllActivity();
			finish();
			break;
		// Info sections open with flag 0 and the whole detail object; their request code causes no
		// reload on return.
		case R.id.ll_user_information:
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("flag", 0);
			map.put("detail", mOrderDetailsVo);
			startActivityForResult(CustomerInformationActivity.class, map, CUSTOMER_INFORMATION);
			break;
		case R.id.ll_car_information:
			HashMap<String, Object> map1 = new HashMap<String, Object>();
			map1.put("flag", 0);
			map1.put("detail", mOrderDetailsVo);
			startActivityForResult(CarInformationActivity.class, map1, CUSTOMER_INFORMATION);
			break;
		case R.id.ll_loan_information:
			HashMap<String, Object> map2 = new HashMap<String, Object>();
			map2.put("flag", 0);
			map2.put("detail", mOrderDetailsVo);
			startActivityForResult(LoanInformationActivity.class, map2, CUSTOMER_INFORMATION);
			break;
		case R.id.tv_close:
			// The close screen returns through COLOSE_ORDER, which closes this screen on
			// RESULT_OK.
			startActivityForResult(CloseOrderActivity.class, mOrderDetailsVo, COLOSE_ORDER);
			break;
		case R.id.tv_approval:
			// Blocked until no beNeed 0 item is left unfinished; then active flow 1 opens the
			// accommodation screen, and any other flow first asks the server whether approval may
			// proceed.
			if (isUploadData()) {
				if (1 == mOrderDetailsVo.getOrder().getActiveFlow()) {
					startActivityForResult(Accommodating_Activity.class, mOrderDetailsVo, REQUEST_REPLY);
				} else {
					approvalReBack();
				}
			}
			break;
		case R.id.tv_bottom_button:
			// The action is chosen by the button's current label, set by waitSign or upcoming; any
			// other label does nothing.
			String str = tv_bottom_button.getText().toString();
			switch (str) {
			case "签收订单":
				showeDialog("确认签收此单吗?");
				break;
			case "回复询问":
				startActivityForResult(ReplyRequestActivity.class, mOrderDetailsVo, REQUEST_REPLY);
				break;
			}
			break;
		case R.id.iv_call:// 展开或收起电话选择
			if (ll_choicephone.getVisibility() == View.VISIBLE) {
				ll_choicephone.setVisibility(View.GONE);
			} else {
				ll_choicephone.setVisibility(View.VISIBLE);
			}

			break;
		case R.id.tv_customers:// 客户的电话号码
			// Uses the phone number shown on screen, which is the first lender's.
			if (TextUtils.isEmpty(tv_phone.getText().toString().trim())) {
				showToast("没有获取到电话号码");
			} else {
				TelephoneUtil.showeDialog(tv_phone.getText().toString().trim(), this);
			}

			break;
		case R.id.tv_salesman:// 业务员的电话号码
			if (TextUtils.isEmpty(mOrderDetailsVo.getOrder().getApplyPhone())) {
				showToast("没有获取到电话号码");
			} else {
				TelephoneUtil.showeDialog(mOrderDetailsVo.getOrder().getApplyPhone(), this);
			}
			break;
		case R.id.tv_record:// 跳转到风控记录界面
			startActivityForResult(RejectHistoryActivity.class, mOrderDetailsVo, CUSTOMER_INFORMATION);
			break;
		case R.id.tv_reback:// 撤回重审订单
			// An empty label marks states where revoke is not offered, so the tap is ignored.
			if (!TextUtils.isEmpty(tv_reback.getText().toString())) {
				GudgeIsSign();
			}
			break;
		}
	}

	/**
	 * 显示签收订单的对话框
	 * 
	 * @param str
	 */
	private void showeDialog(String str) {
		// Confirm dismisses and sends the sign request; cancel only dismisses.
		MultipleDialog.Builder builder = new MultipleDialog.Builder(this);
		builder.setMessage(str);
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				signOrder();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 签收订单的接口
	 */
	private void signOrder() {
		// Needs the workflow task id from the detail reply; success closes the screen with
		// RESULT_OK.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", getUserData().getTid());
		map.put("series_no", series_no);
		map.put("workflowTaskid", mOrderDetailsVo.getOrder().getWorkflowTaskid());
		map.put("roleId", getUserData().getRoleId());
		HttpUtil.httpPost(this, "zs/order/signOrder/v2_1", map, false);
	}

	/**
	 * 审批接口
	 */
	private void approval() {
		// Always sends result agree; reached from the revoke-state reply, not from the button
		// directly.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", getUserData().getTid());
		map.put("series_no", series_no);
		map.put("roleId", getUserData().getRoleId());
		map.put("result", "agree");
		map.put("workflowTaskid", mOrderDetailsVo.getOrder().getWorkflowTaskid());
		HttpUtil.httpPost(this, "zs/order/auditOrder/v2_1", map, true);
	}

	// 判断是否能审批回退
	private void approvalReBack() {
		// The reply is handled under checkOrderRevokeState, which decides whether approval()
		// follows.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", getUserData().getTid());
		map.put("series_no", series_no);
		map.put("workflowTaskid", mOrderDetailsVo.getOrder().getWorkflowTaskid());
		HttpUtil.httpPost(this, "zs/order/checkOrderRevokeState/v2_9", map, true);
	}

	/**
	 * Starts the revoke flow; the reply stores isSign and opens the confirmation dialog.
	 */
	public void GudgeIsSign() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", getUserData().getTid());
		map.put("series_no", series_no);
		HttpUtil.httpPost(this, "zs/order/checkOrderIsSigned/v2_9", map, true);
	}

	/**
	 * 撤回重审确认对话框
	 * 
	 * @param str
	 */
	@Override
	protected void dialog(String str) {
		// The positive slot is labelled 取消 and only dismisses; the negative slot, labelled 确定,
		// sends the revoke request.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(str);
		builder.setTitle("提示");

		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				rellCallRetrial();
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	public void rellCallRetrial() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", getUserData().getTid());

		// isSign "1" maps to operation "0", and anything else, including "0" or null, maps to
		// operation "1".
		if ("1".equals(isSign)) {
			map.put("operation", "0");
		} else {
			map.put("operation", "1");
		}
		map.put("series_no", series_no);
		map.put("workflowTaskid", mOrderDetailsVo.getOrder().getWorkflowTaskid());
		// Success shows the wait notice and closes with RESULT_OK.
		HttpUtil.httpPost(this, "zs/order/doRevokeOrder/v2_9", map, true);
	}

}
