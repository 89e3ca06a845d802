/*
 * Expense claim made of line items, each with its own receipt photos. Photos are chosen through
 * PhotoDialog and PictureSelector, uploaded one file per request in onActivityResult, and each
 * returned URL is inserted into pics ahead of its trailing placeholder. The add button validates
 * the item, parses the fee, copies pics without the placeholder into the item, adds the fee to
 * totalFee and resets the inputs and photos for the next item. Submitting needs at least one item
 * and sends the total plus the items as JSON.
 */
package com.solvilor.loansapp.zhentianloansapp.ui.sibmitview;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomListener;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.UploadImageObj;
import com.solvilor.loansapp.obj.zt_obj.ReimbursementInfoVo;
import com.solvilor.loansapp.util.PictureSelectorUtils;
import com.solvilor.loansapp.widget.ContainsEmojiEditText;
import com.solvilor.loansapp.widget.MyGridView;
import com.solvilor.loansapp.widget.PhotoDialog;
import com.solvilor.loansapp.zhentianloansapp.adapter.ReimbursementAdapter;
import com.solvilor.loansapp.zhentianloansapp.adapter.UploadPicAdapter;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * 报销申请：逐条添加报销明细(日期、事由、单据张数、金额、说明、票据照片)，合计后一起提交；
 * 照片逐张上传，明细带上传后的地址(piclist，ReimbursementAdapter 按它显示)
 */
public class ReimbursementActivity extends ApplyFormActivity {

    private TextView tv_occurDate, tv_totalFee;
    private ContainsEmojiEditText et_reimbuseReason, et_billsQty, et_reimburseFee, et_reimburseRmk;
    private RecyclerView rv_list;
    private ReimbursementAdapter adapter;
    /**
     * Sum of the fees as parsed in addItem; only addItem changes it.
     */
    private BigDecimal totalFee = BigDecimal.ZERO;
    private MyGridView gv_img;
    private UploadPicAdapter picAdapter;
    // 当前明细的照片，最后一项是“添加照片”
    private ArrayList<String> pics = new ArrayList<>(Collections.singletonList(""));
    /**
     * PhotoDialog is given this handler with the codes 1 and 2: message 1 opens the picker with
     * its default settings, message 2 with the explicit arguments false, 1, 1, 9.
     */
    private Handler myHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PictureSelectorUtils.picSelect(ReimbursementActivity.this);
                    break;
                case 2:
                    PictureSelectorUtils.picSelect(ReimbursementActivity.this, false, 1, 1, 9);
                    break;
            }
            return false;
        }
    });

    public ReimbursementActivity() {
        super(R.layout.zt_act_reimbursement, "报销申请", "zs/office/approvalManagement/reimburseApplyV1");
    }

    @Override
    protected void findFields() {
        tv_occurDate = dateField(R.id.tv_occurDate, false);
        et_reimbuseReason = (ContainsEmojiEditText) findViewById(R.id.et_reimbuseReason);
        et_billsQty = (ContainsEmojiEditText) findViewById(R.id.et_billsQty);
        et_reimburseFee = (ContainsEmojiEditText) findViewById(R.id.et_reimburseFee);
        et_reimburseRmk = (ContainsEmojiEditText) findViewById(R.id.et_reimburseRmk);
        clickable(R.id.tv_add);
        tv_totalFee = (TextView) findViewById(R.id.tv_totalFee);

        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setNestedScrollingEnabled(false);
        adapter = new ReimbursementAdapter(this);
        rv_list.setAdapter(adapter);

        gv_img = (MyGridView) findViewById(R.id.gv_img);
        picAdapter = new UploadPicAdapter(this, pics, R.layout.item_upload);
        picAdapter.setOnCustomListener(new OnCustomListener() {
            @Override
            public void onCustomerListener(View view, int position) {
                // A tap on a delete mark removes that entry; any other tap counts only at the last
                // position, the placeholder, where it opens the photo dialog.
                if (view.getId() == R.id.delete_markView) {
                    pics.remove(position);
                    picAdapter.notifyDataSetChanged();
                } else if (position == pics.size() - 1) {
                    PhotoDialog.doPhotoAction(ReimbursementActivity.this, myHandler, "", 1, 2);
                }
            }
        });
        gv_img.setAdapter(picAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked file is posted separately, using the Android Q copy path when set and the
        // original path otherwise; each reply is handled in onSuccess.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
                String path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
                HttpUtil.multiPictureUploadOne2(this, "zs/v1/zimgOpr/upload", new File(path), getUserData().getTid(), true);
            }
        }
    }

    @Override
    protected void onFieldClick(View v) {
        // tv_add
        if (isEmpty(tv_occurDate, "请选择费用日期")
                || isEmpty(et_reimbuseReason, "请填写报销事由")
                || isEmpty(et_billsQty, "请填写单据张数")
                || isEmpty(et_reimburseFee, "请填写报销金额")) {
            return;
        }
        addItem();
    }

    /**
     * Only the item list is required here, because each item's own fields are checked when it is
     * added.
     */
    @Override
    protected boolean incomplete() {
        if (adapter.getDataList().isEmpty()) {
            showToast("请添加报销明细");
            return true;
        }
        return false;
    }

    private void addItem() {
        BigDecimal fee;
        try {
            // The fee is parsed before anything is built, so text such as "12.5.3" is refused with
            // a toast and leaves the list and the total untouched.
            fee = new BigDecimal(et_reimburseFee.getText().toString());
        } catch (NumberFormatException e) {
            showToast("请填写正确的报销金额");
            return;
        }
        ReimbursementInfoVo vo = new ReimbursementInfoVo();
        vo.setOccurDate(tv_occurDate.getText().toString());
        vo.setReimbuseReason(et_reimbuseReason.getText().toString());
        vo.setBillsQty(et_billsQty.getText().toString());
        // The item keeps the fee text as typed, while the total adds the parsed BigDecimal.
        vo.setReimburseFee(et_reimburseFee.getText().toString());
        vo.setReimburseRmk(et_reimburseRmk.getText().toString());
        // A new ArrayList is needed because subList is only a view and the clear below would empty
        // it too; e.g. pics = [a, b, placeholder] gives piclist [a, b] and photos "a,b".
        vo.setPiclist(new ArrayList<>(pics.subList(0, pics.size() - 1)));
        vo.setPhotos(TextUtils.join(",", vo.getPiclist()));
        adapter.addAll(Collections.singletonList(vo));
        totalFee = totalFee.add(fee);
        tv_totalFee.setText(totalFee.toPlainString());

        tv_occurDate.setText("");
        et_reimbuseReason.setText("");
        et_billsQty.setText("");
        et_reimburseFee.setText("");
        et_reimburseRmk.setText("");
        // Clearing this sublist drops every uploaded photo but keeps the placeholder as the only
        // entry.
        pics.subList(0, pics.size() - 1).clear();
        picAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/v1/zimgOpr/upload":
                // Inserting at size()-1 keeps the placeholder last; an upload that finishes after
                // its item was added lands in the next item's photos.
                pics.add(pics.size() - 1, new Gson().fromJson(json, UploadImageObj.class).getUrl());
                picAdapter.notifyDataSetChanged();
                break;
            default:
                super.onSuccess(json, path);
                break;
        }
    }

    @Override
    protected void putParams(HashMap<String, String> params) {
        params.put("totalFee", totalFee.toPlainString());
        params.put("dtls", new Gson().toJson(adapter.getDataList()));
    }
}
