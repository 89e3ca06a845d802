/*
 * Lets the user pick an image, runs the native vehicle-card recognizer on it off the UI thread,
 * and reports the outcome back through the owning CaptureActivity. openPhoto starts the picker.
 * photoRec takes the returned Intent, decodes the bitmap, shows a progress dialog and starts a
 * worker thread that calls _photoRec and then posts to mHandler. _photoRec sets mCardInfo,
 * bSucceed and the static markedCardImage. The handler and VEPhotoResultActivity read these
 * afterward, so the handler runs only after the worker has finished writing them.
 */
package dalravex.vecard;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXVECardResult;

import java.io.FileNotFoundException;

public class VEPhoto {
  
  private static final int PHOTO_DATA_ENTRY = 0x0555;
  
  private CaptureActivity mActivity;
  
  private EXVECardResult mCardInfo;
  
  /**
   * Shared with VEPhotoResultActivity, which displays it. The previous bitmap is recycled whenever
   * a new recognition replaces it, so readers must not hold it across recognitions.
   */
  static Bitmap markedCardImage;
  
  private boolean bSucceed;
  
  private ProgressDialog pd;
  
  private final static String TAG =  VEPhoto.class.getSimpleName();
  
  /**
   * Created without a Looper argument, so messages are handled on the thread that constructed this
   * VEPhoto. This keeps dialog and activity calls off the worker thread.
   */
  private Handler mHandler = new Handler(){

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      // pd is assigned in photoRec before the worker starts, so it is set by the time this message
      // arrives.
      pd.dismiss();
        
      // On failure in this branch mCardInfo holds an empty EXVECardResult, so the result screen
      // still opens for manual entry after the user confirms the dialog.
      if (EXVECardResult.SHOW_RESULT_ACTIVITY_VE) {
        if (bSucceed) {
          if (mCardInfo != null) {
            mActivity.didFinishPhotoRec();
            Intent intent = new Intent(mActivity, VEPhotoResultActivity.class);
            intent.putExtra("dalravex.vecard.scanResult", mCardInfo);
            // Cleared so a later message cannot relaunch the result screen with the same data.
            mCardInfo = null;
            // Copies the caller's extras into the result screen's Intent alongside the scan
            // result.
            intent.putExtras(mActivity.getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                      | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                      | Intent.FLAG_ACTIVITY_NO_ANIMATION
                     );
            mActivity.startActivityForResult(intent, 103);
          }
        } else {
          new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("无法识别该图片，请手动输入行驶证信息").setPositiveButton("确定",
                  new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
            if (mCardInfo != null) {
            mActivity.didFinishPhotoRec();
            Intent intent = new Intent(mActivity, VEPhotoResultActivity.class);
            intent.putExtra("dalravex.vecard.scanResult", mCardInfo);
            mCardInfo = null;
            intent.putExtras(mActivity.getIntent());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            mActivity.startActivityForResult(intent, 103);
            }
            } 
            }).create().show();
        }
      } else {
        if (bSucceed) {
          if (mCardInfo != null) {
            mActivity.didFinishPhotoRec();
          }
        } else {
          new AlertDialog.Builder(mActivity).setTitle("提示").setMessage("无法识别该图片").setPositiveButton("确定", 
                  new DialogInterface.OnClickListener() {
                   public void onClick(DialogInterface dialog, int which) {
                    mActivity.didFinishPhotoRec();
                   }
                  }).create().show();
        }
      }
    }
  
  };
  
  public VEPhoto(CaptureActivity mActivityData) {
    mActivity = mActivityData;
  }
  
  public void openPhoto() {
    Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT); //"android.intent.action.GET_CONTENT"
    innerIntent.setType("image/*"); 
    // The Intent returned by the picker for this request is what photoRec expects as its argument.
    mActivity.startActivityForResult(innerIntent, 4134);
  }
  
  private void _photoRec(Bitmap cardImg) {
    // Fixed-size output buffers that the native call fills: 4096 bytes of encoded fields, and 16
    // status ints of which retInfo[0] is the byte count. The 64 ints of line locations are passed
    // to setRects.
    byte[] cardResult = new byte[4096];
    int[] retInfo = new int[16];
    int[] lineLocs = new int[4*16];
    Bitmap markedImg = DALRAVEXEngine.nativeRecoVE2CardStillImage(cardImg, 0, 1, cardResult, cardResult.length,
                                                            lineLocs, retInfo);    
    Log.i("nativeRecoStillImage","return=" + retInfo[0]);
    int dataLen = retInfo[0];
    // A count of zero or less means nothing was recognized; for example, retInfo[0] = 0 gives
    // bSucceed false and an empty result.
    if (dataLen > 0)
    {        
      mCardInfo = EXVECardResult.decode(cardResult, dataLen);
      mCardInfo.SetBitmap(markedImg);
      mCardInfo.setRects(lineLocs);
      
      bSucceed = true;
    }
    else
    {
      bSucceed = false;
      mCardInfo = new EXVECardResult();
    }
    
    if (bSucceed) {
      // Recycling the old shared bitmap before replacing it frees its pixels. The isRecycled check
      // avoids recycling it twice.
      if (markedCardImage != null && !markedCardImage.isRecycled()) {
        markedCardImage.recycle();
      }
      
      markedCardImage = mCardInfo.stdCardIm;
    } else {
      if (markedCardImage != null && !markedCardImage.isRecycled()) {
        markedCardImage.recycle();
      }
      
      // On failure the picked image itself is shown instead of a marked one.
      markedCardImage = cardImg;
    }
  }
  
  public void photoRec(Intent irrigatedData) {
    Uri originalUri = irrigatedData.getData();
    Log.d(TAG, originalUri.toString());
    ContentResolver resolver = mActivity.getContentResolver();
    Bitmap bitmap = null;
    try {
        //使用ContentProvider通过URI获取原始图片
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = BitmapFactory.decodeStream(resolver.openInputStream(originalUri), null, opts);
        // decodeStream returns null for data it cannot decode. The method then returns with no
        // dialog and no callback to the activity.
        if (bitmap == null) {
            return;
        }
        
        pd = ProgressDialog.show(mActivity, null, "正在识别，请稍候");
        
        // The bitmap is handed over through init because the local variable is not final. init
        // returns the thread so that start can be chained.
        new Thread() {
          private Bitmap bitmap;
          private Thread init(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
          }
          public void run() {
            _photoRec(bitmap);
            mHandler.sendEmptyMessage(0);
          }
          
        }.init(bitmap).start();        
        
    } catch (FileNotFoundException e) {
        Log.e("Exception", e.getMessage(), e);
    }
  }
  
  public EXVECardResult getRecoResult() {
    return mCardInfo;
  }
}
