/*
 * Drives the signing screen for one loan order and coordinates the remote identity checks for each
 * signer. Once the loading chain has filled electronSignBean and the task list, tapping a signer
 * starts a second chain: H021 fetches auth types, then the id card pictures load, then S074
 * records the auth. Next comes either S072 directly or camera liveness, upload, S014 and then
 * S072. After that the screen dispatches to the remaining auth steps or to contract signing.
 * Results come back as activity result codes, a local broadcast or an EventBus message. Each marks
 * the last tapped task with status "1" and rechecks whether every task is done. The shared state
 * includes electronSignBean, authlist, signNameBeanList and the tapped indices.
 */
package com.ellezo.sign.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ellezo.sign.EllezoSdk;
import com.ellezo.sign.R;
import com.ellezo.sign.adapter.SignNameAdapter;
import com.ellezo.sign.base.BaseActivity;
import com.ellezo.sign.callback.UploadCallback;
import com.ellezo.sign.config.Config;
import com.ellezo.sign.entity.AuthRecordsBean;
import com.ellezo.sign.entity.BankCardSignBean;
import com.ellezo.sign.entity.ContractsBean;
import com.ellezo.sign.entity.DotCodeBean;
import com.ellezo.sign.entity.ElectronSignBean;
import com.ellezo.sign.entity.ICBCCallBackMessage;
import com.ellezo.sign.entity.IcbcStatusMessage;
import com.ellezo.sign.entity.SfzPicBean;
import com.ellezo.sign.entity.SignNameBean;
import com.ellezo.sign.entity.UploadPicBean;
import com.ellezo.sign.entity.UploadSettingBean;
import com.ellezo.sign.entity.signObjsBean;
import com.ellezo.sign.http.Result;
import com.ellezo.sign.http.SimpleHttpListener;
import com.ellezo.sign.http.StringRequest;
import com.ellezo.sign.tools.LocationListtener;
import com.ellezo.sign.tools.LocationService;
import com.ellezo.sign.util.IntentUtil;
import com.ellezo.sign.util.PermissionPageUtils;
import com.ellezo.sign.util.SessionUtils;
import com.ellezo.sign.util.SignFileUpload;
import com.ellezo.sign.util.Toast;
import com.ellezo.sign.util.Urls;
import com.ellezo.sign.util.Utils;
import com.icbc.bas.face.defines.ILiveCheckCallback;
import com.icbc.bas.face.main.BASFaceActivity;
import com.icbc.bas.face.main.BASFaceConfig;
import com.icbc.bas.face.utils.BASFaceHelper;
import com.yolanda.nohttp.RequestMethod;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signing screen for one order. Loading runs as a chain of requests, and each success handler
 * starts the next one: getDotCode, then upload settings, then S035 parameters, then S050 sign
 * objects. Most handlers dereference electronSignBean, which is only built by the S035 step, so a
 * refresh before that step only stops the spinner.
 */
public class EnterActivity extends BaseActivity implements SignNameAdapter.SignNameCallback {

    RecyclerView recyclerView;
    TextView mOverTimeTv;
    TextView mOrderTv;
    TextView mSignTv;
    /**
     * Null until the S035 handler builds it, and rebuilt on every S035 success. Taps and auth
     * responses then fill it in, and it is handed to the record, dispatch and signing screens.
     */
    ElectronSignBean electronSignBean;
    /**
     * Reassigned by every request method, so it only ever holds the most recently built request.
     */
    private StringRequest request;
    /**
     * These are the "what" codes passed to request() and switched on in onSucceed; each value must
     * stay distinct or a response would land in the wrong branch.
     */
    private final int REQUST_LOADFILL = 1;
    private final int REQUST_GETOBJ = 3;
    private final int REQUST_UPLOADSETTING = 4;
    private final int REQUST_SFZPIC = 5;
    private final int REQUST_Way = 6;
    private final int REQUST_parameter = 7;
    private static final int REQUST_Auth = 94;
    private static final int REQUST_REAL_NAME = 97;
    private static final int REQUST_BODY = 99;
    private static final int REQUST_CHECKCONTRACT = 96;
    /**
     * Found and hidden in onCreateOptionsMenu, then shown by the S050 handler once sign objects
     * have loaded.
     */
    MenuItem ItemElectonSign;
    SignNameAdapter adapter;
    /**
     * Status of the first task with user type "0" in the tapped group. If that group has no such
     * task, the value from an earlier tap stays.
     */
    String borrowerstatus;
    /**
     * Replaced on each S050 success that carries contractTasks. It is null before the first one,
     * and the result, receiver and EventBus paths index into it.
     */
    List<SignNameBean> signNameBeanList;
    String orderNo = "";
    String assurerNo = "";
    /**
     * Remaining auth type names for the current signer. H021 fills it without mobileAuth, and
     * S072, S014 and result 909 remove entries as steps finish.
     */
    List<String> authlist = new ArrayList<>();
    boolean isRealAuth;
    boolean isvoluntarily;
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * True only for the S050 reload that follows result 257 while tasks are still open. In that
     * case the S050 handler checks the fresh list and finishes the screen when everything is
     * signed.
     */
    private boolean completeresult;
    List<ContractsBean> contractsBeanList;
    signObjsBean signObjsBean;
    /**
     * listpostion and listchildpos are the group and task index of the last tap. Later completion
     * callbacks mark exactly that task as done.
     */
    int listpostion;
    int listchildpos;
    String checkname;
    /**
     * bankcode and bankOrderNo come from getDotCode and are copied into the bean by the S035
     * handler. The bean's order number is therefore the bank order number, not the intent's.
     */
    String bankcode = "";
    String bankOrderNo = "";
    /**
     * piclocalitypath is the liveness image on the device. picnetpath is the file name returned by
     * the upload and sent by S014 and S072.
     */
    String piclocalitypath;
    String picnetpath;
    int successpos;
    /**
     * Shared completion flag, reset to true and cleared by any task whose status is not "1".
     * Several loops recompute it in the same way.
     */
    boolean issuccessresult;
    BroadcastReceiver mMessageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.ellezo_icbc_activity_enter);
    }

    @Override
    protected void findWidgets() {
        initToolbar("");
        // Registration is needed for onSignStatus to receive IcbcStatusMessage posts; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        orderNo = getIntent().getStringExtra("orderNo");
        assurerNo = getIntent().getStringExtra("assurerNo");
        // The host index defaults to 0 when the extra is absent, as it is when the screen is
        // opened through launch().
        Utils.setHost(getIntent().getIntExtra("Host",0));
        // Stores the order and assurer numbers in SessionUtils so code that reads the session sees
        // the current order.
        SessionUtils.putOrderNo(orderNo);
        SessionUtils.putAssureno(assurerNo);
        recyclerView = findView(R.id.recyclerView);
        mOverTimeTv = findView(R.id.tv_overtime);
        mOrderTv = findView(R.id.tv_order);
        mSignTv = findView(R.id.tv_sign);
        mSwipeLayout = findView(R.id.swipe_mycollection);
    }


    @Override
    protected void initComponent() {
        mOrderTv.setText(orderNo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeLayout.setColorSchemeResources(R.color.hrfaxbg_title,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Attaches the pull-to-refresh handler that reloads sign objects.
        initEvent(mSwipeLayout);
    }

    @Override
    protected void initListener() {
        // Registered before loading starts; onDestroy unregisters it, so the two calls must stay
        // paired.
        registerMessageReceiver();
        // Starts the loading chain; each success handler in httpListener triggers the next
        // request.
        loadData();
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The action_delete item opens the signing records for the loaded bean. It stays
                // hidden until S050 succeeds.
                if (item.getItemId() == R.id.action_delete) {
                    if (electronSignBean != null) {
                        SignICBCRecordActivity.launch(EnterActivity.this, electronSignBean);
                    } else {
                        Toast.custom("暂无签约纪录");
                    }
                }
                // Returns true for every item, so all toolbar menu clicks are treated as handled
                // here.
                return true;
            }
        });
    }


    @Override
    public void loadData() {
        // getDotCode is sent as a form POST with the intent's order and assurer numbers; its
        // response feeds the session values and the bank fields.
        request = new StringRequest(Urls.HOST + "loanOrder/getDotCode", RequestMethod.POST);
        request.add("orderNo", orderNo);
        request.add("assurerNo" , assurerNo);
        request(REQUST_LOADFILL, request, httpListener, true, true, true, Config.LoadWiat);
    }

    private void initEvent(SwipeRefreshLayout mSwipeLayout) {
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared so that a manual refresh only redraws the list and never finishes the
                // screen.
                completeresult = false;
                // Before S035 has built the bean, GetObjs would dereference null, so the refresh
                // just stops the spinner.
                if (electronSignBean == null) {
                    mSwipeLayout.setRefreshing(false);
                    return;
                }
                GetObjs();
            }
        });
    }

    /**
     * Posts to upload/setting with no parameters. The handler stores the image server and store
     * type, then calls getparameter.
     */
    private void setuploadpic() {
        request = new StringRequest(Urls.HOST + "upload/setting", RequestMethod.POST);
        request(REQUST_UPLOADSETTING, request, httpListener, true, true, true, Config.LoadWiat);
    }

    /**
     * Builds the S050 JSON body from bean fields and from the account, branch and area stored by
     * the getDotCode step. It must only run after electronSignBean exists.
     */
    private void GetObjs() {
        request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        try {
            JSONObject ob = new JSONObject();
            ob.put("serviceId", "S050");
            ob.put("orderNo", electronSignBean.getOrderNo());
            ob.put("bankCode", electronSignBean.getBankCode());
            ob.put("sceneCode", electronSignBean.getSceneCode());
            ob.put("processDefKey", electronSignBean.getProductCode());
            ob.put("taskCode", electronSignBean.getTaskCode());
            ob.put("uniformAuthNum", SessionUtils.getAccount());
            ob.put("dotNum", SessionUtils.getBrno());
            ob.put("areaCode", SessionUtils.getZoneno());
            ob.put("assurerNo", assurerNo);
            // paramJson is built by Utils from the whole bean, so any bean field set before this
            // call can shape it.
            ob.put("paramJson", Utils.getparamJson(electronSignBean));
            ob.toString();
            // JSON put() only throws for invalid values. If it does, the catch just logs and no
            // request is sent.
            request.setDefineRequestBodyForJson(ob);
            request(REQUST_GETOBJ, request, httpListener, true, true, true, Config.LoadWiat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the credit material pictures for the given user. It uses the bean's order number,
     * which is the bank order number set in the S035 handler.
     */
    private void getSfzPic(String userId) {
        request = new StringRequest(Urls.HOST + "creditMaterials/getSfzPic", RequestMethod.POST);
        request.add("orderNo", electronSignBean.getOrderNo());
        request.add("userId", userId);
        request.add("assurerNo", assurerNo);
        request(REQUST_SFZPIC, request, httpListener, true, true, true, Config.LoadWiat);
    }

    /**
     * S035 uses the intent's order number rather than the bank one, since the bean does not exist
     * yet.
     */
    private void getparameter() {
        request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        try {
            JSONObject ob = new JSONObject();
            ob.put("orderNo", orderNo);
            ob.put("assurerNo", assurerNo);
            ob.put("serviceId", "S035");
            ob.toString();
            request.setDefineRequestBodyForJson(ob);
            request(REQUST_parameter, request, httpListener, true, true, true, Config.LoadWiat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Adapter callback for a tapped signer task. Name and id card must be non-empty, and the
     * tapped task must be the borrower (type "0") or the group's borrower must already have status
     * "1". Example: with tasks [type 0, status 0] and [type 1, status 0], tapping the type 1 task
     * shows the borrower-first toast, while tapping the type 0 task calls AuthenticationWay.
     */
    @Override
    public void getleteback(int listpostion, int listchildpos, View v) {
        // Saved before any checks so later completion callbacks mark this task even if an earlier
        // tap was different.
        this.listpostion = listpostion;
        this.listchildpos = listchildpos;
        if (TextUtils.isEmpty(signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getName())) {
            Toast.custom("请完善姓名");
        } else {
            checkname = signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getName();
            if (!TextUtils.isEmpty(signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getIdCard())) {
                // Copies the tapped task's name, id card, mobile, bank card number, user id and
                // user type into the bean through Utils. This happens before the borrower check,
                // so the bean holds this signer even when the tap is rejected.
                Utils.AddSignBean(electronSignBean, signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getName(),
                        signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getIdCard(), signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getMobile(),
                        signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getBankCardNo(), signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getUserId(),
                        signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getUserType());
                electronSignBean.setContractBatchNo(signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getEcontractBatchno());
                // Scans the group for its first borrower task; the break stops at the first match.
                for (SignNameBean.TaskList taskList : signNameBeanList.get(listpostion).getTaskList()) {
                    if ("0".equals(taskList.getUserType())) {
                        this.borrowerstatus = taskList.getStatus();
                        break;
                    }
                }
                if ("0".equals(signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getUserType())
                        || "1".equals(borrowerstatus)) {
                    // A task whose status is already "1" is not authenticated again.
                    if ("1".equals(signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getStatus())){
                        Toast.custom("该对象已完成签约");
                    }else {
                        AuthenticationWay(signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getEcontractBatchno(),signNameBeanList.get(listpostion).getTaskList().get(listchildpos).getId());
                    }
                } else {
                    Toast.custom("请先完成主借人签约");
                }
            } else {
                Toast.custom("请完善("+checkname+"）" + "身份证号码");
            }
        }
    }

    /**
     * Keeps signTaskId on the bean because S014 sends it later. The H021 reply lists the auth
     * types required for this task and contract batch.
     */
    private void AuthenticationWay(String contractBatchno,String signTaskId) {
        electronSignBean.setSignTaskId(signTaskId);
        request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        try {
            JSONObject ob = new JSONObject();
            ob.put("serviceId", "H021");
            ob.put("orderNo", electronSignBean.getOrderNo());
            ob.put("processDefKey", electronSignBean.getProductCode());
            ob.put("taskCode", electronSignBean.getTaskCode());
            ob.put("signTaskId",signTaskId);
            ob.put("userId",electronSignBean.getUserId());
            ob.put("econtractBatchno", contractBatchno);
            ob.put("assurerNo",assurerNo);
            ob.toString();
            request.setDefineRequestBodyForJson(ob);
            request(REQUST_Way, request, httpListener, true, true, true, Config.LoadWiat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts the screen for a result with request code 124. Callers get 255 on back, 257 on
     * completion or 258 from the 258 result path.
     */
    public static void launch(Activity activity, String orderno, String assureringo) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderno);
        bundle.putString("assurerNo" , assureringo);
        IntentUtil.startActivtyForResult(activity, EnterActivity.class, bundle, 124);
    }



    /**
     * Central response router for every request code. The switch only runs when the transport
     * reports success and the JSON code is "0"; any other code shows the server msg. Parse errors,
     * including a missing required key, end in the catch and its toast.
     */
    private SimpleHttpListener<String> httpListener = new SimpleHttpListener<String>() {
        @Override
        public void onSucceed(int what, Result<String> response) {
            String result = response.getResult();
            try {
                if (response.isSucceed()) {
                    JSONObject obj = new JSONObject(result);
                    if ("0".equals(obj.getString("code"))) {
                        switch (what) {
                            case REQUST_LOADFILL:
                                DotCodeBean dotCodeBean = new Gson().fromJson(obj.getString("data"), DotCodeBean.class);
                                SessionUtils.putAccount(dotCodeBean.getAccount());
                                SessionUtils.putZoneno(dotCodeBean.getAreaCode());
                                SessionUtils.putBrno(dotCodeBean.getDotCode());
                                bankcode = dotCodeBean.getBankCode();
                                bankOrderNo = dotCodeBean.getBankOrderNo();
                                setuploadpic();
                                break;
                            case REQUST_GETOBJ:
                                // Stops the spinner and shows the records item, then rebuilds the
                                // adapter from contractTasks so each reload shows fresh server
                                // statuses.
                                JSONObject object = new JSONObject(obj.getString("data"));
                                mSwipeLayout.setRefreshing(false);
                                ItemElectonSign.setVisible(true);
                                electronSignBean.setSignMethod(object.optString("signMethod"));
                                // getString throws when istimeOut is missing, which sends the
                                // whole response to the parse-error toast.
                                if ("1".equals(object.getString("istimeOut"))) {
                                    mOverTimeTv.setVisibility(View.VISIBLE);
                                } else {
                                    mOverTimeTv.setVisibility(View.GONE);
                                }
                                if (object.has("contractTasks")) {
                                    signNameBeanList = new Gson().fromJson(object.getString("contractTasks"), new TypeToken<List<SignNameBean>>() {
                                    }.getType());
                                    adapter = new SignNameAdapter(EnterActivity.this, signNameBeanList, EnterActivity.this);
                                    recyclerView.setAdapter(adapter);
                                    // Only after result 257 left tasks open. Here every task of
                                    // the fresh list must have status "1", and then the screen
                                    // reports completion and finishes with 257.
                                    if (completeresult) {
                                        issuccessresult = true;
                                        for (SignNameBean bean : signNameBeanList) {
                                            for (SignNameBean.TaskList taskList : bean.getTaskList()) {
                                                if ("1".equals(taskList.getStatus())) {

                                                } else {
                                                    issuccessresult = false;
                                                }
                                            }
                                        }
                                        if (issuccessresult) {
                                            SendSignStatus(true);
                                            SignCompleteResult();
                                        }
                                    }
                                }
                                break;
                            case REQUST_UPLOADSETTING:
                                // Saves the image server and store type, then continues the chain
                                // with S035.
                                UploadSettingBean uploadSettingBean = new Gson().fromJson(obj.getString("data"), UploadSettingBean.class);
                                SessionUtils.putPicUrl(uploadSettingBean.getImageserver());
                                SessionUtils.putstoretype(uploadSettingBean.getStoretype());
                                getparameter();
                                break;
                            case REQUST_SFZPIC:
                                // Picks the front picture by code sfzzm and the back by sfzfm. An
                                // empty picture leaves the bean's earlier value in place.
                                JSONObject SfzObjeact = new JSONObject(obj.getString("data"));
                                if (SfzObjeact.has("creditMaterials")) {
                                    List<SfzPicBean> sfzPicList = new Gson().fromJson(SfzObjeact.getString("creditMaterials"), new TypeToken<List<SfzPicBean>>() {
                                    }.getType());
                                    if (sfzPicList != null) {
                                        for (SfzPicBean sfzPicBean : sfzPicList) {
                                            if ("sfzzm".equals(sfzPicBean.getMaterialsCode())) {
                                                if (!TextUtils.isEmpty(sfzPicBean.getMaterialsPic())) {
                                                    electronSignBean.setFrontPic(sfzPicBean.getMaterialsPic());
                                                }
                                            } else if ("sfzfm".equals(sfzPicBean.getMaterialsCode())) {
                                                if (!TextUtils.isEmpty(sfzPicBean.getMaterialsPic())) {
                                                    electronSignBean.setBackPic(sfzPicBean.getMaterialsPic());
                                                }
                                            }
                                        }
                                    }
                                }
                                // Runs whether or not creditMaterials was present, so the S074
                                // step always follows.
                                AuthRecords();
                                break;
                            case REQUST_parameter:
                                JSONObject parameter = new JSONObject(obj.getString("data"));
                                if (parameter.has("contracts")) {
                                    contractsBeanList = new Gson().fromJson(parameter.getString("contracts"), new TypeToken<List<ContractsBean>>() {
                                    }.getType());
                                }
                                // A fresh bean replaces any earlier one. Signer details from a
                                // previous tap are gone after each S035 success.
                                electronSignBean = new ElectronSignBean();
                                if (parameter.has("processDefKey")) {
                                    String processDefKey = parameter.getString("processDefKey");
                                    electronSignBean.setProductCode(processDefKey);
                                }
                                if (parameter.has("taskCode")) {
                                    String taskCode = parameter.getString("taskCode");
                                    electronSignBean.setTaskCode(taskCode);
                                }
                                if (parameter.has("sceneCode")) {
                                    String SceneCode = parameter.getString("sceneCode");
                                    electronSignBean.setSceneCode(SceneCode);
                                }
                                electronSignBean.setBankCode(bankcode);
                                electronSignBean.setOrderNo(bankOrderNo);
                                electronSignBean.setOrganOrderNo(orderNo);
                                electronSignBean.setAssurerNo(assurerNo);
                                // One ResultBean per contract, carrying its batch number and user
                                // types.
                                List<ElectronSignBean.ResultBean> list = new ArrayList<>();
                                for (ContractsBean contractsBean : contractsBeanList) {
                                    ElectronSignBean showdata = new ElectronSignBean();
                                    // ResultBean is an inner class and needs an enclosing
                                    // instance, so a throwaway bean is created only to construct
                                    // it.
                                    ElectronSignBean.ResultBean resultBean = showdata.new ResultBean();
                                    resultBean.setContractNo(contractsBean.getEcontractBatchNo());
                                    resultBean.setSignObjs(contractsBean.getUserTypes());
                                    list.add(resultBean);
                                }
                                electronSignBean.setResult(list);
                                // Cleared so that the S050 load that follows only fills the list.
                                completeresult = false;
                                GetObjs();
                                break;
                            case REQUST_Way:
                                // data is a comma list of auth types. The full string goes to the
                                // bean, while authlist leaves out mobileAuth. Example:
                                // "realAuth,mobileAuth,bodyAuth" gives authlist [realAuth,
                                // bodyAuth]. When data is absent, the chain stops here.
                                if (obj.has("data")){
                                String data = obj.getString("data");
                                if (!TextUtils.isEmpty(data)) {
                                    electronSignBean.setAuthTypes(data);
                                    String[] strings = data.split(",");
                                    // Cleared first so the types left from an earlier signer are
                                    // not carried over.
                                    authlist.clear();
                                        for (int j = 0; j < strings.length; j++) {
                                            if (!"mobileAuth".equals(strings[j])) {
                                                authlist.add(strings[j]);
                                            }
                                        }
                                    getSfzPic(electronSignBean.getUserId());
                                } else {
                                    // An empty type list still continues to the picture and S074
                                    // steps with an empty authlist.
                                    electronSignBean.setAuthTypes("");
                                    authlist.clear();
                                    getSfzPic(electronSignBean.getUserId());
                                }
                            }
                                break;
                            case REQUST_REAL_NAME:
                            // Stores the returned sim. On busiCode "0", realAuth is removed, and
                            // faceContrastAuth is also removed unless the scene is
                            // creditMaterialsUpload. The j-- keeps the loop on the element that
                            // shifted into the removed slot. Example: [realAuth, faceContrastAuth,
                            // bodyAuth] in another scene leaves [bodyAuth], which opens
                            // DispatchActivity.
                            BankCardSignBean cardSignBean = new Gson().fromJson(obj.getString("data"), BankCardSignBean.class);
                                electronSignBean.setSim(cardSignBean.getSim());
                                if ("0".equals(cardSignBean.getBusiCode())) {
                                    for (int j = 0; j < authlist.size(); j++) {
                                        if ("realAuth".equals(authlist.get(j))) {
                                            authlist.remove(j);
                                            j--;
                                        } else if ("faceContrastAuth".equals(authlist.get(j))) {
                                            if (!"creditMaterialsUpload".equals(electronSignBean.getSceneCode())) {
                                                authlist.remove(j);
                                                j--;
                                            }
                                        }
                                    }
                                if (authlist.size() != 0){
                                    DispatchActivity.launch(EnterActivity.this, authlist, electronSignBean);
                                }else {
                                    JumpContract();
                                }
                                } else {
                                    // Any other busiCode only shows the server's busiMsg and ends
                                    // the chain.
                                    Toast.custom(cardSignBean.getBusiMsg());
                                }
                                break;
                            case REQUST_Auth:
                                // Saves the auth task id, face path and sim from S074. If realAuth
                                // is still pending, the creditMaterialsUpload scene goes straight
                                // to S072 with no picture, and other scenes start camera liveness.
                                // Without realAuth it goes to JumpContract.
                                AuthRecordsBean authRecordsBean = new Gson().fromJson(obj.getString("data"), AuthRecordsBean.class);
                                String isComplete = authRecordsBean.getIsComplete();
                                String authTaskId = authRecordsBean.getId();
                                electronSignBean.setAuthTaskId(authTaskId);
                                electronSignBean.setFacePath(authRecordsBean.getFacePath());
                                electronSignBean.setSim(authRecordsBean.getSim());
                                if (authlist.size() != 0) {
                                    isRealAuth = false;
                                     for (int j = 0; j < authlist.size(); j++) {
                                        if ("realAuth".equals(authlist.get(j))) {
                                        isRealAuth = true;
                                        break;
                                    }
                                }
                                    if (isRealAuth) {
                                    if ("creditMaterialsUpload".equals(electronSignBean.getSceneCode())) {
                                        realName("");
                                    } else {
                                        SelectCamera();
                                    }
                                } else {
                                    JumpContract();
                                }
                            } else {
                                    JumpContract();
                                }
                                break;
                            case REQUST_BODY:
                                // Removes only the first bodyAuth entry, then sends S072 with the
                                // uploaded liveness image.
                                if (authlist != null && authlist.size() != 0) {
                                    for (int j = 0; j < authlist.size(); j++) {
                                        if ("bodyAuth".equals(authlist.get(j))) {
                                            authlist.remove(j);
                                            break;
                                        }
                                    }
                                }
                                realName(picnetpath);
                                break;
                        }
                    } else {
                        String msg = obj.getString("msg");
                        Toast.custom(msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.custom("数据解析异常");
            }
        }

        // Adds nothing to the base listener's failure handling.
        @Override
        public void onFailed(int what) {
            super.onFailed(what);
        }
    };
    /**
     * Sends S072 with the signer and id card data gathered so far. filePath is added only for a
     * non-empty path, so the creditMaterialsUpload path from the S074 handler sends none. Its
     * response goes through the REQUST_REAL_NAME branch.
     */
    private void realName(String Picpath){
        request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        JSONObject ob = new JSONObject();
        try {
            ob.put("userId", electronSignBean.getUserId());
            ob.put("userType", electronSignBean.getUserType());
            ob.put("orderNo", electronSignBean.getOrderNo());
            ob.put("uniformAuthNum", SessionUtils.getAccount());
            ob.put("dotNum", SessionUtils.getBrno());
            ob.put("areaCode", SessionUtils.getZoneno());
            ob.put("serviceId", "S072");
            ob.put("processDefKey", electronSignBean.getProductCode());
            ob.put("taskCode", electronSignBean.getTaskCode());
            ob.put("name" , electronSignBean.getName());
            ob.put("idCard" , electronSignBean.getIdcard());
            ob.put("frontIdCard" , electronSignBean.getFrontPic());
            ob.put("backIdCard" , electronSignBean.getBackPic());
            ob.put("authTypes" , electronSignBean.getAuthTypes());
            ob.put("authTaskId" , electronSignBean.getAuthTaskId());
            if (!TextUtils.isEmpty(Picpath))
            {ob.put("filePath" , Picpath);}
            ob.put("assurerNo" , assurerNo);
            request.setDefineRequestBodyForJson(ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(REQUST_REAL_NAME, request, httpListener, true, false, true, Config.REALNAMEAUTH);

    }
    /**
     * Sends S074 for the current signer. authCount is authlist.size() + 1, summed before the
     * string concatenation: with [realAuth, bodyAuth] it sends "3".
     */
    private void AuthRecords() {
        request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        JSONObject ob = new JSONObject();
        try {
            ob.put("userId", electronSignBean.getUserId());
            ob.put("userType", electronSignBean.getUserType());
            ob.put("orderNo", electronSignBean.getOrderNo());
            ob.put("uniformAuthNum", SessionUtils.getAccount());
            ob.put("dotNum", SessionUtils.getBrno());
            ob.put("areaCode", SessionUtils.getZoneno());
            ob.put("serviceId", "S074");
            ob.put("processDefKey", electronSignBean.getProductCode());
            ob.put("taskCode", electronSignBean.getTaskCode());
            ob.put("authCount", authlist.size() + 1 + "");
            ob.put("name" , electronSignBean.getName());
            ob.put("idCard" , electronSignBean.getIdcard());
            ob.put("frontIdCard" , electronSignBean.getFrontPic());
            ob.put("backIdCard" , electronSignBean.getBackPic());
            ob.put("authTypes" , electronSignBean.getAuthTypes());
            request.setDefineRequestBodyForJson(ob);
            ob.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(REQUST_Auth, request, httpListener, true, true, true, Config.LoadWiat);

    }
    /**
     * Sends S014 with a fixed result "0", the uploaded image name and the sign task id stored by
     * AuthenticationWay. It must run after UploadPic has set picnetpath.
     */
    private void bodyVerify() {
        request = new StringRequest(Urls.SIGNHOST, RequestMethod.POST);
        JSONObject ob = new JSONObject();
        try {
            ob.put("userId", electronSignBean.getUserId());
            ob.put("userType", electronSignBean.getUserType());
            ob.put("orderNo", electronSignBean.getOrderNo());
            ob.put("uniformAuthNum", SessionUtils.getAccount());
            ob.put("dotNum", SessionUtils.getBrno());
            ob.put("areaCode", SessionUtils.getZoneno());
            ob.put("serviceId", "S014");
            ob.put("processDefKey", electronSignBean.getProductCode());
            ob.put("taskCode", electronSignBean.getTaskCode());
            ob.put("authTaskId", electronSignBean.getAuthTaskId());
            ob.put("result", "0");
            ob.put("msg", "认证成功");
            ob.put("htImagePath", picnetpath);
            ob.put("signTaskId", electronSignBean.getSignTaskId());
            ob.put("assurerNo" , electronSignBean.getAssurerNo());
            request.setDefineRequestBodyForJson(ob);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(REQUST_BODY, request, httpListener, true, true, true, Config.LoadWiat);

    }
    /**
     * Returns result code 257 with the intent's order number and closes the screen.
     */
    private void SignCompleteResult() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        intent.putExtras(bundle);
        setResult(257, intent);
        finishActivity();
    }
    /**
     * The creditMaterialsUpload scene always goes to DispatchActivity, even with an empty
     * authlist. Other scenes go there only while auth types remain and otherwise open
     * AuthenticationSignActivity with the bean.
     */
    private void JumpContract(){
        if ("creditMaterialsUpload".equals(electronSignBean.getSceneCode())){
            DispatchActivity.launch(EnterActivity.this, authlist, electronSignBean);
        }else if (authlist.size() != 0){
            DispatchActivity.launch(EnterActivity.this, authlist, electronSignBean);
        }else {
            AuthenticationSignActivity.launch(this, electronSignBean);
        }
    }
    /**
     * The broadcast is sent only for true. The EventBus message is posted either way with the
     * flag, plus the task list when it is loaded.
     */
    private void SendSignStatus(boolean status) {
            if (status) {
                Intent SignIntent = new Intent("MESSAGE_SIGN_COMPLETE_RESULT");
                SignIntent.putExtra("orderNo", orderNo);
                if (signNameBeanList != null) {
                    SignIntent.putExtra("data", (Serializable) signNameBeanList);
                }
                sendBroadcast(SignIntent);
            }
            ICBCCallBackMessage CallBackMessage = new ICBCCallBackMessage();
            CallBackMessage.setOrderNo(orderNo);
            if (signNameBeanList != null) {
                CallBackMessage.setSignNameBeanList(signNameBeanList);
            }
            CallBackMessage.setSignFlag(status);
            EventBus.getDefault().post(CallBackMessage);
    }

    /**
     * Branches on result code, and they are checked independently. 256 and 259 reload the list.
     * 257 marks the tapped task done and either finishes or reloads with completeresult set. 258
     * finishes and passes signObjsBean on. 909 advances the auth steps. Only the liveness branch
     * also checks the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 256) {
            completeresult = false;
            GetObjs();
        }
        if (resultCode == 257) {
            // Marks the tapped task locally before the scan, so the scan sees this signer as done
            // without waiting for the server.
            signNameBeanList.get(listpostion).getTaskList().get(listchildpos).setStatus("1");
            issuccessresult = true;
            for (SignNameBean bean : signNameBeanList) {
                for (SignNameBean.TaskList taskList : bean.getTaskList()) {
                    if ("1".equals(taskList.getStatus())) {

                    } else {
                        issuccessresult = false;
                    }
                }
            }
            if (issuccessresult) {
                SignCompleteResult();
            } else {
                // Some tasks still look open, so the reload lets the S050 handler decide from
                // server data whether to finish.
                completeresult = true;
                GetObjs();
            }
        }
        if (resultCode == 258) {
            Intent mIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", signObjsBean);
            mIntent.putExtras(bundle);
            setResult(258, mIntent);
            finishActivity();
        }
        if (resultCode == 259) {
            completeresult = false;
            GetObjs();
        }
        // 909 means one dispatched auth step finished. The head of authlist is dropped and the
        // rest are dispatched again. Example: [bodyAuth, faceContrastAuth] becomes
        // [faceContrastAuth] and dispatches; the next 909 empties it and calls JumpContract.
        if (resultCode == 909) {
            if (authlist.size() != 0) {
            authlist.remove(0);
            }
            if (authlist.size() == 0) {
                JumpContract();
            } else{
                DispatchActivity.launch(EnterActivity.this, authlist, electronSignBean);
            }
        }
        // Request code 1 matches the one passed to startLiveCheckService. A passed check stores
        // the image path and starts the upload.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (data.getBooleanExtra("bas_result_success", false)) { // 活体通过
                String imagePath = data.getStringExtra("result_image_path");
                String videoData = data.getStringExtra("result_video_data");
                String sizeStr = Formatter.formatFileSize(this, new File(imagePath).length());
                piclocalitypath = imagePath;
                UploadPic();
            } else { // 活体检测未通过
                // A missing error code shows as 1000 in the toast, and a missing message as an
                // empty string.
                int erroCode = data.getIntExtra("bas_result_error_code", 1000);
                String errorMessage = data.getStringExtra("bas_result_error_message");
                if (null == errorMessage) {
                    errorMessage = "";
                }
                Toast.custom(erroCode + "-工行活体-" + errorMessage);
            }
        }
    }

    /**
     * Reports the current sign status to listeners, then returns 255 with the order number and the
     * task list when it is loaded.
     */
    @Override
    public void onBackPressed() {
        backSignStatus();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        if (signNameBeanList != null) {
            bundle.putSerializable("data", (Serializable) signNameBeanList);
        }
        intent.putExtras(bundle);
        setResult(255, intent);
        finishActivity();
    }

    /**
     * A loaded list sends a final status that is true only when every task has status "1". A group
     * with a null or empty task list also sends false right away, so one back press can post
     * several messages. Example: groups [empty, all signed] send false, then true.
     */
    private void backSignStatus() {
        if (signNameBeanList != null && signNameBeanList.size() != 0){
            boolean issuccessresult = true;
            for (SignNameBean bean : signNameBeanList) {
                if (bean.getTaskList() != null && bean.getTaskList().size() != 0){
                for (SignNameBean.TaskList taskList : bean.getTaskList()) {
                    if ("1".equals(taskList.getStatus())) {

                    } else {
                        issuccessresult = false;
                    }
                }
            }else {
                    SendSignStatus(false);
                }
            }
            SendSignStatus(issuccessresult);
        }else {
            SendSignStatus(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The records item starts hidden; the S050 handler makes it visible.
        getMenuInflater().inflate(R.menu.menu_sign, menu);
        ItemElectonSign = menu.findItem(R.id.action_delete);
        ItemElectonSign.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerMessageReceiver and the EventBus registration in findWidgets.
        unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Request code 1 is location and 2 is camera. Only the first grant result is checked. Denial
     * opens the app's permission page and shows a toast.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                JumpLocation();
            } else {
                new PermissionPageUtils(this , Utils.getpackagename(this)).jumpPermissionPage();
                Toast.custom("请开启定位权限");
            }
        } else if (requestCode == 2){
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                JumpCamera();
            } else {
                new PermissionPageUtils(this , Utils.getpackagename(this)).jumpPermissionPage();
                Toast.custom(getString(R.string.ellezo_icbc_carmera_permission_hint));
            }
        }
    }

    /**
     * Completion arriving over EventBus. It marks the last tapped task done and reports true when
     * every task is done. Unlike result 257, it does not finish the screen or reload the list.
     */
    @Subscribe
    public void onSignStatus(IcbcStatusMessage status) {

        String status1 = status.getStatus();
        signNameBeanList.get(listpostion).getTaskList().get(listchildpos).setStatus("1");
        issuccessresult = true;
        for (SignNameBean bean : signNameBeanList) {
            for (SignNameBean.TaskList taskList : bean.getTaskList()) {
                if ("1".equals(taskList.getStatus())) {

                } else {
                    issuccessresult = false;
                }
            }
        }
        if (issuccessresult){
            SendSignStatus(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
            // Runs on every start, so location tracking restarts each time the screen becomes
            // visible; onStop stops it.
            requestLocationPermission();
    }

    @Override
    protected void onStop() {
        // locationService is only set once JumpLocation has run, so the check covers a stop where
        // permission was never granted.
        if (locationService != null) {
            locationService.unregisterListener(locationListtener.mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
        super.onStop();
    }
    private void requestLocationPermission() {
        // Below Android M permissions are granted at install, so location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    this.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            }else {
                JumpLocation();
            }
        } else {
            JumpLocation();
        }
    }

    LocationListtener locationListtener;
    String imageAddr = "";
    String latitude = "";
    String longitude = "";
    private LocationService locationService;
    /**
     * Builds a new listener from the current address and coordinate strings. It then registers it
     * on the shared EllezoSdk service with that service's default options and starts it.
     */
    private void JumpLocation() {
        locationListtener = new LocationListtener(imageAddr,latitude,longitude);
        locationService = EllezoSdk.locationService;
        locationService.registerListener(locationListtener.mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }
    private void JumpCamera() {
        startLiveness();
    }
    /**
     * Uploads the liveness image for the bean. On success it reads fileName into picnetpath and
     * sends S014. The empty failure callback leaves the chain stopped with no message.
     */
    private void UploadPic() {
        SignFileUpload signFileUpload = new SignFileUpload(this, new UploadCallback() {
            @Override
            public void onUploadSuccess(String result) {
                UploadPicBean sfzPicBean = new Gson().fromJson(result, UploadPicBean.class);
                picnetpath = sfzPicBean.getFileName();
                bodyVerify();
            }
            @Override
            public void onDownloadFailed() {
            }
        });
        signFileUpload.OssUpload(piclocalitypath, electronSignBean);

    }
    /**
     * If either camera or storage permission is missing, it asks for both with code 2. The missing
     * one is listed first, so doNext's check of grantResults[0] tests exactly that permission.
     */
    public void SelectCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            } else if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA}, 2);
                    } else {
                JumpCamera();
            }
        }else {
            JumpCamera();
        }
    }

    /**
     * Listens for MESSAGE_UPLOAD_PIC at priority 1000. RECEIVER_NOT_EXPORTED keeps broadcasts from
     * other apps out.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("MESSAGE_UPLOAD_PIC");
        ContextCompat.registerReceiver(this, mMessageReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }
    /**
     * Treats any MESSAGE_UPLOAD_PIC broadcast as the tapped task being done and reports completion
     * once every task has status "1".
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            signNameBeanList.get(listpostion).getTaskList().get(listchildpos).setStatus("1");
            issuccessresult = true;
            for (SignNameBean bean : signNameBeanList) {
                for (SignNameBean.TaskList taskList : bean.getTaskList()) {
                    if ("1".equals(taskList.getStatus())) {

                    } else {
                        issuccessresult = false;
                    }
                }
            }
            if (issuccessresult){
                SendSignStatus(true);
            }
        }
    }
    /**
     * Starts the liveness check with a JSON motion and recording config and request code 1, which
     * onActivityResult matches. The capture callback decides whether a capture is accepted.
     */
    private void startLiveness() {
        // 获取单例
        BASFaceHelper faceHelper = BASFaceHelper.getInstance();

        BASFaceConfig config = new BASFaceConfig("{\"motionCount\":3, \"motionWeight\": [1, 2, 3], " +
                "\"motionTimeout\":20,\"isRecording\":1,\"recordDuration\":24,\"tipsEnable\":1,\"soundEnable\":1}");

        // After a capture, shows the image in a dialog that cannot be dismissed by back or outside
        // taps. OK calls result.success() and Cancel calls result.fail(), so the user decides the
        // capture's outcome.
        ILiveCheckCallback callback = new ILiveCheckCallback() {
            @Override
            public boolean onCaptureSuccess(final Context context, final com.icbc.bas.face.base.Result result) {
                // 使用系统方法读取图片
                Bitmap bitmap = BitmapFactory.decodeFile(result.getImagePath());
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setPadding(0, 10, 0, 0);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setImageBitmap(bitmap);

                DialogInterface.OnClickListener onClickSuccess = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.success();
                        dialog.dismiss();
                    }
                };
                DialogInterface.OnClickListener onClickFail = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.fail();
                        dialog.dismiss();
                    }
                };
                new AlertDialog.Builder(context)
                        .setTitle("采集结果")
                        .setView(imageView)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, onClickSuccess)
                        .setNegativeButton(android.R.string.cancel, onClickFail)
                        .show();
                return true;
            }
        };
        faceHelper.startLiveCheckService(this,
                BASFaceActivity.class, config, 1, callback);
    }

}
