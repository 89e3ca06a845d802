/*
 * Runs a leave-request form: the user picks a leave type from a dialog, chooses start and end
 * times in a picker, types the reason and proxy, and attaches photos before submitting. Each time
 * both times are filled, the server is asked for the duration, and its reply fills the hours
 * field. Chosen photos are queued in uploadList and uploaded one at a time; each success adds the
 * returned URL to list and starts the next upload. All server replies come back through onSuccess
 * or onFail, keyed by request path. The submit call joins the uploaded URLs into one
 * comma-separated field.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.obj.UploadImageObj;
import com.solvilor.loansapp.obj.zt_obj.AttendanceRuleAndInfoVo;
import com.solvilor.loansapp.util.CommonUtils;
import com.solvilor.loansapp.util.DateUtil;
import com.solvilor.loansapp.util.FileUtils;
import com.solvilor.loansapp.util.PictureSelectorUtils;
import com.solvilor.loansapp.util.T;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.MyGridView;
import com.solvilor.loansapp.widget.PhotoDialog;
import com.solvilor.loansapp.widget.SeleteDialog;
import com.solvilor.loansapp.widget.UploadProgressDialog;
import com.solvilor.loansapp.zhentianloansapp.adapter.UploadPicAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AskForLeaveActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_txt1, tv_txt2, tv_txt3, tv_txt4, tv_txt5, tv_txt6, tv_submit, tv_leaveType, tv_startDatetime, tv_endDatetime, tv_duration;
    private ContainsEmojiEditText et_leaveReason, et_proxyUserName;
    private MyGridView gv_img;
    private UploadPicAdapter adapter;
    private String picPath = "";
    /**
     * list holds the uploaded URLs followed by one empty placeholder entry, which the grid shows
     * as the add cell. uploadList is the queue of local file paths still to upload, and its head
     * is the file currently being sent.
     */
    private ArrayList<String> list, uploadList = null;
    /**
     * Size of the current upload batch, -1 before any pictures are picked; progress is this value
     * minus the number of files left in the queue.
     */
    private Integer totalNum = -1;
    private UploadProgressDialog mDialog = null;
    private AttendanceRuleAndInfoVo mAttendanceRuleAndInfoVo = null;
    /**
     * Dialogs report back here by message code. Codes 1 and 2 are the ones handed to the photo
     * dialog in replacePic, and each opens the picture selector with a different configuration.
     * Code 3 comes from the type selector and carries the chosen label in msg.obj.
     */
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PictureSelectorUtils.picSelect(AskForLeaveActivity.this);
                    break;
                case 2:
                    PictureSelectorUtils.picSelect(AskForLeaveActivity.this, false, 1, 1, 9);
                    break;
                case 3:
                    tv_leaveType.setText(msg.obj.toString());
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });

    public AskForLeaveActivity() {
        super(R.layout.act_leave);
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard before every click, whatever the view.
        hideKeyboard(v);
        switch (v.getId()) {
            case R.id.tv_leaveType:
                ArrayList<String> types = new ArrayList<>();
                types.add("事假");
                types.add("病假");
                types.add("调休／补休");
                types.add("其他");
                // The chosen label comes back through myHandler as message 3 and becomes the leave
                // type text that is later sent to the server.
                SeleteDialog.doSelectAction(AskForLeaveActivity.this, types, 0, myHandler, 3,"选择请假类型");
                break;
            case R.id.tv_startDatetime:
                initDataPick(tv_startDatetime);
                break;
            case R.id.tv_endDatetime:
                initDataPick(tv_endDatetime);
                break;
            case R.id.tv_submit:
                // Checks run in form order and stop at the first empty field with a toast; the
                // duration and the photos are not checked here.
                if (TextUtils.isEmpty(tv_leaveType.getText().toString())) {
                    showToast("请选择请假类型");
                    return;
                }
                if (TextUtils.isEmpty(et_leaveReason.getText().toString())) {
                    showToast("请填写请假事由");
                    return;
                }
                if (TextUtils.isEmpty(tv_startDatetime.getText().toString())) {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_endDatetime.getText().toString())) {
                    showToast("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(et_proxyUserName.getText().toString())) {
                    showToast("请填写职务代理人");
                    return;
                }
                askforLeaveApply();
                break;

        }
    }

    private void initDataPick(TextView tv) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate1 = Calendar.getInstance();
        // The picker range runs from day 23 of month 0 in the current year to day 28 of month 11
        // five years later. Calendar months are zero-based, so these are the first and last
        // months. The year is the current time formatted as "yyyy" and parsed back to a number.
        startDate1.set(Integer.valueOf(DateUtil.format((System.currentTimeMillis()), "yyyy")), 0, 23, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.valueOf(DateUtil.format((System.currentTimeMillis()), "yyyy")) + 5, 11, 28, 0, 0);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // One picker method serves both fields; tv decides which of them receives the
                // formatted time.
                tv.setText(CommonUtils.getStrDateFormat(date, CommonUtils.YYYYlMMlDDHHMM));

                // The duration is requested only once both fields hold text. Picking start and
                // then end triggers one countDate call, and each later change to either field
                // triggers another.
                if (!TextUtils.isEmpty(tv_startDatetime.getText().toString()) && !TextUtils.isEmpty(tv_endDatetime.getText().toString())) {
                    countDate(tv_startDatetime.getText().toString(), tv_endDatetime.getText().toString());
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分，不显示秒
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(0xFF444444)
                .setContentSize(16)
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate1, endDate)// 起始终止年月日设定
                .setDecorView(null)
                .build();

        pvTime.show();
    }

    @Override
    protected void getData() {
        // Attendance rules are fetched once for the screen; the reply is parsed in onSuccess into
        // mAttendanceRuleAndInfoVo.
        attendanceInfo();
    }

    @Override
    protected void findView() {
        tv_title.setText("请假申请");
        tv_txt1 = (TextView) findViewById(R.id.tv_txt1);
        tv_txt2 = (TextView) findViewById(R.id.tv_txt2);
        tv_txt3 = (TextView) findViewById(R.id.tv_txt3);
        tv_txt4 = (TextView) findViewById(R.id.tv_txt4);
        tv_txt5 = (TextView) findViewById(R.id.tv_txt5);
        tv_txt6 = (TextView) findViewById(R.id.tv_txt6);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        T.initText("请假类型 *", tv_txt1);
        T.initText("事由 *", tv_txt2);
        T.initText("开始时间 *", tv_txt3);
        T.initText("结束时间 *", tv_txt4);
        T.initText("时长(小时) *", tv_txt5);
        T.initText("职务代理人 *", tv_txt6);

        tv_leaveType = (TextView) findViewById(R.id.tv_leaveType);
        tv_leaveType.setOnClickListener(this);
        tv_startDatetime = (TextView) findViewById(R.id.tv_startDatetime);
        tv_startDatetime.setOnClickListener(this);
        tv_endDatetime = (TextView) findViewById(R.id.tv_endDatetime);
        tv_endDatetime.setOnClickListener(this);

        tv_duration = (TextView) findViewById(R.id.tv_duration);

        et_leaveReason = (ContainsEmojiEditText) findViewById(R.id.et_leaveReason);
        et_proxyUserName = (ContainsEmojiEditText) findViewById(R.id.et_proxyUserName);

        gv_img = (MyGridView) findViewById(R.id.gv_img);


        // The list starts with only the empty placeholder, so the grid shows just the add cell and
        // askforLeaveApply sends an empty photos value until an upload succeeds.
        uploadList = new ArrayList<>();
        list = new ArrayList<>();
        list.add("");
        adapter = new UploadPicAdapter(this, list, R.layout.item_upload);
        gv_img.setAdapter(adapter);


        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        // Only a tap on the last cell, the placeholder, opens the permission
                        // request and picker; taps on uploaded images do nothing here.
                        if (list.size() - 1 == position) {
                            replacePic("");
                        }
                        break;
                    case R.id.delete_markView:
                        // Removing an entry from list changes which URLs are joined when the form
                        // is submitted.
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });


    }


    @Override
    public void onSuccess(String json, String path) {
        // The request path is first mapped to a flag so that the second switch holds all the
        // handling; an unknown path leaves flag at -1 and nothing happens.
        int flag = -1;
        switch (path) {
            case "zs/office/approvalManagement/countDate":
                flag = 0;
                break;
            case "zs/office/approvalManagement/askforLeaveApplyV1":
                flag = 1;
                break;
            case "zs/office/attendance/attendanceRuleAndInfo":
                flag = 2;
                break;
            case "zs/v1/zimgOpr/upload":
                flag = 3;
                break;
        }
        switch (flag) {
            case 0:
                // The duration reply body is shown as it arrives, with no parsing.
                tv_duration.setText(json);
                break;
            case 1:
                showToast("申请成功，等待审批");
                finish();
                break;
            case 2:
                mAttendanceRuleAndInfoVo = new Gson().fromJson(json, AttendanceRuleAndInfoVo.class);
                break;
            case 3:

                final UploadImageObj obj = new Gson().fromJson(json, UploadImageObj.class);
                // Each returned URL is inserted just before the placeholder, which keeps the
                // placeholder last: [""] becomes [url1, ""], then [url1, url2, ""].
                list.add(list.size() - 1, obj.getUrl());
                // The queue head is the file that just finished, so it is removed and totalNum
                // minus the files left gives the progress. For example, with totalNum 3 and two
                // files left, the dialog shows 1. The next file is sent only after the previous
                // one succeeds, so uploads run in order, one at a time. When the queue is empty,
                // the dialog closes.
                if (uploadList.size() > 0) {
                    uploadList.remove(0);
                    setProgessNum(totalNum - uploadList.size());
                    if (uploadList.size() > 0) {
                        picPath = uploadList.get(0);
                        imgUpload(picPath);
                    } else if (mDialog != null) {
                        mDialog.dismiss();
                        mDialog = null;
                    }

                }
                adapter.notifyDataSetChanged();
                break;

        }
    }

    @Override
    public void onFail(BaseModel model, String path) {
        super.onFail(model, path);
        switch (path) {
            case "zs/office/approvalManagement/countDate":
                // A rejected range clears both the duration and the end time, so the end time must
                // be picked again, which calls countDate again.
                showToast(model.getRespMsg());
                tv_duration.setText("");
                tv_endDatetime.setText("");
                break;
            case "zs/v1/zimgOpr/upload":
                stopUploads();
                break;
        }

    }

    /**
     * A network error on an upload comes here without its path; the queue and dialog are cleared
     * as on a failed upload.
     */
    @Override
    public void onCancel(String errorMsg) {
        super.onCancel(errorMsg);
        stopUploads();
    }

    /**
     * Drops the files still queued and closes the progress dialog.
     */
    private void stopUploads() {
        // Clearing the queue ends the upload chain, because the next upload is started only from
        // the success branch of the one before it.
        uploadList.clear();
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    private void replacePic(final String defaultImgPath) {
        // Camera and storage permissions are requested together. The photo dialog opens only when
        // onNext reports true; a refusal or an error does nothing.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The dialog receives myHandler with codes 1 and 2, which return to
                            // the handler callback to launch the selector. From the shown caller,
                            // defaultImgPath is always "".
                            PhotoDialog.doPhotoAction(AskForLeaveActivity.this, myHandler, defaultImgPath, 1, 2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled, and only for the picture selector request code;
        // cancelled picks and other codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectpictures = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectpictures.size(); i++) {
                        // Each pick is reduced to a file path. The Android Q copy path is used if
                        // it begins with /storage; otherwise the plain path is used if it does.
                        // Failing both, the path is parsed as a URI and resolved through
                        // FileUtils.
                        if (!TextUtils.isEmpty(selectpictures.get(i).getAndroidQToPath()) && selectpictures.get(i).getAndroidQToPath().startsWith("/storage")) {
                            uploadList.add(selectpictures.get(i).getAndroidQToPath());
                        } else {
                            if (selectpictures.get(i).getPath().startsWith("/storage")) {
                                uploadList.add(selectpictures.get(i).getPath());
                            } else {
                                uploadList.add(FileUtils.getRealPathFromUri(this, Uri.parse(selectpictures.get(i).getPath())));
                            }
                        }

                    }
                    if (uploadList.size() > 0) {
                        // totalNum is reset to this batch size, and a progress dialog is created
                        // only if none is already showing.
                        totalNum = uploadList.size();
                        if (mDialog == null) {
                            showUploadDialog("文件上传中", totalNum);
                        }

                        // Only the first file is sent from here; the rest follow one by one from
                        // onSuccess.
                        picPath = uploadList.get(0);
                        Log.e("RESPDATA", picPath);

                        imgUpload(picPath);
                    }
                    break;
            }

        }
    }

    private void setProgessNum(final Integer progess) {
        // The progress is set from a new thread after a 200 ms pause; any exception is printed and
        // dropped.
        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    Thread.sleep(200);
                    mDialog.setProgress1(progess);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void showUploadDialog(String message, Integer max) {

        mDialog = new UploadProgressDialog(this, R.style.CustomDialog);

        mDialog.setMessage(message);

        // 设置ProgressDialog 的进度条样式
        mDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mDialog.setMax(max);
        mDialog.show();
        // At this point the queue still holds the whole batch, so the starting progress is max
        // minus max, which is 0.
        setProgessNum(max - uploadList.size());

    }

    private void imgUpload(String imgPath) {
        File file = new File(imgPath);
        // The user's tid is sent with the file; the reply returns through onSuccess or onFail
        // under this same path.
        HttpUtil.multiPictureUploadOne2(this, "zs/v1/zimgOpr/upload", file, getUserData().getTid(), false);
    }

    private void attendanceInfo() {
        HashMap<String, String> params = new HashMap();
        params.put("userId", getUserData().getTid());
        HttpUtil.httpPost(this, "zs/office/attendance/attendanceRuleAndInfo", params, false);
    }

    private void askforLeaveApply() {
        HashMap<String, String> params = new HashMap();
        params.put("userId", getUserData().getTid());
        // Every field is sent as the text shown on screen, including the duration text the server
        // returned earlier.
        params.put("leaveType", tv_leaveType.getText().toString());
        params.put("leaveReason", et_leaveReason.getText().toString());
        params.put("startDatetime", tv_startDatetime.getText().toString());
        params.put("endDatetime", tv_endDatetime.getText().toString());
        params.put("duration", tv_duration.getText().toString());
        params.put("proxyUserName", et_proxyUserName.getText().toString());
        String approvalPics = "";
        // the last entry of list is the empty "add picture" placeholder
        for (int a = 0; a < list.size() - 1; a++) {
            // The second-to-last entry is the last real URL, so it gets no trailing comma: [a, b,
            // ""] yields "a,b", and a list holding only the placeholder yields "".
            if (a == list.size() - 2) {
                approvalPics += list.get(a);
            } else {
                approvalPics += list.get(a) + ",";
            }
        }
        params.put("photos", approvalPics);
        HttpUtil.httpPost(this, "zs/office/approvalManagement/askforLeaveApplyV1", params);
    }

    /**
     * Both values are the strings the picker wrote. The server computes the hours, and its reply
     * is shown in tv_duration by onSuccess.
     */
    private void countDate(String startDate, String endDate) {
        HashMap<String, String> params = new HashMap();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        HttpUtil.httpPost(this, "zs/office/approvalManagement/countDate", params);
    }

    @Override
    protected void refreshView() {

    }
}
