/*
 * Walks province, city and district to return one district with its ids and a combined display
 * name. Provinces are fetched at start, sorted by pinyin and browsed with a letter side bar. A
 * province tap stores cp, requests its cities and shows the city list in the right drawer. A city
 * tap stores dp, swaps the city list for the district list and requests that city's districts. A
 * district tap builds the result from list at cp, clist at dp and the tapped district, then closes
 * the drawer and finishes.
 */
package com.solvilor.loansapp.ui.order.createorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.AllCitysAdapterNew;
import com.solvilor.loansapp.adapter.AllDistrictsAdpterNew;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.ProvincesListAdapterNew;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CitysVo;
import com.solvilor.loansapp.obj.DistrictsVo;
import com.solvilor.loansapp.obj.ProvincesVo;
import com.solvilor.loansapp.util.PinyinCityComparatorNew;
import com.solvilor.loansapp.widget.Sliderbar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ProvincesCitysDistrictsActivity extends BaseActivity implements
		DrawerLayout.DrawerListener {
	private ListView provinces_list, citys_list, qu_listview;
	private ArrayList<ProvincesVo> list;
	private ArrayList<CitysVo> clist;
	private ArrayList<DistrictsVo> districts;
	private ProvincesListAdapterNew pAdapter;
	private AllDistrictsAdpterNew dAdapter;
	private PinyinCityComparatorNew pinyinComparator;
	private AllCitysAdapterNew cAdapter;
	private Sliderbar mSliderbar;
	private TextView text_dialog;
	private DrawerLayout drawer_layout;
	LinearLayout right_drawer, content_frame;
	/**
	 * cp is the tapped province index and dp the tapped city index, both -1 until tapped; the
	 * district tap reads both, so it needs a province and then a city chosen first.
	 */
	private int cp = -1, dp = -1;

	public ProvincesCitysDistrictsActivity() {
		super(R.layout.activity_provinces_citys_districts);
	}

	@Override
	protected void getData() {
		pinyinComparator = new PinyinCityComparatorNew();
		provinces();
	}

	@Override
	protected void findView() {
		tv_title.setText("省市区");
		drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);

		drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		drawer_layout.addDrawerListener(this);
		content_frame = (LinearLayout) findViewById(R.id.content_frame);
		right_drawer = (LinearLayout) findViewById(R.id.right_drawer);
		mSliderbar = (Sliderbar) findViewById(R.id.sideBar);
		text_dialog = (TextView) findViewById(R.id.text_dialog);
		mSliderbar.setTextDialog(text_dialog);
		list = new ArrayList<ProvincesVo>();
		clist = new ArrayList<CitysVo>();
		districts = new ArrayList<DistrictsVo>();
		citys_list = (ListView) findViewById(R.id.citys_listview);
		provinces_list = (ListView) findViewById(R.id.provinces_listview);
		qu_listview = (ListView) findViewById(R.id.qu_listview);
		pAdapter = new ProvincesListAdapterNew(this, list,
				R.layout.activity_provinces_items);
		provinces_list.setAdapter(pAdapter);

		cAdapter = new AllCitysAdapterNew(this, clist,
				R.layout.activity_provinces_citys_items);
		citys_list.setAdapter(cAdapter);
		
		dAdapter=new AllDistrictsAdpterNew(this, districts,
				R.layout.activity_provinces_citys_items);
		qu_listview.setAdapter(dAdapter);

		mSliderbar.setOnTouchLitterChangedListener(new Sliderbar.OnTouchLetterChangedListener() {
			@Override
			public void touchLetterChanged(String s) {
				// The letter's first char is mapped to a province row; -1 means no match and the
				// list does not scroll.
				int position = pAdapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					provinces_list.setSelection(position);
				}
			}
		});

		provinces_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A province tap shows the city list again and hides any district list left over
				// from an earlier city tap.
				cp = position;
				city(list.get(position).getId());
				if (pAdapter != null) {
					pAdapter.setSelectedPos(position);
				}
				citys_list.setVisibility(View.VISIBLE);
				qu_listview.setVisibility(View.GONE);
			}
		});
		
		cAdapter.setOnCustomListener(new OnCustomListener() {
			@Override
			public void onCustomerListener(View v, int p) {
				// dp is set and the district list shown before the request, so old district rows
				// stay visible until the response replaces them.
				dp = p;
				citys_list.setVisibility(View.GONE);
				qu_listview.setVisibility(View.VISIBLE);
				districts(clist.get(p).getId());
			}
		});
		dAdapter.setOnCustomListener(new OnCustomListener() {
			
			@Override
			public void onCustomerListener(View v, int p) {
				if (drawer_layout.isDrawerOpen(right_drawer)) {
					drawer_layout.closeDrawer(right_drawer);
				}
				Intent mIntent = new Intent();
				// The result carries the province id, the city id stored on the district, the
				// district id, and the three names joined by single spaces, so "A", "B" and "C"
				// give "A B C".
				mIntent.putExtra("ProvincesId", list.get(cp).getId());
				mIntent.putExtra("CityId", districts.get(p).getCityId());
				mIntent.putExtra("id", districts.get(p).getId());
				mIntent.putExtra("name", list.get(cp).getName()+" "+clist.get(dp).getName()+
						" "+districts.get(p).getName());
				ProvincesCitysDistrictsActivity.this.setResult(RESULT_OK, mIntent);
				finish();
			}
		});
	}

	@Override
	public void onSuccess(String msg, String url) {
		if (url.equals("zs/v1/base/provinces")) {
			Type type = new TypeToken<ArrayList<ProvincesVo>>() {
			}.getType();
			ArrayList<ProvincesVo> list2 = (ArrayList<ProvincesVo>) new Gson()
					.fromJson(msg, type);
			list.addAll(list2);
			// Provinces are appended and the whole list is sorted with PinyinCityComparatorNew
			// before the adapter redraws.
			Collections.sort(list, pinyinComparator);
			pAdapter.notifyDataSetChanged();
		} else if (url.equals("zs/v1/base/citys")) {
			// The drawer opens only after a province tap has set cp.
			if (cp != -1) {
				if (!drawer_layout.isDrawerOpen(right_drawer)) {
					drawer_layout.openDrawer(right_drawer);
				}
			}
			Type type = new TypeToken<ArrayList<CitysVo>>() {
			}.getType();
			ArrayList<CitysVo> mlist = (ArrayList<CitysVo>) new Gson().fromJson(
					msg, type);
			// Move "changshashi" to the top of the city list
			ArrayList<CitysVo> alist_1 = new ArrayList<CitysVo>();
			ArrayList<CitysVo> alist_2 = new ArrayList<CitysVo>();
			// Entries whose nameCn is "changshashi" go first and the rest keep server order, so
			// [x, changshashi, y] becomes [changshashi, x, y]; a list without it stays the same.
			for (int i = 0; i < mlist.size(); i++) {
				if ("changshashi".equals(mlist.get(i).getNameCn())) {
					alist_1.add(mlist.get(i));
				} else {
					alist_2.add(mlist.get(i));
				}
				
			}
			mlist.clear();
			mlist.addAll(alist_1);
			mlist.addAll(alist_2);
			// Each cities response replaces the previous province's cities.
			clist.clear();
			clist.addAll(mlist);
			cAdapter.notifyDataSetChanged();
		}else if (url.equals("zs/v1/base/districts")) {
			Type type = new TypeToken<ArrayList<DistrictsVo>>() {
			}.getType();
			ArrayList<DistrictsVo> mlist = (ArrayList<DistrictsVo>) new Gson()
					.fromJson(msg, type);
			// Each districts response replaces the previous city's districts.
			districts.clear();
			districts.addAll(mlist);
			dAdapter.notifyDataSetChanged();
		}
	}

	private void provinces() {
		HttpUtil.httpPost(this, "zs/v1/base/provinces",
				new HashMap<String, String>());
	}

	private void city(String provId) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The province id is sent under the key provinceID.
		map.put("provinceID", provId);
		HttpUtil.httpPost(this, "zs/v1/base/citys", map);
	}
	
	private void districts(String cityId) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The city id is sent under the key cityID.
		map.put("cityID", cityId);
		HttpUtil.httpPost(this, "zs/v1/base/districts", map);
	}

	@Override
	public void onDrawerSlide(View drawerView, float slideOffset) {

	}

	@Override
	public void onDrawerOpened(View drawerView) {

	}

	@Override
	public void onDrawerClosed(View drawerView) {

	}

	@Override
	public void onDrawerStateChanged(int newState) {

	}

	@Override
	protected void refreshView() {

	}
}
