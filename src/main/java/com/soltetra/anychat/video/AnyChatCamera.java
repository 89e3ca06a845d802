/*
 * Wraps one named video capture device. prepare stores the layout for the local preview, open puts
 * a fresh full-size SurfaceView into it and turns the camera on, and close and switchCamera stop
 * or change the device. Behaviour splits on SDK option 95. When it reads 3, the static
 * mCameraHelper drives the surface and the switching. Otherwise the device is chosen by name
 * through SelectVideoCapture. The camera is turned on and off through UserCameraControl and
 * checked through GetCameraState, with -1 passed as the user id.
 */
package com.soltetra.anychat.video;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.soltetra.anychat.AnyChatCoreSDK;
import com.soltetra.anychat.main.AnyChatJournal;

/**
 * 视频设备抽象实体
 */
public class AnyChatCamera {

    /**
     * 采集设备名称
     */
    private String           mVideoCapture;
    /**
     * 设备控制，核心SDK基础实体
     */
    private AnyChatCoreSDK   mAnyChatCoreSDK;
    /**
     * Applied to both setZOrderOnTop and setZOrderMediaOverlay of the preview surface.
     */
    private boolean          mIsShowTop;
    /**
     * 预览界面
     */
    private ViewGroup        mLocalLayout;
    private SurfaceView      mSurfaceView;
    private Context          mContext;

    /**
     * 取得采集设备名称
     *
     * @return
     */
    public String getVideoCapture() {
        return mVideoCapture;
    }

    /**
     * @param videoCapture 采集设备名称
     */
    public void setVideoCapture(String videoCapture) {
        mVideoCapture = videoCapture;
    }

    /**
     * @param videoCapture 采集设备名称
     * @param context      上下文
     */
    public AnyChatCamera(String videoCapture, Context context) {
        mVideoCapture = videoCapture;
        this.mContext = context;
        // Uses the SDK instance obtained with a null argument.
        this.mAnyChatCoreSDK = AnyChatCoreSDK.getInstance(null);
    }

    /**
     * 设置本地预览界面
     *
     * @param localLayout
     * @param isShowTop
     * @return 返回当前设备实体，界面为空时返回null
     */
    public AnyChatCamera prepare(ViewGroup localLayout, boolean isShowTop) {
        // A null layout returns null instead of this, so callers that chain prepare(...).open()
        // must check the result.
        if (localLayout == null) {
            AnyChatJournal.error("localLayout = " + localLayout);
            return null;
        }
        this.mLocalLayout = localLayout;
        this.mIsShowTop = isShowTop;
        return this;
    }

    /**
     * 打开摄像机
     *
     * @return
     */
    public int open() {
        // Returns -2 until prepare has succeeded.
        if (mLocalLayout == null) {
            return -2;
        }
        // Clears the layout first, so calling open again replaces the previous surface rather than
        // stacking a second one.
        mLocalLayout.removeAllViews();
        mSurfaceView = new SurfaceView(mContext);
        ViewGroup.LayoutParams surfaceParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        mSurfaceView.setLayoutParams(surfaceParam);
        mSurfaceView.setZOrderOnTop(mIsShowTop);
        mSurfaceView.setZOrderMediaOverlay(mIsShowTop);
        mLocalLayout.addView(mSurfaceView);
        // With option 95 equal to 3, the helper receives the surface callbacks and is given
        // capture index 1; otherwise the stored device name is selected.
        if (AnyChatCoreSDK.GetSDKOptionInt(95) == 3) {
            mSurfaceView.getHolder().addCallback(AnyChatCoreSDK.mCameraHelper);
            AnyChatCoreSDK.mCameraHelper.SelectVideoCapture(1);
        } else {
            mAnyChatCoreSDK.SelectVideoCapture(mVideoCapture);
        }
        mSurfaceView.setBackgroundColor(Color.TRANSPARENT);
        // The return value is the SDK's result for turning the camera on.
        return mAnyChatCoreSDK.UserCameraControl(-1, 1);
    }

    /**
     * 关闭
     *
     * @return
     */
    public int close() {
        // The helper camera is closed on either option 95 path before the SDK camera is switched
        // off.
        AnyChatCoreSDK.mCameraHelper.CloseCamera();
        return mAnyChatCoreSDK.UserCameraControl(-1, 0);
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        // Picks the first enumerated name that differs from the current one. With devices [A, B]
        // this toggles between them; if only the current name is listed, nothing changes.
        if (AnyChatCoreSDK.GetSDKOptionInt(95) != 3) {//需要重新选择采集设备
            String[] videoCaptureList = mAnyChatCoreSDK.EnumVideoCapture();
            //切换摄像头
            for (int ids = 0; ids < videoCaptureList.length; ids++) {
                if (!mVideoCapture.equals(videoCaptureList[ids])) {
                    // The camera is switched off before the new device is selected and switched
                    // back on afterwards.
                    mAnyChatCoreSDK.UserCameraControl(-1, 0);
                    mVideoCapture = videoCaptureList[ids];
                    mAnyChatCoreSDK.SelectVideoCapture(mVideoCapture);
                    mAnyChatCoreSDK.UserCameraControl(-1, 1);
                    return;
                }
            }
        } else {
            // Switches only when the state is 2, the value getCameraState treats as open.
            if (mAnyChatCoreSDK.GetCameraState(-1) == 2) {
                AnyChatCoreSDK.mCameraHelper.SwitchCamera();
            }
        }
    }

    /**
     * 摄像头是否开启
     *
     * @param userId 用户ID
     * @return
     */
    public boolean getCameraState(int userId) {
        int cameraState = mAnyChatCoreSDK.GetCameraState(userId);
        return cameraState == 2;
    }
}
