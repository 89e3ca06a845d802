/*
 * Handles a still picture from the camera. When the configured picture format is JPEG, the bytes
 * are written to a timestamped file in DCIM. If an activity has been set, the bytes are then
 * decoded to a Bitmap and passed to the native vehicle card recognizer. A parsed result is stored
 * on the activity and posted to its handler under the "decode_succeeded" id. The activity is
 * cleared after each picture, and the camera preview is restarted on every path.
 */
package dalravex.vecard;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Message;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXVECardResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Saves a taken picture and runs vehicle card recognition on it.
 */
final class PictureCallback implements Camera.PictureCallback
{

    private static final String TAG = PreviewCallback.class.getSimpleName();

    private CaptureActivity activity = null;

    /**
     * Enables recognition for the next picture only, because onPictureTaken clears the reference
     * again.
     */
    void SetActivity(CaptureActivity cap)
    {
        activity = cap;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera)
    {

        // The picture is saved whether or not an activity is set.
        if (CameraManager.get().getCCM().getPictureFormat() == ImageFormat.JPEG)
        {
            saveImage(data);
        }

        if (activity != null)
        {
             // Decoding assumes the data is an encoded image; if it cannot be decoded, bm is null
             // and recognition is skipped.
             Bitmap bm = BitmapFactory.decodeByteArray(data, 0, data.length);
             if (bm == null)
             {
                 // Clearing the activity and restarting the preview before returning keeps the
                 // camera running when the bytes cannot be decoded.
                 activity = null;
                 CameraManager.get().startPreview();
                 return;
             }
             bm.getWidth();
             bm.getHeight();
            
             DALRAVEXEngine m_OCR = new DALRAVEXEngine();
             m_OCR.timestart = System.currentTimeMillis();
             
             // ret is the number of result bytes written into bResultBuf. If it is zero or less,
             // nothing is sent to the activity.
             int ret = DALRAVEXEngine.nativeRecoVECardBitmap(bm,  m_OCR.bResultBuf, m_OCR.bResultBuf.length);
             
             m_OCR.timeend = System.currentTimeMillis();
             
             if(ret > 0)
             {
                 EXVECardResult result = EXVECardResult.decode(m_OCR.bResultBuf, ret);
                 if (result != null) {
                        
                     result.SetViewType("Preview");
                     
                     activity.SetRecoResult(result);
                        
                     // The id is resolved by name on each picture. It is the same
                     // "decode_succeeded" id that DecodeHandler posts to this handler.
                     Message message = Message.obtain(activity.getHandler(), ViewUtil.getResourseIdByName(activity.getApplicationContext()
                                .getPackageName(), "id", "decode_succeeded"), result);
                        
                     message.sendToTarget();
                 }
             }
             
             // Cleared whether or not recognition succeeded.
             activity = null;
        }

        // Continue capturing frames after shutter
        CameraManager.get().startPreview();
    }

    private static void convert2Gray(Bitmap bm, byte[] gray, int width, int height)
    {
        int[] pix = new int[width * height];
        bm.getPixels(pix, 0, width, 0, 0, width, height);
        int index = 0;
        for (int j = 0; j < height; j++)
        {
            for (int i = 0; i < width; i++)
            {
                int value1 = pix[index];
                int R = (value1 & 0x00FF0000) >> 16;
                int G = (value1 & 0x0000FF00) >> 8;
                int B = (value1 & 0x000000FF);

                int v = (int) ((double) R * 0.3 + (double) G * 0.59 + (double) B * 0.11);
                gray[index++] = (byte) v;
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    private static String saveImage(byte[] buffer)
    {
        // The name has one-second resolution, so two pictures saved within the same second get the
        // same file name and the later one overwrites the earlier.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        Date date = new Date();
        String dateName = simpleDateFormat.format(date); // 生成含时间信息的文件名

        String dirname = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                + File.separator;
        String filename = dateName + ".jpg";
        String fullname = dirname + filename;

        try
        {
            File file = new File(fullname);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(buffer);
            fos.flush();
            fos.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // onPictureTaken discards this returned path.
        return fullname;
    }
}
