/*
 * Runs vehicle card recognition on camera preview frames and reports each outcome to the capture
 * screen's handler. The message codes are resource ids looked up by name in the constructor, so
 * whoever sends "decode" and "quit" and whoever handles "decode_succeeded" and "decode_failed"
 * must resolve the same names. A decode message carries the frame in obj, with width in arg1 and
 * height in arg2. The native engine fills a byte buffer, which is parsed, tagged with a color
 * type, stored on the activity and then posted back.
 */
package dalravex.vecard;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import dalravex.exocrengine.DALRAVEXEngine;
import dalravex.exocrengine.EXVECardResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Create this on the thread that will do the decoding. A Handler binds to the current thread's
 * Looper, and a quit message stops that Looper.
 */
final class DecodeHandler extends Handler {

	private static final String TAG = DecodeHandler.class.getSimpleName();
	private final CaptureActivity activity;

	/**
	 * These ids are compared with Message.what in handleMessage in place of fixed constants.
	 */
	private int decode_id;
	private int decode_succeeded_id;
	private int decode_failed_id;
	private int quit_id;

	private int gcount;

	DecodeHandler(CaptureActivity activity) {
		this.activity = activity;
		gcount = 0;

		decode_id = ViewUtil.getResourseIdByName(activity
				.getApplicationContext().getPackageName(), "id", "decode");

		decode_succeeded_id = ViewUtil.getResourseIdByName(activity
				.getApplicationContext().getPackageName(), "id",
				"decode_succeeded");

		decode_failed_id = ViewUtil.getResourseIdByName(activity
				.getApplicationContext().getPackageName(), "id",
				"decode_failed");

		quit_id = ViewUtil.getResourseIdByName(activity
				.getApplicationContext().getPackageName(), "id", "quit");

	}

	@Override
	public void handleMessage(Message message) {
		// Messages with any other what value are ignored.
		if (message.what == decode_id) {

			decode((byte[]) message.obj, message.arg1, message.arg2);

		} else if (message.what == quit_id) {
			// Ends this thread's message loop, so pending and later messages are not handled.
			Looper.myLooper().quit();
		}
	}

	/**
	 * Expects an NV21 frame of width×height bytes, because the color check reads the chroma plane
	 * that follows the Y plane. Each call posts exactly one message to the activity: success with
	 * the result, or failure.
	 */
	private void decode(byte[] data, int width, int height) {

		long s_time = System.currentTimeMillis();

		// pResultRet[0] receives the number of bytes the engine wrote into bResultBuf. pResult is
		// not read here.
		int[] pResult = new int[64];
		int[] pResultRet = new int[8];

		DALRAVEXEngine m_OCR = new DALRAVEXEngine();
		m_OCR.timestart = System.currentTimeMillis();

		Bitmap bm = DALRAVEXEngine.nativeRecoVE2CardNV21(data, width, height, 1,
				m_OCR.bResultBuf, m_OCR.bResultBuf.length, pResult, pResultRet);

		m_OCR.timeend = System.currentTimeMillis();

		long e_time = System.currentTimeMillis();
		Log.d(TAG, "veReco cost (" + (e_time - s_time) + " ms):\n");

		
		// A count of zero or less, or bytes that do not parse, fall through to the failure message
		// below.
		if (pResultRet[0] > 0) {
			EXVECardResult result = EXVECardResult.decode(m_OCR.bResultBuf,
					pResultRet[0]);
			if (result != null) {

				result.SetViewType("Preview");
				if (CardColorJudge(data, width, height) == 0) {
					result.SetColorType(0);
				} else {
					result.SetColorType(1);
				}
				// The activity receives the same object the success message carries, with its
				// bitmap set just after.
				activity.SetRecoResult(result);

				result.SetBitmap(bm);

				Message message = Message.obtain(activity.getHandler(),
						decode_succeeded_id, result);

				message.sendToTarget();

				// Returning here keeps the failure message from also being sent.
				return;
			}
		}

		Message message = Message.obtain(activity.getHandler(), decode_failed_id);
		message.sendToTarget();

	}

	private void savetofile(byte[] data, int width, int height) {
		gcount++;

		String name = "/mnt/sdcard/test_" + gcount + ".raw";

		String size = "size=width=" + width + "height=" + height;
		byte[] sizearray = new byte[size.length()];
		for (int i = 0; i < size.length(); i++) {
			sizearray[i] = (byte) size.charAt(i);
		}

		try {
			File f = new File(name);
			OutputStream fo = new FileOutputStream(f);

			fo.write(data, 0, width * height);
			fo.write(sizearray);

			fo.close();

		} catch (Exception e) {

		}
	}

	// Counts bright bytes in the chroma plane after the Y plane; many of them means a colored card.
	private int CardColorJudge(byte[] data, int width, int height) {
		// Worked example: a 640×480 frame gives YLen 307200 and ULen 153600. If 300 of those
		// chroma bytes exceed 144, the count passes 255 and the method returns 1.
		int YLen = width * height;
		int ULen = YLen / 2;

		int pixel_count = 0;
		for (int i = 0; i < ULen; i++) {
			// Masking with 255 turns the signed byte into the range 0..255 before the comparison.
			int value1 = 255 & data[YLen + i];

			if (value1 > 144) {
				pixel_count++;
			}
		}

		if (pixel_count > 255) {
			return 1;
		} else {
			return 0;
		}

	}

	private void savetoJPEG(byte[] data, int width, int height) {
		gcount++;

		SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
		String date = format.format(new Date());

		String name = Environment.getExternalStorageDirectory()
				+ File.separator + Environment.DIRECTORY_DCIM + File.separator
				+ date + "_" + gcount + ".jpg";

		Rect rect = new Rect(0, 0, width - 1, height - 1);

		YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, width, height,
				null);

		File file = new File(name);

		try {
			OutputStream os = new FileOutputStream(file);
			yuvImage.compressToJpeg(rect, 100, os);

			os.flush();
			os.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses a fixed file name, so each call replaces the previous image. FileNotFoundException and
	 * IOException raised inside are caught and printed. The stream is closed only when compress
	 * returns true.
	 */
	public void saveBitmap(Bitmap bitmap) throws IOException {
		String name = Environment.getExternalStorageDirectory()
				+ File.separator + Environment.DIRECTORY_DCIM + File.separator
				+ "image_idcard.jpg";

		File path = new File(name);
		FileOutputStream outStream;
		try {
			outStream = new FileOutputStream(path);
			if (bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream)) {
				outStream.flush();
				outStream.close();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();

		}
	}

}
