/*
 * Shows one potential customer's profile, fetched by the pcid extra, and routes to follow-up
 * feedback, closing, order creation, calling and the follow-up record. getData reads the extras
 * and posts the detail request, and findView with initListener looks up views and makes this
 * activity their click listener. onSuccess parses the reply into mDetailObj and loadData fills the
 * views. mDetailObj stays null until that reply arrives, so several click paths check it first.
 * Results from the feedback and close screens return through onActivityResult, which finishes this
 * screen and may pass position back to its caller.
 */
package com.solvilor.loansapp.ui.latentguest;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.PotentialCustomerDetailObj;
import com.solvilor.loansapp.ui.order.generateorder.AddCustomerActivity;
import com.solvilor.loansapp.util.TelephoneUtil;
import com.solvilor.loansapp.widget.Public_LinearLayout_2;

import java.util.HashMap;

/**
 * @detail 潜在客户详情
 */


public class LatentDetailsActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request codes that onActivityResult switches on. CREATE_ORDER is the code used when
	 * launching the close screen, not the order screen.
	 */
	private static final int TRACKING_FEEDBACK = 10001;
	public static final int CREATE_ORDER = 10002;
	private LinearLayout ll_back;
	private Public_LinearLayout_2 title_info;
	private TextView tv_record, tv_close_reason;
	private LinearLayout ll_contact_latent, ll_tracking_feedback, ll_create_order, ll_contact_latent_2, ll_tracking_feedback_2, ll_feedback_information;
	private TextView tv_title_name, tv_plast_time, tv_plast_time_close, tv_monthly_income, tv_title_city, tv_title_monthly_income, tv_title_money, tv_title_address_property, tv_age, tv_sex;
	private TextView tv_id_card, tv_phone, tv_marrage, tv_edu, tv_industry, tv_unit, tv_job, tv_car, tv_address_property, tv_overdue_time, tv_overdue_days;
	private ImageView iv_title_rating;
	private TextView tv_information, tv_rating;
	private RadioGroup rg_2, rg_3;
	private PotentialCustomerDetailObj mDetailObj;
	private String mPcid;
	/**
	 * -1 means the caller gave no list position. In that case a feedback result finishes without
	 * setting a result.
	 */
	private int position = -1;
	private LinearLayout ll_overdue_record;
	private TextView tv_close;
	private LinearLayout close_item_ll;
	private TextView close_resaon;
	private LinearLayout ll_tv_close;
	private LinearLayout ll_close_ll;
	private LinearLayout ll_closetitle;

	public LatentDetailsActivity() {
		super(R.layout.activity_latent_details, false);
	}

	@Override
	protected void getData() {
		position = getIntent().getIntExtra("position", -1);

		mPcid = getIntent().getStringExtra("pcid");
		// Without a pcid no request is sent, so mDetailObj stays null and the layout keeps its
		// defaults.
		if (mPcid != null) {
			getPotentialCustomerDetail();
		}
	}

	private void getPotentialCustomerDetail() {
		HashMap<String, String> map = new HashMap<>();
		map.put("userId", getUserData().getTid());
		map.put("potentialCustomerId", mPcid);
		HttpUtil.httpPost(this, "zs/v2/potentialCustomer/getPotentialCustomerDetail", map, true);
	}

	@Override
	protected void findView() {
		title_info = findViewById(R.id.title_info);
		title_info.setWarn("0");

		ll_back = findViewById(R.id.ll_back);
		tv_title = findViewById(R.id.tv_title);

		tv_record = findViewById(R.id.tv_record);
		tv_close_reason = findViewById(R.id.tv_close_reason);
		tv_close_reason.setOnClickListener(this);
		close_resaon = findViewById(R.id.close_resaon);
		ll_contact_latent = findViewById(R.id.ll_contact_latent);
		ll_tracking_feedback = findViewById(R.id.ll_tracking_feedback);
		ll_create_order = findViewById(R.id.ll_create_order);


		tv_title_name = findViewById(R.id.tv_title_name);
		tv_plast_time = findViewById(R.id.tv_plast_time);

		tv_plast_time_close = findViewById(R.id.tv_plast_time_close);
		ll_tv_close = findViewById(R.id.ll_tv_close);

		tv_monthly_income = findViewById(R.id.tv_monthly_income);
		iv_title_rating = findViewById(R.id.iv_title_rating);

		tv_title_city = findViewById(R.id.tv_title_city);
		tv_title_monthly_income = findViewById(R.id.tv_title_monthly_income);
		tv_title_money = findViewById(R.id.tv_title_money);
		tv_title_address_property = findViewById(R.id.tv_title_address_property);

		tv_age = findViewById(R.id.tv_age);
		tv_sex = findViewById(R.id.tv_sex);
		tv_id_card = findViewById(R.id.tv_id_card);
		tv_phone = findViewById(R.id.tv_phone);
		tv_marrage = findViewById(R.id.tv_marrage);
		tv_edu = findViewById(R.id.tv_edu);
		tv_industry = findViewById(R.id.tv_industry);
		tv_unit = findViewById(R.id.tv_unit);
		tv_job = findViewById(R.id.tv_job);

		tv_car = findViewById(R.id.tv_car);

		tv_address_property = findViewById(R.id.tv_address_property);

		ll_overdue_record = findViewById(R.id.ll_overdue_record);
		tv_overdue_time = findViewById(R.id.tv_overdue_time);
		tv_overdue_days = findViewById(R.id.tv_overdue_days);

		ll_feedback_information = findViewById(R.id.ll_feedback_information);
		tv_rating = findViewById(R.id.tv_rating);
		tv_information = findViewById(R.id.tv_information);

		ll_tracking_feedback_2 = findViewById(R.id.ll_tracking_feedback_2);
		ll_contact_latent_2 = findViewById(R.id.ll_contact_latent_2);
		rg_2 = findViewById(R.id.rg_2);
		rg_3 = findViewById(R.id.rg_3);

		close_item_ll = findViewById(R.id.close_item_ll);
		ll_close_ll = findViewById(R.id.ll_close_ll);
		// The collapsed close item and tv_close_reason toggle between a title row and the expanded
		// reason panel. onClick swaps the visibility of ll_close_ll and ll_closetitle.
		close_item_ll.setOnClickListener(this);
		ll_closetitle = findViewById(R.id.ll_closetitle);
		tv_close = findViewById(R.id.tv_close);
		tv_close.setOnClickListener(this);
		// 监听
		initListener();
	}

	/**
	 * Runs at the end of findView because every view it touches must already be looked up, or
	 * setOnClickListener would hit null.
	 */
	private void initListener() {
		ll_back.setOnClickListener(this);
		ll_contact_latent.setOnClickListener(this);
		ll_tracking_feedback.setOnClickListener(this);
		ll_contact_latent_2.setOnClickListener(this);
		ll_tracking_feedback_2.setOnClickListener(this);
		ll_create_order.setOnClickListener(this);
		tv_phone.setOnClickListener(this);
		tv_record.setOnClickListener(this);
	}

	@Override
	public void onSuccess(String json, String api) {
		switch (api) {
			case "zs/v2/potentialCustomer/getPotentialCustomerDetail":
				// Gson can return null, for example for an empty body, so loadData only runs on a
				// parsed object.
				mDetailObj = new Gson().fromJson(json, PotentialCustomerDetailObj.class);
				if (mDetailObj != null)
					loadData();
				break;
		}


	}

	/**
	 * Fills every view from mDetailObj. The order matters: the feedback check at the top shows
	 * rg_3 or rg_2, and the closed-state block at the end runs last so it can hide both groups and
	 * the feedback button again.
	 */
	private void loadData() {
		//跟进记录
		if (mDetailObj.getFedBackList() != null && mDetailObj.getFedBackList().size() > 0) {
			rg_3.setVisibility(View.VISIBLE);
			tv_record.setVisibility(View.VISIBLE);
			rg_2.setVisibility(View.GONE);
		} else {
			rg_3.setVisibility(View.GONE);
			rg_2.setVisibility(View.VISIBLE);
			tv_record.setVisibility(View.GONE);
		}
		// 标题
		switch (mDetailObj.getFRatingsamount() == null ? "" : mDetailObj.getFRatingsamount()) {
			// A null rating is mapped to an empty string first, because switching on a null String
			// throws NullPointerException. Ratings other than A, B, C or O leave the rating image
			// unchanged.
			case "A":
				iv_title_rating.setBackgroundResource(R.mipmap.a_white_3dp);
				break;
			case "B":
				iv_title_rating.setBackgroundResource(R.mipmap.b_white_3dp);
				break;
			case "C":
				iv_title_rating.setBackgroundResource(R.mipmap.c_white_3dp);
				break;
			case "O":
				iv_title_rating.setBackgroundResource(R.mipmap.o_white_3dp);
				break;
		}

		tv_title_name.setText(mDetailObj.getFName());

		tv_plast_time.setText("(" + mDetailObj.getfPlasttimeStr() + "到期)");

		// For example, a max loan amount of 50000 shows "最高可贷 50000元".
		tv_title_money.setText("最高可贷 " + mDetailObj.getFMaxLoanAmount() + "元");
		tv_title_city.setText(mDetailObj.getFRegion());

		// This check avoids string concatenation printing "null", so a missing income shows only
		// the label.
		if (mDetailObj.getFIncomeofmonth() == null || TextUtils.isEmpty(mDetailObj.getFIncomeofmonth())) {
			tv_title_monthly_income.setText("月收入 ");
		} else {
			tv_title_monthly_income.setText("月收入 " + mDetailObj.getFIncomeofmonth());
		}

		setEstateType();

		tv_age.setText(mDetailObj.getFAge() + "岁");

		tv_sex.setText(mDetailObj.getFSex());

		tv_id_card.setText(mDetailObj.getFIdcard());
		tv_phone.setText(mDetailObj.getFPhone());

		switch (mDetailObj.getFMarrystatus() == null ? "" : mDetailObj.getFMarrystatus()) {
			// Marital status arrives as a code from 1 to 7. Any other code, or null (turned into
			// an empty string above), leaves the text as the layout set it.
			case "1":
				tv_marrage.setText("未婚");
				break;
			case "2":
				tv_marrage.setText("已婚有子女");
				break;
			case "3":
				tv_marrage.setText("已婚无子女");
				break;
			case "4":
				tv_marrage.setText("离异有子女");
				break;
			case "5":
				tv_marrage.setText("离异无子女");
				break;
			case "6":
				tv_marrage.setText("丧偶有子女");
				break;
			case "7":
				tv_marrage.setText("丧偶无子女");
				break;
		}

		tv_edu.setText(mDetailObj.getFEdu());

		tv_industry.setText(mDetailObj.getFBelongindustry());

		tv_unit.setText(mDetailObj.getFUnittype());
		tv_job.setText(mDetailObj.getFOccupation());

		tv_monthly_income.setText(mDetailObj.getFIncomeofmonth());

		tv_car.setText(mDetailObj.getModelName());

		tv_overdue_time.setText(mDetailObj.getPayOverdueTimes());
		tv_overdue_days.setText(mDetailObj.getMaxOverdueDays());

		// Only the first entry of the feedback list is shown: its tracking situation text and its
		// rating badge.
		if (mDetailObj.getFedBackList() != null && mDetailObj.getFedBackList().size() > 0) {
			ll_feedback_information.setVisibility(View.VISIBLE);
			tv_information.setText(mDetailObj.getFedBackList().get(0).getTrackingSituation());
			//跟进等级
			switch (mDetailObj.getFedBackList().get(0).getTrackingRating()) {
				case "A":
					tv_rating.setText("A");
					tv_rating.setBackgroundResource(R.drawable.rating_a_bg);
					break;
				case "B":
					tv_rating.setText("B");
					tv_rating.setBackgroundResource(R.drawable.rating_b_bg);
					break;
				case "C":
					tv_rating.setText("C");
					tv_rating.setBackgroundResource(R.drawable.rating_c_bg);
					break;
				case "O":
					tv_rating.setText("O");
					tv_rating.setBackgroundResource(R.drawable.rating_o_bg);
					break;
			}
		} else {
			ll_feedback_information.setVisibility(View.GONE);
		}
		//判断是否是已关闭状态
		if("已关闭".equals(mDetailObj.getDealState())){
			//已关闭按钮显示
			ll_tv_close.setVisibility(View.VISIBLE);
			// "已关闭".equals is written with the constant first, so a null deal state simply counts
			// as not closed. When the state is closed, the expiry text is replaced by the closed
			// label and the close-reason item is shown.
			tv_plast_time_close.setText("已关闭");
			tv_plast_time.setVisibility(View.GONE);
			//关闭原因按钮显示
			close_item_ll.setVisibility(View.VISIBLE);
			//不显示跟进反馈
			rg_3.setVisibility(View.GONE);
			// This hides the groups that the feedback check at the top of loadData may have just
			// made visible, so a closed customer shows neither.
			rg_2.setVisibility(View.GONE);
			//取消跟进反馈
			ll_tracking_feedback.setVisibility(View.GONE);

		}
	}

	/**
	 * Estate type codes 1 to 6 set the same label in both the header and the detail row. Any other
	 * code leaves both untouched.
	 */
	private void setEstateType() {
		//房产类型（1：全款购买，2：按揭购买，3：租住，4：自建，5：拆迁安置，6：其它）
		switch (mDetailObj.getFEstatetype()) {
			case "1":
				tv_address_property.setText("全款购买");
				tv_title_address_property.setText("全款购买");
				break;
			case "2":
				tv_address_property.setText("按揭购买");
				tv_title_address_property.setText("按揭购买");
				break;
			case "3":
				tv_address_property.setText("租住");
				tv_title_address_property.setText("租住");
				break;
			case "4":
				tv_address_property.setText("自建");
				tv_title_address_property.setText("自建");
				break;
			case "5":
				tv_address_property.setText("拆迁安置");
				tv_title_address_property.setText("拆迁安置");
				break;
			case "6":
				tv_address_property.setText("其它");
				tv_title_address_property.setText("其它");
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_back:// 返回
				finish();
				break;
			case R.id.tv_close_reason://关闭原因按钮

				// Collapses the reason panel back to its title row. Both this case and
				// close_item_ll refill close_resaon from getCloseDesc.
				ll_close_ll.setVisibility(View.GONE);
				close_resaon.setText(mDetailObj.getCloseDesc());
				close_item_ll.setVisibility(View.VISIBLE);
				ll_closetitle.setVisibility(View.VISIBLE);
				break;
			case R.id.close_item_ll://展开关闭原因
				ll_close_ll.setVisibility(View.VISIBLE);
				ll_closetitle.setVisibility(View.GONE);
				close_resaon.setText(mDetailObj.getCloseDesc());
				break;
			case R.id.ll_contact_latent://联系客户
			case R.id.ll_contact_latent_2:
				// Guarded because the detail may not have loaded yet, and the dialog needs a phone
				// number.
				if (mDetailObj != null && mDetailObj.getFPhone() != null) {
					TelephoneUtil.showeDialog(mDetailObj.getFPhone(), LatentDetailsActivity.this);
				}
				break;
			case R.id.ll_tracking_feedback:
			case R.id.ll_tracking_feedback_2:
				//跟进反馈
				startActivityForResult(TrackingFeedbackActivity.class, mPcid, TRACKING_FEEDBACK);
				break;
			case R.id.tv_close://关闭
			{
				HashMap<String, String> map = new HashMap<>();
				// LatentCloseActivity reads its id from a HashMap under key mPcid, so the id is
				// wrapped in a map rather than passed as a plain string.
				map.put("mPcid", mPcid);
				startActivityForResult(LatentCloseActivity.class,map, CREATE_ORDER);
			}
			break;

			case R.id.ll_create_order://创建订单
				// Both the loaded detail and the id are required because both go into the order
				// screen's extras.
				if (mDetailObj != null && mPcid != null) {
					Intent intent = new Intent(LatentDetailsActivity.this, AddCustomerActivity.class);
					HashMap<String,Object> map = new HashMap<>();
					map.put("flag","1");
					map.put("textType", 1);
					map.put("img","");
					map.put("isJnjz","否");
					intent.putExtra("data", map);
					// Putting the detail object into an Intent extra requires
					// PotentialCustomerDetailObj to stay Serializable or Parcelable. Because this
					// uses startActivity rather than startActivityForResult, creating an order
					// does not trigger onActivityResult here.
					intent.putExtra("latent", mDetailObj);
					intent.putExtra("pcid", mPcid);
					startActivity(intent);
				}
				break;
			case R.id.tv_phone:
				//拨打电话
				if (mDetailObj != null && mDetailObj.getFPhone() != null) {
					TelephoneUtil.showeDialog(mDetailObj.getFPhone(), LatentDetailsActivity.this);
				}
				break;
			case R.id.tv_record://跟进记录
				Intent intent = new Intent(this, LatentRecordActivity.class);
				intent.putExtra("pcid", mPcid);
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed child screens leave this screen open and unchanged.
		if (resultCode ==RESULT_OK){
			switch (requestCode){
				case TRACKING_FEEDBACK:
					// When launched without a position, this screen just closes. Otherwise it
					// returns RESULT_OK with position so the caller can update that list item.
					if (position == -1) {
						finish();
					} else {
						Intent intent = new Intent();
						intent.putExtra("position", position);
						setResult(RESULT_OK, intent);
						finish();
					}
					break;
				// This path serves the close screen. It always returns position, which is -1 when
				// the caller gave none.
				case CREATE_ORDER:
					Intent intent1 = new Intent();
					intent1.putExtra("position", position);
					setResult(RESULT_OK, intent1);
					finish();
					break;


			}
		}
	}

	@Override
	protected void refreshView() {

	}
}
