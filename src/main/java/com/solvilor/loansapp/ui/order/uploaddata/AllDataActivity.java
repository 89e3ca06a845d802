/*
 * Edits one material category of an order. Each template item shows the files already on the
 * server, local files waiting in cache, and a trailing add entry. Locally picked or recorded files
 * are written to a cache keyed by order, category and user right away. Saving posts the form data
 * first. The response then triggers deletion of removed server files, and after that either
 * finishes (temporary save) or uploads the cached files one at a time. Each upload removes its
 * file from the cache and starts the next, until none remain. For the GPS and insurance
 * categories, cached files are tied to the record id that the save returns.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.OnCustomItemListener;
import com.solvilor.loansapp.adapter.order.DataRecyclerViewAdapter;
import com.solvilor.loansapp.adapter.order.VehAdapter;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.obj.gps.OrderGpsVo;
import com.solvilor.loansapp.obj.insurance.OrderInsuranceVo;
import com.solvilor.loansapp.obj.order.DataInfoVo;
import com.solvilor.loansapp.obj.order.OrderBiztemplateItemVo;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.obj.order.OrderDetailsVo;
import com.solvilor.loansapp.obj.order.UpdataChildVo;
import com.solvilor.loansapp.obj.update_3_9.CustomerVehicleVo;
import com.solvilor.loansapp.ui.other.LookPicActivity;
import com.solvilor.loansapp.util.BitmapUtil;
import com.solvilor.loansapp.util.PictureUtils;
import com.solvilor.loansapp.util.RecycleViewDivider;
import com.solvilor.loansapp.util.ScreenUtils;
import com.solvilor.loansapp.util.VerifyUtil;
import com.solvilor.loansapp.widget.UploadProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 按资料项上传照片、视频的资料页（非网页模板的资料，以及新增/编辑GPS、保单）。
 * 新拍的文件先缓存在本地，提交时逐个上传；暂存或不上传的留给"订单资料上传"页。
 */
public class AllDataActivity extends BaseActivity implements View.OnClickListener, OnCustomItemListener {

    /**
     * Request code for the insurance details screen, whose result replaces mOrderInsuranceVo.
     */
    private static final int REQUEST_INSURANCE = 10114;
    /**
     * Request code for the vehicle screen; its result reloads the material list.
     */
    private static final int REQUEST_VEHICLE = 10115;
    /**
     * All taken from the intent map in getData. code chooses the category and controls which
     * panels show.
     */
    private String title, code, mSerialNo, userId, name, orderNo, isInhand, isUploadData;
    private OrderDetailsVo detailsVo;
    private OrderGpsVo mOrderGpsVo;
    private OrderInsuranceVo mOrderInsuranceVo;
    private DataInfoVo mDataInfoVo;
    private ArrayList<OrderBiztemplateItemVo> listobj;
    private DataRecyclerViewAdapter adapter;
    private RecyclerView data_recy, veh_recy;
    private LinearLayout ll_gps, ll_insurance, ll_bottom;
    private EditText et_gpsNo, et_gpsSupplier, et_installerPostion;
    private TextView tv_insurance;
    private boolean isdelete;  // 能否添加、删除资料
    /**
     * Index of the template item last tapped. addUploadData adds files to this item, so it must be
     * set before a picker is opened.
     */
    private int pIndex;
    private ArrayList<String> picIdList;  // 删除的服务端文件id
    /**
     * Stays "" for ordinary material, which is what ofRecord compares untagged cached files
     * against.
     */
    private String gpsOrInsurce = "";  // GPS/保单记录id
    private boolean isCachePicData;  // 暂存：只保存资料，文件留在缓存
    private boolean allowMobile;  // 非Wi-Fi下已同意上传
    private UploadProgressDialog mDialog;
    /**
     * File count when the progress dialog was created; later progress is measured against it.
     */
    private int totalNum;

    public AllDataActivity() {
        super(R.layout.act_all_data);
    }

    @Override
    protected void getData() {
        picIdList = new ArrayList<>();
        listobj = new ArrayList<>();
        HashMap<String, Object> maps = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
        title = (String) maps.get("title");
        code = (String) maps.get("code");
        mSerialNo = (String) maps.get("series_no");
        userId = (String) maps.get("userId");
        name = (String) maps.get("name");
        orderNo = (String) maps.get("orderNo");
        isInhand = (String) maps.get("isInhand");
        isUploadData = (String) maps.get("isUploadData");
        detailsVo = (OrderDetailsVo) maps.get("detailsVo");
        mOrderGpsVo = (OrderGpsVo) maps.get("orderGpsVo");
        mOrderInsuranceVo = (OrderInsuranceVo) maps.get("orderInsuranceVo");
        // If both records were passed, the insurance id overwrites the GPS id.
        if (mOrderGpsVo != null) {
            gpsOrInsurce = mOrderGpsVo.getTid();
        }
        if (mOrderInsuranceVo != null) {
            gpsOrInsurce = mOrderInsuranceVo.getTid();
        }
        // Creates an empty cache map on first use, so cacheData and removeUploaded can call
        // map.get without a null map.
        if (getUploadChild(cacheKey()) == null) {
            setUploadChild(new HashMap<String, UpdataChildVo>(), cacheKey());
        }
    }

    /**
     * Plain concatenation. For example, order S1, code gps and user U2 give "S1gpsU2".
     */
    private String cacheKey() {
        return mSerialNo + code + getUserData().getTid();
    }

    @Override
    protected void findView() {
        tv_title.setText(title);
        data_recy = (RecyclerView) findViewById(R.id.data_recy);
        data_recy.setLayoutManager(new LinearLayoutManager(this));
        data_recy.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1,
                Color.parseColor("#F2F2F2")));
        veh_recy = (RecyclerView) findViewById(R.id.veh_recy);
        veh_recy.setLayoutManager(new LinearLayoutManager(this));
        ll_gps = (LinearLayout) findViewById(R.id.ll_gps);
        et_gpsNo = (EditText) findViewById(R.id.et_gpsNo);
        et_gpsSupplier = (EditText) findViewById(R.id.et_gpsSupplier);
        et_installerPostion = (EditText) findViewById(R.id.et_installerPostion);
        ll_insurance = (LinearLayout) findViewById(R.id.ll_insurance);
        tv_insurance = (TextView) findViewById(R.id.tv_insurance);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        ll_insurance.setOnClickListener(this);

        // 订单本人（可在App编辑资料）或资料在手且需上传时可编辑，完成审批后只读
        if (userId.equals(getUserData().getTid()) && "1".equals(getUserData().getBeAppEditMaterial())) {
            isdelete = true;
        } else {
            isdelete = "1".equals(isInhand) && "1".equals(isUploadData);
        }
        // The completed-approval state overrides both rules above and makes the page read-only.
        if (detailsVo != null && "完成审批".equals(detailsVo.getOrder().getOrderState())) {
            isdelete = false;
        }
        ll_bottom.setVisibility(isdelete ? View.VISIBLE : View.GONE);
        // 客户车产：可编辑时标题栏右侧添加车辆
        if ("cust_vehicle".equals(code) && isdelete) {
            tv_right.setText("添加车辆");
            tv_right.setOnClickListener(this);
        }

        if ("gps".equals(code)) {
            ll_gps.setVisibility(View.VISIBLE);
            if (mOrderGpsVo != null) {
                et_gpsNo.setText(mOrderGpsVo.getGpsNo());
                et_gpsSupplier.setText(mOrderGpsVo.getGpsSupplier());
                et_installerPostion.setText(mOrderGpsVo.getInstallerPostion());
            }
            // The GPS fields are filled even when read-only, but can only be typed in when editing
            // is allowed.
            et_gpsNo.setEnabled(isdelete);
            et_gpsSupplier.setEnabled(isdelete);
            et_installerPostion.setEnabled(isdelete);
        } else if ("insurance".equals(code)) {
            ll_insurance.setVisibility(View.VISIBLE);
            tv_insurance.setText(mOrderInsuranceVo == null ? "未填写" : "已填写");
        }

        // 编辑已有GPS/保单时用它自带的照片分组，其余向服务端取资料模板
        List<OrderBiztemplateItemVo> items = null;
        if (mOrderGpsVo != null) {
            items = mOrderGpsVo.getOrderBiztemplateItemList();
        } else if (mOrderInsuranceVo != null) {
            items = mOrderInsuranceVo.getOrderBiztemplateItemList();
        }
        if (items != null) {
            listobj.addAll(items);
            initDataInfo();
        } else {
            // The template comes back in onSuccess, which then calls initDataInfo.
            getOrderUploadFile();
        }
    }

    @Override
    protected void refreshView() {

    }

    private void getOrderUploadFile() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", mSerialNo);
        map.put("type", code);
        HttpUtil.httpPost(this, "zs/v1/materials/getOrderUploadFileV2_4", map);
    }

    // 服务端资料加上本地缓存里的文件，末尾加一个添加入口
    private void initDataInfo() {
        // A missing map or category entry simply means no cached files are merged.
        HashMap<String, UpdataChildVo> map = getUploadChild(cacheKey());
        UpdataChildVo cached = map == null ? null : map.get(code);
        for (OrderBiztemplateItemVo item : listobj) {
            // Gives items without files an empty list, so the add entry below always has somewhere
            // to go.
            if (item.getOrderDataList() == null) {
                item.setOrderDataList(new ArrayList<OrderDataListVo>());
            }
            for (OrderDataListVo vo : item.getOrderDataList()) {
                // 视频1 图片2 文件0，服务端已有的资料imageType为1
                if (".mp4".equals(vo.getDataType())) {
                    vo.setFileType(1);
                } else if (".png".equals(vo.getDataType()) || ".jpeg".equals(vo.getDataType())
                        || ".jpg".equals(vo.getDataType()) || ".gif".equals(vo.getDataType())) {
                    vo.setFileType(2);
                } else {
                    vo.setFileType(0);
                }
                vo.setImageType(1);
            }
            // Cached local files are appended to the item only when they belong to this item and
            // to the record shown on this page.
            if (cached != null) {
                for (OrderDataListVo vo : cached.getList()) {
                    if (item.getBiztemplateItemid().equals(vo.getBiztemplateItemid()) && ofRecord(vo, gpsOrInsurce)) {
                        item.getOrderDataList().add(vo);
                    }
                }
            }
            // Sentinel add entry (fileType -1). It is always the last child, which the click
            // handler and addUploadData rely on.
            OrderDataListVo last = new OrderDataListVo();
            last.setFileType(-1);
            last.setImageType(0);
            last.setTid("");
            last.setUrl("");
            last.setIcon("");
            item.getOrderDataList().add(last);
        }
        adapter = new DataRecyclerViewAdapter(this, listobj, ScreenUtils.getScreenWidth(this));
        adapter.setFlag("");
        adapter.setCode(code);
        adapter.setIsdelete(isdelete);
        adapter.setOnCustomItemListener(this);
        data_recy.setAdapter(adapter);
    }

    @Override
    public void OnCustomItemListener(View v, int parentPostion, int childPosition) {
        // Hides the keyboard first, so a GPS field being edited does not stay open over the
        // picker.
        hideKeyboard(v);
        pIndex = parentPostion;
        ArrayList<OrderDataListVo> items = listobj.get(parentPostion).getOrderDataList();
        switch (v.getId()) {
            case R.id.ll_img:
                // Only the last child is the add entry, and it opens the picker only when editing
                // is allowed. Any other child opens its file.
                if (childPosition == items.size() - 1) {
                    if (isdelete) {
                        PictureUtils.doPickPhotoAction(this, mSerialNo, mOnHanlderResultCallback, true, "");
                    }
                } else {
                    openFile(items.get(childPosition));
                }
                break;
            case R.id.delete_markView:
                // The add entry cannot be deleted.
                if (childPosition != items.size() - 1) {
                    OrderDataListVo vo = items.remove(childPosition);
                    // Server files (imageType 1) have their ids queued for deletion on submit.
                    // Local files are just dropped, and cacheData rewrites the cache without them.
                    if (vo.getImageType() == 1) {
                        picIdList.add(vo.getTid());
                    }
                    cacheData();
                    adapter.notifyItemChanged(parentPostion);
                }
                break;
        }
    }

    private void openFile(OrderDataListVo vo) {
        if (vo.getFileType() == 1) {  // 视频
            playvideo(vo.getImageType() == 1 ? vo.getUrl() : "file://" + vo.getUrl());
        } else if (vo.getFileType() == 2) {  // 图片，在全部图片里浏览
            ArrayList<OrderDataListVo> pics = new ArrayList<>();
            // q becomes the tapped picture's index among every picture with a URL across all
            // items. For example, tapping the first picture of the second item, after two pictures
            // in the first item, gives q = 2.
            int q = 0;
            for (OrderBiztemplateItemVo item : listobj) {
                for (OrderDataListVo odlv : item.getOrderDataList()) {
                    if (odlv.getFileType() == 2 && !TextUtils.isEmpty(odlv.getUrl())) {
                        if (odlv.getTid().equals(vo.getTid())) {
                            q = pics.size();
                        }
                        pics.add(odlv);
                    }
                }
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("curposition", q);
            map.put("picUrl", pics);
            startActivity(LookPicActivity.class, map);
        } else {  // 文档
            startActivity(BrowserActivity.class, vo.getUrl());
        }
    }

    // 新拍或选的文件加到当前资料项的添加入口前
    private void addUploadData(String url, String icon, int fileType) {
        ArrayList<OrderDataListVo> items = listobj.get(pIndex).getOrderDataList();
        OrderDataListVo data = new OrderDataListVo();
        data.setImageType(0);
        data.setFileType(fileType);
        data.setUrl(url);
        data.setIcon(icon);
        data.setSerialNo(mSerialNo);
        // Temporary id made from the time in millis and the list size. For example, 5000 and size
        // 3 give "50003"; removeUploaded later matches on it.
        data.setTid(System.currentTimeMillis() + "" + items.size());
        data.setBiztemplateItemid(listobj.get(pIndex).getBiztemplateItemid());
        data.setBiztemplateItemName(listobj.get(pIndex).getBiztemplateItemName());
        data.setDataType(fileType == 1 ? ".mp4" : ".png");
        data.setDataInfoType(code);
        // Inserts just before the add entry, keeping that entry last.
        items.add(items.size() - 1, data);
        cacheData();
        adapter.notifyItemChanged(pIndex);
    }

    // 本地未上传的文件存入缓存，"订单资料上传"页据此补传；订单其他GPS设备、保单的文件留在缓存里
    private void cacheData() {
        cacheData(gpsOrInsurce);
    }

    // shown：本页显示的是哪条记录的缓存文件（新记录保存后才有id）
    private void cacheData(String shown) {
        // Rebuilds this category's cache entry. Files of other records are kept, and the shown
        // record's files are replaced by what is on screen now.
        HashMap<String, UpdataChildVo> map = getUploadChild(cacheKey());
        UpdataChildVo updataChildVo = new UpdataChildVo();
        updataChildVo.setBiztemplateCode(code);
        updataChildVo.setList(new ArrayList<OrderDataListVo>());
        if (map.get(code) != null) {
            for (OrderDataListVo odvo : map.get(code).getList()) {
                if (!ofRecord(odvo, shown)) {
                    updataChildVo.getList().add(odvo);
                }
            }
        }
        // GPS设备、保单的文件有了记录id才缓存（保存后的回答里缓存）
        boolean waitsForId = ("gps".equals(code) || "insurance".equals(code)) && TextUtils.isEmpty(gpsOrInsurce);
        for (OrderBiztemplateItemVo item : listobj) {
            for (OrderDataListVo odvo : item.getOrderDataList()) {
                // Only local files (imageType 0) with a path are cached. Server files and the add
                // entry are skipped.
                if (odvo.getImageType() == 0 && !TextUtils.isEmpty(odvo.getUrl()) && !waitsForId) {
                    if (!TextUtils.isEmpty(gpsOrInsurce)) {
                        // Tags each file with the record id, so ofRecord can later tell one GPS
                        // device or policy from another.
                        odvo.setGpsOrInsurace(gpsOrInsurce);
                    }
                    updataChildVo.getList().add(odvo);
                }
            }
        }
        map.put(code, updataChildVo);
        setUploadChild(map, cacheKey());
        setcacheUcv(mSerialNo, code, name, orderNo, getUserData().getTid());
    }

    /**
     * Local files of this category that belong to the record shown, in cache order. startUpload
     * always uploads the first one.
     */
    private ArrayList<OrderDataListVo> getCurrentCacheList() {
        HashMap<String, UpdataChildVo> map = getUploadChild(cacheKey());
        ArrayList<OrderDataListVo> list = new ArrayList<>();
        if (map.get(code) != null) {
            for (OrderDataListVo vo : map.get(code).getList()) {
                if (ofRecord(vo, gpsOrInsurce)) {
                    list.add(vo);
                }
            }
        }
        return list;
    }

    // 缓存文件是否属于该GPS设备、保单记录（一般资料没有记录id）
    private static boolean ofRecord(OrderDataListVo vo, String record) {
        // A missing tag counts as "". For example, an untagged file matches record "" but not a
        // saved record id.
        return record.equals(vo.getGpsOrInsurace() == null ? "" : vo.getGpsOrInsurace());
    }

    // 上传成功的文件移出缓存
    private void removeUploaded(String tid) {
        HashMap<String, UpdataChildVo> map = getUploadChild(cacheKey());
        // Assumes the category entry exists. That holds because uploads only start from files that
        // cacheData put there.
        ArrayList<OrderDataListVo> list = map.get(code).getList();
        // Walks backwards so removing an element does not skip the next one.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (tid.equals(list.get(i).getTid())) {
                list.remove(i);
            }
        }
        setUploadChild(map, cacheKey());
        setcacheUcv(mSerialNo, code, name, orderNo, getUserData().getTid());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:  // 添加车辆
                openVehicle(1, null);
                break;
            case R.id.ll_insurance:
                startActivityForResult(InsuranceDetailsActivity.class,
                        mOrderInsuranceVo == null ? new OrderInsuranceVo() : mOrderInsuranceVo, REQUEST_INSURANCE);
                break;
            case R.id.tv_save:  // 暂存
                hideKeyboard(v);
                // The flag decides what happens after the save response: finish, or upload cached
                // files.
                isCachePicData = true;
                submitData();
                break;
            case R.id.tv_submit:  // 提交
                hideKeyboard(v);
                isCachePicData = false;
                submitData();
                break;
        }
    }

    // 车产页：flag 1 添加，2 查看/编辑该车辆
    private void openVehicle(int flag, CustomerVehicleVo vehicle) {
        HashMap<String, Object> veh = new HashMap<>();
        veh.put("mDataInfoVo", mDataInfoVo);
        veh.put("code", code);
        veh.put("series_no", mSerialNo);
        veh.put("userId", userId);
        veh.put("isInhand", isInhand);
        veh.put("isUploadData", isUploadData);
        veh.put("flag", flag);
        veh.put("mCustomerVehicleVo", vehicle);
        startActivityForResult(AddVehActivity.class, veh, REQUEST_VEHICLE);
    }

    private void submitData() {
        String json;
        // A GPS number is required. An empty tid means the server is creating a new GPS record.
        if ("gps".equals(code)) {
            if (TextUtils.isEmpty(et_gpsNo.getText().toString().trim())) {
                showToast("请填写GPS编号");
                return;
            }
            HashMap<String, String> gps = new HashMap<>();
            gps.put("tid", gpsOrInsurce);
            gps.put("gpsNo", et_gpsNo.getText().toString().trim());
            gps.put("gpsSupplier", et_gpsSupplier.getText().toString().trim());
            gps.put("installerPostion", et_installerPostion.getText().toString().trim());
            json = new Gson().toJson(gps);
        } else if ("insurance".equals(code)) {
            if (mOrderInsuranceVo == null) {
                showToast("请填写保险明细");
                return;
            }
            json = new Gson().toJson(mOrderInsuranceVo);
        } else {
            // With no template loaded, an empty JSON object is sent.
            json = mDataInfoVo == null ? "{}" : new Gson().toJson(mDataInfoVo);
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", getUserData().getTid());
        map.put("orderId", mSerialNo);
        map.put("type", code);
        map.put("AppOrderMaterial", json);
        // The response continues in onSuccess: record id, then deletions, then finish or upload.
        HttpUtil.httpPost(this, "zs/v1/materials/saveUpdateMaterialV2_4", map);
    }

    // 删除服务端上已移除的文件
    private void deleteData() {
        // Sends the queued ids with no files. deleteData passes 0 where startUpload passes 1,
        // matching the requestCode check in the three-argument onSuccess.
        HttpUtil.multiPictureUpload(this, "zs/v1/materials/saveUpdateMaterialPhoneV2_4", "", new File[0],
                new Gson().toJson(picIdList), getUserData().getTid(), mSerialNo, code, false, "del", gpsOrInsurce, 0, "");
    }

    // 逐个上传缓存里的文件，传完即提交成功
    private void startUpload() {
        // Reads the cache again on every call, so each successful upload shrinks the list until it
        // is empty and the page finishes.
        ArrayList<OrderDataListVo> list = getCurrentCacheList();
        if (list.size() == 0) {
            finishOk();
            return;
        }
        // Off Wi-Fi, the user is asked once. After they agree, allowMobile skips the question for
        // the rest of the queue.
        if (!VerifyUtil.isWifi(this) && !allowMobile) {
            UploadDataActivity.confirmMobileUpload(this, new Runnable() {
                @Override
                public void run() {
                    allowMobile = true;
                    startUpload();
                }
            });
            return;
        }
        // The dialog is created once per run. For example, 3 files show progress 0, 1 and 2 before
        // each upload.
        if (mDialog == null) {
            totalNum = list.size();
            mDialog = new UploadProgressDialog(this);
            mDialog.setMessage("上传文件中...");
            mDialog.setMax(totalNum);
            mDialog.show();
        }
        mDialog.setProgress1(totalNum - list.size());
        // Always the oldest cached file, the same one removeUploaded removes after success.
        OrderDataListVo vo = list.get(0);
        HttpUtil.multiPictureUpload(this, "zs/v1/materials/saveUpdateMaterialPhoneV2_4", vo.getBiztemplateItemid(),
                new File[]{new File(vo.getUrl())}, "", getUserData().getTid(), mSerialNo, code, false, "add",
                gpsOrInsurce, 1, "");
    }

    private void finishOk() {
        dismissDialog();
        showToast("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSuccess(String json, String path) {
        switch (path) {
            case "zs/v1/materials/getOrderUploadFileV2_4":
                // Replaces the item list with the server template; a null template or list leaves
                // it empty.
                mDataInfoVo = new Gson().fromJson(json, DataInfoVo.class);
                listobj.clear();
                if (mDataInfoVo != null && mDataInfoVo.getOrderBiztemplateItemList() != null) {
                    listobj.addAll(mDataInfoVo.getOrderBiztemplateItemList());
                }
                // 客户车产：列出客户名下的车辆，点开可编辑、删除
                if ("cust_vehicle".equals(code) && mDataInfoVo != null && mDataInfoVo.getCustomerVehicleList() != null) {
                    final List<CustomerVehicleVo> vehicles = mDataInfoVo.getCustomerVehicleList();
                    VehAdapter vehAdapter = new VehAdapter(this, vehicles, ScreenUtils.getScreenWidth(this));
                    vehAdapter.setOnItemClickListener(new VehAdapter.OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            openVehicle(2, vehicles.get(postion));
                        }
                    });
                    veh_recy.setAdapter(vehAdapter);
                }
                // Merges cached files and builds the adapter, also after a reload triggered by the
                // vehicle screen.
                initDataInfo();
                break;
            case "zs/v1/materials/saveUpdateMaterialV2_4":
                // GPS、保单返回记录id，文件上传时关联到该记录
                if ("gps".equals(code) || "insurance".equals(code)) {
                    // Keeps the previous id ("" for a new record), so cacheData drops those
                    // entries and re-adds the shown files tagged with the new id.
                    String shown = gpsOrInsurce;
                    gpsOrInsurce = json;
                    cacheData(shown);
                }
                // Deletions always go first. Without any, a temporary save finishes, and a submit
                // starts uploading.
                if (picIdList.size() > 0) {
                    deleteData();
                } else if (isCachePicData) {
                    finishOk();
                } else {
                    startUpload();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String json, String path, int requestCode) {
        switch (path) {
            case "zs/v1/materials/saveUpdateMaterialPhoneV2_4":
                // Code 1 is a finished upload. Any other code means the deletion call succeeded,
                // so the queued ids are cleared.
                if (requestCode == 1) {
                    removeUploaded(getCurrentCacheList().get(0).getTid());
                } else {
                    picIdList.clear();
                }
                // A temporary save finishes after the deletions; a submit goes on to the next
                // upload.
                if (isCachePicData) {
                    finishOk();
                } else {
                    startUpload();
                }
                break;
        }
    }

    @Override
    public void onFail(BaseModel baseModel, String msg) {
        super.onFail(baseModel, msg);
        // A failure stops the chain. Files not yet uploaded stay in the cache.
        dismissDialog();
    }

    @Override
    public void onCancel(String errorMsg) {
        super.onCancel(errorMsg);
        dismissDialog();
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every case below reads data, so cancelled results return before reaching it.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 10:  // 录制视频，截一帧做缩略图
                String videoPath = data.getStringExtra("video_uri");
                String iconPath = OtherFinals.DIR_IMG + System.currentTimeMillis() + "video_pic.png";
                Bitmap bitmap = getVideoThumbnail(videoPath);
                // The video is added only if its thumbnail was saved; otherwise the recording is
                // ignored.
                if (BitmapUtil.saveBitmap2file(bitmap, iconPath)) {
                    addUploadData(videoPath, iconPath, 1);
                }
                break;
            case REQUEST_VEHICLE:  // 车产已保存，重新加载
                // The vehicle screen saved its changes, so the list is fetched again.
                getOrderUploadFile();
                break;
            case REQUEST_INSURANCE:  // 保险明细
                // The details are only held here. They reach the server on the next save as the
                // material JSON.
                mOrderInsuranceVo = (OrderInsuranceVo) data.getSerializableExtra("data");
                tv_insurance.setText("已填写");
                break;
        }
    }

    /**
     * Each picked photo is added to the current item as a picture (fileType 2) with no icon.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList != null) {
                for (PhotoInfo info : resultList) {
                    addUploadData(info.getPhotoPath(), "", 2);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(errorMsg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog left open when the page closes mid-upload.
        dismissDialog();
    }
}
