/*
 * Picks a province and city and returns their ids and names, with a grid of recently chosen cities
 * kept through getPreferencesCity and setPreferencesCity. Provinces are fetched at start, sorted
 * by pinyin and shown on the left, with a letter side bar for jumping. Tapping a province stores
 * its index in cp and requests its cities; the response fills the city list in the right drawer
 * and opens it. Tapping a city records it in the recent list and returns the result, while tapping
 * a recent city returns its stored values directly.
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
import com.solvilor.loansapp.adapter.AllCitysAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.PreferencesCityAdapter;
import com.solvilor.loansapp.adapter.ProvincesListAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.CitysObj;
import com.solvilor.loansapp.obj.PreferencesCityObj;
import com.solvilor.loansapp.obj.ProvincesObj;
import com.solvilor.loansapp.util.PinyinCityComparator;
import com.solvilor.loansapp.widget.MyGridView;
import com.solvilor.loansapp.widget.Sliderbar;

import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ProvincesCitysActivity extends BaseActivity implements
		DrawerLayout.DrawerListener {
	private ListView provinces_list, citys_list;
	private ArrayList<ProvincesObj> list;
	private ArrayList<CitysObj> clist;
	private ArrayList<PreferencesCityObj> pclist;
	private ProvincesListAdapter pAdapter;
	private PinyinCityComparator pinyinComparator;
	private AllCitysAdapter cAdapter;
	private PreferencesCityAdapter pcAdapter;
	private Sliderbar mSliderbar;
	private TextView text_dialog;
	private Comparator cmp;
	private DrawerLayout drawer_layout;
	LinearLayout right_drawer, content_frame;
	private MyGridView gd_list;
	/**
	 * Index in list of the last tapped province, -1 until a tap; the city tap reads the province
	 * name and id from list at cp, so it depends on this being set first.
	 */
	private int cp = -1;

	Map<Integer, Boolean> postion_map = new HashMap<Integer, Boolean>();
	private String provincesName = "";
	private LinearLayout ll_pcity;

	public ProvincesCitysActivity() {
		super(R.layout.activity_provinces_citys);
	}

	@Override
	protected void getData() {
		cmp = Collator.getInstance(java.util.Locale.CHINA);
		pinyinComparator = new PinyinCityComparator();
		pclist = new ArrayList<PreferencesCityObj>();
		// A null from getPreferencesCity leaves the recent list empty.
		if (getPreferencesCity() != null) {
			pclist.addAll(getPreferencesCity());
		}

		provinces();
	}

	@Override
	protected void findView() {
		tv_title.setText("所在城市");
		drawer_layout = (DrawerLayout) findViewById(R.id.drawer_layout);

		drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
		drawer_layout.addDrawerListener(this);
		content_frame = (LinearLayout) findViewById(R.id.content_frame);
		right_drawer = (LinearLayout) findViewById(R.id.right_drawer);

		ll_pcity = (LinearLayout) findViewById(R.id.ll_pcity);

		mSliderbar = (Sliderbar) findViewById(R.id.sideBar);

		text_dialog = (TextView) findViewById(R.id.text_dialog);

		mSliderbar.setTextDialog(text_dialog);
		list = new ArrayList<ProvincesObj>();
		clist = new ArrayList<CitysObj>();
		citys_list = (ListView) findViewById(R.id.citys_listview);
		provinces_list = (ListView) findViewById(R.id.provinces_listview);
		gd_list = (MyGridView) findViewById(R.id.gd_list);

		pcAdapter = new PreferencesCityAdapter(this, pclist, R.layout.item_pc);
		gd_list.setAdapter(pcAdapter);
		// With no stored cities the recent section is hidden; it is not shown again here, since
		// adding a city also finishes the screen.
		if (pclist.size() == 0) {
			ll_pcity.setVisibility(View.GONE);
		}

		pAdapter = new ProvincesListAdapter(this, list,
				R.layout.activity_provinces_items);
		provinces_list.setAdapter(pAdapter);

		cAdapter = new AllCitysAdapter(this, clist,
				R.layout.activity_provinces_citys_items);
		citys_list.setAdapter(cAdapter);

		mSliderbar.setOnTouchLitterChangedListener(new Sliderbar.OnTouchLetterChangedListener() {

			@Override
			public void touchLetterChanged(String s) {
				// The side bar passes a letter; getPositionForSection maps its first char to a
				// province row, and -1 leaves the list where it is.
				int position = pAdapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					provinces_list.setSelection(position);
				}
			}
		});

		gd_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A recent city is returned from its stored fields under the same four keys as a
				// fresh pick, with no server call.
				Intent mIntent = new Intent();
				mIntent.putExtra("provincesName", pclist.get(position)
						.getProvincesName());
				mIntent.putExtra("ProvincesId", pclist.get(position)
						.getProvincesId());
				mIntent.putExtra("CityId", pclist.get(position).getCityId());
				mIntent.putExtra("CityName", pclist.get(position).getCityName());
				ProvincesCitysActivity.this.setResult(RESULT_OK, mIntent);
				finish();
			}
		});

		provinces_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// cp is stored before the cities request so the response and the later city tap
				// refer to this province; the adapter then highlights the tapped row.
				cp = position;
				city(list.get(position).getProvId());
				if (pAdapter != null) {
					pAdapter.setSelectedPos(position);
				}
			}
		});
		cAdapter.setOnCustomListener(new OnCustomListener() {

			@Override
			public void onCustomerListener(View v, int p) {
				// The drawer is closed before the result is set and the screen finishes.
				if (drawer_layout.isDrawerOpen(right_drawer)) {
					drawer_layout.closeDrawer(right_drawer);
				}
				boolean isExist = false;
				// Duplicates are matched by city name only, so a city already in the recent list
				// is neither added again nor moved.
				for (int i = 0; i < pclist.size(); i++) {
					if (clist.get(p).getCityName()
							.equals(pclist.get(i).getCityName())) {
						isExist = true;
					}
				}

				if (!isExist) {
					PreferencesCityObj mPreferencesCityObj = new PreferencesCityObj();
					mPreferencesCityObj.setProvincesName(list.get(cp)
							.getProvName());
					mPreferencesCityObj.setCityId(clist.get(p).getCityId());
					mPreferencesCityObj.setCityName(clist.get(p).getCityName());
					mPreferencesCityObj.setProvincesId(clist.get(p).getProvId());
					// The recent list holds at most 8 entries: with 8 stored, index 0, the oldest
					// since new ones are appended, is dropped, keeping the size at 8 before the
					// list is saved.
					if (pclist.size() >= 8) {
						pclist.remove(0);
					}
					pclist.add(mPreferencesCityObj);
					setPreferencesCity(pclist);
					pcAdapter.notifyDataSetChanged();
				}

				Intent mIntent = new Intent();
				// Province fields come from list at cp, city fields from clist at the tapped
				// position p.
				mIntent.putExtra("provincesName", list.get(cp).getProvName());
				mIntent.putExtra("ProvincesId", list.get(cp).getProvId());
				mIntent.putExtra("CityId", clist.get(p).getCityId());
				mIntent.putExtra("CityName", clist.get(p).getCityName());
				ProvincesCitysActivity.this.setResult(RESULT_OK, mIntent);
				finish();
			}
		});
	}

	@Override
	public void onSuccess(String msg, String url) {
		if (url.equals("zs/v1/base/che300Provinces")) {
			Type type = new TypeToken<ArrayList<ProvincesObj>>() {
			}.getType();
			ArrayList<ProvincesObj> list2 = (ArrayList<ProvincesObj>) new Gson()
					.fromJson(msg, type);
			list.addAll(list2);
			// Provinces are appended, then the whole list is sorted with PinyinCityComparator
			// before the adapter redraws.
			Collections.sort(list, pinyinComparator);
			pAdapter.notifyDataSetChanged();
		} else if (url.equals("zs/v1/base/che300Citys")) {
			// The drawer holding the city list opens only once a province has been tapped.
			if (cp != -1) {
				if (!drawer_layout.isDrawerOpen(right_drawer)) {
					drawer_layout.openDrawer(right_drawer);
				}
			}
			Type type = new TypeToken<ArrayList<CitysObj>>() {
			}.getType();
			ArrayList<CitysObj> mlist = (ArrayList<CitysObj>) new Gson()
					.fromJson(msg, type);
			// Each cities response replaces the previous province's cities instead of adding to
			// them.
			clist.clear();
			clist.addAll(mlist);
			cAdapter.notifyDataSetChanged();

		}
	}

	/**
	 * The provinces request carries no parameters.
	 */
	private void provinces() {
		HttpUtil.httpPost(this, "zs/v1/base/che300Provinces",
				new HashMap<String, String>());
	}

	private void city(String provId) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The province id is sent under the key provID.
		map.put("provID", provId);
		HttpUtil.httpPost(this, "zs/v1/base/che300Citys", map);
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
