/*
 * Wraps two OCR SDK calls, for bank cards and vehicle licences, each reading the image from a file
 * path. Both methods send errors through errorJson to the String overload of ServiceListener. A
 * failed bank-card scan therefore arrives on onResult(String), not onResult(BankCardResult). A
 * successful vehicle-licence scan also arrives there, as raw JSON text.
 */
package com.solvilor.loansapp.baiduocr;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONObject;

import java.io.File;

/**
 * 百度 OCR 识别：sends the photo at filePath to the OCR engine and hands the answer to the
 * listener on the main thread. A failure comes to onResult(String) as {"error_msg": "..."},
 * which callers tell apart by the word "error".
 */
public class RecognizeService {

    /**
     * Implementers must handle both overloads, because either method may call the String one.
     */
    public interface ServiceListener {
        /** 行驶证识别结果（原始 JSON）或错误信息 */
        void onResult(String result);

        /** 银行卡识别结果 */
        void onResult(BankCardResult result);
    }

    public static void recBankCard(Context context, String filePath, final ServiceListener listener) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                listener.onResult(result);
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(errorJson(error));
            }
        });
    }

    public static void recVehicleLicense(Context context, String filePath, final ServiceListener listener) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(context).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                // Passes the response's raw JSON string on unparsed.
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                listener.onResult(errorJson(error));
            }
        });
    }

    private static String errorJson(OCRError error) {
        // JSONObject.quote wraps and escapes the message, so quote marks or backslashes inside it
        // still yield valid JSON.
        return "{\"error_msg\":" + JSONObject.quote(error.getMessage()) + "}";
    }
}
