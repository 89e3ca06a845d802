package com.solvilor.loansapp.ui.order;

import static com.solvilor.loansapp.ui.order.OrderQueueTest.clickRow;
import static com.solvilor.loansapp.ui.order.OrderQueueTest.openQueue;
import static com.solvilor.loansapp.ui.order.OrderQueueTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvilor.loansapp.AppDriver;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.obj.update_3_9.WeBankLoanTrialVo;
import com.solvilor.loansapp.ui.homepage.LoanActivity;
import com.solvilor.loansapp.ui.homepage.AuditRemainActivity;
import com.solvilor.loansapp.ui.order.container.approve.CloseOrderActivity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.Accommodating_Activity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.ApprovalPending_Activity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.InquiryPerson_Activity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.Person_list_First_Activity;
import com.solvilor.loansapp.ui.order.container.calculator.principal_approve.Search_Personlist_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.SetLoanInfosActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.Submit_Success_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.fieldspecialist.FieldOrdersActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.RejectHistoryActivity;
import com.solvilor.loansapp.ui.order.fieldspecialist.ReplyRequestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** The approver's opinion on an order from its hub, and the field staff's order actions. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver(null);
	}

	@After
	public void tearDown() {
		app.stop();
	}

	private JsonObject order(String tid) {
		return app.server.find("orders", "tid", tid);
	}

	/** Clicks the row's clickable part (its view of that id) as the adapter builds it. */
	static void clickIn(ListView list, int position, int id) {
		// getView builds a fresh row, so the click works whether or not the row is laid out; the
		// looper runs what the click posts.
		list.getAdapter().getView(position, null, list).findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Picks an option of the choice popup the screen just showed. */
	static void choose(int position) {
		// The choice popup is a popup window, not a dialog; the latest one is the one just opened.
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		clickIn(pop.findViewById(R.id.set_product_ls), position, R.id.ll_product);
	}

	/** The regional head opens the order waiting for his approval from his to-do queue. */
	private ApprovalPending_Activity approve(String customer) {
		// 13800000004 is the regional head; tab 0 is his to-do queue.
		openQueue(app, "13800000004");
		clickRow(tab(app, 0), customer);
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		// Only an approver of the order sees 审批 on the hub.
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.tv_approve).getVisibility());
		app.click(R.id.tv_approve);
		return (ApprovalPending_Activity) app.settle();
	}

	/** The field staff opens an order of a tab of his home. */
	static FieldOrdersActivity field(AppDriver app, int tab, String customer) {
		// 13800000001 is the field staff, u1; the tab is 0 to sign, 1 to do or 2 done.
		app.home("13800000001");
		clickRow(tab(app, tab), customer);
		return (FieldOrdersActivity) app.settle();
	}

	@Test
	public void approverPassesTheOrder() {
		approve("客户7");
		app.click(R.id.ll_approve);
		// Each missing field is reported in turn: the choice, then its details.
		assertEquals("请选择审批意见", app.toast());
		app.click(R.id.rl_choice);
		choose(0);
		assertEquals("通过", app.text(R.id.tv_choice_result));
		app.click(R.id.ll_approve);
		assertEquals("请填写审批意见详情", app.toast());
		app.type(R.id.tv_detailides, "资料齐全，同意放款");
		app.click(R.id.ll_approve);
		app.settle();
		assertEquals("审批成功", app.toast());
		// the hub closes with the approval: back on the queue, reloaded without the order
		app.result();
		assertSame(LoanActivity.class, app.result().getClass());
		assertEquals(false, listed(tab(app, 0), "客户7"));
		// The head's task is the first one; done and no longer in his hands.
		JsonObject head = order("o7").getAsJsonArray("tasks").get(0).getAsJsonObject();
		assertEquals("02", head.get("state").getAsString());
		assertEquals("待申请放款", order("o7").get("orderState").getAsString());
		assertEquals(0, head.get("isInhand").getAsInt());
		// 待申请放款 is the applicant's: the head's hub of it offers no 申请放款
		clickRow(tab(app, 2), "客户7");
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		assertEquals(View.GONE, app.current().findViewById(R.id.tv_right).getVisibility());
		// its timeline shows his opinion first
		app.click(R.id.tv_tab3);
		assertEquals("通过\n审批意见：资料齐全，同意放款", step(0));
	}

	@Test
	public void approverRejectsToAnEarlierStep() {
		approve("客户7");
		app.click(R.id.rl_choice);
		// Option 1 is 驳回, which needs a step to go back to.
		choose(1);
		app.type(R.id.tv_detailides, "收入证明不全");
		app.click(R.id.ll_approve);
		assertEquals("请选择驳回意见", app.toast());
		app.click(R.id.rl_reject);
		// Option 0 is 业务员, the applicant's own node.
		choose(0);
		app.click(R.id.ll_approve);
		app.settle();
		// 业务员 is the applicant's own node: the order is back in 王业务's hands for its loan terms, without approval options
		assertEquals("待提交贷款信息", order("o7").get("orderState").getAsString());
		openQueue(app, "13800000003");
		clickRow(tab(app, 0), "客户7");
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		assertEquals(View.GONE, app.current().findViewById(R.id.tv_approve).getVisibility());
		// 填写贷款信息 opens with its saved terms and sends them again, on to 张外勤 to sign
		app.click(R.id.tv_right);
		assertSame(SetLoanInfosActivity.class, app.settle().getClass());
		assertEquals(order("o7").get("objectLoanAmount").getAsString(), app.text(R.id.loan_jine));
		// Recomputes the other fees from the saved terms before saving.
		app.click(R.id.caclu_otherFee);
		app.settle();
		app.click(R.id.ll_save);
		assertSame(Submit_Success_Activity.class, app.settle().getClass());
		assertEquals("待外勤处理", order("o7").get("orderState").getAsString());
	}

	@Test
	public void approverAsksSomeoneAboutTheOrder() {
		approve("胡洁");
		app.click(R.id.rl_choice);
		// Option 3 is 询问, which needs a person to ask.
		choose(3);
		app.click(R.id.rl_inquiry);
		assertSame(InquiryPerson_Activity.class, app.settle().getClass());
		ListView people = app.current().findViewById(R.id.inquiry_lv_list);
		assertEquals(2, people.getAdapter().getCount());
		// Row 1 of the people who can be asked is 张外勤, u1.
		clickIn(people, 1, R.id.linear_ll);
		app.result();
		assertEquals("张外勤", app.text(R.id.inquiry_tv));
		app.type(R.id.tv_detailides, "请外勤说明车辆情况");
		// a WeBank order: asked with the code sent to the borrower's card phone
		app.type(R.id.et_phone, "13900000020");
		app.click(R.id.tv_sendcode);
		app.settle();
		app.advance(60000); // the code's countdown runs out
		app.click(R.id.iv_check);
		// The code stored for the borrower's card phone is the one just sent.
		app.type(R.id.et_code, app.server.find("validateCodes", "cellphone", "13900000020").get("validateCode").getAsString());
		app.click(R.id.ll_approve);
		app.settle();
		assertEquals("待询问", order("o20").get("orderState").getAsString());
		// u1 is 张外勤, now the one the order waits on.
		assertEquals("u1", order("o20").get("enquiryUserId").getAsString());
		// the person asked finds the order in his to-do tab, reads the question (风控意见) and answers
		field(app, 1, "胡洁");
		assertEquals("询问：请外勤说明车辆情况", app.text(R.id.tv_fengkong) + "：" + app.text(R.id.tv_request));
		// his 记录 opens the order's 风控记录 page
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.tv_record).getVisibility());
		assertEquals("记录", app.text(R.id.tv_record));
		app.click(R.id.tv_record);
		assertSame(RejectHistoryActivity.class, app.settle().getClass());
		String page = shadowOf((WebView) app.current().findViewById(R.id.wv_web)).getLastLoadedUrl();
		// Only the fixed start of the address is checked; what follows the series number is left
		// unchecked.
		assertTrue(page, page.startsWith("http://portal.example:8081/app-rest/v2.1/rejectHistory.html?userId=u1&&roleId=e4615067c10511e68f8b141877660a90&&series_no=o20&&"));
		app.click(R.id.ll_back);
		// After leaving the page, its result brings the order screen back.
		app.result();
		app.click(R.id.tv_bottom_button);
		app.settle();
		app.type(R.id.et_content, "车辆已实地查看");
		app.click(R.id.tv_reply);
		app.settle();
		// the WeBank order is back with the head in the state it was in: approved with the phone and code
		assertEquals("申请微众银行放款", order("o20").get("orderState").getAsString());
		// Back with the head, the WeBank order again asks for the phone and code.
		approve("胡洁");
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.et_phone).getVisibility());
		// the hub's timeline (资料 tab) shows the question asked and the answer
		app.current().onBackPressed();
		app.back();
		app.click(R.id.tv_tab3);
		assertEquals("回复询问\n询问回复结果：车辆已实地查看", step(0));
		// Newest first: the answer above the question.
		assertEquals("询问\n审批意见：请外勤说明车辆情况", step(1));
	}

	/** Taps the row of the hub's timeline as the adapter builds it: the message of the dialog it shows. */
	private String step(int position) {
		RecyclerView steps = app.current().findViewById(R.id.lv_recyclerview);
		RecyclerView.ViewHolder row = steps.getAdapter().createViewHolder(steps, 0);
		steps.getAdapter().bindViewHolder(row, position);
		row.itemView.performClick();
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void approverAsksForSpecialApproval() {
		// 张外勤 answers the head's question on 马琳, whom the head then asks for 通融
		field(app, 1, "马琳");
		app.click(R.id.tv_bottom_button);
		app.settle();
		app.type(R.id.et_content, "已实地核实");
		app.click(R.id.tv_reply);
		app.settle();
		approve("马琳");
		app.click(R.id.rl_choice);
		// Option 2 is 通融, which needs at least one person chosen.
		choose(2);
		app.type(R.id.tv_detailides, "额度超标，申请通融");
		app.click(R.id.ll_approve);
		assertEquals("请选择通融人员", app.toast());
		// of 王业务, then of 张外勤
		specialApprover("王业务");
		specialApprover("外勤");
		app.click(R.id.ll_approve);
		app.settle();
		assertEquals("待通融", order("o18").get("orderState").getAsString());
		assertEquals("张外勤", order("o18").getAsJsonArray("specialApprovers").get(1).getAsJsonObject().get("approName").getAsString());
		// 王业务 agrees: passed on to 张外勤, whose order screen no longer shows the old question (风控意见)
		openQueue(app, "13800000003");
		clickRow(tab(app, 0), "马琳");
		app.settle();
		app.click(R.id.tv_approve);
		assertSame(Accommodating_Activity.class, app.settle().getClass());
		app.click(R.id.rl_choice);
		// Option 1 is the agreeing choice on the 通融 screen.
		choose(1);
		app.click(R.id.ll_approve);
		app.settle();
		field(app, 1, "马琳");
		// Once passed on to 张外勤, the old question is no longer shown.
		assertEquals(View.GONE, app.current().findViewById(R.id.ll_fengkong).getVisibility());
	}

	/** Adds the person found by the text as a 通融 approver through the organisation's search. */
	private void specialApprover(String text) {
		app.click(R.id.ll_accommodation);
		assertSame(Person_list_First_Activity.class, app.settle().getClass());
		assertEquals("浙江智掌柜汽车金融", app.text(R.id.roles_name));
		app.click(R.id.right_tv);
		assertSame(Search_Personlist_Activity.class, app.settle().getClass());
		app.type(R.id.et_search, text);
		// The search runs as the text is typed; the first hit is the person meant.
		app.settle();
		clickIn(app.current().findViewById(R.id.lv_select_inofrmation), 0, R.id.ll_layout);
		// Two screens return: the search, then the organisation page.
		app.result();
		app.result();
	}

	@Test
	public void weBankOrderShowsTheTrialsRepaymentPlan() {
		approve("胡洁");
		assertEquals("胡洁", app.text(R.id.tv_name));
		assertEquals("杭州市西湖区文三路20号 ¥ 242760 ¥ 1500", app.text(R.id.tv_residentAddress) + " " + app.text(R.id.tv_ajustAmount) + " " + app.text(R.id.tv_gpsAmount));
		app.click(R.id.tv_LoanTrialRepaymentPla);
		ListView plan = ShadowDialog.getLatestDialog().findViewById(R.id.set_payment_tv);
		// One row per month of the trial's 36.
		assertEquals(36, plan.getAdapter().getCount());
		// The first instalment due is the monthly amount shown on the screen.
		assertEquals(((WeBankLoanTrialVo.LoanTrialRepaymentPlanVo) plan.getAdapter().getItem(0)).getPmtDueAmt(), app.text(R.id.tv_monthlySupply));
		// approved with the code sent to the borrower's card phone
		app.click(R.id.rl_choice);
		choose(0);
		app.type(R.id.tv_detailides, "同意放款");
		app.type(R.id.et_phone, "13900000020");
		app.click(R.id.tv_sendcode);
		app.settle();
		app.click(R.id.iv_check);
		// A wrong code first: the server refuses it and nothing is approved.
		app.type(R.id.et_code, "000000");
		app.click(R.id.ll_approve);
		app.settle();
		assertEquals("验证码错误", app.toast());
		app.type(R.id.et_code, app.server.find("validateCodes", "cellphone", "13900000020").get("validateCode").getAsString());
		app.click(R.id.ll_approve);
		app.settle();
		assertEquals("审批成功", app.toast());
	}

	@Test
	public void specialApproverAgrees() {
		field(app, 1, "刘明");
		app.click(R.id.tv_approval);
		assertSame(Accommodating_Activity.class, app.settle().getClass());
		app.click(R.id.rl_choice);
		// Option 1 agrees; the order goes back to 待审批.
		choose(1);
		app.click(R.id.ll_approve);
		app.settle();
		assertEquals("提交成功", app.toast());
		assertEquals("04", order("o8").get("state").getAsString());
		assertEquals("待审批", order("o8").get("orderState").getAsString());
	}

	@Test
	public void fieldStaffRepliesToAnInquiry() {
		field(app, 1, "陈静");
		assertEquals("回复询问", app.text(R.id.tv_bottom_button));
		app.click(R.id.tv_bottom_button);
		assertSame(ReplyRequestActivity.class, app.settle().getClass());
		app.click(R.id.tv_reply);
		assertEquals("请输入回复内容", app.toast());
		app.type(R.id.et_content, "车辆已实地查看，无事故");
		app.click(R.id.tv_reply);
		app.settle();
		assertEquals("回复成功", app.toast());
		assertEquals("04", order("o9").get("state").getAsString());
		// The reply is the first opinion of the order's first state record.
		assertEquals("车辆已实地查看，无事故", order("o9").getAsJsonArray("orderStates").get(0).getAsJsonObject()
				.getAsJsonArray("opinions").get(0).getAsString());
	}

	@Test
	public void fieldStaffClosesAnOrderWithAReason() {
		field(app, 1, "杨帆");
		app.click(R.id.tv_close);
		assertSame(CloseOrderActivity.class, app.settle().getClass());
		app.click(R.id.tv_close);
		assertEquals("请选择订单关闭原因", app.toast());
		ListView reasons = app.current().findViewById(R.id.lv_list);
		assertEquals(4, reasons.getAdapter().getCount());
		// Row 3 needs its own detail text; row 0 below is one that does not.
		clickIn(reasons, 3, R.id.ll_item);
		app.click(R.id.tv_close);
		assertEquals("请填写关闭订单的详细其他原因", app.toast());
		clickIn(reasons, 0, R.id.ll_item);
		app.click(R.id.tv_close);
		// The close asks for confirmation in a popup window.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_order).performClick();
		app.settle();
		assertEquals("关闭订单成功", app.toast());
		assertEquals("订单已关闭", order("o10").get("orderState").getAsString());
		assertEquals("04", order("o10").get("state").getAsString());
	}

	@Test
	public void salesmanGivesTheReasonAnOrderIsHeldUp() {
		openQueue(app, "13800000003");
		clickRow(tab(app, 1), "孙丽");
		assertSame(AuditRemainActivity.class, app.settle().getClass());
		app.click(R.id.ll_sumbit);
		assertEquals("请选择订单停留原因", app.toast());
		clickIn(app.current().findViewById(R.id.lv_list), 1, R.id.ll_item);
		app.click(R.id.ll_sumbit);
		app.settle();
		assertEquals("提交成功", app.toast());
		assertEquals("客户暂无时间", order("o12").get("auditRemainRemark").getAsString());
		// Answering clears the order's held-up flag.
		assertEquals(0, order("o12").get("beAuditRemain").getAsInt());
	}

	@Test
	public void fieldStaffSignsForAnOrder() {
		field(app, 0, "客户1");
		assertEquals("签收订单", app.text(R.id.tv_bottom_button));
		app.click(R.id.tv_bottom_button);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.settle();
		assertEquals("01", order("o1").get("state").getAsString());
		assertEquals("待外勤处理", order("o1").get("orderState").getAsString());
	}

	@Test
	public void signingAnOrderSignedMeanwhileShowsTheServersRefusal() {
		field(app, 0, "客户1");
		// signed on another device while this screen was open
		order("o1").addProperty("state", "01");
		app.click(R.id.tv_bottom_button);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.settle();
		assertEquals("订单已签收", app.toast());
		// Refused by the server, the screen stays open.
		assertSame(FieldOrdersActivity.class, app.current().getClass());
	}

	@Test
	public void fieldStaffApprovesOnlyWithTheRequiredMaterials() {
		field(app, 1, "客户2");
		app.click(R.id.tv_approval);
		// 客户2 lacks its home visit upload, so 审批 is refused before any request.
		assertEquals("家访还没有上传", app.toast());
		app.current().onBackPressed();
		app.back();
		clickRow(tab(app, 1), "杨帆");
		app.settle();
		app.click(R.id.tv_approval);
		app.settle();
		assertEquals("04", order("o10").get("state").getAsString());
		assertEquals("待审批", order("o10").get("orderState").getAsString());
		// handled: in 已办 without 审批, and a second 审批 is refused
		app.result();
		clickRow(tab(app, 2), "杨帆");
		app.settle();
		assertEquals(View.GONE, app.current().findViewById(R.id.ll_bottom).getVisibility());
		app.click(R.id.tv_approval);
		app.settle();
		assertEquals("该订单已处理", app.toast());
		// the workflow's next approver, the regional head, has it in his to-do tab: its materials, to approve
		openQueue(app, "13800000004");
		clickRow(tab(app, 0), "杨帆");
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.tv_approve).getVisibility());
		app.click(R.id.tv_tab3);
		// The five materials uploaded for the order.
		assertEquals(5, ((androidx.recyclerview.widget.RecyclerView) app.current().findViewById(R.id.gv_recyclerview)).getAdapter().getItemCount());
		// not acted on yet: the field staff withdraws it at once, out of the head's hands, in the state it had
		field(app, 2, "杨帆");
		app.click(R.id.tv_reback);
		app.settle();
		// In this dialog the negative button confirms the withdrawal.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		app.settle();
		// Back in the field staff's hands: state 01 and no task left with the head.
		assertEquals("01 待外勤处理 0", order("o10").get("state").getAsString() + " " + order("o10").get("orderState").getAsString()
				+ " " + order("o10").getAsJsonArray("tasks").size());
	}

	@Test
	public void fieldStaffsApprovalOfAMortgageOrderReachesTheHead() {
		// 客户8's loan terms handed it to 张外勤 to sign (OrderProcessTest); its required materials are uploaded
		JsonObject o = order("oy1");
		// The state 客户8's loan terms leave: waiting for the field staff, with a task of u1's from
		// u3.
		o.addProperty("state", "00");
		o.addProperty("isInhand", 0);
		o.addProperty("orderState", "待外勤处理");
		o.addProperty("isWatingSign", 1);
		o.add("tasks", JsonParser.parseString("[{\"userId\":\"u1\",\"state\":\"03\",\"isInhand\":1,\"workflowTaskid\":\"wy1\",\"activeFlow\":0,\"fromUserId\":\"u3\"}]"));
		// Every required material is marked done, so the approval is not refused.
		for (JsonElement m : app.server.filter("materials", Map.of("orderId", "oy1"))) m.getAsJsonObject().addProperty("beFinished", 1);
		// 张外勤 signs it and approves it
		field(app, 0, "客户8");
		app.click(R.id.tv_bottom_button);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		app.settle();
		app.click(R.id.tv_approval);
		app.settle();
		assertEquals("待审批", o.get("orderState").getAsString());
		// the workflow's next approver, the regional head, has it in his 二手车抵押贷 to-do tab, to approve
		openQueue(app, "13800000004", 1);
		clickRow(tab(app, 0), "客户8");
		assertSame(ToSubmit_Activity.class, app.settle().getClass());
		assertEquals(View.VISIBLE, app.current().findViewById(R.id.tv_approve).getVisibility());
	}

	@Test
	public void orderHandedOnToNobodyCannotBeWithdrawn() {
		field(app, 2, "客户3");
		assertEquals("撤回重审", app.text(R.id.tv_reback));
		app.click(R.id.tv_reback);
		app.settle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		app.settle();
		assertEquals("订单不能撤回", app.toast());
		// Refused, the order keeps its state.
		assertEquals("04", order("o3").get("state").getAsString());
	}

	/** Whether the queue's list holds the customer's order. */
	static boolean listed(ListView list, String customer) {
		// The list can hold rows that are not orders; only orders are compared.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) instanceof com.solvilor.loansapp.obj.OrderObj && customer.equals(((com.solvilor.loansapp.obj.OrderObj) list.getAdapter().getItem(i)).getCustomer())) return true;
		return false;
	}
}
