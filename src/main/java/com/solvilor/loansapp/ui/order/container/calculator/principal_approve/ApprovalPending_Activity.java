/*
 * Collects an approver's decision on one order and posts it to the server. getData reads the order
 * detail and an optional notice from the launching intent. findView binds the views and decides
 * whether the isWeizhong() section is shown; when it is, the loan trial is requested and phone,
 * code and contract inputs appear. Picking an opinion in the shared popup shows or hides the
 * reject, accommodation and inquiry sections. Pressing approve validates the input, then either
 * submits at once or first asks for the revoke state, and onSuccess uses that reply to decide
 * whether submitResult runs.
 */
package com.solvilor.loansapp.ui.order.container.calculator.principal_approve;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.Choice_reject_Adapter;
import com.solvilor.loansapp.adapter.HorizontalListViewAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BizOrderSpecialVo;
import com.solvilor.loansapp.obj.TreeNode;
import com.solvilor.loansapp.obj.order.CustomWorkflowItem;
import com.solvilor.loansapp.obj.order.OrderAuditVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.update_2_9.CheckOrderRevokeObj;
import com.solvilor.loansapp.obj.update_3_9.WeBankLoanTrialVo;
import com.solvilor.loansapp.ui.order.container.orderdetails.AgreementActivity;
import com.solvilor.loansapp.util.HorizontalListView;
import com.solvilor.loansapp.util.MyCount;
import com.solvilor.loansapp.util.Public_Choice_Pop;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ApprovalPending_Activity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code for the accommodation-person picker; RESULT_CODE_INQUIRY below is also used as
	 * a request code, for the inquiry picker, and onActivityResult switches on both.
	 */
	private final static int REQUEST_CODE = 1111;
	private final static int RESULT_CODE_INQUIRY = 10001;
	private ContainsEmojiEditText tv_detailides;
	/**
	 * Which list the shared popup is showing: 1 for audit opinions, 2 for reject targets, 3 after
	 * the inquiry picker is opened. The adapter callback in initData branches on it, so it must be
	 * set before initData runs.
	 */
	private int flag;
	private RelativeLayout rl_choice, rl_reject, rl_inquiry;
	private TextView tv_choice_result, tv_reject_result;
	private LinearLayout ll_accommodation;
	private HorizontalListView hListView;
	private HorizontalListViewAdapter hListViewAdapter;
	private LayoutInflater mInflater;
	/**
	 * treeNodeList, specalName and listorderSpeacialVo are kept parallel, so index i in each
	 * refers to the same chosen person. treeNodeList also holds one extra trailing placeholder
	 * node, which acts as the add button.
	 */
	private List<TreeNode> treeNodeList;
	private List<CustomWorkflowItem> rejectList;
	private List<OrderAuditVo> AuditList;
	private OrderDetailsVo mOrderDetail;
	private BizOrderSpecialVo orderSpecialVo;
	private List<BizOrderSpecialVo> listorderSpeacialVo;
	private List<String> specalName;
	private Choice_reject_Adapter mAdapter;
	private Public_Choice_Pop pop;
	private boolean isTrue;
	private TextView inquiry_tv;
	/**
	 * Id of the person picked in the inquiry picker, sent as usertid when the inquiry row is
	 * visible.
	 */
	private String QueryNameTid;
	/**
	 * Code of the chosen audit opinion, sent as the result parameter.
	 */
	private String approve_result;
	/**
	 * Set to 1 once a reject target is picked; from then on validation demands non-empty reject
	 * text.
	 */
	private int reject;
	private List<Integer> mDatas = new ArrayList<Integer>(Arrays.asList(
			R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher,
			R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher));
	/**
	 * Position in rejectList of the picked reject target, used to build rejectId.
	 */
	private int selectIndex = 0;
	private String msgNotice ;
	private TextView tv_title_totast ;
	private ContainsEmojiEditText et_phone ;
	private ContainsEmojiEditText et_code ;
	private TextView tv_sendcode ;
	private LinearLayout ll_contract ;
	private ImageView iv_check ;
	private TextView tv_contract ;
	private MyCount myCount;
	/**
	 * Static, so it outlives this instance; a new countdown is created only while it is false, and
	 * onDestroy resets it when a countdown exists.
	 */
	public static boolean iscount = false;
	private LinearLayout ll_weizhong ;
	private TextView tv_name;
	private TextView tv_idNo;
	private TextView tv_residentAddress;
	private TextView tv_brand;
	private TextView tv_model;
	private TextView tv_lender;
	private TextView tv_rateYear;
	private TextView tv_term;
	private TextView tv_datas ;
	private TextView tv_loanInitPrin;
	private TextView tv_objectAmount;
	private TextView tv_ajustAmount;
	private TextView tv_insAmount;
	private TextView tv_gpsAmount;
	private TextView tv_taxAmount;
	private TextView tv_paymentCardNo;
	private TextView tv_bankCardReservePhone;
	private TextView tv_monthlySupply;
	private TextView tv_LoanTrialRepaymentPla;
	private WeBankLoanTrialVo mWeBankLoanTrialVo;
	private LinearLayout ll_view ;
	private LinearLayout ll_pc ;
	private LinearLayout ll_approve ;
	/**
	 * Holds the first revoke notice shown for state 2, so the next approve tap submits instead of
	 * showing the notice again.
	 */
	private String strNotice ;
	private View view ;

	public ApprovalPending_Activity() {
		super(R.layout.set_approval);
	}

	@Override
	protected void getData() {
		// Registers this screen in activityList so deleteAllActivity, called after a successful
		// audit, can act on it.
		activityList.add(this);
		Intent intent = getIntent();
		// The intent must carry a "data" map with "mOrderDetailVo"; the reject and audit lists
		// read from it here feed the popups later.
		HashMap<String, Serializable> data = (HashMap<String, Serializable>) intent
				.getSerializableExtra("data");
		msgNotice = (String) data.get("msgNotice") ;
		mOrderDetail = (OrderDetailsVo) data.get("mOrderDetailVo");
		rejectList = mOrderDetail.getCustomWorkflowItem();
		AuditList = mOrderDetail.getOrderAuditList();
	}

	@Override
	protected void findView() {
		tv_title.setText("审批订单");
		ll_pc = findViewById(R.id.ll_pc) ;
		ll_view = findViewById(R.id.ll_view) ;
		rl_choice = (RelativeLayout) findViewById(R.id.rl_choice);
		rl_choice.setOnClickListener(this);
		tv_choice_result = (TextView) findViewById(R.id.tv_choice_result);
		rl_reject = (RelativeLayout) findViewById(R.id.rl_reject);
		rl_reject.setOnClickListener(this);
		tv_reject_result = (TextView) findViewById(R.id.tv_reject_result);
		ll_accommodation = (LinearLayout) findViewById(R.id.ll_accommodation);
		ll_accommodation.setOnClickListener(this);

		rl_inquiry = (RelativeLayout) findViewById(R.id.rl_inquiry);
		rl_inquiry.setOnClickListener(this);
		inquiry_tv = (TextView) findViewById(R.id.inquiry_tv);
		hListView = (HorizontalListView) findViewById(R.id.horizon_listview);
		tv_detailides = findViewById(R.id.tv_detailides);
		tv_title_totast = findViewById(R.id.tv_title_totast) ;
		et_phone = findViewById(R.id.et_phone) ;
		et_code = findViewById(R.id.et_code) ;
		tv_sendcode = findViewById(R.id.tv_sendcode) ;
		tv_sendcode.setOnClickListener(this);
		ll_contract = findViewById(R.id.ll_contract) ;
		iv_check = findViewById(R.id.iv_check) ;
		iv_check.setOnClickListener(this);
		tv_contract = findViewById(R.id.tv_contract) ;
		tv_contract.setOnClickListener(this);
		ll_approve = findViewById(R.id.ll_approve) ;
		ll_approve.setSelected(true);
		ll_approve.setOnClickListener(this);
		iv_check.setSelected(false);

		specalName = new ArrayList<String>();
		listorderSpeacialVo = new ArrayList<BizOrderSpecialVo>();
		treeNodeList = new ArrayList<TreeNode>();
		// The list was just created, so this always seeds one placeholder with id "1". onItemClick
		// treats the last position as "add", and onActivityResult inserts new people before it.
		if (treeNodeList.size() < 1) {
			TreeNode n = new TreeNode();
			n.setId("1");
			treeNodeList.add(n);
		}
		/**
		 * 显示从审批页携带过来的提示消息
		 */
		if(!TextUtils.isEmpty(msgNotice)){
			tv_title_totast.setVisibility(View.VISIBLE);
			tv_title_totast.setText(msgNotice);
		}
		// Must run before the branch below, which changes the visibility of ll_weizhong, bound
		// inside weizhongText.
		weizhongText();
		// In this mode the loan trial is fetched and the phone, code and contract block replaces
		// the general view; otherwise the reverse.
		if(isWeizhong()){
			loanTrial();
			ll_weizhong.setVisibility(View.VISIBLE);
			ll_pc.setVisibility(View.VISIBLE);
			ll_contract.setVisibility(View.VISIBLE);
			ll_view.setVisibility(View.GONE);
		}else {
			ll_weizhong.setVisibility(View.GONE);
			ll_pc.setVisibility(View.GONE);
			ll_contract.setVisibility(View.GONE);
			ll_view.setVisibility(View.VISIBLE);
		}

	}
	/**
	 * Binds the loan-trial fields; only the repayment-plan row gets a click listener, and it opens
	 * the plan once the trial has loaded.
	 */
	private void weizhongText(){
		ll_weizhong = findViewById(R.id.ll_weizhong) ;
		tv_name = findViewById(R.id.tv_name) ;
		tv_idNo = findViewById(R.id.tv_idNo) ;
		tv_residentAddress = findViewById(R.id.tv_residentAddress) ;
		tv_brand = findViewById(R.id.tv_brand) ;
		tv_model = findViewById(R.id.tv_model) ;
		tv_lender = findViewById(R.id.tv_lender) ;
		tv_rateYear = findViewById(R.id.tv_rateYear) ;
		tv_term = findViewById(R.id.tv_term) ;
		tv_datas = findViewById(R.id.tv_datas) ;
		tv_loanInitPrin = findViewById(R.id.tv_loanInitPrin) ;
		tv_objectAmount = findViewById(R.id.tv_objectAmount) ;
		tv_ajustAmount = findViewById(R.id.tv_ajustAmount) ;
		tv_insAmount = findViewById(R.id.tv_insAmount) ;
		tv_gpsAmount = findViewById(R.id.tv_gpsAmount) ;
		tv_taxAmount = findViewById(R.id.tv_taxAmount) ;
		tv_paymentCardNo = findViewById(R.id.tv_paymentCardNo) ;
		tv_bankCardReservePhone = findViewById(R.id.tv_bankCardReservePhone) ;
		tv_monthlySupply = findViewById(R.id.tv_monthlySupply) ;
		tv_LoanTrialRepaymentPla = findViewById(R.id.tv_LoanTrialRepaymentPla) ;
		tv_LoanTrialRepaymentPla.setOnClickListener(this);
	}
	/**
	 * Called from onSuccess after the loan-trial reply is parsed. Each amount gets the "¥ " prefix
	 * only when non-empty, so an empty or null amount shows blank rather than a bare currency
	 * sign.
	 */
	private void setDataWeizhong(){
		tv_name.setText(mWeBankLoanTrialVo.getName());
		tv_idNo.setText(mWeBankLoanTrialVo.getIdNo());
		tv_residentAddress.setText(mWeBankLoanTrialVo.getResidentAddress());
		tv_brand.setText(mWeBankLoanTrialVo.getBrand());
		tv_model.setText(mWeBankLoanTrialVo.getModel());
		tv_lender.setText(mWeBankLoanTrialVo.getLender());
		tv_rateYear.setText(mWeBankLoanTrialVo.getRateYear());
		tv_term.setText(""+mWeBankLoanTrialVo.getInitTerm());
		tv_datas.setText(mWeBankLoanTrialVo.getDatas());
		if(TextUtils.isEmpty(mWeBankLoanTrialVo.getLoanInitPrin())){
			tv_loanInitPrin.setText("");
		}else {
			tv_loanInitPrin.setText("¥ "+mWeBankLoanTrialVo.getLoanInitPrin());
		}
		if(TextUtils.isEmpty(mWeBankLoanTrialVo.getObjectAmount())){
			tv_objectAmount.setText("");
		}else {
			tv_objectAmount.setText("¥ "+mWeBankLoanTrialVo.getObjectAmount());
		}
		if(TextUtils.isEmpty(mWeBankLoanTrialVo.getAjustAmount())){
			tv_ajustAmount.setText("");
		}else{
			tv_ajustAmount.setText("¥ "+mWeBankLoanTrialVo.getAjustAmount());
		}
		if(TextUtils.isEmpty(mWeBankLoanTrialVo.getInsAmount())){
			tv_insAmount.setText("");
		}else {
			tv_insAmount.setText("¥ "+mWeBankLoanTrialVo.getInsAmount());
		}
		if(TextUtils.isEmpty(mWeBankLoanTrialVo.getGpsAmount())){
			tv_gpsAmount.setText("");
		}else {
			tv_gpsAmount.setText("¥ "+mWeBankLoanTrialVo.getGpsAmount());
		}
		if(TextUtils.isEmpty(mWeBankLoanTrialVo.getTaxAmount())){
			tv_taxAmount.setText("");
		}else {
			tv_taxAmount.setText("¥ "+mWeBankLoanTrialVo.getTaxAmount());
		}
		tv_paymentCardNo.setText(mWeBankLoanTrialVo.getPaymentCardNo());
		tv_bankCardReservePhone.setText(mWeBankLoanTrialVo.getBankCardReservePhone());
		tv_monthlySupply.setText(mWeBankLoanTrialVo.getMonthlySupply());
	}
	/**
	 * Rebuilt each time accommodation is chosen. Example: with [A, B, placeholder], tapping
	 * position 1 removes B from all three parallel lists at index 1, and tapping position 2 opens
	 * the picker.
	 */
	private void initSpecailView() {
		hListViewAdapter = new HorizontalListViewAdapter(this, treeNodeList,
				R.layout.horizontal_list_item);
		hListView.setAdapter(hListViewAdapter);
		hListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (position != (treeNodeList.size() - 1)) {
					treeNodeList.remove(position);
					specalName.remove(position);
					listorderSpeacialVo.remove(position);
					hListViewAdapter.notifyDataSetChanged();
				} else
					startActivityForResult(Person_list_First_Activity.class,
							"", REQUEST_CODE);
			}
		});
	}

	/**
	 * Builds the popup adapter over the given list with the current flag. The callback looks up
	 * the position in AuditList when flag is 1 and in rejectList when flag is 2.
	 */
	private void initData(final List list) {
		mAdapter = new Choice_reject_Adapter(ApprovalPending_Activity.this, list,
				R.layout.set_choiceproduct_items, flag);
		mAdapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View view, int position) {
				if (flag == 1) {
					tv_choice_result.setText(AuditList.get(position).getName());
					approve_result = AuditList.get(position).getCode();
					pop.getmPopWindow().dismiss();
					// Shows only the section that matches the chosen opinion name.
					initAllView(AuditList.get(position).getName());
				} else if (flag == 2) {
					// Marks that a reject target exists, so isCheckIsEmpty enforces the reject
					// text.
					reject = 1;
					selectIndex = position;
					tv_reject_result.setText(rejectList.get(position)
							.getNodeName());
					pop.getmPopWindow().dismiss();
				}
			}
		});
	}
	/**
	 * Matches the opinion name against fixed literals. Reject shows the reject row, accommodation
	 * shows the person strip and rebuilds it, inquiry shows the inquiry row, and the remaining
	 * known names hide all three. Each match clears the detail text; a name matching none changes
	 * nothing.
	 */
	private void initAllView(String msg){
		if("驳回".equals(msg)){
			ll_accommodation.setVisibility(View.GONE);
			rl_inquiry.setVisibility(View.GONE);
			tv_detailides.setText("");
			rl_reject.setVisibility(View.VISIBLE);
		}else if("申请通融".equals(msg)){
			ll_accommodation.setVisibility(View.VISIBLE);
			rl_inquiry.setVisibility(View.GONE);
			rl_reject.setVisibility(View.GONE);
			tv_detailides.setText("");
			initSpecailView();
		}else if("通过".equals(msg)){
			ll_accommodation.setVisibility(View.GONE);
			rl_inquiry.setVisibility(View.GONE);
			rl_reject.setVisibility(View.GONE);
			tv_detailides.setText("");
		}else if("有限通过".equals(msg)){
			ll_accommodation.setVisibility(View.GONE);
			rl_inquiry.setVisibility(View.GONE);
			rl_reject.setVisibility(View.GONE);
			tv_detailides.setText("");

		}else if("关闭".equals(msg)){
			ll_accommodation.setVisibility(View.GONE);
			rl_inquiry.setVisibility(View.GONE);
			rl_reject.setVisibility(View.GONE);
			tv_detailides.setText("");

		}else if("询问".equals(msg)){
			ll_accommodation.setVisibility(View.GONE);
			rl_reject.setVisibility(View.GONE);
			rl_inquiry.setVisibility(View.VISIBLE);
			tv_detailides.setText("");

		}
	}

	@Override
	protected void refreshView() {
		// One popup is shared by the opinion and reject lists; its cancel button routes to this
		// activity's onClick.
		pop = new Public_Choice_Pop();
		pop.initPopView(ApprovalPending_Activity.this, R.layout.set_approval);
		pop.getCancel().setOnClickListener(this);

	}

	@Override
	public void onSuccess(String result, String url) {
		// Dispatches on the URL path that was used for the request.
		switch (url) {
			case "zs/order/auditOrder/v2_1":
				showToast("审批成功");
				deleteAllActivity() ;
				break ;
			case "zs/order/checkOrderRevokeState/v2_9":
				CheckOrderRevokeObj obj = new Gson().fromJson(result, CheckOrderRevokeObj.class) ;
				// State 1 only shows the notice and never submits. For state 2, the first time a
				// non-empty notice is shown and remembered, and the next tap submits; an empty
				// notice submits at once. Any other state submits directly.
				if(1 == obj.getrState()){
					if(!TextUtils.isEmpty(obj.getrNotice())){
						showToast(obj.getrNotice());
					}
				}else if(2 == obj.getrState()){
					if(TextUtils.isEmpty(strNotice)){
						if(!TextUtils.isEmpty(obj.getrNotice())){
							showToast(obj.getrNotice());
							strNotice = obj.getrNotice() ;
						}else {
							submitResult();
						}
					}else {
						submitResult();
					}
				}else {
					submitResult() ;
				}
				break ;
			case "zs/webank/loanTrial":
				// The trial fields are filled only when parsing yields an object.
				mWeBankLoanTrialVo = new Gson().fromJson(result, WeBankLoanTrialVo.class);
				if (mWeBankLoanTrialVo != null) {
					setDataWeizhong();
				}
				break ;
			case "zs/v1/user/getValidateCode":
				// The countdown starts only once the server accepts the code request; myCount was
				// created in the send-code click.
				myCount.start();
				break;
		}
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
			case R.id.cancel_product_pop:
				pop.getmPopWindow().dismiss();
				break;
			// flag is set before initData so the callback reads AuditList.
			case R.id.rl_choice:
				flag = 1;
				pop.initToastView();
				pop.getTitles().setText("审批意见");
				initData(AuditList);
				pop.getListview().setAdapter(mAdapter);
				break;
			case R.id.rl_reject:
				// An empty reject list shows a toast instead of opening an empty popup.
				if (rejectList.size() > 0) {
					flag = 2;
					pop.initToastView();
					pop.getTitles().setText("驳回至");
					initData(rejectList);
					pop.getListview().setAdapter(mAdapter);
				} else
					showToast("没有可选项");
				break;
			case R.id.ll_accommodation:
				startActivityForResult(Person_list_First_Activity.class, "",
						REQUEST_CODE);
				break;
			case R.id.rl_inquiry:
				flag = 3;
				HashMap<String, Serializable> map = new HashMap<String, Serializable>();
				map.put("mdetail", mOrderDetail);
				startActivityForResult(InquiryPerson_Activity.class, map,
						RESULT_CODE_INQUIRY);
				break;
			// After the common validation, the isWeizhong() mode also needs a phone, a code and
			// the ticked contract box. If the notice banner is visible, the revoke check is
			// skipped and the result is submitted directly.
			case R.id.ll_approve:
				if(isCheckIsEmpty()){
					if(isWeizhong()){
						if(TextUtils.isEmpty(et_phone.getText().toString())){
							showToast("请输入手机号");
							return ;
						}
						if(TextUtils.isEmpty(et_code.getText().toString())){
							showToast("请输入验证码");
							return ;
						}
						if(!iv_check.isSelected()){
							showToast("提交前请确认并勾选合同协议");
							return ;
						}
					}
					if(tv_title_totast.getVisibility() == View.VISIBLE){
						submitResult();
					}else {
						checkOrderReBack();
					}
				}
				break;
			case R.id.tv_sendcode:
				if(TextUtils.isEmpty(et_phone.getText().toString())){
					showToast("请输入手机号");
					return ;
				}
				if(!iscount){
					// 60000 ms total with 1000 ms ticks, so 60 one-second steps. A code is
					// requested only for an 11-character phone, but the countdown starts only on
					// the server reply.
					myCount = new MyCount(60000,1000);
					myCount.setTextView(tv_sendcode,this,3);
					if(et_phone.getText().toString().length() == 11){
						getVerify();
					}else{
						showToast("请输入正确的手机号");
					}
				}
				break;
			case R.id.tv_contract:
				HashMap<String, Object> hashMap = new HashMap<>();
				hashMap.put("titleName" , "汽车金融借款合同");
				hashMap.put("url" , "v3.0/loanContract.html");
				startActivity(AgreementActivity.class, hashMap);
				break;
			// The selected state of this image is the contract-agreement flag checked before
			// approval.
			case R.id.iv_check:
				if(iv_check.isSelected()){
					iv_check.setSelected(false);
				}else {
					iv_check.setSelected(true);
				}
				break;
			case R.id.tv_LoanTrialRepaymentPla:
				if (mWeBankLoanTrialVo != null) {
					RepaymentPlanDialog.doRepaymentPlanAction(this, mWeBankLoanTrialVo.getLoanTrialRepaymentPlanVo());
				}
				break;
		}
	}
	/**
	 * 发送验证码
	 */
	private void getVerify(){
		// Posts the phone with type "webank"; the reply is handled in onSuccess, which starts the
		// countdown.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("cellphone", et_phone.getText().toString()) ;
		map.put("type", "webank");
		HttpUtil.httpPost(ApprovalPending_Activity.this, "zs/v1/user/getValidateCode", map) ;
	}

	/**
	 * Builds the audit request. SpecialVoInfo is added only for accommodation with at least one
	 * person, and rejectId only when reject text is present, taken from rejectList at selectIndex.
	 * usertid is added only when the inquiry row is visible and a person was picked. Phone and
	 * code are always sent, as empty strings outside the loan mode.
	 */
	private void submitResult() {
		HashMap<String, String> map = new HashMap<String, String>();
		String ary = new Gson().toJson(listorderSpeacialVo);
		map.put("userId", getUserData().getTid());
		map.put("series_no", mOrderDetail.getOrder().getTid());
		map.put("roleId", getUserData().getRoleId());
		map.put("result", approve_result);
		map.put("cellphone", et_phone.getText().toString());
		map.put("validateCode", et_code.getText().toString());
		map.put("opinion", tv_detailides.getText().toString().trim());
		map.put("workflowTaskid", mOrderDetail.getOrder().getWorkflowTaskid());
		if ("申请通融".equals(tv_choice_result.getText().toString().trim())) {
			if (null != listorderSpeacialVo && !listorderSpeacialVo.isEmpty()) {
				map.put("SpecialVoInfo", ary);
			}
		}
		if(!TextUtils.isEmpty(tv_reject_result.getText().toString().trim())){
			map.put("rejectId", rejectList.get(selectIndex).getTid());
		}
		if(rl_inquiry.getVisibility() ==View.VISIBLE){
			if(!TextUtils.isEmpty(QueryNameTid)){
				map.put("usertid", QueryNameTid);
			}else {
				showToast("请选择询问对象");
			}
		}
		HttpUtil.httpPost(ApprovalPending_Activity.this, "zs/order/auditOrder/v2_1", map, false);
	}
	/**
	 * Asks for the order's revoke state; onSuccess decides from the reply whether submitResult
	 * runs.
	 */
	private void checkOrderReBack(){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", getUserData().getTid());
		map.put("series_no", mOrderDetail.getOrder().getTid());
		map.put("workflowTaskid", mOrderDetail.getOrder().getWorkflowTaskid());
		HttpUtil.httpPost(ApprovalPending_Activity.this, "zs/order/checkOrderRevokeState/v2_9", map,false);
	}

	/**
	 * Requests the loan trial for this order; onSuccess passes the parsed result to
	 * setDataWeizhong.
	 */
	private void loanTrial(){
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("orderId", mOrderDetail.getOrder().getTid()) ;
		HttpUtil.httpPost(this, "zs/webank/loanTrial", map, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Accepts RESULT_OK, 10 or 0 (RESULT_CANCELED); a result without data is ignored by the
		// null checks below.
		if (resultCode == RESULT_OK || resultCode == 10 || resultCode == 0) {
			switch (requestCode) {
				case REQUEST_CODE:
					if (data == null)
						return;
					TreeNode per = (TreeNode) data.getSerializableExtra("people");
					// The approver cannot add themselves; the user tid is compared with the picked
					// node's id.
					if (!getUserData().getTid().equals(per.getId())) {
						if (specalName.size() > 0) {
							isTrue = specalName.contains(per.getText());
						} else
							isTrue = false;
						if (!isTrue) {
							specalName.add(per.getText());
							// Inserting before the last index keeps the placeholder last.
							// approIndex uses the size after adding, so the first pick gets 1 and
							// the second gets 2.
							treeNodeList.add(treeNodeList.size() - 1, per);
							orderSpecialVo = new BizOrderSpecialVo();
							orderSpecialVo.setApproId(per.getId());
							orderSpecialVo.setApproName(per.getText());
							orderSpecialVo.setApproHeadImg(per.getIcon());
							orderSpecialVo.setApproIndex(specalName.size());
							orderSpecialVo.setMortgageCorpId(getUserData()
									.getCompanyId());
							listorderSpeacialVo.add(orderSpecialVo);
							hListViewAdapter.notifyDataSetChanged();
						} else
							showToast("已添加!");
					} else {
						showToast("通融人员不能为自己!");
					}
					break;
				case RESULT_CODE_INQUIRY:
					if(data == null){
						return ;
					}
					// "data" carries the display name and "data1" the id that submitResult sends.
					String name = (String) data.getSerializableExtra("data");
					QueryNameTid = (String) data.getSerializableExtra("data1") ;
					inquiry_tv.setText(name);
					break;
			}
		}
	}

	/**
	 * Runs the checks in order; the first failure shows a toast and returns false. The detail text
	 * is required only outside the isWeizhong() mode.
	 */
	private boolean isCheckIsEmpty() {
		if (TextUtils.isEmpty(tv_choice_result.getText().toString().trim())) {
			showToast("请选择审批意见");
			return false;
		}
		if (tv_choice_result.getText().toString().trim().equals("申请通融")) {
			if (specalName != null && specalName.isEmpty()) {
				showToast("请选择通融人员");
				return false;
			}
		}
		if (reject == 1 && TextUtils.isEmpty(tv_reject_result.getText().toString().trim())) {
			showToast("请选择驳回意见");
			return false ;
		}
		if (rl_reject.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_reject_result.getText().toString().trim())) {
			showToast("请选择驳回意见");
			return false;
		}
		if (rl_inquiry.getVisibility() == View.VISIBLE && TextUtils.isEmpty(inquiry_tv.getText().toString().trim())) {
			showToast("请选择询问对象");
			return false;
		}
		if(!isWeizhong()){
			if(TextUtils.isEmpty(tv_detailides.getText().toString().trim())){
				showToast("请填写审批意见详情");
				return false ;
			}
		}
		return true;
	}
	/**
	 * Mirrors the validation without toasts and reflects the outcome in the selected state of the
	 * approve button.
	 */
	private boolean isCheckButtom(){
		if (TextUtils.isEmpty(tv_choice_result.getText().toString().trim())) {
			ll_approve.setSelected(false);
			return false;
		}
		if (tv_choice_result.getText().toString().trim().equals("申请通融")) {
			if (specalName == null || specalName.isEmpty()) {
				ll_approve.setSelected(false);
				return false;
			}
		}
		if (reject == 1 && TextUtils.isEmpty(tv_reject_result.getText().toString().trim())) {
			ll_approve.setSelected(false);
			return false ;
		}
		if (rl_reject.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tv_reject_result.getText().toString().trim())) {
			ll_approve.setSelected(false);
			return false;
		}
		if (rl_inquiry.getVisibility() == View.VISIBLE && TextUtils.isEmpty(inquiry_tv.getText().toString().trim())) {
			ll_approve.setSelected(false);
		}
		ll_approve.setSelected(true);
		ll_approve.setOnClickListener(this);
		return true;
	}
	/**
	 * True only when both the order state and the capital category equal their literals; requires
	 * mOrderDetail to be loaded.
	 */
	private boolean isWeizhong(){
		if("申请微众银行放款".equals(mOrderDetail.getOrder().getOrderState()) && "微众银行".equals(mOrderDetail.getOrder().getCapitalSmlCategory())){
			return true ;
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// Cancels a running countdown and clears the static flag so a later instance can send
		// codes again.
		if(myCount != null){
			myCount.cancel();
			iscount = false ;
		}
		super.onDestroy();
	}
}
