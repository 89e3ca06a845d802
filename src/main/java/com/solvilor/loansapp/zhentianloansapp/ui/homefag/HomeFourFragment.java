/*
 * Shows the signed-in user's name and role above menu rows that each open a separate screen.
 * findView binds the views and registers this fragment as their click listener, and onClick maps
 * the clicked id to an activity. refreshView fills the texts and shows or hides the staff,
 * potential-customer and tool rows based on getUserData(). refreshView depends on fields that
 * findView sets, so it has to run after it. The fragment makes no requests of its own: its network
 * callbacks and getData are empty.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.homefag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseFragment;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.ui.latentguest.LatentListActivity;
import com.solvilor.loansapp.ui.loginormodify.SetingActivity;
import com.solvilor.loansapp.ui.myinfo.MyInfoActivity;
import com.solvilor.loansapp.ui.mystaff.MystaffActivity;
import com.solvilor.loansapp.ui.other.FeedBackActivity;
import com.solvilor.loansapp.ui.other.HelpActivity;
import com.solvilor.loansapp.ui.other.cal.Tool_Activity;

public class HomeFourFragment  extends BaseFragment implements View.OnClickListener {
    private ImageView iv_head;
    private ImageView iv_dot;
    private TextView tv_name;
    private TextView tv_role;

    private LinearLayout ll_mystaff;
    private LinearLayout ll_tool;
    private LinearLayout ll_set;
    private LinearLayout ll_help;
    private LinearLayout ll_feedback;
    private LinearLayout ll_potential_customer;

    public HomeFourFragment(){
        super(R.layout.fag_homefour, 0);
    }

    @Override
    public void onClick(View v) {
        // Only the avatar and the six menu rows have this listener, so the switch needs no default
        // branch.
        switch (v.getId()){
            case R.id.iv_head: //我的信息
                startActivity(MyInfoActivity.class);
                break;
            case R.id.ll_mystaff: //我的员工
                startActivity(MystaffActivity.class);
                break;
            case R.id.ll_potential_customer: //潜在客户
                startActivity(LatentListActivity.class);
                break;
            case R.id.ll_tool: //工具
                startActivity(Tool_Activity.class);
                break;
            case R.id.ll_set: //设置
                startActivity(SetingActivity.class);
                break;
            case R.id.ll_feedback: //意见反馈
                startActivity(FeedBackActivity.class);
                break;
            case R.id.ll_help: //如何使用
                startActivity(HelpActivity.class);
                break;
        }
    }

    @Override
    protected void findView() {
        iv_head=(ImageView) findViewById(R.id.iv_head);
        iv_head.setOnClickListener(this);
        // The dot and the two text views get no click listener; the texts are filled in
        // refreshView and the dot is left as laid out.
        iv_dot=(ImageView) findViewById(R.id.iv_dot);
        tv_name=(TextView) findViewById(R.id.tv_name);
        tv_role=(TextView) findViewById(R.id.tv_role);
        ll_mystaff=(LinearLayout) findViewById(R.id.ll_mystaff);
        ll_mystaff.setOnClickListener(this);
        ll_potential_customer=(LinearLayout) findViewById(R.id.ll_potential_customer);
        ll_potential_customer.setOnClickListener(this);
        ll_tool=(LinearLayout) findViewById(R.id.ll_tool);
        ll_tool.setOnClickListener(this);
        ll_set=(LinearLayout) findViewById(R.id.ll_set);
        ll_set.setOnClickListener(this);
        ll_feedback=(LinearLayout) findViewById(R.id.ll_feedback);
        ll_feedback.setOnClickListener(this);
        ll_help=(LinearLayout) findViewById(R.id.ll_help);
        ll_help.setOnClickListener(this);

    }

    /**
     * Nothing is fetched here, so both response callbacks have no work to do.
     */
    @Override
    public void onSuccess(String json, String httptype, int reqCode) {

    }

    @Override
    public void onSuccess(String json, String httptype) {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void refreshView() {
        tv_name.setText(getUserData().getUsername());
        tv_role.setText(getUserData().getRoleName());

        // Users whose beBusiness is 1 get the tool and potential-customer rows; everyone else
        // loses all three business rows.
        if(getUserData().getBeBusiness()==1){
            // The staff row is shown or hidden only for these two role names; any other role
            // leaves its current visibility, whether from the layout or an earlier refresh.
            // getRoleName must not return null here, since equals is called on its result.
            if(getUserData().getRoleName().equals("业务员")){
                ll_mystaff.setVisibility(View.GONE);
            }else if(getUserData().getRoleName().equals("区域负责人")){
                ll_mystaff.setVisibility(View.VISIBLE);
            }
            ll_tool.setVisibility(View.VISIBLE);
            ll_potential_customer.setVisibility(View.VISIBLE);
        }else{
            ll_mystaff.setVisibility(View.GONE);
            ll_potential_customer.setVisibility(View.GONE);
            ll_tool.setVisibility(View.GONE);
        }
    }
}
