/*
 * Lists the contracts to sign for one order and starts signing the one the user picks. getData
 * reads series_no and tempCode and requests the list, which onSuccess copies into the adapter's
 * list. Tapping a row's action either opens its scene URL in a web view or asks the server to
 * sign, and the sign reply opens AuthActivity with request code 1001. When that screen returns
 * RESULT_OK, the list is reloaded and RESULT_OK is set for this screen's caller.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.ContractAuthAdapter;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.TsignOrderContract;
import com.solvilor.loansapp.widget.public_webview2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class ContractAuthListActivity extends BaseActivity implements View.OnClickListener {
    private ListView lv_list;
    private ArrayList<TsignOrderContract> list;
    private ContractAuthAdapter adapter;

    private String series_no = "";
    private String tempCode = "";
    private String code = "";
    /**
     * Row whose action was tapped last. The signContract reply reads status and signType from this
     * row, so it is set before the request is sent.
     */
    private Integer currentIndex = -1;

    public ContractAuthListActivity() {
        super(R.layout.act_contractauth);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void getData() {
        HashMap map = (HashMap) getIntent().getSerializableExtra("data");
        series_no = (String) map.get("series_no");
        tempCode = (String) map.get("tempCode");
        getOrderSignContract(series_no);
    }

    @Override
    protected void findView() {
        // tempCode "contract_sign" gets one title and any other value gets the other; the title is
        // later passed to AuthActivity as titleName.
        if ("contract_sign".equals(tempCode)) {
            tv_title.setText("电子签约");
        } else {
            tv_title.setText("人保合同签约");
        }
        list = new ArrayList<>();
        lv_list = findViewById(R.id.lv_list);
        adapter = new ContractAuthAdapter(this, list, R.layout.item_auth);
        lv_list.setAdapter(adapter);

        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                if (v.getId() == R.id.tv_do) {
                    currentIndex = position;
                    // Status 1 always requests signing. Status 2 opens the web view when signType
                    // is 1 and requests signing otherwise, and any other status does nothing.
                    if (1 == (list.get(position).getStatus())) {
                        code = list.get(position).getCode();
                        signContract(series_no, list.get(position).getCode(), "0");
                    } else if (2 == (list.get(position).getStatus())) {
                        if (1 == (list.get(position).getSignType())) {//webview
                            HashMap map = new HashMap();
                            map.put("titleName", list.get(position).getName());
                            map.put("url", list.get(position).getSceneUrl());
                            startActivity(public_webview2.class, map);
                        } else {
                            code = list.get(position).getCode();
                            signContract(series_no, list.get(position).getCode(), "0");
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void refreshView() {
    }

    @Override
    public void onSuccess(String result, String url) {
        switch (url) {
            case "zs/v1/materials/getOrderSignContract":
                Type listType = (new TypeToken<ArrayList<TsignOrderContract>>() {
                }).getType();
                Gson gson = new Gson();
                ArrayList<TsignOrderContract> yList = gson.fromJson(result, listType);
                // The list is refilled in place so the adapter keeps working on the same
                // reference.
                list.clear();
                list.addAll(yList);
                adapter.notifyDataSetChanged();
                break;
            case "zs/v1/materials/signContract":

                TsignOrderContract mTsignOrderContract = new Gson().fromJson(result, TsignOrderContract.class);

                HashMap map2 = new HashMap();
                map2.put("series_no", series_no);
                map2.put("code", code);
                // Status and signType come from the tapped row, while pdfUrl, sceneUrl and
                // contractBak come from the server reply.
                map2.put("status", "" + list.get(currentIndex).getStatus());
                map2.put("mUrl", mTsignOrderContract.getPdfUrl());
                map2.put("titleName", tv_title.getText().toString());
                map2.put("sceneUrl", mTsignOrderContract.getSceneUrl());
                map2.put("signType", "" + list.get(currentIndex).getSignType());
                map2.put("contractBak", mTsignOrderContract.getContractBak());

                startActivityForResult(AuthActivity.class, map2, 1001);

                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {//签约返回后刷新
                getOrderSignContract(series_no);
                // Marks this screen's result as OK so its caller learns that a signing round
                // finished.
                setResult(Activity.RESULT_OK);
            }
        }
    }

    //获取签约列表
    public void getOrderSignContract(String series_no) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("orderId", series_no);
        params.put("tempCode", tempCode);
        // orderId carries series_no, and the reply is handled in onSuccess.
        HttpUtil.httpPost(this, "zs/v1/materials/getOrderSignContract", params, false);
    }

    //获取http链接
    public void signContract(String series_no, String code, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("orderId", series_no);
        params.put("code", code);
        // Both callers in this class pass "0" as type.
        params.put("type", type);
        HttpUtil.httpPost(this, "zs/v1/materials/signContract", params, true);
    }
}
