/*
 * Shows a valuation result handed over in the intent extra "data", a HashMap of strings. The map
 * holds two prices, brand, series, model, city, licence date, mileage, colour and a detail URL.
 * getData wires up the back button and title and copies the map values into fields. findView binds
 * the rows, and initDatas puts those field values on screen. Tapping the detail row opens a web
 * view with the URL when there is one, and the back button finishes the activity.
 */
package com.solvilor.loansapp.ui.other.cal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.widget.Public_LinearLayout;
import com.solvilor.loansapp.widget.public_webview2;

import java.util.HashMap;

/**
 * 汽车估值
 */

public class CarPrice_Valuation_ResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_price;
    private String prices;
    private String cityId;
    private String licenseTime;
    private String priceurl;
    private TextView val_intentcar;
    private Public_LinearLayout val_city;
    private Public_LinearLayout val_cardtime;
    private Public_LinearLayout val_mleager;
    private Public_LinearLayout val_color;
    private Public_LinearLayout val_priceurl;
    private LinearLayout ll_back;
    /**
     * This class declares its own tv_title and looks it up in getData, rather than using a title
     * view from the base class.
     */
    private TextView tv_title;
    private String brand;
    private String serise;
    private String model;
    private String Mileage;
    private String color;
    private TextView tv_price2;
    private String prices2;

    @Override
    protected void refreshView() {

    }

    public CarPrice_Valuation_ResultActivity() {
        super(R.layout.cal_car_pricevaluation_result, false);
    }

    @Override
    protected void getData() {

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("估值结果");
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_back.setOnClickListener(this);

        // Every displayed value comes from this single map. The map keys differ from the field
        // names, for example brandObj and seriseObj.
        HashMap<String, String> mapdata = (HashMap<String, String>) getIntent()
                .getSerializableExtra("data");
        priceurl = mapdata.get("priceurl");
        prices = mapdata.get("prices");
        prices2 = mapdata.get("prices2");
        brand = mapdata.get("brandObj");
        serise = mapdata.get("seriseObj");
        model = mapdata.get("modelObj");
        cityId = mapdata.get("city");
        licenseTime = mapdata.get("licenseDate");
        Mileage = mapdata.get("mileage");
        color = mapdata.get("color");
    }

    @Override
    protected void findView() {


        tv_price = (TextView) findViewById(R.id.val_price);
        tv_price2 = (TextView) findViewById(R.id.val_price2);
        val_intentcar = (TextView) findViewById(R.id.val_intentcar);
        val_city = (Public_LinearLayout) findViewById(R.id.val_city);
        val_city.setArrow_Right();
        val_cardtime = (Public_LinearLayout) findViewById(R.id.val_cardtime);
        val_cardtime.setArrow_Right();
        val_mleager = (Public_LinearLayout) findViewById(R.id.val_mleager);
        val_mleager.setArrow_Right();
        val_color = (Public_LinearLayout) findViewById(R.id.val_color);
        val_color.setArrow_Right();
        val_priceurl = (Public_LinearLayout) findViewById(R.id.val_priceurl);
        val_priceurl.setArrowRight();
        val_priceurl.setOnClickListener(this);
        // Reads the fields filled in getData and puts their values into the bound views.
        initDatas();
    }

    private void initDatas() {
        tv_price.setText(prices);
        tv_price2.setText(prices2);
        // Brand, series and model are joined by "|", the same format the valuation record list
        // uses.
        val_intentcar.setText(brand + "|" + serise + "|" + model);
        val_city.setText_2(cityId);
        // Each detail row's first text view gets a dark grey hint colour.
        val_city.getTextView_1().setHintTextColor(Color.parseColor("#4C4C4C"));
        val_cardtime.setText_2(licenseTime);
        val_cardtime.getTextView_1().setHintTextColor(Color.parseColor("#4C4C4C"));
        val_mleager.setText_2(Mileage);
        val_mleager.getTextView_1().setHintTextColor(Color.parseColor("#4C4C4C"));
        val_color.setText_2(color);
        val_color.getTextView_1().setHintTextColor(Color.parseColor("#4C4C4C"));
    }

    @Override
    public void onSuccess(String response, String url) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.val_priceurl:
                // With a null or empty URL the detail row does nothing when tapped.
                if (!TextUtils.isEmpty(priceurl)) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("titleName", "车辆估价明细");
                    map.put("url", priceurl);
                    // Opens the web view with a fixed title and the valuation's detail URL, both
                    // passed in the map.
                    startActivity(public_webview2.class, map);

                }
                break;
        }

    }
}
