/*
 * Stand-in for the exocr vehicle-card engine (dalravex.exocrengine, not served by any registry;
 * the real one is native OCR). It cannot read the picture: what it "recognises" is the text a
 * setting says the card shows, the JVM system property "stubs.exocr.vecard" holding a JSON object
 * of EXVECardResult field names and values, e.g. {"szVIN":"LSVAM4187C2184847","szPlateNo":"沪A12345"}.
 * Each call writes that text (UTF-8) into the result buffer and answers its length, which
 * EXVECardResult.decode reads back; without the setting (or if it does not fit) the answer is 0,
 * "not recognised", and no card image is returned. No line locations are reported.
 */
package dalravex.exocrengine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class DALRAVEXEngine {

    public long timestart;
    public long timeend;
    public byte[] bResultBuf = new byte[4096];

    public static int nativeRecoVECardBitmap(Bitmap bitmap, byte[] buf, int len) {
        return recognise(buf, len);
    }

    public static Bitmap nativeRecoVE2CardNV21(byte[] nv21, int width, int height, int bwantimg,
                                               byte[] buf, int len, int[] pResult, int[] pResultRet) {
        pResultRet[0] = recognise(buf, len);
        if (pResultRet[0] <= 0) {
            return null;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, jpeg);
        return BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
    }

    public static Bitmap nativeRecoVE2CardStillImage(Bitmap bitmap, int tryhard, int bwantimg,
                                                     byte[] buf, int len, int[] lineLocs, int[] retInfo) {
        retInfo[0] = recognise(buf, len);
        return retInfo[0] > 0 ? bitmap.copy(Bitmap.Config.ARGB_8888, false) : null;
    }

    private static int recognise(byte[] buf, int len) {
        String shown = System.getProperty("stubs.exocr.vecard");
        if (shown == null) {
            return 0;
        }
        byte[] text = shown.getBytes(StandardCharsets.UTF_8);
        if (text.length > len) {
            return 0;
        }
        System.arraycopy(text, 0, buf, 0, text.length);
        return text.length;
    }
}
