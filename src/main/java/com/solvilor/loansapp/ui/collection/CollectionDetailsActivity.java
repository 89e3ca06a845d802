/*
 * Shows the details of a door-collection order and lets the user act on it. getData takes tid and
 * orderId from the intent and posts the details request; onSuccess parses the reply with Gson into
 * mCollectionDetailsVo and fills the rows in initDataView. Section rows open other screens,
 * passing either the whole details object or its order id. The collection button opens
 * SeleteDialog, which answers through handler: choices 1 and 2 pick a person in
 * Person_list_Activity for a result, and choice 3 asks for confirmation. Each path ends in
 * makeDoorUrgeOperation, whose success sets RESULT_OK and closes the screen.
 */
package com.solvilor.loansapp.ui.collection;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.TreeNode;
import com.solvilor.loansapp.obj.updata_3_5_0.CollectionDetailsVo;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.Person_list_Activity;
import com.solvilor.loansapp.ui.order.fieldspecialist.CarInformationActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.CustomerInformationActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.LoanInformationActivity;
import com.solvilor.loansapp.ui.workinfo.WorkInfoActivity;
import com.solvilor.loansapp.util.TelephoneUtil;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.Public_LinearLayout_2;
import com.solvilor.loansapp.widget.SeleteDialog;

import java.util.HashMap;

public class CollectionDetailsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Sent to the server as doorUrgeId in both requests.
	 */
	private String tid;
	/**
	 * Taken from the intent, sent with both requests, and passed to WorkInfoActivity by the
	 * top-right button.
	 */
	private String orderId;
	private Public_LinearLayout_2 custom_info;
	private Public_LinearLayout_2 car_title;
	private Public_LinearLayout_2 loan_info;
	private Public_LinearLayout_2 reloan_info;
	private Public_LinearLayout_2 overdue_info;
	private Public_LinearLayout_2 history_info;
	private Public_LinearLayout_2 result_info;
	private TextView yixiang_cars;
	private Public_LinearLayout name;
	private Public_LinearLayout cardnum;
	private Public_LinearLayout phone;
	private Public_LinearLayout car_price;
	private Public_LinearLayout loan_price;
	private Public_LinearLayout repay_number1;
	private Public_LinearLayout repay_number2;
	private Public_LinearLayout overdue_number;
	private Public_LinearLayout turn_people;
	/**
	 * Stays null until the details response has been parsed in onSuccess.
	 */
	private CollectionDetailsVo mCollectionDetailsVo;
	private LinearLayout ll_bottom2;
	private TextView tv_record;
	private TextView tv_collection;
	private ImageView iv_call;

	public CollectionDetailsActivity() {
		super(R.layout.act_collectiondetails);
	}

	@Override
	protected void getData() {
		// The caller must pass a HashMap under "data" whose "tid" and "orderId" values are
		// Strings, or these casts fail.
		HashMap<String,Object> map = (HashMap<String,Object>)getIntent().getSerializableExtra("data");
		tid =  (String) map.get("tid");
		orderId = (String) map.get("orderId");
		// Only sends the request; the reply arrives later in onSuccess, which fills the views.
		getCollectionDetails();
	}

	@Override
	protected void findView() {

		initView();
	}

	private void initView() {
		// The top-right "作业" button opens WorkInfoActivity and needs only orderId, not the loaded
		// details.
		tv_right.setText("作业");
		tv_right.setOnClickListener(this);

		custom_info = (Public_LinearLayout_2)findViewById(R.id.custom_info);
		custom_info.setTextRight("查看全部");
		custom_info.setOnClickListener(this);

		car_title = (Public_LinearLayout_2)findViewById(R.id.car_title);
		car_title.setTextRight("查看全部");
		car_title.setOnClickListener(this);

		loan_info = (Public_LinearLayout_2)findViewById(R.id.loan_info);
		loan_info.setTextRight("查看全部");
		loan_info.setOnClickListener(this);

		reloan_info = (Public_LinearLayout_2)findViewById(R.id.reloan_info);
		reloan_info.setTextRight("查看全部");
		reloan_info.setOnClickListener(this);

		overdue_info = (Public_LinearLayout_2)findViewById(R.id.overdue_info);
		overdue_info.setTextRight("查看全部");
		overdue_info.setOnClickListener(this);

		history_info = (Public_LinearLayout_2)findViewById(R.id.history_info);
		history_info.setTextRight("查看全部");
		history_info.setOnClickListener(this);

		result_info = (Public_LinearLayout_2)findViewById(R.id.result_info);
		// result_info gets no click listener; initDataView later puts the finish-result text on
		// its right side.
		result_info.setTextRightColor(Color.parseColor("#191919"));
		yixiang_cars = (TextView) findViewById(R.id.yixiang_cars);
		name = findViewById(R.id.name);
		name.setImgRightVisibilityGone();
		cardnum = findViewById(R.id.cardnum);
		cardnum.setImgRightVisibilityGone();
		phone = findViewById(R.id.phone);
		phone.setImgRightVisibilityGone();
		car_price = findViewById(R.id.car_price);
		car_price.setImgRightVisibilityGone();
		loan_price = findViewById(R.id.loan_price);
		loan_price.setImgRightVisibilityGone();
		repay_number1 = findViewById(R.id.repay_number1);
		repay_number1.setImgRightVisibilityGone();
		repay_number2 = findViewById(R.id.repay_number2);
		repay_number2.setImgRightVisibilityGone();
		overdue_number = findViewById(R.id.overdue_number);
		overdue_number.setImgRightVisibilityGone();
		turn_people = findViewById(R.id.turn_people);
		turn_people.setImgRightVisibilityGone();
		ll_bottom2 = (LinearLayout) findViewById(R.id.ll_bottom2);
		tv_record = (TextView) findViewById(R.id.tv_record);
		tv_record.setOnClickListener(this);
		tv_collection = (TextView) findViewById(R.id.tv_collection);
		tv_collection.setOnClickListener(this);
		iv_call = (ImageView) findViewById(R.id.iv_call);
		iv_call.setOnClickListener(this);
	}

	@Override
	protected void refreshView() {

	}


	/**
	 * Most branches read mCollectionDetailsVo, which is null until the details response arrives;
	 * taps on them are ignored until then.
	 */
	@Override
	public void onClick(View v) {
		// tv_collection and tv_right are left out of this guard because they use only handler and
		// orderId, so they work before the details load.
		int id = v.getId();
		if (mCollectionDetailsVo == null && (id == R.id.iv_call || id == R.id.reloan_info
				|| id == R.id.overdue_info || id == R.id.history_info || id == R.id.tv_record
				|| id == R.id.custom_info || id == R.id.car_title || id == R.id.loan_info)) {
			return;
		}
		switch (v.getId()) {
		case R.id.custom_info:
			HashMap<String, Object> map_custom_info = new HashMap<>();
			map_custom_info.put("flag", 1);
			map_custom_info.put("detail", mCollectionDetailsVo);
			startActivity(CustomerInformationActivity.class, map_custom_info);
			break;
		case R.id.car_title:
			HashMap<String, Object> car_info = new HashMap<>();
			car_info.put("flag", 1);
			car_info.put("detail", mCollectionDetailsVo);
			startActivity(CarInformationActivity.class, car_info);

			break;
		case R.id.loan_info:
			HashMap<String, Object> loan_info = new HashMap<>();
			loan_info.put("flag", 1);
			loan_info.put("detail", mCollectionDetailsVo);
			startActivity(LoanInformationActivity.class, loan_info);
			break;

		case R.id.iv_call:
			// With an empty phone number, a toast is shown and no dial dialog opens.
			if(TextUtils.isEmpty(mCollectionDetailsVo.getPrincPhone())){
				showToast("没有获取到电话号码");
				return;
			}
			TelephoneUtil.showeDialog(mCollectionDetailsVo.getPrincPhone(), CollectionDetailsActivity.this);
			break;
		case R.id.reloan_info:
			// These screens take the order id from the loaded details rather than the orderId
			// field read from the intent.
			startActivity(RepaymentActivity.class, mCollectionDetailsVo.getOrderId());
			break;
		case R.id.overdue_info:
			startActivity(OverdueListActivity.class, mCollectionDetailsVo.getOrderId());
			break;
		case R.id.history_info:
			HashMap<String, Object> history_info = new HashMap<>();
			history_info.put("orderId", mCollectionDetailsVo.getOrderId());
			history_info.put("doorUrgeId", mCollectionDetailsVo.getDoorUrgeId());
			startActivity(HistoryCollectionActivity.class, history_info);
			break;
		case R.id.tv_record:
			HashMap<String, Object> map_tv_record = new HashMap<>();
			map_tv_record.put("orderId", mCollectionDetailsVo.getOrderId());
			map_tv_record.put("doorUrgeId", mCollectionDetailsVo.getDoorUrgeId());
			startActivity(SubmitCollectionActivity.class, map_tv_record);
			break;
		case R.id.tv_collection:
			 // The dialog reports the user's choice to handler as a message with what set to 1, 2
			 // or 3.
			 SeleteDialog.doPayAction(this, handler);
			break;
		case R.id.tv_right:
			startActivity(WorkInfoActivity.class, orderId);
			break;
		default:
			break;
		}
	}

	/**
	 * Maps the dialog's choices to actions: 1 picks a person under request 14011 (later UrgeDrag),
	 * 2 picks one under 14012 (later UrgeLawsuit), and 3 asks to end the collection (UrgeDone).
	 */
	private Handler handler=new Handler(){

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 1:
				LinkedTreeMap<String, String> hashDrag = new LinkedTreeMap<>();
				hashDrag.put("flage", "1");
				startActivityForResult(Person_list_Activity.class, hashDrag, 14011);
				break;
			case 2:
				LinkedTreeMap<String, String> hashs = new LinkedTreeMap<>();
				hashs.put("flage", "1");
				startActivityForResult(Person_list_Activity.class, hashs, 14012);
				break;
			case 3:
				submitDialog("您确定要结束当前催收吗？");
				break;
			default:
				break;
			}
		}
	};


	@Override
	public void onSuccess(String result, String method) {
		// Dispatches on the endpoint path passed to HttpUtil.httpPost; replies for any other path
		// are ignored.
		switch (method) {
		case "zs/postloan/doorUrgeOrderDetail/v3_5":
			// 处理数据
			Gson gson = new Gson();
			mCollectionDetailsVo = gson.fromJson(result, CollectionDetailsVo.class);
			initDataView();
			break;
		// A successful operation returns RESULT_OK to the caller and closes this screen.
		case "zs/postloan/makeDoorUrgeOperation/v3_5":
			setResult(RESULT_OK);
			finish();
			break;
		}
	}

	private void getCollectionDetails() {
		Log.e("tag_userId",getUserData().getTid());
		Log.e("tago_rderId",orderId);
		Log.e("tag_doorUrgeId",tid);
		// userId is the logged-in user's tid, and doorUrgeId is the tid from the intent.
		HashMap<String, String> map = new HashMap<>();
		map.put("userId", getUserData().getTid());
		map.put("orderId", orderId);
		map.put("doorUrgeId", tid);
		HttpUtil.httpPost(this, "zs/postloan/doorUrgeOrderDetail/v3_5", map, false);

	}
	/**
	 * operation is one of UrgeDone, UrgeDrag or UrgeLawsuit; toUserTid is added only when
	 * non-empty, so UrgeDone, called with "", sends no receiver.
	 */
	private void makeDoorUrgeOperation(String operation, String toUserTid) {

		HashMap<String, String> map = new HashMap<>();
		map.put("userId", getUserData().getTid());
		map.put("orderId", orderId);
		map.put("doorUrgeId", tid);
		// 操作 UrgeDone 结束催收
		map.put("operation", operation);
		if (!TextUtils.isEmpty(toUserTid)) {
			map.put("toUserTid", toUserTid);
		}
		HttpUtil.httpPost(this, "zs/postloan/makeDoorUrgeOperation/v3_5", map, false);

	}

	private void initDataView() {
		name.setText_2(mCollectionDetailsVo.getPrincName());
		cardnum.setText_2(mCollectionDetailsVo.getPrincIdNo());
		phone.setText_2(mCollectionDetailsVo.getPrincPhone());

		// The vehicle line is set only when both series and model are non-empty, giving for
		// example "A | B"; otherwise it keeps its layout text.
		if (!TextUtils.isEmpty(mCollectionDetailsVo.getVserial())
				&& !TextUtils.isEmpty(mCollectionDetailsVo.getVmodel())) {

			yixiang_cars.setText(mCollectionDetailsVo.getVserial() + " | " + mCollectionDetailsVo.getVmodel());
		}

		// The deal price is skipped when it is empty or exactly the string "0"; a value such as
		// "0.00" would still be shown.
		if (!TextUtils.isEmpty(mCollectionDetailsVo.getDealPrice())
				&& !("0".equals(mCollectionDetailsVo.getDealPrice()))) {
			car_price.setText_2(mCollectionDetailsVo.getDealPrice());
		}

		loan_price.setText_2(mCollectionDetailsVo.getLoanAmount());
		// Period counts get the "期" suffix appended, so 36 shows as "36期".
		repay_number1.setText_2(mCollectionDetailsVo.getLoanLimit() + "期");
		repay_number2.setText_2(mCollectionDetailsVo.getRepaidLimit() + "期");
		overdue_number.setText_2(mCollectionDetailsVo.getOverDueLimit() + "期");
		turn_people.setText_2(mCollectionDetailsVo.getReceiveUser());

		// isDeal 0 means the order is not yet handled: the bottom action bar is shown and the
		// result and receiver rows are hidden. Any other value shows the handled state.
		if (mCollectionDetailsVo.getIsDeal() == 0) {

			ll_bottom2.setVisibility(View.VISIBLE);
			result_info.setVisibility(View.GONE);
			turn_people.setVisibility(View.GONE);
			tv_title.setText("待催收处理");
		} else {

			ll_bottom2.setVisibility(View.GONE);
			result_info.setVisibility(View.VISIBLE);
			result_info.setImgRightVisibilityInvisible();
			// The receiver row is hidden only when the finish result is exactly "结束当前催收" and shown
			// for any other result string.
			if ("结束当前催收".equals(mCollectionDetailsVo.getFinishDealStr())) {
				turn_people.setVisibility(View.GONE);
			} else {
				turn_people.setVisibility(View.VISIBLE);
			}
			result_info.setTextRight(mCollectionDetailsVo.getFinishDealStr());
			tv_title.setText("已办订单");
		}


	}

	private void submitDialog(String toass) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(toass);
		builder.setTitle("提示");
		// "取消" is set on the positive button and only dismisses; "确定" is set on the negative
		// button and is the one that sends UrgeDone.
		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				makeDoorUrgeOperation("UrgeDone", "");
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Non-OK results and a null data intent do nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {

			case 14011:
				if (data == null) {
					return;
				}
				// The picker returns the chosen person as a TreeNode under "people"; its id
				// becomes toUserTid for UrgeDrag.
				TreeNode strobjNode = (TreeNode) data.getSerializableExtra("people");
				makeDoorUrgeOperation("UrgeDrag", strobjNode.getId());
				break;
			case 14012:
				if (data == null) {
					return;
				}
				TreeNode treeNode_1 = (TreeNode) data.getSerializableExtra("people");
				
				// Same as 14011, but the chosen person's id is sent with the UrgeLawsuit
				// operation.
				makeDoorUrgeOperation("UrgeLawsuit", treeNode_1.getId());
				break;
			}
		}

	}

}
