/*
 * Lists interview customers whose recorded videos are still kept on the device and not yet
 * uploaded, and lets the user play or upload each one. The list is read with getNotUploadSign for
 * the logged-in user's tid when the screen is built. After every removal the list is written back
 * with setNotUploadSign and the adapter is refreshed, so the stored copy and the screen stay in
 * step. An upload is sent through HttpUtil.multiPictureUpload, and its success callback removes
 * the customer remembered in uploadingCustomer.
 */
package com.solvilor.loansapp.ui.interview;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.adapter.adapter3_5_0.InterViewCustomer2Adapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.updata_3_5_0.BizViCustomerVo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 已面签未上传客户的界面
 */

public class InterViewCustomer2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code 10333, the same value as InterViewCustomerActivity.UPDATACUSTOMERRESULT.
     */
    public static final int UPDATACUSTOMERRESULT = 10333;

    /**
     * 返回
     */
    private LinearLayout rl_return;

    /**
     * 标题
     */
    private TextView tv_title;

    /**
     * 查看图
     */
    private ImageView iv_search;


    private ListView lv_list;

    /**
     * Built over customerList in initView; every change to customerList in this class is followed
     * by notifyDataSetChanged on it.
     */
    private InterViewCustomer2Adapter adapter;
    /**
     * 数据列表
     */
    private ArrayList<BizViCustomerVo> customerList;

    /**
     * 当前点击的是哪个
     */
    private int currentIndex = -1;

    /**
     * 正在上传的客户
     */
    private BizViCustomerVo uploadingCustomer;

    public InterViewCustomer2Activity() {
        super(R.layout.act_interviewcustomer2, false);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void findView() {
        // A null result from local storage becomes an empty list, so the adapter and the later
        // remove calls always have a list to work on.
        customerList = getNotUploadSign(getUserData().getTid());
        if (customerList == null) {
            customerList = new ArrayList<>();
        }
        // initView must run after customerList is set, because the adapter is created from that
        // list.
        initView();
    }


    @Override
    protected void refreshView() {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_return:
                finish();
                break;
        }
    }


    @Override
    public void onSuccess(String result, String action) {

    }

    @Override
    public void onSuccess(String result, String action, int tag) {
        // The base class handling runs first; only the upload action is then handled here, and any
        // other action string does nothing.
        super.onSuccess(result, action, tag);
        switch (action) {
            case "zs/v1/videoInterview/uploadInterviewVideo"://提交视频信息
                showToast("上传完成");
                // The row is removed by the item that was sent, so later taps or list changes
                // while the upload was running do not affect which row is dropped.
                customerList.remove(uploadingCustomer);
                //保存到本地
                setNotUploadSign(customerList, getUserData().getTid());
                // Runs after the stored copy is saved, so the screen shows the same list that the
                // next visit will load.
                adapter.notifyDataSetChanged();


                break;

        }
    }

    private void initView() {
        rl_return = (LinearLayout) findViewById(R.id.rl_return);
        rl_return.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_console_title);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_search.setVisibility(View.GONE);
        tv_title.setText("已面签未上传客户");
        lv_list = (ListView) findViewById(R.id.lv_list);

        adapter = new InterViewCustomer2Adapter(this, customerList, R.layout.item_customer2);
        lv_list.setAdapter(adapter);

        adapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View v, int position) {
                // The row's position is stored and then used to index customerList in both
                // branches below.
                currentIndex = position;
                switch (v.getId()) {
                    case R.id.playVideo://播放视频
                        // With an empty temp path nothing happens: there is no toast, and the row
                        // stays in the list.
                        if (!TextUtils.isEmpty(customerList.get(currentIndex).getTempFilePath())) {
                            File file = new File(customerList.get(currentIndex).getTempFilePath());
                            if (file.exists()) {
                                playvideo(customerList.get(currentIndex).getTempFilePath());
                            } else {
                                showToast("文件不存在");
                                // A missing video file drops the row by position and saves the
                                // list, so the entry is also gone the next time the screen opens.
                                customerList.remove(currentIndex);
                                setNotUploadSign(customerList, getUserData().getTid());
                                adapter.notifyDataSetChanged();

                            }


                        }


                        break;

                    case R.id.uploadVideo://提交视频
                        // Whether the file exists decides between sending the upload and dropping
                        // the row, as it does for playback.
                        File file2 = new File(customerList.get(currentIndex).getTempFilePath());
                        if (file2.exists()) {
                            // Only one pending upload is remembered; starting a second upload
                            // before the first one succeeds replaces the remembered customer.
                            uploadingCustomer = customerList.get(currentIndex);
                            uploadPhoto(customerList.get(currentIndex).getTempFilePath(), customerList.get(currentIndex).getTid(), 0);
                        } else {
                            showToast("文件不存在");
                            customerList.remove(currentIndex);
                            setNotUploadSign(customerList, getUserData().getTid());
                            adapter.notifyDataSetChanged();
                        }


                        break;


                }
            }
        });


    }


    /**
     * 提交视频信息
     */
    private void uploadPhoto(String path, String interviewId, int tag) {

        // userId is the logged-in user's tid and InterviewId is the customer's tid; the video at
        // path is sent as the only file.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", getUserData().getTid());
        params.put("InterviewId", interviewId);
        File[] files = new File[]{new File(path)};
        // The success handler in onSuccess matches on this same action string and removes the
        // remembered customer.
        HttpUtil.multiPictureUpload(this, "zs/v1/videoInterview/uploadInterviewVideo", params, files, getUserData().getTid(), true, tag);
    }


}
