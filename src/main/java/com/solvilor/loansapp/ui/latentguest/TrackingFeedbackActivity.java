/*
 * Collects a tracking rating and a free-text feedback note for one customer and posts them to the
 * server. The customer id comes from the data intent extra. The rating is picked in a dialog with
 * four options (A, B, C and O) and kept in the rating field, which starts empty. Submitting checks
 * the rating, then the text, then the id before posting. A successful reply shows a toast, sets
 * RESULT_OK and closes the screen.
 */
package com.solvilor.loansapp.ui.latentguest;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;

import java.util.HashMap;

public class TrackingFeedbackActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_track_rating;
    private TextView tv_rating;
    private ContainsEmojiEditText et_content;
    /**
     * Empty until an option is chosen, and A, B, C or O after that; uploadTrackingFeedback refuses
     * to submit while it is empty.
     */
    private String rating = "";
    /**
     * Customer id from the data extra; null when absent, in which case submitting does nothing.
     */
    private String mPcid;

    public TrackingFeedbackActivity() {
        super(R.layout.activity_tracking_feedback);
    }

    @Override
    protected void getData() {
        mPcid = getIntent().getStringExtra("data");
    }

    @Override
    protected void findView() {
        ll_track_rating = (LinearLayout) findViewById(R.id.ll_track_rating);
        et_content = (ContainsEmojiEditText) findViewById(R.id.et_content);
        // Caps the feedback at 500 characters as it is typed.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        tv_rating = (TextView) findViewById(R.id.tv_rating);
        // The inherited right-hand header text serves as the submit button and is wired in
        // initListener.
        tv_right.setText("提交");
        tv_title.setText("跟踪反馈");
        initListener();
    }

    private void initListener() {
        ll_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        ll_track_rating.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String response, String what) {
        switch (what) {
            case "zs/v2/potentialCustomer/addFedback":
                showToast("反馈成功");
                // RESULT_OK is set before finish so that it reaches the caller's onActivityResult.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                uploadTrackingFeedback();
                break;
            case R.id.ll_track_rating:
                checkRating(this);
                break;
        }
    }

    /**
     * Checks run in order: a missing rating and an empty note each show a toast and stop, but a
     * null mPcid stops with no message.
     */
    private void uploadTrackingFeedback() {
        if ("".equals(rating)) {
            showToast("请选择跟踪评级");
            return;
        }
        if (!TextUtils.isEmpty(et_content.getText())) {
            if (mPcid != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", getUserData().getTid());
                map.put("customerId", mPcid);
                map.put("trackingRating", rating);
                map.put("trackingSituation", et_content.getText().toString());
                /**
                 *新建客户反馈
                 */
                HttpUtil.httpPost(this, "zs/v2/potentialCustomer/addFedback", map,true);
            }
        } else {
            showToast("请输入反馈信息");
        }
    }

    private void checkRating(Context context) {
        // The dialog is shown before its window is configured. setContentView on the window then
        // replaces the default alert layout with the rating layout, which is why the views below
        // are looked up through the decor view.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and a height that fits the
        // content.
        window.setLayout(-1, -2);
        window.setContentView(R.layout.check_rating);
        View decorView = window.getDecorView();
        final LinearLayout layoutA = (LinearLayout) decorView.findViewById(R.id.ll_1);
        final LinearLayout layoutB = (LinearLayout) decorView.findViewById(R.id.ll_2);
        final LinearLayout layoutC = (LinearLayout) decorView.findViewById(R.id.ll_3);
        final LinearLayout layoutO = (LinearLayout) decorView.findViewById(R.id.ll_4);
        TextView tv_cancel = (TextView) decorView.findViewById(R.id.dialog_cancel);
        // Highlights the current choice; while rating is still empty, no case matches and no row
        // is changed.
        setSelectedll(rating, layoutA, layoutB, layoutC, layoutO);

        // Each option dismisses the dialog, stores its code in rating for submission and shows the
        // code with a suffix in tv_rating.
        layoutA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                rating = "A";
                tv_rating.setText("A级");
            }
        });
        layoutB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                rating = "B";
                tv_rating.setText("B级");
            }
        });
        layoutC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                rating = "C";
                tv_rating.setText("C级");
            }
        });
        layoutO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                rating = "O";
                tv_rating.setText("O级");
            }
        });
        // Cancel only closes the dialog, so the previous rating is kept.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The parameter shadows the rating field. For a known code exactly one of the four rows ends
     * up selected, while an unknown or empty code leaves all four as they were.
     */
    private void setSelectedll(String rating, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC, LinearLayout layoutO) {
        switch (rating) {
            case "A":
                layoutA.setSelected(true);
                layoutB.setSelected(false);
                layoutC.setSelected(false);
                layoutO.setSelected(false);
                break;
            case "B":
                layoutA.setSelected(false);
                layoutB.setSelected(true);
                layoutC.setSelected(false);
                layoutO.setSelected(false);
                break;
            case "C":
                layoutA.setSelected(false);
                layoutB.setSelected(false);
                layoutC.setSelected(true);
                layoutO.setSelected(false);
                break;
            case "O":
                layoutA.setSelected(false);
                layoutB.setSelected(false);
                layoutC.setSelected(false);
                layoutO.setSelected(true);
                break;
        }
    }

}
