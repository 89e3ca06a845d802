/*
 * Renders one loan order's details inside ToSubmit_Activity as a custom LinearLayout. It shows the
 * preliminary review result, a horizontal list of customers (lenders plus joined guarantors) and,
 * for the selected customer, basic information, bank credit, other credit checks, impression and
 * order remark text. Construction inflates the layout, binds every widget through a chain of init
 * helpers, fills the preliminary block, then shows the first customer. Tapping a list item re-runs
 * initView(CustomerObj) for that customer. The selected index, kept in selectPotion and in the
 * adapter, feeds the shared click listener, which opens detail, edit or report screens. Long text
 * blocks are measured in one-shot pre-draw listeners that decide whether a "see more" control
 * appears.
 */
package com.solvilor.loansapp.ui.order.container.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellezo.sign.tools.EllezoEnter;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.DetailsCustomerAdapter;
import com.solvilor.loansapp.obj.CustomerObj;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.obj.order.CustomerCreditListVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.ui.order.container.approve.BankCreditDetatilActivity;
import com.solvilor.loansapp.ui.order.container.approve.CreditDetatilActivity;
import com.solvilor.loansapp.ui.order.container.approve.FindingsActivity;
import com.solvilor.loansapp.ui.order.container.approve.ReportActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ImpressActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ScoreWebviewActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.generateorder.AddFillnlnfoActivity;
import com.solvilor.loansapp.util.HorizontalListView;
import com.solvilor.loansapp.util.PreferencesUtil;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.Public_LinearLayout_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 待提交（征信下单后查询中）
 *
 */
public class To_submit_view1  extends LinearLayout{
	/** 定义全局上下文变量 **/
	private ToSubmit_Activity context;
	/** 布局View **/
	private View creiditView;
	/** 订单详情对象 **/
	private OrderDetailsVo mOrderDetailsVo;
	/** 标准外信息 **/
	private LinearLayout ll_standard;
	private Public_LinearLayout_2 standard;
	/** 查看更多 **/
	private LinearLayout impress_seeMove;
	/**
	 * Hidden until the bank remark measures more than two lines after layout; its click opens the
	 * full remark.
	 */
	private LinearLayout ll_seeMove;
	/**
	 * Shown only when the order remark measures more than two lines.
	 */
	private LinearLayout orderremark_seeMove;
	/** 建议决策 **/
	private Public_LinearLayout_2 proposal;
	private LinearLayout ll_proposal;	
	/** 初审 **/
	private LinearLayout ll_findings;
	/** 客户信息列表 **/
	private HorizontalListView lv_list;	
	/**
	 * Lenders come first, then guarantors whose isJoin is 1, so positions here match adapter
	 * positions and selectPotion.
	 */
	private ArrayList<CustomerObj> list;
	/** 客户基本信息 **/
	private Public_LinearLayout_2 loan_info;
	private Public_LinearLayout_2 impress;
	private Public_LinearLayout loan_name_tv;
	private Public_LinearLayout phone_public;
	private Public_LinearLayout card_id_public;
	private Public_LinearLayout loan_id_bank;
	private Public_LinearLayout ll_acCredit;
	private Public_LinearLayout ll_portrait;
	private Public_LinearLayout ll_electronic;
	private RelativeLayout ll_sendback;
	
	private Public_LinearLayout tv_bank1;
	private Public_LinearLayout tv_bank2;
	private Public_LinearLayout tv_bank3;
	private Public_LinearLayout tv_bank4;
	private Public_LinearLayout tv_bank5;
	private Public_LinearLayout tv_bank6;
	private Public_LinearLayout tv_bank7;
	private Public_LinearLayout tv_bank8;
	private Public_LinearLayout tv_bank9;
	private Public_LinearLayout tv_checkbank;
	
	private TextView tv_impress;
	private TextView tv_result;
	private TextView tv_open;	
	private TextView tv_remark;
	private TextView tv_score;
	/**订单备注**/
	private TextView beizhun_info;
	
	/**标准外的值**/
	private TextView tv_standardValue;	
	private TextView tv_Preliminary;//初审字段
	private TextView tv_proposal;
	
	/** 客户列表Adapter控制器 **/
	private DetailsCustomerAdapter adapter;
	private LinearLayout add_credit;
	private ImageView iv_creidit;
	private LinearLayout other_credit;
	/**银行征信结果**/
	private LinearLayout bank_credit_results;
	private Public_LinearLayout_2 bankcredit;
	/**征信包**/
	private TextView tv_creiditdetails;
	private ImageView iv_help_center;
	/**备注信息**/	
	private LinearLayout note_information;
	 private Public_LinearLayout_2 ll_linearlayout2;
	/**备注**/
	private int remarklineCount = 0;//备注的行数
	private int impresslineCount = 0;//印象的行数
	/**
	 * Index into list of the customer shown; the click handler and filterUserlist read it to pick
	 * or exclude that customer.
	 */
	private int selectPotion = 0;//选择查看客户信息下标
	/**备注2**/
	private int lineCount = 0;//退回原因的行数
	private int remarklineCount_2 = 0;//订单备注的行数
	/**
	 * Holds the result of the last portrait-comparison entry seen by setOtherCredit.
	 */
	private String portrait_value;   //保存人像对比的值
	/**
	 * The context and order must be stored before initView, because initView reads both at once.
	 */
	public To_submit_view1(ToSubmit_Activity context,
			OrderDetailsVo mOrderDetailsVo) {
		super(context);
		this.context = context;
		this.mOrderDetailsVo = mOrderDetailsVo;
		initView();
	}

	public To_submit_view1(ToSubmit_Activity context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		
		// The layout is inflated with no parent and attached only by addView at the end of
		// initView, so every findViewById in the helpers searches creiditView.
		creiditView = View.inflate(context, R.layout.to_submit_view1, null);
		// Besides binding the findings row, this chains into initCustomerData, which binds lv_list
		// and all per-customer widgets; those must exist before setPrelininary and
		// initView(customer) run.
		initPrelininary();//初审信息控制器--00
		ll_standard = (LinearLayout) creiditView.findViewById(R.id.ll_standard);
		standard = (Public_LinearLayout_2) creiditView.findViewById(R.id.standard);
		standard.setDetatil(0);
		tv_standardValue = (TextView) creiditView.findViewById(R.id.tv_standardValue);
		tv_score = (TextView) creiditView.findViewById(R.id.tv_score);
		proposal = (Public_LinearLayout_2) creiditView.findViewById(R.id.proposal);
		proposal.setDetatil(0);
		ll_proposal = (LinearLayout) creiditView.findViewById(R.id.ll_proposal);
		tv_proposal = (TextView) creiditView.findViewById(R.id.tv_proposal);
		// Called after the standard and proposal widgets are bound, so the preliminary block is
		// ready before any customer is shown.
		setPrelininary(mOrderDetailsVo);//成功显示初审信息
		
		// 客户信息列表控制--01
		list = new ArrayList<CustomerObj>();
		// Example: one lender and guarantors with isJoin 1 and 0 give a list of two, lender at
		// index 0.
		list.addAll(mOrderDetailsVo.getLenderInfo());// 将借款人添加到集合中 
		for (int i = 0; i < mOrderDetailsVo.getGuaranteeInfo().size(); i++) {// 循环将担保人添加到集合中
			if(1 == mOrderDetailsVo.getGuaranteeInfo().get(i).getIsJoin()){				
				list.add(mOrderDetailsVo.getGuaranteeInfo()
						.get(i));
			}
		}
		adapter = new DetailsCustomerAdapter(context, (ArrayList<CustomerObj>)list, R.layout.item_detailscustomer);
        // Index 0 matches the starting value of selectPotion, so the highlighted item and the
        // shown customer agree.
        adapter.setSelectIndex(0);
		lv_list.setAdapter(adapter);
		lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// selectPotion and the adapter's select index are updated together; the click
				// handler reads one or the other depending on the case.
				selectPotion = position;
				adapter.setSelectIndex(position);
				adapter.notifyDataSetChanged();
				// Redraws every per-customer block for the tapped customer, including the rows
				// built by setOtherCredit.
				initView(list.get(position));
				// Runs after initView, which may have shown the portrait row, so for any customer
				// after the first that row is hidden again.
				if(position>0){
					ll_portrait.setVisibility(View.GONE);
				}
			}
		});
		// 展示默认客户信息
		initView(list.get(selectPotion));
		
		addView(creiditView);
	}
	
	
	/**********************************************************
	 * 
	 * 				初审信息控制器--00
	 * 
	 **********************************************************
	 */	
	/**控件**/
	private void initPrelininary(){		
		// The findings row is only made visible by setPrelininary; otherwise it keeps its
		// visibility from the layout.
		ll_findings = (LinearLayout) creiditView.findViewById(R.id.ll_findings);
		ll_findings.setOnClickListener(mOnClickListener);
		tv_Preliminary = (TextView) creiditView.findViewById(R.id.tv_Preliminary);		
		initCustomerData();
	}
	
	/**
	 * 成功显示初审信息
	 * @param orderDetails
	 */
	private void setPrelininary(OrderDetailsVo orderDetails){
		// The review result appears only when the order state is none of the six credit-stage
		// states listed and beRiskCredit is 1. Example: state "征信查询中" skips the block entirely; a
		// later state with beRiskCredit 1 and result "通过" shows it with the pass colour.
		String OrderState = orderDetails.getOrder().getOrderState();
		if (!"征信已退回".equals(OrderState) && !"征信查询中".equals(OrderState)
				&& !"征信初审中".equals(OrderState) && !"待征信资料初审".equals(OrderState)
				&& !"待征信资料复审".equals(OrderState) && !"征信资料初审退回".equals(OrderState) 
				) {
			if(null != orderDetails.getOrder().getBeRiskCredit() && 1 == orderDetails.getOrder().getBeRiskCredit().intValue()){
				ll_findings.setVisibility(View.VISIBLE);
				tv_Preliminary.setText(orderDetails.getPreliminary().getChangeResult());
				if("通过".equals(orderDetails.getPreliminary().getChangeResult())){
					tv_Preliminary.setTextColor(Color.parseColor("#FF34BF49"));//通过
				}else{
					tv_Preliminary.setTextColor(Color.parseColor("#FFFF4C4C"));//未通过
				}
			}
									 
		}		
	}
	
	/**********************************************************
	 * 
	 * 				客户信息列表控制器--01
	 * 
	 **********************************************************
	 */	
	/**控件**/
	private void initCustomerData(){
		// The three helpers below bind widgets only; values are filled later by
		// initView(customer).
		lv_list = (HorizontalListView) creiditView
				.findViewById(R.id.customer_list);		
		/**非控件**/
		basicInformation();//客户信息控制器--10
		bankCredit();//客户银行征信控制器--20
		otherCredit();//客户其他征信控制器--30
	}
	
	/**********************************************************
	 * 
	 * 				客户信息控制器--10
	 * 
	 **********************************************************
	 */	
	/**控件**/
	private void basicInformation(){
		loan_info = (Public_LinearLayout_2) creiditView.findViewById(R.id.loan_info);
		impress = (Public_LinearLayout_2) creiditView.findViewById(R.id.impress);
		impress.setDetatil(0);
		tv_impress = (TextView) creiditView.findViewById(R.id.tv_impress);
		loan_name_tv = (Public_LinearLayout) creiditView.findViewById(R.id.loan_name_tv);
		loan_name_tv.setImgRightVisibilityGone();
		phone_public = (Public_LinearLayout) creiditView.findViewById(R.id.loan_cell_phone_tv);
		phone_public.setImgRightVisibilityGone();
		card_id_public = (Public_LinearLayout) creiditView.findViewById(R.id.loan_id_card);
		card_id_public.setImgRightVisibilityGone();
		loan_id_bank = (Public_LinearLayout) creiditView.findViewById(R.id.loan_id_bank);
		loan_id_bank.setImgRightVisibilityGone();
		ll_portrait = (Public_LinearLayout) creiditView.findViewById(R.id.ll_portrait);
		ll_portrait.setImgRightVisibilityGone();
		ll_acCredit = (Public_LinearLayout) creiditView.findViewById(R.id.ll_acCredit);
		ll_acCredit.setImgRightVisibilityGone();
		ll_electronic = (Public_LinearLayout) creiditView.findViewById(R.id.ll_electronic);
		ll_electronic.setArrowRight();
		ll_electronic.setOnClickListener(mOnClickListener);// 查看合同按钮事件
		// Holds the returned-order reason; setBasicInformation makes it visible only in the
		// "征信已退回" state.
		ll_sendback = (RelativeLayout) creiditView.findViewById(R.id.ll_sendback);
		tv_result = (TextView) creiditView.findViewById(R.id.tv_result);//驳回的详细原因内容
		tv_open = (TextView) creiditView.findViewById(R.id.tv_open);//驳回的查看更多
		// Stays hidden until the reason text measures at least three lines.
		tv_open.setVisibility(View.GONE);
		tv_open.setOnClickListener(mOnClickListener);// 查看退回原因按钮事件
		impress_seeMove = (LinearLayout) creiditView.findViewById(R.id.impress_seeMove);//印象的查看更多
		impress_seeMove.setOnClickListener(mOnClickListener);// 查看印象记录按钮事件
	}
	
	/**********************************************************
	 * 
	 * 				客户银行征信控制器--20
	 *
	 **********************************************************
	 */	
	/**银行征信结果**/
	private void bankCredit(){
		/**控件**/
		bank_credit_results = (LinearLayout) creiditView.findViewById(R.id.bank_credit_results);
		// Hidden until initView finds that the shown customer needs bank credit.
		bank_credit_results.setVisibility(View.GONE);
		bankcredit = (Public_LinearLayout_2) creiditView.findViewById(R.id.bankcredit);//银行征信
		bankcredit.setOnClickListener(mOnClickListener);
		tv_bank1 = (Public_LinearLayout) creiditView.findViewById(R.id.tv_bank1);
		tv_bank1.setImgRightVisibilityGone();
		tv_checkbank = (Public_LinearLayout) creiditView.findViewById(R.id.tv_checkbank);//征信银行
		tv_checkbank.setImgRightVisibilityGone();
		tv_remark = (TextView) creiditView.findViewById(R.id.tv_remark);//备注
		ll_seeMove = (LinearLayout) creiditView.findViewById(R.id.ll_seeMove);
		ll_seeMove.setVisibility(View.GONE);
		ll_seeMove.setOnClickListener(mOnClickListener);
	}
	/**********************************************************
	 * 
	 * 				客户其他征信控制器--30
	 * 
	 **********************************************************
	 */	
	private void otherCredit(){
		other_credit = (LinearLayout) creiditView.findViewById(R.id.other_credit);
		// Shown by setOtherCredit only once at least one non-portrait row has been added.
		other_credit.setVisibility(View.GONE);
		add_credit = (LinearLayout) creiditView.findViewById(R.id.add_credit);//动态其它征信信息		
		getUserData(context).getRoleId().equals("dddcbadc41a611e6832a141877660a90");
		note_information = (LinearLayout) creiditView.findViewById(R.id.note_information);//订单备注信息
		beizhun_info = (TextView) creiditView.findViewById(R.id.beizhun_info);
		ll_linearlayout2 = (Public_LinearLayout_2) creiditView.findViewById(R.id.ll_linearlayout2);//订单备注信息
		ll_linearlayout2.setWarn("0");
		orderremark_seeMove = (LinearLayout) creiditView.findViewById(R.id.orderremark_seeMove);
		orderremark_seeMove.setOnClickListener(mOnClickListener);// 查看更多按钮事件
	}
	//动态添加其它征信结果
	private void setOtherCredit(ArrayList<CustomerCreditListVo> child) {
		if (child != null && child.size()>0) {
			if (child.size()>1) {
				ll_proposal.setVisibility(View.VISIBLE);//建议决策
			}else{
				ll_proposal.setVisibility(View.GONE);//建议决策
			}
			// Clearing first keeps rows from a previously shown customer from piling up when the
			// selection changes.
			add_credit.removeAllViews();
			for (int i = 0; i < child.size(); i++) {
				View childView = LayoutInflater.from(context).inflate(
						R.layout.othercreidit_child, null);
				TextView textView = (TextView) childView.findViewById(R.id.tv_key);
				ImageView imageView = (ImageView) childView.findViewById(R.id.iv_img);
				TextView textView1 = (TextView) childView.findViewById(R.id.tv_value);
				// Both spellings of the portrait name are routed to the portrait row. Example:
				// entries [portrait, A] first set the portrait row and hide the block, since no
				// row exists yet; A then adds a row and shows it.
				if(!"人像比对".equals(child.get(i).getName()) && !"人像对比".equals(child.get(i).getName())){					
					// Any added row shows the block. A portrait entry hides it only while no row
					// has been added.
					other_credit.setVisibility(View.VISIBLE);// 其它征信信息隐藏与显示
					textView.setText(child.get(i).getName());
					if (!TextUtils.isEmpty(child.get(i).getResult())) {
						// The result is parsed as HTML, so markup in the server text is rendered
						// rather than shown raw.
						textView1.setText(Html.fromHtml(child.get(i).getResult()));
					}
					// Flag 0 shows the abnormality icon, 1 the correct icon, null hides the icon;
					// any other value leaves the icon as inflated.
					if (child.get(i).getFlag()!=null) {
							if (child.get(i).getFlag().intValue() == 0) {
								imageView.setVisibility(View.VISIBLE);
								imageView.setImageResource(R.mipmap.abnormality_n_3dp);
							}else if (child.get(i).getFlag().intValue() == 1) {
								imageView.setVisibility(View.VISIBLE);
								imageView.setImageResource(R.mipmap.correct_n_3dp);
							}
					}else {
							imageView.setVisibility(View.GONE);
					}
					add_credit.addView(childView);
				}else{
					portrait_value =  child.get(i).getResult();
					// The portrait row is only ever shown here; hiding it for customers after the
					// first is left to the list item click.
					ll_portrait.setVisibility(View.VISIBLE);
					ll_portrait.setText_2(portrait_value);
					if (add_credit.getChildCount() == 0) {
						other_credit.setVisibility(View.GONE);// 其它征信信息隐藏与显示
					}
				}
				
			}
		}else {
			ll_proposal.setVisibility(View.GONE);//建议决策
			other_credit.setVisibility(View.GONE);// 其它征信信息隐藏与显示
		}
	}
	/**
	 * 客户信息控制器
	 */
	private void setBasicInformation(CustomerObj customer) {
		// Each row is reset with setText_hint before the new customer's values are written.
		loan_name_tv.setText_hint();
		phone_public.setText_hint();
		card_id_public.setText_hint();
		loan_id_bank.setText_hint();
		loan_name_tv.setText_2(customer.getName());//客户姓名
		phone_public.setText_2(customer.getCellphone());//客户电话
		card_id_public.setText_2(customer.getIdentityNo());//客户身份证号
		loan_id_bank.setText_2(customer.getBankCardno());//客户银行卡号
		// An empty grade shows "未查询" instead of a blank row.
		if (!TextUtils.isEmpty(customer.getZmxyAccreditGrade())) {
			ll_acCredit.setText_2(customer.getZmxyAccreditGrade());
		} else {
			ll_acCredit.setText_2("未查询");
		}
		// 设置印象信息
		if (!TextUtils.isEmpty(customer.getUserRemark())) {
			impress_seeMove.setVisibility(View.VISIBLE);
			impress.setVisibility(View.VISIBLE);
			tv_impress.setVisibility(View.VISIBLE);
			tv_impress.setText(customer.getUserRemark());
			// Line count is only known after layout, so the check is deferred to the next
			// pre-draw.
			ViewTreeObserver vto = tv_impress.getViewTreeObserver();
	        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
	            public boolean onPreDraw() {
	                ViewTreeObserver vto = tv_impress.getViewTreeObserver();
	                // The listener removes itself so it runs once per call; returning false
	                // cancels that frame so the next draw reflects the new line settings.
	                vto.removeOnPreDrawListener(this);
	                impresslineCount = tv_impress.getLineCount();
	                // Three or more lines are clamped to three with an end ellipsis and the
	                // see-more control is shown; fewer lines hide it.
	                if ( impresslineCount >= 3) {            	 
	                	tv_impress.setLines(3);
	                	tv_impress.setEllipsize(TextUtils.TruncateAt.END);
	                	impress_seeMove.setVisibility(View.VISIBLE);
            	}else{
            		impress_seeMove.setVisibility(View.GONE);
            	}
	                return false;
	            }
	        });
		}else{
			impress_seeMove.setVisibility(View.GONE);
			impress.setVisibility(View.GONE);
			tv_impress.setVisibility(View.GONE);
		}
		// 设置驳回信息
		String OrderState = mOrderDetailsVo.getOrder().getOrderState();
		/**判断如果是被驳回状态时*/
		if("征信已退回".equals(mOrderDetailsVo.getOrder().getOrderState())){
			ll_sendback.setVisibility(View.VISIBLE);
			// The reason comes from the first order-state entry's first opinion; the tv_open click
			// opens the same entry in full.
			if (null != mOrderDetailsVo.getOrderStates().get(0).getOpinions() && mOrderDetailsVo.getOrderStates().get(0).getOpinions().size()>0) {				
				/**附上征信退回原因**/
				tv_result.setText(mOrderDetailsVo.getOrderStates().get(0).getOpinions().get(0));
			}
			// Same three-line rule as the impression text, with tv_open as the see-more control.
			ViewTreeObserver vto = tv_result.getViewTreeObserver();
	        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
	            public boolean onPreDraw() {
	                ViewTreeObserver vto = tv_result.getViewTreeObserver();
	                vto.removeOnPreDrawListener(this);
	                lineCount = tv_result.getLineCount();
	                if ( lineCount >= 3) {            	 
	                	tv_result.setLines(3);
	            		tv_result.setEllipsize(TextUtils.TruncateAt.END);
	                	tv_open.setVisibility(View.VISIBLE);
            	}else{
            		tv_open.setVisibility(View.GONE);
            	}
	                return false;
	            }
	        });
			/** 订单申请人ID和登陆账号比较 如果相同则显示编辑基本信息 */
			if ((mOrderDetailsVo.getOrder().getApplyNo())
						.equals(getUserData(context).getTid())) {// 修改基本信息
					loan_info.setDetatil(1);
					loan_info.setTextRight("编辑");
					loan_info.setOnClickListener(mOnClickListener);
				}else{
					loan_info.setDetatil(0);
				}
			}
		// The right-hand label set here decides what a loan_info click does, since the click
		// handler dispatches on that text. With position -1 the label is set regardless of the
		// applicant: "征信查询中" or "订单已关闭" opens impression records, anything else opens the editor.
		// This also overrides what the returned-state block set above.
		if (-1 == context.getCurrentposition()) {
		// /**原基础信息不可见情况添加申请人可修改基础信息按钮**/
		if ("征信查询中".equals(OrderState) || "订单已关闭".equals(OrderState)) {	      
					loan_info.setDetatil(1);
					loan_info.setTextRight("客户印象记录");
					loan_info.setOnClickListener(mOnClickListener);
		}else{
					loan_info.setDetatil(1);
					loan_info.setTextRight("编辑");
					loan_info.setOnClickListener(mOnClickListener);
			 	}
		}else if ("待提交贷款信息".equals(OrderState)) {
			loan_info.setDetatil(0);
		} else if (!"征信已退回".equals(OrderState)) {
			if ((mOrderDetailsVo.getOrder().getApplyNo()).equals(getUserData(
					context).getTid())) {
				loan_info.setDetatil(1);
				loan_info.setTextRight("客户印象记录");
				loan_info.setOnClickListener(mOnClickListener);
			} else {
				loan_info.setDetatil(0);
			}
		}
		// Runs on every customer switch, though it reads only order-level data.
		setOrderRemark();
	}	
	// 客户信息控制器
	private void initView(CustomerObj customer) {
		/**客户基础信息控制器**/
		setBasicInformation(customer);		
		/****标准之外信息****/			
		//标准外显示
		if(1 == mOrderDetailsVo.getOrder().getIsShowPICCgrade().intValue() && "1".equals(customer.getRole()))	{		
		        ll_standard.setVisibility(View.VISIBLE);
		        tv_standardValue.setText(mOrderDetailsVo.getOrder().getForbidReferenceInfo());
		        tv_score.setOnClickListener(mOnClickListener);	   
			}else{				
				ll_standard.setVisibility(View.GONE);
			}
		/** 是否需要银行征信 **/
		if (null!= customer.getNeedBankCredit() && 1 == customer.getNeedBankCredit().intValue()) {
			// Status and remark are cleared first so a customer without a bank record does not
			// keep the previous customer's values.
			bank_credit_results.setVisibility(View.VISIBLE);
			bankcredit.setDetatil(0);
			tv_bank1.setText_2("");
			tv_remark.setVisibility(View.GONE);
			tv_remark.setText("");
			if (customer.getCreditBank() != null) {		
				if (!TextUtils.isEmpty(customer.getCreditBank().getCreditStatus())) {					
					tv_bank1.setText_2(customer.getCreditBank().getCreditStatus());
					// Status colours: "关注" one colour, "正常" and "符合" the pass colours, any other
					// status the fallback colour.
					if("关注".equals(customer.getCreditBank().getCreditStatus())){//黄色文字
						tv_bank1.setTextRightColor(Color.parseColor("#fca42f"));						
					}else if("正常".equals(customer.getCreditBank().getCreditStatus())){
						tv_bank1.setTextRightColor(Color.parseColor("#34bf49"));
					}else if("符合".equals(customer.getCreditBank().getCreditStatus())){
						tv_bank1.setTextRightColor(Color.parseColor("#FF34BF49"));//文字颜色
					}else{//红色文字							
						tv_bank1.setTextRightColor(Color.parseColor("#ff5c64"));
					}
				}
				
				// The bank name is only written when the order has one, so an empty value leaves
				// the row as it was.
				if(!TextUtils.isEmpty(mOrderDetailsVo.getOrder().getCreditBank())){//征信银行
					tv_checkbank.setText_2(mOrderDetailsVo.getOrder().getCreditBank());//征信银行
					tv_checkbank.setImgRightVisibilityGone();	
				}
				// 设置备注信息
				
				if(TextUtils.isEmpty(customer.getCreditBank().getCreditDiscription())){
					tv_remark.setVisibility(View.GONE);
					tv_remark.setText("");
				} else {
					tv_remark.setVisibility(View.VISIBLE);
					tv_remark.setText(customer.getCreditBank().getCreditDiscription());
				}
				
			}
		} else {
			bank_credit_results.setVisibility(View.GONE);
		}
		
		ll_seeMove.setVisibility(View.GONE);
		
		// The remark is measured even when the bank block is hidden; with an empty remark the line
		// count stays small and see-more stays hidden.
		ViewTreeObserver vto = tv_remark.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                ViewTreeObserver vto = tv_remark.getViewTreeObserver();
                vto.removeOnPreDrawListener(this);
                remarklineCount = tv_remark.getLineCount();
                // Unlike the impression text, the remark is not clamped; more than two lines only
                // reveals ll_seeMove.
                if ( remarklineCount > 2) {
                	ll_seeMove.setVisibility(View.VISIBLE);
            	}else{
            		ll_seeMove.setVisibility(View.GONE);
            	}
                return false;
            }
        });
        
		// 电签合同控制器
        if("E分期".equals(mOrderDetailsVo.getOrder().getOrderSrcZt())
				&& 1 == mOrderDetailsVo.getOrder().getIsHrCredit().intValue()) {
			ll_electronic.setVisibility(View.VISIBLE);
			if(1 == mOrderDetailsVo.getOrder().getIsElectronic().intValue()){
				ll_electronic.setText_2("已签约");
			}else{
				ll_electronic.setText_2("未签约");
			}
				
		}
	
		
		 /** 建议决策 **/
		 tv_proposal.setText(customer.getBigDataRiskRecommendations());
		 /** 其它征信 **/
		 setOtherCredit(customer.getCustomerCreditList());
		
	}

	// 获取用户实体类信息
	private UserVo getUserData(Context context) {
		UserVo data = (UserVo) PreferencesUtil.getPreferences(context,
				"loansapp_user");
		return data;
	}

	// 过滤掉当前展示项
	private ArrayList<CustomerObj> filterUserlist(ArrayList<CustomerObj> on_list) {
		ArrayList<CustomerObj> rasult = new ArrayList<CustomerObj>();
		for (int i = 0; i < on_list.size(); i++) {
			if (on_list.get(i) == null) {
				continue;
			}
			if (i == selectPotion)
				continue;
			rasult.add(on_list.get(i));
		}
		return rasult;
	}

	// 点击事件
	OnClickListener mOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.ll_findings://初审信息
				HashMap<String, Object> data_3 = new HashMap<String, Object>();
				data_3.put("title", "初审结果");
				data_3.put("orderDetails", mOrderDetailsVo.getPreliminary());
				context.startActivity(FindingsActivity.class,
						data_3);
				break;
			
			// 点击查看合同事件
			case R.id.ll_electronic:
				// Opens the contract signing screen with the order tid, the user's assurer number
				// and domain, and request code 123.
				EllezoEnter.launch(context,mOrderDetailsVo.getOrder().getTid(),getUserData(context).getHrAssurerNo(),getUserData(context).getHrDomainNameSystem(), 123);				
				break;
			case R.id.tv_open:
				HashMap<String, Object> data = new HashMap<String, Object>();
				data.put("title", "退回原因");
				data.put("orderDetails", mOrderDetailsVo
						.getOrderStates().get(0));
				context.startActivity(FindingsActivity.class,
						data);
				break;
			case R.id.bankcredit:// 银行征信详情
				// Users whose role id equals the fixed id get CreditDetatilActivity with string
				// extras wrapped in a "data" map; all others get BankCreditDetatilActivity with
				// the whole customer object.
				if (getUserData(context).getRoleId().equals("dddcbadc41a611e6832a141877660a90")) {
					HashMap<String, String> content = new HashMap<String, String>();
					content.put("orderTid", mOrderDetailsVo.getOrder().getTid());
					// The customer is chosen by the adapter's select index, which item clicks keep
					// equal to selectPotion.
					content.put("custNo", list.get(adapter.getSelectIndex()).getTid());
					content.put("titleName", "银行征信概要");
					content.put("type", "1");
					Intent intent = new Intent(context, CreditDetatilActivity.class);
					intent.putExtra("data", content);
					context.startActivity(intent);
				}else{
					HashMap<String, Object> data_1 = new HashMap<String, Object>();
					data_1.put("mCustomerObj", list.get(adapter.getSelectIndex()));
					data_1.put("titleName", "银行征信概要");
					context.startActivity(BankCreditDetatilActivity.class,data_1);
				}
				break;
			case R.id.loan_info:// 基本信息
				// The label written by setBasicInformation picks the branch: "客户印象记录" opens
				// impression records, any other label opens the editor.
				String loankey = loan_info.getTextRight();
				/** 根据右侧文字判断进入印象记录还是编辑基本信息 * */
				if ("客户印象记录".equals(loankey)) { // 订单印象信息
					HashMap<String, Object> data_1 = new HashMap<String, Object>();
					data_1.put("userRemark", list.get(selectPotion)
							.getUserRemark());
					data_1.put("orderId", mOrderDetailsVo
							.getOrder().getTid());
					data_1.put("customTid", list.get(selectPotion).getTid());
					context.startActivityForResult(
							ImpressActivity.class, data_1, 100005);
				} else { // 基本信息编辑
					HashMap<String, Object> data_1 = new HashMap<String, Object>();
					// 过滤掉当前选中客户
					data_1.put("userlist", filterUserlist(list));
					data_1.put("updataCustomerObj", list.get(selectPotion));
					data_1.put("orderDetailsVo", mOrderDetailsVo);
					data_1.put("rebumit", String.valueOf(1));
					// 1 添加 2修改
					data_1.put("actionType", 2); 
					data_1.put("postion", selectPotion);
					// 判断当前角色 0主贷 1 担保人
					data_1.put("role", list.get(selectPotion)
							.getRole());
					data_1.put("isJnjz", mOrderDetailsVo
							.getOrder().getBeJnjz());
					/****添加担保人按钮隐藏******/
					if (-1 == context.getCurrentposition()) {
						data_1.put("isTurnOff", "");
					}else{
						data_1.put("isAdd", "1");
						data_1.put("isTurnOff", "1");
					}
					context.startActivityForResult(
							AddFillnlnfoActivity.class, data_1
							, 100005);
				}
				break;
			case R.id.tv_score://征信结果查看资信评分
				HashMap<String, String> content = new HashMap<String, String>();
				content.put("custNo", list.get(selectPotion).getTid());
				content.put("orderId", mOrderDetailsVo.getOrder().getTid());
				// The title is the customer's name in quotes followed by the score label.
				content.put("titleName", "\"" + list.get(selectPotion).getName() +"\"资信评分");
				context.startActivity(ScoreWebviewActivity.class, content);
				break;
			case R.id.ll_seeMove:
				// Without a bank record there is no remark to show, so the click does nothing.
				if(list.get(adapter.getSelectIndex()).getCreditBank()==null){
					return;
				}
				HashMap<String, String> mContent1 = new HashMap<String, String>();
				mContent1.put("title", "征信结果简述");
				mContent1.put("Contents", list.get(adapter.getSelectIndex()).getCreditBank().getCreditDiscription());
				context.startActivity(ReportActivity.class,
						mContent1);
				break;
			case R.id.impress_seeMove:
				HashMap<String, String> mContent2 = new HashMap<String, String>();
				mContent2.put("title", "客户印象记录");
				mContent2.put("Contents", list.get(adapter.getSelectIndex()).getUserRemark());
				context.startActivity(ReportActivity.class,
						mContent2);
				break;
			case R.id.orderremark_seeMove://订单备注查看更多
				HashMap<String, String> mContent3 = new HashMap<String, String>();
				mContent3.put("title", "订单备注");
				mContent3.put("Contents", mOrderDetailsVo.getOrder().getRemark());
				context.startActivity(ReportActivity.class,
						mContent3);
				break;
			}
		}
	};
	
	/**
	 * 显示申请人备注
	 */
	public void setOrderRemark(){
		//显示申请人备注
		if(!TextUtils.isEmpty(mOrderDetailsVo.getOrder().getRemark())){//备注信息非空显示	
				note_information.setVisibility(View.VISIBLE);
				beizhun_info.setText(mOrderDetailsVo.getOrder().getRemark() );
				 ViewTreeObserver vto = beizhun_info.getViewTreeObserver();
			        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			            public boolean onPreDraw() {
			                ViewTreeObserver vto = beizhun_info.getViewTreeObserver();
			                vto.removeOnPreDrawListener(this);
			                remarklineCount_2 = beizhun_info.getLineCount();
			                if ( remarklineCount_2 > 2) {
			                	orderremark_seeMove.setVisibility(View.VISIBLE);
			            	}else{
			            		orderremark_seeMove.setVisibility(View.GONE);
			            	}
			                return false;
			            }
			        });
		}
	}
	
}
