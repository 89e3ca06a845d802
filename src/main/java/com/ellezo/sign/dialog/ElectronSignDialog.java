/*
 * Runs the electronic-signature step of a contract: a prompt dialog, an optional hand-drawn
 * signature, an image upload, and a POST that records the signature on the server. Confirming the
 * prompt picks the path from the bean's sign method. "0" posts straight away with no picture,
 * while "1" opens SignDrawDialog, uploads its image through SignFileUpload and then posts with the
 * returned file name. serverListener handles the server reply and passes the returned data to the
 * SignResultCallback. The fields dialog, request, fileUploader and signDrawDialog are replaced on
 * each pass and shared between these steps.
 */
package com.ellezo.sign.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellezo.sign.R;
import com.ellezo.sign.callback.MultiUploadCallback;
import com.ellezo.sign.callback.SignResultCallback;
import com.ellezo.sign.callback.UploadCallback;
import com.ellezo.sign.config.Config;
import com.ellezo.sign.entity.ElectronSignBean;
import com.ellezo.sign.entity.UploadPicBean;
import com.ellezo.sign.http.CallServer;
import com.ellezo.sign.http.Result;
import com.ellezo.sign.http.SimpleHttpListener;
import com.ellezo.sign.http.StringRequest;
import com.ellezo.sign.util.SessionUtils;
import com.ellezo.sign.util.SignFileUpload;
import com.ellezo.sign.util.Toast;
import com.ellezo.sign.util.Urls;
import com.yolanda.nohttp.RequestMethod;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电子签名弹窗
 */
public class ElectronSignDialog {
    //提交签名请求的标识
    private static final int WHAT_SUBMIT_SIGN = 1;

    public Activity activity;
    public Dialog dialog;
    SignFileUpload fileUploader;
    SignResultCallback resultCallback;
    ElectronSignBean signBean;
    StringRequest request;
    /**
     * Holds the data string from the last successful reply. It is not reset between submissions,
     * so a reply without data passes on the previous value, which starts out empty.
     */
    String uploadedUrl = "";
    SignDrawDialog signDrawDialog;


    public ElectronSignDialog(Activity context, ElectronSignBean signBean, SignResultCallback callback) {
        this.activity = context;
        this.resultCallback = callback;
        this.signBean = signBean;
    }

    /**
     * Handles the layout like the other prompts, except that name fills the content text and the
     * hint is a fixed request to confirm signing the agreement above.
     */
    private void bindButtons(final Dialog dialog, View contentView, String name, String confrim, boolean cancelButton) {
        final TextView tv_confrim = contentView.findViewById(R.id.tv_confrim);
        if (!TextUtils.isEmpty(confrim)) {
            tv_confrim.setText(confrim);
        }
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_hint = contentView.findViewById(R.id.tv_hint);
        View vertical_line = contentView.findViewById(R.id.vertical_line);
        tv_hint.setText("请确定对以上协议进行电子签名");
        if (cancelButton == false) {
            tv_cancel.setVisibility(View.GONE);
            vertical_line.setVisibility(View.GONE);
        }
        tv_content.setText(name);
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt is closed before branching, so for an unknown sign method the user
                // sees only the toast and must reopen the prompt to try again.
                dialog.dismiss();
                if ("0".equals(signBean.getSignMethod())) {
                    submitSignature("");
                } else if ("1".equals(signBean.getSignMethod())) {
                    startDrawSign();
                } else {
                    Toast.custom(activity.getString(R.string.ellezo_sgnmethod_hint));
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //手绘签名
    private void startDrawSign() {
        // The drawing dialog is kept in a field because the callback needs it to close the sheet
        // once the user saves.
        signDrawDialog = new SignDrawDialog(activity, new MultiUploadCallback() {
            @Override
            public void onUploadSuccess(String type, List<String> paths) {
                signDrawDialog.dismissDialog();
                // Only the first saved path is uploaded. With sign type "0", SignDrawDialog builds
                // a single page, so at most one path arrives; an empty list ends the flow with a
                // toast.
                if (paths.size() != 0) {
                    uploadPicture(paths.get(0));
                } else {
                    Toast.custom("piclist size = 0");
                }
            }
        });
        // Type "0" selects the single-page plain signature mode, with no per-page texts and hidden
        // page arrows.
        signDrawDialog.setSignType("0");
        signDrawDialog.setSignTexts(null);
        signDrawDialog.setContentText("");
        signDrawDialog.show();
    }

    //上传手绘签名的图片
    private void uploadPicture(String path) {
        fileUploader = new SignFileUpload(activity, new UploadCallback() {
            @Override
            public void onDownloadFailed() {
            }

            @Override
            public void onUploadSuccess(String urlStr) {
                // The upload result string is parsed as JSON into UploadPicBean, and its
                // getFileName value is what gets submitted as signPic.
                Gson gson = new Gson();
                UploadPicBean bean = gson.fromJson(urlStr, UploadPicBean.class);
                String url = bean.getFileName();
                submitSignature(url);
            }
        });
        fileUploader.OssUpload(path, signBean);
    }


    public Dialog createDialog(Activity context, int style) {
        return new Dialog(context, style);
    }


    /**
     * Builds the JSON body from the bean plus the session's account, branch and zone values. It
     * queues the request under WHAT_SUBMIT_SIGN so serverListener can tell the reply apart.
     * signPic is added only for a non-empty argument, so the direct "0" path sends no picture
     * field at all.
     */
    public void submitSignature(String signPicUrl) {
        request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("serviceId", "H019");
            jsonObject.put("orderNo", signBean.getOrderNo());
            jsonObject.put("uniformAuthNum", SessionUtils.getAccount());
            jsonObject.put("userId", signBean.getUserId());
            jsonObject.put("userType", signBean.getUserType());
            jsonObject.put("dotNum", SessionUtils.getBrno());
            jsonObject.put("areaCode", SessionUtils.getZoneno());
            jsonObject.put("processDefKey", signBean.getProductCode());
            jsonObject.put("taskCode", signBean.getTaskCode());
            jsonObject.put("clientName", signBean.getName());
            jsonObject.put("sceneCode", signBean.getSceneCode());
            jsonObject.put("idCard", signBean.getIdcard());
            jsonObject.put("reserveMobile", signBean.getPhone());
            jsonObject.put("location", signBean.getImageAddr());
            jsonObject.put("authTaskId", signBean.getAuthTaskId());
            jsonObject.put("assurerNo", signBean.getAssurerNo());
            jsonObject.put("signMethod", signBean.getSignMethod());
            if (!TextUtils.isEmpty(signPicUrl)) {
                jsonObject.put("signPic", signPicUrl);
            }
            jsonObject.toString();
            request.setDefineRequestBodyForJson(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CallServer.getInstance().add(activity, WHAT_SUBMIT_SIGN, request, serverListener, true, false, true, Config.LoadWiat);
    }

    /**
     * Entry point of the flow: builds a fresh contract prompt at 80% of the screen width,
     * cancellable by back or an outside tap. It stores the prompt in dialog, which serverListener
     * dismisses again after a successful submit.
     */
    public void showContractDialog(String name, String confrim, boolean cancelButton) {
        dialog = createDialog(activity, R.style.Dialog_ellezo_back);
        View contentView = View.inflate(dialog.getContext(), R.layout.ellezo_icbc_estage_contract, null);
        dialog.setContentView(contentView);
        //点击空白处取消
        dialog.setCanceledOnTouchOutside(true);
        //返回键取消
        dialog.setCancelable(true);

        Display d = activity.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
        bindButtons(dialog, contentView, name, confrim, cancelButton);
        dialog.show();
    }

    private SimpleHttpListener<String> serverListener = new SimpleHttpListener<String>() {
        @Override
        public void onSucceed(int code, Result<String> result) {
            String responsehttp = result.getResult();
            try {
                JSONObject jsonObject = new JSONObject(responsehttp);
                String rescode = jsonObject.getString("code");

                // A reply counts as success only when its code field is the string "0". Any other
                // code shows the reply's msg as a toast, and the callback is not called.
                if ("0".equals(rescode)) {
                    switch (code) {
                        case WHAT_SUBMIT_SIGN:
                            if (jsonObject.has("data")) {
                                uploadedUrl = jsonObject.getString("data");
                            }
                            dialog.dismiss();
                            resultCallback.onUploadSuccess("", uploadedUrl);
                            break;
                    }

                } else {
                    Toast.custom(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The parent listener runs after the handling above, whether or not the JSON parsed.
            super.onSucceed(code, result);
        }

        @Override
        public void onFailed(int code) {
            super.onFailed(code);
        }

        @Override
        public void onFinish(int code) {
            super.onFinish(code);
        }
    };

}
