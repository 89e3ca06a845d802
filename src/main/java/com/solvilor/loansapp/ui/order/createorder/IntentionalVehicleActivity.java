/*
 * Lets the user pick a vehicle by brand, then series, then model, and hands the choice back to the
 * caller. getData reads the launch map and requests brands, and onSuccess fills the brand list and
 * sorts it by pinyin. Tapping a brand opens the side drawer and requests that brand's series,
 * which replace the drawer list. Tapping a series starts ModelActivity, and onActivityResult
 * forwards either the picked objects or typed-in strings, then finishes. Unless code is "1", the
 * user can instead type a brand, series and model in AddCarTypeActivity, whose result is forwarded
 * as strings. brandIndex and seriseIndex hold the positions that later steps read back from list
 * and seriseList.
 */
package com.solvilor.loansapp.ui.order.createorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.IntentionAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.SeriseAdapter;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BrandObj;
import com.solvilor.loansapp.obj.ModelObj;
import com.solvilor.loansapp.obj.SeriseObj;
import com.solvilor.loansapp.obj.SortModel;
import com.solvilor.loansapp.util.PinyinComparator;
import com.solvilor.loansapp.widget.ListViewForScrollView;
import com.solvilor.loansapp.widget.Sliderbar;

import java.lang.reflect.Type;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

public class IntentionalVehicleActivity extends BaseActivity implements View.OnClickListener {
    private Sliderbar mSliderbar;
    private TextView text_dialog, tv_addcartype,tv_addcartype_serial;
    private ListView lv_list;
    private ArrayList<BrandObj> list;
    private IntentionAdapter adapter;
    private Comparator cmp;
    private PinyinComparator pinyinComparator;
    private String cartype;
    private LinearLayout left_drawer;
    private ListViewForScrollView lv_drawerlist;
    private ArrayList<SeriseObj> seriseList;
    private SeriseAdapter mSeriseAdapter;
    /**
     * Request code for ModelActivity.
     */
    private final int SERISEINDEX = 1001;
    /**
     * Request code for AddCarTypeActivity.
     */
    private final int RESULTCODE=1002;
    private String loanType,code;
    /**
     * Positions of the tapped brand and series; both stay -1 until the user taps an item.
     */
    private int seriseIndex = -1, brandIndex = -1;
    private DrawerLayout drawer_layout;

    public IntentionalVehicleActivity() {
        super(R.layout.act_intention);
    }

    @Override
    protected void getData() {
        cmp = Collator.getInstance(Locale.CHINA);
        pinyinComparator = new PinyinComparator();
        // Expects carType, loanType and code as String entries; loanType is sent as bizType in
        // both the brand and the series requests.
        HashMap<String, Object> objectobjectHashMap = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        cartype = (String) objectobjectHashMap.get("carType");
        loanType = (String) objectobjectHashMap.get("loanType");
        code = (String) objectobjectHashMap.get("code");
        // This is the only call to brand(), so the brand list is filled once.
        brand();
    }

    @Override
    protected void findView() {
        tv_title.setText("车辆型号");
        left_drawer = findViewById(R.id.left_drawer);
        mSliderbar = (Sliderbar) findViewById(R.id.sideBar);
        text_dialog = (TextView) findViewById(R.id.text_dialog);
        lv_list = (ListView) findViewById(R.id.lv_list);
        lv_drawerlist = findViewById(R.id.lv_drawerlist);
        mSliderbar.setTextDialog(text_dialog);
        list = new ArrayList<BrandObj>();
        seriseList = new ArrayList<>();

        tv_addcartype = findViewById(R.id.tv_addcartype);
        tv_addcartype.setOnClickListener(this);

        tv_addcartype_serial = findViewById(R.id.tv_addcartype_serial);
        tv_addcartype_serial.setOnClickListener(this);
        // With code "1" both add buttons stay hidden, and the drawer listener below never shows
        // them again.
        if ("1".equals(code)){
            tv_addcartype.setVisibility(View.GONE);
            tv_addcartype_serial.setVisibility(View.GONE);
        }

        drawer_layout = findViewById(R.id.drawer_layout);
        // Locked closed, the drawer cannot be swiped open, so it opens only from the brand tap
        // below, which also sets brandIndex.
        drawer_layout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawer_layout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // While the series drawer is open, the add button switches to the one that keeps
                // the chosen brand; closing the drawer swaps them back.
                if (!"1".equals(code)) {
                    tv_addcartype_serial.setVisibility(View.VISIBLE);
                    tv_addcartype.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (!"1".equals(code)) {
                    tv_addcartype_serial.setVisibility(View.GONE);
                    tv_addcartype.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        adapter = new IntentionAdapter(this, list, R.layout.item_intention);
        lv_list.setAdapter(adapter);

        mSeriseAdapter = new SeriseAdapter(this, seriseList, R.layout.item_intention);
        lv_drawerlist.setAdapter(mSeriseAdapter);

        mSliderbar.setOnTouchLitterChangedListener(new Sliderbar.OnTouchLetterChangedListener() {

            @Override
            public void touchLetterChanged(String s) {
                // The touched letter's first character is looked up in the adapter; -1 means no
                // position was found, and the list does not scroll.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lv_list.setSelection(position);
                }
            }
        });
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                drawer_layout.openDrawer(left_drawer);
                brandIndex = position;
                // The brand's tid is sent as brandId, and onSuccess replaces seriseList with the
                // response.
                series(list.get(position).getTid());
            }
        });
        mSeriseAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                drawer_layout.closeDrawer(left_drawer);
                seriseIndex = position;

                // Launch map for ModelActivity: the brand goes by name and the series as its
                // SeriseObj, together with the type, loanType and code this screen received.
                HashMap<String, Object> ojbectStringHashMap = new HashMap<String, Object>();
                ojbectStringHashMap.put("type", cartype);
                ojbectStringHashMap.put("brand", list.get(brandIndex).getName());
                ojbectStringHashMap.put("loanType", loanType);
                ojbectStringHashMap.put("serise", seriseList.get(position));
                ojbectStringHashMap.put("code", code);
                startActivityForResult(ModelActivity.class, ojbectStringHashMap, SERISEINDEX);
            }
        });
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String data, String url) {
        if (url.equals("zs/v1/base/brand/get")) {
            Type typeTokenList = new TypeToken<ArrayList<BrandObj>>() {
            }.getType();
            ArrayList<BrandObj> brandObjList = new Gson().fromJson(data, typeTokenList);
            // Brands are appended, not replaced, and then the whole list is sorted with
            // PinyinComparator so the slider letters map to list positions.
            list.addAll(brandObjList);
            Log.e("城市：", brandObjList);

            // 根据a-z进行排序源数据
            Collections.sort(list, pinyinComparator);
            adapter.notifyDataSetChanged();

        } else if (url.equals("zs/v1/base/series/get")) {
            Type typeTokenList = new TypeToken<ArrayList<SeriseObj>>() {
            }.getType();
            ArrayList<SeriseObj> mSeriseObjList = new Gson().fromJson(data, typeTokenList);
            // Each brand tap replaces the series list rather than adding to it.
            seriseList.clear();
            seriseList.addAll(mSeriseObjList);
            mSeriseAdapter.notifyDataSetChanged();
        }

    }

    @SuppressWarnings("unchecked")
    private ArrayList<SortModel> getlist(ArrayList<BrandObj> data) {
        ArrayList<SortModel> cityList = new ArrayList<SortModel>();
        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(data.get(i).getName());
            sortModel.setSortLetters(data.get(i).getFirst());
            cityList.add(sortModel);
        }
        return cityList;
    }

    private void brand() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("bizType",loanType);
        HttpUtil.httpPost(this, "zs/v1/base/brand/get", stringStringHashMap);
    }

    private void series(String code) {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("bizType",loanType);
        stringStringHashMap.put("brandId", code);
        HttpUtil.httpPost(this, "zs/v1/base/series/get", stringStringHashMap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result code of 250 is accepted as well as RESULT_OK; any other code, or a null intent,
        // leaves this screen open.
        if ((resultCode==Activity.RESULT_OK||resultCode==250)&&data != null) {
            switch (requestCode) {
                case SERISEINDEX:
                    // isInput decides the shape of the result. "input" means the model screen
                    // returned typed strings, which are forwarded as strings. Otherwise the picked
                    // ModelObj is forwarded together with the stored SeriseObj and BrandObj. The
                    // isinput extra tells the caller which shape it receives.
                    String isInput = (String) data.getSerializableExtra("isInput");
                    Intent intent = new Intent();
                    if (isInput.equals("input")){
                        intent.putExtra("model",data.getStringExtra("model"));
                        intent.putExtra("serise",data.getStringExtra("serise"));
                        intent.putExtra("brand",data.getStringExtra("brand"));
                        intent.putExtra("isinput","input");
                    }else {
                        intent.putExtra("model", (ModelObj) data.getSerializableExtra("model"));
                        // seriseIndex and brandIndex were set by the taps that led here, so they
                        // point at the chosen series and brand.
                        intent.putExtra("serise", seriseList.get(seriseIndex));
                        intent.putExtra("brand", list.get(brandIndex));
                        intent.putExtra("isinput","");
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                case RESULTCODE:
                    // AddCarTypeActivity returns the typed strings under model, serise and brand;
                    // they are forwarded unchanged and marked "input", the same shape as the typed
                    // path above.
                    Intent intent1 = new Intent();
                    intent1.putExtra("model",data.getStringExtra("model"));
                    intent1.putExtra("serise",data.getStringExtra("serise"));
                    intent1.putExtra("brand",data.getStringExtra("brand"));
                    intent1.putExtra("isinput","input");
                    setResult(Activity.RESULT_OK, intent1);
                    finish();
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addcartype:
                HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                // Empty strings open AddCarTypeActivity with all three inputs blank.
                objectObjectHashMap.put("brand", "");
                objectObjectHashMap.put("serial", "");
                objectObjectHashMap.put("model", "");
                startActivityForResult(AddCarTypeActivity.class,objectObjectHashMap,RESULTCODE);
                break;
            case R.id.tv_addcartype_serial:
                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                // Pre-fills the brand with the one whose series are open in the drawer; this
                // button is visible only while the drawer is open, after a brand tap has set
                // brandIndex.
                stringObjectHashMap.put("brand", list.get(brandIndex).getName());
                stringObjectHashMap.put("serial", "");
                stringObjectHashMap.put("model", "");
                startActivityForResult(AddCarTypeActivity.class,stringObjectHashMap,RESULTCODE);
                break;
        }
    }
}
