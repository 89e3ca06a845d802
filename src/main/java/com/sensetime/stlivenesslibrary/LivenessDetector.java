/*
 * Wraps the native liveness engine for camera frames. The constructor copies the two model files
 * from assets into the app's external files directory, and createHandle loads them into an
 * STFinanceJNI instance. After that, start, repeated detect calls, end and destroy must follow in
 * that order. detect maps the on-screen ROI into camera-image coordinates through Utils, feeds one
 * NV21 frame to the engine and turns the first returned CVFinance into a Status. That result is
 * kept in detectInfo for getFaceRect, and most methods lock the detector so frame input and handle
 * teardown do not overlap.
 */
package com.sensetime.stlivenesslibrary;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 活体检测的器类。 支持带ＲＯＩ区域的跟踪和检测。<br/>
 * ### 检测步骤1 <br/>
 * 使用createHandle()创建检测句柄 <br/>
 * ### 检测步骤2 <br/>
 * 检测开始前，使用start(int complexity)方法开始检测 <br/>
 * ### 检测步骤3 <br/>
 * 进入视频循环，使用方法detect(byte[] image, int imageWidth, int imageHeight, int rot, Motion motion, Rect limit)；
 * 需要传入的参数是摄像头获取的视频数据，宽，高，旋转角度，动作类型，ROI区域（即界面中活体检测的取景框）<br/>
 * ### 结束检测 <br/>
 * （1）使用end()方法结束检测 <br/>
 * （2）使用destroy()方法，释放检测资源
 */
public class LivenessDetector {
	private static final String TAG = LivenessDetector.class.getSimpleName();
	private Context mContext;
	private STFinanceJNI mJNI = null;
	/**
	 * Result of the latest detect frame. It is null before any frame, after a frame with no
	 * result, or after destroy, and getFaceRect reads its box.
	 */
	public STFinanceJNI.CVFinance detectInfo = null;
	/**
	 * Each name is used both as the asset name and as the file name under the external files
	 * directory.
	 */
	private final static String TRACK_MODEL_NAME = "track.model";
	private final static String LIVENESS_MODEL_NAME = "liveness.model";

	/**
	 * 检测中的状态
	 * 
	 */
	public static enum DetectStatus {
		/**
		 * 活体检测通过
		 */
		PASSED(0),
		/**
		 * 检测器正在检测中
		 */
		DETECTING(-1),

		/**
		 * 错误
		 */
		INTERNAL_ERROR(-2),
		/**
		 * 算法无法跟踪到人的状态
		 */
		TRACKING_MISSED(-8);

		/**
		 * These values match STFinanceJNI codes: -8 equals CV_E_TRACKING_MISSED, and 0 is what
		 * detect copies from a zero message.
		 */
		private int mValue;

		DetectStatus(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * 跟踪的状态
	 * 
	 */
	public static enum TrackStatus {
		/**
		 * 跟踪通过
		 */
		PASSED(0),
		/**
		 * 人脸超出检测框
		 */
		FACE_OUTOF_BOUND(-10),
		/**
		 * 手机摄像头离人太远
		 */
		FACE_TOO_FAR(-11),
		/**
		 * 手机离人太近
		 */
		FACE_TOO_CLOSE(-12);

		/**
		 * -10, -11 and -12 equal CV_E_FACE_OUTOF_BOUND, CV_E_FACE_TOO_FAR and CV_E_FACE_TOO_CLOSE.
		 */
		private int mValue;

		TrackStatus(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * 活体中的动作
	 * 
	 */
	public static enum Motion {
		/**
		 * 不设置活体动作
		 */
		NONE(STFinanceJNI.CV_LIVENESS_NONE),
		/**
		 * 眨眼
		 */
		BLINK(0),
		/**
		 * 张嘴
		 */
		MOUTH(1),
		/**
		 * 摇头
		 */
		YAW(2),
		/**
		 * 点头
		 */
		NOD(3);

		/**
		 * Passed as the motion argument of cv_finance_wrapper_input, so NONE sends -1.
		 */
		private int mValue;

		Motion(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * 获取活体检测中对象状态的对象
	 * 
	 * 
	 */
	public static class Status {
		private boolean passed;
		/**
		 * Holds the raw native message code, so it can be any CV_E value, not only the
		 * DetectStatus ones.
		 */
		private int detectStatus;
		private int trackStatus;

		/**
		 * 获取当前活体检测的结果是否通过
		 */
		public boolean isPassed() {
			return passed;
		}

		public void setPassed(boolean passed) {
			this.passed = passed;
		}

		/**
		 * 获取检测的状态
		 */
		public int getDetectStatus() {
			return detectStatus;
		}

		/**
		 * 设置当前的检测状态，将使用以下值@DetectStatus 活体检测通过:0 检测器正在检测中:-1 错误 : -2
		 * 
		 * @param status
		 */
		public void setDetectStatus(int status) {
			this.detectStatus = status;
		}

		/**
		 * 获取跟踪的状态
		 */
		public int getTrackStatus() {
			return trackStatus;
		}

		public void setTrackStatus(int status) {
			this.trackStatus = status;
		}
	}

	/**
	 * 活体检测的静态信息类型
	 * 
	 * 
	 */
	public static enum WrapperStaticInfo {
		/**
		 * 机身架构
		 */
		DEVICE(0),
		/**
		 * 操作系统
		 */
		OS(1),

		/**
		 * 检测SDK版本
		 */
		SDK_VERSION(2),

		/**
		 * 系统版本号 操作系统版本号
		 */
		SYS_VERSION(3),

		/**
		 * 是否已ROOT 取值0(no)，1(yes)
		 */
		ROOT(4),

		/**
		 * 广告ID 设备IDFA
		 */
		IDFA(5),

		/**
		 * 控制序列
		 */
		CONTROL_SEQ(6),

		/**
		 * 客户定制字符串
		 */
		CUSTOMER(7);

		/**
		 * detect does not read this; the value is meant as the type argument of setStaticInfo.
		 */
		private int mValue;

		WrapperStaticInfo(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * 活体检测所用到的序列信息类型
	 * 
	 * 
	 */
	public static enum WrapperSequentialInfo {
		/**
		 * 加速器
		 */
		ACCLERATION(0),
		/**
		 * 陀螺仪
		 */
		ROTATION_RATE(1),
		/**
		 * 重力模拟
		 */
		GRAVITY(2),
		/**
		 * 磁场
		 */
		MAGNETIC_FIELD(3);

		/**
		 * The value is meant as the key argument of addSequentialInfo.
		 */
		private int mValue;

		WrapperSequentialInfo(int value) {
			mValue = value;
		}

		public int getValue() {
			return mValue;
		}
	}

	/**
	 * 创建一个核心的活体检测的类实例，并将模型文件从assets拷贝到外部存储
	 * 
	 * @param context
	 *            上下文
	 */
	public LivenessDetector(Context context) {
		mContext = context;
		// The lock is on the class, so two detectors built at the same time do not write the same
		// model files at once.
		synchronized (getClass()) {
			copyModelIfNeed(TRACK_MODEL_NAME);
			copyModelIfNeed(LIVENESS_MODEL_NAME);
		}
	}

	/**
	 * 返回核心活体检测库的版本
	 */
	public static String getSDKVersion() {
		return "2.3.0";
	}

	/**
	 * 返回活体检测模型对应的版本
	 */
	public static String getLivenessModelVersion() {
		return "M_Liveness_Cnn_Full_2.0_half.model";
	}

	/**
	 * 返回跟踪模型对应的版本
	 */
	public static String getTrackModelVersion() {
		return "M_Detect_Hunter_Largeface_Fast_Half_5.0-M_Align_Deepface_21_track_2.1.model";
	}

	public boolean createHandle() {
		// With no external files directory, both paths are null and go to native creation as they
		// are.
		String track = getModelPath(TRACK_MODEL_NAME);
		String liveness = getModelPath(LIVENESS_MODEL_NAME);
		try {
			// getInstance throws when the native libraries did not load or init, or when handle
			// creation fails; this method then returns false.
			mJNI = STFinanceJNI.getInstance(track, liveness);
		} catch (final Exception e) {
			e.printStackTrace();
			return false;
		}
		// getInstance either returns a new object or throws, so reaching here means success.
		return mJNI != null;

	}

	// 拷贝*.model文件
	private void copyModelIfNeed(String name) {
		// A null path means no external storage directory, and nothing is copied.
		String path = getModelPath(name);
		if (path == null) {
			return;
		}

		File model = new File(path);
		// Any existing copy is deleted and rewritten, so each construction refreshes the models
		// from assets.
		if (model.exists()) {
			model.delete();
		}

		try {
			AssetManager am = mContext.getApplicationContext().getAssets();
			InputStream is = am.open(name);

			OutputStream os = new FileOutputStream(model);
			byte[] buffer = new byte[4096];
			int readed = 0;
			// read returns -1 at end of stream, and each write takes up to 4096 bytes.
			while ((readed = is.read(buffer)) > 0) {
				os.write(buffer, 0, readed);
			}
			is.close();
			os.close();

		} catch (IOException e) {
			// Removes the partly written file so no truncated model is left at the path.
			model.delete();
			Log.e(TAG, e.getLocalizedMessage(), e);
		}
	}

	// 获取Model文件所在路径
	protected String getModelPath(String modeleName) {
		// getExternalFilesDir(null) returns null when shared storage is not available.
		File extFileDir = mContext.getApplicationContext().getExternalFilesDir(null);
		if (extFileDir != null) {
			return extFileDir.getAbsolutePath() + File.separator + modeleName;
		} else {
			return null;
		}
	}


	@Override
	public void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * 当检测不需要时，一定要记得释放
	 */
	public synchronized void destroy() {
		// mJNI is cleared afterwards, so start, end and detect do nothing, the getters throw, and
		// a second destroy is harmless.
		if (mJNI != null) {
			mJNI.destroyInstance();
			detectInfo = null;
		}
		mJNI = null;
	}

	/**
	 * 开始检测
	 * 
	 * @param complexity
	 */
	public synchronized boolean start(int complexity) {
		boolean result = false;
		if (mJNI != null) {
			// True only when native begin returns 0 (CV_OK); false when there is no handle.
			result = mJNI.cv_finance_wrapper_begin(complexity) == 0 ? true : false;
		}

		return result;
	}

	/**
	 * 
	 * @param image
	 *            Camera 回调图像
	 * @param imageWidth
	 *            图片宽
	 * @param imageHeight
	 *            图片高
	 * @param rot
	 *            摄像头旋转角度
	 * @param motion
	 *            动作
	 * @param limit
	 *            检测框，为空时使用整个屏幕
	 */
	public Status detect(byte[] image, int imageWidth, int imageHeight, int rot, Motion motion, Rect limit) {
		synchronized (this) {
			// A null limit means the whole screen, in screen pixels.
			if (limit == null)
				limit = new Rect(0, 0, Utils.getScreenWidth(mContext), Utils.getScreenHeight(mContext));
			Status status = new Status();
			// These are placeholders; both branches below overwrite all three fields.
			status.setDetectStatus(DetectStatus.DETECTING.getValue());
			status.setTrackStatus(TrackStatus.FACE_OUTOF_BOUND.getValue());
			status.setPassed(false);
			STFinanceJNI.CVFinance[] cvFinances = null;

			// Converts the screen-space ROI to image size with the axes swapped, as traced in
			// Utils.scaleRect.
			limit = Utils.scaleRect(limit, imageWidth, imageHeight, Utils.getScreenWidth(mContext),
					Utils.getScreenHeight(mContext));

			// Only 90, 180 and 270 rotate the ROI; any other value, including 0, leaves it as
			// scaled.
			if (rot == 270) {
				limit = Utils.rotateDeg270(limit, imageWidth, imageHeight);
			} else if (rot == 90) {
				limit = Utils.rotateDeg90(limit, imageWidth, imageHeight);
			} else if (rot == 180) {
				limit = Utils.rotateDeg180(limit, imageWidth, imageHeight);
			}

			long timeStamp = System.currentTimeMillis();

			if (mJNI != null) {
				// CVRect is a non-static inner class, so it must be created through the mJNI
				// instance.
				STFinanceJNI.CVRect cvRect = mJNI.new CVRect();
				cvRect.left = limit.left * 1.0f;
				cvRect.right = limit.right * 1.0f;
				cvRect.bottom = limit.bottom * 1.0f;
				cvRect.top = limit.top * 1.0f;
				// stride is imageWidth, so rows are taken as unpadded, and rot/90 turns 270 into
				// orientation 3. The timestamp is in seconds, e.g. 1500 ms becomes 1.5. Video and
				// image return and minFaceRatio are all 0.
				cvFinances = mJNI.cv_finance_wrapper_input(image, STFinanceJNI.CV_PIX_FMT_NV21, imageWidth, imageHeight,
						imageWidth, rot/90, motion.getValue(), 0, 0, 0, ((double) timeStamp) / 1000, cvRect);
			}
			// Only the first element of the native result array is used.
			if (cvFinances != null && cvFinances.length > 0 && cvFinances[0] != null) {
				detectInfo = cvFinances[0];
				// A nonzero message forces passed to false, whatever the native passed flag says.
				if (cvFinances[0].message != 0) {
					status.setDetectStatus(cvFinances[0].message);
					status.setTrackStatus(cvFinances[0].trackStatus);
					status.setPassed(false);
				} else {
					status.setDetectStatus(cvFinances[0].message);
					status.setTrackStatus(cvFinances[0].trackStatus);
					status.setPassed(cvFinances[0].passed);
				}

			}else {
				// A null or empty result, including the case with no handle, is reported as
				// tracking missed with the face out of bound.
				status.setDetectStatus(DetectStatus.TRACKING_MISSED.getValue());
				status.setTrackStatus(TrackStatus.FACE_OUTOF_BOUND.getValue());
				status.setPassed(false);
				detectInfo = null;
			}

			return status;
		}

	}

	/**
	 * 返回最近一次检测到的人脸框
	 * 
	 * @throws Exception 没有检测结果或实例为空时
	 */
	public synchronized STFinanceJNI.CVRect getFaceRect() throws Exception {
		// This method is synchronized, so it cannot read detectInfo while detect is replacing it
		// on another thread.
		if (detectInfo == null || mJNI == null) {
			throw new Exception("Face rect is null, can't return the rect info!");
		}

		// Copies the four box coordinates into a fresh CVRect, so the caller does not hold
		// detectInfo itself.
		STFinanceJNI.CVRect rect = mJNI.new CVRect();
		rect.bottom = detectInfo.bottom;
		rect.left = detectInfo.left;
		rect.right = detectInfo.right;
		rect.top = detectInfo.top;

		return rect;
	}

	public synchronized void end() {
		if (mJNI != null) {
			// Does nothing without a handle, and the native return code is ignored.
			mJNI.cv_finance_wrapper_end();
		}
	}

	/**
	 * 获取活体的加密结果
	 * 
	 * @return 加密的字节数组
	 */
	public synchronized byte[] getLivenessResult() throws Exception {
		if (mJNI == null) {
			throw new Exception("instance is null, can't get liveness result");
		}

		try {
			// Rewraps the failure, so callers see a plain Exception carrying only the message.
			return mJNI.cv_finance_wrapper_get_result();
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	/**
	 * 获取活体检测的图片数据
	 * 
	 * @throws Exception
	 */
	public synchronized STFinanceJNI.CVFinanceFrame[] getImageResult() throws Exception {
		if (mJNI == null) {
			throw new Exception("instance is null, can't get image result");
		}
		STFinanceJNI.CVFinanceFrame[] frames = null;
		try {
			// Both output sizes are passed as 0.
			frames = mJNI.cv_finance_wrapper_get_images(0, 0);
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}

		return frames;
	}

	/**
	 * 设置活体检测的的基本数据
	 * 
	 * @param type
	 *            设置类型
	 * @param value
	 *            详细数据
	 * @throws Exception
	 */
	public synchronized void setStaticInfo(int type, String value) throws Exception {
		if (mJNI != null) {
			// Does nothing when there is no handle, and throws with the code when the native call
			// does not return CV_OK.
			int result = mJNI.cv_finance_wrapper_set_static_info(type, value);
			if(result != STFinanceJNI.CV_OK){
				throw new Exception("Calling cv_finance_wrapper_set_static_info() method failed! ResultCode = "+result);
			}
		}

	}

	/**
	 * 添加活体的检测数据
	 * 
	 * @param key
	 * @param value
	 * @throws Exception
	 */
	public synchronized void addSequentialInfo(int key, String value) throws Exception {
		if (mJNI != null) {
			// Same handling as setStaticInfo: no handle means no call, and a non-CV_OK code
			// throws.
			int result = mJNI.cv_finance_wrapper_add_sequential_info(key, value);
			if (result != STFinanceJNI.CV_OK) {
				throw new Exception("Calling cv_finance_wrapper_add_sequential_info() method failed! ResultCode = "+result);
			}
		}
	}

	/**
	 * 返回活体的检测数据
	 * 
	 * 
	 */
	public static enum DetectInfo {
		/**
		 * The only constant holds null, so getValue always returns null.
		 */
		DETECTINFO(null);
		private STFinanceJNI.CVFinance mValue;

		DetectInfo(STFinanceJNI.CVFinance value) {
			mValue = value;
		}

		public STFinanceJNI.CVFinance getValue() {
			return mValue;
		}
	}
}
