/*
 * Static helpers that map a rectangle from screen pixels into camera-image pixels for
 * LivenessDetector.detect. scaleRect rescales it with the axes swapped, and one of the rotate
 * methods then remaps it for the camera rotation. The screen size comes from the application's
 * display metrics.
 */
package com.sensetime.stlivenesslibrary;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class Utils {
	// 屏幕坐标按图像尺寸缩放，图像的宽对应屏幕的高
	public static Rect scaleRect(Rect rect,int mImageWidth,int mImageHeight,int mScreenWidth,int mScreenHeight) {
		Rect scaledRect = new Rect();
		// Checks the edges in the order left, right, top, bottom and clamps only the first one
		// that lies beyond the screen, writing that clamp into the caller's rect.
		if(rect.left>mScreenWidth){
			rect.left=mScreenWidth;
		}else if(rect.right>mScreenWidth) {
			rect.right = mScreenWidth;
		}else if(rect.top>mScreenHeight){
			rect.top=mScreenHeight;
		}else if(rect.bottom>mScreenHeight){
			rect.bottom=mScreenHeight;
		}
		// Integer math truncates. With a 1080x1920 screen and a 640x480 image, left 270 becomes
		// 270*480/1080 = 120, and top 480 becomes 480*640/1920 = 160.
		scaledRect.left = rect.left * mImageHeight / mScreenWidth;
		scaledRect.top = rect.top * mImageWidth / mScreenHeight;
		scaledRect.bottom = rect.bottom * mImageWidth / mScreenHeight;
		scaledRect.right = rect.right * mImageHeight / mScreenWidth;
		return scaledRect;
	}

	// 逆时针旋转90度
	public static Rect rotateDeg90(Rect rect, int mImageWidth, int mImageHeight) {
		Rect newRect = new Rect();
		// With image height 480, the rect (120,160,360,480) becomes left 160, top 480-360 = 120,
		// right 480 and bottom 480-120 = 360.
		newRect.left = rect.top;
		newRect.top = mImageHeight - rect.right;
		newRect.right = rect.bottom;
		newRect.bottom = mImageHeight - rect.left;

		return newRect;
	}

	// 逆时针旋转270度
	public static Rect rotateDeg270(Rect rect, int mImageWidth, int mImageHeight) {
		Rect newRect = new Rect();
		// With image width 640, the rect (120,160,360,480) becomes left 640-480 = 160, top 120,
		// right 640-160 = 480 and bottom 360.
		newRect.left = mImageWidth - rect.bottom;
		newRect.bottom = rect.right;
		newRect.right = mImageWidth - rect.top;
		newRect.top = rect.left;

		return newRect;
	}

	// 旋转180度
	public static Rect rotateDeg180(Rect rect, int mImageWidth, int mImageHeight) {
		Rect newRect = new Rect();
		// x is mirrored against the image height and y against the image width, matching the
		// swapped axes of scaleRect.
		newRect.left = mImageHeight - rect.right;
		newRect.bottom = mImageWidth - rect.top;
		newRect.right = mImageHeight - rect.left;
		newRect.top = mImageWidth - rect.bottom;

		return newRect;
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		Context appContext = context.getApplicationContext();

        return appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        Context appContext = context.getApplicationContext();

		return appContext.getResources().getDisplayMetrics().heightPixels;
	}
}
