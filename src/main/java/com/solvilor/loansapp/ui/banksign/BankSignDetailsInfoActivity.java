/*
 * Read-only detail screen for one face-sign record. getData takes the title, flag and three keys
 * from the intent's "data" map and posts a detail query. findView sets the title, picks the
 * address labels by flag and prepares the list. onSuccess fills the two address texts and passes
 * the item groups to initDataInfo, which tags each file as video or image and binds the adapter.
 * Tapping an item plays a video or opens the picture viewer over every image in the record,
 * starting at the tapped one.
 */
package com.solvilor.loansapp.ui.banksign;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomItemListener;
import com.solvilor.loansapp.adapter.order.DataRecyclerViewAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.banksign.BankSignDataDetailVo;
import com.solvilor.loansapp.obj.order.OrderBiztemplateItemVo;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.ui.other.LookPicActivity;
import com.solvilor.loansapp.util.RecycleViewDivider;
import com.solvilor.loansapp.util.ScreenUtils;
import com.solvilor.loansapp.util.VerifyUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class BankSignDetailsInfoActivity extends BaseActivity implements OnCustomItemListener {

    private LinearLayout ll_top;
    private TextView tv_title1;
    private TextView tv_title2;
    private TextView tv_right1;
    private TextView tv_right2;
    private RecyclerView data_recy;
    private String title;
    private String flag;
    private String serialNo;
    private String fcode;
    private String custNo;
    private BankSignDataDetailVo mBankSignDataDetailVo;

    public BankSignDetailsInfoActivity() {
        super(R.layout.activity_bank_sign_details_info);
    }

    @Override
    protected void getData() {
        // The caller must put a HashMap<String,String> under "data"; without it, data is null and
        // the reads below throw.
        HashMap<String, String> data = (HashMap<String, String>) getIntent().getSerializableExtra("data");
        title = data.get("title");
        flag = data.get("flag");
        serialNo = data.get("serialNo");
        fcode = data.get("fcode");
        custNo = data.get("custNo");
        queryFaceSignMaterialDetail();
    }

    /**
     * 查询面签资料详情
     */
    private void queryFaceSignMaterialDetail() {
        final HashMap<String, String> data = new HashMap<>();
        data.put("serialNo", serialNo);
        data.put("fcode", fcode);
        // Requires a logged-in user, because the user tid is sent with the query.
        data.put("userId", getUserData().getTid());
        data.put("custNo", custNo);
        // The reply returns through onSuccess keyed by this same path string, so the path must
        // match the case label there exactly.
        HttpUtil.httpPost(this, "zs/faceSignMaterial/queryFaceSignMaterialDetail", data);
    }

    private DataRecyclerViewAdapter adapter;

    @Override
    protected void findView() {
        tv_title.setText(title);
        ll_top = (LinearLayout) findViewById(R.id.ll_top);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_title2 = (TextView) findViewById(R.id.tv_title2);
        tv_right1 = (TextView) findViewById(R.id.tv_right1);
        tv_right2 = (TextView) findViewById(R.id.tv_right2);
        data_recy = (RecyclerView) findViewById(R.id.data_recy);

        LinearLayoutManager manager = new LinearLayoutManager(BankSignDetailsInfoActivity.this);
        data_recy.setLayoutManager(manager);

        data_recy.addItemDecoration(new RecycleViewDivider(BankSignDetailsInfoActivity.this, LinearLayoutManager.HORIZONTAL, 1, Color.parseColor("#F2F2F2")));
        // Flags "1", "2" and "3" select the face-sign, home and work address labels; any other
        // value leaves the layout's own text.
        if ("1".equals(flag)) {
            tv_title1.setText("面签地址定位");
            tv_title2.setText("面签详细地址");
        } else if ("2".equals(flag)) {
            tv_title1.setText("家庭地址定位");
            tv_title2.setText("家庭详细地址");
        } else if ("3".equals(flag)) {
            tv_title1.setText("单位地址定位");
            tv_title2.setText("单位详细地址");
        }
    }

    @Override
    protected void refreshView() {

    }

    @Override
    public void onSuccess(String result, String formUrl) {
        switch (formUrl) {
            case "zs/faceSignMaterial/queryFaceSignMaterialDetail":
                mBankSignDataDetailVo = new Gson().fromJson(result, BankSignDataDetailVo.class);
                tv_right1.setText(mBankSignDataDetailVo.getLocateAddress());
                tv_right2.setText(mBankSignDataDetailVo.getDetailAddress());
                // The group list stays inside mBankSignDataDetailVo, and initDataInfo edits those
                // same objects, so the click handler later sees the file and image types set
                // there.
                initDataInfo(mBankSignDataDetailVo.getOrderBiztemplateItemFsList());
                break;
            default:
                break;
        }
    }

    private void initDataInfo(ArrayList<OrderBiztemplateItemVo> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            // Null child lists become empty, so both the loop below and the click handler can
            // iterate every group without a null check.
            if (dataList.get(i).getOrderDataList() == null) {
                dataList.get(i).setOrderDataList(new ArrayList<OrderDataListVo>());
            }
            ArrayList<OrderDataListVo> orderDataList = dataList.get(i).getOrderDataList();
            for (int j = 0; j < orderDataList.size(); j++) {
                OrderDataListVo vo = orderDataList.get(j);
                // Only an exact ".mp4" data type counts as video (fileType 1); ".MP4" and ".jpg"
                // both get 0, since equals is case-sensitive.
                if (".mp4".equals(vo.getDataType())) {
                    vo.setFileType(1);
                } else {
                    vo.setFileType(0);
                }
                vo.setImageType(1);
            }
        }

        adapter = new DataRecyclerViewAdapter(this, dataList, ScreenUtils.getScreenWidth(this));
        adapter.setIsdelete(false);
        adapter.setFlag("");
        adapter.setCode("");
        data_recy.setAdapter(adapter);
        adapter.setOnCustomItemListener(this);
    }

    //recycleView item事件
    @Override
    public void OnCustomItemListener(View view, int groupPosition, int childPosition) {
        hideKeyboard(view);
        switch (view.getId()) {
            case R.id.ll_img:
                ArrayList<OrderDataListVo> orderDataList = mBankSignDataDetailVo.getOrderBiztemplateItemFsList().get(groupPosition).getOrderDataList();
                ArrayList<OrderBiztemplateItemVo> orderBiztemplateItemVoList = mBankSignDataDetailVo.getOrderBiztemplateItemFsList();
                if (orderDataList.get(childPosition).getFileType() == 1) {
                    // On WiFi the video plays at once; otherwise the URL is passed to dialog and
                    // playback is not started here.
                    if (VerifyUtil.isWifi(this)) {
                        // 已连接 WiFi
                        if (orderDataList.get(childPosition).getImageType() == 1) {
                            playvideo(orderDataList.get(childPosition).getUrl());
                        } else {
                            playvideo("file://" + orderDataList.get(childPosition).getUrl());
                        }

                    } else {
                        // 未连接 WiFi
                        dialog(orderDataList.get(childPosition).getUrl());
                    }
                } else {
                    HashMap<String, Object> data = new HashMap<>();
                    int position = 0;

                    // Flattens every group into one list of non-video items with a non-empty URL,
                    // in group-then-child order, for the viewer to page through.
                    ArrayList<OrderDataListVo> urlList = new ArrayList<>();
                    for (int i = 0; i < orderBiztemplateItemVoList.size(); i++) {
                        ArrayList<OrderDataListVo> orderDataListVoList = orderBiztemplateItemVoList.get(i).getOrderDataList();
                        for (int j = 0; j < orderDataListVoList.size(); j++) {
                            OrderDataListVo orderDataListVo = orderBiztemplateItemVoList.get(i).getOrderDataList().get(j);
                            if (orderDataListVo.getFileType() != 1 && !TextUtils.isEmpty(orderDataListVo.getUrl())) {
                                urlList.add(orderDataListVo);
                            }
                        }
                    }

                    // Finds the tapped item in the flattened list by tid; if it is absent, for
                    // example because its URL is empty, position stays 0. Example: groups [[imgA,
                    // video, imgB], [imgC]] give [imgA, imgB, imgC], and tapping imgC (group 1,
                    // child 0) yields position 2.
                    for (int i = 0; i < urlList.size(); i++) {
                        if (urlList.get(i).getTid().equals(orderBiztemplateItemVoList.get(groupPosition).getOrderDataList().get(childPosition).getTid())) {
                            position = i;
                        }
                    }
                    // When there are no image URLs at all, nothing opens.
                    if (urlList.size() > 0) {
                        data.put("curposition", position);
                        data.put("picUrl", urlList);
                        startActivity(LookPicActivity.class, data);
                    }
                }
                break;
        }
    }
}
