/*
 * Loads one video interview by id and shows its time, result, audit remark, bank, customer, car
 * and loan fields. getData reads the id from the starting intent and posts the request. onSuccess
 * parses the reply into mBizViCustomerVo, which setData writes into the views and both click
 * handlers read later. For a result of "0", the re-interview row is shown. Tapping that row
 * rebuilds the room, queue and tech group from the remark and returns the customer as this
 * screen's result. The video row plays a recording built from the customer's video field.
 */
package com.solvilor.loansapp.ui.interview;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;
import com.solvilor.loansapp.obj.updata_3_5_0.MortgageCorpBankVo;

import java.util.HashMap;

public class InterviewDetailsActivity extends BaseActivity implements View.OnClickListener
{

    private TextView initerview_time;
    private TextView interview_result;
    private TextView interviewbank;
    private TextView name;
    private TextView cardno;
    private TextView phone;
    private TextView car;
    private TextView car_price;
    private TextView loanamount;
    private LinearLayout ll_reinterview;
    private TextView tv_remark;
    /**
     * Parsed detail reply. It is set in onSuccess and read by setData and onClick.
     */
    private BizViCustomerVo mBizViCustomerVo;
    /**
     * Interview id taken from the "data" extra and sent as the InterviewId parameter.
     */
    private String InterviewId;
    private TextView tv_videoInterviewUrl;

    public InterviewDetailsActivity()
    {
        super(R.layout.act_interviewdetails);
    }

    @Override
    protected void getData()
    {
        // The detail request is sent as soon as the id is read, and the reply is handled in
        // onSuccess.
        InterviewId = (String) getIntent().getSerializableExtra("data");
        queryInterviewDetail();

    }

    @Override
    protected void findView()
    {
        tv_title.setText("面签详情");
        initText();


    }

    @Override
    public void onClick(View view)
    {
        // Until queryInterviewDetail answers there is no customer to act on.
        if (mBizViCustomerVo == null) return;
        switch (view.getId())
        {
            case R.id.ll_reinterview:
                //备注格式：房间id|队列id|技术组
                if (!TextUtils.isEmpty(mBizViCustomerVo.getRemark())){
                    // split takes a regex, so the bar is escaped. Example: a remark "r1|q2|g3"
                    // gives roomId r1, queueId q2 and techGroup g3.
                    String[] v = mBizViCustomerVo.getRemark().split("\\|");
                    MortgageCorpBankVo bank = new MortgageCorpBankVo();
                    bank.setRoomId(v[0]);
                    bank.setQueueId(v[1]);
                    bank.setTechGroup(v[2]);
                    // setMortgageCorpBank stores the rebuilt room and queue in the preferences,
                    // where the interview screens read them.
                    setMortgageCorpBank(bank);
                }
                // The customer is returned with RESULT_OK even when the remark is empty; only the
                // stored bank is skipped.
                Intent intent = new Intent();
                intent.putExtra("BizViCustomer", mBizViCustomerVo);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_videoInterviewUrl:
                // Playback is offered only when videoInterviewUrl is non-empty, but the address
                // passed to playvideo is built from the viVideo field.
                if (!TextUtils.isEmpty(mBizViCustomerVo.getVideoInterviewUrl())){
                    String url = "https://media.example/"+mBizViCustomerVo.getViVideo();
                    playvideo(url);
                }
                break;
        }
    }


    @Override
    protected void refreshView()
    {

    }

    @Override
    public void onSuccess(String json, String url)
    {
        switch (url){
            case "zs/v1/videoInterview/queryInterviewDetail":
                Gson gson = new Gson();
                // A failed or empty parse leaves the screen blank, and the buttons then do
                // nothing.
                mBizViCustomerVo = gson.fromJson(json, BizViCustomerVo.class);
                if (mBizViCustomerVo != null){
                    setData(mBizViCustomerVo);
                }
                break;
        }
    }

    private void initText()
    {
        initerview_time = (TextView) findViewById(R.id.initerview_time);//面签时间
        interview_result = (TextView) findViewById(R.id.interview_result);//面签结果
        tv_remark = (TextView) findViewById(R.id.tv_remark);//驳回理由
        interviewbank = (TextView) findViewById(R.id.interviewbank);//面签银行
        name = (TextView) findViewById(R.id.name);//客户姓名
        cardno = (TextView) findViewById(R.id.cardno);//身份证号
        phone = (TextView) findViewById(R.id.phone);//联系方式
        car = (TextView) findViewById(R.id.car);//车型
        car_price = (TextView) findViewById(R.id.car_price);//车型价格
        loanamount = (TextView) findViewById(R.id.loanamount);//贷款金额
        ll_reinterview = (LinearLayout) findViewById(R.id.ll_reinterview);//重新面签
        // The row starts hidden and is shown only by setData for a result of "0". Both clickable
        // rows send their clicks to onClick.
        ll_reinterview.setVisibility(View.GONE);
        ll_reinterview.setOnClickListener(this);
        tv_videoInterviewUrl = (TextView) findViewById(R.id.tv_videoInterviewUrl);
        tv_videoInterviewUrl.setOnClickListener(this);
    }

    private void setData(BizViCustomerVo mBizViCustomerVo)
    {
        initerview_time.setText(mBizViCustomerVo.getViTimeStr());//面签时间
        // A result value outside "0", "1" and "-1", including null, leaves the result view's text
        // and colour as set in the layout.
        if ("0".equals(mBizViCustomerVo.getResult()))//面签结果 0不通过 1通过 -1未审批
        {
            ll_reinterview.setVisibility(View.VISIBLE);
            interview_result.setTextColor(Color.parseColor("#ff2525"));
            interview_result.setText("不通过");

        }
        else if("1".equals(mBizViCustomerVo.getResult()))
        {
            interview_result.setTextColor(Color.parseColor("#6ac20b"));
            interview_result.setText("通过");

        }else if ("-1".equals(mBizViCustomerVo.getResult())){
            interview_result.setTextColor(Color.parseColor("#191919"));
            interview_result.setText("未审批");
        }
        // The audit remark is written for every result, so it is also set when the interview did
        // not fail.
        tv_remark.setText(mBizViCustomerVo.getViAuditRemark()); //驳回理由（result：0： 时用）
        interviewbank.setText(mBizViCustomerVo.getBank());//面签银行
        name.setText(mBizViCustomerVo.getViName());//客户姓名
        cardno.setText(mBizViCustomerVo.getIdentityNo());//身份证号
        phone.setText(mBizViCustomerVo.getCellphone());//联系方式
        // Plain string concatenation turns a null brand, series or model into the text "null"
        // between the bars.
        car.setText(mBizViCustomerVo.getVbrand() + "|" + mBizViCustomerVo.getVserial() + "|" + mBizViCustomerVo.getVmodel());//车型 Vbrand + Vserial + Vmodel
        car_price.setText(mBizViCustomerVo.getPrice());//车型价格
        loanamount.setText(mBizViCustomerVo.getLoanAmount());//贷款金额


    }

    /**
     * Posts the user id and interview id. The reply comes back in onSuccess under the same path.
     */
    private void queryInterviewDetail(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", getUserData().getTid());
        hashMap.put("InterviewId", InterviewId);
        HttpUtil.httpPost(this ,"zs/v1/videoInterview/queryInterviewDetail", hashMap,false);
    }
}
