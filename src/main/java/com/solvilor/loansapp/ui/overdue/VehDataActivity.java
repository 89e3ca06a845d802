/*
 * Shows and edits the vehicle-visit record of an overdue order. getData reads ids, state, the two
 * mode flags and an optional VisitCarVo from the intent's "data" map. findView then wraps the
 * condition list from getData in an adapter whose item taps flip each entry's ifCheck, so getData
 * must run first. refreshView decides whether the two pickers open and the save bar shows, then
 * copies the record's non-empty fields onto the screen. Picker choices come back through mHandler;
 * saving posts a new VisitCarVo built from the screen as JSON, and onSuccess returns the response
 * with RESULT_OK and closes.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter_3_9.WorkinfoAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.InfoListVo;
import com.solvilor.loansapp.obj.update_3_9.VisitCarVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.CustomMeasureHeightListView;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class VehDataActivity extends BaseActivity implements View.OnClickListener {

    private CustomMeasureHeightListView lv_list;
    private ArrayList<InfoListVo> list;
    private WorkinfoAdapter adapter;

    private Public_LinearLayout pl_seeCar,pl_stopAddr;
    private ContainsEmojiEditText et_name,et_phone,et_address,et_remark;
    private LinearLayout ll_save;//保存
    private VisitCarVo mVisitCarVo;
    /**
     * urgeTid and orderId are only passed on unchanged as request parameters when saving.
     */
    private String urgeTid="",orderId;
    private String state;

    /**
     * With 0 editing is allowed; with 1 only when state is "2"; any other value shows the record
     * read-only.
     */
    private int flag = 0;
    /**
     * refreshView checks this before flag, so a value of 2 hides the save bar whatever flag and
     * state are.
     */
    private int contextflag = 0;        //为2时不可编辑

    public VehDataActivity() {
        super(R.layout.act_vehdata);
    }

    @Override
    protected void getData() {
        list = new ArrayList<>();
        //数据的接收
        HashMap data = (HashMap) getIntent().getSerializableExtra("data");
        // Each key must hold the cast type; flag and contextflag are unboxed to int, so a missing
        // entry there throws NullPointerException.
        urgeTid=(String) data.get("urgeTid");
        orderId=(String) data.get("orderId");
        state=(String) data.get("state");

        flag=(int)data.get("flag");
        contextflag=(int)data.get("contextflag");
        mVisitCarVo = (VisitCarVo) data.get("VisitCarVo");
        // With no object yet the condition list stays empty; an object needs a non-null list.
        if (mVisitCarVo != null)
            list.addAll(mVisitCarVo.getVehicleConditionList());
    }

    @Override
    protected void findView() {
        tv_title.setText("车辆信息");
        ll_save=findViewById(R.id.ll_save);
        ll_save.setOnClickListener(this);

        pl_seeCar=findViewById(R.id.pl_seeCar);
        pl_stopAddr=findViewById(R.id.pl_stopAddr);
        et_name=findViewById(R.id.et_name);
        et_phone=findViewById(R.id.et_phone);
        et_address=findViewById(R.id.et_address);
        et_remark=findViewById(R.id.et_remark);
        lv_list=findViewById(R.id.lv_list);
        adapter=new WorkinfoAdapter(this,list,R.layout.item_workinfo);
        lv_list.setAdapter(adapter);
        //item选中状态
        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View any,int index) {
                switch (any.getId()){
                    case R.id.ll_item:
                        // An ifCheck of 0 becomes 1 and any other value becomes 0, so a second tap
                        // unselects the entry.
                        if(list.get(index).getIfCheck()==0){
                            list.get(index).setIfCheck(1);
                        }else{
                            list.get(index).setIfCheck(0);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void refreshView() {
        if(contextflag==2){
            ll_save.setVisibility(View.GONE);
        }else{
            // Example: flag 1 with state "2" makes the pickers clickable and shows save; flag 1
            // with state "1" hides save and leaves the pickers without a click listener.
            if (flag==0||( flag==1&&"2".equals(state))){
                //需要编辑之前赋值操作
                pl_seeCar.setArrowRight();
                pl_seeCar.setTextHint("请选择");
                pl_seeCar.setOnClickListener(this);

                pl_stopAddr.setArrowRight();
                pl_stopAddr.setTextHint("请选择");
                pl_stopAddr.setOnClickListener(this);

                ll_save.setVisibility(View.VISIBLE);

            }else{
                ll_save.setVisibility(View.GONE);
            }
        }

        // Fields are only filled for a record with a non-empty tid, and empty values are skipped
        // so the pickers keep their "请选择" hint.
        if (mVisitCarVo != null && !TextUtils.isEmpty(mVisitCarVo.getTid())) {
            //是否看车
            if (!TextUtils.isEmpty(mVisitCarVo.getWhetherSeeCar())){
                pl_seeCar.setText_2(mVisitCarVo.getWhetherSeeCar());
            }
            //停车地址
            if (!TextUtils.isEmpty(mVisitCarVo.getCarLoaction())){
                pl_stopAddr.setText_2(mVisitCarVo.getCarLoaction());
            }
            if (!TextUtils.isEmpty(mVisitCarVo.getUseCarName())){
                et_name.setText(mVisitCarVo.getUseCarName());
            }
            if (!TextUtils.isEmpty(mVisitCarVo.getUseCarPhone())){
                et_phone.setText(mVisitCarVo.getUseCarPhone());
            }
            if (!TextUtils.isEmpty(mVisitCarVo.getUseCarAddress())){
                et_address.setText(mVisitCarVo.getUseCarAddress());
            }
            if (!TextUtils.isEmpty(mVisitCarVo.getUseCarRemark())){
                et_remark.setText(mVisitCarVo.getUseCarRemark());
            }
        }
    }
    /**
     * Each picker dialog reports back here: what is the type number passed to doSetInsuranceAction
     * (1 for seeing the car, 2 for the parking address) and obj is the chosen text, turned into a
     * string with String.valueOf.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    pl_seeCar.setText_2(String.valueOf(msg.obj));
                    break;
                case 2:
                    pl_stopAddr.setText_2(String.valueOf(msg.obj));
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first so it does not cover the picker dialog or stay open after
        // saving.
        hideKeyboard(v);
        switch (v.getId())
        {
            case R.id.pl_seeCar:
                ArrayList<String> data = new ArrayList<>();
                data.add("是");
                data.add("否");
                // The type 1 routes the chosen item to case 1 of mHandler, which writes it into
                // pl_seeCar.
                BindBankDialog.doSetInsuranceAction(this, data,1, mHandler);
                break;
            case R.id.pl_stopAddr:
                ArrayList<String> data1 = new ArrayList<>();
                data1.add("现住地址");
                data1.add("工作地址");
                data1.add("房产地址");
                data1.add("其他地址");

                BindBankDialog.doSetInsuranceAction(this, data1, 2,mHandler);
                break;
            case R.id.ll_save:
                //提交车辆信息
                dealUrgeVisitModelWithType();
                break;
        }
    }
    @Override
    public void onSuccess(String data, String tag) {
        switch (tag) {
            // The tag equals the path passed to httpPost in dealUrgeVisitModelWithType, which is
            // how this response is matched.
            case "zs/bizUrge/dealUrgeVisitModelWithType/v422"://提交车辆信息
                showToast("保存成功");
                Intent intent = new Intent();
                // The raw response string is handed back to the caller under the same "data" key
                // used for the incoming extras.
                intent.putExtra("data", data);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
    /**
     * A fresh VisitCarVo is built from the screen rather than editing mVisitCarVo, so fields not
     * set here, such as tid, are not carried into the saved value.
     */
    private VisitCarVo initData(){
        VisitCarVo mVisitCarVo = new VisitCarVo();

        //停车地址
        mVisitCarVo.setCarLoaction(pl_stopAddr.getTextView_1().getText().toString());
        //是否看车
        mVisitCarVo.setWhetherSeeCar(pl_seeCar.getTextView_1().getText().toString());
        //用车人信息
        mVisitCarVo.setUseCarName(et_name.getText().toString());
        mVisitCarVo.setUseCarPhone(et_phone.getText().toString());
        mVisitCarVo.setUseCarAddress(et_address.getText().toString());
        mVisitCarVo.setUseCarRemark(et_remark.getText().toString());

        // Only entries whose ifCheck is 1 count as selected conditions.
        ArrayList<InfoListVo> infoList = new ArrayList<>();
        for(int j = 0;j<list.size();j++)
        {
            if(list.get(j).getIfCheck()==1){
                infoList.add(list.get(j));
            }
        }
        // Names are joined with commas and no trailing comma: checked A, B, C gives "A,B,C", one
        // checked gives "A", none gives an empty string.
        String infoCode = "";
        for(int k = 0;k<infoList.size();k++)
        {
            if(k==infoList.size()-1){
                infoCode = infoCode + infoList.get(k).getName();
            }
            else{
                infoCode = infoCode + infoList.get(k).getName() + ",";
            }
        }
        mVisitCarVo.setVehicleCondition(infoCode);
        return mVisitCarVo;
    }

    //提交车辆信息
    private void dealUrgeVisitModelWithType(){
        Gson gson =new Gson();
        HashMap<String,String> map=new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderId",orderId);
        map.put("urgeTid",urgeTid);
        map.put("modelType","VisitCar");
        // The whole record goes as a single JSON string field, with modelType telling the endpoint
        // which kind of model it holds.
        map.put("modelValue",gson.toJson(initData()));
        HttpUtil.httpPost(this,"zs/bizUrge/dealUrgeVisitModelWithType/v422",map,false);
    }


}
