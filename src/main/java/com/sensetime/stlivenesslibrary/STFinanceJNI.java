/*
 * Java side of the native liveness engine. A static initializer loads the two shared libraries and
 * runs nativeClassInit, and getInstance refuses to build an instance unless that returned a
 * positive value. Each instance creates a native wrapper from the track and liveness model paths.
 * The begin, input, end, result and image calls then use it until destroyInstance. The nested
 * CVRect, CVFinance and CVFinanceFrame classes carry rectangles, per-frame results and captured
 * images across the boundary. The int constants give the complexity, output type, error and
 * pixel-format codes the native calls use.
 */
package com.sensetime.stlivenesslibrary;

import android.util.Log;

public class STFinanceJNI {
	/**
	 * Set to true only when nativeClassInit returned a positive value; it stays false when a
	 * library fails to load.
	 */
	private static boolean sInitialized = false;

	private long handle = 0;

	private static native int nativeClassInit();

	/**
	 * Private, so instances come only from getInstance.
	 */
	private STFinanceJNI() {
		
	}

	private void createWrapperHandle(String trackModelPath, String livenessModelPath) throws Exception {

			try {
				// Any exception from native creation is rethrown unchanged to getInstance.
				cv_finance_create_wrapper_handle( trackModelPath, livenessModelPath);
			} catch(Exception e) {
				throw e;
			}
		}

	/**
	 * sInitialized is checked first, so no native call is made when the libraries were not set up.
	 */
	public static STFinanceJNI getInstance(String trackModelPath, String livenessModelPath) throws Exception {
		if (!sInitialized) {
			throw new Exception("Finance library not found!!");
		}
		STFinanceJNI stfinance = new STFinanceJNI();
		try {
			stfinance.createWrapperHandle(trackModelPath, livenessModelPath);
		}catch(Exception e) {
			throw e;
		}
		return stfinance;
	}

	public void destroyInstance() {
		// After this, LivenessDetector drops its reference and makes no more calls on this object.
		cv_finance_destroy_wrapper_handle();
	}

	private native void cv_finance_create_wrapper_handle( String trackModelPath, String livenessModelPath) throws Exception;
	
	static {
		try {
			// Loads cvfinance_api before st_finance, and this order is kept.
			System.loadLibrary("cvfinance_api");
			System.loadLibrary("st_finance");
			// A positive result marks the library ready; zero or a negative result leaves
			// sInitialized false.
			int result = nativeClassInit();
			if (result > 0) {
				sInitialized = true;
			}
			if (result == 0) {
				sInitialized = false;
			}
		} catch (UnsatisfiedLinkError e) {
			// Only logs; sInitialized stays false, so a later getInstance throws.
			Log.d("zcx", "finance library not found!");
			Log.d("zcx", e.getLocalizedMessage());
		}
	}

	/**
	 * Log levels 0, 16 and 32 use bits 4 and 5, while the complexity values below use bits 8 and
	 * 9, so the two groups share no bits.
	 */
	public static final int WRAPPER_LOG_LEVEL_ONLY_EXTERN     = 0;//不输出log
	public static final int WRAPPER_LOG_LEVEL_SINGLE_FRAME    = 16;//输出单帧log信息
	public static final int WRAPPER_LOG_LEVEL_ALL             = 32;//输出全部log信息
	public static final int WRAPPER_COMPLEXITY_EASY   = 0;
	/**
	 * Complexity steps are multiples of 0x100 (256, 512, 768), and LivenessDetector.start passes
	 * its argument straight to begin.
	 */
	public static final int WRAPPER_COMPLEXITY_NORMAL = +0x100;
	public static final int WRAPPER_COMPLEXITY_HARD   = +0x200;
	public static final int WRAPPER_COMPLEXITY_HELL   = +0x300;
	public static final int WRAPPER_OUTPUT_TYPE_SINGLE_IMAGE         = 0;//单张照片图
	public static final int WRAPPER_OUTPUT_TYPE_MULTI_IMAGE          = 1;//多张照片图
	public static final int WRAPPER_OUTPUT_TYPE_LOW_QUALITY_VIDEO    = 2;//低质量视频
	public static final int WRAPPER_OUTPUT_TYPE_HIGH_QUALITY_VIDEO   = 3;//高质量视频
	public static final int WRAPPER_OUTPUT_TYPE_P5                   = 4;

	/**
	 * Return codes: setStaticInfo and addSequentialInfo compare against CV_OK, CVFinance.message
	 * carries the same values, and -8 and -10 to -12 mirror DetectStatus and TrackStatus.
	 */
	public static final int CV_OK          		            	= 0;
	public static final int CV_E_INVALIDARG 			    	= -1;
	public static final int CV_E_HANDLE     			    	= -2;
	public static final int CV_E_OUTOFMEMORY		      		= -3;
	public static final int CV_E_FAIL			            	= -4;
	public static final int CV_E_DELNOTFOUND 		      		= -5;
	public static final int CV_E_NOT_BEGIN                      = -6;
	public static final int CV_E_NOT_END                        = -7;
	public static final int CV_E_TRACKING_MISSED			    = -8;
	public static final int CV_E_NO_VIDEO						=-9;
	public static final int CV_E_FACE_OUTOF_BOUND				=-10;//人脸超出绘制框
	public static final int CV_E_FACE_TOO_FAR				    =-11;//人脸太远
	public static final int CV_E_FACE_TOO_CLOSE					=-12;//人脸太近

	/**
	 * Pixel format that LivenessDetector.detect passes with every frame.
	 */
	public static final int CV_PIX_FMT_NV21=3;
	/**
	 * Used as the value of Motion.NONE.
	 */
	public static final int CV_LIVENESS_NONE  = -1;//不设置活体动作
	public class CVFinanceFrame
	{
		public CVFinanceFrame()
		{
			this.image = null;
			this.length = 0;
			this.motion = 0;
		}
		public byte[] image;
		public int length;//数据大小
		public int motion;
	}

	/**
	 * Like the other nested classes it is non-static, so it is created as mJNI.new CVRect().
	 */
	public class CVRect
	{
		public CVRect()
		{
			this.left = 0.0f;
			this.top = 0.0f;
			this.right = 0.0f;
			this.bottom = 0.0f;
		}
		public float left;
		public float top;
		public float right;
		public float bottom;
	}

	public class CVFinance
	{
		public CVFinance()
		{
			this.left = 0.0f;
			this.top = 0.0f;
			this.right = 0.0f;
			this.bottom = 0.0f;
			this.score = 0.0f;
			// 42 floats hold 21 x,y pairs, and points_count says how many are filled.
			this.points_array = new float[42];
			this.points_count = 0;
			this.yaw = 0;
			this.pitch = 0;
			this.roll = 0;
			this.eye_dist = 0;
			this.ID = 0;
			this.passed = false;
			this.message = 0;
			this.trackStatus = 0;
		}
		//face rectangle
		public float left;                     /* 左上x位置坐标*/
		public float top;					   /* 左上y位置坐标*/
		public float right;                    /* 右下x位置坐标*/
		public float bottom;                   /* 右下y位置坐标*/
		public float score;                    /*给出该次跟踪的可信度*/
		public float points_array[];           /* 得到的点的坐标值，按x1，y1，x2，y2,....顺序组织*/
		public int points_count;               /* 关键点的个数*/

		public  int yaw;
		public  int pitch;
		public  int roll;
		public  int eye_dist;
		public  int ID;
		//结果是否通过
		public  boolean  passed;
		// algorithm return value
		/*CV_OK = 0；
	      CV_E_INVALIDARG = -1；
	      CV_E_HANDLE     = -2；
	      CV_E_OUTOFMEMORY= -3；
	      CV_E_FAIL       = -4；
	      CV_E_DELNOTFOUND = -5;
	      CV_E_NOT_BEGIN = -6; //没有调用开始检测
	      CV_E_NOT_END=-7;//没有调用停止检测方案。
	      CV_E_TRACKING_MISSED = -8;//没有跟踪到人脸
	      CV_E_NO_VIDEO		=-9;
	      CV_E_FACE_OUTOF_BOUND=-10//人脸超出绘制框
	      CV_E_FACE_TOO_FAR   =-11//人脸太远
	      CV_E_FACE_TOO_CLOSE=-12//人脸太近
		 *
		 * */
		public int message;

		/**
		 * detect copies this into Status.trackStatus, and it is compared with TrackStatus values.
		 */
		public int trackStatus;
	}

	/**
	 * Called only through destroyInstance.
	 */
	public native void cv_finance_destroy_wrapper_handle();
	
	/**
	 *
	 * @param complexity
	 * @return
	 */
	public native int cv_finance_wrapper_begin(int complexity);


	/**
	 * 结束检测
	 */
	public native int cv_finance_wrapper_end();

	/**
	 * 
	 * cv_finance_wrapper_get_result() 获取判断结果
	 * 
	 * @return 加密的字节数组
	 */
	public native byte[] cv_finance_wrapper_get_result() throws Exception;

	/**
	 * set_static_info()可以设置一些静态信息.
	 * @param type           设置信息的类型
	 * @param value          设置信息内容
	 * @return 0:设置成功
	 */
	public native int cv_finance_wrapper_set_static_info(int type, String value);

	/**
	 *
	 * add_sequential_info()可以添加一些序列化信息，如加速器、陀螺仪等。
	 * @param type          设置序列信息的类型.
	 * @param value         设置序列信息的内容.
	 * @return 0:设置成功
	 */
	public native int cv_finance_wrapper_add_sequential_info(int type, String value);


	/**
	 * input()用于往检测SDK中录入视频流数据：会返回一帧实时检测视频帧的相关信息，包括位置等.
	 *         请注意:需要在begin()与end()两个方法中间，连续调用此方法.
	 * @param data         视频流中的数据
	 * @param pixel_format 视频流中的pixel format [像素格式]
	 * @param width        视频帧的宽
	 * @param height       视频帧的高
	 * @param stride       视频帧中内存对齐后的实际宽度
	 * @param orientation  视频帧的角度
	 * @param motion       取值 None/Blink/Mouth/Yaw/Nod
	 * @param return_video
	 * @param return_image
	 * @param minFaceRatio
	 * @param timestamp
	 *                     当前视频帧的时间戳，单位为 秒.
	 * @param rect
	 *            人脸框限制区域
	 */
	public native CVFinance[] cv_finance_wrapper_input(byte[] data, int pixel_format, int width,  int height,
													   int stride, int orientation, int motion,
													   int return_video, int return_image,
													   int minFaceRatio, double timestamp, CVRect rect);

	/**
	 * 获取检测过程中的图像数据
	 *
	 * @param output_w
	 *            输出图像宽
	 * @param output_h
	 *            输出图像的高
	 * 
	 * @return 图像数据的数组
	 */
	public native CVFinanceFrame[] cv_finance_wrapper_get_images(int output_w, int output_h) throws Exception;

}
