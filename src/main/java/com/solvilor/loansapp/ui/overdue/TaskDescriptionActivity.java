/*
 * Shows and edits the description of a door-to-door collection task and saves it as one JSON
 * model. refreshView fills the fields from the VisitTaskDescVo passed in, and it enables the
 * pickers and the save button only when contextflag is not 2 and flag is 0, or flag is 1 with
 * state "2". Date pickers and the conclusion list report the user's choice to mHandler, using
 * message codes 1 to 3 for the dates and 4 for the conclusion. The conclusion choices come from a
 * dictionary request handled in onSuccess. Saving needs a conclusion. It builds a new
 * VisitTaskDescVo from the current text of every field, posts it, and on success returns the
 * response to the caller.
 */
package com.solvilor.loansapp.ui.overdue;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.update_3_9.GpsTypeVo;
import com.solvilor.loansapp.obj.update_3_9.VisitTaskDescVo;
import com.solvilor.loansapp.ui.bindbank.BindBankDialog;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.DateDialog;
import com.solvilor.loansapp.widget.Public_LinearLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 任务描述
 */
public class TaskDescriptionActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout ll_save;

    private String orderId, urgeTid = "", state;
    /**
     * flag, contextflag and state decide whether the pickers and save button are enabled in
     * refreshView; they are read only from the intent map.
     */
    private int flag = 0, contextflag = 0; //判断状态
    /**
     * May be null; refreshView then fills no fields.
     */
    private VisitTaskDescVo mVisitTaskDescVo;
    private Public_LinearLayout pl_dispatchDate, pl_arrivalTime, pl_compedateDate, pl_conclusionCollection;
    private ContainsEmojiEditText et_provinces, et_city,et_range, et_name, et_urgeDept, et_teams, et_result;

    public TaskDescriptionActivity() {
        super(R.layout.act_taskdescription);
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before any picker dialog or request starts, so it does not cover the
        // dialog.
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.ll_save:
                // The conclusion is the only required field, which is why its title gets a " *" in
                // refreshView. Saving stops with a toast while its text is empty.
                if (TextUtils.isEmpty(pl_conclusionCollection.getTextView_1().getText().toString())) {
                    showToast("请选择上门催收结论");
                    return;
                }
                dealUrgeVisitModelWithType();
                break;
            case R.id.pl_dispatchDate: //派件日期
                // The last argument is the message code mHandler uses to pick the target field.
                // Years run from 2012 to five years past the current one, so a current year of N
                // allows up to N + 5.
                DateDialog.showDateTimePicker(this, 4, mHandler, 1, 2012, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                break;
            case R.id.pl_arrivalTime: //首次催收时间
                DateDialog.showDateTimePicker(this, 4, mHandler, 2, 2012, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                break;
            case R.id.pl_compedateDate: //最后处理反馈时间
                DateDialog.showDateTimePicker(this, 4, mHandler, 3, 2012, Integer.valueOf(DateUtil.format(System.currentTimeMillis(), "yyyy")) + 5);
                break;
            case R.id.pl_conclusionCollection: //上门催收结论
                // The choice list is not shown here; it opens from onSuccess after the dictionary
                // query returns.
                getConclusionCollection();
                break;
        }
    }

    @Override
    protected void getData() {
        // The "data" extra must be a HashMap whose flag and contextflag values are Integers,
        // because unboxing a missing one throws NullPointerException.
        HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        urgeTid = (String) map.get("urgeTid");
        orderId = (String) map.get("orderId");
        state = (String) map.get("state");
        flag = (int) map.get("flag");
        contextflag = (int) map.get("contextflag");

        mVisitTaskDescVo = (VisitTaskDescVo) map.get("VisitTaskDescVo");
    }

    @Override
    protected void findView() {
        tv_title.setText("催收任务描述");
        ll_save = (LinearLayout) findViewById(R.id.ll_save);
        ll_save.setOnClickListener(this);

        pl_dispatchDate = (Public_LinearLayout) findViewById(R.id.pl_dispatchDate); //派件日期
        pl_arrivalTime = (Public_LinearLayout) findViewById(R.id.pl_arrivalTime); //首次催收时间
        pl_compedateDate = (Public_LinearLayout) findViewById(R.id.pl_compedateDate); //最后处理反馈时间
        pl_conclusionCollection = (Public_LinearLayout) findViewById(R.id.pl_conclusionCollection); //上门催收结论

//        催收距离
//        省份
//        城市
//        客户名称
//        催收所属部门
//        催收人员_首次
//        催收结果

        et_range = (ContainsEmojiEditText) findViewById(R.id.et_range);
        et_provinces = (ContainsEmojiEditText) findViewById(R.id.et_provinces);
        et_city = (ContainsEmojiEditText) findViewById(R.id.et_city);
        et_name = (ContainsEmojiEditText) findViewById(R.id.et_name);
        et_urgeDept = (ContainsEmojiEditText) findViewById(R.id.et_urgeDept);
        et_teams = (ContainsEmojiEditText) findViewById(R.id.et_teams);
        et_result = (ContainsEmojiEditText) findViewById(R.id.et_result);
    }

    @Override
    protected void refreshView() {
        // contextflag 2 hides the save button. It also leaves the picker rows without click
        // listeners, because they are only attached in the editable branch below.
        if (contextflag == 2) {
            ll_save.setVisibility(View.GONE);
        } else {
            if (flag == 0 || (flag == 1 && "2".equals(state))) {
                pl_arrivalTime.setArrowRight();
                pl_arrivalTime.setTextHint("请选择");
                pl_arrivalTime.setOnClickListener(this);
                pl_compedateDate.setArrowRight();
                pl_compedateDate.setTextHint("请选择");
                pl_compedateDate.setOnClickListener(this);
                pl_conclusionCollection.setArrowRight();
                pl_conclusionCollection.setTextHint("请选择");
                pl_conclusionCollection.setOnClickListener(this);


                // Adds " *" to the conclusion title to mark the field that onClick requires before
                // saving.
                T.initText("上门催收结论" + " *", pl_conclusionCollection.getText_title());
                ll_save.setVisibility(View.VISIBLE);
            } else {
                ll_save.setVisibility(View.GONE);
            }
        }
        // The dispatch date is shown whenever the object has one, even without a tid.
        if (mVisitTaskDescVo != null && !TextUtils.isEmpty(mVisitTaskDescVo.getDispatchDate()))
            pl_dispatchDate.setText_2(mVisitTaskDescVo.getDispatchDate());
        // Apart from the dispatch date, stored values are filled in only when the object has a
        // tid. Empty values are skipped, so any hint set above stays visible.
        if (mVisitTaskDescVo != null && !TextUtils.isEmpty(mVisitTaskDescVo.getTid())) {
            if (!TextUtils.isEmpty(mVisitTaskDescVo.getFirstUrgeDate()))
                pl_arrivalTime.setText_2(mVisitTaskDescVo.getFirstUrgeDate());
            if (!TextUtils.isEmpty(mVisitTaskDescVo.getFinalFeedbackDate()))
                pl_compedateDate.setText_2(mVisitTaskDescVo.getFinalFeedbackDate());
            if (!TextUtils.isEmpty(mVisitTaskDescVo.getConclusionCollection()))
                pl_conclusionCollection.setText_2(mVisitTaskDescVo.getConclusionCollection());
            if (!TextUtils.isEmpty(mVisitTaskDescVo.getUrgeDistance()))
                et_range.setText(mVisitTaskDescVo.getUrgeDistance());
            if (!TextUtils.isEmpty(mVisitTaskDescVo.getProvince()))
                et_provinces.setText(mVisitTaskDescVo.getProvince());
            if (!TextUtils.isEmpty(mVisitTaskDescVo.getCity()))
                et_city.setText(mVisitTaskDescVo.getCity());
            if (!TextUtils.isEmpty(mVisitTaskDescVo.getCustName()))
                et_name.setText(mVisitTaskDescVo.getCustName());
            if (!TextUtils.isEmpty(mVisitTaskDescVo.getUrgeDept()))
                et_urgeDept.setText(mVisitTaskDescVo.getUrgeDept());
            if (!TextUtils.isEmpty(mVisitTaskDescVo.getUrgeRecorderFrist()))
                et_teams.setText(mVisitTaskDescVo.getUrgeRecorderFrist());
            if (!TextUtils.isEmpty(mVisitTaskDescVo.getCollectionResult()))
                et_result.setText(mVisitTaskDescVo.getCollectionResult());
        }

    }


    @Override
    public void onSuccess(String json, String url) {
        switch (url) {
            case "zs/v1/base/dictionaries/query"://获取上门催收结论
                Type type = new TypeToken<ArrayList<GpsTypeVo>>() {
                }.getType();
                // The response is parsed as a JSON array of GpsTypeVo. Only each entry's getValue
                // is kept, in server order, and those strings are the choices passed to the
                // dialog.
                ArrayList<GpsTypeVo> list = new Gson().fromJson(json, type);
                ArrayList<String> listInsurance = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listInsurance.add(list.get(i).getValue());
                }
                // The code 4 makes the dialog's choice arrive in mHandler as the conclusion text.
                BindBankDialog.doSetInsuranceAction(this, listInsurance, 4, mHandler);
                break;
            case "zs/bizUrge/dealUrgeVisitModelWithType/v422"://上报任务描述
                // Hands the raw save response back as the "data" extra with RESULT_OK and closes
                // this screen.
                showToast("保存成功");
                Intent intent = new Intent();
                intent.putExtra("data", json);
                setResult(RESULT_OK, intent);
                finish();
                break;

        }

    }

    /**
     * Receives the results of the date pickers and the conclusion dialog. msg.what matches the
     * code passed when the dialog was opened, and msg.obj is turned into text with String.valueOf,
     * so a null obj would show as "null".
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://派件日期
                    pl_dispatchDate.setText_2(String.valueOf(msg.obj));
                    break;
                case 2://首次催收时间
                    pl_arrivalTime.setText_2(String.valueOf(msg.obj));
                    break;
                case 3://最后处理反馈时间
                    pl_compedateDate.setText_2(String.valueOf(msg.obj));
                    break;
                case 4://上门催收结论
                    pl_conclusionCollection.setText_2(String.valueOf(msg.obj));
                    break;
            }
        }

    };

    /**
     * Builds a new object from the text now on screen rather than updating mVisitTaskDescVo, so
     * blank fields are sent as empty strings and any field not shown here is left unset.
     */
    private VisitTaskDescVo initData() {
        VisitTaskDescVo vo = new VisitTaskDescVo();
        vo.setDispatchDate(pl_dispatchDate.getTextView_1().getText().toString());//派件日期
        vo.setFirstUrgeDate(pl_arrivalTime.getTextView_1().getText().toString()); //首次催收时间
        vo.setFinalFeedbackDate(pl_compedateDate.getTextView_1().getText().toString()); //最后处理反馈时间
        vo.setConclusionCollection(pl_conclusionCollection.getTextView_1().getText().toString());//上门催收结论 字典表
        vo.setUrgeDistance(et_range.getText().toString());//催收距离
        vo.setProvince(et_provinces.getText().toString());//省份
        vo.setCity(et_city.getText().toString());//城市
        vo.setCustName(et_name.getText().toString());//客户名称

        vo.setUrgeDept(et_urgeDept.getText().toString());//催收所属部门
        vo.setUrgeRecorderFrist(et_teams.getText().toString());//催收人员_首次
        vo.setCollectionResult(et_result.getText().toString());//催收结果

        return vo;
    }

    /**
     * 上门催收 提交任务描述
     */
    private void dealUrgeVisitModelWithType() {
        Gson gson = new Gson();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", orderId);//单据Id
        map.put("urgeTid", urgeTid); //任务Id
        map.put("modelType", "VisitTaskDesc");
        // The whole description goes as one JSON string under modelValue, tagged with modelType
        // "VisitTaskDesc".
        map.put("modelValue", gson.toJson(initData()));
        HttpUtil.httpPost(this, "zs/bizUrge/dealUrgeVisitModelWithType/v422", map, false);

    }

    //获取上门催收结论 字典表
    private void getConclusionCollection() {
        HashMap<String, String> map = new HashMap<>();
        // Asks the dictionary service for the "conclusionCollection" category. The reply is
        // handled in onSuccess under the query URL.
        map.put("category", "conclusionCollection");
        HttpUtil.httpPost(this, "zs/v1/base/dictionaries/query", map, true);
    }
}
