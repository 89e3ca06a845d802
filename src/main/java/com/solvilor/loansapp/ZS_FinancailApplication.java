/*
 * Sets up the application process. In onCreate it initializes push, creates the image and cache
 * folders, the preferences wrapper, the gallery picker with small video recording, the OkGo HTTP
 * client, the map SDK and the X5 web engine, in that order. The instance is exposed through a
 * static getter once onCreate has run. Static lists hold activities so delete can finish them all.
 * In-memory user id and interview id fields are shared through the singleton but are not
 * persisted.
 */
package com.solvilor.loansapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;

import androidx.multidex.MultiDex;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.ellezo.sign.EllezoSdk;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.tencent.smtt.sdk.QbSdk;
import com.solvilor.loansapp.finals.OtherFinals;
import com.solvilor.loansapp.log.Log;
import com.solvilor.loansapp.util.SharePrefersl;
import com.solvilor.loansapp.util.UILImageLoader;
import com.solvilor.loansapp.util.UILPauseOnScrollListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

public class ZS_FinancailApplication extends Application {

	/**
	 * Assigned in onCreate, so getInstance returns null before the application has been created.
	 */
	private static ZS_FinancailApplication mApplication;
	public static ArrayList<Activity> traver = new ArrayList<Activity>();
	private static Context context;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Secondary dex files are installed before any other code of the app runs.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		mApplication = this;
		//极光推送
		JPushInterface.setDebugMode(true);
		// Push is initialized first, before the folders and other SDKs are set up.
		JPushInterface.init(this);
		//创建需要的文件路径
		makeDirects();
		//初始化缓存
		mSpUtil = new SharePrefersl(this, SPF_Name);

		// Initialized before the gallery and network setup; the SDK receives the application
		// itself.
		EllezoSdk.Init(this);
		initGalleryFinal();
		// OkGo.init must run before initOkgo, because initOkgo configures the instance returned by
		// OkGo.getInstance().
		OkGo.init(this);
		initOkgo();

		SDKInitializer.initialize(getApplicationContext());
		//设置百度地图坐标类型为BD09LL
		SDKInitializer.setCoordType(CoordType.BD09LL);

		// The callback only logs whether the view initialization finished; nothing waits for it,
		// so startup continues while the X5 engine loads.
		QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback(){

			@Override
			public void onViewInitFinished(boolean arg0) {
				Log.d("onViewInitFinished", " onViewInitFinished is "+arg0);
			}

			@Override
			public void onCoreInitFinished() {
			}
		};
		QbSdk.initX5Environment(getApplicationContext(), cb);

	}

	public static synchronized ZS_FinancailApplication getInstance() {
		return mApplication;
	}

	/**
	 * 创建需要的文件路径
	 */
	private void makeDirects() {
		// mkdirs also creates any missing parent folders, and existing folders are left as they
		// are.
		File dir = new File(OtherFinals.DIR_IMG);
		if (!dir.exists())
			dir.mkdirs();

		File tempDir = new File(OtherFinals.DIR_CACHE);
		if (!tempDir.exists())
			tempDir.mkdirs();
	}

	private SharePrefersl mSpUtil;
	private static final String SPF_Name = "gesterure";

	/**
	 * Recreates the wrapper if it is null, using the same "gesterure" file as onCreate, so both
	 * paths read the same stored values.
	 */
	public synchronized SharePrefersl getSharePre() {
		if (mSpUtil == null) {
			mSpUtil = new SharePrefersl(this, SPF_Name);
		}

		return mSpUtil;
	}

	public static void initImageLoader(Context context) {
		File cacheDir = new File(OtherFinals.DIR_CACHE);
	}

	//配置GalleryFinal
	private void initGalleryFinal() {
		//设置主题
		ThemeConfig theme = new ThemeConfig.Builder().setTitleBarBgColor(Color.rgb(0, 126, 229))
				.setTitleBarTextColor(Color.WHITE).setFabNornalColor(Color.RED).setFabPressedColor(Color.BLUE)
				.setIconBack(R.mipmap.guest_whitereturn).setFabNornalColor(Color.rgb(0, 126, 229)).build();
		// Sets up the video cache path and recorder before the picker config is built.
		initSmallVideo();
		//配置功能
		functionConfig = new FunctionConfig.Builder()
				.setEnableCamera(false)
				.setEnableEdit(false)
				.setEnableCrop(false)
				.setEnableRotate(true)
				.setCropSquare(false)
				.setEnablePreview(false)
				.setMutiSelectMaxSize(20)
				.build();

		//配置imageloader
		CoreConfig coreConfig = new CoreConfig.Builder(this, new UILImageLoader(), theme)
				.setFunctionConfig(functionConfig)
				.setPauseOnScrollListener(new UILPauseOnScrollListener(false, true))
				.build();

		//配置
		GalleryFinal.init(coreConfig);
	}
	/**
	 * Built in initGalleryFinal with camera, edit, crop and preview off, rotation on and at most
	 * 20 selections; it stays null until onCreate has run.
	 */
	public static  FunctionConfig functionConfig ;
	/**
	 * Finishes each activity in activityList, then empties the list so finished activities are no
	 * longer referenced.
	 */
	public static void delete() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		if (activityList.size()!=0){
			activityList.clear();
		}
	}
	//用于管理销毁的activity
	public static List<Activity> activityList = new LinkedList<Activity>();

	//使用okgo统一配置
	private void initOkgo(){
		// If any setting throws, the error is printed and the settings not yet applied keep their
		// defaults.
		try {
			// Each timeout is 60 * 1000 = 60000 ms, that is 60 seconds, and a failed request is
			// retried up to 3 times.
			OkGo.getInstance()
					.debug("RESPDATA", Level.INFO, false)
					//全局的连接超时时间
					.setConnectTimeout(60 * 1000)
					//全局的读取超时时间
					.setReadTimeOut(60 * 1000)
					//全局的写入超时时间
					.setWriteTimeOut(60 * 1000)
					//全局缓存模式，不使用缓存
					.setCacheMode(CacheMode.NO_CACHE)
					//全局缓存时间，永不过期
					.setCacheTime(-1L)
					//全局请求重试次数
					.setRetryCount(3)
					//持久化cookie
					.setCookieStore(new PersistentCookieStore());
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Held only in memory: it starts at 0 and is lost when the process ends.
	 */
	private int mUserID;
	//用户编号存取
	public int getmUserID() {
		return mUserID;
	}

	public void setmUserID(int mUserID) {
		this.mUserID = mUserID;
	}

	/**
	 * Null until setInterviewId is called; like the user id, it is not persisted.
	 */
	private String InterviewId;


	public String getInterviewId() {
		return InterviewId;
	}

	public void setInterviewId(String interviewId) {
		InterviewId = interviewId;
	}

	//初始化小视频录制
	public void initSmallVideo() {
		//视频缓存目录
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		// Only when DeviceUtils.isZte() is true does the path depend on whether the DCIM folder
		// exists; every other device uses DCIM directly.
		if (DeviceUtils.isZte()) {
			if (dir.exists()) {
				JianXiCamera.setVideoCachePath(dir + "/mabeijianxi/");
			} else {
				// Example: if the DCIM path is "/sdcard/DCIM", the cache path becomes
				// "/sdcard-ext/DCIM" plus the subfolder. A path without "/sdcard/" is left
				// unchanged.
				JianXiCamera.setVideoCachePath(dir.getPath().replace("/sdcard/",
						"/sdcard-ext/") + "/mabeijianxi/");
			}
		} else {
			JianXiCamera.setVideoCachePath(dir + "/mabeijianxi/");
		}
		// 初始化录制，关闭调试日志
		JianXiCamera.initialize(false,null);
	}
	public static final ArrayList<Activity> creationInfo = new ArrayList<Activity>();
	public static boolean isCamera = false;

}
