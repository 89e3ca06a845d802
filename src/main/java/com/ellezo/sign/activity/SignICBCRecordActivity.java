/*
 * Shows the order's contracts with each signer's status and lets the user restart signing for
 * selected related contracts. initListener sets the pull-to-refresh and button handlers, then
 * loads the S051 record. The REQUST_RECORD reply replaces contracts, rebuilds the adapter and
 * toggles the empty text and the button. The button collects checked items from index 1 onward,
 * confirms through AgainSignDialog and sends H022; that reply sets 259 and closes. Both requests
 * share httpListener, told apart by their what code.
 */
package com.ellezo.sign.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellezo.sign.R;
import com.ellezo.sign.adapter.ContractListAdapter;
import com.ellezo.sign.base.BaseActivity;
import com.ellezo.sign.callback.UploadCallback;
import com.ellezo.sign.config.Config;
import com.ellezo.sign.dialog.AgainSignDialog;
import com.ellezo.sign.entity.AgainSignBean;
import com.ellezo.sign.entity.ElectronSignBean;
import com.ellezo.sign.http.ServiceListener;
import com.ellezo.sign.http.StringRequest;
import com.ellezo.sign.util.Toast;
import com.ellezo.sign.util.Urls;
import com.ellezo.sign.util.Utils;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:签约纪录。S051 查询订单的合同及各签约对象的签约状态、时间，第一项为本次合同，其后为关联合同；
 * 勾选关联合同可重新签约（H022），成功后以 259 返回，签约页重新加载。
 */
public class SignICBCRecordActivity extends BaseActivity {

    /**
     * What codes that route the two replies through the switch in the shared httpListener.
     */
    private static final int REQUST_RECORD = 1;
    private static final int REQUST_AGAIN = 2;

    ElectronSignBean electronSignBean;
    SwipeRefreshLayout mSwipeLayout;
    RecyclerView recyclerView;
    TextView mEmptyTv;
    Button mAgainBtn;
    /**
     * Starts empty, so a tap before the first reply finds nothing checked. Each reload replaces it
     * with a new list, which is also the list handed to the adapter, and the button reads isCheck
     * from those items.
     */
    List<AgainSignBean> contracts = new ArrayList<>();

    public static void launch(Activity activity, ElectronSignBean electronSignBean) {
        Intent intent = new Intent(activity, SignICBCRecordActivity.class);
        intent.putExtra("electronSignBean", electronSignBean);
        // Started with request code 127 so the caller can match the 259 result.
        activity.startActivityForResult(intent, 127);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.ellezo_icbc_activity_sign_record);
    }

    @Override
    protected void findWidgets() {
        initToolbar("签约纪录");
        electronSignBean = (ElectronSignBean) getIntent().getSerializableExtra("electronSignBean");
        mSwipeLayout = findView(R.id.swipe_record);
        recyclerView = findView(R.id.recycler_record);
        mEmptyTv = findView(R.id.tv_empty);
        mAgainBtn = findView(R.id.btn_again);
    }

    @Override
    protected void initComponent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initListener() {
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mAgainBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the anonymous dialog callback can read the names gathered
                // before the dialog opened.
                final StringBuilder tempNames = new StringBuilder();
                // The loop starts at 1 because the first item is this contract and is not offered
                // for re-signing. Checked items 1 and 3 named A and C give "A,C".
                for (int i = 1; i < contracts.size(); i++) {
                    if (contracts.get(i).isCheck()) {
                        tempNames.append(tempNames.length() == 0 ? "" : ",").append(contracts.get(i).getTempName());
                    }
                }
                // With nothing checked, no dialog opens and no request is sent.
                if (tempNames.length() == 0) {
                    Toast.custom("请选择需要重新签约的合同");
                    return;
                }
                new AgainSignDialog(SignICBCRecordActivity.this, new UploadCallback() {
                    @Override
                    public void onUploadSuccess(String result) {
                        againSign(tempNames.toString());
                    }

                    @Override
                    public void onDownloadFailed() {
                    }
                }).showDialog();
            }
        });
        loadData();
    }

    /**
     * S051 签约纪录
     */
    @Override
    protected void loadData() {
        StringRequest request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        try {
            // The body is just the orderJson envelope for S051. A JSONException is only printed,
            // and the request is still queued.
            request.setDefineRequestBodyForJson(Utils.orderJson("S051", electronSignBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(REQUST_RECORD, request, httpListener, true, true, true, Config.LoadWiat);
    }

    /**
     * H022 重新签约所选的关联合同（以合同名称逗号分隔）
     */
    private void againSign(String tempNames) {
        StringRequest request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        try {
            JSONObject ob = Utils.orderJson("H022", electronSignBean);
            ob.put("tempNames", tempNames);
            request.setDefineRequestBodyForJson(ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(REQUST_AGAIN, request, httpListener, true, false, true, Config.LoadWiat);
    }

    private ServiceListener httpListener = new ServiceListener() {
        @Override
        protected void onData(int what, JSONObject obj) throws JSONException {
            switch (what) {
                case REQUST_RECORD:
                    List<AgainSignBean> list = new Gson().fromJson(obj.getString("data"), new TypeToken<List<AgainSignBean>>() {
                    }.getType());
                    // Gson returns null for a JSON null; that becomes an empty list so the isEmpty
                    // and size checks below work.
                    contracts = list == null ? new ArrayList<AgainSignBean>() : list;
                    recyclerView.setAdapter(new ContractListAdapter(SignICBCRecordActivity.this, contracts));
                    // With no items the empty text shows. With one item the button hides, and with
                    // three it shows.
                    mEmptyTv.setVisibility(contracts.isEmpty() ? View.VISIBLE : View.GONE);
                    //有关联合同才能重新签约
                    mAgainBtn.setVisibility(contracts.size() > 1 ? View.VISIBLE : View.GONE);
                    break;
                case REQUST_AGAIN:
                    Toast.custom("已重新发起签约");
                    // Set before finishing so that the caller reloads the signing page.
                    setResult(259);
                    finishActivity();
                    break;
            }
        }

        @Override
        public void onFinish(int what) {
            // Runs for both request codes and stops the pull-to-refresh spinner however the load
            // was started.
            mSwipeLayout.setRefreshing(false);
        }
    };
}
