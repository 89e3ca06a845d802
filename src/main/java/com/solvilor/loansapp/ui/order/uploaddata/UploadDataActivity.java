/*
 * Uploads files held in a local cache to their order's material items, one request at a time.
 * refreshView rebuilds the list from getCacheData each time it runs and shows the count from
 * getCacheTotal. A tap on the upload button fixes totalNum, and uploadNext posts the first file it
 * finds still queued. onSuccess for that path drops the file through removeCurrent, counts it and
 * calls uploadNext again, so the chain runs until no cached list holds a file. onFail and onCancel
 * close the progress dialog and reload the list without calling uploadNext, which stops the chain
 * with the remaining files still cached.
 */
package com.solvilor.loansapp.ui.order.uploaddata;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvilor.loansapp.BaseActivity;
import com.solvilor.loansapp.R;
import com.solvilor.loansapp.adapter.UploadDataAdapter;
import com.solvilor.loansapp.net.HttpUtil;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.obj.CacheObj;
import com.solvilor.loansapp.obj.order.OrderDataListVo;
import com.solvilor.loansapp.obj.order.UpdataChildVo;
import com.solvilor.loansapp.util.NoDataUtil;
import com.solvilor.loansapp.util.VerifyUtil;
import com.solvilor.loansapp.widget.UploadProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单资料上传：非Wi-Fi时暂存在本地的照片、视频，逐个上传到对应订单的资料项
 */
public class UploadDataActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv_list;
    private LinearLayout ll_nodata;
    private TextView tv_total;
    /**
     * The adapter holds this same instance, so refreshView clears and refills it instead of
     * assigning a new list.
     */
    private ArrayList<CacheObj> list;
    private UploadDataAdapter adapter;
    private UploadProgressDialog mDialog;
    private CacheObj currentObj;  // 正在上传的文件所属的缓存
    private OrderDataListVo currentVo;  // 正在上传的文件
    /**
     * totalNum is taken once per tap and becomes the dialog's maximum; doneNum counts files
     * finished in this run, e.g. 2 of 5 after two successful requests.
     */
    private int totalNum, doneNum;

    public UploadDataActivity() {
        super(R.layout.act_upload_cache);
    }

    @Override
    protected void getData() {
        list = new ArrayList<>();
    }

    @Override
    protected void findView() {
        tv_title.setText("订单资料上传");
        lv_list = (ListView) findViewById(R.id.lv_list);
        ll_nodata = (LinearLayout) findViewById(R.id.ll_nodata);
        tv_total = (TextView) findViewById(R.id.tv_total);
        findViewById(R.id.tv_upload).setOnClickListener(this);
        adapter = new UploadDataAdapter(this, list, R.layout.item_upload_cache);
        lv_list.setAdapter(adapter);
    }

    @Override
    protected void refreshView() {
        list.clear();
        if (getCacheData() != null) {
            list.addAll(getCacheData().values());
        }
        // Passes true when nothing is cached, e.g. after the last file of a run was removed.
        NoDataUtil.show(lv_list, ll_nodata, list.size() < 1);
        tv_total.setText("共" + getCacheTotal() + "个文件待上传");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_upload:
                // Both counters are reset on every tap, so a second run gets its own progress
                // range.
                totalNum = getCacheTotal();
                doneNum = 0;
                if (totalNum == 0) {
                    showToast("暂无需要上传的资料");
                    return;
                }
                // On Wi-Fi the run starts at once; otherwise it starts only from the confirmation
                // dialog's continue button.
                if (VerifyUtil.isWifi(this)) {
                    uploadNext();
                } else {
                    confirmMobileUpload(this, new Runnable() {
                        @Override
                        public void run() {
                            uploadNext();
                        }
                    });
                }
                break;
        }
    }

    // 取出缓存里的下一个文件上传，没有则结束
    private void uploadNext() {
        HashMap<String, CacheObj> cacheData = getCacheData();
        if (cacheData != null) {
            // HashMap iteration has no fixed order, so which cache entry and which file go first
            // is not defined; the code only picks some non-empty list.
            for (CacheObj obj : cacheData.values()) {
                HashMap<String, UpdataChildVo> map = getUploadChild(obj.getTid());
                if (map == null) {
                    continue;
                }
                for (UpdataChildVo ucv : map.values()) {
                    // A null child or an empty list is skipped, so entries whose files are all
                    // uploaded fall through to the next one.
                    if (ucv != null && ucv.getList().size() > 0) {
                        currentObj = obj;
                        currentVo = ucv.getList().get(0);
                        // The dialog is built only for the first file of a run and reused after
                        // that; dismissDialog sets it back to null so the next run builds one with
                        // its new total.
                        if (mDialog == null) {
                            mDialog = new UploadProgressDialog(this);
                            mDialog.setMessage("上传文件中...");
                            mDialog.setMax(totalNum);
                            mDialog.show();
                        }
                        // Shows the files finished before this one, e.g. 0 for the first file and
                        // 1 for the second.
                        mDialog.setProgress1(doneNum);
                        // Each request carries exactly one file, the head of the list. The path
                        // string is also the key onSuccess matches on, and a null GpsOrInsurace is
                        // sent as an empty string.
                        File[] files = new File[]{new File(currentVo.getUrl())};
                        HttpUtil.multiPictureUpload(this, "zs/v1/materials/saveUpdateMaterialPhoneV2_4",
                                currentVo.getBiztemplateItemid(), files, "", getUserData().getTid(),
                                currentVo.getSerialNo(), currentVo.getDataInfoType(), false, "add",
                                currentVo.getGpsOrInsurace() == null ? "" : currentVo.getGpsOrInsurace(), 1, "");
                        // The next step is left to onSuccess; falling out of both loops means
                        // nothing is queued.
                        return;
                    }
                }
            }
        }
        // Also reached at once when getCacheData returns null.
        dismissDialog();
        showToast("上传成功");
        refreshView();
    }

    // 上传成功后从缓存里去掉该文件，并重算该缓存的照片、视频数
    private void removeCurrent() {
        // uploadNext sets currentObj only after getUploadChild returned a map for that tid.
        HashMap<String, UpdataChildVo> map = getUploadChild(currentObj.getTid());
        for (UpdataChildVo ucv : map.values()) {
            if (ucv != null) {
                // Walks backwards so that removing index i does not shift entries still to be
                // checked; every entry with the same tid is removed, in every child list of this
                // cache.
                for (int i = ucv.getList().size() - 1; i >= 0; i--) {
                    if (currentVo.getTid().equals(ucv.getList().get(i).getTid())) {
                        ucv.getList().remove(i);
                    }
                }
            }
        }
        // Writes the pruned map back and recounts this cache's files, so the next uploadNext and
        // refreshView no longer see the uploaded one.
        setUploadChild(map, currentObj.getTid());
        setCacheListNum(currentObj);
    }

    @Override
    public void onSuccess(String json, String path, int requestCode) {
        switch (path) {
            case "zs/v1/materials/saveUpdateMaterialPhoneV2_4":
                removeCurrent();
                // Counted after removal, so the next file's progress already includes this one.
                doneNum++;
                uploadNext();
                break;
        }
    }

    @Override
    public void onSuccess(String json, String path) {

    }

    @Override
    public void onFail(BaseModel baseModel, String msg) {
        // Neither failure nor cancel calls uploadNext, so the run stops here; refreshView then
        // shows what is still cached.
        super.onFail(baseModel, msg);
        dismissDialog();
        refreshView();
    }

    @Override
    public void onCancel(String errorMsg) {
        super.onCancel(errorMsg);
        dismissDialog();
        refreshView();
    }

    /**
     * The null check lets this run both at the end of a run and from onDestroy.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 非Wi-Fi时确认是否上传，点“继续上传”才执行 upload（本页与资料页共用）
     */
    static void confirmMobileUpload(Context context, final Runnable upload) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("当前网络不在Wi-Fi状态下,确定上传吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Only this button runs upload; the other button just closes the dialog.
        builder.setNegativeButton("继续上传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Dismissed first, so the confirmation is gone before uploadNext may show the
                // progress dialog.
                upload.run();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog so it is not left attached to the finished activity's window.
        dismissDialog();
    }
}
