/*
 * Loads the bank face-sign material list for one order and shows it in a RecyclerView, and opens a
 * detail screen when a file inside a group is tapped. getData takes the order from the intent and
 * posts a query. onSuccess parses the JSON reply into the `data` list that the adapter also holds,
 * then refreshes the view. The record entry and the item callback both start other screens with
 * values taken from the order or from the tapped entry.
 */
package com.solvilor.loansapp.ui.banksign;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.BankSignatureDataAdater;
import com.solvilor.loansapp.adapter.OnCustomItemListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.banksign.BankSignDataListVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public class BankSignatureDataActivity extends BaseActivity implements OnCustomItemListener {
    private OrderDetailsVo detailsVo;
    private LinearLayout ll_record;
    private RecyclerView rv_list;
    private ArrayList<BankSignDataListVo> data = new ArrayList<>();
    private BankSignatureDataAdater adapter;

    public BankSignatureDataActivity() {
        super(R.layout.activity_bank_signature_data);
    }

    @Override
    protected void getData() {
        // The intent must carry a HashMap under "data" that holds an OrderDetailsVo under
        // "detailsVo". If the extra is missing this throws a NullPointerException, and if it has
        // another type this throws a ClassCastException.
        detailsVo = (OrderDetailsVo) ((HashMap) getIntent().getSerializableExtra("data")).get("detailsVo");
        queryFaceSignMaterialList();
    }

    /**
     * Sends the order tid as serialNo together with the logged-in user's tid. The reply comes back
     * in onSuccess under the same path string, so the two strings must stay identical.
     */
    private void queryFaceSignMaterialList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("serialNo", detailsVo.getOrder().getTid());
        map.put("userId", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/faceSignMaterial/queryFaceSignMaterialList", map);
    }

    @Override
    protected void findView() {
        tv_title.setText("银行面签资料");
        ll_record = findViewById(R.id.ll_record);
        ll_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record screen is given the order's interview tid, not the order tid that the
                // material query uses.
                startActivity(BankSignRecordActivity.class, detailsVo.getOrder().getInterviewTid());
            }
        });
        rv_list = findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this exact list instance, so onSuccess must change `data` in place
        // instead of assigning a new list.
        adapter = new BankSignatureDataAdater(this, data);
        rv_list.setAdapter(adapter);
        adapter.setOnCustomItemListener(this);
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String result, String path) {
        switch (path) {
            case "zs/faceSignMaterial/queryFaceSignMaterialList":
                Type type1 = new TypeToken<ArrayList<BankSignDataListVo>>() {
                }.getType();
                // A JSON null or empty body makes Gson return null, which leaves the list empty.
                ArrayList<BankSignDataListVo> list = new Gson().fromJson(result, type1);
                // Clearing first makes a repeated response replace the shown items instead of
                // adding to them.
                data.clear();
                if (list != null) {
                    data.addAll(list);
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void OnCustomItemListener(View view, int position, int subPosition) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", data.get(position).getOrderBiztempleteFsList().get(subPosition).getFname());
        map.put("flag", data.get(position).getOrderBiztempleteFsList().get(subPosition).getFileOrder());
        map.put("serialNo", data.get(position).getOrderBiztempleteFsList().get(subPosition).getSerialNo());
        map.put("fcode", data.get(position).getOrderBiztempleteFsList().get(subPosition).getFcode());
        map.put("custNo", data.get(position).getOrderBiztempleteFsList().get(subPosition).getUserId());
        startActivity(BankSignDetailsInfoActivity.class, map);
    }
}
