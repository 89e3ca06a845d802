/*
 * Base for screens built as fragments. It inflates a layout once, reads the screen size and binds
 * the shared title bar widgets, then calls the subclass hooks in a fixed order: getData, findView,
 * refreshView. Subclasses receive network results through the abstract onSuccess methods, while
 * onFail shows the response message in a single reused toast. Helpers start activities with an
 * optional Serializable extra under the key "data" and read and write the stored user under one
 * preference key. Resume and pause are forwarded to MobclickAgent using the activity captured in
 * onAttach.
 */
package com.solvilor.loansapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.solvilor.loansapp.filter.FinishBroadcast;
import com.solvilor.loansapp.obj.BaseModel;
import com.solvilor.loansapp.obj.UserVo;
import com.solvilor.loansapp.util.PreferencesUtil;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment {
    /**
     * Title type for which initTitle returns at once, leaving every title bar field null.
     */
    protected static final int NoTitle = 0;					//无标题
    /**
     * 顶部栏标题属性
     */
    //默认模式没有进行搜索功能
    protected static final int DefTitle = 1;
    //搜索模式
    protected static final int SearchTitle = 2;

    /**
     * Sentinel resource ids, -1 and 0; showToast(int) ignores either one instead of looking it up.
     */
    protected static final int NO_DEFAULT = -1;
    protected static final int NO_IMAGE = 0;
    protected boolean mHasTitle = true;		// 是否含有标题对象
    protected RelativeLayout public_title_bar;				//顶部栏
    protected ImageView iv_back;							//返回
    protected ImageView iv_brush;							//刷新
    protected ImageView iv_collect;
    protected TextView tv_right;							//右侧按钮
    protected LinearLayout ll_back;
    protected TextView tv_title;								//标题名称
    protected Toast mToast;
    protected LinearLayout ll_brush;						//刷新
    protected ImageView iv_info;							//消息

    protected FinishBroadcast broadcast; 						//finish的广播过滤器
    public Activity activity;

    /**
     * Filled in on each onCreateView from the default display, in pixels, so they are 0 until the
     * view is first created.
     */
    protected int h;          						//屏幕高度
    protected int w; 									//屏幕宽度

    protected View rootView;                                    // 主布局文件View

    /**
     * 顶部栏显示模式和当前界面的显示具体内容
     */
    protected int titleType;
    /**
     * Layout resource inflated into rootView; it must be a valid layout id or inflation fails.
     */
    protected int mLayoutId = 0;
    /**
     * 创建fragment
     *
     * @param layoutId	界面布局文件
     */
    public BaseFragment(int layoutId) {
        // Screens built this way get the default title bar, so their layout must contain the ids
        // that initTitle looks up.
        super();
        mLayoutId = layoutId;
        this.titleType = DefTitle;
    }

    /**
     * 创建fragment
     *
     * @param layoutId  界面布局文件
     * @param titleType 标题显示内容
     */
    public BaseFragment(int layoutId, int titleType) {
        // Pass NoTitle for a layout without the shared title bar; with SearchTitle, initTitle
        // binds nothing either.
        super();
        mLayoutId = layoutId;
        this.titleType = titleType;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for the MobclickAgent calls in onResume and onPause, which pass this field rather
        // than getActivity().
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载主布局
        if (rootView == null) {
            // The layout is inflated only on the first call and reused afterwards, so views and
            // the state that subclasses set on them survive later onCreateView calls.
            rootView = getActivity().getLayoutInflater().inflate(mLayoutId, null);
        }
        // 获取当前手机分辨率
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        // Width and height are taken before the hooks run, so subclasses can size views from w and
        // h in findView or refreshView.
        w = d.getWidth();
        h = d.getHeight();
        // The title widgets are bound before any hook runs. getData runs before findView, so views
        // that a subclass looks up in findView are still unset inside getData.
        initTitle();
        getData();
        findView();
        refreshView();
        return rootView;
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getActivity().getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 根据显示类型来初始化标题模式
     */
    protected void initTitle() {
        // Only DefTitle binds widgets; for NoTitle, SearchTitle or any other value, the title
        // fields stay null and subclasses must check before using them.
        if (titleType == NoTitle) {
            return;
        }
        switch (titleType) {
            case DefTitle:
                public_title_bar = (RelativeLayout) findViewById(R.id.public_title_bar);
                ll_back = (LinearLayout) findViewById(R.id.ll_back);               //返回
                iv_back = (ImageView) findViewById(R.id.iv_back);
                // The back area only hides the soft keyboard; closing the screen is left to
                // whatever else a subclass attaches.
                ll_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideKeyboard(view);
                    }
                });
                iv_brush = (ImageView) findViewById(R.id.iv_brush);                //刷新
                iv_collect = (ImageView) findViewById(R.id.iv_collect);
                tv_title = (TextView) findViewById(R.id.tv_title);      //标题
                tv_right = (TextView) findViewById(R.id.tv_right);                 //右侧按钮
                break;
        }
    }

    /**
     * 加载数据接口
     */
    protected abstract void getData();

    /**
     * 加载控件初始化接口
     */
    protected abstract void findView();

    /**
     * 刷新界面加载接口
     */
    protected abstract void refreshView();

    /**
     * 网络请求返回数据结果
     */
    public abstract void onSuccess(String result, String url);

    /**
     * Variant that also carries the request code, so one fragment can tell apart several calls to
     * the same url.
     */
    public abstract void onSuccess(String result, String url, int requestCode);

    /**
     * 直接显示提示语
     */
    public void showToast(String msg) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(msg))
            return;
        // One Toast is created lazily and reused, so a new message replaces the text of the shown
        // toast instead of queueing another one.
        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        mToast.setText(msg);
        mToast.show();
    }

    /**
     * 显示提示语
     */
    public void showToast(int resId) {
        // Example: showToast(NO_DEFAULT) or showToast(0) returns at once; any other id is resolved
        // through getResString, which throws if the id is not a string resource.
        if (resId == NO_DEFAULT || resId == NO_IMAGE)
            return;

        if (mToast == null) {
            mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        }
        mToast.setText(getResString(resId));
        mToast.show();
    }

    /**
     * 跳转下一个界面
     *
     * @param cls 下一个界面
     */
    protected void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 跳转下一个界面
     *
     * @param cls 下一个界面
     * @param extra 保存界面数据
     */
    public void startActivity(Class<?> cls, Object extra) {
        // A non-null extra must implement Serializable, or the cast throws ClassCastException;
        // receivers read it under the key "data".
        Intent i = new Intent(getActivity(), cls);
        if (extra != null)
            i.putExtra("data", (Serializable) extra);
        startActivity(i);
    }

    /**
     * 跳转下一个界面，结束后返回刷新数据
     *
     * @param cls 下一个界面
     * @param data 保存界面数据
     * @param requestcode　标记码
     */
    public void startActivityForResult(Class<?> cls, Object data, int requestcode) {
        // Same contract as startActivity with an extra; the result returns to this fragment's
        // onActivityResult with the given request code.
        Intent intent = new Intent(getActivity(), cls);
        if (data != null)
            intent.putExtra("data", (Serializable) data);
        startActivityForResult(intent, requestcode);

    }

    protected UserVo getUserData() {
        // Reads under the same "loansapp_user" key that setUserData writes; whatever
        // PreferencesUtil returns is cast to UserVo.
        return (UserVo) PreferencesUtil.getPreferences(getActivity(), "loansapp_user");
    }

    protected void setUserData(UserVo data) {
        PreferencesUtil.setPreferences(getActivity(), "loansapp_user", data);
    }

    /**
     * 获取当前的应用版本
     */
    public String getVersion() {
        // Any failure, including a missing package, is printed and turned into an empty string
        // rather than thrown.
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 获取字符串资源
     */
    protected String getResString(int id) {

        return getResources().getString(id);

    }

    /**
     * @param id
     * @return
     * @Function 获取布局文件
     */
    public View findViewById(int id) {
        // Searches only inside rootView, so it works from onCreateView onward; before the layout
        // is inflated, rootView is null.
        return rootView.findViewById(id);

    }

    public void displayImage(ImageView iv, String url) {
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request is dropped
        // when the fragment is destroyed.
        Glide.with(this).load(url).into(iv);
    }

    /**
     * 请求失败接口
     */
    public void onFail(BaseModel resp, String url) {
        // Shows the server message from the response; an empty message is skipped by showToast.
        showToast(resp.getRespMsg());
    }

    public void onFail(BaseModel resp, String url, int requestcode) {
        showToast(resp.getRespMsg());
    }

    /**
     * Empty by default; subclasses override it to react to a cancelled request.
     */
    public void onCancel(String url) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the activity field set in onAttach; the onPause call below closes the same session.
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(activity);
    }
}
