/*
 * Builds a screen with two tabs that swipe between two list pages. A ViewPager holds two views
 * inflated from the same list layout, and a PagerSlidingTabStrip is bound to it with the titles
 * "待审核" and "已审核". Each page gets its own ListView, no-data views, RefreshLayout and
 * CapitalPlanAdapter, backed by listleft and listright. Only the second page's RefreshLayout
 * reports load and refresh events to this activity. The separate footer's "more" text calls
 * allsimulateLoadingData, which swaps that text for a progress bar and advances the allpage
 * counter.
 */
package com.solvilor.loansapp.ui.capitalplan;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.demievil.library.RefreshLayout;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.MyViewAdapter;
import com.solvilor.loansapp.adapter.adapter4_2_4.CapitalPlanAdapter;
import com.solvilor.loansapp.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CapitalPlanActivity extends BaseActivity implements View.OnClickListener, RefreshLayout.OnLoadListener, SwipeRefreshLayout.OnRefreshListener{

	/**
	 * Read from the "data" intent extra in getData, then shown in tv_title by findView, so
	 * findView depends on getData having run; it is null when the extra is absent.
	 */
	private String titleStr;
	private ImageView iv_nodata, iv_nodata1;
	private TextView tv_tophint, textMore, alltextMore, tv_nodata,tv_nodata1;
	/**
	 * Backing lists for adapter (first page) and adapter1 (second page).
	 */
	private ArrayList<String> listleft, listright;
	private PagerSlidingTabStrip scroow_tabs;
	private ViewPager main_viewpager;
	private List<View> list_view;
	private ArrayList<String> list_titles = new ArrayList<String>();
	private ListView lv_list1, lv_list2;
	private View footerLayout,allfooterLayout;
	private RefreshLayout swipe_left, swipe_right;
	private CapitalPlanAdapter adapter,adapter1;
	private ProgressBar progressBar, allprogressBar;
	private LinearLayout ll_nodataleft, ll_nodataright;
	public CapitalPlanActivity() {
		super(R.layout.act_capitalplan);
	}

	@Override
	protected void getData() {
		titleStr = getIntent().getStringExtra("data");
	}

	@Override
	protected void findView() {

		listleft = new ArrayList<>();
		listright = new ArrayList<>();
		tv_title.setText(titleStr);
		tv_tophint = (TextView) findViewById(R.id.tv_tophint);
		scroow_tabs = (PagerSlidingTabStrip) findViewById(R.id.scroow_tabs);
		// 下划线的高度
		scroow_tabs.setIndicatorHeight(10);
		// 点开文字之间的间隔
		scroow_tabs.setIndicatorPadding(70);
		scroow_tabs.setCurrentPosition(0);
		// 设置title的背景
		scroow_tabs.setBackgroundColor(Color.parseColor("#FAFAFA"));
		// Title order must match the order of list_view: index 0 names view and index 1 names
		// view1.
		list_titles.add("待审核");
		list_titles.add("已审核");
		list_view = new ArrayList<View>();
		LayoutInflater inflater = LayoutInflater.from(this);
		// Both pages come from the same layout, so they share ids such as ll_nodata, lv_list1 and
		// swipe_container; each lookup below is scoped to view or view1 to pick the right page's
		// widget.
		View view = inflater.inflate(R.layout.mainlist1, null);
		View view1 = inflater.inflate(R.layout.mainlist1, null);
		list_view.add(view);
		list_view.add(view1);
		main_viewpager = (ViewPager) findViewById(R.id.main_viewpager);
		main_viewpager.setAdapter(new MyViewAdapter(list_view, list_titles));
		scroow_tabs.setViewPager(main_viewpager);
		ll_nodataleft=(LinearLayout)view.findViewById(R.id.ll_nodata);
		lv_list1 = (ListView) view.findViewById(R.id.lv_list1);
		lv_list1.setBackgroundColor(Color.parseColor("#F3F3F3"));
		swipe_left = (RefreshLayout)view.findViewById(R.id.swipe_container);
		iv_nodata = (ImageView) view.findViewById(R.id.iv_nodata);
		tv_nodata = (TextView) view.findViewById(R.id.tv_nodata);
		footerLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);

		swipe_left.setChildView(lv_list1);
		adapter = new CapitalPlanAdapter(this, listleft, R.layout.item_capitalplan);
		lv_list1.setAdapter(adapter);
		ll_nodataright=(LinearLayout)view1.findViewById(R.id.ll_nodata);
		iv_nodata1 = (ImageView) view1.findViewById(R.id.iv_nodata);
		tv_nodata1= (TextView) view1.findViewById(R.id.tv_nodata);
		lv_list2 = (ListView)view1.findViewById(R.id.lv_list1);
		lv_list2.setBackgroundColor(Color.parseColor("#F3F3F3"));
		swipe_right = (RefreshLayout)view1.findViewById(R.id.swipe_container);
		allfooterLayout = getLayoutInflater().inflate(R.layout.listview_footer, null);
		alltextMore = (TextView) allfooterLayout.findViewById(R.id.text_more);
		// The footer starts with its "more" text hidden.
		alltextMore.setVisibility(View.GONE);
		allprogressBar = (ProgressBar) allfooterLayout.findViewById(R.id.load_progress_bar);

		alltextMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				allsimulateLoadingData();
			}
		});

		swipe_right.setChildView(lv_list2);
		adapter1 = new CapitalPlanAdapter(this, listright, R.layout.item_capitalplan);
		lv_list2.setAdapter(adapter1);
		
		
		swipe_right.setColorSchemeResources(R.color.google_blue, R.color.google_blue, R.color.google_blue,
				R.color.google_blue);
		swipe_right.setOnLoadListener(this);
		swipe_right.setOnRefreshListener(this);
	}

	/**
	 * Page counters; allpage starts at 0 and becomes 1 after the first footer tap.
	 */
	private int page = 0;
	private int allpage = 0;
	/**
	 * 上拉加载
	 */
	private void allsimulateLoadingData() {

		alltextMore.setVisibility(View.GONE);
		allprogressBar.setVisibility(View.VISIBLE);
		allpage++;

	}


	@Override
	protected void refreshView() {


	}



	@Override
	public void onSuccess(String result, String method) {


	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onLoad() {
	}

	@Override
	public void onRefresh() {
	}


}
