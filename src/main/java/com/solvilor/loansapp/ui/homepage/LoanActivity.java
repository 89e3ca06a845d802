/*
 * Shows a three-tab screen of loan orders for one loan type and lets the user open, search for or
 * add orders. Each tab has its own list, adapter, page counter, footer and empty-state view.
 * Pull-to-refresh, pull-up loading and the footer's text all call the same paged listV39 request,
 * tagged 0, 1 or 2. onSuccess uses that tag to hand the reply to initAllData for the matching tab.
 * The role name picks the state codes sent for each tab, and any child activity that returns
 * RESULT_OK makes all three tabs reload from page 0.
 */
package com.solvilor.loansapp.ui.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.demievil.library.RefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ZS_FinancailApplication;
import com.solvilor.loansapp.adapter.MyViewAdapter;
import com.solvilor.loansapp.adapter.order.OrderAdapter2_3;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.OrderObj;
import com.solvilor.loansapp.obj.update_3_9.DepartmentVo;
import com.solvilor.loansapp.ui.order.SearchActivity;
import com.solvilor.loansapp.ui.order.container.orderdetails.ToSubmit_Activity;
import com.solvilor.loansapp.ui.order.container.orderdetails.To_investigationActivity;
import com.solvilor.loansapp.ui.order.generateorder.AddCustomerActivity;
import com.solvilor.loansapp.widget.PagerSlidingTabStrip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles clicks for the back, search and add icons. It also serves as the refresh and load
 * listener for all three RefreshLayouts and picks the tab from the tab strip's current position.
 */
public class LoanActivity extends BaseActivity implements View.OnClickListener ,
		SwipeRefreshLayout.OnRefreshListener ,RefreshLayout.OnLoadListener  {

	public static final String TAG = "LoanActivity";
	/**
	 * Request code shared by every child activity started from this screen; onActivityResult
	 * reloads only for this code.
	 */
	public static final int ITEMINDEX = 10002;
	private ZS_FinancailApplication mApplication;
	private String loan_type;
	private String titles;
	private String carType;

	private LinearLayout rl_return;
	private TextView tv_title;
	private ImageView iv_search;
	private PagerSlidingTabStrip scroow_tabs;
	private ViewPager main_viewpager;
	private List<View> list_view;
	private ArrayList<String> list_titles = new ArrayList<>();
	/**
	 * Fields come in three parallel sets, one per tab: the plain names (swipe_container, page,
	 * list…) are tab 0, the all- names are tab 1 and the 3-suffixed names are tab 2.
	 */
	private RefreshLayout swipe_container ,allswipe_container ,swipe_container3;
	/**
	 * Zero-based page counters sent as nextPage. 0 means the next reply replaces the list, and any
	 * higher value means it is appended.
	 */
	private int page=0 ,allpage=0 ,page3=0;
	private View footerLayout,allfooterLayout,footerLayout3;
	private ProgressBar progressBar,allprogressBar,progressBar3;
	private TextView textMore,alltextMore,textMore3;
	private ListView lv_list1,lv_list2,lv_list3;
	private OrderAdapter2_3 adapter,alladapter,adapter3;
	private ArrayList<OrderObj> list ,alllist ,list3;
	private LinearLayout ll_allnodata ,ll_nodata,ll_nodata3;
	private ImageView iv_nodata,iv_nodata1,iv_nodata3;
	private ImageView iv_add;
	private TextView tv_nodata,tv_nodata1,tv_nodata3;

	public LoanActivity() {
		super(R.layout.act_loan, false);
	}

	/**
	 * When an "action.refresh" broadcast arrives, it sends a findUserById request. This receiver
	 * is registered in getData and unregistered in onDestroy.
	 */
	private BroadcastReceiver mRefreshBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("action.refresh")) {
				findUserById();
			}
		}
	};

	/**
	 * Registers the refresh receiver and reads loan_type, titles and carType from the "data"
	 * extra. findView and every request use these values, and the extra must be a HashMap of
	 * strings.
	 */
	@Override
	protected void getData() {

		IntentFilter filter = new IntentFilter();// 创建IntentFilter对象
		filter.addAction("action.refresh");
		//注册一个广播
		registerReceiver(mRefreshBroadcastReceiver, filter);


		HashMap<String, String> obj = (HashMap<String, String>) getIntent()
				.getSerializableExtra("data");
		loan_type = obj.get("loan_type");
		titles = obj.get("titles");
		carType = obj.get("carType");

	}

	/**
	 * Builds the title bar, the tab strip and three pages inflated from the same layout. It then
	 * wires each page's list, footer, adapter and refresh listeners, and finally the item click
	 * routing.
	 */
	@Override
	protected void findView() {
		mApplication = ZS_FinancailApplication.getInstance();
		// Adds this activity to the application's shared activity list.
		mApplication.activityList.add(this);

		tv_title = (TextView) findViewById(R.id.tv_title);
		rl_return = (LinearLayout) findViewById(R.id.rl_return);
		rl_return.setOnClickListener(this);
		iv_search = (ImageView) findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);
		iv_add = (ImageView) findViewById(R.id.iv_add);
		iv_add.setOnClickListener(this);
		tv_title.setText(titles);

		// For loan type "2" the add icon is hidden, so orders cannot be created from here for that
		// type.
		if ("2".equals(loan_type)) {
			iv_add.setVisibility(View.GONE);
		}

		scroow_tabs = (PagerSlidingTabStrip) findViewById(R.id.scroow_tabs);

		// 设置指示灯高度
		scroow_tabs.setIndicatorHeight(10);
		//设置指示灯左右两边的padding值
		scroow_tabs.setIndicatorPadding(70);
		// 设置指示灯的默认位置
		scroow_tabs.setCurrentPosition(
				0);

		// 设置TAB的背景颜色
		scroow_tabs.setBackgroundColor(Color.parseColor( "#FAFAFA"));



		// Tab titles depend on the role. "外勤" gets its own three titles, and every other role gets
		// the other set. The same role check picks the state codes sent in refreshView and in the
		// fetch and load methods.
		if(getUserData().getRoleName().equals("外勤")){
			list_titles.add("待签收订单");
			list_titles.add("待办订单");
			list_titles.add("已办订单");
		}else {
			list_titles.add("待办订单");
			list_titles.add("我的订单");
			list_titles.add("已审批订单");
		}


		// All three pages inflate mainlist1, so each later findViewById must be called on its own
		// page view (view1, view2, view3), never on the activity.
		list_view = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(this);
		View view1 = inflater.inflate(R.layout.mainlist1, null);
		View view2 = inflater.inflate(R.layout.mainlist1, null);
		View view3 = inflater.inflate(R.layout.mainlist1, null);
		list_view.add(view1);
		list_view.add(view2);
		list_view.add(view3);

		main_viewpager = (ViewPager) findViewById(R.id.main_viewpager);
		// The pager adapter gets the view list and titles in the same order, so page index, tab
		// index and request index 0–2 all line up.
		main_viewpager.setAdapter(new MyViewAdapter(list_view, list_titles));
		scroow_tabs.setViewPager(main_viewpager);


		// These lists are handed to the adapters below and are then only cleared or appended in
		// place, never replaced, so the adapters keep seeing the current data.
		list = new ArrayList<>();
		alllist = new ArrayList<>();
		list3 = new ArrayList<>();

		ll_nodata = (LinearLayout) view1.findViewById(R.id.ll_nodata);
		lv_list1 = (ListView) view1.findViewById(R.id.lv_list);
		lv_list1.setBackgroundColor(Color.parseColor("#F3F3F3"));
		swipe_container = (RefreshLayout) view1.findViewById(R.id.swipe_container);
		iv_nodata = (ImageView) view1.findViewById(R.id.iv_nodata);
		tv_nodata = (TextView) view1.findViewById(R.id.tv_nodata);
		// 列表底部的加载更多视图
		footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
		// The "load more" text starts hidden. initAllData shows it once a reply has arrived, and
		// the footer is attached only after a reply brings at least one item.
		textMore = (TextView) footerLayout.findViewById(R.id.text_more);
		textMore.setVisibility(View.GONE);
		progressBar = (ProgressBar) footerLayout.findViewById(R.id.load_progress_bar);
		// Tapping the footer text asks for the next page of tab 0, the same path as a pull-up
		// load.
		textMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 加载下一页数据
				simulateLoadingData();
			}
		});

		// 设置ListView可以刷新
		swipe_container.setChildView(lv_list1);
		// Adapter for tab 0, backed by list; it is notified in initAllData after every reply.
		adapter = new OrderAdapter2_3(this, list, R.layout.item_order2_3);
		lv_list1.setAdapter(adapter);
		// 配置刷新的几种状态，类似于颜色变化
		swipe_container.setColorSchemeResources(R.color.google_blue,
				R.color.google_blue,
				R.color.google_blue,
				R.color.google_blue);
		// 设置下拉刷新的监听器
		swipe_container.setOnRefreshListener(this);
		// 设置上拉加载的监听器
		swipe_container.setOnLoadListener(this);
		//设置列表页面一开始就刷新一次
		// swipeLayout.post()方法中的task是在主线程当中执行的，但是如果我们手动调用task.run()方法，
		// 那么这个task当中的代码又是在当前线程中执行的
 		swipe_container.post(new Runnable() {
			// Runs once the container is laid out and shows the spinner before calling onRefresh.
			// That call loads whichever tab is current, which on first display is position 0. Tabs
			// 1 and 2 get no such call here.
			@Override
			public void run() {
				swipe_container.setRefreshing(true);//刷新
				onRefresh();//刷新监听

			}
		});




		// Tab 1 uses the same layout ids as tab 0, looked up inside view2.
		ll_allnodata = (LinearLayout) view2.findViewById(R.id.ll_nodata);
		iv_nodata1 = (ImageView) view2.findViewById(R.id.iv_nodata);
		tv_nodata1 = (TextView) view2.findViewById(R.id.tv_nodata);
		lv_list2 = (ListView) view2.findViewById(R.id.lv_list);
		lv_list2.setBackgroundColor(Color.parseColor("#F3F3F3"));
		allswipe_container = (RefreshLayout) view2.findViewById(R.id.swipe_container);
		// 列表底部的加载更多视图
		allfooterLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
		alltextMore = (TextView) allfooterLayout.findViewById(R.id.text_more);
		alltextMore.setVisibility(View.GONE);
		allprogressBar = (ProgressBar) allfooterLayout.findViewById(R.id.load_progress_bar);
		alltextMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 加载下一页数据
				allsimulateLoadingData();
			}
		});
		// 设置ListView可以刷新
		allswipe_container.setChildView(lv_list2);
		alladapter = new OrderAdapter2_3(this, alllist, R.layout.item_order2_3);
		lv_list2.setAdapter(alladapter);
		// 配置刷新的几种状态，类似于颜色变化
		allswipe_container.setColorSchemeResources(R.color.google_blue,
				R.color.google_blue,
				R.color.google_blue,
				R.color.google_blue);

		// Both listeners point at this activity, and onRefresh and onLoad decide the tab by the
		// strip's current position, not by which container fired.
		allswipe_container.setOnLoadListener(this);
		allswipe_container.setOnRefreshListener(this);



		// Tab 2 repeats the same wiring inside view3.
		ll_nodata3 = (LinearLayout) view3.findViewById(R.id.ll_nodata);
		lv_list3 = (ListView) view3.findViewById(R.id.lv_list);
		lv_list3.setBackgroundColor(Color.parseColor("#F3F3F3"));
		swipe_container3 = (RefreshLayout) view3.findViewById(R.id.swipe_container);
		iv_nodata3 = (ImageView) view3.findViewById(R.id.iv_nodata);
		tv_nodata3 = (TextView) view3.findViewById(R.id.tv_nodata);
		// 列表底部的加载更多视图
		footerLayout3 = getLayoutInflater().inflate(R.layout.listview_footer, null);
		textMore3 = (TextView) footerLayout3.findViewById(R.id.text_more);
		textMore3.setVisibility(View.GONE);
		progressBar3 = (ProgressBar) footerLayout3.findViewById(R.id.load_progress_bar);
		textMore3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 加载下一页数据
				simulateLoadingData3();
			}
		});

		// 设置ListView可以刷新
		swipe_container3.setChildView(lv_list3);
		adapter3 = new OrderAdapter2_3(this, list3, R.layout.item_order2_3);
		lv_list3.setAdapter(adapter3);
		// 配置刷新的几种状态，类似于颜色变化
		swipe_container3.setColorSchemeResources(R.color.google_blue,
				R.color.google_blue,
				R.color.google_blue,
				R.color.google_blue);
		// 设置下拉刷新的监听器
		swipe_container3.setOnRefreshListener(this);
		// 设置上拉加载的监听器
		swipe_container3.setOnLoadListener(this);

		// Item click routing is attached last, after the lists and adapters exist.
		initView1();
		initView2();
		initView3();


	}


	/**
	 * Opens the right screen when an order in tab 0 is tapped. initView2 and initView3 repeat the
	 * same routing for alllist and list3.
	 */
	private void initView1() {

		lv_list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Positions past the end of the list, such as the footer row, are ignored.
				if (position <= list.size() - 1) {
					setSeriers_no(list.get(position).getTid());
					// Orders with a nonzero getBeAuditRemain go straight to AuditRemainActivity
					// with only the order tid. Everything else is routed by its order state text.
					if(list.get(position).getBeAuditRemain() == 0){

						// For these two states, a non-empty loan limit other than "0" adds the
						// current tab position to the extras. An empty or "0" limit opens the same
						// screen without it.
						if ("待提交贷款信息".equals(list.get(position).getOrderState())||"订单已关闭".equals(list.get(position).getOrderState())) {

							if(!TextUtils.isEmpty(list.get(position).getLoanLimit())&&!"0".equals(list.get(position).getLoanLimit())){
								HashMap<String, String> data = new HashMap<String, String>();
								data.put("series_no",list.get(position).getTid());// 订单id
								data.put("userId", list.get(position).getApplyNO());
								data.put("applyVehType", carType);
								data.put("loanType", loan_type);
								data.put("currentposition",String.valueOf(scroow_tabs.getCurrentPosition()));
								startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
							}else{
								HashMap<String, String> data = new HashMap<String, String>();
								data.put("series_no",list.get(position).getTid());// 订单id
								data.put("userId", list.get(position).getApplyNO());
								data.put("applyVehType", carType);
								data.put("loanType", loan_type);
								startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
							}

						} else if ("征信查询中".equals(list.get(position).getOrderState())
								||"征信初审中".equals(list.get(position).getOrderState())
								||"待征信资料初审".equals(list.get(position).getOrderState())
								||"待征信资料复审".equals(list.get(position).getOrderState())) {
							HashMap<String, String> data = new HashMap<String, String>();
							data.put("series_no",list.get(position).getTid());// 订单id
							data.put("userId", list.get(position).getApplyNO());
							data.put("applyVehType", carType);
							data.put("loanType", loan_type);
							startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);

						}   else if ("征信已退回".equals(list.get(position).getOrderState())||"征信资料初审退回".equals(list.get(position).getOrderState())) {
							// For the two returned states, a loan limit of exactly "0" with an
							// empty vtype opens To_investigationActivity with just the tid.
							// Otherwise ToSubmit_Activity opens with the tab position.
							if("0".equals(list.get(position).getLoanLimit())&& TextUtils.isEmpty(list.get(position).getVtype())){
								startActivityForResult(To_investigationActivity.class,list.get(position).getTid(),ITEMINDEX);

							}else{
								HashMap<String, String> data = new HashMap<String, String>();
								data.put("series_no",list.get(position).getTid());// 订单id
								data.put("userId", list.get(position).getApplyNO());
								data.put("applyVehType", carType);
								data.put("loanType", loan_type);
								data.put("currentposition",String.valueOf(scroow_tabs.getCurrentPosition()));
								startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);

							}
						}else {
							HashMap<String, String> data = new HashMap<String, String>();
							data.put("series_no",list.get(position).getTid());// 订单id
							data.put("userId", list.get(position).getApplyNO());
							data.put("applyVehType", carType);
							data.put("loanType", loan_type);
							data.put("currentposition",String.valueOf(scroow_tabs.getCurrentPosition()));
							startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
						}
					}else {
						// Every branch passes ITEMINDEX, so a RESULT_OK from any of these screens
						// reloads all tabs.
						startActivityForResult(AuditRemainActivity.class,list.get(position).getTid(),ITEMINDEX);
					}

				}

			}
		});
	}

	/**
	 * Same routing as initView1, reading from alllist for tab 1.
	 */
	private void initView2(){
		lv_list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if (position <= alllist.size() - 1) {
					setSeriers_no(alllist.get(position).getTid());
					if(alllist.get(position).getBeAuditRemain() == 0){

						if ("待提交贷款信息".equals(alllist.get(position).getOrderState())||"订单已关闭".equals(alllist.get(position).getOrderState())) {
							if(!TextUtils.isEmpty(alllist.get(position).getLoanLimit())&&!"0".equals(alllist.get(position).getLoanLimit())){
								HashMap<String, String> data = new HashMap<String, String>();
								data.put("series_no",alllist.get(position).getTid());// 订单id
								data.put("userId", alllist.get(position).getApplyNO());
								data.put("applyVehType", carType);
								data.put("loanType", loan_type);
								data.put("currentposition",String.valueOf(scroow_tabs.getCurrentPosition()));
								startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
							}else{
								HashMap<String, String> data = new HashMap<String, String>();
								data.put("series_no",alllist.get(position).getTid());// 订单id
								data.put("userId", alllist.get(position).getApplyNO());
								data.put("applyVehType", carType);
								data.put("loanType", loan_type);
								startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
							}

						} else if ("征信查询中".equals(alllist.get(position).getOrderState())
								||"征信初审中".equals(alllist.get(position).getOrderState())
								||"待征信资料初审".equals(alllist.get(position).getOrderState())
								||"待征信资料复审".equals(alllist.get(position).getOrderState())) {
							HashMap<String, String> data = new HashMap<String, String>();
							data.put("series_no",alllist.get(position).getTid());// 订单id
							data.put("userId", alllist.get(position).getApplyNO());
							data.put("applyVehType", carType);
							data.put("loanType", loan_type);
							startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);

						}   else if ("征信已退回".equals(alllist.get(position).getOrderState())||"征信资料初审退回".equals(alllist.get(position).getOrderState())) {
							if("0".equals(alllist.get(position).getLoanLimit())&& TextUtils.isEmpty(alllist.get(position).getVtype())){
								startActivityForResult(To_investigationActivity.class,alllist.get(position).getTid(),ITEMINDEX);

							}else{
								HashMap<String, String> data = new HashMap<String, String>();
								data.put("series_no",alllist.get(position).getTid());// 订单id
								data.put("userId", alllist.get(position).getApplyNO());
								data.put("applyVehType", carType);
								data.put("loanType", loan_type);
								data.put("currentposition",String.valueOf(scroow_tabs.getCurrentPosition()));
								startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
							}
						}else {
							HashMap<String, String> data = new HashMap<String, String>();
							data.put("series_no",alllist.get(position).getTid());// 订单id
							data.put("userId", alllist.get(position).getApplyNO());
							data.put("applyVehType", carType);
							data.put("loanType", loan_type);
							data.put("currentposition",String.valueOf(scroow_tabs.getCurrentPosition()));
							startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
						}
					}else {
						startActivityForResult(AuditRemainActivity.class,alllist.get(position).getTid(),ITEMINDEX);
					}

				}
			}
		});
	}

	/**
	 * Same routing as initView1, reading from list3 for tab 2.
	 */
	private void initView3() {

		lv_list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				if (position <= list3.size() - 1) {
					setSeriers_no(list3.get(position).getTid());
					if(list3.get(position).getBeAuditRemain() == 0){

						if ("待提交贷款信息".equals(list3.get(position).getOrderState())||"订单已关闭".equals(list3.get(position).getOrderState())) {
							if(!TextUtils.isEmpty(list3.get(position).getLoanLimit())&&!"0".equals(list3.get(position).getLoanLimit())){
								HashMap<String, String> data = new HashMap<String, String>();
								data.put("series_no",list3.get(position).getTid());// 订单id
								data.put("userId", list3.get(position).getApplyNO());
								data.put("applyVehType", carType);
								data.put("loanType", loan_type);
								data.put("currentposition",String.valueOf(scroow_tabs.getCurrentPosition()));
								startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
							}else{
								HashMap<String, String> data = new HashMap<String, String>();
								data.put("series_no",list3.get(position).getTid());// 订单id
								data.put("userId", list3.get(position).getApplyNO());
								data.put("applyVehType", carType);
								data.put("loanType", loan_type);
								startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
							}

						} else if ("征信查询中".equals(list3.get(position).getOrderState())
								||"征信初审中".equals(list3.get(position).getOrderState())
								||"待征信资料初审".equals(list3.get(position).getOrderState())
								||"待征信资料复审".equals(list3.get(position).getOrderState())) {
							HashMap<String, String> data = new HashMap<String, String>();
							data.put("series_no",list3.get(position).getTid());// 订单id
							data.put("userId", list3.get(position).getApplyNO());
							data.put("applyVehType", carType);
							data.put("loanType", loan_type);
							startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);

						}   else if ("征信已退回".equals(list3.get(position).getOrderState())||"征信资料初审退回".equals(list3.get(position).getOrderState())) {
							if("0".equals(list3.get(position).getLoanLimit())&& TextUtils.isEmpty(list3.get(position).getVtype())){
								startActivityForResult(To_investigationActivity.class,list3.get(position).getTid(),ITEMINDEX);

							}else{
								HashMap<String, String> data = new HashMap<String, String>();
								data.put("series_no",list3.get(position).getTid());// 订单id
								data.put("userId", list3.get(position).getApplyNO());
								data.put("applyVehType", carType);
								data.put("loanType", loan_type);
								data.put("currentposition",String.valueOf(scroow_tabs.getCurrentPosition()));
								startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
							}
						}else {
							HashMap<String, String> data = new HashMap<String, String>();
							data.put("series_no",list3.get(position).getTid());// 订单id
							data.put("userId", list3.get(position).getApplyNO());
							data.put("applyVehType", carType);
							data.put("loanType", loan_type);
							data.put("currentposition",String.valueOf(scroow_tabs.getCurrentPosition()));
							startActivityForResult(ToSubmit_Activity.class, data,ITEMINDEX);
						}
					}else {
						startActivityForResult(AuditRemainActivity.class,list3.get(position).getTid(),ITEMINDEX);
					}

				}
			}
		});
	}
	/**
	 * Called when a request is cancelled. It stops the spinners on all three tabs and shows the
	 * footer text again, because the cancelled request's tab is not known here.
	 */
	@Override
	public void onCancel(String text) {
		super.onCancel(text);
		swipe_container.setRefreshing(false);
		swipe_container.setLoading(false);
		textMore.setVisibility(View.VISIBLE);
		// A visible progress bar means a load-more was in flight, so the page counter is stepped
		// back. With page 2 it returns to 1, and the next footer tap asks for page 2 again. Page 0
		// is never taken below zero.
		if (progressBar.getVisibility() == View.VISIBLE && page > 0) {
			page--;
		}
		progressBar.setVisibility(View.GONE);

		allswipe_container.setRefreshing(false);
		allswipe_container.setLoading(false);
		alltextMore.setVisibility(View.VISIBLE);
		if (allprogressBar.getVisibility() == View.VISIBLE && allpage > 0) {
			allpage--;
		}
		allprogressBar.setVisibility(View.GONE);

		swipe_container3.setRefreshing(false);
		swipe_container3.setLoading(false);
		textMore3.setVisibility(View.VISIBLE);
		if (progressBar3.getVisibility() == View.VISIBLE && page3 > 0) {
			page3--;
		}
		progressBar3.setVisibility(View.GONE);
	}

	/**
	 * Updates the empty-state views for the current list sizes, sets the empty-state image and
	 * texts by role, then sends the first request for every tab using the role's state codes.
	 */
	@Override
	protected void refreshView() {

		isNoData(list.size(),ll_nodata);
		isNoData(alllist.size() ,ll_allnodata);
		isNoData(list3.size() ,ll_nodata3);

		// Three roles get identical images and texts. Any other role name only triggers the toast,
		// and the requests below still go out.
		if(getUserData().getRoleName().equals("业务员")){
			iv_nodata.setImageResource(R.mipmap.no_information_n_3dp);
			iv_nodata1.setImageResource(R.mipmap.no_information_n_3dp);
			iv_nodata3.setImageResource(R.mipmap.no_information_n_3dp);
			tv_nodata.setText("暂无待办订单哦");
			tv_nodata1.setText("暂无订单哦");
			tv_nodata3.setText("暂无审批任何订单哦");
		}else if(getUserData().getRoleName().equals("区域负责人")){
			iv_nodata.setImageResource(R.mipmap.no_information_n_3dp);
			iv_nodata1.setImageResource(R.mipmap.no_information_n_3dp);
			iv_nodata3.setImageResource(R.mipmap.no_information_n_3dp);
			tv_nodata.setText("暂无待办订单哦");
			tv_nodata1.setText("暂无订单哦");
			tv_nodata3.setText("暂无审批任何订单哦");
		}else if(getUserData().getRoleName().equals("外勤")){
			iv_nodata.setImageResource(R.mipmap.no_information_n_3dp);
			iv_nodata1.setImageResource(R.mipmap.no_information_n_3dp);
			iv_nodata3.setImageResource(R.mipmap.no_information_n_3dp);
			tv_nodata.setText("暂无待办订单哦");
			tv_nodata1.setText("暂无订单哦");
			tv_nodata3.setText("暂无审批任何订单哦");
		}else{
			showToast("用户身份错误");
		}


		// 三个标签页的订单状态码随用户角色不同
		if(getUserData().getRoleName().equals("外勤")){
			// For "外勤" the tabs ask for states "03", "01" and "04"; for any other role they ask
			// for "01", "00" and "02". The fetch and load methods repeat these pairs, so a change
			// must be made in every place.
			getOrderList("","03");
			getAllOrderList("","01");
			getOrderList3("","04");
		}else{
			getOrderList("","01");
			getAllOrderList("","00");
			getOrderList3("","02");
		}

	}

	/**
	 * 加载下一页数据
	 */
	private void simulateLoadingData() {
		// 首先隐藏显示更多，显示加载动画
		textMore.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		// The counter advances before the request, so the response is treated as an append. A
		// cancelled load rolls the counter back in onCancel.
		page++;
		// Uses the same state code as refreshView for tab 0, so the appended page belongs to the
		// same list.
		if(getUserData().getRoleName().equals("外勤")){
			getOrderList("","03");
		}else{
			getOrderList("","01");
		}


	}

	/**
	 * Posts a listV39 request for tab 0 using the current value of page. The trailing 0 is the tag
	 * that onSuccess uses to route the reply back to tab 0.
	 */
	private void getOrderList(String findName,String state) {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("userId", getUserData().getTid());
		data.put("findUserId", getUserData().getTid());
		data.put("state", state);
		data.put("name", findName);
		data.put("bizKey", loan_type);
		data.put("roleId", getUserData().getRoleId());


		// Pages are 10 items each, so page 2 asks for items 20–29 in zero-based terms.
		data.put("nextPage", page + "");
		data.put("pageSize", "10");
		HttpUtil.httpPost(this, "zs/v390/listV39", data, false, 0);
	}

	/**
	 * 加载下一页数据
	 */
	private void allsimulateLoadingData() {
		// 首先隐藏显示更多，显示加载动画
		alltextMore.setVisibility(View.GONE);
		allprogressBar.setVisibility(View.VISIBLE);

		// Same order as tab 0: the counter is raised before the request, and onCancel rolls it
		// back if the request is cancelled.
		allpage++;
		if(getUserData().getRoleName().equals("外勤")){
			getAllOrderList("","01");
		}else{
			getAllOrderList("","00");
		}


	}

	/**
	 * Same request as getOrderList but with allpage and tag 1, so the reply fills tab 1.
	 */
	private void getAllOrderList(String findName,String state) {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("userId", getUserData().getTid());
		data.put("findUserId", getUserData().getTid());
		data.put("state", state);
		data.put("name", findName);
		data.put("bizKey", loan_type);
		data.put("roleId", getUserData().getRoleId());


		data.put("nextPage", allpage + "");
		data.put("pageSize", "10");
		HttpUtil.httpPost(this, "zs/v390/listV39", data, false, 1);
	}

	/**
	 * Handles the untagged organisation-list reply. A single department under the matching company
	 * id is preselected and the user goes straight to AddCustomerActivity. Several departments
	 * send the user to SelectDepartmentActivity. An empty list goes to AddCustomerActivity with no
	 * department.
	 */
	@Override
	public void onSuccess(String data, String interfaceAddr) {
		if(interfaceAddr.equals("zs/v1/user/listOrgnizationByUserId")){
			Type listType = new TypeToken<ArrayList<DepartmentVo>>() {}.getType();
			ArrayList<DepartmentVo> departmentVoList = new Gson().fromJson(data, listType);
			HashMap<String, Object> data1 = new HashMap<String, Object>();
			data1.put("loan_type", loan_type);
			data1.put("carType", carType);
			data1.put("isAdd", "1");
			data1.put("isTurnOff", "");
			if (departmentVoList.size() > 0) {
				// The department is preselected only when there is exactly one department and the
				// user's company id equals this literal. Otherwise even a single department goes
				// through the selection screen.
				if(departmentVoList.size()==1&&getUserData().getCompanyId().equals("56ed98f76fe411e6b29360eb6907e224")){
					setDepartment(departmentVoList.get(0).getTid());
					data1.put("isJnjz", "否");
					startActivityForResult(AddCustomerActivity.class,data1, ITEMINDEX);
				}else {
					data1.put("list", departmentVoList);
					startActivityForResult(SelectDepartmentActivity.class,data1, ITEMINDEX);
				}
			} else {
				startActivityForResult(AddCustomerActivity.class,data1, ITEMINDEX);
			}
		}
	}

	/**
	 * Routes listV39 replies by the tag given in httpPost: 0 goes to tab 0, 1 to tab 1, and any
	 * other value to tab 2.
	 */
	@Override
	public void onSuccess(String data, String interfaceAddr, int index) {
		if (interfaceAddr.equals("zs/v390/listV39")) {
			if(index==0){
				// The page counter is read when the reply arrives, so it decides whether the reply
				// replaces or appends the list.
				initAllData(data, swipe_container,textMore,progressBar,page,list,lv_list1,footerLayout,ll_nodata,adapter);
			}else if(index ==1){
				initAllData(data, allswipe_container,alltextMore,allprogressBar,allpage,alllist,lv_list2,allfooterLayout,ll_allnodata,alladapter);
			}else{
				initAllData(data, swipe_container3,textMore3,progressBar3,page3,list3,lv_list3,footerLayout3,ll_nodata3,adapter3);
			}
		}


	}

	/**
	 * Applies one page of orders to one tab. It stops the spinners, parses the JSON array, clears
	 * the list when pa is 0, appends the new items, toggles the footer and empty view, and
	 * notifies the adapter. pa is a copy of the tab's counter, so nothing here changes the
	 * counter.
	 */
	private void  initAllData(String data , RefreshLayout s,TextView t,ProgressBar bar,int pa,
			ArrayList<OrderObj> item,ListView lv,View view,LinearLayout linear,OrderAdapter2_3 ora){
		// 最终有数据返回后少不了的一段代码，表示刷新或者加载完成
		s.setRefreshing(false);
		s.setLoading(false);
		t.setVisibility(View.VISIBLE);
		bar.setVisibility(View.GONE);
		Type listType = new TypeToken<ArrayList<OrderObj>>() {
		}.getType();
		// A null parse result is treated like an empty page below.
		ArrayList<OrderObj> nextdata = new Gson().fromJson(data, listType);

		// A refresh (page 0) replaces the list. With pa 0 and a 10-item reply the list ends with
		// 10 items; with pa 1 the same reply makes it 20.
		if (pa == 0) {
			item.clear();
		}

		if (nextdata != null) {

			if (nextdata.size() > 0) {

				// The footer is added at most once per list, whatever the number of replies.
				if (lv.getFooterViewsCount() < 1) {
					lv.addFooterView(view);
				}
				t.setText("查看更多");
			} else {
				// An empty later page hides the footer because there is nothing more to load. An
				// empty first page leaves it as it is and the empty view takes over below.
				if (pa != 0) {
					view.setVisibility(View.GONE);
				}
			}
			item.addAll(nextdata);
		} else {
			if (pa != 0) {
				view.setVisibility(View.GONE);
			}
		}

		// The empty view is shown only when the list has no items after merging, for example after
		// a refresh that returns an empty array.
		if (item.size() < 1) {
			linear.setVisibility(View.VISIBLE);
			lv.setVisibility(View.GONE);
		}else{
			linear.setVisibility(View.GONE);
			lv.setVisibility(View.VISIBLE);
		}

		// Needed after the in-place clear and addAll so the list redraws with the merged data.
		ora.notifyDataSetChanged();
	}

	/**
	 * Back closes the screen. Search and add open child screens with the loan and car type, using
	 * ITEMINDEX so a successful return reloads the tabs.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_return:
				finish();
				break;
			case R.id.iv_search:
				HashMap<String, String> data = new HashMap<>();
				data.put("loan_type", loan_type);
				data.put("carType", carType);
				data.put("type", "other");
				startActivityForResult(SearchActivity.class,data,ITEMINDEX);
				break;

			case R.id.iv_add:
				// The department is cleared before adding, so the new order screen starts without
				// one. The organisation lookup path sets it instead.
				setDepartment("");
				HashMap<String, String> data1 = new HashMap<>();
				data1.put("loan_type", loan_type);
				data1.put("carType", carType);
				data1.put("isAdd", "1");
				data1.put("isTurnOff", "");
				startActivityForResult(AddCustomerActivity.class, data1,ITEMINDEX);

				break;

		}
	}

	/**
	 * Pull-to-refresh from any container reloads the tab the strip currently shows, starting again
	 * at page 0.
	 */
	@Override
	public void onRefresh() {

		if(scroow_tabs.getCurrentPosition()==0){
			simulateFetchingData();
		}else if(scroow_tabs.getCurrentPosition()==1){
			allsimulateFetchingData();
		}else {
			simulateFetchingData3();
		}

	}

	/**
	 * Resets tab 0 to page 0 so the reply replaces the list, then requests it with the role's
	 * state code.
	 */
	private void simulateFetchingData() {

		page=0;
		if(getUserData().getRoleName().equals("外勤")){
			getOrderList("","03");
		}else{
			getOrderList("","01");
		}


	}

	private void allsimulateFetchingData() {

		allpage = 0;
		if(getUserData().getRoleName().equals("外勤")){
			getAllOrderList("","01");
		}else{
			getAllOrderList("","00");
		}


	}

	/**
	 * Resets tab 2 to page 0 and requests it with the role's state code for that tab.
	 */
	private void simulateFetchingData3() {
		page3=0;
		if(getUserData().getRoleName().equals("外勤")){
			getOrderList3("","04");
		}else{
			getOrderList3("","02");
 		}
	}


	/**
	 * Same request as getOrderList but with page3 and tag 2, so the reply fills tab 2.
	 */
	private void getOrderList3(String findName,String state) {
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("userId", getUserData().getTid());
		data.put("findUserId", getUserData().getTid());
		data.put("state", state);
		data.put("name", findName);
		data.put("bizKey", loan_type);
		data.put("roleId", getUserData().getRoleId());


		data.put("nextPage", page3 + "");
		data.put("pageSize", "10");
		HttpUtil.httpPost(this, "zs/v390/listV39", data, false, 2);
	}



	/**
	 * 查询组织机构
	 */
	private void listOrgnizationByUserId() {

		//组装参数
		HashMap<String, String> data = new HashMap<String, String>();
		// Asks for the current user's organisations; the untagged onSuccess handles the reply and
		// chooses which add-customer screen to open.
		data.put("tid",getUserData().getTid());
		//发送请求
		HttpUtil.httpPost(this, "zs/v1/user/listOrgnizationByUserId", data, false);
	}

	/**
	 * A pull-up load asks for the next page of the tab the strip currently shows.
	 */
	@Override
	public void onLoad() {

		if(scroow_tabs.getCurrentPosition()==0){
			simulateLoadingData();
		}else if(scroow_tabs.getCurrentPosition()==1){
			allsimulateLoadingData();
		}else {
			simulateLoadingData3();
		}

	}


	/**
	 * 加载下一页数据
	 */
	private void simulateLoadingData3() {
		// 首先隐藏显示更多，显示加载动画
		textMore3.setVisibility(View.GONE);
		progressBar3.setVisibility(View.VISIBLE);
		// Same order as the other tabs: page3 is raised first, and onCancel steps it back if the
		// request is cancelled.
		page3++;
		if(getUserData().getRoleName().equals("外勤")){
			getOrderList3("","04");
		}else{
			getOrderList3("","02");
		}


	}

	/**
	 * 通过id查询用户
	 */
	private void findUserById() {

		//组装参数
		HashMap<String, String> data = new HashMap<String, String>();
		// Sends the current user's tid. This request is sent when the refresh broadcast arrives.
		data.put("tid",getUserData().getTid());

		//发送请求
		HttpUtil.httpPost(this, "zs/v1/user/findUserById", data, false);
	}

	@Override
	public void onDestroy() {
		// The receiver registered in getData is removed here, so it cannot fire after the activity
		// is gone.
		super.onDestroy();
		// 在程序退出(Activity销毁）时销毁广播接收者
		unregisterReceiver(mRefreshBroadcastReceiver);
	}

	/**
	 * Adds nothing to the key handling of the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * After any child screen started with ITEMINDEX returns RESULT_OK, all three tabs reset to
	 * page 0 and reload.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == ITEMINDEX) {
				simulateFetchingData();
				allsimulateFetchingData();
				simulateFetchingData3();
				// An "isCreate" extra of "1" moves both the tab strip and the pager to position 1,
				// so a newly created order shows up in the second tab.
				if(data !=null  && "1".equals(data.getStringExtra("isCreate"))){
					scroow_tabs.setCurrentPosition(1);
					main_viewpager.setCurrentItem(1);
				}


		}
	}

}
