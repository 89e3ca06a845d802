/*
 * A screen for one order's phone urge record that works in one of two modes. With flag 0 the user
 * fills in and submits a new record; with flag 1 it shows a passed-in record read-only. getData
 * reads the intent's "data" map, findView wires listeners only in entry mode, and refreshView
 * fills the fields. Picker dialogs report each choice back through mHandler by message code, which
 * updates a row label and the two selection indexes. onSuccess handles the two HTTP replies, and
 * initData turns the labels and indexes into the object that gets posted.
 */
package com.solvilor.loansapp.ui.overdue;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.UrgeConclusionVo;
import com.solvilor.loansapp.obj.update_3_8.BizUrgePhoneDtlVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.util.CommonUtils;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.DateDialog;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 录入业务电催记录
 */
public class SubmitView1 extends BaseActivity implements View.OnClickListener {

	private Public_LinearLayout pl_name;
	private Public_LinearLayout pl_date;
	private Public_LinearLayout pl_isNotifiycation;
	private Public_LinearLayout pl_urgeConclusion;
	private Public_LinearLayout pl_overdueReason;
	private Public_LinearLayout pl_repayDate;
	private ContainsEmojiEditText et_context;
	private LinearLayout ll_submit;

	private BizUrgePhoneDtlVo mBizUrgePhoneDtlVo;

	/**
	 * 0 means editable entry and 1 means read-only display of mBizUrgePhoneDtlVo; getData sets it
	 * from the intent before findView and refreshView branch on it.
	 */
	private int flag = 0;
	private String orderId;
	/**
	 * Position in mUrgeConclusionVo of the chosen conclusion, or -1 until one is picked;
	 * currentIndex2 is the position inside that conclusion's overdue-type list.
	 */
	private int currentIndex1 = -1;
	private int currentIndex2 = -1;

	public SubmitView1() {
		super(R.layout.act_submitview1);
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> items = null;
		switch (v.getId()) {
		case R.id.pl_date:
			// The picked date returns as message 1; the year range runs from 2012 to five years
			// past the current year, so in 2024 it would be 2012 to 2029.
			DateDialog.showDateTimePicker(this, 4, mHandler, 1, 2012,
					Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
			break;
		case R.id.pl_repayDate:
			DateDialog.showDateTimePicker(this, 4, mHandler, 3, 2012,
					Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
			break;
		case R.id.pl_isNotifiycation:
			items = new ArrayList<String>();
			items.add("是");
			items.add("否");
			// The chosen text returns as message 2 and becomes the notice row label.
			BindBankDialog.doSetInsuranceAction(this, items, 2, mHandler);
			break;
		case R.id.pl_urgeConclusion:
			// The conclusion list is fetched from the server on every tap; its picker opens only
			// once onSuccess gets the reply.
			querylCallList();
			break;
		case R.id.pl_overdueReason:
			// Overdue reasons come from the selected conclusion's own list, so nothing can be
			// offered before a conclusion is chosen.
			if (currentIndex1 == -1) {
				showToast("请先选择电催结论");
				return;
			}
			items = new ArrayList<String>();
			for (int i = 0; i < mUrgeConclusionVo.get(currentIndex1).getOverdueType().size(); i++) {
				String name = ((UrgeConclusionVo.OverdueTypeBean) mUrgeConclusionVo.get(currentIndex1).getOverdueType().get(i)).getOverdueReasonName();
				items.add(name);
			}
			BindBankDialog.doSetInsuranceAction(this, items, 4, mHandler);
			break;
		case R.id.ll_submit:
			// The conclusion is the only field checked before saving; every other field may be
			// empty.
			if (TextUtils.isEmpty(pl_urgeConclusion.getTextView_1().getText().toString())) {
				showToast("请选择电催结论");
				return;
			}
			saveBizUrgePhoneDetail(orderId);
			break;
		default:
			break;
		}
	}

	@Override
	protected void getData() {
		// The intent must carry a HashMap holding "orderId" and an Integer "flag"; a missing flag
		// fails when it is unboxed to int.
		HashMap<String, Object> params = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
		orderId = (String) params.get("orderId");
		flag = (Integer) params.get("flag");
		if (flag == 1) {
			mBizUrgePhoneDtlVo = (BizUrgePhoneDtlVo) params.get("BizUrgePhoneDtlVo");
		}
	}

	@Override
	protected void findView() {
		tv_title.setText("录入业务电催记录");

		et_context = (ContainsEmojiEditText) findViewById(R.id.et_context);
		ll_submit = (LinearLayout) findViewById(R.id.ll_submit);

		pl_name = (Public_LinearLayout) findViewById(R.id.pl_name);
		pl_name.setText_2(getUserData().getUsername());
		pl_date = (Public_LinearLayout) findViewById(R.id.pl_date);

		pl_isNotifiycation = (Public_LinearLayout) findViewById(R.id.pl_isNotifiycation);
		pl_urgeConclusion = (Public_LinearLayout) findViewById(R.id.pl_urgeConclusion);
		pl_overdueReason = (Public_LinearLayout) findViewById(R.id.pl_overdueReason);
		pl_repayDate = (Public_LinearLayout) findViewById(R.id.pl_repayDate);
		// In view mode no click listeners are attached, so the rows cannot be edited and the
		// submit button stays hidden.
		if (flag == 0) {
			pl_date.setTextHint("请选择");
			pl_date.setArrowRight();
			pl_isNotifiycation.setTextHint("请选择");
			pl_isNotifiycation.setArrowRight();
			pl_overdueReason.setTextHint("请选择");
			pl_overdueReason.setArrowRight();
			pl_urgeConclusion.setTextHint("请选择");
			pl_urgeConclusion.setArrowRight();
			pl_repayDate.setTextHint("请选择");
			pl_repayDate.setArrowRight();

			pl_isNotifiycation.setOnClickListener(this);
			pl_overdueReason.setOnClickListener(this);
			pl_urgeConclusion.setOnClickListener(this);
			pl_date.setOnClickListener(this);
			com.solvilor.loansapp.util.T.initText("电催结论*", pl_urgeConclusion.getText_title());
			pl_repayDate.setOnClickListener(this);
			et_context.setFocusable(true);
			ll_submit.setOnClickListener(this);
			ll_submit.setVisibility(View.VISIBLE);
		} else {
			ll_submit.setVisibility(View.GONE);
			et_context.setFocusable(false);
		}
	}

	@Override
	protected void refreshView() {
		if (flag == 1) {
			// A beNotice of 0 shows 否 and 1 shows 是; any other value leaves the row untouched, and
			// null clears it.
			if (mBizUrgePhoneDtlVo.getBeNotice() != null) {
				if (mBizUrgePhoneDtlVo.getBeNotice() == 0) {
					pl_isNotifiycation.setText_2("否");
				} else if (1 == mBizUrgePhoneDtlVo.getBeNotice()) {
					pl_isNotifiycation.setText_2("是");
				}
			} else {
				pl_isNotifiycation.setText_2("");
			}
			// For empty stored fields the hint is blanked, so a read-only row shows nothing rather
			// than a prompt.
			if (!TextUtils.isEmpty(mBizUrgePhoneDtlVo.getUrgeDate())) {
				pl_date.setText_2(mBizUrgePhoneDtlVo.getUrgeDate());
			} else {
				pl_date.setTextHint("");
			}

			if (!TextUtils.isEmpty(mBizUrgePhoneDtlVo.getPromiseRepayDate())) {
				pl_repayDate.setText_2(mBizUrgePhoneDtlVo.getPromiseRepayDate());
			} else {
				pl_repayDate.setTextHint("");
			}
			if (!TextUtils.isEmpty(mBizUrgePhoneDtlVo.getOverdueReason())) {
				pl_overdueReason.setText_2(mBizUrgePhoneDtlVo.getOverdueReason());

			} else {
				pl_overdueReason.setTextHint("");
			}
			if (!TextUtils.isEmpty(mBizUrgePhoneDtlVo.getUrgeConclusion())) {
				pl_urgeConclusion.setText_2(mBizUrgePhoneDtlVo.getUrgeConclusion());
			} else {
				pl_urgeConclusion.setTextHint("");
			}
			if (!TextUtils.isEmpty(mBizUrgePhoneDtlVo.getUrgeDesc())) {
				et_context.setText(mBizUrgePhoneDtlVo.getUrgeDesc());
			} else {
				et_context.setHint("");
			}
		} else {
			// Entry mode starts with today's date as the urge date.
			pl_date.setText_2(CommonUtils.getStrDate(Long.valueOf(System.currentTimeMillis()), CommonUtils.YYYYMMDD));
		}
	}

	private ArrayList<UrgeConclusionVo> mUrgeConclusionVo;
	/**
	 * Message codes are 1 for urge date, 2 for notice, 3 for promised repay date, 4 for overdue
	 * reason and 5 for conclusion; codes 4 and 5 also carry the picked list position in arg1.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				pl_date.setText_2(String.valueOf(msg.obj));
				break;
			case 2:
				pl_isNotifiycation.setText_2(String.valueOf(msg.obj));
				break;
			case 3:
				pl_repayDate.setText_2(String.valueOf(msg.obj));
				break;
			case 4:
				currentIndex2 = msg.arg1;
				pl_overdueReason.setText_2(String.valueOf(msg.obj));
				break;
			case 5:
				// Reasons belong to one conclusion, so switching conclusion, say from index 0 to
				// 2, drops the reason index and its label; picking the same conclusion again keeps
				// them.
				if (currentIndex1 != msg.arg1) {
					currentIndex2 = -1;
					pl_overdueReason.setText_2("");
				}
				currentIndex1 = msg.arg1;
				pl_urgeConclusion.setText_2(String.valueOf(msg.obj));
				break;
			}
		}
	};

	@Override
	public void onSuccess(String result, String type) {
		switch (type) {
		case "zs/bizUrge/savePostloanBizUrgePhoneDetail/v4_3": // 录入业务电催记录
			// The caller sees RESULT_OK only after the save request succeeds.
			setResult(RESULT_OK);
			finish();
			break;
		case "zs/bizUrge/querylCallList/v422":
			// The reply is a JSON array of conclusions; names are listed in the same order, so the
			// arg1 position in message 5 indexes straight into this list.
			Type listType = new TypeToken<ArrayList<UrgeConclusionVo>>() {
			}.getType();
			mUrgeConclusionVo = new Gson().fromJson(result, listType);

			ArrayList<String> items = new ArrayList<String>();
			for (int i = 0; i < mUrgeConclusionVo.size(); i++) {
				items.add(mUrgeConclusionVo.get(i).getUrgeConclusionName());
			}
			BindBankDialog.doSetInsuranceAction(this, items, 5, mHandler);
			break;
		}
	}

	private BizUrgePhoneDtlVo initData() {
		BizUrgePhoneDtlVo bizUrgePhoneDtlVo = new BizUrgePhoneDtlVo();
		// Any label other than exactly 否, including an empty one, is sent as beNotice 1.
		if ("否".equals(pl_isNotifiycation.getTextView_1().getText().toString())) {
			bizUrgePhoneDtlVo.setBeNotice(0);
		} else {
			bizUrgePhoneDtlVo.setBeNotice(1);
		}
		bizUrgePhoneDtlVo.setUrgeDate(pl_date.getTextView_1().getText().toString());
		bizUrgePhoneDtlVo.setPromiseRepayDate(pl_repayDate.getTextView_1().getText().toString());
		// The reason ID is sent only when both a conclusion and a reason are picked, and it is
		// turned into a string by appending "".
		if (currentIndex1 != -1 && currentIndex2 != -1) {
			bizUrgePhoneDtlVo.setOverdueReason(((UrgeConclusionVo.OverdueTypeBean) mUrgeConclusionVo.get(currentIndex1).getOverdueType().get(currentIndex2)).getOverdueReasonID() + "");
		}
		// Submit already requires a conclusion label, and in entry mode that label is set only by
		// message 5, which also sets currentIndex1.
		if (currentIndex1 != -1) {
			bizUrgePhoneDtlVo.setUrgeConclusion(mUrgeConclusionVo.get(currentIndex1).getUrgeConclusionID() + "");
		}
		bizUrgePhoneDtlVo.setUrgeDesc(et_context.getText().toString());
		return bizUrgePhoneDtlVo;
	}

	private void saveBizUrgePhoneDetail(String orderId) {
		Gson gson = new Gson();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userId", getUserData().getTid());
		map.put("orderId", orderId);
		// The record travels as a JSON string nested inside the form parameters.
		map.put("bizPostloanUrgePhoneDtlVo", gson.toJson(initData()));// 业务电催对象信息
		Log.e("map", map.toString());
		HttpUtil.httpPost(this, "zs/bizUrge/savePostloanBizUrgePhoneDetail/v4_3", map, true);
	}

	private void querylCallList() {
		HashMap<String, String> maps = new HashMap<String, String>();
		// The conclusion list request sends no parameters.
		HttpUtil.httpPost(this, "zs/bizUrge/querylCallList/v422", maps, true);
	}
}
