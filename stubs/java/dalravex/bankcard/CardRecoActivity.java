/*
 * Stand-in for the exocr bank-card scanner (dalravex.bankcard, not served by any registry; the
 * real one is a native OCR camera). There is no camera here and the picture cannot be read:
 * "拍照" (android.R.id.button1) takes a blank grey card-sized frame, and what is "recognised" on it
 * is what a setting says the card shows, the JVM system property "stubs.exocr.bankcard" holding a
 * JSON object {"strNumbers":..,"strCardName":..}. With it the screen finishes with RESULT_OK, the
 * EXBankCardInfo under "dalravex.bankcard.recoResult", the frame in cardFullImage and its number
 * band in markedCardImage; without it (or if it is malformed) it says nothing was recognised and
 * stays, like a scanner still looking. "取消" (android.R.id.button2) gives RESULT_CANCELED. Views
 * are built in code.
 */
package dalravex.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import standin.CaptureScreen;

public class CardRecoActivity extends Activity {

    public static Bitmap markedCardImage;
    public static Bitmap cardFullImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CaptureScreen.show(this, "请将银行卡放入框内", CaptureScreen.button(this, android.R.id.button1, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        }));
    }

    private void scan() {
        Bitmap frame = CaptureScreen.blankPhoto(856, 540);
        EXBankCardInfo info = recognise();
        if (info == null) {
            Toast.makeText(this, "未识别到银行卡，请重新扫描", Toast.LENGTH_SHORT).show();
            return;
        }
        cardFullImage = frame;
        markedCardImage = Bitmap.createBitmap(frame, 0, frame.getHeight() / 2, frame.getWidth(), frame.getHeight() / 5);
        setResult(RESULT_OK, new Intent().putExtra("dalravex.bankcard.recoResult", info));
        finish();
    }

    private static EXBankCardInfo recognise() {
        String shown = System.getProperty("stubs.exocr.bankcard");
        if (shown == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(shown);
            EXBankCardInfo info = new EXBankCardInfo();
            info.strNumbers = json.optString("strNumbers");
            info.strCardName = json.optString("strCardName");
            return info;
        } catch (JSONException e) {
            return null;
        }
    }
}
