/*
 * Stand-in for Baidu's OCR SDK (com.baidu.ocr.sdk, not served by any registry; the real one talks to
 * Baidu's cloud). Access tokens are issued locally. Recognition cannot read the photo, so it returns
 * the text a setting says the card shows: the JVM system property "stubs.ocr.<kind>" (kind =
 * idcard.front, idcard.back, bankcard, vehiclelicense) holds a JSON object of Baidu's result field
 * names and their text, e.g. -Dstubs.ocr.vehiclelicense={"车辆识别代号":"LSVAM4187C2184847"}.
 * Without the setting every field comes back empty (nothing recognised). A missing image file or a
 * malformed setting is reported through onError. Listeners are called on the main thread.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Iterator;
import java.util.UUID;

public class OCR {

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AccessToken accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** The locally issued token, or null before initAccessToken. */
    public String getLicense() {
        return accessToken == null ? null : accessToken.getAccessToken();
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        issueToken(listener);
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        issueToken(listener);
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        issueToken(listener);
    }

    public void release() {
        accessToken = null;
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        final JSONObject words;
        try {
            words = recognise(params.getImageFile(), "idcard." + params.getIdCardSide());
        } catch (OCRError e) {
            deliverError(listener, e);
            return;
        }
        deliverResult(listener, new IDCardResult(words));
    }

    public void recognizeBankCard(BankCardParams params, final OnResultListener<BankCardResult> listener) {
        final JSONObject words;
        try {
            words = recognise(params.getImageFile(), "bankcard");
        } catch (OCRError e) {
            deliverError(listener, e);
            return;
        }
        deliverResult(listener, new BankCardResult(words.optString("bank_card_number"), words.optString("bank_name")));
    }

    /** Answers with Baidu's vehicle-licence JSON: {"log_id":..,"words_result_num":n,"words_result":{name:{"words":text}}}. */
    public void recognizeVehicleLicense(OcrRequestParams params, final OnResultListener<OcrResponseResult> listener) {
        final String json;
        try {
            JSONObject words = recognise(params.getImageFile(), "vehiclelicense");
            JSONObject wordsResult = new JSONObject();
            for (Iterator<String> it = words.keys(); it.hasNext(); ) {
                String name = it.next();
                wordsResult.put(name, new JSONObject().put("words", words.getString(name)));
            }
            json = new JSONObject()
                    .put("log_id", System.currentTimeMillis())
                    .put("words_result_num", wordsResult.length())
                    .put("words_result", wordsResult)
                    .toString();
        } catch (OCRError e) {
            deliverError(listener, e);
            return;
        } catch (JSONException e) {
            deliverError(listener, new OCRError(e.getMessage()));
            return;
        }
        deliverResult(listener, new OcrResponseResult(json));
    }

    /**
     * Every initAccessToken overload ends here. The licence file, ak and sk are never checked,
     * whereas the real SDK exchanges them with Baidu's server for a token.
     */
    private void issueToken(final OnResultListener<AccessToken> listener) {
        accessToken = new AccessToken(UUID.randomUUID().toString().replace("-", ""));
        deliverResult(listener, accessToken);
    }

    private static JSONObject recognise(File image, String kind) throws OCRError {
        if (image == null || !image.isFile()) {
            throw new OCRError("image file not found: " + image);
        }
        String shown = System.getProperty("stubs.ocr." + kind);
        if (shown == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(shown);
        } catch (JSONException e) {
            throw new OCRError("stubs.ocr." + kind + ": " + e.getMessage());
        }
    }

    private <T> void deliverResult(final OnResultListener<T> listener, final T result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    private void deliverError(final OnResultListener<?> listener, final OCRError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }
}
