/*
 * Provides the submit flow for office request forms. findView sets the title, lets the subclass
 * bind its fields, then makes this class the tv_submit listener. A click on tv_submit runs
 * incomplete, and only if it returns false does apply build the params, userId first and the
 * subclass's fields after, and post them to the apply path. Other clicks go to onFieldClick and
 * picked dates go to onDatePicked, both empty hooks here. A reply on the apply path shows the
 * success toast and finishes the screen; replies on other paths are left to the subclass.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.util.CommonUtils;

import java.util.Date;
import java.util.HashMap;

/**
 * 办公申请表单：点 tv_submit 时先按屏幕顺序检查必填项(只提示第一个空项)，再带 userId 提交到申请接口，
 * 成功后提示“申请成功，等待审批”并关闭。子类给出控件、检查和提交的字段
 */
public abstract class ApplyFormActivity extends BaseActivity implements View.OnClickListener {

    private final String title, applyPath;

    public ApplyFormActivity(int layoutId, String title, String applyPath) {
        super(layoutId);
        this.title = title;
        this.applyPath = applyPath;
    }

    /**
     * 找控件；tv_submit 由本类处理
     */
    protected abstract void findFields();

    /**
     * 有必填项没填时提示并返回 true
     */
    protected abstract boolean incomplete();

    /**
     * 放入除 userId 以外的提交字段
     */
    protected abstract void putParams(HashMap<String, String> params);

    /**
     * tv_submit 以外用本类做监听的控件(添加按钮、选择框)被点击
     */
    protected void onFieldClick(View v) {

    }

    /**
     * 日期控件选好日期后
     */
    protected void onDatePicked(TextView tv) {

    }

    @Override
    protected void getData() {

    }

    @Override
    protected void findView() {
        tv_title.setText(title);
        findFields();
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, field or submit, before any toast or dialog
        // appears.
        hideKeyboard(v);
        if (v.getId() == R.id.tv_submit) {
            if (!incomplete()) {
                apply();
            }
        } else {
            onFieldClick(v);
        }
    }

    /**
     * Makes this class the listener so the click reaches onFieldClick; the add button and the
     * choice field of the subclasses are bound this way.
     */
    protected TextView clickable(int id) {
        TextView tv = (TextView) findViewById(id);
        tv.setOnClickListener(this);
        return tv;
    }

    /**
     * 点击弹出时间选择器的控件；withTime 为 true 时选到分钟，否则只选年月日
     */
    protected TextView dateField(int id, final boolean withTime) {
        // The view gets its own listener rather than this class, so date taps never reach
        // onFieldClick.
        final TextView tv = (TextView) findViewById(id);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                new TimePickerView.Builder(ApplyFormActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // withTime sets both the text format and the picker columns: true shows
                        // year through minute, false only year, month and day, and seconds are
                        // never shown.
                        tv.setText(CommonUtils.getStrDateFormat(date, withTime ? CommonUtils.YYYYlMMlDDHHMM : CommonUtils.YYYYMMDD));
                        onDatePicked(tv);
                    }
                }).setType(new boolean[]{true, true, true, withTime, withTime, false}).setLabel("年", "月", "日", "时", "分", "秒").build().show();
            }
        });
        return tv;
    }

    /**
     * Text is tested with TextUtils.isEmpty only, so a field holding just spaces counts as filled.
     */
    protected boolean isEmpty(TextView tv, String msg) {
        return isEmpty(tv.getText().toString(), msg);
    }

    protected boolean isEmpty(String value, String msg) {
        if (TextUtils.isEmpty(value)) {
            showToast(msg);
            return true;
        }
        return false;
    }

    private void apply() {
        HashMap<String, String> params = new HashMap<>();
        // userId is put before putParams, so a subclass that puts the same key would replace it.
        params.put("userId", getUserData().getTid());
        putParams(params);
        HttpUtil.httpPost(this, applyPath, params);
    }

    @Override
    public void onSuccess(String json, String path) {
        if (path.equals(applyPath)) {
            showToast("申请成功，等待审批");
            finish();
        }
    }

    @Override
    protected void refreshView() {

    }
}
