/*
 * Lists the emergency contacts of one order and lets the user add, edit or delete them. getData
 * reads the order and permission values from the "data" extra and asks the server for the list.
 * Each reply arrives in onSuccess, keyed by request path, which updates the shared list in place
 * and switches between the list and the empty view. Adding or editing opens
 * EditEmergencyContactActivity under RE_RESULT and reloads the list when it returns OK. Deleting
 * records the row in currentDel, asks for confirmation, then removes that row once the server
 * answers.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_3_9.EmergencyAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.EmergencyContactVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能描述：联系人信息
 */
public class EmergencyContactActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the edit screen; onActivityResult reloads only for this code.
     */
    public static final int RE_RESULT = 10333;
    private ListView lv_list;
    private LinearLayout ll_nodata;
    private EmergencyAdapter adapter;
    private ArrayList<EmergencyContactVo> list;
    private String orderId, isInhand, title, userId;
    /**
     * Index of the row waiting for a delete reply; -1 before any delete has been started.
     */
    private int currentDel = -1;

    public EmergencyContactActivity() {
        super(R.layout.act_emergencycontact);
    }

    @Override
    protected void getData() {
        // The list is created before findView, which gives this same instance to the adapter, so
        // later refills must change it in place rather than replace it.
        list = new ArrayList<>();
        HashMap<String, Object> stringObjectHashMap = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        // The order id arrives under "series_no" here, but it is passed on to the edit screen as
        // "orderId".
        orderId = (String) stringObjectHashMap.get("series_no");
        isInhand = (String) stringObjectHashMap.get("isInhand");
        title = (String) stringObjectHashMap.get("title");
        userId = (String) stringObjectHashMap.get("userId");
        getEmergencyContact();

    }

    @Override
    protected void findView() {
        tv_title.setText(title);
        ll_back.setOnClickListener(this);

        // The add icon is shown only when isInhand is "1" or the given userId matches the
        // logged-in user's tid.
        if ("1".equals(isInhand) || userId.equals(getUserData().getTid())) {
            iv_brush.setImageResource(R.mipmap.establish_addgurantee2);
            iv_brush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                    // Only orderId is passed, so the edit screen starts with an empty contact.
                    stringStringHashMap.put("orderId", orderId);
                    startActivityForResult(EditEmergencyContactActivity.class, stringStringHashMap, RE_RESULT);
                }
            });
        }

        lv_list = findViewById(R.id.lv_list);
        ll_nodata = findViewById(R.id.ll_nodata);
        adapter = new EmergencyAdapter(this, list, R.layout.item_emergency);
        lv_list.setAdapter(adapter);

        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {

                switch (v.getId()) {
                    case R.id.ll_item:   //选择编辑页面
                        HashMap<String, Object> stringStringHashMap = new HashMap<>();
                        stringStringHashMap.put("orderId", orderId);
                        // Passing the row's contact puts the edit screen in edit mode with its
                        // fields filled in.
                        stringStringHashMap.put("emergencyContactVo", list.get(position));
                        startActivityForResult(EditEmergencyContactActivity.class, stringStringHashMap, RE_RESULT);
                        break;
                    case R.id.iv_del:   //删除联系人
                        currentDel = position;
                        dialog();
                        break;
                }
            }
        });

    }

    @Override
    protected void refreshView() {
    }

    /**
     * 接口请求回调
     */
    @Override
    public void onSuccess(String result, String reqes_data) {

        switch (reqes_data) {
            case "zs/v1/materials/queryEmergencyContactList":
                Type type = new TypeToken<ArrayList<EmergencyContactVo>>() {
                }.getType();
                Gson gson = new Gson();
                ArrayList<EmergencyContactVo> emergencyContactVo = gson.fromJson(result, type);
                // clear plus addAll keeps the adapter bound to the same list object.
                list.clear();
                list.addAll(emergencyContactVo);

                // An empty result hides the list and shows the no-data view; otherwise the
                // reverse.
                if (list.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;

            case "zs/v1/materials/deleteEmergencyContactByTid":
                // The row is removed locally instead of reloading the list. This relies on
                // currentDel still pointing at the row whose tid was sent.
                list.remove(currentDel);
                if (list.size() < 1) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    lv_list.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    lv_list.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    private void getEmergencyContact() {
        HashMap<String, String> values = new HashMap<>();
        values.put("userId", getUserData().getTid());
        values.put("orderId", orderId);  // 订单id
        HttpUtil.httpPost(this, "zs/v1/materials/queryEmergencyContactList", values, false);
    }

    private void deleteEmergencyContactByTid() {
        HashMap<String, String> values = new HashMap<>();
        values.put("userId", getUserData().getTid());
        values.put("orderId", orderId);  // 订单id
        // The contact's tid identifies it on the server; currentDel was set by the item's delete
        // click.
        values.put("contactTid", list.get(currentDel).getTid());  // 联系人id
        HttpUtil.httpPost(this, "zs/v1/materials/deleteEmergencyContactByTid", values, false);
    }

    private void dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("\u786e\u8ba4\u5220\u9664\u6b64\u7d27\u6025\u8054\u7cfb\u4eba\u5417\uff1f");
        builder.setTitle("\u63d0\u793a");
        // The positive button only closes the dialog. The negative button is the one that sends
        // the delete request.
        builder.setPositiveButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                deleteEmergencyContactByTid();  // 删除这个联系人

            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK return from the edit screen triggers a full reload, which picks up both new and
        // changed contacts.
        if (RESULT_OK == resultCode) {
            if (requestCode == RE_RESULT) {
                // 刷新页面
                getEmergencyContact();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Leaving by the back button in the bar or by the system back key both return
                // RESULT_OK, so the caller always sees OK when this screen closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

}
